// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) OrderBy: one ORDER BY term.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public final class OrderBy {
    final String term;

    public OrderBy(IProperty property, boolean ascending) {
        term = property.getQuery() + (ascending ? " ASC" : " DESC");
    }
}

// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) SQLite: entry points of the query language.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public final class SQLite {
    private SQLite() {
    }

    public static Select select(IProperty... properties) {
        return new Select(properties);
    }

    public static Select selectCountOf(IProperty... properties) {
        return new Select(Method.count(properties));
    }

    public static Select delete() {
        return new Select("DELETE ");
    }

    public static <T> From<T> delete(Class<T> table) {
        return delete().from(table);
    }
}

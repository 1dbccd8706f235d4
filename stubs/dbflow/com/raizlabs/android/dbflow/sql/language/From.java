// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) From: a query on one table, before WHERE.
package com.raizlabs.android.dbflow.sql.language;

public class From<T> extends Where<T> {
    From(String head, Class<T> table) {
        super(head, table);
    }
}

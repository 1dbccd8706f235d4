// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) Select (and Delete): the start of a query, before FROM.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {
    final String head;

    public Select(IProperty... properties) {
        StringBuilder sql = new StringBuilder("SELECT ");
        for (int i = 0; i < properties.length; i++) {
            sql.append(i == 0 ? "" : ",").append(properties[i].getQuery());
        }
        head = properties.length == 0 ? "SELECT * " : sql.append(' ').toString();
    }

    Select(String head) {
        this.head = head;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(head, table);
    }
}

// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) Property: a typed column and its operators.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> extends BaseProperty<T> {
    public Property(Class<?> table, String columnName) {
        super(table, columnName);
    }

    /** Turns a model value into the value stored in the column. */
    protected Object dbValue(T value) {
        return value;
    }

    public Operator<T> eq(T value) {
        return op("=", dbValue(value));
    }

    public Operator<T> isNot(T value) {
        return op(" IS NOT ", dbValue(value));
    }
}

// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow:dbflow-core) IntProperty: an int column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class IntProperty extends BaseProperty<Integer> {
    public IntProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Operator<Integer> eq(int value) {
        return op("=", value);
    }
}

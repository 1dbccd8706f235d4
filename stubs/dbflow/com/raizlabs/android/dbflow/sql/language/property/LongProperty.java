// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow:dbflow-core) LongProperty: a long column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class LongProperty extends BaseProperty<Long> {
    public LongProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Operator<Long> eq(long value) {
        return op("=", value);
    }

    public Operator<Long> isNot(long value) {
        return op(" IS NOT ", value);
    }
}

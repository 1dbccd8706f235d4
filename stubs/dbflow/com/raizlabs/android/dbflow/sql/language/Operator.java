// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) Operator: `column` op value, the value bound as a parameter.
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collection;
import java.util.List;

public class Operator<T> implements SQLOperator {
    private final String column;
    private final String operation;
    private final Object value;

    public Operator(String column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append(column).append(operation);
        if (value instanceof Collection) {
            sql.append('(');
            int i = 0;
            for (Object v : (Collection<?>) value) {
                sql.append(i++ == 0 ? "?" : ",?");
                args.add(v);
            }
            sql.append(')');
        } else if (value == null) {
            sql.append("NULL");
        } else {
            sql.append('?');
            args.add(value);
        }
    }
}

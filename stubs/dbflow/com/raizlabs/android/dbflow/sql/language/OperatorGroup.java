// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) OperatorGroup: conditions joined by AND/OR.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> operators = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();
    boolean grouped = true;

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public static OperatorGroup nonGroupingClause() {
        OperatorGroup group = new OperatorGroup();
        group.grouped = false;
        return group;
    }

    public OperatorGroup and(SQLOperator operator) {
        return add(" AND ", operator);
    }

    public OperatorGroup andAll(SQLOperator... operators) {
        for (SQLOperator operator : operators) {
            and(operator);
        }
        return this;
    }

    OperatorGroup add(String separator, SQLOperator operator) {
        if (operator != null) {
            separators.add(separator);
            operators.add(operator);
        }
        return this;
    }

    public int size() {
        return operators.size();
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        boolean parens = grouped && operators.size() > 1;
        if (parens) {
            sql.append('(');
        }
        for (int i = 0; i < operators.size(); i++) {
            if (i > 0) {
                sql.append(separators.get(i));
            }
            operators.get(i).appendConditionToQuery(sql, args);
        }
        if (parens) {
            sql.append(')');
        }
    }

    /** The SQL with ? placeholders; the values go to args in order. */
    public String getQuery(List<Object> args) {
        StringBuilder sql = new StringBuilder();
        appendConditionToQuery(sql, args);
        return sql.toString();
    }
}

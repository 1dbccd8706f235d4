// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) Where: runs a SELECT/DELETE with its values bound as parameters, loading rows through the table's ModelAdapter.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final String head;
    private final Class<T> table;
    private final OperatorGroup group = OperatorGroup.nonGroupingClause();
    private final List<String> orders = new ArrayList<>();
    private int limit = -1;

    Where(String head, Class<T> table) {
        this.head = head;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        group.andAll(conditions);
        return this;
    }

    public Where<T> and(SQLOperator condition) {
        group.and(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return orderBy(new OrderBy(property, ascending));
    }

    public Where<T> orderBy(OrderBy orderBy) {
        orders.add(orderBy.term);
        return this;
    }

    public Where<T> limit(int count) {
        limit = count;
        return this;
    }

    public Class<T> getTable() {
        return table;
    }

    /** The SQL with ? placeholders; the condition values are added to args. */
    public String getQuery(List<Object> args) {
        StringBuilder sql = new StringBuilder(head).append("FROM ")
                .append(FlowManager.getTableName(table));
        if (group.size() > 0) {
            sql.append(" WHERE ");
            group.appendConditionToQuery(sql, args);
        }
        for (int i = 0; i < orders.size(); i++) {
            sql.append(i == 0 ? " ORDER BY " : ",").append(orders.get(i));
        }
        if (limit >= 0) {
            sql.append(" LIMIT ").append(limit);
        }
        return sql.toString();
    }

    public String getQuery() {
        return getQuery(new ArrayList<>());
    }

    private DatabaseWrapper db() {
        return FlowManager.getWritableDatabaseForTable(table);
    }

    private boolean isSelect() {
        return head.startsWith("SELECT");
    }

    /** Runs a SELECT and returns its cursor; runs anything else and returns null. */
    public FlowCursor query(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = getQuery(args);
        if (isSelect()) {
            return wrapper.rawQuery(sql, DatabaseWrapper.toStringArgs(args));
        }
        executeUpdateDelete(wrapper);
        return null;
    }

    public FlowCursor query() {
        return query(db());
    }

    public List<T> queryList(DatabaseWrapper wrapper) {
        List<T> list = new ArrayList<>();
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        FlowCursor cursor = query(wrapper);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    T model = adapter.newInstance();
                    adapter.loadFromCursor(cursor, model);
                    list.add(model);
                }
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    public List<T> queryList() {
        return queryList(db());
    }

    public T querySingle(DatabaseWrapper wrapper) {
        if (limit < 0) {
            limit = 1;
        }
        List<T> list = queryList(wrapper);
        return list.isEmpty() ? null : list.get(0);
    }

    public T querySingle() {
        return querySingle(db());
    }

    public long executeUpdateDelete(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        DatabaseStatement statement = wrapper.compileStatement(getQuery(args));
        try {
            statement.bindAll(args);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public long executeUpdateDelete() {
        return executeUpdateDelete(db());
    }

    public void execute(DatabaseWrapper wrapper) {
        Cursor cursor = query(wrapper);
        if (cursor != null) {
            cursor.close();
        }
    }

    public void execute() {
        execute(db());
    }

    /** For a COUNT query its value; for any other SELECT the number of rows it matches. */
    public long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = getQuery(args);
        if (!head.startsWith("SELECT COUNT(")) {
            sql = "SELECT COUNT(*) FROM (" + sql + ")";
        }
        Cursor cursor = wrapper.rawQuery(sql, DatabaseWrapper.toStringArgs(args));
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public long count() {
        return count(db());
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    public boolean hasData() {
        return hasData(db());
    }
}

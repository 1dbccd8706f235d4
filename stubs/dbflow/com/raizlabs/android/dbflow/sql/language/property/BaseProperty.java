// Stand-in for DBFlow 3/4 (com.raizlabs.android.dbflow:dbflow-core) BaseProperty: column of a table, with the untyped operators.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OrderBy;

import java.util.Collection;

public abstract class BaseProperty<T> implements IProperty {
    protected final Class<?> table;
    protected final String columnName;

    protected BaseProperty(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = QueryBuilder.stripQuotes(columnName);
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getCursorKey() {
        return columnName;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    protected Operator<T> op(String operation, Object value) {
        return new Operator<>(getQuery(), operation, value);
    }

    public Operator<T> notIn(Collection<?> values) {
        return op(" NOT IN ", values);
    }

    public OrderBy desc() {
        return new OrderBy(this, false);
    }

    @Override
    public String toString() {
        return getQuery();
    }
}

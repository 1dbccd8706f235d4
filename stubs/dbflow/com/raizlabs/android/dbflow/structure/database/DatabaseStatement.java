// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) DatabaseStatement/AndroidDatabaseStatement: an android.database.sqlite.SQLiteStatement.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

import java.util.List;

public class DatabaseStatement {
    private final SQLiteStatement statement;

    public DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindStringOrNull(int index, String value) {
        if (value != null) {
            bindString(index, value);
        } else {
            bindNull(index);
        }
    }

    public void bindNumber(int index, Number value) {
        if (value instanceof Float || value instanceof Double) {
            bindDouble(index, value.doubleValue());
        } else {
            bindLong(index, value.longValue());
        }
    }

    public void bindNumberOrNull(int index, Number value) {
        if (value != null) {
            bindNumber(index, value);
        } else {
            bindNull(index);
        }
    }

    /** Binds values 1..n by their type: numbers, booleans as 1/0, strings, blobs, null. */
    public void bindAll(List<Object> values) {
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            if (value instanceof Boolean) {
                bindLong(i + 1, (Boolean) value ? 1 : 0);
            } else if (value instanceof Number) {
                bindNumber(i + 1, (Number) value);
            } else if (value instanceof byte[]) {
                bindBlob(i + 1, (byte[]) value);
            } else if (value == null) {
                bindNull(i + 1);
            } else {
                bindString(i + 1, value.toString());
            }
        }
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}

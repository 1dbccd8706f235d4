// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) FlowCursor: a Cursor with reads that give a default for a missing column or NULL.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {
    private FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public static FlowCursor from(Cursor cursor) {
        return cursor instanceof FlowCursor ? (FlowCursor) cursor : new FlowCursor(cursor);
    }

    private boolean has(int index) {
        return index != -1 && !isNull(index);
    }

    public String getStringOrDefault(int index, String defValue) {
        return has(index) ? getString(index) : defValue;
    }

    public String getStringOrDefault(String columnName, String defValue) {
        return getStringOrDefault(getColumnIndex(columnName), defValue);
    }

    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(getColumnIndex(columnName), null);
    }

    public int getIntOrDefault(int index, int defValue) {
        return has(index) ? getInt(index) : defValue;
    }

    public int getIntOrDefault(String columnName) {
        return getIntOrDefault(getColumnIndex(columnName), 0);
    }

    public long getLongOrDefault(int index, long defValue) {
        return has(index) ? getLong(index) : defValue;
    }

    public long getLongOrDefault(String columnName, long defValue) {
        return getLongOrDefault(getColumnIndex(columnName), defValue);
    }

    public long getLongOrDefault(String columnName) {
        return getLongOrDefault(getColumnIndex(columnName), 0);
    }

    public float getFloatOrDefault(int index, float defValue) {
        return has(index) ? getFloat(index) : defValue;
    }

    public float getFloatOrDefault(String columnName) {
        return getFloatOrDefault(getColumnIndex(columnName), 0);
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}

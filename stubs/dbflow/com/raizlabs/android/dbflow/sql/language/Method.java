// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) Method: SQL functions, here only COUNT.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Method implements IProperty {
    private final String query;

    private Method(String query) {
        this.query = query;
    }

    public static Method count(IProperty... properties) {
        StringBuilder args = new StringBuilder();
        for (IProperty property : properties) {
            args.append(args.length() == 0 ? "" : ",").append(property.getQuery());
        }
        return new Method("COUNT(" + (args.length() == 0 ? "*" : args) + ")");
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public String getCursorKey() {
        return query;
    }

    @Override
    public Class<?> getTable() {
        return null;
    }
}

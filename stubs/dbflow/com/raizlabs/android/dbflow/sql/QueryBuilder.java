// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) QueryBuilder: only its quoting helpers.
package com.raizlabs.android.dbflow.sql;

public final class QueryBuilder {
    private QueryBuilder() {
    }

    public static boolean isQuoted(String name) {
        return name != null && name.length() > 1 && name.startsWith("`") && name.endsWith("`");
    }

    public static String quote(String name) {
        return "`" + name.replace(".", "`.`") + "`";
    }

    public static String quoteIfNeeded(String name) {
        if (name != null && !isQuoted(name) && !name.equals("*")) {
            return quote(name);
        }
        return name;
    }

    public static String stripQuotes(String name) {
        return isQuoted(name) ? name.substring(1, name.length() - 1) : name;
    }
}

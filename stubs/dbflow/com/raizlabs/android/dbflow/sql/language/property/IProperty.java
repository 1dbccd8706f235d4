// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) IProperty: a column (or expression) of a query.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** The column as SQL, quoted: `name`. */
    String getQuery();

    /** The bare column name, as a cursor or ContentValues key. */
    String getCursorKey();

    Class<?> getTable();
}

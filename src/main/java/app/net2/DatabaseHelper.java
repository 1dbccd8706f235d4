/*
 * Abstract SQLiteOpenHelper base that passes a null context, null name and version 1 upward;
 * subclasses supply the table name.
 */
package app.net2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseHelper extends SQLiteOpenHelper {
    protected DatabaseHelper() {
        super((Context) null, (String) null, 1, (SQLiteDatabase.OpenParams) null);
    }

    public abstract String getTableName();
}

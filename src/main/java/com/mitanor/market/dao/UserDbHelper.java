/*
 * Opens a SQLite database file through Android's SQLiteOpenHelper and, when that file is first
 * created, builds one user table with an autoincrementing row id, an integer user id and two text
 * columns.
 */
package com.mitanor.market.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class UserDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "BfUser.db";
    private static final int DATABASE_VERSION = 37;

    public static final String TABLE_USER = "tb_user";
    public static final String COLUMN_USER_INFO = "user_info";
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_DEVICE = "device";

    /**
     * IF NOT EXISTS lets this statement run against a file that already holds the table without
     * raising an error.
     */
    private static final String DATABASE_CREATE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_USER
            + "("
            + BaseColumns._ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_USER_ID
            + " INTEGER, "
            + COLUMN_USER_INFO + " TEXT, "
            + COLUMN_DEVICE + " TEXT" + ")";

    public UserDbHelper(Context context) {
        // The null factory selects the default cursor factory; the file is opened lazily, so
        // onCreate runs on the first readable or writable database request.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}

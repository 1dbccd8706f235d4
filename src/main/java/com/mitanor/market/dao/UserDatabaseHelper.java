/*
 * Opens the BfUser.db SQLite file at schema version 45 and creates its tb_user table. Each row of
 * that table stores a user id, user info text and device text.
 */
package com.mitanor.market.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDatabaseHelper extends SQLiteOpenHelper {
    // 用户表名
    public static final String TABLE_USER = "tb_user";
    // 用户ID
    public static final String COLUMN_USER_ID = "user_id";
    // 用户信息
    public static final String COLUMN_USER_INFO = "user_info";
    // 设备信息
    public static final String COLUMN_DEVICE = "device";

    /**
     * If the stored file has a lower version, Android calls onUpgrade. If it has a higher one, the
     * default downgrade handling throws instead of opening it.
     */
    public UserDatabaseHelper(Context context) {
        super(context, "BfUser.db", null, 45);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Android calls this only when the file is first created, and IF NOT EXISTS keeps a repeat
        // run harmless.
        String user_sql = "CREATE TABLE IF NOT EXISTS " + TABLE_USER
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_USER_ID + " INTEGER, "
                + COLUMN_USER_INFO + " TEXT, "
                + COLUMN_DEVICE + " TEXT)";
        db.execSQL(user_sql);
    }

    /**
     * Empty, so opening a file with an older version only records version 45 and keeps the
     * existing tables and rows unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

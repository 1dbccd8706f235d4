// Stand-in for J2ME-Loader's ru.playsoftware.j2meloader.appsdb.AppDatabase (not served; a Room
// database there, Room's processor does not run here): the "apps" table in plain SQLite, in a file of
// the emulator folder.
package ru.playsoftware.j2meloader.appsdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import io.reactivex.processors.BehaviorProcessor;

public class AppDatabase {
    public static final String DB_NAME = "J2ME-apps.db";

    private final SQLiteOpenHelper openHelper;
    private final AppItemDao dao;
    /** Signals each change of the table, so the DAO's flowables query again. */
    final BehaviorProcessor<Boolean> invalidations = BehaviorProcessor.createDefault(Boolean.TRUE);

    private AppDatabase(Context context, String path) {
        openHelper = new SQLiteOpenHelper(context, path, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE apps (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT NOT NULL UNIQUE,"
                        + " title TEXT, author TEXT, version TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        dao = new AppItemDao(this);
    }

    /** Opens (creating on first use) the database file in the given emulator folder. */
    public static AppDatabase open(Context context, String dir) {
        return new AppDatabase(context, new File(dir, DB_NAME).getAbsolutePath());
    }

    public SQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    public AppItemDao getDao() {
        return dao;
    }

    public void close() {
        openHelper.close();
    }
}

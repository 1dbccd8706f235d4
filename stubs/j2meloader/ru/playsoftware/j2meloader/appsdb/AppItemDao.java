// Stand-in for J2ME-Loader's ru.playsoftware.j2meloader.appsdb.AppItemDao (not served; a Room DAO
// there): the reads and writes of the "apps" table the app list makes, values bound as parameters.
// Every write signals the table's change, so the flowables emit the new list as Room's would.
package ru.playsoftware.j2meloader.appsdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.entity.App;
import io.reactivex.Flowable;
import io.reactivex.Single;

public class AppItemDao {
    private final AppDatabase database;

    AppItemDao(AppDatabase database) {
        this.database = database;
    }

    /** The query's rows, again after every change of the table (the app list's sort queries bind no values). */
    public Flowable<List<App>> queryFlowable(SupportSQLiteQuery query) {
        return database.invalidations.onBackpressureLatest().map(changed -> list(query.getSql(), null));
    }

    public Single<List<App>> query(SupportSQLiteQuery query) {
        return Single.fromCallable(() -> list(query.getSql(), null));
    }

    public App get(String name, String vendor) {
        List<App> apps = list("SELECT * FROM apps WHERE title = ? AND author = ? LIMIT 1", new String[]{name, vendor});
        return apps.isEmpty() ? null : apps.get(0);
    }

    public App get(int id) {
        List<App> apps = list("SELECT * FROM apps WHERE id = ?", new String[]{String.valueOf(id)});
        return apps.isEmpty() ? null : apps.get(0);
    }

    public void insert(App app) {
        insert(Collections.singletonList(app));
    }

    /** Replaces a row that has the same id or folder. */
    public void insert(List<App> apps) {
        SQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            for (App app : apps) {
                ContentValues values = values(app);
                if (app.id != 0) values.put("id", app.id);
                app.id = (int) db.insertWithOnConflict("apps", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        database.invalidations.onNext(Boolean.TRUE);
    }

    public void update(App app) {
        database.getOpenHelper().getWritableDatabase()
                .update("apps", values(app), "id = ?", new String[]{String.valueOf(app.id)});
        database.invalidations.onNext(Boolean.TRUE);
    }

    public void delete(App app) {
        delete(Collections.singletonList(app));
    }

    public void delete(List<App> apps) {
        SQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            for (App app : apps) {
                db.delete("apps", "id = ?", new String[]{String.valueOf(app.id)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        database.invalidations.onNext(Boolean.TRUE);
    }

    public void deleteAll() {
        database.getOpenHelper().getWritableDatabase().delete("apps", null, null);
        database.invalidations.onNext(Boolean.TRUE);
    }

    private static ContentValues values(App app) {
        ContentValues values = new ContentValues();
        values.put("path", app.path);
        values.put("title", app.title);
        values.put("author", app.author);
        values.put("version", app.version);
        return values;
    }

    private List<App> list(String sql, String[] args) {
        List<App> apps = new ArrayList<>();
        try (Cursor c = database.getOpenHelper().getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                App app = new App();
                app.id = c.getInt(c.getColumnIndexOrThrow("id"));
                app.path = c.getString(c.getColumnIndexOrThrow("path"));
                app.title = c.getString(c.getColumnIndexOrThrow("title"));
                app.author = c.getString(c.getColumnIndexOrThrow("author"));
                app.version = c.getString(c.getColumnIndexOrThrow("version"));
                apps.add(app);
            }
        }
        return apps;
    }
}

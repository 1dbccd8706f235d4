/*
 * Keeps app uninstall records as DBFlow rows, finds a single row by app id or by packge, and
 * uploads the whole table. postLog loads every row through getList, formats each row as a
 * bracketed entry, and sends the joined text in one Http.app.logUninstall request. Only a
 * successful response deletes rows, and it deletes the same row objects it sent. The lookups and
 * the upload share nothing but the stored table.
 */
package com.mitanor.market.data.dao;

import android.database.sqlite.SQLiteException;

import com.mitanor.market.data.http.Http;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.util.DateUtils;

public class LogUninstallDao extends BaseModel {

    public int appId;

    /**
     * Held in seconds: postLog multiplies it by 1000 to get the milliseconds that
     * DateUtils.formatDateTime receives, so 60 becomes 60000.
     */
    public long uninstallTime;

    public int fileId;

    public String packge;



    /**
     * Gives null rather than an empty list when SQLiteException is thrown, so callers must check
     * for both.
     */
    private static List<LogUninstallDao> getList() {
        List<LogUninstallDao> list = null;
        try {
            list = SQLite.select().from(LogUninstallDao.class).queryList();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns the matching row for this appId, or null if none matches or the query fails.
     */
    public static LogUninstallDao getDao(int appId) {
        LogUninstallDao dao = null;
        try {
            dao = SQLite.select().from(LogUninstallDao.class).where(LogUninstallDao_Table.appId.eq(appId)).querySingle();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return dao;
    }

    /**
     * Same lookup keyed on packge; null on no match or on a query error.
     */
    public static LogUninstallDao getDao(String packge) {
        LogUninstallDao dao = null;
        try {
            dao = SQLite.select().from(LogUninstallDao.class).where(LogUninstallDao_Table.packge.eq(packge)).querySingle();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return dao;
    }

    // Uploads all stored uninstall records and deletes those rows once the upload succeeds.
    public static void postLog() {
        List<LogUninstallDao> list = getList();
        if (list == null || list.size() == 0) {
            return;
        }
        List<String> result = new ArrayList<>();
        for (LogUninstallDao dao : list) {
            // Produces ["<formatted time>",appId,fileId,"<packge>"], quoting only the time and the
            // packge.
            StringBuffer buffer = new StringBuffer()
                    .append("[\"" + DateUtils.formatDateTime(dao.uninstallTime * 1000) + "\",")
                    .append(dao.appId + ",")
                    .append(dao.fileId + ",")
                    .append("\"" + dao.packge + "\"]");
            result.add(buffer.toString());
        }
        // The list's toString wraps the entries in brackets with ", " between them, giving one
        // nested array text. The network call runs on the io scheduler and the delete loop runs on
        // the main thread.
        Http.app.logUninstall(result.toString())
                .map(Http::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        rsp -> {
                            // Deletes only the rows that were uploaded; rows stored after getList
                            // ran stay for the next call. The error branch deletes nothing, so the
                            // same rows are sent again on the next call.
                            for (LogUninstallDao dao : list) {
                                dao.delete();
                            }
                        },
                        e -> {

                        }

                );

    }



}

/*
 * Stores the start and end times, app id, file id and md5 string of a download as a DBFlow row,
 * with static helpers that query these rows. postLog reads the rows with a nonzero end time and
 * turns each one into a bracketed text entry.
 */
package com.mitanor.market.data.dao;

import android.database.sqlite.SQLiteException;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;

public class LogDownloadDao extends BaseModel {

    public long startTime;

    public long endTime;

    public int appId;

    public int fileId;

    public String md5;

    /**
     * Returns null rather than an empty list when the query throws SQLiteException, so callers
     * must check for null.
     */
    private static List<LogDownloadDao> getList() {
        List<LogDownloadDao> dao;
        try {
            dao = SQLite.select().from(LogDownloadDao.class).where(LogDownloadDao_Table.endTime.isNot(0L)).queryList();
        } catch (SQLiteException e) {
            dao = null;
            e.printStackTrace();
        }
        return dao;
    }

    /**
     * querySingle yields one row whose appId matches, or null when none does, and a query error
     * also gives null.
     */
    public static LogDownloadDao getDao(int appId) {
        LogDownloadDao logDownloadDao;
        try {
            logDownloadDao = SQLite.select().from(LogDownloadDao.class).where(LogDownloadDao_Table.appId.eq(appId)).querySingle();
        } catch (SQLiteException e) {
            logDownloadDao = null;
            e.printStackTrace();
        }
        return logDownloadDao;
    }

    public static void postLog() {
        List<LogDownloadDao> list = getList();
        // A failed query and an empty result both end the method early.
        if (list == null || list.size() == 0) return;
        List<String> strings = new ArrayList<>();
        for (LogDownloadDao dao : list) {
            StringBuffer sb = new StringBuffer();
            // The start time is multiplied by 1000 before formatting, and each later value is
            // appended only when it is nonzero or non-null. For example, appId 7, fileId 0 and a
            // null md5 give ["start","end",7], so positions shift whenever a value is left out.
            sb.append("[\"" + DateUtils.formatDateTime(dao.startTime * 1000) + "\"");
            if (dao.endTime != 0) sb.append(",\"" + DateUtils.formatDateTime(dao.endTime * 1000) + "\"");
            if (dao.appId != 0) sb.append("," + dao.appId);
            if (dao.fileId != 0) sb.append("," + dao.fileId);
            if (dao.md5 != null) sb.append(",\"" + dao.md5 + "\"");
            sb.append("]");
            strings.add(sb.toString());
        }
    }
}

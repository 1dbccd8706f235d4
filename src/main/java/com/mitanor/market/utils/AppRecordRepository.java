/*
 * Deletes and lists SimulatorLocalCheatDao rows through DBFlow's SQLite query builder, each method
 * building and running one statement at once. A shared instance comes from getInstance, but the
 * public constructor still lets callers create others.
 */
package com.mitanor.market.utils;

import com.mitanor.market.dao.LocalCheatAdapter;
import com.mitanor.market.dao.SimulatorLocalCheatDao;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

/**
 * Cheat record data repository.
 */
public class AppRecordRepository {
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once, on the first
         * getInstance call.
         */
        public static final AppRecordRepository INSTANCE = new AppRecordRepository();

        public static AppRecordRepository getInstance() {
            return INSTANCE;
        }
    }

    public static AppRecordRepository getInstance() {
        return InstanceHolder.getInstance();
    }

    public AppRecordRepository() {
    }

    public void deleteRecord(int id) {
        // Removes every row whose id equals the argument; an id with no match deletes nothing.
        SQLite.delete()
                .from(SimulatorLocalCheatDao.class)
                .where(LocalCheatAdapter.id.eq(id))
                .execute();
    }

    /**
     * Rows must match all three filters; passing false to orderBy sorts descending, so ids 3, 7
     * and 5 come back as 7, 5, 3.
     */
    public List<SimulatorLocalCheatDao> queryRecords(int userId, int appId, String core) {
        return SQLite.select()
                .from(SimulatorLocalCheatDao.class)
                .where(LocalCheatAdapter.userId.eq(userId))
                .and(LocalCheatAdapter.appId.eq(appId))
                .and(LocalCheatAdapter.coreType.eq(core))
                .orderBy(LocalCheatAdapter.id, false)
                .queryList();
    }
}

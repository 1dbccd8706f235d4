/*
 * Reads and writes rows of the tb_scoped_search_history table (scene, keyword, time, num) through
 * Room. The constructor builds one insertion adapter and two shared statements, and these are
 * reused across calls. Every write runs inside a begin, setSuccessful, end transaction, so a
 * thrown exception rolls it back. Reads map each cursor row to a SearchHistoryEntry, either once
 * or as a Flow that queries again when the table changes, and replaceHistory wraps the inherited
 * logic in one transaction.
 */
package app.history;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import history.SearchHistoryEntry;
import kotlinx.coroutines.flow.Flow;

public final class SearchHistoryDao extends ScopedSearchHistoryDao {
    public final RoomDatabase database;
    /**
     * Binds scene, keyword, time and num to the four placeholders in that order, and a null
     * keyword is bound as SQL NULL. INSERT OR IGNORE skips a row that breaks a uniqueness
     * constraint instead of failing.
     */
    public final EntityInsertionAdapter<SearchHistoryEntry> insertionAdapter;
    public final SharedSQLiteStatement updateTimestampStatement;
    public final SharedSQLiteStatement deleteSceneStatement;

    public SearchHistoryDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<SearchHistoryEntry>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistoryEntry value) {
                stmt.bindLong(1, value.getScene());
                if (value.getKeyword() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKeyword());
                }
                stmt.bindLong(3, value.getTime());
                stmt.bindLong(4, value.getNum());
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `tb_scoped_search_history` (`scene`,`keyword`,`time`,`num`) VALUES (?,?,?,?)";
            }
        };
        updateTimestampStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The placeholders are time, scene and keyword, in that order, and num is raised
                // in SQL, so no prior read is needed. The condition keyword = ? is never true for
                // a NULL keyword, so a null keyword updates nothing.
                return "\n        UPDATE tb_scoped_search_history\n        SET time = ?, num = num + 1\n        WHERE scene = ? AND keyword = ?\n        ";
            }
        };
        deleteSceneStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM tb_scoped_search_history WHERE scene = ?";
            }
        };
    }

    /**
     * None of these columns needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * 查询最近的 N 条历史
     * 按时间倒序
     */
    @Override
    public List<SearchHistoryEntry> queryRecent(final int scene, final int limit) {
        // The 2 is the placeholder count. The newest rows come first and at most limit are kept:
        // for example, limit 3 over five rows with times 1 to 5 gives times 5, 4 and 3. In SQLite
        // a negative limit means no cap.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM tb_scoped_search_history\n        WHERE scene = ?\n        ORDER BY time DESC\n        LIMIT ?\n        ",
                2);
        query.bindLong(1, scene);
        query.bindLong(2, limit);
        // Fails fast if this blocking query is called from inside a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<SearchHistoryEntry> list;
        try {
            // Column indexes are looked up by name once, before the loop, and the lookup throws if
            // a column is missing.
            int sceneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scene");
            int keywordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyword");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int itemScene = cursor.getInt(sceneIndex);
                // The keyword may be stored as NULL, so it is checked before it is read.
                String itemKeyword = cursor.isNull(keywordIndex) ? null : cursor.getString(keywordIndex);
                long itemTime = cursor.getLong(timeIndex);
                int itemNum = cursor.getInt(numIndex);
                list.add(new SearchHistoryEntry(itemScene, itemKeyword, itemTime, itemNum));
            }
        } finally {
            // The cursor and the pooled query are returned in finally, so both are freed even if
            // mapping throws. The query must not be used after release.
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public void replaceHistory(final int scene, final String keyword, final long time) {
        // Any writes the inherited replaceHistory makes commit together. If it throws,
        // setTransactionSuccessful is skipped and endTransaction rolls them back.
        database.beginTransaction();
        try {
            super.replaceHistory(scene, keyword, time);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 插入历史记录
     * 如果已存在，直接忽略
     */
    @Override
    public long insert(final SearchHistoryEntry history) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long rowId;
        try {
            // Returns the new row id, or -1 when the row was ignored as a duplicate.
            rowId = insertionAdapter.insertAndReturnId(history);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return rowId;
    }

    /**
     * 更新时间，并将次数加一
     */
    @Override
    public int updateTimestamp(final int scene, final String keyword, final long time) {
        database.assertNotSuspendingTransaction();
        // The statement is bound before the transaction opens. It is returned with release only
        // after endTransaction, inside finally, so it is handed back even on failure.
        SupportSQLiteStatement statement = updateTimestampStatement.acquire();
        statement.bindLong(1, time);
        statement.bindLong(2, scene);
        if (keyword == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, keyword);
        }
        database.beginTransaction();
        int updated;
        try {
            // The number of rows changed, which is 0 when no row matches the scene and keyword.
            updated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateTimestampStatement.release(statement);
        }
        return updated;
    }

    /**
     * 删除某个场景的全部历史
     */
    @Override
    public void deleteScene(final int scene) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteSceneStatement.acquire();
        statement.bindLong(1, scene);
        database.beginTransaction();
        try {
            // Deletes every row of the scene; for a scene with no rows it deletes nothing and
            // raises no error.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteSceneStatement.release(statement);
        }
    }

    /**
     * 以 Flow 形式查询最近的 N 条历史
     */
    @Override
    public Flow<List<SearchHistoryEntry>> queryRecentFlow(final int scene, final int limit) {
        // The query is acquired and bound once, then reused by every run of call below. That is
        // why it is released only in finalize, not after each run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM tb_scoped_search_history\n        WHERE scene = ?\n        ORDER BY time DESC\n        LIMIT ?\n        ",
                2);
        query.bindLong(1, scene);
        query.bindLong(2, limit);
        // Room runs call again each time tb_scoped_search_history is invalidated and emits the
        // fresh list. Passing false means call is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"tb_scoped_search_history"},
                new Callable<List<SearchHistoryEntry>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<SearchHistoryEntry> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<SearchHistoryEntry> list;
                try {
                    int sceneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scene");
                    int keywordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyword");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int itemScene = cursor.getInt(sceneIndex);
                        String itemKeyword = cursor.isNull(keywordIndex) ? null : cursor.getString(keywordIndex);
                        long itemTime = cursor.getLong(timeIndex);
                        int itemNum = cursor.getInt(numIndex);
                        list.add(new SearchHistoryEntry(itemScene, itemKeyword, itemTime, itemNum));
                    }
                } finally {
                    // Only the cursor is closed on each run; the query stays bound for later runs.
                    cursor.close();
                }
                return list;
            }
        });
    }
}

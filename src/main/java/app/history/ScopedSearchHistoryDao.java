package app.history;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import history.SearchHistoryEntry;
import kotlinx.coroutines.flow.Flow;

/**
 * Search history kept per scene; SearchHistoryDao is its Room implementation.
 */
@Dao
public abstract class ScopedSearchHistoryDao {

    @Query("SELECT * FROM tb_scoped_search_history WHERE scene = :scene ORDER BY time DESC LIMIT :limit")
    public abstract List<SearchHistoryEntry> queryRecent(int scene, int limit);

    @Query("SELECT * FROM tb_scoped_search_history WHERE scene = :scene ORDER BY time DESC LIMIT :limit")
    public abstract Flow<List<SearchHistoryEntry>> queryRecentFlow(int scene, int limit);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract long insert(SearchHistoryEntry history);

    @Query("UPDATE tb_scoped_search_history SET time = :time, num = num + 1 WHERE scene = :scene AND keyword = :keyword")
    public abstract int updateTimestamp(int scene, String keyword, long time);

    @Query("DELETE FROM tb_scoped_search_history WHERE scene = :scene")
    public abstract void deleteScene(int scene);

    /**
     * A keyword searched again gets the new time and one more count; a new keyword is inserted
     * with a count of 1.
     */
    @Transaction
    public void replaceHistory(int scene, String keyword, long time) {
        if (updateTimestamp(scene, keyword, time) == 0) {
            insert(new SearchHistoryEntry(scene, keyword, time, 1));
        }
    }
}

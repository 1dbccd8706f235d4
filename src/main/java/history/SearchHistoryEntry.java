package history;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * One search keyword of a scene, with the time it was last searched and how often; one row per
 * scene and keyword.
 */
@Entity(tableName = "tb_scoped_search_history", primaryKeys = {"scene", "keyword"})
public class SearchHistoryEntry {
    private final int scene;
    @NonNull
    private final String keyword;
    private final long time;
    private final int num;

    public SearchHistoryEntry(int scene, @NonNull String keyword, long time, int num) {
        this.scene = scene;
        this.keyword = keyword;
        this.time = time;
        this.num = num;
    }

    public int getScene() {
        return scene;
    }

    @NonNull
    public String getKeyword() {
        return keyword;
    }

    public long getTime() {
        return time;
    }

    public int getNum() {
        return num;
    }
}

package searchhistory

import app.history.ScopedSearchHistoryDao
import history.SearchHistoryEntry
import kotlinx.coroutines.flow.Flow

/** Scene of the cloud-gaming search keywords in tb_scoped_search_history. */
const val SCENE_CLOUD_GAMING = 1

/** How many recent keywords the cloud-gaming search home shows. */
const val CLOUD_GAMING_HISTORY_LIMIT = 10

/** Recent cloud-gaming search keywords, newest first; emits again whenever the table changes. */
fun ScopedSearchHistoryDao.observeAll(): Flow<List<SearchHistoryEntry>> =
    queryRecentFlow(SCENE_CLOUD_GAMING, CLOUD_GAMING_HISTORY_LIMIT)

/** Deletes every cloud-gaming search keyword. */
fun ScopedSearchHistoryDao.clearAll() = deleteScene(SCENE_CLOUD_GAMING)

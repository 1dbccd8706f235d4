package app.autoload

import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.mitanor.market.dao.SaveRecord
import com.mitanor.market.dao.GsonUtils2
import com.mitanor.market.utils.SimulatorConfig
import com.raizlabs.android.dbflow.sql.language.SQLite

/**
 * 自动加载存档路径解析：将持久化的 (mode + slot) 与扫描结果解析
 * 为要加载的本地存档路径。
 *
 * <ul>
 *   <li>普通存档分支使用调用方传入的 mitanorStateScanner 扫描结果</li>
 *   <li>本地导入分支走 {@link SimulatorImportState} DB 查询</li>
 * </ul>
 */
object AutoLoadResolver {

    const val TAG = "AutoLoadResolver"

    /**
     * 根据持久化的 mode 在本地已存存档 / 导入记录表中查找要 load 的文件。
     *
     * @param coreName          核心名
     * @param appId             当前游戏 appId
     * @param userId            当前用户 id；<=0 时直接返回 null
     * @param mitanorStateScanner 返回本机已存存档条目列表的 lambda
     * @return mode 对应的本地存档路径；mode 关闭或找不到合适条目返回 null
     */
    @JvmStatic
    fun resolve(
        coreName: String,
        appId: Int,
        userId: Int,
        mitanorStateScanner: () -> List<AutoLoadStateEntry>
    ): String? {
        // A userId of 0 or below returns before the mode is read, so neither the scanner nor the
        // database is touched.
        if (userId <= 0) return null
        val mode = SimulatorConfig.getAutoLoadMode(coreName)
        // The scanner runs only in modes 1–3, and only when that branch is taken. Modes 4–6 query
        // the database, and any other mode resolves to null.
        val resolved: String? = when (mode) {
            1 ->
                pickByMtime(mitanorStateScanner(), newest = true)
            2 ->
                pickByMtime(mitanorStateScanner(), newest = false)
            3 ->
                findPathBySlot(mitanorStateScanner(),
                    SimulatorConfig.getAutoLoadSlot(coreName))
            4 ->
                queryStateFromDb(coreName, appId, userId, newest = true)
            5 ->
                queryStateFromDb(coreName, appId, userId, newest = false)
            6 ->
                queryImportedPath(coreName, appId, userId, SimulatorConfig.getAutoLoadImportSlot(coreName))
            else -> null
        }
        // A line is logged only when a path was found.
        if (resolved != null) Log.d(TAG, "resolved mode=$mode -> $resolved")
        return resolved
    }

    /** 从 SimulatorImportState 按排序字段查询最新/最早的一条 state 文件路径；文件不存在返回 null。 */
    fun queryStateFromDb(coreJavaName: String?, appId: Int, userId: Int, newest: Boolean): String? {
        val record = SQLite.select()
            .from(SaveRecord::class.java)
            .where(GsonUtils2.appIdProperty.eq(appId))
            .and(GsonUtils2.userIdProperty.eq(userId))
            .and(GsonUtils2.coreNameProperty.eq(coreJavaName))
            .orderBy(GsonUtils2.createdAtProperty, !newest)
            .querySingle()
        val path = record?.filePath ?: return null
        // A path is returned only when FileUtils.isFileExists accepts it. Otherwise the result is null,
        // the same as when no record exists.
        return if (FileUtils.isFileExists(path)) path else null
    }

    /** 在已扫到的条目中按 mtime 选最新/最早；扫描为空或路径检查不通过返回 null。 */
    fun pickByMtime(list: List<AutoLoadStateEntry>, newest: Boolean): String? {
        if (list.isEmpty()) return null
        // The comparisons are strict, so ties keep the earlier entry. For example, mtimes [5, 9,
        // 9] with newest picks index 1.
        val pick = list.fold(list.firstOrNull()) { acc, cur ->
            when {
                acc == null -> cur
                newest && acc.mtime < cur.mtime -> cur
                !newest && acc.mtime > cur.mtime -> cur
                else -> acc
            }
        }
        val path = pick?.path ?: return null
        return if (FileUtils.isFileExists(path)) path else null
    }

    /** 在已扫到的条目中按 slot 查找首个匹配；找不到返回 null。 */
    fun findPathBySlot(list: List<AutoLoadStateEntry>, slot: Int): String? {
        // When several entries share a slot, the first one in the scanner's order wins.
        val path = list.firstOrNull { it.slot == slot }?.path ?: return null
        return if (FileUtils.isFileExists(path)) path else null
    }

    /** 从 SimulatorImportState 查询指定导入槽位的 state 文件路径；文件不存在返回 null。 */
    fun queryImportedPath(coreJavaName: String?, appId: Int, userId: Int, importSlot: Int): String? {
        val record = SQLite.select()
            .from(SaveRecord::class.java)
            .where(GsonUtils2.appIdProperty.eq(appId))
            .and(GsonUtils2.userIdProperty.eq(userId))
            .and(GsonUtils2.coreNameProperty.eq(coreJavaName))
            .and(GsonUtils2.importSlotProperty.eq(importSlot))
            .querySingle()
        val path = record?.filePath ?: return null
        return if (FileUtils.isFileExists(path)) path else null
    }
}

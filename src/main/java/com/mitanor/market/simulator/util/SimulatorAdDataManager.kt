/*
 * Stores ad keys mapped to Long millisecond timestamps in one SharedPreferences file, with two
 * in-memory layers in front of it: memoryCache, a ConcurrentHashMap, and lruCache, an
 * access-ordered LinkedHashMap capped at RECENT_LIMIT entries. Reads try memoryCache, then
 * lruCache, then preferences, and copy each hit into the faster layers. Writes go to both caches
 * and to preferences, and also add the key to a string set stored under KEY_INDEX_SET. A list of
 * recently touched keys is kept in recentAccessSet and saved as Gson JSON after changes. init must
 * run first: it loads the recent list, then fills memory from the index, splitting by key prefix
 * when the index holds more than MEMORY_LIMIT keys.
 */
package com.mitanor.market.simulator.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap

/**
 * 模拟器广告数据管理器（SharedPreferences 持久化 + 内存缓存）
 *
 * ## 核心功能
 * - **数据持久化**：将广告 key 对应的时间戳保存到 SharedPreferences，支持应用重启后数据恢复
 * - **内存缓存**：内存中最多保留固定数量的条目
 * - **批量操作**：支持批量查询、保存操作
 * - **LRU 缓存**：按访问顺序淘汰最旧条目
 * - **性能统计**：内置缓存命中率统计
 * - **访问跟踪**：记录最近访问的 key 并持久化
 *
 * ## 使用方法
 *
 * ### 1. 初始化
 * ```kotlin
 * SimulatorAdDataManager.init(context)
 * ```
 *
 * ### 2. 保存广告数据
 * ```kotlin
 * // 单条保存
 * SimulatorAdDataManager.putAd("ad_key_001", 1704067200000L)
 *
 * // 批量保存
 * SimulatorAdDataManager.putAds(mapOf(
 *     "ad_key_001" to 1704067200000L,
 *     "ad_key_002" to 1704153600000L
 * ))
 * ```
 *
 * ### 3. 查询广告数据
 * ```kotlin
 * // 返回时间戳（毫秒），如果不存在返回 -1
 * val timestamp = SimulatorAdDataManager.getAdTimestamp("ad_key_001")
 *
 * // 批量查询
 * val ads = SimulatorAdDataManager.getAds(setOf("key1", "key2", "key3"))
 * ```
 *
 * ### 4. 获取内存缓存快照
 * ```kotlin
 * val cachedAds = SimulatorAdDataManager.getMemoryCacheSnapshot()
 * ```
 */
internal object SimulatorAdDataManager {

    /**
     * Used only in the not-initialized exception message.
     */
    private const val TAG = "SimulatorAdDataManager"

    // SharedPreferences 配置
    private const val PREFS_NAME = "simulator_game_ad"
    /**
     * The index lives in the same preferences file as the ad values, and hasAdKey and
     * getPersistedKeyCount read it instead of the values.
     */
    private const val KEY_INDEX_SET = "ad_key_index_set"

    // 内存缓存限制
    private const val MEMORY_LIMIT = 100  // 最大内存缓存条目数
    /**
     * Caps both lruCache and recentAccessSet.
     */
    private const val RECENT_LIMIT = 50  // 最近访问缓存限制（50个key）
    /**
     * Limits putAds to updating LRU and recent tracking for its first 20 entries, and preloadKeys
     * to reading 20 keys.
     */
    private const val BATCH_SIZE = 20  // 批量操作大小

    // 最近访问跟踪
    private const val RECENT_ACCESS_KEY = "ad_recent_access"  // 最近访问队列的 key

    /**
     * 按时间戳降序排列的比较器（从新到旧）
     */
    private class DescendingPairComparator : Comparator<Pair<String, Long>> {
        /**
         * Arguments are swapped so larger timestamps sort first; for example (a,5) and (b,9) order
         * as b, a.
         */
        override fun compare(o1: Pair<String, Long>?, o2: Pair<String, Long>?): Int {
            // compareValues ranks null below any value, so with the swap, pairs with a null
            // timestamp sort last.
            return compareValues(o2?.second, o1?.second)
        }
    }

    // 延迟初始化的 Context
    private lateinit var appContext: Context
    /**
     * Set only after both restore steps finish, so an exception during init leaves the manager
     * uninitialized and init can be called again.
     */
    private var initialized = false

    // SharedPreferences 实例
    private lateinit var sharedPreferences: SharedPreferences

    // 内存缓存：固定大小条目
    private val memoryCache = ConcurrentHashMap<String, Long>()

    // LRU 缓存
    private val lruCache = LinkedHashMap<String, Long>(RECENT_LIMIT, 0.75f, true)

    // 最近访问队列（记录最近 50 个访问的 key，用于快速查询）
    private val recentAccessSet = LinkedHashSet<String>()

    /**
     * 统计信息
     */
    data class CacheStats(
        var totalRequests: Long = 0,  // 总请求数
        var cacheHits: Long = 0,      // 缓存命中数
        var cacheMisses: Long = 0,    // 缓存未命中数
        var lruHits: Long = 0,        // LRU 命中数
        var memoryHits: Long = 0      // 内存命中数
    ) {
        /**
         * 计算缓存命中率
         */
        fun getHitRate(): Double = if (totalRequests > 0) cacheHits.toDouble() / totalRequests else 0.0

        /**
         * 计算内存命中率
         */
        fun getMemoryHitRate(): Double = if (cacheHits > 0) memoryHits.toDouble() / cacheHits else 0.0
    }

    /**
     * resetStats replaces this object outright; getStatsSnapshot hands out copies, so callers
     * never hold the live counters.
     */
    private var cacheStats = CacheStats()

    /** 检查是否已初始化，如果未初始化则抛出异常 */
    private fun ensureInitialized() {
        if (!initialized) {
            throw IllegalStateException("${TAG} 未初始化，请先调用 init() 方法")
        }
    }

    /**
     * 初始化管理器
     */
    @Synchronized
    fun init(context: Context) {
        // A second call is a no-op even when given a different context.
        if (initialized) return

        // Keeps the application context, so a passed-in Activity is not retained by this object.
        appContext = context.applicationContext
        // Note the load order below: restoreKeyIndex's category path ends with
        // fillMemoryFromRecent, which reads recentAccessSet, so that set must already be loaded.
        sharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        // 恢复最近访问记录（需在恢复键索引之前，供补足内存缓存使用）
        loadRecentAccessQueue()

        // 恢复键索引中的数据到内存
        restoreKeyIndex()

        initialized = true
    }

    /**
     * 查询广告数据
     * 优先从内存缓存查询，如果未命中则从 SharedPreferences 查询
     * 只更新内存命中数和 LRU 命中数统计
     *
     * @param adKey 广告 key
     * @return 广告时间戳（毫秒），-1 表示不存在
     */
    fun queryAd(adKey: String): Long {
        // A stored value of -1 can't be told apart from a missing key, because -1 is the sentinel
        // at every layer.
        ensureInitialized()

        if (adKey.isBlank()) return -1L

        // 1. 查询内存缓存
        memoryCache[adKey]?.let {
            // Bumps memoryHits without totalRequests or cacheHits; only getAdTimestamp updates all
            // three counters.
            cacheStats.memoryHits++
            return it
        }

        // 2. 查询 LRU 缓存
        lruCache[adKey]?.let {
            // MEMORY_LIMIT is checked only during restore, so entries promoted here stay in
            // memoryCache until removeAd or clearAll.
            cacheStats.lruHits++
            // 提升到内存缓存
            memoryCache[adKey] = it
            // 更新最近访问队列
            touchRecentAccess(adKey)
            return it
        }

        // 3. 缓存未命中，从 SharedPreferences 查询
        val timestamp = sharedPreferences.getLong(adKey, -1L)

        // A key absent from disk is not cached, so each repeated miss reads preferences again.
        if (timestamp != -1L) {
            memoryCache[adKey] = timestamp
            putLruEntry(adKey, timestamp)
            // 更新最近访问队列
            touchRecentAccess(adKey)
        }
        return timestamp
    }

    /**
     * 获取广告时间戳（完整统计请求数、命中数和未命中数）
     * @param adKey 广告 key
     * @return 广告时间戳（毫秒），-1 表示不存在
     */
    fun getAdTimestamp(adKey: String): Long {
        ensureInitialized()
        // Counted before the blank check, so a blank key counts as a request but not as a hit or a
        // miss; one blank call plus one memory hit gives a hit rate of 0.5.
        cacheStats.totalRequests++

        if (adKey.isBlank()) return -1L

        // 1. 查询内存缓存
        memoryCache[adKey]?.let {
            cacheStats.cacheHits++
            cacheStats.memoryHits++
            return it
        }

        // 2. 查询 LRU 缓存
        lruCache[adKey]?.let {
            cacheStats.cacheHits++
            cacheStats.lruHits++
            // 提升到内存缓存
            memoryCache[adKey] = it
            // 更新最近访问队列
            touchRecentAccess(adKey)
            return it
        }

        // 3. 缓存未命中，从 SharedPreferences 查询
        cacheStats.cacheMisses++
        val timestamp = sharedPreferences.getLong(adKey, -1L)

        // Same promotion as queryAd: a disk hit goes into memoryCache, lruCache, and the recent
        // list.
        if (timestamp != -1L) {
            memoryCache[adKey] = timestamp
            putLruEntry(adKey, timestamp)
            // 更新最近访问队列
            touchRecentAccess(adKey)
        }
        return timestamp
    }

    /**
     * 获取广告时间戳（默认值版本）
     * @param adKey 广告 key
     * @param defaultValue 默认值
     * @return 广告时间戳（毫秒），不存在时返回默认值
     */
    fun getAdTimeOrDefault(adKey: String, defaultValue: Long): Long {
        // Delegates to queryAd, so calls here update memoryHits and lruHits but not totalRequests.
        val timestamp = queryAd(adKey)
        return if (timestamp != -1L) timestamp else defaultValue
    }

    /**
     * 检查广告 key 是否存在
     * @param adKey 广告 key
     * @return 是否存在
     */
    fun hasAdKey(adKey: String): Boolean {
        // Blank keys are not rejected here. The disk check trusts the index set rather than
        // reading the value.
        ensureInitialized()
        // 快速返回检查
        if (memoryCache.containsKey(adKey)) return true
        if (lruCache.containsKey(adKey)) return true

        // 检查磁盘
        val keys = sharedPreferences.getStringSet(KEY_INDEX_SET, mutableSetOf()) ?: mutableSetOf()
        return keys.contains(adKey)
    }

    /**
     * 添加广告数据到缓存和 SharedPreferences
     *
     * @param adMap 广告数据映射 {adKey -> timestamp}
     */
    fun putAds(adMap: Map<String, Long>) {
        ensureInitialized()
        // An empty map writes nothing and leaves the index untouched.
        if (adMap.isEmpty()) return

        // 更新内存缓存
        memoryCache.putAll(adMap)

        // 更新 LRU 缓存
        for ((key, value) in adMap.entries.take(BATCH_SIZE)) {
            // Only the first BATCH_SIZE entries in the map's iteration order reach lruCache and
            // the recent list; with 30 entries, all 30 go to memory and disk but only 20 go to the
            // LRU.
            putLruEntry(key, value)
            // 更新最近访问队列
            touchRecentAccess(key)
        }

        // 保存到 SharedPreferences
        persistAll(adMap)

        // 更新键索引
        addKeyIndices(adMap.keys)
    }

    /**
     * 保存单个广告数据
     * @param adKey 广告 key
     * @param value 广告时间戳
     */
    fun putAd(adKey: String, value: Long) {
        // Unlike putAds, a blank key is rejected here.
        ensureInitialized()
        if (adKey.isBlank()) return
        memoryCache[adKey] = value
        putLruEntry(adKey, value)
        // 更新最近访问队列
        touchRecentAccess(adKey)
        // The value write and the index update run on the calling thread, in that order.
        persistValue(adKey, value)
        // updateKeyIndex holds the object monitor, so it waits on a running init or clearAll.
        updateKeyIndex(adKey, true)
    }

    /**
     * 删除广告
     * @param adKey 广告 key
     */
    fun removeAd(adKey: String) {
        // Removes the key from memory, the LRU, disk, the index, and the recent list.
        ensureInitialized()
        if (adKey.isBlank()) return
        memoryCache.remove(adKey)
        lruCache.remove(adKey)
        // 从最近访问队列中移除
        synchronized(recentAccessSet) { recentAccessSet.remove(adKey) }
        sharedPreferences.edit().remove(adKey).apply()
        // The index update runs on a new thread, so for a short time hasAdKey can still find the
        // key in the index after the caches have dropped it.
        updateKeyIndexAsync(adKey, false)
        // This saves the recent-list JSON on the calling thread.
        removeRecentAccess(adKey)
    }

    /**
     * 批量获取指定 key 集合的广告数据
     * 依次查询内存缓存、LRU 缓存和 SharedPreferences，命中的数据会提升到内存缓存
     *
     * @param adKeySet 待查询的 key 集合
     * @return 广告数据映射 {adKey -> timestamp}，没有找到任何 key 时返回空 Map
     */
    fun getAds(adKeySet: Set<String>): Map<String, Long> {
        // Keys with no stored value are left out of the result rather than mapped to -1.
        ensureInitialized()
        val result = mutableMapOf<String, Long>()

        // Returns a new empty mutable map here.
        if (adKeySet.isEmpty()) return result

        for (key in adKeySet) {
            // 1. 查内存
            val memoryValue = memoryCache[key]
            if (memoryValue != null) {
                result[key] = memoryValue
                continue
            }

            // 2. 查 LRU
            val lruValue = lruCache[key]
            if (lruValue != null) {
                result[key] = lruValue
                // Unlike the single-key getters, batch hits change no counters and leave the
                // recent list as it is.
                memoryCache[key] = lruValue
                continue
            }

            // 3. 查 SP（回源）
            val value = sharedPreferences.getLong(key, -1L)
            if (value != -1L) {
                result[key] = value
                memoryCache[key] = value
                putLruEntry(key, value)
            }
        }
        return result
    }

    /**
     * 预加载指定的 key（提前加载到内存）
     * @param keys 需要预加载的 key 集合
     */
    fun preloadKeys(keys: Set<String>) {
        ensureInitialized()
        // Which 20 keys are taken depends on the set's iteration order; the rest are ignored.
        val keysToPreload = keys.take(BATCH_SIZE)
        for (key in keysToPreload) {
            // Keys already in either cache are skipped, so no disk read is made for them.
            if (!memoryCache.containsKey(key) && !lruCache.containsKey(key)) {
                val timestamp = sharedPreferences.getLong(key, -1L)
                if (timestamp != -1L) {
                    // Preloaded values go into memoryCache only, not lruCache.
                    memoryCache[key] = timestamp
                }
            }
        }
    }

    /**
     * 异步预加载 key（在后台线程执行）
     * @param keys 需要预加载的 key 集合
     */
    fun preloadKeysAsync(keys: Set<String>) {
        // Starts a new thread on each call and returns at once, without waiting for the preload to
        // finish.
        Thread { preloadKeys(keys) }.start()
    }

    /**
     * 获取缓存统计信息
     * @return 统计对象副本
     */
    fun getStatsSnapshot(): CacheStats {
        ensureInitialized()
        // copy() on the data class gives a separate object whose counters no longer change.
        return cacheStats.copy()
    }

    /**
     * 获取缓存命中率
     * @return 命中率（0.0-1.0）
     */
    fun getHitRate(): Double {
        ensureInitialized()
        return cacheStats.getHitRate()
    }

    /**
     * 获取内存缓存的条目数量
     * @return 内存缓存条目数
     */
    fun getMemoryCacheSize(): Int {
        ensureInitialized()
        return memoryCache.size
    }

    /**
     * 获取 SharedPreferences 中持久化键的数量
     * @return 持久化键数量
     */
    fun getPersistedKeyCount(): Int {
        ensureInitialized()
        // Counts the index set, which is updated separately from the values.
        val keys = sharedPreferences.getStringSet(KEY_INDEX_SET, mutableSetOf()) ?: mutableSetOf()
        return keys.size
    }

    /**
     * 获取内存缓存的快照（返回当前内存缓存数据的副本）
     * @return 广告数据副本 {adKey -> 时间戳}
     */
    fun getMemoryCacheSnapshot(): Map<String, Long> {
        ensureInitialized()
        // A HashMap copy, so later cache changes don't show in the returned map.
        return HashMap(memoryCache)
    }

    /**
     * 清除所有数据（包括持久化数据）
     */
    fun clearAll() {
        ensureInitialized()
        // initialized stays true and the counters are kept.
        memoryCache.clear()
        lruCache.clear()
        synchronized(recentAccessSet) { recentAccessSet.clear() }
        // clear() wipes the whole preferences file, so the ad values, the key index, and the saved
        // recent list all go together.
        synchronized(this) { sharedPreferences.edit().clear().apply() }
    }

    /**
     * 重置统计信息
     */
    fun resetStats() {
        ensureInitialized()
        // Assigns a new object rather than zeroing the fields of the old one.
        cacheStats = CacheStats()
    }

    // ==================== 私有辅助方法 ====================

    /**
     * LRU 缓存添加条目
     * 线程安全：在同步块内进行操作
     */
    private fun putLruEntry(key: String, value: Long) {
        // lruCache was built with accessOrder=true, so its iterator starts at the least recently
        // read or written entry, and removing that first element is the LRU eviction; the 51st
        // distinct key drops the entry untouched longest.
        synchronized(lruCache) {
            lruCache[key] = value
            if (lruCache.size > RECENT_LIMIT) {
                // 移除最旧的条目
                val iterator = lruCache.iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    iterator.remove()
                }
            }
        }
    }

    /**
     * 更新键索引（异步）
     */
    private fun updateKeyIndexAsync(adKey: String, add: Boolean) {
        // Runs on a new thread each time; updateKeyIndex's lock keeps it from overlapping other
        // index edits.
        Thread { updateKeyIndex(adKey, add) }.start()
    }

    /**
     * 更新键索引（同步）
     * 防止并发导致索引集合覆盖问题
     */
    private fun updateKeyIndex(adKey: String, add: Boolean) {
        // Reading, copying, and writing under the same monitor keeps two concurrent updates from
        // each writing a set that lacks the other's key.
        synchronized(this) {
            val keys = sharedPreferences.getStringSet(KEY_INDEX_SET, mutableSetOf()) ?: mutableSetOf()
            // Copied because Android's SharedPreferences documentation forbids modifying the set
            // returned by getStringSet.
            val newKeys = HashSet(keys)
            if (add) newKeys.add(adKey) else newKeys.remove(adKey)
            sharedPreferences.edit().putStringSet(KEY_INDEX_SET, newKeys).apply()
        }
    }

    /**
     * 批量添加键索引
     * 在同步块内读取和写入，减少竞态条件
     * @param adKeys 要添加到索引的 key 集合
     */
    private fun addKeyIndices(adKeys: Set<String>) {
        // Same locked read-copy-write as updateKeyIndex, but adds the whole batch in one write.
        synchronized(this) {
            val existingKeys = sharedPreferences.getStringSet(KEY_INDEX_SET, mutableSetOf()) ?: mutableSetOf()
            val newKeys = HashSet(existingKeys)
            newKeys.addAll(adKeys)
            sharedPreferences.edit().putStringSet(KEY_INDEX_SET, newKeys).apply()
        }
    }

    /**
     * 将数据批量持久化到 SharedPreferences
     * 使用 apply() 异步写入磁盘
     */
    private fun persistAll(stringMap: Map<String, Long>) {
        // All values share one editor and one apply(), so they are committed together.
        val editor = sharedPreferences.edit()
        for ((key, value) in stringMap) {
            editor.putLong(key, value)
        }
        editor.apply()
    }

    /**
     * 将单个数据持久化到 SharedPreferences
     */
    private fun persistValue(key: String, value: Long) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putLong(key, value).apply()
    }

    /**
     * 从 SharedPreferences 恢复键索引
     * 恢复部分条目到内存，避免一次性加载过多数据
     */
    private fun restoreKeyIndex() {
        val startTime = System.currentTimeMillis()

        // 获取键索引集合
        val keys = sharedPreferences.getStringSet(KEY_INDEX_SET, mutableSetOf()) ?: mutableSetOf()

        // With no index, memory starts empty and fillMemoryFromRecent does not run.
        if (keys.isEmpty()) return

        // 如果数据量较少，直接加载
        if (keys.size <= MEMORY_LIMIT) {
            // At 100 keys or fewer, every stored value is loaded.
            loadIntoMemory(keys)
        } else {
            // 数据量大：按分类加载，保证多样性
            restoreKeysByCategory(keys)
        }

        val elapsedTime = System.currentTimeMillis() - startTime
    }

    /**
     * 按前缀分类恢复key到内存
     */
    private fun restoreKeysByCategory(keys: Set<String>) {
        // 按前缀分类
        val ipsKeys = mutableListOf<String>()
        // A key goes to the first category whose prefix it matches; all others go to otherKeys.
        val cheatKeys = mutableListOf<String>()
        val otherKeys = mutableListOf<String>()

        for (key in keys) {
            when {
                key.startsWith("ips_") -> ipsKeys.add(key)
                key.startsWith("cheat_") -> cheatKeys.add(key)
                else -> otherKeys.add(key)
            }
        }

        // otherTarget gets what is left after the two prefix quotas, which are each clamped to
        // 30–50, so it ends up between 0 and 40; for 300 keys split 30/200/70, the quotas are 30,
        // 50 and 20.
        var remaining = MEMORY_LIMIT
        val ipsTarget = computeQuota(ipsKeys.size, keys.size, MEMORY_LIMIT, 0.3, 0.5)
        val cheatTarget = computeQuota(cheatKeys.size, keys.size, MEMORY_LIMIT, 0.3, 0.5)
        val otherTarget = remaining - ipsTarget - cheatTarget

        // Order matters: loadTopEntries stops adding once memoryCache reaches MEMORY_LIMIT, and
        // the first category also claims lruCache slots first. A quota for an empty category goes
        // unused here, and fillMemoryFromRecent can fill those slots later.
        loadTopEntries(ipsKeys, ipsTarget, "IPS广告")
        loadTopEntries(cheatKeys, cheatTarget, "金手指广告")
        loadTopEntries(otherKeys, otherTarget, "其他广告")
        fillMemoryFromRecent()
    }

    /**
     * 按分类占比计算配额，并限制在最小比例和最大比例之间
     */
    private fun computeQuota(
        category: Int,
        total: Int,
        limit: Int,
        minRatio: Double,
        maxRatio: Double
    ): Int {
        // Guards the division below; restoreKeysByCategory never passes zero, because it is
        // reached only with more than MEMORY_LIMIT keys.
        if (total == 0) return 0
        // The share is truncated before clamping; for example, 200 of 300 keys gives 66, which is
        // then clamped to 50.
        var quota = (limit * (category.toDouble() / total)).toInt()
        quota = quota.coerceIn((limit * minRatio).toInt(), (limit * maxRatio).toInt())
        return quota
    }

    /**
     * 按时间戳从新到旧加载指定数量的键值对到内存
     */
    private fun loadTopEntries(keys: List<String>, quota: Int, name: String) {
        // Every key in the category is read from disk before sorting, not just the quota.
        if (keys.isEmpty() || quota <= 0) return

        val entries = keys.mapNotNull { key ->
            sharedPreferences.getLong(key, -1L)
                .takeIf { it != -1L }
                ?.let { key to it }
        }

        if (entries.isEmpty()) return

        // The newest timestamps win; take() caps the count at both the quota and the number of
        // entries found.
        entries.sortedWith(DescendingPairComparator())
            .take(minOf(quota, entries.size))
            .forEachIndexed { index, entry ->
                if (memoryCache.size < MEMORY_LIMIT) {
                    // Also limited by the overall memory cap, so a later category can get fewer
                    // entries than its quota.
                    memoryCache[entry.first] = entry.second
                    // lruCache gets an entry only while it holds fewer than 50 entries.
                    if (lruCache.size < RECENT_LIMIT) {
                        lruCache[entry.first] = entry.second
                    }
                }
            }

    }

    /**
     * 用最近访问队列中的 key 补足内存缓存的剩余空间
     */
    private fun fillMemoryFromRecent() {
        // The list is ordered least recently touched first, so take() below picks the oldest keys.
        val recentKeys = recentAccessSet.toList()
        if (recentKeys.isEmpty()) return

        // Keys already in memory still count toward take(remaining), so fewer than remaining keys
        // may be added; for example, with 20 slots left and the first 20 recent keys already
        // cached, nothing is added.
        val remaining = MEMORY_LIMIT - memoryCache.size
        if (remaining <= 0) return

        for (key in recentKeys.take(remaining)) {
            if (!memoryCache.containsKey(key)) {
                val value = sharedPreferences.getLong(key, -1L)
                if (value != -1L) {
                    memoryCache[key] = value
                }
            }
        }
    }

    /**
     * 加载键值对到内存缓存
     */
    private fun loadIntoMemory(keys: Set<String>) {
        // count rises only for keys found on disk, so lruCache gets the first 50 stored values in
        // set iteration order.
        var count = 0
        for (key in keys) {
            try {
                // getLong throws ClassCastException when the key holds a non-Long value; such
                // entries are skipped by the catch.
                val value = sharedPreferences.getLong(key, -1L)
                if (value != -1L) {
                    memoryCache[key] = value
                    count++

                    // LRU 缓存只加载前 RECENT_LIMIT 条
                    if (count <= RECENT_LIMIT) {
                        lruCache[key] = value
                    }
                }
            } catch (e: Exception) {
                // 跳过无效的条目
            }
        }
    }

    /**
     * 获取内存命中率（内存命中数 / 缓存命中数）
     * @return 命中率（0.0-1.0）
     */
    fun getMemoryHitRate(): Double {
        // Divides memoryHits by cacheHits, not by totalRequests.
        ensureInitialized()
        return cacheStats.getMemoryHitRate()
    }

    /**
     * 更新最近访问队列（跟踪最近 50 个访问的 key）
     */
    private fun touchRecentAccess(key: String) {
        // Removing and then re-adding moves an existing key to the tail, so the head is always the
        // least recently touched key.
        synchronized(recentAccessSet) {
            // 如果已存在，先移除再添加到尾部
            recentAccessSet.remove(key)
            recentAccessSet.add(key)
            // 维持队列大小不超过 50 个
            if (recentAccessSet.size > RECENT_LIMIT) {
                val iterator = recentAccessSet.iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    // After trimming, a new thread is started on each touch to save the whole list
                    // as JSON.
                    iterator.remove()
                }
            }
        }
        // 异步保存最近访问队列到 SharedPreferences
        Thread { saveRecentAccessAsync() }.start()
    }

    /**
     * 从 SharedPreferences 加载最近访问队列
     */
    private fun loadRecentAccessQueue() {
        // A missing entry defaults to the JSON text for an empty list.
        val jsonString =
            sharedPreferences.getString(RECENT_ACCESS_KEY, "[]")
        try {
            val gson = Gson()
            val typeToken = object : TypeToken<List<String>>() {}.type
            // A null parse result is treated as an empty list.
            val keysList: List<String> = gson.fromJson(jsonString, typeToken) ?: emptyList()
            // Cleared only after parsing succeeds, so malformed JSON leaves the set unchanged.
            recentAccessSet.clear()
            // Only the first 50 saved keys are kept.
            recentAccessSet.addAll(keysList.take(RECENT_LIMIT))
        } catch (e: Exception) {
            // 解析失败时忽略
        }
    }

    /**
     * 保存最近访问队列到 SharedPreferences
     */
    private fun saveRecentAccessAsync() {
        // Copies the set under its lock, then serializes outside the lock so touchRecentAccess
        // isn't blocked during Gson work.
        val keysList = synchronized(recentAccessSet) { recentAccessSet.toList() }
        val jsonString = Gson().toJson(keysList)
        sharedPreferences.edit().putString(RECENT_ACCESS_KEY, jsonString).apply()
    }

    /**
     * 从最近访问队列中移除指定 key
     * @param key 要移除的 key
     */
    private fun removeRecentAccess(key: String) {
        // Unlike touchRecentAccess, this saves on the calling thread.
        synchronized(recentAccessSet) { recentAccessSet.remove(key) }
        saveRecentAccessAsync()
    }
}

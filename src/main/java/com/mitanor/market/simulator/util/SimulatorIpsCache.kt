/*
 * Keeps string values per key in a memory map in front of SharedPreferences, with an access-order
 * list that limits which entries stay in memory. init must run first, because every public call
 * checks the initialized flag and otherwise throws IllegalStateException. Public calls take the
 * object's lock and change the memory state at once. Their disk writes go onto one background
 * thread, which runs them in the order they were submitted. The access order is saved as one
 * comma-joined string, and init reads it back to preload the most recently used values.
 */
package com.mitanor.market.simulator.util

import android.content.Context
import android.content.SharedPreferences

import java.util.LinkedList
import java.util.concurrent.Executors

import kotlin.math.max

object SimulatorIpsCache {
    /**
     * 是否已初始化
     */
    private var initialized = false

    /**
     * SharedPreferences实例
     */
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * 内存缓存最大容量
     */
    private const val MAX_MEMORY_ENTRIES = 100

    /**
     * 元数据配置最大容量 - 记录访问顺序
     */
    private const val MAX_ACCESS_ORDER_ENTRIES = 100

    /**
     * SharedPreferences存储名称
     */
    private const val PREFS_NAME = "simulator_game_ips"

    /**
     * 数据存储键前缀
     */
    private const val KEY_PREFIX = "ips_"

    /**
     * 内存缓存
     */
    private val memoryCache = mutableMapOf<String, String>()

    /**
     * 访问顺序记录 - 用于LRU策略
     */
    private val accessOrder = LinkedList<String>()

    /**
     * 磁盘写入线程，按提交顺序依次执行
     */
    private val diskExecutor = Executors.newSingleThreadExecutor()

    /**
     * 访问顺序存储键
     */
    private const val ACCESS_ORDER_KEY = "ips_access_order"

    /**
     * 统计结构体，包含缓存相关统计信息
     * 本类为不可变类且不可继承
     */
    data class Stats(
        /**
         * 内存缓存条目数
         */
        val memoryCacheSize: Int, val totalStorageSize: Int,

        /**
         * 最近访问的条目数
         */
        val recentAccessCount: Int
    )

    /**
     * 缓存统计
     *
     * @return 统计信息
     */
    val stats: Stats
        /**
         * This getter and allEntries both lock on the same object, and the lock is reentrant, so
         * calling allEntries from here does not deadlock. totalStorageSize counts what
         * SharedPreferences holds, which can differ from memoryCacheSize.
         */
        @Synchronized get() {
            ensureInitialized()
            val allData = allEntries

            return Stats(
                memoryCache.size,
                allData.size,
                accessOrder.size
            )
        }

    /**
     * 初始化缓存
     *
     * @param context 应用上下文
     */
    @Synchronized
    fun init(context: Context) {
        // Later calls return here, so the preferences picked on the first call stay in use.
        if (initialized) return
        // Using the application context means the singleton does not hold a reference to an
        // Activity.
        sharedPreferences = context.applicationContext
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Loading runs before the flag is set, which is fine because the load helpers never call
        // ensureInitialized.
        loadFromDisk()
        initialized = true
    }

    /**
     * 确保已初始化
     */
    private fun ensureInitialized() {
        check(initialized) {
            "SimulatorIpsDataManager未初始化，请先调用init()"
        }
    }

    /**
     * 保存单个数据
     *
     * @param key   数据键名
     * @param value 数据值
     */
    @Synchronized
    fun put(key: String, value: String) {
        ensureInitialized()

        // A blank key is ignored without any error, and nothing is queued for disk.
        if (key.isBlank()) return

        memoryCache[key] = value

        // 更新访问顺序
        updateAccessOrder(key)

        // 异步保存到磁盘
        saveToDiskAsync(key, value)
    }

    /**
     * 批量保存数据
     *
     * @param dataMap 待保存的数据
     */
    @Synchronized
    fun putAll(dataMap: Map<String, String>) {
        ensureInitialized()

        if (dataMap.isEmpty()) return

        // Each key moves to the end of the access order in map iteration order, and each move
        // queues its own order save ahead of the batch write.
        dataMap.forEach {
            memoryCache[it.key] = it.value

            // 更新访问顺序
            updateAccessOrder(it.key)
        }

        // 批量保存到磁盘
        diskExecutor.execute { this.batchSaveToDisk(dataMap) }
    }

    /**
     * 判断指定键名的数据是否存在
     *
     * @param key 数据键名
     * @return true表示存在，false表示不存在
     */
    @Synchronized
    fun contains(key: String): Boolean {
        ensureInitialized()

        // A key counts as present if its prefixed preference exists, even when get would return ""
        // for it.
        if (key.isBlank()) return false

        // 首先检查内存缓存
        if (memoryCache.containsKey(key)) return true

        // 检查磁盘
        return containsInDisk(key)
    }

    /**
     * 获取指定键名的数据
     *
     * @param key 数据键名
     * @return 数据值，不存在时为空字符串
     */
    @Synchronized
    operator fun get(key: String): String {
        ensureInitialized()

        if (key.isBlank()) return ""

        // 首先检查内存缓存
        memoryCache[key]?.let {
            // 更新访问顺序
            updateAccessOrder(key)
            return it
        }

        // 从磁盘加载
        val value: String = getFromDisk(key)
        // A blank stored value is treated as missing and is not cached, so get cannot tell it
        // apart from an absent key.
        if (value.isNotBlank()) {
            // 缓存到内存
            memoryCache[key] = value
            updateAccessOrder(key)

            // 限制内存缓存大小
            if (memoryCache.size > MAX_MEMORY_ENTRIES) {
                // Memory is trimmed only on this disk-miss path, right after a new entry has
                // pushed the size past the limit.
                evictLeastRecentlyUsed()
            }

            return value
        }

        return ""
    }

    /**
     * 删除指定数据
     *
     * @param key 数据键名
     */
    @Synchronized
    fun remove(key: String) {
        ensureInitialized()

        if (key.isBlank()) return

        // 从内存删除
        memoryCache.remove(key)

        // The saved order string is not rewritten here; it changes the next time any access
        // updates the order.
        accessOrder.remove(key)

        // 从磁盘删除
        diskExecutor.execute { removeFromDisk(key) }
    }

    /**
     * 清除数据
     */
    @Synchronized
    fun clear() {
        ensureInitialized()

        memoryCache.clear()
        accessOrder.clear()

        // The memory state is cleared at once, but the disk clear runs only after the writes
        // already queued ahead of it.
        diskExecutor.execute { clearDisk() }
    }


    /**
     * 异步保存单个数据到磁盘
     */
    private fun saveToDiskAsync(key: String, value: String) {
        // Each write is queued on one background thread, and apply() then commits to disk asynchronously.
        diskExecutor.execute { saveToDisk(key, value) }
    }

    /**
     * 保存数据到磁盘
     *
     * @param key   数据键名
     * @param value 数据值
     */
    private fun saveToDisk(key: String, value: String) {
        // apply() returns straight away and commits asynchronously, so the executor thread does
        // not wait on the file write.
        sharedPreferences.edit().putString(KEY_PREFIX + key, value).apply()
    }

    /**
     * 异步批量保存数据到磁盘
     */
    private fun batchSaveToDisk(dataMap: Map<String, String>) {
        val editor = sharedPreferences.edit()
        dataMap.forEach {
            editor.putString(KEY_PREFIX + it.key, it.value)
        }

        editor.apply()
    }

    /**
     * 检查磁盘中是否存在数据
     *
     * @param key 数据键名
     * @return true表示存在，false表示不存在
     */
    private fun containsInDisk(key: String): Boolean {
        return sharedPreferences.contains(KEY_PREFIX + key)
    }

    /**
     * 从磁盘获取数据
     *
     * @param key 数据键名
     * @return 数据值
     */
    private fun getFromDisk(key: String): String {
        // The ?: "" turns a null result into an empty string, matching the contract of get.
        return sharedPreferences.getString(KEY_PREFIX + key, "") ?: ""
    }

    /**
     * 从磁盘删除数据
     *
     * @param key 数据键名
     */
    fun removeFromDisk(key: String) {
        sharedPreferences.edit().remove(KEY_PREFIX + key).apply()
    }

    /**
     * 清除磁盘数据
     */
    private fun clearDisk() {
        val editor = sharedPreferences.edit()
        // ACCESS_ORDER_KEY also starts with KEY_PREFIX, so this loop already removes it, and the
        // explicit remove below repeats that step.
        sharedPreferences.all.keys.forEach {
            if (it.startsWith(KEY_PREFIX)) {
                editor.remove(it)
            }
        }
        editor.remove(ACCESS_ORDER_KEY)
        editor.apply()
    }

    /**
     * 从磁盘获取所有数据
     *
     * @return 所有数据（键已去除前缀）
     */
    val allEntries: Map<String, String>
        @Synchronized get() {
            ensureInitialized()
            val ph = mutableMapOf<String, String>()
            sharedPreferences.all.forEach {
                if (it.key.startsWith(KEY_PREFIX)) {
                    val key = it.key.removePrefix(KEY_PREFIX)
                    // Preferences under the prefix that are not Strings are skipped, and the
                    // prefix is removed from the keys that are returned.
                    if (it.value is String) {
                        ph[key] = it.value as String
                    }
                }
            }
            return ph
        }

    /**
     * 从磁盘加载数据到内存缓存
     */
    private fun loadFromDisk() {
        val startTime = System.currentTimeMillis()

        // 加载访问顺序
        loadAccessOrder()

        // 如果有访问顺序记录，只加载最近访问的数据
        if (!accessOrder.isEmpty()) {
            // accessOrder runs from oldest to newest, so the reversed view puts the most recent
            // keys first before take limits the count.
            val recentData = accessOrder.asReversed()
                .take(MAX_MEMORY_ENTRIES)
            recentData.forEach {
                val value = getFromDisk(it)
                if (!value.isNullOrBlank()) {
                    memoryCache[it] = value
                }
            }
        }

        val endTime = System.currentTimeMillis()
    }

    /**
     * 更新访问顺序
     */
    private fun updateAccessOrder(key: String) {
        // 移动到最后（最近访问）
        accessOrder.remove(key)
        // Removing the key before adding it keeps each key once in the list. For example, touching
        // B in [A,B,C] gives [A,C,B].
        accessOrder.add(key)

        // 限制访问顺序记录大小
        if (accessOrder.size > MAX_ACCESS_ORDER_ENTRIES) {
            // Only one key is added per call, so dropping one oldest entry is enough to keep the
            // list at 100.
            accessOrder.removeFirst()
        }
        // 异步保存访问顺序
        saveAccessOrderAsync()
    }

    /**
     * 异步保存访问顺序到磁盘
     */
    private fun saveAccessOrderAsync() {
        // The task takes a snapshot of the list only when it runs, so several queued saves may all
        // write the same latest order.
        diskExecutor.execute { saveAccessOrder() }
    }

    /**
     * 保存访问顺序到磁盘
     */
    @Synchronized
    private fun saveAccessOrder() {
        // This runs on the disk thread and takes the object lock, so it cannot read accessOrder
        // while a public call is changing it.
        val orderStr = accessOrder.joinToString(",")
        sharedPreferences.edit().putString(ACCESS_ORDER_KEY, orderStr).apply()
    }

    /**
     * 从磁盘加载访问顺序
     */
    private fun loadAccessOrder() {
        accessOrder.clear()
        val orderStr = sharedPreferences.getString(ACCESS_ORDER_KEY, "")

        if (!orderStr.isNullOrBlank()) {
            try {
                // A blank string is skipped above; otherwise at most the first 100 comma-separated
                // names are loaded, oldest first.
                orderStr.split(",").take(MAX_ACCESS_ORDER_ENTRIES)
                    .forEach {
                        accessOrder.add(it)
                    }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * 删除最近最少使用的数据
     */
    private fun evictLeastRecentlyUsed() {
        // 找出最少使用的配置项
        val toRemove = mutableListOf<String>()

        // 如果访问顺序中没有提及的配置项，优先删除
        toRemove.addAll(memoryCache.keys.filter { !accessOrder.contains(it) })

        // 如果还需要删除更多，从访问顺序最前面删除
        if (toRemove.size < memoryCache.size - MAX_MEMORY_ENTRIES) {
            // For example, with 102 cached keys of which one is missing from the order, needRemove
            // is 102 − 100 − 1 = 1. That takes the oldest ordered key that is still cached.
            val needRemove = memoryCache.size - MAX_MEMORY_ENTRIES - toRemove.size
            toRemove.addAll(accessOrder.filter { memoryCache.containsKey(it) }.take(max(0, needRemove)))
        }

        // 删除这些从内存中
        toRemove.forEach {
            memoryCache.remove(it)
        }

        if (toRemove.isEmpty()) return
    }
}

/*
 * Keeps integer values keyed by name in a private SharedPreferences file and mirrors them in an
 * in-memory concurrent map. init must run first: it loads each name listed in a stored string set
 * into the map, and every other public call fails in checkInitialized until then. Reads check the
 * map, then fall back to preferences, treating -1 as absent and caching any other value found.
 * Writes update the map at once and push changes to preferences; single puts and removes update
 * the name index on background threads that lock on the object. Only lookupBiosValue counts
 * requests, hits and misses.
 */
package com.mitanor.market.simulator.util

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

object BiosDataManager{

    private lateinit var appContext: Context
    private lateinit var sharedPreferences: SharedPreferences
    private val biosCache = ConcurrentHashMap<String, Int>()
    private var initialized = false
    private var stats = SimulatorCoreDataManager.CacheStats()

    const val PREFS_NAME = "simulator_game_bios"
    const val BIOS_INDEX_SET_KEY = "bios_index_set"

    @Synchronized
    fun init(context: Context) {
        // Repeated calls return early, so a later context never replaces the first one and the
        // index is loaded once.
        if (initialized) return
        appContext = context.applicationContext
        sharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        loadBiosIndex()
        initialized = true
    }

  fun resetStats() {
    checkInitialized()
    stats = SimulatorCoreDataManager.CacheStats()
  }
    val all: Map<String, Int>
        get() {
            checkInitialized()
            return HashMap(biosCache)
        }

    /**
     * 批量根据 BIOS 名称获取值（本地）
     */
    fun getBiosValues(biosNameSet: Set<String>): Map<String, Int> {
        checkInitialized()
        val result = mutableMapOf<String, Int>()
        if (biosNameSet.isEmpty()) return result

        for (name in biosNameSet) {
            val cached = biosCache[name]
            if (cached != null) {
                result[name] = cached
            } else {
                // -1 is the not-found marker: a name missing from preferences is left out of the
                // result and not cached.
                val value = sharedPreferences.getInt(name, -1)
                if (value != -1) {
                    result[name] = value
                    biosCache[name] = value
                }
            }
        }
        return result
    }

    /**
     * 获取 BIOS 值，同时记录请求、命中与未命中次数
     */
    fun lookupBiosValue(biosName: String): Int {
        checkInitialized()
        // Blank names are counted as requests but as neither hit nor miss.
        stats.totalRequests++
        if (biosName.isBlank()) return -1

        return biosCache[biosName]?.let {
            stats.cacheHits++
            it
        } ?: run {
            stats.cacheMisses++
            val value = sharedPreferences.getInt(biosName, -1)
            if (value != -1) biosCache[biosName] = value
            value
        }
    }
    /**
     * 异步将 BIOS 值写入本地缓存
     */
    fun putBios(biosName: String, value: Int) {
        checkInitialized()
        if (biosName.isBlank()) return
        biosCache[biosName] = value
        // The write thread reads the map again under the lock, so it persists whatever value is
        // current when it runs and writes nothing if the name was removed meanwhile.
        persistBiosValueAsync(biosName, value)
        updateIndexAsync(biosName, true)
    }

    /**
     * 根据名称与默认值的联合获取
     */
    fun getBiosValueOrDefault(biosName: String, defaultValue: Int): Int {
        // Example: a stored 7 gives 7; an absent or blank name makes getBiosValue return -1, so
        // defaultValue is returned.
        return getBiosValue(biosName).takeIf { it != -1 } ?: defaultValue
    }

    fun containsBios(biosName: String): Boolean {
        checkInitialized()
        return biosCache.containsKey(biosName)
    }

    /**
     * 批量存储 BIOS 映射
     */
    fun putAllBios(biosMap: Map<String, Int>) {
        checkInitialized()
        if (biosMap.isEmpty()) return
        biosCache.putAll(biosMap)
        persistBios(biosMap)
        // Unlike putBios, values and index are written from the calling thread.
        addToIndex(biosMap.keys)
    }

    fun removeBios(biosName: String) {
        checkInitialized()
        if (biosName.isBlank()) return
        synchronized(this) {
            biosCache.remove(biosName)
            sharedPreferences.edit().remove(biosName).apply()
        }
        updateIndexAsync(biosName, false)
    }

    fun clearAll() {
        checkInitialized()
        synchronized(this) {
            biosCache.clear()
            // This wipes the whole preferences file, index set included, so a later load at init
            // finds nothing.
            sharedPreferences.edit().clear().apply()
        }
    }

    /**
     * 根据值范围过滤 BIOS
     */
    fun filterByMinValue(minValue: Int): Map<String, Int> {
        checkInitialized()
        // Only entries already in the map are checked; stored names not yet read are not
        // considered.
        return biosCache.filterValues { it >= minValue }
    }

    /**
     * 查询并返回一组 BIOS 的名称-值映射，优先使用缓存
     */
    fun findBios(biosNameSet: Set<String>): Map<String, Int> {
        checkInitialized()
        return buildMap {
            for (name in biosNameSet) {
                // Same lookup as getBiosValues: map first, then preferences with -1 dropped and
                // other values cached.
                val value = biosCache[name] ?: sharedPreferences.getInt(name, -1).takeIf { it != -1 }
                ?.also { biosCache[name] = it }
                if (value != null) put(name, value)
            }
        }
    }

    fun getBiosValue(biosName: String): Int {
        checkInitialized()
        if (biosName.isBlank()) return -1
        val cached = biosCache[biosName]
        if (cached != null) return cached
        val value = sharedPreferences.getInt(biosName, -1)
        if (value != -1) biosCache[biosName] = value
        return value
    }

    fun ensureInitialized() {
        checkInitialized()
    }

    private fun checkInitialized() {
        check(initialized) {
            "SimulatorBiosDataManager 未初始化，请先调用 init() 方法"
        }
    }

    fun getBiosCount(): Int {
        checkInitialized()
        return biosCache.size
    }

    /**
     * 获取命中率
     */
    fun getHitRate(): Double {
        checkInitialized()
        return stats.hitRate
    }

    /**
     * 获取当前缓存统计信息副本
     */
    fun getStatsCopy(): SimulatorCoreDataManager.CacheStats {
        checkInitialized()
        return stats.copy()
    }

    private fun persistBios(biosMap: Map<String, Int>) {
        sharedPreferences.edit().apply {
            for ((name, value) in biosMap) {
                putInt(name, value)
            }
        }.apply()
    }

    private fun loadBiosIndex() {
        // Only indexed names are preloaded; other stored keys are read on demand by the getters.
        val index = sharedPreferences.getStringSet(BIOS_INDEX_SET_KEY, mutableSetOf()) ?: mutableSetOf()
        for (name in index) {
            val value = sharedPreferences.getInt(name, -1)
            if (value != -1) {
                biosCache[name] = value
            }
        }
    }

    private fun addToIndex(names: Set<String>) {
        synchronized(this) {
            // Copied into a new HashSet because the set returned by getStringSet must not be
            // changed in place.
            val currentIndex = HashSet(sharedPreferences.getStringSet(BIOS_INDEX_SET_KEY, mutableSetOf()) ?: mutableSetOf())
            currentIndex.addAll(names)
            sharedPreferences.edit().putStringSet(BIOS_INDEX_SET_KEY, currentIndex).apply()
        }
    }

    private fun updateIndexAsync(biosName: String, add: Boolean) {
        Thread {
            synchronized(this) {
                val index = HashSet(sharedPreferences.getStringSet(BIOS_INDEX_SET_KEY, mutableSetOf()) ?: mutableSetOf())
                // The map at run time decides: an add is written only if the name is still cached,
                // and a name absent from the map is removed even when add was requested.
                if (biosCache.containsKey(biosName)) { if (add) index.add(biosName) } else index.remove(biosName)
                sharedPreferences.edit().putStringSet(BIOS_INDEX_SET_KEY, index).apply()
            }
        }.start()
    }

    private fun persistBiosValueAsync(biosName: String, value: Int) {
        Thread {
            synchronized(this) {
                biosCache[biosName]?.let { sharedPreferences.edit().putInt(biosName, it).apply() }
            }
        }.start()
    }
}

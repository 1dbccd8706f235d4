/*
 * Stores named integer values in a private SharedPreferences file behind an in-memory
 * ConcurrentHashMap cache, and keeps a string set that indexes the written names. init() must run
 * first: it binds the preferences and loads the indexed values into the cache, and most public
 * methods throw IllegalStateException through checkInitialized() until then. Reads check the cache
 * and then preferences, caching any value found, with -1 meaning absent. Writes update the cache
 * at once and queue asynchronous apply() edits for the value and the index.
 */
package com.mitanor.market.simulator.util

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

object SimulatorCoreDataManager {
    private const val PREFS_NAME = "simulator_game_cores"
    private const val CORE_INDEX_SET_KEY = "core_index_set"

    private lateinit var appContext: Context
    private lateinit var sharedPreferences: SharedPreferences
    private var initialized: Boolean = false

    private val coreCache: MutableMap<String, Int> = ConcurrentHashMap()
    /**
     * Only getCoreValue increments these counters, and resetStats replaces the whole object.
     */
    private var stats: CacheStats = CacheStats()

    fun resetStats() {
        checkInitialized()
        stats = CacheStats()
    }

    data class CacheStats (
        var totalRequests: Long = 0,
        var cacheHits: Long = 0,
        var cacheMisses: Long = 0,
    ) {
        /**
         * For example, 8 hits in 10 requests gives 0.8, and with no requests the result is 0.0
         * instead of a division by zero.
         */
        val hitRate: Double get() = if (totalRequests > 0) cacheHits.toDouble() / totalRequests else 0.0
    }

    @Synchronized
    fun init(context: Context) {
        // Repeat calls return at once, and @Synchronized stops two concurrent first calls from
        // both loading.
        if (initialized) return
        val appCtx = context.applicationContext
        appContext = appCtx
        this.sharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The cache is filled before the flag is set, so it is already loaded once the other
        // methods pass the check.
        loadCoreIndex()
        initialized = true
    }

    fun checkInitialized() {
        check(initialized) { "SimulatorCoreDataManager 未初始化，请先调用 init() 方法" }
    }

    fun loadCoreIndex() {
        // Names whose stored value is missing or -1 are skipped and stay out of the cache.
        val allKeys = sharedPreferences.getStringSet(CORE_INDEX_SET_KEY, emptySet()) ?: emptySet<String>()
        for (key in allKeys) {
            val value = sharedPreferences.getInt(key, -1)
            if (value != -1) {
                coreCache[key] = value
            }
        }
    }

    fun getCoreValue(coreName: String): Int {
        checkInitialized()
        // The request is counted even for a blank name, which then returns -1 without a hit or a
        // miss.
        stats.totalRequests++
        if (coreName.isBlank()) return -1
        val cached = coreCache[coreName]
        if (cached != null) {
            stats.cacheHits++
            return cached
        }

        // A miss is counted even when preferences also lack the name and -1 is returned.
        stats.cacheMisses++
        val value = sharedPreferences.getInt(coreName, -1)
        if (value != -1) {
            coreCache[coreName] = value
        }
        return value
    }

    /**
     * Returns only the names whose value was found, caching values read from disk, and leaves the
     * stats untouched.
     */
    fun getCoreValues(coreNames: Set<String>): Map<String, Int> {
        checkInitialized()
        val result = mutableMapOf<String, Int>()
        if (coreNames.isEmpty()) return result
        for (name in coreNames) {
            val cached = coreCache[name]
            if (cached != null) {
                result[name] = cached
                continue
            }
            val v = sharedPreferences.getInt(name, -1)
            if (v != -1) {
                result[name] = v
                coreCache[name] = v
            }
        }
        return result
    }

    fun putCore(coreName: String, value: Int) {
        checkInitialized()
        if (coreName.isBlank()) return
        // The cache is written first, then the value and index are queued in call order.
        coreCache[coreName] = value
        persistCoreValue(coreName, value)
        // Adding the name to the index lets loadCoreIndex restore it to the cache on the next
        // init.
        updateCoreIndex(true, coreName)
    }

    fun addCores(cores: Map<String, Int>) {
        checkInitialized()
        if (cores.isEmpty()) return
        // The cache takes all the entries in one putAll, then a single editor writes the values
        // and the names are merged into the index.
        coreCache.putAll(cores)
        persistCores(cores)
        addToIndex(cores.keys)
    }

    fun removeCore(coreName: String) {
        checkInitialized()
        if (coreName.isBlank()) return
        coreCache.remove(coreName)
        sharedPreferences.edit().remove(coreName).apply()
        updateCoreIndex(false, coreName)
    }

    fun containsCore(coreName: String): Boolean {
        checkInitialized()
        // Checks only the cache, so a stored name that was never indexed or read reports false.
        return coreCache.containsKey(coreName)
    }

    fun getAllCores(): Map<String, Int> {
        checkInitialized()
        return HashMap(coreCache)
    }

    fun getCoreCount(): Int {
        checkInitialized()
        return coreCache.size
    }

    fun filterByMinValue(minValue: Int): Map<String, Int> {
        checkInitialized()
        val out = mutableMapOf<String, Int>()
        // Scans cached entries only; with minValue 5, cached values 3 and 7 yield just 7.
        for (e in coreCache) {
            if (e.value >= minValue) {
                out[e.key] = e.value
            }
        }
        return out
    }

    fun findCores(coreNames: Set<String>): Map<String, Int> {
        checkInitialized()
        return coreNames
            .mapNotNull { name ->
                val v = coreCache[name] ?: sharedPreferences.getInt(name, -1).takeIf { it != -1 }?.also { coreCache[name] = it }
                if (v != null) name to v else null
            }
            .toMap()
    }

    fun getHitRate(): Double {
        checkInitialized()
        return stats.hitRate
    }

    fun getStatsSnapshot(): CacheStats {
        checkInitialized()
        return stats.copy()
    }

    fun assertReady() {
        checkInitialized()
    }

    fun clearAll() {
        checkInitialized()
        coreCache.clear()
        // clear() removes every key in this preferences file, including the index set.
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Uses the same lookup as getCoreValue but leaves the stats unchanged.
     */
    fun lookupCoreValue(coreName: String): Int {
        checkInitialized()
        if (coreName.isBlank()) return -1
        val cached = coreCache[coreName]
        if (cached != null) return cached
        val v = sharedPreferences.getInt(coreName, -1)
        if (v != -1) coreCache[coreName] = v
        return v
    }

    fun getCoreValueOrDefault(coreName: String, defaultValue: Int): Int {
        val v = lookupCoreValue(coreName)
        // A stored -1 cannot be told apart from a missing name, so both give defaultValue.
        return if (v == -1) defaultValue else v
    }

    private fun persistCoreValue(name: String, value: Int) {
        sharedPreferences.edit().putInt(name, value).apply()
    }

    private fun updateCoreIndex(isAdd: Boolean, coreName: String) {
        // The read-copy-write runs under the object lock so that concurrent index updates do not
        // drop each other's names, and the set is copied because the one getStringSet returns must
        // not be modified.
        synchronized(this) {
            val set = sharedPreferences.getStringSet(CORE_INDEX_SET_KEY, mutableSetOf()) ?: mutableSetOf()
            val newSet = set.toHashSet()
            if (isAdd) {
                newSet.add(coreName)
            } else {
                newSet.remove(coreName)
            }
            sharedPreferences.edit().putStringSet(CORE_INDEX_SET_KEY, newSet).apply()
        }
    }

    fun persistCores(cores: Map<String, Int>) {
        val editor = sharedPreferences.edit()
        for ((name, value) in cores) {
            editor.putInt(name, value)
        }
        editor.apply()
    }

    fun addToIndex(names: Set<String>) {
        synchronized(this) {
            val set = sharedPreferences.getStringSet(CORE_INDEX_SET_KEY, mutableSetOf()) ?: mutableSetOf()
            val newSet = set.toHashSet()
            newSet.addAll(names)
            sharedPreferences.edit().putStringSet(CORE_INDEX_SET_KEY, newSet).apply()
        }
    }
}

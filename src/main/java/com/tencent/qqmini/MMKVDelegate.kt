/*
 * Wraps one MMKV instance opened in multi-process mode and offers typed get and save calls that
 * pass straight to MMKV's decode and encode methods, returning the caller's default when a key is
 * absent. The constructor initializes MMKV and then opens the instance by ID, so every method
 * needs a finished constructor. importFromSharedPreferences copies a SharedPreferences file into
 * the instance and then empties that file.
 */
package com.tencent.qqmini

import android.content.Context
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

/**
 * 多进程模式的 MMKV 存储封装
 */
class MMKVDelegate(context: Context, mmapID: String) {

    @JvmField
    val mmkv: MMKV

    init {
        // MMKV must be initialized before mmkvWithID can open an instance, so this runs first on
        // every construction.
        MMKV.initialize(context, MMKVLogLevel.LevelWarning)
        mmkv = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)
    }

    fun importFromSharedPreferences(context: Context, spName: String) {
        val preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        mmkv.importFromSharedPreferences(preferences)
        // Emptying the file means a later import from the same name has nothing to copy over newer
        // MMKV values; apply writes asynchronously.
        preferences.edit().clear().apply()
    }

    fun getInt(key: String, defaultValue: Int) : Int {
        return mmkv.decodeInt(key, defaultValue)
    }

    fun saveInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long) : Long {
        return mmkv.decodeLong(key, defaultValue)
    }

    fun saveLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun saveBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String?): String? {
        return mmkv.decodeString(key, defaultValue)
    }

    fun saveString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    fun removeKey(key: String) {
        mmkv.removeValueForKey(key)
    }

    fun clear() {
        mmkv.clearAll()
    }
}

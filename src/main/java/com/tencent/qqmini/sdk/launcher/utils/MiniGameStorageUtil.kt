/*
 * Provides app-wide key-value storage for booleans, ints, longs and strings through one
 * MMKVDelegate created the first time the object is accessed. Initialization builds the delegate
 * from the application returned by Utils.getApp() and a fixed store id, then imports values from
 * the "pre_miniapp" shared preferences into it. Each getter returns the caller's default when the
 * delegate is null, and every save, remove and clear call then does nothing.
 */
package com.tencent.qqmini.sdk.launcher.utils

import com.tencent.qqmini.MMKVDelegate
import com.blankj.utilcode.util.Utils
import kotlin.jvm.JvmStatic
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

object MiniGameStorageUtil {
    private const val MMAAP_ID = "QQMiniGameSDK"

    private var mmkvDelegate: MMKVDelegate? = null

    /**
     * Runs once, on first access to the object; the import can only follow construction because it
     * is called on the newly created delegate.
     */
    init {
        mmkvDelegate = MMKVDelegate(
            Utils.getApp(),
            MMAAP_ID
        )
        mmkvDelegate?.importFromSharedPreferences(
            Utils.getApp(),
            "pre_miniapp" // Import sp configs
        )
    }

    @JvmStatic
    fun clear() {
        mmkvDelegate?.clear()
    }

    @JvmStatic
    fun getBoolean(
        @NotNull key: String,
        defaultValue: Boolean)
    : Boolean {
        // The null check followed by !! holds because mmkvDelegate is private and assigned only in
        // init, so it cannot become null between the two.
        if (mmkvDelegate != null) {
            return mmkvDelegate!!.getBoolean(
                key,
                defaultValue
            )
        }
        return defaultValue
    }

    @JvmStatic
    fun getInt(
        @NotNull key: String,
        defaultValue: Int)
    : Int {
        if (mmkvDelegate != null) {
            return mmkvDelegate!!.getInt(
                key,
                defaultValue
            )
        }
        return defaultValue
    }

    @JvmStatic
    fun getLong(
        @NotNull key: String,
        defaultValue: Long)
    : Long {
        if (mmkvDelegate != null) {
            return mmkvDelegate!!.getLong(
                key,
                defaultValue
            )
        }
        return defaultValue
    }

    @JvmStatic
    @Nullable
    fun getString(
        @NotNull key: String,
        @Nullable defaultValue: String?)
    : String? {
        if (mmkvDelegate != null) {
            // The elvis fallback also returns defaultValue when the delegate yields null for a
            // key, so a null result means the stored lookup and the default were both null.
            return mmkvDelegate!!.getString(
                key,
                defaultValue
            ) ?: defaultValue
        }
        return defaultValue
    }

    @JvmStatic
    fun removeKey(
        @NotNull key: String) {
        mmkvDelegate?.removeKey(
            key
        )
    }

    @JvmStatic
    fun saveBoolean(
        @NotNull key: String,
        value: Boolean) {
        mmkvDelegate?.saveBoolean(
            key,
            value
        )
    }

    @JvmStatic
    fun saveInt(
        @NotNull key: String,
        value: Int) {
        mmkvDelegate?.saveInt(
            key,
            value
        )
    }

    @JvmStatic
    fun saveLong(
        @NotNull key: String,
        value: Long) {
        mmkvDelegate?.saveLong(
            key,
            value
        )
    }

    @JvmStatic
    fun saveString(
        @NotNull key: String,
        @Nullable value: String?) {
        mmkvDelegate?.saveString(
            key,
            value
        )
    }
}

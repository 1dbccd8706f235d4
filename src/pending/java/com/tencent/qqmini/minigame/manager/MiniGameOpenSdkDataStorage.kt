/*
 * Keeps OpenSDK settings (a QQ app ID, a WeChat app ID and an OAuth flag) in a multi-process MMKV
 * store and caches them as an OpenSdkConfig. Loading the object creates the store under a fixed
 * ID, copies a SharedPreferences file into it and clears that file. getOpenSdkConfig rebuilds the
 * cache from three stored keys on demand. initOpenSdkConfig and updateOpenSdkConfigAppId write
 * both the cache and the store while holding the OpenSdkConfig class lock. The other static
 * helpers forward to the delegate and fall back to the caller's default when the delegate is null.
 */
package com.tencent.qqmini.minigame.manager

import android.text.TextUtils
import com.tencent.qqmini.MMKVDelegate
import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory
import com.tencent.qqmini.sdk.launcher.log.QMLog

/**
 * 存取 MMKV 数据
 */
object MiniGameOpenSdkDataStorage {

    /**
     * Volatile, so the unlocked null check in getOpenSdkConfig sees a config published by another
     * thread.
     */
    @Volatile
    @JvmField
    var openSdkConfig: OpenSdkConfig? = null

    @JvmField
    var mmkvDelegate: MMKVDelegate? = null

    init {
        // Runs on first access to the object, so AppLoaderFactory's context must already be
        // available.
        mmkvDelegate = MMKVDelegate(AppLoaderFactory.g().context, "QQMiniGameOpenSDK")
        mmkvDelegate?.importFromSharedPreferences(
            AppLoaderFactory.g().context,
            "mini_game_sdk_open_sdk_external"
        )
    }

    const val KEY_WX_LOGIN_STATE = "key_wx_login_state"

    private const val TAG = "MiniGameOpenSdkDataProvider"

    fun getIsUseOauth(): Boolean {
        // Yields false whenever no config can be built, whatever the stored flag says.
        return getOpenSdkConfig()?.isUseOauth ?: false
    }

    fun getOpenSdkConfig(): OpenSdkConfig? {
        if (openSdkConfig == null) {
            val qqOpenAppId =
                getString("key_open_sdk_qq_app_id", null)
            val wxOpenAppId =
                getString("key_open_sdk_wx_app_id", null)
            val isUseOauth =
                getBoolean("key_open_sdk_use_oauth", false)
            QMLog.d(
                TAG,
                "get config from mmkv isUseOauth:$isUseOauth qqOpenAppId:$qqOpenAppId wxOpenAppId:$wxOpenAppId"
            )
            // The cache is built only when at least one app ID is non-empty. Example: both IDs
            // null with the OAuth flag stored as true returns null, and the store is read again on
            // the next call.
            if (!TextUtils.isEmpty(qqOpenAppId) || !TextUtils.isEmpty(wxOpenAppId)) {
                synchronized(com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig::class.java) {
                    // The second check inside the lock keeps a config set meanwhile by
                    // initOpenSdkConfig from being replaced by values read earlier.
                    if (openSdkConfig == null) openSdkConfig =
                        com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig.Builder()
                            .setQqOpenAppId(qqOpenAppId)
                            .setWxOpenAppId(wxOpenAppId)
                            .setUseOauth(isUseOauth)
                            .build(AppLoaderFactory.g().context)
                }
            }
        }
        QMLog.d(TAG, "getOpenSdkConfig: $openSdkConfig")
        return openSdkConfig
    }

    @JvmStatic
    fun saveBoolean(key: String, value: Boolean) {
        mmkvDelegate?.saveBoolean(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // The fallback applies only when the delegate is null.
        return mmkvDelegate?.getBoolean(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun saveString(key: String, value: String?) {
        mmkvDelegate?.saveString(key, value)
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? {
        // Also returns defaultValue when the lookup yields null.
        return mmkvDelegate?.getString(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun removeKey(key: String) {
        mmkvDelegate?.removeKey(key)
    }

    @JvmStatic
    fun clear() {
        mmkvDelegate?.clear()
    }

    fun getQQOpenAppId(): String? {
        return getOpenSdkConfig()?.qqOpenAppId
    }

    fun getWXOpenAppId(): String? {
        return getOpenSdkConfig()?.wxOpenAppId
    }

    fun initOpenSdkConfig(config: OpenSdkConfig) {
        QMLog.d(TAG, "initOpenSdkConfig: $config")
        // An existing config is replaced; the replacement is only logged.
        if (this.openSdkConfig != null) {
            QMLog.i(TAG, "open sdk already init, reset!")
        }
        // The cache and all three keys change under the same lock the lazy builder uses.
        synchronized(OpenSdkConfig::class.java) {
            this.openSdkConfig = config
            saveString(
                "key_open_sdk_qq_app_id",
                config.qqOpenAppId
            )
            saveString(
                "key_open_sdk_wx_app_id",
                config.wxOpenAppId
            )
            saveBoolean(
                "key_open_sdk_use_oauth",
                config.isUseOauth
            )
        }
    }

    fun updateOpenSdkConfigAppId(qqAppId: String?, wxAppId: String?) {
        QMLog.d(
            TAG,
            "updateOpenSdkConfigAppId qqAppId:$qqAppId wxAppId:$wxAppId"
        )
        synchronized(OpenSdkConfig::class.java) {
            // With no cached config, only the store is written, and the next getOpenSdkConfig
            // builds from these IDs.
            openSdkConfig?.qqOpenAppId = qqAppId
            openSdkConfig?.wxOpenAppId = wxAppId
            saveString(
                "key_open_sdk_qq_app_id",
                qqAppId
            )
            saveString(
                "key_open_sdk_wx_app_id",
                wxAppId
            )
        }
        QMLog.d(TAG, "after updateOpenSdkConfigAppId openSdkConfig$openSdkConfig")
    }
}

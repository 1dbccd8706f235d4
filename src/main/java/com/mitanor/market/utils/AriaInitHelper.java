/*
 * Wraps Aria startup so that stale Aria config files under the app files directory are deleted
 * whenever the version stored in the system preferences differs from CONFIG_VERSION. Both init
 * methods switch to the application context, run that version check, call Aria.init and set the
 * initialized flag. initWithLogLevel also tunes the app and download settings. reset deletes the
 * files unconditionally and stores the current version, so the next init skips the deletion.
 */
package com.mitanor.market.utils;

import android.content.Context;
import android.util.Log;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.AriaManager;
import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import app.prefs.PrefFileNames;

/**
 * Aria 初始化助手
 * <p>
 * 配置版本变化时清理旧的 Aria 配置文件。
 */
public final class AriaInitHelper {
    public static final String TAG = "AriaInitHelper";
    public static final String ARIA_DIR_NAME = "Aria";
    /**
     * Stores the last config version whose files were cleared. A missing value reads as 0, which
     * differs from 1, so the first run clears the files.
     */
    public static final String ARIA_CONFIG_VERSION_KEY = "aria_config_version";
    public static final int CONFIG_VERSION = 1;
    public static final String[] CONFIG_FILE_NAMES = {
            "AriaDownload.cfg",
            "AriaUpload.cfg",
            "AriaApp.cfg",
            "AriaDGroup.cfg",
            "aria_config.xml"
    };

    /**
     * The flag is volatile so isInitialized can read it from any thread without taking the class
     * lock that init holds.
     */
    public static volatile boolean initialized = false;

    /**
     * 初始化 Aria，配置版本不符时先清理旧配置文件。
     */
    public static synchronized AriaManager init(Context context) {
        Context appContext = requireAppContext(context);
        // The deletion runs before Aria.init, so the removed files are gone before the library
        // starts.
        migrateConfigIfNeeded(appContext);
        AriaManager manager = Aria.init(appContext);
        initialized = true;
        return manager;
    }

    /**
     * 删除 Aria 配置文件并记录当前配置版本。
     */
    public static synchronized void reset(Context context) {
        Context appContext = requireAppContext(context);
        deleteConfigFiles(appContext);
        SPUtils.getInstance(PrefFileNames.systemPrefsName)
                .put(ARIA_CONFIG_VERSION_KEY, CONFIG_VERSION);
    }

    public static void deleteConfigFiles(Context appContext) {
        File ariaDir = new File(appContext.getFilesDir(), ARIA_DIR_NAME);
        for (String fileName : CONFIG_FILE_NAMES) {
            File cfg = new File(ariaDir, fileName);
            // The exists() check keeps an absent file from being logged as a failed delete. A
            // failed delete is only logged, and the loop goes on to the next name.
            if (cfg.exists() && !cfg.delete()) {
                Log.w(TAG, "failed to delete aria config file: " + cfg.getAbsolutePath());
            }
        }
    }

    public static synchronized AriaManager initWithLogLevel(Context context, int logLevel) {
        Context appContext = requireAppContext(context);
        migrateConfigIfNeeded(appContext);
        AriaManager manager = Aria.init(appContext);
        initialized = true;
        // These settings are applied after Aria.init because the config objects come from the
        // returned manager. They set one thread per task, at most two tasks, no HEAD request, no
        // block splitting and an update interval of 500 ms.
        manager.getAppConfig()
                .setNetCheck(false)
                .setLogLevel(logLevel);
        manager.getDownloadConfig()
                .setUseHeadRequest(false)
                .setMaxTaskNum(2)
                .setThreadNum(1)
                .setUseBlock(false)
                .setUpdateInterval(500L);
        return manager;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Context requireAppContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        Context appContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        return (appContext != null) ? appContext : context;
    }

    public static void migrateConfigIfNeeded(Context appContext) {
        if (SPUtils.getInstance(PrefFileNames.systemPrefsName)
                .getInt(ARIA_CONFIG_VERSION_KEY, 0) != CONFIG_VERSION) {
            deleteConfigFiles(appContext);
            SPUtils.getInstance(PrefFileNames.systemPrefsName)
                    .put(ARIA_CONFIG_VERSION_KEY, CONFIG_VERSION);
        }
    }
}

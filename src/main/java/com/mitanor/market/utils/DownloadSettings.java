/*
 * Holds three download switches that are read from the system preferences file when an instance is
 * built. A missing key gives false, true and false. getInstance hands out one shared instance
 * through the holder class. The setters change only the fields in memory, and nothing here writes
 * a value back to SPUtils.
 */
package com.mitanor.market.utils;

import com.blankj.utilcode.util.SPUtils;
import app.prefs.PrefFileNames;

public final class DownloadSettings {
    public boolean showFloatingDownload;
    public boolean downloadNotify;
    public boolean overlayPromptShown;

    public static DownloadSettings getInstance()
    {
        return InstanceHolder.getInstance();
    }

    public DownloadSettings()
    {
        SPUtils cacheStore = SPUtils.getInstance(PrefFileNames.systemPrefsName);
        this.showFloatingDownload = cacheStore.getBoolean("is_show_floating_download_tag", false);
        this.downloadNotify = cacheStore.getBoolean("download_notify", true);
        this.overlayPromptShown = cacheStore.getBoolean("overlay_prompt_shown", false);
    }

    public static class InstanceHolder
    {
        /**
         * The JVM runs this initializer once, the first time InstanceHolder is used, so the
         * preferences are read on the first getInstance call.
         */
        public static final DownloadSettings INSTANCE = new DownloadSettings();

        public static DownloadSettings getInstance()
        {
            return INSTANCE;
        }
    }

    public boolean getOverlayPromptShown()
    {
        return this.overlayPromptShown;
    }

    public boolean getDownloadNotify()
    {
        return this.downloadNotify;
    }

    public void setDownloadNotify(boolean downloadNotify)
    {
        this.downloadNotify = downloadNotify;
    }

    public boolean getShowFloatingDownload()
    {
        return this.showFloatingDownload;
    }

    public void setShowFloatingDownload(boolean showFloatingDownload)
    {
        this.showFloatingDownload = showFloatingDownload;
    }

    public void setOverlayPromptShown(boolean overlayPromptShown)
    {
        this.overlayPromptShown = overlayPromptShown;
    }
}

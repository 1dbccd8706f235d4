package app.data;

import android.content.Context;

import cn.jzvd.JZUtils;

/**
 * Video helpers of the players and lists, on top of the player library's JZUtils.
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    /** Lists start videos by themselves only on Wi-Fi. */
    public static boolean isAutoPlayAllowed(Context context) {
        return JZUtils.isWifiConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        return JZUtils.isWifiConnected(context);
    }

    /** A duration in ms as the player shows it, e.g. "01:05". */
    public static String formatTime(long timeMs) {
        return JZUtils.stringForTime(timeMs);
    }
}

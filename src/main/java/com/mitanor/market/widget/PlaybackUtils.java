/*
 * Holds a helper that accepts a dialog callback and does nothing with it.
 */
package com.mitanor.market.widget;

public final class PlaybackUtils {

    // 不做任何处理
    public static void ignoreCallback(AppDialogs.DialogCallback callback) {
    }
}

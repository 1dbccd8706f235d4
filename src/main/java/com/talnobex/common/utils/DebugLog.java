package com.talnobex.common.utils;

import android.util.Log;

/**
 * Logcat output of the SDK: common_* messages go under one tag, W / release_e under the caller's.
 */
public class DebugLog {
    public static final String TAG = "TalnobexSdk";

    public static void common_w(String msg) {
        Log.w(TAG, msg);
    }

    public static void common_weak(String msg) {
        Log.i(TAG, msg);
    }

    public static void common_debug(String msg, Object... args) {
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        Log.d(TAG, sb.toString());
    }

    public static void W(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void release_e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

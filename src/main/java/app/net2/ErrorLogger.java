package app.net2;

import android.util.Log;

/**
 * Log output of the push client: messages go to logcat under one tag, exceptions with their stack.
 */
public class ErrorLogger {
    public static final String TAG = "MiPushClient";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(Throwable t) {
        Log.w(TAG, t);
    }

    public static void error(Throwable t) {
        Log.e(TAG, "", t);
    }
}

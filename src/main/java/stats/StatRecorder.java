package stats;

import android.util.Log;

import trace.TraceContext;

/**
 * Records SDK errors under a category and a name, with the call's trace id, to the log.
 */
public final class StatRecorder {
    public static final String TAG = "StatRecorder";

    private StatRecorder() {
    }

    public static void recordError(TraceContext tracker, String category, String name, String message) {
        Log.w(TAG, "[" + traceId(tracker) + "] " + category + "/" + name + ": " + message);
    }

    public static void recordException(TraceContext tracker, String category, String name, Throwable throwable) {
        Log.w(TAG, "[" + traceId(tracker) + "] " + category + "/" + name, throwable);
    }

    private static String traceId(TraceContext tracker) {
        return tracker == null ? "" : tracker.traceId;
    }
}

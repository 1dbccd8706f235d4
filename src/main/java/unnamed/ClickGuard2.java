package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * Guards against repeated clicks and shows short toasts.
 */
public class ClickGuard2 {
    private static final long MIN_INTERVAL = 500L;
    private static long lastClickTime;

    /** True when the previous accepted click was less than 500 ms ago. */
    public static boolean isFastClick() {
        return isFastClick(MIN_INTERVAL);
    }

    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < interval) return true;
        lastClickTime = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick(MIN_INTERVAL);
    }

    public static boolean isTooFrequent() {
        return isFastClick(MIN_INTERVAL);
    }

    public static boolean isTooFrequent(long interval) {
        return isFastClick(interval);
    }

    public static void showToast(Context context, CharSequence msg) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, CharSequence msg) {
        showToast(context, msg);
    }

    public static void showMessage(Context context, CharSequence msg) {
        showToast(context, msg);
    }

    /** Logs the error and shows it to the user. */
    public static void logError(Context context, String msg) {
        Log.e("ClickGuard2", String.valueOf(msg));
        showToast(context, msg);
    }
}

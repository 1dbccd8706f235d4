/*
 * Small stateless Android helpers sit beside KeyValueBuilder, whose put calls append to one
 * StringBuilder, writing key, key separator and value with the pair separator between pairs, and
 * whose toString returns the text so far.
 */
package app.net2;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import java.util.Collection;

public class DeviceUtils2 {
    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // API 20 and up use isInteractive, older versions isScreenOn; a null PowerManager reports
        // false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? powerManager != null && powerManager.isInteractive() : powerManager != null && powerManager.isScreenOn();
    }

    public static int parseIntOr(String text, int defVal) {
        if (!TextUtils.isEmpty(text)) {
            try {
                // Any parse failure, such as "12a" or a number too large for int, leaves defVal as
                // the result.
                defVal = Integer.parseInt(text);
            } catch (Exception e) {
            }
        }
        return defVal;
    }

    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public static int hashWithOffset(String text, int offset) {
        if (TextUtils.isEmpty(text)) {
            return offset;
        }
        // Division truncates toward zero, clearing the last decimal digit: hash 1234 with offset 7
        // gives 1230 + 7 = 1237, and -1234 gives -1230 + 7 = -1223.
        return ((text.hashCode() / 10) * 10) + offset;
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static class KeyValueBuilder {
        public final StringBuilder builder;
        public final String keySeparator;
        public final String pairSeparator;

        public KeyValueBuilder() {
            this(":", ",");
        }

        public KeyValueBuilder(String keySeparator, String pairSeparator) {
            this.builder = new StringBuilder();
            this.keySeparator = keySeparator;
            this.pairSeparator = pairSeparator;
        }

        public KeyValueBuilder put(String key, Object value) {
            if (!TextUtils.isEmpty(key)) {
                if (this.builder.length() > 0) {
                    this.builder.append(this.pairSeparator);
                }
                // Empty or null keys are skipped; a null value is written as "null".
                this.builder.append(key).append(this.keySeparator).append(value);
            }
            return this;
        }

        @Override
        public String toString() {
            return this.builder.toString();
        }
    }
}

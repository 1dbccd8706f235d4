package app.net2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * Values the client report carries: the OS version and the report AES key.
 */
public final class AppInfo3 {
    public static final String PREFS_NAME = "client_report";
    public static final String KEY_AES = "aes_key";

    private AppInfo3() {
    }

    /** Android's release version, e.g. "13". */
    public static String getOs() {
        return Build.VERSION.RELEASE;
    }

    /**
     * A random 128-bit key, Base64, made on first use and kept in the app's preferences so every
     * report of this install uses the same one.
     */
    public static synchronized String getAesKey(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String key = prefs.getString(KEY_AES, null);
        if (key == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.NO_WRAP);
            prefs.edit().putString(KEY_AES, key).apply();
        }
        return key;
    }
}

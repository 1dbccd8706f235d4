/*
 * Stores strings in the app's default SharedPreferences, encrypting values with TripleDes under a
 * key derived from the package name and passing the preference key as an extra argument to both
 * encrypt and decrypt. Secure reads and writes report empty cipher results to StatRecorder, and
 * every method logs exceptions instead of throwing them. All methods that touch preferences are
 * synchronized on the class, and the derived cipher key is cached in a static field.
 */
package app.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import crypto.TripleDes;
import stats.StatRecorder;
import trace.TraceContext;

public class PrefsStore {

    /**
     * Set by the first getPackageKey call and recomputed only while it is empty.
     */
    public static String cachedKey;

    public static synchronized boolean contains3(Context context, String key) {
        boolean exists = false;
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            exists = preferences.contains(key);
        } catch (Throwable throwable) {
            SdkLog.logException(throwable);
        }
        return exists;
    }

    public static synchronized String getSecureString(TraceContext tracker, Context context, String key, String defaultValue) {
        String result = null;
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            String encryptedWithPrefix = preferences.getString(key, null);
            // A missing key returns defaultValue, but a stored empty string matches neither
            // branch, so result stays null instead of using the default.
            if (encryptedWithPrefix == null) {
                result = defaultValue;
            } else if (!TextUtils.isEmpty(encryptedWithPrefix)) {
                result = TripleDes
                        .decrypt(getPackageKey(context), encryptedWithPrefix, key);
            }
            // A non-empty stored value that decrypts to empty is reported with both the key and
            // the stored text.
            if (!TextUtils.isEmpty(encryptedWithPrefix) && TextUtils.isEmpty(result)) {
                String msg = String.format("%s,%s", key, encryptedWithPrefix);
                StatRecorder.recordError(tracker, "cp", "TriDesEncryptError", msg);
            }
        } catch (Exception e) {
            SdkLog.logException(e);
        }
        return result;
    }

    // 24-character cipher key built from the package name, padded with zeros
    public static String getPackageKey(Context context) {
        if (TextUtils.isEmpty(cachedKey)) {
            String prefix = "";
            try {
                prefix = context.getApplicationContext().getPackageName();
            } catch (Throwable throwable) {
                SdkLog.logException(throwable);
            }
            // For example, a 15-character package name such as com.example.app gets nine zeros
            // appended, and names longer than 24 characters are cut off.
            cachedKey = (prefix + "0000000000000000000000000000")
                    .substring(0, 24);
        }
        return cachedKey;
    }

    public static synchronized void remove(Context context, String key) {
        try {
            // apply() writes to disk asynchronously, and any failure is only logged.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .remove(key).apply();
        } catch (Throwable throwable) {
            SdkLog.logException(throwable);
        }
    }

    public static synchronized void putSecureString(TraceContext tracker, Context context, String key, String value) {
        try {
            String encrypted = TripleDes
                    .encrypt(getPackageKey(context), value, key);
            // A non-empty value that encrypts to empty is reported, yet that empty result is still
            // stored, which later reads return as null.
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encrypted)) {
                String msg = key;
                StatRecorder.recordError(tracker, "cp", "TriDesDecryptError", msg);
            }
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString(key, encrypted).apply();
        } catch (Throwable throwable) {
            SdkLog.logException(throwable);
        }
    }
}

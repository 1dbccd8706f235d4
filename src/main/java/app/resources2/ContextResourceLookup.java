/*
 * Reads Android string resources by hashing a key into a resource name and looking that name up in
 * the given package, so the key text is never itself the resource name. Each failure along the way
 * returns the caller's default.
 */
package app.resources2;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import app.crypto.HexCodec;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ContextResourceLookup implements ResourceLookup {
    public final Context context;
    public final String packageName;

    public ContextResourceLookup(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    // "agc_" followed by the encoded SHA-256 of the key; empty when hashing fails.
    public static String toResourceName(String key) {
        // The key must be non-null, because getBytes on null throws a NullPointerException that is
        // not caught here.
        String result;
        try {
            String hash = HexCodec.toHex(sha256(key.getBytes("UTF-8")));
            StringBuilder builder = new StringBuilder();
            result = builder.append("agc_").append(hash).toString();
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            result = "";
        }
        return result;
    }

    public static byte[] sha256(byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    /**
     * Returns defaultValue in three cases: hashing failed and left an empty name, getIdentifier
     * returned 0 because packageName has no string resource of that name, or getString threw
     * NotFoundException.
     */
    @Override
    public String getString4(String key, String defaultValue) {
        String resourceName = toResourceName(key);
        if (TextUtils.isEmpty(resourceName)) {
            return defaultValue;
        } else {
            int identifier = this.context.getResources().getIdentifier(resourceName, "string", this.packageName);
            if (identifier == 0) {
                return defaultValue;
            } else {
                try {
                    return this.context.getResources().getString(identifier);
                } catch (Resources.NotFoundException e) {
                    return defaultValue;
                }
            }
        }
    }
}

/*
 * Computes a lowercase hexadecimal MD5 digest of raw bytes and applies it to an installed
 * package's signing certificate. getSign looks up the signatures through getSignatures and hashes
 * only the first one with md5Hex.
 */
package com.mitanor.market.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class Md5Utils {
    public static final String TAG = "Md5Utils";

    /**
     * Returns a 32-character lowercase hex string for the 16-byte MD5 digest. It returns null if
     * any exception is raised, for example when the MD5 algorithm is unavailable.
     */
    public static final String md5Hex(byte[] bytes) {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f', };
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(bytes);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The shift binds tighter than the mask. A byte 0xA5 widens to 0xFFFFFFA5, shifts
                // to 0x0FFFFFFA and masks to 0xA, giving 'a'. The next line masks the byte to 5,
                // so the pair reads "a5".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 通过包名获取签名
     */
    public static Signature[] getSignatures(Context context, String pkgName) {
        // A null or empty name yields null without querying the package manager. An unknown
        // package also yields null, through the caught NameNotFoundException.
        if (pkgName == null || pkgName.length() == 0) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(pkgName,
                    PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                return null;
            }
            return packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    /**
     * 通过包名获取签名的MD5
     */
    public static String getSign(Context context, String pkgName) {
        Signature[] signatures = getSignatures(context, pkgName);
        // Returns an empty string rather than null when no signature is found. md5Hex can still
        // return null on a digest failure.
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        byte[] res = signatures[0].toByteArray();
        return md5Hex(res);
    }

}

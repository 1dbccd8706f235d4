/*
 * Reads the signing certificates of an installed package through PackageManager and reduces the
 * first one to a lowercase hexadecimal MD5 string. getSignatureMd5 chains getSignatures and
 * toMd5Hex; it returns an empty string when the package is unknown, the name is empty or no
 * signatures are present.
 */
package com.mitanor.market.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class SignatureUtils {
    public static final String TAG = "Md5Utils";

    //16进制表示
    public static final String toMd5Hex(byte[] source) {
        char[] Digits = {
                '0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'
        };
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(source);
            // An MD5 digest is always 16 bytes, so the result is 32 hex characters.
            byte[] md5byte = md.digest();
            int md5byteLength = md5byte.length;
            char[] md5char = new char[md5byteLength * 2];
            int k = 0;

            for (int i = 0; i < md5byteLength; i++) {
                byte byte0 = md5byte[i];
                // The shift binds tighter than the mask, so the high nibble is taken after sign
                // extension is masked off: byte 0xA5 gives 'a' here and '5' on the next line.
                md5char[k++] = Digits[byte0 >>> 4 & 0x0F];
                md5char[k++] = Digits[byte0 & 0x0F];
            }

            return new String(md5char);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取签名信息
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 签名数组
     */
    public static Signature[] getSignatures(Context context, String packageName) {
        if (packageName == null || packageName.length() == 0) return null;
        PackageInfo pi;
        PackageManager pm = context.getPackageManager();
        try {
            // GET_SIGNATURES asks PackageManager to fill PackageInfo.signatures; an unknown
            // package name is reported as null.
            pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (pi == null) return null;
        return pi.signatures;
    }

    public static String getSignatureMd5(Context context, String packageName) {
        Signature[] signatures = SignatureUtils.getSignatures(context, packageName);
        if (null == signatures || signatures.length == 0) {
            return "";
        }
        // Only the first certificate is hashed, so for a package with several signers the result
        // depends on their order.
        String signatureCode = SignatureUtils.toMd5Hex(signatures[0].toByteArray());
        return signatureCode;
    }
}

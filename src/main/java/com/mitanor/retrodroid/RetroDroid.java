package com.mitanor.retrodroid;

import android.content.Context;

import java.util.Map;

/**
 * Entry points of the app's native library. Here only the request signing and response
 * decryption that SignInterceptor and ResponseDecryptInterceptor call; the emulator calls of
 * GLRetroView and the netplay session are not written yet. The native library is not part of
 * this build, so these throw UnsatisfiedLinkError when called: they are reached only for the
 * hosts in SignInterceptor.SIGNED_URL_PREFIXES whose path the server's config lists.
 */
public final class RetroDroid {

    private RetroDroid() {
    }

    /** The sign of the parameters, in key order. */
    public static native String getSignByMap(Context context, Map<String, Object> params);

    /** The response key belonging to a sign. */
    public static native String getKey(Context context, String sign);

    /** The response text decrypted with the key. */
    public static native String getStr(Context context, String text, String key);
}

package com.talnobex.okhttp;

/**
 * Global switches of the SDK's HTTP client.
 */
public class OkHttp {
    /** Logs requests, retries and failures when set. */
    public static boolean enableHttpLog = false;
}

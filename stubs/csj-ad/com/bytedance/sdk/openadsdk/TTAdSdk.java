// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk: no ad is ever loaded.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    private static String appId;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(android.content.Context context, TTAdConfig config) {
        appId = config.appId;
    }

    /** Starts when init was given an app id; ads still never fill. */
    public static void start(Callback callback) {
        if (appId == null || appId.isEmpty()) {
            callback.fail(4000, "no app id");
        } else {
            callback.success();
        }
    }
}

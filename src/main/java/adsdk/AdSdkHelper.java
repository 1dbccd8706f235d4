package adsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.utils.BfUtils;

import app.simulator.ResultCallback;

/**
 * Starts the ad SDK before a splash ad, with the ad app id the splash saved from /cqj_config; the
 * callback gets whether the SDK started.
 */
public class AdSdkHelper {

    public static void init(Context context, ResultCallback<Boolean> callback) {
        AdConfig adConfig = BfUtils.loadAdConfig();
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(adConfig == null ? null : adConfig.getAdAppId()).build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                callback.onResult(true);
            }

            @Override
            public void fail(int code, String msg) {
                callback.onResult(false);
            }
        });
    }

    // Stand-in: reports no ad permission, so callers show their default content.
    public static void checkPermission(Context context, ResultCallback<Boolean> callback) {
        callback.onResult(false);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}

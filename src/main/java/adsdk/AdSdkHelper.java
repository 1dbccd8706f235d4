package adsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.simulator.ResultCallback;

/**
 * Starts the ad SDK before a splash ad. The ad SDK is a plain stand-in here: init reports that no
 * ad can be shown, so the splash screens go straight on.
 */
public class AdSdkHelper {

    public static void init(Context context, ResultCallback<Boolean> callback) {
        callback.onResult(false);
    }

    // Stand-in: reports no ad permission, so callers show their default content.
    public static void checkPermission(Context context, ResultCallback<Boolean> callback) {
        callback.onResult(false);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}

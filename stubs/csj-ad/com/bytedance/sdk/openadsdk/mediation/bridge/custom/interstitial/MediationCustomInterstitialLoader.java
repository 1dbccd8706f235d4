// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk: no ad is ever loaded.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomInterstitialLoader extends MediationCustomLoader {
    public abstract void load(Context context, AdSlot slot, MediationCustomServiceConfig config);

    public abstract void showAd(Activity activity);

    public final void callInterstitialShow() {
    }

    public final void callInterstitialAdClick() {
    }

    public final void callInterstitialClosed() {
    }
}

// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk: no ad is ever loaded.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

public abstract class MediationCustomRewardVideoLoader extends MediationCustomLoader {
    public abstract void load(Context context, AdSlot slot, MediationCustomServiceConfig config);

    public abstract void showAd(Activity activity);

    public final void callRewardVideoAdShow() {
    }

    public final void callRewardVideoAdClick() {
    }

    public final void callRewardVideoAdClosed() {
    }

    public final void callRewardVideoComplete() {
    }

    public final void callRewardVideoError() {
    }

    public final void callRewardVideoRewardVerify(MediationRewardItem item) {
    }

    public final void callAdVideoCache() {
    }
}

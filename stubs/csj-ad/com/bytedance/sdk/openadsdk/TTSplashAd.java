// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk: no ad is ever loaded.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Never handed out by the stand-in. */
public interface TTSplashAd {
    View getSplashView();

    void setNotAllowSdkCountdown();
}

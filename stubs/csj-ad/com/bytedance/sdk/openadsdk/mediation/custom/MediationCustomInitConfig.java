// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk: no ad is ever loaded.
package com.bytedance.sdk.openadsdk.mediation.custom;

/** Never handed out by the stand-in. */
public interface MediationCustomInitConfig {
    String getAppId();

    String getAppKey();
}

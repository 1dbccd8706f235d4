// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk: no ad is ever loaded.
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Keeps nothing. */
public class MediationNativeAdAppInfo {
    public void setAppName(String name) {
    }

    public void setAuthorName(String name) {
    }

    public void setVersionName(String name) {
    }

    public void setFunctionDescUrl(String url) {
    }

    public void setPermissionsUrl(String url) {
    }

    public void setPrivacyAgreement(String url) {
    }

    public void setPackageSizeBytes(long size) {
    }
}

// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk: no ad is ever loaded.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.List;
import java.util.Map;

/** Base of a custom network's native ad; the setters keep nothing and the reports go nowhere. */
public abstract class MediationCustomNativeAd {
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public View getExpressView() {
        return null;
    }

    public void render() {
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             List<View> directDownloadViews, MediationViewBinder binder) {
    }

    public void receiveBidResult(boolean win, double winPrice, int lossReason, Map<String, Object> extra) {
    }

    public void onDestroy() {
    }

    public final void setExpressAd(boolean express) {
    }

    public final void setTitle(String title) {
    }

    public final void setDescription(String description) {
    }

    public final void setIconUrl(String url) {
    }

    public final void setImageUrl(String url) {
    }

    public final void setActionText(String text) {
    }

    public final void setSource(String source) {
    }

    public final void setInteractionType(int type) {
    }

    public final void setAdImageMode(int mode) {
    }

    public final void setImageWidth(int width) {
    }

    public final void setImageHeight(int height) {
    }

    public final void setVideoWidth(int width) {
    }

    public final void setVideoHeight(int height) {
    }

    public final void setNativeAdAppInfo(MediationNativeAdAppInfo info) {
    }

    public final void callAdShow() {
    }

    public final void callAdClick() {
    }

    public final void callRenderSuccess(float width, float height) {
    }

    public final void callRenderFail(View view, int code, String message) {
    }

    public final void callVideoStart() {
    }

    public final void callVideoCompleted() {
    }

    public final void callVideoError(int code, String message) {
    }

    public final void callVideoProgressUpdate(long current, long total) {
    }

    public final void callOnDownloadActive(long total, long current) {
    }

    public final void callOnDownloadPaused(long total, long current, String fileName, String appName) {
    }

    public final void callOnDownloadFailed(long total, long current, String fileName, String appName) {
    }

    public final void callOnDownloadFinished(long total, String fileName, String appName) {
    }
}

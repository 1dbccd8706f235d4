/*
 * Hosts a web page fragment and plays a rewarded video ad when the page asks for one. onCreate2
 * reads the URL and an optional JS callback name and params from intent extras or a deep-link URI.
 * onViewReady hands the URL to the fragment tagged "webview". setPendingJsCall stores a JS call,
 * loads an ad and shows it once it is loaded or cached, then runs the stored call when a valid
 * reward arrives. onResume and a bus handler tagged "webAtyBusTag" push state back into the page
 * and the status bar.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityWebviewNoToolbarBinding;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.ui.fragment.personalcenter.WebviewFragment;
import com.mitanor.market.utils.BfUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

import kotlin.Triple;

import viewmodel.BaseVM;
import org.json.JSONException;
import org.json.JSONObject;

import com.talnobex.common.utils.PermissionUtils;

/**
 * @ClassName NoToolbarWebviewActivity
 */
public class NoToolbarWebviewActivity extends BaseActivity<ActivityWebviewNoToolbarBinding, BaseVM> {
    /**
     * Starts as the "webViewLoadUrl" extra and is replaced by the decoded "h5Url" from paramJson
     * when that parses.
     */
    public String loadUrl;
    /**
     * The "params" string of the "h5Method" object, or "" when absent; onResume acts only on the
     * value "isOpenUseTime".
     */
    public String h5Params;
    public TTAdNative.RewardVideoAdListener rewardVideoAdListener;
    public TTRewardVideoAd rewardVideoAd;
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    /**
     * Passed as the JS function to call once a valid reward arrives; it stays set after it runs.
     */
    public String pendingJsCall;
    public WebviewFragment webviewFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_no_toolbar;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(@Nullable Bundle inState) {
        super.onCreate2(inState);
        Intent intent = getIntent();
        String paramJson = null;
        if (intent != null) {
            if (intent.hasExtra("webViewLoadUrl")) {
                loadUrl = intent.getStringExtra("webViewLoadUrl");
            }
            // Both values are read even when the extras are missing, in which case they are null.
            source = intent.getStringExtra("source");
            paramJson = intent.getStringExtra("paramJson");
        }
        // Deep-link query values replace the extras, even with null when a parameter is missing.
        // For example, a URI with only "source" leaves paramJson null, so loadUrl keeps the
        // extra's value.
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            source = uri.getQueryParameter("source");
            paramJson = uri.getQueryParameter("paramJson");
        }

        if (!TextUtils.isEmpty(paramJson)) {
            try {
                JSONObject jsonObject = new JSONObject(paramJson);
                // getString throws if "h5Url" is missing, which skips the "h5Method" parsing too.
                // Decoding turns "%2Fpath%3Fx%3D1" into "/path?x=1".
                String lu = jsonObject.getString("h5Url");
                loadUrl = URLDecoder.decode(lu, "utf-8");
                if (jsonObject.has("h5Method")) {
                    JSONObject hobj = jsonObject.getJSONObject("h5Method");
                    method = hobj.getString("name");
                    h5Params = hobj.getString("params");
                }
            } catch (JSONException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // An empty URL is only logged, and the fragment still receives it.
        if (TextUtils.isEmpty(loadUrl)) {
            LogUtils.eTag(simpleName, "加载的url不能为空！！");
        }
        // Normalised to "" so later checks never see null.
        if (TextUtils.isEmpty(method)) {
            method = "";
        }
        if (TextUtils.isEmpty(h5Params)) {
            h5Params = "";
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        Bundle webBundle = new Bundle();
        webBundle.putString("webViewLoadUrl", loadUrl);
        // The fragment must already be in the layout under tag "webview", or requireNonNull throws
        // a NullPointerException.
        webviewFragment = (WebviewFragment) getSupportFragmentManager().findFragmentByTag("webview");
        Objects.requireNonNull(webviewFragment);
        webviewFragment.setArguments(webBundle);
    }

    public final void loadRewardVideo() {
        AdConfig adConfig = BfUtils.loadAdConfig();
        // With no config or no reward video id, nothing is loaded and pendingJsCall never runs.
        if (adConfig == null || TextUtils.isEmpty(adConfig.getAdRewardVideoId())) {
            return;
        }
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        AdSlot adReward = new AdSlot.Builder()
                .setCodeId(adConfig.getAdRewardVideoId())
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot
                        .Builder()
                        .setSplashPreLoad(true)
                        .build())
                .build();
        // Listeners are rebuilt before each load so they capture this activity's current fields.
        createRewardListeners();
        // 激励视频回调
        mTTAdNative.loadRewardVideoAd(adReward, rewardVideoAdListener);
    }

    public final void createRewardListeners() {
        rewardVideoAdListener = new TTAdNative.RewardVideoAdListener() {
            // 广告加载失败
            @Override
            public void onError(int code, String message) {
                LogUtils.eTag(simpleName, new StringBuilder().append("reward load fail: errCode: ").append(code).append(", errMsg: ").append(message).toString());
            }

            // 广告加载成功
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A freshly loaded ad is shown at once, without waiting for the cache callback.
                rewardVideoAd = ad;
                showRewardVideoAd();
            }

            // 视频缓存到本地的回调，本地有视频缓存之后触发。
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // The cache callback can deliver the same ad that was already shown on load. That
                // ad is skipped so it does not play twice, while a different ad replaces it and is
                // shown.
                if (ad == rewardVideoAd) {
                    return;
                }
                rewardVideoAd = ad;
                showRewardVideoAd();
            }
        };
        rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            // 广告展示
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                // 调用JS方法
                if (isRewardValid && !TextUtils.isEmpty(pendingJsCall)) {
                    // Runs only when the SDK reports the reward as valid and a call is pending.
                    webviewFragment.getAgentWeb().getJsAccessEntrace().quickCallJs(pendingJsCall);
                }
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            }
        };
    }

    public void setPendingJsCall(String pendingJsCall) {
        // Storing the call before loading ensures the reward callback finds it, even if the ad
        // arrives quickly.
        this.pendingJsCall = pendingJsCall;
        loadRewardVideo();
    }

    public final void showRewardVideoAd() {
        if (null == rewardVideoAd) {
            return;
        }
        // The interaction listener is attached before showing, so onRewardArrived reaches this
        // activity.
        rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
        rewardVideoAd.showRewardVideoAd(NoToolbarWebviewActivity.this);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webviewFragment != null) {
            // Forwards activity results so the web fragment receives them.
            webviewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the mediation resources of the last ad held, if any.
        if (rewardVideoAd != null && rewardVideoAd.getMediationManager() != null) {
            rewardVideoAd.getMediationManager().destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AgentWeb agentWeb = webviewFragment.getAgentWeb();
        // The web view gets the key first, for example to go back in page history. The activity
        // handles it only when the web view does not.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        AgentWeb agentWeb = webviewFragment.getAgentWeb();
        // The name comes from the link, so only a plain function name is called.
        if (agentWeb != null && !TextUtils.isEmpty(method) && method.matches("[A-Za-z_$][A-Za-z0-9_$]*") && !TextUtils.isEmpty(h5Params)) {
            // Only "isOpenUseTime" is handled. The callback receives "1" when usage-stats
            // permission is granted and "0" otherwise, so "setUseTime" with permission granted
            // becomes setUseTime("1").
            if (TextUtils.equals(h5Params, "isOpenUseTime")) {
                agentWeb.getJsAccessEntrace().quickCallJs(method, PermissionUtils.checkRuntimePermission(hostActivity, Manifest.permission.PACKAGE_USAGE_STATS) ? "1" : "0");
            }
        }
        // Runs on every resume with an empty argument, whether or not the callback above ran.
        if (agentWeb != null) {
            // 调用JS方法
            agentWeb.getJsAccessEntrace().quickCallJs("onResume", "");
        }

    }

    @BusUtils.Bus(tag = "webAtyBusTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void webAtyBus(Triple<String, String, Object> data) {
        if (data == null) {
            return;
        }
        // Events are dropped while the fragment has no AgentWeb.
        if (webviewFragment.getAgentWeb() == null) return;
        switch (data.getFirst()) {
            case "setStatusBarDarkFont":
                // The third element must be a Boolean, or the cast throws. Here 0.2f is the status
                // bar alpha that ImmersionBar uses where dark font is unsupported; other tags fall
                // through unhandled.
                ImmersionBar.with(this).statusBarDarkFont((Boolean) data.getThird(), 0.2f).init();
                break;
        }
    }
}

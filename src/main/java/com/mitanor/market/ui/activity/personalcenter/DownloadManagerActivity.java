/*
 * Runs the download-management screen, which has a switch for the floating download tag, a feed ad
 * shown in frameAd, and an optional reward video ad. The switch reads and writes the
 * "is_show_floating_download_tag" preference. When overlay permission is missing, a tap opens
 * DownloadFloatingCourseDialog instead, and the dialog's result comes back through
 * onFloatingTagResult. initView starts loadFeedAd2, whose listener stores feedAd, binds the
 * render, dislike and download listeners and then renders it; the ad view is attached only in
 * onRenderSuccess. The reward video loads only when the launch extra and the Bf config both allow
 * it, and onDestroy releases the dialog and both ads.
 */
package com.mitanor.market.ui.activity.personalcenter;

import adsdk.AdSdkHelper;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import app.prefs.PrefFileNames;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityDownloadManagerBinding;
import com.mitanor.market.floating.DownloadFloatingCourseDialog;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.DownloadSettings;
import com.mitanor.market.utils.FeedbackReporter;
import com.mitanor.market.viewmodel.fragment.personalcenter.DownloadMangerVM;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

import java.util.List;

public class DownloadManagerActivity extends BaseActivity<ActivityDownloadManagerBinding, DownloadMangerVM> {

    /**
     * Created on the first tap made without overlay permission and reused after that, so the
     * activity has at most one guide dialog.
     */
    public DownloadFloatingCourseDialog floatingCourseDialog;
    /**
     * First ad of the latest successful feed load; onRenderSuccess reads this field to get the
     * view, and onDestroy destroys it.
     */
    public TTFeedAd feedAd;
    public final String feedAdTag = "TT_FEED_AD";
    /**
     * Stays false unless the launch intent carries "show_download_manager_ad" set to true.
     */
    public boolean showDownloadAd;
    public TTAdNative.RewardVideoAdListener rewardVideoAdListener;
    /**
     * Last reward ad delivered by either load callback; comparing against it lets the second
     * callback for the same ad return without showing it again.
     */
    public TTRewardVideoAd rewardVideoAd;
    public TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener;
    /**
     * Set just before render(), so the times logged by the render callbacks are render durations
     * in milliseconds.
     */
    public long loadStartTime = 0;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Extras are null when the activity is started without any, and then showDownloadAd keeps
        // its default of false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            showDownloadAd = bundle.getBoolean("show_download_manager_ad", false);
        }
    }

    @Override
    public int getTitleId() {
        return 63;
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.toolbar, "下载管理", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        // The switch starts from the stored preference and shows off when the key has never been
        // written.
        boolean isFloatingShow = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("is_show_floating_download_tag", false);
        binding.switchOpenFloating.setChecked(isFloatingShow);
        // Global debouncing drops rapid repeated taps, so one double tap cannot flip the stored
        // state twice.
        ClickUtils.applyGlobalDebouncing(binding.viewOpenFloating, this::onFloatingButtonClick);

        FeedbackReporter.reportEvent("event_download_management", null);

        // The feed ad is requested on every initView, but the reward video also needs the intent
        // flag and a non-null Bf config whose isDownloadAdShow is true.
        loadFeedAd2();

        BfConfig config = BfUtils.loadBfConfig();
        if (showDownloadAd && config != null && config.isDownloadAdShow()) {
            loadRewardVideoAd();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_manager;
    }

    public boolean downloading = false;


    @Override
    public void onResume() {
        super.onResume();
    }

    // 是否拥有悬浮窗口权限
    public final boolean hasOverlayPermission() {
        // Checked on every tap rather than cached, so a permission granted in system settings
        // takes effect on the next tap.
        return Settings.canDrawOverlays(appContext);
    }

    // 悬浮窗口权限开关
    private void onFloatingButtonClick(View view) {
        // Without permission the tap only shows the guide dialog and leaves the switch and
        // preference unchanged. Making the dialog non-cancelable stops both the back key and
        // outside touches from closing it.
        if (!hasOverlayPermission()) {
            if (floatingCourseDialog == null) {
                floatingCourseDialog = new DownloadFloatingCourseDialog(hostActivity, null, this::onFloatingTagResult);
            }
            // A tap that arrives while the dialog is already up returns here, so show() is not
            // called a second time.
            if (floatingCourseDialog.isShowing()) return;
            floatingCourseDialog.setCanceledOnTouchOutside(false);
            floatingCourseDialog.setCancelable(false);
            floatingCourseDialog.show();
        } else {
            // The new state is the inverse of the stored preference, not of the switch. For
            // example, stored false gives true, which is set on the switch, posted on the bus
            // under the same key, passed to DownloadSettings and then saved.
            boolean isChecked = !SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("is_show_floating_download_tag", false);
            binding.switchOpenFloating.setChecked(isChecked);
            BusUtils.post("is_show_floating_download_tag", isChecked);
            DownloadSettings.getInstance().setShowFloatingDownload(isChecked);
            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("is_show_floating_download_tag", isChecked);
        }
    }

    // 悬浮窗开关
    private void onFloatingTagResult(Boolean aBoolean) {
        // A false result leaves everything unchanged. True turns the tag on in the switch, in
        // DownloadSettings and in the preference, but unlike the tap path it posts no bus event.
        if (!aBoolean) return;
        binding.switchOpenFloating.setChecked(true);
        DownloadSettings.getInstance().setShowFloatingDownload(true);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("is_show_floating_download_tag", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each resource is released only if it was ever created, because the dialog and either ad
        // may never have existed in this activity.
        if (floatingCourseDialog != null) {
            floatingCourseDialog.dismiss();
        }
        if (feedAd != null) {
            feedAd.destroy();
        }
        if (rewardVideoAd != null && rewardVideoAd.getMediationManager() != null) {
            rewardVideoAd.getMediationManager().destroy();
        }
    }

    /**
     * 加载信息流广告
     */
    public final void loadFeedAd2() {
        // On a device that reports any x86 ABI, no feed ad is requested and frameAd is left as it
        // is.
        if (isX86Device()) {
            return;
        }
        AdConfig adConfig = BfUtils.loadAdConfig();
        // A missing ad config or an empty download-manager ad id skips the request entirely.
        if (adConfig != null && !TextUtils.isEmpty(adConfig.getAdDownloadManagerId())) {
            // 清除已显示的广告
            binding.frameAd.removeAllViews();
            //创建TTAdNative对象，用于调用广告请求接口
            TTAdNative mTTAdNative = AdSdkHelper.getAdManager().createAdNative(this);
            //请求广告
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adConfig.getAdDownloadManagerId())
                    .setExpressViewAcceptedSize(SizeUtils.px2dp(ScreenUtils.getAppScreenWidth()), SizeUtils.px2dp(ScreenUtils.getAppScreenHeight() / 2))
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .setSplashPreLoad(true)
                            .build())
                    .setAdCount(1)
                    .build();
            // The slot built above asks for one ad sized to the full app width and half the app
            // height, in dp. For example, a 1080 by 2340 px screen at density 3 gives 360 by 390
            // dp.
            mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    // Clearing on error means no earlier ad view stays in the container.
                    binding.frameAd.removeAllViews();
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> list) {
                    // Only the first ad is used even if several arrive, and it appears on screen
                    // only after render succeeds.
                    if (list != null && list.size() > 0) {
                        Log.d(feedAdTag, "feed load success");
                        feedAd = list.get(0);
                        bindFeedAdListeners(feedAd);
                        loadStartTime = System.currentTimeMillis();
                        feedAd.render();
                    } else {
                        Log.d(feedAdTag, "feed load success, but list is null");
                    }
                }
            });
        }
    }

    /**
     * 加载激励广告
     */
    public final void loadRewardVideoAd() {
        TTAdNative mTTAdNative;
        AdConfig adConfig = BfUtils.loadAdConfig();
        // Returns without any request when there is no ad config or no reward video id.
        if (adConfig == null || TextUtils.isEmpty(adConfig.getAdRewardVideoId())) {
            return;
        }

        //创建TTAdNative对象，用于调用广告请求接口
        mTTAdNative = AdSdkHelper.getAdManager().createAdNative(this);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adConfig.getAdRewardVideoId())
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setSplashPreLoad(true)
                        .build())
                .build();

        // The request below passes the current value of rewardVideoAdListener, so the listeners
        // must be built first or the request would receive null.
        initRewardVideoListeners();
        //请求广告，调用激励视频广告异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, rewardVideoAdListener);
    }

    /**
     * 激励广告事件监听
     */
    public final void initRewardVideoListeners() {
        //监听广告加载
        rewardVideoAdListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onRewardVideoCached() {

            }

            // Shows the ad as soon as it loads; the cached callback below does the same. Whichever
            // callback arrives second for the same ad does nothing.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (rewardVideoAd == ad) return;
                rewardVideoAd = ad;
                showRewardVideoAd();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                if (rewardVideoAd == ad) return;
                rewardVideoAd = ad;
                showRewardVideoAd();
            }
        };

        //监听广告播放交互
        rewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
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
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {

            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

            }

            @Override
            public void onSkippedVideo() {
            }
        };
    }

    /**
     * 显示激励广告
     */
    public final void showRewardVideoAd() {
        // The interaction listener is attached before showing, so that playback events go to it.
        if (rewardVideoAd == null) return;
        rewardVideoAd.setRewardAdInteractionListener(rewardAdInteractionListener);
        rewardVideoAd.showRewardVideoAd(this);
    }

    /**
     * 绑定Feed广告事件
     */
    public final void bindFeedAdListeners(TTFeedAd ad) {
        // The render listener is set before loadFeedAd2 calls render(), so the success and fail
        // callbacks can reach it.
        ad.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - loadStartTime));
            }

            @Override
            public void onAdClick() {
                Log.d(feedAdTag, "feed express click");
            }

            @Override
            public void onAdShow() {
                Log.d(feedAdTag, "广告展示");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - loadStartTime));
                Log.d(feedAdTag, "渲染成功");
                // The view is taken from the feedAd field, not from the callback's view argument.
                if (feedAd != null) {
                    View adView = feedAd.getAdView();
                    // A View can have only one parent, so adding an ad view that is still attached
                    // elsewhere would throw; it is detached first.
                    removeViewFromParent(adView);
                    binding.frameAd.removeAllViews();
                    if (adView != null) {
                        // 显示广告
                        binding.frameAd.addView(adView);
                    }
                }
            }
        });
        bindDislikeCallback(ad);
        // Every ad gets the dislike callback, but only ads whose interaction type equals 4 go on
        // to receive a download listener.
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.d(feedAdTag, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag makes this message log only on the first progress callback, since
                // nothing in this class resets it.
                if (!downloading) {
                    downloading = true;
                    Log.d(feedAdTag, "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(feedAdTag, "下载暂停，点击继续");

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(feedAdTag, "下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d(feedAdTag, "点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d(feedAdTag, "安装完成，点击图片打开");
            }
        });
    }

    /**
     * 绑定关闭广告事件
     */
    public final void bindDislikeCallback(TTFeedAd ad) {
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.d(feedAdTag, "点击 " + value);
                // Any dislike choice empties frameAd, whether or not the SDK enforces removal;
                // enforce only adds a log line.
                binding.frameAd.removeAllViews();
                if (enforce) {
                    Log.d(feedAdTag, "NativeExpressActivity 模版信息流 sdk强制移除View ");
                }
            }

            @Override
            public void onCancel() {
                Log.d(feedAdTag, "点击取消 ");
            }
        });
    }

    /**
     * 从父布局移除view自身
     */
    public final void removeViewFromParent(View removeView) {
        // A null view is ignored, and so is a view whose parent is not a ViewGroup.
        if (removeView == null) return;
        ViewParent mTTLogoParent = removeView.getParent();
        if (mTTLogoParent instanceof ViewGroup) {
            ((ViewGroup) mTTLogoParent).removeView(removeView);
        }
    }

    /**
     * 判断x86
     */
    public static boolean isX86Device() {
        // Returns true when any supported ABI starts with "x86", which matches both "x86" and
        // "x86_64"; a null array counts as not x86.
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis != null) {
            for (String abi : abis) {
                if (abi.startsWith("x86")) {
                    return true;
                }
            }
        }

        return false;
    }
}

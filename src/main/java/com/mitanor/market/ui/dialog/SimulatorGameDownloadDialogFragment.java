/*
 * Shows a bottom-sheet dialog for one simulator game, read from the "app_detail" argument, listing
 * its source, download URL, size, language, free space and target folder. After a two-second
 * delay, a spinner is swapped for a progress view bound through a download helper, and the refresh
 * button repeats that swap. Alongside this, one feed ad is requested, and the view it renders is
 * placed in the adView container; the container is cleared on load error or when the user dislikes
 * the ad. A main-thread bus event carrying this game's id closes the dialog, and onDestroy cancels
 * the delayed work, destroys the ad and unbinds the helper.
 */
package com.mitanor.market.ui.dialog;

import adsdk.AdSdkHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import binding.CommonBindingAdapter;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorGameDownloadBinding;
import com.mitanor.market.download.ItemSimulatorCommonDownloadHelper;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.AppHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

import java.util.List;

import viewmodel.BaseVM;

public class SimulatorGameDownloadDialogFragment extends BaseBottomDialogFragment<DialogSimulatorGameDownloadBinding, BaseVM<?>> {
    public SimulatorRepo simulatorRepo;

    public AppJsonSimulator appInfo;
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> viewHolders = new SparseArrayCompat<>();
    /**
     * Set anew by each showDownloadHelper run; onDestroy unbinds whichever instance it holds at
     * that moment.
     */
    public ItemSimulatorCommonDownloadHelper downloadHelper;
    /**
     * Holds the loaded ad so the render callback can fetch its view and onDestroy can destroy it;
     * it is null before onFeedAdLoad and after onDestroy.
     */
    public TTFeedAd feedAd;
    /**
     * Flips to true on the first download-progress callback from the ad and is never reset in this
     * class.
     */
    public boolean downloadStarted = false;
    /**
     * Epoch milliseconds taken just before render(), used only to log how long rendering took to
     * succeed or fail.
     */
    public long adLoadTime = 0;
    /**
     * Bound to the main looper so the delayed showDownloadHelper runs can touch views on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());


    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_game_download;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Registers this fragment with Aria's download event dispatch.
        Aria.download(this).register();
        Bundle bundle = getArguments();
        // With no arguments at all, appInfo stays null and the dialog is not dismissed here; with
        // arguments but no "app_detail" parcelable, the dialog dismisses at once.
        if (bundle != null) {
            appInfo = bundle.getParcelable("app_detail");
            if (appInfo == null) {
                dismissDialog();
            }
        }
    }


    /**
     * 从父布局移除视图
     */
    public final void removeFromParent(View adView) {
        // A view can have only one parent and addView throws if it already has one, so the ad view
        // is detached from any ViewGroup before it is moved into this dialog's container.
        if (adView != null) {
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                (((ViewGroup) parent)).removeView(adView);
            }
        }

    }

    /**
     * 加载广告
     */
    public final void loadAd() {
        // No ad is requested when the download manager reports an x86 device.
        if (DownloadManagerActivity.isX86Device()) {
            return;
        }

        AdConfig adConfig = BfUtils.loadAdConfig();
        // An ad is requested only when a config exists and has a non-empty slot id; otherwise the
        // container is left as it was.
        if (adConfig != null && !TextUtils.isEmpty(adConfig.getAdDownloadManagerId())) {
            binding.adView.removeAllViews();
            // The accepted width is the screen width minus 40 pixels, converted to dp. For
            // example, 1080 px at density 3 gives 1040 / 3 + 0.5, which truncates to 347 dp. Only
            // one ad is asked for.
            AdSdkHelper.getAdManager()
                    .createAdNative(getContext())
                    .loadFeedAd(
                            new AdSlot.Builder()
                                    .setCodeId(adConfig.getAdDownloadManagerId())
                                    .setExpressViewAcceptedSize(SizeUtils.px2dp(ScreenUtils.getAppScreenWidth() - 40), 0)
                                    .setMediationAdSlot(new MediationAdSlot.Builder().setSplashPreLoad(true).build())
                                    .setAdCount(1)
                                    .build(),
                            new TTAdNative.FeedAdListener() {

                                @Override
                                public void onError(int code, String message) {
                                    binding.adView.removeAllViews();
                                }

                                @Override
                                public void onFeedAdLoad(List<TTFeedAd> ads) {
                                    // An empty or null result leaves the container empty and
                                    // feedAd unset.
                                    if (ads == null || ads.isEmpty()) return;
                                    feedAd = ads.get(0);
                                    // Listeners are attached before render() is called, so the
                                    // render callbacks they handle can reach this dialog.
                                    setupFeedAd(feedAd);
                                    adLoadTime = System.currentTimeMillis();
                                    feedAd.render(); //调用render开始渲染广告
                                }
                            });
        }
    }

    /**
     * 绑定信息流广告事件
     */
    public final void setupFeedAd(TTFeedAd feedAd) {
        // 渲染监听
        feedAd.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                // 广告点击
            }

            @Override
            public void onAdShow() {
                // 广告展示
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs the milliseconds elapsed since adLoadTime; on failure nothing is shown.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - adLoadTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                // 渲染成功，展示广告
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - adLoadTime));
                // This reads the field, not the callback's view argument, so a callback that
                // arrives after onDestroy has nulled the field adds nothing.
                if (SimulatorGameDownloadDialogFragment.this.feedAd != null) {
                    View view1 = SimulatorGameDownloadDialogFragment.this.feedAd.getAdView();
                    // The ad view is detached from its old parent and the container is emptied
                    // before adding, so the container ends up holding exactly this one view.
                    removeFromParent(view1);
                    binding.adView.removeAllViews();
                    // 获取的view放入到自己的layout里面
                    if (view1 != null) {
                        binding.adView.addView(view1);
                    }
                }
            }
        });

        // The dislike callback is bound for every ad, before the interaction-type check below can
        // return early.
        bindDislikeCallback(feedAd);

        // 仅下载类广告设置下载监听
        if (feedAd.getInteractionType() != 4) {
            // For any interaction type other than 4, setup ends here, with only the render and
            // dislike callbacks bound.
            return;
        }

        feedAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first active-download callback changes state; the other download events
                // are ignored.
                if (!downloadStarted) {
                    downloadStarted = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * 绑定广告的不喜欢按钮
     */
    public final void bindDislikeCallback(TTFeedAd feedAd) {
        // The host activity is passed for the dislike UI. Picking a reason empties the ad
        // container, while cancel and show do nothing.
        feedAd.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                binding.adView.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }


    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n", "NonConstantResourceId"})
    @Override
    public void initView() {
        super.initView();
        binding.tvSource.setText(appInfo.getGameSourceWebsite());
        binding.tvDownloadUrl.setText(appInfo.getGameDownloadUrl());
        // The game name is placed inside Chinese quotation marks in the search-result line.
        binding.tvSearchResult.setText("已为你搜索到“" + appInfo.getName() + "”");
        CommonBindingAdapter.loadRoundedImageDefault(binding.sivAppLogo, appInfo.getLogo(), ContextCompat.getDrawable(context, R.drawable.icon_default), SizeUtils.dp2px(16.0F));
        binding.tvAppTitle.setText(appInfo.getName());
        // The size line joins the formatted byte count and the language description with a middle
        // dot.
        binding.tvAppSize.setText(AppHelper.formatFileSize(appInfo.getBytes()) + " · " + appInfo.getLanguageDesc());
        // Free external storage is read once, when the view is built, and is not refreshed
        // afterwards.
        binding.tvCanUseSpace.setText("剩余存储空间: " + AppHelper.formatFileSize(SDCardUtils.getExternalAvailableSize()));
        AppJsonSimulator.SimulatorGameBean simulatorGameBean = appInfo.getSimulatorGameBean();
        // The core's system directory is appended directly after "roms" with no separator, so a
        // value of "abc" gives ".../romsabc/". When the game bean or its core is missing, the path
        // ends in "roms/".
        String baseDir = "存储位置/roms";
        if (simulatorGameBean != null) {
            AppJsonSimulator.SimulatorCoreBean simulatorCoreBean = simulatorGameBean.getSimulatorCore();
            if (simulatorCoreBean != null) {
                baseDir += simulatorCoreBean.getSystemDir() + "/";
            } else {
                baseDir += "/";
            }
        } else {
            baseDir += "/";
        }
        binding.tvDownloadDir.setText(baseDir);
        // Global debouncing shares one cooldown across all three views, so a quick second tap on
        // any of them is dropped.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.ivClose, binding.ivRefresh, binding.tvPrivacy}, this::onViewClick);

        // The first swap to the progress view happens two seconds after the view is built; the ad
        // load starts right away.
        scheduleDownloadHelper();

        // 加载广告
        loadAd();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent bottom-sheet style is set in onCreate, before the dialog itself is
        // created.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onDestroy() {
        // Pending showDownloadHelper runs are removed first, so none can touch the binding after
        // teardown.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // The ad is destroyed and the field cleared, so any late render callback finds null.
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        viewHolders.clear();
        if (downloadHelper != null) {
            downloadHelper.unBind();
        }
    }

    /**
     * 收到对应应用的关闭通知时关闭弹窗
     *
     * @param appId 应用 id
     */
    @BusUtils.Bus(tag = "dismissSimulatorDownloadDialogTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void restartExtract(Integer appId) {
        // A null id is ignored; any other id closes the dialog only if it equals this game's id.
        if (appId == null) {
            return;
        }
        if (appInfo.getId() == appId) {
            dismissDialog();
        }
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.idIvClose:
                dismissDialog();
                break;
            case R.id.idIvRefresh: {
                // Refresh restarts the spinner animation, shows the spinner, hides the refresh
                // button and the progress view, then schedules a new helper binding.
                Drawable drawable = binding.pbLoading.getIndeterminateDrawable();
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
                binding.pbLoading.setVisibility(View.VISIBLE);
                binding.ivRefresh.setVisibility(View.GONE);
                binding.dpbGame.setVisibility(View.GONE);
                scheduleDownloadHelper();
            }
            break;
            case R.id.idTvPrivacy: {
                Intent intent = new Intent(context, WebviewActivity.class);
                // Opens the disclaimer page in the in-app web view, passing its title as an extra.
                intent.putExtra("webViewLoadUrl", "https://h5.app-market.example/static/pub/app/emulator/disclaimer?t=now");
                intent.putExtra("webViewTitle", "免责声明");
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * Each call posts its own run of showDownloadHelper after 2000 ms, so repeated refresh taps
     * queue one run per tap. The handler is bound to the main looper, and pending runs are
     * removed in onDestroy.
     */
    public final void scheduleDownloadHelper() {
        handler.postDelayed(this::showDownloadHelper, 2000);
    }

    private void showDownloadHelper() {
        // This is the reverse of refresh: the spinner animation stops and the refresh button
        // reappears.
        Drawable drawable = binding.pbLoading.getIndeterminateDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        // INVISIBLE hides the spinner but keeps its place in the layout, unlike the GONE used for
        // the views hidden during refresh.
        binding.pbLoading.setVisibility(View.INVISIBLE);
        binding.ivRefresh.setVisibility(View.VISIBLE);
        // Each run builds and binds a fresh helper to the progress view for appInfo; the progress
        // view becomes visible only after the bind.
        downloadHelper = new ItemSimulatorCommonDownloadHelper(false);
        downloadHelper.bind(binding.dpbGame, appInfo);
        binding.dpbGame.setVisibility(View.VISIBLE);
    }
}

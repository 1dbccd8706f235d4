/*
 * Runs a two-tab download management screen and the ads shown on it. The second tab holds
 * installed-game fragments that register themselves by core type. The activity keeps the type
 * currently on screen and sends select-all, batch uninstall and edit-mode changes to the matching
 * fragment. Fragments report their selection counts back through onSelectionChanged, which drives
 * the bottom bar and the toolbar action. Each invalidateOptionsMenu call leads to
 * onPrepareOptionsMenu and so refreshes that action. A feed ad is loaded into the ad container,
 * and a reward video is loaded when both the launching intent and the remote config allow it.
 */
package com.mitanor.market.ui.activity.simulator;

import adsdk.AdSdkHelper;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivitySimulatorDownloadManagementBinding;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.ui.fragment.simulator.SimulatorDownloadInstalledGameFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorDownloadManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameInstalledWithCoreFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorDownloadManagementVM;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.shizhefei.fragment.ProxyLazyFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimulatorDownloadManagementActivity
        extends BaseActivity<ActivitySimulatorDownloadManagementBinding, SimulatorDownloadManagementVM> {
    public static final int MODE_SINGLE = 1;
    public static final String FINISH_LABEL = "完成";
    public static final String BATCH_UNINSTALL_LABEL = "批量卸载";
    /**
     * Maps each fragment's getType() to its instance, so each core type keeps at most one
     * fragment; getCurrentFragment reads from it using currentCoreType.
     */
    public final Map<String, SimulatorDownloadInstalledGameFragment> fragmentsByCoreType
            = new HashMap<>();
    /**
     * selectedCount and installedCount copy the last numbers reported by the current fragment;
     * updateSelectionUi turns them into the checkbox state and the button label.
     */
    public int selectedCount;
    public int installedCount;
    public long adLoadTime = 0;
    public TTFeedAd mTTAd;
    public TablayoutViewpagerPart tabPart;
    public MenuItem actionMenuItem;
    public TTAdNative.RewardVideoAdListener rewardVideoAdListener;
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    public TTRewardVideoAd rewardVideoAd;
    public boolean editMode;
    public boolean showDownloadAd;
    public boolean downloadActive = false;
    /**
     * Key used for lookups in fragmentsByCoreType; setCoreType stores a null type as an empty
     * string.
     */
    public String currentCoreType = "";

    /**
     * Returns true as soon as any supported ABI starts with "x86"; loadDownloadFeedAd uses this to
     * skip the feed ad on such devices.
     */
    public static boolean isX86Device() {
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis != null) {
            for (String abi : abis) {
                // x86 和 x86_64 都属于 x86 系列
                if (abi.startsWith("x86")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simulator_download_management;
    }

    @Override
    public int getTitleId() {
        return 28;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The extra defaults to false and is kept in showDownloadAd, which initView checks
        // together with the remote config before loading the reward video.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            showDownloadAd = bundle.getBoolean("show_download_manager_ad", false);
        }
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.toolbar.toolbar, binding.toolbar.tvTitle, "下载管理", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        // Fragment order matters: index 0 is the download list and index 1 is the
        // installed-with-core list, which is why isSecondTabSelected compares against 1.
        viewModel.loadTitlesFromArray(R.array.str_simulator_download_tab);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ProxyLazyFragment.lazy(SimulatorDownloadManagerFragment.class));
        Bundle bundle = new Bundle();
        bundle.putBoolean("arg_download_manager_mode", true);
        fragments.add(ProxyLazyFragment.lazy(SimulatorGameInstalledWithCoreFragment.class, bundle));
        tabPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setFragments(fragments);
        tabPart.createView(binding.contentLayout, true);
        tabPart.getIndicatorViewPager().setOnIndicatorPageChangeListener(this::onIndicatorPageChanged);
        // Called after tabPart exists, so updateMenuItem can already see which tab is selected.
        invalidateOptionsMenu();

        binding.selectedCheckBox.setOnClickListener(this::onCheckAllClick);
        binding.batchUninstallText.setOnClickListener(this::onUninstallButtonClick);
        // With both counts at zero, this shows the initial "(0)" label and an unchecked select-all
        // box.
        updateSelectionUi();
        loadDownloadFeedAd();
        BfConfig bfConfig = BfUtils.loadBfConfig();
        if (showDownloadAd && bfConfig != null && bfConfig.isDownloadAdShow()) {
            loadRewardVideoAd();
        }
    }

    /**
     * Leaving a tab while editing ends edit mode first, so a selection made on one tab is never
     * carried onto another.
     */
    private void onIndicatorPageChanged(int position, int preItem) {
        if (editMode) {
            exitEditMode();
        }
        refreshCurrentFragment();
        invalidateOptionsMenu();
    }

    /**
     * A CheckBox toggles itself before the click listener runs, so isChecked() here is the new
     * state that gets passed to selectAll.
     */
    private void onCheckAllClick(View view) {
        SimulatorDownloadInstalledGameFragment fragment = getCurrentFragment();
        if (editMode && fragment != null) {
            fragment.selectAll(binding.selectedCheckBox.isChecked());
        }
    }

    private void onUninstallButtonClick(View view) {
        SimulatorDownloadInstalledGameFragment fragment = getCurrentFragment();
        // Does nothing unless edit mode is on, at least one game is selected and a fragment
        // matches the current type.
        if (!editMode || selectedCount <= 0 || fragment == null) {
            return;
        }
        fragment.confirmUninstall();
    }

    public final void refreshCurrentFragment() {
        SimulatorDownloadInstalledGameFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.updateManagementState();
        }
    }

    /**
     * Ordering matters: exitEditMode runs before currentCoreType changes, so setSelectMode(false)
     * goes to the old fragment. For example, switching from "a" to "b" while editing turns off
     * selection on "a" rather than on "b". Both counts are then reset until the new fragment
     * reports.
     */
    public void setCoreType(String coreType) {
        if (TextUtils.equals(currentCoreType, coreType)) {
            return;
        }
        if (editMode) {
            exitEditMode();
        }
        currentCoreType = coreType == null ? "" : coreType;
        selectedCount = 0;
        installedCount = 0;
        updateSelectionUi();
        refreshCurrentFragment();
        invalidateOptionsMenu();
    }

    /**
     * put replaces any earlier fragment with the same type; the refresh gives the new instance the
     * current management state right away if it is the current one.
     */
    public void registerFragment(SimulatorDownloadInstalledGameFragment fragment) {
        fragmentsByCoreType.put(fragment.getType(), fragment);
        refreshCurrentFragment();
    }

    public void unregisterFragment(SimulatorDownloadInstalledGameFragment fragment) {
        // The identity check makes sure an old instance being torn down after a replacement
        // registered cannot remove the newer fragment.
        if (fragmentsByCoreType.get(fragment.getType()) != fragment) {
            return;
        }
        // Edit mode must end while the fragment is still in the map, because exitEditMode finds it
        // through getCurrentFragment in order to turn off its selection mode.
        if (getCurrentFragment() == fragment) {
            exitEditMode();
            installedCount = 0;
        }
        fragmentsByCoreType.remove(fragment.getType());
        updateSelectionUi();
        invalidateOptionsMenu();
    }

    /**
     * True only while the second tab is showing and the fragment is the one registered under
     * currentCoreType.
     */
    public boolean isCurrentFragment(SimulatorDownloadInstalledGameFragment fragment) {
        return isSecondTabSelected() && getCurrentFragment() == fragment;
    }

    public void onSelectionChanged(SimulatorDownloadInstalledGameFragment fragment,
                                   int selectedCount,
                                   int installedCount) {
        // Reports from fragments that are not current are ignored, so a background fragment cannot
        // overwrite the counts shown.
        if (!isCurrentFragment(fragment)) {
            return;
        }
        this.selectedCount = selectedCount;
        this.installedCount = installedCount;
        // If the fragment can no longer select (canSelect false) while editing, edit mode ends;
        // exitEditMode then refreshes the UI and menu itself, so this path returns early.
        if (editMode && !fragment.canSelect()) {
            exitEditMode();
            return;
        }
        updateSelectionUi();
        invalidateOptionsMenu();
    }

    public final SimulatorDownloadInstalledGameFragment getCurrentFragment() {
        return fragmentsByCoreType.get(currentCoreType);
    }

    @SuppressLint("SetTextI18n")
    public final void updateSelectionUi() {
        boolean hasSelection = selectedCount > 0;
        // The installedCount > 0 test keeps the box unchecked when the list is empty. For example,
        // with 3 installed and 3 selected it is checked, while 0 installed and 0 selected leaves
        // it unchecked.
        binding.selectedCheckBox.setChecked(installedCount > 0 && selectedCount == installedCount);
        binding.batchUninstallText.setText("批量卸载(" + selectedCount + ")");
        binding.batchUninstallText.setChecked(hasSelection);
    }

    public final void enterEditMode() {
        SimulatorDownloadInstalledGameFragment fragment = getCurrentFragment();
        // Edit mode is only entered when a current fragment exists and reports that it can select.
        if (fragment == null || !fragment.canSelect()) {
            return;
        }
        editMode = true;
        selectedCount = 0;
        binding.batchUninstallLayout.setVisibility(View.VISIBLE);
        binding.selectedCheckBox.setChecked(false);
        fragment.setSelectMode(true);
        updateSelectionUi();
        invalidateOptionsMenu();
    }

    /**
     * Resets the selection, hides the batch bar and turns off selection on the current fragment if
     * one is registered. Many paths call it even when edit mode is already off.
     */
    public final void exitEditMode() {
        editMode = false;
        selectedCount = 0;
        binding.batchUninstallLayout.setVisibility(View.GONE);
        binding.selectedCheckBox.setChecked(false);
        SimulatorDownloadInstalledGameFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.setSelectMode(false);
        }
        updateSelectionUi();
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // While editing, Back only leaves edit mode; a second press goes through to the normal
        // back handling.
        if (editMode) {
            exitEditMode();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_collection, menu);
        actionMenuItem = menu.findItem(R.id.action_publish_collection);
        updateMenuItem();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The item is looked up again on each prepare pass, so after invalidateOptionsMenu
        // updateMenuItem always works on the current menu's item.
        actionMenuItem = menu.findItem(R.id.action_publish_collection);
        updateMenuItem();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_publish_collection) {
            // On the first tab the click is consumed but changes nothing.
            if (!isSecondTabSelected()) {
                return true;
            }
            if (editMode) {
                exitEditMode();
            } else {
                enterEditMode();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void updateMenuItem() {
        if (actionMenuItem == null) {
            return;
        }
        actionMenuItem.setVisible(isSecondTabSelected());
        SimulatorDownloadInstalledGameFragment fragment = getCurrentFragment();
        // && binds tighter than ||, so the item stays enabled in edit mode (letting the user
        // finish) and otherwise needs a fragment that can select.
        actionMenuItem.setEnabled(editMode || fragment != null && fragment.canSelect());
        actionMenuItem.setTitle(editMode ? FINISH_LABEL : BATCH_UNINSTALL_LABEL);
    }

    public final boolean isSecondTabSelected() {
        return tabPart != null && tabPart.getCurrentItem() == 1;
    }

    public final void loadDownloadFeedAd() {
        if (isX86Device()) {
            return;
        }
        AdConfig adConfig = BfUtils.loadAdConfig();
        if (adConfig == null || TextUtils.isEmpty(adConfig.getAdDownloadManagerId())) {
            return;
        }
        // Clears any earlier ad before the new request.
        binding.adLayout.removeAllViews();
        TTAdNative mTTAdNative = AdSdkHelper.getAdManager().createAdNative(this);
        // The accepted size is the full app width by half the app height, converted from pixels to
        // dp; for example, 1080 px at density 3 gives 360 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adConfig.getAdDownloadManagerId())
                .setExpressViewAcceptedSize(
                        SizeUtils.px2dp(ScreenUtils.getAppScreenWidth()),
                        SizeUtils.px2dp(ScreenUtils.getAppScreenHeight() / 2))
                .setMediationAdSlot(new MediationAdSlot.Builder().setSplashPreLoad(true).build())
                .setAdCount(1)
                .build();
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                binding.adLayout.removeAllViews();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                if (list != null && !list.isEmpty()) {
                    Log.d(simpleName, "feed load success");
                    // Only the first ad of the list is used, matching setAdCount(1). Listeners are
                    // bound and adLoadTime is recorded before render(), so the render callbacks
                    // reach the listener and their logged time is measured from this point.
                    mTTAd = list.get(0);
                    bindFeedAd(mTTAd);
                    adLoadTime = System.currentTimeMillis();
                    mTTAd.render();
                } else {
                    Log.d(simpleName, "feed load success, but list is null");
                }
            }
        });
    }

    public final void loadRewardVideoAd() {
        AdConfig adConfig = BfUtils.loadAdConfig();
        if (adConfig == null || TextUtils.isEmpty(adConfig.getAdRewardVideoId())) {
            return;
        }

        TTAdNative mTTAdNative = AdSdkHelper.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adConfig.getAdRewardVideoId())
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder().setSplashPreLoad(true).build())
                .build();
        // Must run before the load, because the load passes the rewardVideoAdListener field, which
        // is null until this method assigns it.
        initRewardVideoListeners();
        mTTAdNative.loadRewardVideoAd(adSlot, rewardVideoAdListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void initRewardVideoListeners() {
        rewardVideoAdListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                rewardVideoAd = ttRewardVideoAd;
                // The ad is shown as soon as it is delivered, whether it arrives through the load
                // callback or the cached callback; the same ad is shown only once.
                showRewardVideo();
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                // Identity check against the ad already stored.
                if (rewardVideoAd == ttRewardVideoAd) {
                    return;
                }
                rewardVideoAd = ttRewardVideoAd;
                showRewardVideo();
            }

            @Override
            public void onError(int i, String s) {
            }
        };
        rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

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
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            }

            @Override
            public void onSkippedVideo() {
            }

        };
    }

    public final void showRewardVideo() {
        if (rewardVideoAd == null) {
            return;
        }
        // The interaction listener is attached before the ad is shown, so it receives the show and
        // close events.
        rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
        rewardVideoAd.showRewardVideoAd(this);
    }

    public final void bindFeedAd(TTFeedAd ad) {
        ad.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                Log.d(simpleName, "feed express click");
            }

            @Override
            public void onAdShow() {
                Log.d(simpleName, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs the time in milliseconds between the load callback setting adLoadTime and
                // the render result.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - adLoadTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - adLoadTime));

                if (mTTAd != null) {
                    View adView = mTTAd.getAdView();
                    // A View can have only one parent, and addView throws if it already has one,
                    // so the ad view is detached from any earlier container before being added
                    // again.
                    removeViewFromParent(adView);

                    binding.adLayout.removeAllViews();

                    if (adView != null) {
                        binding.adLayout.addView(adView);
                    }
                }
            }
        });
        setupDislikeCallback(ad);
        // 4: download-type interaction
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.d(simpleName, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first active callback is logged; nothing here resets downloadActive, so
                // once it is true it stays true for the life of the activity.
                if (!downloadActive) {
                    downloadActive = true;
                    Log.d(simpleName, "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(simpleName, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(simpleName, "下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d(simpleName, "点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d(simpleName, "安装完成，点击图片打开");
            }
        });
    }

    public final void setupDislikeCallback(TTFeedAd ad) {
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.d(simpleName, "点击 " + value);
                // The ad container is emptied whenever the user picks a dislike option, whether or
                // not enforce is set.
                binding.adLayout.removeAllViews();
                if (enforce) {
                    Log.d(simpleName, "NativeExpressActivity 模版信息流 sdk强制移除View ");
                }
            }

            @Override
            public void onCancel() {
                Log.d(simpleName, "点击取消 ");
            }

            @Override
            public void onShow() {
            }
        });
    }

    public final void removeViewFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // The view is only detached when its parent is a ViewGroup; a null view or any other
        // parent type is left unchanged.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the feed ad held in mTTAd, if one was loaded, when the activity is destroyed.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}

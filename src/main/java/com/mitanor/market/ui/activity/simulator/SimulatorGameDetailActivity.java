/*
 * Shows one simulator game's detail screen. The game id and starting tab come from launch extras
 * or a VIEW link; the game is fetched, and bindAppState builds a tab pager whose tabs depend on
 * flags in the response. A skeleton shimmer covers the screen until bindAppState replaces it with
 * the real tabs, the follow icon and the download button. The follow, shortcut, more-options and
 * publish handlers all read the game held in the view model, so each does nothing useful while it
 * is still null. A static stack shared by every instance tracks open detail screens and is trimmed
 * when a new one opens.
 */
package com.mitanor.market.ui.activity.simulator;

import app.push.UmengManager;

import app.account.LoginHelper;

import com.mitanor.market.widget.SkeletonShimmer;

import app.simulator.ResultCallback;

import app.indicator.TextWidthDrawableBar;

import app.indicator.TransitionTabListener;

import app.http.callback.ApiSubscriber;

import app.util.core.PermissionUtils2;

import app.storage2.ToastHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.bean.DeviceInfo;
import com.mitanor.market.dao.CollectAppAdapter;
import com.mitanor.market.dao.CollectAppDao;
import com.mitanor.market.databinding.ActivitySimulatorGameDetailBinding;
import com.mitanor.market.download.ItemSimulatorCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.source.SplashRepo;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.dialog.AppDetailBottomDialogFragment;
import com.mitanor.market.ui.fragment.community.EmptyFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorDetailRemarkFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameDetailCheatListFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameDetailFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameDetailIpsListFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameDetailStateListFragment;
import com.mitanor.market.utils.ConfigHelper;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.utils.ShortcutHelper;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameDetailVM;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 模拟器游戏详情
 */
public class SimulatorGameDetailActivity extends BaseActivity<ActivitySimulatorGameDetailBinding, SimulatorGameDetailVM> {
    // 设置 Tab 文字大小
    public static final float TAB_TEXT_SIZE = 17f;
    /**
     * Shared by every instance. initImmersionBar pushes each new screen, and onBackPressed and
     * onDestroy take entries out, so its size is the number of detail screens still tracked.
     */
    public static final Stack<Activity> activityStack = new Stack<>();
    /**
     * Filled from the "appId" extra or the link's id parameter. It stays 0 when neither has one,
     * and that 0 is still passed to fetchGameDetail.
     */
    public int appId;
    public SkeletonShimmer loadingOverlay;
    /**
     * The tab to open first. bindAppState applies it only when it lies between 1 and the last tab
     * index; any other value leaves the pager on tab 0.
     */
    public int tabIndex;
    /**
     * Created only when the app has no device info yet, so onDestroy disposes it only in that
     * case.
     */
    public SplashRepo splashRepo;
    /**
     * Null until the detail request succeeds and bindAppState runs; onResume returns early while
     * it is null.
     */
    public IndicatorViewPager tabIndicator;
    /**
     * Assigned in bindAppState. showMoreDialog and onDestroy check it for null because the detail
     * may never load.
     */
    public ItemSimulatorCommonDownloadHelper downloadHelper;

    /**
     * Works like start but also passes the tab to open. If arm64-v8a is not among the supported
     * ABIs, no screen opens and only the warning dialog is shown.
     */
    public static void startWithTab(int appId, int tabIndex) {
        if (java.util.Arrays.asList(android.os.Build.SUPPORTED_ABIS).contains("arm64-v8a")) {
            Bundle bundle = new Bundle();
            bundle.putInt("appId", appId);
            bundle.putInt("tab_index", tabIndex);
            ActivityNavigator.startActivity(bundle, SimulatorGameDetailActivity.class);
        } else {
            // The warning needs a live activity. If there is none, or it is finishing, the call
            // has no visible effect.
            Activity activity = ActivityNavigator.getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                CommonDialogs.showSimpleWarning(activity, "该游戏暂时仅支持64位机型获取, 谢谢", () -> {
                });
            }
        }
    }

    /**
     * Opens the screen only when the device lists arm64-v8a. The warning dialog's callback is
     * empty, so dismissing it does nothing further.
     */
    public static void start(int appId) {
        if (java.util.Arrays.asList(android.os.Build.SUPPORTED_ABIS).contains("arm64-v8a")) {
            Bundle bundle = new Bundle();
            bundle.putInt("appId", appId);
            ActivityNavigator.startActivity(bundle, SimulatorGameDetailActivity.class);
        } else {
            Activity activity = ActivityNavigator.getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                CommonDialogs.showSimpleWarning(activity, "该游戏暂时仅支持64位机型获取，谢谢", () -> {
                });
            }
        }
    }

    /**
     * Tab 宽度计算（关键逻辑）
     */
    public static int measureTabWidth(TextView tv) {
        // The TextView's own paint is changed in place and restored before returning, so the view
        // keeps drawing with its current style. The width always fits bold text at TAB_TEXT_SIZE,
        // which is larger than both sizes given to the transition listener.
        TextPaint paint = tv.getPaint();
        float originalSize = paint.getTextSize();
        Typeface originalStyle = paint.getTypeface();
        // 临时设置为选中状态（加粗 + 实际字号）
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                TAB_TEXT_SIZE, tv.getResources().getDisplayMetrics()));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // 测量宽度 + 1dp 精度补偿
        int width = (int) Math.ceil(paint.measureText(String.valueOf(tv.getText())))
                + SizeUtils.dp2px(1);
        // 恢复原始设置
        paint.setTextSize(originalSize);
        paint.setTypeface(originalStyle);
        // Example: a title measuring 52.3 px on a 3x density screen returns ceil(52.3) + 3 = 56
        // px.
        return width;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simulator_game_detail;
    }

    @Override
    public int getTitleId() {
        return 178;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Left empty, so the inherited restore step does not run when the screen is recreated.
     */
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        // The device info request runs only when the app has none stored. Errors are ignored so
        // the screen still opens, and only a successful response is saved on the app object. An
        // empty model name is replaced by a fixed placeholder text before sending.
        super.onCreate2(savedInstanceState);
        if (MyApp.getInstance().getDeviceInfo() == null) {
            splashRepo = new SplashRepo();
            splashRepo.fetchDeviceInfo(DeviceUtils.getManufacturer(), TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel(),
                    Settings.Global.getString(MyApp.getInstance().getContentResolver(), Settings.Global.DEVICE_NAME), String.valueOf(DeviceUtils.getSDKVersionCode()), new ApiSubscriber<DeviceInfo>() {
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onData(BaseResponse<DeviceInfo> response) {
                            super.onData(response);
                            if (response.isSuccess()) {
                                MyApp.getInstance().setDeviceInfo(response.getData());
                            }
                        }
                    });
        }
        // initView's response handler looks up the game's core in this app-wide map. If the map is
        // still empty when the detail arrives, no core is attached to the game.
        if (MyApp.getInstance().getSimulatorCores().isEmpty()) {
            viewModel.loadDefaultCores();
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves the field at 0, so the default is the first tab.
            if (intent.hasExtra("appId")) {
                appId = intent.getIntExtra("appId", 0);
            }
            if (intent.hasExtra("tab_index")) {
                tabIndex = intent.getIntExtra("tab_index", 0);
            }
            // These are read after the extras, so whole-number id and tab query parameters of a
            // VIEW link override them. appId stays 0 when neither source has one.
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri uri = intent.getData();
                if (uri != null) {
                    String appIdStr = uri.getQueryParameter("id");
                    if (appIdStr != null && !TextUtils.isEmpty(appIdStr)) {
                        appId = ConfigHelper.parseIntOrDefault(appIdStr, appId);
                    }
                    String tabIndexStr = uri.getQueryParameter("tab");
                    if (tabIndexStr != null && !TextUtils.isEmpty(tabIndexStr)) {
                        tabIndex = ConfigHelper.parseIntOrDefault(tabIndexStr, tabIndex);
                    }
                }
            }
        }
    }

    /**
     * The detail, remark, IPS and state fragments each receive the whole game as the "app_detail"
     * parcelable. The cheat fragment receives only the game id.
     */
    public final Fragment createDetailFragment(AppJsonSimulator appJsonSimulator) {
        SimulatorGameDetailFragment simulatorGameDetailFragment = new SimulatorGameDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_detail", appJsonSimulator);
        simulatorGameDetailFragment.setArguments(bundle);
        return simulatorGameDetailFragment;
    }

    public final Fragment createRemarkFragment(AppJsonSimulator appJsonSimulator) {
        Fragment simulatorRemarkFragment = new SimulatorDetailRemarkFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_detail", appJsonSimulator);
        bundle.putInt("remark_type", 100);
        simulatorRemarkFragment.setArguments(bundle);
        return simulatorRemarkFragment;
    }

    /**
     * Reached from Glide's callback with the loaded logo; each null check shows a toast and stops.
     * The bitmap is scaled to exactly 192 x 192 px, ignoring aspect ratio. The shortcut opens
     * SimulatorTransitGameActivity as a VIEW intent with id, name and logo extras, and the game id
     * is also passed as the shortcut's id.
     */
    public final void createShortcutIntent(AppJsonSimulator appJsonSimulator, Bitmap iconBitmap2) {
        if (appJsonSimulator == null) {
            ToastHelper.showCenter("应用信息为空，无法创建");
            return;
        }
        if (iconBitmap2 == null) {
            ToastHelper.showCenter("图标为空，无法创建");
            return;
        }
        int iconSize = 192;
        iconBitmap2 = Bitmap.createScaledBitmap(iconBitmap2, iconSize, iconSize, true);
        Intent shortcutIntent = new Intent(this, SimulatorTransitGameActivity.class);
        shortcutIntent.setAction(Intent.ACTION_VIEW);
        shortcutIntent.putExtra("appId", appJsonSimulator.getId());
        shortcutIntent.putExtra("app_name", appJsonSimulator.getName());
        shortcutIntent.putExtra("app_icon", appJsonSimulator.getLogo());
        ShortcutHelper.createDesktopShortcut(this, shortcutIntent, appJsonSimulator.getId(), appJsonSimulator.getName(), iconBitmap2);
    }

    public final Fragment createIpsFragment(AppJsonSimulator appJsonSimulator) {
        SimulatorGameDetailIpsListFragment simulatorGameDetailIpsListFragment = new SimulatorGameDetailIpsListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_detail", appJsonSimulator);
        simulatorGameDetailIpsListFragment.setArguments(bundle);
        return simulatorGameDetailIpsListFragment;
    }

    public final Fragment createCheatFragment(AppJsonSimulator appJsonSimulator) {
        SimulatorGameDetailCheatListFragment simulatorGameDetailCheatListFragment = new SimulatorGameDetailCheatListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("appId", appJsonSimulator.getId());
        simulatorGameDetailCheatListFragment.setArguments(bundle);
        return simulatorGameDetailCheatListFragment;
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar text is used unless the app is in overseas mode; the toolbar is padded
        // below the status bar.
        com.gyf.immersionbar.ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isOverseas(), 0.2f)
                .keyboardEnable(true)
                .init();
        // Once three or more screens are tracked, the top entry (the most recently pushed one, not
        // this screen) is removed at once and finished 500 ms later, and then this screen is
        // pushed. Example: with A, B and C open, opening D finishes C and leaves A, B, D.
        if (activityStack.size() >= 3) {
            Activity activity = activityStack.peek();
            new Handler().postDelayed(activity::finish, 500);
            activityStack.remove(activity);
        }
        activityStack.push(this);
    }

    public final void showMoreDialog() {
        // Acts as a toggle and does nothing until the game has loaded and the host activity is
        // alive.
        AppJsonSimulator appJsonSimulator = viewModel.getGame().get();
        if (appJsonSimulator != null && hostActivity != null && !hostActivity.isFinishing()) {
            // The sheet is looked up by its tag, so a second tap finds the one already shown and
            // dismisses it instead of opening another.
            AppDetailBottomDialogFragment appDetailBottomDialogFragment = (AppDetailBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("app_detail_more");
            if (appDetailBottomDialogFragment == null) {
                appDetailBottomDialogFragment = new AppDetailBottomDialogFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("app_detail", appJsonSimulator);
            // True only when a download helper exists and reports that the game can be launched.
            bundle.putBoolean("is_install", downloadHelper != null && downloadHelper.isLaunch(true));
            appDetailBottomDialogFragment.setArguments(bundle);
            if (appDetailBottomDialogFragment.isVisible()) {
                appDetailBottomDialogFragment.dismiss();
                return;
            }
            appDetailBottomDialogFragment.setAddDesktopCallback(new ResultCallback<Integer>() {
                @Override
                public void onResult(Integer item) {
                    // Choosing add-to-desktop in the sheet follows the same path as the
                    // add-desktop text on the screen.
                    createDesktopShortcut(appJsonSimulator);
                }
            });
            appDetailBottomDialogFragment.show(getSupportFragmentManager(), "app_detail_more");
            // Runs the show transaction immediately, so getDialog on the next line returns the
            // created dialog instead of null.
            getSupportFragmentManager().executePendingTransactions();
            //点击屏幕外的区域关闭该对话框
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) appDetailBottomDialogFragment.getDialog();
            if (bottomSheetDialog != null) {
                bottomSheetDialog.setCanceledOnTouchOutside(true);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    public final void startRemarkPublish(AppJsonSimulator appJsonSimulator) {
        // The game is null when the bus event or a tap arrives before the detail has loaded.
        if (appJsonSimulator == null) {
            ToastHelper.showIfNotEmpty("数据异常，请稍后再试");
            return;
        }
        openRemarkPublish(appJsonSimulator);
    }

    @SuppressLint({"ResourceType", "NonConstantResourceId"})
    @Override
    public void initView() {
        super.initView();
        // 初始化Loading视图
        initLoadingView();
        // The follow, more, shortcut and publish taps are debounced across the app, so a double
        // tap does not start two requests. The back button is not debounced.
        binding.backImage.setOnClickListener(this::onBackClick);
        ClickUtils.applyGlobalDebouncing(binding.collectImage, this::onFollowClick);
        ClickUtils.applyGlobalDebouncing(binding.moreImage, this::onMoreClick);
        ClickUtils.applyGlobalDebouncing(binding.addDesktopText, this::onShortcutClick);
        ClickUtils.applyGlobalDebouncing(binding.publishButton, this::onPublishClick);
        viewModel.fetchGameDetail(appId, new ApiSubscriber<AppJsonSimulator>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // A network error passes a null message and leaves the text to showMessage.
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<AppJsonSimulator> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showSuccess(response.getMsg());
                    AppJsonSimulator appJsonSimulator = response.getData();
                    // The game's core type is the key into the app-wide core map. A matching core
                    // is put on the game bean before the game is stored, so the fragments get it
                    // inside the parcelable. If the map is empty or has no entry for the type, the
                    // bean is left unchanged.
                    AppJsonSimulator.SimulatorGameBean simulatorGameBean = appJsonSimulator.getSimulatorGameBean();
                    String simulatorCoreType = simulatorGameBean.getCoreType();
                    if (!MyApp.getInstance().getSimulatorCores().isEmpty()) {
                        AppJsonSimulator.SimulatorCoreBean appSimulatorCore = MyApp.getInstance().getSimulatorCores().get(simulatorCoreType);
                        if (appSimulatorCore != null) {
                            simulatorGameBean.setSimulatorCore(appSimulatorCore);
                            appJsonSimulator.setSimulatorGameBean(simulatorGameBean);
                        }
                    }
                    // The game is stored in the view model before binding because every click
                    // handler reads it from there.
                    viewModel.getGame().set(appJsonSimulator);
                    bindAppState(appJsonSimulator);
                } else {
                    showMessage(response.getMsg());
                    // A failed response shows its message and then closes the host screen.
                    hostActivity.finish();
                }
            }
        });
    }

    public final void initLoadingView() {
        // Prevents a second call from creating another shimmer. hideLoadingView clears the field,
        // which lets a later call create a new one.
        if (loadingOverlay != null) return;
        loadingOverlay = new SkeletonShimmer();
        loadingOverlay.addViews(new View[]{
                binding.skeleton.banner, binding.skeleton.logo, binding.skeleton.title
                , binding.skeleton.subtitle, binding.skeleton.stat1, binding.skeleton.stat2
                , binding.skeleton.stat3, binding.skeleton.stat4, binding.skeleton.sec1Title
                , binding.skeleton.sec1More, binding.skeleton.sec1Line1, binding.skeleton.sec1Line2
                , binding.skeleton.sec2Title, binding.skeleton.sec2Gallery1, binding.skeleton.sec2Gallery2
                , binding.skeleton.sec2Line1, binding.skeleton.sec2Line2, binding.skeleton.sec2Line3
                , binding.skeleton.sec3Title, binding.skeleton.sec3Line1, binding.skeleton.sec3Line2
                , binding.skeleton.sec3Line3, binding.skeleton.sec4Title, binding.skeleton.sec4More
                , binding.skeleton.sec4Card1Img, binding.skeleton.sec4Card1Text, binding.skeleton.sec4Card2Img
                , binding.skeleton.sec4Card2Text, binding.skeleton.sec4Card3Img, binding.skeleton.sec4Card3Text});
        // The tab placeholders shimmer along with the body placeholders.
        loadingOverlay.addViews(new View[]{binding.skeletonTab1, binding.skeletonTab2, binding.skeletonTab3, binding.skeletonTab4});
        loadingOverlay.show();
    }

    public final void hideLoadingView() {
        if (loadingOverlay != null) {
            loadingOverlay.hide();
            // Setting the field to null means hide runs only once.
            loadingOverlay = null;
        }
        // The skeleton views are hidden even when the overlay was already cleared.
        binding.skeleton.getRoot().setVisibility(View.GONE);
        binding.skeletonTabs.setVisibility(View.GONE);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Toggles follow state. The view model's loading flag holds whether this game is followed;
     * bindAppState sets it from ResourceCache.
     */
    private void onFollowClick(View view) {
        AppJsonSimulator appJsonSimulator = viewModel.getGame().get();
        if (appJsonSimulator == null) {
            return;
        }
        // A user who is not logged in is sent to the login page, and no request is made.
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return;
        }
        if (!viewModel.getLoading().get()) {
            showLoading();
            // On success the id is added to ResourceCache and saved as a CollectAppDao row, so
            // both local stores match the icon. On failure the flag and the icon stay as they
            // were.
            viewModel.fetchGameConfig(appId, new ApiSubscriber<String>() {
                @Override
                public void onError(ApiException e) {
                    showMessage(e.getMessage());
                }

                @Override
                public void onData(BaseResponse<String> response) {
                    super.onData(response);
                    if (response.isSuccess()) {
                        showSuccess(response.getMsg());
                        ResourceCache.getInstance().addAppId(appId);
                        viewModel.getLoading().set(true);
                        CollectAppDao collectAppDao = new CollectAppDao();
                        collectAppDao.setCollectAppId(appId);
                        collectAppDao.save();
                        binding.collectImage.setImageResource(R.drawable.ic_game_followed);
                    } else {
                        showMessage(response.getMsg());
                    }
                }
            });
        } else {
            // If the game is already followed, a confirmation dialog is shown first; only the
            // confirm button runs requestUnfollow.
            CommonDialogs.showWarning(hostActivity, "是否取消收藏该游戏", "暂不取消", "确定取消", () -> requestUnfollow());
        }
    }

    /**
     * Reverses the follow. On success it removes the id from ResourceCache, clears the flag,
     * deletes every CollectAppDao row with this appId (duplicates included), and switches the icon
     * back.
     */
    private void requestUnfollow() {
        showLoading();
        viewModel.fetchGameText(appId, new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException e) {
                showMessage(e.getMessage());
            }

            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showSuccess(response.getMsg());
                    ResourceCache.getInstance().removeAppId(appId);
                    viewModel.getLoading().set(false);
                    SQLite.delete().from(CollectAppDao.class)
                            .where(CollectAppAdapter.appId.eq(appId))
                            .execute();
                    binding.collectImage.setImageResource(R.drawable.ic_game_unfollow);
                } else {
                    showMessage(response.getMsg());
                }
            }
        });
    }

    private void onMoreClick(View view) {
        showMoreDialog();
    }

    private void onShortcutClick(View view) {
        AppJsonSimulator appJsonSimulator = viewModel.getGame().get();
        if (appJsonSimulator == null) {
            return;
        }
        createDesktopShortcut(appJsonSimulator);
    }

    private void onPublishClick(View view) {
        AppJsonSimulator appJsonSimulator = viewModel.getGame().get();
        if (appJsonSimulator == null) {
            return;
        }
        // Taps on the hidden button are ignored. A logged-in tap acts only on tab index 1, the
        // remark tab.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
            int currentTabIndex = binding.contentPager.getCurrentItem();
            if (currentTabIndex == 1) startRemarkPublish(appJsonSimulator);
        } else LoginHelper.getInstance().initLoginPage();
    }

    /**
     * Runs two steps at the same time. The dialog's callback only requests a permission through
     * PermissionUtils2. Glide starts loading the logo at once and builds the shortcut as soon as
     * the bitmap arrives, whether or not the dialog was confirmed. If the load fails,
     * onResourceReady is never called, so neither a shortcut nor a toast appears.
     */
    public final void createDesktopShortcut(AppJsonSimulator appJsonSimulator) {
        if (appJsonSimulator == null) {
            ToastHelper.showCenter("应用信息为空，无法创建");
            return;
        }
        CommonDialogs.showAddDesktopDialog(this, new ResultCallback() {
            @Override
            public void onResult(Object item) {
                PermissionUtils2.requestPermission(SimulatorGameDetailActivity.this);
            }
        });
        Glide.with(SimulatorGameDetailActivity.this).asBitmap().load(appJsonSimulator.getLogo()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                createShortcutIntent(appJsonSimulator, resource);
            }
        });
    }

    /**
     * Leaves the pager alone if it is already on the remark tab. Otherwise it moves there with the
     * pager's default smooth scroll.
     */
    private void switchToRemarkTab() {
        int currentTabIndex = binding.contentPager.getCurrentItem();
        if (currentTabIndex != 1) {
            binding.contentPager.setCurrentItem(1);
        }
    }

    /**
     * Position 1 is always the remark tab because bindAppState adds the detail tab first and the
     * remark tab second. On that tab the button slides back to its laid-out place at full alpha;
     * on any other tab it animates out and is set to GONE.
     */
    public final void updatePublishButton(int position) {
        if (position == 1) {
            binding.publishButton.setImageResource(R.mipmap.ic_remark_publish);
            binding.publishButton.setVisibility(View.VISIBLE);
            showPublishButton(binding.publishButton, 0);
        } else {
            hidePublishButton(binding.publishButton);
            binding.publishButton.setVisibility(View.GONE);
        }
    }

    public final void openRemarkPublish(AppJsonSimulator appJsonSimulator) {
        // Records an analytics event before opening the publisher.
        UmengManager.logEvent("event_app_detail_comment");
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_detail", appJsonSimulator);
        ActivityNavigator.startActivity(bundle, SimulatorGameRemarkPublishActivity.class);
        // 20 ms after the publish screen is started, the pager moves to the remark tab, so that
        // tab is showing behind the new screen.
        new Handler().postDelayed(this::switchToRemarkTab, 20);
    }

    public final void hidePublishButton(AppCompatImageButton button) {
        // The button moves down by its height plus 15 dp and fades to 0 over 300 ms. Example: a
        // 150 px button at 3x density moves 150 + 45 = 195 px.
        int height = button.getHeight();
        button.animate()
                .translationY(height + SizeUtils.dp2px(15))
                .alpha(0f)
                .setDuration(300L)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    /**
     * y is the target translation; 0 returns the button to its laid-out position.
     */
    public final void showPublishButton(AppCompatImageButton button, float y) {
        button.animate()
                .translationY(y).alpha(1f)
                .setDuration(300L)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    public final void bindAppState(AppJsonSimulator appJsonSimulator) {
        // Follow state comes from the local ResourceCache, not from the detail response.
        boolean isAppFollowed = ResourceCache.getInstance().containsAppId(appJsonSimulator.getId());
        viewModel.getLoading().set(isAppFollowed);
        binding.collectImage.setImageResource(isAppFollowed ? R.drawable.ic_game_followed : R.drawable.ic_game_unfollow);
        // A new helper is bound to the game button on each call. The add-desktop text is shown
        // only while the helper reports the game as launchable.
        downloadHelper = new ItemSimulatorCommonDownloadHelper();
        downloadHelper.bind(binding.gameButton, appJsonSimulator);
        binding.addDesktopText.setVisibility(downloadHelper.isLaunch(true) ? View.VISIBLE : View.GONE);
        AppJsonSimulator.SimulatorGameBean simulatorGameBean = appJsonSimulator.getSimulatorGameBean();
        // 实例化 fragment 集合
        List<Fragment> fragments = new ArrayList<>();
        // 设置选项卡名称集合
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("详情");
        fragments.add(createDetailFragment(appJsonSimulator));
        int commentCount = appJsonSimulator.getCommentNum();
        String rawCount = String.valueOf(commentCount);
        // Any count with three or more digits is shown as 99+: 150 becomes "99+" and 42 stays
        // "42". When the count is zero or less, the bare title is used instead of the formatted
        // one.
        String formatCount = rawCount.length() >= 3 ? "99+" : rawCount;
        String remarkTabTitle = String.format(getResources().getString(R.string.tab_title_remark), "点评", formatCount);
        tabTitles.add(commentCount > 0 ? remarkTabTitle : "点评");
        fragments.add(createRemarkFragment(appJsonSimulator));
        // Optional tabs always come after the detail and remark tabs, so the remark tab stays at
        // index 1 however many optional tabs are added.
        if (simulatorGameBean.isHasCheat()) {
            tabTitles.add("存档");
            fragments.add(createStateFragment(appJsonSimulator));
        }
        if (simulatorGameBean.isHasCheat()) {
            tabTitles.add("金手指");
            fragments.add(createCheatFragment(appJsonSimulator));
        }
        if (simulatorGameBean.isHasIps()) {
            tabTitles.add("IPS补丁");
            fragments.add(createIpsFragment(appJsonSimulator));
        }
        // The topic tab is added only for a positive topic id. Its page is an EmptyFragment,
        // because selecting the tab opens the topic screen instead.
        if (appJsonSimulator.getTopicInfo() != null && appJsonSimulator.getTopicInfo().getId() > 0) {
            tabTitles.add("话题");
            fragments.add(new EmptyFragment());
        }

        tabIndicator = new IndicatorViewPager(binding.titleIndicator, binding.contentPager);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Sets each tab's text view to the width it needs in bold at TAB_TEXT_SIZE.
        PaddedTabAdapter paddedTabAdapter = new PaddedTabAdapter(fragmentManager, fragments, tabTitles) {
            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                View itemView = super.getViewForTab(position, convertView, container);
                TextView tabNameView = itemView.findViewById(R.id.idTvTabName);
                tabNameView.setWidth(measureTabWidth(tabNameView));
                return itemView;
            }
        };
        // Adds 5 dp of horizontal padding on each side of every tab.
        int paddingDp = SizeUtils.dp2px(5);
        paddedTabAdapter
                .setPaddingEnabled(true)
                .setPadding(paddingDp, 0, paddingDp, 0);
        tabIndicator.setAdapter(paddedTabAdapter);
        // onResume re-runs this transition listener directly so each tab's style matches the
        // current page.
        binding.titleIndicator.setOnTransitionListener(new TransitionTabListener()
                .setColors(
                        ContextCompat.getColor(appContext, R.color.green_31BC63),
                        ContextCompat.getColor(appContext, R.color.black_3)
                )
                .setSizes(16f, 14f)
        );
        binding.titleIndicator.setScrollBar(new TextWidthDrawableBar(appContext, binding.titleIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2), 1.2f));
        binding.titleIndicator.setSplitAuto(false);
        // Setting the limit to the tab count keeps every tab's fragment alive while switching
        // tabs.
        binding.contentPager.setOffscreenPageLimit(tabTitles.size());
        binding.contentPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePublishButton(position);
                String tabName = tabTitles.get(position);
                // The topic tab is found by its title, not its position, because the number of
                // optional tabs before it varies. Selecting it opens the topic screen, and 300 ms
                // later the pager jumps back to the first tab without animation, so the topic tab
                // never stays selected.
                if (tabName.equals("话题")) {
                    TopicDetailActivity.startByTopicId(appJsonSimulator.getTopicInfo().getId());
                    new Handler().postDelayed(this::resetPage, 300);
                }
            }

            private void resetPage() {
                binding.contentPager.setCurrentItem(0, false);
            }
        });
        // Example: tab=3 with three tabs (indices 0 to 2) fails the check, and the pager stays on
        // tab 0.
        if (tabIndex > 0 && tabIndex < tabTitles.size()) {
            binding.contentPager.setCurrentItem(tabIndex, false);
        }
        // This explicit call sets the publish button for the starting tab, including tab 0, where
        // no page-change event fires.
        updatePublishButton(binding.contentPager.getCurrentItem());
        // 隐藏加载页
        hideLoadingView();
    }

    public final Fragment createStateFragment(AppJsonSimulator appJsonSimulator) {
        SimulatorGameDetailStateListFragment simulatorGameDetailStateListFragment = new SimulatorGameDetailStateListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_detail", appJsonSimulator);
        simulatorGameDetailStateListFragment.setArguments(bundle);
        return simulatorGameDetailStateListFragment;
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        // If this is the app's only activity, the main screen is started before this one finishes,
        // so pressing back does not leave the app.
        if (com.blankj.utilcode.util.ActivityUtils.getActivityList().size() == 1) {
            ActivityNavigator.startActivity(MainActivity.class);
        }
        // Pops whatever entry is on top of the shared stack; onDestroy also removes this instance
        // by identity.
        if (activityStack != null && !activityStack.isEmpty()) {
            activityStack.pop();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Takes this screen off the shared stack, unbinds the download button, and disposes the
        // device-info request if one was made.
        activityStack.remove(this);
        super.onDestroy();
        if (downloadHelper != null) downloadHelper.unBind();
        if (splashRepo != null) splashRepo.unDisposable();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every video player when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the indicator with the pager, then runs the transition listener with 1 for the
        // current tab and 0 for all others, so tab colours and sizes match the page shown.
        if (tabIndicator == null) return;
        int currentTab = binding.contentPager.getCurrentItem();
        if (tabIndicator.getCurrentItem() != currentTab) {
            tabIndicator.setCurrentItem(currentTab, false);
        }
        Indicator indicatorView = tabIndicator.getIndicatorView();
        Indicator.OnTransitionListener transitionListener = indicatorView.getOnTransitionListener();
        if (transitionListener != null) {
            int size = indicatorView.getIndicatorAdapter().getCount();
            for (int i = 0; i < size; i++) {
                View tabView = indicatorView.getItemView(i);
                if (tabView != null) {
                    transitionListener.onTransition(tabView, i, i == currentTab ? 1f : 0f);
                }
            }
        }
    }

    /**
     * Bus subscriber that runs on the main thread. The game may still be null here, and
     * startRemarkPublish then shows a toast.
     */
    @BusUtils.Bus(tag = "remark_publish_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void publishRemark() {
        startRemarkPublish(viewModel.getGame().get());
    }
}

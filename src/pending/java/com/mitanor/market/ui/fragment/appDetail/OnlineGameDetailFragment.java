/*
 * Shows the detail page for one game. Arguments supply an app id, an initial tab index and an
 * optional package name; with a package the app list is resolved first, otherwise the detail is
 * loaded by id. A successful load stores `appDetail` and binds the header, tabs, toolbar and
 * download buttons. Download requests pass through `startDownload`, `checkAndDownload`,
 * `checkNetworkAndDownload` and `downloadNow`, each adding one gate before
 * `downloadHelper.restartDownload`. Most handlers return early until `appDetail` is set, and
 * bus-tagged methods update the reinstall hint and publish button from outside events.
 */
package com.mitanor.market.ui.fragment.appDetail;

import androidx.annotation.NonNull;

import login.LoginManager;

import analytics.EventLogger;

import popup.DetailPopupWindow;

import config.AppConfig;

import tools.NetworkUtil;
import tools.SpHelper;
import tools.ToastUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.DialogRemarkExplainBinding;
import com.mitanor.market.databinding.FragmentOnlineGameDetailBinding;
import com.mitanor.market.download.AppDetailDownloadHelper;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppInstallState;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.activity.ClientRestartActivity;
import com.mitanor.market.ui.activity.appDetail.AppCouponsActivity;
import com.mitanor.market.ui.activity.appDetail.AppGiftActivity;
import com.mitanor.market.ui.activity.appDetail.AppOpenServerActivity;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.other.AppRemarkPublishActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.dialog.AppCollectionListBottomDialogFragment;
import com.mitanor.market.ui.dialog.AppDetailBottomDialogFragment;
import com.mitanor.market.ui.dialog.AppDetailEventDialogFragment;
import com.mitanor.market.ui.dialog.SelectAppDialogFragment;
import com.mitanor.market.ui.fragment.community.EmptyFragment;
import com.mitanor.market.ui.fragment.guide.GuidelineFragment;
import com.mitanor.market.ui.fragment.remark.AppDetailRemarkFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.ActivityStarter;
import com.mitanor.market.utils.DownloadGate;
import com.mitanor.market.utils.FileWriteChecker;
import com.mitanor.market.utils.CollectManager;
import com.mitanor.market.utils.Md5Utils;
import com.mitanor.market.utils.UserManager;
import com.mitanor.market.utils.TitleBinder;
import app.util.DrawableUtils;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailVM;
import com.mitanor.market.viewmodel.fragment.remark.AppDetailRemarkFgtVM;
import dialog.DialogHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import adapter.ViewBindingAdapters;

import anim.AnimHelper;

import callback.ResponseCallback;

import callback.ItemCallback;

import viewmodel.BaseVM;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Triple;
import kotlin.Unit;

import me.jessyan.autosize.utils.ScreenUtils;

import permission.PermissionContext;
import permission.OnPermissionCallback;
import com.talnobex.common.utils.PermissionUtils;

import indicator.ScrollBarDrawable;
import indicator.TabStyle;

/**
 * <p>
 * app详情
 */
public class OnlineGameDetailFragment extends BaseFragment<FragmentOnlineGameDetailBinding, AppDetailVM> implements AppBarLayout.OnOffsetChangedListener {
    public static final int REQUEST_CODE = 17;
    /**
     * Share popup created by `showPopup`; set back to null by `dismissPopup` and `onDestroy`.
     */
    public DetailPopupWindow popup;
    /**
     * Helper for the main download button, created in `bindDetailViews`. The download path reads
     * its app state, so that path needs a detail to have been bound first.
     */
    public ItemDownloadHelper downloadHelper;
    /**
     * Helper for the second download button, also created in `bindDetailViews` and unbound in
     * `onDestroy`.
     */
    public AppDetailDownloadHelper appDownloadHelper;
    /**
     * Id of the app shown. It starts from the arguments and is replaced when a package lookup
     * picks an entry; bus events compare their ids against it.
     */
    public int appId;
    /**
     * Tab selected once tabs are built. It comes from the "index" argument, so it is 0 when that
     * key is absent.
     */
    public int tabIndex;
    /**
     * When non-empty, the detail is found by package through the view model's app list instead of
     * by id.
     */
    public String packageName;
    /**
     * Pixel scroll distance at which the app bar counts as collapsed; set by `initToolbar` and
     * read by `onOffsetChanged`.
     */
    public int toolbarHeight;
    /**
     * Tab and pager part built by `initTabs`; `publishRemarkWith` reads the fragment at index 1
     * from it.
     */
    public TablayoutViewpagerPart tabViewPager;
    /**
     * Animates the icon, subtitle and rank views while loading; the success callback of
     * `loadAppDetail` stops it.
     */
    public AnimHelper animHelper;
    /**
     * Loaded detail; null until the first successful response, and every click handler checks it.
     */
    public AppDetailInfo appDetail;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_game_detail;
    }

    @Override
    public int getTitleId() {
        return 210;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Lets ImmersionBar pad the toolbar for the status bar, so content below the bar lines up
        // under the transparent status area.
        ImmersionBar.with(this).titleBar(binding.toolbar).init();
        Bundle bundle = getArguments();
        if (bundle != null) {
            appId = bundle.getInt("appId");
            tabIndex = bundle.getInt("index");
            // The argument key is spelled "app_packge", and that spelling must match whatever
            // caller puts the package into the bundle.
            packageName = bundle.getString("app_packge");
            viewModel.setAppId(appId);
        }
    }

    @Override
    public void reload() {
        super.reload();
        if (!TextUtils.isEmpty(packageName)) {
            loadByPackage();
        } else {
            loadAppDetail();
        }
    }

    /**
     * Requests the detail for the current `appId`. Both callbacks end the loading state first. A
     * failed response closes the host activity. A successful one stores the detail, gives it to
     * the view model, stops the loading animation and binds the views. `appDetail` must be set
     * before `bindDetailViews`, because that method reads its fields throughout.
     */
    public final void loadAppDetail() {
        viewModel.loadDetail(appId, new ResponseCallback<AppDetailInfo>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // An API error ends the loading state without a message and leaves the page as it
                // is.
                OnlineGameDetailFragment.this.finishLoading(null);
            }

            @Override
            public void onResult(BaseResponse<AppDetailInfo> response) {
                super.onResult(response);
                OnlineGameDetailFragment.this.finishLoading(response.getMsg());
                if (!response.isSuccess()) {
                    // An unsuccessful response closes the whole host activity instead of showing
                    // an empty detail page.
                    getHostActivityOf(OnlineGameDetailFragment.this).finish();
                    return;
                }
                setAppDetail(OnlineGameDetailFragment.this, response.getData());
                ((AppDetailVM) getCollectHelper(OnlineGameDetailFragment.this)).setAppDetail(getDetailOf(OnlineGameDetailFragment.this));

                getAnimHelper(OnlineGameDetailFragment.this).stop();

                // Runs on every successful load, so a second load, for example after picking
                // another app, rebuilds the tabs and download helpers.
                bindDetailViewsOf(OnlineGameDetailFragment.this);
            }
        });
    }

    /**
     * Builds a one-element JSON array for the lookup. For package "com.a.b" Gson gives
     * `[{"packge":"com.a.b"}]`. The list is cleared before the JSON is set, so the insertion
     * callback registered in `initView` reacts only to the new results.
     */
    public final void loadByPackage() {
        Map<String, String> packageMap = new HashMap<>();
        packageMap.put("packge", packageName);
        List<Map<String, String>> jsonArray = new ArrayList<>();
        jsonArray.add(packageMap);
        viewModel.clearAppList();
        viewModel.setAppJson(GsonUtils.toJson(jsonArray));
    }

    /**
     * Static forwarders from here down let anonymous classes and method references reach instance
     * fields and methods. Each one only reads, writes or calls the named member.
     */
    public static void runCheckAndDownload(OnlineGameDetailFragment onlineGameDetailFragment) {
        onlineGameDetailFragment.checkAndDownload();
    }

    public static BaseActivity getHostActivity(OnlineGameDetailFragment onlineGameDetailFragment) {
        return onlineGameDetailFragment.activity;
    }

    public static BaseActivity getHostActivityOf(OnlineGameDetailFragment onlineGameDetailFragment) {
        return onlineGameDetailFragment.activity;
    }

    public static BaseActivity getActivityRef(OnlineGameDetailFragment onlineGameDetailFragment) {
        return onlineGameDetailFragment.activity;
    }

    public static TablayoutViewpagerPart getTabViewPager(OnlineGameDetailFragment onlineGameDetailFragment) {
        return onlineGameDetailFragment.tabViewPager;
    }

    public static AppDetailInfo getDetailOf(OnlineGameDetailFragment onlineGameDetailFragment) {
        return onlineGameDetailFragment.appDetail;
    }

    public static ViewDataBinding getBindingRefOf(OnlineGameDetailFragment onlineGameDetailFragment) {
        return onlineGameDetailFragment.binding;
    }

    public static void bindDetailViewsOf(OnlineGameDetailFragment onlineGameDetailFragment) {
        onlineGameDetailFragment.bindDetailViews();
    }

    public static void triggerNetworkDownload(OnlineGameDetailFragment onlineGameDetailFragment) {
        onlineGameDetailFragment.checkNetworkAndDownload();
    }

    /**
     * Returns the value it stored, so the call can also serve as an expression.
     */
    public static AppDetailInfo setAppDetail(OnlineGameDetailFragment onlineGameDetailFragment, AppDetailInfo appDetailInfo) {
        onlineGameDetailFragment.appDetail = appDetailInfo;
        return appDetailInfo;
    }

    public static AnimHelper getAnimHelper(OnlineGameDetailFragment onlineGameDetailFragment) {
        return onlineGameDetailFragment.animHelper;
    }

    public static void triggerLoadDetail(OnlineGameDetailFragment onlineGameDetailFragment) {
        onlineGameDetailFragment.loadAppDetail();
    }

    public static ViewDataBinding getBindingRef(OnlineGameDetailFragment onlineGameDetailFragment) {
        return onlineGameDetailFragment.binding;
    }

    public static BaseVM getCollectHelper(OnlineGameDetailFragment onlineGameDetailFragment) {
        return onlineGameDetailFragment.viewModel;
    }

    /**
     * Used as the button callback in `checkAndDownload`. It closes the dialog and returns null
     * where the Kotlin signature expects `Unit`.
     */
    public static Unit dismissDialog(MaterialDialog it) {
        it.dismiss();
        return null;
    }

    public static void updatePublishButtonOf(OnlineGameDetailFragment onlineGameDetailFragment, int i) {
        onlineGameDetailFragment.updatePublishButton(i);
    }

    public static int setAppId(OnlineGameDetailFragment onlineGameDetailFragment, int i) {
        onlineGameDetailFragment.appId = i;
        return i;
    }

    /**
     * Opens `WebviewActivity` on a fixed real-name verification page passed under
     * "webViewLoadUrl"; `startDownload` hands it to the real-name dialog as its action.
     */
    public static void openRealNameAuth() {
        Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/auth/realname");
        ActivityStarter.startActivity(bundle, WebviewActivity.class);
    }

    public static ViewDataBinding getBindingOf(OnlineGameDetailFragment onlineGameDetailFragment) {
        return onlineGameDetailFragment.binding;
    }

    /**
     * Must run before any load starts, because the success path of `loadAppDetail` calls
     * `animHelper.stop()` and would fail on a null helper.
     */
    public final void initAnimViews() {
        animHelper = new AnimHelper();
        animHelper.bindViews(new View[]{binding.iconShapeImage, binding.subtitleText, binding.rankText});
        animHelper.start();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        initAnimViews();

        //设置点击事件
        ClickUtils.applyGlobalDebouncing(new View[]{
                binding.shadowView,
                binding.categoryText,
                binding.backButton,
                binding.dateText,
                binding.topPart.focusButton,
                binding.topPart.tagScrollView,
                binding.topPart.shareButton,
                binding.headerLayout,
        }, this::onActionClick);

        //收藏，推荐
        ClickUtils.applyGlobalDebouncing(new View[]{
                binding.versionText,
                binding.sizeText,
        }, 300, this::onFocusClick);

        // This mirrors `reload`. Without a package the detail loads by id right away; with one,
        // the detail load waits for the list callback below.
        if (TextUtils.isEmpty(packageName)) {
            loadAppDetail();
        } else {
            loadByPackage();
        }

        // Only insertions are handled. When the lookup returns more than one app, the user picks
        // one in a dialog. With a single app, its id is used directly. Either way the chosen id
        // replaces `appId` before `loadAppDetail` runs. For example, three matches show the
        // dialog, and one match loads at once.
        viewModel.getAppList().addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<AppJson>>() {

            // Called by the selection dialog; sets the chosen id, then loads its detail.
            private void selectApp(AppJson item) {
                setAppId(OnlineGameDetailFragment.this, item.getId());
                triggerLoadDetail(OnlineGameDetailFragment.this);
            }

            @Override
            public void onChanged(ObservableList<AppJson> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<AppJson> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<AppJson> sender, int positionStart, int itemCount) {
                if (sender.size() > 1) {
                    SelectAppDialogFragment selectAppDialogFragment = new SelectAppDialogFragment(sender, true);
                    selectAppDialogFragment.setOnAppSelected(this::selectApp);

                    selectAppDialogFragment.show(getChildFragmentManager(), "selectAppDialogTag");
                    // Runs the show transaction at once so `getDialog()` returns the created
                    // dialog. Otherwise it could still be null and the two flags below would not
                    // be set.
                    getChildFragmentManager().executePendingTransactions();
                    MaterialDialog materialDialog = (MaterialDialog) selectAppDialogFragment.getDialog();
                    if (materialDialog != null) {
                        // The selector can't be dismissed by an outside tap or back press, so the
                        // page always gets an app to load.
                        materialDialog.cancelOnTouchOutside(false);
                        materialDialog.cancelable(false);
                    }
                } else {
                    setAppId(OnlineGameDetailFragment.this, sender.get(0).getId());
                    triggerLoadDetail(OnlineGameDetailFragment.this);
                }
            }

            @Override
            public void onItemRangeMoved(ObservableList<AppJson> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<AppJson> sender, int positionStart, int itemCount) {

            }
        });
    }

    /**
     * Returns true when it has already decided the visibility of `dateText` and the caller should
     * stop. With no current user, or when the stored user is blacklisted, the view is hidden. With
     * no stored "userInfo" string it is shown. Only a stored, non-blacklisted user returns false,
     * leaving the caller to show the view. The result is also pushed into the view model's
     * blacklist state.
     */
    public final boolean checkBlackList() {
        if (UserManager.getCurrentUser() == null) {
            binding.dateText.setVisibility(View.GONE);
            return true;
        }
        String userInfoStr = SpHelper.getInstance().getString("userInfo");
        if (TextUtils.isEmpty(userInfoStr)) {
            binding.dateText.setVisibility(View.VISIBLE);
            return true;
        }
        User currentUser = GsonUtils.fromJson(userInfoStr, User.class);
        // Builds the per-user preference key; user id 42 gives "42_black_list". The same format is
        // used in `bindDetailViews` and `startDownload`.
        String blackListKey = String.format("%d_%s", currentUser.getUserId(), "black_list");
        boolean isInBlackList = SPUtils.getInstance(AppConfig.PREF_NAME).getBoolean(blackListKey, false);
        viewModel.getBlackListState().set(isInBlackList);
        if (isInBlackList) {
            binding.dateText.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * 下载检测
     */
    public final void checkAndDownload() {
        int currentVersion = Build.VERSION.SDK_INT;
        // Compares the API level against the app's minimum supported level. A device on 28 with a
        // minimum of 30 gets the blocking dialog and nothing downloads.
        if (currentVersion < appDetail.getMinSupportVer()) {
            String msg = "该游戏最低要求系统版本为Android" + appDetail.getMinSdkVersion() +
                    "(" + appDetail.getMinSupportVer() + ")" +
                    "，您的手机系统为Android" + Build.VERSION.RELEASE + "(" + currentVersion + ")" +
                    "低于该游戏要求的最低版本，该游戏无法安装";
            // The dialog can't be cancelled; only its single button closes it, through
            // `dismissDialog`.
            new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false)
                    .message(null, msg, null)
                    .positiveButton(null, "知道了", OnlineGameDetailFragment::dismissDialog)
                    .show();
            return;
        }

        if (!NetworkUtil.isNetworkConnected(MyApp.getInstance().getApplicationContext())) {
            ToastUtils.showToast("请连接网络后下载！");
            return;
        }

        // The URL is lowercased before each suffix test, so ".../game.XAPK" matches. Only these
        // three archive kinds get the OBB folder check; other URLs skip to the network check.
        if (appDetail.getDownloadUrl().toLowerCase().endsWith("zip")
                || appDetail.getDownloadUrl().toLowerCase().endsWith("apks")
                || appDetail.getDownloadUrl().toLowerCase().endsWith("xapk")) {
            // The OBB folder for this package is under external storage at Android/obb/<package>.
            File obbDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/obb/" + appDetail.getPackge());
            if (obbDir.exists()) {
                // Writability is probed by writing a "test.tmp" file inside the existing folder.
                File tmpFile = new File(obbDir, "test.tmp");
                boolean canWriteObb = false;
                try {
                    canWriteObb = FileWriteChecker.canWrite(tmpFile);
                } catch (IOException e) {
                    String msg = e.getMessage();
                    // Only these three message fragments lead to the restart prompt. Any other
                    // IOException leaves `canWriteObb` false and falls through to
                    // `showInstallPermissionPrompt` below.
                    if (!TextUtils.isEmpty(msg) &&
                            (msg.contains("Could not create directory") || msg.contains("Unable to create parent directories") || msg.contains("Permission denied"))
                            ) {
                        if (PermissionUtils.hasPermission(MyApp.getInstance().getApplicationContext(), "android.permission.REQUEST_INSTALL_PACKAGES")) {
                            // The restart prompt shows only when the install-packages permission
                            // is held and the helper's app state is not 4.
                            if (downloadHelper.getAppState() != 4) {
                                DialogHelper.showDialog(activity, "安装提示", "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，" +
                                                "为了给您更好的下载安装体验，建议重启示例应用重新解压" +
                                                "(或强制退出示例应用后再重启)。\n",
                                        "继续下载", "立即重启", new DialogHelper.DialogCallback() {
                                            @Override
                                            public void onConfirm() {
                                                //重启盒子
                                                SPUtils.getInstance(AppConfig.PREF_NAME).put("unzip_failed_restart", true);
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("processId", android.os.Process.myPid());
                                                ActivityStarter.startActivity(bundle, ClientRestartActivity.class);
                                            }

                                            @Override
                                            public void cancel() {
                                                // The other button skips the OBB check and goes
                                                // straight to the network check.
                                                triggerNetworkDownload(OnlineGameDetailFragment.this);
                                            }
                                        });
                                return;
                            }
                        }
                    }
                }
                // A failed probe asks `showInstallPermissionPrompt`; when that shows nothing, the
                // download carries on.
                if (!canWriteObb) {
                    if (showInstallPermissionPrompt()) {
                        return;
                    }
                }
                // The probe file is deleted whether or not the write succeeded, unless a prompt
                // already returned above.
                FileUtil.deleteFile(tmpFile);
            } else {
                // A missing folder is created; if creation fails, the same prompt decides whether
                // to stop.
                if (!FileUtil.createDir(obbDir.getAbsolutePath())) {
                    if (showInstallPermissionPrompt()) {
                        return;
                    }
                }
            }
        }

        checkNetworkAndDownload();
    }

    /**
     * Returns true only when it shows the restart dialog, which needs all three: no stored
     * "unzip_failed_restart" flag, install-packages permission held, and app state not 4.
     * Otherwise it returns false and the caller continues. Confirming the restart stores the flag,
     * so this dialog shows at most until that preference is cleared.
     */
    public final boolean showInstallPermissionPrompt() {
        boolean isUnzipFailed = SPUtils.getInstance(AppConfig.PREF_NAME).getBoolean("unzip_failed_restart", false);
        if (!isUnzipFailed) {
            if (PermissionUtils.hasPermission(activity, "android.permission.REQUEST_INSTALL_PACKAGES")) {
                if (downloadHelper.getAppState() != 4) {
                    DialogHelper.showDialog(activity, "安装提示", "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，" +
                                    "建议重启示例应用重新解压(或强制退出示例应用后再重启)。",
                            "继续下载", "立即重启", new DialogHelper.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    //重启盒子
                                    SPUtils.getInstance(AppConfig.PREF_NAME).put("unzip_failed_restart", true);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("processId", android.os.Process.myPid());
                                    ActivityStarter.startActivity(bundle, ClientRestartActivity.class);
                                }

                                @Override
                                public void cancel() {
                                    triggerNetworkDownload(OnlineGameDetailFragment.this);
                                }
                            });
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Network type 4 downloads at once. Any other type shows the non-wifi confirmation unless the
     * helper's app state is 4, which also downloads at once.
     */
    public final void checkNetworkAndDownload() {
        if (NetworkUtil.getNetworkType(MyApp.getInstance().getApplicationContext()) == 4) {
            downloadNow();
        } else {
            if (downloadHelper.getAppState() != 4) {
                DialogHelper.showNonWifiDialog(activity, "非wifi网络环境！是否继续下载？", this::downloadNow);
            } else {
                downloadNow();
            }
        }

    }

    /**
     * Builds the tabs in a fixed order: details and remarks always, then guide, trading and topic
     * when the detail enables them. The remark tab is therefore always index 1, which
     * `updatePublishButton`, `isShowRemarkPublish`, `onActionClick` and `publishRemarkWith` rely
     * on. The titles and fragments lists must stay in the same order.
     */
    public final void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("详情");
        fragments.add(createDetailFragment());
        String remarkCount = String.valueOf(appDetail.getCommentNum());
        // Three or more characters means 100 or more, so 57 shows "57" and 120 shows "99+".
        if (remarkCount.length() >= 3) {
            remarkCount = "99+";
        }
        // The remark title is formatted from a string resource with the label and the count.
        titles.add(String.format(getResources().getString(R.string.tab_title_remark), "点评", remarkCount));
        fragments.add(createRemarkFragment());
        if (appDetail.isGameNew()) {
            fragments.add(createGuideFragment());
            titles.add("攻略");
        }

        if (appDetail.isJiaoYi()) {
            titles.add("交易");
            fragments.add(createTradingFragment());
        }
        if (appDetail.getTopicInfo() != null && appDetail.getTopicInfo().getId() > 0) {
            titles.add("话题");
            // The topic tab holds only an empty fragment; selecting it opens the topic screen
            // instead (see `onPageSelected` below).
            fragments.add(ProxyLazyFragment.lazy(EmptyFragment.class));
        }
        // The titles go into the view model, which is then handed to the tab part built next.
        viewModel.getTitles().addAll(titles);
        tabViewPager = new TablayoutViewpagerPart(appContext, activity, mRootView, viewModel)
                .setTabStyle(
                        new TabStyle()
                                .setColor(ContextCompat.getColor(appContext, R.color.green_31BC63),
                                        ContextCompat.getColor(appContext, R.color.black_6))
                                .setTextSize(16, 14))
                .setScrollBar(new ScrollBarDrawable(getContext(), binding.viewPagerPart.tabIndicator,
                        R.drawable.shape_line_green, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0F)))
                .setFragments(fragments);
        tabViewPager.setupWith(binding.viewPagerPart);

        binding.viewPagerPart.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            private void selectFirstTab() {
                binding.viewPagerPart.viewPager.setCurrentItem(0);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // Updates the publish button for the new page. For the topic tab it opens the topic
            // activity and, 300 ms later, switches back to tab 0, so the empty page never stays on
            // screen.
            @Override
            public void onPageSelected(int position) {
                updatePublishButtonOf(OnlineGameDetailFragment.this, position);
                // `titles` is the list built above, so its indexes line up with pager positions.
                String selectTitle = titles.get(position);
                if (selectTitle.equals("话题")) {
                    //这里作跳转处理
                    TopicDetailActivity.start(getDetailOf(OnlineGameDetailFragment.this).getTopicInfo().getId());
                    //并且打开完话题,切换回第一个tab
                    new Handler().postDelayed(this::selectFirstTab, 300);
                }
            }
        });
        // Applies the initial tab from the arguments; `selectTab` skips the call when the pager is
        // already there.
        updatePublishButton(tabIndex);
        selectTab(tabIndex);
    }

    /**
     * Changes pages only when the position differs, so page listeners don't fire for the current
     * page.
     */
    public void selectTab(int position) {
        if (binding.viewPagerPart.viewPager.getCurrentItem() != position) {
            binding.viewPagerPart.viewPager.setCurrentItem(position);
        }
    }


    @SuppressLint("DefaultLocale")
    public final void bindDetailViews() {
        TitleBinder.bindTitle(binding.titleText, appDetail.getTitle(), appDetail.getTitleColor());
        TitleBinder.bindTitle(binding.titleText2, appDetail.getTitle(), appDetail.getTitleColor());
        // Posted so the widths read in `adjustTitleWidth` are measured. Before layout
        // `getMeasuredWidth` returns 0.
        binding.shadowView.post(this::adjustTitleWidth);
        // A TextView with marquee ellipsizing scrolls only while selected.
        binding.marqueeText.setSelected(true);
        // With a video, the cover and the proxied video URL go to the player. Autoplay needs the
        // stored "video_play" preference, default true, and network type 4.
        if (!TextUtils.isEmpty(appDetail.getVideo())) {
            ViewBindingAdapters.loadImage(binding.videoPlayer.丨li1Ii1i, appDetail.getCover(), getResources().getDrawable(R.drawable.icon_default_third));
            binding.videoPlayer.LlIl丨(MyApp.getProxy().getProxyUrl(appDetail.getVideo()), "", 0);
            if (!TextUtils.isEmpty(appDetail.getVideo())) {
                boolean isBack = SPUtils.getInstance(AppConfig.PREF_NAME).getBoolean("video_play", true);
                if (isBack && NetworkUtil.getNetworkType(MyApp.getInstance().getApplicationContext()) == 4) {
                    binding.videoPlayer.L丨1l.performClick();
                }
            }
        }

        if (TextUtils.isEmpty(appDetail.getFettle())) {
            binding.topPart.fettleLayout.setVisibility(View.GONE);
        } else {
            binding.topPart.fettleLayout.setVisibility(View.VISIBLE);
            binding.topPart.fettleText.setText(appDetail.getFettle());
        }
        binding.rankText.setVisibility(View.VISIBLE);
        // Tips are joined with a trailing space each, so ["hot","new"] gives "hot new ". A null or
        // empty list leaves the rank text as it was, though still visible.
        if (appDetail.getTips() != null && appDetail.getTips().size() > 0) {
            StringBuffer tipsStr = new StringBuffer();
            for (String s : appDetail.getTips()) {
                tipsStr.append(s).append(" ");
            }
            binding.rankText.setText(tipsStr);
        }
        initTabs();
        initToolbar();
        // New helpers are created on every bind; the numeric argument is passed through to `bind`
        // unchanged.
        downloadHelper = new ItemDownloadHelper();
        downloadHelper.bind(binding.downloadButton, appDetail, 100);

        appDownloadHelper = new AppDetailDownloadHelper();
        appDownloadHelper.bind(binding.secondDownloadButton, appDetail);

        // Logged-out users see the plain labels. Logged-in users get the collected state from
        // `CollectManager` and the blacklist flag from preferences, using the same key format as
        // `checkBlackList`.
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            binding.versionText.setText("收藏");
            binding.sizeText.setText("推荐");
        } else {
            boolean isCollection = CollectManager.getInstance().isCollected(appDetail.getId());
            binding.versionText.setText(isCollection ? "已收藏" : "收藏");
            binding.versionText
                    .setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(appContext, isCollection ? R.drawable.ic_quest_followed : R.drawable.ic_quest_unfollow),
                            null, null, null);

            boolean isInBlackList = SPUtils.getInstance(AppConfig.PREF_NAME).getBoolean(String.format("%d_%s", viewModel.getUser().get().getUserId(), "black_list"), false);
            viewModel.getBlackListState().set(isInBlackList);
        }

        // At app state 11, `checkBlackList` decides whether the reinstall hint shows; its early
        // return skips only the line that would show it. Every other state hides the hint.
        if (downloadHelper.getAppState() == 11) {
            if (checkBlackList()) {
                return;
            }
            binding.dateText.setVisibility(View.VISIBLE);
        } else {
            binding.dateText.setVisibility(View.GONE);
        }
    }

    @SuppressLint("RestrictedApi")
    public final void initToolbar() {
        binding.toolbar.setNavigationIcon(DrawableUtils.getTintedDrawable(R.drawable.vector_drawable_page_back, R.color.white));
        binding.toolbar.setNavigationOnClickListener(this::onNavigationBack);

        ViewGroup.LayoutParams params = binding.toolbar.getLayoutParams();
        binding.toolbar.setLayoutParams(params);

        if (TextUtils.isEmpty(appDetail.getCover()) && TextUtils.isEmpty(appDetail.getVideo())) {
            toolbarHeight = ScreenUtils.getStatusBarHeight();
        } else {
            toolbarHeight = SizeUtils.dp2px(200.0F);
        }
        binding.appBarLayout.addOnOffsetChangedListener(this);
    }

    /**
     * Callback from the collection dialog: stores the new favorite state in the view model and
     * updates the label and icon to match.
     */
    private void updateFavoriteState(Boolean isCollection) {
        viewModel.setFavorite(isCollection);
        binding.versionText.setText(isCollection ? "已收藏" : "收藏");
        binding.versionText
                .setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(appContext, isCollection ? R.drawable.ic_quest_followed : R.drawable.ic_quest_unfollow),
                        null, null, null);
    }

    /**
     * Ignored until the detail is loaded. Logged-out users are shown the login screen, and the
     * switch below then runs in any case.
     */
    private void onFocusClick(View view) {
        if (appDetail == null) {
            return;
        }
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginManager.getInstance().showLogin();
        }
        switch (view.getId()) {
            case R.id.idTvFocus:
                // The dialog is reused by its tag and not shown twice. The callback and arguments
                // are set again on each open, and pending transactions are run so `getDialog()` is
                // available for the outside-touch flag.
                AppCollectionListBottomDialogFragment appCollectionListBottomDialogFragment =
                        (AppCollectionListBottomDialogFragment) getChildFragmentManager().findFragmentByTag("app_to_collection");
                if (appCollectionListBottomDialogFragment == null) {
                    appCollectionListBottomDialogFragment = new AppCollectionListBottomDialogFragment();
                }
                if (appCollectionListBottomDialogFragment.isVisible()) {
                    return;
                }
                appCollectionListBottomDialogFragment.setOnFavoriteChange(this::updateFavoriteState);

                Bundle bundle = new Bundle();
                bundle.putInt("appId", appId);
                appCollectionListBottomDialogFragment.setArguments(bundle);

                appCollectionListBottomDialogFragment.show(getChildFragmentManager(), "app_to_collection");
                getChildFragmentManager().executePendingTransactions();
                BottomSheetDialog dialog = ((BottomSheetDialog) appCollectionListBottomDialogFragment.getDialog());
                if (dialog != null) {
                    dialog.setCanceledOnTouchOutside(true);
                }
                break;
            case R.id.idTvRecommend:
                // An existing recommendation is removed only after a confirmation; a new one is
                // added at once.
                if (viewModel.isRecommended()) {
                    DialogHelper.showConfirmDialog(activity, "是否取消推荐该游戏", "暂不取消", "确定取消", this::cancelRecommend);
                } else {
                    viewModel.addRecommend(binding.sizeText, appDetail.getId());
                }
                break;
            default:
                break;
        }
    }

    private void cancelRecommend() {
        viewModel.removeRecommend(binding.sizeText, appDetail.getId());
    }

    /**
     * Dispatches the debounced clicks by view id. Nothing runs until the detail is loaded.
     */
    private void onActionClick(View view) {
        if (appDetail == null) {
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.idAibPublish:
                // Publishing needs the button visible, a logged-in user and the remark tab (index
                // 1) selected.
                if (view.getVisibility() == View.GONE) {
                    return;
                }
                if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                    LoginManager.getInstance().showLogin();
                    return;
                }
                if (binding.viewPagerPart.viewPager.getCurrentItem() == 1) {
                    openRemarkPublish(activity);
                }
                break;
            case R.id.idClEvent:
                showEventDialog();
                break;
            case R.id.idGiftCl:
                // Gifts, vouchers and open-server lists open only when the detail reports a
                // positive count or a non-empty list; otherwise a toast says none exist.
                if (appDetail.getCardNum() > 0) {
                    Bundle gift = new Bundle();
                    gift.putInt("appId", appId);
                    ActivityStarter.startActivity(gift, AppGiftActivity.class);
                } else {
                    ToastUtils.showToast("暂无礼包");
                }
                break;
            case R.id.idVoucherCl:
                if (appDetail.getCouponNum() > 0) {
                    Bundle coupons = new Bundle();
                    coupons.putString("app_name", appDetail.getName());
                    coupons.putString("app_packge", appDetail.getPackge());
                    coupons.putInt("appId", appId);
                    ActivityStarter.startActivity(coupons, AppCouponsActivity.class);
                } else {
                    ToastUtils.showToast("暂无代金券");
                }
                break;
            case R.id.idOpenServerListCl:
                if (appDetail.getServers().size() > 0) {
                    Bundle servers = new Bundle();
                    servers.putInt("appId", appId);
                    ActivityStarter.startActivity(servers, AppOpenServerActivity.class);
                } else {
                    ToastUtils.showToast("暂无开服信息");
                }
                break;
            case R.id.idVMore:
                // The "more" sheet gets fresh detail arguments each time. A visible instance is
                // dismissed before it is shown again, and pending transactions are run so the cast
                // `getDialog()` below is not null.
                if (activity != null && !activity.isFinishing()) {
                    if (appDetail == null) {
                        ToastUtils.showToast("游戏失效，请联系客服！！");
                        return;
                    }
                    AppDetailBottomDialogFragment appDetailBottomDialogFragment = (AppDetailBottomDialogFragment) getChildFragmentManager().findFragmentByTag("app_detail_more");
                    if (appDetailBottomDialogFragment == null) {
                        appDetailBottomDialogFragment = new AppDetailBottomDialogFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("app_detail", appDetail);
                    appDetailBottomDialogFragment.setArguments(bundle);

                    if (appDetailBottomDialogFragment.isVisible()) {
                        appDetailBottomDialogFragment.dismiss();
                    }

                    appDetailBottomDialogFragment.show(getChildFragmentManager(), "app_detail_more");
                    getChildFragmentManager().executePendingTransactions();
                    ((BottomSheetDialog) appDetailBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                }
                break;
            case R.id.idTvRestartDownload:
                // When the detail has a download note, the user sees it first and "继续下载" continues
                // the download; with no note the download starts directly.
                String tips = appDetail.getDownNote();
                if (!TextUtils.isEmpty(tips)) {
                    DialogHelper.showDialog(getActivity(), "游戏说明", tips, "我知道了", "继续下载", this::startDownloadCheck);
                } else {
                    startDownload();
                }
                break;
            case R.id.idTvShare:
                // Opens the share popup in its non-play mode.
                showPopup(false);
                break;
            default:
                break;
        }
    }

    private void startDownloadCheck() {
        startDownload();
    }

    /**
     * 重新下载检测
     */
    @SuppressLint("NonConstantResourceId")
    public final void startDownload() {
        if (appDetail == null) {
            return;
        }
        EventLogger.logEvent("event_app_detail_download_again");
        if (MyApp.getInstance().isRealNameRequired() && appDetail.getType() != 11) {
            String userInfoStr = SpHelper.getInstance().getString("userInfo");
            // Both a user in the view model and a stored "userInfo" string are required; either
            // missing sends the user to login.
            if (viewModel.getUser() == null || viewModel.getUser().get() == null || TextUtils.isEmpty(userInfoStr)) {
                String ptpmStr = "根据国家相关规定，请先登录后完成实名认证！";
                ToastUtils.showToast(ptpmStr);
                LoginManager.getInstance().showLogin();
                return;
            }

            User currentUser = viewModel.getUser().get();
            if (currentUser == null) {
                currentUser = GsonUtils.fromJson(userInfoStr, User.class);
            }
            boolean isInBlackList = SPUtils.getInstance(AppConfig.PREF_NAME).getBoolean(String.format("%d_%s", currentUser.getUserId(), "black_list"), false);
            if (isInBlackList) {
                Set<String> blackKeyList = SPUtils.getInstance(AppConfig.PREF_NAME).getStringSet("black_tips");
                List<String> blackKeyStrList = new ArrayList<>(blackKeyList);
                // Blacklisted users get one stored tip chosen by app id modulo the tip count. With
                // 3 tips and app id 10 that is index 1. With no tips the fixed waiting message is
                // shown.
                String blackStr = blackKeyStrList.size() == 0 ? "暂未开放测试，请耐心等待" : blackKeyStrList.get(appDetail.getId() % blackKeyStrList.size());
                ToastUtils.showLongToast(blackStr);
                return;
            }
            if (!currentUser.isRealname()) {
                DialogHelper.showRealNameDialog(activity, OnlineGameDetailFragment::openRealNameAuth);
                return;
            }
            // An age under 18 blocks the download unless `UserManager.isRealNameVerified()` is
            // true.
            if (currentUser.getRealAge() < 18) {
                if (!UserManager.isRealNameVerified()) {
                    DialogHelper.showAgeLimitDialog(activity);
                    return;
                }
            }
        }
        // A false result from `DownloadGate` ends the request without any message here.
        if (!DownloadGate.canDownload()) {
            return;
        }
        if (!PermissionUtils.hasPermission(activity, PermissionContext.Group.DOWNLOAD)) {
            // Without the download permissions, a request is made and this call returns; what
            // follows is decided by the permission callbacks.
            DialogHelper.requestPermission(activity, new OnPermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> grantedList, boolean all) {
                    if (PermissionUtils.isPermanentlyDenied(getHostActivity(OnlineGameDetailFragment.this), PermissionContext.Group.DOWNLOAD)) {
                        DialogHelper.showSettingsDialog(getActivityRef(OnlineGameDetailFragment.this));
                    }
                }

                @Override
                public void onDenied(@NonNull List<String> deniedList, boolean doNotAsk) {
                    runCheckAndDownload(OnlineGameDetailFragment.this);
                }
            });
            return;
        }

        checkAndDownload();
    }

    @SuppressLint("NonConstantResourceId")
    public final void downloadNow() {
        if (isSignatureMismatch(getContext(), appDetail)) {
            DialogHelper.showConfirmDialog(activity, "当前下载应用与您已安装的应用签名不一致,可能无法覆盖安装。\n是否继续下载?",
                    "暂不下载", "继续下载", OnlineGameDetailFragment.this::hideWarningAndDownload);
        } else {
            binding.dateText.setVisibility(View.GONE);
            downloadHelper.restartDownload(appDetail);
        }
    }

    /**
     * Confirm action of the mismatch dialog; does the same as the no-mismatch branch of
     * `downloadNow`.
     */
    private void hideWarningAndDownload() {
        binding.dateText.setVisibility(View.GONE);
        downloadHelper.restartDownload(appDetail);
    }

    /**
     * 判断签名是否修改
     *
     * @return 是否修改签名 true 修改 false 未修改
     */
    public final boolean isSignatureMismatch(Context context, AppJson appContent) {
        if (TextUtils.isEmpty(appDetail.getPackge())) {
            return true;
        }
        String appSign = Md5Utils.getSign(context, appContent.getPackge());
        if (!TextUtils.isEmpty(appSign) && appContent.getSignature() != null && !TextUtils.isEmpty(appContent.getSignature().getSignature()))
            return !appSign.equals(appContent.getSignature().getSignature());

        return false;
    }

    /**
     * 判断悬浮窗权限
     */
    public final boolean canDrawOverlays() {
        // `Settings.canDrawOverlays` needs API 23 or later.
        return Settings.canDrawOverlays(appContext);
    }

    /**
     * 显示游戏活动
     */
    public final void showEventDialog() {
        // Shows the events sheet at most once: an instance found by tag that is already added is
        // left alone. The event list is cast to `ArrayList` for the bundle, so `getEvents` must
        // return an `ArrayList` or the cast throws.
        if (activity.isFinishing()) {
            return;
        }
        AppDetailEventDialogFragment appDetailEventDialogFragment = (AppDetailEventDialogFragment) getChildFragmentManager().findFragmentByTag("appDetailEventTag");
        if (appDetailEventDialogFragment == null) {
            appDetailEventDialogFragment = new AppDetailEventDialogFragment();
        }
        if (appDetailEventDialogFragment.isAdded() || appDetailEventDialogFragment.isVisible()) {
            return;
        }
        if (appDetailEventDialogFragment.isVisible()) {
            return;
        }

        Bundle args = new Bundle();
        args.putParcelableArrayList("app_event", (ArrayList<? extends Parcelable>) appDetail.getEvents());
        appDetailEventDialogFragment.setArguments(args);

        appDetailEventDialogFragment.show(getChildFragmentManager(), "appDetailEventTag");
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * Caps the bold title at tab layout width minus `titleText2` width minus shadow view width. A
     * width of 1080 with 300 and 120 gives 660. An empty title counts `titleText2` as 0.
     */
    private void adjustTitleWidth() {
        int actionBarWidth = binding.titleText2.getMeasuredWidth();
        if (actionBarWidth > 0 && TextUtils.isEmpty(appDetail.getTitle())) {
            actionBarWidth = 0;
        }
        int maxWidth = binding.tabLayout.getMeasuredWidth();
        int shadowWidth = binding.shadowView.getMeasuredWidth();
        binding.boldTitleText.setMaxWidth(maxWidth - actionBarWidth - shadowWidth);
    }

    @Override
    public void onPause() {
        // Releases every Jzvd player whenever the fragment pauses.
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * Returns true only when it closed a showing popup, so a caller can use it to consume a back
     * press.
     */
    public boolean dismissPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            popup = null;
            return true;
        }
        return false;
    }

    private void onNavigationBack(View view) {
        activity.onBackPressed();
    }

    /**
     * A new popup is created only when none is showing, and it is anchored to the bottom of the
     * window.
     */
    public final void showPopup(boolean isPlay) {
        if (activity.isFinishing()) {
            return;
        }
        if (popup == null || !popup.isShowing()) {
            popup = new DetailPopupWindow(activity, appDetail, isPlay);
            popup.showAtLocation(binding.categoryText, Gravity.BOTTOM, 0, 0);
        }

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //滚动距离达到工具栏高度即视为折叠
        boolean isCollapsed = Math.abs(verticalOffset) >= toolbarHeight;
        binding.collapsingToolbar
                .setContentScrimColor(ContextCompat.getColor(appContext, isCollapsed ? R.color.white : R.color.transparent));

        binding.boldTitleText.setVisibility(isCollapsed ? View.VISIBLE : View.INVISIBLE);
        binding.titleText2.setVisibility(isCollapsed ? View.VISIBLE : View.INVISIBLE);
        //修改状态栏颜色和图片
        boolean isLightMode = !MyApp.getInstance().isDarkTheme();
        if (isCollapsed && isLightMode) {
            //更改状态栏图标颜色为黑色，也就是把SYSTEM_UI_FLAG_LIGHT_STATUS_BAR添加到window上
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            //更改状态栏图标颜色为白色
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        binding.toolbar
                .setNavigationIcon(ContextCompat.getDrawable(appContext == null ? activity : appContext,
                        isCollapsed ? R.drawable.ic_title_back : R.drawable.ic_title_back_white_fixed));
        binding.coverImage
                .setImageResource(isCollapsed && isLightMode ? R.drawable.ic_title_more : R.drawable.ic_title_more_white_fixed);
    }

    /**
     * Remark tab with remark type 100. `publishRemarkWith` later looks inside this proxy for the
     * real fragment under id 666.
     */
    public final ProxyLazyFragment createRemarkFragment() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("remark_detail", appDetail);
        bundle.putInt("remark_type", 100);
        return ProxyLazyFragment.lazy(AppDetailRemarkFragment.class, bundle);
    }

    /**
     * Details tab; receives the whole detail as a parcelable.
     */
    public final ProxyLazyFragment createDetailFragment() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_detail", appDetail);
        return ProxyLazyFragment.lazy(AppDetailFragment.class, bundle);
    }

    /**
     * Guide tab, created lazily and given only the game id.
     */
    public final ProxyLazyFragment createGuideFragment() {
        Bundle guideBundle = new Bundle();
        guideBundle.putInt("GAME_ID", appDetail.getId());
        ProxyLazyFragment guidelineFragment = ProxyLazyFragment.lazy(GuidelineFragment.class, guideBundle);
        return guidelineFragment;
    }
    /**
     * Trading tab, built the same way as the guide tab with the game id.
     */
    public final ProxyLazyFragment createTradingFragment() {
        Bundle guideBundle = new Bundle();
        guideBundle.putInt("GAME_ID", appDetail.getId());
        ProxyLazyFragment guidelineFragment = ProxyLazyFragment.lazy(AppDetailTradingFragment.class, guideBundle);
        return guidelineFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadHelper != null) {
            downloadHelper.unBind();
        }
        if (appDownloadHelper != null) {
            appDownloadHelper.unBind();
        }
        if (popup != null) {
            popup = null;
        }
    }

    /**
     * 当前应用的下载事件需要重新注册时刷新下载助手
     *
     * @param id 应用id
     */
    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer id) {
        if (appId == id) {
            downloadHelper.refreshBusRegister();
            appDownloadHelper.refreshBusRegister();
        }
    }

    @BusUtils.Bus(tag = "app_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appStateTextRefresh(Triple<Integer, String, Integer> triple) {
        if (triple != null) {
            int eventId = triple.getFirst();
            if (eventId != appId) {
                if (eventId == -1001) {
                    if (appDetail != null && TextUtils.equals(appDetail.getPackge(), triple.getSecond())) {
                        binding.dateText.setVisibility(View.GONE);
                    }
                }
                return;
            }
            if (appDetail != null && appDetail.isReservation()) {
                if (!TextUtils.isEmpty(appDetail.getDownloadUrl())) {
                    if (appDetail.getIsReservationDown() == 1) {
                        return;
                    }
                }
            }
            if (appDetail != null && appDetail.isMultiVer()) {
                return;
            }
            int downloadState = triple.getThird();
            if (downloadState == 15) {
                return;
            } else if (downloadState == 11) {
                if (checkBlackList()) {
                    return;
                }
                binding.dateText.setVisibility(View.VISIBLE);
            } else {
                binding.dateText.setVisibility(View.GONE);
            }
        }

    }

    @BusUtils.Bus(tag = "remark_publish_is_show_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void isShowRemarkPublish(boolean isShow) {
        if (binding.viewPagerPart.viewPager.getCurrentItem() != 1) {
            return;
        }
        binding.backButton.setImageResource(R.mipmap.ic_remark_publish);
        if (isShow) {
            binding.backButton.setVisibility(View.VISIBLE);
            animateButtonIn(binding.backButton, 0);
        } else {
            hideButton(binding.backButton);
            binding.backButton.setVisibility(View.GONE);
        }
    }

    @BusUtils.Bus(tag = "quest_add_is_show_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void isShowQuestionPublish(boolean isShow) {
        if (binding.viewPagerPart.viewPager.getCurrentItem() != 2) {
            return;
        }
        binding.backButton.setImageResource(R.mipmap.ic_add_quest);
        if (isShow) {
            binding.backButton.setVisibility(View.VISIBLE);
            animateButtonIn(binding.backButton, 0);
        } else {
            hideButton(binding.backButton);
            binding.backButton.setVisibility(View.GONE);
        }
    }

    @BusUtils.Bus(tag = "remark_publish_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void publishRemark() {
        openRemarkPublish(activity);
    }

    /**
     * Tab 1 shows the publish button with the remark icon; every other tab hides it. Tab 2's
     * question button only appears through `isShowQuestionPublish`.
     */
    public final void updatePublishButton(int position) {
        if (position == 1) {
            binding.backButton.setImageResource(R.mipmap.ic_remark_publish);
            binding.backButton.setVisibility(View.VISIBLE);
            animateButtonIn(binding.backButton, 0);
        } else {
            hideButton(binding.backButton);
            binding.backButton.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public final void openRemarkPublish(Context context) {
        if (appDetail == null) {
            ToastUtils.showToast("数据异常，请稍后再试");
            return;
        }
        boolean isRemarkDescShowing = SpHelper.getInstance().getBoolean("is_show_app_remark_desc");
        if (isRemarkDescShowing) {
            publishRemarkWith(null, true);
        } else {
            // This local `binding` is the dialog's layout and hides the fragment's field inside
            // this branch.
            DialogRemarkExplainBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_remark_explain, null, false);
            binding.contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
            MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .cancelable(false).cancelOnTouchOutside(false);
            dialog.setContentView(binding.getRoot());
            ClickUtils.applySingleDebouncing(new View[]{
                    binding.confirmButton
            }, view -> onRemarkExplainConfirm(dialog, binding, view));
            dialog.show();
        }
    }

    private void onRemarkExplainConfirm(MaterialDialog dialog, DialogRemarkExplainBinding binding, View view) {
        boolean isRemindChecked = binding.remindCheckBox.isChecked();
        publishRemarkWith(dialog, isRemindChecked);
    }

    /**
     * Logs the event and asks the view model before opening the editor. On success it looks for
     * the user's existing remark in the remark tab. It sends that remark as JSON when found, and
     * otherwise the detail. If the box was checked it stores the preference, then moves to tab 1
     * after 20 ms and closes the dialog when one was given.
     */
    public final void publishRemarkWith(MaterialDialog dialog, boolean isRemindChecked) {
        EventLogger.logEvent("event_app_detail_comment");
        viewModel.requestRemarkPublish(new ItemCallback<AppInstallState>() {
            private void scrollToRemarkTab() {
                if (((FragmentOnlineGameDetailBinding) getBindingOf(OnlineGameDetailFragment.this)).viewPagerPart.viewPager.getCurrentItem() != 1) {
                    ((FragmentOnlineGameDetailBinding) getBindingRef(OnlineGameDetailFragment.this)).viewPagerPart.viewPager.setCurrentItem(1);
                }
            }

            @Override
            public void onSuccess(AppInstallState data) {
                ProxyLazyFragment remarkFragment = (ProxyLazyFragment) getTabViewPager(OnlineGameDetailFragment.this).getFragments().get(1);
                Remark remark = null;
                if (remarkFragment != null) {
                    // Looks up the real remark fragment under id 666 inside the lazy proxy. Before
                    // the proxy has loaded it, the lookup is null and the detail is sent instead.
                    AppDetailRemarkFragment appDetailRemarkFragment = (AppDetailRemarkFragment) remarkFragment.getChildFragmentManager().findFragmentById(666);
                    if (appDetailRemarkFragment != null) {
                        remark = ((AppDetailRemarkFgtVM) appDetailRemarkFragment.getViewModel()).getRemark().get();
                    }
                }
                Bundle bundle = new Bundle();
                if (remark != null) {
                    bundle.putString("app_remark_str", GsonUtils.toJson(remark));
                } else {
                    bundle.putParcelable("app_detail", getDetailOf(OnlineGameDetailFragment.this));
                }
                bundle.putInt("remark_type", 100);
                bundle.putBoolean("user_nickname_is_modified", data.isNick());
                ActivityStarter.startActivity(bundle, AppRemarkPublishActivity.class);
                if (isRemindChecked) {
                    if (!SpHelper.getInstance().getBoolean("is_show_app_remark_desc")) {
                        SpHelper.getInstance().putBoolean("is_show_app_remark_desc", true);
                    }
                }
                new Handler().postDelayed(this::scrollToRemarkTab, 20);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Moves the button to `transY` and fades it in over 300 ms at constant speed.
     */
    public final void animateButtonIn(AppCompatImageButton btn, float transY) {
        btn.animate().translationY(transY).alpha(1).setDuration(300)
                .setInterpolator(new LinearInterpolator()).start();
    }

    /**
     * Slides the button down by its height plus 15 dp and fades it out. A 120 px button at density
     * 3 moves 165 px.
     */
    public final void hideButton(AppCompatImageButton btn) {
        btn.animate().translationY(btn.getHeight() + SizeUtils.dp2px(15.0F)).alpha(0)
                .setDuration(300).setInterpolator(new LinearInterpolator()).start();
    }
}

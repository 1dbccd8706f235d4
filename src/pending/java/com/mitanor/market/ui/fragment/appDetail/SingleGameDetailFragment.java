/*
 * Shows one game's detail page. The game is loaded by appId, or first resolved from a package
 * name, in which case a non-cancelable picker appears when more than one app comes back. A
 * successful load stores appDetail, then bindAppDetail builds the titles, video, tabs, toolbar and
 * download buttons. A restart-download click runs startDownload, then checkAndDownload,
 * downloadWithNetworkCheck and startDownloadWithSignatureCheck, and ends in
 * hideAndRestartDownload. appDetail, itemDownloadHelper and tabViewpagerPart stay null until
 * bindAppDetail has run, so click, tab and bus handlers depend on a finished load.
 */
package com.mitanor.market.ui.fragment.appDetail;

import login.LoginHelper;

import com.mitanor.market.utils.EventTracker;

import share.SharePopupWindow;

import config.SpNames;

import common.KvStore;
import common.NetworkHelper;
import common.Toaster;

import bindingadapter.ViewBindingAdapters;

import anim.TipAnimator;

import androidx.annotation.NonNull;

import callback.ResultCallback;

import callback.ResponseCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.DialogRemarkExplainBinding;
import com.mitanor.market.databinding.FragmentSingleGameDetailBinding;
import com.mitanor.market.download.AppDetailDownloadHelper;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppInstallState;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.activity.AppListAvticity;
import com.mitanor.market.ui.activity.ClientRestartActivity;
import com.mitanor.market.ui.activity.archive.MyArchiveNoShareActivity;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.other.AppRemarkPublishActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.dialog.AppCollectionListBottomDialogFragment;
import com.mitanor.market.ui.dialog.AppDetailBottomDialogFragment;
import com.mitanor.market.ui.dialog.AppUpdateHistoryListBottomDialogFragment;
import com.mitanor.market.ui.dialog.SelectAppDialogFragment;
import com.mitanor.market.ui.fragment.community.EmptyFragment;
import com.mitanor.market.ui.fragment.guide.GuidelineFragment;
import com.mitanor.market.ui.fragment.remark.AppDetailRemarkFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.ActivityStarter;
import com.mitanor.market.utils.CollectManager;
import com.mitanor.market.utils.DownloadGate;
import app.util.DrawableUtils;
import com.mitanor.market.utils.FileWriteChecker;
import com.mitanor.market.utils.Md5Utils;
import com.mitanor.market.utils.TitleBinder;
import com.mitanor.market.utils.UserManager;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailVM;
import dialog.DialogHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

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

import permission.OnPermissionCallback;
import permission.PermissionChecker;
import permission.PermissionContext;

import indicator.DrawableScrollBar;
import indicator.TabTextTransition;

/**
 * Also listens to its own app bar scrolling; initToolbar registers the listener once the detail is
 * known, and onOffsetChanged restyles the toolbar.
 */
public class SingleGameDetailFragment
        extends BaseFragment<FragmentSingleGameDetailBinding, AppDetailVM>
        implements AppBarLayout.OnOffsetChangedListener {
    public static final int REQUEST_CODE = 17;
    /**
     * Starts from the "appId" argument and is replaced by the package lookup result or the picker
     * choice; loadAppDetail requests this id, and the bus handlers compare events against it.
     */
    public int appId;
    /**
     * Pixel scroll distance of the app bar at which onOffsetChanged switches to the collapsed
     * toolbar look; it is set in initToolbar and is 0 until then.
     */
    public int collapseOffset;
    /**
     * Tab requested through the "index" argument; initTabs passes it to updatePublishButton and
     * setTabIndex after the pager is built.
     */
    public int tabIndex;
    /**
     * Created fresh in each bindAppDetail call, null before the first load, and unbound in
     * onDestroy.
     */
    public AppDetailDownloadHelper detailDownloadHelper;
    public TablayoutViewpagerPart tabViewpagerPart;
    /**
     * Created in bindAppDetail; its getAppState() value decides the restart-button visibility and
     * whether the install and non-wifi dialogs appear, so download steps need it non-null.
     */
    public ItemDownloadHelper itemDownloadHelper;
    /**
     * Created and started in initListeners, and stopped when a detail response succeeds.
     */
    public TipAnimator tipAnimator;
    /**
     * Only replaced when no popup is currently showing; onDestroy and dismissPopup dismiss it and
     * clear it.
     */
    public SharePopupWindow sharePopup;
    /**
     * Null until loadAppDetail gets a successful response; most handlers return early while it is
     * null.
     */
    public AppDetailInfo appDetail;
    /**
     * Read from the "app_packge" argument; a non-empty value routes loading through loadByPackage
     * instead of loadAppDetail.
     */
    public String packageName;//包名优先

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_game_detail;
    }

    @Override
    public int getBindingVariableId() {
        return 210;
    }

    @Override
    public boolean isSupportLazy() {
        // Returning false keeps onLazyLoad from loading again, since initListeners already starts
        // the load.
        return false;
    }

    /**
     * Reads the launch arguments into fields and hands appId to the view model; without arguments
     * appId stays 0 and packageName stays null. ImmersionBar is told that the toolbar sits under
     * the status bar.
     */
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        ImmersionBar.with(this).titleBar(binding.toolbar).init();

        Bundle bundle = getArguments();
        if (bundle != null) {
            appId = bundle.getInt("appId");
            tabIndex = bundle.getInt("index");
            packageName = bundle.getString("app_packge");
            viewModel.setAppId(appId);
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        if (!TextUtils.isEmpty(packageName)) {
            loadByPackage();
        } else {
            loadAppDetail();
        }
    }

    @SuppressLint("RestrictedApi")
    public final void initToolbar() {
        binding.toolbar.setNavigationIcon(DrawableUtils.getTintedDrawable(R.drawable.vector_drawable_page_back, R.color.white));
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        // Setting the toolbar's own layout params again requests a new layout pass for it.
        ViewGroup.LayoutParams adjustParams = binding.toolbar.getLayoutParams();
        binding.toolbar.setLayoutParams(adjustParams);

        if (TextUtils.isEmpty(appDetail.getCover()) && TextUtils.isEmpty(appDetail.getVideo())) {
            collapseOffset = ScreenUtils.getStatusBarHeight();
        } else {
            collapseOffset = SizeUtils.dp2px(200);
        }

        // Registered only now, so onOffsetChanged never runs with an unset collapseOffset.
        binding.appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initListeners() {
        super.initListeners();

        initTipAnimator();

        // These views share onDetailClick, which dispatches on the view id and ignores taps while
        // appDetail is null.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.infoHeader.infoEntry, binding.tipViewEnd, binding.moreView,
                        binding.popupAnchor, binding.publishButton, binding.restartDownload,
                        binding.infoHeader.infoLink}
                , this::onDetailClick);

        // Collect and recommend share a 300ms debounce so a double tap cannot open two dialogs or
        // send two requests.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.focusText, binding.recommendText}, 300L, this::onFocusOrRecommendClick);

        if (TextUtils.isEmpty(packageName)) {
            loadAppDetail();
        } else {
            loadByPackage();
        }

        // Only insertions matter here: they are the apps matched by the package lookup from
        // loadByPackage.
        viewModel.getAppList().addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<AppJson>>() {
            @Override
            public void onChanged(ObservableList<AppJson> sender) {
            }

            @Override
            public void onItemRangeChanged(ObservableList<AppJson> sender, int positionStart, int itemCount) {
            }

            @Override
            public void onItemRangeInserted(ObservableList<AppJson> sender, int positionStart, int itemCount) {
                // Several matches open a picker. It can't be cancelled by touching outside or
                // pressing back, so the user has to choose an app before the page can load a
                // detail.
                if (sender.size() > 1) {
                    SelectAppDialogFragment selectAppDialogFragment = new SelectAppDialogFragment(sender, true);
                    selectAppDialogFragment.setOnAppSelectListener(this::onAppSelected);
                    selectAppDialogFragment.show(getChildFragmentManager(), "selectAppDialogTag");
                    // Runs the show transaction at once so getDialog returns the dialog and its
                    // cancel rules can be set right away.
                    getChildFragmentManager().executePendingTransactions();
                    MaterialDialog dialog = (MaterialDialog) selectAppDialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.cancelOnTouchOutside(false);
                        dialog.cancelable(false);
                    }
                } else {
                    // A single match skips the picker and loads that app directly.
                    appId = sender.get(0).getId();
                    loadAppDetail();
                }
            }

            @Override
            public void onItemRangeMoved(ObservableList<AppJson> sender, int fromPosition, int toPosition, int itemCount) {
            }

            @Override
            public void onItemRangeRemoved(ObservableList<AppJson> sender, int positionStart, int itemCount) {
            }

            // Replaces appId with the chosen app and loads its detail.
            private void onAppSelected(AppJson app) {
                appId = app.getId();
                loadAppDetail();
            }
        });
    }

    /**
     * Animates the three tip views as a loading hint until a detail response succeeds.
     */
    public final void initTipAnimator() {
        tipAnimator = new TipAnimator();
        tipAnimator.setTargets(new View[]{binding.tipViewStart, binding.tipViewMiddle, binding.tipViewEnd});
        tipAnimator.start();
    }

    /**
     * Sends a one-element JSON array such as [{"packge":"com.example.game"}]; the matches come
     * back through the view model's app list, which initListeners watches.
     */
    public final void loadByPackage() {
        Map<String, String> map = new HashMap<>();
        map.put("packge", packageName);
        List<Map<String, String>> list = new ArrayList<>();
        list.add(map);
        viewModel.showLoading();
        viewModel.loadAppsByPackages(GsonUtils.toJson(list));
    }

    /**
     * On a transport error the page shows its error state. On a response the server message is
     * toasted whether or not it succeeded; success stores and binds the detail, and any other
     * result finishes the host activity.
     */
    public final void loadAppDetail() {
        viewModel.getAppDetail(appId, new ResponseCallback<AppDetailInfo>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                SingleGameDetailFragment.this.showError(null);
            }

            @Override
            public void onResponse(BaseResponse<AppDetailInfo> response) {
                super.onResponse(response);
                Toaster.show(response.getMsg());
                if (response.isSuccess()) {
                    // The view model gets the same detail object, so both sides read the same
                    // data.
                    appDetail = response.getData();
                    viewModel.setAppDetail(appDetail);
                    tipAnimator.stop();
                    bindAppDetail();
                } else {
                    activity.finish();
                }
            }
        });
    }

    private void onBackClicked(View v) {
        activity.onBackPressed();
    }

    /**
     * Needs a loaded detail and a logged-in user; without a user the login flow opens and nothing
     * else happens.
     */
    private void onFocusOrRecommendClick(View v) {
        if (appDetail == null) {
            return;
        }

        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().toLogin();
            return;
        }
        switch (v.getId()) {
            case R.id.idTvFocus:
                // Reuses the fragment already added under the tag, so a repeat tap while it is
                // visible does nothing.
                AppCollectionListBottomDialogFragment bottomSheetDialogFragment = (AppCollectionListBottomDialogFragment)
                        getChildFragmentManager().findFragmentByTag("app_to_collection");
                if (bottomSheetDialogFragment == null) {
                    bottomSheetDialogFragment = new AppCollectionListBottomDialogFragment();
                }

                if (bottomSheetDialogFragment.isVisible()) {
                    return;
                }

                // Changes made in the sheet update the collect button text and icon through
                // updateFavoriteButton.
                bottomSheetDialogFragment.setOnCollectChangedListener(this::updateFavoriteButton);

                Bundle bundle = new Bundle();
                bundle.putInt("appId", appId);
                bottomSheetDialogFragment.setArguments(bundle);
                bottomSheetDialogFragment.show(getChildFragmentManager(), "app_to_collection");
                getChildFragmentManager().executePendingTransactions();
                BottomSheetDialog dialog = (BottomSheetDialog) bottomSheetDialogFragment.getDialog();
                if (dialog != null) {
                    dialog.setCanceledOnTouchOutside(true);
                }
                break;
            case R.id.idTvRecommend:
                // An already recommended game asks for confirmation before cancelling; otherwise
                // the recommend request goes out at once.
                if (viewModel.isRecommended()) {
                    DialogHelper.showConfirmDialog(activity, "是否取消推荐该游戏",
                            "暂不取消",
                            "确定取消",
                            this::cancelRecommend);
                } else {
                    viewModel.recommend(binding.recommendText, appDetail.getId());
                }
                break;
        }
    }

    /**
     * Callback for the confirm dialog; it sends the cancel request for the loaded game.
     */
    private void cancelRecommend() {
        viewModel.cancelRecommend(binding.recommendText, appDetail.getId());
    }

    /**
     * Dispatches the debounced header and toolbar clicks by view id; every case needs appDetail,
     * so nothing happens before the load finishes.
     */
    private void onDetailClick(View v) {
        if (appDetail == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.idAibPublish:
                // Ignores the publish button while it is GONE. Publishing only starts on tab 1,
                // the remark tab in initTabs, and needs a logged-in user; without one the login
                // flow opens.
                if (v.getVisibility() == View.GONE) {
                    return;
                }
                if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
                    if (binding.tabPager.viewPager.getCurrentItem() == 1) {
                        showRemarkPublishDialog(activity);
                    }
                    break;
                }
                LoginHelper.getInstance().toLogin();
                break;
            case R.id.idTvShare://手动分享
                showSharePopup(false);
                break;
            case R.id.idVMore:
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (appDetail == null) {
                    Toaster.show("游戏失效，请联系客服！！");
                    return;
                }
                // Reuses the fragment under the tag; if it is already showing it is dismissed
                // first, so it reopens with the new arguments.
                AppDetailBottomDialogFragment appDetailMoreDialogFragment = (AppDetailBottomDialogFragment)
                        getChildFragmentManager().findFragmentByTag("app_detail_more");
                if (appDetailMoreDialogFragment == null) {
                    appDetailMoreDialogFragment = new AppDetailBottomDialogFragment();
                }

                Bundle bundle = new Bundle();
                bundle.putParcelable("app_detail", appDetail);
                appDetailMoreDialogFragment.setArguments(bundle);
                if (appDetailMoreDialogFragment.isVisible()) {//避免重复显示
                    appDetailMoreDialogFragment.dismiss();
                }
                appDetailMoreDialogFragment.show(getChildFragmentManager(), "app_detail_more");
                getChildFragmentManager().executePendingTransactions();//show后要马上执行，不然dialog.getDialog()会空
                BottomSheetDialog dialog = (BottomSheetDialog) appDetailMoreDialogFragment.getDialog();
                dialog.setCanceledOnTouchOutside(true);
                break;
            case R.id.idTvRestartDownload://点击了重新下载
                // A non-empty download note is shown first in a two-button dialog whose callback
                // starts the download; with no note the download starts directly.
                String notice = appDetail.getDownNote();
                if (!TextUtils.isEmpty(notice)) {
                    DialogHelper.showTwoButtonDialog(getActivity(), "游戏说明", notice, "我知道了", "继续下载", this::startDownload);
                } else {
                    startDownload();
                }
                break;
            case R.id.txt_game_update_time:
                //自定义埋点事件
                EventTracker.onEvent("event_app_detail_update_record");
                showUpdateHistory();
                break;
            case R.id.idAppRankingList:
                Bundle bundleRank = new Bundle();
                // Opens the ranking list with this game's rank shortcut as the list type.
                bundleRank.putInt("VIEW_TYPE", 22);
                bundleRank.putString("home_rank_type", appDetail.getPageRank().getShortcut());
                bundleRank.putString("VIEW_TITLE", "排行榜");
                ActivityStarter.startActivity(bundleRank, AppListAvticity.class);
                break;
            case R.id.idLlRightAge:
                //进入适龄规范界面
                Bundle webBundle = new Bundle();
                webBundle.putString("webViewTitle", "适龄分级审核规范");
                webBundle.putString("webViewLoadUrl", "https://www.market.example/agreement/shiling.html");
                ActivityStarter.startActivity(webBundle, WebviewActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing while the activity is finishing or a share popup is already open; otherwise it
     * builds a new popup for the current detail and shows it at the bottom of the anchor view.
     */
    public final void showSharePopup(boolean option) {
        if (!activity.isFinishing()) {
            PopupWindow window = sharePopup;
            if (window == null || !window.isShowing()) {
                sharePopup = new SharePopupWindow(activity, appDetail, option);
                sharePopup.showAtLocation(binding.popupAnchor, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * Each tab factory wraps its page in ProxyLazyFragment.lazy so the real fragment is built from
     * the bundle only when needed; all of them read appDetail and must run after a successful
     * load.
     */
    public final ProxyLazyFragment createDetailFragment() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_detail", appDetail);
        return ProxyLazyFragment.lazy(AppDetailFragment.class, bundle);
    }

    /**
     * Passes the whole detail under "remark_detail" with remark type 100 to the remark list page.
     */
    public final ProxyLazyFragment createRemarkFragment() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("remark_detail", appDetail);
        bundle.putInt("remark_type", 100);

        return ProxyLazyFragment.lazy(AppDetailRemarkFragment.class, bundle);
    }

    /**
     * The archive page gets a reduced AppJson built from the identity, version and archive-path
     * fields of the detail.
     */
    public final ProxyLazyFragment createArchiveFragment() {
        Bundle bundle = new Bundle();

        AppJson appJson = new AppJson();
        appJson.setId(appDetail.getId());
        appJson.setName(appDetail.getName());
        appJson.setLogo(appDetail.getLogo());
        appJson.setWatermarkUrl(appDetail.getWatermarkUrl());
        appJson.setVercode(appDetail.getVercode());
        appJson.setVersion(appDetail.getVersion());
        appJson.setArchivePath(appDetail.getArchivePath());
        appJson.setPackge(appDetail.getPackge());
        appJson.setShareArchive(appDetail.isShareArchive());
        appJson.setPathSwitch(appDetail.isPathSwitch());
        bundle.putParcelable("app_detail", appJson);
        return ProxyLazyFragment.lazy(AppDetailArchiveFragment.class, bundle);
    }

    public final ProxyLazyFragment createGuidelineFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("GAME_ID", appDetail.getId());
        return ProxyLazyFragment.lazy(GuidelineFragment.class, bundle);
    }

    /**
     * Positive-button callback for a dialog; returning null satisfies the Kotlin Unit return type
     * when written in Java.
     */
    public static Unit dismissDialog(MaterialDialog dialog) {
        dialog.dismiss();
        return null;
    }

    //检测网络，进行下载
    public final void checkAndDownload() {
        if (Build.VERSION.SDK_INT < appDetail.getMinSupportVer()) {
            //系统版本不匹配
            new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .cancelable(false)
                    .message(null,
                            "该游戏最低要求系统版本为Android"
                                    + appDetail.getMinSdkVersion() + "(" + appDetail.getMinSupportVer() + ")" + "，您的手机系统为Android"
                                    + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")" + "低于该游戏要求的最低版本，该游戏无法安装", null)
                    .positiveButton(null, "知道了", SingleGameDetailFragment::dismissDialog)
                    .show();
        } else if (!NetworkHelper.isConnected(context)) {
            Toaster.show("请连接网络后下载！");
        } else {
            //zip、apks、xapk包需检查obb目录是否可写
            if (appDetail.getDownloadUrl().toLowerCase().endsWith("zip")
                    || appDetail.getDownloadUrl().toLowerCase().endsWith("apks")
                    || appDetail.getDownloadUrl().toLowerCase().endsWith("xapk")) {
                // The obb folder is external storage plus Android/obb/ plus the package name.
                File obbFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator
                        + "Android/obb/" + appDetail.getPackge());
                if (obbFile.exists()) {
                    File obbTestFile = new File(obbFile, "test.tmp");
                    boolean canWirte = false;
                    try {
                        // Probes writability by writing a test.tmp file inside the existing obb
                        // folder.
                        canWirte = FileWriteChecker.checkWritable(obbTestFile);
                    } catch (IOException e) {
                        String errMsg = e.getMessage();
                        if (!TextUtils.isEmpty(errMsg)) {
                            // Directory-creation or permission-denied IO errors, with the
                            // install-unknown-apps permission granted and an app state other than
                            // 4, offer a restart instead of downloading, and the method stops
                            // there.
                            if ((errMsg.contains("Could not create directory") || errMsg.contains("Unable to create parent directories")
                                    || errMsg.contains("Permission denied"))) {
                                if (PermissionChecker.isGranted(MyApp.getInstance().getApplicationContext(), "android.permission.REQUEST_INSTALL_PACKAGES")
                                        && itemDownloadHelper.getAppState() != 4) {
                                    {
                                        DialogHelper.showTwoButtonDialog(activity, "安装提示",
                                                "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，为了给您更好的下载安装体验，建议重启示例应用重新解压(或强制退出示例应用后再重启)。\n",
                                                "继续下载", "立即重启", new DialogHelper.OnDialogCallback() {
                                                    @Override
                                                    public void cancel() {
                                                        downloadWithNetworkCheck();
                                                    }

                                                    @Override
                                                    public void onConfirm() {
                                                        // Setting this flag makes later
                                                        // checkInstallPermission calls return false, so the
                                                        // restart prompt is not shown again; the restart
                                                        // screen gets the current process id.
                                                        SPUtils.getInstance(SpNames.APP_CONFIG).put("unzip_failed_restart",
                                                                true);
                                                        Bundle clientBundle = new Bundle();
                                                        clientBundle.putInt("processId", android.os.Process.myPid());
                                                        ActivityStarter.startActivity(clientBundle,
                                                                ClientRestartActivity.class);
                                                    }
                                                });
                                    }
                                    return;
                                }
                            }
                        }
                    }

                    // An unwritable folder stops here only if checkInstallPermission showed its
                    // restart dialog; otherwise the download goes ahead anyway.
                    if (!canWirte && checkInstallPermission()) {
                        return;
                    }

                    // Removes the probe file after the check.
                    FileUtil.deleteFile(obbTestFile);
                } else {
                    // When the obb folder is missing it is created; a failed create stops only if
                    // the restart dialog was shown.
                    if (!FileUtil.createDir(obbFile.getAbsolutePath()) && checkInstallPermission()) {
                        return;
                    }
                }
            }
            downloadWithNetworkCheck();
        }
    }

    public final void showUpdateHistory() {
        // Opens the update-history sheet once: an added fragment under its tag means it is already
        // open, so the call returns. The sheet gets an AppJson built from the detail's display
        // fields and the current appId.
        if (activity.isFinishing()) {
            return;
        }
        AppUpdateHistoryListBottomDialogFragment appUpdateHistoryDialogFragment = (AppUpdateHistoryListBottomDialogFragment)
                getChildFragmentManager().findFragmentByTag("appDetailUpdateHistoryTag");
        if (appUpdateHistoryDialogFragment == null) {
            appUpdateHistoryDialogFragment = new AppUpdateHistoryListBottomDialogFragment();
        }

        if (appUpdateHistoryDialogFragment.isAdded() || appUpdateHistoryDialogFragment.isVisible()) {
            return;
        }

        if (appUpdateHistoryDialogFragment.isVisible()) {
            return;
        }
        Bundle bundle = new Bundle();
        AppJson appJson = new AppJson();
        appJson.setId(appId);
        appJson.setName(appDetail.getName());
        appJson.setTitle(appDetail.getTitle());
        appJson.setScore(appDetail.getScore());
        appJson.setLogo(appDetail.getLogo());
        appJson.setWatermarkUrl(appDetail.getWatermarkUrl());
        appJson.setRemark(appDetail.getRemark());
        appJson.setBytes(appDetail.getBytes());
        appJson.setTitleColor(appDetail.getTitleColor());
        appJson.setType(appDetail.getType());
        bundle.putParcelable("app_detail", appJson);
        appUpdateHistoryDialogFragment.setArguments(bundle);
        appUpdateHistoryDialogFragment.show(getChildFragmentManager(), "appDetailUpdateHistoryTag");
        getChildFragmentManager().executePendingTransactions();
    }

    public final void downloadWithNetworkCheck() {
        // 网络类型4表示wifi
        if (NetworkHelper.getNetworkType(context) == 4) {
            startDownloadWithSignatureCheck();
        } else if (itemDownloadHelper.getAppState() != 4) {
            DialogHelper.showContinueDialog(activity, "非wifi网络环境！是否继续下载？",
                    this::startDownloadWithSignatureCheck);
        } else {
            startDownloadWithSignatureCheck();
        }
    }

    /**
     * Returns true only when it has just shown the restart dialog, so the caller should stop. It
     * returns false when the restart flag is already stored, when the install-unknown-apps
     * permission is not granted, or when the item state is 4.
     */
    public final boolean checkInstallPermission() {
        if (SPUtils.getInstance(SpNames.APP_CONFIG).getBoolean("unzip_failed_restart", false)) {
            return false;
        }

        if (PermissionChecker.isGranted(activity, "android.permission.REQUEST_INSTALL_PACKAGES")
                && itemDownloadHelper.getAppState() != 4) {
            {
                DialogHelper.showTwoButtonDialog(activity, "安装提示",
                        "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，建议重启示例应用重新解压(或强制退出示例应用后再重启)。",
                        "继续下载", "立即重启", new DialogHelper.OnDialogCallback() {
                            @Override
                            public void cancel() {
                                downloadWithNetworkCheck();
                            }

                            @Override
                            public void onConfirm() {
                                SPUtils.getInstance(SpNames.APP_CONFIG).put("unzip_failed_restart", true);
                                Bundle clientBundle = new Bundle();
                                clientBundle.putInt("processId", android.os.Process.myPid());
                                ActivityStarter.startActivity(clientBundle, ClientRestartActivity.class);
                            }
                        });
            }
            return true;
        }
        return false;
    }

    @SuppressLint("NonConstantResourceId")
    public final void startDownloadWithSignatureCheck() {
        if (isSignatureMismatch(context, appDetail)) {
            DialogHelper.showConfirmDialog(activity,
                    "当前下载应用与您已安装的应用签名不一致,可能无法覆盖安装。\n是否继续下载?", "暂不下载", "继续下载", this::hideAndRestartDownload);
        } else {
            hideAndRestartDownload();
        }
    }

    /**
     * An empty package on appDetail counts as a mismatch. If either the local signature from
     * Md5Utils or the remote one is empty, it returns false; otherwise it compares the two strings
     * exactly.
     */
    public final boolean isSignatureMismatch(Context context, AppJson appJson) {
        if (TextUtils.isEmpty(appDetail.getPackge())) {
            return true;
        }
        String localSignature = Md5Utils.getSign(context, appJson.getPackge());
        String remoteSignature = appJson.getSignature() != null ?
                appJson.getSignature().getSignature() : null;
        if (TextUtils.isEmpty(localSignature)
                || TextUtils.isEmpty(remoteSignature)) {
            return false;
        }
        return !localSignature.equals(remoteSignature);
    }

    /**
     * Hides the restart button before handing the detail to the item helper, so it can't be tapped
     * again during the restart.
     */
    private void hideAndRestartDownload() {
        binding.restartDownload.setVisibility(View.GONE);
        itemDownloadHelper.restartDownload(appDetail);
    }

    /**
     * Parses the user JSON for its id, as a string, and checks the list and then the set; a null
     * collection counts as not containing it.
     */
    public final boolean containsUser(String userJson, Set<String> set, List<String> list) {
        String userId = String.valueOf(GsonUtils.fromJson(userJson, User.class).getUserId());
        return list != null && list.contains(userId) || set != null && set.contains(userId);
    }

    @SuppressLint("NonConstantResourceId")
    public final void startDownload() {
        if (appDetail == null) {
            return;
        }

        EventTracker.onEvent("event_app_detail_download_again");
        //登录、黑名单、实名及年龄检测
        if (MyApp.getInstance().isRealNameRequired() && appDetail.getType() != 11) {
            String userInfo = KvStore.getInstance().getString("userInfo");
            if (viewModel.getUser() == null || viewModel.getUser().get() == null || TextUtils.isEmpty(userInfo)) {
                Toaster.show("根据国家相关规定，请先登录后完成实名认证！");
                LoginHelper.getInstance().toLogin();
                return;
            }

            User userBean = viewModel.getUser().get();
            if (userBean == null) {
                userBean = GsonUtils.fromJson(userInfo, User.class);
            }
            // The blacklist flag key joins the user id and a suffix, e.g. user 1234 reads
            // "1234_black_list".
            boolean isBlack = SPUtils.getInstance(SpNames.APP_CONFIG).getBoolean(String.format("%d_%s", userBean.getUserId(), "black_list"), false);
            if (isBlack) {
                Set<String> blackTips = SPUtils.getInstance(SpNames.APP_CONFIG).getStringSet("black_tips");
                List<String> lists = new ArrayList<>(blackTips);
                // With no stored tips a default message shows; otherwise the game id modulo the
                // tip count picks the tip, e.g. id 103 with 4 tips picks position 3 of the set
                // copy.
                String tipStr = lists.size() == 0 ? "暂未开放测试，请耐心等待" : lists.get(appDetail.getId() % lists.size());
                Toaster.showLong(tipStr);
                return;
            } else {
                if (!userBean.isRealname()) {
                    DialogHelper.showRealNameDialog(activity, SingleGameDetailFragment::openRealNameAuth);
                    return;
                }
                // Users under 18 stop here with a limit dialog unless UserManager allows minors to
                // play.
                if (userBean.getRealAge() < 18) {
                    if (!UserManager.isMinorPlayAllowed()) {
                        DialogHelper.showMinorLimitDialog(activity);
                        return;
                    }
                }
            }
        }

        if (DownloadGate.canDownload()) {
            if (PermissionChecker.isGranted(activity, PermissionContext.Group.DOWNLOAD)) {
                checkAndDownload();
            } else {
                // A grant continues to checkAndDownload. A denial opens the settings dialog only
                // when the permission is permanently denied; otherwise nothing further happens.
                DialogHelper.showPermissionDialog(activity, new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        if (PermissionChecker.isPermanentDenied(activity,
                                PermissionContext.Group.DOWNLOAD)) {
                            DialogHelper.showPermissionSettingDialog(activity);
                        }
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        checkAndDownload();
                    }
                });
            }
        }
    }

    /**
     * Opens the real-name verification web page in the in-app web view.
     */
    public static void openRealNameAuth() {
        Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/auth/realname");
        ActivityStarter.startActivity(bundle, WebviewActivity.class);
    }

    /**
     * Binds the loaded detail. initTabs runs before initToolbar, and both come before the download
     * helpers, so the helpers exist once the state checks at the end run.
     */
    public final void bindAppDetail() {
        TitleBinder.bind(binding.headerTitleLabel, appDetail.getTitle(), appDetail.getTitleColor());
        TitleBinder.bind(binding.toolbarTitleLabel, appDetail.getTitle(), appDetail.getTitleColor());
        // Posted so it runs after layout, when the measured widths used by updateTitleMaxWidth are
        // known.
        binding.moreView.post(() -> {
            updateTitleMaxWidth();
        });

        // A TextView marquee only scrolls while the view is selected.
        binding.marqueeText.setSelected(true);

        //视频处理
        if (!TextUtils.isEmpty(appDetail.getVideo())) {
            ViewBindingAdapters.loadImage(binding.videoPlayer.丨li1Ii1i, appDetail.getCover(), getResources().getDrawable(R.drawable.icon_default_third));
            binding.videoPlayer.LlIl丨(MyApp.getProxy().getProxyUrl(appDetail.getVideo()), "", 0);
            // Autoplay needs a video, the "video_play" preference, which defaults to true, and
            // network type 4.
            if (!TextUtils.isEmpty(appDetail.getVideo()) && SPUtils.getInstance(SpNames.APP_CONFIG).getBoolean("video_play", true)) {
                if (NetworkHelper.getNetworkType(MyApp.getInstance().getApplicationContext()) == 4) {
                    binding.videoPlayer.L丨1l.performClick();
                }
            }
        }

        initTabs();

        initToolbar();

        //下载按钮
        itemDownloadHelper = new ItemDownloadHelper();
        itemDownloadHelper.bind(binding.itemDownloadView, appDetail, 100);

        detailDownloadHelper = new AppDetailDownloadHelper();
        detailDownloadHelper.bind(binding.detailDownloadView, appDetail);

        // With a logged-in user the collect button reflects CollectManager and the blacklist flag
        // is read for that user; without one both buttons show default text and the blacklist is
        // cleared.
        if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
            boolean isCollected = CollectManager.getInstance().isCollected(appDetail.getId());
            binding.focusText.setText(isCollected ? "已收藏" : "收藏");
            binding.focusText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, isCollected ? R.drawable.ic_quest_followed : R.drawable.ic_quest_unfollow), null, null, null);

            viewModel.getBlackListed().set(SPUtils.getInstance(SpNames.APP_CONFIG)
                    .getBoolean(String.format("%d_%s", viewModel.getUser().get().getUserId(),
                            "black_list"), false));
        } else {
            binding.focusText.setText("收藏");
            binding.recommendText.setText("推荐");
            viewModel.getBlackListed().set(false);
        }

        // The restart button shows only for item state 11, and only if hideIfBlocked has not
        // already set its visibility.
        if (itemDownloadHelper.getAppState() == 11) {
            if (hideIfBlocked()) {
                return;
            }

            binding.restartDownload.setVisibility(View.VISIBLE);
        } else {
            binding.restartDownload.setVisibility(View.GONE);
        }
    }

    /**
     * Caps the toolbar name at the content width minus the title label and the more button, e.g.
     * 1000 − 120 − 96 = 784px; an empty title counts as zero width.
     */
    private void updateTitleMaxWidth() {
        int badgeEditWidth = binding.toolbarTitleLabel.getMeasuredWidth();
        if (badgeEditWidth > 0 && TextUtils.isEmpty(appDetail.getTitle()))
            badgeEditWidth = 0;
        binding.toolbarName.setMaxWidth(binding.toolbarContent.getMeasuredWidth() - badgeEditWidth - binding.moreView.getMeasuredWidth());
    }

    /**
     * Returns true when it has set the restart-button visibility itself, so the caller must not
     * change it. With no logged-in user the button is hidden. Missing stored user info shows it. A
     * blacklisted user hides it. Otherwise it returns false and the caller decides. It also
     * updates the view model's blacklist flag.
     */
    public final boolean hideIfBlocked() {
        if (UserManager.getLoginUser() == null) {
            binding.restartDownload.setVisibility(View.GONE);
            return true;
        }

        String userInfo = KvStore.getInstance().getString("userInfo");
        if (TextUtils.isEmpty(userInfo)) {
            binding.restartDownload.setVisibility(View.VISIBLE);
            return true;
        }

        User userBean = GsonUtils.fromJson(userInfo, User.class);
        boolean isBlack = SPUtils.getInstance(SpNames.APP_CONFIG).getBoolean(String.format("%d_%s", userBean.getUserId(), "black_list"), false);
        viewModel.getBlackListed().set(isBlack);

        if (isBlack) {
            binding.restartDownload.setVisibility(View.GONE);
            return true;
        }

        return false;
    }

    public final void initTabs() {
        // Detail and remark are always tabs 0 and 1; the guide, cloud-archive and topic tabs
        // follow only when the detail enables them. The titles and fragments lists grow together,
        // so the same index names the same page.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("详情");
        fragments.add(createDetailFragment());

        String remarkSrc = String.valueOf(appDetail.getCommentNum());
        // Three or more digits become "99+", e.g. 57 stays "57" and 250 shows "99+".
        if (remarkSrc.length() >= 3) {
            remarkSrc = "99+";
        }
        titles.add(String.format(getResources().getString(R.string.tab_title_remark), "点评", remarkSrc));
        fragments.add(createRemarkFragment());

        if (appDetail.isGameNew()) {
            fragments.add(createGuidelineFragment());
            titles.add("攻略");
        }

        //显示云存档tab
        if (appDetail.isShowYun()) {
            titles.add("云存档");
            fragments.add(createArchiveFragment());
        }

        // 显示话题tab
        if (appDetail.getTopicInfo() != null && appDetail.getTopicInfo().getId() > 0) {
            // 占位Fragment 后续会在viewpager change监听中处理跳转逻辑
            titles.add("话题");
            fragments.add(ProxyLazyFragment.lazy(EmptyFragment.class));
        }

        // The view model's titles list feeds the tab labels, in the same order as the fragments.
        viewModel.getTitles().addAll(titles);

        // Tab text moves between two colors and sizes, 16 and 14, and a 2sp drawable bar marks the
        // current tab under the indicator.
        tabViewpagerPart = new TablayoutViewpagerPart<>(context, activity, baseFragment,
                viewModel)
                .setTextTransition(new TabTextTransition()
                        .setColor(ContextCompat.getColor(context, R.color.green_31BC63),
                                ContextCompat.getColor(context, R.color.black_6))
                        .setSize(16, 14))
                .setScrollBar(new DrawableScrollBar(getContext(), binding.tabPager.indicator,
                        R.drawable.shape_line_green,
                        ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2)))
                .setFragments(fragments);
        tabViewpagerPart.bind(binding.tabPager);

        binding.tabPager.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int positon) {
                // 更新发布按钮
                updatePublishButton(positon);
                //未分享存档时跳转云存档页面
                if (titles.get(positon).equals("云存档") && !appDetail.isShareArchive()) {
                    Bundle bundle = new Bundle();
                    AppJson appJson = new AppJson();
                    appJson.setId(appDetail.getId());
                    appJson.setName(appDetail.getName());
                    appJson.setLogo(appDetail.getLogo());
                    appJson.setWatermarkUrl(appDetail.getWatermarkUrl());
                    appJson.setVercode(appDetail.getVercode());
                    appJson.setVersion(appDetail.getVersion());
                    appJson.setArchivePath(appDetail.getArchivePath());
                    appJson.setPackge(appDetail.getPackge());
                    appJson.setShareArchive(appDetail.isShareArchive());
                    appJson.setPathSwitch(appDetail.isPathSwitch());
                    bundle.putParcelable("app_detail", appJson);
                    ActivityStarter.startActivity(bundle, MyArchiveNoShareActivity.class);
                    new Handler().postDelayed(this::returnFromArchiveTab, 200);
                } else if (titles.get(positon).equals("话题")) {
                    TopicDetailActivity.start(appDetail.getTopicInfo().getId());
                    new Handler().postDelayed(this::returnFromTopicTab, 300);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            private void returnFromArchiveTab() {
                binding.tabPager.viewPager.setCurrentItem(0);
            }

            private void returnFromTopicTab() {
                binding.tabPager.viewPager.setCurrentItem(0);
            }
        });

        // 更新点评发布按钮显示状态
        updatePublishButton(tabIndex);
        setTabIndex(tabIndex);
    }

    /**
     * Only moves the pager when the page differs, so no extra selection callback runs for the
     * current page.
     */
    public void setTabIndex(int tabIndex) {
        if (binding.tabPager.viewPager.getCurrentItem() != tabIndex) {
            binding.tabPager.viewPager.setCurrentItem(tabIndex);
        }
    }

    // 点评tab显示发布按钮，其余隐藏
    public final void updatePublishButton(int positon) {
        if (positon == 1) {
            binding.publishButton.setImageResource(R.mipmap.ic_remark_publish);
            binding.publishButton.setVisibility(View.VISIBLE);
            showButtonAnimated(binding.publishButton, 0f);
        } else {
            hideButtonAnimated(binding.publishButton);
            binding.publishButton.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public final void showRemarkPublishDialog(Context context) {
        if (appDetail == null) {
            Toaster.show("数据异常，请稍后再试");
            return;
        }

        if (KvStore.getInstance().getBoolean("is_show_app_remark_desc")) {
            // 已确认过点评说明则直接发布点评
            submitComment(null, true);
            return;
        }

        DialogRemarkExplainBinding explainBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_remark_explain, null, false);
        explainBinding.content.setMovementMethod(ScrollingMovementMethod.getInstance());
        final MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);

        dialog.setContentView(explainBinding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{explainBinding.confirmButton}, v -> onRemarkExplainConfirm(dialog,
                explainBinding, v));
        dialog.show();
    }

    private void onRemarkExplainConfirm(MaterialDialog dialog, DialogRemarkExplainBinding binding, View view) {
        submitComment(dialog, binding.dontShowAgainCheck.isChecked());
    }

    /**
     * Asks the view model for the install state, then opens the publish screen. An existing remark
     * of the user, read from the remark tab's fragment, is passed as JSON; without one the detail
     * is passed. Then the pager returns to the remark tab after 20ms, and any explanation dialog
     * is closed.
     */
    public final void submitComment(MaterialDialog dialog, boolean showDesc) {
        //自定义埋点事件
        EventTracker.onEvent("event_app_detail_comment");

        viewModel.getAppInstallState(new ResultCallback<AppInstallState>() {
            @Override
            public void onResult(AppInstallState appInstallState) {
                Remark result = null;
                // Tab 1 is always the remark page, as built in initTabs; its inner fragment is
                // found by id 666.
                ProxyLazyFragment fragment = (ProxyLazyFragment) tabViewpagerPart.getFragments()
                        .get(1);// 获取点评列表Fragment.
                if (fragment != null) {
                    AppDetailRemarkFragment remarkFragment =
                            (AppDetailRemarkFragment) fragment.getChildFragmentManager().findFragmentById(666);
                    if (remarkFragment != null) {
                        result = remarkFragment.getViewModel().getMyRemark().get();
                    }
                }

                Bundle bundle = new Bundle();
                if (result != null) {
                    bundle.putString("app_remark_str", GsonUtils.toJson(result));
                } else {
                    bundle.putParcelable("app_detail", appDetail);
                }
                bundle.putInt("remark_type", 100);
                bundle.putBoolean("user_nickname_is_modified", appInstallState.isNick());
                ActivityStarter.startActivity(bundle, AppRemarkPublishActivity.class);

                // The flag is stored only when the user asked not to see the explanation again.
                if (showDesc && !KvStore.getInstance().getBoolean("is_show_app_remark_desc")) {
                    KvStore.getInstance().putBoolean("is_show_app_remark_desc", true);
                }

                new Handler().postDelayed(this::switchToRemarkTab, 20);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            private void switchToRemarkTab() {
                if (binding.tabPager.viewPager.getCurrentItem() != 1) {
                    binding.tabPager.viewPager.setCurrentItem(1);
                }
            }
        });
    }

    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer appId) {
        if (this.appId == appId && itemDownloadHelper != null && detailDownloadHelper != null) {
            itemDownloadHelper.refreshBusRegister();
            detailDownloadHelper.refreshBusRegister();
        }
    }

    /**
     * 刷新按钮状态
     */
    @BusUtils.Bus(tag = "app_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appStateTextRefresh(Triple<Integer, String, Integer> params) {
        if (null == params) return;

        int appId = params.getFirst();
        int installState = params.getThird();
        switch (appId) {
            case -1001:
                if (appDetail != null && TextUtils.equals(appDetail.getPackge(), params.getSecond())) {
                    binding.restartDownload.setVisibility(View.GONE);
                }
                break;
            default:
                if (this.appId != appId)
                    break;
                if (appDetail != null && appDetail.isReservation()
                        && (!TextUtils.isEmpty(appDetail.getDownloadUrl()) && appDetail.getIsReservationDown() == 1)) {
                    break;
                }
                if (appDetail != null && appDetail.isMultiVer()) {
                    break;
                }
                if (installState == 15) {
                    break;
                } else if (installState != 11) {
                    binding.restartDownload.setVisibility(View.GONE);
                } else {
                    if (hideIfBlocked()) {
                        return;
                    }

                    binding.restartDownload.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 刷新发布问题显示与否
     */
    @BusUtils.Bus(tag = "quest_add_is_show_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void isShowQuestionPublish(boolean sign) {
        if (binding.tabPager.viewPager.getCurrentItem() == 2) {
            binding.publishButton.setImageResource(R.mipmap.ic_add_quest);
            if (sign) {
                binding.publishButton.setVisibility(View.VISIBLE);
                showButtonAnimated(binding.publishButton, 0f);
            } else {
                hideButtonAnimated(binding.publishButton);
                binding.publishButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新发布点评显示与否
     */
    @BusUtils.Bus(tag = "remark_publish_is_show_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void isShowRemarkPublish(boolean sign) {
        if (binding.tabPager.viewPager.getCurrentItem() == 1) {
            binding.publishButton.setImageResource(R.mipmap.ic_remark_publish);
            if (sign) {
                binding.publishButton.setVisibility(View.VISIBLE);
                showButtonAnimated(binding.publishButton, 0f);
            } else {
                hideButtonAnimated(binding.publishButton);
                binding.publishButton.setVisibility(View.GONE);
            }
        }
    }

    @BusUtils.Bus(tag = "remark_publish_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void publishRemark() {
        showRemarkPublishDialog(activity);
    }

    /**
     * Slides the button to endY and fades it in over 300ms linearly; callers pass 0 to undo the
     * hide offset.
     */
    public final void showButtonAnimated(AppCompatImageButton button, float endY) {
        ViewPropertyAnimator set = button.animate()
                .translationY(endY)
                .alpha(1F)
                .setDuration(300)
                .setInterpolator(new LinearInterpolator());
        set.start();
    }

    /**
     * Slides the button down by its height plus 15dp while fading out, e.g. a 150px button at
     * density 3 moves 195px.
     */
    public final void hideButtonAnimated(AppCompatImageButton button) {
        ViewPropertyAnimator set = button.animate()
                .translationY(button.getHeight() + SizeUtils.dp2px(15))
                .alpha(0F)
                .setDuration(300)
                .setInterpolator(new LinearInterpolator());
        set.start();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean isShown = Math.abs(verticalOffset) >= collapseOffset;
        binding.collapsingToolbar.setContentScrimColor(ContextCompat.getColor(context, isShown ? R.color.white : R.color.transparent));
        binding.toolbarName.setVisibility(isShown ? View.VISIBLE : View.INVISIBLE);
        binding.toolbarTitleLabel.setVisibility(!isShown ? View.INVISIBLE : View.VISIBLE);

        boolean isDarkMode = MyApp.getInstance().isNightMode();
        if (isShown && !isDarkMode) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        binding.toolbar.setNavigationIcon(ContextCompat.getDrawable(context, isShown ? R.drawable.ic_title_back : R.drawable.ic_title_back_white_fixed));
        binding.moreIcon.setImageResource(isShown && !isDarkMode ? R.drawable.ic_title_more : R.drawable.ic_title_more_white_fixed);
    }

    /**
     * Callback from the collection sheet; keeps the view model and the button text and icon in
     * step.
     */
    private void updateFavoriteButton(Boolean isCollected) {
        viewModel.setCollected(isCollected);
        binding.focusText.setText(isCollected ? "已收藏" : "收藏");
        binding.focusText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, isCollected ? R.drawable.ic_quest_followed : R.drawable.ic_quest_unfollow), null, null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (itemDownloadHelper != null) {
            itemDownloadHelper.unBind();
        }

        if (detailDownloadHelper != null) {
            detailDownloadHelper.unBind();
        }

        if (sharePopup != null) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }

    /**
     * Closes an open share popup and returns true; the result tells the caller whether one was
     * closed.
     */
    public boolean dismissPopup() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            sharePopup = null;
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every video player when the page is paused, so playback does not continue in the
        // background.
        Jzvd.releaseAllVideos();
    }
}

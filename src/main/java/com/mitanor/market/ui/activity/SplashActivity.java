/*
 * Runs the app's launch screen. It reads the intent and any deep link, then either asks for
 * privacy consent or, once consent is stored, starts the ad SDK and shows a splash ad before
 * opening MainActivity. In parallel, initData loads a package whitelist, prunes empty download
 * folders, files saved download tasks into ResourceCache, checks for updates and uploads usage and
 * browse history for a logged-in user. The splashReady flag is shared by the ad callbacks and
 * onResume/onPause, so navigation happens only after the ad is done and the screen is in the
 * foreground. jumpToMain is the single exit: it either carries the deep-link fields to
 * MainActivity or returns a result when the screen was launched for login.
 */
package com.mitanor.market.ui.activity;

import app.simulator.ResultCallback;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.AppBrowseDao;
import com.mitanor.market.dao.AppBrowseDao_Table;
import com.mitanor.market.databinding.ActivitySplashBinding;
import com.mitanor.market.download.UpdateDownloadHelper;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.MsgList;
import com.mitanor.market.ui.activity.personalcenter.ApplicationManagementActivity;
import com.mitanor.market.ui.dialog.OnlyScanDialogFragment;
import com.mitanor.market.ui.dialog.UserAgreementDialogFragment;
import com.mitanor.market.utils.ConfigHelper;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.utils.apk.Update;
import com.mitanor.market.utils.PageRouter;
import com.mitanor.market.viewmodel.activity.SplashVM;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import app.storage2.SpUtils;
import app.storage2.NetworkUtils2;

import app.push.UmengManager;
import ads.recommend.AdManager;
import adsdk.AdSdkHelper;
import init.AppInitializer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.download.DownloadUtils;

import app.prefs.PrefFileNames;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashVM> {
    /**
     * Passed as the load timeout to loadSplashAd, so the ad request waits at most 5 s.
     */
    public static final int adTimeoutMs = 5000;

    /**
     * Message handed in under the "messageUrl" extra and read in initView; jumpToMain forwards it
     * unchanged to MainActivity.
     */
    public MsgList msgList;
    /**
     * Two-party gate. onWaitComplete and onResume each set it to true on the first call and
     * navigate on the second, and onPause resets it. MainActivity therefore opens only once the ad
     * is finished and the screen is showing.
     */
    public boolean splashReady = false;
    /**
     * Deep-link target values filled by onLink. With no link they stay 0, false or null, and
     * jumpToMain copies all of them into the MainActivity bundle.
     */
    public int appId;
    /**
     * loginSource comes from the "login_source" extra. Any value above 0 makes jumpToMain return a
     * result instead of opening MainActivity.
     */
    public int loginSource, appType;
    public boolean titleFlag;
    public String path, paramJson2;
    /**
     * Both listeners are rebuilt in initAdListeners before each load. splashAd keeps the rendered
     * ad so onDestroy can release its mediation manager.
     */
    public TTAdNative.CSJSplashAdListener splashAdListener;
    public CSJSplashAd.SplashAdListener splashAdEventListener;
    public CSJSplashAd splashAd;

    public static final String mediationSdkName = "TTMediationSDK";

    /**
     * Listener for the deep-link SDK; onCreate2 and onNewIntent pass it the URI from the intent.
     */
    public UMLinkListener umLinkListener = new UMLinkListener() {
        /**
         * 返回安装参数数据
         *
         * @param params 参数
         * @param uri 链接
         */
        @Override
        public void onInstall(HashMap<String, String> params, Uri uri) {
            if (params.isEmpty() && uri.toString().isEmpty()) {
                return;
            }
            // A non-empty install URI is passed back into handleUMLinkURI with this same listener,
            // so the link's parameters can arrive through onLink.
            if (!uri.toString().isEmpty()) {
                MobclickLink.handleUMLinkURI(appContext, uri, umLinkListener);
            }
        }

        /**
         * 返回深度链接跳转参数数据
         *
         * @param path 拉起路径
         * @param params 参数
         */
        @Override
        public void onLink(String path, HashMap<String, String> params) {
            if (path.isEmpty() && params.isEmpty()) {
                return;
            }
            // Deep-link values are kept in fields so jumpToMain can pass them in its bundle.
            // A non-numeric id or appType is ignored, and Boolean.valueOf yields
            // false for anything but "true" in any case.
            if (!params.isEmpty()) {
                String id = params.get("id");
                if (!TextUtils.isEmpty(id)) {
                    appId = ConfigHelper.parseIntOrDefault(id, appId);
                }
                String appTypeTemp = params.get("appType");
                if (!TextUtils.isEmpty(appTypeTemp)) {
                    appType = ConfigHelper.parseIntOrDefault(appTypeTemp, appType);
                }
                // path and paramJson are overwritten even when absent, because HashMap.get returns
                // null for them. A link without them therefore clears values left by an earlier
                // link.
                SplashActivity.this.path = params.get("path");
                paramJson2 = params.get("paramJson");
                String titleTemp = params.get("title");
                if (!TextUtils.isEmpty(titleTemp)) {
                    titleFlag = Boolean.valueOf(titleTemp);
                }
                // When MainActivity is already running, the link is routed at once and this screen
                // closes after 1 s. Otherwise the values wait in the fields for jumpToMain.
                if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                    PageRouter.navigate(appId, appType, SplashActivity.this.path, paramJson2, titleFlag);
                    mainHandler.postDelayed(SplashActivity.this::finish, 1000);
                }
            }
        }

        /**
         * 返回错误信息
         *
         * @param error 错误内容
         */
        @Override
        public void onError(String error) {
        }
    };
    /**
     * Main-looper handler. It runs the delayed finish calls and the 800 ms only-scan jump, and it
     * re-posts jumpToMain when that method is called from a background thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UserAgreementDialogFragment userAgreementDialog;
    /**
     * Read from "is_first_show_only_scan" in onCreate2. It is true once the user has chosen
     * only-scan mode, which skips the agreement dialog and makes onResume go straight to
     * MainActivity.
     */
    public boolean isFirstShowOnlyScan;
    /**
     * Both dialog fields are kept so that showUserAgreement and showOnlyScanDialog can dismiss
     * each other's dialog before showing their own.
     */
    public OnlyScanDialogFragment onlyScanDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public int getTitleId() {
        return 184;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            loginSource = intent.getIntExtra("login_source", 0);
        }
        Uri quickWebUri = getIntent().getData();
        MobclickLink.handleUMLinkURI(SplashActivity.this, quickWebUri, umLinkListener);

        new AppInitializer(appContext);

        // Must be read before checkFirstLaunch runs, since that method skips the agreement dialog
        // when this flag is set.
        isFirstShowOnlyScan = SPUtils.getInstance(PrefFileNames.systemPrefsName)
                .getBoolean("is_first_show_only_scan", false);
        viewModel.loadAdConfig();
        checkFirstLaunch();
    }

    /**
     * 检查是否需要显示广告再进行处理
     */
    public final void checkAndShowAd(String splashAdId) {
        // The SDK initialisation reports back asynchronously. The callback checks that the
        // activity is still alive, because the user may have left in the meantime. Success loads
        // the splash ad; failure goes straight to MainActivity.
        AdSdkHelper.init(MyApp.getInstance2().getApplicationContext(), new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (result) {
                    loadSplashAdSlot(splashAdId);
                } else {
                    jumpToMain();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // 初始化白名单中的目录文件
        if (MyApp.getInstance2().getDirList().isEmpty()) {
            MyApp.getInstance2().getDirList().add("d7a6f39936cc319e2bed62675e32646f");
            MyApp.getInstance2().getDirList().add("f6b9755e185c81470c21dd5cfa8262e1");
            MyApp.getInstance2().getDirList().add("e89b158e4bcf988ebd09eb83f5378e87");
        }
        // When MainActivity is already in the stack, everything below is skipped: the caching
        // task, the config loads and the usage uploads.
        if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            return;
        }
        int userId = 0;
        //缓存应用白名单
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                String json = ResourceUtils.readAssets2String("common_packages.json", "UTF-8");
                MyApp.getInstance2().getWhiteList().addAll(GsonUtils.fromJson(json, new TypeToken<List<String>>() {
                }.getType()));
                // 删除空的缓存目录
                File[] files = new File(MyApp.getInstance2().getDownloadPath() + File.separator + "Apk").listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        if (file != null) {
                            File[] files1 = file.listFiles();
                            if (files1 != null && files1.length==0) {
                                FileStorageUtils.deleteRecursively(file);
                            }
                        }
                    }
                }
                // 管理下载组件（获取各种下载任务信息，并根据解析的类型进行统一归类）
                List<DownloadEntity> allTask = Aria.download(this).getTaskList();
                if (allTask == null) {
                    allTask = new ArrayList<>();
                }
                ResourceCache instance = ResourceCache.getInstance();
                for (int i = 0; i < allTask.size(); i++) {
                    DownloadEntity list = allTask.get(i);
                    String busJsonData = list.getStr();
                    if (!TextUtils.isEmpty(busJsonData)) {
                        // 对资源文件下载类型的任务信息返回结果进行处理
                        if (busJsonData.contains("\"isFileDownload\"")) {
                            instance.putFileDownload(GsonUtils.fromJson(busJsonData, AppJsonMultiVer.class).getFileId(), list);
                        } else {
                            // 对单文件下载类型的任务信息返回结果进行处理
                            try {
                                AppJson appJson = GsonUtils.fromJson(busJsonData, AppJson.class);
                                instance.putAppDownload(appJson.getId(), list);
                            } catch (Exception e) {
                                // Fallback for task data stored as "id=..." text: "123=x" is filed
                                // under app id 123. A task with a non-numeric prefix is
                                // deleted.
                                String[] split = busJsonData.split("=");
                                if (split.length >= 1) {
                                    try {
                                        instance.putAppDownload(Integer.parseInt(split[0]), list);
                                    } catch (NumberFormatException ex) {
                                        DownloadUtils.deleteDownloadFile(this, list);
                                    }
                                } else {
                                    DownloadUtils.deleteDownloadFile(this, list);
                                }
                            }
                        }
                    } else {
                        DownloadUtils.deleteDownloadFile(this, list);
                    }
                }
                // 对组合下载类型的任务信息返回结果进行处理
                List<DownloadGroupEntity> allGroupTask = Aria.download(this).getGroupTaskList();
                if (allGroupTask == null) {
                    allGroupTask = new ArrayList<>();
                }
                for (int j = 0; j < allGroupTask.size(); j++) {
                    DownloadGroupEntity list = allGroupTask.get(j);
                    String busGroupJsonData = list.getStr();
                    if (!TextUtils.isEmpty(busGroupJsonData)) {
                        if (busGroupJsonData.contains("\"isNormalFileDownload\"")) {
                            if (busGroupJsonData.contains("\"isDownloadCore\"")) {
                                //模拟器内核组合下载任务信息
                                try {
                                    GsonUtils.fromJson(busGroupJsonData, AppJsonSimulator.SimulatorCoreBean.class);
                                } catch (Exception e) {
                                    removeGroupTask(list);
                                }
                            }
                        } else {
                            // 模拟器资源文件组合下载任务信息（加载模拟器内核的情况啥也不用做）
                            try {
                                AppJsonSimulator simulator = GsonUtils.fromJson(busGroupJsonData, AppJsonSimulator.class);
                                if (!simulator.isDownloadCore()) {
                                    instance.putGroupDownload(simulator.getId(), list);
                                }
                            } catch (Exception e) {
                                removeGroupTask(list);
                            }
                        }
                    } else {
                        removeGroupTask(list);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                // 判断是否需要自动检测更新
                if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false)) {
                    checkAppUpdate();
                }
                // 在wifi环境下进行静默下载
                if (NetworkUtils2.getNetworkType(SplashActivity.this) == 4
                        && SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("wifi_silent_download", true)) {
                    // 更新包静默下载
                    DownloadEntity entity = ResourceCache.getInstance().getAppDownload(10301);
                    if (entity != null && !entity.isComplete()) {
                        AppJson json = DownloadUtils.getAppJsonFromEntity(this, entity);
                        UpdateDownloadHelper downloadHelper = new UpdateDownloadHelper();
                        // The helper works through a bound button, so an unattached button is
                        // created and tagged with the download URL or id before binding.
                        DownloadProgressButton btn = new DownloadProgressButton(SplashActivity.this);
                        btn.setTag(DownloadUrlUtils.getDownloadUrlOrId(json));
                        downloadHelper.bind(btn, json, 100);
                        downloadHelper.resumeDownload();
                        // Records that a silent resume was started.
                        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("client_silent_download", true);
                    }
                }
            }

            // A group that has a hash has its stored record and files removed. A group without one
            // is cancelled through the downloader, with permission checks skipped.
            public final void removeGroupTask(DownloadGroupEntity entity) {
                if (!TextUtils.isEmpty(entity.getGroupHash())) {
                    // 删除之前下载的资源文件及其相关信息
                    DownloadUtils.removeGroupRecord(this, entity.getId());
                } else {
                    // 停止该组合下载任务
                    Aria.download(this).loadGroup(entity.getId()).ignoreCheckPermissions().cancel();
                }
            }
        });
        // These config loads start without waiting for the IO task above, so they run alongside
        // it.
        viewModel.loadBfConfig();
        viewModel.loadBfConfigSimple();
        viewModel.loadCountryInfo();
        // 上传登录用户游玩信息
        String userInfo = SpUtils.getInstance().getString("userInfo");
        // userId stays 0 when no user is stored or when the stored JSON parses to null.
        if (!TextUtils.isEmpty(userInfo)) {
            User user = GsonUtils.fromJson(userInfo, User.class);
            userId = user == null ? 0 : user.getUserId();
        }
        int finalUserId = userId;
        // The play-time timestamp is stored under the user id, for example "42", or under
        // "user_not_login_play_time" when nobody is logged in.
        String lastUserGamePlayTimeSpName = String.valueOf(userId);
        if (TextUtils.isEmpty(userInfo)) {
            lastUserGamePlayTimeSpName = "user_not_login_play_time";
        } else {
            viewModel.uploadDeviceInfo(this);
            viewModel.loadMallConfig();
            viewModel.loadMessageAndBlacklist();
            viewModel.reportGameUsage(this);
            viewModel.checkNewComerGift();
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() {
                    // Collects this user's browse rows as [appId, browseTime] pairs. For example,
                    // rows (5, 1000) and (7, 2000) give "[[5,1000],[7,2000]]". The rows are then
                    // deleted, so the next launch does not read them again.
                    List<AppBrowseDao> dbApp = SQLite.select()
                            .from(AppBrowseDao.class)
                            .where(AppBrowseDao_Table.userId.eq((long) finalUserId))
                            .queryList();
                    List<List<Long>> bodyData = new ArrayList<>();
                    for (int i = 0; i < dbApp.size(); i++) {
                        AppBrowseDao appBrowseDao = dbApp.get(i);
                        List<Long> item = new ArrayList<>();
                        item.add(appBrowseDao.getAppId());
                        item.add(appBrowseDao.getBrowseTime());
                        bodyData.add(item);
                    }
                    if (!dbApp.isEmpty()) {
                        SQLite.delete().from(AppBrowseDao.class)
                                .where(AppBrowseDao_Table.userId.eq((long) finalUserId))
                                .execute();
                    }
                    return bodyData.isEmpty() ? "" : GsonUtils.toJson(bodyData);
                }

                @Override
                public void onSuccess(String s) {
                    // The "[]" check is a second guard against an empty list, on top of the empty
                    // string returned when there are no rows.
                    if (!TextUtils.isEmpty(s) && !TextUtils.equals(s, "[]")) {
                        viewModel.uploadAppBrowse(s);
                    }
                }
            });
        }
        // Written right away, without waiting for the uploads started above.
        SpUtils.getInstance().putLong(lastUserGamePlayTimeSpName, System.currentTimeMillis());
    }

    /**
     * The first caller only arms the gate; the second caller opens MainActivity. For example, if
     * the ad closes while the screen is paused, the flag is false and is set to true here.
     * onResume then sees true and calls this method again, which now navigates.
     */
    public final void onWaitComplete() {
        if (splashReady) {
            jumpToMain();
        } else {
            splashReady = true;
        }
    }
    public final void loadSplashAdSlot(String splashAdid) {
        // The express size is in dp and the image size in px, both full screen minus 90 dp at the
        // bottom. On a 1080×2340 px screen at density 3, that gives 360×690 dp and 1080×2070 px.
        // Preloading is enabled on the mediation slot.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(splashAdid)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(ScreenUtils.getAppScreenWidth()),
                        SizeUtils.px2dp(ScreenUtils.getAppScreenHeight()) - 90)
                .setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight() - SizeUtils.dp2px(90.0F)).setMediationAdSlot(
                new MediationAdSlot.Builder().setSplashPreLoad(true).build()).build();
        TTAdNative ttan = AdSdkHelper.getAdManager().createAdNative(this);
        // loadSplashAd receives the listener field, so the listeners must be built before the
        // call.
        initAdListeners();
        ttan.loadSplashAd(adSlot, splashAdListener, adTimeoutMs);
    }
    /**
     * 显示用户隐私协议确认对话框
     */
    public final void showUserAgreement() {
        // 显示我们的隐私协议弹框让用户同意
        FragmentManager fm = hostActivity.getSupportFragmentManager();
        // An existing dialog is looked up by tag and reused, so that a second copy is not created.
        userAgreementDialog = (UserAgreementDialogFragment) fm.findFragmentByTag("userAgreementTag");
        if (userAgreementDialog == null) {
            userAgreementDialog = new UserAgreementDialogFragment();
        }
        // The callback is set on every show so that it uses the FragmentManager taken here.
        userAgreementDialog.setCallback(agree -> onUserAgreementResult(fm, agree));
        // A fragment that is already added is removed first, because DialogFragment.show cannot
        // add the same fragment twice.
        if (userAgreementDialog.isAdded()) {
            fm.beginTransaction().remove(userAgreementDialog).commitAllowingStateLoss();
        }
        // Only one of the two consent dialogs is kept on screen at a time.
        if (onlyScanDialog != null && onlyScanDialog.isVisible()) {
            onlyScanDialog.dismissDialog();
        }
        userAgreementDialog.show(hostActivity.getSupportFragmentManager(), "userAgreementTag");
        // Running the pending transaction at once creates the dialog, so getDialog can return it.
        // The dialog is then made non-cancelable, so the user has to choose an answer.
        hostActivity.getSupportFragmentManager().executePendingTransactions();
        MaterialDialog dialog = (MaterialDialog) userAgreementDialog.getDialog();
        if (dialog != null) {
            dialog.cancelOnTouchOutside(false);
            dialog.cancelable(false);
        }
    }

    /**
     * 初始化广告监听器
     */
    public final void initAdListeners() {
        // A load success does nothing here; a render success shows the ad. A load failure or a
        // render failure releases the gate through onWaitComplete.
        splashAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd cSJSplashAd) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                onWaitComplete();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd cSJSplashAd) {
                splashAd = cSJSplashAd;
                // The event listener is attached before the view is added, so the close event can
                // reach the gate.
                cSJSplashAd.setSplashAdListener(splashAdEventListener);
                View splashView = cSJSplashAd.getSplashView();
                // The view is detached from any earlier parent, because Android rejects adding a
                // view that already has one. The container is also cleared, so only this ad is
                // shown.
                ViewUtils.removeFromParent(splashView);
                binding.adView.removeAllViews();
                binding.adView.addView(splashView);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd cSJSplashAd, CSJAdError csjAdError) {
                onWaitComplete();
            }
        };
        splashAdEventListener = new CSJSplashAd.SplashAdListener() {

            @Override
            public void onSplashAdShow(CSJSplashAd bannerAd) {

            }

            @Override
            public void onSplashAdClick(CSJSplashAd bannerAd) {


            }

            @Override
            public void onSplashAdClose(CSJSplashAd bannerAd, int i) {
                // Every close code, including the click-jump close, releases the gate.
                bannerAd.getMediationManager().getShowEcpm();
                onWaitComplete();
            }
        };

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).fullScreen(true).init();
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            // msgList stays null when the extra is absent.
            msgList = intent.getParcelableExtra("messageUrl");
        }
    }

    /**
     * 检测应用更新
     */
    public final void checkAppUpdate() {
        // showUpdateNotification is passed as the callback. It reads its data from
        // Update.updateList, not from its argument.
        Update.getInstance().checkUpdate(SplashActivity.this, 1, this::showUpdateNotification);
    }

    private void showUpdateNotification(Object o) throws Exception {
        // 显示应用更新提示信息的通知栏
        List<AppJson> updateList = Update.getInstance().updateList;
        // The title counts every update, but the text names at most the first three. For example,
        // five updates A to E give "您有5个应用可更新" and "A、B、C等应用可更新".
        int size = updateList.size();
        if (size == 0) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < updateList.size(); i++) {
            if (i < 3) {
                names.add(updateList.get(i).getName());
            }
        }
        //存在应用更新，我的-应用管理处更新项添加红点标识
        BusUtils.postSticky("appUpdateNumMineItemTagSticky", size);
        // 创建通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),
                "mitanorMessage");
        int requestCode = 0;
        Intent intent = new Intent(getApplicationContext(), ApplicationManagementActivity.class);

        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on. FLAG_UPDATE_CURRENT
        // refreshes an existing PendingIntent that has request code 0.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(getApplicationContext(), requestCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentTitle("您有" + size + "个应用可更新")
                .setContentText(BfUtils.joinWithSeparator(names, '、') + "等应用可更新")
                .setWhen(System.currentTimeMillis())
                .setPriority(-1)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(R.mipmap.app_logo);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. This channel uses the builder's
        // "mitanorMessage" id, has no sound and is hidden on the lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("mitanorMessage",
                    "应用更新", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationManager.createNotificationChannel(channel);
        }
        // Because the id is fixed at 1, a later update notification replaces this one.
        notificationManager.notify(1, builder.build());
    }

    private void onUserAgreementResult(FragmentManager fm, Boolean didAccept) {
        // 弹出查看权限提示对话框
        if (!didAccept) {
            // A refusal leads to the only-scan dialog, from which the user can still accept.
            showOnlyScanDialog(fm);
        } else {
            onAgreementAccepted();
        }
    }

    /**
     * Shared by the agreement dialog and the accept path of the only-scan dialog. Removing
     * "is_first_show_only_scan" undoes an earlier only-scan choice.
     */
    public final void onAgreementAccepted() {
        // 友盟统计SDK同意调用
        UMConfigure.submitPolicyGrantResult(MyApp.getInstance2(), true);
        UmengManager.getInstance().init(MyApp.getInstance2());

        PushAgent.getInstance(this).onAppStart();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).remove("is_first_show_only_scan");
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("local_installed_app_list", true);

        initSdks();// 初始化广告sdk
        AdConfig adConfig = BfUtils.loadAdConfig();
        if (null != adConfig && !TextUtils.isEmpty(adConfig.getAdAppId())) {
            checkAndShowAd(adConfig.getAdSplashId());
        } else {
            jumpToMain();
        }
        // The network client is marked for rebuilding only after the ad flow has been started.
        RetrofitFactory.getInstance().setNeedsInit(true);
        //初始化 统计码
        viewModel.activateBaiduChannel(this);
        // Simulator cores are fetched only when none are already held on the app object.
        if (MyApp.getInstance2().getSimulatorCores().isEmpty()) {
            viewModel.loadSimulatorCores();
        }
    }

    /**
     * 检查是否是第一次启动【同时也需要判断同意按钮是否已经被点击过】
     */
    public final void checkFirstLaunch() {
        // 查看以前的缓存
        if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false)) {
            // With the agreement already stored, this follows the same ad path as
            // onAgreementAccepted, but consent is not submitted again and the push manager is not
            // re-initialised.
            PushAgent.getInstance(this).onAppStart();
            AdConfig adConfig = BfUtils.loadAdConfig();
            initSdks();
            if (null != adConfig && !TextUtils.isEmpty(adConfig.getAdAppId())) {
                checkAndShowAd(adConfig.getAdSplashId());
            } else {
                jumpToMain();
            }
        } else if (!isFinishing() && !isFirstShowOnlyScan) {
            // 隐私协议对话框
            showUserAgreement();
        }
    }


    public final void initSdks() {
        AdManager.getInstance().start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the mediation manager of the ad that was rendered, if any.
        if (splashAd != null && splashAd.getMediationManager() != null) {
            splashAd.getMediationManager().destroy();
        }
        binding.adView.removeAllViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back and Home keys are consumed here rather than passed to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri quickWebUri = intent.getData();
        // A link that arrives while this screen is open is handled the same way as in onCreate2.
        MobclickLink.handleUMLinkURI(SplashActivity.this, quickWebUri, umLinkListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the gate, so an ad that finishes while the screen is away only arms it.
        splashReady = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After an only-scan choice the ad is skipped, and MainActivity opens 800 ms after each
        // resume. jumpToMain ignores calls made once the activity is finishing.
        if (isFirstShowOnlyScan) {
            mainHandler.postDelayed(this::jumpToMain, 800);
            return;
        }
        // If the gate was armed while the screen was away, the app navigates now. Otherwise the
        // gate is armed here for the ad callback.
        if (splashReady) {
            onWaitComplete();
        }
        splashReady = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void jumpToMain() {
        // Callbacks can call this method off the main thread, so the call is first re-posted to
        // the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::jumpToMain);
            return;
        }

        // Calls made after the activity is finishing are ignored, so repeated triggers open
        // MainActivity at most once.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // For a login launch, the caller gets RESULT_OK only if the agreement has been stored, and
        // RESULT_CANCELED otherwise. MainActivity is not started.
        if (loginSource > 0) {
            setResult(SPUtils.getInstance(PrefFileNames.systemPrefsName)
                    .getBoolean("key_user_agreement", false) ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            finish();
            return;
        }

        // The deep-link fields travel under the keys "id", "appType", "path", "paramJson" and
        // "title". With no link they hold 0, null and false.
        Bundle bundle = new Bundle();
        bundle.putParcelable("messageUrl", msgList);
        bundle.putInt("id", appId);
        bundle.putInt("appType", appType);
        bundle.putString("path", path);
        bundle.putString("paramJson", paramJson2);
        bundle.putBoolean("title", titleFlag);
        ActivityNavigator.startActivity(bundle, MainActivity.class);
        // finish is delayed by 1 s, so MainActivity has started before the splash screen closes.
        mainHandler.postDelayed(SplashActivity.this::finish, 1000);
    }

    public final void showOnlyScanDialog(FragmentManager fm) {
        onlyScanDialog = (OnlyScanDialogFragment) fm.findFragmentByTag("only_scan");
        if (onlyScanDialog == null) {
            onlyScanDialog = new OnlyScanDialogFragment();
        }
        // A result of 0 keeps only-scan mode: it stores the choice, reports that consent was
        // refused and opens MainActivity. Any other value runs the full accept path.
        onlyScanDialog.setResultCallback(scanSource -> {
            if (scanSource == 0) {
                SPUtils.getInstance(PrefFileNames.systemPrefsName)
                        .put("is_first_show_only_scan", true);
                UMConfigure.submitPolicyGrantResult(MyApp.getInstance2(), false);
                jumpToMain();
            } else {
                onAgreementAccepted();
            }
        });
        if (onlyScanDialog.isAdded()) {
            fm.beginTransaction().remove(onlyScanDialog).commitAllowingStateLoss();
        }
        // Mirrors showUserAgreement: the agreement dialog is dismissed so that only this dialog is
        // visible.
        if (userAgreementDialog != null && userAgreementDialog.isVisible()) {
            userAgreementDialog.dismissDialog();
        }
        onlyScanDialog.show(hostActivity.getSupportFragmentManager(), "only_scan");
        hostActivity.getSupportFragmentManager().executePendingTransactions();
        MaterialDialog dialog = (MaterialDialog) onlyScanDialog.getDialog();
        if (dialog != null) {
            dialog.cancelOnTouchOutside(false);
            dialog.cancelable(false);
        }
    }

}

/*
 * Drives one download button on an app detail view. bind copies the app data, restores a cached or
 * Aria download entity, works out a numeric state code, and draws the label, style and progress.
 * Each click re-derives that state, then passes identity checks for the region (login, blacklist,
 * real-name, minor hours), a storage permission request, SDK and network checks and an obb
 * directory probe. Only then does continueDownload install, open or download. Aria task callbacks
 * and BusUtils events later update the shared mDownloadEntity and button, but only when the
 * event's app id and key match the button tag; unBind drops both registrations.
 */
package com.mitanor.market.download;

import app.account.LoginHelper;

import permission.PermissionContext;
import permission.OnPermissionCallback;
import app.util.core.PermissionUtils2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.arialyy.annotations.Download;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.ALog;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.source.AppRePo;
import com.mitanor.market.service.ExtractIntentService;
import com.mitanor.market.ui.activity.ClientRestartActivity;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.FeedbackReporter;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.utils.Md5Utils;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.DateTimeUtils;
import app.storage2.NetworkUtils2;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Triple;

import app.download.DownloadUtils;

import annotation.NotNull;

import app.prefs.PrefFileNames;

public class AppDetailDownloadHelper {
    private static final String TAG = "AppDetailDownloadHelper";
    /**
     * Shared cache of download entities keyed by app id. bind reads from it, and handleTask writes
     * back each matching task's entity.
     */
    private final ResourceCache mBfCache;
    /**
     * The button this helper draws on; it stays null until bind succeeds. Its tag holds the task
     * key that Aria callbacks and bus events must match before they touch the button.
     */
    private DownloadProgressButton mDownloadProgressButton;
    /**
     * App data returned by DownloadUtils.copyAppJson for the bound app; restartDownload replaces
     * it.
     */
    private AppJson mAppJson;
    /**
     * Entity whose state code drives both the label and the click branch. A matching Aria callback
     * replaces it with the task's entity, and local code also sets its state directly, for example
     * to 13, 14 or 8, without going through Aria.
     */
    private DownloadEntity mDownloadEntity;
    /**
     * User parsed from the stored "userInfo" JSON. Only bind's blacklist check reads it, and
     * userIsLogined refreshes it.
     */
    private User mUser;

    /**
     * Reads the stored user once. An empty or missing "userInfo" string leaves mUser null, which
     * bind treats as not logged in and so skips the blacklist check.
     */
    public AppDetailDownloadHelper() {
        mBfCache = ResourceCache.getInstance();
        String userInfoStr = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfoStr)) {
            mUser = GsonUtils.fromJson(userInfoStr, User.class);
        }
    }

    /**
     * 绑定下载按钮与应用数据
     *
     * @param view 下载按钮
     * @param up   应用数据
     */
    public void bind(DownloadProgressButton view, AppJson up) {
        // Both arguments are required; with either one null, nothing is bound and the button keeps
        // whatever it showed before.
        if (up == null || view == null) {
            LogUtils.eTag(TAG, "下载控件或者App对象不能为空！！");
            return;
        }
        mDownloadProgressButton = view;
        mAppJson = DownloadUtils.copyAppJson(up);
        String apkUrl = mAppJson.getDownloadUrl();
        int fileId = mAppJson.getFileId();
        // When the cache has no entity for this app id, a new empty entity is used so later code
        // can read a state without null checks.
        mDownloadEntity = mBfCache.getAppDownload(mAppJson.getId());
        if (mDownloadEntity == null) {
            mDownloadEntity = new DownloadEntity();
        }
        // When isIpIsCn is true and the app type is not 11, a logged-in user flagged in the system
        // prefs under "<userId>_black_list" gets the greyed look. initAppState and the normal
        // labels are skipped, but the click listener is still installed so a click can show the
        // blacklist tip.
        if (MyApp.getInstance2().isIpIsCn() && mAppJson.getType() != 11) {// 国内需要身份校验
            if (mUser != null && mUser.getUserId() > 0) {
                SPUtils spUtils = SPUtils.getInstance(PrefFileNames.systemPrefsName);
                boolean gameBlackList = spUtils.getBoolean(String.format("%d_%s", mUser.getUserId(), "black_list"), false);
                if (gameBlackList) { // 黑名单用户禁用下载
                    setDownloadEnabled(view);
                    initClickListener(view, apkUrl, fileId);
                    return;
                }
            }
        }

        // initAppState writes mDownloadEntity's state, which must happen before the state is read
        // below.
        initAppState(apkUrl, fileId);
        // 设置进度按钮文字
        int state = mDownloadEntity.getState();
        int style = 0;
        String text;
        // Maps each state code to a label and a button style from 0 to 3. States 1, 14, 2 and 11
        // also register this helper on the bus, so extraction and text-refresh events reach it.
        switch (state) {
            case -1:
                text = "其他";
                break;
            case 0:
                style = 1;
                text = "下载失败";
                break;
            case 1:
            case 14:
                // 下载完成或解压中
                BusUtils.register(this);
                style = 3;
                text = "安装";
                break;
            case 2:
                // 停止
                BusUtils.register(this);
                style = 2;
                text = "继续";
                break;
            case 3:
            case 5:
            case 6:
                // 等待
                style = 1;
                text = "等待中";
                break;
            case 4:
                // The label is the entity percent, e.g. 37 gives "37 %".
                text = mDownloadEntity.getPercent() + " %";
                style = 1;
                break;
            case 8:
                // The label for a fresh download includes the app size formatted by
                // AppHelper.formatFileSize.
                text = "下载(" + AppHelper.formatFileSize(mAppJson.getBytes()) + ")";
                break;
            case 10:
                text = "更新(" + AppHelper.formatFileSize(mAppJson.getBytes()) + ")";
                style = 3;
                break;
            case 11:
                // The label is "start" when there is no cloud game id and "open" when there is
                // one. continueDownload uses the same test to choose between openApp and
                // openGameDetail.
                text = TextUtils.isEmpty(up.getYunGameId()) ? "启动" : "打开";
                BusUtils.register(this);
                style = 3;
                break;
            case 13:
                text = "敬请期待";
                break;
            default:
                text = "下载";
                break;
        }
        view.setState(style);
        int textColor = ContextCompat.getColor(view.getContext(), R.color.green_31BC63);
        view.setBorderColor(textColor);
        view.setBackgroundSecondColor(textColor);
        view.setTextInitColor(textColor);
        view.setTextColor(textColor);
        // For state 4 or 2 the bar is filled from bytes, e.g. 30 of 120 bytes gives 30 * 100 / 120
        // = 25.0. The 1.0f factor forces float division.
        if (state == 4 || state == 2) {
            float fraction = (1.0f * mDownloadEntity.getCurrentProgress() * 100) / mDownloadEntity.getFileSize();
            view.setProgressAndText(fraction, text);
        } else {
            view.setCurrentText(text);
        }

        initClickListener(view, apkUrl, fileId);
    }

    /**
     * Derives the entity state from the app data, the installed package and Aria's record, and
     * writes it into mDownloadEntity. bind calls it, and so does every click, so each click sees
     * the current install state.
     */
    private void initAppState(String apkUrl, int fileId) {
        // 初始化 app 的初始化状态:新下载，安装，打开
        int state = mDownloadEntity.getState();
        // A non-positive file id, an empty URL or noDown equal to 0 marks the app as not
        // downloadable (13). The click path then rejects it with a coming-soon toast.
        if (fileId <= 0 || apkUrl == null || TextUtils.isEmpty(apkUrl) || mAppJson.getNoDown() == 0) {
            mDownloadEntity.setState(13);
        } else {
            // While extraction (14) runs, the state is left as it is; the bus registration lets
            // appExtract keep updating the button.
            if (state == 14) {
                // 安装包解压中
                // 注册事件
                BusUtils.register(this);
                return;
            }

            // A positive id means the entity came from an earlier Aria task; the helper registers
            // on the bus for every such entity.
            if (mDownloadEntity.getId() > 0) {
                BusUtils.register(this);
                // 当前Entity有效则判断当前的状态
                if (state == 1 || mDownloadEntity.isComplete()) {
                    // For a completed download, a negative version code means the package is not
                    // installed, so the state becomes 1 and a click installs. Otherwise the state
                    // becomes 11 when the installed code is at least the app's vercode, and 10
                    // when it is lower.
                    int versionCode = AppHelper.getVersionCodeByPackage(mAppJson.getPackge());
                    if (versionCode >= 0) {
                        // Target path is <downloadPath>/Apk/<package>/<name>_<fileId>.<ext>.
                        // restartTask, resumeDownload and ariaDownload build the same layout, so
                        // any change must be made in all four places.
                        String downloadPath = MyApp.getInstance2().getDownloadPath();
                        String targetPath = downloadPath + File.separator + "Apk"
                                + File.separator + mAppJson.getPackge() + File.separator
                                + mAppJson.getName() + "_" + fileId + "." + mAppJson.getExt();
                        // When the finished file sits at the expected path, the state changes only
                        // if the package was updated after the download completed. Otherwise, or
                        // when the package lookup throws NameNotFoundException, the loaded state
                        // stays, e.g. 1, so a click offers install again.
                        if (TextUtils.equals(targetPath, mDownloadEntity.getFilePath())) {
                            try {
                                PackageInfo info = Utils.getApp().getPackageManager().getPackageInfo(mAppJson.getPackge(), 0);
                                if (info.lastUpdateTime > mDownloadEntity.getCompleteTime()) {
                                    mDownloadEntity.setState(mAppJson.getVercode() <= versionCode ? 11 : 10);
                                }
                            } catch (PackageManager.NameNotFoundException ignore) {

                            }
                        } else {
                            // A different stored path means the entity does not describe the
                            // current file, so the installed version alone decides between 11 and
                            // 10.
                            mDownloadEntity.setState(mAppJson.getVercode() <= versionCode ? 11 : 10);
                        }
                    } else {
                        mDownloadEntity.setState(1);
                    }
                } else {
                    // For unfinished tasks, the helper registers with Aria and copies Aria's
                    // current state for that id, as long as Aria still returns an entity.
                    Aria.download(this).register();
                    DownloadEntity temp = Aria.download(this).getDownloadEntity(mDownloadEntity.getId());
                    if (temp != null) {
                        mDownloadEntity.setState(temp.getState());
                    }
                }
            } else { // 当前实体无效
                // With no earlier task, an installed package gives 11 or 10 by version code, and
                // anything else gives 8, a fresh download.
                int versionCode = AppHelper.getVersionCodeByPackage(mAppJson.getPackge());
                if (versionCode >= 0) {
                    mDownloadEntity.setState(mAppJson.getVercode() <= versionCode ? 11 : 10);
                } else {
                    mDownloadEntity.setState(8);
                }
            }
        }
    }

    /**
     * Installs a debounced click handler. Each click first re-runs initAppState, then applies the
     * gates in order; any gate that returns ends the click.
     */
    private void initClickListener(DownloadProgressButton view, String apkUrl, int fileId) {
        ClickUtils.applySingleDebouncing(view, v -> {
            initAppState(apkUrl, fileId);
            Activity activity = ActivityNavigator.getCurrentActivity();
            // If the user agreement dialog is shown, the click ends here, before any event is
            // reported.
            if (CommonDialogs.showUserAgreementIfNeeded(activity)) {
                return;
            }

            // 上报点击下载事件
            Map<String, Object> paramsEvent = new HashMap<>();
            // The download click is reported with the app id and name only after the agreement
            // gate has passed.
            paramsEvent.put("game_id", mAppJson.getId());
            paramsEvent.put("game_name", mAppJson.getName());
            FeedbackReporter.reportEvent("event_download", paramsEvent);

            // The user is read from storage again on each click rather than taken from mUser. An
            // empty "userInfo" shows a toast and opens the login page.
            if (MyApp.getInstance2().isIpIsCn() && mAppJson.getType() != 11) {// 国内需要身份校验
                String userInfoStr = SpUtils.getInstance().getString("userInfo");
                if (TextUtils.isEmpty(userInfoStr)) {
                    ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                User user = GsonUtils.fromJson(userInfoStr, User.class);
                SPUtils spUtils = SPUtils.getInstance(PrefFileNames.systemPrefsName);
                // 禁止黑名单用户下载游戏
                boolean gameBlackList = spUtils.getBoolean(String.format("%d_%s", user.getUserId(), "black_list"), false);
                if (gameBlackList) {
                    // The tip is picked by app id modulo the number of stored tips, e.g. id 7 with
                    // 3 tips picks index 1. An empty set shows the default not-yet-open text.
                    Set<String> blackTips = spUtils.getStringSet("black_tips");
                    List<String> blackListTips = new ArrayList<>(blackTips);
                    ToastHelper.showCenter(blackListTips.size() == 0 ? "暂未开放测试，请耐心等待" : blackListTips.get(mAppJson.getId() % blackListTips.size()));
                    return;
                }

                // A user without real-name verification gets a dialog, and confirming it opens the
                // verification page in WebviewActivity.
                if (!user.isRealname()) {
                    CommonDialogs.showJuvenileAuthDialog(activity, () -> {
                        Bundle bundle = new Bundle();
                        String url = "https://h5.appstore.example/apps/auth/realname";
                        bundle.putString("webViewLoadUrl", url);
                        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                    });
                    return;
                }

                // Users under 18 are stopped unless BfUtils.isInHolidayEvening returns true.
                if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                    CommonDialogs.showMinorGameNoticeDialog(activity);
                    return;
                }
            }
            // State 13, set by initAppState for apps that cannot be downloaded, ends the click
            // with a toast.
            if (mDownloadEntity.getState() == 13) {
                ToastHelper.showIfNotEmpty("亲,敬请期待中...");
                return;
            }

            // When checkAppStateInstall returns false, this method ends the click without showing
            // any message of its own.
            if (!AppHelper.checkInstallPermission()) {
                return;
            }

            // Missing storage permissions trigger a request dialog. On grant, handleDownload runs
            // from the callback; on denial, a tip appears only when shouldShowRationale returns
            // true.
            if (!PermissionUtils2.hasAllPermissions(activity, PermissionContext.Group.STORAGE)) {
                CommonDialogs.showStoragePermissionDialog(activity, new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NotNull List<String> permissionList, boolean isAll) {
                        handleDownload(activity);
                    }

                    @Override
                    public void onDenied(@NotNull List<String> permissionList, boolean doNotAskAgain) {
                        if (PermissionUtils2.shouldShowRationale(activity, PermissionContext.Group.STORAGE)) {
                            CommonDialogs.showStoragePermissionTip(activity);
                        }
                    }
                });
                return;
            }
            handleDownload(activity);
        });
    }

    /**
     * Returns true when it has shown the restart dialog, which tells handleDownload to stop. The
     * dialog needs three things: the "unzip_failed_restart" flag unset, the install-packages
     * permission granted, and a state other than 4. Only confirm stores the flag, so after
     * "continue" the prompt can appear again on a later click.
     */
    private boolean restartClient(Activity activity) {
        SPUtils spUtils = SPUtils.getInstance(PrefFileNames.systemPrefsName);
        boolean hasRestarted = spUtils.getBoolean("unzip_failed_restart", false);
        // 未提示过重启且已开启安装未知来源权限时，提示重启
        if (!hasRestarted && PermissionUtils2.hasPermission(MyApp.getInstance2().getApplicationContext(), Manifest.permission.REQUEST_INSTALL_PACKAGES) && mDownloadEntity.getState() != 4) {
            CommonDialogs.showDefaultWarning(activity, "安装提示",
                    "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等" +
                            "现象，建议重启示例游戏盒子重新解压" +
                            "(或强制退出示例游戏盒子后再重启)。",
                    "继续下载",
                    "立即重启",
                    new CommonDialogs.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            spUtils.put("unzip_failed_restart", true);
                            Bundle bundle = new Bundle();
                            // The current process id is passed to ClientRestartActivity in the
                            // bundle.
                            bundle.putInt("processId", Process.myPid());
                            ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
                        }

                        @Override
                        public void cancel() {
                            // Continue goes straight to continueDownload and skips the checks left
                            // in handleDownload.
                            AppDetailDownloadHelper.this.continueDownload(activity);
                        }
                    });
            return true;
        }

        return false;
    }

    /**
     * 检查系统版本、网络与obb目录权限后继续下载
     *
     * @param activity 传递过来的当前活跃的页面
     */
    private void handleDownload(Activity activity) {
        // Returns silently when nothing is bound.
        if (mAppJson == null) {
            return;
        }

        int sdkVersion = Build.VERSION.SDK_INT;
        // Stops when the device SDK level is below the app's minimum. The dialog shows the app's
        // minimum version and level next to the device release and level.
        if (sdkVersion < mAppJson.getMinSupportVer()) {
            new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .cancelable(false)
                    .message(null,
                            "该游戏最低要求系统版本为Android" + mAppJson.getMinSdkVersion()
                                    + "(" + mAppJson.getMinSupportVer() + ")"
                                    + "，您的手机系统为Android" + Build.VERSION.RELEASE
                                    + "(" + sdkVersion + ")"
                                    + "低于该游戏要求的最低版本，该游戏无法安装", null)
                    .positiveButton(null, "知道了", dialog -> {
                        dialog.dismiss();
                        return null;
                    }).show();
            return;
        }

        // Without a network connection, a toast is shown and the download does not start.
        if (!NetworkUtils2.isNetworkAvailable(MyApp.getInstance2().getApplicationContext())) {
            ToastHelper.showIfNotEmpty("请连接网络后下载！");
            return;
        }

        // Archive URLs ending in zip, apks or xapk (compared case-insensitively) need
        // Android/obb/<package> to be writable, so that directory is probed first.
        if (mAppJson.getDownloadUrl().toLowerCase().endsWith("zip") || mAppJson.getDownloadUrl().toLowerCase().endsWith("apks") || mAppJson.getDownloadUrl().toLowerCase().endsWith("xapk")) {
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "Android/obb" + "/" + mAppJson.getPackge());
            // An existing directory is tested by creating test.tmp. An IOException whose message
            // mentions directory creation or denied permission shows the restart prompt directly,
            // without the flag check done in restartClient, and ends the method.
            if (dir.exists()) {
                // 目录已存在，测试创建临时文件的权限
                File dirFile = new File(dir, "test.tmp");
                boolean canCreateTmpFile = false;
                try {
                    canCreateTmpFile = FileStorageUtils.createFileWithParents(dirFile);
                } catch (IOException e) {
                    String message = e.getMessage();
                    if (!TextUtils.isEmpty(message) && (message.contains("Could not create directory") || message.contains("Unable to create parent directories") || message.contains("Permission denied"))) {
                        if (PermissionUtils2.hasPermission(MyApp.getInstance2().getApplicationContext(), Manifest.permission.REQUEST_INSTALL_PACKAGES) && mDownloadEntity.getState() != 4) {
                            CommonDialogs.showDefaultWarning(activity, "安装提示",
                                    "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等" +
                                            "现象，为了给您更好的下载安装体验，建议重启示例游戏盒子重新解压" +
                                            "(或强制退出示例游戏盒子后再重启)。\n",
                                    "继续下载",
                                    "立即重启",
                                    new CommonDialogs.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("unzip_failed_restart", true);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("processId", Process.myPid());
                                            ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
                                        }

                                        @Override
                                        public void cancel() {
                                            AppDetailDownloadHelper.this.continueDownload(activity);
                                        }
                                    });
                            return;
                        }
                    }
                }

                // If the temp file was not created, restartClient decides. This includes an
                // IOException whose message did not match or that came without the install
                // permission. When restartClient shows nothing, the flow continues.
                if (!canCreateTmpFile) {
                    if (restartClient(activity)) return;
                }

                // The probe file is removed before the download continues.
                FileUtil.deleteFile(dirFile);
            } else {
                // A missing directory is created; if creation fails, restartClient decides in the
                // same way.
                boolean successCreate = FileUtil.createDir(dir.getAbsolutePath());
                if (!successCreate) {
                    if (restartClient(activity)) return;
                }
            }
        }

        continueDownload(activity);
    }

    /**
     * Chooses the action from the state: install for 1 or 14, open for 11, and the download path
     * through checkAppStateInstall for every other state.
     */
    private void continueDownload(Activity activity) {
        int state = mDownloadEntity.getState();
        switch (state) {
            case 1:
            case 14:
                // Extracting (14) is reset to 1 because extractAndInstallApp acts only on state 1.
                if (mDownloadEntity.getState() == 14) {
                    mDownloadEntity.setState(1);
                }
                // 已下载或解压
                extractAndInstallApp();
                break;
            case 11:
                // 已安装
                String packageName = mAppJson.getPackge();
                boolean installed = AppUtils.isAppInstalled(packageName);
                // If the package was removed after the state was set, the state falls back to 1
                // and the install path runs instead.
                if (installed) {
                    // 没有cloudGameId，直接打开
                    if (TextUtils.isEmpty(mAppJson.getYunGameId())) {
                        ApkManager.getInstance().openApp(mDownloadProgressButton.getContext(), packageName);
                    } else {
                        ApkManager.getInstance().openGameDetail(mDownloadProgressButton.getContext(), packageName, mAppJson.getYunGameId());
                    }
                } else {
                    mDownloadEntity.setState(1);
                    extractAndInstallApp();
                }
                break;
            default:
                int networkType = NetworkUtils2.getNetworkType(MyApp.getInstance2().getApplicationContext());
                // Any network type other than 4 shows the non-Wi-Fi confirmation first. The
                // exception is state 4, where checkAppStateInstall is called directly and stops
                // the task, so a stop click never asks.
                if (networkType == 4) {
                    checkAppStateInstall();
                } else {
                    if (mDownloadEntity.getState() != 4) {
                        CommonDialogs.showSimpleWarning(activity,
                                "非wifi网络环境！是否继续下载？"
                                , () -> checkAppStateInstall());
                    } else {
                        checkAppStateInstall();
                    }
                }
                break;
        }
    }

    /**
     * Returns false when the expected package file exists and is not empty, which lets
     * installation go on. Otherwise it offers a re-download and returns true so the caller stops.
     * Confirming resets the button to zero progress with the download-size label and calls
     * resumeDownload.
     */
    private boolean restartTask() {
        String downloadPath = MyApp.getInstance2().getDownloadPath();
        String targetPath = downloadPath + File.separator + "Apk"
                + File.separator + mAppJson.getPackge() + File.separator
                + mAppJson.getName() + "_" + mAppJson.getFileId() + "." + mAppJson.getExt();
        File apkFile = new File(targetPath);
        if (apkFile.exists()) {
            if (apkFile.length() > 0) {
                return false;
            }
        }

        String content = "安装包已丢失,是否确定重新下载？";
        CommonDialogs.showSimpleWarning(ActivityNavigator.getCurrentActivity(), content
                , () -> {
                    Aria.download(this).register();
                    mDownloadProgressButton.setState(0);
                    mDownloadProgressButton.setProgressAndText(0,
                            "下载" + "(" + AppHelper.formatFileSize(mAppJson.getBytes()) + ")");

                    resumeDownload();
                });
        return true;
    }

    /**
     * 按当前下载状态继续、暂停或开始下载
     */
    @SuppressLint("NonConstantResourceId")
    public void checkAppStateInstall() {
        // Needs twice the app size free, e.g. 300 MB for a 150 MB package. The check is skipped in
        // state 4 so a stop click always works.
        if (mDownloadEntity.getState() != 4 && !FileStorageUtils.hasEnoughExternalSpace(mAppJson.getBytes() * 2L)) {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
            return;
        }

        int currState = mDownloadEntity.getState();
        // Failed (0) or stopped (2) resumes, running (4) stops, and 7, 8 or 10 start a new or
        // update download. Any other state does nothing here.
        switch (currState) {
            case 0:
            case 2:
                resumeDownload();
                break;
            case 4:
                stopDownload();
                break;
            case 10:
            case 7:
            case 8:
                Activity activity = ActivityNavigator.getCurrentActivity();
                // The identity gates repeat the click handler's. Unlike there, the blacklist is
                // not checked, and the real-name dialog is skipped when there is no current
                // activity.
                String userInfoStr = SpUtils.getInstance().getString("userInfo");
                if (MyApp.getInstance2().isIpIsCn() && mAppJson.getType() != 11) {// 国内需要身份校验
                    if (TextUtils.isEmpty(userInfoStr)) {
                        ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                        LoginHelper.getInstance().initLoginPage();
                        return;
                    }
                    User user = GsonUtils.fromJson(userInfoStr, User.class);
                    boolean isRealname = user.isRealname();
                    if (!isRealname) {
                        if (activity != null)
                            CommonDialogs.showJuvenileAuthDialog(activity, () -> {
                                Bundle bundle = new Bundle();
                                String url = "https://h5.appstore.example/apps/auth/realname";
                                bundle.putString("webViewLoadUrl", url);
                                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                            });
                        return;
                    }
                    if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                        CommonDialogs.showMinorGameNoticeDialog(activity);
                        return;
                    }
                }

                // Update state 10 is handled entirely by startUpdate, which returns true only for
                // that state, even if the user later declines.
                if (startUpdate(activity, userInfoStr, currState)) return;

                // updatedAt is multiplied by 1000L before the date helpers use it. Apps not
                // updated for over a year need confirmation, and with no current activity neither
                // the dialog nor the download happens.
                if (DateTimeUtils.isOverYear(mAppJson.getUpdatedAt() * 1000L)) {
                    if (activity != null) {
                        CommonDialogs.showWarning(activity, "该游戏更新时间为"+DateTimeUtils.formatDay(mAppJson.getUpdatedAt() * 1000L)+"，超过一年未曾更新，可能会出现游戏启动闪退等兼容性问题。\n是否继续下载?",
                                "暂不下载", "继续下载",
                                ()->{
                                    // Real-name adults get an informational toast before the
                                    // download starts; it never blocks the download.
                                    if (!TextUtils.isEmpty(userInfoStr)) {
                                        User user = GsonUtils.fromJson(userInfoStr, User.class);
                                        if (user.isRealname() && user.getRealAge() >= 18) {
                                            ToastHelper.showIfNotEmpty("你在示例游戏盒子实名库中认证信息为成年,可下载该游戏！");

                                        }
                                    }
                                    startDownload();
                        });
                    }
                } else {
                    if (!TextUtils.isEmpty(userInfoStr)) {
                        User user = GsonUtils.fromJson(userInfoStr, User.class);
                        if (user.isRealname() && user.getRealAge() >= 18) {
                            ToastHelper.showIfNotEmpty("你在示例游戏盒子实名库中认证信息为成年,可下载该游戏！");

                        }
                    }
                    startDownload();
                }
                break;
        }
    }

    /**
     * For state 10, compares the installed signature with the app's. A mismatch shows a warning
     * before startUpdateDownload; a match goes straight to it.
     */
    private boolean startUpdate(Context context, String userInfoStr, int currState) {
        if (currState == 10) {
            if(checkAndDownload(context)){
                CommonDialogs.showWarning(context, "当前下载应用与您已安装的应用签名不一致,可能无法覆盖安装。\n是否继续下载?",
                        "暂不下载", "继续下载",
                        () -> startUpdateDownload(context, userInfoStr));
            }else { // 签名一致的，不提示
                startUpdateDownload(context, userInfoStr);
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the same one-year check and adult toast as checkAppStateInstall, then calls
     * startDownload. Unlike that method, it shows the dialog without checking for a null context.
     */
    public void startUpdateDownload(Context context, String userInfoStr) {
        if (DateTimeUtils.isOverYear(mAppJson.getUpdatedAt() * 1000L)) {
            CommonDialogs.showWarning(context, "该游戏更新时间为"+DateTimeUtils.formatDay(mAppJson.getUpdatedAt() * 1000L)+"，超过一年未曾更新，可能会出现游戏启动闪退等兼容性问题。\n是否继续下载?",
                    "暂不下载", "继续下载",
                    ()->{
                        if (!TextUtils.isEmpty(userInfoStr)) {
                            User user = GsonUtils.fromJson(userInfoStr, User.class);
                            if (user.isRealname() && user.getRealAge() >= 18) {
                                ToastHelper.showIfNotEmpty("你在示例游戏盒子实名库中认证信息为成年,可下载该游戏！");
                            }
                        }
                        startDownload();
                    });
        } else {
            if (!TextUtils.isEmpty(userInfoStr)) {
                User user = GsonUtils.fromJson(userInfoStr, User.class);
                if (user.isRealname() && user.getRealAge() >= 18) {
                    ToastHelper.showIfNotEmpty("你在示例游戏盒子实名库中认证信息为成年,可下载该游戏！");
                }
            }
            startDownload();
        }
    }

    /**
     * Returns true only when both signatures are known and differ. A missing local or app
     * signature counts as a match, so no warning is shown.
     */
    private boolean checkAndDownload(Context context) {
        String sign = Md5Utils.getSign(context, mAppJson.getPackge());
        if(sign != null && mAppJson.getSignature()!=null && mAppJson.getSignature().getSignature() !=null){
            return !sign.equals(mAppJson.getSignature().getSignature());
        }
        return false;
    }

    /**
     * 解压并提示安装程序
     */
    @SuppressLint("DefaultLocale")
    private void extractAndInstallApp() {
        // Stops when restartTask finds the package file missing or empty, leaving the re-download
        // prompt to it. Otherwise "<appId>_<fileId>" is added to the app-wide synchronized set,
        // e.g. app 12 with file 34 adds "12_34".
        if (restartTask()) return;
        // 记录正在安装的应用
        MyApp.getInstance2().getSynchronizedStrings().add(String.format("%d_%d",
                mAppJson.getId(), mAppJson.getFileId()));
        // Only state 1 goes on. A zip extension goes to the extraction service, and any other
        // extension goes to ApkManager's installer with the entity's file path.
        if (mDownloadEntity.getState() == 1) {
            if (TextUtils.equals(mAppJson.getExt().toLowerCase(), "zip")) {
                startExtract();
            } else {
                ApkManager.getInstance().installApk(mDownloadEntity.getFilePath());
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private void showFileSaf(Activity topActivity, File obbFile) {
        int androidVersion = Build.VERSION.SDK_INT;
        String tempStr = obbFile.getAbsolutePath();
        if (androidVersion <= 31) {
            tempStr = tempStr.replace(mAppJson.getPackge(), "");
        }

        final String finalRequestDirectory = tempStr;

        String obbInfoStr = "当前下载的游戏包含数据包，需邀您允许示例使用Android/obb文件夹，才能保障游戏的正常下载与安装。";

        CommonDialogs.showDefaultWarning(topActivity, "安装提示",
                obbInfoStr, null, "去允许使用",
                () -> {
                    String obbStr = String.format("%d-%d", mAppJson.getId(), mDownloadEntity.getId());
                    SpUtils.getInstance().putString(finalRequestDirectory, obbStr);
                    FileStorageUtils.openDirectoryPicker(finalRequestDirectory, 2, topActivity, 3003);
                });
    }

    /**
     * Resumes the Aria task known by the entity id. A new task is created at the target path when
     * there is no positive id or Aria no longer has the task.
     */
    private void resumeDownload() {
        if (mAppJson == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        String apkUrl = mAppJson.getDownloadUrl();
        if (TextUtils.isEmpty(apkUrl)) {
            // 拿不到数据
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }

        String downloadPath = MyApp.getInstance2().getDownloadPath();
        String targetPath = downloadPath + File.separator + "Apk"
                + File.separator + mAppJson.getPackge() + File.separator
                + mAppJson.getName() + "_" + mAppJson.getFileId() + "." + mAppJson.getExt();
        // Registers with Aria and the bus and posts the app id under the sticky register tag
        // before loading, so callbacks from the resumed task can reach this helper.
        Aria.download(this).register();
        BusUtils.register(this);
        BusUtils.postSticky("app_download_register_sticky_tag", mAppJson.getId());
        long dtEntityId = mDownloadEntity.getId();
        if (dtEntityId > 0) {
            HttpNormalTarget download = Aria.download(this).load(dtEntityId);
            // An existing task gets the current app JSON and download options. Its file path and
            // URL are rewritten only when they differ from the entity's, e.g. after the file id or
            // download URL changed.
            if (download.taskExists()) {
                FileStorageUtils.createDownloadParent(targetPath);
                download.setExtendField(GsonUtils.toJson(mAppJson))
                        .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJson.getId()), mAppJson.getBytes()))
                        .ignoreCheckPermissions();

                if (!TextUtils.equals(targetPath, mDownloadEntity.getFilePath())) {
                    download.modifyFilePath(targetPath);
                }
                if (!TextUtils.equals(apkUrl, mDownloadEntity.getKey())) {
                    download.updateUrl(apkUrl);
                }

                download.resume();
            } else {
                resumeStartDownload(targetPath);
            }
        } else {
            resumeStartDownload(targetPath);
        }
    }

    /**
     * Creates a fresh Aria task by URL, ignoring an occupied file path, then notifies the server
     * through AppRePo.getPreDownload with a plain ApiSubscriber. It does not register with Aria or
     * the bus itself, because resumeDownload has already done so.
     */
    private void resumeStartDownload(String targetPath) {
        FileStorageUtils.createDownloadParent(targetPath);

        Aria.download(this).load(mAppJson.getDownloadUrl())
                .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJson.getId()), mAppJson.getBytes()))
                .setExtendField(GsonUtils.toJson(mAppJson))
                .setFilePath(targetPath)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();

        AppRePo gameReserveRepository = new AppRePo();
        gameReserveRepository.getPreDownload(mAppJson.getId(), mAppJson.getFileId(), new ApiSubscriber<>());
    }

    /**
     * 开始下载
     */
    public void startDownload() {
        // An entity with a positive id that is still in the cache is resumed rather than started
        // again.
        if (mDownloadEntity != null && mDownloadEntity.getId() > 0
                && mAppJson != null &&
                mBfCache.hasAppDownload(mAppJson.getId())) {
            resumeDownload();
            return;
        }
        if (mAppJson == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        String apkUrl = mAppJson.getDownloadUrl();
        if (TextUtils.isEmpty(apkUrl)) {
            // 拿不到数据
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }

        BfConfig config = BfUtils.loadBfConfig();
        // Apps whose type is not 11 and that are at least 524288000 bytes (500 × 1024 × 1024) get
        // an ad prompt when BfConfig enables it. Both buttons start the download and open
        // DownloadManagerActivity, but only confirm sets show_download_manager_ad to true.
        if (mAppJson.getType() != 11 && config != null && config.isDownloadAdShow() && (mAppJson.getBytes() >= 524288000L)) {
            Activity activity = ActivityNavigator.getCurrentActivity();
            CommonDialogs.showTipDialogWithDismiss(activity, "温馨提示", "由于示例服务器成本增加，为了保证我们能够持续经营，需要您看一段广告来支持示例发展！", "ps：看广告的过程中 不影响游戏正常下载！", "残忍的拒绝", "我支持示例", new CommonDialogs.ConfirmListener() {
                @Override
                public void onConfirm() {
                    ariaDownload(apkUrl);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("show_download_manager_ad", mAppJson.getType() != 11);
                    ActivityNavigator.startActivity(bundle, DownloadManagerActivity.class);

                }

                @Override
                public void cancel() {
                    ariaDownload(apkUrl);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("show_download_manager_ad", false);
                    ActivityNavigator.startActivity(bundle, DownloadManagerActivity.class);
                }
            }, null);
        } else {
            ariaDownload(apkUrl);
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_download_manager_ad", false);
            ActivityNavigator.startActivity(bundle, DownloadManagerActivity.class);
        }
    }

    /**
     * Creates the Aria task for apkUrl at the standard target path after creating its parent
     * directory. It registers with Aria and the bus before create, so this helper can receive the
     * new task's callbacks.
     */
    private void ariaDownload(String apkUrl) {
        int fileId = mAppJson.getFileId();
        int appId = mAppJson.getId();

        String downloadPath = MyApp.getInstance2().getDownloadPath();
        String targetPath = downloadPath + File.separator + "Apk"
                + File.separator + mAppJson.getPackge() + File.separator
                + mAppJson.getName() + "_" + fileId + "." + mAppJson.getExt();
        Aria.download(this).register();
        BusUtils.register(this);
        FileStorageUtils.createDownloadParent(targetPath);

        Aria.download(this).load(apkUrl)
                .option(DownloadUtils.buildDownloadOption(String.valueOf(appId), mAppJson.getBytes()))
                .setExtendField(GsonUtils.toJson(mAppJson))
                .setFilePath(targetPath)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();
        BusUtils.postSticky("app_download_register_sticky_tag", appId);

        AppRePo gameReserveRepository = new AppRePo();
        gameReserveRepository.getPreDownload(appId, fileId, new ApiSubscriber<>());
    }

    /**
     * 停止下载
     */
    public void stopDownload() {
        // An id of -1 means there is no task to stop. Otherwise Aria stops the task, and taskStop
        // then relabels the button "continue".
        long id = mDownloadEntity.getId();
        if (id == -1) {
            return;
        }
        Aria.download(this).load(id).ignoreCheckPermissions().stop();
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // Uses the same -1 guard as stopDownload, then cancels the task in Aria.
        long id = mDownloadEntity.getId();
        if (id == -1) {
            return;
        }
        Aria.download(this).load(id).ignoreCheckPermissions().cancel();
    }

    /**
     * Registers this helper with Aria again, e.g. after unBind.
     */
    public void refreshDownloadRegister() {
        Aria.download(this).register();
    }

    @Download.onTaskCancel
    public void taskCancel(DownloadTask task) {

    }

    /**
     * Resume and running show the percent with style 1. Start, pre and wait show waiting with
     * style 2, and stop shows continue. Fail shows the failure label with style 2, and complete
     * shows install with style 3.
     */
    @Download.onTaskResume
    public void taskResume(DownloadTask task) {
        handleTask(task.getDownloadEntity().getPercent() + " %", 1, task, null);
    }

    @Download.onTaskStart
    public void taskStart(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    @Download.onPre
    public void onPre(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    @Download.onWait
    public void onWait(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    @Download.onTaskStop
    public void taskStop(DownloadTask task) {
        handleTask("继续", 2, task, null);
    }

    @Download.onTaskFail
    public void taskFail(DownloadTask task, Exception e) {
        // Failure events without an entity end here; handleTask separately drops tasks without a
        // download entity.
        if (task == null || task.getEntity() == null) {
            return;
        }
        handleTask("下载失败", 2, task, e);
    }

    @Download.onTaskRunning
    public void taskRunning(DownloadTask task) {
        handleTask(task.getDownloadEntity().getPercent() + " %", 1, task, null);
    }

    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        handleTask("安装", 3, task, null);
    }

    /**
     * Applies a task callback to the button only when the app JSON decoded from the task's entity
     * has the bound app id and the task key equals the button tag. In that case it caches the
     * entity, adopts it as mDownloadEntity and redraws the button.
     */
    private void handleTask(String text, int state, DownloadTask task, Exception e) {
        if (task == null || task.getDownloadEntity() == null) {
            return;
        }

        DownloadEntity entity = task.getDownloadEntity();
        // DownloadUtils decodes the app JSON from the task entity; a null result ends the method.
        AppJson appJson = DownloadUtils.getAppJsonFromEntity(this, entity);
        // 当ID相同时，将当前任务正确的url存入tag
        if (appJson != null && mAppJson.getId() == appJson.getId()) {
            // In states 13, 9 or 12, with no real URL and an empty tag, the tag is seeded with the
            // app's download URL. When that URL is empty, the app id as text is used, so the key
            // test below can match.
            if (mDownloadEntity != null &&
                    (mDownloadEntity.getState() == 13 || mDownloadEntity.getState() == 9
                            || mDownloadEntity.getState() == 12) &&
                    TextUtils.isEmpty(mDownloadEntity.getRealUrl()) &&
                    TextUtils.isEmpty((CharSequence) mDownloadProgressButton.getTag())) {
                String key = TextUtils.isEmpty(appJson.getDownloadUrl()) ? String.valueOf(appJson.getId()) : appJson.getDownloadUrl();
                mDownloadProgressButton.setTag(key);
            }
            // 当前任务key与控件tag相同才修改
            if (TextUtils.equals(task.getKey(), (CharSequence) mDownloadProgressButton.getTag())) {

                // For states 9 or 12, or a reservation label on the button, the four green
                // download colours are set again.
                if (mDownloadEntity != null &&
                        (mDownloadEntity.getState() == 9 ||
                        mDownloadEntity.getState() == 12 ||
                        TextUtils.equals(mDownloadProgressButton.getText().toString(), "预约") ||
                        TextUtils.equals(mDownloadProgressButton.getText().toString(), "已预约"))) {
                    int count = ContextCompat.getColor(mDownloadProgressButton.getContext(), R.color.green_31BC63);
                    mDownloadProgressButton.setBorderColor(count);
                    mDownloadProgressButton.setBackgroundSecondColor(count);
                    mDownloadProgressButton.setTextInitColor(count);
                    mDownloadProgressButton.setTextColor(count);
                }

                // 缓存当前的entity
                mBfCache.putAppDownload(appJson.getId(), entity);
                this.mDownloadEntity = entity;
                mDownloadProgressButton.setState(state);
                int downLoadState = task.getState();
                int percent = mDownloadEntity.getPercent();
                // For task states 4 and 2, the bar follows bytes and is capped at 99.9, so a
                // running task never looks full. At exactly 100 percent the bar resets to 0 and
                // reads waiting (4) or continue (2).
                if (downLoadState == 4 || downLoadState == 2) {
                    // 运行或者是停止状态
                    if (downLoadState == 4 && percent % 20 <= 1) {
                        BusUtils.register(this);
                    }
                    String text1 = "继续";
                    if (percent == 100) {
                        mDownloadProgressButton.setProgress(0);
                        mDownloadProgressButton.setCurrentText(
                                downLoadState == 4 ? "等待中" : "继续");
                    } else {
                        float fraction = (1.0f * mDownloadEntity.getCurrentProgress() * 100) / mDownloadEntity.getFileSize();
                        fraction = fraction >= 100f ? 99.9f : fraction;
                        mDownloadProgressButton.setProgressAndText(fraction,
                                downLoadState == 4 ? percent + " %" : text1);
                    }
                } else {
                    // Other states show the percent capped at 100. A full 100 becomes 0 for states
                    // 5, 3 and 6, which bind labels as waiting.
                    int progress = Math.min(percent, 100);
                    if (progress == 100 && (downLoadState == 5 || downLoadState == 3
                            || downLoadState == 6)) {
                        progress = 0;
                    }
                    mDownloadProgressButton.setProgress(progress);
                    mDownloadProgressButton.setCurrentText(text);
                }

                // For state 1, a zero-length file counts as a failure. The local state becomes 0
                // and the button shows file-not-found. The error is then reported, with a
                // FileNotFoundException created when no exception was passed in.
                if (downLoadState == 1) {
                    File taskFile = new File(task.getFilePath());
                    if (taskFile.exists() && taskFile.isFile() && taskFile.length() == 0) {
                        mDownloadEntity.setState(0);
                        mDownloadProgressButton.setState(2);
                        mDownloadProgressButton.setCurrentText("文件不存在");
                        ToastHelper.showIfNotEmpty("下载文件不存在,请联系示例游戏盒子客服人员!！");
                        if (e == null) {
                            e = new FileNotFoundException("下载文件为0k,服务器上文件不存在!");
                        }
                        int httpCode = task.getTaskWrapper().getCode();
                        commitException(httpCode, appJson, e);
                    }
                } else if (downLoadState == 0) {
                    // State 0 reports the failure together with the task's HTTP code.
                    int httpCode = task.getTaskWrapper().getCode();
                    commitException(httpCode, appJson, e);
                }
            }
        }
    }

    /**
     * Pings the download host on an IO thread with DownloadUtils.ping using 5 and 30. On success
     * it builds a map with the app, user, entity, network and time fields plus the ping result,
     * and sends it through DownloadUtils.reportContent.
     */
    private void commitException(int httpCode, AppJson appJson, Exception e) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            @SuppressLint("MissingPermission")
            public void onSuccess(String result) {
                Map<String, String> tempDataMap = new HashMap<>();
                // A null appJson gives -1 for both ids and an unknown app name.
                int appId = appJson == null ? -1 : appJson.getId();
                int fileId = appJson == null ? -1 : DownloadUtils.getChannelFileId(appJson);
                tempDataMap.put("appId", String.valueOf(appId));
                tempDataMap.put("fileId", String.valueOf(fileId));
                String userInfoStr = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(userInfoStr)) {
                    User user = GsonUtils.fromJson(userInfoStr, User.class);
                    tempDataMap.put("userId", String.valueOf(user.getUserId()));
                } else {
                    tempDataMap.put("userId", "未登录");
                }
                // Entity fields are read when the IO task finishes. They reflect mDownloadEntity
                // at that moment, which a later callback may already have replaced.
                tempDataMap.put("downloadUrl", mDownloadEntity.getRealUrl());
                tempDataMap.put("key", mDownloadEntity.getKey());
                tempDataMap.put("downloadPath", mDownloadEntity.getFilePath());
                tempDataMap.put("downloadEntity", GsonUtils.toJson(mDownloadEntity));
                tempDataMap.put("appName", appJson == null ? "未知" : (appJson.getName() + "-" + appId));
                tempDataMap.put("appState", String.valueOf(mDownloadEntity.getState()));
                tempDataMap.put("httpCode", String.valueOf(httpCode));
                tempDataMap.put("netState", NetworkUtils.getNetworkType().name());
                tempDataMap.put("time", DateTimeUtils.formatPatternNow("yyyy-MM-dd HH:mm:ss"));
                tempDataMap.put("content", result);
                if (e != null) {
                    tempDataMap.put("exception", ALog.getExceptionString(e));
                }
                DownloadUtils.reportContent(tempDataMap);
            }

            @Override
            public String doInBackground() throws Throwable {
                return DownloadUtils.ping(DownloadUtils.parseHost(appJson.getDownloadUrl()), 5, 30);
            }
        });
    }

    /**
     * Undoes both registrations. Call this when the button is detached so later events stop
     * touching it.
     */
    public void unBind() {
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }

    // 获取当前View的appId
    public int getAppId() {
        // Returns 0 when nothing is bound.
        if (mAppJson == null) {
            return 0;
        }
        return mAppJson.getId();
    }

    /**
     * Returns -1 when there is no entity.
     */
    public int getAppState() {
        if (mDownloadEntity != null) {
            return mDownloadEntity.getState();
        }
        return -1;
    }

    /**
     * Applies a state reported from outside only when the app id matches and downloadUrl equals
     * the button tag. States 9, 12 and 15, and multi-version apps, are ignored. Otherwise the
     * state is stored and the label and style are redrawn.
     */
    public void setDownloadText(int appId, String downloadUrl, int state) {
        if (mAppJson == null) {
            return;
        }
        if (mDownloadEntity != null && mDownloadProgressButton != null &&
                appId == mAppJson.getId() && TextUtils.equals(downloadUrl,
                (CharSequence) mDownloadProgressButton.getTag())) {
            // 预约状态不在此处修改
            if (mDownloadEntity != null && mDownloadProgressButton != null && appId == mAppJson.getId() && (state == 9 || state == 12)) {
                return;
            }

            if (state == 15 || mAppJson.isMultiVer()) {
                return;
            }

            mDownloadEntity.setState(state);
            String text;
            int style = 0;
            // 1 and 14 give install and 11 gives start or open, all with style 3. 8 gives
            // click-to-download with the size, 10 gives update with the size and style 3, and any
            // other state gives download.
            switch (state) {
                case 1:
                case 14:
                    text = "安装";
                    style = 3;
                    break;
                case 11:
                    text = TextUtils.isEmpty(mAppJson.getYunGameId()) ? "启动" : "打开";
                    style = 3;
                    break;
                case 8:
                    text = "点击" + "下载" + "(" + AppHelper.formatFileSize(mAppJson == null ? 0 : mAppJson.getBytes()) + ")";
                    break;
                case 0:
                    text = "下载";
                    break;
                case 10:
                    text = "更新" + "(" + AppHelper.formatFileSize(mAppJson == null ? 0 : mAppJson.getBytes()) + ")";
                    style = 3;
                    break;
                default:
                    text = "下载";
            }
            mDownloadProgressButton.setState(style);
            mDownloadProgressButton.setCurrentText(text);
        }
    }

    /**
     * Sets a raw label and style; unlike the other overload, it stores no state.
     */
    public void setDownloadText(String text, int state) {
        if (mDownloadProgressButton != null) {
            mDownloadProgressButton.setState(state);
            mDownloadProgressButton.setCurrentText(text);
        }
    }

    /**
     * Sticky bus event from extraction; it acts only for this app with a matching URL tag. In
     * state 14, the extract state also becomes the button style. Extract state 0 shows extracting,
     * 1 shows progress and then install at 100, 3 shows install with a full bar, and -1 shows
     * failure. States 11 and 1 restore the start/open or install label.
     */
    @BusUtils.Bus(tag = "app_extract_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtract(AppExtractEntity appExtractEntity) {
        // 根据标识的下载地址刷新界面
        if (appExtractEntity == null || mAppJson == null || mDownloadEntity == null) {
            LogUtils.eTag(TAG, "解压对象不能为空！！");
            return;
        }
        if (mDownloadProgressButton == null) {
            LogUtils.eTag(TAG, "解压控件不能为空！！");
            return;
        }
        String downloadUrl = appExtractEntity.getDownloadUrl();
        int extractState = appExtractEntity.getExtractState();
        int curState = mDownloadEntity.getState();

        if (appExtractEntity.getAppId() == mAppJson.getId() &&
                TextUtils.equals(downloadUrl, (CharSequence) mDownloadProgressButton.getTag())) {
            if (curState == 14) {
                mDownloadProgressButton.setState(extractState);
                int progress = appExtractEntity.getProgress();
                switch (extractState) {
                    case 0:// 解压中
                        mDownloadProgressButton.setCurrentText("解压中");
                        break;
                    case 1:
                        // Progress below 100 fills the bar, e.g. 42 gives 42.0 and the extracting
                        // text with "42 %".
                        if (progress < 100) {
                            mDownloadProgressButton.setProgressAndText(progress * 1.0f,
                                    "解压" + " " + progress + " %");
                        } else {
                            mDownloadProgressButton.setState(3);
                            mDownloadProgressButton.setCurrentText("安装");
                        }
                        break;
                    case 3:
                        mDownloadProgressButton.setProgressAndText(100, "安装");
                        mDownloadProgressButton.setCurrentText("安装");
                        break;
                    case -1:
                        mDownloadProgressButton.setCurrentText("解压失败");
                        break;
                }
            } else if (curState == 11) {
                if (TextUtils.isEmpty(mAppJson.getYunGameId())) {
                    mDownloadProgressButton.setCurrentText("启动");
                } else {
                    mDownloadProgressButton.setCurrentText("打开");
                }
            } else if (curState == 1) {
                mDownloadProgressButton.setProgressAndText(100f,
                        "安装");
            }
        }
    }

    /**
     * Re-runs the whole click path through performClick when the pair holds this app id and entity
     * id. The click re-derives the state and goes through every gate again.
     */
    @BusUtils.Bus(tag = "app_extract_restart_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void restartExtract(Pair<Integer, Long> pair) {
        if (pair != null && pair.first == mAppJson.getId() && pair.second == mDownloadEntity.getId()) {
            mDownloadProgressButton.performClick();
        }
    }

    /**
     * When the first value is -1001, the second is compared with the bound package name; a match
     * resets the state to 8 and shows the download label with style 0. Any other triple is passed
     * on as app id, URL and state to setDownloadText.
     */
    @BusUtils.Bus(tag = "app_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appStateTextRefresh(Triple<Integer, String, Integer> triple) {
        if (triple == null) {
            return;
        }
        if (triple.getFirst() == -1001) {
            if (mAppJson == null) {
                return;
            }
            if (TextUtils.equals(mAppJson.getPackge(), triple.getSecond())) {
                mDownloadEntity.setState(8);

                if (mDownloadProgressButton != null)
                    setDownloadText("下载" + "(" + AppHelper.formatFileSize(mAppJson.getBytes()) + ")", 0);
            }
        } else {
            setDownloadText(triple.getFirst(), triple.getSecond(), triple.getThird());
        }
    }

    /**
     * Keeps an incoming user with a positive id. A null or zero-id user falls back to the stored
     * JSON, but only while mUser is unset or has id 0.
     */
    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        synchronized (this) {
            if (user != null && user.getUserId() > 0) {
                mUser = user;
            }
            if (mUser == null || mUser.getUserId() == 0) {
                String userInfoStr = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(userInfoStr)) {
                    mUser = GsonUtils.fromJson(userInfoStr, User.class);
                }
            }
        }
    }

    /**
     * 重新注册事件
     */
    public void refreshBusRegister() {
        // Registers this helper on the bus again so the extraction and refresh events reach it,
        // e.g. after unBind.
        BusUtils.register(this);
    }

    /**
     * Replaces the bound app data without rebinding, then calls startDownload. mDownloadEntity is
     * kept, so a cached entity with a positive id leads to resumeDownload.
     */
    public void restartDownload(AppJson appJson) {
        if (appJson == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        mAppJson = DownloadUtils.copyAppJson(appJson);
        startDownload();
    }

    /**
     * Needs twice the entity's file size free. It sets state 14 and style 0 before starting
     * ExtractIntentService. If the start fails, it restores state 1 and the install label so the
     * user can try again.
     */
    private void startExtract() {
        if (FileStorageUtils.hasEnoughExternalSpace(mDownloadEntity.getFileSize() * 2L)) {
            mDownloadEntity.setState(14);
            mDownloadProgressButton.setState(0);
            try {
                ExtractIntentService.startExtract(mDownloadProgressButton.getContext(), mDownloadEntity);
            } catch (Exception e) {
                LogUtils.eTag(TAG, "启动解压服务失败", e);
                mDownloadEntity.setState(1);
                mDownloadProgressButton.setState(3);
                mDownloadProgressButton.setCurrentText("安装");
                ToastHelper.showIfNotEmpty("启动解压服务失败，请重试！");
            }
        } else {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
        }
    }

    /**
     * Draws the greyed "not open" look with style 3; bind uses it for blacklisted users and still
     * attaches the click handler.
     */
    private void setDownloadEnabled(DownloadProgressButton view) {
        int textColor = ContextCompat.getColor(view.getContext(), R.color.white_dd);
        view.setBorderColor(textColor);
        view.setBackgroundInitColor(textColor);
        view.setBackgroundSecondColor(textColor);
        textColor = ContextCompat.getColor(view.getContext(), R.color.black_6);
        view.setTextInitColor(textColor);
        view.setTextColor(textColor);
        view.setTextCoverColor(textColor);
        view.setState(3);
        view.setCurrentText("未开放");
    }
}

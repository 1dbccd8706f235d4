/*
 * Drives one download button for one multi-version app entry. bind takes the cached
 * DownloadEntity, derives a local state code through initFileState, paints the button and installs
 * a debounced click handler. A click passes a chain of gates (user agreement; login, real-name and
 * age when the region flag is set; install permission; minimum SDK; network; obb folder
 * writability) before continueDownload02 and checkAppStateInstall choose to install, launch,
 * start, resume or stop. Aria callbacks, arriving through the listener proxy, and BusUtils events
 * update mDownloadEntity, the shared ResourceCache and the button. bind must run first, because
 * most other methods dereference the fields it sets.
 */
package com.mitanor.market.download;

import annotation.NotNull;

import app.account.LoginHelper;

import app.download.DownloadUtils;

import app.http.callback.ApiSubscriber;

import permission.OnPermissionCallback;
import permission.PermissionContext;
import app.util.core.PermissionUtils2;

import app.prefs.PrefFileNames;

import app.push.UmengManager;

import app.storage2.DateTimeUtils;
import app.storage2.NetworkUtils2;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import com.arialyy.annotations.Download;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.ALog;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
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
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.utils.Md5Utils;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.widget.CommonDialogs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Triple;

public class ItemMultiVerCommonDownloadHelper {
    private static final String TAG = "ItemMultiVerDownload";

    /**
     * Record for the bound file. bind takes it from the cache, and handleTask replaces it with the
     * live task entity. initFileState and the click flow also overwrite its state with the codes
     * the switches below read: 8, 10, 11, 13 and 14.
     */
    private DownloadEntity mDownloadEntity;
    /**
     * Shared cache keyed by file id. handleTask writes into it, bind reads from it, and
     * startDownload checks it to decide between resuming and creating a task.
     */
    private ResourceCache mBfCache = ResourceCache.getInstance();
    private AppJsonMultiVer mAppJsonMultiVer;
    private DownloadProgressButton mDownloadProgressButton;
    /**
     * Parsed from the "userInfo" preference string. An empty string leaves it null until
     * userIsLogined supplies a user.
     */
    private User mUser;
    /**
     * Selects the idle label: 1 gives "下载" and any other value gives "加速". The no-argument
     * constructor leaves it at 0, so it shows "加速".
     */
    private int mType;

    public final static int SAF_MAX_NUM = 2;

    /**
     * Reads the stored user JSON once. Later changes come only through userIsLogined.
     */
    public ItemMultiVerCommonDownloadHelper() {
        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfo)) {
            mUser = GsonUtils.fromJson(userInfo, User.class);
        }
    }

    public ItemMultiVerCommonDownloadHelper(int type) {
        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfo)) {
            mUser = GsonUtils.fromJson(userInfo, User.class);
        }
        mType = type;
    }

    /**
     * Returns -1 until bind has created or loaded an entity, so callers can tell an unbound helper
     * apart.
     */
    public int getAppState() {
        return mDownloadEntity != null ? mDownloadEntity.getState() : -1;
    }

    /**
     * Rejects a null button or entry after only logging, so on that path nothing is registered and
     * the fields keep their earlier values. Calling it again for a recycled button overwrites the
     * entry, the entity and the click listener.
     */
    public void bind(DownloadProgressButton downloadProgressButton, final AppJsonMultiVer appJsonMultiVer) {
        if (appJsonMultiVer == null
                || downloadProgressButton == null) {
            LogUtils.eTag(TAG, "下载相关控件或者App对象不能为空！！");
            return;
        }

        // Both registrations are needed for Aria task callbacks and bus events to reach this
        // instance. unBind undoes them.
        Aria.download(this).register();
        BusUtils.register(this);
        mDownloadProgressButton = downloadProgressButton;
        mAppJsonMultiVer = appJsonMultiVer;
        final int fileId = mAppJsonMultiVer.getFileId();
        final String downloadUrl = mAppJsonMultiVer.getDownloadUrl();
        // 初始化DownloadEntity
        mDownloadEntity = mBfCache.getFileDownload(fileId);
        if (mDownloadEntity == null) {
            mDownloadEntity = new DownloadEntity();
        }
        // 初始化appState
        initFileState(downloadUrl, fileId);

        int downloadState = 0;
        String downloadText = "下载";
        int appState = mDownloadEntity.getState();
        // Default label for states the switch does not handle. Case 8 repeats the same choice.
        if (mType == 1) {
            downloadText = "下载";
        } else {
            downloadText = "加速";
        }
        // Maps the entity state to a button state and label. For example, state 4 at 37 percent
        // gives button state 1 and "37 %", and state 2 gives button state 2 and "继续". Any unlisted
        // code keeps button state 0.
        switch (appState) {
            case 3:
            case 5:
            case 6:
                downloadState = 1;
                downloadText = "等待中";
                break;
            case 4:
                downloadState = 1;
                downloadText = mDownloadEntity.getPercent() + " %";
                break;
            case 0:
                downloadState = 1;
                downloadText = "下载失败";
                break;
            case 14:
                downloadState = 3;
                downloadText = "安装";
                BusUtils.register(this);
                break;
            case 1:
                BusUtils.register(this);
                downloadState = 3;
                downloadText = "安装";
                break;
            case -1:
                downloadText = "其他";
                break;
            case 11:
                BusUtils.register(this);
                // Shows "启动" only when the installed package's signature hash is in the trusted
                // set. Otherwise the button stays in state 0 with the default label.
                if (MyApp.getInstance2().getTrustedSignatures().contains(Md5Utils.getSign(MyApp.getInstance2().getApplicationContext(), appJsonMultiVer.getPackge()))) {
                    downloadState = 3;
                    downloadText = "启动";
                }
                break;
            case 13:
                downloadText = "敬请期待";
                break;
            case 8:
                downloadText = mType == 1 ? "下载" : "加速";
                break;
            case 2:
                downloadState = 2;
                downloadText = "继续";
                BusUtils.register(this);
                break;
        }

        mDownloadProgressButton.setState(downloadState);
        if (appState == 4
                || appState == 2) {
            // Fraction of bytes done, in percent. For example, 50 MB of 200 MB gives 50 × 100 /
            // 200 = 25.0.
            float progress = mDownloadEntity.getCurrentProgress() * 100.0F / mDownloadEntity.getFileSize();
            mDownloadProgressButton.setProgressAndText(progress, downloadText);
        } else {
            mDownloadProgressButton.setCurrentText(downloadText);
        }

        // 下载进度按钮点击事件
        ClickUtils.applySingleDebouncing(mDownloadProgressButton, view -> {
            Activity topActivity = ActivityNavigator.getCurrentActivity();
            if (CommonDialogs.showUserAgreementIfNeeded(topActivity)) return;
            if (mAppJsonMultiVer == null) return;
            String downNote = mAppJsonMultiVer.getDownNote();
            initFileState(downloadUrl, fileId);
            // The download note dialog appears only for states 8 and 10, the start or update
            // cases. Other states go straight on.
            if (!TextUtils.isEmpty(downNote) && (mDownloadEntity.getState() == 8 || mDownloadEntity.getState() == 10)) {
                CommonDialogs.showDefaultWarning(topActivity, "游戏说明", downNote, "我知道了", "继续下载", () -> {
                    continueDownload(topActivity);
                });
            } else {
                continueDownload(topActivity);
            }
        });

    }

    /**
     * Pair with bind when the button is recycled or its screen ends. Otherwise callbacks keep
     * reaching this helper.
     */
    public void unBind() {
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }

    public void refreshDownloadRegister() {
        Aria.download(this).register();
    }

    public void refreshBusRegister() {
        BusUtils.register(this);
    }

    /**
     * First stage of the click flow. Every early return ends the attempt with only a toast or
     * dialog, and the entity state stays unchanged.
     */
    private void continueDownload(Activity topActivity) {
        // The login, block-list, real-name and age gates apply only when the region flag is set
        // and the entry type is not 11.
        if (MyApp.getInstance2().isIpIsCn() && mAppJsonMultiVer.getType() != 11) {
            String userInfo = SpUtils.getInstance().getString("userInfo");
            if (TextUtils.isEmpty(userInfo)) {
                ToastHelper.showIfNotEmpty("请先登录");
                LoginHelper.getInstance().initLoginPage();
                return;
            }
            User user = GsonUtils.fromJson(userInfo, User.class);
            // The block flag is stored per user. For example, user id 42 reads the key
            // "42_black_list".
            boolean blackState = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean(String.format("%d_%s", user.getUserId(), "black_list"), false);
            if (blackState) {
                Set<String> tipsSet = SPUtils.getInstance(PrefFileNames.systemPrefsName).getStringSet("black_tips");
                List<String> tipsList = new ArrayList<>(tipsSet);
                // Picks a stored tip by entry id. For example, id 7 with three tips picks index 7
                // % 3 = 1, and an empty set falls back to the fixed text.
                String tip = tipsList.size() == 0 ? "暂未开放测试，请耐心等待" : tipsList.get(mAppJsonMultiVer.getId() % tipsList.size());
                ToastHelper.showCenter(tip);
                return;
            }
            if (!user.isRealname()) {
                CommonDialogs.showJuvenileAuthDialog(topActivity, () -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("webViewLoadUrl", "https://h5.example/apps/auth/realname");
                    ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                });
                return;
            }
            // Minors pass only during the window BfUtils.isInHolidayEvening reports.
            if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                CommonDialogs.showMinorGameNoticeDialog(topActivity);
                return;
            }
        }

        // initFileState sets 13 when the entry has no file id, no URL, or noDown equal to 0.
        if (mDownloadEntity.getState() == 13) {
            ToastHelper.showIfNotEmpty("亲,敬请期待中...");
            return;
        }

        if (!AppHelper.checkInstallPermission()) return;

        // Without the permission, the dialog asks for it. Granting continues to handleDownload,
        // and a permanent denial only shows a settings tip.
        if (!PermissionUtils2.hasPermission(topActivity, ((PermissionContext.ActivityHolder) null).INSTALL_PERMISSION)) {
            CommonDialogs.showStoragePermissionDialog(topActivity, new OnPermissionCallback() {
                @Override
                public void onGranted(@NotNull List<String> permissions, boolean all) {
                    handleDownload(topActivity);
                }

                @Override
                public void onDenied(@NotNull List<String> permissions, boolean doNotAskAgain) {
                    if (PermissionUtils2.isPermanentlyDenied(topActivity, ((PermissionContext.ActivityHolder) null).INSTALL_PERMISSION)) {
                        CommonDialogs.showStoragePermissionTip(topActivity);
                    }
                }
            });
        } else {
            handleDownload(topActivity);
        }
    }

    /**
     * Second stage of the click flow: SDK floor, connectivity, then the obb folder probe for
     * archive packages. It ends in continueDownload02 unless a dialog takes over.
     */
    private void handleDownload(Activity topActivity) {
        if (mAppJsonMultiVer == null) return;

        // Compares the device API level with the entry's minimum. For example, API 28 against a
        // minimum of 30 shows the blocking dialog and stops.
        if (Build.VERSION.SDK_INT < mAppJsonMultiVer.getMinSupportVer()) {
            new MaterialDialog(topActivity, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .cancelable(false)
                    .message(null, "该游戏最低要求系统版本为Android" + mAppJsonMultiVer.getMinSdkVersion() + "(" + mAppJsonMultiVer.getMinSupportVer() + ")，您的手机系统为Android" + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")低于该游戏要求的最低版本，该游戏无法安装", null)
                    .positiveButton(null, "知道了", dialog -> {
                        dialog.dismiss();
                        return null;
                    })
                    .show();
            return;
        }

        // 网络判断
        if (!NetworkUtils2.isConnected(MyApp.getInstance2().getApplicationContext())) {
            ToastHelper.showIfNotEmpty("请连接网络后下载！");
            return;
        }

        // 判断obb文件写入权限
        if (mAppJsonMultiVer.getDownloadUrl().toLowerCase().endsWith("zip")
                || mAppJsonMultiVer.getDownloadUrl().toLowerCase().endsWith("apks")
                || mAppJsonMultiVer.getDownloadUrl().toLowerCase().endsWith("xapk")) {
            // For example, package com.a.b gives <external storage>/Android/obb/com.a.b.
            File obbDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/obb/" + mAppJsonMultiVer.getPackge());
            boolean writable = false;
            if (obbDir.exists()) {
                // Writing this probe file tests whether the folder is really writable. An existing
                // folder can still refuse writes.
                File tmpFile = new File(obbDir, "test.tmp");
                try {
                    writable = FileStorageUtils.createFileWithParents(tmpFile);
                } catch (IOException e) {
                    String msg = e.getMessage();
                    // Only these I/O messages count as a permission problem worth the restart
                    // prompt. Other IOExceptions fall through with writable still false.
                    if (!TextUtils.isEmpty(msg)
                            && (msg.contains("Could not create directory") || msg.contains("Unable to create parent directories") || msg.contains("Permission denied"))) {
                        if (PermissionUtils2.hasPermission(topActivity, Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                            // While a task is in state 4, the prompt is skipped so a running
                            // download is not interrupted.
                            if (mDownloadEntity.getState() != 4) {
                                CommonDialogs.showDefaultWarning(topActivity, "安装提示", "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，为了给您更好的下载安装体验，建议重启星辰乐园重新解压(或强制退出星辰乐园后再重启)。\n", "继续下载", "立即重启", new CommonDialogs.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("unzip_failed_restart", true);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("processId", android.os.Process.myPid());
                                        ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
                                    }

                                    @Override
                                    public void cancel() {
                                        continueDownload02(topActivity);
                                    }
                                });
                                return;
                            }
                        }
                    }
                }
                // restartClient returns true only when it has shown its dialog. Otherwise the flow
                // continues despite the failed probe.
                if (!writable) {
                    if (restartClient(topActivity)) {
                        return;
                    }
                }
                // Removes the probe, so repeated clicks leave no file in the obb folder.
                FileUtil.deleteFile(tmpFile);
            } else {
                // The && short-circuits, so restartClient is asked only when the folder could not
                // be created.
                if (!FileUtil.createDir(obbDir.getAbsolutePath()) && restartClient(topActivity)) {
                    return;
                }
            }
        }

        continueDownload02(topActivity);
    }

    /**
     * Third stage: routes by state. States 1 and 14 install, 11 launches, and everything else goes
     * through the network prompt to checkAppStateInstall.
     */
    private void continueDownload02(Activity topActivity) {
        String packageName = mAppJsonMultiVer.getPackge();
        String signature = Md5Utils.getSign(MyApp.getInstance2().getApplicationContext(), packageName);
        int state = mDownloadEntity.getState();
        if (state == 1 || state == 14) {
            // An installed copy whose signature is not trusted is passed to AppUtils.uninstallApp, and
            // nothing is installed.
            boolean isInstall = AppUtils.isAppInstalled(packageName);
            if (!MyApp.getInstance2().getTrustedSignatures().contains(signature)
                    && isInstall) {
                AppUtils.uninstallApp(packageName);
                return;
            }
            // extractAndInstallApp acts only on state 1, so 14 has to be reset here first, or
            // nothing would be installed.
            if (mDownloadEntity.getState() == 14) {
                mDownloadEntity.setState(1);
            }
            extractAndInstallApp();
            return;
        } else if (state == 11) {
            if (MyApp.getInstance2().getTrustedSignatures().contains(signature)) {
                if (AppUtils.isAppInstalled(packageName)) {
                    ApkManager.getInstance().openApp(topActivity, packageName);
                } else {
                    mDownloadEntity.setState(1);
                    extractAndInstallApp();
                }
            } else {
                // An untrusted installed copy is treated as not installed: state 8 sends
                // checkAppStateInstall down the fresh download path.
                mDownloadEntity.setState(8);
                checkAppStateInstall();
            }
            return;
        }
        // Any network state other than 4 asks for confirmation first. A task already in state 4 is
        // exempt, so it can be stopped without a prompt.
        if (NetworkUtils2.getNetworkState(MyApp.getInstance2().getApplicationContext()) != 4) {
            if (mDownloadEntity.getState() != 4) {
                CommonDialogs.showSimpleWarning(topActivity, "非wifi网络环境！是否继续下载？", () -> {
                    checkAppStateInstall();
                });
            } else {
                checkAppStateInstall();
            }
        } else {
            checkAppStateInstall();
        }
    }

    /**
     * Returns true only when both the installed and the expected signatures are known and differ.
     * Any null gives false.
     */
    private boolean checkAndDownload(Context context) {
        boolean flag = false;
        String signature = Md5Utils.getSign(context, mAppJsonMultiVer.getPackge());
        if (signature != null && mAppJsonMultiVer.getSignature() != null && mAppJsonMultiVer.getSignature().getSignature() != null) {
            flag = !signature.equals(mAppJsonMultiVer.getSignature().getSignature());
        }
        return flag;
    }

    @SuppressLint("NonConstantResourceId")
    private void checkAppStateInstall() {
        // 本地空间判断
        if (mDownloadEntity.getState() != 4 && !FileStorageUtils.hasEnoughExternalSpace(mAppJsonMultiVer.getBytes() * 2L)) {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
            return;
        }
        int appState = mDownloadEntity.getState();
        // 状态判断
        switch (appState) {
            // States 0 and 2 reuse the existing Aria task through resumeDownload instead of
            // creating a new one.
            case 0:
            case 2:
                resumeDownload();
                break;
            // Start or update states repeat the region gates from continueDownload, because a
            // dialog callback can reach here later.
            case 10:
            case 7:
            case 8:
                Activity topActivity = ActivityNavigator.getCurrentActivity();
                Context context = topActivity;
                String userInfo = SpUtils.getInstance().getString("userInfo");
                if (MyApp.getInstance2().isIpIsCn() && mAppJsonMultiVer.getType() != 11) {
                    if (TextUtils.isEmpty(userInfo)) {
                        ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                        LoginHelper.getInstance().initLoginPage();
                        return;
                    }
                    User user = GsonUtils.fromJson(userInfo, User.class);
                    if (!user.isRealname()) {
                        if (topActivity != null) {
                            CommonDialogs.showJuvenileAuthDialog(topActivity, () -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("webViewLoadUrl", "https://h5.example/apps/auth/realname");
                                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                            });
                        }
                        return;
                    }
                    if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                        CommonDialogs.showMinorGameNoticeDialog(topActivity);
                        return;
                    }
                }
                // The warning dialog runs speedDownload only when the user confirms it. The
                // trusted path calls it directly.
                String packageName = mAppJsonMultiVer.getPackge();
                // && binds tighter than ||. The speed warning shows when an installed copy has an
                // untrusted signature, or whenever the entry's own signature is untrusted.
                // An absent getSignature() counts as untrusted.
                if (AppUtils.isAppInstalled(packageName)
                        && !MyApp.getInstance2().getTrustedSignatures().contains(Md5Utils.getSign(MyApp.getInstance2().getApplicationContext(), packageName))
                        || mAppJsonMultiVer.getSignature() == null
                        || !MyApp.getInstance2().getTrustedSignatures().contains(mAppJsonMultiVer.getSignature().getSignature())
                ) {
                    CommonDialogs.showAppSpeedWarning(topActivity, () -> {
                        Map<String, Object> map = new HashMap<>();
                        map.put("packge", mAppJsonMultiVer.getPackge());
                        UmengManager.logEventWithUserInfo("event_home_speed_download", map);
                        speedDownload(appState, context, userInfo);
                    });
                } else {
                    speedDownload(appState, topActivity, userInfo);
                }
                break;
            // A click on a running task stops it, so the button toggles between pause and resume.
            case 4:
                stopDownload();
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void speedDownload(int appState, Context context, String userInfo) {
        if (startUpdate(context, userInfo, appState)) return;
        // 一年未更新检查
        if (DateTimeUtils.isOverYear(mAppJsonMultiVer.getUpdatedAt() * 1000L)) {
            // With no current activity, entries older than a year start nothing and show nothing.
            if (context != null) {
                CommonDialogs.showWarning(context,
                        "该游戏更新时间为" + DateTimeUtils.formatDay(mAppJsonMultiVer.getUpdatedAt() * 1000L) + "，超过一年未曾更新，可能会出现游戏启动闪退等兼容性问题。\n是否继续下载?",
                        "暂不下载", "继续下载", () -> {
                            if (!TextUtils.isEmpty(userInfo)) {
                                User user = GsonUtils.fromJson(userInfo, User.class);
                                if (user.isRealname() && user.getRealAge() >= 18) {
                                    ToastHelper.showIfNotEmpty("你在星辰乐园实名库中认证信息为成年,可下载该游戏！");
                                }
                            }
                            startDownload();
                        });
            }
        } else {
            if (!TextUtils.isEmpty(userInfo)) {
                User user = GsonUtils.fromJson(userInfo, User.class);
                if (user.isRealname() && user.getRealAge() >= 18) {
                    ToastHelper.showIfNotEmpty("你在星辰乐园实名库中认证信息为成年,可下载该游戏！");
                }
            }
            startDownload();
        }
    }

    /**
     * Returns true only after handing state 10 to startUpdateDownload, telling the caller to stop.
     */
    private boolean startUpdate(Context context, String userInfo, int appState) {
        if (appState == 10) {
            startUpdateDownload(context, userInfo);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same warning and adult toast as speedDownload. Here the context is passed to the dialog
     * without a null check.
     */
    private void startUpdateDownload(Context context, String userInfo) {
        // 一年未更新检查
        if (DateTimeUtils.isOverYear(mAppJsonMultiVer.getUpdatedAt() * 1000L)) {
            CommonDialogs.showWarning(context,
                    "该游戏更新时间为" + DateTimeUtils.formatDay(mAppJsonMultiVer.getUpdatedAt() * 1000L) + "，超过一年未曾更新，可能会出现游戏启动闪退等兼容性问题。\n是否继续下载?",
                    "暂不下载", "继续下载", () -> {
                        if (!TextUtils.isEmpty(userInfo)) {
                            User user = GsonUtils.fromJson(userInfo, User.class);
                            if (user.isRealname() && user.getRealAge() >= 18) {
                                ToastHelper.showIfNotEmpty("你在星辰乐园实名库中认证信息为成年,可下载该游戏！");
                            }
                        }
                        startDownload();
                    });
        } else {
            if (!TextUtils.isEmpty(userInfo)) {
                User user = GsonUtils.fromJson(userInfo, User.class);
                if (user.isRealname() && user.getRealAge() >= 18) {
                    ToastHelper.showIfNotEmpty("你在星辰乐园实名库中认证信息为成年,可下载该游戏！");
                }
            }
            startDownload();
        }
    }

    /**
     * Checks for twice the downloaded file size, because the archive and its extracted content
     * coexist. State 14 is set before the service starts and reverts to 1 if starting fails, so
     * the button can retry.
     */
    private void startExtract() {
        // 解压缩空间判断
        if (!FileStorageUtils.hasEnoughExternalSpace(mDownloadEntity.getFileSize() * 2L)) {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
            return;
        }
        mDownloadEntity.setState(14);
        try {
            ExtractIntentService.startExtract(mDownloadProgressButton.getContext(), mDownloadEntity);
        } catch (Exception e) {
            LogUtils.eTag(TAG, "启动解压服务失败", e);
            mDownloadEntity.setState(1);
            ToastHelper.showIfNotEmpty("启动解压服务失败，请重试！");
        }
    }

    /**
     * Reuses the Aria task whose id is stored in the entity when it still exists. Its extend
     * field, options, path and URL are refreshed before resuming. Otherwise a new task is created
     * at the same path.
     */
    public void resumeDownload() {
        // 获得下载链接，并做空校验
        if (mAppJsonMultiVer == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        String downloadUrl = mAppJsonMultiVer.getDownloadUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }

        // Must match the paths built in ariaDownload, restartTask and initFileState. For example,
        // <download path>/Apk/com.a.b/Name_Chan_123.apk. If they differ, initFileState and
        // restartTask no longer find the file.
        String savePath = MyApp.getInstance2().getDownloadPath() + File.separator
                + "Apk" + File.separator
                + mAppJsonMultiVer.getPackge() + File.separator
                + mAppJsonMultiVer.getName() + "_"
                + mAppJsonMultiVer.getChannelName() + "_"
                + mAppJsonMultiVer.getFileId() + "."
                + mAppJsonMultiVer.getExt();
        Aria.download(this).register();
        BusUtils.register(this);
        // The sticky post carries the file id for subscribers that register later.
        BusUtils.postSticky("app_multi_download_register_sticky_tag", mAppJsonMultiVer.getFileId());
        long oldTaskId = mDownloadEntity.getId();
        if (oldTaskId > 0) {
            HttpNormalTarget target = Aria.download(this).load(oldTaskId);
            if (target.taskExists()) {
                FileStorageUtils.createDownloadParent(savePath);
                target.setExtendField(GsonUtils.toJson(mAppJsonMultiVer))
                        .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonMultiVer.getFileId()), mAppJsonMultiVer.getBytes()))
                        .ignoreCheckPermissions();

                // The path and URL are changed only when they differ, so an unchanged task resumes
                // as is.
                if (!TextUtils.equals(savePath, mDownloadEntity.getFilePath())) {
                    target.modifyFilePath(savePath);
                }

                if (!TextUtils.equals(downloadUrl, mDownloadEntity.getKey())) {
                    target.updateUrl(downloadUrl);
                }

                target.resume();
            } else {
                resumeStartDownload(savePath);
            }
        } else {
            resumeStartDownload(savePath);
        }
    }

    /**
     * An entity with a task id whose file id is still cached goes to resumeDownload. That avoids
     * creating a second task for the same file.
     */
    public void startDownload() {
        if (mDownloadEntity != null
                && mDownloadEntity.getId() > 0
                && mAppJsonMultiVer != null
                && mBfCache.hasFileDownload(mAppJsonMultiVer.getFileId())) {
            resumeDownload();
            return;
        }
        if (mAppJsonMultiVer == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        // 获得下载链接，并做空校验
        final String downloadUrl = mAppJsonMultiVer.getDownloadUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        BfConfig bfConfig = BfUtils.loadBfConfig();
        // 500 × 1024 × 1024 = 524,288,000 bytes. For example, a 600 MB entry of any type other
        // than 11 shows the ad prompt when the config enables it.
        if (mAppJsonMultiVer.getType() != 11 && bfConfig != null && bfConfig.isDownloadAdShow() && mAppJsonMultiVer.getBytes() >= 500 * 1024 * 1024) {
            CommonDialogs.showTipDialogWithDismiss(ActivityNavigator.getCurrentActivity(), "温馨提示", "由于星辰乐园服务器成本增加，为了保证我们能够持续经营，需要您看一段广告来支持星辰乐园发展！", "ps：看广告的过程中 不影响游戏正常下载！", "残忍的拒绝", "我支持星辰乐园", new CommonDialogs.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Both buttons start the download and open the download manager. Only the ad
                    // flag passed to it differs.
                    ariaDownload(downloadUrl);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("show_download_manager_ad", mAppJsonMultiVer.getType() != 11);
                    ActivityNavigator.startActivity(bundle, DownloadManagerActivity.class);
                }

                @Override
                public void cancel() {
                    ariaDownload(downloadUrl);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("show_download_manager_ad", false);
                    ActivityNavigator.startActivity(bundle, DownloadManagerActivity.class);
                }
            }, null);
        } else {
            ariaDownload(downloadUrl);
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_download_manager_ad", false);
            ActivityNavigator.startActivity(bundle, DownloadManagerActivity.class);
        }
    }

    /**
     * Creates a fresh Aria task at the standard path, posts the sticky file id, and notifies the
     * server of the pre-download through AppRePo.
     */
    private void ariaDownload(String downloadUrl) {
        final int fileId = mAppJsonMultiVer.getFileId();
        String savePath = MyApp.getInstance2().getDownloadPath() + File.separator
                + "Apk" + File.separator
                + mAppJsonMultiVer.getPackge() + File.separator
                + mAppJsonMultiVer.getName() + "_"
                + mAppJsonMultiVer.getChannelName() + "_"
                + fileId + "."
                + mAppJsonMultiVer.getExt();
        Aria.download(this).register();
        BusUtils.register(this);
        FileStorageUtils.createDownloadParent(savePath);
        // 添加下载
        Aria.download(this).load(downloadUrl)       // 文件下载地址
                .option(DownloadUtils.buildDownloadOption(String.valueOf(fileId), mAppJsonMultiVer.getBytes()))
                .setExtendField(GsonUtils.toJson(mAppJsonMultiVer))
                .setFilePath(savePath)            // 文件保存路径
                .ignoreCheckPermissions()       // 忽略权限检测
                .ignoreFilePathOccupy()         // 忽略文件路径占用
                .create();
        BusUtils.postSticky("app_multi_download_register_sticky_tag", fileId);
        // 预下载
        AppRePo appRePo = new AppRePo();
        appRePo.getPreDownload(mAppJsonMultiVer.getId(), fileId, new ApiSubscriber<>());
    }

    /**
     * Like ariaDownload, but without registering or posting, because resumeDownload has already
     * done both.
     */
    private void resumeStartDownload(String savePath) {
        FileStorageUtils.createDownloadParent(savePath);
        Aria.download(this).load(mAppJsonMultiVer.getDownloadUrl())             // 读取下载地址
                .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonMultiVer.getFileId()), mAppJsonMultiVer.getBytes()))
                .setExtendField(GsonUtils.toJson(mAppJsonMultiVer))
                .setFilePath(savePath)           // 设置文件保存的完整路径
                .ignoreCheckPermissions()       // 忽略权限检测
                .ignoreFilePathOccupy()         // 忽略文件路径占用
                .create();
        AppRePo appRePo = new AppRePo();
        appRePo.getPreDownload(mAppJsonMultiVer.getId(), mAppJsonMultiVer.getFileId(), new ApiSubscriber<>());
    }

    /**
     * An id of -1 means the entity never had a task, so there is nothing to stop.
     */
    public void stopDownload() {
        long taskId = mDownloadEntity.getId();
        if (taskId == -1) return;
        Aria.download(this).load(taskId).ignoreCheckPermissions().stop();
    }

    public void cancelDownload() {
        long taskId = mDownloadEntity.getId();
        if (taskId == -1) return;
        Aria.download(this).load(taskId).ignoreCheckPermissions().cancel();
    }

    @SuppressLint("DefaultLocale")
    private void extractAndInstallApp() {
        if (restartTask()) return;
        MyApp.getInstance2().getInstallingApps().add(String.format("%d_%d", mAppJsonMultiVer.getId(), mAppJsonMultiVer.getFileId()));
        if (mDownloadEntity.getState() == 1) {
            if (TextUtils.equals(mAppJsonMultiVer.getExt().toLowerCase(), "zip")) {
                startExtract();
            } else {
                ApkManager.getInstance().installApk(mDownloadEntity.getFilePath());
            }
        }
    }

    /**
     * Returns true when the package file is missing or empty, after offering to download it again.
     * Confirming resets the button to idle at 0 progress and resumes or recreates the task.
     */
    private boolean restartTask() {
        String filePath = MyApp.getInstance2().getDownloadPath() + File.separator
                + "Apk" + File.separator
                + mAppJsonMultiVer.getPackge() + File.separator
                + mAppJsonMultiVer.getName() + "_"
                + mAppJsonMultiVer.getChannelName() + "_"
                + mAppJsonMultiVer.getFileId() + "."
                + mAppJsonMultiVer.getExt();
        File file = new File(filePath);
        if (!file.exists() || file.length() == 0) {
            CommonDialogs.showSimpleWarning(ActivityNavigator.getCurrentActivity(), "安装包已丢失,是否确定重新下载？", () -> {
                Aria.download(this).register();
                mDownloadProgressButton.setState(0);
                mDownloadProgressButton.setProgressAndText(0, mType == 1 ? "下载" : "加速");
                resumeDownload();
            });
            return true;
        }
        return false;
    }

    @BusUtils.Bus(tag = "app_multi_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiStateTextRefresh(Triple<Integer, String, Integer> info) {
        if (info == null) return;
        if (info.getFirst() == -1001) {
            if (mAppJsonMultiVer == null) return;
            if (TextUtils.equals(mAppJsonMultiVer.getPackge(), info.getSecond())) {
                mDownloadEntity.setState(8);
                if (mDownloadProgressButton != null) {
                    mDownloadProgressButton.setState(0);
                    mDownloadProgressButton.setCurrentText(mType == 1 ? "下载" : "加速");
                }
            }
        } else {
            setDownloadText(info.getFirst(), info.getSecond(), info.getThird());
        }
    }

    /**
     * Applies only when the file id matches and the URL equals the button's tag, so other rows
     * ignore the event. State 15 is ignored and leaves the entity unchanged. Any code without a
     * case shows button state 0 and the idle label.
     */
    public void setDownloadText(final int fileId, final String downloadUrl, final int appState) {
        if (mAppJsonMultiVer == null) return;

        if (fileId != mAppJsonMultiVer.getFileId()
                || !TextUtils.equals(downloadUrl, (CharSequence) mDownloadProgressButton.getTag())) {
            return;
        }

        if (appState == 15) return;
        mDownloadEntity.setState(appState);

        int state = 0;
        String stateText = mType == 1 ? "下载" : "加速";

        switch (appState) {
            case 1:
                state = 3;
                stateText = "安装";
                break;
            case 8:
                stateText = mType == 1 ? "下载" : "加速";
                break;
            case 10:
                state = 3;
                stateText = mType == 1 ? "下载" : "加速";
                break;
            case 11:
                state = 3;
                stateText = "启动";
                break;
            case 14:
                state = 3;
                stateText = "安装";
                break;
            default:
                break;
        }

        mDownloadProgressButton.setState(state);
        mDownloadProgressButton.setCurrentText(stateText);
    }

    @BusUtils.Bus(tag = "app_multi_extract_restart_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void restartExtract(Pair<Integer, Long> pair) {
        if (pair != null
                && pair.first == mAppJsonMultiVer.getFileId()
                && pair.second == mDownloadEntity.getId()) {
            mDownloadProgressButton.performClick();
        }
    }

    @SuppressLint("SetTextI18n")
    @BusUtils.Bus(tag = "app_extract_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiExtract(AppExtractEntity appExtractEntity) {
        if (appExtractEntity == null || mAppJsonMultiVer == null || mDownloadEntity == null) {
            LogUtils.eTag(TAG, "解压对象不能为空！！");
            return;
        }
        if (mDownloadProgressButton == null) {
            LogUtils.eTag(TAG, "解压控件不能为空！！");
            return;
        }
        String downloadUrl = appExtractEntity.getDownloadUrl();
        int state = appExtractEntity.getExtractState();
        int appState = mDownloadEntity.getState();
        if (appExtractEntity.getFileId() != mAppJsonMultiVer.getFileId() || !TextUtils.equals(downloadUrl, (CharSequence) mDownloadProgressButton.getTag())) {
            return;
        }

        if (appState == 14) {
            mDownloadProgressButton.setState(state);
            int progress = appExtractEntity.getProgress();
            switch (state) {
                case -1:
                    mDownloadProgressButton.setCurrentText("解压失败");
                    break;
                case 0:
                    mDownloadProgressButton.setCurrentText("解压中");
                    break;
                case 1:
                    if (progress < 100) {
                        mDownloadProgressButton.setProgressAndText(progress * 1.0f, "解压 " + progress + " %");
                    } else {
                        mDownloadProgressButton.setState(3);
                        mDownloadProgressButton.setCurrentText("安装");
                    }
                    break;
                case 3:
                    mDownloadProgressButton.setProgressAndText(100, "安装");
                    mDownloadProgressButton.setCurrentText("安装");
                    break;
            }
            return;
        }

        // 启动
        if (appState == 11) {
            mDownloadProgressButton.setCurrentText("启动");
        } else if (appState == 1) {
            mDownloadProgressButton.setProgressAndText(100, "安装");
        }
    }

    @SuppressLint("DefaultLocale")
    private void showFileSaf(Activity topActivity, File obbDir) {
        String path = Build.VERSION.SDK_INT <= Build.VERSION_CODES.S
                ? obbDir.getAbsolutePath().replace(mAppJsonMultiVer.getPackge(), "")
                : obbDir.getAbsolutePath();
        CommonDialogs.showDefaultWarning(topActivity,
                "安装提示", "当前下载的游戏包含数据包，需邀您允许星辰乐园使用Android/obb文件夹，才能保障游戏的正常下载与安装。",
                null, "去允许使用",
                () -> {
                    // path 存入方便查询对应应用
                    SpUtils.getInstance().putString(path, String.format("%d-%d", mAppJsonMultiVer.getId(), mDownloadEntity.getId()));
                    FileStorageUtils.openDirectoryPicker(path, 2, topActivity, 3003);
                });
    }

    /**
     * Returns true only when it has shown the restart dialog. That needs the stored flag false,
     * the install-packages permission held, and a state other than 4. Confirming stores the flag,
     * so this method returns false afterwards.
     */
    private boolean restartClient(Activity topActivity) {
        boolean isUnzipFailedRestart = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("unzip_failed_restart", false);
        if (!isUnzipFailedRestart && PermissionUtils2.hasPermission(topActivity, Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            if (mDownloadEntity.getState() != 4) {
                CommonDialogs.showDefaultWarning(topActivity, "安装提示", "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，建议重启星辰乐园重新解压(或强制退出星辰乐园后再重启)。", "继续下载", "立即重启", new CommonDialogs.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("unzip_failed_restart", true);
                        Bundle bundle = new Bundle();
                        bundle.putInt("processId", android.os.Process.myPid());
                        ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
                    }

                    @Override
                    public void cancel() {
                        continueDownload02(topActivity);
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Decides the starting state. 13 means nothing can be downloaded. 14 is kept while extracting.
     * For a task that has finished, 10 or 11 come from comparing versions. For no task, 10, 11 or
     * 8 come from whether the package is installed and how old it is.
     */
    private void initFileState(String downloadUrl, int fileId) {
        int appState = mDownloadEntity.getState();
        // 下载文件保存路径
        String filePath = MyApp.getInstance2().getDownloadPath() + File.separator
                + "Apk" + File.separator
                + mAppJsonMultiVer.getPackge() + File.separator
                + mAppJsonMultiVer.getName() + "_"
                + mAppJsonMultiVer.getChannelName() + "_"
                + fileId + "."
                + mAppJsonMultiVer.getExt();
        // noDown equal to 0 marks the entry as not downloadable, like a missing file id or URL.
        if (fileId <= 0 || downloadUrl == null || TextUtils.isEmpty(downloadUrl) || mAppJsonMultiVer.getNoDown() == 0) {
            mDownloadEntity.setState(13);
        } else {
            if (appState == 14) {
                BusUtils.register(ItemMultiVerCommonDownloadHelper.this);
                return;
            }
            long taskId = mDownloadEntity.getId();
            // A task exists. Bus and Aria registration keep its progress flowing to this helper.
            if (taskId > 0) {
                BusUtils.register(ItemMultiVerCommonDownloadHelper.this);
                // A finished download is compared with the installed version. A negative version
                // code (not installed) keeps the current state.
                if (appState == 1 || mDownloadEntity.isComplete()) {
                    // 校验版本号
                    int versionCodeByPackage = AppHelper.getVersionCodeByPackage(mAppJsonMultiVer.getPackge());
                    if (versionCodeByPackage >= 0) {
                        // When the file is at the expected path, the state changes only if the
                        // package was updated after the download finished. For example,
                        // lastUpdateTime 2000 against completeTime 1500 recomputes it.
                        if (TextUtils.equals(filePath, mDownloadEntity.getFilePath())) {
                            try {
                                PackageInfo packageInfo = Utils.getApp().getPackageManager().getPackageInfo(mAppJsonMultiVer.getPackge(), 0);
                                long updateTime = packageInfo.lastUpdateTime;
                                if (updateTime > mDownloadEntity.getCompleteTime()) {
                                    // For example, a server version code of 7 against installed 5
                                    // gives 10, and an equal or lower code gives 11.
                                    if (mAppJsonMultiVer.getVercode() > versionCodeByPackage) {
                                        //更新
                                        mDownloadEntity.setState(10);
                                    } else //下载
                                        mDownloadEntity.setState(11);
                                }
                            } catch (PackageManager.NameNotFoundException ignored) {
                            }
                        } else {
                            if (mAppJsonMultiVer.getVercode() > versionCodeByPackage) {
                                //更新
                                mDownloadEntity.setState(10);
                            } else //下载
                                mDownloadEntity.setState(11);
                        }
                    }
                } else {
                    Aria.download(this).register();
                }
            } else {
                // With no task, an installed package gives 10 or 11 by version. A missing one
                // gives 8.
                int versionCode = AppHelper.getVersionCodeByPackage(mAppJsonMultiVer.getPackge());
                if (versionCode >= 0) {
                    if (mAppJsonMultiVer.getVercode() > versionCode) {
                        //更新
                        mDownloadEntity.setState(10);
                    } else //下载
                        mDownloadEntity.setState(11);
                } else {
                    //下载
                    mDownloadEntity.setState(8);
                }
            }
        }
    }

    /**
     * Every Aria callback is funneled into handleTask with a label and a button state: 3 for
     * install, 2 for waiting or paused, and 1 for progress.
     */
    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        handleTask("安装", 3, task, null);
    }

    @Download.onTaskFail
    public void taskFail(DownloadTask task, Exception e) {
        // Returns early when there is no task or no entity, so nothing is updated or reported.
        if (task == null || task.getEntity() == null) return;
        handleTask("下载失败", 2, task, e);
    }

    @Download.onWait
    public void onWait(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    @Download.onTaskCancel
    public void taskCancel(DownloadTask task) {
    }

    @Download.onTaskRunning
    public void taskRunning(DownloadTask task) {
        // The label is the entity's percent. For example, 42 gives "42 %".
        handleTask(task.getDownloadEntity().getPercent() + " %", 1, task, null);
    }

    @Download.onPre
    public void onPre(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    @Download.onTaskStart
    public void taskStart(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    @Download.onTaskStop
    public void taskStop(DownloadTask task) {
        handleTask("继续", 2, task, null);
    }

    @Download.onTaskResume
    public void taskResume(DownloadTask task) {
        handleTask(task.getDownloadEntity().getPercent() + " %", 1, task, null);
    }

    /**
     * 处理任务 进度刷新、异常提交
     */
    private void handleTask(String stateText, int buttonState, DownloadTask task, Exception e) {
        if (task == null || task.getDownloadEntity() == null) return;
        DownloadEntity entity = task.getDownloadEntity();

        AppJson packageModel = DownloadUtils.getMultiVerFromEntity(this, entity);

        // Events for other entries that share the listener are dropped here.
        if (packageModel == null || mAppJsonMultiVer.getFileId() != packageModel.getFileId())
            return;

        int fileId = mAppJsonMultiVer.getFileId();
        // Dropped unless the task key equals the button's tag, so the binding code must tag the
        // button with that URL.
        if (!TextUtils.equals(task.getKey(), (CharSequence) mDownloadProgressButton.getTag())) {
            return;
        }
        // The cache is written before the field is replaced, so a later bind of this file sees the
        // latest entity.
        mBfCache.putFileDownload(fileId, entity);
        mDownloadEntity = entity;
        mDownloadProgressButton.setState(buttonState);
        int state = task.getState();
        int percent = mDownloadEntity.getPercent();
        if (state == 4 || state == 2) {
            // Registers again roughly every 20 percent. For example, 41 % 20 = 1 registers, and 42
            // gives 2 and does not.
            if (state == 4 && (percent % 20) <= 1)
                BusUtils.register(this);
            if (percent == 100) {
                mDownloadProgressButton.setProgress(0);
                mDownloadProgressButton.setCurrentText(state == 4 ? "等待中" : "继续");
            } else {
                // For example, 199 MB of 200 MB gives 99.5. A rounded value of 100 or more is
                // clamped to 99.9 until the task completes.
                float progress = mDownloadEntity.getCurrentProgress() * 100.0F / mDownloadEntity.getFileSize();
                // 未完成时进度最多显示99.9
                progress = progress >= 100 ? 99.9f : progress;
                mDownloadProgressButton.setProgressAndText(progress, state == 4 ? percent + " %" : "继续");
            }
        } else {
            // When the task is at 100 and in state 5, 3 or 6, the bar is drawn at 0 instead of
            // full behind the waiting label.
            percent = Math.min(percent, 100);
            // percent=100 时把进度条置0
            mDownloadProgressButton.setProgress((percent == 100
                    && (state == 5 || state == 3 || state == 6))
                    ? 0 : percent);
            mDownloadProgressButton.setCurrentText(stateText);
        }

        // State 0 is a failure and is reported. State 1 with a zero-byte file is turned into a
        // failure: entity 0, button 2, plus a report with a FileNotFoundException when none was
        // given.
        if (state == 0) {
            commitException(task.getTaskWrapper().getCode(), mAppJsonMultiVer, e);
        } else if (state == 1) {
            File file = new File(task.getFilePath());
            if (file.exists() && file.isFile() && file.length() == 0) {
                mDownloadEntity.setState(0);
                mDownloadEntity.setState(0);
                mDownloadProgressButton.setState(2);
                mDownloadProgressButton.setCurrentText("文件不存在");
                ToastHelper.showIfNotEmpty("下载文件不存在,请联系星辰乐园客服人员 ！");
                if (e == null)
                    e = new FileNotFoundException("下载文件为0k,服务器上文件不存在!");
                commitException(task.getTaskWrapper().getCode(), mAppJsonMultiVer, e);
            }
        }
    }

    /**
     * Pings the download host on an IO thread, then sends the result with app, user, entity,
     * network and time details. mDownloadEntity is read when the ping finishes, not when the
     * report was requested.
     */
    private void commitException(int taskCode, AppJson appJson, Exception e) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                String url = mAppJsonMultiVer.getDownloadUrl();
                return DownloadUtils.ping(DownloadUtils.parseHost(url), 5, 30);
            }

            @Override
            @SuppressLint("MissingPermission")
            public void onSuccess(String result) {
                Map<String, String> map = new HashMap<>();
                int appId = appJson == null ? -1 : appJson.getId();
                int fileId = appJson == null ? -1 : DownloadUtils.getChannelFileId(appJson);
                map.put("appId", String.valueOf(appId));
                map.put("fileId", String.valueOf(fileId));

                String userInfo = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(userInfo)) {
                    User user = GsonUtils.fromJson(userInfo, User.class);
                    map.put("userId", String.valueOf(user.getUserId()));
                } else {
                    map.put("userId", "未登录");
                }
                map.put("downloadUrl", mDownloadEntity.getRealUrl());
                map.put("key", mDownloadEntity.getKey());
                map.put("downloadPath", mDownloadEntity.getFilePath());
                map.put("downloadEntity", GsonUtils.toJson(mDownloadEntity));
                map.put("appName", appJson == null ? "未知" : (appJson.getName() + "-" + appId));
                map.put("appState", String.valueOf(mDownloadEntity.getState()));
                map.put("httpCode", String.valueOf(taskCode));
                map.put("netState", NetworkUtils.getNetworkType().name());
                map.put("time", DateTimeUtils.formatPatternNow("yyyy-MM-dd HH:mm:ss"));
                map.put("content", result);
                if (e != null)
                    map.put("exception", ALog.getExceptionString(e));
                DownloadUtils.reportContent(map);
            }
        });
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        synchronized (this) {
            if (user != null && user.getUserId() > 0) {
                mUser = user;
            }
            if (mUser == null || mUser.getUserId() == 0) {
                String userInfo = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(userInfo)) {
                    mUser = GsonUtils.fromJson(userInfo, User.class);
                }
            }
        }
    }
}

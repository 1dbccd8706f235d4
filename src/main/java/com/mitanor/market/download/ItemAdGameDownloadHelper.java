/*
 * Drives one download button for an ad game entry. bind attaches a DownloadProgressButton and an
 * AppJsonMultiVer, derives a numeric state on a cached or new DownloadEntity, paints the button
 * and installs a debounced click handler. A tap runs through continueDownload (login, real-name,
 * age and permission gates), then handleDownload (network and obb-folder checks), then
 * continueDownload02, which installs, extracts or opens the app, or reaches checkAppStateInstall
 * to start, resume or stop the Aria task. Aria callbacks, arriving through the generated proxy,
 * and BusUtils events for extraction and state changes feed back into mDownloadEntity and the
 * button. Each one is filtered by file id and by comparing the button tag with the task key or
 * download URL. bind must run first, because many methods read mAppJsonMultiVer, mDownloadEntity
 * and mDownloadProgressButton without null checks, and unBind removes both registrations.
 */
package com.mitanor.market.download;

import app.account.LoginHelper;

import permission.OnPermissionCallback;
import permission.PermissionContext;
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

import androidx.core.util.Pair;

import annotation.NotNull;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.ALog;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.source.AppRePo;
import com.mitanor.market.service.ExtractIntentService;
import com.mitanor.market.ui.activity.ClientRestartActivity;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.Md5Utils;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.DateTimeUtils;
import app.storage2.NetworkUtils2;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import app.download.DownloadUtils;

import app.prefs.PrefFileNames;

import ads.recommend.AdManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

public class ItemAdGameDownloadHelper {
    private static final String TAG = "ItemMultiVerDownload";
    public static final int SAF_MAX_NUM = 2;
    /**
     * Shared per-file-id cache of DownloadEntity objects. handleTask writes each matching entity
     * into it and bind reads it back, so a rebound button shows the last known progress.
     */
    private ResourceCache mBfCache;
    /**
     * Picks the idle label. 1 shows "下载"; any other value shows "加速", including 0 from the
     * no-argument constructor.
     */
    private int mType;
    /**
     * Entity for the bound file. Matching callbacks in handleTask replace it. Besides Aria's own
     * task states, its state also holds values this class sets itself: 8, 10, 11, 13 and 14.
     */
    private DownloadEntity mDownloadEntity;
    private AppJsonMultiVer mAppJsonMultiVer;
    /**
     * Its tag must equal the task key in handleTask and the download URL in the bus handlers,
     * otherwise updates are ignored.
     */
    private DownloadProgressButton mDownloadProgressButton;
    private User mUser;

    /**
     * Loads the stored user from the "userInfo" preference, and mUser stays null when that is
     * empty. mType stays 0, so idle labels read "加速".
     */
    public ItemAdGameDownloadHelper() {
        mBfCache = ResourceCache.getInstance();

        String userStr = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userStr)) {
            mUser = GsonUtils.fromJson(userStr, User.class);
        }
    }

    /**
     * Loads the user the same way as the no-argument constructor and also sets the label mode.
     */
    public ItemAdGameDownloadHelper(int mType) {
        mBfCache = ResourceCache.getInstance();

        String userStr = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userStr)) {
            mUser = GsonUtils.fromJson(userStr, User.class);
        }

        this.mType = mType;
    }

    /**
     * Runs when the tap reaches a state-driven action. Except for a stop in state 4, free space must be at least twice the
     * package size: a 500 MB package needs 1000 MB free. States 0 and 2 resume, and state 4 stops,
     * so a tap toggles a running download. States 10, 7 and 8 go through the real-name gate before
     * starting. Any other state does nothing.
     */
    @SuppressLint("NonConstantResourceId")
    private void checkAppStateInstall() {
        if (mDownloadEntity.getState() != 4 && !FileStorageUtils.hasEnoughExternalSpace(mAppJsonMultiVer.getBytes() * 2L)) {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
            return;
        }
        switch (mDownloadEntity.getState()) {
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
                // 实名认证
                Activity activity = ActivityNavigator.getCurrentActivity();
                String userStr = SpUtils.getInstance().getString("userInfo");
                // The real-name gate applies only when MyApp reports a Chinese IP and the app type
                // is not 11. Otherwise the tap goes straight to startDownload.
                if (MyApp.getInstance().isIpIsCn() && mAppJsonMultiVer.getType() != 11) {
                    if (TextUtils.isEmpty(userStr)) {
                        ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                        LoginHelper.getInstance().initLoginPage();
                        return;
                    } else {
                        User user = GsonUtils.fromJson(userStr, User.class);

                        if (!user.isRealname()) {
                            // With no current activity the dialog is skipped, but the method still
                            // returns, so nothing starts.
                            if (activity != null) {
                                CommonDialogs.showJuvenileAuthDialog(activity, () -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("webViewLoadUrl", "https://h5.example/apps/auth/realname");
                                    ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                                });
                            }
                            return;
                        } else {
                            int age = user.getRealAge();
                            // Minors get through only while BfUtils.isInHolidayEvening is true.
                            // For example, a 17-year-old outside that window sees the notice
                            // dialog and nothing starts.
                            if (age < 18 && !BfUtils.isInHolidayEvening()) {
                                CommonDialogs.showMinorGameNoticeDialog(activity);
                                return;
                            }
                        }
                    }
                }
                startDownload();
        }
    }

    /**
     * Sends a failure report built on a ThreadUtils task. doInBackground pings the host parsed from the
     * download URL, and the string it returns arrives in onSuccess as "content". A null appJson gives
     * appId and fileId -1 and appName "未知"; otherwise appName looks like "Game-42".
     */
    private void commitException(int httpCode, AppJson appJson, Exception e) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(String pingResult) {
                Map<String, String> params = new HashMap<>();
                int appId = appJson == null ? -1 : appJson.getId();
                int fileId = appJson == null ? -1 : DownloadUtils.getChannelFileId(appJson);
                params.put("appId", String.valueOf(appId));
                params.put("fileId", String.valueOf(fileId));
                String userStr = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(userStr)) {
                    User user = GsonUtils.fromJson(userStr, User.class);
                    int userId = user.getUserId();
                    params.put("userId", String.valueOf(userId));
                } else {
                    params.put("userId", "未登录");
                }
                // These entity fields are read when onSuccess runs after the ping. The report
                // therefore shows whatever entity the field holds by then, which may differ from
                // the one at call time.
                params.put("downloadUrl", mDownloadEntity.getRealUrl());
                params.put("key", mDownloadEntity.getKey());
                params.put("downloadPath", mDownloadEntity.getFilePath());
                params.put("downloadEntity", GsonUtils.toJson(mDownloadEntity));
                params.put("appName", appJson == null ? "未知" : appJson.getName() + "-" + appId);
                params.put("appState", String.valueOf(mDownloadEntity.getState()));
                params.put("httpCode", String.valueOf(httpCode));
                params.put("netState", NetworkUtils.getNetworkType().name());
                params.put("time", DateTimeUtils.formatPatternNow("yyyy-MM-dd HH:mm:ss"));
                params.put("content", pingResult);
                // The exception text is added only for a non-null e, so a report from a plain
                // failed state has no stack trace.
                if (e != null) {
                    params.put("exception", ALog.getExceptionString(e));
                }

                // 上报
                DownloadUtils.reportContent(params);
            }

            @Override
            public String doInBackground() throws Throwable {
                String host = DownloadUtils.parseHost(mAppJsonMultiVer.getDownloadUrl());
                return DownloadUtils.ping(host, 5, 30);
            }
        });
    }

    /**
     * First step of the tap path, run after initFileState has refreshed the state. It applies the
     * login, blacklist, real-name and age gates, blocks state 13, then requires install permission
     * and storage permission before handleDownload. Any gate that fails returns without touching
     * the download.
     */
    private void continueDownload(Activity activity) {
        // 实名认证
        if (MyApp.getInstance().isIpIsCn() && mAppJsonMultiVer.getType() != 11) {
            String userStr = SpUtils.getInstance().getString("userInfo");
            if (TextUtils.isEmpty(userStr)) {
                ToastHelper.showIfNotEmpty("请先登录");
                LoginHelper.getInstance().initLoginPage();
                return;
            } else {
                User user = GsonUtils.fromJson(userStr, User.class);
                String systemPrefsName = PrefFileNames.systemPrefsName;
                // The blacklist flag is stored per user in the system prefs file: for example,
                // user 42 reads "42_black_list".
                if (SPUtils.getInstance(systemPrefsName).getBoolean(String.format("%d_%s", user.getUserId(), "black_list"), false)) {
                    List<String> tips = new ArrayList<>(SPUtils.getInstance(systemPrefsName).getStringSet("black_tips"));
                    // The app id picks one stored tip deterministically, so app id 7 with 3 tips
                    // shows tips.get(1). An empty set falls back to the fixed message.
                    ToastHelper.showCenter(tips.size() == 0 ? "暂未开放测试，请耐心等待" : tips.get(mAppJsonMultiVer.getId() % tips.size()));
                    return;
                }

                if (!user.isRealname()) {
                    CommonDialogs.showJuvenileAuthDialog(activity, () -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("webViewLoadUrl", "https://h5.example/apps/auth/realname");
                        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                    });
                    return;
                } else {
                    int age = user.getRealAge();
                    if (age < 18 && !BfUtils.isInHolidayEvening()) {
                        CommonDialogs.showMinorGameNoticeDialog(activity);
                        return;
                    }
                }
            }
        }

        // initFileState sets state 13 when there is no file id, no URL, or noDown is 0, so here
        // the tap only shows a notice.
        if (mDownloadEntity.getState() == 13) {
            ToastHelper.showIfNotEmpty("亲,敬请期待中...");
            return;
        }

        // When AppHelper.checkInstallPermission returns false the tap ends here, and this method
        // shows no message of its own.
        if (!AppHelper.checkInstallPermission()) {
            return;
        }

        if (!PermissionUtils2.hasAllPermissions(activity, PermissionContext.Group.STORAGE)) {
            // The tap continues only from onGranted. On denial, the tip appears only when the
            // system would show a rationale, and nothing downloads.
            CommonDialogs.showStoragePermissionDialog(activity, new OnPermissionCallback() {
                @Override
                public void onGranted(@NotNull List<String> granted, boolean all) {
                    handleDownload(activity);
                }

                @Override
                public void onDenied(@NotNull List<String> denied, boolean never) {
                    if (PermissionUtils2.shouldShowRationale(activity, PermissionContext.Group.STORAGE)) {
                        CommonDialogs.showStoragePermissionTip(activity);
                    }
                }
            });
            return;
        }
        handleDownload(activity);
    }

    /**
     * Chooses what a tap does from the entity state. State 1 installs or extracts the finished
     * file, 14 is reset to 1 and retried, and 11 opens the installed app or reinstalls it if it
     * has gone. Every other state reaches checkAppStateInstall.
     */
    private void continueDownload02(Activity activity) {
        String pkName = mAppJsonMultiVer.getPackge();
        Md5Utils.getSign(MyApp.getInstance().getApplicationContext(), pkName);
        boolean installed = com.blankj.utilcode.util.AppUtils.isAppInstalled(pkName);
        switch (mDownloadEntity.getState()) {
            case 1:
                extractAndInstallApp();
                break;
            case 14:
                if (mDownloadEntity.getState() == 14) {
                    mDownloadEntity.setState(1);
                }
                extractAndInstallApp();
                break;
            case 11:
                if (installed) {
                    ApkManager.getInstance().openApp(activity, mAppJsonMultiVer.getPackge());
                } else {
                    mDownloadEntity.setState(1);
                    extractAndInstallApp();
                }
                break;
            default:
                // 4：WiFi 网络
                if (NetworkUtils2.getNetworkType(MyApp.getInstance().getApplicationContext()) == 4) {
                    checkAppStateInstall();
                } else {
                    // A running task (state 4) skips the non-WiFi prompt, so a tap that stops a
                    // download is never held up by the warning.
                    if (mDownloadEntity.getState() != 4) {
                        CommonDialogs.showSimpleWarning(activity, "非wifi网络环境！是否继续下载？", () -> {
                            checkAppStateInstall();
                        });
                    } else {
                        checkAppStateInstall();
                    }

                }
                break;
        }
    }

    /**
     * restartTask first checks the file on disk; if the file is lost, it offers a redownload and
     * this method stops. Otherwise the key "appId_fileId", for example "42_1001", is added to
     * MyApp's synchronized strings. Only state 1 goes on: a zip extension, in any case, goes to
     * startExtract, and anything else is handed to ApkManager as an APK.
     */
    @SuppressLint("DefaultLocale")
    private void extractAndInstallApp() {
        if (restartTask()) {
            return;
        }

        MyApp.getInstance().getSynchronizedStrings().add(String.format("%d_%d", mAppJsonMultiVer.getId(), mAppJsonMultiVer.getFileId()));

        if (mDownloadEntity.getState() == 1) {
            if (TextUtils.equals(mAppJsonMultiVer.getExt().toLowerCase(), "zip")) {
                startExtract();
            } else {
                ApkManager.getInstance().installApk(mDownloadEntity.getFilePath());
            }
        }
    }

    /**
     * Runs after the permission checks. For URLs ending in zip, apks or xapk, it probes
     * Android/obb/<package> under external storage. An existing folder is tested by creating and
     * then deleting test.tmp, and a missing folder is created. A failed probe may show a restart
     * dialog; otherwise, and for all other URLs, the tap continues in continueDownload02.
     */
    @SuppressLint("DefaultLocale")
    private void handleDownload(Activity activity) {
        if (mAppJsonMultiVer == null) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(MyApp.getInstance().getApplicationContext())) {
            ToastHelper.showIfNotEmpty("请连接网络后下载！");
            return;
        }
        if (mAppJsonMultiVer.getDownloadUrl().toLowerCase().endsWith("zip") || mAppJsonMultiVer.getDownloadUrl().toLowerCase().endsWith("apks") || mAppJsonMultiVer.getDownloadUrl().toLowerCase().endsWith("xapk")) {
            File obbDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/obb/" + mAppJsonMultiVer.getPackge());
            if (obbDir.exists()) {
                boolean ret = true;
                File testFile = new File(obbDir, "test.tmp");
                try {
                    ret = FileStorageUtils.createFileWithParents(testFile);
                } catch (IOException e) {
                    ret = false;
                    String message = e.getMessage();
                    // The restart dialog is shown here only for IO messages about directory
                    // creation or permission denial, and only while install-packages permission is
                    // held and the task is not running. Confirming sets unzip_failed_restart and
                    // restarts; cancelling continues the tap.
                    if (!TextUtils.isEmpty(message) && (message.contains("Could not create directory")
                            || message.contains("Unable to create parent directories")
                            || message.contains("Permission denied"))) {
                        if (PermissionUtils2.hasPermission(activity, Manifest.permission.REQUEST_INSTALL_PACKAGES)
                                && mDownloadEntity.getState() != 4) {
                            CommonDialogs.showDefaultWarning(activity, "安装提示", "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，为了给您更好的下载安装体验，建议重启星辰助手重新解压(或强制退出星辰助手后再重启)。\n",
                                    "继续下载", "立即重启", new CommonDialogs.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("unzip_failed_restart", true);
                                            Bundle bundle = new Bundle();
                                            int pid = Process.myPid();
                                            bundle.putInt("processId", pid);
                                            ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
                                        }

                                        @Override
                                        public void cancel() {
                                            continueDownload02(activity);
                                        }
                                    });
                            return;
                        }
                    }
                }
                // Any other probe failure goes to restartClient. If that declines, the test file
                // is deleted and the tap continues, even though the probe failed.
                if (!ret) {
                    if (restartClient(activity)) {
                        return;
                    }
                }
                FileUtil.deleteFile(testFile);
            } else {
                // A folder that cannot be created goes through the same restartClient check before
                // the tap continues.
                boolean ret = FileUtil.createDir(obbDir.getAbsolutePath());
                if (!ret) {
                    if (restartClient(activity)) {
                        return;
                    }
                }
            }
        }
        continueDownload02(activity);
    }

    /**
     * Shared body of the Aria callbacks. It ignores tasks without an entity, tasks whose app has a
     * different file id, and tasks whose key differs from the button tag, so a reused button never
     * shows another file's progress. A matching entity replaces mDownloadEntity and its cache
     * entry, the button takes the given state, and the label follows the task state.
     */
    private void handleTask(String text, int state, DownloadTask task, Exception e) {
        if (task == null || task.getDownloadEntity() == null) {
            return;
        }
        DownloadEntity entity = task.getDownloadEntity();

        AppJson appJson = DownloadUtils.getMultiVerFromEntity(this, entity);
        if (appJson == null) {
            return;
        }
        if (mAppJsonMultiVer.getFileId() != appJson.getFileId()) {
            return;
        }

        if (!TextUtils.equals(task.getKey(), (CharSequence) mDownloadProgressButton.getTag())) {
            return;
        }

        int fileId = appJson.getFileId();
        mBfCache.putFileDownload(fileId, entity);
        mDownloadEntity = entity;
        mDownloadProgressButton.setState(state);
        int downloadState = task.getState();
        int percent = mDownloadEntity.getPercent();
        if (downloadState == 4 || downloadState == 2) {
            // While the task runs, BusUtils.register is called again only at percents whose remainder
            // mod 20 is 0 or 1: 0, 1, 20, 21, 40, 41 and so on.
            if (downloadState == 4 && percent % 20 <= 1) {
                BusUtils.register(this);
            }
            // A reported 100 percent while running or stopped resets the bar to 0 and shows a
            // waiting or resume label instead of a full bar.
            if (percent == 100) {
                mDownloadProgressButton.setProgress(0);
                mDownloadProgressButton.setCurrentText(downloadState == 4 ? "等待中" : "继续");
            } else {
                // The bar shows the byte ratio: for example, 30 MB of 120 MB gives 25.0. Any value
                // of 100 or more is shown as 99.9, so only the completion path shows a finished
                // bar. In this branch the text argument is not used.
                float pp = mDownloadEntity.getCurrentProgress() * 100.0F / mDownloadEntity.getFileSize();
                mDownloadProgressButton.setProgressAndText(pp >= 100 ? 99.9f : pp, downloadState == 4 ? percent + " %" : "继续");
            }
        } else {
            int progress = Math.min(percent, 100);
            // Percent is capped at 100. A full 100 in states 5, 3 or 6 is drawn as 0, so a queued
            // task does not look finished.
            mDownloadProgressButton.setProgress(progress == 100 && (downloadState == 5 || downloadState == 3 || downloadState == 6) ? 0 : progress);
            mDownloadProgressButton.setCurrentText(text);
        }
        // After completion, a file that exists but has zero length counts as missing. The entity
        // goes back to 0, the button shows a not-found label, and a report is sent; if no
        // exception was passed in, a FileNotFoundException is created for it.
        if (downloadState == 1) {
            File file = new File(task.getFilePath());
            if (file.exists() && file.isFile() && file.length() == 0) {
                mDownloadEntity.setState(0);
                mDownloadEntity.setState(0);
                mDownloadProgressButton.setState(2);
                mDownloadProgressButton.setCurrentText("文件不存在");
                ToastHelper.showIfNotEmpty("下载文件不存在,请联系星辰助手客服人员 ！");
                if (e == null) {
                    e = new FileNotFoundException("下载文件为0k,服务器上文件不存在!");
                }
                commitException(task.getTaskWrapper().getCode(), mAppJsonMultiVer, e);
            }
        } else if (downloadState == 0) {
            commitException(task.getTaskWrapper().getCode(), mAppJsonMultiVer, e);
        }
    }

    /**
     * Recomputes the entity state from the app record and the installed package. Missing file id
     * or URL, or noDown 0, gives 13, and state 14 is kept while extraction runs. An entity without
     * a positive id gets 8 when the package is not installed, and otherwise 11 or 10 from the
     * version comparison. Completed downloads get the same 10/11 check, and any other state
     * re-registers with Aria.
     */
    private void initFileState(String url, int fileId) {
        int state = mDownloadEntity.getState();

        if (fileId <= 0 || url == null || TextUtils.isEmpty(url) || mAppJsonMultiVer.getNoDown() == 0) {
            mDownloadEntity.setState(13);
            return;
        }

        if (state == 14) {
            BusUtils.register(this);
            return;
        }

        if (mDownloadEntity.getId() <= 0) {
            int vercode = AppHelper.getVersionCodeByPackage(mAppJsonMultiVer.getPackge());
            // A negative version code gives 8. For example, a server vercode of 120 against an
            // installed 118 gives 10, while an installed 120 or higher gives 11.
            if (vercode >= 0) {
                if (mAppJsonMultiVer.getVercode() <= vercode) {
                    mDownloadEntity.setState(11);
                } else {
                    mDownloadEntity.setState(10);
                }
            } else {
                mDownloadEntity.setState(8);
            }
            return;
        }

        BusUtils.register(this);

        if (state == 1 || mDownloadEntity.isComplete()) {
            int versionCode = AppHelper.getVersionCodeByPackage(mAppJsonMultiVer.getPackge());
            // When the package is not installed, a completed download keeps its state, so the
            // button offers install.
            if (versionCode >= 0) {
                String path = MyApp.getInstance().getDownloadPath() +
                        File.separator + "Apk" + File.separator +
                        mAppJsonMultiVer.getPackge() + File.separator +
                        mAppJsonMultiVer.getName() + "_" + mAppJsonMultiVer.getChannelName() + "_" + fileId + "." + mAppJsonMultiVer.getExt();
                // A completed file saved under a different path than the one built now is treated
                // as stale, for example after a name, channel, file id or extension change. The
                // installed version alone then picks 11 or 10.
                if (!TextUtils.equals(path, mDownloadEntity.getFilePath())) {
                    if (mAppJsonMultiVer.getVercode() <= versionCode) {
                        mDownloadEntity.setState(11);
                    } else {
                        mDownloadEntity.setState(10);
                    }
                } else {
                    try {
                        PackageManager packageManager = Utils.getApp().getPackageManager();
                        PackageInfo packageInfo = packageManager.getPackageInfo(mAppJsonMultiVer.getPackge(), 0);
                        long sinceInstallTime = packageInfo.lastUpdateTime;
                        long complete = mDownloadEntity.getCompleteTime();
                        // With a matching path, the state changes only if the package was updated
                        // after the download finished. Otherwise the completed state stays and the
                        // button offers install.
                        if (sinceInstallTime > complete) {
                            // 已安装的包比下载完成时间更新，修改标记
                            if (mAppJsonMultiVer.getVercode() <= versionCode) {
                                mDownloadEntity.setState(11);
                            } else {
                                mDownloadEntity.setState(10);
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // 未安装时不修改状态
                    }
                }
            }
        } else {
            // Tasks that are neither complete nor extracting need the Aria registration so their
            // progress callbacks reach this helper.
            Aria.download(this).register();
        }
    }

    /**
     * Returns false, letting the caller continue, when unzip_failed_restart is already set by an
     * earlier confirm, when install-packages permission is missing, or while the task runs (state
     * 4). Otherwise it shows the dialog and returns true. Confirm stores the flag and opens
     * ClientRestartActivity with this process id; cancel goes on to continueDownload02.
     */
    private boolean restartClient(Activity activity) {
        if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("unzip_failed_restart", false)) {
            return false;
        }

        if (!PermissionUtils2.hasPermission(activity, Manifest.permission.REQUEST_INSTALL_PACKAGES)
                || mDownloadEntity.getState() == 4) {
            return false;
        }

        String msg = "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，建议重启星辰助手重新解压(或强制退出星辰助手后再重启)。";
        CommonDialogs.showDefaultWarning(activity, "安装提示", msg, "继续下载", "立即重启", new CommonDialogs.ConfirmListener() {
            @Override
            public void onConfirm() {
                SPUtils.getInstance(PrefFileNames.systemPrefsName).put("unzip_failed_restart", true);
                Bundle bundle = new Bundle();
                int pid = Process.myPid();
                bundle.putInt("processId", pid);
                ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
            }

            @Override
            public void cancel() {
                continueDownload02(activity);
            }
        });
        return true;
    }

    /**
     * Returns true and shows a redownload prompt when the expected file is absent or empty.
     * Confirming re-registers with Aria, resets the button to state 0 with the idle label, and
     * calls resumeDownload. Returns false when the file is present, so installation can proceed.
     */
    private boolean restartTask() {
        // The layout is <download path>/Apk/<package>/<name>_<channel>_<fileId>.<ext>, for example
        // .../Apk/com.game/Game_official_1001.zip. It must match the path built in resumeDownload,
        // startDownload and initFileState.
        String path = MyApp.getInstance().getDownloadPath() +
                File.separator + "Apk" + File.separator +
                mAppJsonMultiVer.getPackge() + File.separator +
                mAppJsonMultiVer.getName() + "_" +
                mAppJsonMultiVer.getChannelName() + "_" +
                mAppJsonMultiVer.getFileId() + "." +
                mAppJsonMultiVer.getExt();
        File file = new File(path);
        if (!file.exists() || file.length() <= 0) {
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

    /**
     * Used by resumeDownload when no reusable Aria task exists. It creates the parent folder and a
     * new task that stores the app record as JSON in the extend field. Unlike startDownload, it
     * does not open the download manager screen.
     */
    private void resumeStartDownload(String path) {
        FileStorageUtils.createDownloadParent(path);

        Aria.download(this)
                .load(mAppJsonMultiVer.getDownloadUrl())
                .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonMultiVer.getFileId()), mAppJsonMultiVer.getBytes()))
                .setExtendField(GsonUtils.toJson(mAppJsonMultiVer))
                .setFilePath(path)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy() // 忽略文件占用
                .create();

        AppRePo appRe = new AppRePo();
        appRe.getPreDownload(mAppJsonMultiVer.getId(), mAppJsonMultiVer.getFileId(), new ApiSubscriber<>());
    }

    @SuppressLint("DefaultLocale")
    private void showFileSaf(Activity activity, File obbDir) {
        // On API 31 and lower the package name is removed from the path, so the picker targets
        // Android/obb itself; on higher versions it targets the package folder. Confirming stores
        // "appId-downloadId" under that path key before opening the directory picker with request
        // code 3003.
        int os = Build.VERSION.SDK_INT;
        String path = obbDir.getAbsolutePath();
        if (os <= Build.VERSION_CODES.S) {
            path = obbDir.getAbsolutePath().replace(mAppJsonMultiVer.getPackge(), "");
        }
        String s = path;
        CommonDialogs.showDefaultWarning(activity, "安装提示", "当前下载的游戏包含数据包，需邀您允许星辰助手使用Android/obb文件夹，才能保障游戏的正常下载与安装。",
                null, "去允许使用",
                () -> {
                    SpUtils.getInstance().putString(s,
                            String.format("%d-%d", mAppJsonMultiVer.getId(), mDownloadEntity.getId()));
                    FileStorageUtils.openDirectoryPicker(s, 2, activity, 3003);
                });
    }

    /**
     * Requires free space of twice the file size, for example 800 MB for a 400 MB zip. The entity
     * is marked 14 before the service starts, so bind and initFileState treat it as extracting. If
     * the service cannot start, the state returns to 1 so a later tap retries.
     */
    private void startExtract() {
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

    private boolean startUpdate(Context context, String userStr, int state) {
        // Only state 10 starts an update download and returns true; every other state returns
        // false without doing anything.
        if (state == 10) {
            startUpdateDownload(context, userStr);
            return true;
        }
        return false;
    }

    private void startUpdateDownload(Context context, String userStr) {
        // The adult notice is only a toast. startDownload runs whether or not the user is logged
        // in, verified or adult.
        if (!TextUtils.isEmpty(userStr)) {
            User user = GsonUtils.fromJson(userStr, User.class);
            if (user.isRealname()) {
                int age = user.getRealAge();
                if (age >= 18) {
                    ToastHelper.showIfNotEmpty("你在星辰助手实名库中认证信息为成年,可下载该游戏！");
                }
            }
        }
        startDownload();
    }

    @SuppressLint("SetTextI18n")
    @BusUtils.Bus(tag = "app_extract_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiExtract(AppExtractEntity entity) {
        if (entity == null || mAppJsonMultiVer == null || mDownloadEntity == null) {
            LogUtils.eTag(TAG, "解压对象不能为空！！");
            return;
        }
        if (mDownloadProgressButton == null) {
            LogUtils.eTag(TAG, "解压控件不能为空！！");
            return;
        }

        String downloadUrl = entity.getDownloadUrl();
        int extractState = entity.getExtractState();
        int downloadState = mDownloadEntity.getState();
        if (entity.getFileId() != mAppJsonMultiVer.getFileId() || !TextUtils.equals(downloadUrl, (CharSequence) mDownloadProgressButton.getTag())) {
            return;
        }

        if (downloadState == 14) {
            mDownloadProgressButton.setState(extractState);
            int progress = entity.getProgress();
            switch (extractState) {
                case 0:
                    mDownloadProgressButton.setCurrentText("解压中");
                    break;
                case 1:
                    if (progress < 100) {
                        mDownloadProgressButton.setProgressAndText(1.0f * progress, "解压 " + progress + " %");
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
        } else if (downloadState == 11) {
            mDownloadProgressButton.setCurrentText("启动");
        } else if (downloadState == 1) {
            mDownloadProgressButton.setProgressAndText(100, "安装");
        }
    }

    @BusUtils.Bus(tag = "app_multi_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiStateTextRefresh(Triple<Integer, String, Integer> data) {
        if (data == null) return;
        if (data.getFirst() == -1001) {
            if (mAppJsonMultiVer == null) return;
            if (TextUtils.equals(mAppJsonMultiVer.getPackge(), data.getSecond())) {
                mDownloadEntity.setState(8);
                if (mDownloadProgressButton != null) {
                    mDownloadProgressButton.setState(0);
                    mDownloadProgressButton.setCurrentText(mType == 1 ? "下载" : "加速");
                }
            }
            return;
        }
        setDownloadText(data.getFirst(), data.getSecond(), data.getThird());
    }

    /**
     * 执行绑定操作
     *
     * @param downloadProgressButton 下载控件
     * @param appJsonMultiVer        app信息
     */
    public void bind(DownloadProgressButton downloadProgressButton, AppJsonMultiVer appJsonMultiVer) {
        if (appJsonMultiVer == null || downloadProgressButton == null) {
            LogUtils.eTag(TAG, "下载相关控件或者App对象不能为空！！");
            return;
        }

        Aria.download(this).register();
        BusUtils.register(this);

        mDownloadProgressButton = downloadProgressButton;
        mAppJsonMultiVer = appJsonMultiVer;
        int fileId = mAppJsonMultiVer.getFileId();
        String url = mAppJsonMultiVer.getDownloadUrl();

        // A cached entity for this file id carries earlier progress into the new binding; without
        // one, a new DownloadEntity is used.
        mDownloadEntity = mBfCache.getFileDownload(fileId);
        if (mDownloadEntity == null) {
            mDownloadEntity = new DownloadEntity();
        }

        initFileState(url, fileId);

        int state = mDownloadEntity.getState();
        String stateText = mType == 1 ? "下载" : "加速";
        int downloadState = 0;
        // Maps state to button state and label: 0 failed, 1 and 14 install, 2 resume, 3/5/6
        // waiting, 4 the current percent, 11 launch, 13 coming soon. States 8, 10 and unlisted
        // states keep button state 0 and the idle label.
        switch (state) {
            case -1:
                stateText = "其他";
                break;
            case 0:
                downloadState = 1;
                stateText = "下载失败";
                break;
            case 1:
            case 14:
                BusUtils.register(this);
                downloadState = 3;
                stateText = "安装";
                break;
            case 2:
                BusUtils.register(this);
                downloadState = 2;
                stateText = "继续";
                break;
            case 3:
            case 5:
            case 6:
                downloadState = 1;
                stateText = "等待中";
                break;
            case 4:
                downloadState = 1;
                stateText = mDownloadEntity.getPercent() + " %";
                break;
            case 8:
                stateText = mType == 1 ? "下载" : "加速";
                break;
            case 11:
                BusUtils.register(this);
                downloadState = 3;
                stateText = "启动";
                break;
            case 13:
                stateText = "敬请期待";
                break;
        }

        mDownloadProgressButton.setState(downloadState);
        // Running and stopped tasks draw the byte ratio, for example 45 MB of 90 MB gives 50.0.
        if (state == 4 || state == 2) {
            mDownloadProgressButton.setProgressAndText(100.0f * mDownloadEntity.getCurrentProgress() / mDownloadEntity.getFileSize(), stateText);
        } else {
            mDownloadProgressButton.setCurrentText(stateText);
        }

        // Single debouncing drops rapid repeat taps. A tap first checks the user agreement, then
        // reports an ad click and reruns initFileState so installs or removals since bind are
        // noticed, then enters continueDownload.
        ClickUtils.applySingleDebouncing(mDownloadProgressButton, v -> {
            Activity activity = ActivityNavigator.getCurrentActivity();
            if (CommonDialogs.showUserAgreementIfNeeded(activity)) {
                return;
            }

            if (mAppJsonMultiVer == null) {
                return;
            }

            // 点击上报
            AdManager.getInstance().trackAdEvent(mAppJsonMultiVer.getAdGameInfo().getClickUrl(), mAppJsonMultiVer.getAdGameInfo().getAdId(), "click", mAppJsonMultiVer.getAdGameInfo().getAppInfo().getPackageName(), mAppJsonMultiVer.getAdGameInfo().getAppInfo().getName());
            // 重新获取一次文件状态
            initFileState(url, fileId);

            continueDownload(activity);
        });
    }

    public void cancelDownload() {
        // Only an id of exactly -1 skips the call; any other id, including 0, is passed to Aria's
        // cancel.
        long dId = mDownloadEntity.getId();
        if (dId == -1) {
            return;
        }

        Aria.download(this).load(dId).ignoreCheckPermissions().cancel();
    }

    /**
     * Returns -1 only while no entity exists, which means before a bind that got past its null
     * checks.
     */
    public int getAppState() {
        if (mDownloadEntity != null) {
            return mDownloadEntity.getState();
        }
        return -1;
    }

    @Download.onPre
    public void onPre(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    @Download.onWait
    public void onWait(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    public void refreshBusRegister() {
        BusUtils.register(this);
    }

    public void refreshDownloadRegister() {
        Aria.download(this).register();
    }

    @BusUtils.Bus(tag = "app_multi_extract_restart_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void restartExtract(Pair<Integer, Long> param) {
        if (param == null) {
            return;
        }
        if (param.first != mAppJsonMultiVer.getFileId() || param.second != mDownloadEntity.getId()) {
            return;
        }

        mDownloadProgressButton.performClick();
    }

    /**
     * Reuses the Aria task when the entity has a positive id and Aria still has it. The extend
     * field and options are refreshed, the file path and URL are updated only if they changed, and
     * then the task resumes. In every other case resumeStartDownload creates a new task. The
     * sticky registration event with the file id is posted before either branch.
     */
    public void resumeDownload() {
        if (mAppJsonMultiVer == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }

        String url = mAppJsonMultiVer.getDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }

        String path = MyApp.getInstance().getDownloadPath() +
                File.separator + "Apk" + File.separator +
                mAppJsonMultiVer.getPackge() + File.separator +
                mAppJsonMultiVer.getName() + "_" +
                mAppJsonMultiVer.getChannelName() + "_" +
                mAppJsonMultiVer.getFileId() + "." +
                mAppJsonMultiVer.getExt();

        Aria.download(this).register();
        BusUtils.register(this);
        BusUtils.postSticky("app_multi_download_register_sticky_tag", mAppJsonMultiVer.getFileId());

        long downloadId = mDownloadEntity.getId();
        if (downloadId > 0) {
            HttpNormalTarget target = Aria.download(this).load(downloadId);
            if (target.taskExists()) {
                FileStorageUtils.createDownloadParent(path);

                target.setExtendField(GsonUtils.toJson(mAppJsonMultiVer))
                        .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonMultiVer.getFileId()), mAppJsonMultiVer.getBytes()))
                        .ignoreCheckPermissions();
                if (!TextUtils.equals(path, mDownloadEntity.getFilePath())) {
                    target.modifyFilePath(path);
                }
                if (!TextUtils.equals(url, mDownloadEntity.getKey())) {
                    target.updateUrl(url);
                }
                target.resume();
            } else {
                resumeStartDownload(path);
            }
        } else {
            resumeStartDownload(path);
        }
    }

    /**
     * Applies a state pushed from elsewhere when the file id and URL match the binding, and
     * ignores state 15. The state is stored on the entity and mapped to the button: 1 and 14
     * install, 10 the idle label with button state 3, 11 launch, and 8 and others the idle label
     * with state 0.
     */
    public void setDownloadText(int fileId, String url, int state) {
        if (mAppJsonMultiVer == null) {
            return;
        }

        if (fileId != mAppJsonMultiVer.getFileId() || !TextUtils.equals(url, (CharSequence) mDownloadProgressButton.getTag())) {
            return;
        }

        if (state == 15) {
            return;
        }

        mDownloadEntity.setState(state);
        String stateText = mType == 1 ? "下载" : "加速";
        int downloadState = 0;

        switch (state) {
            case 1:
            case 14:
                stateText = "安装";
                downloadState = 3;
                break;
            case 8:
                stateText = mType == 1 ? "下载" : "加速";
                break;
            case 10:
                stateText = mType == 1 ? "下载" : "加速";
                downloadState = 3;
                break;
            case 11:
                downloadState = 3;
                stateText = "启动";
                break;
        }

        mDownloadProgressButton.setState(downloadState);
        mDownloadProgressButton.setCurrentText(stateText);
    }

    public void startDownload() {
        // When the entity already has an Aria id and the cache holds this file, the existing task
        // is resumed instead of another one being created.
        if (mDownloadEntity != null && mDownloadEntity.getId() > 0 && mAppJsonMultiVer != null && mBfCache.hasFileDownload(mAppJsonMultiVer.getFileId())) {
            resumeDownload();
            return;
        }

        if (mAppJsonMultiVer == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }

        String url = mAppJsonMultiVer.getDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }

        int fileId = mAppJsonMultiVer.getFileId();
        String path = MyApp.getInstance().getDownloadPath() +
                File.separator + "Apk" + File.separator +
                mAppJsonMultiVer.getPackge() + File.separator +
                mAppJsonMultiVer.getName() + "_" +
                mAppJsonMultiVer.getChannelName() + "_" +
                fileId + "." +
                mAppJsonMultiVer.getExt();

        Aria.download(this).register();
        BusUtils.register(this);
        FileStorageUtils.createDownloadParent(path);

        // The new task stores the app record as JSON in its extend field. After creation, the
        // sticky event announces the file id, the download manager screen opens, and the server is
        // told about the pre-download.
        Aria.download(this)
                .load(url)
                .option(DownloadUtils.buildDownloadOption(String.valueOf(fileId), mAppJsonMultiVer.getBytes()))
                .setExtendField(GsonUtils.toJson(mAppJsonMultiVer))
                .setFilePath(path)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy() // 忽略文件占用
                .create();
        BusUtils.postSticky("app_multi_download_register_sticky_tag", fileId);

        ActivityNavigator.startActivity(DownloadManagerActivity.class);

        AppRePo appRe = new AppRePo();
        appRe.getPreDownload(mAppJsonMultiVer.getId(), fileId, new ApiSubscriber<>());
    }

    public void stopDownload() {
        // Uses the same -1 guard as cancelDownload. The later stop callback shows the resume label
        // through taskStop.
        long dId = mDownloadEntity.getId();
        if (dId == -1) {
            return;
        }
        Aria.download(this).load(dId)
                .ignoreCheckPermissions()
                .stop();
    }

    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        // 安装
        handleTask("安装", 3, task, null);
    }

    @Download.onTaskCancel
    public void taskCancel(DownloadTask task) {
    }

    @Download.onTaskFail
    public void taskFail(DownloadTask task, Exception e) {
        // Tasks without an entity are ignored. Otherwise the failed label is shown, and
        // handleTask's failed-state branch sends a report that includes e.
        if (task == null || task.getEntity() == null) {
            return;
        }

        handleTask("下载失败", 2, task, e);
    }

    @Download.onTaskResume
    public void taskResume(DownloadTask task) {
        // 总进度
        handleTask(task.getDownloadEntity().getPercent() + " %", 1, task, null);
    }

    @Download.onTaskRunning
    public void taskRunning(DownloadTask task) {
        // 总进度
        handleTask(task.getDownloadEntity().getPercent() + " %", 1, task, null);
    }

    @Download.onTaskStart
    public void taskStart(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    @Download.onTaskStop
    public void taskStop(DownloadTask task) {
        handleTask("继续", 2, task, null);
    }

    /**
     * Removes both registrations. Until this is called, Aria and BusUtils keep delivering events
     * to this helper.
     */
    public void unBind() {
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        // A user with a positive id replaces mUser. If mUser is still null or has id 0, it falls
        // back to the stored "userInfo" JSON. The lock covers only this update.
        synchronized (this) {
            if (user != null && user.getUserId() > 0) {
                mUser = user;
            }
            if (mUser == null || mUser.getUserId() == 0) {
                String userStr = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(userStr)) {
                    mUser = GsonUtils.fromJson(userStr, User.class);
                }
            }
        }
    }
}

/*
 * Drives one DownloadProgressButton for one app. bind copies the app data, takes a DownloadEntity
 * from ResourceCache or makes a new one, corrects its state from the installed package, and sets
 * the button's label, drawable state and a debounced click handler. A click passes through
 * agreement, storage permission, OS version, network, space and, on a CN IP, real-name and age
 * checks in handleDownload and checkAppStateInstall before it starts, resumes, stops or installs.
 * Aria callbacks all go into handleTask, which filters by app id and button tag, updates cache,
 * entity and button, and reports failures through commitException.
 */
package com.mitanor.market.download;

import app.account.LoginHelper;

import permission.PermissionContext;
import permission.OnPermissionCallback;
import app.util.core.PermissionUtils2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import annotation.NotNull;

import com.arialyy.annotations.Download;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.ALog;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.AppRePo;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.FileStorageUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

import app.download.DownloadUtils;

public class GoogleDownloadHelper {

    private static final String TAG = "GoogleDownloadHelper";
    /**
     * Shared state read by every method. bind sets it from the cache or a new entity, handleTask
     * replaces it on each matching callback, and its state code picks what a click does.
     */
    private DownloadEntity mDownloadEntity;
    private User mUser;
    private AppJson mAppJson;
    private DownloadProgressButton mDownloadProgressButton;

    /**
     * Keyed by app id. bind reads the entry, handleTask stores the newest entity, and
     * cancelDownload calls takeAppDownload for the app id.
     */
    private ResourceCache mBfCache = ResourceCache.getInstance();
    /**
     * When true, handleDownload checks the prerequisite packages before installApp runs in state
     * 1.
     */
    private boolean isOrderInstall = true;//是否保持默认顺序安装游戏，默认为true

    /**
     * 检查已安装应用与下载应用的签名是否不一致
     */
    private boolean checkAndDownload(Context context) {
        // Returns true only when the installed app's signature MD5 and the server signature are
        // both present and differ. Any missing value gives false, so the update goes ahead without
        // the mismatch warning.
        String md5 = Md5Utils.getSign(context, mAppJson.getPackge());
        if (!(md5 == null || mAppJson.getSignature() == null || mAppJson.getSignature().getSignature() == null)) {
            return !md5.equals(mAppJson.getSignature().getSignature());
        }
        return false;
    }

    /**
     * Called only from the default branch of handleDownload, after the network checks. Branches on
     * the entity state: 0 and 2 resume, 4 stops, and 10, 7 and 8 pass the gates for a new download
     * or update. Other states do nothing.
     */
    @SuppressLint("NonConstantResourceId")
    private void checkAppStateInstall() {
        // Twice the package size must be free: a 150 MB package needs 300 MB. The 2L makes the
        // product long, so a large int size cannot overflow. When space is short, nothing is
        // started.
        if (mDownloadEntity.getState() != 4 && !FileStorageUtils.hasEnoughExternalSpace(mAppJson.getBytes() * 2L)) {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
            return;
        }
        // State 4 was exempt from the space check above because here it only leads to
        // stopDownload.
        int appState = mDownloadEntity.getState();
        switch (appState) {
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
                // May be null. The real-name dialog and the stale-update warning are then not
                // shown, and the stale case still returns, so no download starts.
                Activity activity = ActivityNavigator.getCurrentActivity();

                String userInfoStr = SpUtils.getInstance().getString("userInfo");
                // Applies only on a CN IP and when the app type is not 11. An empty stored user
                // opens login, a user without real-name gets the auth dialog, and a real age under
                // 18 is blocked unless BfUtils.isInHolidayEvening is true. Each of these branches
                // returns before any download.
                if (MyApp.getInstance2().isIpIsCn() && mAppJson.getType() != 11) {
                    if (TextUtils.isEmpty(userInfoStr)) {
                        ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                        LoginHelper.getInstance().initLoginPage();
                        return;
                    }

                    User user = GsonUtils.fromJson(userInfoStr, User.class);
                    if (!user.isRealname()) {
                        if (activity != null) {
                            CommonDialogs.showJuvenileAuthDialog(activity, () -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("webViewLoadUrl", "https://h5.app.example/apps/auth/realname");
                                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                            });
                        }
                        return;
                    }
                    if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                        CommonDialogs.showMinorGameNoticeDialog(activity);
                        return;
                    }
                }
                // startUpdate takes state 10 only and then returns true. It runs the signature
                // check, the stale warning and startDownload on its own. States 7 and 8 fall
                // through to the stale-date check below.
                if (startUpdate(activity, userInfoStr, appState)) {
                    return;
                }
                // getUpdatedAt is scaled by 1000L into milliseconds, so 1,600,000,000 becomes
                // 1,600,000,000,000. That is beyond int range, and the long literal keeps the
                // product in long.
                if (DateTimeUtils.isOverYear(mAppJson.getUpdatedAt() * 1000L)) {// 提示所安装的游戏长久未更新
                    if (activity != null) {
                        CommonDialogs.showWarning(activity, "该游戏更新时间为" + DateTimeUtils.formatDay(mAppJson.getUpdatedAt() * 1000L) +
                                        "，超过一年未曾更新，可能会出现游戏启动闪退等兼容性问题。\n是否继续下载?",
                                "暂不下载", "继续下载", () -> {
                                    if (!TextUtils.isEmpty(userInfoStr)) {
                                        User user1 = GsonUtils.fromJson(userInfoStr, User.class);
                                        if (user1.isRealname() && (user1.getRealAge() >= 18)) {
                                            ToastHelper.showIfNotEmpty("你在乐玩中心实名库中认证信息为成年,可下载该游戏！");
                                        }
                                    }
                                    startDownload();
                                });
                    }
                    return;
                }
                // The adult toast only informs the user. startDownload runs whether or not it
                // shows.
                if (!TextUtils.isEmpty(userInfoStr)) {
                    User user1 = GsonUtils.fromJson(userInfoStr, User.class);
                    if (user1.isRealname() && (user1.getRealAge() >= 18)) {
                        ToastHelper.showIfNotEmpty("你在乐玩中心实名库中认证信息为成年,可下载该游戏！");
                    }
                }
                startDownload();
                break;
            default:
                break;
        }
    }

    /**
     * Reports a download problem away from the main thread. doInBackground pings the host of the
     * app's download URL through DownloadUtils.ping with the arguments 5 and 30. onSuccess builds
     * a string map and sends it with DownloadUtils.reportContent. The map holds the app, stored
     * user, entity, HTTP code, network type, time, ping output and the optional exception. Entity
     * fields are read when onSuccess runs, so they show the entity at that moment.
     */
    private void commitException(int code, AppJson appJson, Exception e) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            @SuppressLint("MissingPermission")
            public void onSuccess(String pingResult) {
                Map<String, String> params = new HashMap<>();
                // A null appJson is reported with -1 as app id and file id and a placeholder name.
                int appId = appJson == null ? -1 : appJson.getId();
                int fileId = appJson == null ? -1 : DownloadUtils.getChannelFileId(appJson);

                params.put("appId", String.valueOf(appId));
                params.put("fileId", String.valueOf(fileId));

                String userStr = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(userStr)) {
                    User currentUser = GsonUtils.fromJson(userStr, User.class);
                    params.put("userId", String.valueOf(currentUser.getUserId()));
                } else {
                    params.put("userId", "未登录");
                }

                params.put("downloadUrl", mDownloadEntity.getRealUrl());
                params.put("key", mDownloadEntity.getKey());
                params.put("downloadPath", mDownloadEntity.getFilePath());
                params.put("downloadEntity", GsonUtils.toJson(mDownloadEntity));
                // The + operators bind before ?:, so a present app gives name, dash, id, for
                // example Foo-42.
                params.put("appName", appJson == null ? "未知" : appJson.getName() + "-" + appId);
                params.put("appState", String.valueOf(mDownloadEntity.getState()));
                params.put("httpCode", String.valueOf(code));
                params.put("netState", NetworkUtils.getNetworkType().name());
                params.put("time", DateTimeUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                params.put("content", pingResult);
                if (e != null) {
                    params.put("exception", ALog.getExceptionString(e));
                }
                DownloadUtils.reportContent(params);
            }

            @Override
            public String doInBackground() throws Throwable {
                String url = appJson.getDownloadUrl();
                String host = DownloadUtils.parseHost(url);
                return DownloadUtils.ping(host, 5, 30);
            }
        });
    }

    /**
     * Refuses apps whose minimum API is above the device's, then branches on state. State 1
     * installs after the order checks, and 13 shows a coming-soon toast. Every other state needs a
     * connection. Network type 4 goes straight to checkAppStateInstall, and any other type first
     * asks for confirmation.
     */
    private void handleDownload(Activity activity) {
        if (mAppJson == null) {
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // For example, a device at API 24 and getMinSupportVer 26 get the blocking dialog, while
        // equal values pass. A non-positive sdkInt never blocks.
        if (sdkInt < mAppJson.getMinSupportVer() && sdkInt > 0) {
            new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .cancelable(false)
                    .message(null, "该游戏最低要求系统版本为Android" + mAppJson.getMinSdkVersion()
                            + "(" + mAppJson.getMinSupportVer()
                            + ")，您的手机系统为Android" + Build.VERSION.RELEASE
                            + "(" + sdkInt
                            + ")低于该游戏要求的最低版本，该游戏无法安装", null)
                    .positiveButton(null, "知道了", materialDialog -> {
                        materialDialog.dismiss();
                        return null;
                    })
                    .show();
            return;
        }

        switch (mDownloadEntity.getState()) {
            case 1:
                // The three package names form a chain. The first needs nothing, the second needs
                // the first, the third needs the first two, and any other app needs all three. The
                // first missing package shows a toast and stops the install.
                if (isOrderInstall) {
                    String packageName = mAppJson.getPackge();
                    if (!TextUtils.equals(packageName, "com.google.android.gsf")) {
                        if (!AppUtils.isAppInstalled("com.google.android.gsf")) {
                            ToastHelper.showIfNotEmpty("请先安装Google服务框架！");
                            return;
                        }

                        if (!TextUtils.equals(packageName, "com.google.android.gms")) {
                            if (!AppUtils.isAppInstalled("com.google.android.gms")) {
                                ToastHelper.showIfNotEmpty("请先安装Google 服务框架和Google Play 服务！");
                                return;
                            }

                            if (!TextUtils.equals(packageName, "com.google.android.play.games")) {
                                if (!AppUtils.isAppInstalled("com.google.android.play.games")) {
                                    ToastHelper.showIfNotEmpty("请先安装Google Play 服务和Google游戏大厅！");
                                    return;
                                }
                            }
                        }
                    }
                }

                installApp();
                break;
            case 13:
                ToastHelper.showIfNotEmpty("亲,敬请期待中...");
                break;
            default:

                // Without a connection nothing is started or resumed from this branch.
                if (!NetworkUtils2.isConnected(MyApp.getInstance2().getApplicationContext())) {
                    ToastHelper.showIfNotEmpty("请连接网络后下载！");
                    return;
                }

                if (NetworkUtils2.getNetworkType(MyApp.getInstance2().getApplicationContext()) == 4) {
                    checkAppStateInstall();
                    return;
                }

                // State 4 skips the confirm dialog because checkAppStateInstall will only stop the
                // task.
                if (mDownloadEntity.getState() != 4) {
                    CommonDialogs.showSimpleWarning(activity, "非wifi网络环境！是否继续下载？", () -> {
                        checkAppStateInstall();
                    });
                } else {
                    checkAppStateInstall();
                }
                break;
        }
    }

    /**
     * 通用回调操作
     */
    private void handleTask(String currentText, int state, DownloadTask task, Exception e) {
        // Shared by all Aria callbacks. Each callback passes a fallback label and a button state.
        // The task is ignored unless the app that DownloadUtils.getAppJsonFromEntity gives for its
        // entity has the bound id. Its key must also equal the button's tag, so each helper reacts
        // only to its own button's download.
        if (task == null || task.getDownloadEntity() == null) {
            return;
        }
        DownloadEntity downloadEntity = task.getDownloadEntity();
        AppJson appJson = DownloadUtils.getAppJsonFromEntity(this, downloadEntity);
        if (appJson == null || mAppJson.getId() != appJson.getId()) {
            return;
        }
        // Nothing in this class sets the tag, so updates land only when the tag already equals the
        // task key.
        if (!TextUtils.equals(task.getKey(), (CharSequence) mDownloadProgressButton.getTag())) {
            return;
        }
        // Cache and field change before drawing, so later clicks and binds act on the newest
        // state.
        mBfCache.putAppDownload(appJson.getId(), downloadEntity);
        mDownloadEntity = downloadEntity;
        mDownloadProgressButton.setState(state);
        int taskState = task.getState();
        int progress = mDownloadEntity.getPercent();
        // In task states 4 and 2 the label is built here and currentText is not used. The bar uses
        // bytes, so 30 MB of 120 MB gives 25f. A percent of 100 resets the bar and shows the
        // waiting or continue text instead.
        if (taskState == 4 || taskState == 2) {// 这里做进度条处理
            // Re-registers only when the percent mod 20 is 0 or 1, so at 0, 1, 20, 21, 40 and so
            // on, not on every progress tick.
            if (taskState == 4 && (progress % 20) <= 1) {// 并非每次都进行注销重新注册的操作
                BusUtils.register(this);
            }
            if (progress == 100) {
                mDownloadProgressButton.setProgress(0);
                mDownloadProgressButton.setCurrentText(taskState == 4 ? "等待中" : "继续");
            } else {
                mDownloadProgressButton.setProgressAndText(mDownloadEntity.getCurrentProgress() * 100f / mDownloadEntity.getFileSize(),
                        (taskState == 4 ? progress + " %" : "继续"));
            }
        } else {
            // In other states, 100 percent together with task state 5, 3 or 6 clears the bar.
            // Otherwise the bar shows the integer percent.
            if (progress == 100 && (taskState == 5 || taskState == 3 || taskState == 6)) {
                mDownloadProgressButton.setProgress(0);
            } else {
                mDownloadProgressButton.setProgress(progress);
            }

            mDownloadProgressButton.setCurrentText(currentText);
        }

        // Task state 1 with a zero-byte file on disk counts as a failed download. The entity goes
        // back to 0, the button shows the missing-file text, and a report is sent. That report
        // uses a FileNotFoundException when no exception came in. Task state 0 is reported with
        // whatever exception was given.
        if (taskState == 1) {
            File file = new File(task.getFilePath());
            if (file.exists() && file.isFile() && file.length() == 0L) {
                mDownloadEntity.setState(0);
                mDownloadProgressButton.setState(2);
                mDownloadProgressButton.setCurrentText("文件不存在");
                ToastHelper.showIfNotEmpty("下载文件不存在,请联系乐玩中心客服人员!！");

                Exception finalE = e == null ? new FileNotFoundException("下载文件为0k,服务器上文件不存在!") : e;
                commitException(task.getTaskWrapper().getCode(), appJson, finalE);
            }
        } else if (taskState == 0) {
            commitException(task.getTaskWrapper().getCode(), appJson, e);
        }
    }

    /**
     * 刷新当前游戏下载状态和文本
     */
    @BusUtils.Bus(tag = "app_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appStateTextRefresh(Triple<Integer, String, Integer> integerStringTriple) {
        // Gets (appId, url or package, state) triples on the main thread. Third values 9, 12 and
        // 15 are dropped. For the id -1001, the second element is compared with the package name,
        // and a match sets the entity to 8 and the button to the plain download label. Any other
        // id goes to setDownloadText.
        if (integerStringTriple == null) {
            return;
        }
        int third = integerStringTriple.getThird();
        if (third == 9 || third == 12 || third == 15) {
            return;
        }
        int appId = integerStringTriple.getFirst();
        String downloadUrl = integerStringTriple.getSecond();

        if (appId == -1001) {
            if (mAppJson == null) {
                return;
            }
            if (TextUtils.equals(mAppJson.getPackge(), downloadUrl)) {
                if (mDownloadProgressButton != null) {
                    mDownloadEntity.setState(8);
                    mDownloadProgressButton.setState(0);
                    mDownloadProgressButton.setCurrentText("下载");
                }
            }
            return;
        }

        setDownloadText(appId, downloadUrl, third);
    }

    /**
     * Must be called before the other methods, which read mAppJson, mDownloadEntity and the
     * button. The app is copied with DownloadUtils.copyAppJson. Null arguments only log and keep
     * the previous fields. Several branches below register with BusUtils or Aria, which unBind
     * later undoes.
     */
    public void bind(DownloadProgressButton downloadProgressButton, AppJson app) {
        if (app == null || downloadProgressButton == null) {
            LogUtils.eTag(TAG, "下载控件或者App对象不能为空！！");
            return;
        }

        this.mDownloadProgressButton = downloadProgressButton;
        this.mAppJson = DownloadUtils.copyAppJson(app);
        String key = this.mAppJson.getDownloadUrl();
        int fileId = this.mAppJson.getFileId();

        mDownloadEntity = mBfCache.getAppDownload(mAppJson.getId());

        if (mDownloadEntity == null) {
            mDownloadEntity = new DownloadEntity();
        }

        // A missing file id, a missing URL or getNoDown() equal to 0 forces state 13. A click in
        // that state then only shows the coming-soon toast.
        if (fileId <= 0 || key == null || TextUtils.isEmpty(key) || mAppJson.getNoDown() == 0) {
            mDownloadEntity.setState(13);
        } else {
            if (mDownloadEntity.getState() == 14) {
                BusUtils.register(this);
            } else {
                // A positive id means Aria has a task record. Finished entities, state 1 or
                // isComplete, are re-checked against the installed version. Any other state
                // registers with Aria to get callbacks.
                if (mDownloadEntity.getId() > 0) {
                    BusUtils.register(this);
                    if (mDownloadEntity.getState() == 1 || mDownloadEntity.isComplete()) {
                        int versionCode = AppHelper.getVersionCodeByPackage(this.mAppJson.getPackge());
                        // For a non-negative version code there are two cases. A stored path
                        // unlike the expected one, for example after a new file id, sets 10 when
                        // the server vercode is higher, else 11. With the same path, only a
                        // package updated after the download's completeTime is moved, so server 5
                        // over installed 3 gives 10.
                        if (versionCode >= 0) {
                            // Layout is download dir/Apk/package/name_fileId.ext. Package a.b,
                            // name Foo, file id 7 and ext apk give …/Apk/a.b/Foo_7.apk.
                            // resumeDownload and startDownload build the same path, and path
                            // equality decides these state changes.
                            String filePath = MyApp.getInstance2().getDownloadPath() + File.separator + "Apk" + File.separator + mAppJson.getPackge() + File.separator + mAppJson.getName() + "_" + fileId + "." + mAppJson.getExt();
                            if (!TextUtils.equals(filePath, mDownloadEntity.getFilePath())) {
                                mDownloadEntity.setState(mAppJson.getVercode() > versionCode ? 10 : 11);
                            } else {
                                PackageInfo packageInfo;
                                try {
                                    packageInfo = Utils.getApp().getPackageManager().getPackageInfo(this.mAppJson.getPackge(), 0);
                                    if (packageInfo.lastUpdateTime > mDownloadEntity.getCompleteTime()) {
                                        mDownloadEntity.setState(mAppJson.getVercode() > versionCode ? 10 : 11);
                                    }
                                } catch (PackageManager.NameNotFoundException ignored) {
                                }
                            }
                        }
                    } else {
                        Aria.download(this).register();
                    }
                } else {
                    // With no task id, the state follows the version code: 10 or 11 for a
                    // non-negative code, otherwise 8.
                    int versionCode = AppHelper.getVersionCodeByPackage(this.mAppJson.getPackge());
                    if (versionCode >= 0) {
                        mDownloadEntity.setState(mAppJson.getVercode() > versionCode ? 10 : 11);
                    } else {
                        mDownloadEntity.setState(8);
                    }
                }
            }
        }

        int downloadTaskState = mDownloadEntity.getState();
        String stateText = "下载";
        int drawableId = 0;

        Context context = downloadProgressButton.getContext();

        // Maps the final state to a label and a drawable index for setState. States 11 and 2 also
        // register with BusUtils, and 11 and 10 change the second background color.
        switch (downloadTaskState) {
            case 11:
                BusUtils.register(this);
                downloadProgressButton.setBackgroundSecondColor(ContextCompat.getColor(context, R.color.greyE1));
                stateText = "已安装";
                drawableId = 3;
                break;
            case 2:
                BusUtils.register(this);
                stateText = "继续";
                drawableId = 2;
                break;
            case 1:
                stateText = "安装";
                drawableId = 3;
                break;
            case 0:
                stateText = "下载失败";
                drawableId = 1;
                break;
            case 4:
                stateText = mDownloadEntity == null ? "0" : mDownloadEntity.getPercent() + " %";
                drawableId = 1;
                break;
            case 3:
            case 5:
            case 6:
                stateText = "等待中";
                drawableId = 1;
                break;
            case 10:
                downloadProgressButton.setBackgroundSecondColor(ContextCompat.getColor(context, R.color.yellow_FFB360));
                stateText = "更新";
                drawableId = 3;
                break;
            case 13:
                stateText = "敬请期待";
                break;
            case -1:
                stateText = "其他";
                break;
            default:
                stateText = "下载";
                break;
        }

        downloadProgressButton.setState(drawableId);

        // Only states 4 and 2 draw byte progress, for example 50 of 200 bytes gives 25.0. Other
        // states set just the label.
        if (downloadTaskState == 4 || downloadTaskState == 2) {
            downloadProgressButton.setProgressAndText(mDownloadEntity.getCurrentProgress() * 100f / mDownloadEntity.getFileSize(), stateText);
        } else {
            downloadProgressButton.setCurrentText(stateText);
        }
        // applySingleDebouncing drops rapid repeat clicks. State 11, shown as installed, ignores
        // the click. A shown user-agreement dialog ends the click. Storage permission is asked for
        // before handleDownload runs.
        ClickUtils.applySingleDebouncing(downloadProgressButton, v -> {
            if (mDownloadEntity.getState() == 11) {
                return;
            }

            Activity activity = ActivityNavigator.getCurrentActivity();

            if (CommonDialogs.showUserAgreementIfNeeded(activity)) {
                return;
            }

            if (!PermissionUtils2.hasPermission(activity, PermissionContext.StorageOverRom.permission)) {
                CommonDialogs.showStoragePermissionDialog(activity, new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NotNull List<String> permissions, boolean all) {
                        handleDownload(activity);
                    }

                    @Override
                    public void onDenied(@NotNull List<String> permissions, boolean doNotAskAgain) {
                        // On denial, handleDownload is not called. The tip dialog appears only
                        // when a rationale should be shown.
                        boolean shouldShowPermissionTip = PermissionUtils2.shouldShowRationale(activity, PermissionContext.StorageOverRom.permission);
                        if (shouldShowPermissionTip) {
                            CommonDialogs.showStoragePermissionTip(activity);
                        }
                    }
                });
            } else {
                handleDownload(activity);
            }
        });
    }

    public void cancelDownload() {
        if (mDownloadEntity == null) {
            return;
        }
        DownloadUtils.deleteDownloadFile(this, mDownloadEntity);
        mBfCache.takeAppDownload(mAppJson.getId());
    }

    /**
     * These getters return -1 while bind has not set the field they read.
     */
    public int getAppId() {
        return mAppJson == null ? -1 : mAppJson.getId();
    }

    public int getAppState() {
        return mDownloadEntity == null ? -1 : mDownloadEntity.getState();
    }

    public long getTaskId() {
        return mDownloadEntity == null ? -1 : mDownloadEntity.getId();
    }

    /**
     * Returns true when restartTask found the file missing and began downloading again. Otherwise
     * it hands the file path to ApkManager and returns false.
     */
    public boolean installApp() {
        if (restartTask()) {
            return true;
        }
        ApkManager.getInstance().installApk(mDownloadEntity.getFilePath());
        return false;
    }

    /**
     * False when there is no entity. Otherwise Aria is asked whether a task with the entity's id
     * exists.
     */
    public boolean isTaskExist() {
        return (mDownloadEntity != null && Aria.download(this)
                .load(mDownloadEntity.getId())
                .taskExists());
    }

    /**
     * onPre, onWait, taskStart, taskStop and taskFail pass button state 2. taskRunning and
     * taskResume pass 1 with the live percent. taskComplete passes 3.
     */
    @Download.onPre
    public void onPre(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    @Download.onWait
    public void onWait(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    public boolean restartTask() {
        // A missing file restarts the download. Aria is registered, the button is reset to the
        // plain label, and resumeDownload reuses or recreates the task. An existing file, even an
        // empty one, returns false.
        File file = new File(mDownloadEntity.getFilePath());
        if (!file.exists()) {
            if (file.length() == 0) {
                Aria.download(this).register();
                mDownloadProgressButton.setState(0);
                mDownloadProgressButton.setCurrentText("下载");
                resumeDownload();
                return true;
            }
        }
        return false;
    }

    /**
     * Registration with Aria and Bus comes first, so the resume's callbacks are received. A
     * positive id that Aria still knows is resumed after the extend field and options are
     * rewritten. Otherwise a new task is created at the expected path.
     */
    public void resumeDownload() {
        if (mAppJson == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }

        String key = mAppJson.getDownloadUrl();
        if (TextUtils.isEmpty(key)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }

        String filePath = MyApp.getInstance2().getDownloadPath() + File.separator + "Apk" + File.separator + mAppJson.getPackge() + File.separator + mAppJson.getName() + "_" + mAppJson.getFileId() + "." + mAppJson.getExt();

        Aria.download(this).register();
        BusUtils.register(this);

        long taskId = mDownloadEntity.getId();

        if (taskId > 0) {
            HttpNormalTarget downloadTarget = Aria.download(this).load(taskId);
            if (downloadTarget.taskExists()) {
                FileStorageUtils.createDownloadParent(filePath);

                downloadTarget.setExtendField(GsonUtils.toJson(mAppJson))
                        .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJson.getId()), mAppJson.getBytes()))
                        .ignoreCheckPermissions();

                // Only changed values are applied. A new file id changes the expected path, and
                // modifyFilePath moves it before resume.
                if (!TextUtils.equals(filePath, mDownloadEntity.getFilePath())) {
                    downloadTarget.modifyFilePath(filePath);
                }

                if (!TextUtils.equals(key, mDownloadEntity.getKey())) {
                    downloadTarget.updateUrl(key);
                }
                downloadTarget.resume();
            } else {
                resumeStartDownload(filePath);
            }
        } else {
            resumeStartDownload(filePath);
        }
    }

    /**
     * Creates a fresh Aria task for the app URL at the given path, with Aria's permission and
     * path-occupied checks turned off. AppRePo.getPreDownload is then sent with an empty
     * ApiSubscriber.
     */
    private void resumeStartDownload(String path) {
        FileStorageUtils.createDownloadParent(path);
        Aria.download(this).load(mAppJson.getDownloadUrl())
                .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJson.getId()), mAppJson.getBytes()))
                .setExtendField(GsonUtils.toJson(mAppJson))
                .setFilePath(path)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();
        new AppRePo().getPreDownload(mAppJson.getId(), mAppJson.getFileId(), new ApiSubscriber<>());
    }

    /**
     * Handles only state 10 and always returns true for it, even if the user later declines a
     * dialog, so the caller stops there. A signature mismatch asks for confirmation first.
     * startUpdateDownload then applies the stale-date warning and starts.
     */
    private boolean startUpdate(Context context, String userInfoStr, int appState) {
        if (appState == 10) {// 当前游戏是更新步骤，需要做应用签名与安装应用的签名校验
            if (checkAndDownload(context)) {
                CommonDialogs.showWarning(context, "当前下载应用与您已安装的应用签名不一致,可能无法覆盖安装。\n是否继续下载?", "暂不下载", "继续下载", () -> {
                    startUpdateDownload(context, userInfoStr);
                });
            } else {
                startUpdateDownload(context, userInfoStr);
            }

            return true;
        }

        return false;
    }

    /**
     * Same stale-update warning and adult toast as in checkAppStateInstall, but the dialog uses
     * the given context.
     */
    public void startUpdateDownload(Context context, String userInfoStr) {
        if (DateTimeUtils.isOverYear(mAppJson.getUpdatedAt() * 1000L)) {// 提示所安装的游戏长久未更新
            CommonDialogs.showWarning(context, "该游戏更新时间为" + DateTimeUtils.formatDay(mAppJson.getUpdatedAt() * 1000L) +
                            "，超过一年未曾更新，可能会出现游戏启动闪退等兼容性问题。\n是否继续下载?",
                    "暂不下载", "继续下载", () -> {
                        if (!TextUtils.isEmpty(userInfoStr)) {
                            User user = GsonUtils.fromJson(userInfoStr, User.class);
                            if (user.isRealname() && (user.getRealAge() >= 18)) {
                                ToastHelper.showIfNotEmpty("你在乐玩中心实名库中认证信息为成年,可下载该游戏！");
                            }
                        }
                        startDownload();
                    });
        } else {
            if (!TextUtils.isEmpty(userInfoStr)) {
                User user = GsonUtils.fromJson(userInfoStr, User.class);
                if (user.isRealname() && (user.getRealAge() >= 18)) {
                    ToastHelper.showIfNotEmpty("你在乐玩中心实名库中认证信息为成年,可下载该游戏！");
                }
            }
            startDownload();
        }
    }

    /**
     * Applies a state pushed over the bus when the app id and button tag match. State 15 is
     * skipped. The entity takes the new state and the second color resets to green. States 10, 8,
     * 11 and 1 get their labels, and any other state shows the plain label with drawable 0.
     */
    public void setDownloadText(int appId, String downloadUrl, int third) {
        if (mDownloadEntity == null || mDownloadProgressButton == null) {
            return;
        }
        if (appId != mAppJson.getId()) {
            return;
        }
        if (!TextUtils.equals(downloadUrl, (CharSequence) mDownloadProgressButton.getTag())) {
            return;
        }
        if (third == 15) {
            return;
        }
        mDownloadEntity.setState(third);
        Context context = mDownloadProgressButton.getContext();
        mDownloadProgressButton.setBackgroundSecondColor(ContextCompat.getColor(context, R.color.green_31BC63));
        String stateText = "下载";
        int drawableId = 0;

        switch (third) {
            case 10:
                stateText = "更新";
                drawableId = 3;
                break;
            case 8:
                stateText = "下载";
                break;
            case 11:
                mDownloadProgressButton.setBackgroundSecondColor(ContextCompat.getColor(context, R.color.greyE1));
                stateText = "已安装";
                drawableId = 3;
                break;
            case 1:
                stateText = "安装";
                drawableId = 3;
                break;
            default:
                break;
        }

        mDownloadProgressButton.setState(drawableId);
        mDownloadProgressButton.setCurrentText(stateText);
    }

    /**
     * 设置是否保持默认顺序安装游戏，默认为true
     */
    public void setOrderInstall(boolean isOrderInstall) {
        this.isOrderInstall = isOrderInstall;
    }

    public void startDownload() {
        // An entity with a task id goes to resumeDownload, so no duplicate task is created.
        if (mDownloadEntity != null && mDownloadEntity.getId() > 0) {
            resumeDownload();
            return;
        }

        if (mAppJson == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }

        String key = mAppJson.getDownloadUrl();
        if (TextUtils.isEmpty(key)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }

        int fileId = mAppJson.getFileId();
        int appId = mAppJson.getId();

        String filePath = MyApp.getInstance2().getDownloadPath() + File.separator + "Apk" + File.separator + mAppJson.getPackge() + File.separator + mAppJson.getName() + "_" + fileId + "." + mAppJson.getExt();

        Aria.download(this).register();
        BusUtils.register(this);

        FileStorageUtils.createDownloadParent(filePath);
        // The app JSON stored as extend field travels with the task.
        Aria.download(this).load(key)
                .option(DownloadUtils.buildDownloadOption(String.valueOf(appId), mAppJson.getBytes()))
                .setExtendField(GsonUtils.toJson(mAppJson))
                .setFilePath(filePath).ignoreCheckPermissions()
                .ignoreFilePathOccupy().create();
        // The sticky post keeps the app id for subscribers that register later.
        BusUtils.postSticky("app_download_register_sticky_tag", appId);

        new AppRePo().getPreDownload(appId, fileId, new ApiSubscriber<>());
    }

    public void stopDownload() {
        // An id of -1 returns without calling Aria. A successful stop comes back through taskStop.
        long taskId = mDownloadEntity.getId();
        if (taskId == -1) {
            return;
        }
        Aria.download(this).load(taskId).ignoreCheckPermissions().stop();
    }

    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        handleTask("安装", 3, task, null);
    }

    @Download.onTaskFail
    public void taskFail(DownloadTask task, Exception e) {
        // Returns early for a task without entity, so handleTask and any failure report run only
        // when an entity exists.
        if (task == null || task.getEntity() == null) {
            return;
        }

        handleTask("下载失败", 2, task, e);
    }

    @Download.onTaskCancel
    public void taskCancel(DownloadTask task) {
    }

    @Download.onTaskResume
    public void taskResume(DownloadTask task) {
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

    @Download.onTaskRunning
    public void taskRunning(DownloadTask task) {
        handleTask(task.getDownloadEntity().getPercent() + " %", 1, task, null);
    }

    public void unBind() {
        // Pair this with bind when the button goes away, so no more Aria callbacks or bus events
        // reach this helper.
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }

}

/*
 * Drives one download button for one app listing. bind copies the app data, restores any cached
 * Aria DownloadEntity, derives an integer state from it and from the installed package, paints the
 * button and attaches a debounced click handler. A click re-derives the state and runs a chain of
 * checks: region login and real-name rules, install and storage permissions, system version,
 * network and the obb directory. It then installs, launches, resumes, stops or creates an Aria
 * task. Aria callbacks funnel into handleTask, which updates the shared mDownloadEntity, the
 * ResourceCache entry and the button only when the task key equals the button's tag. BusUtils
 * handlers mutate the same fields, and several paths read mAppJson and mDownloadEntity directly,
 * so bind must have run first; unBind releases both the Aria and BusUtils registrations.
 */
package com.mitanor.market.download;

import app.account.LoginHelper;

import permission.OnPermissionCallback;
import permission.PermissionContext;
import app.util.core.PermissionUtils2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.ALog;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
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
import com.mitanor.market.utils.FeedbackReporter;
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

import com.arialyy.annotations.Download;

import annotation.NotNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Triple;

/**
 * <p>包名：com.mitanor.market.download</p>
 * <p>类名：ItemCommonDownloadHelper</p>
 */
public class ItemCommonDownloadHelper {
    public static final int SAF_MAX_NUM = 2;
    private static final String TAG = "ItemCommonDownloadHelper";
    /**
     * 缓存类
     */
    private ResourceCache mBfCache;
    /**
     * 安装包下载的上下文实体类
     */
    private DownloadEntity mDownloadEntity;
    /**
     * 应用下载实体类
     */
    private AppJson mAppJson;
    /**
     * 自定义下载导流按钮
     */
    private DownloadProgressButton mDownloadProgressButton;

    /**
     * Logged-in user parsed from the "userInfo" preference; it stays null when that string is
     * empty. initAppState only tests it for null when choosing between the two reservation states,
     * and userIsLogined refreshes it.
     */
    private User mUser;

    /**
     * Reads the stored user once at construction; an empty or missing "userInfo" string leaves
     * mUser null until a login event arrives.
     */
    public ItemCommonDownloadHelper() {
        mBfCache = ResourceCache.getInstance();
        String userStr = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userStr)) {
            // 登录状态
            mUser = GsonUtils.fromJson(userStr, User.class);
        }
    }

    /**
     * Aria事件监听注解,任务预处理时回调
     *
     * @param task 下载任务
     */
    @Download.onPre
    public void onPre(DownloadTask task) {
        // Pre-start, wait and start events all pass the waiting text with button state 2;
        // handleTask may still replace that text with a percentage or the resume label when the
        // task state is 4 or 2.
        handleTask("等待中", 2, task, null);
    }

    /**
     * Aria事件监听注解,任务等待时回调
     *
     * @param task 下载任务
     */
    @Download.onWait
    public void onWait(DownloadTask task) {
        // Same handling as onPre, so a queued task and a task in pre-processing look identical on
        // the button.
        handleTask("等待中", 2, task, null);
    }

    /**
     * Aria全局事件监听注解,当任务取消时回调
     *
     * @param task {@link DownloadTask}
     */
    @Download.onTaskCancel
    public void taskCancel(DownloadTask task) {
    }

    /**
     * Aria全局事件监听注解,当任务完成时回调
     *
     * @param task {@link DownloadTask}
     */
    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        // Completion passes the install label with button state 3; for task state 1 handleTask
        // then checks whether the file on disk is zero bytes.
        handleTask("安装", 3, task, null);
    }

    /**
     * Aria全局事件监听注解,任务失败时回调
     *
     * @param task {@link DownloadTask}
     */
    @Download.onTaskFail
    public void taskFail(DownloadTask task, Exception e) {
        // Failure events with no entity are dropped here, and the exception is forwarded so
        // handleTask can include it in the failure report.
        if (task == null || task.getEntity() == null) {
            return;
        }
        handleTask("下载失败", 2, task, e);
    }

    /**
     * Aria全局事件监听注解,任务恢复时回调
     *
     * @param task {@link DownloadTask}
     */
    @Download.onTaskResume
    public void taskResume(DownloadTask task) {
        // Resume and running both show the entity's integer percent, e.g. 37 gives "37 %", with
        // button state 1; task must be non-null because it is dereferenced before handleTask's own
        // check.
        handleTask(task.getDownloadEntity().getPercent() + " %", 1, task, null);
    }

    /**
     * Aria全局事件监听注解,任务执行中回调
     *
     * @param task {@link DownloadTask}
     */
    @Download.onTaskRunning
    public void taskRunning(DownloadTask task) {
        handleTask(task.getDownloadEntity().getPercent() + " %", 1, task, null);
    }

    /**
     * Aria全局事件监听注解,任务开始时回调
     *
     * @param task {@link DownloadTask}
     */

    @Download.onTaskStart
    public void taskStart(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    /**
     * Aria全局事件监听注解,任务停止时回调
     *
     * @param task {@link DownloadTask}
     */
    @Download.onTaskStop
    public void taskStop(DownloadTask task) {
        // A stopped task shows the resume label with button state 2.
        handleTask("继续", 2, task, null);
    }

    /**
     * ItemCommonDownloadHelper专有事件接收注册
     */
    public void refreshBusRegister() {
        // Registers this instance for its @BusUtils.Bus handlers (login, state text, extraction,
        // restart); bind, initAppState and the download paths also register on their own.
        BusUtils.register(this);
    }

    /**
     * 下载事件接收注册
     */
    public void refreshDownloadRegister() {
        // Connects this instance to Aria task events, which reach the annotated methods through
        // the listener proxy.
        Aria.download(this).register();
    }

    /**
     * 绑定view
     */
    public void bind(DownloadProgressButton downloadProgressButton, AppJson appJson) {
        // Both arguments are required; with either null the helper keeps its previous view and
        // data and only logs an error.
        if (appJson == null || downloadProgressButton == null) {
            LogUtils.eTag(TAG, "下载控件或者App对象不能为空！！");
            return;
        }
        //定义下载控件
        mDownloadProgressButton = downloadProgressButton;
        mAppJson = DownloadUtils.copyAppJson(appJson);
        //获取下载地址
        String downloadUrl = mAppJson.getDownloadUrl();
        //获取文件id
        int fileId = mAppJson.getFileId();
        //从ResourceCache取出DownloadEntity,获取到上次的下载进度
        mDownloadEntity = mBfCache.getAppDownload(mAppJson.getId());
        if (mDownloadEntity == null) {
            mDownloadEntity = new DownloadEntity();
        }
        //检查应用状态
        initAppState(downloadUrl, fileId);
        //下载控件状态
        int appState = 0;
        String text = "下载";
        //获取AppText
        switch (this.mDownloadEntity.getState()) {
            case -1://其他
                text = "其他";
                break;
            case 0:
                appState = 1;
                text = "下载失败";
                break;
            // Entity states 1 and 14 both show the install label with button state 3 and register
            // for bus events, so the extraction handler can drive this button later.
            case 1:
            case 14:
                appState = 3;
                text = "安装";
                //添加注册
                BusUtils.register(this);
                break;
            case 2:
                appState = 2;
                text = "继续";
                //添加注册
                BusUtils.register(this);
                break;
            case 3:
            case 5:
            case 6:
                appState = 1;
                text = "等待中";
                break;
            case 4:
                appState = 1;
                // State 4 shows the integer percent as text, e.g. "45 %"; the bar position itself
                // is set from byte counts further down.
                text = this.mDownloadEntity.getPercent() + " %";
                break;
            case 10:
                appState = 3;
                break;
            case 11:
                appState = 3;
                text = "启动";
                //添加注册
                BusUtils.register(this);
                break;
            case 13:
                text = "敬请期待";
                break;
            default:
                break;
        }
        this.mDownloadProgressButton.setState(appState);
        int blue = ContextCompat.getColor(downloadProgressButton.getContext(), R.color.green_31BC63);
        this.mDownloadProgressButton.setBorderColor(blue);
        this.mDownloadProgressButton.setBackgroundSecondColor(blue);
        this.mDownloadProgressButton.setTextInitColor(blue);
        this.mDownloadProgressButton.setTextColor(blue);
        if (this.mDownloadEntity.getState() == 4 ||
                this.mDownloadEntity.getState() == 2) {
            // For states 4 and 2 the bar uses bytes rather than the integer percent: 30 MB of 120
            // MB gives 25.0. A file size of 0 makes this float division yield NaN or infinity
            // instead of throwing.
            this.mDownloadProgressButton.setProgressAndText((this.mDownloadEntity.getCurrentProgress() * 100.0F / (
                    float) this.mDownloadEntity.getFileSize()), text);
        } else {
            this.mDownloadProgressButton.setCurrentText(text);
        }
        //初始化监听器
        initClickListener(downloadProgressButton, downloadUrl, fileId);
    }

    /**
     * 解绑
     */
    public void unBind() {
        // Drops both the Aria and BusUtils registrations; the click listener attached to the
        // button stays in place.
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }

    /**
     * 获取当前app的state
     *
     * @return 当前app的state
     */
    public int getAppState() {
        // Returns -1 before bind has created an entity, the same value the bind switch labels
        // "其他".
        if (this.mDownloadEntity != null) {
            return mDownloadEntity.getState();
        }
        return -1;
    }

    /**
     * 获取当前App id
     *
     * @return 当前 App id
     */
    public int getAppId() {
        // 0 when no app has been bound.
        return this.mAppJson == null ? 0 : this.mAppJson.getId();
    }

    /**
     * 用户是否登录
     */
    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        // Runs on the main thread via the bus. A user with a positive id replaces mUser; otherwise
        // the stored "userInfo" JSON is reparsed only when mUser is missing or has id 0, so a null
        // or id-0 event never clears an existing login.
        synchronized (this) {
            if (user != null && user.getUserId() > 0) {
                this.mUser = user;
            }
            if (mUser == null || mUser.getUserId() == 0) {
                String userStr = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(userStr)) {
                    // 登录状态
                    mUser = GsonUtils.fromJson(userStr, User.class);
                }
            }
        }
    }

    /**
     * 提供给外部使用，更新应用下载状态
     *
     * @param appId    应用id
     * @param url      下载地址
     * @param appState 应用的下载状态
     */

    public void setDownloadText(int appId, String url, int appState) {
        if (this.mAppJson == null) {
            return;
        }
        // Applies only when the app id matches and the url equals the button's tag, so broadcasts
        // for other apps or other buttons change nothing.
        if (mDownloadEntity != null && mDownloadProgressButton != null && appId == mAppJson.getId() && TextUtils.equals(url, (CharSequence) mDownloadProgressButton.getTag())) {
            // State 15 is dropped without touching the entity or the button.
            if (appState == 15) {
                return;
            }
            //赋值状态到新实例上
            mDownloadEntity.setState(appState);
            // Only states 1, 14, 10 and 11 change the defaults. Any other state shows the download
            // label with button state 0 while the entity still stores that state, and state 10
            // keeps the download label but uses button state 3.
            int state = 0;
            String text = "下载";
            switch (appState) {
                case 1:
                case 14:
                    text = "安装";
                    state = 3;
                    break;
                case 10:
                    state = 3;
                    break;
                case 11:
                    state = 3;
                    text = "启动";
                    break;
            }
            mDownloadProgressButton.setState(state);
            mDownloadProgressButton.setCurrentText(text);
        }
    }

    /**
     * 设置下载Entity相关业务属性
     *
     * @param downloadUrl 下载地址
     * @param fileId      文件id
     */
    private void initAppState(String downloadUrl, int fileId) {
        //获取下载实体类entity状态
        int appState = this.mDownloadEntity.getState();
        // Rewrites mDownloadEntity's state from the app data and the device, checking reservation
        // first, then no-download, then the installed version. bind and every click call it, so a
        // state set earlier can be replaced here; for example a cached 12 becomes 8 once the
        // listing is no longer a reservation.
        if (mAppJson.isReservation()) {//开放预约
            //获取实体id
            long taskId = this.mDownloadEntity.getId();
            //正在下载或者等待下载
            if (taskId > 0 && (appState == 3 || appState == 4)) {
                // A task that is still waiting or running (state 3 or 4) is stopped when the app
                // has become reservation-only; an id of 0 or below means there is no Aria task to
                // stop.
                Aria.download(this).load(taskId).stop();
            }
            this.mDownloadEntity.setState(9);
            // The state becomes 12 only when a user is known and the cache lists this app id as
            // pending; otherwise it stays 9.
            if (mUser != null && mBfCache.containsPendingAppId(mAppJson.getId())) {
                mDownloadEntity.setState(12);
                BusUtils.register(this);
            }
        } else if (downloadUrl == null || TextUtils.isEmpty(downloadUrl) || mAppJson.getNoDown() == 0) {//不开放预约
            //无下载
            this.mDownloadEntity.setState(13);
        } else {
            // Reached only with a non-empty url and getNoDown() not 0, because a value of 0 forces
            // state 13 above. Leftover reservation states 9 and 12 reset to 8 so the app is
            // treated as downloadable.
            if (appState == 9 || appState == 12) {
                this.mDownloadEntity.setState(8);
            }
            //正在解压
            if (appState == 14) {
                // While extracting (14) nothing else is re-derived, so the installed-version
                // checks cannot overwrite the extraction state.
                BusUtils.register(this);
                return;
            }
            //获取实体id
            long taskId = this.mDownloadEntity.getId();
            //当实体id存在
            if (taskId > 0) {
                //注册事件接收
                BusUtils.register(this);
                // Tests the state read on entry, not any value set above. A finished task (state 1
                // or isComplete) is compared with the installed version; anything else only
                // re-registers with Aria for progress events.
                if (appState == 1 || mDownloadEntity.isComplete()) {
                    //获取该包已安装的版本号
                    int currentVersion = AppHelper.getVersionCodeByPackage(this.mAppJson.getPackge());
                    //已安装该应用
                    if (currentVersion >= 0) {
                        // When the downloaded file is the one for this file id, the state changes
                        // only if the package was updated after the download completed, e.g.
                        // updated at time T2 later than completeTime T1. In that case it becomes
                        // 11 when the listing's vercode is not above the installed one, and 10
                        // otherwise.
                        String path = buildApkPath(fileId);
                        //如果下载的文件和要更新的文件路径一致，检查上次的更新时间
                        if (TextUtils.equals(path, mDownloadEntity.getFilePath())) {
                            // If the package cannot be found at this point, the exception leaves
                            // the state as it was.
                            try {
                                //获取上次更新时间
                                long lastUpdateTime = Utils.getApp()
                                        .getPackageManager()
                                        .getPackageInfo(this.mAppJson.getPackge(), 0).lastUpdateTime;
                                //上次更新时间大于下载时间
                                if (lastUpdateTime > this.mDownloadEntity.getCompleteTime()) {
                                    //已安装版本不低于最新版本则为启动，否则为更新
                                    this.mDownloadEntity.setState(this.mAppJson.getVercode() <= currentVersion ? 11 : 10);
                                }
                            } catch (PackageManager.NameNotFoundException ignore) {
                            }
                        } else {
                            // A finished download of a different file is overridden by the
                            // installed version: listing vercode 125 against installed 120 gives
                            // 10, and 120 against 120 gives 11.
                            this.mDownloadEntity.setState(this.mAppJson.getVercode() <= currentVersion ? 11 : 10);
                        }
                    }
                } else {//一般下载
                    Aria.download(this).register();
                }
            } else {
                //无缓存
                //获取该包已安装的版本号
                int currentVersion = AppHelper.getVersionCodeByPackage(this.mAppJson.getPackge());
                //已安装该应用
                if (currentVersion >= 0) {
                    //已安装版本不低于最新版本则为启动，否则为更新
                    this.mDownloadEntity.setState(this.mAppJson.getVercode() <= currentVersion ? 11 : 10);
                } else {
                    //无安装版本即初始化
                    this.mDownloadEntity.setState(8);
                }
            }
        }
    }

    /**
     * 监听器初始化
     *
     * @param downloadProgressButton 下载控件
     * @param downloadUrl            下载地址
     * @param fileId                 文件id
     */
    private void initClickListener(DownloadProgressButton downloadProgressButton, String downloadUrl, int fileId) {
        // Single debouncing drops rapid repeat taps. The handler looks up the top activity on each
        // tap instead of holding one from bind.
        ClickUtils.applySingleDebouncing(downloadProgressButton, view -> {
            Activity topActivity = ActivityNavigator.getCurrentActivity();
            // When the agreement helper returns true, the tap ends here.
            if (CommonDialogs.showUserAgreementIfNeeded(topActivity)) {
                return;
            }

            if (mAppJson == null) {
                return;
            }
            // Every tap that passes the agreement and null checks reports a download event with
            // the app id and name, even if a later check stops the download.
            Map<String, Object> map = new HashMap<>();
            map.put("game_id", mAppJson.getId());
            map.put("game_name", mAppJson.getName());
            FeedbackReporter.reportEvent("event_download", map);
            //刷新应用状态
            initAppState(downloadUrl, fileId);
            final String downNote = mAppJson.getDownNote();
            // The download note appears only for states 8 (not installed) and 10 (installed
            // version lower than the listing); the flow resumes only through the dialog's
            // callback.
            if (!TextUtils.isEmpty(downNote)
                    && (mDownloadEntity.getState() == 8
                    || mDownloadEntity.getState() == 10)) {
                CommonDialogs.showDefaultWarning(topActivity, "游戏说明",
                        downNote, "我知道了", "继续下载",
                        () -> continueDownload(downloadProgressButton, topActivity));
                return;
            }
            continueDownload(downloadProgressButton, topActivity);
        });
    }

    public void continueDownload(DownloadProgressButton downloadProgressButton, Activity topActivity) {
        // The login and real-name gate applies only when isIpIsCn is true and the app type is not
        // 11; otherwise the flow goes straight to the state and permission checks.
        if (MyApp.getInstance().isIpIsCn() && mAppJson.getType() != 11) {
            String userStr = SpUtils.getInstance().getString("userInfo");
            if (!TextUtils.isEmpty(userStr)) {
                // 登录状态

                User user = GsonUtils.fromJson(userStr, User.class);
                int userId = user.getUserId();
                // The blacklist flag is stored per user under "<userId>_black_list", so user 42
                // reads "42_black_list".
                boolean inBlackList = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean(String.format("%d_%s", userId, "black_list"), false);
                if (inBlackList) {
                    Set<String> blackList = SPUtils.getInstance(PrefFileNames.systemPrefsName).getStringSet("black_tips");
                    List<String> blackTipList = new ArrayList<>(blackList);
                    // A blacklisted user sees a tip chosen by app id modulo the tip count, e.g. id
                    // 17 with 3 tips picks index 2; an empty set shows a fixed message instead.
                    ToastHelper.showCenter(blackTipList.size() == 0 ? "暂未开放测试，请耐心等待" : blackTipList.get(mAppJson.getId() % blackTipList.size()));
                    return;
                }

                // Users without real-name verification get a dialog that opens the verification
                // page. Verified users under 18 are stopped unless isInHolidayEvening is true.
                if (!user.isRealname()) {
                    // 未实名
                    CommonDialogs.showJuvenileAuthDialog(topActivity, () -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("webViewLoadUrl", "https://h5.starriver.example/apps/auth/realname");
                        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                    });
                    return;
                } else {
                    if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                        CommonDialogs.showMinorGameNoticeDialog(topActivity);
                        return;
                    }
                }

            } else {
                // 未登录
                ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                // When no user is stored, a notice is shown and the login page opens, then the tap
                // ends.
                LoginHelper.getInstance().initLoginPage();
                return;
            }
        }

        // State 13 (no url, or getNoDown() is 0) stops here, after the gate, so the login checks
        // still run for such apps.
        if (mDownloadEntity.getState() == 13) {
            ToastHelper.showIfNotEmpty("亲,敬请期待中...");
            return;
        }
        // The flow stops when the install-permission check fails.
        if (!AppHelper.checkInstallPermission()) {
            return;
        }
        // Without storage permission the request dialog is shown. Only a grant continues into
        // handleDownload; a denial shows a tip when the system reports that a rationale should be
        // shown.
        if (!PermissionUtils2.hasAllPermissions(topActivity, PermissionContext.Group.STORAGE)) {
            CommonDialogs.showStoragePermissionDialog(topActivity, new OnPermissionCallback() {
                @Override
                public void onGranted(@NotNull List<String> permissions, boolean all) {
                    handleDownload(topActivity);
                }

                @Override
                public void onDenied(@NotNull List<String> permissions, boolean never) {
                    if (PermissionUtils2.shouldShowRationale(topActivity, PermissionContext.Group.STORAGE)) {
                        CommonDialogs.showStoragePermissionTip(topActivity);
                    }
                }
            });
            return;
        }
        handleDownload(topActivity);
    }

    /**
     * 下载事件处理
     */
    @SuppressLint("DefaultLocale")
    private void handleDownload(Activity topActivity) {
        // Runs the device checks before continueDownload(Activity): minimum SDK, network, and, for
        // zip, apks or xapk packages, a writable obb directory for the package.
        if (this.mAppJson == null) {
            return;
        }
        // Compares SDK_INT with getMinSupportVer(); for example SDK 28 against a minimum of 30
        // shows a non-cancelable dialog whose only button dismisses it.
        if (Build.VERSION.SDK_INT < this.mAppJson.getMinSupportVer()) {
            new MaterialDialog(topActivity, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .cancelable(false)
                    .message(null,
                            "该游戏最低要求系统版本为Android" + this.mAppJson.getMinSdkVersion() +
                                    "(" + this.mAppJson.getMinSupportVer() + ")" + "，您的手机系统为Android" +
                                    Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")" + "低于该游戏要求的最低版本，该游戏无法安装",
                            null)
                    .positiveButton(null, "知道了", materialDialog -> {
                        materialDialog.dismiss();
                        return null;
                    })
                    .show();
            return;
        }
        if (!NetworkUtils2.isNetworkConnected(MyApp.getInstance().getApplicationContext())) {
            ToastHelper.showIfNotEmpty("请连接网络后下载！");
            return;
        }
        // The extension test lower-cases the url, so ".ZIP" and ".zip" both take the obb path.
        if (this.mAppJson.getDownloadUrl().toLowerCase().endsWith("zip")
                || this.mAppJson.getDownloadUrl().toLowerCase().endsWith("apks")
                || this.mAppJson.getDownloadUrl().toLowerCase().endsWith("xapk")) {
            String obbBase = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                    "Android/obb";
            String path = obbBase + File.separator + this.mAppJson.getPackge();
            // The package name is joined into the path, so the canonical-path check rejects a name
            // that resolves outside Android/obb, such as one containing "../".
            if (!isInsideDir(obbBase, path)) {
                ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
                return;
            }
            File file = new File(path);
            if (file.exists()) {
                // Probes writability by creating test.tmp in the existing directory; the probe
                // file is deleted when the flow goes on.
                File test = new File(file, "test.tmp");
                boolean flag = false;
                try {
                    flag = FileStorageUtils.createFileWithParents(test);
                } catch (IOException e) {
                    String message = e.getMessage();
                    // Only IOException messages about directory creation or permission lead to the
                    // restart dialog, and only when the install-sources permission is held and the
                    // state is not 4. Confirming stores unzip_failed_restart and opens the restart
                    // screen with this process id; cancelling continues the download.
                    if (!TextUtils.isEmpty(message) && (message.contains("Could not create directory") || message.contains("Unable to create parent directories") || message.contains("Permission denied"))) {
                        boolean canRequestInstall = PermissionUtils2.hasPermission(MyApp.getInstance().getApplicationContext(), "android.permission.REQUEST_INSTALL_PACKAGES");
                        if (canRequestInstall && mDownloadEntity.getState() != 4) {
                            CommonDialogs.showDefaultWarning(topActivity, "安装提示",
                                    "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，为了给您更好的下载安装体验，建议重启星河乐园重新解压(或强制退出星河乐园后再重启)。\n",
                                    "继续下载", "立即重启", new CommonDialogs.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("unzip_failed_restart", true);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("processId", android.os.Process.myPid());
                                            ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
                                        }

                                        @Override
                                        public void cancel() {
                                            continueDownload(topActivity);
                                        }
                                    });
                            return;
                        }
                    }
                }
                // A failed probe with no dialog shown falls to restartClient, and when that also
                // shows nothing the download continues anyway.
                if (!flag) {
                    boolean result = restartClient(topActivity);
                    if (result) {
                        return;
                    }
                }
                FileUtil.deleteFile(test);
            } else {
                // A missing directory is created; if creation fails, the same restart prompt
                // decides whether the flow stops.
                boolean result = FileUtil.createDir(file.getAbsolutePath());
                if (!result) {
                    result = restartClient(topActivity);
                    if (result) {
                        return;
                    }
                }
            }
        }
        continueDownload(topActivity);
    }


    private boolean restartClient(Activity topActivity) {
        // Returns true only when it showed the restart prompt. That needs unzip_failed_restart to
        // be unset, the install-sources permission to be held and a state other than 4. Once
        // confirming has stored the flag, later failures return false and the caller continues.
        boolean isUnzipFailedRestart = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("unzip_failed_restart", false);
        boolean canRequestInstall = PermissionUtils2.hasPermission(topActivity, "android.permission.REQUEST_INSTALL_PACKAGES");
        if (!isUnzipFailedRestart && canRequestInstall && mDownloadEntity.getState() != 4) {
            CommonDialogs.showDefaultWarning(topActivity, "安装提示",
                    "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，建议重启星河乐园重新解压(或强制退出星河乐园后再重启)。",
                    "继续下载", "立即重启", new CommonDialogs.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("unzip_failed_restart", true);
                            Bundle bundle = new Bundle();
                            bundle.putInt("processId", android.os.Process.myPid());
                            ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
                        }

                        @Override
                        public void cancel() {
                            continueDownload(topActivity);
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * 开启下载引擎下载
     */
    public void startDownload() {
        // A task id that ResourceCache still holds for this app is resumed instead of creating
        // another Aria task.
        if (mDownloadEntity != null && mDownloadEntity.getId() > 0 && mAppJson != null && mBfCache.hasAppDownload(mAppJson.getId())) {
            resumeDownload();
            return;
        }
        if (this.mAppJson == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        String downloadUrl = this.mAppJson.getDownloadUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        BfConfig config = BfUtils.loadBfConfig();
        // The ad prompt applies to non-type-11 apps of at least 500 MiB (500*1024*1024 =
        // 524,288,000 bytes) when the config enables it. Both answers start the download and open
        // the download manager; only accepting asks it to show the ad.
        if (this.mAppJson.getType() != 11 && config != null && config.isDownloadAdShow()
                && this.mAppJson.getBytes() >= 500 * 1024 * 1024) {
            CommonDialogs.showTipDialogWithDismiss(ActivityNavigator.getCurrentActivity(),
                    "温馨提示", "近期星河乐园服务器成本增加，为了保证我们能够持续经营，需要您看一段广告来支持星河乐园发展！", "ps：看广告的过程中 不影响游戏正常下载！", "残忍的拒绝", "我支持星河乐园",
                    new CommonDialogs.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            ariaDownload(downloadUrl);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("show_download_manager_ad", mAppJson.getType() != 11);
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
            return;
        }
        ariaDownload(downloadUrl);
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_download_manager_ad", false);
        ActivityNavigator.startActivity(bundle, DownloadManagerActivity.class);
    }

    /**
     * Replaces the app data and runs startDownload; mDownloadEntity is kept, so a cached task id
     * still leads to a resume.
     */
    public void restartDownload(AppJson appJson) {
        if (appJson == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        mAppJson = DownloadUtils.copyAppJson(appJson);
        startDownload();
    }

    private void ariaDownload(String downloadUrl) {
        int appId = mAppJson.getId();
        int fileId = mAppJson.getFileId();
        // A null path means buildApkPath's canonical check failed, and no task is created.
        String path = buildApkPath(fileId);
        if (path == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        // Registers with Aria and the bus before creating the task, so callbacks for the new task
        // find this helper registered.
        Aria.download(this).register();
        BusUtils.register(this);
        FileStorageUtils.createDownloadParent(path);
        // The serialized AppJson is attached as the task's extend field, together with a download
        // option built from the app id and byte size.
        Aria.download(this)
                .load(downloadUrl)//目标资源地址
                .option(DownloadUtils.buildDownloadOption(String.valueOf(appId), mAppJson.getBytes()))//设置参数
                .setExtendField(GsonUtils.toJson(mAppJson))//设置扩展参数
                .setFilePath(path)
                .ignoreCheckPermissions()//不检查权限
                .ignoreFilePathOccupy()//忽略文件目录占用
                .create();
        // A sticky event with the app id is posted after the task is created, and the pre-download
        // report goes out with a default subscriber whose result is not used here.
        BusUtils.postSticky("app_download_register_sticky_tag", appId);
        //预下载上报
        new AppRePo().getPreDownload(appId, fileId, new ApiSubscriber<>());
    }

    /**
     * 继续下载
     */
    public void resumeDownload() {
        // Applies the same url and path checks as a new download before touching Aria.
        if (this.mAppJson == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        String downloadUrl = this.mAppJson.getDownloadUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        String path = buildApkPath(this.mAppJson.getFileId());
        if (path == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        Aria.download(this).register();
        BusUtils.register(this);
        BusUtils.postSticky("app_download_register_sticky_tag", this.mAppJson.getId());
        // A positive id whose task Aria still knows is updated in place: the extend field and
        // options are refreshed, the file path is moved when it differs, and the url is replaced
        // when it differs from the stored key, then the task resumes. Otherwise a new task is
        // created at the path.
        long id = mDownloadEntity.getId();
        if (id > 0) {
            //先更新再重启
            HttpNormalTarget target = Aria.download(this).load(id);
            if (target.taskExists()) {
                FileStorageUtils.createDownloadParent(path);
                target
                        .setExtendField(GsonUtils.toJson(this.mAppJson))//设置扩展参数
                        .option(DownloadUtils.buildDownloadOption(String.valueOf(this.mAppJson.getId()), this.mAppJson.getBytes()))//设置参数
                        .ignoreCheckPermissions();
                if (!TextUtils.equals(path, mDownloadEntity.getFilePath())) {
                    target.modifyFilePath(path);
                }
                if (!TextUtils.equals(downloadUrl, mDownloadEntity.getKey())) {
                    target.updateUrl(downloadUrl);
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
     * 重新下载任务
     *
     * @param path 存储路径
     */
    private void resumeStartDownload(String path) {
        // Creates a new task instead of resuming and sends the pre-download report; the sticky
        // registration event is posted by resumeDownload before it calls here.
        FileStorageUtils.createDownloadParent(path);
        Aria.download(this)
                .load(this.mAppJson.getDownloadUrl())//目标资源地址
                .option(DownloadUtils.buildDownloadOption(String.valueOf(this.mAppJson.getId()), this.mAppJson.getBytes()))//设置参数
                .setExtendField(GsonUtils.toJson(this.mAppJson))//设置扩展参数
                .setFilePath(path)
                .ignoreCheckPermissions()//不检查权限
                .ignoreFilePathOccupy() //忽略文件目录占用
                .create();
        //预下载上报
        new AppRePo().getPreDownload(this.mAppJson.getId(), this.mAppJson.getFileId(), new ApiSubscriber<>());
    }

    /**
     * 申请使用 Android/obb 文件夹
     *
     * @param topActivity 当前页面
     * @param obbDir      obb目录
     */
    @SuppressLint("DefaultLocale")
    private void showFileSaf(Activity topActivity, File obbDir) {
        // On SDK S and below, the package name is removed from the path so the picker opens at the
        // obb folder, e.g. ".../Android/obb/com.x" becomes ".../Android/obb/". The app id and task
        // id are stored under that path as "appId-taskId", e.g. "17-5".
        String absolutePath = obbDir.getAbsolutePath();
        String path = Build.VERSION.SDK_INT <= Build.VERSION_CODES.S ? absolutePath.replace(mAppJson.getPackge(), "") : absolutePath;
        CommonDialogs.showDefaultWarning(topActivity, "安装提示",
                "当前下载的游戏包含数据包，需邀您允许星河乐园使用Android/obb文件夹，才能保障游戏的正常下载与安装。",
                null, "去允许使用", () -> {
                    SpUtils.getInstance().putString(path, String.format("%d-%d", mAppJson.getId(), mDownloadEntity.getId()));
                    FileStorageUtils.openDirectoryPicker(path, 2, topActivity, 3003);
                });
    }

    /**
     * 暂停下载
     */
    public void stopDownload() {
        // Only -1 is treated as having no task; any other id is passed to Aria to stop.
        long id = mDownloadEntity.getId();
        if (id == -1) return;
        Aria.download(this)
                .load(id)   //获取任务id
                .ignoreCheckPermissions() //不检查权限
                .stop();
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // Uses the same -1 guard as stopDownload before asking Aria to cancel.
        long id = mDownloadEntity.getId();
        if (id == -1) return;
        Aria.download(this)
                .load(id)   //获取任务id
                .ignoreCheckPermissions()//不检查权限
                .cancel();
    }

    /**
     * Writes the text and button state directly, without the app id and tag checks of the
     * three-argument overload.
     */
    public void setDownloadText(String textStr, int appState) {
        if (mDownloadProgressButton != null) {
            mDownloadProgressButton.setState(appState);
            mDownloadProgressButton.setCurrentText(textStr);
        }
    }

    /**
     * Dispatches on the current state. 1 or 14 install, 11 opens the app or reinstalls it when it
     * is no longer installed, and every other state downloads or toggles; on a non-WiFi network it
     * asks first unless the state is 4.
     */
    private void continueDownload(Activity topActivity) {
        int appState = this.mDownloadEntity.getState();
        switch (appState) {
            case 1: //安装
            case 14:
                // 14 is reset to 1 because extractAndInstallApp only acts when the state is 1.
                if (mDownloadEntity.getState() == 14) {
                    this.mDownloadEntity.setState(1);
                }
                extractAndInstallApp();
                break;
            case 11: //启动
                String pkg = mAppJson.getPackge();
                if (AppUtils.isAppInstalled(pkg)) {
                    ApkManager.getInstance().openApp(mDownloadProgressButton.getContext(), pkg);
                } else {
                    this.mDownloadEntity.setState(1);
                    extractAndInstallApp();
                }
                break;
            default://开始/重新下载
                // 4 为 WiFi 网络
                if (NetworkUtils2.getNetworkType(MyApp.getInstance().getApplicationContext()) == 4) {
                    checkAppStateInstall();
                } else {
                    // A running task (4) skips the warning, since the tap then stops it in
                    // checkAppStateInstall.
                    if (this.mDownloadEntity.getState() != 4) {
                        CommonDialogs.showSimpleWarning(topActivity, "非wifi网络环境！是否继续下载？",
                                this::checkAppStateInstall);
                    } else {
                        checkAppStateInstall();
                    }
                }
                break;
        }
    }

    /**
     * 解压并安装
     */
    @SuppressLint("DefaultLocale")
    private void extractAndInstallApp() {
        // A missing or empty package file shows the re-download prompt and stops here. Otherwise
        // an "appId_fileId" key, e.g. "17_203", is added to the app's synchronized string set
        // before installing or extracting.
        boolean result = restartTask();
        if (result) {
            return;
        }
        MyApp.getInstance().getSynchronizedStrings().add(String.format("%d_%d", mAppJson.getId(), mAppJson.getFileId()));
        // 安装apk文件
        if (this.mDownloadEntity.getState() == 1) {
            // zip packages go through the extraction service; any other extension is handed to the
            // installer by file path.
            if (TextUtils.equals(mAppJson.getExt().toLowerCase(), "zip")) {
                startExtract();
            } else {
                ApkManager.getInstance().installApk(this.mDownloadEntity.getFilePath());
            }
        }
    }

    /**
     * Returns false when the expected file exists with a positive length. Otherwise it returns
     * true at once and shows a prompt; confirming resets the button to 0 progress with the
     * download label and calls resumeDownload.
     */
    private boolean restartTask() {
        String path = buildApkPath(mAppJson.getFileId());
        File file = path == null ? null : new File(path);
        if (file != null && file.exists() && file.length() > 0) {
            return false;
        }
        CommonDialogs.showSimpleWarning(ActivityNavigator.getCurrentActivity(), "安装包已丢失,是否确定重新下载？", () -> {
            Aria.download(this).register();
            mDownloadProgressButton.setState(0);
            mDownloadProgressButton.setProgressAndText(0, "下载");
            resumeDownload();
        });
        return true;
    }

    /**
     * 设置解压游戏
     */
    private void startExtract() {
        // Requires twice the downloaded size free, e.g. 1.5 GB for a 750 MB package. State 14 is
        // set before the service starts and goes back to 1 with the install label if starting it
        // throws.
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
     * 检查游戏状态
     */
    @SuppressLint("NonConstantResourceId")
    private void checkAppStateInstall() {
        // The space check uses the listing's byte size doubled and is skipped for a running task
        // (state 4), so a tap can always stop a running download.
        if (this.mDownloadEntity.getState() != 4 && !FileStorageUtils.hasEnoughExternalSpace(this.mAppJson.getBytes() * 2L)) {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
            return;
        }
        int appState = this.mDownloadEntity.getState();
        // 0 and 2 resume, 4 stops, and 7, 8 and 10 go through the gate and then start or update;
        // any other state does nothing here.
        switch (appState) {
            case 0:
            case 2:
                resumeDownload();
                break;
            case 4:
                stopDownload();
                break;
            case 7:
            case 8:
            case 10:
                Activity topActivity = ActivityNavigator.getCurrentActivity();
                String userStr = SpUtils.getInstance().getString("userInfo");
                // Repeats the region login and real-name gate. topActivity may be null; the
                // real-name dialog is then skipped, but the method still returns.
                if (MyApp.getInstance().isIpIsCn() && mAppJson.getType() != 11) {
                    if (TextUtils.isEmpty(userStr)) {
                        // 未登录
                        ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                        LoginHelper.getInstance().initLoginPage();
                        return;
                    } else {
                        User user = GsonUtils.fromJson(userStr, User.class);

                        if (!user.isRealname()) {
                            // 未实名
                            if (topActivity != null) {
                                CommonDialogs.showJuvenileAuthDialog(topActivity, () -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("webViewLoadUrl", "https://h5.starriver.example/apps/auth/realname");
                                    ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                                });
                            }
                            return;
                        } else {
                            if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                                CommonDialogs.showMinorGameNoticeDialog(topActivity);
                                return;
                            }
                        }
                    }
                }
                // State 10 is handled entirely by startUpdate. For the other states, updatedAt is
                // in seconds and is multiplied by 1000 for the year check; a listing over a year
                // old needs confirmation, and with no top activity nothing is shown and nothing
                // starts.
                if (startUpdate(topActivity, userStr, appState)) return;
                if (DateTimeUtils.isOverYear(this.mAppJson.getUpdatedAt() * 1000L)) {
                    if (topActivity != null) {
                        CommonDialogs.showWarning(topActivity, "该游戏更新时间为" + DateTimeUtils.formatDay(this.mAppJson.getUpdatedAt() * 1000L) + "，超过一年未曾更新，可能会出现游戏启动闪退等兼容性问题。\n是否继续下载?",
                                "暂不下载", "继续下载", () -> {
                                    if (!TextUtils.isEmpty(userStr)) {
                                        // 登录状态
                                        User user = GsonUtils.fromJson(userStr, User.class);
                                        if (user.isRealname()) {
                                            if (user.getRealAge() >= 18) {
                                                ToastHelper.showIfNotEmpty("你在星河乐园实名库中认证信息为成年,可下载该游戏！");
                                            }
                                        }
                                    }
                                    startDownload();
                                });
                    }
                } else {
                    // A verified adult gets a confirmation toast before the download starts;
                    // anyone else starts without it.
                    if (!TextUtils.isEmpty(userStr)) {
                        // 登录状态
                        User user = GsonUtils.fromJson(userStr, User.class);
                        if (user.isRealname()) {
                            if (user.getRealAge() >= 18) {
                                ToastHelper.showIfNotEmpty("你在星河乐园实名库中认证信息为成年,可下载该游戏！");
                            }
                        }
                    }
                    startDownload();
                }
                break;
        }
    }

    /**
     * Returns true for state 10 so the caller stops there. A signature mismatch from
     * checkAndDownload adds a warning in front of the same update flow.
     */
    private boolean startUpdate(Context context, String userStr, int appState) {
        if (appState == 10) {
            if (checkAndDownload(context)) {
                CommonDialogs.showWarning(context, "当前下载应用与您已安装的应用签名不一致,可能无法覆盖安装。\n是否继续下载?",
                        "暂不下载", "继续下载", () -> startUpdateDownload(context, userStr));
                return true;
            } else {
                startUpdateDownload(context, userStr);
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the same stale-listing warning and adult toast as checkAppStateInstall, then calls
     * startDownload.
     */
    public void startUpdateDownload(Context context, String userStr) {
        if (DateTimeUtils.isOverYear(this.mAppJson.getUpdatedAt() * 1000L)) {
            CommonDialogs.showWarning(context, "该游戏更新时间为" + DateTimeUtils.formatDay(this.mAppJson.getUpdatedAt() * 1000L) + "，超过一年未曾更新，可能会出现游戏启动闪退等兼容性问题。\n是否继续下载?",
                    "暂不下载", "继续下载", () -> {
                        if (!TextUtils.isEmpty(userStr)) {
                            // 登录状态
                            User user = GsonUtils.fromJson(userStr, User.class);
                            if (user.isRealname()) {
                                if (user.getRealAge() >= 18) {
                                    ToastHelper.showIfNotEmpty("你在星河乐园实名库中认证信息为成年,可下载该游戏！");
                                }
                            }
                        }
                        startDownload();
                    });
        } else {
            if (!TextUtils.isEmpty(userStr)) {
                // 登录状态
                User user = GsonUtils.fromJson(userStr, User.class);
                if (user.isRealname()) {
                    if (user.getRealAge() >= 18) {
                        ToastHelper.showIfNotEmpty("你在星河乐园实名库中认证信息为成年,可下载该游戏！");
                    }
                }
            }
            startDownload();
        }
    }

    /**
     * Builds "<downloadPath>/Apk/<package>/<name>_<fileId>.<ext>", e.g.
     * ".../Apk/com.x/Game_203.apk", and returns null when the resolved path leaves the Apk base,
     * for example a name containing "../".
     */
    private String buildApkPath(int fileId) {
        String base = MyApp.getInstance().getDownloadPath() + File.separator + "Apk";
        String path = base + File.separator + this.mAppJson.getPackge() + File.separator +
                this.mAppJson.getName() + "_" + fileId + "." + this.mAppJson.getExt();
        return isInsideDir(base, path) ? path : null;
    }

    private static boolean isInsideDir(String base, String path) {
        try {
            // The trailing separator stops a sibling such as ".../Apk2" from passing the prefix
            // test; any IOException during resolution counts as outside.
            String basePath = new File(base).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns true only when both the local and the listing signature are known and differ; if
     * either is missing it returns false, so no mismatch warning appears.
     */
    private boolean checkAndDownload(Context context) {
        String md5 = Md5Utils.getSign(context, this.mAppJson.getPackge());
        if (md5 == null || this.mAppJson.getSignature() == null || this.mAppJson.getSignature().getSignature() == null) {
            return false;
        }
        return !md5.equals(this.mAppJson.getSignature().getSignature());
    }

    @BusUtils.Bus(tag = "app_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appStateTextRefresh(Triple<Integer, String, Integer> triple) {
        if (triple == null) {
            return;
        }
        // A first value of -1001 matches by package name and puts that app back to state 8 with
        // the download label. Any other first value is forwarded as app id, url and state.
        if (triple.getFirst() == -1001) {
            if (this.mAppJson == null) {
                return;
            }
            if (TextUtils.equals(mAppJson.getPackge(), triple.getSecond())) {
                mDownloadEntity.setState(8);
                if (mDownloadProgressButton != null) {
                    setDownloadText("下载", 0);
                }
            }
        } else {
            setDownloadText(triple.getFirst(), triple.getSecond(), triple.getThird());
        }
    }

    @BusUtils.Bus(tag = "app_extract_restart_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void restartExtract(Pair<Integer, Long> pair) {
        if (pair == null) {
            return;
        }
        // A matching app id and task id replays a tap on the button, which re-enters the whole
        // click flow; mAppJson and mDownloadEntity must already be set.
        if (pair.first == mAppJson.getId() && pair.second == mDownloadEntity.getId()) {
            mDownloadProgressButton.performClick();
        }

    }


    /**
     * 监听解压状态
     *
     * @param appExtractEntity 对象
     */
    @BusUtils.Bus(tag = "app_extract_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtract(AppExtractEntity appExtractEntity) {
        if (appExtractEntity == null || mAppJson == null || mDownloadEntity == null) {
            LogUtils.eTag(TAG, "解压对象不能为空！！");
            return;
        }
        if (null == mDownloadProgressButton) {
            LogUtils.eTag(TAG, "解压控件不能为空！！");
            return;
        }
        String downloadUrl = appExtractEntity.getDownloadUrl();
        // 解压
        int extractState = appExtractEntity.getExtractState();
        int state = mDownloadEntity.getState();
        // Only events for this app and this button's tag apply. Progress is shown only while the
        // entity is in state 14, and states 11 and 1 just restore the launch or install label.
        if (appExtractEntity.getAppId() == mAppJson.getId() && TextUtils.equals(downloadUrl, (CharSequence) mDownloadProgressButton.getTag())) {
            if (state == 14) {
                mDownloadProgressButton.setState(extractState);
                int progress = appExtractEntity.getProgress();
                // The extraction state becomes the button state. In state 1 a progress below 100
                // shows, for example, "解压 64 %", while 100 or more switches to the install label.
                switch (extractState) {
                    case 0:
                        mDownloadProgressButton.setCurrentText("解压中");
                        break;
                    case 3:
                        mDownloadProgressButton.setProgressAndText(100, "安装");
                        mDownloadProgressButton.setCurrentText("安装");
                        break;
                    case 1:
                        if (progress < 100) {
                            mDownloadProgressButton.setProgressAndText(progress * 1.0f, "解压 " + progress + " %");
                        } else {
                            mDownloadProgressButton.setState(3);
                            mDownloadProgressButton.setCurrentText("安装");
                        }
                        break;
                    case -1:
                        mDownloadProgressButton.setCurrentText("解压失败");
                        break;
                }
            } else if (state == 11) {
                mDownloadProgressButton.setCurrentText("启动");
            } else if (state == 1) {
                mDownloadProgressButton.setProgressAndText(100, "安装");
            }
        }
    }

    /**
     * 处理下载任务的各种状态
     *
     * @param stateStr      下载控件上显示的文字
     * @param appState      下载控件状态
     * @param task          下载任务
     * @param downloadError 错误
     */
    private void handleTask(String stateStr, int appState, DownloadTask task, Exception downloadError) {
        // An event is accepted only when the AppJson recovered from the entity has this app's id
        // and the task key equals the button tag; mAppJson must be set because its id is read
        // directly.
        if (task == null || task.getDownloadEntity() == null) {
            return;
        }
        DownloadEntity entity = task.getDownloadEntity();
        AppJson appJson = DownloadUtils.getAppJsonFromEntity(this, entity);
        if (appJson != null && mAppJson.getId() == appJson.getId()) {
            // 从取消或者预约重新下载时，设置按钮 tag
            if (this.mDownloadEntity != null) {
                // When the entity is in 13, 9 or 12, has no real url, and the button has no tag
                // yet, the tag becomes the listing url, or the app id as text if the url is empty,
                // so this task's key can match below.
                if ((this.mDownloadEntity.getState() == 13
                        || this.mDownloadEntity.getState() == 9
                        || this.mDownloadEntity.getState() == 12)
                        && TextUtils.isEmpty(this.mDownloadEntity.getRealUrl())
                        && TextUtils.isEmpty((CharSequence) mDownloadProgressButton.getTag())) {
                    mDownloadProgressButton.setTag(TextUtils.isEmpty(appJson.getDownloadUrl()) ? String.valueOf(appJson.getId()) : appJson.getDownloadUrl());
                }
            }
            if (TextUtils.equals(task.getKey(), (CharSequence) mDownloadProgressButton.getTag())) {
                // Accepted events replace the shared entity with Aria's and cache it by app id, so
                // a later bind restores this progress.
                mBfCache.putAppDownload(appJson.getId(), entity);
                this.mDownloadEntity = entity;
                mDownloadProgressButton.setState(appState);
                int taskState = task.getState();
                int progress = this.mDownloadEntity.getPercent();
                if (taskState == 4 || taskState == 2) {
                    // In task state 4 the helper re-registers on the bus whenever the percent mod
                    // 20 is 0 or 1, that is at 0, 1, 20, 21, 40, 41 and so on.
                    if (taskState == 4 && (progress % 20 <= 1)) {
                        BusUtils.register(this);
                    }
                    // At exactly 100 in task state 4 or 2 the bar is cleared and shows the waiting
                    // or resume text. Below 100 the bar uses bytes, capped at 99.9 so it does not
                    // look finished before completion.
                    if (progress == 100) {
                        mDownloadProgressButton.setProgress(0);
                        mDownloadProgressButton.setCurrentText(taskState == 4 ?
                                "等待中" : "继续");
                    } else {
                        float pro = this.mDownloadEntity.getCurrentProgress() * 100.0F / (float) this.mDownloadEntity.getFileSize();
                        if (pro >= 100.0F) {
                            pro = 99.9F;
                        }
                        mDownloadProgressButton.setProgressAndText(pro, taskState == 4 ? progress + " %" : "继续");
                    }
                } else {
                    // Other task states clamp the percent to 100 and show 0 progress for 100 in
                    // task states 5, 3 or 6, then show the caller's label.
                    progress = Math.min(progress, 100);
                    if (progress == 100 && (taskState == 5 || taskState == 3 || taskState == 6)) {
                        progress = 0;
                    }
                    mDownloadProgressButton.setProgress(progress);
                    mDownloadProgressButton.setCurrentText(stateStr);
                }
                // Task state 1 with a zero-byte regular file becomes a failure: entity state 0,
                // button state 2, and a report with the given error or a new
                // FileNotFoundException. Task state 0 reports the given error, which may be null.
                if (taskState == 1) {
                    File file = new File(task.getFilePath());
                    if (file.exists() && file.isFile() && file.length() == 0) {
                        this.mDownloadEntity.setState(0);
                        this.mDownloadProgressButton.setState(2);
                        mDownloadProgressButton.setCurrentText("文件不存在");
                        ToastHelper.showIfNotEmpty("下载文件不存在,请联系星河乐园客服人员!！");
                        Exception exception = downloadError == null ? new FileNotFoundException("下载文件为0k,服务器上文件不存在!") : downloadError;
                        commitException(task.getTaskWrapper().getCode(), appJson, exception);
                    }
                } else if (taskState == 0) {
                    commitException(task.getTaskWrapper().getCode(), appJson, downloadError);
                }
            }
        }
    }

    /**
     * Pings the download host on an IO thread, passing 5 and 30 through to DownloadUtils.ping. The
     * result then goes into a report map with ids, user, entity fields, network type, time and the
     * ping output, and the exception text is added only when an error was given.
     */
    private void commitException(int code, AppJson
            appJson, Exception
                         downloadError) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(String response) {
                Map<String, String> map = new HashMap<>();
                // A null appJson reports -1 for both ids and "未知" as the name.
                int appId = appJson == null ? -1 : appJson.getId();
                int fileId = appJson == null ? -1 : appJson.getFileId();
                map.put("appId", String.valueOf(appId));
                map.put("fileId", String.valueOf(fileId));
                String userStr = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(userStr)) {
                    User user = GsonUtils.fromJson(userStr, User.class);
                    map.put("userId", String.valueOf(user.getUserId()));
                } else {
                    map.put("userId", "未登录");
                }
                // Entity fields are read after the ping finishes, so they reflect mDownloadEntity
                // at that moment rather than when the error happened.
                map.put("downloadUrl", mDownloadEntity.getRealUrl());
                map.put("key", mDownloadEntity.getKey());
                map.put("downloadPath", mDownloadEntity.getFilePath());
                map.put("downloadEntity", GsonUtils.toJson(mDownloadEntity));
                map.put("appName", appJson == null ? "未知" : appJson.getName() + "-" + appId);
                map.put("appState", String.valueOf(mDownloadEntity.getState()));
                map.put("httpCode", String.valueOf(code));
                map.put("netState", NetworkUtils.getNetworkType().name());
                map.put("time", DateTimeUtils.formatPatternNow("yyyy-MM-dd HH:mm:ss"));
                map.put("content", response);
                if (downloadError != null) {
                    map.put("exception", ALog.getExceptionString(downloadError));
                }
                DownloadUtils.reportContent(map);
            }

            @Override
            public String doInBackground() throws Throwable {
                return DownloadUtils.ping(DownloadUtils.parseHost(appJson.getDownloadUrl()), 5, 30);
            }
        });
    }

}

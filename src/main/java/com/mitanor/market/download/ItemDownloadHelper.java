/*
 * Ties one app record to one DownloadProgressButton and drives the button through a numeric state
 * held in the shared mDownloadEntity. bind copies the app with DownloadUtils.copyAppJson, takes a
 * cached DownloadEntity from ResourceCache or a new one, derives the state in initAppState,
 * renders label and colours, and installs a debounced click handler. A click runs the agreement,
 * real-name, reservation, multi-version, permission, system-version and obb-folder checks, then
 * the private continueDownload installs, opens, or passes to checkAppStateInstall, which starts,
 * stops or resumes an Aria download. Aria callbacks and BusUtils events come back through
 * handleTask, appExtract, appStateTextRefresh and restartExtract, matched by app id and by the
 * button's tag. unBind undoes both registrations.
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
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.ALog;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppointWarnInfo;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.source.AppRePo;
import com.mitanor.market.repository.source.AppointRepo;
import com.mitanor.market.service.ExtractIntentService;
import com.mitanor.market.ui.activity.ClientRestartActivity;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.dialog.AppMultiVerDlBottomDialogFragment;
import com.mitanor.market.ui.dialog.AppointWarnDialogFragment;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.utils.Md5Utils;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.utils.FeedbackReporter;
import com.mitanor.market.widget.CommonDialogs;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.DateTimeUtils;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;
import app.storage2.NetworkUtils2;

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

import app.prefs.PrefFileNames;

import com.arialyy.annotations.Download;

import annotation.NotNull;

import com.mitanor.market.dao.AppointmentAppDao2;
import com.mitanor.market.dao.AppointmentAppNewAdapter;

/**
 * 下载按钮状态与下载流程辅助类
 */
public class ItemDownloadHelper {
    /**
     * Passed as the count argument to FileStorageUtils.openDirectoryPicker in showFileSaf.
     */
    public static final int SAF_MAX_NUM = 2;
    private static final String TAG = "ItemDownloadHelper";
    /**
     * Holds the result of DownloadUtils.copyAppJson from bind or restartDownload, not the object
     * the caller passed in. Nearly every method reads it without a null check, so it must be bound
     * before they run.
     */
    private AppJson mAppJson;
    /**
     * Process-wide cache of download entities keyed by app id, plus the set of app ids reserved by
     * the user. bind reads from it; handleTask and setAppointUi write back to it, so the next bind
     * for the same app sees the latest entity.
     */
    private ResourceCache mBfCache = ResourceCache.getInstance();
    /**
     * Source of truth for the button: its state picks labels, colours and click behaviour. It
     * starts as the cached entity or a new DownloadEntity in bind, is overwritten in handleTask by
     * the Aria task's entity, and is changed in place by initAppState, setDownloadText,
     * setAppointUi, startExtract and the install paths.
     */
    private DownloadEntity mDownloadEntity;
    private DownloadProgressButton mDownloadProgressButton;
    private AppointRepo mRepo;

    /**
     * Display source chosen by bind: the two-argument bind passes 101. With 100, the labels for
     * states 8 and 10 carry the package size, and reservation labels can read "预约正式版"; 101 selects
     * the bordered colour scheme.
     */
    private int mDlSource;
    /**
     * Logged-in user from the "userInfo" JSON preference, kept up to date by userIsLogined. bind
     * uses it for the black-list check and initAppState uses it to decide between reservation
     * states 9 and 12.
     */
    private User mUser;

    /**
     * Read from the caller's AppJson before the copy is made. When it is zero or negative,
     * continueDownload refuses to open the multi-version dialog for state 15 and shows a lost-file
     * toast instead.
     */
    private int mOriginFileId;//绑定时的原始文件id

    /**
     * Loads the stored user once at construction. An empty or missing "userInfo" leaves mUser
     * null, which bind and initAppState both treat as "not logged in".
     */
    public ItemDownloadHelper() {
        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfo)) {
            mUser = GsonUtils.fromJson(userInfo, User.class);
        }
    }

    /**
     * Creates a fresh Aria task for the current app. The target path is
     * downloadPath/Apk/<package>/<name>_<fileId>.<ext>, so package "a.b", name "Game", file 345,
     * ext "apk" gives .../Apk/a.b/Game_345.apk. initAppState, restartTask and resumeDownload build
     * the same string and must stay in step with it, or the path comparisons and missing-file
     * checks stop matching.
     */
    private void ariaDownload(String downloadUrl) {
        int fileId = mAppJson.getFileId();
        int id = mAppJson.getId();
        String filePath = MyApp.getInstance().getDownloadPath()
                + File.separator + "Apk"
                + File.separator + mAppJson.getPackge()
                + File.separator + mAppJson.getName()
                + "_" + fileId + "." + mAppJson.getExt();
        // Registration happens before create so that the new task's start and progress callbacks
        // already reach this helper's @Download methods.
        Aria.download(this)
                .register();
        BusUtils.register(this);
        // The parent folders are created up front because Aria is told to write to the full file
        // path directly.
        FileStorageUtils.createDownloadParent(filePath);
        Aria.download(ItemDownloadHelper.this)
                .load(downloadUrl)     //读取下载地址
                .option(DownloadUtils.buildDownloadOption(String.valueOf(id), mAppJson.getBytes()))
                .setExtendField(GsonUtils.toJson(mAppJson))
                .setFilePath(filePath) //设置文件保存的完整路径
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();   //启动下载
        // Sticky post, so a subscriber that registers after this call still receives the app id.
        BusUtils.postSticky("app_download_register_sticky_tag", id);
        // Tells the server a download began; the empty ApiSubscriber discards the result.
        new AppRePo().getPreDownload(id, fileId, new ApiSubscriber<>());
    }

    /**
     * Returns true only when the installed package's signature and the server's signature are both
     * known and differ. For example, installed "ab12" against server "cd34" gives true. A null on
     * either side gives false, so startUpdate then goes on without the mismatch warning.
     */
    private boolean checkAndDownload(Context context) {
        String curSign = Md5Utils.getSign(context, mAppJson.getPackge());
        if (curSign == null || mAppJson.getSignature() == null || mAppJson.getSignature().getSignature() == null) {
            return false;
        }
        return !curSign.equals(mAppJson.getSignature().getSignature());
    }

    /**
     * Acts on the state after a click: 8, 7 and 10 start a download or an update after the
     * compliance checks; 4 stops the running task; 0 and 2 resume it; every other state does
     * nothing. The free-space check runs before the switch, so a shortage blocks all states except
     * 4.
     */
    @SuppressLint("NonConstantResourceId")
    public void checkAppStateInstall() {
        // Every state except a running download (4) requires twice the package size free. For
        // example, a 300 MB package needs 600 MB. startExtract applies the same doubling to the
        // file size.
        if (mDownloadEntity.getState() != 4 && !FileStorageUtils.hasEnoughExternalSpace(mAppJson.getBytes() * 2L)) {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
            return;
        }
        // Read again here; it is the same value the space check used, and it is what the switch
        // and startUpdate act on.
        int state = mDownloadEntity.getState();
        switch (state) {
            case 8:
            case 7:
            case 10:
                // May be null. The auth and year-old warnings are skipped when it is null, but the
                // minor-notice dialog receives it regardless.
                Activity curActivity = ActivityNavigator.getCurrentActivity();
                String userInfo = SpUtils.getInstance().getString("userInfo");
                // The login, real-name and age gate applies only when the IP is flagged as CN and
                // the app type is not 11. Type 11 skips it here and in continueDownload and bind,
                // and startDownload also never shows the ad prompt for it.
                if (MyApp.getInstance().isIpIsCn() && mAppJson.getType() != 11) {
                    if (TextUtils.isEmpty(userInfo)) {
                        ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                        LoginHelper.getInstance().initLoginPage();
                        return;
                    } else {
                        User user = GsonUtils.fromJson(userInfo, User.class);
                        // Without real-name verification, the flow ends here; confirming the
                        // dialog opens the verification page in WebviewActivity.
                        if (!user.isRealname()) {
                            if (curActivity != null) {
                                CommonDialogs.showJuvenileAuthDialog(curActivity, () -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("webViewLoadUrl", "https://h5.example/apps/auth/realname");
                                    ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                                });
                            }
                            return;
                        }
                        // Minors are blocked only outside the window that
                        // BfUtils.isInHolidayEvening reports. Inside that window they fall through
                        // to the download.
                        if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                            CommonDialogs.showMinorGameNoticeDialog(curActivity);
                            return;
                        }
                    }
                }

                // startUpdate takes over state 10 completely and returns true for it, so the code
                // below runs only for states 8 and 7.
                if (startUpdate(curActivity, userInfo, state)) return;

                // updatedAt is stored in seconds and multiplied by 1000 for the millisecond-based
                // date helpers; for example, 1,600,000,000 becomes 1,600,000,000,000.
                boolean overYear = DateTimeUtils.isOverYear(mAppJson.getUpdatedAt() * 1000L);
                if (overYear) {
                    if (curActivity != null) {
                        CommonDialogs.showWarning(curActivity, "该游戏更新时间为" + DateTimeUtils.formatDay(mAppJson.getUpdatedAt() * 1000L) + "，超过一年未曾更新，可能会出现游戏启动闪退等兼容性问题。" + "\n" +
                                "是否继续下载?", "暂不下载", "继续下载", () -> {
                            // userInfo was captured before the dialog; it is parsed again inside
                            // the callback to show the adult-confirmation toast before
                            // downloading.
                            if (!TextUtils.isEmpty(userInfo)) {
                                User user = GsonUtils.fromJson(userInfo, User.class);
                                if (user.isRealname() && user.getRealAge() >= 18) {
                                    ToastHelper.showIfNotEmpty("你在星河助手实名库中认证信息为成年,可下载该游戏！");
                                }
                            }
                            startDownload();
                        });
                    }
                } else {
                    if (!TextUtils.isEmpty(userInfo)) {
                        User user = GsonUtils.fromJson(userInfo, User.class);
                        if (user.isRealname() && user.getRealAge() >= 18) {
                            ToastHelper.showIfNotEmpty("你在星河助手实名库中认证信息为成年,可下载该游戏！");
                        }
                    }
                    startDownload();
                }
                break;
            // A click while the task is running pauses it; checkAppStateInstall is the only place
            // that toggles the download off.
            case 4:
                stopDownload();
                break;
            // States 0 and 2, labelled "下载失败" and "继续" in bind, continue the existing task through
            // resumeDownload.
            case 0:
            case 2:
                resumeDownload();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a failure report off the main thread. doInBackground pings the host of the app's
     * download URL, and onSuccess puts that ping output under "content" together with app, user,
     * entity and network details, then sends the report. A null appJson yields -1 for both ids and
     * "未知" for the name. The entity fields are read from mDownloadEntity when onSuccess runs, not
     * at the moment of failure.
     */
    private void commitException(int code, AppJson appJson, Exception e) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            @SuppressLint("MissingPermission")
            public void onSuccess(String value) {
                Map<String, String> reportMap = new HashMap<>();
                int appId = appJson == null ? -1 : appJson.getId();
                // The file id comes from DownloadUtils.getChannelFileId rather than
                // appJson.getFileId.
                int fileId = appJson == null ? -1 : DownloadUtils.getChannelFileId(appJson);
                reportMap.put("appId", String.valueOf(appId));
                reportMap.put("fileId", String.valueOf(fileId));
                String userInfo = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(userInfo)) {
                    User user = GsonUtils.fromJson(userInfo, User.class);
                    // A logged-in user is reported by numeric id; otherwise the fixed "未登录" string
                    // is used.
                    reportMap.put("userId", String.valueOf(user.getUserId()));
                } else {
                    reportMap.put("userId", "未登录");
                }
                reportMap.put("downloadUrl", mDownloadEntity.getRealUrl());
                reportMap.put("key", mDownloadEntity.getKey());
                reportMap.put("downloadPath", mDownloadEntity.getFilePath());
                reportMap.put("downloadEntity", GsonUtils.toJson(mDownloadEntity));
                // When appJson is present the name is "<name>-<appId>", for example "Game-17".
                reportMap.put("appName", appJson == null ? "未知" : appJson.getName() + "-" + appId);
                reportMap.put("appState", String.valueOf(mDownloadEntity.getState()));
                reportMap.put("httpCode", String.valueOf(code));
                // Records the enum constant name of the current network type reported by
                // NetworkUtils.
                reportMap.put("netState", NetworkUtils.getNetworkType().name());
                reportMap.put("time", DateTimeUtils.formatPatternNow("yyyy-MM-dd HH:mm:ss"));
                reportMap.put("content", value);
                if (e != null) {
                    // Present only when an exception was passed in; the state-0 failure path in
                    // handleTask can pass null.
                    reportMap.put("exception", ALog.getExceptionString(e));
                }
                DownloadUtils.reportContent(reportMap);
            }

            @Override
            public String doInBackground() throws Throwable {
                // The host parsed from the download URL is pinged, and the returned string becomes
                // the value passed to onSuccess.
                String domainName = DownloadUtils.parseHost(appJson.getDownloadUrl());
                return DownloadUtils.ping(domainName, 5, 30);
            }
        });
    }

    /**
     * Entry point from the click handler and the download-note dialog. Checks run in this order:
     * the CN compliance gate with the black list; state 13; the reservation toggle for 9 and 12;
     * the multi-version dialog for 15; install permission; storage permission. Only after all of
     * them does handleDownload run. Each failed check returns without changing the download.
     */
    public void continueDownload(DownloadProgressButton downloadProgressButton, Activity curActivity) {
        if (MyApp.getInstance().isIpIsCn() && mAppJson.getType() != 11) {
            String userInfo = SpUtils.getInstance().getString("userInfo");
            if (TextUtils.isEmpty(userInfo)) {
                ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                LoginHelper.getInstance().initLoginPage();
                return;
            } else {
                User user = GsonUtils.fromJson(userInfo, User.class);
                SPUtils spUtils = SPUtils.getInstance(PrefFileNames.systemPrefsName);
                // The black-list flag is stored per user under "<userId>_black_list", for example
                // "42_black_list".
                boolean isBlack = spUtils.getBoolean(String.format("%d_%s", user.getUserId(), "black_list"), false);
                if (isBlack) {
                    Set<String> sets = spUtils.getStringSet("black_tips");
                    List<String> list = new ArrayList<>(sets);
                    // Picks one tip from the stored set by app id modulo the set size. For
                    // example, app 17 with three tips picks index 2. The order comes from the
                    // set's iteration order, and an empty set falls back to the default text.
                    int index = list.size() == 0 ? 0 : mAppJson.getId() % list.size();
                    String tip = list.size() == 0 ? "暂未开放测试，请耐心等待" : list.get(index);
                    ToastHelper.showCenter(tip);
                    return;
                }
                if (!user.isRealname()) {
                    CommonDialogs.showJuvenileAuthDialog(curActivity, () -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("webViewLoadUrl", "https://h5.example/apps/auth/realname");
                        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                    });
                    return;
                }
                if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                    CommonDialogs.showMinorGameNoticeDialog(curActivity);
                    return;
                }
            }
        }

        // State 13 is set by initAppState when there is no file id or URL, or when noDown is 0;
        // the button then only shows a toast.
        if (mDownloadEntity.getState() == 13) {
            ToastHelper.showIfNotEmpty("亲,敬请期待中...");
            return;
        }

        // The reservation branch needs both a network connection and a login before it calls the
        // server.
        if ((mDownloadEntity.getState() == 9 || mDownloadEntity.getState() == 12)) {
            if (mAppJson == null) return;
            boolean isConnect = NetworkUtils2.isConnected(MyApp.getInstance().getApplicationContext());
            if (!isConnect) {
                ToastHelper.showIfNotEmpty("请连接网络后下载！");
                return;
            }
            String userInfo = SpUtils.getInstance().getString("userInfo");
            if (TextUtils.isEmpty(userInfo)) {
                ToastHelper.showIfNotEmpty("请先登录");
                LoginHelper.getInstance().initLoginPage();
                return;
            }
            // Restyles the button only when it does not already show one of the three reservation
            // labels. State 9 maps to button state 0 with orange colours, and state 12 maps to
            // button state 3 with green colours.
            if (!TextUtils.equals(mDownloadProgressButton.getText().toString(), "预约正式版") && !TextUtils.equals(mDownloadProgressButton.getText().toString(), "预约") && !TextUtils.equals(mDownloadProgressButton.getText().toString(), "已预约")) {
                mDownloadProgressButton.setState(mDownloadEntity.getState() == 9 ? 0 : 3);
                mDownloadProgressButton.setProgress(0);
                if (mDlSource == 101) {
                    int color = ContextCompat.getColor(downloadProgressButton.getContext(), mDownloadEntity.getState() == 9 ? R.color.orange_FFB362 : R.color.green_31BC63);
                    mDownloadProgressButton.setBorderColor(color);
                    mDownloadProgressButton.setBackgroundSecondColor(color);
                    int textColor = ContextCompat.getColor(mDownloadProgressButton.getContext(), mDownloadEntity.getState() == 9 ? R.color.orange_FFB362 : R.color.white_fixed);
                    mDownloadProgressButton.setTextInitColor(textColor);
                    mDownloadProgressButton.setTextColor(textColor);
                } else {
                    if (mDownloadEntity.getState() == 9) {
                        mDownloadProgressButton.setBackgroundInitColor(ContextCompat.getColor(downloadProgressButton.getContext(), R.color.green_31BC63));
                    } else {
                        mDownloadProgressButton.setBackgroundSecondColor(ContextCompat.getColor(downloadProgressButton.getContext(), R.color.green_4D31BC63));
                    }
                }
                // True only for source 100 when the app is a reservation that already has a
                // download URL and isReservationDown is 1; that case uses the "预约正式版" label.
                boolean isAppointment = mDlSource == 100 && mAppJson.isReservation() && !TextUtils.isEmpty(mAppJson.getDownloadUrl()) && mAppJson.getIsReservationDown() == 1;
                mDownloadProgressButton.setCurrentText(mDownloadEntity.getState() == 9 ? !isAppointment ? "预约" : "预约正式版" : "已预约");
            }
            // Subscribes this helper to the bus, so it receives the refresh event the server
            // callbacks below post, then announces the app id on "app_bus_register_tag".
            BusUtils.register(this);
            BusUtils.post("app_bus_register_tag", mAppJson.getId());
            // The cast requires the current activity to be a BaseActivity, because showLoading and
            // getSupportFragmentManager are used from it.
            BaseActivity activity = (BaseActivity) curActivity;
            if (mDownloadEntity.getState() == 9) {//未预约
                activity.showLoading();
                if (mRepo == null) {
                    mRepo = new AppointRepo();
                }
                // On success, it posts (appId, key, 9) on "app_state_text_refresh_tag".
                // setDownloadText sends that to setAppointUi, which records the reservation and
                // switches the entity to 12.
                mRepo.reserveApp(mAppJson.getId(), new ApiSubscriber<AppointWarnInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        // Responses that arrive after the activity is finishing or destroyed are
                        // dropped, so no toast or dialog touches a dead window.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            ToastHelper.showIfNotEmpty(e.getMessage());
                        }
                    }

                    @Override
                    public void onData(BaseResponse<AppointWarnInfo> response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            super.onData(response);
                            if (response.isSuccess()) {
                                BusUtils.post("app_state_text_refresh_tag", new Triple<>(mAppJson.getId(), mDownloadEntity.getKey(), 9));
                                AppointWarnInfo warnInfo = response.getData();
                                if (warnInfo == null) return;
                                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                // Reuses a fragment already added under "appoint_warn" and does
                                // not show it a second time while it is visible.
                                AppointWarnDialogFragment appointWarnDialog = (AppointWarnDialogFragment) fragmentManager.findFragmentByTag("appoint_warn");
                                if (appointWarnDialog == null) {
                                    appointWarnDialog = new AppointWarnDialogFragment();
                                }
                                if (appointWarnDialog.isVisible()) return;
                                appointWarnDialog.show(fragmentManager, "appoint_warn");
                                // Pending transactions are run at once so the dialog exists and
                                // can be set not to close on outside touch. The null check still
                                // covers the case where it does not.
                                activity.getSupportFragmentManager().executePendingTransactions();
                                MaterialDialog dialog = (MaterialDialog) appointWarnDialog.getDialog();
                                if (dialog != null) {
                                    dialog.cancelOnTouchOutside(false);
                                }
                            } else {
                                ToastHelper.showIfNotEmpty(response.getMsg());
                            }
                        }
                    }
                });
            } else {//已预约
                // Cancellation asks for confirmation first. On success, it posts (appId, key, 12),
                // which setAppointUi turns back into state 9 and uses to delete the stored
                // reservation row.
                CommonDialogs.showTipDialog(activity, "取消预约", "预约取消后，将无法接收到游戏上线提醒通知，是否取消该游戏预约提醒？", "暂不取消", "确定取消", () -> {
                    activity.showLoading();
                    if (mRepo == null) {
                        mRepo = new AppointRepo();
                    }
                    mRepo.cancelReservation(mAppJson.getId(), new ApiSubscriber<Object>() {
                        @Override
                        public void onError(ApiException e) {
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                ToastHelper.showIfNotEmpty(e.getMessage());
                            }
                        }

                        @Override
                        public void onData(BaseResponse<Object> response) {
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                super.onData(response);
                                ToastHelper.showIfNotEmpty(response.getMsg());
                                if (response.isSuccess()) {
                                    BusUtils.post("app_state_text_refresh_tag", new Triple<>(mAppJson.getId(), mDownloadEntity.getKey(), 12));
                                }
                            }
                        }
                    });
                });
            }
            return;
        }

        // State 15 comes from isMultiVer in initAppState. Instead of downloading directly, it
        // opens the bottom sheet listing getMultiVerFiles.
        if (mDownloadEntity.getState() == 15) {
            if (mOriginFileId <= 0) {
                ToastHelper.showIfNotEmpty("下载文件已丢失，请联系管理员！！");
                return;
            }
            //多版本下载
            AppMultiVerDlBottomDialogFragment multiVerDl;
            multiVerDl = new AppMultiVerDlBottomDialogFragment(mAppJson, mAppJson.getMultiVerFiles(), 1);
            BaseActivity activity = (BaseActivity) curActivity;
            if (multiVerDl.isVisible()) multiVerDl.dismiss();
            multiVerDl.show(activity.getSupportFragmentManager(), "speed_other_ver");
            activity.getSupportFragmentManager().executePendingTransactions();

            return;
        }

        //安装权限检测
        if (!AppHelper.checkInstallPermission()) {
            return;
        }
        //授权判断
        if (!PermissionUtils2.hasAllPermissions(curActivity, PermissionContext.Group.STORAGE)) {
            CommonDialogs.showStoragePermissionDialog(curActivity, new OnPermissionCallback() {
                @Override
                public void onGranted(@NotNull List<String> permissions, boolean all) {
                    handleDownload(curActivity);
                }

                @Override
                public void onDenied(@NotNull List<String> permissions, boolean never) {
                    if (PermissionUtils2.shouldShowRationale(curActivity, PermissionContext.Group.STORAGE)) {
                        CommonDialogs.showStoragePermissionTip(curActivity);
                    }
                }
            });
        } else {
            handleDownload(curActivity);
        }
    }

    /**
     * @param curActivity :
     * @description 下载处理
     */
    @SuppressLint("DefaultLocale")
    private void handleDownload(Activity curActivity) {
        // Final checks before acting on the state: the device's SDK level against the app's
        // minimum, network presence, and for archive-style packages write access to
        // Android/obb/<package>. It ends in the private continueDownload, unless a blocking dialog
        // or the restart offer stops it.
        if (mAppJson == null) return;
        int sdkInt = Build.VERSION.SDK_INT;
        int minSupportVer = mAppJson.getMinSupportVer();
        // For example, minSupportVer 30 on an SDK 29 device shows a dialog that cannot be
        // cancelled, and the flow stops.
        if (sdkInt < minSupportVer) {
            new MaterialDialog(curActivity, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .cancelable(false)
                    .message(null, "该游戏最低要求系统版本为Android" + mAppJson.getMinSdkVersion() + "(" + mAppJson.getMinSupportVer() + ")" + "，您的手机系统为Android" + Build.VERSION.RELEASE + "(" + sdkInt + ")低于该游戏要求的最低版本，该游戏无法安装", null)
                    .positiveButton(null, "知道了", materialDialog -> {
                        materialDialog.dismiss();
                        return null;
                    })
                    .show();
            return;
        }

        boolean isConnect = NetworkUtils2.isConnected(MyApp.getInstance().getApplicationContext());
        if (!isConnect) {
            ToastHelper.showIfNotEmpty("请连接网络后下载！");
            return;
        }
        // The URL suffix decides obb handling case-insensitively: ".zip", ".apks" and ".xapk" all
        // take this path, and ".apk" does not.
        boolean obbMode = mAppJson.getDownloadUrl().toLowerCase().endsWith("zip") || mAppJson.getDownloadUrl().toLowerCase().endsWith("apks") || mAppJson.getDownloadUrl().toLowerCase().endsWith("xapk");
        if (obbMode) {
            File OBBFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/obb/" + mAppJson.getPackge());
            if (OBBFile.exists()) {//存在
                //写入权限判断
                File tempFile = new File(OBBFile, "test.tmp");
                boolean canCreate = false;
                try {
                    canCreate = FileStorageUtils.createFileWithParents(tempFile);
                } catch (IOException e) {
                    String msg = e.getMessage();
                    if (!TextUtils.isEmpty(msg)) {
                        // The exception message is matched against these three fragments to
                        // recognise a directory or permission failure, as opposed to any other I/O
                        // error.
                        boolean isDirFailed = msg.contains("Could not create directory") || msg.contains("Unable to create parent directories")
                                || msg.contains("Permission denied");
                        // The restart offer appears only while REQUEST_INSTALL_PACKAGES is held
                        // and no download is running (state 4). Unlike restartClient, this path
                        // does not consult the "unzip_failed_restart" flag.
                        if (isDirFailed && PermissionUtils2.hasPermission(MyApp.getInstance().getApplicationContext(), "android.permission.REQUEST_INSTALL_PACKAGES")
                                && mDownloadEntity.getState() != 4) {
                            CommonDialogs.showDefaultWarning(
                                    curActivity,
                                    "安装提示",
                                    "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，为了给您更好的下载安装体验，建议重启星河助手重新解压(或强制退出星河助手后再重启)。\n",
                                    "继续下载",
                                    "立即重启",
                                    new CommonDialogs.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Setting the flag stops restartClient from offering
                                            // the restart again.
                                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("unzip_failed_restart", true);
                                            Bundle bundle = new Bundle();
                                            // The current process id is passed to
                                            // ClientRestartActivity.
                                            bundle.putInt("processId", android.os.Process.myPid());
                                            ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
                                        }

                                        @Override
                                        public void cancel() {
                                            // "继续下载" skips the restart and goes straight to the
                                            // state dispatch.
                                            continueDownload(curActivity);
                                        }
                                    });
                            return;
                        }
                    }
                }
                // Reached when creation returned false, or when it threw without showing the
                // dialog above. If restartClient shows its offer, the flow waits for the user;
                // otherwise it continues.
                if (!canCreate) {
                    boolean canRestart = restartClient(curActivity);
                    if (canRestart) return;
                }
                FileUtil.deleteFile(tempFile);
            } else {//不存在，尝试创建文件夹
                // A missing obb folder is created; if creation fails, the same one-time restart
                // offer applies.
                if (!FileUtil.createDir(OBBFile.getAbsolutePath())) {
                    boolean canRestart = restartClient(curActivity);
                    if (canRestart) return;
                }
            }
        }
        // This is the private one-argument overload, which dispatches on the entity state, not the
        // public click entry point.
        continueDownload(curActivity);
    }

    /**
     * Common handler for every Aria callback. It ignores tasks for another app, tasks whose key
     * differs from the button's tag, and reservation apps that already have a download URL with
     * isReservationDown 1. It then caches the task's entity, makes it the current entity, sets the
     * button to appState, and draws progress or the given text. A zero-length finished file, or a
     * task in state 0, is reported through commitException.
     */
    private void handleTask(String taskState, int appState, DownloadTask task, Exception e) {
        if (task == null || task.getDownloadEntity() == null) return;
        DownloadEntity entity = task.getDownloadEntity();
        // The app is recovered from the JSON that ariaDownload and resumeDownload store in the
        // task's extended field.
        AppJson json = DownloadUtils.getAppJsonFromEntity(this, entity);
        if (json == null) return;
        if (mAppJson.getId() != json.getId()) return;
        // For states 13, 9 and 12 with no real URL and an empty tag, the tag is seeded with the
        // app's download URL, or with its id as a string when the URL is empty, so the key
        // comparison below has something to match.
        if (mDownloadEntity != null && (mDownloadEntity.getState() == 13 || mDownloadEntity.getState() == 9 || mDownloadEntity.getState() == 12) && TextUtils.isEmpty(mDownloadEntity.getRealUrl()) && TextUtils.isEmpty((CharSequence) mDownloadProgressButton.getTag())) {
            mDownloadProgressButton.setTag((TextUtils.isEmpty(json.getDownloadUrl())) ? String.valueOf(json.getId()) : json.getDownloadUrl());
        }
        // Only the task whose key equals the tag drives this button; this keeps events for other
        // versions of the same app off it.
        if (!TextUtils.equals(task.getKey(), (CharSequence) mDownloadProgressButton.getTag())) {
            return;
        }
        if (json.isReservation() && !TextUtils.isEmpty(json.getDownloadUrl()) && json.getIsReservationDown() == 1) {
            return;
        }
        // While the entity or button still shows reservation state, the colours are reset to the
        // green download scheme before progress is drawn.
        if (mDownloadEntity != null && (mDownloadEntity.getState() == 9 || mDownloadEntity.getState() == 12 ||
                TextUtils.equals(mDownloadProgressButton.getText().toString(), "预约正式版") ||
                TextUtils.equals(mDownloadProgressButton.getText().toString(), "预约") ||
                TextUtils.equals(mDownloadProgressButton.getText().toString(), "已预约"))) {
            if (mDlSource == 101) {
                int color = ContextCompat.getColor(mDownloadProgressButton.getContext(), R.color.green_31BC63);
                mDownloadProgressButton.setBorderColor(color);
                mDownloadProgressButton.setBackgroundSecondColor(color);
                mDownloadProgressButton.setTextInitColor(color);
                mDownloadProgressButton.setTextColor(color);
            } else {
                mDownloadProgressButton.setBackgroundInitColor(ContextCompat.getColor(mDownloadProgressButton.getContext(), R.color.green_31BC63));
            }
        }
        // Cached first so a later bind for the same app finds this entity, then assigned so every
        // method here reads the task's live values.
        mBfCache.putAppDownload(json.getId(), entity);
        mDownloadEntity = entity;
        mDownloadProgressButton.setState(appState);
        int state = task.getState();
        int p = mDownloadEntity.getPercent();
        // Task states 4 and 2 draw byte-based progress; the label is "x %" for 4 and "继续" for 2.
        if (state == 4 || state == 2) {
            // Percentages whose remainder mod 20 is 0 or 1 (0, 1, 20, 21, 40, 41 and so on)
            // re-register the bus subscriber while the task runs.
            if (state == 4 && p % 20 <= 1) {
                BusUtils.register(this);
            }
            // At 100 % the bar is cleared and shows "等待中" for a running task or "继续" for a stopped
            // one.
            if (p == 100) {
                mDownloadProgressButton.setProgress(0);
                mDownloadProgressButton.setCurrentText(state == 4 ? "等待中" : "继续");
            } else {
                // Progress is computed from bytes: 52,428,800 of 104,857,600 gives 50.0. Values of
                // 100 or more are capped at 99.9 so the bar never looks finished before the
                // completion callback arrives.
                float cP = mDownloadEntity.getCurrentProgress() * 100.0F / mDownloadEntity.getFileSize();
                if (cP >= 100.0F) {
                    cP = 99.9F;
                }
                mDownloadProgressButton.setProgressAndText(cP, state == 4 ? p + " %" : "继续");
            }
        } else {
            // Other states use the integer percent, clamped to 100; a full bar is shown as 0 for
            // task states 5, 3 and 6.
            p = Math.min(p, 100);
            if (p == 100 && (state == 5 || state == 3 || state == 6)) {
                p = 0;
            }
            mDownloadProgressButton.setProgress(p);
            mDownloadProgressButton.setCurrentText(taskState);
        }
        if (state == 1) {
            File file = new File(task.getFilePath());
            // A finished task whose file exists but is empty is turned into a failure: the entity
            // goes to 0, the button goes to 2 with "文件不存在", and a FileNotFoundException is
            // reported when the callback supplied no exception.
            if (file.exists() && file.isFile() && file.length() == 0) {
                mDownloadEntity.setState(0);
                mDownloadProgressButton.setState(2);
                mDownloadProgressButton.setCurrentText("文件不存在");
                ToastHelper.showIfNotEmpty("下载文件不存在,请联系星河助手客服人员!！");
                Exception ex = (e == null) ? new FileNotFoundException("下载文件为0k,服务器上文件不存在!") : e;
                commitException(task.getTaskWrapper().getCode(), json, ex);
            }
        } else if (state == 0) {
            commitException(task.getTaskWrapper().getCode(), json, e);
        }
    }

    /**
     * Recomputes the entity state from the app record and local install data, in priority order.
     * Reservation gives 9, or 12 when the user is logged in and the app id is pending.
     * Multi-version gives 15. A missing file id or URL, or noDown 0, gives 13. Otherwise,
     * reservation leftovers become 8, extraction state 14 is kept, and installed-version
     * comparisons give 10 or 11. The local state keeps the value read on entry, so later tests use
     * the state before any reset.
     */
    private void initAppState(String downloadUrl, int fileId) {
        int state = mDownloadEntity.getState();
        if (mAppJson.isReservation()) {
            long downloadId = mDownloadEntity.getId();
            // For a reservation app, a task that is in state 3 or 4 and has a real id is stopped
            // before the state is overwritten.
            if (downloadId > 0 && (state == 3 || state == 4)) {
                Aria.download(this).load(downloadId).stop();
            }
            mDownloadEntity.setState(9);
            if (mUser != null && mBfCache.containsPendingAppId(mAppJson.getId())) {
                mDownloadEntity.setState(12);
                BusUtils.register(this);
            }
        } else if (mAppJson.isMultiVer()) {
            mDownloadEntity.setState(15);
        } else if (fileId <= 0 || downloadUrl == null || TextUtils.isEmpty(downloadUrl) || mAppJson.getNoDown() == 0) {
            mDownloadEntity.setState(13);
        } else {
            //重新更新状态
            if (state == 9 || state == 12) {
                mDownloadEntity.setState(8);
            }

            // Extraction is still in progress, so the state is kept and the helper only
            // re-subscribes for extraction events.
            if (state == 14) {
                BusUtils.register(this);
                return;
            }
            DownloadEntity downloadEntity = mDownloadEntity;
            long downloadId = downloadEntity.getId();
            if (downloadId > 0) {
                BusUtils.register(this);
                // An unfinished task in any state other than 1 re-attaches the Aria callbacks.
                // Finished tasks and state 1 go on to the version comparison.
                if (state != 1 && !downloadEntity.isComplete()) {
                    Aria.download(this).register();
                } else {
                    // A negative result is treated as "not installed"; the state is then left
                    // unchanged.
                    int installedVerCode = AppHelper.getVersionCodeByPackage(mAppJson.getPackge());
                    if (installedVerCode >= 0) {
                        String filePath = MyApp.getInstance().getDownloadPath()
                                + File.separator + "Apk"
                                + File.separator + mAppJson.getPackge()
                                + File.separator + mAppJson.getName()
                                + "_" + fileId + "." + mAppJson.getExt();
                        // When the task's path matches the current path, the state moves to 10 or
                        // 11 only if the package was updated after the download completed;
                        // otherwise the finished download stays current. A missing package leaves
                        // the state as it was.
                        if (TextUtils.equals(filePath, downloadEntity.getFilePath())) {
                            try {
                                PackageInfo pi = Utils.getApp().getPackageManager().getPackageInfo(mAppJson.getPackge(), 0);
                                if (pi.lastUpdateTime > downloadEntity.getCompleteTime()) {
                                    // Server version code 120 against installed 118 gives 10;
                                    // installed 120 or higher gives 11.
                                    mDownloadEntity.setState(mAppJson.getVercode() <= installedVerCode ? 11 : 10);
                                }
                            } catch (PackageManager.NameNotFoundException ignored) {
                            }
                        } else {
                            mDownloadEntity.setState(mAppJson.getVercode() <= installedVerCode ? 11 : 10);
                        }
                    }
                }
            } else {
                // With no task record, installed-version comparison alone decides between 10, 11
                // and 8.
                int installedVerCode = AppHelper.getVersionCodeByPackage(mAppJson.getPackge());
                if (installedVerCode >= 0) {
                    mDownloadEntity.setState(mAppJson.getVercode() <= installedVerCode ? 11 : 10);
                } else {
                    mDownloadEntity.setState(8);
                }
            }
        }
    }

    /**
     * Installs a single-debounced click handler. Each click first shows the user agreement if
     * needed, logs an "event_download" analytics event, and recomputes the state with the URL and
     * file id captured at bind time, so installs made elsewhere are picked up. States 8 and 10
     * with a non-empty download note show the note first; "继续下载" then calls continueDownload.
     */
    private void initClickListener(DownloadProgressButton downloadProgressButton, String downloadUrl, int fileId) {
        final String finalDownloadUrl = downloadUrl;
        final int finalFileId = fileId;
        ClickUtils.applySingleDebouncing(downloadProgressButton, view -> {
            Activity curActivity = ActivityNavigator.getCurrentActivity();
            //弹出协议
            boolean showAgreement = CommonDialogs.showUserAgreementIfNeeded(curActivity);
            if (showAgreement) return;

            if (mAppJson == null) return;
            //埋点 下载
            Map<String, Object> map = new HashMap<>();
            int id = mAppJson.getId();
            String name = mAppJson.getName();
            map.put("game_id", id);
            map.put("game_name", name);
            FeedbackReporter.reportEvent("event_download", map);

            //初始 包状态
            initAppState(finalDownloadUrl, finalFileId);

            //游戏说明(下载须知)
            String downNote = mAppJson.getDownNote();
            if (!TextUtils.isEmpty(downNote) && (mDownloadEntity.getState() == 8 || mDownloadEntity.getState() == 10)) {
                CommonDialogs.showTipDialog(
                        curActivity,
                        "游戏说明",
                        downNote,
                        "我知道了",
                        "继续下载",
                        () -> continueDownload(downloadProgressButton, curActivity));
            } else {
                continueDownload(downloadProgressButton, curActivity);
            }
        });
    }

    /**
     * 首次开启安装未知来源权限后，提示重启客户端
     */
    private boolean restartClient(Activity curActivity) {
        // Offers a restart at most once: only while "unzip_failed_restart" is unset,
        // REQUEST_INSTALL_PACKAGES is held, and no download is running. It returns true when the
        // dialog is shown, so the caller stops and leaves the choice to the dialog buttons.
        if (!SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("unzip_failed_restart", false)
                && PermissionUtils2.hasPermission(MyApp.getInstance().getApplicationContext(), "android.permission.REQUEST_INSTALL_PACKAGES")
                && mDownloadEntity.getState() != 4) {
            CommonDialogs.showDefaultWarning(
                    curActivity,
                    "安装提示",
                    "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，建议重启星河助手重新解压(或强制退出星河助手后再重启)。",
                    "继续下载",
                    "立即重启",
                    new CommonDialogs.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("unzip_failed_restart", true);
                            Bundle bundle = new Bundle();
                            bundle.putInt("processId", android.os.Process.myPid());
                            ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
                        }

                        @Override
                        public void cancel() {
                            continueDownload(curActivity);
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * Returns true, after showing a confirm dialog, when the expected package file is missing or
     * empty. Confirming re-registers with Aria, resets the button to 0 % with the download label
     * (size-bearing for source 100), and resumes. Returns false when the file is usable, so
     * extractAndInstallApp goes on.
     */
    private boolean restartTask() {
        String filePath = MyApp.getInstance().getDownloadPath()
                + File.separator + "Apk"
                + File.separator + mAppJson.getPackge()
                + File.separator + mAppJson.getName()
                + "_" + mAppJson.getFileId() + "." + mAppJson.getExt();
        File item = new File(filePath);
        if (!item.exists() || item.length() <= 0) {
            Activity context = ActivityNavigator.getCurrentActivity();
            CommonDialogs.showSimpleWarning(context, "安装包已丢失,是否确定重新下载？", () -> {
                Aria.download(ItemDownloadHelper.this).register();
                mDownloadProgressButton.setState(0);
                mDownloadProgressButton.setProgressAndText(0,
                        mDlSource == 100 ? "点击下载(" + AppHelper.formatFileSize(mAppJson.getBytes()) + ")" : "下载");
                resumeDownload();
            });
            return true;
        }
        return false;
    }

    /**
     * Creates a new Aria task at the given path, as ariaDownload does, and sends the pre-download
     * notice. It does not register with Aria or the bus itself; resumeDownload does that before
     * calling it.
     */
    private void resumeStartDownload(String filePath) {
        FileStorageUtils.createDownloadParent(filePath);
        Aria.download(ItemDownloadHelper.this)
                .load(mAppJson.getDownloadUrl())
                .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJson.getId()), mAppJson.getBytes()))
                .setExtendField(GsonUtils.toJson(mAppJson))
                .setFilePath(filePath) // 设置文件保存的完整路径
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();   //启动下载

        /*下载预链接回执*/
        AppRePo appRePo = new AppRePo();
        appRePo.getPreDownload(mAppJson.getId(), mAppJson.getFileId(), new ApiSubscriber<>());
    }

    /**
     * Used only for black-listed users. Source 100 gets a grey, black-text look in button state 3
     * with one of the stored tips chosen by app id modulo count, as in continueDownload. Other
     * sources get the green scheme with "试玩" in state 0.
     */
    private void setDownloadEnabled(DownloadProgressButton downloadProgressButton) {
        if (mDlSource == 100) {
            int color = ContextCompat.getColor(downloadProgressButton.getContext(), R.color.white_dd);
            downloadProgressButton.setBorderColor(color);
            downloadProgressButton.setBackgroundInitColor(color);
            downloadProgressButton.setBackgroundSecondColor(color);
            int textColor = ContextCompat.getColor(downloadProgressButton.getContext(), R.color.black_6);
            downloadProgressButton.setTextInitColor(textColor);
            downloadProgressButton.setTextColor(textColor);
            downloadProgressButton.setTextCoverColor(textColor);
            downloadProgressButton.setState(3);
            SPUtils spUtils = SPUtils.getInstance(PrefFileNames.systemPrefsName);
            Set<String> sets = spUtils.getStringSet("black_tips");
            List<String> list = new ArrayList<>(sets);
            int index = list.size() == 0 ? 0 : mAppJson.getId() % list.size();
            String tip = list.size() == 0 ? "暂未开放测试，请耐心等待" : list.get(index);
            downloadProgressButton.setCurrentText(tip);
        } else {
            int color = ContextCompat.getColor(downloadProgressButton.getContext(), R.color.green_31BC63);
            downloadProgressButton.setBorderColor(color);
            downloadProgressButton.setBackgroundSecondColor(color);
            downloadProgressButton.setTextInitColor(color);
            downloadProgressButton.setTextColor(color);
            downloadProgressButton.setState(0);
            downloadProgressButton.setCurrentText("试玩");
        }
    }

    @SuppressLint("DefaultLocale")
    private void showFileSaf(Activity topActivity, File notAllowedFile) {
        int sdkInt = Build.VERSION.SDK_INT;
        String desPath = notAllowedFile.getAbsolutePath();
        // On SDK 31 and below, the package name is removed from the path, so ".../Android/obb/a.b"
        // becomes ".../Android/obb/".
        if (sdkInt <= 31) {
            desPath = desPath.replace(mAppJson.getPackge(), "");
        }
        String finalSafPath = desPath;
        CommonDialogs.showTipDialog(topActivity, "安装提示",
                "当前下载的游戏包含数据包，需邀您允许星河使用Android/obb文件夹，才能保障游戏的正常下载与安装。",
                null,
                "去允许使用",
                () -> {
                    // Before the picker opens, the string "<appId>-<downloadId>", for example
                    // "17-9", is stored under the picker path.
                    SpUtils.getInstance().putString(finalSafPath, String.format("%d-%d", mAppJson.getId(), mDownloadEntity.getId()));
                    FileStorageUtils.openDirectoryPicker(finalSafPath, SAF_MAX_NUM, topActivity, 3003);
                });
    }

    /**
     * Needs twice the downloaded file size free, the same doubling checkAppStateInstall uses. On
     * success it sets state 14 and starts ExtractIntentService, whose progress returns through
     * appExtract. If the service cannot start, the state goes back to 1 with the "安装" label so the
     * user can try again.
     */
    private void startExtract() {
        if (FileStorageUtils.hasEnoughExternalSpace(mDownloadEntity.getFileSize() * 2L)) {
            mDownloadEntity.setState(14);
            mDownloadProgressButton.setState(0);
            try {
                ExtractIntentService.startExtract(mDownloadProgressButton.getContext(), mDownloadEntity);
            } catch (Exception e) {
                //启动解压服务失败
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
     * Handles only state 10. A signature mismatch reported by checkAndDownload first asks for
     * confirmation; otherwise it goes straight to startUpdateDownload. It returns true for state
     * 10 whether or not the dialog is accepted, so the caller never also runs its new-download
     * path.
     */
    private boolean startUpdate(Context curActivity, String userInfo, int state) {
        if (state == 10) {
            boolean needDownload = checkAndDownload(curActivity);
            if (needDownload) {
                CommonDialogs.showWarning(
                        curActivity,
                        "当前下载应用与您已安装的应用签名不一致,可能无法覆盖安装。\n是否继续下载?",
                        "暂不下载",
                        "继续下载",
                        () -> startUpdateDownload(curActivity, userInfo)

                );
                return true;
            }
            startUpdateDownload(curActivity, userInfo);
            return true;
        }
        return false;
    }

    /**
     * Same sequence as the state-8 path in checkAppStateInstall: a warning when the app was last
     * updated more than a year ago, the adult-confirmation toast for verified adults, then
     * startDownload.
     */
    public void startUpdateDownload(Context curActivity, String userInfo) {
        boolean overYear = DateTimeUtils.isOverYear(mAppJson.getUpdatedAt() * 1000L);
        if (overYear) {
            CommonDialogs.showWarning(curActivity, "该游戏更新时间为" + DateTimeUtils.formatDay(mAppJson.getUpdatedAt() * 1000L) + "，超过一年未曾更新，可能会出现游戏启动闪退等兼容性问题。" + "\n" +
                    "是否继续下载?", "暂不下载", "继续下载", () -> {
                if (!TextUtils.isEmpty(userInfo)) {
                    User user = GsonUtils.fromJson(userInfo, User.class);
                    if (user.isRealname() && user.getRealAge() >= 18) {
                        ToastHelper.showIfNotEmpty("你在星河助手实名库中认证信息为成年,可下载该游戏！");
                    }
                }
                startDownload();
            });
        } else {
            if (!TextUtils.isEmpty(userInfo)) {
                User user = GsonUtils.fromJson(userInfo, User.class);
                if (user.isRealname() && user.getRealAge() >= 18) {
                    ToastHelper.showIfNotEmpty("你在星河助手实名库中认证信息为成年,可下载该游戏！");
                }
            }
            startDownload();
        }
    }


    /**
     * Receives sticky extraction progress on the main thread. The event must carry this app's id
     * and a download URL equal to the button's tag. Reservation-download and multi-version apps
     * are ignored. While the entity is in state 14, the button mirrors extractState; states 11 and
     * 1 only refresh their launch or install labels.
     */
    @BusUtils.Bus(tag = "app_extract_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtract(AppExtractEntity appExtractEntity) {
        if (appExtractEntity == null || mAppJson == null || mDownloadEntity == null) {
            LogUtils.eTag(TAG, "解压对象不能为空！！");
            return;
        }
        if (mDownloadProgressButton == null) {
            LogUtils.eTag(TAG, "解压控件不能为空！！");
            return;
        }
        final String downloadUrl = appExtractEntity.getDownloadUrl();
        final int extractState = appExtractEntity.getExtractState();
        int state = mDownloadEntity.getState();

        if (appExtractEntity.getAppId() == mAppJson.getId() && TextUtils.equals(downloadUrl, (CharSequence) mDownloadProgressButton.getTag())) {
            if (mAppJson.isReservation() && !TextUtils.isEmpty(mAppJson.getDownloadUrl()) && mAppJson.getIsReservationDown() == 1) {
                return;
            }
            if (state == 15 || mAppJson.isMultiVer()) {
                return;
            }

            if (state == 14) {
                mDownloadProgressButton.setState(extractState);
                int progress = appExtractEntity.getProgress();
                switch (extractState) {
                    // Extraction finished: the bar is filled to 100 with "安装".
                    case 3:
                        mDownloadProgressButton.setProgressAndText(1 * 100, "安装");
                        mDownloadProgressButton.setCurrentText("安装");
                        break;
                    case 0:
                        mDownloadProgressButton.setCurrentText("解压中");
                        break;
                    case -1:
                        mDownloadProgressButton.setCurrentText("解压失败");
                        break;
                    // Running extraction shows "解压 n %" below 100; reaching 100 switches to the
                    // install state 3.
                    case 1:
                        if (progress < 100) {
                            mDownloadProgressButton.setProgressAndText(progress * 1.0f,
                                    "解压 " + progress + " %");
                        } else {
                            mDownloadProgressButton.setState(3);
                            mDownloadProgressButton.setCurrentText("安装");
                        }
                        break;
                }
            } else if (state == 11) {
                String yunGameId = mAppJson.getYunGameId();
                if (TextUtils.isEmpty(yunGameId))
                    mDownloadProgressButton.setCurrentText("启动");
                else
                    mDownloadProgressButton.setCurrentText("打开");
            } else if (state == 1) {
                mDownloadProgressButton.setProgressAndText(1 * 100,"安装");
            }
        }
    }

    /**
     * @param triple {@link Triple}
     *               - {@link Triple#first}——appId
     *               - {@link Triple#second}——downloadUrl——packageName
     *               - {@link Triple#third}——state
     * @description 更新文字
     */
    @BusUtils.Bus(tag = "app_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appStateTextRefresh(Triple<Integer, String, Integer> triple) {
        if (triple == null) return;
        // -1001 is a special first value. The second field then holds a package name, not a
        // download URL, and a match resets the entity to 8 with the download label. Other values
        // go to setDownloadText(appId, url, state).
        if (triple.getFirst() == -1001) {
            if (mAppJson == null) return;

            if (TextUtils.equals(mAppJson.getPackge(), triple.getSecond())) {
                if (mAppJson.isReservation() && !TextUtils.isEmpty(mAppJson.getDownloadUrl()) && mAppJson.getIsReservationDown() == 1) {
                    return;
                }
                if (mAppJson.isMultiVer()) return;
                mDownloadEntity.setState(8);
                if (mDownloadProgressButton != null)
                    setDownloadText(mDlSource == 100 ? "点击下载(" + AppHelper.formatFileSize(mAppJson.getBytes()) + ")" : "下载", 0);
            }
        } else {
            setDownloadText(triple.getFirst(), triple.getSecond(), triple.getThird());
        }
    }

    /**
     * Uses display source 101.
     */
    public void bind(DownloadProgressButton downloadProgressButton, AppJson appJson) {
        bind(downloadProgressButton, appJson, 101);
    }

    /**
     * Returns early only when the id is -1, the value it treats as having no task. Any other id is
     * passed to Aria's cancel.
     */
    public void cancelDownload() {
        long downloadId = mDownloadEntity.getId();
        if (downloadId == -1) {
            return;
        }
        Aria.download(this)
                .load(downloadId)
                .ignoreCheckPermissions()
                .cancel();
    }

    /**
     * Returns 0 before bind has stored an app.
     */
    public int getAppId() {
        return mAppJson == null ? 0 : mAppJson.getId();
    }

    /**
     * Returns -1 before any entity exists.
     */
    public int getAppState() {
        return mDownloadEntity != null ? mDownloadEntity.getState() : -1;
    }

    @Download.onWait
    public void onPre(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    @Download.onPre
    public void onWait(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    /**
     * Lets callers re-subscribe this helper to the bus, for example after a reused list item is
     * rebound.
     */
    public void refreshBusRegister() {
        BusUtils.register(this);
    }

    public void refreshDownloadRegister() {
        Aria.download(this).register();
    }

    /**
     * Swaps in a copy of the given app but keeps the current entity, so startDownload resumes when
     * that entity has a cached task with a positive id.
     */
    public void restartDownload(AppJson appJson) {
        if (appJson == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        mAppJson = DownloadUtils.copyAppJson(appJson);
        startDownload();
    }

    @BusUtils.Bus(tag = "app_extract_restart_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void restartExtract(Pair<Integer, Long> pair) {
        if (pair == null) return;
        if (pair.first != mAppJson.getId() || pair.second != mDownloadEntity.getId())
            return;
        if (mAppJson.isReservation() && !TextUtils.isEmpty(mAppJson.getDownloadUrl()) && mAppJson.getIsReservationDown() == 1) {
            return;
        }
        if (mAppJson.isMultiVer()) return;
        //触发点击
        mDownloadProgressButton.performClick();
    }

    /**
     * Re-registers with Aria and the bus, posts the sticky registration notice, and continues the
     * known task. If Aria still has it, the JSON and options are refreshed, the path and URL are
     * updated when they differ, and the task resumes. Without a task id, or when Aria no longer
     * knows the task, a new one is created at the computed path.
     */
    public void resumeDownload() {
        if (mAppJson == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        String downloadUrl = mAppJson.getDownloadUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        String filePath = MyApp.getInstance().getDownloadPath()
                + File.separator + "Apk"
                + File.separator + mAppJson.getPackge()
                + File.separator + mAppJson.getName()
                + "_" + mAppJson.getFileId() + "." + mAppJson.getExt();

        Aria.download(this).register();
        BusUtils.register(this);
        BusUtils.postSticky("app_download_register_sticky_tag", mAppJson.getId());
        long downloadId = mDownloadEntity.getId();
        if (downloadId > 0) {//有下载任务
            HttpNormalTarget httpNormalTarget = Aria.download(this).load(downloadId);
            if (httpNormalTarget.taskExists()) {//任务存在
                FileStorageUtils.createDownloadParent(filePath);
                httpNormalTarget.setExtendField(GsonUtils.toJson(mAppJson))
                        .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJson.getId()), mAppJson.getBytes()))
                        .ignoreCheckPermissions();
                // The path changes when the app name or file id changed since the task was
                // created.
                if (!TextUtils.equals(filePath, mDownloadEntity.getFilePath())) {
                    httpNormalTarget.modifyFilePath(filePath);
                }
                // The entity key holds the task's URL, so a differing URL is written onto the
                // existing task instead of starting a new one.
                if (!TextUtils.equals(downloadUrl, mDownloadEntity.getKey())) {
                    httpNormalTarget.updateUrl(downloadUrl);
                }
                httpNormalTarget.resume();
            } else {//任务不存在
                resumeStartDownload(filePath);
            }
        } else {//无下载任务
            resumeStartDownload(filePath);
        }
    }

    /**
     * Flips the reservation state, given the state before the flip. For 9 (just reserved), the id
     * is added to the pending set and a reservation row is saved; for 12 (just cancelled), both
     * are removed. The entity becomes 12 or 9 and is cached, and the button shows "已预约" in state
     * 3, or a reservation label in state 0.
     */
    public void setAppointUi(int state) {
        int id = mAppJson.getId();
        if (state == 9) {
            mBfCache.addPendingAppId(id);
            AppointmentAppDao2 appointmentAppDao = new AppointmentAppDao2();
            appointmentAppDao.setAppointmentAppId(id);
            appointmentAppDao.save();
        } else if (state == 12) {
            mBfCache.removePendingAppId(id);
            SQLite.delete()
                    .from(AppointmentAppDao2.class)
                    .where(AppointmentAppNewAdapter.appointmentAppIdProperty.eq(id))
                    .execute();
        }
        mDownloadEntity.setState(state == 9 ? 12 : 9);
        mBfCache.putAppDownload(id, mDownloadEntity);
        mDownloadProgressButton.setState(state == 9 ? 3 : 0);
        if (mDlSource == 101) {
            // With source 101, the reserved look is green with white text and the unreserved look
            // is orange with orange text.
            int color = ContextCompat.getColor(mDownloadProgressButton.getContext(), state != 9 ? R.color.orange_FFB362 : R.color.green_31BC63);
            mDownloadProgressButton.setBorderColor(color);
            mDownloadProgressButton.setBackgroundSecondColor(color);
            int textDefaultColor = ContextCompat.getColor(mDownloadProgressButton.getContext(), state == 9 ? R.color.white_fixed : R.color.orange_FFB362);
            mDownloadProgressButton.setTextInitColor(textDefaultColor);
            mDownloadProgressButton.setTextColor(textDefaultColor);
        } else {
            if (state == 9) {
                mDownloadProgressButton.setBackgroundSecondColor(ContextCompat.getColor(mDownloadProgressButton.getContext(), R.color.green_4D31BC63));
            } else {
                mDownloadProgressButton.setBackgroundInitColor(ContextCompat.getColor(mDownloadProgressButton.getContext(), R.color.green_31BC63));
            }
        }
        boolean isAppointment = mDlSource == 100 && mAppJson.isReservation() && !TextUtils.isEmpty(mAppJson.getDownloadUrl()) && mAppJson.getIsReservationDown() == 1;
        mDownloadProgressButton.setCurrentText(state == 9 ? "已预约" : isAppointment ? "预约正式版" : "预约");
    }

    /**
     * Routes refresh events. States 9 and 12 for this app go to setAppointUi without checking the
     * tag, because reservations have no download key. Other states must match both app id and tag
     * and must not belong to a reservation-download or multi-version app. The state is then
     * written to the entity and labelled; states not listed keep "下载" with button state 0.
     */
    public void setDownloadText(int appId, String downloadUrl, int state) {
        if (mAppJson == null) return;
        if (mDownloadEntity == null || mDownloadProgressButton == null) return;

        if (appId == mAppJson.getId()) {
            if (state == 9 || state == 12) {
                setAppointUi(state);
                return;
            }
        }

        if (appId != mAppJson.getId()) return;
        if (!TextUtils.equals(downloadUrl, (CharSequence) mDownloadProgressButton.getTag())) return;
        if (mAppJson.isReservation() && !TextUtils.isEmpty(mAppJson.getDownloadUrl()) && mAppJson.getIsReservationDown() == 1) {
            return;
        }
        if (state == 15 || mAppJson.isMultiVer()) return;

        mDownloadEntity.setState(state);
        String text = "下载";
        int textState = 0;
        switch (state) {
            case 8:
                if (mDlSource == 100) {
                    text = "点击下载(" + AppHelper.formatFileSize(mAppJson == null ? 0 : mAppJson.getBytes()) + ")";
                }
                break;
            case 10:
                text = "更新" + (mDlSource == 100 ? "(" + AppHelper.formatFileSize(mAppJson == null ? 0 : mAppJson.getBytes()) + ")" : "");
                textState = 3;
                break;
            case 14:
                text = "安装";
                textState = 3;
                break;
            case 11:
                textState = 3;
                text = TextUtils.isEmpty(mAppJson.getYunGameId()) ? "启动" : "打开";
                break;
            case 1:
                textState = 3;
                text = "安装";
                break;

        }
        mDownloadProgressButton.setState(textState);
        mDownloadProgressButton.setCurrentText(text);
    }

    /**
     * Resumes instead of starting over when the entity already has a positive task id and the
     * cache holds an entry for this app. Otherwise it needs a URL and starts a new task. Packages
     * of 524,288,000 bytes (500 MiB) or more, with a config that enables the prompt and an app
     * type other than 11, first show an ad prompt. Both answers start the download; only agreeing
     * asks the download manager to show an ad.
     */
    public void startDownload() {
        //重新下载
        AbsEntity absEntity = mDownloadEntity;
        if (absEntity != null && absEntity.getId() > 0 && mAppJson != null && mBfCache.hasAppDownload(mAppJson.getId())) {
            resumeDownload();
            return;
        }
        if (mAppJson == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        String downloadUrl = mAppJson.getDownloadUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        BfConfig bfConfig = BfUtils.loadBfConfig();
        if (mAppJson.getType() == 11 || bfConfig == null || !bfConfig.isDownloadAdShow() || mAppJson.getBytes() < 524288000L) {
            ariaDownload(downloadUrl);
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_download_manager_ad",false);
            ActivityNavigator.startActivity(bundle, DownloadManagerActivity.class);
        } else {
            CommonDialogs.showTipDialogWithDismiss(
                    ActivityNavigator.getCurrentActivity(),
                    "温馨提示",
                    "由于星河服务器成本增加，为了保证我们能够持续经营，需要您看一段广告来支持星河发展！",
                    "ps：看广告的过程中 不影响游戏正常下载！",
                    "残忍的拒绝",
                    "我支持星河",
                    new CommonDialogs.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            ariaDownload(downloadUrl);
                            Bundle bundle = new Bundle();
                            // In this branch the type is never 11, so the flag is true.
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
                    },
                    null
            );
        }
    }

    /**
     * Like cancelDownload, it returns early only for id -1 and otherwise asks Aria to stop the
     * task, which keeps its partial file for resuming.
     */
    public void stopDownload() {
        long downloadId = mDownloadEntity.getId();
        if (downloadId == -1) {
            return;
        }
        Aria.download(this)
                .load(downloadId)
                .ignoreCheckPermissions()
                .stop();
    }

    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        // A finished task shows "安装" with button state 3. The zero-length file check in handleTask
        // can still turn this into a failure.
        handleTask("安装", 3, task, null);
    }

    @Download.onTaskCancel
    public void taskCancel(DownloadTask task) {
    }

    @Download.onTaskFail
    public void taskFail(DownloadTask task, Exception e) {
        // A task without an entity is ignored; otherwise the failure is drawn and handleTask
        // reports it when the task state is 0.
        if (task == null || task.getEntity() == null) return;
        handleTask("下载失败", 2, task, e);
    }

    @Download.onTaskResume
    public void taskResume(DownloadTask task) {
        // The label is the task's current percent, for example "37 %", with button state 1.
        handleTask(task.getDownloadEntity().getPercent() + " %", 1, task, null);
    }

    @Download.onTaskRunning
    public void taskRunning(DownloadTask task) {
        handleTask(task.getDownloadEntity().getPercent() + " %", 1, task, null);
    }

    @Download.onTaskStart
    public void taskStart(DownloadTask task) {
        // A newly started task shows the waiting label until running callbacks bring progress.
        handleTask("等待中", 2, task, null);
    }

    @Download.onTaskStop
    public void taskStop(DownloadTask task) {
        // A stopped task shows "继续" with button state 2, matching the label bind uses for state 2.
        handleTask("继续", 2, task, null);
    }

    /**
     * 解除请求、下载与事件总线的注册
     */
    public void unBind() {
        // Disposes pending reservation requests so their callbacks stop arriving after unbinding.
        if (mRepo != null) {
            mRepo.unDisposable();
        }
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }

    /**
     * Keeps mUser current after login. A user with a positive id replaces it. If mUser is still
     * missing or has id 0, the stored "userInfo" JSON is loaded instead. The lock keeps the check
     * and the fallback together.
     */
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

    /**
     * Attaches this helper to a button and app. For a black-listed CN user, it shows the blocked
     * look and installs the click handler, which then shows the black-list tip. Otherwise it
     * derives the state, maps it to a label and button state (for example 4 becomes "n %" with
     * state 1, and 13 becomes "敬请期待"), applies colours and progress, and installs the click
     * handler. States 1, 14, 2 and 11 also subscribe to bus events.
     */
    public void bind(DownloadProgressButton downloadProgressButton, AppJson appJson, int dlSource) {
        if (appJson == null || downloadProgressButton == null) {
            LogUtils.eTag(TAG, "下载控件或者App对象不能为空！！");
            return;
        }
        mDownloadProgressButton = downloadProgressButton;
        mDlSource = dlSource;
        mOriginFileId = appJson.getFileId();
        mAppJson = DownloadUtils.copyAppJson(appJson);
        String downloadUrl = mAppJson.getDownloadUrl();
        int fileId = mAppJson.getFileId();
        mDownloadEntity = mBfCache.getAppDownload(mAppJson.getId());
        if (mDownloadEntity == null) {
            mDownloadEntity = new DownloadEntity();
        }

        //屏蔽用户无法下载
        if (MyApp.getInstance().isIpIsCn() && mAppJson.getType() != 11) {
            if (mUser != null && mUser.getUserId() > 0) {
                SPUtils spUtils = SPUtils.getInstance(PrefFileNames.systemPrefsName);
                boolean isBlack = spUtils.getBoolean(String.format("%d_%s", mUser.getUserId(), "black_list"), false);
                if (isBlack) {
                    setDownloadEnabled(downloadProgressButton);
                    initClickListener(downloadProgressButton, downloadUrl, fileId);
                    return;
                }
            }
        }

        initAppState(downloadUrl, fileId);

        int state = mDownloadEntity.getState();
        int textState = 0;
        String text = "下载";
        switch (state) {
            case -1:
                text = "其他";
                break;
            case 0:
                text = "下载失败";
                textState = 1;
                break;
            case 1:
            case 14:
                textState = 3;
                text = "安装";
                BusUtils.register(this);
                break;
            case 2:
                textState = 2;
                text = "继续";
                BusUtils.register(this);
                break;
            case 3:
            case 5:
            case 6:
                text = "等待中";
                textState = 1;
                break;
            case 4:
                text = mDownloadEntity.getPercent() + " %";
                textState = 1;
                break;
            case 8:
                if (mDlSource == 100) {
                    text = "点击下载(" + AppHelper.formatFileSize(mAppJson.getBytes()) + ")";
                }
                break;
            case 9:
                text = "预约";
                if (mDlSource == 100 && mAppJson.isReservation() && !TextUtils.isEmpty(mAppJson.getDownloadUrl()) && mAppJson.getIsReservationDown() == 1) {
                    text = "预约正式版";
                }
                break;
            case 10:
                textState = 3;
                text = "更新" + (mDlSource == 100 ? "(" + AppHelper.formatFileSize(mAppJson.getBytes()) + ")" : "");
                break;
            case 11:
                textState = 3;
                text = TextUtils.isEmpty(mAppJson.getYunGameId()) ? "启动" : "打开";
                BusUtils.register(this);
                break;
            case 12:
                textState = 3;
                text = "已预约";
                break;
            case 13:
                text = "敬请期待";
                break;
            default:
                break;
        }
        downloadProgressButton.setState(textState);
        if (mDlSource == 101) {
            int color = ContextCompat.getColor(downloadProgressButton.getContext(), R.color.green_31BC63);
            downloadProgressButton.setBorderColor(color);
            downloadProgressButton.setBackgroundSecondColor(color);
            downloadProgressButton.setTextInitColor(color);
            downloadProgressButton.setTextColor(color);
        } else {
            downloadProgressButton.setBackgroundInitColor(ContextCompat.getColor(downloadProgressButton.getContext(), R.color.green_31BC63));
        }

        if (state == 4 || state == 2) {
            // Paused and running tasks draw byte progress, for example 25 of 100 bytes as 25.0,
            // with the label chosen above.
            downloadProgressButton.setProgressAndText(mDownloadEntity.getCurrentProgress() * 100.0F / mDownloadEntity.getFileSize(), text);
        } else if (state == 9 || state == 12) {
            if (mDlSource == 101) {
                int color = ContextCompat.getColor(downloadProgressButton.getContext(), state == 9 ? R.color.orange_FFB362 : R.color.green_31BC63);
                downloadProgressButton.setBorderColor(color);
                downloadProgressButton.setBackgroundSecondColor(color);
                int textColor = ContextCompat.getColor(mDownloadProgressButton.getContext(), state == 9 ? R.color.orange_FFB362 : R.color.white_fixed);
                downloadProgressButton.setTextInitColor(textColor);
                downloadProgressButton.setTextColor(textColor);
            } else {
                if (state == 9) {
                    downloadProgressButton.setBackgroundInitColor(ContextCompat.getColor(downloadProgressButton.getContext(), R.color.green_31BC63));
                } else {
                    downloadProgressButton.setBackgroundSecondColor(ContextCompat.getColor(downloadProgressButton.getContext(), R.color.green_4D31BC63));
                }
            }

            downloadProgressButton.setCurrentText(text);
        } else {
            downloadProgressButton.setCurrentText(text);
        }
        initClickListener(downloadProgressButton, downloadUrl, fileId);
    }

    /**
     * Does nothing while no button is bound.
     */
    public void setDownloadText(String text, int state) {
        if (mDownloadProgressButton != null) {
            mDownloadProgressButton.setState(state);
            mDownloadProgressButton.setCurrentText(text);
        }
    }

    /**
     * Dispatches on the entity state. States 1 and 14 install or extract, with 14 first reset to
     * 1. State 11 opens the installed app, or its cloud-game detail page when a yun game id is
     * set, and falls back to installing when the package is missing. All other states go to
     * checkAppStateInstall, asking first on a network type other than 4 unless a download is
     * running.
     */
    private void continueDownload(Activity curActivity) {
        switch (mDownloadEntity.getState()) {
            case 1:
            case 14:
                if (mDownloadEntity.getState() == 14) {
                    mDownloadEntity.setState(1);
                }
                extractAndInstallApp();
                break;
            case 11:
                String packName = mAppJson.getPackge();
                boolean isInstalled = AppUtils.isAppInstalled(packName);
                if (isInstalled) {
                    if (TextUtils.isEmpty(mAppJson.getYunGameId())) {
                        ApkManager.getInstance().openApp(mDownloadProgressButton.getContext(), packName);
                    } else {
                        ApkManager.getInstance().openGameDetail(mDownloadProgressButton.getContext(), packName, mAppJson.getYunGameId());
                    }
                } else {
                    mDownloadEntity.setState(1);
                    extractAndInstallApp();
                }
                break;
            default:
                // NetworkUtils2 type 4 is the only value treated as Wi-Fi; any other value
                // triggers the warning.
                boolean isWifi = NetworkUtils2.getNetworkType(MyApp.getInstance().getApplicationContext()) == 4;
                if (isWifi) {
                    checkAppStateInstall();
                } else {
                    if (mDownloadEntity.getState() != 4)
                        CommonDialogs.showSimpleWarning(curActivity, "非wifi网络环境！是否继续下载？", this::checkAppStateInstall);
                    else checkAppStateInstall();
                }
                break;
        }
    }

    @SuppressLint("DefaultLocale")
    private void extractAndInstallApp() {
        //安装包丢失时提示重新下载
        if (restartTask()) {
            return;
        }
        MyApp.getInstance().getSynchronizedStrings().add(String.format("%d_%d", mAppJson.getId(), mAppJson.getFileId()));
        if (mDownloadEntity.getState() == 1) {
            if (TextUtils.equals(mAppJson.getExt().toLowerCase(), "zip")) {
                //解压缩
                startExtract();
            } else {
                //安装
                ApkManager.getInstance().installApk(mDownloadEntity.getFilePath());
            }
        }
    }
}

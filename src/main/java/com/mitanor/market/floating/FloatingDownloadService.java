/*
 * Runs as a started service that listens to Aria download events and to BusUtils events. It
 * mirrors task progress into a floating overlay window and into per-file notifications, and starts
 * installation or zip extraction once a download completes. Most download callbacks map the entity
 * to an AppJson, skip app id 10301 and the host's own package, update runningKeys and the
 * DownloadFloatingController, and then refresh a notification taken from buildNotification.
 * builders and foregroundFileId together track which file's notification keeps the service in the
 * foreground. Bus events for extraction progress, package install or removal and list deletions
 * update the overlay text, remove notifications and report to the server.
 */
package com.mitanor.market.floating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.util.Pair;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.download.AppExtractEntity;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.source.AppRePo;
import com.mitanor.market.service.ExtractIntentService;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.DownloadSettings;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.utils.Md5Utils;
import com.mitanor.market.utils.apk.ApkManager;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import app.prefs.PrefFileNames;

import app.simulator.ResultCallback;

import ads.recommend.AdManager;

import app.download.DownloadUtils;

import app.download.floating.DownloadFloatingController;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Triple;

/**
 * 下载与安装入口 Service。
 * 负责悬浮窗与通知两路的下载进度展示，以及下载完成后的安装调度。
 */
public class FloatingDownloadService extends Service {
    /**
     * Holds the builders of notifications posted through showForegroundNotification, keyed by file
     * id. Insertion order matters: when the foreground entry is removed, removeNotification
     * promotes the first remaining entry. buildNotification reads from this map but never stores
     * into it.
     */
    public final Map<Integer, NotificationCompat.Builder> builders = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Maps each file id to the time installApp last reported a finished download for it. Reports
     * for the same file id are limited to one per 60 seconds. The map is emptied in onDestroy.
     */
    public final Map<Integer, Long> extractTimes = Collections.synchronizedMap(new LinkedHashMap<>());
    public NotificationManagerCompat notificationManager;
    /**
     * File id whose notification currently backs startForeground. It is set to 0 once the last
     * builder is removed.
     */
    public int foregroundFileId;
    public DownloadFloatingController floatingWindow;
    /**
     * Keys of tasks the overlay treats as active. updateTaskNotification adds keys for any state
     * except 0 and 2, so waiting tasks count too. Keys are removed on those two states, on
     * completion in onTaskStart and on cancel. updateTaskNotification checks this set to decide
     * whether the overlay keeps its current task.
     */
    public final Set<String> runningKeys = Collections.synchronizedSet(new HashSet<>());
    /**
     * Weakly holds the activity that hosted the permission prompt. onActivityDestroyed compares
     * class names against it, and onFloatingDialogDismissed clears it.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Once created, the prompt stays referenced after dismissal until onDestroy, so later
     * onTaskPre calls reuse it rather than build another.
     */
    public DownloadFloatingCourseDialog floatingCourseDialog;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * handler and refreshRunnable are created lazily by refreshFloatingWindow. onDestroy removes
     * the pending callback and nulls both.
     */
    public Handler handler;
    public Runnable refreshRunnable;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers with BusUtils so the @BusUtils.Bus methods receive events, and with Aria so
        // the @Download methods receive task callbacks. onDestroy undoes both registrations.
        BusUtils.register(this);
        Aria.download(this).register();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, before any early return, so each start enters the
        // foreground at least briefly; startForegroundCompat drops its placeholder 10 ms later.
        startForegroundCompat();
        // Without overlay permission or with the overlay setting off, nothing is shown and the
        // method falls through to START_STICKY.
        if (canDrawOverlays() && DownloadSettings.getInstance().getShowFloatingDownload()) {
            DownloadEntity currentEntity = findCurrentEntity(this);
            if (currentEntity == null) {
                // With no tasks, an unmapped entity or a skipped app, START_NOT_STICKY tells the
                // system not to recreate the service after it is killed.
                return START_NOT_STICKY;
            }
            AppJson appJson = DownloadUtils.getAppJsonFromEntity(this, currentEntity);
            if (appJson == null) {
                return START_NOT_STICKY;
            }
            if (appJson.getId() == 10301 || TextUtils.equals(appJson.getPackge(), MyApp.getInstance().getApplicationContext().getPackageName())) {
                return START_NOT_STICKY;
            }
            // No controller yet: create one and show it. Controller visible: retarget it to this
            // entity. Controller created but hidden: show it again for this entity.
            if (floatingWindow == null) {
                showFloatingWindow(currentEntity, appJson);
            } else if (floatingWindow.isActive()) {
                floatingWindow.setCurrentEntity(currentEntity);
                floatingWindow.setCurrentKey(currentEntity.getKey());
                floatingWindow.updateEntityWithLogo(currentEntity, appJson.getLogo());
            } else {
                floatingWindow.showForEntity(currentEntity, appJson.getLogo());
            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatingCourseDialog != null) {
            floatingCourseDialog.dismiss();
            floatingCourseDialog = null;
        }
        if (lifecycleCallbacks != null) {
            getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
        BusUtils.unregister(this);
        Aria.download(this).unRegister();
        // cancelAll removes every notification this app has posted, not only the ones tracked in
        // builders.
        getNotificationManager().cancelAll();
        extractTimes.clear();
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
            refreshRunnable = null;
            handler = null;
        }
        if (!runningKeys.isEmpty()) {
            runningKeys.clear();
        }
        // Also clears the app-wide set of "appId_fileId" keys that installApp fills, so
        // pending-install markers do not outlive the service.
        if (!MyApp.getInstance().getSynchronizedStrings().isEmpty()) {
            MyApp.getInstance().getSynchronizedStrings().clear();
        }
        if (!builders.isEmpty()) {
            builders.clear();
        }
        if (floatingWindow != null) {
            floatingWindow.release();
        }
    }

    /**
     * Runs as a task is about to start. Without overlay permission, it shows a one-time prompt
     * asking for it. With permission and the overlay setting on, it marks the task as running and
     * shows the overlay. Afterwards, if notifications are enabled and the task state is 5 or 6,
     * the task's notification is posted through showForegroundNotification.
     */
    @Download.onPre
    public void onTaskPre(DownloadTask task) {
        if (task == null || task.getDownloadEntity() == null) {
            return;
        }
        DownloadEntity downloadEntity = task.getDownloadEntity();
        AppJson appJson = DownloadUtils.getAppJsonFromEntity(this, downloadEntity);
        if (appJson == null) {
            return;
        }
        if (appJson.getId() == 10301 || TextUtils.equals(appJson.getPackge(), MyApp.getInstance().getApplicationContext().getPackageName())) {
            return;
        }
        if (!canDrawOverlays()) {
            // 首次触发下载且无悬浮权限时，一次性引导：弹出开启悬浮窗授权 Dialog。
            if (!DownloadSettings.getInstance().getOverlayPromptShown()) {
                // The prompt needs a live activity window. With no top activity, or one that is
                // finishing, nothing is shown. overlayPromptShown then stays false, so the next
                // onTaskPre tries again.
                Activity top = ActivityUtils.getTopActivity();
                if (top != null && !top.isFinishing()) {
                    // A callbacks object is registered only when none is registered yet. It closes
                    // the prompt once the user returns with permission granted. When an activity
                    // of the host's class is destroyed, it closes the prompt and unregisters
                    // itself.
                    if (lifecycleCallbacks == null) {
                    lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                        @Override
                        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

                        }

                        @Override
                        public void onActivityStarted(@NonNull Activity activity) {

                        }

                        @Override
                        public void onActivityResumed(@NonNull Activity activity) {
                            if (floatingCourseDialog != null && floatingCourseDialog.isShowing() && isOverlayPermitted(FloatingDownloadService.this)) {
                                floatingCourseDialog.dismiss();
                            }
                        }

                        @Override
                        public void onActivityPaused(@NonNull Activity activity) {

                        }

                        @Override
                        public void onActivityStopped(@NonNull Activity activity) {

                        }

                        @Override
                        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
                        }

                        @Override
                        public void onActivityDestroyed(@NonNull Activity activity) {

                            if (activityRef != null && activityRef.get() != null && TextUtils.equals(activityRef.get().getClass().getName(), activity.getClass().getName())) {
                                if (floatingCourseDialog != null && floatingCourseDialog.isShowing()) {
                                    floatingCourseDialog.dismiss();
                                }
                                getApplication().unregisterActivityLifecycleCallbacks(this);
                                lifecycleCallbacks = null;
                            }

                        }
                    };
                    getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
                    }

                    // The callback below captures downloadEntity and appJson from this call. A
                    // later grant through the prompt therefore shows this first task, not
                    // whichever task is current by then.
                    if (floatingCourseDialog == null) {
                        activityRef = new WeakReference<>(top);
                        floatingCourseDialog = new DownloadFloatingCourseDialog(
                                top,
                                task.getDownloadEntity(),
                                new ResultCallback<Boolean>() {
                                    @Override
                                    public void onResult(Boolean aBoolean) {
                                        // Only a true result enables the overlay; false leaves
                                        // every setting as it was.
                                        if (!aBoolean) return;
                                        DownloadSettings.getInstance().setShowFloatingDownload(true);
                                        // The same flag is written both through DownloadSettings
                                        // and directly to the system prefs file under
                                        // "is_show_floating_download_tag".
                                        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("is_show_floating_download_tag", true);
                                        if (floatingWindow == null) {
                                            floatingWindow = new DownloadFloatingController(getApplication(),
                                                    new ResultCallback<DownloadEntity>() {
                                                        @Override
                                                        public void onResult(DownloadEntity floatingDownloadEntity) {
                                                            AppJson aj = DownloadUtils.getAppJsonFromEntity(this, floatingDownloadEntity);
                                                            if (aj == null) {
                                                                ActivityNavigator.startActivity(DownloadManagerActivity.class);
                                                                return;
                                                            }
                                                            installApp(aj, floatingDownloadEntity);
                                                        }
                                                    });
                                        }
                                        floatingWindow.showForEntity(downloadEntity, appJson.getLogo());
                                    }
                                }
                        );
                        // Any dismissal, whether granted or not, marks the prompt as shown. The
                        // check in the outer if then blocks it from appearing again.
                        floatingCourseDialog.setOnDismissListener(dialog -> onFloatingDialogDismissed(dialog));
                    }
                    // A prompt that is already visible is left as it is rather than shown a second
                    // time.
                    if (floatingCourseDialog == null || floatingCourseDialog.isShowing()) {
                        return;
                    }
                    // Neither the back key nor a touch outside closes the prompt; only the
                    // dialog's own handling ends it.
                    floatingCourseDialog.setCanceledOnTouchOutside(false);
                    floatingCourseDialog.setCancelable(false);
                    floatingCourseDialog.show();
                }

            }
        } else {
            if (DownloadSettings.getInstance().getShowFloatingDownload()) {
                // The key is added before the overlay is shown, so the next updateTaskNotification
                // sees this task as already running.
                runningKeys.add(task.getKey());
                showFloatingWindow(downloadEntity, appJson);
            }
        }
        if (DownloadSettings.getInstance().getDownloadNotify()) {
            // Only states 5 and 6 post the foreground notification here; other states leave
            // notifications to updateTaskNotification.
            if (task.getState() == 5 || task.getState() == 6) {
                showForegroundNotification(appJson);
            }
        }

    }

    /**
     * Handles a completed task; onTaskComplete calls it only for state 1. A
     * "client_silent_download" entry in system prefs suppresses the handling of exactly one
     * completion and is consumed here. The AppJson is parsed from the entity's str as
     * AppJsonMultiVer when the str contains the quoted key "isFileDownload", and mapped through
     * DownloadUtils otherwise. An empty str leaves appJson null and ends the method.
     */
    public final void onTaskStart(DownloadTask task) {
        if (SPUtils.getInstance(PrefFileNames.systemPrefsName).contains("client_silent_download")) {
            SPUtils.getInstance(PrefFileNames.systemPrefsName).remove("client_silent_download");
            return;
        }

        DownloadEntity downloadEntity = task.getDownloadEntity();
        AppJson appJson = null;
        String extendField = downloadEntity.getStr();
        if (!TextUtils.isEmpty(extendField)) {
            // This raw substring test on the quoted key is how file downloads are told apart from
            // app downloads, here and in installApp and showFloatingWindow.
            if (extendField.contains("\"isFileDownload\"")) {
                appJson = GsonUtils.fromJson(extendField, AppJsonMultiVer.class);
            } else {
                appJson = DownloadUtils.getAppJsonFromEntity(this, downloadEntity);
            }
        }
        if (appJson == null) {
            return;
        }
        if (appJson.getId() == 10301 || TextUtils.equals(appJson.getPackge(), MyApp.getInstance().getApplicationContext().getPackageName())) {
            return;
        }
        if (canDrawOverlays()) {
            if (DownloadSettings.getInstance().getShowFloatingDownload()) {
                // A completed task no longer counts as running, so later progress events can move
                // the overlay to another task.
                runningKeys.remove(task.getKey());
                if (floatingWindow != null) {
                    floatingWindow.updateEntityStateText(downloadEntity, "安装中");
                }
            }
        }
        String name = appJson.getName() + (TextUtils.isEmpty(appJson.getTitle()) ? "" : appJson.getTitle());
        if (DownloadSettings.getInstance().getDownloadNotify()) {
            int fid = appJson.getFileId();
            NotificationCompat.Builder builder = buildNotification(name, fid);
            // Marks the notification as finished: full bar, no longer ongoing, so the builder's
            // auto-cancel lets a tap dismiss it.
            builder.setProgress(100, 100, false)
                    .setOngoing(false)
                    .setContentText("下载完成, 点击查看!");
            getNotificationManager().notify(fid, builder.build());
        }

        ToastHelper.showIfNotEmpty(name + " 下载完成!");
        File file = new File(task.getFilePath());
        // An existing empty file stops here, after the toast and notification. A missing file
        // continues, and installApp then opens DownloadManagerActivity instead of installing.
        if (file.exists() && file.isFile() && file.length() == 0) {
            return;
        }
        String apkPkgName = appJson.getPackge();
        // For file downloads, an installed package whose Md5Utils.getSign value is absent from
        // MyApp's dir list is uninstalled, with no install afterwards. Otherwise the file installs
        // only while "download_auto_install" is true, and that setting defaults to true.
        if (appJson instanceof AppJsonMultiVer) {
            boolean installed = AppUtils.isAppInstalled(apkPkgName);
            if (!MyApp.getInstance().getDirList().contains(Md5Utils.getSign(MyApp.getInstance().getApplicationContext(), apkPkgName))
                    && installed) {
                AppUtils.uninstallApp(apkPkgName);
            } else if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("download_auto_install", true)) {
                installApp(appJson, downloadEntity);
            }
        } else {
            // App downloads install only when the notification setting is on; the auto-install
            // preference is not consulted for them.
            if (DownloadSettings.getInstance().getDownloadNotify()) {
                installApp(appJson, downloadEntity);
            }
        }
    }

    @SuppressLint("DefaultLocale")
    public final void installApp(AppJson appJson, DownloadEntity downloadEntity) {
        MyApp.getInstance().getSynchronizedStrings().add(String.format("%d_%d", appJson.getId(), appJson.getFileId()));
        String filePath = downloadEntity.getFilePath();
        File file = new File(filePath);
        // A missing or zero-length file opens the download manager instead, and the report and ad
        // tracking below are skipped.
        if (!file.exists() || file.length() <= 0) {
            ActivityNavigator.startActivity(DownloadManagerActivity.class);
            return;
        }
        String apkPkgName = appJson.getPackge();
        // The host's own package is installed straight from the file, before any check of the
        // extension.
        if (TextUtils.equals(apkPkgName, getApplicationContext().getPackageName())) {
            ApkManager.getInstance().installApk(filePath);
        } else if (TextUtils.equals(apkPkgName, "com.google.android.gsf") ||
                TextUtils.equals(apkPkgName, "com.google.android.gms") ||
                TextUtils.equals(apkPkgName, "com.google.android.gsf.login") ||
                TextUtils.equals(apkPkgName, "com.google.android.play.games") ||
                TextUtils.equals(apkPkgName, "com.android.vending")) {
            // These five package names are not installed here; the app id is posted on the bus
            // under this tag instead.
            BusUtils.post("google_service_install_tag", appJson.getId());
        } else {
            // Zip archives are announced on the bus, with the file id for file downloads and the
            // app id otherwise, and nothing is posted when str is empty. extractApk then runs in
            // every case.
            if (TextUtils.equals(appJson.getExt().toLowerCase(), "zip")) {
                String ext_json_str = downloadEntity.getStr();
                if (!TextUtils.isEmpty(ext_json_str)) {
                    if (ext_json_str.contains("\"isFileDownload\"")) {
                        BusUtils.post("app_multi_bus_register_tag", appJson.getFileId());
                    } else {
                        BusUtils.post("app_bus_register_tag", appJson.getId());
                    }
                }
                extractApk(appJson.getId(), downloadEntity);
            } else {
                ApkManager.getInstance().installApk(filePath);
            }
        }

        int fileId = appJson.getFileId();
        Long lastReport = extractTimes.get(fileId);
        // A file id never reported counts as last reported at time 0, so its first report always
        // passes the 60-second check.
        long lastReportTimeMillis = lastReport != null ? lastReport : 0L;
        // Example: a report at t=0 s, then a second install at t=30 s gives 30000, which is not
        // over 60000, so no report is sent. At t=61 s the report is sent and the timestamp moves.
        // The timestamp only changes when user info is stored, so installs made without it do not
        // start the window.
        if ((System.currentTimeMillis() - lastReportTimeMillis) > 60 * 1000L) {
            String userName = SpUtils.getInstance().getString("userInfo");
            if (!TextUtils.isEmpty(userName)) {
                extractTimes.put(fileId, System.currentTimeMillis());
                new AppRePo().reportDownloadFinish(
                        appJson.getId(),
                        appJson.getFileId(),
                        appJson.getMd5(),
                        new ApiSubscriber<>());
            }
        }
        String extJson = downloadEntity.getStr();

        if (!TextUtils.isEmpty(extJson)) {
            // The str is parsed as AppJsonMultiVer whatever the download type. Only entries
            // carrying ad game info send a "download" ad event with that info's URL, ad id,
            // package and name.
            AppJsonMultiVer ver = GsonUtils.fromJson(extJson, AppJsonMultiVer.class);
            if (ver.getAdGameInfo() != null) {
                AdManager.getInstance().trackAdEvent(ver.getAdGameInfo().getDownloadUrl(), ver.getAdGameInfo().getAdId(), "download", ver.getAdGameInfo().getAppInfo().getPackageName(), ver.getAdGameInfo().getAppInfo().getName());
            }
        }
    }

    /**
     * Running, failure, wait and stop events all go through updateTaskNotification, which chooses
     * the text from the task state.
     */
    @Download.onTaskRunning
    public void onTaskRunning(DownloadTask task) {
        if (task == null || task.getDownloadEntity() == null) {
            return;
        }
        updateTaskNotification(task);
    }

    @Download.onTaskComplete
    public void onTaskComplete(DownloadTask task) {
        if (task == null || task.getDownloadEntity() == null) {
            return;
        }
        // Only state 1 leads to the completion handling in onTaskStart; any other state at this
        // callback is ignored.
        if (task.getState() == 1) {
            onTaskStart(task);
        }
    }

    @Download.onTaskFail
    public void onTaskFail(DownloadTask task) {
        if (task == null || task.getDownloadEntity() == null) {
            return;
        }
        updateTaskNotification(task);
    }

    @Download.onWait
    public void onWait(DownloadTask task) {
        if (task == null || task.getDownloadEntity() == null) {
            return;
        }
        updateTaskNotification(task);
    }

    @Download.onTaskStop
    public void onTaskStop(DownloadTask task) {
        if (task == null || task.getDownloadEntity() == null) {
            return;
        }
        updateTaskNotification(task);
    }

    @Download.onTaskCancel
    public void onTaskCancel(DownloadTask task) {
        if (task == null || task.getDownloadEntity() == null) {
            return;
        }
        if (canDrawOverlays() && DownloadSettings.getInstance().getShowFloatingDownload()) {
            runningKeys.remove(task.getKey());
        }
        // The notification is removed only for state 8 with notifications enabled.
        // removeNotification ignores file ids that are not in builders.
        if (task.getState() == 8 && DownloadSettings.getInstance().getDownloadNotify()) {
            AppJson appJson = DownloadUtils.getAppJsonFromEntity(this, task.getDownloadEntity());
            if (appJson == null) {
                return;
            }
            removeNotification(appJson.getFileId());
        }
    }

    /**
     * The whole body runs inside a try, and any exception is swallowed. A failed update therefore
     * leaves both the overlay and the notification as they were.
     */
    public final void updateTaskNotification(DownloadTask task) {
        try {
            DownloadEntity downloadEntity = task.getDownloadEntity();
            AppJson appJson = DownloadUtils.getAppJsonFromEntity(this, downloadEntity);
            if (appJson == null) {
                return;
            }
            if (appJson.getId() == 10301 || TextUtils.equals(appJson.getPackge(), MyApp.getInstance().getApplicationContext().getPackageName())) {
                return;
            }
            if (canDrawOverlays() && DownloadSettings.getInstance().getShowFloatingDownload()) {
                // States 0 and 2 drop the key; every other state adds it, and adding a key already
                // present changes nothing.
                if (task.getState() == 2 || task.getState() == 0) {
                    runningKeys.remove(task.getKey());
                } else {
                    runningKeys.add(task.getKey());
                }
                if (floatingWindow != null) {
                    // In state 4, if the overlay's current key is still running, the overlay keeps
                    // that key but is redrawn with this task's entity and logo. If the key is no
                    // longer running, the overlay switches to this task. An empty current key or a
                    // null current entity skips all of this.
                    if (task.getState() == 4) {
                        if (!TextUtils.isEmpty(floatingWindow.getCurrentKey()) && floatingWindow.getCurrentEntity() != null) {
                            if (runningKeys.contains(floatingWindow.getCurrentKey())) {
                                if (floatingWindow.isActive()) {
                                    floatingWindow.updateEntityWithLogo(downloadEntity, appJson.getLogo());
                                }
                            } else {
                                if (floatingWindow.isActive()) {
                                    floatingWindow.setCurrentEntity(downloadEntity);
                                    floatingWindow.setCurrentKey(task.getKey());
                                    floatingWindow.updateEntityWithLogo(downloadEntity, appJson.getLogo());
                                } else {
                                    floatingWindow.showForEntity(downloadEntity, appJson.getLogo());
                                }
                            }
                        }
                    } else {
                        // States other than 4 only refresh the displayed entity state, and only
                        // while the overlay is visible.
                        if (floatingWindow.isActive()) {
                            floatingWindow.updateEntityState(downloadEntity);
                        }
                    }
                } else {
                    // With no controller yet, one is created and shown for this task whatever its
                    // state.
                    showFloatingWindow(downloadEntity, appJson);
                }
            }
            if (DownloadSettings.getInstance().getDownloadNotify()) {
                int fid = appJson.getFileId();
                String name = appJson.getName() + (TextUtils.isEmpty(appJson.getTitle()) ? "" : appJson.getTitle());
                NotificationCompat.Builder builder = buildNotification(name, fid);
                String state;
                // State 4 shows formatted current and total sizes as "current/total". State 0
                // shows the failed text, state 3 the waiting text, and any other state the paused
                // text. The bar always uses task.getPercent out of 100.
                switch (task.getState()) {
                    case 4:
                        String currentProgress = AppHelper.formatFileSize(task.getCurrentProgress());
                        String sizeText = AppHelper.formatFileSize(task.getFileSize());
                        state = String.format("%s/%s", currentProgress, sizeText);
                        break;
                    case 0:
                        state = "下载失败";
                        break;
                    case 3:
                        state = "等待中...";
                        break;
                    default:
                        state = "已暂停";
                        break;
                }
                builder.setProgress(100, task.getPercent(), false)
                        .setContentText(state);
                getNotificationManager().notify(fid, builder.build());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns the builder stored in builders for this file id, or a new one that is not stored.
     * For stored builders the title argument is ignored. An id that is not stored gets a fresh
     * builder on each call.
     */
    public final NotificationCompat.Builder buildNotification(String title, int fersId) {
        NotificationCompat.Builder builder = builders.get(fersId);
        if (builder == null) {
            Intent in = new Intent(getApplicationContext(), DownloadManagerActivity.class);
            // Every download notification opens DownloadManagerActivity with request code 0.
            // FLAG_IMMUTABLE is required for PendingIntents from API 31 on.
            PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, in,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Ongoing with low priority, and alert-once so repeated progress updates do not sound
            // again. Auto-cancel only takes effect once setOngoing(false) is applied on
            // completion.
            builder = new NotificationCompat.Builder(getApplicationContext(), "DownloadService")
                    .setContentTitle(title)
                    .setContentText("准备下载")
                    .setTicker(String.format("开始下载：%s", title))
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .setOngoing(true)
                    .setContentIntent(contentIntent)
                    .setSmallIcon(R.mipmap.app_logo)
                    .setProgress(100, 0, false);
        }
        return builder;
    }

    public final NotificationManagerCompat getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = NotificationManagerCompat.from(this);
        }
        return notificationManager;
    }

    /**
     * Throws IllegalArgumentException for a null appJson. Under the builders lock, the first
     * notification while builders is empty becomes the foreground one. The current foreground id
     * is refreshed through startForeground, and any other id is posted normally. The builder is
     * stored last, so the isEmpty check sees the state before this call. Example: file 7 first
     * becomes foreground 7, file 9 is then only notified, and file 7 again refreshes foreground 7.
     */
    public final void showForegroundNotification(AppJson appJson) {
        if (appJson == null) {
            throw new IllegalArgumentException("appJson must not be null");
        }
        synchronized (builders) {
            int fersId = appJson.getFileId();
            String name = appJson.getName() + (TextUtils.isEmpty(appJson.getTitle()) ? "" : appJson.getTitle());
            NotificationCompat.Builder builder = buildNotification(name, fersId);
            Notification notification = builder.build();
            if (builders.isEmpty()) {
                startForeground(fersId, notification);
                foregroundFileId = fersId;
            } else if (fersId == foregroundFileId) {
                startForeground(fersId, notification);
            } else {
                getNotificationManager().notify(fersId, builder.build());
            }
            builders.put(fersId, builder);
        }
    }

    /**
     * File ids not in builders are ignored. Example: builders holds 7, 9 and 11 with foreground 7.
     * Removing 7 cancels it and promotes 9, the oldest remaining entry, through startForeground.
     * If 7 were the only entry, stopForeground(true) removes its notification and foregroundFileId
     * becomes 0.
     */
    public final void removeNotification(int fersId) {
        synchronized (builders) {
            if (!builders.containsKey(fersId)) {
                return;
            }
            if (fersId == foregroundFileId) {
                if (builders.size() == 1) {
                    stopForeground(true);
                    builders.remove(fersId);
                    foregroundFileId = 0;
                } else {
                    builders.remove(fersId);
                    getNotificationManager().cancel(fersId);
                    Map.Entry<Integer, NotificationCompat.Builder> next = builders.entrySet().iterator().next();
                    int fid = next.getKey();
                    startForeground(fid, next.getValue().build());
                    foregroundFileId = fid;
                }
            } else {
                getNotificationManager().cancel(fersId);
                builders.remove(fersId);
            }
        }
    }

    private void stopForegroundCompat() {
        stopForeground(true);
    }

    /**
     * Starts extraction only with free external space of twice the file size; for example, a 300
     * MB zip needs 600 MB. The entity state is set to 14 before starting ExtractIntentService and
     * back to 1 if the start throws. Without enough space, only a toast is shown and the state is
     * left unchanged.
     */
    public final void extractApk(int id, DownloadEntity task) {
        if (FileStorageUtils.hasEnoughExternalSpace(task.getFileSize() * 2L)) {
            task.setState(14);
            try {
                ExtractIntentService.startExtract(getApplicationContext(), task);
            } catch (Exception e) {
                task.setState(1);
            }
        } else {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
        }
    }

    @BusUtils.Bus(tag = "app_extract_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtract(AppExtractEntity appExtractEntity) {
        if (appExtractEntity == null) {
            return;
        }
        DownloadEntity downloadEntity = appExtractEntity.getDownloadEntity();
        if (downloadEntity == null) {
            return;
        }

        if (canDrawOverlays() && DownloadSettings.getInstance().getShowFloatingDownload()) {
            AppJson appJson = DownloadUtils.getAppJsonFromEntity(this, downloadEntity);
            if (appJson == null) {
                appJson = new AppJson();
                appJson.setId(appExtractEntity.getAppId());
                appJson.setFileId(appExtractEntity.getFileId());
                appJson.setLogo("");
            }
            String url = appExtractEntity.getDownloadUrl();
            if (floatingWindow == null) {
                floatingWindow = new DownloadFloatingController(getApplication(),
                        new ResultCallback<DownloadEntity>() {
                            @Override
                            public void onResult(DownloadEntity floatingDownloadEntity) {
                                AppJson aj = DownloadUtils.getAppJsonFromEntity(this, floatingDownloadEntity);
                                if (aj == null) {
                                    ActivityNavigator.startActivity(DownloadManagerActivity.class);
                                    return;
                                }
                                installApp(aj, floatingDownloadEntity);
                            }
                        });
                floatingWindow.showForEntity(downloadEntity, appJson.getLogo());
                String text = getExtractStateText(appExtractEntity);
                // The state text is applied by the download URL, which is used as the overlay key.
                floatingWindow.updateStateTextByKey(url, text);
            } else if (TextUtils.equals(url, floatingWindow.getCurrentKey()) && TextUtils.equals(downloadEntity.getKey(), floatingWindow.getCurrentKey())) {
                if (!floatingWindow.isActive()) {
                    floatingWindow.showForEntity(downloadEntity, appJson.getLogo());
                }
                String text = getExtractStateText(appExtractEntity);
                floatingWindow.updateStateTextByKey(url, text);
            } else {
                // 若当前存在下载任务，优先保持下载进度展示
                List<DownloadEntity> currentDownloads = Aria.download(this).getDRunningTask();
                if (currentDownloads != null && !currentDownloads.isEmpty()) {
                    return;
                }
                if (floatingWindow.isActive()) {
                    floatingWindow.setCurrentEntity(downloadEntity);
                    floatingWindow.setCurrentKey(downloadEntity.getKey());
                    floatingWindow.updateEntityWithLogo(downloadEntity, appJson.getLogo());
                } else {
                    floatingWindow.showForEntity(downloadEntity, appJson.getLogo());
                }
                String text = getExtractStateText(appExtractEntity);
                floatingWindow.updateStateTextByKey(url, text);
            }

        }
    }

    /**
     * Maps extraction state to overlay text. State -1 gives the failure text. State 1 shows the
     * percentage while under 100, for example progress 42 gives "解压\n42 %"; at 100 it keeps the
     * default "安装中". State 3 gives "安装中", and any other state gives "解压中".
     */
    @NonNull
    public static String getExtractStateText(AppExtractEntity appExtractEntity) {
        String text = "安装中";
        int exState = appExtractEntity.getExtractState();
        int progress = appExtractEntity.getProgress();
        switch (exState) {
            case -1:
                text = "解压\n失败";
                break;
            case 1:
                if (progress < 100) {
                    text = "解压\n" + progress + " %";
                }
                break;
            case 3:
                text = "安装中";
                break;
            default:
                text = "解压中";
                break;
        }
        return text;
    }

    @BusUtils.Bus(tag = "appUninstallTag", threadMode = BusUtils.ThreadMode.MAIN)
    @SuppressLint("DefaultLocale")
    public void appUninstall(Triple<String, String, Pair<Integer, Integer>> triplet) {
        if (triplet == null) {
            return;
        }
        String packageName = triplet.getSecond();
        Pair<Integer, Integer> integerPair = triplet.getThird();
        if (integerPair == null) {
            return;
        }
        String intentAction = triplet.getFirst();
        int appId = integerPair.first;
        int fileId = integerPair.second;
        if (TextUtils.equals(intentAction, Intent.ACTION_PACKAGE_ADDED)) {
            String key = String.format("%d_%d", appId, fileId);
            MyApp.getInstance().getSynchronizedStrings().remove(key);

            if (DownloadSettings.getInstance().getDownloadNotify()) {
                removeNotification(fileId);
            }
        }

        // The local cleanup above runs even without stored user info; only the server reports need
        // it.
        String userName = SpUtils.getInstance().getString("userInfo");
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        switch (intentAction) {
            case Intent.ACTION_PACKAGE_REMOVED:
                new AppRePo().reportUninstall(appId, fileId, packageName, new ApiSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onData(BaseResponse<Object> response) {
                        super.onData(response);
                    }
                });
                break;
            case Intent.ACTION_PACKAGE_ADDED:
                new AppRePo().reportInstall(appId, fileId, packageName, new ApiSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onData(BaseResponse<Object> response) {
                        super.onData(response);
                    }
                });
                break;
        }
    }

    @BusUtils.Bus(tag = "refedLocalList", threadMode = BusUtils.ThreadMode.MAIN)
    @SuppressLint("DefaultLocale")
    public void deleteApp(Pair<Integer, Integer> integerIntegerPair) {
        if (integerIntegerPair == null) return;
        String key = String.format("%d_%d", integerIntegerPair.first, integerIntegerPair.second);
        MyApp.getInstance().getSynchronizedStrings().remove(key);
        DownloadSettings settings = DownloadSettings.getInstance();
        if (floatingWindow != null) {
            if (canDrawOverlays() && settings.getShowFloatingDownload()) {
                refreshFloatingWindow();
            }
        }
        if (settings.getDownloadNotify()) {
            removeNotification(integerIntegerPair.second);
        }
    }

    @BusUtils.Bus(tag = "refedLocalMultiList", threadMode = BusUtils.ThreadMode.MAIN)
    public void deleteMultiApp(Integer gameId) {
        DownloadSettings settings = DownloadSettings.getInstance();
        if (floatingWindow != null) {
            if (canDrawOverlays() && settings.getShowFloatingDownload()) {
                refreshFloatingWindow();
            }
        }
        if (settings.getDownloadNotify()) {
            removeNotification(gameId);
        }
    }

    /**
     * Queues refreshFloatingProgress 50 ms later to update the task count, then chooses the
     * overlay's entity right away. Callers only call it while floatingWindow is non-null.
     */
    public final void refreshFloatingWindow() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (refreshRunnable == null) {
            refreshRunnable = () -> refreshFloatingProgress();
        }
        handler.postDelayed(refreshRunnable, 50L);

        List<DownloadEntity> completed = Aria.download(this).getAllCompleteTask();
        if (completed == null) completed = new ArrayList<>();
        List<DownloadEntity> uncompleted = Aria.download(this).getAllNotCompleteTask();
        if (uncompleted == null) uncompleted = new ArrayList<>();
        // With no tasks at all, the overlay is released and the permission prompt is closed.
        if (completed.isEmpty() && uncompleted.isEmpty()) {
            floatingWindow.release();
            if (floatingCourseDialog != null && floatingCourseDialog.isShowing()) {
                floatingCourseDialog.dismiss();
            }
            return;
        }

        DownloadEntity targetEntity = null;

        // 优先使用当前正在下载的任务
        List<DownloadEntity> currentDownloads = Aria.download(this).getDRunningTask();
        if (currentDownloads != null && !currentDownloads.isEmpty()) {
            // 放弃控制多下载任务逻辑
            if (currentDownloads.size() > 1) {
                return;
            }
            DownloadEntity e = currentDownloads.get(0);
            // With a single running task, states 3, 4 and 5 leave the overlay as it is. State 7
            // chooses through pickEntity, and any other state shows that task.
            switch (e.getState()) {
                case 3:
                case 4:
                case 5:
                    return;
                case 7:
                    // Example: the running task is in state 7, uncompleted holds only that task at
                    // its head, and completed is empty. The overlay is then released rather than
                    // pointed at that task.
                    if (!uncompleted.isEmpty() && TextUtils.equals(uncompleted.get(0).getKey(), e.getKey()) && completed.isEmpty()) {
                        floatingWindow.release();
                        return;
                    }
                    targetEntity = pickEntity(uncompleted, completed);
                    break;
                default:
                    targetEntity = e;
                    break;
            }
        }

        if (targetEntity == null) {
            // pickEntity always finds an entity here, because the method already returned when
            // both lists were empty.
            targetEntity = pickEntity(uncompleted, completed);
        }

        floatingWindow.setCurrentEntity(targetEntity);
        floatingWindow.setCurrentKey(targetEntity.getKey());
        AppJson appJson = DownloadUtils.getAppJsonFromEntity(this, targetEntity);
        floatingWindow.updateEntityWithLogo(targetEntity, appJson == null ? "" : appJson.getLogo());
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "is_show_floating_download_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void dismissFloatingDownload(boolean fromUser) {
        if (fromUser) {
            if (!canDrawOverlays()) {
                return;
            }
            // 仅在存在可显示的下载任务时创建悬浮窗，否则保持不显示
            DownloadEntity targetEntity;
            if (floatingWindow == null) {
                targetEntity = findCurrentEntity(this);
            } else {
                List<DownloadEntity> currentDownloads = Aria.download(this).getDRunningTask();
                if (currentDownloads != null && !currentDownloads.isEmpty()) {
                    targetEntity = currentDownloads.get(0);
                } else {
                    targetEntity = findCurrentEntity(this);
                }
            }
            if (targetEntity == null) {
                return;
            }
            AppJson appJson = DownloadUtils.getAppJsonFromEntity(this, targetEntity);
            if (appJson == null) {
                return;
            }
            // 跳过内置应用
            if (appJson.getId() == 10301 || TextUtils.equals(appJson.getPackge(), MyApp.getInstance().getApplicationContext().getPackageName())) {
                return;
            }
            if (floatingWindow == null) {
                showFloatingWindow(targetEntity, appJson);
            } else {
                floatingWindow.showForEntity(targetEntity, appJson.getLogo());
            }
        } else {
            if (floatingWindow != null) {
                if (floatingWindow.isActive()) {
                    floatingWindow.release();
                }
            }
        }
    }

    /**
     * Returns the first not-yet-complete task, otherwise the first complete task, otherwise null.
     * The argument is only used as the Aria receiver.
     */
    public final DownloadEntity findCurrentEntity(FloatingDownloadService floatingDownloadService) {
        List<DownloadEntity> currentDownloads = Aria.download(floatingDownloadService).getAllNotCompleteTask();
        if (currentDownloads != null && !currentDownloads.isEmpty()) {
            return currentDownloads.get(0);
        }
        currentDownloads = Aria.download(floatingDownloadService).getAllCompleteTask();
        return currentDownloads != null && !currentDownloads.isEmpty() ? currentDownloads.get(0) : null;
    }

    /**
     * 选择要展示的下载实体
     *
     * @param uncompleted 未完成列表（优先）
     * @param completed   已完成列表
     * @return 选中的实体
     */
    public final DownloadEntity pickEntity(List<DownloadEntity> uncompleted, List<DownloadEntity> completed) {
        // Throws IndexOutOfBoundsException if both lists are empty.
        if (!uncompleted.isEmpty()) {
            return uncompleted.get(0);
        }
        return completed.get(0);
    }

    public final boolean canDrawOverlays() {
        // Checked afresh on each call, so a permission change in system settings takes effect on
        // the next event.
        return Settings.canDrawOverlays(this);
    }

    /**
     * Does nothing if the service is already running. From API 31 on, it returns silently while
     * the app is in the background, because the platform restricts starting foreground services
     * from there. From API 26 on, a background app uses startForegroundService and a foreground
     * app uses startService. Start failures are printed and swallowed.
     */
    public static void start(Context context) {
        if (!ServiceUtils.isServiceRunning(FloatingDownloadService.class)) {
            Intent intent = new Intent(context, FloatingDownloadService.class);
            int apiLevel = Build.VERSION.SDK_INT;
            if (apiLevel >= Build.VERSION_CODES.S) {
                if (!AppUtils.isAppForeground()) {
                    return;
                }
            }
            try {
                if (apiLevel >= Build.VERSION_CODES.O) {
                    if (!AppUtils.isAppForeground(context.getPackageName())) {
                        context.startForegroundService(intent);
                    } else {
                        context.startService(intent);
                    }
                } else {
                    context.startService(intent);
                }
            } catch (IllegalStateException | SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, FloatingDownloadService.class);
        context.stopService(intent);
    }

    public final void startForegroundCompat() {
        String groupId = "";
        // The placeholder notification id -10001 is never stored in builders or in
        // foregroundFileId.
        startForeground(-10001, buildNotification(groupId, -10001).build());
        // new Handler() uses the calling thread's looper; onStartCommand runs on the main thread,
        // so this posts the stopForeground call there.
        new Handler().postDelayed(this::stopForegroundCompat, 10);
    }

    /**
     * Sets the overlay's task count to the number of app downloads plus file downloads in
     * ResourceCache, then removes any still-pending posts of this runnable.
     */
    private void refreshFloatingProgress() {
        if (floatingWindow != null) {
            ResourceCache resourceCache = ResourceCache.getInstance();
            int count = resourceCache.getAppDownloads().size() + resourceCache.getFileDownloads().size();
            floatingWindow.updateTaskCount(count);
        }
        if (refreshRunnable == null) {
            return;
        }
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * On first use, creates the controller with a tap callback. A tap installs the tapped entity's
     * app, or opens the download manager when the entity cannot be mapped.
     */
    public final void showFloatingWindow(DownloadEntity downloadEntity, AppJson appJson) {
        if (floatingWindow == null) {
            floatingWindow = new DownloadFloatingController(getApplication(),
                    new ResultCallback<DownloadEntity>() {
                        @Override
                        public void onResult(DownloadEntity floatingDownloadEntity) {
                            AppJson aj = DownloadUtils.getAppJsonFromEntity(this, floatingDownloadEntity);
                            if (aj == null) {
                                ActivityNavigator.startActivity(DownloadManagerActivity.class);
                                return;
                            }
                            installApp(aj, floatingDownloadEntity);
                        }
                    });
        }
        floatingWindow.showForEntity(downloadEntity, appJson.getLogo());
        ResourceCache resourceCache = ResourceCache.getInstance();
        // The count includes this task even before ResourceCache knows it. Example: 2 app
        // downloads and 1 file download in the cache, plus a new app download not yet cached,
        // gives 4.
        int count = resourceCache.getFileDownloads().size() + resourceCache.getAppDownloads().size();
        if (downloadEntity.getStr().contains("\"isFileDownload\"")) {
            if (!resourceCache.hasFileDownload(appJson.getFileId())) {
                count += 1;
            }
        } else {
            if (!resourceCache.hasAppDownload(appJson.getId())) {
                count += 1;
            }
        }
        floatingWindow.updateTaskCount(count);
    }

    /**
     * Clears the activity reference and persists overlayPromptShown both through DownloadSettings
     * and under "overlay_prompt_shown" in system prefs, so the prompt is not offered again.
     */
    private void onFloatingDialogDismissed(DialogInterface dialog) {
        activityRef = null;
        DownloadSettings.getInstance().setOverlayPromptShown(true);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("overlay_prompt_shown", true);
    }

    public static boolean isOverlayPermitted(FloatingDownloadService floatingDownloadService) {
        return floatingDownloadService.canDrawOverlays();
    }
}

/*
 * Drives one download button for one simulator game file. bind stores the button, app record and
 * file info, registers with Aria and the event bus, and attaches a debounced click handler. A
 * click passes agreement, region, blacklist, real-name, age, install-permission,
 * storage-permission, network and free-space checks before handleDownloadByState resumes, stops or
 * starts a task according to the cached entity state. startDownload and resumeDownload build the
 * save path under the cache directory, refuse paths that leave it, and create or resume the Aria
 * task. Every Aria callback ends in handleTask, which adopts the task's entity, redraws the button
 * and on some states sends a diagnostic report through commitException.
 */
package com.mitanor.market.download;

import permission.PermissionContext;
import permission.OnPermissionCallback;
import app.util.core.PermissionUtils2;

import app.account.LoginHelper;

import annotation.NotNull;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.ALog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.DateTimeUtils;
import app.storage2.SpUtils;
import app.storage2.NetworkUtils2;
import app.storage2.ToastHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.download.DownloadUtils;

import app.prefs.PrefFileNames;

public class ItemSimulatorFileDownloadHelper {
    /**
     * Log tag used when bind rejects its arguments.
     */
    private static final String TAG = "ItemSimulatorFileDownloadHelper";

    /**
     * Button whose state, progress and text this helper sets; its tag must equal a task's key
     * before that task's callbacks can update it.
     */
    private DownloadProgressButton mDownloadProgressButton;
    /**
     * App record for the game; bind narrows its download file list to mSimulatorGameFileInfo, and
     * the record is serialized into the extend field of each task created or resumed here.
     */
    private AppJsonSimulator mAppJsonSimulator;
    /**
     * Supplies the URL, the path relative to the cache directory and the size used to build every
     * task.
     */
    private AppJsonSimulator.SimulatorGameFileInfo mSimulatorGameFileInfo;

    /**
     * Last known entity for this button: bind seeds a new one in state 8, and handleTask swaps in
     * the entity of each matching callback. Its id decides between creating and resuming a task,
     * and its state drives handleDownloadByState and getAppState.
     */
    private DownloadEntity mDownloadEntity;

    @SuppressLint("DefaultLocale")
    private void checkSystemAndNetworkConditions(Activity activity) {
        if (mAppJsonSimulator == null) return;

        if (!NetworkUtils2.isNetworkConnected(MyApp.getInstance().getApplicationContext())) {
            ToastHelper.showIfNotEmpty("请连接网络后下载！");
            return;
        }

        if (NetworkUtils2.getNetworkType(MyApp.getInstance().getApplicationContext()) != 4) {
            CommonDialogs.showSimpleWarning(activity, "非wifi网络环境！是否继续下载？",
                    this::handleDownloadByState);
        } else {
            handleDownloadByState();
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void handleDownloadByState() {
        // Only state 4, where the click just stops, skips the space check; otherwise free space
        // must be twice the file size, so a 1 GB file needs 2 GB free.
        if (mDownloadEntity.getState() != 4 && !FileStorageUtils.hasEnoughExternalSpace(mSimulatorGameFileInfo.getFileSize() * 2)) {
            // 可用空间不足游戏大小的两倍
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
            return;
        }

        int state = mDownloadEntity.getState();

        switch (state) {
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
                // The current activity may be null; the real-name dialog is then not shown, but
                // the method still returns without starting.
                Activity activity = ActivityNavigator.getCurrentActivity();
                String userInfo = SpUtils.getInstance().getString("userInfo");
                // Repeats the click handler's login and real-name checks, and blocks a user under
                // 18 unless BfUtils.isInHolidayEvening returns true.
                if (MyApp.getInstance().isIpIsCn() && mAppJsonSimulator.getType() != 11) {
                    if (TextUtils.isEmpty(userInfo)) {
                        ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                        LoginHelper.getInstance().initLoginPage();
                        return;
                    }

                    User user = GsonUtils.fromJson(userInfo, User.class);
                    if (!user.isRealname()) {
                        if (activity != null) {
                            CommonDialogs.showJuvenileAuthDialog(activity, () -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("webViewLoadUrl", "https://web.example/apps/auth/realname");
                                ActivityNavigator.startActivity(
                                        bundle,
                                        WebviewActivity.class
                                );
                            });
                        }
                        return;
                    } else {
                        if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                            CommonDialogs.showMinorGameNoticeDialog(activity);
                            return;
                        }
                    }
                }

                // Runs in any region once the gate above passes; only a real-name adult gets the
                // extra toast, and every user who reaches this line goes on to startDownload.
                if (!TextUtils.isEmpty(userInfo)) {
                    User user = GsonUtils.fromJson(userInfo, User.class);
                    if (user.isRealname() && user.getRealAge() >= 18) {
                        ToastHelper.showIfNotEmpty("你在示例应用实名库中认证信息为成年,可下载该游戏！");
                    }
                }
                startDownload();
                break;
            default:
                break;
        }
    }

    /**
     * A positive entity id together with an app record sends the call to resumeDownload; otherwise
     * the URL and path are validated and a new Aria task is created.
     */
    public void startDownload() {
        if (mDownloadEntity != null && mDownloadEntity.getId() > 0 && mAppJsonSimulator != null) {
            // 更新流程
            resumeDownload();
        } else {
            if (mAppJsonSimulator == null) {
                ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
                return;
            }

            // 第一次下载
            String realUrl = mSimulatorGameFileInfo.getFileUrl();
            if (TextUtils.isEmpty(realUrl)) {
                ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
                return;
            }

            // The relative path from the file info is joined to the cache directory, so a value
            // containing .. could point outside it; isWithinCachePath refuses such a path before
            // any registration or directory creation.
            String downloadPath = MyApp.getInstance().getCachePath() + File.separator + mSimulatorGameFileInfo.getFilePath();
            if (!isWithinCachePath(downloadPath)) {
                ToastHelper.showIfNotEmpty("下载路径异常，请联系管理员！");
                return;
            }

            // Registering here as well as in bind means callbacks reach this instance even after
            // unBind has run.
            Aria.download(this).register();
            BusUtils.register(this);

            FileStorageUtils.createParentIfMissing(downloadPath, MyApp.getInstance().getCachePath());

            // The serialized app record goes into the task's extend field; handleTask later
            // compares the app that DownloadUtils.getSimulatorFromEntity returns for a callback's
            // entity with mAppJsonSimulator.
            Aria.download(this)
                    .load(realUrl)
                    .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonSimulator.getId()), mSimulatorGameFileInfo.getFileSize()))
                    .setExtendField(GsonUtils.toJson(mAppJsonSimulator))
                    // 设置保存路径
                    .setFilePath(downloadPath)
                    // 忽略权限检测
                    .ignoreCheckPermissions()
                    // 忽略文件占用
                    .ignoreFilePathOccupy()
                    // 创建任务
                    .create();
        }
    }

    /**
     * Validates URL and path as startDownload does, then resumes the existing Aria task for the
     * cached id after refreshing its extend field and options. A non-positive id, or an id with no
     * existing task, falls back to resumeStartDownload, which creates a new task.
     */
    public void resumeDownload() {
        String realUrl = mSimulatorGameFileInfo.getFileUrl();
        if (TextUtils.isEmpty(realUrl)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        String downloadPath = MyApp.getInstance().getCachePath() + File.separator + mSimulatorGameFileInfo.getFilePath();
        if (!isWithinCachePath(downloadPath)) {
            ToastHelper.showIfNotEmpty("下载路径异常，请联系管理员！");
            return;
        }

        Aria.download(this).register();
        BusUtils.register(this);

        FileStorageUtils.createParentIfMissing(downloadPath, MyApp.getInstance().getCachePath());

        long id = mDownloadEntity.getId();

        if (id <= 0) {
            resumeStartDownload(downloadPath);
            return;
        }

        HttpNormalTarget httpTarget = Aria.download(this).load(id);
        // 更新流程
        boolean isTaskExist = httpTarget.taskExists();
        if (isTaskExist) {
            httpTarget
                    .setExtendField(GsonUtils.toJson(mAppJsonSimulator))
                    .option(DownloadUtils.buildDownloadOption(
                            String.valueOf(mAppJsonSimulator.getId()), mSimulatorGameFileInfo.getFileSize()))
                    .ignoreCheckPermissions();

            // 比对路径
            if (!TextUtils.equals(downloadPath, mDownloadEntity.getFilePath())) {
                // The path stored in the cached entity is compared with the newly built one, so a
                // changed relative path or cache directory moves the existing task to the new
                // location.
                httpTarget.modifyFilePath(downloadPath);
            }

            // 比对URL
            if (!TextUtils.equals(realUrl, mDownloadEntity.getKey())) {
                // The entity key is compared with the current file URL, and a different URL is
                // swapped into the task before it resumes.
                httpTarget.updateUrl(realUrl);
            }

            httpTarget.resume();
        } else {
            resumeStartDownload(downloadPath);
        }
    }

    /**
     * Canonicalizes both the cache root and the target, which resolves . and .. segments and
     * symbolic links, and accepts the target only if it starts with the root plus a trailing
     * separator. For root /data/cache, /data/cache/a/b passes while /data/cache2/x and the root
     * itself fail. An IOException counts as outside.
     */
    private static boolean isWithinCachePath(String downloadPath) {
        try {
            String baseDir = new File(MyApp.getInstance().getCachePath() + File.separator).getCanonicalPath();
            if (!baseDir.endsWith(File.separator)) {
                baseDir = baseDir + File.separator;
            }
            String target = new File(downloadPath).getCanonicalPath();
            return target.startsWith(baseDir);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Creates a new task the same way as the first-download branch of startDownload;
     * resumeDownload has already checked the URL and the path before calling it.
     */
    private void resumeStartDownload(String downloadPath) {
        FileStorageUtils.createParentIfMissing(downloadPath, MyApp.getInstance().getCachePath());
        Aria.download(this)
                .load(mSimulatorGameFileInfo.getFileUrl())
                .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonSimulator.getId()), mSimulatorGameFileInfo.getFileSize()))
                .setExtendField(GsonUtils.toJson(mAppJsonSimulator))
                // 设置保存路径
                .setFilePath(downloadPath)
                // 忽略权限检测
                .ignoreCheckPermissions()
                // 忽略文件占用
                .ignoreFilePathOccupy()
                // 创建任务
                .create();
    }

    /**
     * Only an id of exactly -1 is skipped; any other id, including 0, is passed to Aria to stop.
     */
    public void stopDownload() {
        long groupId = mDownloadEntity.getId();
        if (groupId == -1) return;
        Aria.download(this)
                .load(groupId)
                .ignoreCheckPermissions()

                .stop();
    }

    /**
     * Same id rule as stopDownload; the matching taskCancel callback leaves the button unchanged.
     */
    public void cancelDownload() {
        long groupId = mDownloadEntity.getId();
        if (groupId == -1) return;
        Aria.download(this)
                .load(groupId)
                .ignoreCheckPermissions()

                .cancel();
    }

    /**
     * Does nothing while no entity exists; otherwise hands the cached id to
     * DownloadUtils.removeGroupRecord.
     */
    public void deleteTaskById() {
        if (mDownloadEntity != null) {
            DownloadUtils.removeGroupRecord(this, mDownloadEntity.getId());
        }
    }

    @Download.onPre
    public void onPre(DownloadTask task) {
        // Pre, start and wait callbacks all pass the waiting text with button state 2, and
        // handleTask may replace that text according to the task state.
        handleTask("等待中", 2, task, null);
    }

    @Download.onTaskStart
    public void taskStart(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    @Download.onWait
    public void onWait(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    @Download.onTaskResume
    public void taskResume(DownloadTask task) {
        // Resume and running callbacks pass the entity's percent as text with button state 1.
        handleTask(task.getDownloadEntity().getPercent() + " %", 1, task, null);
    }

    @Download.onTaskStop
    public void taskStop(DownloadTask task) {
        handleTask("继续", 2, task, null);
    }

    @Download.onTaskCancel
    public void taskCancel(DownloadTask task) {

    }

    @Download.onTaskFail
    public void taskFail(DownloadTask task, Exception e) {
        if (task != null && task.getEntity() != null) {
            // Only a failure that carries an entity is handled, and the exception is passed on so
            // handleTask can attach it to a report.
            handleTask("下载失败", 2, task, e);
        }
    }

    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        // Completion sets button state 3 and passes the completed text.
        handleTask("完成", 3, task, null);
    }

    @Download.onTaskRunning
    public void taskRunning(DownloadTask task) {
        handleTask(task.getDownloadEntity().getPercent() + " %", 1, task, null);
    }

    /**
     * Drops callbacks whose entity maps to no app, to a different app id, or to a task key other
     * than the button's tag, so only the task shown on this button changes it. A matching callback
     * replaces the cached entity, sets the button state, and derives progress and text from the
     * task state.
     */
    private void handleTask(String text, int appState, DownloadTask task, Exception e) {
        if (task == null || task.getDownloadEntity() == null) return;
        DownloadEntity downloadEntity = task.getDownloadEntity();

        AppJson appJson = DownloadUtils.getSimulatorFromEntity(this, downloadEntity);
        if (appJson == null) return;

        if (mAppJsonSimulator.getId() != appJson.getId()
                || !TextUtils.equals(task.getKey(), (CharSequence) mDownloadProgressButton.getTag())) {
            return;
        }

        // Adopting the callback's entity is what lets later clicks, stop, cancel and getAppState
        // act on the real task id and state.
        mDownloadEntity = downloadEntity;
        mDownloadProgressButton.setState(appState);
        int taskState = task.getState();
        int percent = mDownloadEntity.getPercent();

        // In task states 4 and 2 the bar shows the byte ratio rather than the rounded percent; the
        // text is the percent in state 4 and the resume label in state 2.
        if (taskState == 4 || taskState == 2) {
            // In state 4 the helper registers with the event bus again whenever percent mod 20 is
            // 0 or 1, e.g. at 0, 1, 20, 21 or 40 percent.
            if (taskState == 4 && percent % 20 <= 1) {
                BusUtils.register(this);
            }
            if (percent == 100) {
                mDownloadProgressButton.setProgress(0);
                mDownloadProgressButton.setCurrentText(taskState == 4 ? "等待中" : "继续");
            } else {
                // Progress is currentProgress times 100 divided by fileSize and is capped at 99.9:
                // 450 of 500 bytes gives 90.0, and 500 of 500 gives 99.9. A positive progress over
                // a zero file size gives infinity, which the cap also turns into 99.9.
                float currentProgress = mDownloadEntity.getCurrentProgress() * 100.0f;
                float fileSize = mDownloadEntity.getFileSize();
                float progress = currentProgress / fileSize;
                if (progress >= 100.0) {
                    progress = 99.9f;
                }
                String percentStr = taskState == 4 ? percent + " %" : "继续";
                mDownloadProgressButton.setProgressAndText(progress, percentStr);
            }
        } else {
            // Other states show the percent capped at 100, except that a full percent in task
            // state 3, 5 or 6 resets the bar to zero; the callback's text is shown in every case.
            int cappedPercent = Math.min(percent, 100);
            if (cappedPercent == 100 && (taskState == 5 || taskState == 3 || taskState == 6)) {
                mDownloadProgressButton.setProgress(0);
            } else {
                mDownloadProgressButton.setProgress(cappedPercent);
            }
            mDownloadProgressButton.setCurrentText(text);
        }

        // In task state 1 a zero-length file at the task path is treated as missing on the server:
        // the entity is reset to state 0, the button to state 2 with the not-found text, and a
        // report is sent with a FileNotFoundException when no exception was given.
        if (taskState == 1) {
            File file = new File(task.getFilePath());
            if (file.exists() && file.isFile() && file.length() == 0) {
                mDownloadEntity.setState(0);
                mDownloadProgressButton.setState(2);
                mDownloadProgressButton.setCurrentText("文件不存在");

                ToastHelper.showIfNotEmpty("下载文件不存在,请联系示例应用客服人员!！");
                if (e == null) {
                    e = new FileNotFoundException("下载文件为0k,服务器上文件不存在!");
                }
                commitException(task.getTaskWrapper().getCode(), appJson, e);
            }
        } else if (taskState == 0) {
            // In task state 0 a report is sent, with e null unless the callback was a failure.
            commitException(task.getTaskWrapper().getCode(), appJson, e);
        }
    }

    /**
     * 上报异常
     *
     * @param httpCode 错误码
     * @param e        异常
     */
    private void commitException(final int httpCode, final AppJson appJson, final Exception e) {
        // Pings the host of the app's download URL on an IO thread, then builds the report from
        // the ping output, the app, file and user ids, the cached entity, the network type and the
        // current time, and passes it to DownloadUtils.reportContent. The mDownloadEntity fields
        // are read only when the ping finishes, so they show the latest adopted entity rather than
        // the one that triggered the report.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(String result) {
                Map<String, String> params = new HashMap<>();
                int appId = appJson == null ? -1 : appJson.getId();
                int fileId = appJson == null ? -1 : DownloadUtils.getChannelFileId(appJson);
                params.put("appId", String.valueOf(appId));
                params.put("fileId", String.valueOf(fileId));
                String userInfo = SpUtils.getInstance().getString("userInfo");
                if (TextUtils.isEmpty(userInfo)) {
                    params.put("userId", "未登录");
                } else {
                    params.put("userId", String.valueOf(GsonUtils.fromJson(userInfo, User.class).getUserId()));
                }
                params.put("downloadUrl", mDownloadEntity.getRealUrl());
                params.put("key", mDownloadEntity.getKey());
                params.put("downloadPath", mDownloadEntity.getFilePath());
                params.put("downloadEntity", GsonUtils.toJson(mDownloadEntity));
                params.put("appName", (appJson == null ? "未知" : appJson.getName() + "-" + appId));
                params.put("appState", String.valueOf(mDownloadEntity.getState()));
                params.put("httpCode", String.valueOf(httpCode));
                params.put("netState", NetworkUtils.getNetworkType().name());
                params.put("time", DateTimeUtils.formatPatternNow("yyyy-MM-dd HH:mm:ss"));
                params.put("content", result);
                if (e != null) {
                    params.put("exception", ALog.getExceptionString(e));
                }

                DownloadUtils.reportContent(params);
            }

            @Override
            public String doInBackground() throws Throwable {
                String host = DownloadUtils.parseHost(appJson.getDownloadUrl());
                // DownloadUtils.ping is called with 5 and 30, and its string result becomes the
                // content parameter of the report.
                return DownloadUtils.ping(host, 5, 30);
            }
        });
    }

    /**
     * If any argument is null it logs and returns without changing the helper. Otherwise it stores
     * the arguments, registers for Aria and bus events, seeds a fresh entity in state 8 so the
     * first click leads to startDownload, resets the button to the download text, and attaches the
     * click handler.
     */
    public void bind(DownloadProgressButton downloadProgressButton, AppJsonSimulator appJsonSimulator,
                     AppJsonSimulator.SimulatorGameFileInfo simulatorGameFileInfo) {
        if (appJsonSimulator == null
                || simulatorGameFileInfo == null
                || downloadProgressButton == null) {
            LogUtils.eTag(TAG, "下载相关控件或者App对象不能为空！！");
            return;
        }

        mDownloadProgressButton = downloadProgressButton;
        this.mAppJsonSimulator = appJsonSimulator;
        this.mSimulatorGameFileInfo = simulatorGameFileInfo;


        List<AppJsonSimulator.SimulatorGameFileInfo> simulatorGameFileInfoList = new ArrayList<>();
        simulatorGameFileInfoList.add(simulatorGameFileInfo);
        // After this the app record lists only this file, and this narrowed record is what gets
        // serialized into each task's extend field.
        mAppJsonSimulator.setDownloadFileList(simulatorGameFileInfoList);

        Aria.download(this).register();
        BusUtils.register(this);

        // The fresh entity drops any state from an earlier bind; handleTask replaces it as soon as
        // a callback for this button's task arrives.
        mDownloadEntity = new DownloadEntity();
        mDownloadEntity.setState(8);

        mDownloadProgressButton.setState(0);
        mDownloadProgressButton.setCurrentText("下载");

        // Single debouncing drops rapid repeat clicks. The checks run in order and the first
        // failing one ends the click: user agreement, app presence, region gate, install
        // permission, storage permission.
        ClickUtils.applySingleDebouncing(mDownloadProgressButton, view -> {
            Activity activity = ActivityNavigator.getCurrentActivity();
            // 弹窗控制
            if (CommonDialogs.showUserAgreementIfNeeded(activity)) return;

            if (mAppJsonSimulator == null) return;

            if (MyApp.getInstance().isIpIsCn() && mAppJsonSimulator.getType() != 11) {
                String userInfo = SpUtils.getInstance().getString("userInfo");
                if (TextUtils.isEmpty(userInfo)) {
                    ToastHelper.showIfNotEmpty("请先登录");
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }

                User user = GsonUtils.fromJson(userInfo, User.class);
                // The blacklist flag is stored in the system prefs file under the user id joined
                // to black_list, e.g. 42_black_list for user 42.
                String key = String.format("%d_%s", user.getUserId(), "black_list");
                SPUtils spUtils = SPUtils.getInstance(PrefFileNames.systemPrefsName);
                boolean userHasAuth = spUtils.getBoolean(key, false);
                if (userHasAuth) {
                    Set<String> tips = spUtils.getStringSet("black_tips");
                    ArrayList<String> tipList = new ArrayList<>(tips);
                    // A blacklisted user gets a stored tip chosen by app id modulo the tip count,
                    // e.g. id 7 with 3 tips shows index 1; with no tips a default text is shown.
                    String toastTip = tipList.isEmpty() ? "暂未开放测试，请耐心等待" : tipList.get(mAppJsonSimulator.getId() % tipList.size());
                    ToastHelper.showCenter(toastTip);
                    return;
                }

                // 防沉迷控制
                if (!user.isRealname()) {
                    // A user without real-name verification gets a dialog whose action opens the
                    // verification page in WebviewActivity; a verified user under 18 is stopped
                    // unless BfUtils.isInHolidayEvening returns true.
                    CommonDialogs.showJuvenileAuthDialog(activity, () -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("webViewLoadUrl", "https://web.example/apps/auth/realname");
                        ActivityNavigator.startActivity(
                                bundle,
                                WebviewActivity.class
                        );
                    });
                    return;
                } else {
                    if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                        CommonDialogs.showMinorGameNoticeDialog(activity);
                        return;
                    }
                }
            }

            // 安装权限检测
            if (!AppHelper.checkInstallPermission()) return;

            // 存储权限申请
            if (!PermissionUtils2.hasAllPermissions(activity, PermissionContext.Group.STORAGE)) {
                // If storage permission is missing, a grant continues to the network checks, while
                // a denial shows a tip only when a rationale should be shown, and the click goes
                // no further.
                CommonDialogs.showStoragePermissionDialog(activity, new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NotNull List<String> permissions, boolean all) {
                        checkSystemAndNetworkConditions(activity);
                    }

                    @Override
                    public void onDenied(@NotNull List<String> permissions, boolean never) {
                        if (PermissionUtils2.shouldShowRationale(activity, PermissionContext.Group.STORAGE)) {
                            CommonDialogs.showStoragePermissionTip(activity);
                        }
                    }
                });
            } else {
                checkSystemAndNetworkConditions(activity);
            }
        });
    }

    /**
     * Undoes the registrations made by bind; a later startDownload or resumeDownload registers
     * again.
     */
    public void unBind() {
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }

    /**
     * Returns -1 while no entity exists, i.e. before a bind that accepted its arguments; otherwise
     * the cached entity's state.
     */
    public int getAppState() {
        if (mDownloadEntity != null) {
            return mDownloadEntity.getState();
        }
        return -1;
    }
}

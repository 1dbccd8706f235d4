/*
 * Binds one download button to one simulator game. A click runs checks for user agreement, login,
 * real name, age, permissions, storage and network, then starts, resumes or stops an Aria group
 * download of the game's files. Aria events, arriving directly or through the listener proxy, go
 * to handleTask, which drops events for other apps or URL sets and redraws the button. On
 * completion, ROM files stay in the download directory and plain files are copied into place;
 * texture, DLC and zipped PSP BIOS packages go as one batch to a bound extraction service. The
 * service reports back through the ExtractCallback methods, matched by task id, and extraction
 * progress replaces the button text until post-install ends.
 */
package com.mitanor.market.download;

import app.account.LoginHelper;
import app.download.DownloadUtils;
import app.prefs.PrefFileNames;
import app.simulator.ResultCallback;
import app.storage2.DateTimeUtils;
import app.storage2.NetworkUtils2;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;
import com.arialyy.annotations.DownloadGroup;

import annotation.NotNull;

import permission.OnPermissionCallback;
import permission.PermissionContext;
import app.util.core.PermissionUtils2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.download.target.GroupNormalTarget;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.util.ALog;
import com.arialyy.aria.util.CommonUtil;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.service.Ps2SimulatorResourcePackageExtractService;
import com.mitanor.market.service.SimulatorResourcePackageExtractService;
import com.mitanor.market.simulator.util.BiosDataManager;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.util.PspAssetInstaller;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.Ps2ProcessHelper;
import com.mitanor.market.utils.ResourceHelper;
import com.mitanor.market.utils.ResourceVersionManager;
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.widget.CommonDialogs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipFile;

/**
 * Implements ExtractCallback so the bound service can report extraction events straight to this
 * instance. One instance serves one button and one app at a time, since all state lives in fields
 * that bind and startDownload reset.
 */
public class ItemSimulatorGameResourceDialogDownloadHelper implements SimulatorResourcePackageExtractService.ExtractCallback {
    /**
     * Type 1 marks texture and DLC packages, which need no step after the service finishes. Type 2
     * marks zipped PSP BIOS packages, which unzip to a temporary directory that is merged into the
     * BIOS directory and later deleted.
     */
    private static final int EXTRACT_TYPE_RESOURCE = 1;
    private static final int EXTRACT_TYPE_PSP_BIOS = 2;

    private final String TAG = this.getClass().getSimpleName();
    private AppJsonSimulator mAppJsonSimulator;
    private ArrayList<AppJsonSimulator.SimulatorGameFileInfo> mSimulatorGameFileInfoList;
    /**
     * Snapshot of the current Aria group. bind seeds it with state 8, and handleTask replaces it
     * with each matching task's entity, so its state decides what a click does.
     */
    private DownloadGroupEntity mDownloadGroupEntity;
    /**
     * Stops handleDownloadTaskComplete from running twice for one completion. It stays true
     * through extraction and is cleared on success, failure, cancel or a new start.
     */
    private boolean mIsHandleComplete;
    /**
     * While true, handleTask leaves the button state alone, so download events do not overwrite
     * extraction progress.
     */
    private boolean mIsExtracting;
    /**
     * Id returned by startExtractService. Every ExtractCallback method ignores events with a
     * different id, which drops reports from an earlier or cancelled run.
     */
    private String mExtractTaskId;
    /**
     * Completed task held across the asynchronous extraction, so the final step can still hand it
     * to mCallback.
     */
    private DownloadGroupTask mCompleteTask;
    /**
     * Pending extraction work for the current completion. handleDownloadTaskComplete builds it,
     * the service start and the post-install step read it, and clearExtractRuntimeState empties
     * it.
     */
    private final ArrayList<ResourceExtractTask> mResourceExtractTaskList = new ArrayList<>();
    private ServiceConnection mServiceConnection;
    /**
     * Non-null only while the service is connected; it is used to cancel a running extraction.
     */
    private SimulatorResourcePackageExtractService.ExtractBinder mExtractBinder;
    private boolean mIsExtractServiceBound;
    private ResultCallback<Integer> mExtractProgressCallback;
    private ResultCallback<DownloadGroupTask> mCallback;
    private DownloadProgressButton mDownloadProgressButton;

    /**
     * One package to unzip. A field that a given type does not use is passed as an empty string or
     * 0, as the PSP BIOS builder does.
     */
    public static final class ResourceExtractTask {
        public final int extractType;
        public final String fileType;
        public final String zipFilePath;
        public final String unzipDir;
        public final String resourceRootDir;
        public final String resourceDirName;
        public final String versionValue;
        public final String coreType;
        public final int appId;
        public final String biosTargetDirPath;
        public final AppJsonSimulator.SimulatorGameFileInfo fileInfo;
        /**
         * Set after construction, and only by the texture/DLC builder. PSP BIOS tasks leave it
         * null, and it is sent to the service as an empty string.
         */
        public String spKey;

        public ResourceExtractTask(
                int extractType,
                String fileType,
                String zipFilePath,
                String unzipDir,
                String resourceRootDir,
                String resourceDirName,
                String versionValue,
                String coreType,
                int appId,
                String biosTargetDirPath,
                AppJsonSimulator.SimulatorGameFileInfo fileInfo) {
            this.extractType = extractType;
            this.fileType = fileType;
            this.zipFilePath = zipFilePath;
            this.unzipDir = unzipDir;
            this.resourceRootDir = resourceRootDir;
            this.resourceDirName = resourceDirName;
            this.versionValue = versionValue;
            this.coreType = coreType;
            this.appId = appId;
            this.biosTargetDirPath = biosTargetDirPath;
            this.fileInfo = fileInfo;
        }
    }

    /**
     * onWait, onPre and taskStart all show the same waiting label with button state 2.
     * handleTask's per-state branches can still replace that label.
     */
    @DownloadGroup.onWait
    public void onWait(DownloadGroupTask task) {
        handleTask("等待中", 2, task, null);
    }

    @DownloadGroup.onPre
    public void onPre(DownloadGroupTask task) {
        handleTask("等待中", 2, task, null);
    }

    @DownloadGroup.onTaskStart
    public void taskStart(DownloadGroupTask task) {
        handleTask("等待中", 2, task, null);
    }

    @DownloadGroup.onTaskStop
    public void taskStop(DownloadGroupTask task) {
        // Button state 2 with the resume label "继续".
        handleTask("继续", 2, task, null);
    }

    @DownloadGroup.onTaskResume
    public void taskResume(DownloadGroupTask task) {
        // Resume and running both use button state 1 and show the entity's percent as text, for
        // example "37 %".
        handleTask(task.getEntity().getPercent() + " %", 1, task, null);
    }

    @DownloadGroup.onTaskRunning
    public void taskRunning(DownloadGroupTask task) {
        handleTask(task.getEntity().getPercent() + " %", 1, task, null);
    }

    @DownloadGroup.onTaskComplete
    public void taskComplete(DownloadGroupTask task) {
        // handleTask first sets state 3 and the launch label, then post-install runs. If
        // extraction is needed, updateExtractProgress switches the button back to state 1.
        handleTask("启动", 3, task, null);
        handleDownloadTaskComplete(task);
    }

    @DownloadGroup.onTaskFail
    public void taskFail(DownloadGroupTask task) {
        // A null task or entity is dropped here. Otherwise the RuntimeException is used only as
        // the report's exception text, if handleTask reaches state 0.
        if (task == null || task.getEntity() == null) return;
        handleTask("下载失败", 2, task, new RuntimeException("下载失败"));
    }

    /**
     * Cancel events leave the button and all fields untouched.
     */
    @DownloadGroup.onTaskCancel
    public void taskCancel(DownloadGroupTask task) {
    }

    /**
     * Resolves the app for the group through DownloadUtils.getSimulatorFromGroup and ignores
     * events for another app id or URL set: the key must equal the MD5 of the URL list set in
     * startDownload. It then stores the entity and redraws the button. bind must have run first,
     * because mAppJsonSimulator and the button are used without checks.
     */
    private void handleTask(String tips, int btnState, DownloadGroupTask task, Exception e) {
        if (task == null || task.getEntity() == null) return;
        AppJson appJson = DownloadUtils.getSimulatorFromGroup(this,task.getEntity());
        if (appJson == null) return;
        if (mAppJsonSimulator.getId() != appJson.getId()) {
            return;
        }
        String keyMd5 = CommonUtil.getMd5Code(mAppJsonSimulator.getDownloadUrls());
        if (!TextUtils.equals(keyMd5, task.getKey())) return;
        mDownloadGroupEntity = task.getEntity();
        // During extraction the button keeps state 1, as set by updateExtractProgress.
        if (!mIsExtracting) {
            mDownloadProgressButton.setState(btnState);
        }
        int state = task.getState();
        int percent = mDownloadGroupEntity.getPercent();
        // States 4 and 2 draw partial progress whether or not extraction is running; only the
        // button state above is skipped.
        if (state == 4 || state == 2) {
            // Re-registers with BusUtils on each percent whose remainder by 20 is 0 or 1, for
            // example 40 or 41 but not 42.
            if (state == 4 && percent % 20 <= 1) {
                BusUtils.register(this);
            }
            // A group at 100 in these states has no bar left to show, so it resets to 0 with the
            // label for its state.
            if (percent == 100) {
                mDownloadProgressButton.setProgress(0);
                mDownloadProgressButton.setCurrentText(state == 4 ? "等待中" : "继续");
            } else {
                // Bytes done over total, e.g. 512 of 2048 bytes gives 25.0. The cap at 99.9 keeps
                // the bar from looking full before completion. A zero total gives 0.
                float currentProgress = mDownloadGroupEntity.getFileSize() > 0 ? mDownloadGroupEntity.getCurrentProgress() * 100f / mDownloadGroupEntity.getFileSize() : 0;
                if (currentProgress >= 100f) currentProgress = 99.9f;
                // State 4 shows the Aria percent as text while the bar uses the byte ratio; state
                // 2 shows "继续".
                mDownloadProgressButton.setProgressAndText(currentProgress, state == 4 ? percent + " %" : "继续");
            }
        } else if (!mIsExtracting) {
            // Other states: the percent is clamped to 100. At 100 with state 5, 3 or 6 the bar is
            // emptied, so percent 100 with state 3 draws 0 next to the given tips.
            percent = Math.min(percent, 100);
            if (percent == 100 && (state == 5 || state == 3 || state == 6)) {
                percent = 0;
            }
            mDownloadProgressButton.setProgress(percent);
            mDownloadProgressButton.setCurrentText(tips);
        }
        // State 0 sends a failure report with the task wrapper's code and the exception passed in,
        // which is null except when coming from taskFail.
        if (state == 0) {
            commitException(task.getTaskWrapper().getCode(), mAppJsonSimulator, e);
        }
    }

    /**
     * Pings the host of the first download file's URL on the IO pool. When the ping returns, it
     * builds a report of ids, user, group entity, network type, time and ping output and sends it
     * with DownloadUtils.reportContent. mDownloadGroupEntity is read only then, so the report
     * reflects that moment; if the ping throws, onSuccess is not called and nothing is reported.
     */
    private void commitException(int code, AppJson appJson, Exception e) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                return DownloadUtils.ping(
                        DownloadUtils.parseHost(mAppJsonSimulator.getDownloadFileList().get(0).getFileUrl()),
                        5,
                        30
                );
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(String content) {
                Map<String, String> report = new HashMap<>();
                // A null appJson gives -1 for both ids and "未知" as the name. Otherwise the name
                // gets the id as a suffix, for example "Game-42".
                int appId = appJson == null ? -1 : appJson.getId();
                int fileId = appJson != null ? DownloadUtils.getChannelFileId(appJson) : -1;
                report.put("appId", String.valueOf(appId));
                report.put("fileId", String.valueOf(fileId));
                String userInfo = SpUtils.getInstance().getString("userInfo");
                // Without a saved login, the user id is the literal "未登录".
                if (!TextUtils.isEmpty(userInfo)) {
                    User loginUser = GsonUtils.fromJson(userInfo, User.class);
                    report.put("userId", String.valueOf(loginUser.getUserId()));
                } else {
                    report.put("userId", "未登录");
                }
                report.put("downloadUrls", GsonUtils.toJson(mDownloadGroupEntity.getUrls()));
                report.put("key", mDownloadGroupEntity.getKey());
                report.put("downloadPath", mDownloadGroupEntity.getDirPath());
                report.put("downloadGroupEntity", GsonUtils.toJson(mDownloadGroupEntity));
                report.put("appName", appJson == null ? "未知" : appJson.getName() + "-" + appId);
                report.put("appState", String.valueOf(mDownloadGroupEntity.getState()));
                report.put("httpCode", String.valueOf(code));
                report.put("netState", NetworkUtils.getNetworkType().name());
                report.put("time", DateTimeUtils.formatPatternNow("yyyy-MM-dd HH:mm:ss"));
                report.put("content", content);
                // Exception text is added only when an exception was passed.
                if (e != null) report.put("exception", ALog.getExceptionString(e));

                DownloadUtils.reportContent(report);
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void checkSystemAndNetworkConditions(Activity activity) {
        if (mAppJsonSimulator == null) {
            return;
        }

        // 检查网络状态
        if (!NetworkUtils2.isNetworkAvailable(MyApp.getInstance2().getApplicationContext())) {
            ToastHelper.showIfNotEmpty("请连接网络后下载！");
            return;
        }

        // 检查网络类型
        int networkStatus = NetworkUtils2.getNetworkType(MyApp.getInstance2().getApplicationContext());
        if (networkStatus == 4) { // WiFi网络
            handleDownloadByState();
        } else {
            CommonDialogs.showSimpleWarning(
                    activity,
                    "非wifi网络环境！是否继续下载？",
                    this::handleDownloadByState
            );
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void handleDownloadByState() {
        // 没有满足两倍安装包的空间，则提示
        if (mDownloadGroupEntity.getState() != 4 && !FileStorageUtils.hasEnoughExternalSpace(mAppJsonSimulator.getBytes() * 2)) {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
        }
        // 空间足够时按下载状态处理
        else {
            int state = mDownloadGroupEntity.getState();
            // 恢复下载
            if (state == 0 || state == 2) {
                resumeDownload();
                return;
            }
            // 下载中时暂停
            if (state == 4) {
                stopDownload();
                return;
            }
            // 尚无下载任务时开始下载
            if (state == 7 || state == 8) {
                Activity activity = ActivityNavigator.getCurrentActivity();
                String userInfo = SpUtils.getInstance().getString("userInfo");
                // Stays null unless the compliance branch below parses the saved user; only then
                // can the adult toast fire.
                User loginUser = null;

                // 包含验证机制，则判断实名
                if (MyApp.getInstance2().isIpIsCn() && (mAppJsonSimulator.getType() != 11)) {
                    if (TextUtils.isEmpty(userInfo)) {
                        ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                        LoginHelper.getInstance().initLoginPage();
                        return;
                    } else {
                        loginUser = GsonUtils.fromJson(userInfo, User.class);
                        // 登录后未实名，且包含验证机制
                        if (!loginUser.isRealname()) {
                            if (activity != null) {
                                CommonDialogs.showJuvenileAuthDialog(activity, () -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/auth/realname");
                                    ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                                });
                            }
                            return;
                        }

                        // Users under 18 are blocked unless BfUtils.isInHolidayEvening returns
                        // true.
                        if (loginUser.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                            CommonDialogs.showMinorGameNoticeDialog(activity);
                            return;
                        }
                    }
                }

                // 其他，若登录实名，则提示开始下载。
                if (loginUser != null && loginUser.isRealname() && loginUser.getRealAge() >= 18) {
                    ToastHelper.showIfNotEmpty("你在示例商店实名库中认证信息为成年,可下载该游戏！");
                }

                // 开始下载
                startDownload();
            }
        }
    }

    @SuppressLint("DefaultLocale")
    public void startDownload() {
        if (mAppJsonSimulator == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        mIsHandleComplete = false;
        mIsExtracting = false;
        mExtractTaskId = null;
        mCompleteTask = null;
        mResourceExtractTaskList.clear();

        // 初始化
        AppJsonSimulator appJsonSimulator = mAppJsonSimulator;

        List<String> downloadUrls = new ArrayList<>();
        List<String> subFileNames = new ArrayList<>();
        long totalFileSize = 0;
        String romDirPath = "";
        List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles = mAppJsonSimulator.getSimulatorGameBean().getGameFiles();
        if (null == gameFiles) {
            gameFiles = new ArrayList<>();
        }

        for (AppJsonSimulator.SimulatorGameFileInfo info : gameFiles) {
            // Only the first ROM-type entry counts. With no ROM entry the directory stays an empty
            // string.
            if (TextUtils.isEmpty(romDirPath) && TextUtils.equals(GameConfigFactory.GameProperty.ROM.getValue(), info.getFileType())) {
                romDirPath = MyApp.getInstance2().getCachePath() + info.getFileDir();
            }
        }

        // URLs, names and sizes come from the list given to bind, not from gameFiles. For example,
        // files of 300 and 700 bytes give a totalFileSize of 1000, which the space check later
        // doubles.
        for (AppJsonSimulator.SimulatorGameFileInfo info : mSimulatorGameFileInfoList) {
            downloadUrls.add(info.getFileUrl());
            subFileNames.add(info.getFileName());
            totalFileSize += info.getFileSize();
        }

        appJsonSimulator.setDownloadFileList(mSimulatorGameFileInfoList);
        appJsonSimulator.setDownloadUrls(downloadUrls);
        appJsonSimulator.setBytes(totalFileSize);

        // The app object has already been updated by this point, even when the list is empty.
        if (downloadUrls.isEmpty()) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }

        // Registration happens before create, so early events for the new group reach this helper.
        Aria.download(this).register();
        BusUtils.register(this);

        FileStorageUtils.createParentDirs(new File(romDirPath), MyApp.getInstance2().getCachePath());
        Aria.download(this)
                .loadGroup(downloadUrls)
                .setDirPath(romDirPath)
                .setSubFileName(subFileNames)
                .setExtendField(GsonUtils.toJson(appJsonSimulator))
                .unknownSize()
                .option(DownloadUtils.buildDownloadOption(String.valueOf(appJsonSimulator.getId()), totalFileSize))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();
    }

    /**
     * Resumes a group that Aria still knows, meaning an id above 0 and an existing task; otherwise
     * it resets the entity and falls back to startDownload. Before resuming, the ROM directory is
     * worked out as in startDownload, and the task is moved there if it differs from the stored
     * directory.
     */
    public void resumeDownload() {
        if (mAppJsonSimulator == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        // Only the completion guard is reset; extraction state is left as it was.
        mIsHandleComplete = false;

        Aria.download(this).register();
        BusUtils.register(this);

        // 任务已存在
        long groupId = mDownloadGroupEntity.getId();
        if (groupId > 0) {
            GroupNormalTarget groupTarget = Aria.download(this).loadGroup(groupId)
                    .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonSimulator.getId()), mDownloadGroupEntity.getFileSize()))
                    .unknownSize()
                    .ignoreCheckPermissions();
            if (groupTarget.taskExists()) {
                String dbRomDirPath = "";
                List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles = mAppJsonSimulator.getSimulatorGameBean().getGameFiles();
                if (null == gameFiles) {
                    gameFiles = new ArrayList<>();
                }
                for (AppJsonSimulator.SimulatorGameFileInfo gameFile : gameFiles) {
                    if (TextUtils.isEmpty(dbRomDirPath) && TextUtils.equals(GameConfigFactory.GameProperty.ROM.getValue(), gameFile.getFileType())) {
                        dbRomDirPath = MyApp.getInstance2().getCachePath() + gameFile.getFileDir();
                    }
                }
                if (!TextUtils.equals(dbRomDirPath, mDownloadGroupEntity.getDirPath())) {
                    FileStorageUtils.createParentDirs(new File(dbRomDirPath), MyApp.getInstance2().getCachePath());
                    groupTarget.modifyDirPath(dbRomDirPath);
                }
                groupTarget.resume();
            } else {
                // A stale id with no task behind it is treated like having no task at all.
                mDownloadGroupEntity = new DownloadGroupEntity();
                startDownload();
            }
        } else {
            mDownloadGroupEntity = new DownloadGroupEntity();
            startDownload();
        }
    }

    public void stopDownload() {
        // Does nothing without an entity or with id -1. Aria's stop event then updates the button
        // through handleTask.
        if (null == mDownloadGroupEntity) return;
        long groupId = mDownloadGroupEntity.getId();
        if (groupId == -1) return;
        Aria.download(this).loadGroup(groupId)
                .ignoreCheckPermissions()
                .stop();
    }

    public void cancelDownload() {
        // Same guards as stopDownload, but removes the task with cancel.
        if (null == mDownloadGroupEntity) return;
        long groupId = mDownloadGroupEntity.getId();
        if (groupId == -1) return;
        Aria.download(this).loadGroup(groupId)
                .ignoreCheckPermissions()
                .cancel();
    }

    /**
     * Cancels any running extraction first, then removes a group with a positive id. With a group
     * hash, DownloadUtils cleans the files; otherwise the task is only cancelled.
     */
    public void deleteGroupTaskById() {
        cancelCurrentExtractTask();
        mIsHandleComplete = false;
        if (mDownloadGroupEntity != null && mDownloadGroupEntity.getId() > 0) {
            if (!TextUtils.isEmpty(mDownloadGroupEntity.getGroupHash())) {
                DownloadUtils.cleanGroupFiles(this, mDownloadGroupEntity);
            } else {
                cancelDownload();
            }
        }
    }

    /**
     * -1 before bind, and 8 right after bind until a matching Aria event replaces the entity.
     */
    public int getAppState() {
        return null == mDownloadGroupEntity ? -1 : mDownloadGroupEntity.getState();
    }

    /**
     * Receives the completed task once post-install has finished, on the main thread.
     */
    public void setDownloadTaskCallback(ResultCallback<DownloadGroupTask> callback) {
        mCallback = callback;
    }

    /**
     * Receives the clamped extraction percent, from 0 to 100, on the main thread.
     */
    public void setExtractProgressCallback(ResultCallback<Integer> callback) {
        mExtractProgressCallback = callback;
    }

    /**
     * Must run before any other use. Null or empty input is logged and leaves all state unchanged.
     * Otherwise it resets every per-download field, registers with Aria and BusUtils, and shows
     * the idle "下载" button. The entity starts in state 8, so the first click takes the start
     * branch of handleDownloadByState.
     */
    public void bind(DownloadProgressButton downloadProgressButton, AppJsonSimulator appJson, ArrayList<AppJsonSimulator.SimulatorGameFileInfo> simulatorGameFileInfos) {
        if (appJson == null || simulatorGameFileInfos == null || simulatorGameFileInfos.isEmpty() || downloadProgressButton == null) {
            LogUtils.eTag(TAG, "下载相关控件或者App对象不能为空！！");
            return;
        }
        mAppJsonSimulator = appJson;
        mSimulatorGameFileInfoList = simulatorGameFileInfos;
        mDownloadProgressButton = downloadProgressButton;
        mIsHandleComplete = false;
        mIsExtracting = false;
        mExtractTaskId = null;
        mCompleteTask = null;
        mResourceExtractTaskList.clear();

        Aria.download(this).register();
        BusUtils.register(this);

        mDownloadGroupEntity = new DownloadGroupEntity();
        mDownloadGroupEntity.setState(8);
        mDownloadProgressButton.setState(0);
        mDownloadProgressButton.setCurrentText("下载");

        // The click checks run in order and any failed check returns early: user agreement, CN
        // compliance (login, blacklist, real name, age), install permission, storage permission,
        // then network.
        ClickUtils.applySingleDebouncing(mDownloadProgressButton, v -> {
            // 同意用户协议
            Activity activity = ActivityNavigator.getCurrentActivity();
            if (CommonDialogs.showUserAgreementIfNeeded(activity)) {
                return;
            }

            if (null == mAppJsonSimulator) {
                return;
            }

            if (MyApp.getInstance2().isIpIsCn() && (mAppJsonSimulator.getType() != 11)) {
                String userInfo = SpUtils.getInstance().getString("userInfo");
                if (TextUtils.isEmpty(userInfo)) {
                    ToastHelper.showIfNotEmpty("请先登录");
                    LoginHelper.getInstance().initLoginPage();
                    return;
                } else {
                    User loginUser = GsonUtils.fromJson(userInfo, User.class);
                    String prefName = PrefFileNames.systemPrefsName;
                    // The blacklist flag key joins the user id and a suffix; user 42, for example,
                    // reads "42_black_list" from the system prefs file.
                    if (SPUtils.getInstance(prefName).getBoolean(String.format("%d_%s", loginUser.getUserId(), "black_list"), false)) {
                        Set<String> tips = SPUtils.getInstance(prefName)
                                .getStringSet("black_tips");
                        List<String> tipList = new ArrayList<>(tips);
                        // A blacklisted user sees one stored tip picked by app id modulo the tip
                        // count, so app id 7 with 3 tips shows index 1. With no tips, a fixed text
                        // is shown.
                        ToastHelper.showCenter(tipList.isEmpty() ? "暂未开放测试，请耐心等待" :
                                tipList.get(mAppJsonSimulator.getId() % tipList.size()));
                        return;
                    }

                    // 登录后未实名
                    if (!loginUser.isRealname()) {
                        CommonDialogs.showJuvenileAuthDialog(activity, () -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/auth/realname");
                            ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                        });
                        return;
                    }

                    if (loginUser.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                        CommonDialogs.showMinorGameNoticeDialog(activity);
                        return;
                    }
                }
            }

            // 检查安装权限
            if (!AppHelper.checkInstallPermission()) {
                return;
            }

            // 存储权限
            if (!PermissionUtils2.hasAllPermissions(activity, PermissionContext.Group.STORAGE)) {
                // On grant the flow continues with the network check. On denial a tip appears only
                // when a rationale should be shown, and the download does not start.
                CommonDialogs.showStoragePermissionDialog(activity, new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NotNull List<String> permissions, boolean allGranted) {
                        checkSystemAndNetworkConditions(activity);
                    }

                    @Override
                    public void onDenied(@NotNull List<String> permissions, boolean doNotAskAgain) {
                        if (PermissionUtils2.shouldShowRationale(activity, PermissionContext.Group.STORAGE)) {
                            CommonDialogs.showStoragePermissionTip(activity);
                        }
                    }
                });
                return;
            }

            checkSystemAndNetworkConditions(activity);
        });
    }

    /**
     * Post-install step after Aria finishes. It runs once per completion and ignores other apps or
     * URL sets. Each downloaded file is then sorted: ROM files stay where Aria put them, textures
     * and DLC become extraction tasks, a zipped BIOS for the psp core becomes a BIOS extraction
     * task, and everything else is copied directly. If there is extraction, it finishes
     * asynchronously; if not, the button switches to launch at once.
     */
    private void handleDownloadTaskComplete(DownloadGroupTask task) {
        if (mIsHandleComplete || task == null || task.getEntity() == null || mAppJsonSimulator == null) {
            return;
        }

        AppJsonSimulator finishedAppJson = DownloadUtils.getSimulatorFromGroup(this,task.getEntity());
        if (finishedAppJson == null || mAppJsonSimulator.getId() != finishedAppJson.getId()) {
            return;
        }

        String keyMd5 = CommonUtil.getMd5Code(mAppJsonSimulator.getDownloadUrls());
        if (!TextUtils.equals(keyMd5, task.getKey())) {
            return;
        }

        mIsHandleComplete = true;
        mCompleteTask = task;
        // Earlier tasks are dropped, so this completion extracts only its own files.
        mResourceExtractTaskList.clear();

        boolean allTasksPrepared = true;
        String coreDirName = finishedAppJson.getSimulatorGameBean().getSimulatorCore().getCoreDirName();
        String coreType = finishedAppJson.getSimulatorGameBean().getCoreType();
        int appId = finishedAppJson.getSimulatorGameBean().getAppId();
        List<AppJsonSimulator.SimulatorGameFileInfo> downloadFileList = finishedAppJson.getDownloadFileList();
        if (null == downloadFileList) {
            downloadFileList = new ArrayList<>();
        }

        for (AppJsonSimulator.SimulatorGameFileInfo fileInfo : downloadFileList) {
            // Entries without a type are skipped and do not count as failures.
            if (fileInfo == null || TextUtils.isEmpty(fileInfo.getFileType())) {
                continue;
            }

            // Lowercased before being compared with the GameProperty values.
            String fileType = fileInfo.getFileType().toLowerCase();
            if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.ROM.getValue())) {
                continue;
            }

            // Each non-ROM file is expected in the group directory under its sub file name,
            // matching setSubFileName in startDownload.
            String zipFilePath = mDownloadGroupEntity.getDirPath() + File.separator + fileInfo.getFileName();
            if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.TEXTURES.getValue())
                    || TextUtils.equals(fileType, GameConfigFactory.GameProperty.DLC.getValue())) {
                ResourceExtractTask extractTask = buildResourceExtractTask(
                        fileInfo,
                        fileType,
                        coreDirName,
                        coreType,
                        appId,
                        zipFilePath
                );
                if (extractTask != null) {
                    mResourceExtractTaskList.add(extractTask);
                } else {
                    // One unusable texture or DLC package aborts the whole step. The loop still
                    // continues, and files already copied in this loop stay copied.
                    allTasksPrepared = false;
                }
                continue;
            }

            if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.BIOS.getValue())
                    && TextUtils.equals(coreDirName, "psp")
                    && isZipFile(zipFilePath)) {
                ResourceExtractTask extractTask = buildPspBiosExtractTask(fileInfo, zipFilePath);
                // If the BIOS task cannot be prepared, the zip falls through to a plain copy.
                if (extractTask != null) {
                    mResourceExtractTaskList.add(extractTask);
                    continue;
                }
            }

            handleDownloadedFileDirectly(fileInfo, fileType, coreDirName, zipFilePath);
        }

        // Clearing the guard lets a later completion event for the same task try again.
        if (!allTasksPrepared) {
            mIsHandleComplete = false;
            return;
        }

        if (!mResourceExtractTaskList.isEmpty()) {
            startResourceExtractTasks();
            return;
        }

        // No extraction is needed, so the step finishes now.
        notifyDownloadTaskComplete(mCompleteTask);
    }

    /**
     * Flattens the tasks into parallel lists, where index i of every list describes task i, and
     * starts the extraction service with mServiceConnection. The returned id is kept to filter
     * callbacks. If the start throws, the run state is cleared (deleting PSP temp directories) and
     * the guard is reset, so the download counts as unfinished.
     */
    private void startResourceExtractTasks() {
        ArrayList<Integer> extractTypeList = new ArrayList<>();
        ArrayList<String> zipFilePathList = new ArrayList<>();
        ArrayList<String> unzipDirList = new ArrayList<>();
        ArrayList<String> resourceRootDirList = new ArrayList<>();
        ArrayList<String> resourceDirNameList = new ArrayList<>();
        ArrayList<String> versionValueList = new ArrayList<>();
        ArrayList<String> spKeyList = new ArrayList<>();

        for (ResourceExtractTask extractTask : mResourceExtractTaskList) {
            extractTypeList.add(extractTask.extractType);
            zipFilePathList.add(extractTask.zipFilePath);
            unzipDirList.add(extractTask.unzipDir);
            resourceRootDirList.add(extractTask.resourceRootDir);
            resourceDirNameList.add(extractTask.resourceDirName);
            versionValueList.add(extractTask.versionValue);
            spKeyList.add(extractTask.spKey == null ? "" : extractTask.spKey);
        }

        // With no task, the step finishes at once.
        if (zipFilePathList.isEmpty()) {
            notifyDownloadTaskComplete(mCompleteTask);
            return;
        }

        // The connection must exist before the start call, which takes it as an argument.
        ensureExtractServiceConnection();
        // Set before the start call, so download events arriving meanwhile stop changing the
        // button state.
        mIsExtracting = true;
        updateExtractProgress(0);

        try {
            Context context = MyApp.getInstance2().getApplicationContext();
            mExtractTaskId = SimulatorResourcePackageExtractService.startExtractService(
                    context,
                    getResourcePackageExtractServiceClass(context),
                    mServiceConnection,
                    extractTypeList,
                    zipFilePathList,
                    unzipDirList,
                    resourceRootDirList,
                    resourceDirNameList,
                    versionValueList,
                    spKeyList,
                    ""
            );
        } catch (Exception e) {
            Log.e(TAG, ALog.getExceptionString(e));
            clearExtractRuntimeState();
            mIsHandleComplete = false;
        }
    }

    /**
     * Created once and reused for later extractions. On connect it registers this helper as the
     * service's callback, which is how the onExtract methods get called; on disconnect it drops
     * the binder.
     */
    private void ensureExtractServiceConnection() {
        if (mServiceConnection != null) {
            return;
        }

        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // A null binder leaves the helper unbound.
                if (service == null) {
                    return;
                }
                mExtractBinder = (SimulatorResourcePackageExtractService.ExtractBinder) service;
                mExtractBinder.registerCallback(ItemSimulatorGameResourceDialogDownloadHelper.this);
                mIsExtractServiceBound = true;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mExtractBinder = null;
                mIsExtractServiceBound = false;
            }
        };
    }

    /**
     * Returns null, which marks the completion as not ready, when the file is not a readable zip,
     * the unzip directory cannot be made, no serial or id is found, or the type has no prefs key.
     */
    private ResourceExtractTask buildResourceExtractTask(
            AppJsonSimulator.SimulatorGameFileInfo fileInfo,
            String fileType,
            String coreDirName,
            String coreType,
            int appId,
            String zipFilePath) {
        if (!isZipFile(zipFilePath)) {
            return null;
        }

        String unzipDir = getResourceUnzipDir(fileType, coreDirName);
        if (TextUtils.isEmpty(unzipDir) || !FileUtils.createOrExistsDir(unzipDir)) {
            return null;
        }

        String gameSerial = ResourceHelper.resolveGameSerial(
                mAppJsonSimulator.getSimulatorGameBean().getGameSerial(),
                ""
        );
        // The game bean's serial is used when present; otherwise one is derived from the core type
        // and file name.
        String serialOrId = TextUtils.isEmpty(gameSerial)
                ? ResourceHelper.getGameSerialOrId(coreType, fileInfo.getFileName())
                : gameSerial;
        if (TextUtils.isEmpty(serialOrId)) {
            return null;
        }

        // For example, serial "SLUS12345" with version code 3 gives "SLUS12345_3".
        String versionValue = serialOrId + "_" + fileInfo.getVersionCode();
        String spKey = getResourceSpKey(fileType, coreType, appId);
        if (TextUtils.isEmpty(spKey)) {
            return null;
        }

        // A per-game directory under the unzip directory, built by ResourceVersionManager from the
        // serial or id.
        String resourceRootDir = ResourceVersionManager.buildResourceDirPath(unzipDir, serialOrId);
        ResourceExtractTask extractTask = new ResourceExtractTask(
                EXTRACT_TYPE_RESOURCE,
                fileType,
                zipFilePath,
                resourceRootDir,
                unzipDir,
                serialOrId,
                versionValue,
                coreType,
                appId,
                "",
                fileInfo
        );
        extractTask.spKey = spKey;
        return extractTask;
    }

    /**
     * Prepares a unique temporary directory inside files/system/PPSSPP, named from the version
     * code and the current time in milliseconds; version 5 gives ".__tmp_extract_bios_5_" followed
     * by the millis. Returns null if either directory cannot be created.
     */
    private ResourceExtractTask buildPspBiosExtractTask(AppJsonSimulator.SimulatorGameFileInfo fileInfo, String zipFilePath) {
        String biosTargetDirPath = MyApp.getInstance2().getFilesDir().getAbsolutePath() + "/system/PPSSPP";
        if (!FileUtils.createOrExistsDir(biosTargetDirPath)) {
            return null;
        }

        String biosUnzipDir = biosTargetDirPath + File.separator + ".__tmp_extract_bios_" + fileInfo.getVersionCode() + "_" + System.currentTimeMillis();
        // Any leftover directory with the same name is removed first, so the unzip starts empty.
        FileUtils.delete(biosUnzipDir);
        if (!FileUtils.createOrExistsDir(biosUnzipDir)) {
            return null;
        }

        return new ResourceExtractTask(
                EXTRACT_TYPE_PSP_BIOS,
                GameConfigFactory.GameProperty.BIOS.getValue(),
                zipFilePath,
                biosUnzipDir,
                "",
                "",
                "",
                "",
                0,
                biosTargetDirPath,
                fileInfo
        );
    }

    /**
     * Copies a file that needs no extraction to its place. An explicit filePath is resolved under
     * the app files directory; without one, only BIOS files get a target, from GameConfigFactory.
     * Any other file without filePath stays in the download directory.
     */
    private void handleDownloadedFileDirectly(
            AppJsonSimulator.SimulatorGameFileInfo info,
            String fileType,
            String coreDirName,
            String sourcePath) {
        String targetFilePath = "";

        if (!TextUtils.isEmpty(info.getFilePath())) {
            targetFilePath = MyApp.getInstance2().getFilesDir().getAbsolutePath() + File.separator + info.getFilePath();
        } else if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.BIOS.getValue())) {
            targetFilePath = GameConfigFactory.getBiosFilePath(
                    info.getFilePath(),
                    mAppJsonSimulator.getSimulatorGameBean().getSimulatorCore().getSystemDir(),
                    mAppJsonSimulator.getSimulatorGameBean().getSimulatorCore().getCoreDirName(),
                    info.getFileName()
            );
        }

        if (TextUtils.isEmpty(targetFilePath)) {
            return;
        }

        // FileUtils.copy leaves the source in place, so the downloaded file also stays in the
        // group directory.
        boolean copySuccess = FileUtils.copy(sourcePath, targetFilePath);
        // The BIOS version is saved only when the copy succeeded.
        if (copySuccess && TextUtils.equals(fileType, GameConfigFactory.GameProperty.BIOS.getValue())) {
            BiosDataManager.INSTANCE.putBios(info.getKey(), info.getVersionCode());
        }
        // For ps2, the BIOS file name is also stored in SettingsPrefs when FileUtils.copy returns
        // true.
        if (copySuccess && TextUtils.equals(coreDirName, "ps2")) {
            SettingsPrefs.getInstance().putString("Filenames/BIOS", info.getFileName());
        }
    }

    /**
     * Maps type and core to the unzip root. psp textures go to the core's saves directory under
     * TEXTURES, other textures go to system/<core>/<textures value>, and DLC goes to saves/GAME.
     * Any other type returns an empty string, which the caller treats as failure.
     */
    private String getResourceUnzipDir(String fileType, String coreDirName) {
        if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.TEXTURES.getValue())) {
            if (TextUtils.equals(coreDirName, "psp")) {
                return GameConfigFactory.getSavesDirectory(coreDirName) + File.separator + "TEXTURES";
            }
            return GameConfigFactory.getFilesDirectory(GameConfigFactory.DirType.SYSTEM)
                    + File.separator + coreDirName + File.separator + GameConfigFactory.GameProperty.TEXTURES.getValue();
        }

        if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.DLC.getValue())) {
            return GameConfigFactory.getSavesDirectory(coreDirName) + File.separator + "GAME";
        }

        return "";
    }

    /**
     * False for an empty path, a path FileUtils.isFileExists rejects, or a file ZipFile cannot open.
     */
    private boolean isZipFile(String zipFilePath) {
        if (TextUtils.isEmpty(zipFilePath) || !FileUtils.isFileExists(zipFilePath)) {
            return false;
        }
        // Opening and closing the archive is the whole check; no entries are read.
        try (ZipFile zipFile = new ZipFile(zipFilePath)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Clamps to the range 0 to 100, so 150 shows 100 and -3 shows 0. It then updates the button
     * and the callback on the main thread, running inline when already there.
     */
    private void updateExtractProgress(int percent) {
        int safePercent = Math.max(0, Math.min(percent, 100));
        Runnable task = () -> {
            if (mDownloadProgressButton != null) {
                mDownloadProgressButton.setState(1);
                String progressText = safePercent + " %";
                // At 0 the bar and text are set separately and the view is redrawn explicitly.
                if (safePercent <= 0) {
                    mDownloadProgressButton.setProgress(0);
                    mDownloadProgressButton.setCurrentText(progressText);
                    mDownloadProgressButton.invalidate();
                } else {
                    mDownloadProgressButton.setProgressAndText(safePercent, progressText);
                }
            }
            if (mExtractProgressCallback != null) {
                mExtractProgressCallback.onResult(safePercent);
            }
        };

        if (ThreadUtils.isMainThread()) {
            task.run();
        } else {
            ThreadUtils.runOnUiThread(task);
        }
    }

    /**
     * Both flags end up cleared even if unbindService throws or the service was never bound.
     */
    private void unbindExtractService() {
        if (!mIsExtractServiceBound || mServiceConnection == null) {
            mIsExtractServiceBound = false;
            mExtractBinder = null;
            return;
        }

        try {
            MyApp.getInstance2().getApplicationContext().unbindService(mServiceConnection);
        } catch (Exception ignored) {
        } finally {
            mIsExtractServiceBound = false;
            mExtractBinder = null;
        }
    }

    /**
     * Ends an extraction run. It drops the task id and the service binding, then schedules
     * deletion of the directories of non-resource tasks only; resource task directories are kept.
     * mIsHandleComplete and mCompleteTask are left for callers to handle.
     */
    private void clearExtractRuntimeState() {
        mIsExtracting = false;
        mExtractTaskId = null;
        unbindExtractService();
        List<String> cleanupDirList = new ArrayList<>();
        // Iterates over a copy, because the list is cleared below.
        for (ResourceExtractTask extractTask : new ArrayList<>(mResourceExtractTaskList)) {
            if (extractTask.extractType != EXTRACT_TYPE_RESOURCE) {
                cleanupDirList.add(extractTask.unzipDir);
            }
        }
        mResourceExtractTaskList.clear();
        cleanupExtractTempDirsAsync(cleanupDirList);
    }

    /**
     * Does nothing when nothing is extracting. With a live binder the service is asked to cancel,
     * and cleanup waits for onExtractCancelled; without one, the task is cancelled by id and state
     * is cleared here at once.
     */
    private void cancelCurrentExtractTask() {
        if (!mIsExtracting) {
            return;
        }
        if (mIsExtractServiceBound && mExtractBinder != null) {
            try {
                mExtractBinder.cancelExtract();
            } catch (Exception ignored) {
            }
            return;
        }
        SimulatorResourcePackageExtractService.cancelTask(mExtractTaskId);
        clearExtractRuntimeState();
    }

    /**
     * Counterpart of bind: it cancels extraction, drops the Aria and BusUtils registrations, and
     * releases the service binding.
     */
    public void unBind() {
        cancelCurrentExtractTask();
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
        unbindExtractService();
    }

    /**
     * Runs on a background thread after the service reports completion. Texture and DLC tasks need
     * no further step and count as installed, while each PSP BIOS task is merged into place. Every
     * task is attempted even after a failure, and any failure returns false.
     */
    private boolean handleExtractedResourceFiles() {
        boolean allTasksSuccess = true;
        for (ResourceExtractTask extractTask : new ArrayList<>(mResourceExtractTaskList)) {
            boolean installed = extractTask.extractType == EXTRACT_TYPE_PSP_BIOS
                    ? installExtractedPspBios(extractTask)
                    : true;
            if (!installed) {
                allTasksSuccess = false;
            }
        }
        return allTasksSuccess;
    }

    /**
     * Checks the unzipped files with PspAssetInstaller, merges them into the BIOS directory,
     * checks the result again, then writes the PSP dirs ini and records the BIOS version. A failed
     * check or an exception returns false without recording anything.
     */
    private boolean installExtractedPspBios(ResourceExtractTask resourceExtractTask) {
        try {
            File biosUnzipDir = new File(resourceExtractTask.unzipDir);
            if (!PspAssetInstaller.hasRequiredAssets(biosUnzipDir)) {
                return false;
            }
            if (!mergeDirectoryContents(biosUnzipDir.getAbsolutePath(), resourceExtractTask.biosTargetDirPath)) {
                return false;
            }
            File biosTargetDir = new File(resourceExtractTask.biosTargetDirPath);
            if (!PspAssetInstaller.hasRequiredAssets(biosTargetDir)) {
                return false;
            }
            GameConfigFactory.writePspLegacyDirsIni();
            BiosDataManager.INSTANCE.putBios(resourceExtractTask.fileInfo.getKey(), resourceExtractTask.fileInfo.getVersionCode());
            return true;
        } catch (Exception e) {
            Log.e(TAG, ALog.getExceptionString(e));
            return false;
        }
    }

    /**
     * Moves each top-level child of srcDir into targetDir, creating targetDir if needed. An empty
     * source counts as success. The first failing child stops the merge and returns false, leaving
     * earlier children already moved. srcDir itself is not removed here.
     */
    private boolean mergeDirectoryContents(String srcDir, String targetDir) {
        if (TextUtils.isEmpty(srcDir) || TextUtils.isEmpty(targetDir)) {
            return false;
        }

        File srcDirFile = new File(srcDir);
        if (!srcDirFile.exists()) {
            return false;
        }

        File targetDirFile = new File(targetDir);
        if (!targetDirFile.exists() && !FileUtils.createOrExistsDir(targetDir)) {
            return false;
        }

        File[] childFiles = srcDirFile.listFiles();
        if (childFiles == null || childFiles.length == 0) {
            return true;
        }

        for (File childFile : childFiles) {
            File targetChildFile = new File(targetDirFile, childFile.getName());
            if (!mergeExtractedFile(childFile, targetChildFile)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Merges one entry. A directory is moved whole when the target is missing or is a plain file;
     * when the target is a directory, it is merged child by child and then deleted. A file
     * replaces any existing target.
     */
    private boolean mergeExtractedFile(File srcFile, File targetFile) {
        if (srcFile == null || targetFile == null) {
            return false;
        }
        if (srcFile.isDirectory()) {
            boolean mergeDirSuccess;
            if (!targetFile.exists()) {
                mergeDirSuccess = movePathFast(srcFile.getAbsolutePath(), targetFile.getAbsolutePath());
                return mergeDirSuccess;
            }
            if (targetFile.isFile()) {
                FileUtils.delete(targetFile);
                mergeDirSuccess = movePathFast(srcFile.getAbsolutePath(), targetFile.getAbsolutePath());
                return mergeDirSuccess;
            }

            File[] childFiles = srcFile.listFiles();
            if (childFiles != null) {
                for (File childFile : childFiles) {
                    File targetChildFile = new File(targetFile, childFile.getName());
                    if (!mergeExtractedFile(childFile, targetChildFile)) {
                        return false;
                    }
                }
            }
            // The source directory is deleted only after all its children have moved.
            FileUtils.delete(srcFile);
            return true;
        }

        File targetParentFile = targetFile.getParentFile();
        if (targetParentFile != null && !targetParentFile.exists()
                && !FileUtils.createOrExistsDir(targetParentFile.getAbsolutePath())) {
            return false;
        }
        if (targetFile.exists()) {
            FileUtils.delete(targetFile);
        }
        return movePathFast(srcFile.getAbsolutePath(), targetFile.getAbsolutePath());
    }

    /**
     * Deletes any existing target, then tries renameTo and falls back to FileUtils.copy when
     * rename fails. Identical source and target return true without touching anything.
     */
    private boolean movePathFast(String srcPath, String targetPath) {
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(targetPath)) {
            return false;
        }
        if (TextUtils.equals(srcPath, targetPath)) {
            return true;
        }
        File srcFile = new File(srcPath);
        if (!srcFile.exists()) {
            return false;
        }
        File targetFile = new File(targetPath);
        File targetParentFile = targetFile.getParentFile();
        if (targetParentFile != null && !targetParentFile.exists()
                && !FileUtils.createOrExistsDir(targetParentFile.getAbsolutePath())) {
            return false;
        }
        if (targetFile.exists()) {
            FileUtils.delete(targetFile);
        }
        if (srcFile.renameTo(targetFile)) {
            return true;
        }
        return FileUtils.copy(srcPath, targetPath);
    }

    /**
     * The key names the type, core type and app; texture packages for core type "ps2" and app 12
     * give "textures_ps2_12". Other types return an empty string, which aborts the task build.
     */
    private String getResourceSpKey(String fileType, String coreType, int appId) {
        if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.TEXTURES.getValue())) {
            return "textures_" + coreType + "_" + appId;
        }
        if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.DLC.getValue())) {
            return "dlc_" + coreType + "_" + appId;
        }
        return "";
    }

    /**
     * Returns the saved user's id, or 0 when no user info is stored or it parses to null.
     */
    private int getCurrentUserId() {
        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfo)) {
            User loginUser = GsonUtils.fromJson(userInfo, User.class);
            if (loginUser != null) {
                return loginUser.getUserId();
            }
        }
        return 0;
    }

    /**
     * Picks the PS2-process variant of the extraction service inside the PS2 process, and the
     * default service otherwise.
     */
    private Class<? extends SimulatorResourcePackageExtractService> getResourcePackageExtractServiceClass(Context context) {
        String currentProcessName = Ps2ProcessHelper.getCurrentProcessName(context);
        return Ps2ProcessHelper.isPs2Process(context, currentProcessName)
                ? Ps2SimulatorResourcePackageExtractService.class
                : SimulatorResourcePackageExtractService.class;
    }

    /**
     * Final step of a completion. On the main thread it sets the launch state and a full bar and
     * passes the task to mCallback when both are non-null. It then clears the guard and the held
     * task, so a later download can complete again.
     */
    private void notifyDownloadTaskComplete(DownloadGroupTask task) {
        Runnable updateTask = () -> {
            if (mDownloadProgressButton != null) {
                mDownloadProgressButton.setState(3);
                mDownloadProgressButton.setProgressAndText(100f, "启动");
                mDownloadProgressButton.setCurrentText("启动");
            }
            if (task != null && mCallback != null) {
                mCallback.onResult(task);
            }
            mIsHandleComplete = false;
            mCompleteTask = null;
        };

        if (ThreadUtils.isMainThread()) {
            updateTask.run();
        } else {
            ThreadUtils.runOnUiThread(updateTask);
        }
    }

    /**
     * Deletes the given directories one after another on ThreadUtils' single-thread pool. Null or
     * empty input schedules nothing.
     */
    private void cleanupExtractTempDirsAsync(List<String> cleanupDirList) {
        if (cleanupDirList == null || cleanupDirList.isEmpty()) {
            return;
        }
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                for (String cleanupDir : cleanupDirList) {
                    FileUtils.delete(cleanupDir);
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    @Override
    public void onExtractProgress(@NotNull String taskId, int progress, @NotNull String zipFilePath, @NotNull String gamePath, @NotNull String currentFilePath) {
        // Events with a different task id are ignored. 100 is shown as 99, because the
        // post-install step in onExtractComplete still has to run.
        if (!TextUtils.equals(mExtractTaskId, taskId)) {
            return;
        }
        updateExtractProgress(progress >= 100 ? 99 : progress);
    }

    @Override
    public void onExtractComplete(@NotNull String taskId) {
        if (!TextUtils.equals(mExtractTaskId, taskId)) {
            return;
        }
        // Post-install runs on the single-thread pool, and onSuccess handles the result. On
        // success the bar goes to 100, the run is cleared and the held task is announced;
        // clearExtractRuntimeState leaves mCompleteTask set, so it still arrives. On failure the
        // run is cleared and the guard is reset without switching the button to launch.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                long startTime = System.currentTimeMillis();
                return handleExtractedResourceFiles();
            }

            @Override
            public void onSuccess(Boolean handleSuccess) {
                if (Boolean.TRUE.equals(handleSuccess)) {
                    updateExtractProgress(100);
                    clearExtractRuntimeState();
                    notifyDownloadTaskComplete(mCompleteTask);
                } else {
                    clearExtractRuntimeState();
                    mIsHandleComplete = false;
                }
            }
        });
    }

    @Override
    public void onExtractError(@NotNull String taskId, @NotNull String message) {
        if (!TextUtils.equals(mExtractTaskId, taskId)) {
            return;
        }
        // Error and cancel both end the run and reset the guard, so the download counts as not
        // installed until another completion event.
        clearExtractRuntimeState();
        mIsHandleComplete = false;
    }

    @Override
    public void onExtractCancelled(@NotNull String taskId) {
        if (!TextUtils.equals(mExtractTaskId, taskId)) {
            return;
        }
        clearExtractRuntimeState();
        mIsHandleComplete = false;
    }

    @Override
    public void onExtractStarted(@NotNull String taskId) {
        if (!TextUtils.equals(mExtractTaskId, taskId)) {
            return;
        }
        // Resets the displayed progress to 0 for the matching task.
        updateExtractProgress(0);
    }

    /**
     * True from the service start until clearExtractRuntimeState runs.
     */
    public boolean isExtracting() {
        return mIsExtracting;
    }
}

/*
 * Drives a progress button through downloading a set of simulator game files as one Aria download
 * group. bind stores the game, the file subset and the button, registers with Aria and BusUtils,
 * and attaches a click handler. A click runs through a region-dependent login, real-name and age
 * gate, then install and storage permission checks, then network and free-space checks. After
 * those checks, handleDownloadByState starts, resumes or stops the group according to the current
 * entity state. Aria events come back through handleTask, which keeps the group entity and button
 * in step and installs finished side files. State 1 then notifies the callback, and state 0 sends
 * a diagnostic report.
 */
package com.mitanor.market.download;

import annotation.NotNull;

import app.account.LoginHelper;
import app.prefs.PrefFileNames;
import app.simulator.ResultCallback;
import com.arialyy.annotations.DownloadGroup;

import permission.OnPermissionCallback;
import permission.PermissionContext;
import app.util.core.PermissionUtils2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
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
import com.mitanor.market.simulator.util.BiosDataManager;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.util.PspAssetInstaller;
import com.mitanor.market.simulator.util.SimulatorCoreDataManager;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.DateTimeUtils;
import app.storage2.NetworkUtils2;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.download.DownloadUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipFile;

/**
 * 分组模拟器信息下载操作
 */
public class ItemSimulatorGroupDownloadHelper {
    private static final String TAG = "ItemSimulatorGroupDownloadHelper";

    private AppJsonSimulator mAppJsonSimulator;
    /**
     * The bound subset of files. Its URLs, names and sizes make up the group built in
     * startDownload, which may differ from the game's full file list.
     */
    private ArrayList<AppJsonSimulator.SimulatorGameFileInfo> mSimulatorGameFileInfoList;

    /**
     * Replaced by the entity of each Aria event that handleTask accepts. The download actions read
     * its id, state, size and directory.
     */
    private DownloadGroupEntity mDownloadGroupEntity;
    private DownloadProgressButton mDownloadProgressButton;

    /**
     * Invoked from handleTask only when an accepted event reports state 1.
     */
    private ResultCallback<DownloadGroupTask> mCallback;

    public void setDownloadTaskCallback(ResultCallback<DownloadGroupTask> callback) {
        mCallback = callback;
    }

    /**
     * 绑定进度条
     *
     * @param downloadProgressButton downloadProgressButton
     * @param appJson                下载App
     */
    public void bind(DownloadProgressButton downloadProgressButton, AppJsonSimulator appJson, ArrayList<AppJsonSimulator.SimulatorGameFileInfo> simulatorFileList) {
        // All four inputs are required. If any is missing, nothing is stored or registered and the
        // button gets no click handler.
        if (appJson == null || simulatorFileList == null || simulatorFileList.isEmpty() || downloadProgressButton == null) {
            LogUtils.eTag(TAG, "下载相关控件或者App对象不能为空！！");
            return;
        }
        mAppJsonSimulator = appJson;
        mSimulatorGameFileInfoList = simulatorFileList;
        mDownloadProgressButton = downloadProgressButton;

        // This registration has to come before any download is created, or this object would
        // receive no Aria events. unBind undoes it, together with the BusUtils registration.
        Aria.download(this).register();
        BusUtils.register(this);

        mDownloadGroupEntity = new DownloadGroupEntity();
        // A placeholder entity with state 8 makes the first press go to startDownload. The same
        // thing happens when the entity is null.
        mDownloadGroupEntity.setState(8);
        mDownloadProgressButton.setState(0);
        mDownloadProgressButton.setCurrentText("下载");

        // Debouncing drops repeated taps. The handler runs its checks in this order: live
        // activity, region gate, install permission, storage permission, and finally network
        // conditions.
        ClickUtils.applySingleDebouncing(mDownloadProgressButton, view -> {
            Activity topActivity = ActivityNavigator.getCurrentActivity();
            if (!com.blankj.utilcode.util.ActivityUtils.isActivityAlive(topActivity)) {
                return;
            }
            if (mAppJsonSimulator == null) {
                return;
            }

            // The login, blacklist, real-name and age checks run only when the app reports a CN
            // IP. Entries whose type is 11 skip them.
            if (MyApp.getInstance2().isIpIsCn() && mAppJsonSimulator.getType() != 11) {
                String userInfo = SpUtils.getInstance().getString("userInfo");
                boolean isRealName;
                // 尚未登录
                if (TextUtils.isEmpty(userInfo)) {
                    ToastHelper.showIfNotEmpty("请先登录");
                    LoginHelper.getInstance().initLoginPage();
                    return;
                } else {
                    User user = GsonUtils.fromJson(userInfo, User.class);
                    String listSpName = PrefFileNames.systemPrefsName;
                    int gameId = mAppJsonSimulator.getId();
                    int userId = user.getUserId();
                    // The blacklist flag is stored per user under a key such as "42_black_list"
                    // for user id 42.
                    boolean inBlackList = SPUtils.getInstance(listSpName).getBoolean(String.format("%d_%s", userId, "black_list"), false);
                    if (inBlackList) {
                        Set<String> blackSet = SPUtils.getInstance(listSpName).getStringSet("black_tips");
                        List<String> tips = new ArrayList<>(blackSet);
                        String noTestGameDesc = "暂未开放测试，请耐心等待";
                        if (!tips.isEmpty()) {
                            // The tip is chosen by game id modulo the tip count. For example, game
                            // 7 with 3 stored tips shows tips.get(1). The default text is used
                            // when the set is empty.
                            noTestGameDesc = tips.get(gameId % tips.size());
                        }
                        ToastHelper.showIfNotEmpty(noTestGameDesc);
                        return;
                    }

                    // 是否实名为准
                    isRealName = user.isRealname();
                    // Users without real-name verification get the authentication dialog, whose
                    // action opens the verification web page. The click then ends without
                    // downloading.
                    if (!isRealName) {
                        CommonDialogs.showJuvenileAuthDialog(topActivity, () -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/auth/realname");
                            ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                        });
                        return;
                    }

                    // realage为准
                    if (user.getRealAge() < 18) {
                        // Users whose real age is under 18 may continue only when
                        // BfUtils.isInHolidayEvening() returns true. Otherwise the minor notice is
                        // shown.
                        isRealName = BfUtils.isInHolidayEvening();
                        if (!isRealName) {
                            CommonDialogs.showMinorGameNoticeDialog(topActivity);
                            return;
                        }
                    }
                }
            }

            if (!AppHelper.checkInstallPermission()) {
                return;
            }

            boolean hasPermissions = PermissionUtils2.hasAllPermissions(topActivity, PermissionContext.Group.DOWNLOAD);
            // Without all DOWNLOAD-group permissions, the dialog asks for them. A grant resumes
            // the flow at checkSystemAndNetworkConditions. A denial shows a settings tip only if
            // the permissions are permanently denied.
            if (!hasPermissions) {
                CommonDialogs.showStoragePermissionDialog(topActivity, new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NotNull List<String> permissionList, boolean allGranted) {
                        checkSystemAndNetworkConditions(topActivity);
                    }

                    @Override
                    public void onDenied(@NotNull List<String> permissionList, boolean doNotAskAgain) {
                        if (PermissionUtils2.isPermanentlyDenied(topActivity, PermissionContext.Group.DOWNLOAD)) {
                            CommonDialogs.showStoragePermissionTip(topActivity);
                        }
                    }
                });
                return;
            }

            checkSystemAndNetworkConditions(topActivity);
        });
    }

    @SuppressLint("DefaultLocale")
    private void checkSystemAndNetworkConditions(Activity topActivity) {
        if (mAppJsonSimulator == null) return;
        // 无网络
        boolean networkAvailable = NetworkUtils2.isConnected(MyApp.getInstance2().getApplicationContext());
        if (!networkAvailable) {
            ToastHelper.showIfNotEmpty("请连接网络后下载！");
            return;
        }
        // 4 为 wifi 网络
        if (NetworkUtils2.getNetworkType(MyApp.getInstance2().getApplicationContext()) != 4) {
            CommonDialogs.showSimpleWarning(topActivity, "非wifi网络环境！是否继续下载？", () -> handleDownloadByState());
        } else {
            handleDownloadByState();
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void handleDownloadByState() {
        // A null entity counts as state 8, which starts a fresh download.
        int state = mDownloadGroupEntity == null ? 8 : mDownloadGroupEntity.getState();
        // 判断存储是否可用
        boolean freeSpaceEnough = FileStorageUtils.hasEnoughExternalSpace(mAppJsonSimulator.getBytes() * 2);
        // This is checked for every action except stop. For example, a 500 MB group needs 1 GB
        // free.
        if (state != 4 && !freeSpaceEnough) {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
            return;
        }

        // The entity state chooses the action. States 0 and 2 resume, state 4 stops, and states 7
        // and 8 start a new group. Any other state does nothing.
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
                Activity activity = ActivityNavigator.getCurrentActivity();
                boolean isRealName;
                User user = null;
                String userInfo = SpUtils.getInstance().getString("userInfo");
                // The region gate runs again here before a new group starts, because this path is
                // also reached when the dialog confirms on a non-wifi network.
                if (MyApp.getInstance2().isIpIsCn() && mAppJsonSimulator.getType() != 11) {
                    // 尚未登录
                    if (TextUtils.isEmpty(userInfo)) {
                        ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                        LoginHelper.getInstance().initLoginPage();
                        return;
                    } else {
                        user = GsonUtils.fromJson(userInfo, User.class);
                        isRealName = user.isRealname();
                        if (isRealName) {
                            if (user.getRealAge() < 18) {
                                isRealName = BfUtils.isInHolidayEvening();
                                if (!isRealName) {
                                    CommonDialogs.showMinorGameNoticeDialog(activity);
                                    return;
                                }
                            }
                        } else {
                            if (activity != null) {
                                CommonDialogs.showJuvenileAuthDialog(activity, () -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/auth/realname");
                                    ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                                });
                            }
                            return;
                        }
                    }
                }

                // The adult notice appears only when the gate above parsed a user who is verified
                // and at least 18. Users outside the gated cases get no toast.
                if (user != null && user.isRealname() && user.getRealAge() >= 18) {
                    ToastHelper.showIfNotEmpty("你在示例应用实名库中认证信息为成年,可下载该游戏！");
                }
                startDownload();
                break;
            default:
                break;
        }
    }

    /**
     * 开始下载
     */
    @SuppressLint("DefaultLocale")
    public void startDownload() {
        // Builds and creates a new Aria group from the bound file subset. Before creating it, the
        // method records the URLs, files and total size on mAppJsonSimulator.
        if (mAppJsonSimulator == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        List<String> downloadUrls = new ArrayList<>();
        List<String> fileNames = new ArrayList<>();
        long totalBytes = 0;
        List<AppJsonSimulator.SimulatorGameFileInfo> downloadFileList = mAppJsonSimulator.getSimulatorGameBean().getGameFiles();
        if (downloadFileList == null) {
            downloadFileList = new ArrayList<>();
        }
        String downloadDir = "";
        // The download directory is the cache path plus the directory of the first ROM entry in
        // the game's full file list. If there is no ROM entry, it stays empty.
        for (AppJsonSimulator.SimulatorGameFileInfo fileInfo : downloadFileList) {
            if (TextUtils.isEmpty(downloadDir)) {
                String type = fileInfo.getFileType();
                if (TextUtils.equals(GameConfigFactory.GameProperty.ROM.getValue(), type)) {
                    downloadDir = MyApp.getInstance2().getCachePath() + fileInfo.getFileDir();
                }
            }
        }

        // Sizes are summed over the bound subset. For example, files of 300 and 200 bytes give
        // totalBytes 500. handleDownloadByState's space check later reads this through getBytes().
        for (AppJsonSimulator.SimulatorGameFileInfo fileInfo : mSimulatorGameFileInfoList) {
            downloadUrls.add(fileInfo.getFileUrl());
            fileNames.add(fileInfo.getFileName());
            totalBytes += fileInfo.getFileSize();
        }

        // These setters run before toJson in the create chain, so the extend field carries the
        // download list and URLs. handleTask compares events against the same URLs.
        mAppJsonSimulator.setDownloadFileList(mSimulatorGameFileInfoList);
        mAppJsonSimulator.setDownloadUrls(downloadUrls);
        mAppJsonSimulator.setBytes(totalBytes);
        if (downloadUrls.isEmpty()) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        int appId = mAppJsonSimulator.getId();
        Aria.download(this).register();
        BusUtils.register(this);

        FileStorageUtils.createParentDirs(new File(downloadDir), MyApp.getInstance2().getCachePath());
        // The alias is built as "<appId>_attachment", for example "42_attachment". The extend
        // field stores the whole game JSON, and handleTask recovers it from the entity through
        // DownloadUtils.getSimulatorFromGroup.
        Aria.download(this)
                .loadGroup(downloadUrls)
                .setGroupAlias(String.format("%d_%s", appId, "attachment"))
                .setDirPath(downloadDir)
                .setSubFileName(fileNames)
                .setExtendField(GsonUtils.toJson(mAppJsonSimulator))
                .unknownSize()
                .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonSimulator.getId()), totalBytes))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();
    }

    /**
     * 停止下载
     */
    public void stopDownload() {
        // Does nothing without an entity or when its id is -1, so a stop is issued only for a
        // group Aria has already assigned.
        if (mDownloadGroupEntity == null) return;
        long downId = mDownloadGroupEntity.getId();
        if (downId == -1L) return;

        Aria.download(this)
                .loadGroup(downId)
                .ignoreCheckPermissions()
                .stop();
    }

    /**
     * 删除任务
     */
    public void deleteGroupTaskById() {
        // Ids of 0 or below are ignored. An entity with a group hash has its files cleaned through
        // DownloadUtils, and one without a hash is cancelled instead.
        if (mDownloadGroupEntity == null || mDownloadGroupEntity.getId() <= 0) return;
        if (!TextUtils.isEmpty(mDownloadGroupEntity.getGroupHash())) {
            DownloadUtils.cleanGroupFiles(this, mDownloadGroupEntity);
        } else {
            // 还没被创建
            cancelDownload();
        }
    }

    /**
     * 继续下载
     */
    public void resumeDownload() {
        // Resumes an existing Aria group, or falls back to startDownload. The method reads
        // mDownloadGroupEntity directly, so callers need a non-null entity, as
        // handleDownloadByState supplies for states 0 and 2.
        if (mAppJsonSimulator == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        Aria.download(this).register();
        BusUtils.register(this);
        long downId = this.mDownloadGroupEntity.getId();
        if (downId > 0) {
            GroupNormalTarget groupNormalTarget = Aria.download(this)
                    .loadGroup(downId)
                    .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonSimulator.getId()),
                            this.mDownloadGroupEntity.getFileSize()))
                    .unknownSize()
                    .ignoreCheckPermissions();
            // Before resuming, the ROM directory is recomputed the same way as in startDownload.
            // The task is moved only when that directory differs from the stored one.
            if (groupNormalTarget.taskExists()) {
                List<AppJsonSimulator.SimulatorGameFileInfo> downloadFileList = mAppJsonSimulator.getSimulatorGameBean().getGameFiles();
                if (downloadFileList == null) {
                    downloadFileList = new ArrayList<>();
                }
                String downloadDir = "";
                for (AppJsonSimulator.SimulatorGameFileInfo fileInfo : downloadFileList) {
                    if (TextUtils.isEmpty(downloadDir)) {
                        String type = fileInfo.getFileType();

                        if (TextUtils.equals(GameConfigFactory.GameProperty.ROM.getValue(), type)) {
                            downloadDir = MyApp.getInstance2().getCachePath() + fileInfo.getFileDir();
                        }
                    }
                }
                if (!TextUtils.equals(downloadDir, this.mDownloadGroupEntity.getDirPath())) {
                    FileStorageUtils.createParentDirs(new File(downloadDir), MyApp.getInstance2().getCachePath());
                    groupNormalTarget.modifyDirPath(downloadDir);
                }
                groupNormalTarget.resume();
            } else {
                // When the task is gone or has no positive id, the entity is cleared and a new
                // group is built. Any events after that repopulate the entity.
                this.mDownloadGroupEntity = null;
                startDownload();
            }
        } else {
            this.mDownloadGroupEntity = null;
            startDownload();
        }
    }

    /**
     * Returns -1 when no entity is held. Otherwise it returns the state of the last accepted
     * entity, or 8 right after bind.
     */
    public int getAppState() {
        if (mDownloadGroupEntity != null) {
            return mDownloadGroupEntity.getState();
        }
        return -1;
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        if (mDownloadGroupEntity == null) return;
        long downId = mDownloadGroupEntity.getId();
        if (downId == -1L) return;

        Aria.download(this).loadGroup(downId).ignoreCheckPermissions().cancel();
    }

    /**
     * 解绑
     */
    public void unBind() {
        // Reverses the Aria and BusUtils registrations that bind, startDownload and resumeDownload
        // make.
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }

    /**
     * stateSuffix and appState come from the event method. appState sets the button's state, while
     * task.getState() decides the progress display and the post-completion work. mAppJsonSimulator
     * is set in bind before registration, so the id comparison can read it.
     */
    private void handleTask(String stateSuffix, int appState, DownloadGroupTask task,
                            Exception e) {
        if (task == null || task.getEntity() == null) return;

        AppJsonSimulator appJson = DownloadUtils.getSimulatorFromGroup(this, task.getEntity());

        // Events are accepted only when the JSON stored on the entity belongs to the same game id.
        // The MD5 of the recorded download URLs must also equal the task key. This way, groups
        // from other helpers or other file sets are ignored.
        if (appJson == null || mAppJsonSimulator.getId() != appJson.getId()) return;

        if (!TextUtils.equals(CommonUtil.getMd5Code(mAppJsonSimulator.getDownloadUrls()),
                task.getKey())) {
            return;
        }

        mDownloadGroupEntity = task.getEntity();
        mDownloadProgressButton.setState(appState);

        int state = task.getState();
        int percent = mDownloadGroupEntity.getPercent();
        if (state == 4 || state == 2) {
            // While the state is 4, BusUtils.register is called again only at percents whose remainder
            // by 20 is 0 or 1, for example 0, 1, 20, 21, 40 and 41.
            if (state == 4 && percent % 20 <= 1) {
                BusUtils.register(this);
            }
            String suffix = "继续";
            // When the entity reports 100 percent while in state 4 or 2, the bar is reset to 0.
            // The label shows "等待中" for state 4 and "继续" otherwise.
            if (percent == 100) {
                mDownloadProgressButton.setProgress(0);
                mDownloadProgressButton.setCurrentText(state == 4 ? "等待中" : suffix);
            } else {
                // Progress is computed from bytes rather than from the entity percent. For
                // example, 300 of 400 bytes gives 75.0. The value is capped at 99.9, so a partial
                // state never draws a full bar, and a zero file size gives 0.
                float progress = mDownloadGroupEntity.getFileSize() > 0 ? mDownloadGroupEntity.getCurrentProgress() * 100.0F
                        / mDownloadGroupEntity.getFileSize() : 0;

                if (progress >= 100) {
                    progress = 99.9f;
                }
                mDownloadProgressButton.setProgressAndText(progress,
                        state == 4 ? percent + " %" : suffix);
            }
        } else if (state == 1) {
            // On state 1, each finished side file is placed where the core expects it. ROM,
            // texture and DLC files are skipped and stay in the download directory. The file type
            // is lowercased before all comparisons.
            for (AppJsonSimulator.SimulatorGameFileInfo fileInfo : appJson.getDownloadFileList()) {
                String gameType = fileInfo.getFileType();
                gameType = gameType.toLowerCase();
                if (TextUtils.equals(gameType, GameConfigFactory.GameProperty.ROM.getValue()) ||
                        TextUtils.equals(gameType, GameConfigFactory.GameProperty.TEXTURES.getValue()) ||
                        TextUtils.equals(gameType, GameConfigFactory.GameProperty.DLC.getValue())) {
                    continue;
                }
                String sourcePath = mDownloadGroupEntity.getDirPath() + File.separator + fileInfo.getFileName();
                // A source path that resolves outside the group directory is skipped, for example
                // a file name containing "../".
                if (!isInsideDir(mDownloadGroupEntity.getDirPath(), sourcePath)) {
                    continue;
                }
                String destPath = fileInfo.getFilePath();
                String realPath = "";
                // An explicit file path is resolved under the app's files directory, and the entry
                // is skipped if it escapes that directory. Without one, the destination depends on
                // the type. Any other type leaves realPath empty.
                if (!TextUtils.isEmpty(destPath)) {
                    String filesDir = MyApp.getInstance2().getFilesDir().getAbsolutePath();
                    realPath = filesDir + File.separator + destPath;
                    if (!isInsideDir(filesDir, realPath)) {
                        continue;
                    }
                } else {
                    switch (gameType) {
                        case "bios":
                            realPath = GameConfigFactory.getBiosFilePath(destPath,
                                    mAppJsonSimulator.getSimulatorGameBean().getSimulatorCore().getSystemDir(),
                                    mAppJsonSimulator.getSimulatorGameBean().getSimulatorCore().getCoreDirName(),
                                    fileInfo.getFileName());
                            break;
                        case "ips":
                            String systemFbneo = mAppJsonSimulator.getSimulatorGameBean().getSimulatorCore().getSystemDir();
                            String ipsDir = (TextUtils.isEmpty(systemFbneo) ?
                                    "/system/fbneo" : systemFbneo) +
                                    "/fbneo/ips/";
                            realPath = ipsDir +
                                    mAppJsonSimulator.getSimulatorGameBean().getGameName() +
                                    "/" +
                                    fileInfo.getFileName();
                            if (!isInsideDir(ipsDir, realPath)) {
                                continue;
                            }
                            break;
                        case "plugin":
                            realPath = GameConfigFactory.ensurePluginFile(destPath,
                                    fileInfo.getFileName(), fileInfo.getApkInfo().getPackageName(),
                                    fileInfo.getApkInfo().getVersionCode());
                            break;
                        case "core":
                            realPath = GameConfigFactory.getCorePath(fileInfo.getFileName());
                            break;
                        default:
                            break;
                    }
                }
                // For core files, the version of the game's core type is recorded when MyApp knows
                // that type. The recorded entry takes the core's own name and version code.
                if (TextUtils.equals(gameType, GameConfigFactory.GameProperty.CORE.getValue())) {
                    Map<String, AppJsonSimulator.SimulatorCoreBean> cores = MyApp.getInstance2().getSimulatorCores();
                    if (!cores.isEmpty() && cores.containsKey(appJson.getSimulatorGameBean().getCoreType())) {
                        AppJsonSimulator.SimulatorCoreBean core = cores.get(appJson.getSimulatorGameBean().getCoreType());
                        if (core != null) {
                            SimulatorCoreDataManager.INSTANCE.putCore(core.getCoreName(), core.getVersionCode());
                        }
                    }
                }
                String dirName = appJson.getSimulatorGameBean().getSimulatorCore().getCoreDirName();
                boolean pspBios = false;
                // A PSP BIOS that opens as a zip is unpacked by PspAssetInstaller and then
                // deleted, whether the install succeeds or fails. Only a successful install
                // records the version and writes the legacy directory ini. A PSP BIOS that is not
                // a zip writes the ini and then falls through to the plain copy below.
                if (TextUtils.equals(gameType, GameConfigFactory.GameProperty.BIOS.getValue()) &&
                        TextUtils.equals(dirName, "psp")) {
                    boolean writeIni = false;
                    if (isZipFile(sourcePath)) {
                        try {
                            boolean ok = PspAssetInstaller.installFromZip(sourcePath);
                            if (ok) {
                                SimulatorCoreDataManager.INSTANCE.putCore(fileInfo.getKey(), fileInfo.getVersionCode());
                                writeIni = true;
                            }
                            FileUtils.delete(sourcePath);
                        } catch (IOException e1) {
                            Log.e(TAG, ALog.getExceptionString(e1));
                            FileUtils.delete(sourcePath);
                        }
                        pspBios = true;
                    } else {
                        writeIni = true;
                    }
                    if (writeIni) GameConfigFactory.writePspLegacyDirsIni();
                }
                if (!pspBios) {
                    if (TextUtils.equals(gameType, GameConfigFactory.GameProperty.BIOS.getValue())) {
                        SimulatorCoreDataManager.INSTANCE.putCore(fileInfo.getKey(), fileInfo.getVersionCode());
                    }
                    // Copies every remaining file to realPath, recording BIOS versions first. For
                    // the ps2 core directory, a successful copy also stores the file name under
                    // "Filenames/BIOS".
                    boolean success = FileUtils.copy(sourcePath, realPath);
                    if (success) {
                        if (TextUtils.equals(dirName, "ps2")) {
                            SettingsPrefs.getInstance().putString("Filenames/BIOS", fileInfo.getFileName());
                        }
                    }
                }
            }
        }

        // States other than 4 and 2 show the entity percent, clamped to 100, with the suffix from
        // the event method. States 5, 3 and 6 reset 100 to 0, so for example a group in state 3 at
        // 100 percent shows 0.
        if (state != 4 && state != 2) {
            percent = Math.min(percent, 100);
            if (percent == 100 && (state == 5 ||
                    state == 3 ||
                    state == 6)) {
                // 100% 复原
                percent = 0;
            }

            mDownloadProgressButton.setProgress(percent);
            mDownloadProgressButton.setCurrentText(stateSuffix);
        }
        if (state == 1) {
            if (mCallback != null) {
                mCallback.onResult(task);
            }
        } else if (state == 0) {
            // A state-0 event sends a report carrying the task wrapper's code.
            commitException(task.getTaskWrapper().getCode(), mAppJsonSimulator, e);
        }
    }

    /**
     * Both paths are made canonical first, so ".." segments and links resolve before the
     * comparison. Adding the separator keeps sibling names out: "/a/bc" is not inside "/a/b",
     * while "/a/b/c" and "/a/b" itself are.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * An empty path or a failed FileUtils.isFileExists check gives false. Otherwise the file counts as
     * a zip only if ZipFile opens it, and it is closed at once.
     */
    private boolean isZipFile(String filePath) {
        if (TextUtils.isEmpty(filePath) || !FileUtils.isFileExists(filePath)) return false;
        try {
            new ZipFile(filePath).close();
            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    /**
     * 上报异常
     */
    private void commitException(int code, AppJson json, Exception e) {
        // doInBackground pings the host of the first download file's URL. Once it returns,
        // onSuccess builds the report map with the ping output as "content" and hands it to
        // DownloadUtils.reportContent.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            @SuppressLint("MissingPermission")
            public void onSuccess(String result) {
                Map<String, String> map = new HashMap<>();

                // A null json gives -1 for the ids and "未知" for the name. Otherwise the name is
                // shown as "<name>-<id>".
                int appId = json == null ? -1 : json.getId();
                int channelFileId = json == null ? -1 : DownloadUtils.getChannelFileId(json);

                String appName = json == null ? "未知" : json.getName() + "-" + appId;

                map.put("appId", String.valueOf(appId));
                map.put("fileId", String.valueOf(channelFileId));

                String userInfo = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(userInfo)) {
                    User user = GsonUtils.fromJson(userInfo, User.class);
                    map.put("userId", String.valueOf(user.getUserId()));
                } else {
                    map.put("userId", "未登录");
                }

                // These entries read mDownloadGroupEntity when onSuccess runs. By then handleTask
                // may have stored a newer entity.
                map.put("downloadUrls", GsonUtils.toJson(mDownloadGroupEntity.getUrls()));
                map.put("key", mDownloadGroupEntity.getKey());
                map.put("downloadPath", mDownloadGroupEntity.getDirPath());
                map.put("downloadGroupEntity", GsonUtils.toJson(mDownloadGroupEntity));
                map.put("appName", appName);
                map.put("appState", String.valueOf(mDownloadGroupEntity.getState()));

                map.put("httpCode", String.valueOf(code));
                map.put("netState", NetworkUtils.getNetworkType().name());
                map.put("time", DateTimeUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                map.put("content", result);
                if (e != null) {
                    map.put("exception", ALog.getExceptionString(e));
                }

                DownloadUtils.reportContent(map);
            }

            @Override
            public String doInBackground() throws Throwable {
                return DownloadUtils.ping(
                        DownloadUtils.parseHost(
                                mAppJsonSimulator.getDownloadFileList().get(0).getFileUrl()),
                        5, 30);
            }
        });
    }

    ////////////////////////////////////////////////////    Aria 事件    ////////////////////////////////////////////////////
    @DownloadGroup.onPre
    public void onPre(DownloadGroupTask task) {
        // onPre, onWait and taskStart all put the button in state 2 with the label "等待中".
        handleTask("等待中", 2, task, null);
    }

    @DownloadGroup.onWait
    public void onWait(DownloadGroupTask task) {
        handleTask("等待中", 2, task, null);
    }

    @DownloadGroup.onTaskStart
    public void taskStart(DownloadGroupTask task) {
        handleTask("等待中", 2, task, null);
    }

    @DownloadGroup.onTaskStop
    public void taskStop(DownloadGroupTask task) {
        // A stop shows "继续", which handleDownloadByState turns into a resume on the next press.
        handleTask("继续", 2, task, null);
    }

    @DownloadGroup.onTaskCancel
    public void taskCancel(DownloadGroupTask task) {
    }

    @DownloadGroup.onTaskFail
    public void taskFail(DownloadGroupTask task) {
        if (task == null || task.getEntity() == null) return;
        // A failure passes a synthetic RuntimeException, because the exception from the listener
        // is not forwarded. handleTask then reports it for state 0.
        handleTask("下载失败", 2, task, new RuntimeException("下载失败"));
    }

    @DownloadGroup.onTaskComplete
    public void taskComplete(DownloadGroupTask task) {
        // Completion puts the button in state 3 with the label "启动". If the task state is 1,
        // handleTask installs the side files and invokes the callback.
        handleTask("启动", 3, task, null);
    }

    @DownloadGroup.onTaskResume
    public void taskResume(DownloadGroupTask task) {
        // Resume and running events label the button with the entity percent, such as "45 %", and
        // set button state 1.
        handleTask(task.getEntity().getPercent() + " %", 1, task, null);
    }

    @DownloadGroup.onTaskRunning
    public void taskRunning(DownloadGroupTask task) {
        handleTask(task.getEntity().getPercent() + " %", 1, task, null);
    }
}

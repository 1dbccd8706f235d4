/*
 * Runs the download button for a simulator game's extra files, such as textures, DLC and BIOS, and
 * installs those files once the download finishes. bind works out the group key and the Aria
 * entity that every other method reads, then sets the button from what is installed on the device.
 * A click goes through login, real-name, permission and network checks into handleDownloadByState,
 * which starts, resumes, stops or removes the group download. Aria callbacks pass through
 * handleTask, and a finished group goes to handleDownloadTaskComplete, which copies each file into
 * place or unzips it through SimulatorListExtractService. Extraction progress comes back on a
 * sticky bus tag, and static maps keyed by app id and download key keep that progress so another
 * helper bound to the same resources can show it or finish it.
 */
package com.mitanor.market.download;

import app.account.LoginHelper;
import app.simulator.ResultCallback;
import app.storage2.DateTimeUtils;
import app.storage2.NetworkUtils2;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;
import app.download.DownloadUtils;
import app.prefs.PrefFileNames;
import com.arialyy.annotations.DownloadGroup;

import permission.OnPermissionCallback;
import permission.PermissionContext;
import app.util.core.PermissionUtils2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import annotation.NotNull;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.download.target.GroupBuilderTarget;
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
import com.mitanor.market.service.SimulatorListExtractService;
import com.mitanor.market.simulator.bean.SimulatorResourceInfo;
import com.mitanor.market.simulator.util.BiosDataManager;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.util.PspAssetInstaller;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.ResourceHelper;
import com.mitanor.market.utils.ResourceVersionManager;
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.utils.SharedPrefsManager;
import com.mitanor.market.widget.CommonDialogs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipFile;

public class ItemSimulatorGameResourceDownloadHelper {

    /**
     * Log tag taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Button this helper drives. unBind sets it to null, and several methods read null as
     * "detached" and unregister from the bus.
     */
    private DownloadProgressButton mDownloadProgressButton;
    /**
     * App whose resources are downloaded. bind and startDownload write the URL list and total byte
     * count onto it, and handleDownloadByState's free-space check uses that byte count.
     */
    private AppJsonSimulator mAppJsonSimulator;
    /**
     * Files to download as given to bind. The order sets both the URL list that is hashed into
     * mDownloadKey and the sub file names passed to Aria.
     */
    private ArrayList<AppJsonSimulator.SimulatorGameFileInfo> mSimulatorGameFileInfoList;

    /**
     * 下载组标识，由下载地址列表计算的MD5
     */
    private String mDownloadKey;
    /**
     * Aria record for this URL group. Its state value is what applyButtonState, initAppState and
     * handleDownloadByState switch on. bind replaces a null lookup result with an empty entity, so
     * later state reads have an object to read.
     */
    private DownloadGroupEntity mDownloadGroupEntity;
    /**
     * Gets the finished DownloadGroupTask once notifyDownloadTaskComplete runs, which happens
     * after every extraction and copy step has finished.
     */
    private ResultCallback<DownloadGroupTask> mCallback;
    /**
     * Called with the app when the button is clicked while the state is 11, meaning the resources
     * are installed and enabled.
     */
    private ResultCallback<AppJsonSimulator> mRemoveResourceCallback;
    /**
     * Zip extraction jobs queued by handleDownloadTaskComplete. saveExtractRuntimeState copies the
     * list into the shared ExtractRuntimeState, and the clear methods delete each job's unzip
     * directory.
     */
    private final ArrayList<ResourceExtractTask> mResourceExtractTaskList = new ArrayList<>();
    /**
     * Paths that ResourceVersionManager.installExtractedVersion adds while installing.
     * clearExtractRuntimeState deletes them in the background. Reads and writes that go through
     * the shared state lock the list.
     */
    private final ArrayList<String> mPendingCleanupPathList = new ArrayList<>();
    /**
     * Task id returned by SimulatorListExtractService.startAll. Bus events whose id matches it
     * count as this helper's own task, and all other events take the path for tasks owned by
     * another helper.
     */
    private String mExtractTaskId;
    /**
     * Finished Aria task kept across extraction so it can still be passed to mCallback when
     * extraction ends.
     */
    private DownloadGroupTask mCompleteTask;
    /**
     * Set once completion handling begins, so a repeated onTaskComplete for the same group does
     * not queue the same extraction twice. startDownload and resumeDownload clear it again.
     */
    private boolean mIsHandleComplete;
    /**
     * While true, applyButtonState shows the extraction percent, and handleTask leaves the button
     * state and text alone so download events cannot overwrite extraction progress.
     */
    private boolean mIsExtracting;
    /**
     * Extraction kind for texture and DLC zips, which ResourceVersionManager installs as a
     * versioned directory.
     */
    private static final int EXTRACT_TYPE_RESOURCE = 1;
    /**
     * Extraction kind for a PSP BIOS zip, whose contents are merged into the PPSSPP system
     * directory.
     */
    private static final int EXTRACT_TYPE_PSP_BIOS = 2;
    /**
     * Extraction state shared by every helper instance in the process, keyed by
     * buildExtractRuntimeKey. Because it is static, an extraction started by one helper can be
     * shown and finished by a helper bound later to the same app and URLs.
     */
    private static final Map<String, ExtractRuntimeState> EXTRACT_RUNTIME_STATE_MAP = new ConcurrentHashMap<>();
    /**
     * Index from extraction task id to runtime key, used by getExtractRuntimeState to find a
     * task's state without scanning the whole map.
     */
    private static final Map<String, String> EXTRACT_TASK_RUNTIME_KEY_MAP = new ConcurrentHashMap<>();
    /**
     * Task ids whose completion is already being handled. markExtractFinishHandling adds to it
     * atomically, so at most one helper installs each task's files.
     */
    private static final Set<String> HANDLED_EXTRACT_TASK_ID_SET = ConcurrentHashMap.newKeySet();

    /**
     * Attaches the helper to a button and a resource list, registers it for Aria and bus events,
     * and sets the first button state. It must run before any other public method, because it sets
     * mDownloadKey and mDownloadGroupEntity. A null app, null button, or null or empty list only
     * logs an error and leaves the helper unbound.
     */
    public void bind(
            DownloadProgressButton downloadProgressButton,
            AppJsonSimulator appJsonSimulator,
            ArrayList<AppJsonSimulator.SimulatorGameFileInfo> simulatorGameFileInfoList) {
        if (appJsonSimulator == null
                || simulatorGameFileInfoList == null || simulatorGameFileInfoList.isEmpty()
                || downloadProgressButton == null) {
            LogUtils.eTag(TAG, "下载相关控件或者App对象不能为空！！");
            return;
        }
        mAppJsonSimulator = appJsonSimulator;
        mSimulatorGameFileInfoList = simulatorGameFileInfoList;

        mDownloadProgressButton = downloadProgressButton;
        // Registers for Aria group callbacks (taskRunning and the others below) and for the
        // extraction bus tag. unBind undoes the Aria registration and, in some cases, the bus
        // registration.
        Aria.download(this).register();
        BusUtils.register(this);

        // Entries with no URL are skipped for both the URL list and the size total. For example,
        // three files of 100, 200 and 300 bytes where the second has no URL give two URLs and 400
        // bytes.
        List<String> downloadFileUrlList = new ArrayList<>();
        long totalFileSize = 0L;
        for (AppJsonSimulator.SimulatorGameFileInfo fileInfo : mSimulatorGameFileInfoList) {
            if (fileInfo == null || TextUtils.isEmpty(fileInfo.getFileUrl())) {
                continue;
            }
            downloadFileUrlList.add(fileInfo.getFileUrl());
            totalFileSize += fileInfo.getFileSize();
        }
        // 以下载地址列表的MD5作为下载组标识
        mDownloadKey = CommonUtil.getMd5Code(downloadFileUrlList);

        // Depends on mDownloadKey, set just above, because the shared state is looked up by app id
        // plus download key. When the state is found, the extraction fields are filled from it, so
        // the reset below must not run.
        boolean hasExtractRuntimeState = restoreExtractRuntime(appJsonSimulator.getId());
        // 没有可恢复的解压状态时重置解压相关状态
        if (!hasExtractRuntimeState) {
            mIsHandleComplete = false;
            mIsExtracting = false;
            mExtractTaskId = null;
            mCompleteTask = null;
            mResourceExtractTaskList.clear();
            mPendingCleanupPathList.clear();
        }

        // Stores the list, URLs and total bytes on the app. handleDownloadByState needs the byte
        // count before any download has started.
        mAppJsonSimulator.setDownloadFileList(mSimulatorGameFileInfoList);
        mAppJsonSimulator.setDownloadUrls(downloadFileUrlList);
        mAppJsonSimulator.setBytes(totalFileSize);
        // 下载信息实体
        mDownloadGroupEntity = Aria.download(this).getGroupEntity(downloadFileUrlList);
        // No Aria record exists yet for these URLs. The empty entity lets initAppState write a
        // state without a null check, and its id of zero or below makes
        // hasUnfinishedDownloadRecord return false.
        if (mDownloadGroupEntity == null) {
            mDownloadGroupEntity = new DownloadGroupEntity();
        }
        // The state must be worked out before applyButtonState, which only renders whatever state
        // is on the entity.
        initAppState(mAppJsonSimulator.getSimulatorGameBean());
        // 初始化按钮状态
        applyButtonState();

        // Debounced click handler. Every branch either returns early with a toast or dialog, or
        // goes on to checkSystemAndNetworkConditions.
        ClickUtils.applySingleDebouncing(mDownloadProgressButton, v -> {
            // 获取Activity
            Activity currentTopActivity = ActivityNavigator.getCurrentActivity();
            if (!CommonDialogs.isActivityAlive(currentTopActivity)) {
                return;
            }

            if (mAppJsonSimulator == null) {
                return;
            }

            // The state is worked out again on each click so that files installed or deleted since
            // bind are reflected before handleDownloadByState switches on it.
            initAppState(mAppJsonSimulator.getSimulatorGameBean());
            applyButtonState();

            // Login, blacklist, real-name and age checks only apply when the app requires real
            // names and the item type is not 11.
            if (MyApp.getInstance2().isRealNameRequired()
                    && mAppJsonSimulator.getType() != 11) {    // type为11时跳过实名校验

                // 是否登录账号
                String userInfoStr = SpUtils.getInstance().getString("userInfo");
                User user;
                if (TextUtils.isEmpty(userInfoStr)) {
                    ToastHelper.showIfNotEmpty("请先登录");
                    LoginHelper.getInstance().initLoginPage();
                    return;
                } else {
                    user = GsonUtils.fromJson(userInfoStr, User.class);

                    // 黑名单账号提示
                    final String accountBlackListConfigName = PrefFileNames.systemPrefsName;
                    final SPUtils accountBlackListStore = SPUtils.getInstance(accountBlackListConfigName);
                    final String BLACK_LIST_KEY = "black_list";
                    final String BLACK_TIPS_KEY = "black_tips";
                    // Per-user blacklist flag key. For example, user id 42 reads the boolean
                    // stored under "42_black_list".
                    final String realBlackListKey = String.format("%d_%s", user.getUserId(), BLACK_LIST_KEY);
                    boolean isInBlackList = accountBlackListStore.getBoolean(realBlackListKey, false);
                    if (isInBlackList) {
                        @SuppressWarnings("WrongConstant")
                        Set<String> set = accountBlackListStore.getStringSet(BLACK_TIPS_KEY);
                        List<String> blackTipsList = new ArrayList<>(set);
                        // Picks a tip using the app id modulo the tip count. For example, app id 7
                        // with three tips shows tip index 1. With no tips, a fixed message is
                        // shown.
                        ToastHelper.showCenter(blackTipsList.isEmpty() ? "暂未开放测试，请耐心等待" : blackTipsList.get(mAppJsonSimulator.getId() % blackTipsList.size()));
                        return;
                    }

                    // 校验实名信息，若18岁以下，则不允许下载
                    if (!user.isRealname()) {
                        CommonDialogs.showJuvenileAuthDialog(currentTopActivity, () -> {
                            Bundle args = new Bundle();
                            args.putString("webViewLoadUrl", "https://h5.app.example/apps/auth/realname");
                            ActivityNavigator.startActivity(args, WebviewActivity.class);
                        });
                        return;
                    }

                    // Under-18 users may only continue while BfUtils.isInHolidayEvening returns
                    // true. Otherwise a notice dialog is shown.
                    if (user.getRealAge() < 18) {
                        if (!BfUtils.isInHolidayEvening()) {
                            CommonDialogs.showMinorGameNoticeDialog(currentTopActivity);
                            return;
                        }
                    }
                }
            }

            // AppHelper.checkInstallPermission returning false ends the click with nothing else
            // done here.
            if (!AppHelper.checkInstallPermission()) {
                return;
            }

            // Storage permission is requested first when missing. The network check and download
            // only run from onGranted or when the permission is already held.
            if (!PermissionUtils2.hasAllPermissions(currentTopActivity, PermissionContext.Group.STORAGE)) {
                // 未授权时弹出权限申请对话框
                CommonDialogs.showStoragePermissionDialog(currentTopActivity, new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NotNull List<String> permissions, boolean all) {
                        checkSystemAndNetworkConditions(currentTopActivity);
                    }

                    @Override
                    public void onDenied(@NotNull List<String> permissions, boolean never) {
                        // The settings tip is only shown when the denial is permanent. A one-off
                        // denial does nothing.
                        if (PermissionUtils2.isPermanentlyDenied(currentTopActivity, PermissionContext.Group.STORAGE)) {
                            CommonDialogs.showStoragePermissionTip(currentTopActivity);
                        }
                    }
                });
            } else {
                checkSystemAndNetworkConditions(currentTopActivity);
            }
        });
    }

    /**
     * 初始化应用状态
     *
     * <p>
     * 取值规则：
     * 1) 无可下载资源时为 13。
     * 2) 纹理/DLC资源均已安装时为 1，其中任一资源已启用时为 11。
     * 3) 存在未完成的下载记录时保持当前状态。
     * 4) 否则为 8。
     */
    private void initAppState(AppJsonSimulator.SimulatorGameBean simulatorGameBean) {
        // An app with no usable game bean, no files, or getNoDown() equal to 0 is shown as state
        // 13 ("敬请期待") and cannot be downloaded.
        if (simulatorGameBean == null || simulatorGameBean.getAppId() <= 0 || mSimulatorGameFileInfoList == null
                || mSimulatorGameFileInfoList.isEmpty() || mAppJsonSimulator.getNoDown() == 0) {
            mDownloadGroupEntity.setState(13);
            return;
        }

        // Only texture and DLC entries are checked. allResolved becomes true once one is seen, so
        // a list holding, for example, just a BIOS file never counts as installed and falls
        // through to the unfinished-download check.
        boolean currentStateResult = true;
        boolean allResolved = false;
        boolean hasEnabledResource = false;
        for (AppJsonSimulator.SimulatorGameFileInfo fileInfo : mSimulatorGameFileInfoList) {
            if (fileInfo == null || TextUtils.isEmpty(fileInfo.getFileType())) {
                continue;
            }
            String fileType = fileInfo.getFileType().toLowerCase();
            if (!TextUtils.equals(fileType, GameConfigFactory.GameProperty.TEXTURES.getValue())
                    && !TextUtils.equals(fileType, GameConfigFactory.GameProperty.DLC.getValue())) {
                continue;
            }

            allResolved = true;

            // One texture or DLC entry that is not installed is enough to rule out states 1 and
            // 11, so the loop stops there.
            if (!isResourceInstalled(simulatorGameBean, fileInfo, fileType)) {
                currentStateResult = false;
                break;
            }

            // One enabled resource is enough to make the whole group show as 11 ("移除") rather than
            // 1 ("启用").
            if (isResourceActive(simulatorGameBean, fileInfo, fileType)) {
                hasEnabledResource = true;
            }
        }

        if (allResolved && currentStateResult) {
            mDownloadGroupEntity.setState(hasEnabledResource ? 11 : 1);
            return;
        }

        // 如果存在未完成的下载记录，保持当前状态，避免覆盖进度
        if (hasUnfinishedDownloadRecord()) {
            return;
        }

        // State 8 is one of the two states (7 and 8) that handleDownloadByState answers by
        // starting a fresh download.
        mDownloadGroupEntity.setState(8);
    }

    /**
     * Uses the on-disk version directories when a ResourceLocalState can be built. When it cannot,
     * such as with no simulator core, no serial or id, or an unsupported type, it falls back to
     * the file-exists flag of the matching entry in the game bean.
     */
    private boolean isResourceInstalled(
            AppJsonSimulator.SimulatorGameBean simulatorGameBean,
            AppJsonSimulator.SimulatorGameFileInfo fileInfo,
            String fileType
    ) {
        ResourceLocalState resourceLocalState = buildResourceLocalState(simulatorGameBean, fileInfo, fileType);
        if (resourceLocalState != null) {
            return isResourceInstalledByLocalState(resourceLocalState);
        }
        SimulatorResourceInfo simulatorResourceInfo = findResourceInfo(simulatorGameBean, fileInfo, fileType);
        return simulatorResourceInfo != null && Boolean.TRUE.equals(simulatorResourceInfo.isFileExist());
    }

    /**
     * Same two-step lookup as isResourceInstalled. The bean fallback also requires the entry to be
     * marked selected, not just present.
     */
    private boolean isResourceActive(
            AppJsonSimulator.SimulatorGameBean simulatorGameBean,
            AppJsonSimulator.SimulatorGameFileInfo fileInfo,
            String fileType
    ) {
        ResourceLocalState resourceLocalState = buildResourceLocalState(simulatorGameBean, fileInfo, fileType);
        if (resourceLocalState != null) {
            return isResourceActiveByLocalState(resourceLocalState);
        }
        SimulatorResourceInfo simulatorResourceInfo = findResourceInfo(simulatorGameBean, fileInfo, fileType);
        return simulatorResourceInfo != null
                && Boolean.TRUE.equals(simulatorResourceInfo.isFileExist())
                && Boolean.TRUE.equals(simulatorResourceInfo.isSelected());
    }

    private boolean isResourceInstalledByLocalState(
            AppJsonSimulator.SimulatorGameBean simulatorGameBean,
            AppJsonSimulator.SimulatorGameFileInfo fileInfo,
            String fileType
    ) {
        return isResourceInstalledByLocalState(buildResourceLocalState(simulatorGameBean, fileInfo, fileType));
    }

    private boolean isResourceActiveByLocalState(
            AppJsonSimulator.SimulatorGameBean simulatorGameBean,
            AppJsonSimulator.SimulatorGameFileInfo fileInfo,
            String fileType
    ) {
        return isResourceActiveByLocalState(buildResourceLocalState(simulatorGameBean, fileInfo, fileType));
    }

    /**
     * Searches the bean's texture or DLC list, depending on fileType, for the first entry whose
     * lower-cased type, file name and version code all equal those of fileInfo. Returns null for
     * any other type, or when there is no match or no list.
     */
    private SimulatorResourceInfo findResourceInfo(
            AppJsonSimulator.SimulatorGameBean simulatorGameBean,
            AppJsonSimulator.SimulatorGameFileInfo fileInfo,
            String fileType
    ) {
        if (simulatorGameBean == null || fileInfo == null || TextUtils.isEmpty(fileType)) {
            return null;
        }
        List<SimulatorResourceInfo> resourceInfoList = null;
        if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.TEXTURES.getValue())) {
            resourceInfoList = simulatorGameBean.getGameTexturesList();
        } else if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.DLC.getValue())) {
            resourceInfoList = simulatorGameBean.getGameDlcList();
        }
        if (resourceInfoList == null || resourceInfoList.isEmpty()) {
            return null;
        }
        for (SimulatorResourceInfo simulatorResourceInfo : resourceInfoList) {
            if (simulatorResourceInfo == null || simulatorResourceInfo.getFileInfo() == null) {
                continue;
            }
            AppJsonSimulator.SimulatorGameFileInfo currentFileInfo = simulatorResourceInfo.getFileInfo();
            String currentFileType = currentFileInfo.getFileType();
            currentFileType = TextUtils.isEmpty(currentFileType) ? "" : currentFileType.toLowerCase();
            if (!TextUtils.equals(currentFileType, fileType)) {
                continue;
            }
            if (!TextUtils.equals(currentFileInfo.getFileName(), fileInfo.getFileName())
                    || currentFileInfo.getVersionCode() != fileInfo.getVersionCode()) {
                continue;
            }
            return simulatorResourceInfo;
        }
        return null;
    }

    /**
     * True only for an entity Aria has stored (id above 0) whose state is one the button shows as
     * failed, continue, waiting or percent. initAppState then keeps that state instead of
     * resetting it to 8.
     */
    private boolean hasUnfinishedDownloadRecord() {
        if (mDownloadGroupEntity == null || mDownloadGroupEntity.getId() <= 0) {
            return false;
        }
        int state = mDownloadGroupEntity.getState();
        return state == 4
                || state == 2
                || state == 0
                || state == 6
                || state == 5
                || state == 3;
    }

    /**
     * Builds the cache directory for this group as
     * cache/simulator_resource_download/appId/type_key. For example, app 123 whose first typed
     * file is "Textures" gives ".../123/textures_<md5>". Slashes in the type become underscores so
     * the type stays one path segment. Returns an empty string when there is no app or no key can
     * be derived.
     */
    private String getResourceDownloadDir() {
        if (mAppJsonSimulator == null) {
            return "";
        }

        String downloadKey = mDownloadKey;
        List<String> downloadUrlList = new ArrayList<>();
        String fileTypeFolder = "resource";
        if (mSimulatorGameFileInfoList != null) {
            for (AppJsonSimulator.SimulatorGameFileInfo fileInfo : mSimulatorGameFileInfoList) {
                if (fileInfo == null) {
                    continue;
                }
                if (TextUtils.equals(fileTypeFolder, "resource")
                        && !TextUtils.isEmpty(fileInfo.getFileType())) {
                    fileTypeFolder = fileInfo.getFileType()
                            .toLowerCase()
                            .replace('/', '_')
                            .replace('\\', '_');
                }
                if (!TextUtils.isEmpty(fileInfo.getFileUrl())) {
                    downloadUrlList.add(fileInfo.getFileUrl());
                }
            }
        }
        // Works out the key from the URLs when bind has not set mDownloadKey. It hashes the same
        // list bind would hash, so the path does not depend on whether bind has run.
        if (TextUtils.isEmpty(downloadKey) && !downloadUrlList.isEmpty()) {
            downloadKey = CommonUtil.getMd5Code(downloadUrlList);
        }
        if (TextUtils.isEmpty(downloadKey)) {
            return "";
        }

        // Falls back to the game bean's app id when the app's own id is zero or below, so the path
        // still has an id segment.
        int appId = mAppJsonSimulator.getId();
        if (appId <= 0 && mAppJsonSimulator.getSimulatorGameBean() != null) {
            appId = mAppJsonSimulator.getSimulatorGameBean().getAppId();
        }
        return MyApp.getInstance2().getCachePath()
                + File.separator
                + "simulator_resource_download"
                + File.separator
                + appId
                + File.separator
                + fileTypeFolder
                + "_"
                + downloadKey;
    }

    /**
     * Prefix check against the shared download root, used before deleting paths so that a delete
     * cannot reach outside cache/simulator_resource_download.
     */
    private boolean isResourceDownloadDir(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        return dirPath.startsWith(MyApp.getInstance2().getCachePath()
                + File.separator
                + "simulator_resource_download"
                + File.separator);
    }

    /**
     * Deletes this group's download directory on ThreadUtils' single-thread executor. Nothing is
     * deleted unless the path is non-empty and inside the download root.
     */
    private void cleanupDownloadTempDirsAsync() {
        final String downloadDir = getResourceDownloadDir();
        if (TextUtils.isEmpty(downloadDir) || !isResourceDownloadDir(downloadDir)) {
            return;
        }
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                FileUtils.delete(downloadDir);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    private void handleDownloadByState() {
        // Stopping and removing need no free space. Other actions need twice the total size free.
        // For example, a 500 MB download requires 1000 MB of free space.
        int downloadState = mDownloadGroupEntity.getState();
        if (downloadState == 4 || downloadState == 11
                || FileStorageUtils.hasEnoughExternalSpace(mAppJsonSimulator.getBytes() * 2L)) {
            // Maps the current state to an action: 4 stops, 0 and 2 resume, 7 and 8 start a new
            // download, and 11 hands the app to the remove callback. Any other state does nothing.
            switch (downloadState) {
                case 4:
                    stopDownload();
                    break;
                case 0:
                case 2:
                    resumeDownload();
                    break;
                case 7:
                case 8:
                    // The login and real-name checks are run again here, right before a new
                    // download starts. They use the top activity at this moment, which may differ
                    // from the one the click began in.
                    Activity topActivity = ActivityNavigator.getCurrentActivity();
                    User user = null;
                    String userInfoStr = SpUtils.getInstance().getString("userInfo");
                    if (MyApp.getInstance2().isRealNameRequired()
                            && mAppJsonSimulator.getType() != 11) {    // type为11时跳过实名校验
                        if (TextUtils.isEmpty(userInfoStr)) {
                            ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                            LoginHelper.getInstance().initLoginPage();
                            return;
                        } else {
                            user = GsonUtils.fromJson(userInfoStr, User.class);
                            // 校验实名信息，若18岁以下，则不允许下载
                            if (!user.isRealname()) {
                                if (topActivity != null) {
                                    CommonDialogs.showJuvenileAuthDialog(topActivity, () -> {
                                        Bundle args = new Bundle();
                                        args.putString("webViewLoadUrl", "https://h5.app.example/apps/auth/realname");
                                        ActivityNavigator.startActivity(args, WebviewActivity.class);
                                    });
                                }
                                return;
                            }
                            if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                                CommonDialogs.showMinorGameNoticeDialog(topActivity);
                                return;
                            }
                        }
                    }

                    // user is only non-null when the real-name check above ran, so the adult
                    // confirmation toast is only shown in real-name mode.
                    if (user != null
                            && user.isRealname()
                            && user.getRealAge() >= 18) {
                        ToastHelper.showIfNotEmpty("你在示例应用实名库中认证信息为成年,可下载该游戏！");
                    }

                    startDownload();
                    break;
                case 11:
                    if (mRemoveResourceCallback != null) {
                        mRemoveResourceCallback.onResult(mAppJsonSimulator);
                    }
                    break;
                default:
                    break;
            }
        } else {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
        }
    }

    /**
     * Builds a failure report off the main thread. It pings the host of the first download URL
     * with DownloadUtils.ping, then in onSuccess collects app, user, group entity, network and
     * time details into a map and sends it with DownloadUtils.reportContent. handleTask calls it
     * when a task reaches state 0.
     */
    private void commitException(int code, AppJson data, Exception e) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() throws Throwable {
                // 获取下载链接返回的内容
                return DownloadUtils.ping(DownloadUtils.parseHost(mAppJsonSimulator.getDownloadFileList().get(0).getFileUrl()), 5, 30);
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(String pingResult) {
                Map<String, String> map = new HashMap<>();
                // A null app is reported with -1 for its app and file ids and "未知" for its name,
                // so the report still has every key.
                map.put("appId", String.valueOf(data == null ? -1 : data.getId()));
                map.put("fileId", String.valueOf(data == null ? -1 : DownloadUtils.getChannelFileId(data)));
                String tempInfo = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(tempInfo)) {
                    User user = GsonUtils.fromJson(tempInfo, User.class);
                    map.put("userId", String.valueOf(user.getUserId()));
                } else {
                    map.put("userId", "未登录");
                }
                map.put("downloadUrls", GsonUtils.toJson(mDownloadGroupEntity.getUrls()));
                map.put("key", mDownloadGroupEntity.getKey());
                map.put("downloadPath", mDownloadGroupEntity.getDirPath());
                map.put("downloadGroupEntity", GsonUtils.toJson(mDownloadGroupEntity));
                map.put("appName", data == null ? "未知" : (data.getName() + "-" + data.getId()));
                map.put("appState", String.valueOf(mDownloadGroupEntity.getState()));
                map.put("httpCode", String.valueOf(code));
                map.put("netState", NetworkUtils.getNetworkType().name());
                map.put("time", DateTimeUtils.formatPatternNow("yyyy-MM-dd HH:mm:ss"));
                map.put("content", pingResult);
                if (e != null) {
                    map.put("exception", ALog.getExceptionString(e));
                }
                // 执行上报
                DownloadUtils.reportContent(map);
            }
        });
    }

    /**
     * Detaches the helper from Aria and from its button and callbacks. While an extraction task is
     * running, the helper stays registered on the bus so the completion event can still install
     * the files. Clearing mExtractTaskId makes that event take the not-current path, and
     * unregisterBusIfDetached unregisters once it has been handled.
     */
    public void unBind() {
        Aria.download(this).unRegister();
        boolean keepExtractRuntime = mIsExtracting && !TextUtils.isEmpty(mExtractTaskId);
        mDownloadProgressButton = null;
        mCallback = null;
        mRemoveResourceCallback = null;
        if (keepExtractRuntime) {
            mExtractTaskId = null;
            return;
        }
        BusUtils.unregister(this);
    }

    /**
     * Renders the entity state as button text and a helper state for DownloadProgressButton. For
     * example, state 2 gives "继续" with helper state 2, and state 13 gives "敬请期待" with helper state
     * 0. States not in the switch keep "下载" with 0.
     */
    private void applyButtonState() {
        if (mDownloadProgressButton == null || mDownloadGroupEntity == null) {
            return;
        }
        // During extraction the stored extraction percent wins over the download state, so a
        // rebind shows, for example, "45 %" rather than the finished download's state.
        if (mIsExtracting) {
            updateExtractProgress(getCurrentExtractProgress());
            return;
        }
        final int appState = mDownloadGroupEntity.getState(); //下载状态
        String buttonText = "下载"; //默认是（下载）状态
        //初始化按钮控件的辅助数据
        int helperState = 0; // 辅助按钮控件的状态
        switch (appState) {
            case 0:
                buttonText = "下载失败";
                helperState = 1;
                break;
            case 1:
                buttonText = "启用";
                helperState = 3;
                break;
            case 2:
                buttonText = "继续";
                helperState = 2;
                break;
            case 3:
            case 5:
            case 6:
                buttonText = "等待中";
                helperState = 1;
                break;
            case 4:
                // 下载中
                buttonText = mDownloadGroupEntity.getPercent() + " %";
                helperState = 1;
                break;
            case 11:
                buttonText = "移除";
                helperState = 3;
                break;
            case 13:
                buttonText = "敬请期待";
                helperState = 0;
                break;
            default:
                break;
        }

        mDownloadProgressButton.setState(helperState);
        // Only the percent (4) and continue (2) states fill the bar, using bytes done over total.
        // For example, 250 of 1000 bytes gives 25.0. With an unknown size of 0 only the text is
        // set.
        if ((appState == 4) || (appState == 2)) {
            float currentProgress = mDownloadGroupEntity.getCurrentProgress();
            long fileSize = mDownloadGroupEntity.getFileSize();
            if (fileSize > 0) {
                mDownloadProgressButton.setProgressAndText(currentProgress * 100 / fileSize, buttonText);
            } else {
                mDownloadProgressButton.setCurrentText(buttonText);
            }

        } else {
            mDownloadProgressButton.setCurrentText(buttonText);
        }
    }

    /**
     * 启动下载
     */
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
        mPendingCleanupPathList.clear();

        // Builds the URL and sub-file-name lists in step, skipping entries without a URL, so Aria
        // saves each URL under the file name at the same position.
        List<String> downloadFileUrlList = new ArrayList<>();
        List<String> downloadFileNameList = new ArrayList<>();
        long downloadTotalFileSize = 0L;
        String downloadDir = getResourceDownloadDir();
        for (AppJsonSimulator.SimulatorGameFileInfo fileInfo : mSimulatorGameFileInfoList) {
            if (fileInfo == null || TextUtils.isEmpty(fileInfo.getFileUrl())) {
                continue;
            }
            downloadFileUrlList.add(fileInfo.getFileUrl());
            downloadFileNameList.add(fileInfo.getFileName());
            downloadTotalFileSize += fileInfo.getFileSize();
        }
        // 更新下载文件列表、下载地址与文件总大小
        mAppJsonSimulator.setDownloadFileList(mSimulatorGameFileInfoList);
        mAppJsonSimulator.setDownloadUrls(downloadFileUrlList);
        mAppJsonSimulator.setBytes(downloadTotalFileSize);

        if (downloadFileUrlList.isEmpty()) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }

        // Registers again because unBind or a finished round may have removed the registrations,
        // and the callbacks for this new group must reach handleTask.
        Aria.download(this).register();
        BusUtils.register(this);
        // The download directory is created before Aria writes to it. The cache path is passed as
        // the second argument.
        FileStorageUtils.createParentDirs(new File(downloadDir), MyApp.getInstance2().getCachePath());
        AppJson extendField = mAppJsonSimulator;
        // unknownSize, ignoreCheckPermissions and ignoreFilePathOccupy are Aria target options.
        // The option built from the app id and total size, and the app stored as JSON in the
        // extend field, travel with the group.
        GroupBuilderTarget builderTarget = Aria.download(this)
                .loadGroup(downloadFileUrlList)
                .setDirPath(downloadDir)
                .setSubFileName(downloadFileNameList)
                .setExtendField(GsonUtils.toJson(extendField))
                .unknownSize().option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonSimulator.getId()), downloadTotalFileSize))
                .ignoreCheckPermissions().ignoreFilePathOccupy();
        builderTarget.create();
    }

    /**
     * 恢复下载
     */
    public void resumeDownload() {
        if (mAppJsonSimulator == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        mIsHandleComplete = false;
        Aria.download(this).register();
        BusUtils.register(this);
        final long groupId = mDownloadGroupEntity.getId();
        if (groupId > 0L) {
            GroupNormalTarget downloadTarget = Aria.download(this)
                    .loadGroup(groupId)
                    .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonSimulator.getId()), mDownloadGroupEntity.getFileSize()))
                    .unknownSize()
                    .ignoreCheckPermissions();
            if (downloadTarget.taskExists()) {
                String downloadDir = getResourceDownloadDir();
                // When getResourceDownloadDir now yields a different path from the one stored on
                // the entity, the directory is created and the task is moved there before
                // resuming.
                if (!TextUtils.isEmpty(downloadDir)
                        && !TextUtils.equals(downloadDir, mDownloadGroupEntity.getDirPath())) {
                    // 下载目录与当前目录不同时，改用当前目录
                    FileStorageUtils.createParentDirs(new File(downloadDir), MyApp.getInstance2().getCachePath());
                    downloadTarget.modifyDirPath(downloadDir);
                }
                downloadTarget.resume();
                return;
            }
        }
        // 下载组不存在时重新创建下载任务
        mDownloadGroupEntity = new DownloadGroupEntity();
        startDownload();
    }

    /**
     * 停止下载
     */
    public void stopDownload() {
        if (mDownloadGroupEntity == null) {
            return;
        }
        final long groupId = mDownloadGroupEntity.getId();
        if (groupId != -1L) {
            Aria.download(this)
                    .loadGroup(groupId)
                    .ignoreCheckPermissions()
                    .stop();
        }
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        if (mDownloadGroupEntity == null) {
            return;
        }
        final long groupId = mDownloadGroupEntity.getId();
        if (groupId != -1L) {
            Aria.download(this)
                    .loadGroup(groupId)
                    .ignoreCheckPermissions()
                    .cancel();
        }
    }

    /**
     * Returns the entity's state code, or -1 before bind has set an entity.
     */
    public int getAppState() {
        if (mDownloadGroupEntity != null) {
            return mDownloadGroupEntity.getState();
        }
        return -1;
    }

    /**
     * True while an extraction task started or restored by this helper is in progress.
     */
    public boolean isExtracting() {
        return mIsExtracting;
    }

    /**
     * 设置移除资源回调，在资源已启用（状态为11）时点击按钮触发
     *
     * @param callback 回调
     */
    public void setRemoveResourceCallback(ResultCallback<AppJsonSimulator> callback) {
        mRemoveResourceCallback = callback;
    }

    /**
     * Sets the listener that notifyDownloadTaskComplete calls with the finished task after all
     * copy and extraction steps.
     */
    public void setDownloadTaskCallback(ResultCallback<DownloadGroupTask> callback) {
        mCallback = callback;
    }

    private boolean handleExtractedResourceFiles() {
        return handleExtractedResourceFiles(mResourceExtractTaskList, mPendingCleanupPathList);
    }

    /**
     * Installs every extraction job from a copy of the list, so changes to the list during
     * installs do not affect the loop. It keeps going after a failure, so every job gets its
     * attempt, and returns false if any job failed. Jobs of an unknown kind count as successes.
     */
    private boolean handleExtractedResourceFiles(List<ResourceExtractTask> resourceExtractTaskList, List<String> pendingCleanupPathList) {
        boolean allSuccess = true;
        List<ResourceExtractTask> resourceExtractTaskListCopy = new ArrayList<>(resourceExtractTaskList);
        for (ResourceExtractTask resourceExtractTask : resourceExtractTaskListCopy) {
            boolean success = true;
            if (resourceExtractTask.extractType == EXTRACT_TYPE_RESOURCE) {
                success = installAndActivateExtractedResource(resourceExtractTask, pendingCleanupPathList);
            } else if (resourceExtractTask.extractType == EXTRACT_TYPE_PSP_BIOS) {
                success = installExtractedPspBios(resourceExtractTask);
            }
            if (!success) {
                allSuccess = false;
            }
        }
        return allSuccess;
    }

    /**
     * Checks that the unzipped temporary directory holds the assets PspAssetInstaller needs,
     * merges it into the PPSSPP root, and checks the target again after the merge. Only then does
     * it write the legacy dirs ini and record the BIOS key and version. Any exception is logged
     * and counts as failure.
     */
    private boolean installExtractedPspBios(ResourceExtractTask resourceExtractTask) {
        try {
            File sourceDir = new File(resourceExtractTask.unzipDir);
            if (!PspAssetInstaller.hasRequiredAssets(sourceDir)) {
                return false;
            }
            if (!mergeDirectoryContents(sourceDir.getAbsolutePath(), resourceExtractTask.biosTargetDirPath)) {
                return false;
            }
            if (!PspAssetInstaller.hasRequiredAssets(new File(resourceExtractTask.biosTargetDirPath))) {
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
     * Merges each top-level entry of the source into the target, creating the target when missing.
     * It stops at the first entry that fails. An empty source directory counts as success.
     */
    private boolean mergeDirectoryContents(String sourceDirPath, String targetDirPath) {
        if (TextUtils.isEmpty(sourceDirPath) || TextUtils.isEmpty(targetDirPath)) {
            return false;
        }
        File sourceDir = new File(sourceDirPath);
        if (!sourceDir.exists()) {
            return false;
        }
        File targetDir = new File(targetDirPath);
        if (!targetDir.exists() && !FileUtils.createOrExistsDir(targetDirPath)) {
            return false;
        }
        File[] sourceFiles = sourceDir.listFiles();
        if (sourceFiles == null || sourceFiles.length == 0) {
            return true;
        }

        for (File sourceFile : sourceFiles) {
            if (!mergeExtractedFile(sourceFile, new File(targetDir, sourceFile.getName()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Recursive merge step. A source directory is moved whole when the target is missing, replaces
     * a plain file of the same name, or else has its children merged one by one before the emptied
     * source is deleted. A source file always overwrites any existing target.
     */
    private boolean mergeExtractedFile(File sourceFile, File targetFile) {
        if (sourceFile == null || targetFile == null) {
            return false;
        }
        if (sourceFile.isDirectory()) {
            if (!targetFile.exists()) {
                return movePathFast(sourceFile.getAbsolutePath(), targetFile.getAbsolutePath());
            }
            if (targetFile.isFile()) {
                FileUtils.delete(targetFile);
                return movePathFast(sourceFile.getAbsolutePath(), targetFile.getAbsolutePath());
            }
            File[] sourceChildList = sourceFile.listFiles();
            if (sourceChildList != null) {
                for (File sourceChild : sourceChildList) {
                    if (!mergeExtractedFile(sourceChild, new File(targetFile, sourceChild.getName()))) {
                        return false;
                    }
                }
            }
            FileUtils.delete(sourceFile);
            return true;
        }

        File targetParentFile = targetFile.getParentFile();
        if (targetParentFile != null && !targetParentFile.exists() && !FileUtils.createOrExistsDir(targetParentFile.getAbsolutePath())) {
            return false;
        }
        if (targetFile.exists()) {
            FileUtils.delete(targetFile);
        }
        return movePathFast(sourceFile.getAbsolutePath(), targetFile.getAbsolutePath());
    }

    /**
     * Same path counts as done. A rename is tried first; when it fails, FileUtils.copy is used on
     * the same paths.
     */
    private boolean movePathFast(String sourcePath, String targetPath) {
        if (TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(targetPath)) {
            return false;
        }
        if (TextUtils.equals(sourcePath, targetPath)) {
            return true;
        }
        File sourceFile = new File(sourcePath);
        if (!sourceFile.exists()) {
            return false;
        }

        File targetFile = new File(targetPath);
        File targetParentFile = targetFile.getParentFile();
        if (targetParentFile != null && !targetParentFile.exists() && !FileUtils.createOrExistsDir(targetParentFile.getAbsolutePath())) {
            return false;
        }
        // The target is deleted first, so both the rename and the copy start with no file at the
        // target path.
        if (targetFile.exists()) {
            FileUtils.delete(targetFile);
        }
        if (sourceFile.renameTo(targetFile)) {
            return true;
        }
        return FileUtils.copy(sourcePath, targetPath);
    }

    /**
     * Shared handler for Aria group callbacks. Events for a different app id or a different URL
     * group (task key versus mDownloadKey) are ignored, because every helper registered with Aria
     * receives every group's callbacks. A matching task's entity then replaces
     * mDownloadGroupEntity.
     */
    private void handleTask(String stateDesc, int state, DownloadGroupTask task, Exception exception) {
        if (task == null || task.getEntity() == null) {
            return;
        }
        AppJsonSimulator appJsonSimulator = DownloadUtils.getSimulatorFromGroup(this, task.getEntity());
        if (appJsonSimulator == null || mAppJsonSimulator.getId() != appJsonSimulator.getId()) {
            return;
        }
        if (!TextUtils.equals(mDownloadKey, task.getKey())) {
            return;
        }
        mDownloadGroupEntity = task.getEntity();
        if (!mIsExtracting) {
            // 更新辅助按钮的状态
            mDownloadProgressButton.setState(state);
        }
        int downloadTaskRunState = task.getState();
        int percent = mDownloadGroupEntity.getPercent();
        if (downloadTaskRunState == 4 || downloadTaskRunState == 2) {
            // While the task is in state 4, the bus registration is repeated whenever percent
            // modulo 20 is 0 or 1. For example, it happens at 0, 1, 20, 21 and 40, but not at 35.
            if (downloadTaskRunState == 4 && (percent % 20) <= 1) {
                BusUtils.register(this);
            }
            // At 100 percent while the task is still in state 4 or 2, the bar is emptied and shows
            // waiting or continue. The full "移除" look only appears after completion handling.
            if (percent == 100) {
                mDownloadProgressButton.setProgress(0);
                String linkText = downloadTaskRunState == 4 ? "等待中" : "继续";
                mDownloadProgressButton.setCurrentText(linkText);
            } else {
                float currentProgress = mDownloadGroupEntity.getCurrentProgress();
                long fileSize = mDownloadGroupEntity.getFileSize();
                // The bar is capped at 99.9 so it never looks finished before the complete
                // callback. For example, 1000 of 1000 bytes while the percent reads 99 shows 99.9.
                float progress = fileSize > 0 ? currentProgress * 100 / fileSize : 0;
                if (progress >= 100) {
                    progress = 99.9f;
                }
                mDownloadProgressButton.setProgressAndText(progress, downloadTaskRunState == 4 ? (percent + " %") : "继续");
            }

        } else {
            if (!mIsExtracting) {
                // 处理下载执行状态下，进度结束状态表现
                int normalProgress = Math.min(percent, 100);
                if (normalProgress == 100
                        && (downloadTaskRunState == 5
                        || downloadTaskRunState == 3
                        || downloadTaskRunState == 6)) {
                    normalProgress = 0;
                }
                mDownloadProgressButton.setProgress(normalProgress);
                mDownloadProgressButton.setCurrentText(stateDesc);
            }
        }

        // Only the failed state 0 is reported, with the HTTP code from the task wrapper and
        // whatever exception the caller passed.
        if (downloadTaskRunState == 0) {
            commitException(task.getTaskWrapper().getCode(), mAppJsonSimulator, exception);
        }
    }

    /**
     * Aria group callbacks: each one passes a display text and a helper button state to
     * handleTask. For running and resumed tasks the text is the live percent.
     */
    @DownloadGroup.onTaskRunning
    public void taskRunning(DownloadGroupTask task) {
        handleTask(
                task.getEntity().getPercent() + " %"
                , 1
                , task
                , null
        );
    }

    @DownloadGroup.onTaskComplete
    public void taskComplete(DownloadGroupTask task) {
        // handleTask updates the button first. handleDownloadTaskComplete then installs the files,
        // and its result can change the button again.
        handleTask("启动", 3, task, null);
        handleDownloadTaskComplete(task);
    }

    @DownloadGroup.onTaskFail
    public void taskFail(DownloadGroupTask task) {
        // Checked here because the exception is built before handleTask's own null checks run.
        if (task == null || task.getEntity() == null) {
            return;
        }
        handleTask(
                "下载失败"
                , 2
                , task
                , new RuntimeException("下载失败")
        );
    }

    @DownloadGroup.onTaskCancel
    public void taskCancel(DownloadGroupTask task) {
    }

    @DownloadGroup.onTaskStop
    public void taskStop(DownloadGroupTask task) {
        handleTask("继续", 2, task, null);
    }

    @DownloadGroup.onTaskStart
    public void taskStart(DownloadGroupTask task) {
        handleTask("等待中", 2, task, null);
    }

    @DownloadGroup.onTaskResume
    public void taskResume(DownloadGroupTask task) {
        handleTask(
                task.getEntity().getPercent() + " %"
                , 1
                , task
                , null
        );
    }

    @DownloadGroup.onPre
    public void onPre(DownloadGroupTask task) {
        handleTask("等待中", 2, task, null);
    }

    @DownloadGroup.onWait
    public void onWait(DownloadGroupTask task) {
        handleTask("等待中", 2, task, null);
    }

    /**
     * 监听模拟器资源解压结果
     *
     * @param extractEntity 解压任务实体
     */
    @BusUtils.Bus(tag = "simulator_extract_progress_tag", sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    public void onSimulatorExtractProgress(SimulatorExtractEntity extractEntity) {
        if (extractEntity == null || TextUtils.isEmpty(extractEntity.getTaskId())) {
            return;
        }
        int extractState = extractEntity.getExtractState();
        // Progress for states 0, 1 and 3 is stored in the shared state for any helper, whether or
        // not the task is the current one, so a rebound helper shows up-to-date progress.
        if (extractState == 0
                || extractState == 1
                || extractState == 3) {
            saveExtractRuntimeState(extractEntity.getAppId(), extractEntity.getTaskId(), extractEntity.getProgress());
        }
        boolean isCurrentTask = TextUtils.equals(mExtractTaskId, extractEntity.getTaskId());
        // A finished task is handled at once by its owner. Any other helper retries after 300 ms,
        // and only if no one has marked the task handled by then.
        if (extractState == 3) {
            if (isCurrentTask) {
                handleExtractComplete(extractEntity.getAppId(), extractEntity.getTaskId(), true);
            } else {
                handleExtractCompleteDelay(extractEntity.getAppId(), extractEntity.getTaskId());
            }
            return;
        }
        // For a task that is not current, any state other than 0, 1 or 3 is treated as an error,
        // and the shared state is dropped and its temporary directories deleted.
        if (!isCurrentTask) {
            if (extractState != 0
                    && extractState != 1) {
                handleExtractError(extractEntity.getAppId(), extractEntity.getTaskId(), extractEntity.getErrorMsg(), false);
            }
            return;
        }
        // The current task's start and progress are also written to the shared state through this
        // helper's own fields, creating the entry when it is missing.
        if (extractState == 0) {
            saveExtractRuntimeState(0);
            handleExtractStarted(extractEntity.getTaskId());
        } else if (extractState == 1) {
            saveExtractRuntimeState(extractEntity.getProgress());
            handleExtractProgress(
                    extractEntity.getTaskId(),
                    extractEntity.getProgress(),
                    extractEntity.getZipFilePath(),
                    extractEntity.getGameFilePath(),
                    extractEntity.getCurrentFilePath()
            );
        } else {
            handleExtractError(extractEntity.getTaskId(), extractEntity.getErrorMsg());
        }
    }

    /**
     * 刷新模拟器资源的状态文本，重置为“下载”状态
     *
     * @param appId    当前应用ID
     * @param fileList 模拟器相关的下载文件列表
     */
    public void refreshSimulatorStateText(int appId, ArrayList<AppJsonSimulator.SimulatorGameFileInfo> fileList) {
        if (mAppJsonSimulator == null || appId != mAppJsonSimulator.getId()) {
            return;
        }

        if (fileList == null || fileList.isEmpty()) {
            return;
        }

        if (mDownloadProgressButton == null) {
            return;
        }

        List<String> downloadFileUrlList = new ArrayList<>();
        for (AppJsonSimulator.SimulatorGameFileInfo fileInfo : fileList) {
            if (fileInfo == null || TextUtils.isEmpty(fileInfo.getFileUrl())) {
                continue;
            }
            downloadFileUrlList.add(fileInfo.getFileUrl());
        }
        // Only resets the button when the given files hash to this helper's group key, so a
        // refresh for other files of the same app is ignored.
        String downloadKey = CommonUtil.getMd5Code(downloadFileUrlList);
        if (!TextUtils.equals(mDownloadKey, downloadKey)) {
            return;
        }

        // Posted to the button's thread. The entity goes back to 8, so the next click starts a
        // fresh download.
        mDownloadProgressButton.post(() -> {
            if (mDownloadGroupEntity != null) {
                mDownloadGroupEntity.setState(8);
            }
            if (mDownloadProgressButton == null) {
                return;
            }
            mDownloadProgressButton.clearAnimation();
            mDownloadProgressButton.setState(0);
            mDownloadProgressButton.setProgress(0);
            mDownloadProgressButton.setCurrentText("下载");
            mDownloadProgressButton.postInvalidate();
        });
    }

    /**
     * Runs once per finished group. It sorts each downloaded file into a zip extraction job or a
     * direct copy, then starts extraction or reports completion right away. Events for another app
     * or group, or a second call while a round is already being handled, do nothing.
     */
    private void handleDownloadTaskComplete(DownloadGroupTask task) {
        if (mAppJsonSimulator != null) {
            if (mIsHandleComplete) {
                return;
            }
            if (task == null || task.getEntity() == null) {
                return;
            }

            AppJsonSimulator appJsonSimulator = DownloadUtils.getSimulatorFromGroup(this, task.getEntity());
            if (appJsonSimulator == null || mAppJsonSimulator.getId() != appJsonSimulator.getId()) {
                return;
            }
            if (!TextUtils.equals(mDownloadKey, task.getKey())) {
                return;
            }
            // When shared extraction state already exists for this app and group, another helper
            // has started the extraction, so this helper takes it over instead of starting it
            // again.
            ExtractRuntimeState extractRuntimeState = getExtractRuntimeStateByRuntimeKey(buildExtractRuntimeKey(appJsonSimulator.getId(), mDownloadKey));
            if (extractRuntimeState != null && !TextUtils.isEmpty(extractRuntimeState.taskId)) {
                restoreExtractRuntime(appJsonSimulator.getId());
                applyButtonState();
                return;
            }
            mIsHandleComplete = true;
            mCompleteTask = task;
            mResourceExtractTaskList.clear();
            mPendingCleanupPathList.clear();

            boolean checkResult = true;
            // Reads the game bean and its simulator core without null checks, so a finished
            // download requires both to be present.
            String coreDirName = appJsonSimulator.getSimulatorGameBean().getSimulatorCore().getCoreDirName();
            String coreType = appJsonSimulator.getSimulatorGameBean().getCoreType();
            int appId = appJsonSimulator.getSimulatorGameBean().getAppId();
            List<AppJsonSimulator.SimulatorGameFileInfo> gameFileList = appJsonSimulator.getDownloadFileList();
            if (gameFileList != null) {
                for (AppJsonSimulator.SimulatorGameFileInfo fileInfo : gameFileList) {
                    if (fileInfo == null || TextUtils.isEmpty(fileInfo.getFileType())) {
                        continue;
                    }

                    String lowerFileType = fileInfo.getFileType().toLowerCase();
                    // ROM 文件不在此处处理
                    if (TextUtils.equals(lowerFileType, GameConfigFactory.GameProperty.ROM.getValue())) {
                        continue;
                    }

                    // Aria saved each file in the entity's directory under the sub-file name given
                    // by startDownload, so the local path is that directory plus the file name.
                    String filePath = mDownloadGroupEntity.getDirPath() + File.separator + fileInfo.getFileName();
                    // Texture and DLC files must be valid zips with a resolvable target. One that
                    // is not fails the whole round, and completion is never reported for it.
                    if (TextUtils.equals(lowerFileType, GameConfigFactory.GameProperty.TEXTURES.getValue())
                            || TextUtils.equals(lowerFileType, GameConfigFactory.GameProperty.DLC.getValue())) {
                        ResourceExtractTask resourceExtractTask = buildResourceExtractTask(
                                fileInfo,
                                lowerFileType,
                                coreDirName,
                                coreType,
                                appId,
                                filePath
                        );
                        if (resourceExtractTask == null) {
                            checkResult = false;
                            continue;
                        }
                        mResourceExtractTaskList.add(resourceExtractTask);
                        continue;
                    }

                    // A PSP BIOS that is a valid zip is extracted. Any other BIOS, such as a plain
                    // file, a non-zip, or a non-PSP core, goes to the direct copy below.
                    if (TextUtils.equals(lowerFileType, GameConfigFactory.GameProperty.BIOS.getValue())
                            && TextUtils.equals(coreDirName, "psp")
                            && isZipFile(filePath)) {
                        ResourceExtractTask resourceExtractTask = buildPspBiosExtractTask(fileInfo, filePath);
                        if (resourceExtractTask != null) {
                            mResourceExtractTaskList.add(resourceExtractTask);
                            continue;
                        }
                    }

                    handleDownloadedFileDirectly(fileInfo, lowerFileType, coreDirName, filePath);
                }
            }

            // One invalid resource stops the round: the button shows the download state again, and
            // neither extraction nor the callback runs.
            if (!checkResult) {
                finishExtractTaskWithoutCompleteNotify();
                return;
            }

            if (!mResourceExtractTaskList.isEmpty()) {
                startResourceExtractTasks();
                return;
            }

            // No extraction was needed, so completion is reported right away.
            notifyDownloadTaskComplete(mCompleteTask);
        }
    }

    /**
     * Copies a downloaded file that needs no extraction into place. A relative path from the
     * server resolves under the app's files directory, and the canonical-path check discards any
     * path that would land outside it. A BIOS without a path goes to the core's system BIOS
     * location. Any other file is left where it is. After a successful copy the BIOS version is
     * recorded, and for the ps2 core the file name is saved as the BIOS setting.
     */
    private void handleDownloadedFileDirectly(
            AppJsonSimulator.SimulatorGameFileInfo fileInfo,
            String fileType,
            String coreDirName,
            String downloadFilePath
    ) {
        String filePath = fileInfo.getFilePath();
        String targetFilePath;
        if (!TextUtils.isEmpty(filePath)) {
            File filesDir = MyApp.getInstance2().getFilesDir();
            targetFilePath = filesDir.getAbsolutePath() + File.separator + filePath;
            if (!isPathInsideDir(filesDir, new File(targetFilePath))) {
                targetFilePath = "";
            }
        } else if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.BIOS.getValue())) {
            targetFilePath = GameConfigFactory.getBiosFilePath(
                    filePath,
                    mAppJsonSimulator.getSimulatorGameBean().getSimulatorCore().getSystemDir(),
                    mAppJsonSimulator.getSimulatorGameBean().getSimulatorCore().getCoreDirName(),
                    fileInfo.getFileName()
            );
        } else {
            targetFilePath = "";
        }
        if (TextUtils.isEmpty(targetFilePath)) {
            return;
        }
        if (!FileUtils.copy(downloadFilePath, targetFilePath)) {
            return;
        }
        if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.BIOS.getValue())) {
            BiosDataManager.INSTANCE.putBios(fileInfo.getKey(), fileInfo.getVersionCode());
        }
        if (TextUtils.equals(coreDirName, "ps2")) {
            SettingsPrefs.getInstance().setValue("Filenames/BIOS", fileInfo.getFileName());
        }
    }

    /**
     * Compares canonical paths, so "..", symlinks and similar forms resolve before the check. The
     * trailing separator means "/files2/x" is not inside "/files", and the base directory itself
     * does not count as inside. An IOException counts as outside.
     */
    private boolean isPathInsideDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Hands all zips and their temporary directories to SimulatorListExtractService as one task,
     * then shows 0 percent. The returned id is saved before the shared state, because
     * saveExtractRuntimeState keys off mExtractTaskId. If starting throws, state and temporary
     * directories are cleared and the button is reset.
     */
    private void startResourceExtractTasks() {
        ArrayList<String> zipFilePathList = new ArrayList<>();
        ArrayList<String> tempExtractDirList = new ArrayList<>();
        for (ResourceExtractTask resourceExtractTask : mResourceExtractTaskList) {
            zipFilePathList.add(resourceExtractTask.zipFilePath);
            tempExtractDirList.add(resourceExtractTask.unzipDir);
        }
        if (zipFilePathList.isEmpty()) {
            notifyDownloadTaskComplete(mCompleteTask);
            return;
        }
        mIsExtracting = true;
        updateExtractProgress(0);
        try {
            mExtractTaskId = SimulatorListExtractService.Companion.startAll(
                    MyApp.getInstance2().getApplicationContext()
                    , mAppJsonSimulator
                    , zipFilePathList
                    , tempExtractDirList
                    , ""
            );
            saveExtractRuntimeState(0);
        } catch (Exception e) {
            Log.e(TAG, ALog.getExceptionString(e));
            clearExtractRuntimeState();
            finishExtractTaskWithoutCompleteNotify();
        }
    }

    /**
     * Clamps progress to 0 through 100 and always draws on the main thread. At 100 it shows the
     * finished "移除" look without changing the entity state. Below 100 it shows the percent with
     * helper state 1.
     */
    private void updateExtractProgress(int progress) {
        final int normalizedProgress = Math.max(0, Math.min(progress, 100));
        Runnable action = () -> {
            if (mDownloadProgressButton == null) {
                return;
            }
            if (normalizedProgress >= 100) {
                updateDownloadTaskCompleteButton(false);
            } else {
                mDownloadProgressButton.setState(1);
                String buttonText = normalizedProgress + " %";
                if (normalizedProgress == 0) {
                    mDownloadProgressButton.setProgress(0);
                    mDownloadProgressButton.setCurrentText(buttonText);
                } else {
                    mDownloadProgressButton.setProgressAndText(normalizedProgress, buttonText);
                }
            }
        };
        if (ThreadUtils.isMainThread()) {
            action.run();
        } else {
            ThreadUtils.runOnUiThread(action);
        }
    }

    private void handleExtractComplete(@NotNull String taskId) {
        if (!TextUtils.equals(mExtractTaskId, taskId)) {
            return;
        }
        handleExtractComplete(mAppJsonSimulator == null ? 0 : mAppJsonSimulator.getId(), taskId, true);
    }

    private void handleExtractStarted(@NotNull String taskId) {
        if (!TextUtils.equals(mExtractTaskId, taskId)) {
            return;
        }
        updateExtractProgress(0);
    }

    private void handleExtractProgress(@NotNull String taskId, int progress, @NotNull String zipFilePath, @NotNull String gameFilePath, @NotNull String currentFilePath) {
        if (!TextUtils.equals(mExtractTaskId, taskId)) {
            return;
        }
        // Service progress of 100 is shown as 99 until completion handling has installed the
        // files.
        int finalProgress = progress >= 100 ? 99 : progress;
        updateExtractProgress(finalProgress);
    }

    private void handleExtractError(@NotNull String taskId, @NotNull String errorMsg) {
        if (!TextUtils.equals(mExtractTaskId, taskId)) {
            return;
        }
        handleExtractError(mAppJsonSimulator == null ? 0 : mAppJsonSimulator.getId(), taskId, errorMsg, true);
    }

    /**
     * Shows the finished button. updateEntityState also sets the entity to 11. cleanupDownloadDir
     * runs deleteGroupTaskById, which only happens while a button is bound.
     */
    private void updateDownloadTaskCompleteButton(boolean updateEntityState) {
        updateDownloadTaskCompleteButton(updateEntityState, true);
    }

    private void updateDownloadTaskCompleteButton(boolean updateEntityState, boolean cleanupDownloadDir) {
        if (updateEntityState && mDownloadGroupEntity != null) {
            mDownloadGroupEntity.setState(11);
        }
        if (mDownloadProgressButton != null) {
            mDownloadProgressButton.setState(3);
            mDownloadProgressButton.setProgress(100);
            mDownloadProgressButton.setCurrentText("移除");
            mDownloadProgressButton.postInvalidate();
            if (cleanupDownloadDir) {
                deleteGroupTaskById();
            }
        }
    }

    private void notifyDownloadTaskComplete(DownloadGroupTask task) {
        notifyDownloadTaskComplete(task, true);
    }

    /**
     * On the main thread: draws the finished button, calls the callback, then sets state 11, so
     * the listener runs before the entity reads 11. The completion fields are reset so the next
     * download round starts clean. A helper with no button left unregisters from the bus.
     */
    private void notifyDownloadTaskComplete(DownloadGroupTask task, boolean cleanupDownloadDir) {
        Runnable action = () -> {
            updateDownloadTaskCompleteButton(false, cleanupDownloadDir);
            if (task != null && mCallback != null) {
                mCallback.onResult(task);
            }
            updateDownloadTaskCompleteButton(true, cleanupDownloadDir);
            mIsHandleComplete = false;
            mCompleteTask = null;
            if (mDownloadProgressButton == null) {
                BusUtils.unregister(this);
            }
        };
        if (ThreadUtils.isMainThread()) {
            action.run();
        } else {
            ThreadUtils.runOnUiThread(action);
        }
    }

    /**
     * Ends a round without calling the callback: the guards are cleared and the button is redrawn
     * from the entity's current state.
     */
    private void finishExtractTaskWithoutCompleteNotify() {
        mIsHandleComplete = false;
        mCompleteTask = null;
        applyButtonState();
        if (mDownloadProgressButton == null) {
            BusUtils.unregister(this);
        }
    }

    /**
     * Cancels any extraction, deletes the download directory in the background, then removes
     * Aria's record. When the group has a hash, it is first marked complete and saved, unless the
     * state is 1, before DownloadUtils removes the record. Without a hash the group is cancelled
     * instead. Failures while saving are ignored so the removal still runs.
     */
    public void deleteGroupTaskById() {
        cancelCurrentExtractTask();
        cleanupDownloadTempDirsAsync();
        mIsHandleComplete = false;
        if (mDownloadGroupEntity == null || mDownloadGroupEntity.getId() <= 0) {
            return;
        }
        if (!TextUtils.isEmpty(mDownloadGroupEntity.getGroupHash())) {
            try {
                if (!mDownloadGroupEntity.isComplete()
                        && mDownloadGroupEntity.getState() != 1) {
                    mDownloadGroupEntity.setComplete(true);
                    mDownloadGroupEntity.update();
                }
            } catch (Exception ignored) {
            }
            DownloadUtils.removeGroupRecord(this, mDownloadGroupEntity.getId());
        } else {
            // 组Hash为空时直接取消下载
            cancelDownload();
        }
    }

    /**
     * Needs a connection. On any network type other than the local code 4 for Wi-Fi, it asks for
     * confirmation before handleDownloadByState runs.
     */
    @SuppressLint("DefaultLocale")
    private void checkSystemAndNetworkConditions(Activity topActivity) {
        if (mAppJsonSimulator == null) {
            return;
        }
        // 检测网络状态
        if (!NetworkUtils2.isConnected(MyApp.getInstance2().getApplicationContext())) {
            ToastHelper.showIfNotEmpty("请连接网络后下载！");
            return;
        }
        // 网络环境
        int netType = NetworkUtils2.getNetworkType(MyApp.getInstance2().getApplicationContext());
        final int NETWORK_WIFI = 4;
        if (netType != NETWORK_WIFI) {
            CommonDialogs.showSimpleWarning(
                    topActivity,
                    "非wifi网络环境！是否继续下载？",
                    this::handleDownloadByState
            );
        } else {
            handleDownloadByState();
        }
    }

    /**
     * Builds a PSP BIOS job that unzips into a fresh hidden directory under files/system/PPSSPP,
     * named with the version and the current time. For example, version 3 gives
     * ".__tmp_extract_bios_3_" plus the time in milliseconds. Any leftover directory with that
     * name is deleted first. Returns null when either directory cannot be created.
     */
    private ResourceExtractTask buildPspBiosExtractTask(
            AppJsonSimulator.SimulatorGameFileInfo fileInfo,
            String zipFilePath
    ) {
        final String resourceRootDir = MyApp.getInstance2().getFilesDir().getAbsolutePath() + "/system/PPSSPP";
        if (!FileUtils.createOrExistsDir(resourceRootDir)) {
            return null;
        }

        String unzipDir = resourceRootDir
                + File.separator
                + ".__tmp_extract_bios_"
                + fileInfo.getVersionCode()
                + "_"
                + System.currentTimeMillis();
        FileUtils.delete(unzipDir);
        if (!FileUtils.createOrExistsDir(unzipDir)) {
            return null;
        }

        return new ResourceExtractTask(
                EXTRACT_TYPE_PSP_BIOS,
                GameConfigFactory.GameProperty.BIOS.getValue(),
                zipFilePath,
                unzipDir,
                "",
                "",
                "",
                "",
                0,
                resourceRootDir,
                fileInfo
        );
    }

    /**
     * Key for the shared extraction maps. For example, app 123 with key "abc" gives "123_abc". The
     * empty result for a missing id or key makes every lookup miss.
     */
    private String buildExtractRuntimeKey(int appId, String downloadKey) {
        if (appId <= 0 || TextUtils.isEmpty(downloadKey)) {
            return "";
        }
        return appId + "_" + downloadKey;
    }

    /**
     * Reads the stored percent for the current task. It returns 99 while 100 has been reached but
     * the files are not yet installed, and 0 when no task or state exists.
     */
    private int getCurrentExtractProgress() {
        if (mAppJsonSimulator == null || TextUtils.isEmpty(mExtractTaskId)) {
            return 0;
        }
        ExtractRuntimeState extractRuntimeState = getExtractRuntimeState(mAppJsonSimulator.getId(), mExtractTaskId);
        if (extractRuntimeState == null || !TextUtils.equals(extractRuntimeState.taskId, mExtractTaskId)) {
            return 0;
        }
        if (extractRuntimeState.progress >= 100 && !extractRuntimeState.ready) {
            return 99;
        }
        return extractRuntimeState.progress;
    }

    private String getCurrentExtractRuntimeKey() {
        if (mAppJsonSimulator == null) {
            return "";
        }
        return buildExtractRuntimeKey(mAppJsonSimulator.getId(), mDownloadKey);
    }

    /**
     * Looks up by the task index first and checks that the app and task match. Otherwise it scans
     * every state and rebuilds the index entry, so a state found by scanning is found directly
     * next time.
     */
    private ExtractRuntimeState getExtractRuntimeState(int appId, String taskId) {
        if (appId <= 0 || TextUtils.isEmpty(taskId)) {
            return null;
        }
        String runtimeKey = EXTRACT_TASK_RUNTIME_KEY_MAP.get(taskId);
        ExtractRuntimeState extractRuntimeState = getExtractRuntimeStateByRuntimeKey(runtimeKey);
        if (extractRuntimeState != null
                && extractRuntimeState.appId == appId
                && TextUtils.equals(extractRuntimeState.taskId, taskId)) {
            return extractRuntimeState;
        }
        for (ExtractRuntimeState state : EXTRACT_RUNTIME_STATE_MAP.values()) {
            if (state != null
                    && state.appId == appId
                    && TextUtils.equals(state.taskId, taskId)) {
                EXTRACT_TASK_RUNTIME_KEY_MAP.put(taskId, state.runtimeKey);
                return state;
            }
        }
        return null;
    }

    private ExtractRuntimeState getExtractRuntimeStateByRuntimeKey(String runtimeKey) {
        if (TextUtils.isEmpty(runtimeKey)) {
            return null;
        }
        return EXTRACT_RUNTIME_STATE_MAP.get(runtimeKey);
    }

    /**
     * Creates or updates the shared state for the current task. A state with a different task id
     * under the same key is replaced, so a new round never inherits an old round's jobs. The
     * pending cleanup paths are copied in whole, under the state's list lock.
     */
    private void saveExtractRuntimeState(int progress) {
        if (mAppJsonSimulator == null || TextUtils.isEmpty(mExtractTaskId)) {
            return;
        }
        String runtimeKey = getCurrentExtractRuntimeKey();
        if (TextUtils.isEmpty(runtimeKey)) {
            return;
        }
        ExtractRuntimeState extractRuntimeState = EXTRACT_RUNTIME_STATE_MAP.get(runtimeKey);
        if (extractRuntimeState == null || !TextUtils.equals(extractRuntimeState.taskId, mExtractTaskId)) {
            extractRuntimeState = new ExtractRuntimeState(
                    runtimeKey,
                    mAppJsonSimulator.getId(),
                    mExtractTaskId,
                    mCompleteTask,
                    mResourceExtractTaskList
            );
            EXTRACT_RUNTIME_STATE_MAP.put(runtimeKey, extractRuntimeState);
        }
        EXTRACT_TASK_RUNTIME_KEY_MAP.put(mExtractTaskId, runtimeKey);
        extractRuntimeState.progress = Math.max(0, Math.min(progress, 100));
        synchronized (extractRuntimeState.pendingCleanupPathList) {
            extractRuntimeState.pendingCleanupPathList.clear();
            extractRuntimeState.pendingCleanupPathList.addAll(mPendingCleanupPathList);
        }
    }

    /**
     * Only updates the progress of a state that already exists. Events for unknown tasks are not
     * stored.
     */
    private void saveExtractRuntimeState(int appId, String taskId, int progress) {
        ExtractRuntimeState extractRuntimeState = getExtractRuntimeState(appId, taskId);
        if (extractRuntimeState == null) {
            return;
        }
        extractRuntimeState.progress = Math.max(0, Math.min(progress, 100));
    }

    private void clearExtractRuntimeState() {
        clearExtractRuntimeState(false);
    }

    /**
     * Drops this helper's shared state and extraction fields, then deletes in the background every
     * temporary unzip directory and pending path. When cleanupDownloadDir is set it also deletes
     * the downloaded zips and their download directories.
     */
    private void clearExtractRuntimeState(boolean cleanupDownloadDir) {
        removeCurrentExtractRuntimeState();
        mIsExtracting = false;
        mExtractTaskId = null;

        List<String> cleanupPathList = new ArrayList<>();
        if (cleanupDownloadDir) {
            addResourceDownloadCleanupPaths(cleanupPathList, mResourceExtractTaskList);
        }
        List<ResourceExtractTask> resourceExtractTaskListCopy = new ArrayList<>(mResourceExtractTaskList);
        for (ResourceExtractTask resourceExtractTask : resourceExtractTaskListCopy) {
            cleanupPathList.add(resourceExtractTask.unzipDir);
        }
        synchronized (mPendingCleanupPathList) {
            cleanupPathList.addAll(mPendingCleanupPathList);
            mPendingCleanupPathList.clear();
        }
        mResourceExtractTaskList.clear();
        cleanupExtractTempDirsAsync(cleanupPathList);
    }

    private void clearExtractRuntimeState(ExtractRuntimeState extractRuntimeState) {
        clearExtractRuntimeState(extractRuntimeState, false);
    }

    /**
     * Same cleanup for a state owned by another helper. It works only from the state's own lists
     * and never touches this helper's fields.
     */
    private void clearExtractRuntimeState(ExtractRuntimeState extractRuntimeState, boolean cleanupDownloadDir) {
        if (extractRuntimeState == null) {
            return;
        }
        removeExtractRuntimeState(extractRuntimeState);

        List<String> cleanupPathList = new ArrayList<>();
        if (cleanupDownloadDir) {
            addResourceDownloadCleanupPaths(cleanupPathList, extractRuntimeState.resourceExtractTaskList);
        }
        List<ResourceExtractTask> resourceExtractTaskListCopy = new ArrayList<>(extractRuntimeState.resourceExtractTaskList);
        for (ResourceExtractTask resourceExtractTask : resourceExtractTaskListCopy) {
            cleanupPathList.add(resourceExtractTask.unzipDir);
        }
        synchronized (extractRuntimeState.pendingCleanupPathList) {
            cleanupPathList.addAll(extractRuntimeState.pendingCleanupPathList);
            extractRuntimeState.pendingCleanupPathList.clear();
        }
        cleanupExtractTempDirsAsync(cleanupPathList);
    }

    private void cancelCurrentExtractTask() {
        cancelCurrentExtractTask(true);
    }

    /**
     * Marks the service task as cancelled and clears state only while an extraction is running. By
     * default the downloaded zips are deleted too.
     */
    private void cancelCurrentExtractTask(boolean cleanupDownloadDir) {
        if (!mIsExtracting) {
            return;
        }
        if (!TextUtils.isEmpty(mExtractTaskId)) {
            SimulatorListExtractService.Companion.markCancelled(mExtractTaskId);
        }
        clearExtractRuntimeState(cleanupDownloadDir);
    }

    private void removeCurrentExtractRuntimeState() {
        if (mAppJsonSimulator == null || TextUtils.isEmpty(mExtractTaskId)) {
            return;
        }
        removeExtractRuntimeState(getExtractRuntimeState(mAppJsonSimulator.getId(), mExtractTaskId));
    }

    /**
     * Removes map entries only while they still point at this task, so a newer task stored under
     * the same runtime key is left alone. It also takes the task id out of the handled set.
     */
    private void removeExtractRuntimeState(ExtractRuntimeState extractRuntimeState) {
        if (extractRuntimeState == null) {
            return;
        }
        ExtractRuntimeState currentState = EXTRACT_RUNTIME_STATE_MAP.get(extractRuntimeState.runtimeKey);
        if (currentState != null
                && TextUtils.equals(currentState.taskId, extractRuntimeState.taskId)) {
            EXTRACT_RUNTIME_STATE_MAP.remove(extractRuntimeState.runtimeKey);
        }
        String currentRuntimeKey = EXTRACT_TASK_RUNTIME_KEY_MAP.get(extractRuntimeState.taskId);
        if (TextUtils.equals(currentRuntimeKey, extractRuntimeState.runtimeKey)) {
            EXTRACT_TASK_RUNTIME_KEY_MAP.remove(extractRuntimeState.taskId);
        }
        HANDLED_EXTRACT_TASK_ID_SET.remove(extractRuntimeState.taskId);
    }

    /**
     * Copies shared state into this helper's fields. A state marked ready means the files are
     * already installed, so the helper is not extracting and has no current task id. Completion is
     * treated as underway either way, so onTaskComplete will not queue the same jobs again.
     */
    private boolean restoreExtractRuntime(int appId) {
        ExtractRuntimeState extractRuntimeState = getExtractRuntimeStateByRuntimeKey(buildExtractRuntimeKey(appId, mDownloadKey));
        if (extractRuntimeState == null || TextUtils.isEmpty(extractRuntimeState.taskId)) {
            return false;
        }
        EXTRACT_TASK_RUNTIME_KEY_MAP.put(extractRuntimeState.taskId, extractRuntimeState.runtimeKey);
        mIsHandleComplete = true;
        mIsExtracting = !extractRuntimeState.ready;
        mExtractTaskId = extractRuntimeState.ready ? null : extractRuntimeState.taskId;
        mCompleteTask = extractRuntimeState.completeTask;
        mResourceExtractTaskList.clear();
        mResourceExtractTaskList.addAll(extractRuntimeState.resourceExtractTaskList);
        synchronized (extractRuntimeState.pendingCleanupPathList) {
            mPendingCleanupPathList.clear();
            mPendingCleanupPathList.addAll(extractRuntimeState.pendingCleanupPathList);
        }
        return true;
    }

    /**
     * Retries completion for a task owned by another helper after 300 ms, and does nothing when
     * the state is gone or already handled. It always ends by unregistering from the bus if no
     * button is bound.
     */
    private void handleExtractCompleteDelay(int appId, @NotNull String taskId) {
        ThreadUtils.runOnUiThreadDelayed(() -> {
            ExtractRuntimeState extractRuntimeState = getExtractRuntimeState(appId, taskId);
            if (extractRuntimeState == null) {
                unregisterBusIfDetached();
                return;
            }
            synchronized (extractRuntimeState) {
                if (extractRuntimeState.handled) {
                    unregisterBusIfDetached();
                    return;
                }
            }
            handleExtractComplete(appId, taskId, false);
            unregisterBusIfDetached();
        }, 300L);
    }

    /**
     * Installs the files of a finished extraction. markExtractFinishHandling lets only one caller
     * past for each task. The owner reloads its fields from the shared state, installs, shows 100,
     * calls the callback, then deletes the temporary directories and the download. A non-owner
     * installs and deletes without touching any button. If an install fails, the temporary
     * directories are removed and, for the owner, the button is reset without calling the
     * callback.
     */
    private void handleExtractComplete(int appId, @NotNull String taskId, boolean currentTask) {
        if (currentTask && !TextUtils.equals(mExtractTaskId, taskId)) {
            return;
        }
        ExtractRuntimeState extractRuntimeState = getExtractRuntimeState(appId, taskId);
        if (extractRuntimeState == null) {
            unregisterBusIfDetached();
            return;
        }
        if (!markExtractFinishHandling(extractRuntimeState)) {
            unregisterBusIfDetached();
            return;
        }
        if (currentTask
                && mAppJsonSimulator != null
                && extractRuntimeState.appId == mAppJsonSimulator.getId()) {
            restoreExtractRuntime(mAppJsonSimulator.getId());
        }
        if (handleExtractedResourceFiles(extractRuntimeState.resourceExtractTaskList, extractRuntimeState.pendingCleanupPathList)) {
            if (currentTask && TextUtils.equals(mExtractTaskId, taskId)) {
                synchronized (extractRuntimeState.pendingCleanupPathList) {
                    mPendingCleanupPathList.clear();
                    mPendingCleanupPathList.addAll(extractRuntimeState.pendingCleanupPathList);
                }
                markExtractRuntimeCompleteReady(extractRuntimeState);
                updateExtractProgress(100);
                notifyDownloadTaskComplete(mCompleteTask);
                clearExtractRuntimeState(true);
            } else {
                markExtractRuntimeCompleteReady(extractRuntimeState);
                clearExtractRuntimeState(extractRuntimeState, true);
                unregisterBusIfDetached();
            }
            return;
        }
        if (currentTask && TextUtils.equals(mExtractTaskId, taskId)) {
            clearExtractRuntimeState(true);
            finishExtractTaskWithoutCompleteNotify();
        } else {
            clearExtractRuntimeState(extractRuntimeState, true);
            unregisterBusIfDetached();
        }
    }

    /**
     * Dropping state on error: the owner also clears its fields and redraws the button, and a
     * non-owner only removes the shared entry and its temporary directories. The downloaded zips
     * are kept in both cases.
     */
    private void handleExtractError(int appId, @NotNull String taskId, @NotNull String errorMsg, boolean currentTask) {
        if (currentTask && !TextUtils.equals(mExtractTaskId, taskId)) {
            return;
        }
        ExtractRuntimeState extractRuntimeState = getExtractRuntimeState(appId, taskId);
        if (currentTask) {
            clearExtractRuntimeState();
            finishExtractTaskWithoutCompleteNotify();
        } else {
            clearExtractRuntimeState(extractRuntimeState);
        }
    }

    /**
     * Unregisters from the bus only once unBind has detached the button. Until then the helper
     * keeps receiving extraction events.
     */
    private void unregisterBusIfDetached() {
        if (mDownloadProgressButton == null) {
            BusUtils.unregister(this);
        }
    }

    private boolean markExtractFinishHandling() {
        if (mAppJsonSimulator == null || TextUtils.isEmpty(mExtractTaskId)) {
            return true;
        }
        ExtractRuntimeState extractRuntimeState = getExtractRuntimeState(mAppJsonSimulator.getId(), mExtractTaskId);
        if (extractRuntimeState == null) {
            return true;
        }
        if (!markExtractFinishHandling(extractRuntimeState)) {
            return false;
        }
        restoreExtractRuntime(mAppJsonSimulator.getId());
        return true;
    }

    /**
     * Claims a task's completion. It returns false if the state's flag or the process-wide set
     * shows the task was already claimed. The check and the set are done while holding the state's
     * lock.
     */
    private boolean markExtractFinishHandling(ExtractRuntimeState extractRuntimeState) {
        if (extractRuntimeState == null) {
            return true;
        }
        synchronized (extractRuntimeState) {
            if (extractRuntimeState.handled) {
                return false;
            }
            if (!HANDLED_EXTRACT_TASK_ID_SET.add(extractRuntimeState.taskId)) {
                return false;
            }
            extractRuntimeState.handled = true;
            return true;
        }
    }

    /**
     * Marks the files as installed, so getCurrentExtractProgress and restoreExtractRuntime report
     * a finished task.
     */
    private void markExtractRuntimeCompleteReady(ExtractRuntimeState extractRuntimeState) {
        if (extractRuntimeState == null) {
            return;
        }
        extractRuntimeState.progress = 100;
        extractRuntimeState.ready = true;
    }

    private boolean installAndActivateExtractedResource(ResourceExtractTask resourceExtractTask) {
        return installAndActivateExtractedResource(resourceExtractTask, mPendingCleanupPathList);
    }

    /**
     * Installs one unzipped texture or DLC version through ResourceVersionManager under the type's
     * preference key. It fails when no key exists for the type. Exceptions are logged and return
     * false.
     */
    private boolean installAndActivateExtractedResource(ResourceExtractTask resourceExtractTask, List<String> pendingCleanupPathList) {
        try {
            String spKey = getResourceSpKey(resourceExtractTask.fileType, resourceExtractTask.coreType, resourceExtractTask.appId);
            if (TextUtils.isEmpty(spKey)) {
                return false;
            }
            return ResourceVersionManager.installExtractedVersion(
                    resourceExtractTask.resourceRootDir
                    , resourceExtractTask.resourceDirName
                    , resourceExtractTask.versionValue
                    , spKey
                    , resourceExtractTask.unzipDir
                    , pendingCleanupPathList);
        } catch (Exception e) {
            Log.e(TAG, ALog.getExceptionString(e));
            return false;
        }
    }

    /**
     * Adds each job's zip, plus the zip's parent when that parent is inside the download root, so
     * the whole group directory is deleted along with the zip.
     */
    private void addResourceDownloadCleanupPaths(List<String> cleanupPathList, List<ResourceExtractTask> resourceExtractTaskList) {
        if (cleanupPathList == null || resourceExtractTaskList == null || resourceExtractTaskList.isEmpty()) {
            return;
        }
        List<ResourceExtractTask> resourceExtractTaskListCopy = new ArrayList<>(resourceExtractTaskList);
        for (ResourceExtractTask resourceExtractTask : resourceExtractTaskListCopy) {
            if (resourceExtractTask == null || TextUtils.isEmpty(resourceExtractTask.zipFilePath)) {
                continue;
            }
            cleanupPathList.add(resourceExtractTask.zipFilePath);
            File zipFile = new File(resourceExtractTask.zipFilePath);
            File parentFile = zipFile.getParentFile();
            if (parentFile != null && isResourceDownloadDir(parentFile.getAbsolutePath())) {
                cleanupPathList.add(parentFile.getAbsolutePath());
            }
        }
    }

    private void cleanupResourceDownloadParent(String zipFilePath) {
        if (TextUtils.isEmpty(zipFilePath)) {
            return;
        }
        File zipFile = new File(zipFilePath);
        File parentFile = zipFile.getParentFile();
        if (parentFile == null || !isResourceDownloadDir(parentFile.getAbsolutePath())) {
            return;
        }
        FileUtils.delete(parentFile.getAbsolutePath());
    }

    /**
     * Deletes each path in order on ThreadUtils' single-thread executor, the same executor
     * cleanupDownloadTempDirsAsync uses.
     */
    private void cleanupExtractTempDirsAsync(List<String> cleanupPathList) {
        if (cleanupPathList == null || cleanupPathList.isEmpty()) {
            return;
        }
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                for (String cleanupPath : cleanupPathList) {
                    FileUtils.delete(cleanupPath);
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    /**
     * True only for an existing directory that lists at least one entry.
     */
    private boolean isDirExistsAndHasValidFiles(String dirPath) {
        if (TextUtils.isEmpty(dirPath) || !FileUtils.isDir(dirPath)) {
            return false;
        }
        List<File> fileList = FileUtils.listFilesInDir(dirPath);
        return fileList != null && !fileList.isEmpty();
    }

    /**
     * Treats a file as a zip when java.util.zip.ZipFile can open it. The handle is closed right
     * away. Missing files and open failures return false.
     */
    private boolean isZipFile(String filePath) {
        if (TextUtils.isEmpty(filePath) || !FileUtils.isFileExists(filePath)) {
            return false;
        }
        try {
            ZipFile zipFile = new ZipFile(filePath);
            zipFile.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Builds a texture or DLC job. The unzip target root comes from the type and core. The
     * directory name is the game serial, or an id taken from the core type and file name. The
     * version value joins that name and the version code, for example "NAME_5", and
     * ResourceVersionManager gets its temporary unzip path from it. Returns null for a non-zip, a
     * root that cannot be created, or an empty name.
     */
    private ResourceExtractTask buildResourceExtractTask(
            AppJsonSimulator.SimulatorGameFileInfo fileInfo,
            String lowerFileType,
            String coreDirName,
            String coreType,
            int appId,
            String zipFilePath
    ) {
        if (!isZipFile(zipFilePath)) {
            return null;
        }

        final String resourceRootDir = getResourceUnzipDir(lowerFileType, coreDirName);
        if (TextUtils.isEmpty(resourceRootDir) || !FileUtils.createOrExistsDir(resourceRootDir)) {
            return null;
        }

        String gameSerial = ResourceHelper.resolveGameSerial(mAppJsonSimulator.getSimulatorGameBean().getGameSerial(), "");
        final String resourceDirName = !TextUtils.isEmpty(gameSerial) ?
                gameSerial : ResourceHelper.getGameSerialOrId(coreType, fileInfo.getFileName());
        if (TextUtils.isEmpty(resourceDirName)) {
            return null;
        }
        final String versionValue = resourceDirName + "_" + fileInfo.getVersionCode();
        final String unzipDir = ResourceVersionManager.buildTempExtractPath(resourceRootDir, versionValue);
        return new ResourceExtractTask(
                EXTRACT_TYPE_RESOURCE,
                lowerFileType,
                zipFilePath,
                unzipDir,
                resourceRootDir,
                resourceDirName,
                versionValue,
                coreType,
                appId,
                "",
                fileInfo
        );
    }

    /**
     * Collects what is needed to judge installation on disk: the expected version value, the value
     * stored under the type's preference key, the version directory, and the active directory
     * named after the resource. Returns null when the core, target root, name or preference key is
     * missing.
     */
    private ResourceLocalState buildResourceLocalState(
            AppJsonSimulator.SimulatorGameBean simulatorGameBean,
            AppJsonSimulator.SimulatorGameFileInfo fileInfo,
            String fileType
    ) {
        if (simulatorGameBean == null || simulatorGameBean.getSimulatorCore() == null || fileInfo == null) {
            return null;
        }
        String coreDirName = simulatorGameBean.getSimulatorCore().getCoreDirName();
        String coreType = simulatorGameBean.getCoreType();
        String resourceRootDir = getResourceUnzipDir(fileType, coreDirName);
        String gameSerial = ResourceHelper.resolveGameSerial(simulatorGameBean.getGameSerial(), "");
        String resourceDirName = !TextUtils.isEmpty(gameSerial) ?
                gameSerial : ResourceHelper.getGameSerialOrId(coreType, fileInfo.getFileName());
        String spKey = getResourceSpKey(fileType, coreType, simulatorGameBean.getAppId());
        if (TextUtils.isEmpty(resourceRootDir) || TextUtils.isEmpty(resourceDirName) || TextUtils.isEmpty(spKey)) {
            return null;
        }
        String versionValue = resourceDirName + "_" + fileInfo.getVersionCode();
        String currentVersionValue = SharedPrefsManager.getInstance().getStringSafe(spKey, "");
        return new ResourceLocalState(
                versionValue,
                currentVersionValue,
                getResourceVersionDirPath(resourceRootDir, versionValue),
                getResourceActiveDirPath(resourceRootDir, resourceDirName)
        );
    }

    private String getResourceActiveDirPath(String resourceRootDir, String fileNameNoExt) {
        return resourceRootDir + File.separator + fileNameNoExt;
    }

    private String getResourceVersionDirPath(String resourceRootDir, String versionValue) {
        return resourceRootDir + File.separator + versionValue;
    }

    /**
     * Installed means the version directory has files, or the active directory has files and the
     * stored version equals the expected one. Java evaluates && before ||.
     */
    private boolean isResourceInstalledByLocalState(ResourceLocalState resourceLocalState) {
        return resourceLocalState != null
                && (isDirExistsAndHasValidFiles(resourceLocalState.versionDirPath)
                || isDirExistsAndHasValidFiles(resourceLocalState.activeDirPath)
                && TextUtils.equals(resourceLocalState.versionValue, resourceLocalState.currentVersionValue));
    }

    /**
     * Enabled needs the active directory to have files and the stored version to be the one this
     * file provides.
     */
    private boolean isResourceActiveByLocalState(ResourceLocalState resourceLocalState) {
        return resourceLocalState != null
                && isDirExistsAndHasValidFiles(resourceLocalState.activeDirPath)
                && TextUtils.equals(resourceLocalState.versionValue, resourceLocalState.currentVersionValue);
    }

    /**
     * Preference key holding the installed version. For example, textures for core type "x" and
     * app 123 use "textures_x_123". Other types get an empty key, which callers treat as
     * unsupported.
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
     * Install root by type and core: PSP textures go under the saves directory in TEXTURES, other
     * cores' textures under the system files directory in the core's textures folder, and DLC
     * under the saves directory in GAME. Other types get an empty string.
     */
    private String getResourceUnzipDir(String fileType, String coreDirName) {
        if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.TEXTURES.getValue())) {
            if (TextUtils.equals(coreDirName, "psp")) {
                return GameConfigFactory.getSavesDirectory(coreDirName) + File.separator + "TEXTURES";
            }
            return GameConfigFactory.getFilesDirectory(GameConfigFactory.DirType.SYSTEM)
                    + File.separator
                    + coreDirName
                    + File.separator
                    + GameConfigFactory.GameProperty.TEXTURES.getValue();
        }
        if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.DLC.getValue())) {
            return GameConfigFactory.getSavesDirectory(coreDirName) + File.separator + "GAME";
        }
        return "";
    }

    /**
     * Shared record of one extraction task, kept in EXTRACT_RUNTIME_STATE_MAP. The jobs are copied
     * at construction, so later changes to a helper's own list do not affect it. progress, handled
     * and ready change as events and completion handling arrive. The cleanup list is used under
     * its own lock.
     */
    public static final class ExtractRuntimeState {
        private final String runtimeKey;
        private final int appId;
        private final String taskId;
        private final DownloadGroupTask completeTask;
        private final ArrayList<ResourceExtractTask> resourceExtractTaskList;
        private final ArrayList<String> pendingCleanupPathList;
        private int progress;
        private boolean handled;
        private boolean ready;

        private ExtractRuntimeState(
                String runtimeKey,
                int appId,
                String taskId,
                DownloadGroupTask completeTask,
                ArrayList<ResourceExtractTask> resourceExtractTaskList
        ) {
            this.pendingCleanupPathList = new ArrayList<>();
            this.runtimeKey = runtimeKey;
            this.appId = appId;
            this.taskId = taskId;
            this.completeTask = completeTask;
            this.resourceExtractTaskList = new ArrayList<>(resourceExtractTaskList);
        }
    }

    /**
     * Immutable description of one zip to extract and install. Resource jobs fill the root, name,
     * version, core type and app id, and PSP BIOS jobs use biosTargetDirPath instead. Both carry
     * the download's file info.
     */
    public static final class ResourceExtractTask {
        private final int extractType;
        private final String fileType;
        private final String zipFilePath;
        private final String resourceRootDir;
        private final String resourceDirName;
        private final String versionValue;
        private final String coreType;
        private final int appId;
        private final String unzipDir;
        private final AppJsonSimulator.SimulatorGameFileInfo fileInfo;
        private final String biosTargetDirPath;

        private ResourceExtractTask(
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
                AppJsonSimulator.SimulatorGameFileInfo fileInfo
        ) {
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
     * On-disk snapshot for one resource: the version this file provides, the version currently
     * recorded, and the version and active directory paths that isResourceInstalledByLocalState
     * and isResourceActiveByLocalState check.
     */
    public static final class ResourceLocalState {
        private final String versionValue;
        private final String versionDirPath;
        private final String activeDirPath;
        private final String currentVersionValue;

        private ResourceLocalState(String versionValue, String currentVersionValue, String versionDirPath, String activeDirPath) {
            this.versionValue = versionValue;
            this.currentVersionValue = currentVersionValue;
            this.versionDirPath = versionDirPath;
            this.activeDirPath = activeDirPath;
        }
    }

}

/*
 * Prepares a simulator game's netplay files behind one progress button. It finds missing or
 * outdated ROM, core and BIOS files, downloads the pending files as one Aria download group,
 * unpacks zipped ROMs through SimulatorListExtractService, and reports progress and readiness to a
 * PrepareCallback. bind must run first, since it sets the game, file list, button and group alias
 * that the click handler, the Aria callbacks and the BusUtils handlers read. The group entity,
 * download directory and pending file list are shared, and clicks, handleTask and
 * checkRoomResources all rewrite them. unBind drops the callback and both registrations.
 */
package com.mitanor.market.download;

import app.account.LoginHelper;

import app.util.core.PermissionUtils2;
import permission.OnPermissionCallback;
import permission.PermissionContext;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import com.arialyy.annotations.DownloadGroup;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.download.target.GroupNormalTarget;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.util.ALog;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorInstallAdapter;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.service.SimulatorListExtractService;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.simulator.util.BiosDataManager;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.util.GameConfigFactory.DirType;
import com.mitanor.market.simulator.util.GameConfigFactory.GameProperty;
import com.mitanor.market.simulator.util.PspAssetInstaller;
import com.mitanor.market.simulator.util.SimulatorCoreDataManager;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.widget.CommonDialogs;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.prefs.PrefFileNames;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.download.DownloadUtils;

import app.storage2.DateTimeUtils;
import app.storage2.NetworkUtils2;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;

public class ItemSimulatorNetplayFileDownloadHelper {
    private static final String TAG = "ItemSimulatorNetplayFileDownloadHelper";
    /**
     * These are the return codes of isShowDownloadDialog and checkRoomResources. CHECK_READY means
     * nothing has to be fetched. CHECK_NEEDS_DOWNLOAD means mSimulatorGameFileInfoList holds the
     * files to fetch. CHECK_FAILED means mMessage explains why the check stopped.
     */
    public static final int CHECK_NEEDS_DOWNLOAD = 1;
    public static final int CHECK_READY = 0;
    public static final int CHECK_FAILED = -1;
    /**
     * notifyReady re-runs the resource check at most this many times, this many milliseconds
     * apart, while pending files are unresolved. With 3 and 500 ms it stops trying about 1.5 s
     * after the first attempt, without calling onReady.
     */
    private static final int MAX_PSP_ASSET_RECHECK = 3;
    private static final long PSP_ASSET_RECHECK_DELAY_MS = 500L;

    private DownloadProgressButton mDownloadProgressButton;
    private String mGroupAlias;
    /**
     * getPrepareMessage returns this value, and checkRoomResources and isShowDownloadDialog
     * overwrite it with the reason a check failed. It is volatile, so a read on another thread
     * sees the latest write.
     */
    private volatile String mMessage = "点击准备联机资源";
    private final ResourceCache mBfCache = ResourceCache.getInstance();
    private User mUser;
    /**
     * This is the current Aria group record for this game, taken from ResourceCache or replaced on
     * each handleTask callback; a new empty entity stands for no task. Its state number chooses
     * the button text in bind and the action in handleDownloadByState.
     */
    private DownloadGroupEntity mDownloadGroupEntity;
    private AppJsonSimulator mAppJsonSimulator;
    /**
     * bind sets this only for a non-empty argument. checkRoomResources resets it to the task's
     * directory, or to the first ROM directory under the cache path.
     */
    private String mDownloadDir;
    private SimulatorCreateRoomInfo mRoomInfo;
    /**
     * bind stores the caller's list here. checkRoomResources replaces it with a new list of
     * pending ROM, core and BIOS entries, and startDownload builds the group's URLs, sub-file
     * names and byte total from it.
     */
    private ArrayList<AppJsonSimulator.SimulatorGameFileInfo> mSimulatorGameFileInfoList;
    private PrepareCallback mPrepareCallback;
    /**
     * Makes onReady fire at most once per bind; bind resets it.
     */
    private boolean mReadyDelivered;
    /**
     * Keeps arePendingFilesResolved from re-entering checkRoomResources while a check is already
     * running.
     */
    private boolean mRecheckRunning;
    /**
     * Counts the delayed notifyReady retries; it resets on bind and on a successful delivery.
     */
    private int mPspAssetRecheckCount;
    /**
     * Stays true from the moment startRomExtractIfNeeded starts the service until completion or
     * error. While it is set, clicks and bind do not start a new extraction.
     */
    private boolean mIsExtracting;
    /**
     * Makes the next click retry extraction instead of launching or downloading.
     */
    private boolean mExtractFailed;
    /**
     * onSimulatorExtractProgress ignores any event whose task id differs from this one.
     */
    private String mExtractTaskId;

    /**
     * Loads the saved user from preferences when present, so that log and the install-table
     * queries can use its id. userIsLogined can replace it later.
     */
    public ItemSimulatorNetplayFileDownloadHelper() {
        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfo)) {
            mUser = GsonUtils.fromJson(userInfo, User.class);
        }
    }

    public void setPrepareCallback(PrepareCallback prepareCallback) {
        mPrepareCallback = prepareCallback;
    }

    /**
     * 绑定下载按钮到业务逻辑。
     *
     * @param downloadProgressButton 下载按钮
     * @param appJsonSimulator       应用Json
     * @param downloadDir            指定下载保存的目录
     */
    @SuppressLint("DefaultLocale")
    public void bind(
            DownloadProgressButton downloadProgressButton,
            AppJsonSimulator appJsonSimulator,
            ArrayList<AppJsonSimulator.SimulatorGameFileInfo> simulatorGameFileInfoList,
            String downloadDir
    ) {
        // A missing argument returns before any field changes, so the previous binding stays in
        // place.
        if (appJsonSimulator == null
                || simulatorGameFileInfoList == null
                || simulatorGameFileInfoList.isEmpty()
                || downloadProgressButton == null) {
            LogUtils.eTag(TAG, "下载相关控件或者App对象不能为空！！");
            return;
        }

        mAppJsonSimulator = appJsonSimulator;
        // Each bind allows one new onReady and restores the full recheck budget.
        mReadyDelivered = false;
        mPspAssetRecheckCount = 0;
        if (!TextUtils.isEmpty(downloadDir)) {
            mDownloadDir = downloadDir;
        }
        AppJsonSimulator.SimulatorGameBean gameBean = mAppJsonSimulator.getSimulatorGameBean();
        // A game without a game bean stops here: mAppJsonSimulator and the download directory are
        // already replaced, but the button, registrations and click handler are not set up.
        if (gameBean == null) return;

        mSimulatorGameFileInfoList = simulatorGameFileInfoList;
        mDownloadProgressButton = downloadProgressButton;
        // The Aria registration lets the generated listener proxy deliver group callbacks. The
        // BusUtils registration enables the tagged handlers below.
        Aria.download(this).register();
        BusUtils.register(this);

        int appId = mAppJsonSimulator.getId();
        // The alias is the app id plus "_main", so app 42 gives "42_main". handleTask ignores
        // callbacks for groups with any other alias.
        mGroupAlias = String.format("%d_%s", appId, "main");

        // Reuses the group record that ResourceCache holds for this app, so the button reflects an
        // existing task.
        mDownloadGroupEntity = mBfCache.getGroupDownload(appId);
        if (mDownloadGroupEntity == null) {
            mDownloadGroupEntity = new DownloadGroupEntity();
        }

        // 设置ActionButton状态
        initAppState(gameBean);
        // When a finished ROM archive still has to be unpacked, the extraction display owns the
        // button, so the state-based text below is skipped.
        if (startRomExtractIfNeeded()) {
            return;
        }
        String text = "获取";
        int buttonState = 0;
        int state = mDownloadGroupEntity.getState();
        // Maps the state to a label and a button state. For example, 4 shows the percent, 1 or 11
        // shows the enter-room label with button state 3, and unlisted states such as 8 keep the
        // fetch label with button state 0.
        switch (state) {
            case -1:
                text = "其他";
                break;
            case 0:
                text = "获取失败";
                buttonState = 1;
                break;
            case 1:
            case 11:
                buttonState = 3;
                BusUtils.register(this);
                text = "进入房间";
                break;
            case 2:
                BusUtils.register(this);
                text = "继续";
                buttonState = 2;
                break;
            case 3:
            case 5:
            case 6:
                text = "等待中";
                buttonState = 1;
                break;
            case 4:
                text = mDownloadGroupEntity.getPercent() + " %";
                buttonState = 1;
                break;
            case 10:
                text = "更新";
                break;
            case 13:
                text = "敬请期待";
                break;
        }

        mDownloadProgressButton.setState(buttonState);
        if (state == 4 || state == 2) {
            // Converts bytes into a percentage, so 150 MB of 300 MB gives 50.0.
            float startProgress = mDownloadGroupEntity.getCurrentProgress() * 100f / mDownloadGroupEntity.getFileSize();
            mDownloadProgressButton.setProgressAndText(startProgress, text);
        } else {
            mDownloadProgressButton.setCurrentText(text);
        }

        // 资源已就绪，触发回调启动游戏
        if (state == 11) {
            // Posted to the button's queue so that it runs after bind returns. notifyReady still
            // rechecks pending files before calling onReady.
            mDownloadProgressButton.post(this::notifyReady);
        }

        // Debounced so that rapid taps act as one click. For apps whose type is not 11, and when
        // MyApp reports a CN IP, the handler applies the login, blacklist and real-name checks. It
        // then requires install and storage permission before checkSystemAndNetworkConditions.
        ClickUtils.applySingleDebouncing(mDownloadProgressButton, v -> {
            Activity curActivity = ActivityNavigator.getCurrentActivity();
            if (!CommonDialogs.isActivityAlive(curActivity)) return;
            if (mAppJsonSimulator == null) return;

            // 初始化app状态
            initAppState(mAppJsonSimulator.getSimulatorGameBean());

            if (MyApp.getInstance2().isIpIsCn() && mAppJsonSimulator.getType() != 11) {
                String userInfo = SpUtils.getInstance().getString("userInfo");
                if (TextUtils.isEmpty(userInfo)) {
                    ToastHelper.showIfNotEmpty("请先登录");
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }

                User user = GsonUtils.fromJson(userInfo, User.class);
                SPUtils systemConfig = SPUtils.getInstance(PrefFileNames.systemPrefsName);
                // The blacklist flag is kept per user in the system preferences, under a key such
                // as "<userId>_black_list".
                boolean blackList = systemConfig.getBoolean(String.format("%d_%s", user.getUserId(), "black_list"), false);

                if (blackList) {
                    Set<String> black_tips = systemConfig.getStringSet("black_tips");
                    List<String> data = new ArrayList<>(black_tips);

                    // Chooses a tip by app id modulo the number of tips; for example, app 7 with 3
                    // tips shows the tip at index 1.
                    ToastHelper.showCenter(data.isEmpty() ? "暂未开放测试，请耐心等待" : data.get(mAppJsonSimulator.getId() % data.size()));
                    return;
                }

                // Users without real-name verification are sent to the verification page. Verified
                // users under 18 continue only while BfUtils.isInHolidayEvening returns true.
                if (!user.isRealname()) {
                    CommonDialogs.showJuvenileAuthDialog(curActivity, () -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/auth/realname");
                        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                    });
                    return;
                } else {
                    if (user.getRealAge() < 18) {
                        if (!BfUtils.isInHolidayEvening()) {
                            CommonDialogs.showMinorGameNoticeDialog(curActivity);
                            return;
                        }
                    }
                }
            }

            // initAppState sets state 13 when the game has no app id, no files, or noDown equal to
            // 0. A click then only shows the coming-soon toast.
            if (mDownloadGroupEntity.getState() == 13) {
                ToastHelper.showIfNotEmpty("亲,敬请期待中...");
                return;
            }

            if (!AppHelper.checkInstallPermission()) return;

            // Without storage permission, the flow continues from the dialog's grant callback. A
            // denial only shows the settings tip, and only when the denial is permanent.
            if (!PermissionUtils2.hasAllPermissions(curActivity, PermissionContext.Group.STORAGE)) {
                CommonDialogs.showStoragePermissionDialog(curActivity, new OnPermissionCallback() {
                    @Override
                    public void onGranted(@androidx.annotation.NonNull List<String> permissions, boolean all) {
                        checkSystemAndNetworkConditions(curActivity);
                    }

                    @Override
                    public void onDenied(@androidx.annotation.NonNull List<String> permissions, boolean never) {
                        if (PermissionUtils2.isPermanentlyDenied(curActivity, PermissionContext.Group.STORAGE)) {
                            CommonDialogs.showStoragePermissionTip(curActivity);
                        }
                    }
                });
                return;
            }
            checkSystemAndNetworkConditions(curActivity);
        });
    }

    public String getPrepareMessage() {
        return mMessage;
    }

    public int isShowDownloadDialog(AppJsonSimulator appJsonSimulator) {
        return isShowDownloadDialog(appJsonSimulator, null);
    }

    /**
     * Resumes the recorded Aria group when Aria still knows the task. Otherwise it starts over
     * with a fresh entity through startDownload.
     */
    public void resumeDownload() {
        if (mAppJsonSimulator == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        Aria.download(this).register();
        BusUtils.register(this);
        // An id of 0 or less means this entity never got a group.
        long groupId = mDownloadGroupEntity.getId();
        if (groupId > 0) {
            GroupNormalTarget target = Aria.download(this)
                    .loadGroup(groupId)
                    .option(DownloadUtils.buildDownloadOption(
                            String.valueOf(mAppJsonSimulator.getId()),
                            mDownloadGroupEntity.getFileSize()))
                    .unknownSize()
                    .ignoreCheckPermissions();
            if (target.taskExists()) {
                String downloadDir = "";
                List<AppJsonSimulator.SimulatorGameFileInfo> simulatorGameFileInfoList = mAppJsonSimulator.getSimulatorGameBean().getGameFiles();
                for (AppJsonSimulator.SimulatorGameFileInfo simulatorGameFileInfo : simulatorGameFileInfoList == null ? new ArrayList<AppJsonSimulator.SimulatorGameFileInfo>() : simulatorGameFileInfoList) {
                    // Only the first ROM entry sets the directory; the empty check skips later
                    // ROMs.
                    if (TextUtils.isEmpty(downloadDir) && TextUtils.equals(GameConfigFactory.GameProperty.ROM.getValue(), simulatorGameFileInfo.getFileType())) {
                        downloadDir = MyApp.getInstance2().getCachePath() + simulatorGameFileInfo.getFileDir();
                    }
                }
                // Moves the task to the expected directory, after creating its parents under the
                // cache path, so that resumed files land where isLaunch looks for them.
                if (!TextUtils.equals(downloadDir, mDownloadGroupEntity.getDirPath())) {
                    FileStorageUtils.createParentDirs(new File(downloadDir), MyApp.getInstance2().getCachePath());
                    target.modifyDirPath(downloadDir);
                }
                DownloadGroupEntity entity = (DownloadGroupEntity) target.getEntity();
                AppJsonSimulator appJsonSimulator = DownloadUtils.getSimulatorFromGroup(this, entity);
                // The game JSON stored with the group replaces the in-memory copy only when it has
                // the same app id. The app id is then posted on the two simulator bus tags before
                // the resume.
                if (appJsonSimulator != null && mAppJsonSimulator.getId() == appJsonSimulator.getId()) {
                    mAppJsonSimulator = appJsonSimulator;
                    BusUtils.postSticky("simulator_download_register_sticky_tag", appJsonSimulator.getId());
                    BusUtils.post("simulator_bus_register_tag", mAppJsonSimulator.getId());
                }
                target.resume();
            } else {
                // An empty entity stands in until the next Aria callback reaches handleTask.
                mDownloadGroupEntity = new DownloadGroupEntity();
                mBfCache.takeGroupDownload(mAppJsonSimulator.getId());
                startDownload();
            }
        } else {
            mDownloadGroupEntity = new DownloadGroupEntity();
            mBfCache.takeGroupDownload(mAppJsonSimulator.getId());
            startDownload();
        }
    }

    /**
     * 开始下载
     */
    @SuppressLint("DefaultLocale")
    public void startDownload() {
        if (mAppJsonSimulator == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        // Clears the extraction state, so that checkSystemAndNetworkConditions does not treat the
        // new download as a running or failed extraction.
        mIsExtracting = false;
        mExtractFailed = false;
        mExtractTaskId = null;

        List<String> urls = new ArrayList<>();
        List<String> subNameList = new ArrayList<>();
        long fileSize = 0;

        // Uses the bound directory when one is set, otherwise the first ROM entry's directory
        // under the cache path.
        String downloadDir = mDownloadDir;
        if (TextUtils.isEmpty(downloadDir)) {
            List<AppJsonSimulator.SimulatorGameFileInfo> simulatorGameFileInfoList = mAppJsonSimulator.getSimulatorGameBean().getGameFiles();
            for (AppJsonSimulator.SimulatorGameFileInfo simulatorGameFileInfo : simulatorGameFileInfoList == null ? new ArrayList<AppJsonSimulator.SimulatorGameFileInfo>() : simulatorGameFileInfoList) {
                if (TextUtils.isEmpty(downloadDir) && TextUtils.equals(GameConfigFactory.GameProperty.ROM.getValue(), simulatorGameFileInfo.getFileType())) {
                    downloadDir = MyApp.getInstance2().getCachePath() + simulatorGameFileInfo.getFileDir();
                }
            }
        }

        // Each pending file adds its URL, its file name as the sub-file name, and its size. For
        // example, files of 100 MB and 200 MB give a fileSize of 300 MB.
        for (AppJsonSimulator.SimulatorGameFileInfo simulatorGameFileInfo : mSimulatorGameFileInfoList) {
            String apkUrl = simulatorGameFileInfo.getFileUrl();
            urls.add(apkUrl);
            subNameList.add(simulatorGameFileInfo.getFileName());
            fileSize += simulatorGameFileInfo.getFileSize();
        }
        // These are set before the object is serialized into the group's extend field below, so
        // the stored JSON carries the file list, URLs and byte total.
        mAppJsonSimulator.setDownloadFileList(mSimulatorGameFileInfoList);
        mAppJsonSimulator.setDownloadUrls(urls);
        mAppJsonSimulator.setBytes(fileSize);

        // This check comes after the fields are set, so an empty list still leaves a byte count of
        // 0 on the game object.
        if (urls.isEmpty()) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }

        Aria.download(this).register();
        BusUtils.register(this);

        FileStorageUtils.createParentDirs(new File(downloadDir), MyApp.getInstance2().getCachePath());
        // Creates one Aria group for all URLs under the alias that handleTask filters on. The
        // option carries the app id and the byte total, and permission and file-path-occupation
        // checks are skipped.
        Aria.download(this)
                .loadGroup(urls)
                .setGroupAlias(mGroupAlias)
                .setDirPath(downloadDir)
                .setSubFileName(subNameList)
                .setExtendField(GsonUtils.toJson(mAppJsonSimulator))
                .unknownSize()
                .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonSimulator.getId()), fileSize))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();

        // handleTask makes the same service check on every callback it accepts.
        if (!ServiceUtils.isServiceRunning(SimulatorDownloadService.class)) {
            SimulatorDownloadService.start(MyApp.getInstance2().getApplicationContext());
        }

        int appId = mAppJsonSimulator.getId();
        BusUtils.postSticky("simulator_download_register_sticky_tag", appId);
        BusUtils.post("simulator_bus_register_tag", appId);
    }

    /**
     * 停止下载
     */
    public void stopDownload() {
        long groupId = mDownloadGroupEntity.getId();
        // Returns early only for id -1. Otherwise Aria is asked to stop, and it reports the stop
        // through taskStop.
        if (groupId == -1) return;
        Aria.download(this).loadGroup(groupId).ignoreCheckPermissions().stop();
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        long groupId = mDownloadGroupEntity.getId();
        // delGroupTask also uses this method for a group without a group hash. taskCancel ignores
        // the resulting callback.
        if (groupId == -1) return;
        Aria.download(this).loadGroup(groupId).ignoreCheckPermissions().cancel();
    }

    @BusUtils.Bus(tag = "start_simulator_plugin_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void startSimulatorPlugin(String simulatorCorePackageName) {
        if (mAppJsonSimulator == null
                || mAppJsonSimulator.getSimulatorGameBean() == null
                || mAppJsonSimulator.getSimulatorGameBean().getSimulatorCore() == null) {
            return;
        }

        AppJsonSimulator.SimulatorApkInfo simulatorApkInfo = mAppJsonSimulator.getSimulatorGameBean().getSimulatorCore().getApkInfo();
        if (simulatorApkInfo == null) return;

        if (!TextUtils.isEmpty(simulatorApkInfo.getPackageName())) {
            if (TextUtils.equals(simulatorCorePackageName, simulatorApkInfo.getPackageName())) {
                ActivityUtils.startActivity(IntentUtils.getLaunchAppIntent(simulatorApkInfo.getPackageName()));
            }
        }
    }

    public void refreshBusRegister() {
        BusUtils.register(this);
    }

    /**
     * appId is not used; this only re-registers the helper with Aria.
     */
    public void refreshDownloadRegister(int appId) {
        Aria.download(this).register();
    }

    public int getAppState() {
        // Returns -1 when no entity is held. Otherwise it returns the current state, which
        // initAppState, handleTask and the state bus handler may already have changed.
        return mDownloadGroupEntity != null ? mDownloadGroupEntity.getState() : -1;
    }

    private void log(String content) {
        // Writes to Logcat only for the listed user ids. For every other user, the isLaunch traces
        // are dropped.
        if (mUser != null && (mUser.getUserId() == 20351470 || mUser.getUserId() == 15162794 || mUser.getUserId() == 141289)) {
            Log.i(TAG, content);
        }
    }

    public void unBind() {
        // Clearing the callback first means a notifyReady still queued on the button returns
        // without calling onReady.
        mPrepareCallback = null;
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }

    /**
     * 初始化app的状态，主要是判断当前是否有任务正在进行中
     *
     * @param gameBean 游戏信息
     */
    private void initAppState(AppJsonSimulator.SimulatorGameBean gameBean) {
        List<AppJsonSimulator.SimulatorGameFileInfo> simulatorGameFileInfoList = gameBean.getGameFiles();
        // Sets state 13 when the game cannot be fetched: no app id, no files, or noDown equal to
        // 0.
        if (gameBean.getAppId() <= 0 ||
                simulatorGameFileInfoList == null ||
                simulatorGameFileInfoList.isEmpty() ||
                mAppJsonSimulator.getNoDown() == 0) {
            mDownloadGroupEntity.setState(13);
        } else {
            // With a known group, state 10 is set when the group's stored game version is older
            // than the bound one. A finished group (state 1) whose ROMs exist and whose pending
            // files are resolved becomes 11 and is written to the install table, which also
            // deletes the group.
            if (mDownloadGroupEntity.getId() > 0) {
                AppJsonSimulator bean = DownloadUtils.getSimulatorFromGroup(this, mDownloadGroupEntity);
                if (bean != null && bean.getId() == mAppJsonSimulator.getId()) {
                    AppJsonSimulator.SimulatorGameBean storedGameBean = bean.getSimulatorGameBean();
                    if (storedGameBean != null && storedGameBean.getVersionCode() < gameBean.getVersionCode()) {
                        mDownloadGroupEntity.setState(10);
                        Aria.download(this).register();
                        BusUtils.register(this);
                        return;
                    }
                }
                // isLaunch(true) also stores the summed file size on the game object, and the
                // space check in handleDownloadByState doubles it.
                if (mDownloadGroupEntity.getState() == 1 && isLaunch(true)) {
                    // Unresolved core or BIOS files turn a finished ROM group into state 10, so
                    // the next click downloads again.
                    if (!arePendingFilesResolved()) {
                        mDownloadGroupEntity.setState(10);
                        Aria.download(this).register();
                        BusUtils.register(this);
                        return;
                    }
                    mDownloadGroupEntity.setState(11);
                    saveInstallRecord(true);
                }
            } else {
                // Without a group, this user's install row decides. A missing user, or an id of 0
                // or less, is looked up as -100.
                long userId = mUser == null || mUser.getUserId() <= 0 ? -100 : mUser.getUserId();
                SimulatorInstallDao simulatorInstallDao = SQLite.select()
                        .from(SimulatorInstallDao.class)
                        .where(SimulatorInstallAdapter.USER_ID.eq(userId),
                                SimulatorInstallAdapter.APP_ID.eq(mAppJsonSimulator.getId()))
                        .querySingle();
                if (simulatorInstallDao != null) {
                    AppJsonSimulator appUpdate = GsonUtils.fromJson(simulatorInstallDao.getAppJsonStr(), AppJsonSimulator.class);
                    if (appUpdate != null && appUpdate.getId() == mAppJsonSimulator.getId()) {
                        AppJsonSimulator.SimulatorGameBean storedGameBean = appUpdate.getSimulatorGameBean();
                        if (storedGameBean != null && storedGameBean.getVersionCode() < gameBean.getVersionCode()) {
                            mDownloadGroupEntity.setState(10);
                            Aria.download(this).register();
                            BusUtils.register(this);
                            return;
                        }
                    }
                }
                // When there is no group and no newer version, the state becomes 11 if every ROM
                // exists and the pending files resolve. Otherwise it becomes 8, which a click
                // treats as a fresh download.
                boolean arePendingResolved = isLaunch(true) && arePendingFilesResolved();
                if (arePendingResolved) {
                    mDownloadGroupEntity.setState(11);
                } else {
                    mDownloadGroupEntity.setState(8);
                }
            }
            Aria.download(this).register();
            BusUtils.register(this);
        }
    }

    public String getDownloadDir() {
        return mDownloadDir;
    }

    public ArrayList<AppJsonSimulator.SimulatorGameFileInfo> getSimulatorGameFileInfoList() {
        // Returns a copy, so callers cannot change the list that startDownload reads.
        return new ArrayList<>(mSimulatorGameFileInfoList);
    }

    /**
     * 检测游戏是否可以启动
     * 并设置游戏所占用的存储空间
     *
     * @return true可以启动，false不能启动
     */
    public boolean isLaunch(boolean isInitAppState) {
        // This is null unless a stored game JSON, from a completed group or the install table, has
        // the same id and game version as the bound game.
        AppJsonSimulator localAppJson = getLocalAppJsonSimulator();
        if (localAppJson == null) return false;

        List<AppJsonSimulator.SimulatorGameFileInfo> simulatorGameFileInfoList = localAppJson.getSimulatorGameBean().getGameFiles();
        String downloadDir = "";
        log("isLaunch: downloadDir===" + downloadDir);
        int romFileNum = 0;
        int romExistNum = 0;
        long fileSize = 0;
        if (simulatorGameFileInfoList != null && !simulatorGameFileInfoList.isEmpty()) {
            log("isLaunch: simulatorGameFileInfoList.size()===" + simulatorGameFileInfoList.size());
            for (AppJsonSimulator.SimulatorGameFileInfo simulatorGameFileInfo : simulatorGameFileInfoList) {
                fileSize += simulatorGameFileInfo.getFileSize();
                if (TextUtils.equals(simulatorGameFileInfo.getFileType(), GameConfigFactory.GameProperty.ROM.getValue())) {
                    if (TextUtils.isEmpty(downloadDir)) {
                        downloadDir = MyApp.getInstance2().getCachePath() + simulatorGameFileInfo.getFileDir();
                    }
                    romFileNum++;
                    log("isLaunch: simulatorGameFileInfo.getFilePath()===" + simulatorGameFileInfo.getFilePath());
                    // The ROM path is the cache path plus the entry's file path when one is given,
                    // otherwise the first ROM directory plus the file name. For an unzip ROM with
                    // a main file name, that extracted file is checked instead of the archive.
                    String romFilePath = !TextUtils.isEmpty(simulatorGameFileInfo.getFilePath())
                            ? MyApp.getInstance2().getCachePath() + simulatorGameFileInfo.getFilePath()
                            : downloadDir + File.separator + simulatorGameFileInfo.getFileName();
                    log("isLaunch: romFilePath===" + romFilePath);
                    log("isLaunch: simulatorGameFileInfo.isUnzip()==" + simulatorGameFileInfo.isUnzip());
                    log("isLaunch: simulatorGameFileInfo.getMainGameFileName()==" + simulatorGameFileInfo.getMainGameFileName());
                    String romUnzipGameFilePath = simulatorGameFileInfo.isUnzip() && !TextUtils.isEmpty(simulatorGameFileInfo.getMainGameFileName())
                            ? MyApp.getInstance2().getCachePath() + simulatorGameFileInfo.getFileDir() + File.separator + simulatorGameFileInfo.getMainGameFileName()
                            : "";
                    log("isLaunch: romUnzipGameFilePath===" + romUnzipGameFilePath);
                    // A ROM counts as present only when the checked file exists and its length is
                    // above 0.
                    boolean isExist = !TextUtils.isEmpty(romUnzipGameFilePath)
                            ? FileUtils.isFileExists(romUnzipGameFilePath) && FileUtils.getLength(romUnzipGameFilePath) > 0
                            : FileUtils.isFileExists(romFilePath) && FileUtils.getLength(romFilePath) > 0;
                    if (isExist) {
                        log("isLaunch: rom存在====romFilePath===" + romFilePath);
                        log("isLaunch: rom存在====romUnzipGameFilePath===" + romUnzipGameFilePath);
                        romExistNum++;
                    }
                }
            }
        }
        // Only initAppState passes true. The summed size of every file, ROM or not, then becomes
        // the game's byte count.
        if (isInitAppState) {
            mAppJsonSimulator.setBytes(fileSize);
        }
        log("isLaunch: romFileNum==" + romFileNum);
        log("isLaunch: romExistNum==" + romExistNum);
        // Every ROM must be present and at least one must exist. For example, 2 ROMs with 1 found
        // gives false, and so does a list without any ROM.
        return romFileNum > 0 && (romFileNum == romExistNum);
    }

    public int isShowDownloadDialog(AppJsonSimulator appJsonSimulator, SimulatorCreateRoomInfo roomInfo) {
        // Binds the game and room, then runs checkRoomResources. A RuntimeException empties the
        // pending list, puts its message or a fallback text into mMessage, and returns
        // CHECK_FAILED.
        try {
            this.mAppJsonSimulator = appJsonSimulator;
            this.mRoomInfo = roomInfo;
            return this.checkRoomResources(roomInfo);
        } catch (RuntimeException e) {
            mSimulatorGameFileInfoList.clear();
            LogUtils.eTag(TAG, "联机资源检查失败", e);
            this.mMessage = e.getMessage() != null ? e.getMessage() : "本地资源检查失败，请稍后重试";
            return CHECK_FAILED;
        }
    }

    public static boolean isResourceReady(boolean launch, int downloadState) {
        // Ready needs the ROMs present and a state of 1 or 11; for example, launch true with state
        // 10 is not ready.
        return launch
                && (downloadState == 1
                || downloadState == 11);
    }

    private boolean arePendingFilesResolved() {
        // With no pending list or no game, this returns true at once. It returns false instead of
        // re-entering while a check is running.
        if (mSimulatorGameFileInfoList == null || mSimulatorGameFileInfoList.isEmpty()) {
            return true;
        }
        if (mAppJsonSimulator == null) return true;
        if (mRecheckRunning) return false;

        DownloadGroupEntity groupEntity = mDownloadGroupEntity;
        String downloadDir = mDownloadDir;
        mRecheckRunning = true;
        try {
            // The check overwrites the group entity and directory, so the finally block restores
            // both. The pending list is left as the check rebuilt it.
            int status = this.checkRoomResources(mRoomInfo);
            return status == CHECK_READY;
        } catch (RuntimeException e) {
            LogUtils.eTag(TAG, "联机资源复检失败", e);
            return false;
        } finally {
            mDownloadGroupEntity = groupEntity;
            mDownloadDir = downloadDir;
            mRecheckRunning = false;
        }
    }

    private int checkRoomResources(SimulatorCreateRoomInfo roomInfo) {
        // Every call starts a new pending list. Each failure below sets mMessage and returns
        // CHECK_FAILED.
        this.mSimulatorGameFileInfoList = new ArrayList<>();
        // A given room must be for this app and carry positive app and core version codes.
        if (this.mAppJsonSimulator == null
                || (roomInfo != null
                && (this.mAppJsonSimulator.getId() != roomInfo.getAppId()
                || roomInfo.getAppVersionCode() <= 0
                || roomInfo.getCoreVersionCode() <= 0))) {
            this.mMessage = "缺少有效的游戏或房间信息，无法检查资源";
            return CHECK_FAILED;
        }
        AppJsonSimulator.SimulatorGameBean simulatorGameBean = this.mAppJsonSimulator.getSimulatorGameBean();
        if (simulatorGameBean == null
                || simulatorGameBean.getGameFiles() == null
                || simulatorGameBean.getGameFiles().isEmpty()) {
            this.mMessage = "游戏已丢失, 请联系管理员！";
            return CHECK_FAILED;
        }
        AppJsonSimulator.SimulatorCoreBean simulatorCoreBean = simulatorGameBean.getSimulatorCore();
        // A game without its own core borrows the app-wide core for its core type and keeps it on
        // the bean for later calls.
        if (simulatorCoreBean == null) {
            simulatorCoreBean = MyApp.getInstance2().getSimulatorCores().get(simulatorGameBean.getCoreType());
            if (simulatorCoreBean != null) {
                simulatorGameBean.setSimulatorCore(simulatorCoreBean);
                this.mAppJsonSimulator.setSimulatorGameBean(simulatorGameBean);
            }
        }
        if (simulatorCoreBean == null) {
            this.mMessage = "核心已丢失, 请联系管理员！";
            return CHECK_FAILED;
        }
        if (TextUtils.isEmpty(simulatorCoreBean.getFileName()) || TextUtils.isEmpty(simulatorCoreBean.getCoreName())) {
            this.mMessage = "核心已丢失, 请联系管理员！";
            return CHECK_FAILED;
        }
        if (roomInfo != null) {
            // Room versions must match exactly: a room at game version 5 rejects a local game at
            // version 6, and the core version and core name must match as well.
            if (simulatorGameBean.getVersionCode() != roomInfo.getAppVersionCode()
                    || simulatorCoreBean.getVersionCode() != roomInfo.getCoreVersionCode()
                    || !TextUtils.equals(simulatorCoreBean.getCoreName(), roomInfo.getCoreName())) {
                this.mMessage = "当前资源信息与房间版本不一致，请刷新后重试";
                return CHECK_FAILED;
            }
        }
        // Reloads the cached group and recomputes the alias and directory, overwriting what bind
        // set.
        mDownloadGroupEntity = mBfCache.getGroupDownload(mAppJsonSimulator.getId());
        if (mDownloadGroupEntity == null) {
            mDownloadGroupEntity = new DownloadGroupEntity();
        }
        mGroupAlias = mAppJsonSimulator.getId() + "_" + "main";
        mDownloadDir = mDownloadGroupEntity == null ? null : mDownloadGroupEntity.getDirPath();

        String cachePath = MyApp.getInstance2().getCachePath();
        boolean hasRomEntry = false;
        List<AppJsonSimulator.SimulatorGameFileInfo> pendingRomList = new ArrayList<>();
        // Collects the ROM entries. A null entry, or a ROM without a directory or file name, fails
        // the whole check.
        for (AppJsonSimulator.SimulatorGameFileInfo info : simulatorGameBean.getGameFiles()) {
            if (info == null) {
                this.mSimulatorGameFileInfoList.clear();
                pendingRomList.clear();
                this.mMessage = "游戏文件已丢失, 请联系管理员！";
                return CHECK_FAILED;
            }
            if (GameProperty.ROM.getValue().equals(info.getFileType())) {
                if (TextUtils.isEmpty(info.getFileDir()) || TextUtils.isEmpty(info.getFileName())) {
                    this.mSimulatorGameFileInfoList.clear();
                    pendingRomList.clear();
                    this.mMessage = "游戏文件已丢失, 请联系管理员！";
                    return CHECK_FAILED;
                }
                if (TextUtils.isEmpty(mDownloadDir)) {
                    mDownloadDir = cachePath + info.getFileDir();
                }
                pendingRomList.add(info);
                hasRomEntry = true;
            }
        }

        // ROMs join the pending list only when they are not ready; for example, all ROMs present
        // with state 11 adds none. A game without any ROM entry fails after this step.
        int romState = getDownloadState(simulatorGameBean, roomInfo);
        if (!isResourceReady(isLaunch(false), romState)) {
            this.mSimulatorGameFileInfoList.addAll(pendingRomList);
        }
        if (!hasRomEntry) {
            this.mMessage = "游戏文件已丢失, 请联系管理员！";
            return CHECK_FAILED;
        }
        // Core and BIOS files that need fetching are appended after the ROMs, and an empty result
        // means CHECK_READY.
        this.mSimulatorGameFileInfoList.addAll(this.checkCoreFiles(simulatorCoreBean, roomInfo));
        this.mSimulatorGameFileInfoList.addAll(
                this.checkBiosFiles(simulatorGameBean, simulatorCoreBean, roomInfo)
        );
        return this.mSimulatorGameFileInfoList.isEmpty() ? CHECK_READY : CHECK_NEEDS_DOWNLOAD;
    }

    /**
     * Returns at most one entry: state 200 when the core file is missing or empty, or 201 when the
     * recorded version does not fit. Without a room, the installed version only has to reach the
     * core's own version. With a room it must equal the room's, so installed 5 against room 4
     * gives 201.
     */
    private List<AppJsonSimulator.SimulatorGameFileInfo> checkCoreFiles(AppJsonSimulator.SimulatorCoreBean coreBean, SimulatorCreateRoomInfo roomInfo) {
        List<AppJsonSimulator.SimulatorGameFileInfo> files = new ArrayList<>();
        String coreName = coreBean.getFileName();
        String corePath = GameConfigFactory.getCorePath(coreName);
        long coreSize = coreBean.getCoreSize();
        boolean isNeedDownloadFile = this.isNeedDownloadFile(coreName, corePath, coreSize);
        if (isNeedDownloadFile) {
            files.add(this.buildFileInfo(
                    200,
                    coreBean.getCoreName(),
                    GameProperty.CORE.getValue(),
                    coreName,
                    File.separator + DirType.CORES.getValue() + File.separator + coreName,
                    coreBean.getCoreUrl(),
                    coreSize,
                    coreBean.getVersionCode(),
                    coreBean.getVersionName()
            ));
            return files;
        }
        // -1 means no version is recorded. A recorded version of 0 or less skips the version test,
        // so only the file check applies.
        int installedCoreVersion = SimulatorCoreDataManager.INSTANCE.getCoreValueOrDefault(coreBean.getCoreName(), -1);
        int matchVersionCode = roomInfo == null ? coreBean.getVersionCode() : roomInfo.getCoreVersionCode();
        if (installedCoreVersion > 0) {
            boolean coreVersionMismatch = roomInfo == null ? installedCoreVersion < matchVersionCode : installedCoreVersion != matchVersionCode;
            if (coreVersionMismatch) {
                files.add(this.buildFileInfo(
                        201,
                        coreBean.getCoreName(),
                        GameProperty.CORE.getValue(),
                        coreName,
                        File.separator + DirType.CORES.getValue() + File.separator + coreName,
                        coreBean.getCoreUrl(),
                        coreSize,
                        coreBean.getVersionCode(),
                        coreBean.getVersionName()
                ));
                return files;
            }
        }
        return files;
    }

    /**
     * Adds one entry per BIOS whose status is 300 or 301, with that status as the entry's state. A
     * status of -1 means the BIOS needs nothing.
     */
    private List<AppJsonSimulator.SimulatorGameFileInfo> checkBiosFiles(AppJsonSimulator.SimulatorGameBean gameBean, AppJsonSimulator.SimulatorCoreBean coreBean, SimulatorCreateRoomInfo roomInfo) {
        List<AppJsonSimulator.SimulatorGameFileInfo> files = new ArrayList<>();
        List<AppJsonSimulator.SimulatorBiosBean> biosList = GameConfigFactory.getBiosList(gameBean, coreBean);
        if (CollectionUtils.isEmpty(biosList)) {
            return files;
        }
        String biosType = GameConfigFactory.GameProperty.BIOS.getValue();
        Map<String, Integer> installedBios = BiosDataManager.INSTANCE.getAll();
        // PSP cores are judged by their whole asset directory instead of by each BIOS file.
        boolean pspCore = TextUtils.equals(coreBean.getCoreDirName(), "psp");
        for (AppJsonSimulator.SimulatorBiosBean bios : biosList) {
            int status = getBiosFileStatus(bios, installedBios, pspCore, coreBean);
            if (status == -1) {
                continue;
            }
            files.add(this.buildFileInfo(
                    status,
                    bios.getBiosName(),
                    biosType,
                    bios.getFileName(),
                    bios.getBiosPath(),
                    bios.getBiosUrl(),
                    bios.getBiosSize(),
                    bios.getVersionCode(),
                    bios.getVersionName()
            ));
        }
        return files;
    }

    /**
     * Returns 300 when the BIOS is missing or unrecorded and 301 when it is recorded at an older
     * version (or, for PSP, recorded with assets missing). Returns -1 when it is ready. For
     * example, recorded version 2 against required 3 gives 301, and 3 or more gives -1.
     */
    private int getBiosFileStatus(AppJsonSimulator.SimulatorBiosBean bios, Map<String, Integer> installedBios, boolean pspCore, AppJsonSimulator.SimulatorCoreBean coreBean) {
        String biosName = bios.getBiosName();
        int requiredVersionCode = bios.getVersionCode();
        boolean recorded = installedBios.containsKey(biosName);
        // An unrecorded BIOS counts as version 0.
        int installedVersionCode = recorded ? installedBios.get(biosName) : 0;
        if (pspCore) {
            boolean assetsReady = PspAssetInstaller.hasRequiredAssets(
                    new File(PspAssetInstaller.getPspDirectory())
            );
            if (!assetsReady) {
                return recorded ? 301 : 300;
            }
            if (recorded) {
                return installedVersionCode >= requiredVersionCode ? -1 : 301;
            }
            return 300;
        }
        String biosPath = GameConfigFactory.getBiosFilePath(bios.getBiosPath(), coreBean.getSystemDir(), coreBean.getCoreDirName(), bios.getFileName());
        // isNeedDownloadFile may copy the file into biosPath from the task directory, so it can
        // create the very file it checks for.
        boolean isNeedDownloadFile = this.isNeedDownloadFile(bios.getFileName(), biosPath, bios.getBiosSize());
        if (isNeedDownloadFile) {
            return 300;
        }
        if (!recorded) {
            return 300;
        }
        return installedVersionCode >= requiredVersionCode ? -1 : 301;
    }

    /**
     * With a known group, this returns the group's state when its stored game version equals the
     * target (the room version, otherwise the game's), and 10 otherwise. Without a group, it
     * returns 11 when the install table holds the target version, and 8 otherwise.
     */
    private int getDownloadState(AppJsonSimulator.SimulatorGameBean gameBean, SimulatorCreateRoomInfo roomInfo) {
        if (mDownloadGroupEntity != null && mDownloadGroupEntity.getId() > 0) {
            AppJsonSimulator appJsonSimulator = DownloadUtils.getSimulatorFromGroup(this, mDownloadGroupEntity);
            if (appJsonSimulator != null && appJsonSimulator.getId() == mAppJsonSimulator.getId()) {
                AppJsonSimulator.SimulatorGameBean targetBean = appJsonSimulator.getSimulatorGameBean();
                int targetVersion = roomInfo == null ? gameBean.getVersionCode()
                        : roomInfo.getAppVersionCode();
                Integer targetBeanVersion = targetBean == null ? null : targetBean.getVersionCode();
                if (targetBeanVersion != null && targetBeanVersion == targetVersion) {
                    return mDownloadGroupEntity.getState();
                }
            }
            return 10;
        }
        Integer romVersionCodeInDb = queryInstalledGameVersion();
        int targetVersion = roomInfo == null ? gameBean.getVersionCode()
                : roomInfo.getAppVersionCode();
        if (romVersionCodeInDb != null && romVersionCodeInDb == targetVersion) {
            return 11;
        }
        return 8;
    }

    /**
     * Works like getDownloadState, except the target is the file's own version when there is no
     * room. The install-table path also needs fileExists to return 11.
     */
    private int getFileTaskState(AppJsonSimulator.SimulatorGameFileInfo info, SimulatorCreateRoomInfo roomInfo, boolean fileExists) {
        if (mDownloadGroupEntity != null && mDownloadGroupEntity.getId() > 0) {
            AppJsonSimulator appJsonSimulator = DownloadUtils.getSimulatorFromGroup(this, mDownloadGroupEntity);
            if (appJsonSimulator != null && appJsonSimulator.getId() == mAppJsonSimulator.getId()) {
                AppJsonSimulator.SimulatorGameBean gameBean = appJsonSimulator.getSimulatorGameBean();
                int targetVersion = roomInfo == null ? info.getVersionCode() : roomInfo.getAppVersionCode();
                Integer gameVersion = gameBean == null ? null : gameBean.getVersionCode();
                if (gameVersion != null && gameVersion == targetVersion) {
                    return mDownloadGroupEntity.getState();
                }
            }
            return 10;
        }
        Integer installedVersion = queryInstalledGameVersion();
        int targetVersion = roomInfo == null ? info.getVersionCode() : roomInfo.getAppVersionCode();
        if (installedVersion != null && installedVersion == targetVersion && fileExists) {
            return 11;
        }
        return 8;
    }

    /**
     * Builds a pending entry whose key is the display name. Its state carries the 200, 201, 300 or
     * 301 code from the checks.
     */
    private AppJsonSimulator.SimulatorGameFileInfo buildFileInfo(
            int state,
            String fileName,
            String fileType,
            String fullFileName,
            String filePath,
            String fileUrl,
            long fileSize,
            int versionCode,
            String versionName
    ) {
        AppJsonSimulator.SimulatorGameFileInfo info = new AppJsonSimulator.SimulatorGameFileInfo();
        info.setState(state);
        info.setKey(fileName);
        info.setFileType(fileType);
        info.setFileName(fullFileName);
        info.setFilePath(filePath);
        info.setFileUrl(fileUrl);
        info.setFileSize(fileSize);
        info.setVersionCode(versionCode);
        info.setVersionName(versionName);
        return info;
    }

    /**
     * A missing file is looked for under fileName in the task directory, or in the first ROM
     * directory when there is no task. If it is absent there or FileUtils.getLength reports it as not
     * positive, it must be downloaded. Otherwise the result of FileUtils.copy decides. An
     * existing file is fetched again only when FileUtils.getLength reports 0 or throws.
     */
    private boolean isNeedDownloadFile(String fileName, String filePath, long fileSize) {
        boolean fileExist = FileUtils.isFileExists(filePath);
        if (!fileExist) {
            // Looks in the group directory, or in the first ROM directory under the cache path
            // when the group has none.
            String downloadDir = this.mDownloadGroupEntity == null ? null : this.mDownloadGroupEntity.getDirPath();
            if (TextUtils.isEmpty(downloadDir)) {
                List<AppJsonSimulator.SimulatorGameFileInfo> gameFileInfos = this.mAppJsonSimulator.getSimulatorGameBean().getGameFiles();
                for (AppJsonSimulator.SimulatorGameFileInfo gameFileInfo : gameFileInfos == null ? new ArrayList<AppJsonSimulator.SimulatorGameFileInfo>() : gameFileInfos) {
                    if (TextUtils.isEmpty(downloadDir) && TextUtils.equals(GameProperty.ROM.getValue(), gameFileInfo.getFileType())) {
                        downloadDir = MyApp.getInstance2().getCachePath() + gameFileInfo.getFileDir();
                    }
                }
            }
            String taskDir = downloadDir + File.separator + fileName;
            if (!FileUtils.isFileExists(taskDir)) return true;
            if (FileUtils.getLength(taskDir) <= 0) return true;
            // A successful copy to the expected path means no download is needed; a failed copy
            // means one is.
            return !FileUtils.copy(taskDir, filePath);
        }
        try {
            return FileUtils.getLength(filePath) == 0;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Prefers the game JSON of a group that is complete or in state 1, then the install row. It
     * keeps the result only when id and game version both match the bound game, so stored version
     * 3 against bound version 4 gives null.
     */
    private AppJsonSimulator getLocalAppJsonSimulator() {
        AppJsonSimulator localAppJson = null;
        if (mDownloadGroupEntity != null
                && mDownloadGroupEntity.getId() > 0
                && (mDownloadGroupEntity.isComplete() || mDownloadGroupEntity.getState() == 1)) {
            localAppJson = DownloadUtils.getSimulatorFromGroup(this, mDownloadGroupEntity);
        }
        if (localAppJson == null) {
            localAppJson = queryInstalledAppJsonSimulator();
        }
        Integer installedVersion = getStoredGameVersion(localAppJson);
        boolean sameGame = installedVersion != null
                && installedVersion == mAppJsonSimulator.getSimulatorGameBean().getVersionCode();
        if (!sameGame) {
            return null;
        }
        return localAppJson;
    }

    private Integer getStoredGameVersion(AppJsonSimulator appJsonSimulator) {
        // Returns null for no app, another app's JSON, or no game bean; otherwise it returns that
        // game's version code.
        if (appJsonSimulator == null) {
            return null;
        }
        if (appJsonSimulator.getId() != mAppJsonSimulator.getId()) {
            return null;
        }
        if (appJsonSimulator.getSimulatorGameBean() == null) {
            return null;
        }
        return appJsonSimulator.getSimulatorGameBean().getVersionCode();
    }

    private Integer queryInstalledGameVersion() {
        return getStoredGameVersion(queryInstalledAppJsonSimulator());
    }

    private AppJsonSimulator queryInstalledAppJsonSimulator() {
        // Reads this user's install row for the bound app, using -100 when no user with a positive
        // id is held.
        long userId = mUser == null || mUser.getUserId() <= 0 ? -100 : mUser.getUserId();
        SimulatorInstallDao simulatorInstallDao = SQLite.select()
                .from(SimulatorInstallDao.class)
                .where(SimulatorInstallAdapter.USER_ID.eq(userId),
                        SimulatorInstallAdapter.APP_ID.eq(mAppJsonSimulator.getId()))
                .querySingle();
        if (simulatorInstallDao == null) {
            return null;
        }
        return readStoredApp(simulatorInstallDao.getAppJsonStr());
    }

    private AppJsonSimulator readStoredApp(String appJsonStr) {
        // Blank text and Gson failures both become null, so callers treat a bad row as absent.
        if (TextUtils.isEmpty(appJsonStr)) {
            return null;
        }
        try {
            return GsonUtils.fromJson(appJsonStr, AppJsonSimulator.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @SuppressLint("DefaultLocale")
    private void checkSystemAndNetworkConditions(Activity curActivity) {
        if (mAppJsonSimulator == null) return;
        if (mExtractFailed) {
            mExtractFailed = false;
            // When nothing is left to extract, the game falls back to state 8 with the fetch
            // label, so the next click downloads again.
            if (!startRomExtractIfNeeded()) {
                mDownloadGroupEntity.setState(8);
                mDownloadProgressButton.setState(0);
                mDownloadProgressButton.setCurrentText("获取");
                ToastHelper.showIfNotEmpty("解压文件缺失，请重新下载");
            }
            return;
        }
        if (mIsExtracting) {
            if (isRomMainFileReady()) {
                handleRomExtractComplete();
                return;
            }
            ToastHelper.showIfNotEmpty("资源解压中，请稍候");
            return;
        }
        int state = mDownloadGroupEntity.getState();
        if (state == 11 || state == 1) {
            launchGame();
        } else {
            proceedToDownload(curActivity);
        }
    }

    /**
     * Returns true when extraction is running or was just started, which tells callers the button
     * now belongs to extraction. Only a group with a positive id in state 1 or 11 qualifies. Each
     * unzip ROM whose main file is missing and whose archive is found is queued, with its cache
     * directory as the output.
     */
    private boolean startRomExtractIfNeeded() {
        if (mIsExtracting) {
            return true;
        }
        if (mDownloadGroupEntity == null
                || mDownloadGroupEntity.getId() <= 0
                || (mDownloadGroupEntity.getState() != 1
                && mDownloadGroupEntity.getState() != 11)) {
            return false;
        }

        List<AppJsonSimulator.SimulatorGameFileInfo> gameFileInfos = mAppJsonSimulator.getSimulatorGameBean().getGameFiles();
        if (gameFileInfos == null || gameFileInfos.isEmpty()) {
            return false;
        }

        ArrayList<String> filePathList = new ArrayList<>();
        ArrayList<String> outputPathList = new ArrayList<>();
        for (AppJsonSimulator.SimulatorGameFileInfo info : gameFileInfos) {
            if (info == null) continue;
            if (!TextUtils.equals(info.getFileType(), GameProperty.ROM.getValue())) continue;
            if (!info.isUnzip() || TextUtils.isEmpty(info.getMainGameFileName())) continue;

            String extractDir = MyApp.getInstance2().getCachePath() + info.getFileDir();
            String romPath = extractDir + File.separator + info.getMainGameFileName();
            if (FileUtils.isFileExists(romPath) && FileUtils.getLength(romPath) > 0) continue;

            String downloadedRomZip = findDownloadedRomZip(info, extractDir);
            // A ROM without a found archive is neither extracted nor added to the queue.
            if (TextUtils.isEmpty(downloadedRomZip)) continue;

            filePathList.add(downloadedRomZip);
            outputPathList.add(extractDir);
        }

        if (filePathList.isEmpty()) {
            return false;
        }

        mIsExtracting = true;
        mExtractFailed = false;
        mDownloadProgressButton.setState(1);
        mDownloadProgressButton.setProgressAndText(0, "解压中 0 %");
        notifyProgress(PrepareCallback.STAGE_EXTRACT, 0, 0, 0);
        // onSimulatorExtractProgress matches events against the returned task id. If the main
        // files already exist right after the start, completion is handled at once. An exception
        // is handled as an extraction error with an empty message.
        try {
            mExtractTaskId = SimulatorListExtractService.Companion.startAll(
                    MyApp.getInstance2().getApplicationContext(),
                    mAppJsonSimulator,
                    filePathList,
                    outputPathList,
                    ""
            );
            if (isRomMainFileReady()) {
                handleRomExtractComplete();
            }
        } catch (Exception e) {
            Log.e(TAG, ALog.getExceptionString(e));
            handleRomExtractError("");
        }
        // Still returns true after an error, because the button now shows the retry state.
        return true;
    }

    /**
     * Checks the candidates in order: group directory plus file name, cache path plus file path,
     * then extraction directory plus file name. The first existing non-empty file wins; if none
     * qualifies, the result is an empty string.
     */
    private String findDownloadedRomZip(AppJsonSimulator.SimulatorGameFileInfo info, String extractDir) {
        ArrayList<String> candidates = new ArrayList<>();
        if (mDownloadGroupEntity != null
                && !TextUtils.isEmpty(mDownloadGroupEntity.getDirPath())) {
            candidates.add(mDownloadGroupEntity.getDirPath() + File.separator + info.getFileName());
        }
        if (!TextUtils.isEmpty(info.getFilePath())) {
            candidates.add(MyApp.getInstance2().getCachePath() + info.getFilePath());
        }
        candidates.add(extractDir + File.separator + info.getFileName());

        for (String candidate : candidates) {
            if (FileUtils.isFileExists(candidate) && FileUtils.getLength(candidate) > 0) {
                return candidate;
            }
        }
        return "";
    }

    /**
     * Returns true when every unzip ROM with a main file name has that file present and non-empty.
     * Other entries are ignored, so a list without such ROMs counts as ready, while a null list
     * gives false.
     */
    private boolean isRomMainFileReady() {
        List<AppJsonSimulator.SimulatorGameFileInfo> gameFileInfos = mAppJsonSimulator.getSimulatorGameBean().getGameFiles();
        if (gameFileInfos == null) return false;
        for (AppJsonSimulator.SimulatorGameFileInfo info : gameFileInfos) {
            if (info == null
                    || !TextUtils.equals(info.getFileType(), GameProperty.ROM.getValue())
                    || !info.isUnzip()
                    || TextUtils.isEmpty(info.getMainGameFileName())) {
                continue;
            }
            String romPath = MyApp.getInstance2().getCachePath()
                    + info.getFileDir()
                    + File.separator
                    + info.getMainGameFileName();
            if (FileUtils.isFileExists(romPath) && FileUtils.getLength(romPath) > 0) {
                continue;
            }
            return false;
        }
        return true;
    }

    private void handleRomExtractComplete() {
        // The flags are cleared before the check, so a missing main file ends as an error instead
        // of a stuck extraction. On success, the button shows the enter-room label and onReady is
        // posted.
        mIsExtracting = false;
        mExtractTaskId = null;
        if (!isRomMainFileReady()) {
            handleRomExtractError("解压后主文件缺失");
            return;
        }
        mDownloadProgressButton.setState(3);
        mDownloadProgressButton.setProgress(100);
        mDownloadProgressButton.setCurrentText("进入房间");
        notifyProgress(PrepareCallback.STAGE_EXTRACT, 100, 0, 0);
        mDownloadProgressButton.post(this::notifyReady);
    }

    private void handleRomExtractError(String errorMsg) {
        mIsExtracting = false;
        mExtractTaskId = null;
        // Makes the next click in checkSystemAndNetworkConditions retry extraction.
        mExtractFailed = true;
        if (mDownloadProgressButton != null) {
            mDownloadProgressButton.setState(2);
            mDownloadProgressButton.setCurrentText("重试");
        }
        ToastHelper.showIfNotEmpty(TextUtils.isEmpty(errorMsg) ? "解压失败，请重试" : "解压失败：" + errorMsg);
    }

    @SuppressLint("DefaultLocale")
    private void launchGame() {
        // Launching is left to the PrepareCallback; notifyReady still checks pending files first.
        notifyReady();
    }

    private boolean restartTask() {
        // Returns false without a dialog when the ROMs are present. Otherwise it asks before
        // deleting the group and starting a new download.
        if (isLaunch(false)) return false;
        CommonDialogs.showSimpleWarning(ActivityNavigator.getCurrentActivity(), "游戏文件已丢失, 是否确定重新下载？", () -> {
            delGroupTask();
            startDownload();
        });
        return true;
    }

    private void proceedToDownload(Activity curActivity) {
        // A connection is required. Network type 4, and a running download in state 4 that will be
        // stopped, go straight on; anything else first has to confirm the non-wifi warning.
        if (!NetworkUtils2.isConnected(MyApp.getInstance2().getApplicationContext())) {
            ToastHelper.showIfNotEmpty("请连接网络后再获取！");
            return;
        }

        if (NetworkUtils2.getNetworkType(MyApp.getInstance2().getApplicationContext()) == 4) {
            handleDownloadByState();
            return;
        }

        if (mDownloadGroupEntity.getState() != 4) {
            // >>> 非wifi网络环境下是否进行下一步操作
            CommonDialogs.showSimpleWarning(
                    curActivity,
                    "非wifi网络环境！是否继续获取？",
                    this::handleDownloadByState
            );
        } else {
            handleDownloadByState();
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void handleDownloadByState() {
        // Requires free space of twice the total bytes, for example 600 MB for a 300 MB game.
        // Stopping a running download (state 4) needs no space.
        if (mDownloadGroupEntity.getState() != 4
                && !FileStorageUtils.hasEnoughExternalSpace(mAppJsonSimulator.getBytes() * 2)) {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
            return;
        }

        // States 0 and 2 resume and 4 stops. States 7, 8 and 10 start a new group after the same
        // login, real-name and age checks as the click. Any other state does nothing.
        switch (mDownloadGroupEntity.getState()) {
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
                Activity curActivity = ActivityNavigator.getCurrentActivity();
                String userInfo = SpUtils.getInstance().getString("userInfo");
                User user = null;
                if (MyApp.getInstance2().isIpIsCn() && mAppJsonSimulator.getType() != 11) {
                    if (TextUtils.isEmpty(userInfo)) {
                        ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                        LoginHelper.getInstance().initLoginPage();
                        return;
                    }
                    user = GsonUtils.fromJson(userInfo, User.class);
                    if (!user.isRealname()) {// 未实名
                        if (curActivity != null) {
                            CommonDialogs.showJuvenileAuthDialog(curActivity, () -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/auth/realname");
                                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                            });
                        }
                        return;
                    } else {
                        if (user.getRealAge() < 18) {// 判断是否是未成年
                            if (!BfUtils.isInHolidayEvening()) {
                                CommonDialogs.showMinorGameNoticeDialog(curActivity);
                                return;
                            }
                        }
                    }
                }

                // The adult notice appears only when the checks ran and the user is verified and
                // 18 or older. startDownload runs in either case once the checks pass.
                if (user != null && user.isRealname() && user.getRealAge() >= 18) {
                    ToastHelper.showIfNotEmpty("你在示例游戏平台实名库中认证信息为成年,可下载该游戏！");
                }

                startDownload();
                break;
        }
    }

    public void autoStartIfNeeded() {
        // Simulates a tap only when a callback is set, bind has completed and the state is 8 or
        // 10, so the full click path runs with its checks and dialogs.
        if (mPrepareCallback == null
                || mAppJsonSimulator == null
                || mDownloadGroupEntity == null
                || mDownloadProgressButton == null) {
            return;
        }
        int state = mDownloadGroupEntity.getState();
        if (state != 8 && state != 10) {
            return;
        }
        mDownloadProgressButton.performClick();
    }

    private void notifyReady() {
        // Delivers onReady once per bind. While pending files remain, it retries through the
        // button up to MAX_PSP_ASSET_RECHECK times and then stops silently; without a button it
        // does not retry.
        if (mPrepareCallback == null || mReadyDelivered) {
            return;
        }
        if (!arePendingFilesResolved()) {
            if (mPspAssetRecheckCount < MAX_PSP_ASSET_RECHECK && mDownloadProgressButton != null) {
                mPspAssetRecheckCount++;
                mDownloadProgressButton.postDelayed(this::notifyReady, PSP_ASSET_RECHECK_DELAY_MS);
            }
            return;
        }
        mPspAssetRecheckCount = 0;
        mReadyDelivered = true;
        mPrepareCallback.onReady();
    }

    private void notifyProgress(int stage, int percent, long currentLocation, long fileSize) {
        if (mPrepareCallback != null) {
            mPrepareCallback.onProgress(stage, percent, currentLocation, fileSize);
        }
    }

    @DownloadGroup.onPre
    public void onPre(DownloadGroupTask task) {
        handleTask("等待中", 2, task, null);
    }

    @DownloadGroup.onTaskStart
    public void taskStart(DownloadGroupTask task) {
        handleTask("等待中", 2, task, null);
    }

    @DownloadGroup.onTaskResume
    public void taskResume(DownloadGroupTask task) {
        handleTask(task.getEntity().getPercent() + " %", 1, task, null);
    }

    @DownloadGroup.onTaskStop
    public void taskStop(DownloadGroupTask task) {
        handleTask("继续", 2, task, null);
    }

    @DownloadGroup.onWait
    public void onWait(DownloadGroupTask task) {
        handleTask("等待中", 2, task, null);
    }

    @DownloadGroup.onTaskRunning
    public void taskRunning(DownloadGroupTask task) {
        handleTask(task.getEntity().getPercent() + " %", 1, task, null);
    }

    @DownloadGroup.onTaskCancel
    public void taskCancel(DownloadGroupTask task) {
        // not do anything
    }

    @DownloadGroup.onTaskComplete
    public void taskComplete(DownloadGroupTask task) {
        handleTask("进入房间", 3, task, null);
    }

    @DownloadGroup.onTaskFail
    public void taskFail(DownloadGroupTask task) {
        if (task == null || task.getEntity() == null) {
            return;
        }
        // The created exception gives the failure report something to include. handleTask reports
        // it when the task state is 0.
        handleTask("获取失败", 2, task, new RuntimeException("下载失败"));
    }

    private void handleTask(String text, int state, DownloadGroupTask task, Exception e) {
        // Ignores tasks with another alias, or any task when isDownloadCore() is true. Otherwise
        // it caches the entity, updates the button from the task's state, and on state 1 either
        // starts extraction, signals readiness, or marks the files missing and reports it.
        if (task == null || task.getEntity() == null) {
            return;
        }
        DownloadGroupEntity groupEntity = task.getEntity();
        if (!TextUtils.equals(groupEntity.getAlias(), mGroupAlias) || mAppJsonSimulator.isDownloadCore()) {
            return;
        }

        // 开启服务进行下载
        if (!ServiceUtils.isServiceRunning(SimulatorDownloadService.class)) {
            SimulatorDownloadService.start(MyApp.getInstance2().getApplicationContext());
        }

        // Keeps ResourceCache in step, so a later bind for this app sees the same task.
        mBfCache.putGroupDownload(mAppJsonSimulator.getId(), groupEntity);
        mDownloadGroupEntity = groupEntity;

        mDownloadProgressButton.setState(state);
        int status = task.getState();
        int progress = mDownloadGroupEntity.getPercent();
        if (status == 4 || status == 2) {
            // While running, this re-registers on the bus when the percent modulo 20 is 0 or 1,
            // for example at 40 % or 41 % but not at 42 %.
            if (status == 4 && progress % 20 <= 1) {
                BusUtils.register(this);
            }
            // At 100 %, an unfinished task shows zero progress with the wait or continue label
            // instead of a full bar.
            if (progress == 100) {
                mDownloadProgressButton.setProgress(0);
                if (status == 4) {
                    text = "等待中";
                } else {
                    text = "继续";
                }
                mDownloadProgressButton.setCurrentText(text);
            } else {
                // Computes a byte-based percent: 299 of 300 MB gives about 99.67. It is capped at
                // 99.9 so the bar is not full before completion, and a size of 0 gives 0.
                float percent = mDownloadGroupEntity.getFileSize() > 0 ? mDownloadGroupEntity.getCurrentProgress() * 100f / mDownloadGroupEntity.getFileSize() : 0;
                if (percent >= 100) percent = 99.9f;
                mDownloadProgressButton.setProgressAndText(percent, status == 4 ? progress + " %" : "继续");
                notifyProgress(PrepareCallback.STAGE_DOWNLOAD, progress, mDownloadGroupEntity.getCurrentProgress(), mDownloadGroupEntity.getFileSize());
            }
        } else {
            // Other states use the integer percent capped at 100, and states 3, 5 and 6 at 100 %
            // show 0.
            progress = Math.min(progress, 100);
            if (progress == 100
                    && (status == 5 || status == 3 || status == 6)) {
                progress = 0;
            }
            mDownloadProgressButton.setProgress(progress);
            mDownloadProgressButton.setCurrentText(text);
        }

        // On state 1, extraction takes over when it is needed. Otherwise, present ROMs lead to a
        // full progress event and notifyReady. Missing ROMs set state 0, show the missing-file
        // label and report an error with the task's code.
        if (status == 1) {
            if (startRomExtractIfNeeded()) {
                return;
            }
            if (isLaunch(false)) {
                // 更新大小
                notifyProgress(PrepareCallback.STAGE_DOWNLOAD, 100, mDownloadGroupEntity.getFileSize(), mDownloadGroupEntity.getFileSize());
                notifyReady();
            } else {
                mDownloadGroupEntity.setState(0);
                mDownloadProgressButton.setState(2);
                mDownloadProgressButton.setCurrentText("文件不存在");
                ToastHelper.showIfNotEmpty("下载文件不存在,请联系示例游戏平台客服人员 ！");
                if (e == null) {
                    e = new FileNotFoundException("下载文件为0k,服务器上文件不存在!");
                }
                commitException(task.getTaskWrapper().getCode(), mAppJsonSimulator, e);
            }
        } else if (status == 0) {
            commitException(task.getTaskWrapper().getCode(), mAppJsonSimulator, e);
        }
    }

    @BusUtils.Bus(tag = "simulator_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorStateTextRefresh(Pair<Integer, Integer> integerStringPair) {
        if (integerStringPair == null) return;
        if (mAppJsonSimulator == null) return;
        int appId = integerStringPair.first;
        int state = integerStringPair.second;
        if (mDownloadGroupEntity == null || mDownloadProgressButton == null) return;

        if (appId == mAppJsonSimulator.getId()) {
            mDownloadGroupEntity.setState(state);
            String text = "获取";
            int codeState = 0;
            switch (state) {
                case 1:
                case 11:
                case 14:
                    codeState = 3;
                    text = "进入房间";
                    break;
            }
            mDownloadProgressButton.setState(codeState);
            mDownloadProgressButton.setCurrentText(text);
        }
    }

    @BusUtils.Bus(tag = "simulator_extract_progress_tag", sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    public void onSimulatorExtractProgress(SimulatorExtractEntity extractEntity) {
        if (extractEntity == null
                || TextUtils.isEmpty(mExtractTaskId)
                || !TextUtils.equals(mExtractTaskId, extractEntity.getTaskId())) {
            return;
        }

        int extractState = extractEntity.getExtractState();
        if (extractState == 1) {
            // Clamped to 0..99, so a reported 100 shows 99 and -5 shows 0; only the completion
            // path reaches 100.
            int progress = Math.max(0, Math.min(extractEntity.getProgress(), 99));
            mDownloadProgressButton.setState(1);
            mDownloadProgressButton.setProgressAndText(progress, "解压中 " + progress + " %");
            notifyProgress(PrepareCallback.STAGE_EXTRACT, progress, 0, 0);
        } else if (extractState == 3) {
            handleRomExtractComplete();
        } else if (extractState != 0) {
            handleRomExtractError(extractEntity.getErrorMsg());
        }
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

    /**
     * 修改数据库存储用户安装应用数据
     *
     * @param needDelGroup 是否删除下载任务
     */
    private void saveInstallRecord(boolean needDelGroup) {
        // Nothing is written without a matching local game JSON. Otherwise, an IO thread inserts
        // or updates this user's install row, and on success needDelGroup deletes the group.
        AppJsonSimulator localAppJson = getLocalAppJsonSimulator();
        if (localAppJson == null) return;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long userId = mUser == null || mUser.getUserId() <= 0 ? -100 : mUser.getUserId();
                SimulatorInstallDao simulatorInstallDao = SQLite.select()
                        .from(SimulatorInstallDao.class)
                        .where(SimulatorInstallAdapter.USER_ID.eq(userId),
                                SimulatorInstallAdapter.APP_ID.eq(mAppJsonSimulator.getId()))
                        .querySingle();
                if (simulatorInstallDao == null) {
                    simulatorInstallDao = new SimulatorInstallDao();
                    simulatorInstallDao.setAppId(mAppJsonSimulator.getId());
                    simulatorInstallDao.setUserId(userId);
                    simulatorInstallDao.setCoreType(localAppJson.getSimulatorGameBean().getCoreType());
                    simulatorInstallDao.setAppJsonStr(GsonUtils.toJson(localAppJson));
                    simulatorInstallDao.save();
                } else {
                    simulatorInstallDao.setCoreType(localAppJson.getSimulatorGameBean().getCoreType());
                    simulatorInstallDao.setAppJsonStr(GsonUtils.toJson(localAppJson));
                    simulatorInstallDao.update();
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                if (needDelGroup) {
                    delGroupTask();
                }
            }
        });
    }

    /**
     * 删除任务
     */
    private void delGroupTask() {
        // The cache entry is removed even when there is no group. A group with a hash is removed
        // from the download records, and one without a hash is cancelled.
        ResourceCache.getInstance().takeGroupDownload(mAppJsonSimulator.getId());
        if (mDownloadGroupEntity == null || mDownloadGroupEntity.getId() <= 0) return;

        if (!TextUtils.isEmpty(mDownloadGroupEntity.getGroupHash())) {
            DownloadUtils.removeGroupRecord(this, mDownloadGroupEntity.getId());
        } else {
            cancelDownload();
        }
    }

    public interface PrepareCallback {
        /**
         * STAGE_DOWNLOAD events carry a percent and byte counts; STAGE_EXTRACT events carry a
         * percent with zero byte counts.
         */
        int STAGE_DOWNLOAD = 1;
        int STAGE_EXTRACT = 2;

        default void onProgress(int stage, int percent, long currentLocation, long fileSize) {
        }

        void onReady();
    }

    private void commitException(int exceptionCode, AppJson appJson, Exception ie) {
        // Pings the host of the first download URL on an IO thread. Only when the ping returns
        // text does it report the app, user, group entity, state, code, network type, time and
        // ping result through DownloadUtils.reportContent. With no download list, nothing is
        // reported.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {

                if (mAppJsonSimulator.getDownloadFileList() == null || mAppJsonSimulator.getDownloadFileList().isEmpty()) {
                    return "";
                }
                String url = mAppJsonSimulator.getDownloadFileList().get(0).getFileUrl();
                String host = DownloadUtils.parseHost(url);
                return DownloadUtils.ping(host, 5, 30);
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;
                Map<String, String> params = new HashMap<>();
                // A null app gives -1 for both ids and an unknown name.
                int appId = appJson == null ? -1 : appJson.getId();
                int fileId = appJson == null ? -1 : DownloadUtils.getChannelFileId(appJson);
                params.put("appId", String.valueOf(appId));
                params.put("fileId", String.valueOf(fileId));
                String userInfo = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(userInfo)) {
                    User user = GsonUtils.fromJson(userInfo, User.class);
                    params.put("userId", String.valueOf(user.getUserId()));
                } else {
                    params.put("userId", "未登录");
                }
                params.put("downloadUrls", GsonUtils.toJson(mDownloadGroupEntity.getUrls()));
                params.put("key", mDownloadGroupEntity.getKey());
                params.put("downloadPath", mDownloadGroupEntity.getDirPath());
                params.put("downloadGroupEntity", GsonUtils.toJson(mDownloadGroupEntity));
                params.put("appName", appJson == null ? "未知" : appJson.getName() + "-" + appId);
                params.put("appState", String.valueOf(mDownloadGroupEntity.getState()));
                params.put("httpCode", String.valueOf(exceptionCode));
                params.put("netState", NetworkUtils.getNetworkType().name());
                params.put("time", DateTimeUtils.formatPatternNow("yyyy-MM-dd HH:mm:ss"));
                params.put("content", result);
                if (ie != null) {
                    params.put("exception", ALog.getExceptionString(ie));
                }
                DownloadUtils.reportContent(params);
            }
        });
    }
}

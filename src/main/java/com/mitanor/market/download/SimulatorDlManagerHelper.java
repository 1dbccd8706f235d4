/*
 * Drives one row of the simulator download list. bind ties the row's views to an app, picks up any
 * cached Aria download group and wires the taps. A tap on the handle runs a chain of gates:
 * agreement, region account checks, permissions and network. It then launches the game or starts,
 * resumes or stops the group. Launching first checks the ROM files, then the core and BIOS files
 * and versions, and offers a download dialog for whatever is missing. Aria callbacks arrive
 * through the generated listener proxy and handleTask, which keep mDownloadGroupEntity, the shared
 * cache and the views in step.
 */
package com.mitanor.market.download;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.arialyy.annotations.DownloadGroup;

import app.simulator.ResultCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.download.target.GroupBuilderTarget;
import com.arialyy.aria.core.download.target.GroupNormalTarget;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.util.ALog;
import com.arialyy.aria.util.CommonUtil;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorInstallAdapter;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.databinding.ItemRvSimulatorDownloadingBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.service.Ps2WarmupService;
import com.mitanor.market.simulator.util.BiosDataManager;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.util.PspAssetInstaller;
import com.mitanor.market.simulator.util.SimulatorCoreDataManager;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorTransitGameActivity;
import com.mitanor.market.ui.dialog.NetplayGameLauncherBottomSheetDialogFragment;
import com.mitanor.market.ui.dialog.SimulatorGroupFileDownloadDialogFragment;
import com.mitanor.market.ui.dialog.SimulatorPluginDownloadDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.utils.Md5Utils;
import com.mitanor.market.widget.CommonDialogs;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.DateTimeUtils;
import app.storage2.NetworkUtils2;
import app.storage2.SpUtils;
import app.storage2.TextFormats;
import app.storage2.ToastHelper;

import app.download.DownloadUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import net.lingala.zip4j.exception.ZipException;

import androidx.annotation.NonNull;

import permission.OnPermissionCallback;
import permission.PermissionContext;
import app.util.core.PermissionUtils2;

import app.prefs.PrefFileNames;

import net.lingala.zip4j.ZipFile;

import net.lingala.zip4j.model.FileHeader;

/**
 * Each instance registers itself with both Aria and BusUtils, so the annotated callbacks and bus
 * handlers below reach it until unBind runs. bind must run before any other member, because most
 * methods read the fields it sets.
 */
public class SimulatorDlManagerHelper {
    private static final String TAG = "SimulatorDlManagerHelper";
    /**
     * bf 缓存
     */
    private final ResourceCache mBfCache = ResourceCache.getInstance();
    /**
     * The app shown in the row, set by bind. resumeDownload replaces it with the copy stored in a
     * live task when the ids match, and handleTask restores it from a group when it is null.
     */
    private AppJsonSimulator mAppJsonSimulator;
    /**
     * Current Aria group record for this app. It starts as the cached one or a blank entity, and
     * each matching task callback replaces it. resumeDownload treats an id not above zero as no
     * group; cancelDownload and stopDownload treat -1 that way.
     */
    private DownloadGroupEntity mDownloadGroupEntity;
    /**
     * Logged-in user parsed from the userInfo preference. getAppJsonSimulator uses it to select
     * the install row, and userIsLogined refreshes it.
     */
    private User mUser;
    private ItemRvSimulatorDownloadingBinding mBinding;
    /**
     * Snapshot from prepareUpdateData, taken when core or BIOS files must be fetched. After that
     * download succeeds its JSON is written into the row's group, and retryGroupTask clears it.
     */
    private AppJsonSimulator mNeedUpdatedAppJsonSimulator;

    /**
     * Reads the stored user once. When the preference is empty, mUser stays null and
     * getAppJsonSimulator queries with user id -100.
     */
    public SimulatorDlManagerHelper() {
        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfo)) {
            mUser = GsonUtils.fromJson(userInfo, User.class);
        }
    }

    /**
     * Returns before registering anything when either argument is null, which leaves the fields
     * unset. Otherwise it registers for Aria and bus events, loads the cached group for the app id
     * and paints the progress views.
     */
    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    public void bind(
            ItemRvSimulatorDownloadingBinding binding,
            AppJsonSimulator appJsonSimulator) {
        if (appJsonSimulator == null || binding == null) {
            LogUtils.eTag(TAG, "下载相关控件或者App对象不能为空！！");
            return;
        }

        Aria.download(this).register();
        BusUtils.register(this);
        mBinding = binding;
        mAppJsonSimulator = appJsonSimulator;
        int id = mAppJsonSimulator.getId();
        // 群组下载
        mDownloadGroupEntity = mBfCache.getGroupDownload(id);
        // An app without a cached group gets an empty entity, so the state checks and
        // setSimulatorDlInfo below always have an object to read.
        if (mDownloadGroupEntity == null) {
            mDownloadGroupEntity = new DownloadGroupEntity();
        }
        mBinding.progressBar.setTag(mDownloadGroupEntity.getKey());
        setSimulatorDlInfo();

        // Root, logo and handle share one debounced listener, so a burst of taps fires once. Root
        // and logo open the detail page; the handle runs the gates below.
        View[] views = {mBinding.rootLayout, mBinding.appLogo, mBinding.handleText};
        ClickUtils.applySingleDebouncing(
                views,
                v -> {
                    switch (v.getId()) {
                        case R.id.idClRoot:
                        case R.id.idSivAppLogo:
                            SimulatorGameDetailActivity.start(
                                    id);
                            break;
                        case R.id.idTvHandle:
                            // Gates run in order and any failure ends the tap. The order is: user
                            // agreement; account checks when MyApp reports isIpIsCn and the type
                            // is not 11; state 13; install permission; storage permission; then
                            // network and state handling.
                            Activity activity = ActivityNavigator.getCurrentActivity();
                            if (CommonDialogs.showUserAgreementIfNeeded(activity))
                                return;
                            if (mAppJsonSimulator == null)
                                return;
                            if (MyApp.getInstance2().isIpIsCn() &&
                                    mAppJsonSimulator.getType() != 11) {
                                String userInfoJson = SpUtils.getInstance().getString("userInfo");
                                // Without stored userInfo the user is sent to the login page and
                                // nothing else runs.
                                if (TextUtils.isEmpty(userInfoJson)) {
                                    ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                                    LoginHelper.getInstance().initLoginPage();
                                    return;
                                }

                                User user = GsonUtils.fromJson(userInfoJson, User.class);
                                // The blacklist flag key is the user id joined to black_list, so
                                // user 42 reads 42_black_list. A blacklisted user gets a tip
                                // chosen by app id modulo the tip count: app 7 with 3 stored tips
                                // shows index 1. With no stored tips a default text is shown.
                                if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean(String.format("%d_%s", user.getUserId(), "black_list"), false)) {
                                    Set<String> stringSet = SPUtils.getInstance(PrefFileNames.systemPrefsName).getStringSet("black_tips");
                                    List<String> tipList = new ArrayList<>(stringSet);
                                    String tip = tipList.isEmpty() ? "暂未开放测试，请耐心等待" : tipList.get(mAppJsonSimulator.getId() % tipList.size());
                                    ToastHelper.showCenter(tip);
                                    return;
                                }
                                // A user without real-name verification gets a dialog whose
                                // confirm opens the verification page in WebviewActivity, and the
                                // tap ends.
                                if (!user.isRealname()) {
                                    CommonDialogs.showJuvenileAuthDialog(
                                            activity,
                                            () -> {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/auth/realname");
                                                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                                            }
                                    );
                                    return;
                                }

                                // Users under 18 pass only when BfUtils.isInHolidayEvening returns
                                // true; otherwise a minor notice dialog is shown.
                                if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                                    CommonDialogs.showMinorGameNoticeDialog(activity);
                                    return;
                                }
                            }

                            // State 13 shows a stay-tuned toast and blocks both download and
                            // launch.
                            if (mDownloadGroupEntity.getState() == 13) {
                                ToastHelper.showIfNotEmpty(
                                        "亲,敬请期待中...");
                                return;
                            }

                            if (!AppHelper.checkInstallPermission()) return;

                            // Without storage permission the request dialog takes over. A grant
                            // continues at checkSystemAndNetworkConditions, a permanent denial
                            // shows a settings tip, and a plain denial does nothing.
                            if (!PermissionUtils2.hasAllPermissions(activity, PermissionContext.Group.STORAGE)) {
                                CommonDialogs.showStoragePermissionDialog(
                                        activity, new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(@NonNull List<String> list, boolean b) {
                                                checkSystemAndNetworkConditions(activity);
                                            }

                                            @Override
                                            public void onDenied(@NonNull List<String> list, boolean b) {
                                                if (PermissionUtils2.isPermanentlyDenied(activity, PermissionContext.Group.STORAGE)) {
                                                    CommonDialogs.showStoragePermissionTip(
                                                            activity);
                                                }
                                            }
                                        }
                                );
                                return;
                            }

                            checkSystemAndNetworkConditions(activity);

                            break;
                    }
                });
    }

    /**
     * States 1, 10 and 11, which setSimulatorDlInfo labels as installed, go straight to launchGame
     * with no network check. Every other state needs a connection. Network type 4 proceeds at
     * once; any other type asks first with a non-wifi warning.
     */
    @SuppressLint("DefaultLocale")
    private void checkSystemAndNetworkConditions(Activity activity) {
        if (mAppJsonSimulator == null) return;
        int state = mDownloadGroupEntity.getState();
        if (state == 1 ||
                state == 10 ||
                state == 11) {
            launchGame();
        } else {
            if (!NetworkUtils2.isConnected(MyApp.getInstance2().getApplicationContext())) {
                ToastHelper.showIfNotEmpty("请连接网络后下载！");
                return;
            }

            int networkType = NetworkUtils2.getNetworkType(
                    MyApp.getInstance2().getApplicationContext());
            if (networkType == 4) {
                handleDownloadByState();
            } else {
                // State 4 skips that warning, because handleDownloadByState then only stops the
                // task.
                if (mDownloadGroupEntity.getState() != 4) {
                    CommonDialogs.showSimpleWarning(
                            activity,
                            "非wifi网络环境！是否继续下载？",
                            this::handleDownloadByState);
                } else {
                    handleDownloadByState();
                }
            }
        }
    }

    /**
     * The space check asks for twice the app's byte size free, so a 1.5 GB game needs 3 GB. It is
     * skipped in state 4, which only stops. States 0 and 2 resume or start the group, 4 stops it,
     * and every other state is ignored.
     */
    @SuppressLint("NonConstantResourceId")
    private void handleDownloadByState() {
        if (mDownloadGroupEntity.getState() != 4 && !FileStorageUtils.hasEnoughExternalSpace(mAppJsonSimulator.getBytes() * 2)) {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
            return;
        }
        switch (mDownloadGroupEntity.getState()) {
            case 0:
            case 2:
                resumeDownload();
                break;
            case 4:
                stopDownload();
                break;
            default:
                break;
        }
    }

    /**
     * Registers again so callbacks reach this instance even after unBind. A positive group id that
     * Aria still knows is resumed in place. Otherwise the group is rebuilt from scratch.
     */
    public void resumeDownload() {
        if (mAppJsonSimulator == null) {
            ToastHelper.showIfNotEmpty(
                    "下载链接丢失，请联系管理员！");
            return;
        }

        Aria.download(this).register();
        BusUtils.register(this);

        long id = mDownloadGroupEntity.getId();
        if (id > 0) {
            GroupNormalTarget taskBuilder =
                    Aria.download(this)
                            .loadGroup(id)
                            .option(
                                    DownloadUtils.buildDownloadOption(
                                            String.valueOf(mAppJsonSimulator.getId()),
                                            mDownloadGroupEntity.getFileSize()))
                            .unknownSize()
                            .ignoreCheckPermissions();
            boolean taskExists = taskBuilder.taskExists();
            if (taskExists) {
                // Before resuming, the app stored in the task's entity replaces the row's app when
                // the ids match. The id is then posted on a sticky bus tag and a plain bus tag.
                AppJsonSimulator onLineAppJsonSimulator
                        = DownloadUtils.getSimulatorFromGroup(this, (DownloadGroupEntity) taskBuilder.getEntity());
                if (onLineAppJsonSimulator != null) {
                    if (mAppJsonSimulator.getId() == onLineAppJsonSimulator.getId()) {
                        mAppJsonSimulator = onLineAppJsonSimulator;
                        BusUtils.postSticky("simulator_download_register_sticky_tag",
                                onLineAppJsonSimulator.getId());
                        BusUtils.post("simulator_bus_register_tag", mAppJsonSimulator.getId());
                    }
                }
                taskBuilder.resume();
            } else {
                // Aria no longer has the task, so the cached group is dropped and both download
                // lists are cleared before resumeStartDownload creates a new group.
                mDownloadGroupEntity = new DownloadGroupEntity();
                mBfCache.takeGroupDownload(mAppJsonSimulator.getId());
                mAppJsonSimulator.setDownloadFileList(null);
                mAppJsonSimulator.setDownloadUrls(null);
                resumeStartDownload();
            }
        } else {
            // Same reset as above, for an entity that never got a positive group id.
            mDownloadGroupEntity = new DownloadGroupEntity();
            mBfCache.takeGroupDownload(mAppJsonSimulator.getId());
            mAppJsonSimulator.setDownloadFileList(null);
            mAppJsonSimulator.setDownloadUrls(null);
            resumeStartDownload();
        }
    }

    /**
     * restartTask runs first and takes over when ROM files are gone. Otherwise the core and BIOS
     * check returns a map keyed by file kind. Null means the check could not run, and nothing
     * happens. An empty map starts the game unless the core type is 2. A non-empty map leads to a
     * dialog whose wording depends on whether only updates are pending.
     */
    private void launchGame() {
        Activity activity = ActivityNavigator.getCurrentActivity();
        if (restartTask()) return;

        HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> simulatorNeedDownload =
                checkSimulatorDownloadCondition();
        if (simulatorNeedDownload == null) return;
        if (simulatorNeedDownload.isEmpty()) {
            var simulatorGameBean = mAppJsonSimulator.getSimulatorGameBean();
            var simulatorCoreBean
                    = getSimulatorCoreBean(simulatorGameBean);
            if (simulatorCoreBean.getType() != 2)
                startSimulatorGame();
            return;
        }

        String coreType = GameConfigFactory.GameProperty.CORE.getValue();
        boolean isUpdateCore = false;
        if (simulatorNeedDownload.containsKey(coreType)) {
            List<AppJsonSimulator.SimulatorGameFileInfo> simulatorGameFileInfoList =
                    simulatorNeedDownload.get(coreType);
            if (simulatorGameFileInfoList == null || simulatorGameFileInfoList.isEmpty())
                return;
            AppJsonSimulator.SimulatorGameFileInfo coreGameFileInfo = simulatorGameFileInfoList.get(0);
            if (coreGameFileInfo == null) return;

            // State 201 marks a core that is on disk but older than the server version. When that
            // is the only pending kind, the dialog offers the update, and its cancel still starts
            // the game with the old core.
            isUpdateCore = coreGameFileInfo.getState() == 201;
            if (isUpdateCore && simulatorNeedDownload.size() == 1) {
                showGroupDownloadDialog(
                        activity,
                        "该游戏有最新的核心插件, 是否确定更新到最新的核心？",
                        "放弃",
                        "更新",
                        simulatorNeedDownload,
                        unused -> startSimulatorGame());
                return;
            }
        }

        // An update-only core is removed here. From this point containsKey(coreType) is true only
        // for a missing core in state 200.
        if (isUpdateCore) {
            simulatorNeedDownload.remove(coreType);
        }

        boolean isUpdateBios = false;
        String biosType = GameConfigFactory.GameProperty.BIOS.getValue();
        if (simulatorNeedDownload.containsKey(biosType)) {
            List<AppJsonSimulator.SimulatorGameFileInfo> simulatorGameFileInfoList =
                    simulatorNeedDownload.get(biosType);
            if (simulatorGameFileInfoList == null || simulatorGameFileInfoList.isEmpty())
                return;

            // isUpdateBios ends true only if every non-null BIOS entry has state 301, because the
            // loop stops at the first other state. Entries [301, 300] give false; an all-null list
            // leaves it false.
            for (int i = 0; i < simulatorGameFileInfoList.size(); i++) {
                AppJsonSimulator.SimulatorGameFileInfo biosGameFileInfo = simulatorGameFileInfoList.get(i);
                if (biosGameFileInfo == null) continue;

                isUpdateBios = biosGameFileInfo.getState() == 301;
                if (!isUpdateBios) break;
            }
        }

        // BIOS updates with no missing core: cancel still launches. Any other case, including a
        // missing BIOS (300) or a missing core, uses the must-download wording, and its cancel
        // only closes the dialog because cb is null.
        if (isUpdateBios && !simulatorNeedDownload.containsKey(coreType)) {
            showGroupDownloadDialog(
                    activity,
                    "该游戏有最新的BIOS文件, 是否确定更新最新的BIOS？",
                    "放弃",
                    "更新",
                    simulatorNeedDownload,
                    unused -> startSimulatorGame());
        } else {
            showGroupDownloadDialog(
                    activity,
                    "启动该游戏需要下载游戏核心, 是否下载？",
                    "取消",
                    "下载",
                    simulatorNeedDownload,
                    null);
        }
    }

    /**
     * Returns true after showing a re-download prompt when the ROM check fails. isLaunch(false)
     * reads the app from the group or the install table. On confirm, a group with a positive id is
     * removed with removeGroupRecord if it has a group hash, or cancelled through Aria otherwise.
     * The cache entry is then dropped and a new group is created.
     */
    private boolean restartTask() {
        if (!isLaunch(false)) {
            CommonDialogs.showSimpleWarning(
                    ActivityNavigator.getCurrentActivity(),
                    "游戏文件已丢失, 是否确定重新下载？",
                    () -> {
                        if (mDownloadGroupEntity != null
                                && mDownloadGroupEntity.getId() > 0) {
                            if (!TextUtils.isEmpty(mDownloadGroupEntity.getGroupHash())) {
                                DownloadUtils.removeGroupRecord(this, mDownloadGroupEntity.getId());
                            } else {
                                cancelDownload();
                            }
                        }
                        mBfCache.takeGroupDownload(mAppJsonSimulator.getId());
                        resumeStartDownload();
                    });
            return true;
        }
        return false;
    }

    /**
     * Collects the files a launch still needs, keyed by the GameProperty value for core or bios.
     * Null means no app, game bean or core could be resolved; an empty map means everything is
     * present. A non-empty result also takes the update snapshot through prepareUpdateData, for
     * use once the download finishes.
     */
    private HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> checkSimulatorDownloadCondition() {
        if (mAppJsonSimulator == null) return null;

        // 检查游戏是否存在
        var simulatorGameBean = mAppJsonSimulator.getSimulatorGameBean();
        if (simulatorGameBean == null) {
            return null;
        }

        var simulatorCoreBean = getSimulatorCoreBean(simulatorGameBean);

        if (simulatorCoreBean == null) return null;

        HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> resultHashMap = new HashMap<>();

        if (simulatorCoreBean.getType() != 2) {
            // 检查核心是否存在
            checkCoreFile(
                    simulatorCoreBean,
                    resultHashMap);
        }

        // 检查bios是否存在
        checkBiosFiles(
                simulatorGameBean,
                simulatorCoreBean,
                resultHashMap);

        if (!resultHashMap.isEmpty()) {
            prepareUpdateData();
        }

        return resultHashMap;
    }

    /**
     * Appends to the list for fileType and creates that list on first use, so repeated calls for
     * one kind add up instead of overwriting.
     */
    private void addFileInfo(
            HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> resultHashMap,
            int state,
            String fileName,
            String fileType,
            String name,
            String fileDir,
            String url,
            long length,
            int versionCode,
            String versionName) {
        resultHashMap
                .computeIfAbsent(fileType, s -> new ArrayList<>())
                .add(
                        buildFileInfo(
                                state, fileName, fileType, name, fileDir, url, length, versionCode, versionName));
    }

    /**
     * Watch the mapping: fileName becomes the info key, name becomes its file name and fileDir its
     * path. Callers pass the core or BIOS display name as fileName.
     */
    private AppJsonSimulator.SimulatorGameFileInfo buildFileInfo(
            int state,
            String fileName,
            String fileType,
            String name,
            String fileDir,
            String url,
            long length,
            int versionCode,
            String versionName) {
        var info = new AppJsonSimulator.SimulatorGameFileInfo();
        info.setState(state);
        info.setKey(fileName);
        info.setFileType(fileType);
        info.setFileName(name);
        info.setFilePath(fileDir);
        info.setFileUrl(url);
        info.setFileSize(length);
        info.setVersionCode(versionCode);
        info.setVersionName(versionName);
        return info;
    }

    /**
     * A core file that is absent and cannot be copied from the group directory, or is empty,
     * yields state 200. An intact file whose recorded local version is lower than the server's
     * yields 201, for example local 3 against server 5. A core never recorded counts as version 0,
     * so any positive server version marks it for update.
     */
    private void checkCoreFile(
            AppJsonSimulator.SimulatorCoreBean simulatorCoreBean,
            HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> resultHashMap) {
        String coreFileName = simulatorCoreBean.getFileName();
        String corePath = GameConfigFactory.getCorePath(coreFileName);
        long coreSize = simulatorCoreBean.getCoreSize();
        if (isNeedDownloadFile(coreFileName, corePath, coreSize)) {
            addFileInfo(
                    resultHashMap,
                    200,
                    simulatorCoreBean.getCoreName(),
                    GameConfigFactory.GameProperty.CORE.getValue(),
                    coreFileName,
                    File.separator
                            + GameConfigFactory.DirType.CORES.getValue()
                            + File.separator
                            + coreFileName,
                    simulatorCoreBean.getCoreUrl(),
                    coreSize,
                    simulatorCoreBean.getVersionCode(),
                    simulatorCoreBean.getVersionName());
        } else {
            int coreLocalVersionCode = SimulatorCoreDataManager.INSTANCE.getCoreValueOrDefault(simulatorCoreBean.getCoreName(), 0);
            if (coreLocalVersionCode < simulatorCoreBean.getVersionCode()) {
                addFileInfo(
                        resultHashMap,
                        201,
                        simulatorCoreBean.getCoreName(),
                        GameConfigFactory.GameProperty.CORE.getValue(),
                        coreFileName,
                        File.separator
                                + GameConfigFactory.DirType.CORES.getValue()
                                + File.separator
                                + coreFileName,
                        simulatorCoreBean.getCoreUrl(),
                        coreSize,
                        simulatorCoreBean.getVersionCode(),
                        simulatorCoreBean.getVersionName());
            }
        }
    }

    /**
     * Keeps only BIOS entries whose state is not -1. The bios key is added only when at least one
     * entry remains, so an all-current list leaves the map without it. A core whose dir name is
     * psp is checked through the PSP asset directory instead of per-file paths.
     */
    private void checkBiosFiles(
            AppJsonSimulator.SimulatorGameBean simulatorGameBean,
            AppJsonSimulator.SimulatorCoreBean simulatorCore,
            HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> resultHashMap) {

        List<AppJsonSimulator.SimulatorBiosBean> biosFiles = GameConfigFactory.getBiosList(simulatorGameBean, simulatorCore);

        if (CollectionUtils.isEmpty(biosFiles)) return;

        String biosType = GameConfigFactory.GameProperty.BIOS.getValue();
        Map<String, Integer> installedBiosMap = BiosDataManager.INSTANCE.getAll();
        boolean isPsp = TextUtils.equals(simulatorCore.getCoreDirName(), "psp");

        List<AppJsonSimulator.SimulatorGameFileInfo> mergedList = new ArrayList<>(biosFiles.size());

        for (AppJsonSimulator.SimulatorBiosBean bios : biosFiles) {
            int state = getBiosFileStatus(bios, installedBiosMap, isPsp, simulatorCore);
            if (state != -1) {
                mergedList.add(
                        buildFileInfo(
                                state,
                                bios.getBiosName(),
                                biosType,
                                bios.getFileName(),
                                bios.getBiosPath(),
                                bios.getBiosUrl(),
                                bios.getBiosSize(),
                                bios.getVersionCode(),
                                bios.getVersionName())
                );
            }
        }

        if (!mergedList.isEmpty()) {
            resultHashMap.put(biosType, mergedList);
        }
    }

    /**
     * Returns 300 when a BIOS must be downloaded, 301 when it is installed with an older recorded
     * version, and -1 when nothing is needed. Install records come from BiosDataManager: recorded
     * 2 against required 3 gives 301, and recorded 3 gives -1. A file on disk without a record
     * still returns 300.
     */
    private int getBiosFileStatus(
            AppJsonSimulator.SimulatorBiosBean bios,
            Map<String, Integer> installedBiosMap,
            boolean isPsp,
            AppJsonSimulator.SimulatorCoreBean simulatorCore) {
        String biosName = bios.getBiosName();
        int requiredVersion = bios.getVersionCode();
        boolean isInstalled = installedBiosMap.containsKey(biosName);
        int installedVersion = isInstalled ? installedBiosMap.get(biosName) : 0;

        // For PSP, missing shared assets force 301 or 300 whatever the version, chosen only by
        // whether a record exists.
        if (isPsp) {
            // 检查psp BIOS 文件是否存在
            if (!PspAssetInstaller.hasRequiredAssets(new File(PspAssetInstaller.getPspDirectory()))) {
                return isInstalled ? 301 : 300;
            }

            if (isInstalled) {
                if (installedVersion < requiredVersion) {
                    return 301;
                }
                return -1;
            }

            return 300;
        }

        // Other cores check the concrete file. A missing or empty file returns 300 even when a
        // record exists.
        String biosPath = GameConfigFactory.getBiosFilePath(
                bios.getBiosPath(),
                simulatorCore.getSystemDir(),
                simulatorCore.getCoreDirName(),
                bios.getFileName());
        if (isNeedDownloadFile(
                bios.getFileName(),
                biosPath,
                bios.getBiosSize())) {
            return 300;
        }

        if (isInstalled) {
            if (installedVersion < requiredVersion) {
                return 301;
            }
            return -1;
        }

        return 300;
    }

    /**
     * Classifies an installed plugin package. It returns 100 when the package is enabled, its
     * signature matches the server's and the version codes are equal. It returns 101 when the
     * package is missing or disabled, or the check throws. It returns 102 when either signature is
     * null or they differ. It returns 103 when the version code differs in either direction, so a
     * newer installed build also returns 103.
     */
    private int isNeedDownloadPlugin(
            AppJsonSimulator.SimulatorApkInfo apkInfo) {
        String pkgName = apkInfo.getPackageName();
        Log.i(TAG, "isNeedDownloadPlugin: pkgName==" + pkgName);
        PackageManager pm = Utils.getApp().getPackageManager();

        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, 0);
            if (!appInfo.enabled) {
                return 101; // 插件被禁用，需要重新下载
            }

            // 读取已安装插件的签名并进行校验
            String installedSignature = Md5Utils.getSign(Utils.getApp(), pkgName);
            Log.i(TAG, "isNeedDownloadPlugin: installedSignature===" + installedSignature);
            AppJsonSimulator.SimulatorApkInfo.SignatureDTO signatureDTO = apkInfo.getSignature();
            String expectedSignature = null;
            if (signatureDTO != null) {
                expectedSignature = signatureDTO.getSignature();
            }
            if (installedSignature != null && expectedSignature != null) {
                // 比对签名，不匹配则强制重装
                if (!TextUtils.equals(installedSignature, expectedSignature)) {
                    return 102;
                }
            } else {
                // 签名为空则强制重装
                return 102;
            }

            PackageInfo installedPkgInfo = pm.getPackageInfo(pkgName, 0);
            long installedVersionCode = (installedPkgInfo != null) ? installedPkgInfo.versionCode : -1;
            Log.i(TAG, "isNeedDownloadPlugin: installedVersionCode==" + installedVersionCode);
            // 比较版本号，条件成立说明当前版本和服务器版本不一致，需要走更新逻辑
            if (installedVersionCode != apkInfo.getVersionCode())
                return 103;
            return 100; // 插件安装完整，无需下载
        } catch (PackageManager.NameNotFoundException e) {
            return 101; // 未找到包，需要下载
        } catch (Exception e) {
            Log.w("PluginCheck", "Unexpected error during plugin check for " + pkgName, e);
            return 101; // 出现异常也认为需要下载
        }
    }

    /**
     * Only .zip paths are examined. Entry names are read as GBK and resolved against the external
     * storage root. The first entry that ends in .apk and exists there as a file is deleted, and
     * the method returns, so at most one file is removed. zip4j throws ZipException when the
     * archive cannot be opened.
     */
    private void delInstallApk(String installPath) throws ZipException {
        if (!installPath.toLowerCase().endsWith(".zip")) {
            return;
        }
        ZipFile zipArchive = new ZipFile(installPath);
        zipArchive.setCharset(Charset.forName("GBK"));
        // 删除压缩包中第一个已存在于外部存储中的 apk 文件
        for (FileHeader fileHeader : zipArchive.getFileHeaders()) {
            String entryName = fileHeader.getFileName();
            String apkPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + entryName;
            File apkFile = new File(apkPath);
            if (apkFile.isFile() && apkFile.exists() && entryName.toLowerCase().endsWith(".apk")) {
                FileUtil.deleteFile(apkPath);
                return;
            }
        }
    }

    /**
     * Starts the plugin's launch activity in a new task, and only when that component resolves.
     * Before launching it grants the plugin read access to content URIs and passes them as extras.
     * The URIs cover the core's ROM directory, the game ROM and, when the game has BIOS entries,
     * the first BIOS. The game bean and bundle JSON are passed as extras too. A startActivity
     * failure is swallowed, and an unresolved component leads to no visible action.
     */
    private void startPluginGame(
            AppJsonSimulator.SimulatorGameBean simulatorGameBean,
            AppJsonSimulator.SimulatorCoreBean simulatorCore,
            Activity activity) {
        AppJsonSimulator.SimulatorApkInfo apkInfo = simulatorCore.getApkInfo();
        if (apkInfo == null || TextUtils.isEmpty(apkInfo.getPackageName())) {
            return;
        }

        var pluginPackageName = apkInfo.getPackageName();
        Log.i(TAG, "startPluginGame: pluginPackageName==" + pluginPackageName);
        // 启动插件
        Log.i(TAG, "startPluginGame: apkInfo.getLaunchClass()==" + apkInfo.getLaunchClass());
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pluginPackageName, apkInfo.getLaunchClass()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);

        if (!resolveInfos.isEmpty()) {
            // The URIs come from the app's FileProvider, whose authority is the package name plus
            // .FileProvider. FileProvider.getUriForFile throws IllegalArgumentException for a path
            // outside that provider's configured roots.
            String authority = activity.getPackageName() + ".FileProvider";
            String romDirPath =
                    GameConfigFactory.getBaseDirectory(GameConfigFactory.DirType.ROMS)
                            + File.separator
                            + simulatorCore.getCoreDirName();
            String romPath = GameConfigFactory.getGameFilePath(mAppJsonSimulator,
                    simulatorCore.getCoreDirName());
            // 获取主程序文件夹 Uri
            Uri romDirUri = FileProvider.getUriForFile(activity, authority, new File(romDirPath));
            // 获取主程序文件 Uri
            Uri romFileUri = FileProvider.getUriForFile(activity, authority, new File(romPath));

            // 赋予插件临时读权限
            activity.grantUriPermission(
                    pluginPackageName, romDirUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // 类似上面的过程
            activity.grantUriPermission(
                    pluginPackageName, romFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.putExtra("romDirUri", romDirUri);
            intent.putExtra("romFileUri", romFileUri);

            // Bios 处理
            var biosFileList = GameConfigFactory.getBiosList(simulatorGameBean, simulatorCore);
            AppJsonSimulator.SimulatorBiosBean bios =
                    biosFileList.isEmpty() ? null : biosFileList.get(0);
            if (bios != null) {
                String biosFilesPath = bios.getBiosPath();
                if (TextUtils.isEmpty(biosFilesPath)) {
                    biosFilesPath =
                            String.format(
                                    "/system/%s/%s",
                                    simulatorCore.getCoreDirName(), bios.getFileName());
                }

                String biosFilesDirPath = MyApp.getInstance2().getFilesDir() + biosFilesPath;
                Uri biosUri =
                        FileProvider.getUriForFile(activity, authority, new File(biosFilesDirPath));
                activity.grantUriPermission(
                        pluginPackageName, biosUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("biosFilesUri", biosUri);
            }

            // 传递其它参数
            intent.putExtra("gameInfo", simulatorGameBean);
            intent.putExtra("bundleJson", apkInfo.getBundleJson());
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                // 启动失败时忽略
            }
        } else {
            try {
                activity.getPackageManager().getPackageInfo(pluginPackageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // 插件未安装
            }
        }
    }

    /**
     * Needs the app stored with the group or in the install table, so it returns without action
     * for a game never saved. Ps2WarmupService.startWarmupIfPs2 runs first. When the row's app has
     * isOnlineGame 1, the netplay sheet opens if the current activity is a live AppCompatActivity.
     * Any other game opens SimulatorTransitGameActivity with the config bundle and the stored app.
     */
    @SuppressLint("DefaultLocale")
    private void startSimulatorGame() {
        AppJsonSimulator appJsonSimulator =
                getAppJsonSimulator();
        if (appJsonSimulator == null) return;

        Ps2WarmupService.startWarmupIfPs2(
                ActivityNavigator.getCurrentActivity(),
                appJsonSimulator);

        if (mAppJsonSimulator.getIsOnlineGame() == 1) {
            // 弹出 Netplay 大厅
            Activity currentActivity = ActivityNavigator.getCurrentActivity();
            if (currentActivity instanceof AppCompatActivity
                    && !currentActivity.isFinishing()) {
                NetplayGameLauncherBottomSheetDialogFragment dialog =
                        NetplayGameLauncherBottomSheetDialogFragment.newInstance(mAppJsonSimulator);
                dialog.show(
                        ((AppCompatActivity) currentActivity).getSupportFragmentManager(),
                        "NetplayGameLauncher");
            }
        } else {
            Bundle bundle = GameConfigFactory.buildGameConfig(appJsonSimulator).toBundle();
            bundle.putParcelable("app_detail", appJsonSimulator);

            ActivityNavigator.startActivity(
                    bundle,
                    SimulatorTransitGameActivity.class);
        }
    }

    /**
     * Reuses the fragment tagged file_download. A visible one blocks a second show, and an added
     * but hidden one is removed first. The dialog gets a deep copy of the app.
     * executePendingTransactions makes getDialog available at once, so the dialog can be made
     * non-cancelable. The activity must be an AppCompatActivity for the cast.
     */
    private void showPluginDownloadDialog(
            Activity activity,
            AppJsonSimulator.SimulatorGameFileInfo gameInfoList) {
        if (activity.isFinishing()) return;
        FragmentManager manager = ((AppCompatActivity) activity).getSupportFragmentManager();
        SimulatorPluginDownloadDialogFragment fragment =
                (SimulatorPluginDownloadDialogFragment) manager.findFragmentByTag("file_download");
        if (fragment == null) {
            fragment = new SimulatorPluginDownloadDialogFragment();
        }

        //防止重复弹出
        if (fragment.isVisible()) {
            return;
        }

        if (fragment.isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment).commitAllowingStateLoss();
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("app_detail", CloneUtils.deepClone(mAppJsonSimulator, AppJsonSimulator.class));
        bundle.putParcelable("same_app_list", gameInfoList);
        fragment.setArguments(bundle);
        fragment.show(manager, "file_download");
        manager.executePendingTransactions();
        final MaterialDialog dialog = (MaterialDialog) fragment.getDialog();
        if (dialog != null) {
            dialog.cancelOnTouchOutside(false);
            dialog.cancelable(false);
        }
    }

    /**
     * Builds the record to persist after core or BIOS files download. It is the stored app with
     * its game bean replaced by the current online one, or a deep copy of the online app when
     * nothing is stored. In both cases the result is a clone, so later changes to the row's app do
     * not reach it.
     */
    private void prepareUpdateData() {
        AppJsonSimulator dbAppJsonSimulator = getAppJsonSimulator();

        // 更新 bios 和 core信息
        var onlineSimulatorGameBean =
                mAppJsonSimulator.getSimulatorGameBean();
        if (dbAppJsonSimulator != null) {
            dbAppJsonSimulator.setSimulatorGameBean(onlineSimulatorGameBean);
            mNeedUpdatedAppJsonSimulator =
                    CloneUtils.deepClone(
                            dbAppJsonSimulator, AppJsonSimulator.class);
        } else {
            mNeedUpdatedAppJsonSimulator
                    = CloneUtils.deepClone(mAppJsonSimulator, AppJsonSimulator.class);
        }
    }

    /**
     * First tries the app decoded from the group entity. If that is null, it looks up the install
     * row for this user and app id and parses its JSON. A missing user or a user id of 0 or less
     * queries with -100. Returns null when neither source has the app.
     */
    private AppJsonSimulator getAppJsonSimulator() {
        AppJsonSimulator appJsonSimulator
                = DownloadUtils.getSimulatorFromGroup(this, mDownloadGroupEntity);
        if (appJsonSimulator == null) {
            long userId = mUser == null || mUser.getUserId() <= 0 ? -100 : mUser.getUserId();

            var installDao =
                    SQLite.select()
                            .from(SimulatorInstallDao.class)
                            .where(
                                    SimulatorInstallAdapter.USER_ID.eq(userId),
                                    SimulatorInstallAdapter.APP_ID.eq(mAppJsonSimulator.getId()))
                            .querySingle();
            if (installDao != null) {
                appJsonSimulator =
                        GsonUtils.fromJson(installDao.getAppJsonStr(), AppJsonSimulator.class);
            }
        }
        return appJsonSimulator;
    }

    /**
     * Prefers the core embedded in the game bean and falls back to the app-wide core map keyed by
     * the game's core type. The result can be null when neither has one.
     */
    private AppJsonSimulator.SimulatorCoreBean getSimulatorCoreBean(AppJsonSimulator.SimulatorGameBean simulatorGameBean) {
        var simulatorCore = simulatorGameBean.getSimulatorCore();
        if (simulatorCore == null) {
            Map<String, AppJsonSimulator.SimulatorCoreBean> simulatorCores = MyApp.getInstance2().getSimulatorCores();
            if (!simulatorCores.isEmpty()) {
                simulatorCore = simulatorCores.get(simulatorGameBean.getCoreType());
            }
        }
        return simulatorCore;
    }

    /**
     * Shows a confirm dialog. Cancel calls cb with null when cb is given. Confirm opens the group
     * file download fragment tagged file_group_download, passing a deep copy of the app with its
     * byte count set to the total of all pending sizes and downloadCore set. Entries under the
     * plugin kind count toward the size but are left out of the list handed to the fragment.
     */
    private void showGroupDownloadDialog(
            Activity activity,
            String warn,
            String neg,
            String pos,
            HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> fileMap,
            ResultCallback<Void> cb) {
        CommonDialogs.showWarning(
                activity,
                warn,
                neg,
                pos,
                new CommonDialogs.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (activity.isFinishing()) return;
                        FragmentManager manager =
                                ((AppCompatActivity) activity).getSupportFragmentManager();
                        SimulatorGroupFileDownloadDialogFragment fragment =
                                (SimulatorGroupFileDownloadDialogFragment)
                                        manager.findFragmentByTag("file_group_download");
                        if (fragment == null) {
                            fragment = new SimulatorGroupFileDownloadDialogFragment();
                        }

                        // 防止重复弹出
                        if (fragment.isVisible()) {
                            return;
                        }

                        if (fragment.isAdded()) {
                            FragmentTransaction transaction = manager.beginTransaction();
                            transaction.remove(fragment).commitAllowingStateLoss();
                        }

                        Bundle bundle = new Bundle();
                        List<AppJsonSimulator.SimulatorGameFileInfo> sameTypes = new ArrayList<>();
                        // The total sums every kind in the map: a 20 MB core plus two 1 MB BIOS
                        // files sets bytes to 22 MB.
                        AtomicLong totalSize = new AtomicLong();
                        fileMap.forEach(
                                (s, list) -> {
                                    totalSize.addAndGet(
                                            list.stream()
                                                    .mapToLong(
                                                            (simulatorGameFileInfo) ->
                                                                    Optional.of(
                                                                                    simulatorGameFileInfo
                                                                                            .getFileSize())
                                                                            .orElse(0L))
                                                    .sum());

                                    if (!TextUtils.equals(
                                            s, GameConfigFactory.GameProperty.PLUGIN.getValue())) {
                                        sameTypes.addAll(list);
                                    }
                                });

                        var appDetail =
                                CloneUtils.deepClone(
                                        mAppJsonSimulator, AppJsonSimulator.class);
                        appDetail.setBytes(totalSize.get());
                        appDetail.setDownloadCore(true);

                        bundle.putParcelable("app_detail", appDetail);
                        bundle.putParcelableArrayList("same_app_list", (ArrayList<AppJsonSimulator.SimulatorGameFileInfo>) sameTypes);
                        fragment.setArguments(bundle);

                        // Runs only for a task that reaches state 1. It saves any pending
                        // snapshot, schedules retryGroupTask 50 ms later on a Handler bound to the
                        // calling thread's looper, and starts the game at once.
                        fragment
                                .setDownloadCallback(
                                        task -> {
                                            if (task != null && task.getState() == 1) {
                                                ToastHelper.showIfNotEmpty(
                                                        "游戏需要的核心加载完成, 准备启动游戏, 请稍等片刻...");

                                                // The snapshot goes to the row's own group,
                                                // mDownloadGroupEntity, not to the file-download
                                                // task. The in-memory entity, the shared cache and
                                                // Aria's saved record for that group id all receive
                                                // the same JSON.
                                                if (mNeedUpdatedAppJsonSimulator != null) {
                                                    // 更新 bios 和 core信息
                                                    String appDetailStr = GsonUtils.toJson(mNeedUpdatedAppJsonSimulator);
                                                    mDownloadGroupEntity.setStr(appDetailStr);
                                                    mBfCache.putGroupDownload(mNeedUpdatedAppJsonSimulator.getId(), mDownloadGroupEntity);
                                                    Aria.download(SimulatorDlManagerHelper.this)
                                                            .loadGroup(mDownloadGroupEntity.getId())
                                                            .setExtendField(appDetailStr)
                                                            .save();
                                                }

                                                new Handler()
                                                        .postDelayed(
                                                                () -> {
                                                                    retryGroupTask(task);
                                                                },
                                                                50L);

                                                startSimulatorGame();
                                            }
                                        });

                        fragment.show(manager, "file_group_download");
                        manager.executePendingTransactions();
                        final MaterialDialog dialog = (MaterialDialog) fragment.getDialog();
                        if (dialog != null) {
                            dialog.cancelOnTouchOutside(false);
                            dialog.cancelable(false);
                        }
                    }

                    @Override
                    public void cancel() {
                        CommonDialogs.ConfirmListener.super.cancel();
                        if (cb != null) {
                            cb.onResult(null);
                        }
                    }

                    // Clears the snapshot first. It then removes the finished task's record when
                    // that task has a group hash; otherwise it calls cancelDownload, which targets
                    // mDownloadGroupEntity's id. Exceptions are swallowed, so the launch already
                    // started is unaffected.
                    private void retryGroupTask(DownloadGroupTask task) {
                        try {
                            mNeedUpdatedAppJsonSimulator = null;
                            if (!TextUtils.isEmpty(task.getEntity().getGroupHash())) {
                                DownloadUtils.removeGroupRecord(SimulatorDlManagerHelper.this, task.getEntity().getId());
                            } else {
                                cancelDownload();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    /**
     * On an IO thread it pings the host of the first download file URL, passing 5 and 30 to
     * DownloadUtils.ping. onSuccess then sends app, user, group, network and time fields along
     * with the ping output and the given message. With no download file list the result is empty,
     * onSuccess returns early and nothing is sent.
     */
    private void commitException(int code, String content) {
        ThreadUtils.SimpleTask<String> task =
                new ThreadUtils.SimpleTask<>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onSuccess(String result) {
                        if (TextUtils.isEmpty(result)) return;
                        Map<String, String> params = new HashMap<>();
                        // appId and fileId fall back to -1 when no app is bound, and userId
                        // becomes the text 未登录 when no userInfo is stored.
                        int appId = mAppJsonSimulator == null ? -1 : mAppJsonSimulator.getId();
                        int fileId = mAppJsonSimulator == null ? -1 : DownloadUtils.getChannelFileId(mAppJsonSimulator);
                        params.put("appId", String.valueOf(appId));
                        params.put("fileId", String.valueOf(fileId));
                        String userInfoJson =
                                SpUtils.getInstance().getString("userInfo");
                        if (!TextUtils.isEmpty(userInfoJson)) {
                            User userInfo = GsonUtils.fromJson(userInfoJson, User.class);
                            params.put("userId", String.valueOf(userInfo.getUserId()));
                        } else {
                            params.put("userId", "未登录");
                        }
                        params.put("downloadUrls", GsonUtils.toJson(mDownloadGroupEntity.getUrls()));
                        params.put("key", mDownloadGroupEntity.getKey());
                        params.put("downloadPath", mDownloadGroupEntity.getDirPath());
                        params.put("downloadGroupEntity", GsonUtils.toJson(mDownloadGroupEntity));
                        params.put(
                                "appName",
                                mAppJsonSimulator == null
                                        ? "未知"
                                        : mAppJsonSimulator.getName() + "-" + appId);
                        params.put("appState", String.valueOf(mDownloadGroupEntity.getState()));
                        params.put("httpCode", String.valueOf(code));
                        params.put("netState", NetworkUtils.getNetworkType().name());
                        params.put("time", DateTimeUtils.formatPatternNow("yyyy-MM-dd HH:mm:ss"));
                        params.put("content", result);
                        params.put("exception", content);
                        DownloadUtils.reportContent(params);
                    }

                    @Override
                    public String doInBackground() {
                        if (mAppJsonSimulator.getDownloadFileList() != null
                                && !mAppJsonSimulator.getDownloadFileList().isEmpty()) {
                            String url =
                                    mAppJsonSimulator.getDownloadFileList().get(0).getFileUrl();
                            String host = DownloadUtils.parseHost(url);
                            return DownloadUtils.ping(host, 5, 30);
                        }
                        return "";
                    }
                };
        ThreadUtils.executeByIo(task);
    }

    /**
     * Every Aria group event except fail and cancel goes to handleTask with no exception. These
     * annotated methods are also the targets of the generated listener proxy.
     */
    @DownloadGroup.onPre
    public void onPre(DownloadGroupTask task) {
        handleTask(task, null);
    }

    @DownloadGroup.onWait
    public void onWait(DownloadGroupTask task) {
        handleTask(task, null);
    }

    @DownloadGroup.onTaskStop
    public void taskStop(DownloadGroupTask task) {
        handleTask(task, null);
    }

    @DownloadGroup.onTaskStart
    public void taskStart(DownloadGroupTask task) {
        handleTask(task, null);
    }

    @DownloadGroup.onTaskResume
    public void taskResume(DownloadGroupTask task) {
        handleTask(task, null);
    }

    @DownloadGroup.onTaskComplete
    public void taskComplete(DownloadGroupTask task) {
        handleTask(task, null);
    }

    /**
     * A failure passes a generic RuntimeException so that handleTask has a message to report. A
     * null task or entity is ignored.
     */
    @DownloadGroup.onTaskFail
    public void taskFail(DownloadGroupTask task) {
        if (task == null || task.getEntity() == null) return;
        var exception = new RuntimeException("下载失败");
        handleTask(task, exception);
    }

    @DownloadGroup.onTaskRunning
    public void taskRunning(DownloadGroupTask task) {
        handleTask(task, null);
    }

    /**
     * Cancel events leave the row and cache unchanged.
     */
    @DownloadGroup.onTaskCancel
    public void taskCancel(DownloadGroupTask task) {
    }

    /**
     * Acts only on this row's task: the task key must equal an MD5 of the app's current download
     * URL list, so any other group returns early. For a matching task it starts
     * SimulatorDownloadService if it is not running, stores the entity in the shared cache and in
     * mDownloadGroupEntity, and repaints.
     */
    @SuppressLint("SetTextI18n")
    private void handleTask(DownloadGroupTask task, Exception e) {
        if (task == null || task.getEntity() == null) return;
        DownloadGroupEntity groupEntity = task.getEntity();
        if (mAppJsonSimulator == null)
            mAppJsonSimulator = DownloadUtils.getSimulatorFromGroup(this, groupEntity);
        if (mAppJsonSimulator == null) return;
        String urlMD5Code = CommonUtil.getMd5Code(mAppJsonSimulator.getDownloadUrls());
        if (!TextUtils.equals(urlMD5Code, task.getKey())) return;
        // 保活服务
        if (!ServiceUtils.isServiceRunning(SimulatorDownloadService.class)) {
            SimulatorDownloadService.start(MyApp.getInstance2().getApplicationContext());
        }
        mBfCache.putGroupDownload(mAppJsonSimulator.getId(), groupEntity);
        mDownloadGroupEntity = groupEntity;
        setSimulatorDlInfo();
        int state = task.getState();
        switch (state) {
            // State 1 checks the ROM files again in the group's directory. If they are absent or
            // empty, the entity is reset to state 0, the views show a missing-file failure, and a
            // report is sent. The report uses a FileNotFoundException message when no exception
            // came in.
            case 1:
                AppJsonSimulator appJsonSimulator =
                        DownloadUtils.getSimulatorFromGroup(this, groupEntity);
                if (!isLaunch(appJsonSimulator, groupEntity.getDirPath(), false)) {
                    mDownloadGroupEntity.setState(0);
                    mBinding.progressBar.setProgress(0);
                    mBinding.appSize.setText("0K/0K");
                    mBinding.progressDesc.setText("文件不存在");
                    mBinding.handleText.setText("下载失败");
                    ToastHelper.showIfNotEmpty(
                            "下载文件不存在,请联系示例应用客服人员 ！");
                    if (e == null) {
                        e = new FileNotFoundException("下载文件为0k,服务器上文件不存在!");
                    }
                    commitException(task.getTaskWrapper().getCode(), e.getMessage());
                }
                break;
            // State 0 uses a flag keyed by app id and file id, such as 12-345, to suppress repeat
            // handling. A 404 error text sets the flag and offers to open the detail page;
            // dismissing that dialog clears it. Every failure that is not suppressed is reported.
            case 0:
                String errorMsg = ALog.getExceptionString(e);
                if (mAppJsonSimulator == null) return;
                String key =
                        mAppJsonSimulator.getId()
                                + "-"
                                + mAppJsonSimulator.getFileId();
                if (mBfCache.getBooleanFlag(key)) return;
                if (errorMsg.contains("任务下载失败，errorCode：404,")) {
                    mBfCache.putBooleanFlag(key, true);
                    CommonDialogs.showDefaultDialogWithDismiss(
                            ActivityNavigator.getCurrentActivity(),
                            "温馨提示",
                            "下载链接已丢失,请进入详情页中点击底部重下按钮进行下载,是否进入详情页面中重新下载？",
                            "放弃操作",
                            "进入详情",
                            () -> {
                                SimulatorGameDetailActivity.start(
                                        mAppJsonSimulator.getId());
                            },
                            dialog -> mBfCache.removeBooleanFlag(key));
                }
                commitException(task.getTaskWrapper().getCode(), errorMsg);
                break;
            default:
                break;
        }
    }

    /**
     * Checks the stored app's ROMs in their default directories. When the flag is true it also
     * writes the game's total file size into the row's app.
     */
    private boolean isLaunch(boolean isInitAppState) {
        return isLaunch(getAppJsonSimulator(), "", isInitAppState);
    }

    /**
     * True only when the game lists at least one ROM-kind file and every ROM is present with
     * non-zero length. A ROM counts as present at its explicit path, at the directory plus file
     * name, or, for unzipped entries, at its main game file. Two ROMs with one missing give 2
     * against 1, so false. totalSize adds every game file, ROM or not.
     */
    private boolean isLaunch(
            AppJsonSimulator appJsonSimulator, String downloadDirPath, boolean isInstalled) {
        if (appJsonSimulator == null || appJsonSimulator.getSimulatorGameBean() == null)
            return false;
        List<AppJsonSimulator.SimulatorGameFileInfo> romGameFileInfoList =
                appJsonSimulator.getSimulatorGameBean().getGameFiles();
        long totalSize = 0L;
        int needDownloadFileCount = 0;
        int needDownloadFileCompleteCount = 0;
        if (romGameFileInfoList != null && !romGameFileInfoList.isEmpty()) {
            for (AppJsonSimulator.SimulatorGameFileInfo gameFileInfo : romGameFileInfoList) {
                totalSize += gameFileInfo.getFileSize();
                String gameFileType = GameConfigFactory.GameProperty.ROM.getValue();
                if (TextUtils.equals(gameFileInfo.getFileType(), gameFileType)) {
                    // An empty directory argument is fixed from the first ROM's file dir, and
                    // later ROMs reuse it.
                    if (TextUtils.isEmpty(downloadDirPath)) {
                        downloadDirPath = MyApp.getInstance2().getDownloadPath() + gameFileInfo.getFileDir();
                    }
                    needDownloadFileCount++;
                    String romFilePath;
                    if (!TextUtils.isEmpty(gameFileInfo.getFilePath()))
                        romFilePath = MyApp.getInstance2().getDownloadPath() + gameFileInfo.getFilePath();
                    else
                        romFilePath = downloadDirPath + File.separator + gameFileInfo.getFileName();

                    String mainGameFilePath = "";
                    // An unzipped entry counts as present when its main game file exists, even if
                    // the archive itself is gone.
                    if (gameFileInfo.isUnzip() &&
                            !TextUtils.isEmpty(gameFileInfo.getMainGameFileName())) {

                        mainGameFilePath =
                                MyApp.getInstance2().getDownloadPath() + gameFileInfo.getFileDir() +
                                        File.separator + gameFileInfo.getMainGameFileName();
                    }
                    if ((FileUtils.isFileExists(romFilePath) &&
                            FileUtils.getFileLength(romFilePath) > 0) ||
                            (!TextUtils.isEmpty(mainGameFilePath) &&
                                    FileUtils.isFileExists(mainGameFilePath) &&
                                    FileUtils.getFileLength(mainGameFilePath) > 0)) {
                        needDownloadFileCompleteCount++;
                    }
                }
            }
        }
        if (isInstalled) {
            mAppJsonSimulator.setBytes(totalSize);
        }
        return needDownloadFileCount > 0
                && needDownloadFileCount == needDownloadFileCompleteCount;
    }

    /**
     * When the target is missing, a download is needed if the copy in the group directory is
     * missing or empty. If that copy exists, the result is the negation of
     * FileUtils.copy(downloadFilePath, filePath). mDownloadGroupEntity must be non-null here.
     */
    private boolean isNeedDownloadFile(String fileName, String filePath, long fileSize) {
        // 检查文件是否存在
        if (!FileUtils.isFileExists(filePath)) {
            // 检查文件在下载目录中的路径
            String downloadFilePath = mDownloadGroupEntity.getDirPath() + File.separator + fileName;
            if (!FileUtils.isFileExists(downloadFilePath) ||
                    FileUtils.getFileLength(downloadFilePath) <= 0)
                return true;
            return !FileUtils.copy(downloadFilePath, filePath);
        }

        // 检查文件是否为空
        try {
            // An existing file needs a download only when it is empty, and an exception while
            // reading its length also counts as needing one.
            return FileUtils.getFileLength(filePath) == 0;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Paints the row from mDownloadGroupEntity. The percent is capped at 100. The size text is
     * current over total, or 暂无 when there is no converted size. Status and button texts depend on
     * the state.
     */
    @SuppressLint("SetTextI18n")
    private void setSimulatorDlInfo() {
        int percent = mDownloadGroupEntity.getPercent();
        if (percent > 100) percent = 100;

        mBinding.progressBar.setProgress(percent);
        mBinding.appSize.setText(
                TextFormats.formatFileSize(mDownloadGroupEntity.getCurrentProgress())
                        + "/"
                        + (TextUtils.isEmpty(mDownloadGroupEntity.getConvertFileSize())
                                ? "暂无"
                                : AppHelper.formatFileSize(mDownloadGroupEntity.getFileSize())));
        String progressText;
        String stateText;
        switch (mDownloadGroupEntity.getState()) {
            case 0:
                progressText = "获取失败";
                stateText = "获取失败,再次尝试";
                break;
            case 1:
            case 10:
            case 11:
                // State 10 with a complete entity is rewritten to 1 in place, so later state
                // checks see 1.
                if (mDownloadGroupEntity.getState() == 10
                        && mDownloadGroupEntity.isComplete()) {
                    mDownloadGroupEntity.setState(1);
                }
                progressText = "启动";
                stateText = "安装完成";
                break;
            case 4:
            case 6:
                // In states 4 and 6 a full bar shows 100 for state 4 but 0 for state 6, and any
                // other percent shows unchanged. States 3 and 5 below likewise turn 100 into 0.
                mBinding.progressBar.setProgress(percent == 100 ? (mDownloadGroupEntity.getState() == 6 ? 0 : 100) : percent);
                stateText = "下载 " + AppHelper.formatFileSize(mDownloadGroupEntity.getSpeed()) + "/S";
                progressText = "暂停";
                break;
            case 3:
            case 5:
                mBinding.progressBar.setProgress(percent == 100 ? 0 : percent);
                progressText = "等待";
                stateText = "等待中";
                break;
            // Any other state, including 2, offers to continue, which handleDownloadByState treats
            // as resume.
            default:
                progressText = "继续";
                stateText = "已暂停";
        }
        mBinding.progressDesc.setText(stateText);
        mBinding.handleText.setText(progressText);
    }

    /**
     * With no entity it reports success and calls cb at once. Otherwise a progress dialog shows
     * while a single-thread task drops the cache entry, deletes ROM files from the group directory
     * and removes the group record when its id is positive. The deleted files are those named in
     * the download file list. cb gets the app id, and a refresh event carrying 8 is posted, only
     * when that work returns true. Any exception inside it yields false.
     */
    public void deleteDownloadGroupTask(ResultCallback<Integer> cb) {
        if (mDownloadGroupEntity == null) {
            ToastHelper.showIfNotEmpty("游戏卸载成功!!!");
            if (cb != null) {
                cb.onResult(mAppJsonSimulator.getId());
            }
            return;
        }
        final ProgressDialog[] dialog = {
                ProgressDialog.show(mBinding.rootLayout.getContext(), "", "正在删除任务...")
        };
        try {
            ThreadUtils.executeBySingle(
                    new ThreadUtils.SimpleTask<Boolean>() {
                        @Override
                        public void onFail(Throwable t) {
                            super.onFail(t);
                            ToastHelper.showIfNotEmpty(
                                    "任务删除失败!!!");
                            dialog[0].dismiss();
                        }

                        @Override
                        public void onCancel() {
                            super.onCancel();
                            ToastHelper.showIfNotEmpty(
                                    "取消任务删除!!!");
                            dialog[0].dismiss();
                        }

                        @Override
                        public void onSuccess(Boolean result) {
                            dialog[0].dismiss();
                            if (result) {
                                ToastHelper.showIfNotEmpty(
                                        "任务删除成功!!!");
                                BusUtils.post(
                                        "simulator_state_text_refresh_tag",
                                        new Pair<>(
                                                mAppJsonSimulator.getId(),
                                                8));

                                if (cb != null) {
                                    cb.onResult(mAppJsonSimulator.getId());
                                }
                            } else {
                                ToastHelper.showIfNotEmpty(
                                        "任务删除失败!!!");
                            }
                        }

                        @Override
                        public Boolean doInBackground() throws Throwable {
                            try {
                                mBfCache.takeGroupDownload(mAppJsonSimulator.getId());

                                // 删除模拟器游戏文件
                                if (mAppJsonSimulator.getDownloadFileList() != null) {
                                    for (AppJsonSimulator.SimulatorGameFileInfo gameFileInfo : mAppJsonSimulator.getDownloadFileList()) {
                                        if (TextUtils.equals(
                                                gameFileInfo.getFileType().toLowerCase(),
                                                GameConfigFactory.GameProperty.ROM.getValue())) {
                                            String romFileName = mDownloadGroupEntity.getDirPath()
                                                    + File.separator + gameFileInfo.getFileName();

                                            if (TextUtils.isEmpty(romFileName)) continue;
                                            FileUtil.deleteFile(romFileName);
                                        }
                                    }
                                }

                                if (mDownloadGroupEntity != null
                                        && mDownloadGroupEntity.getId() > 0) {
                                    DownloadUtils.removeGroupRecord(SimulatorDlManagerHelper.this, mDownloadGroupEntity.getId());
                                }
                            } catch (Exception e) {
                                return false;
                            }
                            return true;
                        }
                    });
        } catch (Exception e) {
            ToastHelper.showIfNotEmpty("任务删除失败!!!");
            dialog[0].dismiss();
        }
    }

    /**
     * Runs on the main thread. It adopts a user with a positive id. If the held user is still
     * missing or has id 0, it falls back to the stored userInfo JSON.
     */
    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        synchronized (this) {
            if (user != null && user.getUserId() > 0) mUser = user;
            if (mUser == null || mUser.getUserId() == 0) {
                String userInfoJson = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(userInfoJson)) {
                    mUser = GsonUtils.fromJson(userInfoJson, User.class);
                }
            }
        }
    }

    /**
     * Cancels the group through Aria by id, and an id of -1 is treated as no group.
     */
    public void cancelDownload() {
        long id = mDownloadGroupEntity.getId();
        if (id == -1) return;
        Aria.download(this).loadGroup(id).ignoreCheckPermissions().cancel();
    }

    /**
     * Pauses the group under the same -1 rule. handleDownloadByState calls it when the state is 4.
     */
    public void stopDownload() {
        long id = mDownloadGroupEntity.getId();
        if (id == -1) return;
        Aria.download(this).loadGroup(id).ignoreCheckPermissions().stop();
    }

    /**
     * Drops both registrations. Callbacks and bus events stop reaching this instance until bind,
     * resumeDownload or a refresh method registers it again.
     */
    public void unBind() {
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }

    public void refreshDownloadRegister(int appId) {
        Aria.download(this).register();
    }

    public void refreshBusRegister() {
        BusUtils.register(this);
    }

    /**
     * Creates a new Aria group for the app in the download root plus the file dir of the first ROM
     * in the game file list. URLs, sub file names and total bytes come from the download file list
     * in order, so the i-th URL is saved under the i-th name. The app JSON, with these URLs and
     * bytes already set, goes into the group's extend field, and handleTask compares task keys
     * with an MD5 of the same URLs.
     */
    @SuppressLint("DefaultLocale")
    private void resumeStartDownload() {
        int id = mAppJsonSimulator.getId();
        String dirPath = "";
        List<AppJsonSimulator.SimulatorGameFileInfo> gameFileInfoList =
                mAppJsonSimulator.getSimulatorGameBean().getGameFiles();
        if (gameFileInfoList == null) {
            gameFileInfoList = new ArrayList<>();
        }
        for (AppJsonSimulator.SimulatorGameFileInfo simulatorGameFileInfo : gameFileInfoList) {
            // The scan ends at the first ROM entry; with no ROM entry dirPath stays empty.
            if (!TextUtils.isEmpty(dirPath)) break;
            String gameRomFileType = GameConfigFactory.GameProperty.ROM.getValue();
            if (TextUtils.equals(gameRomFileType, simulatorGameFileInfo.getFileType())) {
                dirPath = MyApp.getInstance2().getDownloadPath() + simulatorGameFileInfo.getFileDir();
                break;
            }
        }

        long bytes = 0;
        List<String> urls = new ArrayList<>();
        List<String> subFileName = new ArrayList<>();
        List<AppJsonSimulator.SimulatorGameFileInfo> downloadFileList =
                mAppJsonSimulator.getDownloadFileList();
        if (downloadFileList == null) {
            downloadFileList = new ArrayList<>();
        }
        for (AppJsonSimulator.SimulatorGameFileInfo simulatorGameFileInfo : downloadFileList) {
            urls.add(simulatorGameFileInfo.getFileUrl());
            subFileName.add(simulatorGameFileInfo.getFileName());
            bytes += simulatorGameFileInfo.getFileSize();
        }
        mAppJsonSimulator.setDownloadUrls(urls);
        mAppJsonSimulator.setBytes(bytes);

        File pfile = new File(dirPath);
        FileStorageUtils.createParentDirs(pfile, MyApp.getInstance2().getDownloadPath());
        GroupBuilderTarget dstGroup =
                Aria.download(this).loadGroup(urls);
        // The alias is the app id plus _main, for example 12_main. unknownSize and
        // ignoreFilePathOccupy let Aria create the group without a known total and even when the
        // path is held by another task.
        dstGroup
                .setGroupAlias(String.format("%d_%s", id, "main"))
                .setDirPath(dirPath)
                .setSubFileName(subFileName)
                .setExtendField(GsonUtils.toJson(mAppJsonSimulator))
                .unknownSize()
                .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonSimulator.getId()), bytes))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();
    }
}

/*
 * Drives one simulator game's download button. It maps an Aria group download task and locally
 * installed game files to button text and state, and routes each click through region compliance
 * checks, storage permission and network checks before it downloads, pauses, resumes or launches
 * the game. The shared state is the bound game model, the current DownloadGroupEntity (also cached
 * per app id in ResourceCache) and the textures/DLC selection flags. Callers must call bind()
 * before any click or Aria callback matters, and unBind() to drop the Aria and BusUtils
 * registrations. Downloads are created by ariaDownload under the alias "<appId>_main". The Aria
 * callbacks come back through handleTask. Launching first checks the local ROM files, then whether
 * core and BIOS files are missing or outdated, and offers a separate group download for those.
 */
package com.mitanor.market.download;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import permission.PermissionContext;
import permission.OnPermissionCallback;
import app.util.core.PermissionUtils2;

import androidx.annotation.NonNull;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.download.target.GroupNormalTarget;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.util.ALog;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.IntentUtils;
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
import com.mitanor.market.databinding.DialogGroupDownloadTexturesWarnBinding;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorApkInfo;
import com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorBiosBean;
import com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorCoreBean;
import com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorGameBean;
import com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorGameFileInfo;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.service.Ps2WarmupService;
import com.mitanor.market.simulator.util.BiosDataManager;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.util.PspAssetInstaller;
import com.mitanor.market.simulator.util.SimulatorCoreDataManager;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorDownloadManagementActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorTransitGameActivity;
import com.mitanor.market.ui.dialog.NetplayGameLauncherBottomSheetDialogFragment;
import com.mitanor.market.ui.dialog.SimulatorGroupFileDownloadDialogFragment;
import com.mitanor.market.ui.dialog.SimulatorPluginDownloadDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.Md5Utils;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.retrodroid.Variable;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.DateTimeUtils;
import app.storage2.NetworkUtils2;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import app.download.DownloadUtils;

import app.prefs.PrefFileNames;

import com.arialyy.annotations.DownloadGroup;

public class ItemSimulatorCommonDownloadHelper {
    private static final String TAG = "ItemSimulatorCommonDownloadHelper";
    /**
     * Game model currently bound to the button. startDownload overwrites its download file list,
     * URLs and byte count. resumeDownload can replace it with the model read back from the
     * existing task.
     */
    private AppJsonSimulator mAppJsonSimulator;
    /**
     * Per-app cache of DownloadGroupEntity objects. bind() reads it, so a rebound button shows the
     * last known task state without waiting for an Aria callback.
     */
    private final ResourceCache mBfCache;
    private DownloadProgressButton mDownloadProgressButton;
    /**
     * Entity of the game's own group task. An id above 0 means Aria has a record for it. Its
     * integer state drives every switch in this class, and bind() maps it to a button label: 1, 10
     * and 11 launch, 2 continues, 3, 5 and 6 wait, 4 shows a percentage, 0 failed, and 13 is
     * "coming soon".
     */
    private DownloadGroupEntity mDownloadGroupEntity;
    /**
     * Alias given to the game's group task, built in bind() as "<appId>_main", so app 42 yields
     * "42_main". handleTask ignores callbacks whose entity carries any other alias.
     */
    private String mGroupAlias;
    /**
     * Logged-in user, parsed from the "userInfo" preference. Its id scopes the SimulatorInstallDao
     * queries, and -100 is used when there is no user or the id is not positive.
     */
    private User mUser;
    /**
     * Deep copy produced by prepareUpdateData whenever a core or BIOS check finds work. After the
     * update download completes, it is written into the game's task as its extend field and then
     * cleared.
     */
    private AppJsonSimulator mNeedUpdatedAppJsonSimulator;
    /**
     * Installed model resolved by launchGame through getLocalAppJsonSimulator. startSimulatorGame
     * builds its launch configuration from this model, not from mAppJsonSimulator. bind() resets
     * it to null.
     */
    private AppJsonSimulator mLaunchAppJsonSimulator;
    /**
     * Textures/DLC choice for the next startDownload. -1 means not asked yet, 0 means skip both
     * kinds, and 1 means download only the kinds whose selected flag is true.
     */
    private int mGroupDownloadTexturesState;
    private boolean mGroupDownloadTexturesSelected;
    private boolean mGroupDownloadDlcSelected;
    private final boolean isNeedShowDownloadDialog;

    public ItemSimulatorCommonDownloadHelper() {
        // Delegates with true.
        this(true);
    }

    public ItemSimulatorCommonDownloadHelper(boolean isNeedShowDownloadDialog) {
        // Resolves the cache singleton and the stored user. The selection reset below guarantees
        // the first startDownload can still offer the textures/DLC dialog.
        mBfCache = ResourceCache.getInstance();
        // 获取用户信息
        String userInfo = SpUtils.getInstance().getString("userInfo");
        // An empty preference leaves mUser null. Install-record queries then fall back to user id
        // -100 until userIsLogined sets a user.
        if (!TextUtils.isEmpty(userInfo)) {
            this.mUser = GsonUtils.fromJson(userInfo, User.class);
        }
        this.isNeedShowDownloadDialog = isNeedShowDownloadDialog;
        resetGroupResourceDownloadSelection();
    }

    @SuppressLint("DefaultLocale")
    public void bind(DownloadProgressButton dpb, AppJsonSimulator appJsonSimulator) {
        // Both arguments are required because every later path writes to the button and reads the
        // model. A null argument only logs an error and leaves the earlier binding in place.
        if (appJsonSimulator == null || dpb == null) {
            LogUtils.eTag(TAG, "下载相关控件或者App对象不能为空！！");
            return;
        }
        mAppJsonSimulator = appJsonSimulator;
        // A previous launch model belongs to whatever was bound before, so it is cleared on every
        // rebind.
        mLaunchAppJsonSimulator = null;
        SimulatorGameBean simulatorGameBean = mAppJsonSimulator.getSimulatorGameBean();
        // Registration happens before the state is read, so callbacks from a task that is already
        // running reach handleTask for this instance.
        Aria.download(this).register();
        BusUtils.register(this);
        int appId = mAppJsonSimulator.getId();
        mGroupAlias = String.format("%d_%s", appId, "main");

        // 从缓存读取下载任务
        mDownloadGroupEntity = mBfCache.getGroupDownload(appId);
        // With no cached entity a fresh one is used. initAppState then derives the state from the
        // installed record and the files on disk instead.
        if (mDownloadGroupEntity == null) {
            mDownloadGroupEntity = new DownloadGroupEntity();
        }
        mDownloadProgressButton = dpb;

        // A game without a game bean is marked 13 and cached. Its click handler still runs the
        // compliance checks and then only shows the "stay tuned" toast.
        if (simulatorGameBean == null) {
            mDownloadGroupEntity.setState(13);
            mDownloadProgressButton.setState(0);
            mDownloadProgressButton.setCurrentText("敬请期待");
            mBfCache.putGroupDownload(appId, mDownloadGroupEntity);
            // Each bind installs a new debounced click listener on the button, so the branch taken
            // here decides what the next click does.
            ClickUtils.applySingleDebouncing(mDownloadProgressButton, v -> {
                Activity activity = ActivityNavigator.getCurrentActivity();
                if (!com.blankj.utilcode.util.ActivityUtils.isActivityAlive(activity)) {
                    return;
                }
                if (mAppJsonSimulator == null) {
                    return;
                }
                // Compliance applies only when the app reports a mainland IP, and type 11 apps are
                // exempt. The order is login, then blacklist, then real-name verification, then
                // the minor time restriction. The first failing step returns.
                if (MyApp.getInstance2().isIpIsCn()) {
                    if (mAppJsonSimulator.getType() == 11) {
                    } else {
                        final String userInfo = SpUtils.getInstance().getString(
                                "userInfo");
                        if (TextUtils.isEmpty(userInfo)) {
                            ToastHelper.showIfNotEmpty("请先登录");
                            LoginHelper.getInstance().initLoginPage();
                            return;
                        }
                        User user = GsonUtils.fromJson(userInfo, User.class);
                        // The blacklist flag is keyed per user as "<userId>_black_list"; user 7
                        // reads "7_black_list" from the system preferences file.
                        if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean(String.format("%d_%s", user.getUserId(), "black_list"), false)) {
                            Set<String> blackTips = SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                    .getStringSet("black_tips");
                            List<String> listRandom = new ArrayList<>(blackTips);
                            // The tip is picked by app id modulo the number of stored tips. With 3
                            // tips, app 10 gets index 1, so the same game always shows the same
                            // tip. An empty set uses the default text.
                            ToastHelper.showCenter(listRandom.isEmpty() ? "暂未开放测试，请耐心等待" : listRandom.get(mAppJsonSimulator.getId() % listRandom.size()));
                            return;
                        }
                        if (!user.isRealname()) {
                            CommonDialogs.showJuvenileAuthDialog(activity, () -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("webViewLoadUrl", "https://h5.example/apps/auth/realname");
                                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                            });
                            return;
                        } else if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                            CommonDialogs.showMinorGameNoticeDialog(activity);
                            return;
                        }
                    }
                }
                ToastHelper.showIfNotEmpty("亲,敬请期待中...");
            });
            return;
        }
        Map<String, SimulatorCoreBean> coreBeanMap = MyApp.getInstance2().getSimulatorCores();
        // The core is unavailable when the global core map is empty or has no entry for this
        // game's core type. The button then offers "get", but the click only points 64-bit devices
        // at the core list and warns other devices.
        if (coreBeanMap.isEmpty() || !coreBeanMap.containsKey(simulatorGameBean.getCoreType())) {
            // 未获取到 暂不支持状态
            mDownloadGroupEntity.setState(8);
            mDownloadProgressButton.setState(0);
            mDownloadProgressButton.setCurrentText("获取");
            mBfCache.putGroupDownload(appId, mDownloadGroupEntity);
            ClickUtils.applySingleDebouncing(mDownloadProgressButton, v -> {
                Activity activity = ActivityNavigator.getCurrentActivity();
                if (!com.blankj.utilcode.util.ActivityUtils.isActivityAlive(activity)) {
                    return;
                }
                if (mAppJsonSimulator == null) {
                    return;
                }
                if (MyApp.getInstance2().isIpIsCn()) {
                    if (mAppJsonSimulator.getType() == 11) {
                    } else {
                        final String userInfo = SpUtils.getInstance().getString(
                                "userInfo");
                        if (TextUtils.isEmpty(userInfo)) {
                            ToastHelper.showIfNotEmpty("请先登录");
                            LoginHelper.getInstance().initLoginPage();
                            return;
                        }
                        User user = GsonUtils.fromJson(userInfo, User.class);
                        if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean(String.format("%d_%s", user.getUserId(), "black_list"), false)) {
                            Set<String> blackTips = SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                    .getStringSet("black_tips");
                            List<String> listRandom = new ArrayList<>(blackTips);
                            ToastHelper.showCenter(listRandom.isEmpty() ? "暂未开放测试，请耐心等待" : listRandom.get(mAppJsonSimulator.getId() % listRandom.size()));
                            return;
                        }
                        if (!user.isRealname()) {
                            CommonDialogs.showJuvenileAuthDialog(activity, () -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("webViewLoadUrl", "https://h5.example/apps/auth/realname");
                                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                            });
                            return;
                        } else if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                            CommonDialogs.showMinorGameNoticeDialog(activity);
                            return;
                        }
                    }
                }
                // The device is treated as 64-bit when arm64-v8a appears in Build.SUPPORTED_ABIS.
                if (java.util.Arrays.asList(android.os.Build.SUPPORTED_ABIS).contains("arm64-v8a")) {
                    ToastHelper.showIfNotEmpty("亲, 请进入核心列表, 下载相关核心!!!");
                } else {
                    CommonDialogs.showSimpleWarning(activity, "该游戏暂时仅支持64位机型获取, 谢谢", () -> {
                    });
                }
            });
            return;
        }
        // 根据核心包 bean 处理下载 bean
        simulatorGameBean.setSimulatorCore(coreBeanMap.get(simulatorGameBean.getCoreType()));
        mAppJsonSimulator.setSimulatorGameBean(simulatorGameBean);
        // This may overwrite the cached state with 13, 10, 11 or 8 before the switch reads it.
        initAppState(simulatorGameBean);
        int state = mDownloadGroupEntity.getState();
        String btnCurrentText = "敬请期待";
        int btnState = 0;
        // Maps the entity state to the button's visual state and label. Any state not listed, such
        // as 7 or 8, falls to the default "get" label with visual state 0.
        switch (state) {
            case -1:
                btnCurrentText = "其他";
                break;
            case 0:
                btnState = 1;
                btnCurrentText = "获取失败";
                break;
            case 1:
            case 10:
            case 11:
                btnState = 3;
                // Launchable and paused states re-register for bus events, since those buttons
                // react to state-refresh and plugin-start messages.
                BusUtils.register(this);
                btnCurrentText = "启动";
                break;
            case 2:
                BusUtils.register(this);
                btnCurrentText = "继续";
                btnState = 2;
                break;
            case 3:
            case 5:
            case 6:
                btnCurrentText = "等待中";
                btnState = 1;
                break;
            case 4:
                btnCurrentText = mDownloadGroupEntity.getPercent() + " %";
                btnState = 1;
                break;
            case 13:
                break;
            default:
                btnCurrentText = "获取";
                break;
        }
        mDownloadProgressButton.setState(btnState);
        // Running (4) and paused (2) show partial progress as currentProgress * 100 / fileSize;
        // 300 MB done of 1200 MB draws 25.0.
        if (state == 4 || state == 2) {
            mDownloadProgressButton.setProgressAndText(
                    mDownloadGroupEntity.getCurrentProgress() * 100f / mDownloadGroupEntity.getFileSize(),
                    btnCurrentText);
        } else {
            mDownloadProgressButton.setCurrentText(btnCurrentText);
        }
        // Main click path: compliance, then the 13 check, install permission, storage permission,
        // and finally checkSystemAndNetworkConditions.
        ClickUtils.applySingleDebouncing(mDownloadProgressButton, v -> {
            Activity activity = ActivityNavigator.getCurrentActivity();
            if (!com.blankj.utilcode.util.ActivityUtils.isActivityAlive(activity)) {
                return;
            }
            if (mAppJsonSimulator == null) {
                return;
            }
            // 更新 appJsonSimulator 游戏文件配置和相关信息
            initAppState(mAppJsonSimulator.getSimulatorGameBean());
            if (MyApp.getInstance2().isIpIsCn()) {
                if (mAppJsonSimulator.getType() == 11) {
                } else {
                    final String userInfo = SpUtils.getInstance().getString(
                            "userInfo");
                    if (TextUtils.isEmpty(userInfo)) {
                        ToastHelper.showIfNotEmpty("请先登录");
                        LoginHelper.getInstance().initLoginPage();
                        return;
                    }
                    User user = GsonUtils.fromJson(userInfo, User.class);
                    if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean(String.format("%d_%s", user.getUserId(), "black_list"), false)) {
                        Set<String> blackTips = SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                .getStringSet("black_tips");
                        List<String> listRandom = new ArrayList<>(blackTips);
                        ToastHelper.showCenter(listRandom.isEmpty() ? "暂未开放测试，请耐心等待" : listRandom.get(mAppJsonSimulator.getId() % listRandom.size()));
                        return;
                    }
                    if (!user.isRealname()) {
                        CommonDialogs.showJuvenileAuthDialog(activity, () -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("webViewLoadUrl", "https://h5.example/apps/auth/realname");
                            ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                        });
                        return;
                    } else if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                        CommonDialogs.showMinorGameNoticeDialog(activity);
                        return;
                    }
                }
            }
            // The unavailable state is checked only after compliance, so unverified users still
            // get the compliance prompts first.
            if (mDownloadGroupEntity.getState() == 13) {
                ToastHelper.showIfNotEmpty("亲,敬请期待中...");
                return;
            }
            // Stops silently when AppHelper reports that the install permission is not granted.
            if (!AppHelper.checkInstallPermission())
                return;
            // Without storage permission the dialog requests it. A grant continues the same flow.
            // A permanent denial only shows a settings tip, and a temporary denial does nothing.
            if (!PermissionUtils2.hasAllPermissions(activity, PermissionContext.Group.STORAGE)) {
                CommonDialogs.showStoragePermissionDialog(activity, new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted, boolean all) {
                        checkSystemAndNetworkConditions(activity);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> denied, boolean never) {
                        if (PermissionUtils2.isPermanentlyDenied(activity, PermissionContext.Group.STORAGE)) {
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
     * Derives the task state from server data, the existing task and the local install record. 13
     * means nothing is downloadable. 10 means the installed version code is lower than the
     * server's, e.g. installed 3 against server 5. 11 means the ROM files are on disk. 8 means not
     * downloaded.
     */
    private void initAppState(SimulatorGameBean simulatorGameBean) {
        List<SimulatorGameFileInfo> simulatorGameFileInfoList = simulatorGameBean.getGameFiles();
        // A bean with no app id or no game files, or a model with noDown equal to 0, is
        // unavailable. Registration is skipped in this case.
        if (simulatorGameBean.getAppId() <= 0 ||
                simulatorGameFileInfoList == null ||
                simulatorGameFileInfoList.isEmpty() || mAppJsonSimulator.getNoDown() == 0) {
            mDownloadGroupEntity.setState(13);
            return;
        }
        // A real Aria task exists. The version stored in the task's extend field is compared with
        // the server bean, and only when both refer to the same app id.
        if (mDownloadGroupEntity.getId() > 0) {
            AppJsonSimulator appJsonSimulatorTmp = DownloadUtils.getSimulatorFromGroup(ItemSimulatorCommonDownloadHelper.this, mDownloadGroupEntity);
            if (appJsonSimulatorTmp != null && appJsonSimulatorTmp.getId() == mAppJsonSimulator.getId()) {
                SimulatorGameBean simulatorGameBeanTmp = appJsonSimulatorTmp.getSimulatorGameBean();
                if (simulatorGameBeanTmp != null && simulatorGameBeanTmp.getVersionCode() < simulatorGameBean.getVersionCode()) {
                    mDownloadGroupEntity.setState(10);
                    Aria.download(ItemSimulatorCommonDownloadHelper.this).register();
                    BusUtils.register(ItemSimulatorCommonDownloadHelper.this);
                    return;
                }
            }
            // A finished task whose ROMs are present becomes launchable (11). The install record
            // is then saved and the Aria task removed, so later binds take the install-record
            // branch below.
            if (mDownloadGroupEntity.getState() == 1) {
                if (isLaunch(appJsonSimulatorTmp, mDownloadGroupEntity.getDirPath(), true)) {
                    mDownloadGroupEntity.setState(11);
                    saveInstallRecord(true);
                }
            }
        } else {
            // Without a task, the install record for this user (or -100) and app decides between
            // update (10), launchable (11) and not downloaded (8).
            long userIdTmp = mUser != null && mUser.getUserId() > 0 ? mUser.getUserId() : -100;
            SimulatorInstallDao simulatorInstallDao = SQLite.select().from(SimulatorInstallDao.class)
                    .where(SimulatorInstallAdapter.USER_ID.eq(userIdTmp),
                            SimulatorInstallAdapter.APP_ID.eq(mAppJsonSimulator.getId()))
                    .querySingle();
            if (simulatorInstallDao != null) {
                AppJsonSimulator appJsonSimulatorTmp = GsonUtils.fromJson(simulatorInstallDao.getAppJsonStr(),
                        AppJsonSimulator.class);
                if (appJsonSimulatorTmp != null && appJsonSimulatorTmp.getId() == mAppJsonSimulator.getId()) {
                    SimulatorGameBean simulatorGameBeanTmp = appJsonSimulatorTmp.getSimulatorGameBean();
                    if (simulatorGameBeanTmp != null && simulatorGameBeanTmp.getVersionCode() < simulatorGameBean.getVersionCode()) {
                        mDownloadGroupEntity.setState(10);
                        Aria.download(ItemSimulatorCommonDownloadHelper.this).register();
                        BusUtils.register(ItemSimulatorCommonDownloadHelper.this);
                        return;
                    }
                }
            }
            // Passing true also rewrites mAppJsonSimulator's byte count to the local model's total
            // file size.
            if (isLaunch(true)) {
                mDownloadGroupEntity.setState(11);
            } else {
                mDownloadGroupEntity.setState(8);
            }
        }
        // Reached by every path that did not return early above, which re-registered on its own.
        Aria.download(ItemSimulatorCommonDownloadHelper.this).register();
        BusUtils.register(this);
    }

    /**
     * 检查系统和网络环境条件
     */
    @SuppressLint("DefaultLocale")
    private void checkSystemAndNetworkConditions(Activity activity) {
        // States 1 and 11 launch directly. State 10 asks whether to update: the confirm button
        // ("update now") downloads and the cancel button ("launch directly") launches the
        // installed version. Every other state goes to proceedToDownload, which also pauses a
        // running task.
        if (mAppJsonSimulator == null) {
            return;
        }
        // 处理游戏启动逻辑
        int state = mDownloadGroupEntity.getState();
        switch (state) {
            case 10:
            case 1:
            case 11: {
                if (state == 10) {
                    CommonDialogs.showDefaultWarning(
                            activity,
                            "温馨提示",
                            "检测到该游戏有新版本，是否立即更新？\n点击“直接启动”将继续运行当前版本。",
                            "直接启动",
                            "立即更新",
                            new CommonDialogs.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    proceedToDownload(activity);
                                }

                                @Override
                                public void cancel() {
                                    launchGame();
                                }
                            }
                    );
                } else {
                    launchGame();
                }
                break;
            }
            default:
                proceedToDownload(activity);
                break;
        }
    }

    /**
     * 启动游戏，缺少核心或 BIOS 时先弹窗下载
     */
    @SuppressLint("DefaultLocale")
    private void launchGame() {
        Activity activity = ActivityNavigator.getCurrentActivity();
        mLaunchAppJsonSimulator = getLocalAppJsonSimulator();
        // restartTask shows the re-download prompt itself. Returning here keeps a missing ROM from
        // being launched.
        if (restartTask()) {
            return;
        }
        HashMap<String, List<SimulatorGameFileInfo>> checkResultMap = checkSimulatorDownloadCondition();
        // Null means the model, game bean or core could not be resolved, so neither a launch nor a
        // prompt is possible.
        if (checkResultMap == null) {
            return;
        }
        if (checkResultMap.isEmpty()) {
            // With nothing to fix, only games whose core type is not 2 start here, and a bus
            // message asks any open download dialog for this app id to close.
            if (mAppJsonSimulator.getSimulatorGameBean().getSimulatorCore().getType() != 2) {
                startSimulatorGame();
                BusUtils.post("dismissSimulatorDownloadDialogTag", mAppJsonSimulator.getId());
            }
            return;
        }
        boolean hasPspOfficialMigrationUpdate = hasPspOfficialMigrationUpdate(checkResultMap);
        // Declining an optional update normally launches the current version. When the update is a
        // PSP official migration, the callback is null, so declining does not launch.
        ResultCallback<Void> cancelCallback = hasPspOfficialMigrationUpdate ? null : v -> startSimulatorGame();
        String coreFileType = GameConfigFactory.GameProperty.CORE.getValue();
        boolean isCoreNeedInstall = false;
        if (checkResultMap.containsKey(coreFileType)) {
            List<SimulatorGameFileInfo> coreFileInfoList = checkResultMap.get(coreFileType);
            if (coreFileInfoList == null || coreFileInfoList.isEmpty()) {
                return;
            }
            SimulatorGameFileInfo coreFileInfo = coreFileInfoList.get(0);
            if (coreFileInfo == null) {
                return;
            }
            // 201 comes from checkCoreFile and means the core file exists but its recorded version
            // is older. A missing core is 200 and forces the required-download prompt at the end.
            isCoreNeedInstall = coreFileInfo.getState() == 201;
            // When the outdated core is the only entry, the user is offered an optional core
            // update.
            if (isCoreNeedInstall && checkResultMap.size() == 1) {
                showGroupDownloadDialog(activity, "该游戏有最新的核心插件, 是否确定更新到最新的核心？",
                        "放弃", "更新", checkResultMap, cancelCallback);
                return;
            }
        }
        // With other entries present, an optional core update is dropped from the map, so the
        // dialog downloads only the rest. A PSP migration update stays in.
        if (isCoreNeedInstall && !hasPspOfficialMigrationUpdate) {
            checkResultMap.remove(coreFileType);
        }
        String biosFileType = GameConfigFactory.GameProperty.BIOS.getValue();
        boolean isBiosNeedInstall = false;
        if (checkResultMap.containsKey(biosFileType)) {
            List<SimulatorGameFileInfo> biosFileInfoList = checkResultMap.get(biosFileType);
            if (biosFileInfoList == null || biosFileInfoList.isEmpty()) {
                return;
            }
            for (int i = 0; i < biosFileInfoList.size(); i++) {
                SimulatorGameFileInfo biosFileInfo = biosFileInfoList.get(i);
                if (biosFileInfo != null) {
                    // Takes the state of each non-null BIOS entry in turn and stops at the first
                    // entry that is not 301, so the update prompt shows only when every entry is 301.
                    isBiosNeedInstall = biosFileInfo.getState() == 301;
                    if (!isBiosNeedInstall) {
                        break;
                    }
                }
            }
        }
        // All BIOS entries being 301 (present but outdated) makes the BIOS update optional, and
        // declining launches unless migration blocked it.
        if (isBiosNeedInstall) {
            showGroupDownloadDialog(activity, "该游戏有最新的BIOS文件, 是否确定更新最新的BIOS？",
                    "放弃", "更新", checkResultMap, cancelCallback);
            return;
        }
        // Anything else, such as a missing core (200) or a missing BIOS (300), is required. The
        // null callback makes declining do nothing.
        showGroupDownloadDialog(activity, "启动该游戏需要下载游戏核心, 是否下载？",
                "取消", "下载", checkResultMap, null);
    }

    /**
     * 弹窗提示下载游戏所需的核心、BIOS 等文件
     */
    private void showGroupDownloadDialog(Activity activity, String warn, String cancelText, String okText,
                                         HashMap<String, List<SimulatorGameFileInfo>> checkResultMap,
                                         ResultCallback<Void> cancelCallback) {
        // Confirm opens SimulatorGroupFileDownloadDialogFragment for the listed files. Cancel runs
        // the optional callback passed in by launchGame.
        CommonDialogs.showWarning(activity, warn, cancelText, okText, new CommonDialogs.ConfirmListener() {
            // Called 50 ms after a successful update download. It clears the pending updated
            // model, then removes the update task's record when it has a group hash, or otherwise
            // cancels through cancelDownload. Exceptions are swallowed.
            private void removeTask(DownloadGroupTask task) {
                try {
                    mNeedUpdatedAppJsonSimulator = null;
                    if (!TextUtils.isEmpty(task.getEntity().getGroupHash())) {
                        DownloadUtils.removeGroupRecord(ItemSimulatorCommonDownloadHelper.this, task.getEntity().getId());
                    } else {
                        cancelDownload();
                    }
                } catch (Exception e) {
                }
            }

            private void onTaskStateChanged(DownloadGroupTask task) {
                // Only state 1 from the update task counts. Any other state reported by the
                // fragment is ignored here.
                if (task != null && task.getState() == 1) {
                    ToastHelper.showIfNotEmpty("游戏需要的核心加载完成, 准备启动游戏, 请稍等片刻...");
                    // The updated model is written into the game's own task (entity string, cache
                    // and Aria extend field). Later reads of that task then see the new core and
                    // BIOS versions.
                    if (mNeedUpdatedAppJsonSimulator != null) {
                        String simulatorJson = GsonUtils.toJson(mNeedUpdatedAppJsonSimulator);
                        mDownloadGroupEntity.setStr(simulatorJson);
                        mBfCache.putGroupDownload(mNeedUpdatedAppJsonSimulator.getId(),
                                mDownloadGroupEntity);
                        Aria.download(ItemSimulatorCommonDownloadHelper.this)
                                .loadGroup(mDownloadGroupEntity.getId())
                                .setExtendField(simulatorJson)
                                .save();
                    }
                    // The game starts immediately, while the update task's removal is posted 50 ms
                    // later on a Handler bound to the current thread's looper.
                    new Handler().postDelayed(() -> removeTask(task), 50L);
                    startSimulatorGame();
                }
            }

            @Override
            public void onConfirm() {
                if (activity.isFinishing()) {
                    return;
                }
                // The cast assumes the current activity is an AppCompatActivity.
                FragmentManager fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
                SimulatorGroupFileDownloadDialogFragment groupFileDownloadDlgFragment = (SimulatorGroupFileDownloadDialogFragment) fragmentManager.findFragmentByTag("file_group_download");
                if (groupFileDownloadDlgFragment == null) {
                    groupFileDownloadDlgFragment = new SimulatorGroupFileDownloadDialogFragment();
                }
                // A visible fragment is already handling a download, so a second confirm is
                // ignored.
                if (groupFileDownloadDlgFragment.isVisible()) {
                    return;
                }
                // An added but hidden fragment is removed first, so the show() below does not add
                // the same fragment twice.
                if (groupFileDownloadDlgFragment.isAdded()) {
                    fragmentManager.beginTransaction().remove(groupFileDownloadDlgFragment).commitAllowingStateLoss();
                }
                Bundle bundle = new Bundle();
                ArrayList<SimulatorGameFileInfo> downloadFileList = new ArrayList<>();
                AtomicLong totalBytes = new AtomicLong();
                // The byte total includes every entry, plugins too, while only non-plugin entries
                // go into the download list. Core 20 MB plus BIOS 5 MB totals 25 MB.
                checkResultMap.forEach((fileType, fileInfoList) -> {
                    totalBytes.addAndGet(fileInfoList.stream()
                            .mapToLong(info -> Optional.of(info.getFileSize()).orElse(0L))
                            .sum());
                    // 插件不加入下载列表
                    if (!TextUtils.equals(fileType, GameConfigFactory.GameProperty.PLUGIN.getValue())) {
                        downloadFileList.addAll(fileInfoList);
                    }
                });
                // The fragment gets a deep copy marked as a core download with the summed bytes,
                // so the bound model keeps its own byte count and flags.
                AppJsonSimulator appJsonDetailDeepCopy = CloneUtils.deepClone(
                        mAppJsonSimulator,
                        AppJsonSimulator.class);
                appJsonDetailDeepCopy.setBytes(totalBytes.get());
                appJsonDetailDeepCopy.setDownloadCore(true);
                bundle.putParcelable("app_detail", appJsonDetailDeepCopy);
                bundle.putParcelableArrayList("same_app_list", downloadFileList);
                groupFileDownloadDlgFragment.setArguments(bundle);
                groupFileDownloadDlgFragment.setDownloadCallback(task -> onTaskStateChanged(task));
                groupFileDownloadDlgFragment.show(fragmentManager, "file_group_download");
                // Executing the pending transaction makes getDialog() available right away, so the
                // dialog can be made non-cancelable before the user interacts.
                fragmentManager.executePendingTransactions();
                MaterialDialog dialog = (MaterialDialog) groupFileDownloadDlgFragment.getDialog();
                if (dialog != null) {
                    dialog.cancelOnTouchOutside(false);
                    dialog.cancelable(false);
                }
            }

            @Override
            public void cancel() {
                // The default cancel behaviour runs first, then the optional callback (which may
                // launch the game).
                CommonDialogs.ConfirmListener.super.cancel();
                if (cancelCallback != null) {
                    cancelCallback.onResult(null);
                }
            }
        });
    }

    /**
     * 根据网络条件处理下载逻辑
     */
    private void proceedToDownload(Activity topActivity) {
        // With no connection the user is told to connect, and nothing else happens.
        if (!NetworkUtils2.isConnected(MyApp.getInstance2().getApplicationContext())) {
            ToastHelper.showIfNotEmpty("请连接网络后再获取！");
            return;
        }
        // Network type 4 goes straight to handleDownloadByState. Any other type asks about a
        // non-Wi-Fi download first, unless the task is running (state 4), so pausing never needs
        // confirmation.
        if (NetworkUtils2.getNetworkType(MyApp.getInstance2().getApplicationContext()) == 4) {
            handleDownloadByState();
        } else {
            if (mDownloadGroupEntity.getState() == 4) {
                handleDownloadByState();
            } else {
                CommonDialogs.showSimpleWarning(topActivity, "非wifi网络环境！是否继续获取？",
                        this::handleDownloadByState);
            }
        }
    }

    /**
     * Returns the selection to "not asked yet", so the next startDownload may show the
     * textures/DLC dialog again. Used whenever a task is restarted from scratch.
     */
    private void resetGroupResourceDownloadSelection() {
        mGroupDownloadTexturesState = -1;
        mGroupDownloadTexturesSelected = false;
        mGroupDownloadDlcSelected = false;
    }

    @SuppressLint("NonConstantResourceId")
    private boolean showGroupResourceDownloadDialogIfNeeded(
            long texturesFileSize,
            String texturesCustomFileName,
            long dlcFileSize,
            String dlcFileName
    ) {
        // Nothing is asked when neither textures nor DLC have a positive size, or when the user
        // has already decided (state not -1). Returning false lets startDownload continue.
        if ((texturesFileSize <= 0L && dlcFileSize <= 0L) || mGroupDownloadTexturesState != -1) {
            return false;
        }
        Activity currentActivity = ActivityNavigator.getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            return false;
        }

        DialogGroupDownloadTexturesWarnBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(currentActivity),
                R.layout.dialog_group_download_textures_warn,
                null,
                false
        );
        // A row is shown and preselected only for a kind whose summed size is positive, so a game
        // with only DLC shows just the DLC row, already checked.
        final boolean hasTextures = texturesFileSize > 0L;
        final boolean hasDlc = dlcFileSize > 0L;
        dialogBinding.texturesRadio.setText(texturesCustomFileName);
        dialogBinding.texturesPlaceRadio.setText(texturesCustomFileName);
        dialogBinding.texturesSizeText.setText("(" + AppHelper.formatFileSize(texturesFileSize) + ")");
        dialogBinding.texturesRadio.setChecked(hasTextures);
        dialogBinding.texturesPlaceRadio.setChecked(hasTextures);
        dialogBinding.texturesRadio.setVisibility(hasTextures ? View.VISIBLE : View.GONE);
        // The placeholder radios stay INVISIBLE when their row exists, so they keep their layout
        // space without being seen, and go GONE when the row is absent.
        dialogBinding.texturesPlaceRadio.setVisibility(hasTextures ? View.INVISIBLE : View.GONE);
        dialogBinding.texturesSizeText.setVisibility(hasTextures ? View.VISIBLE : View.GONE);
        dialogBinding.texturesView.setVisibility(hasTextures ? View.VISIBLE : View.GONE);
        dialogBinding.dlcRadio.setText(dlcFileName);
        dialogBinding.dlcPlaceRadio.setText(dlcFileName);
        dialogBinding.dlcSizeText.setText("(" + AppHelper.formatFileSize(dlcFileSize) + ")");
        dialogBinding.dlcRadio.setChecked(hasDlc);
        dialogBinding.dlcPlaceRadio.setChecked(hasDlc);
        dialogBinding.dlcRadio.setVisibility(hasDlc ? View.VISIBLE : View.GONE);
        dialogBinding.dlcPlaceRadio.setVisibility(hasDlc ? View.INVISIBLE : View.GONE);
        dialogBinding.dlcSizeText.setVisibility(hasDlc ? View.VISIBLE : View.GONE);
        dialogBinding.dlcView.setVisibility(hasDlc ? View.VISIBLE : View.GONE);

        MaterialDialog mDialog = new MaterialDialog(currentActivity, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelOnTouchOutside(true);
        mDialog.setContentView(dialogBinding.getRoot());

        // Tapping anywhere on a row toggles its radio, with a 300 ms debounce against double taps.
        ClickUtils.applySingleDebouncing(new View[]{dialogBinding.texturesView, dialogBinding.dlcView},
                300L,
                view -> {
                    switch (view.getId()) {
                        case R.id.idVTextures:
                            dialogBinding.texturesRadio.setChecked(!dialogBinding.texturesRadio.isChecked());
                            break;
                        case R.id.idVDlc:
                            dialogBinding.dlcRadio.setChecked(!dialogBinding.dlcRadio.isChecked());
                            break;
                        default:
                            break;
                    }
                });

        ClickUtils.applySingleDebouncing(
                new View[]{dialogBinding.closeImage, dialogBinding.cancelButton, dialogBinding.confirmButton},
                view -> {
                    int viewId = view.getId();
                    // Cancel means skip both kinds: state 0 makes startDownload drop all textures
                    // and DLC entries on the rerun.
                    if (viewId == R.id.idCancelbtn) {
                        mDialog.dismiss();
                        mGroupDownloadTexturesSelected = false;
                        mGroupDownloadDlcSelected = false;
                        mGroupDownloadTexturesState = 0;
                        startDownload();
                    } else if (viewId == R.id.idConfirmbtn) {
                        mDialog.dismiss();
                        // Confirm keeps only what is both present and checked. With DLC checked
                        // and textures unchecked, the state is 1 and startDownload skips just the
                        // textures entries; with both unchecked, the state is 0.
                        mGroupDownloadTexturesSelected = hasTextures && dialogBinding.texturesRadio.isChecked();
                        mGroupDownloadDlcSelected = hasDlc && dialogBinding.dlcRadio.isChecked();
                        mGroupDownloadTexturesState = mGroupDownloadTexturesSelected || mGroupDownloadDlcSelected
                                ? 1
                                : 0;
                        startDownload();
                    } else if (viewId == R.id.idIvClose) {
                        mDialog.dismiss();
                    }
                });

        mDialog.show();
        // True tells startDownload to stop, because the buttons above call it again once the user
        // chooses.
        return true;
    }

    /**
     * 按照当前下载状态 执行下载相关业务
     */
    @SuppressLint("NonConstantResourceId")
    private void handleDownloadByState() {
        // 检测存储空间是否满足
        if (mDownloadGroupEntity.getState() != 4 && !FileStorageUtils.hasEnoughExternalSpace(mAppJsonSimulator.getBytes() * 2)) {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
            return;
        }
        // 0 (failed) and 2 (paused) resume, 4 (running) pauses, and 10, 7 and 8 start a new
        // download after compliance. Other states do nothing.
        switch (mDownloadGroupEntity.getState()) {
            case 0:
            case 2:
                resumeDownload();
                break;
            case 4:
                stopDownload();
                break;
            case 10:
            case 7:
            case 8: {
                // 合规
                final Activity activity = ActivityNavigator.getCurrentActivity();
                String token = SpUtils.getInstance().getString("userInfo");
                User user = null;
                // Repeats the compliance gate, since this method is also reached from the
                // non-Wi-Fi prompt and the update dialog. The blacklist step is not part of this
                // gate.
                if (MyApp.getInstance2().isIpIsCn()) {
                    if (mAppJsonSimulator.getType() == 11) {
                    } else {
                        if (TextUtils.isEmpty(token)) {
                            ToastHelper.showIfNotEmpty(
                                    "根据国家相关规定，请先登录后完成实名认证！");
                            LoginHelper.getInstance().initLoginPage();
                            return;
                        }
                        user = GsonUtils.fromJson(token, User.class);
                        if (!user.isRealname()) {
                            if (activity != null) {
                                CommonDialogs.showJuvenileAuthDialog(activity, () -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("webViewLoadUrl", "https://h5.example/apps/auth/realname");
                                    ActivityNavigator.startActivity(bundle, WebviewActivity.class);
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
                }
                // The adult confirmation toast appears only when the gate ran. Outside the
                // mainland, or for type 11 apps, user stays null.
                if (user != null && user.isRealname() && user.getRealAge() >= 18) {
                    ToastHelper.showIfNotEmpty("你在星河乐园实名库中认证信息为成年,可下载该游戏！");
                }
                startDownload();
                break;
            }
        }
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // An id of -1 means no Aria task, so there is nothing to cancel.
        long id = mDownloadGroupEntity.getId();
        if (id == -1) {
            return;
        }
        Aria.download(this)
                .loadGroup(id)
                .ignoreCheckPermissions()
                .cancel();
    }


    /**
     * 刷新Aria下载的任务
     */
    public void refreshDownloadRegister(int appId) {
        // Re-registers this instance with Aria. The appId parameter is not read.
        Aria.download(this).register();
    }

    public void refreshBusRegister() {
        BusUtils.register(this);
    }

    /**
     * 恢复下载（继续）
     */
    public void resumeDownload() {
        // Resuming re-registers with Aria and BusUtils first, so the callbacks from the resumed
        // task are delivered here.
        if (mAppJsonSimulator == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        Aria.download(this).register();
        BusUtils.register(this);
        long id = mDownloadGroupEntity.getId();
        // An existing task is resumed in place. A missing id or a missing Aria task falls back to
        // a fresh download with the selections reset and the cache entry evicted.
        if (id > 0) {
            GroupNormalTarget groupNormalTarget = Aria.download(this)
                    .loadGroup(id)
                    .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonSimulator.getId()),
                            mDownloadGroupEntity.getFileSize()))
                    .unknownSize()
                    .ignoreCheckPermissions();
            if (groupNormalTarget.taskExists()) {
                // 更新任务的下载目录
                String downloadPath = "";
                List<SimulatorGameFileInfo> simulatorGameFileInfoList = mAppJsonSimulator.getSimulatorGameBean().getGameFiles();
                if (simulatorGameFileInfoList == null) {
                    simulatorGameFileInfoList = new ArrayList<>();
                }
                for (SimulatorGameFileInfo simulatorGameFileInfo : simulatorGameFileInfoList) {
                    if (TextUtils.isEmpty(downloadPath)) {
                        if (TextUtils.equals(GameConfigFactory.GameProperty.ROM.getValue(), simulatorGameFileInfo.getFileType())) {
                            downloadPath = MyApp.getInstance2().getBaseDir() + simulatorGameFileInfo.getFileDir();
                        }
                    }
                }
                if (!TextUtils.equals(downloadPath, mDownloadGroupEntity.getDirPath())) {
                    FileStorageUtils.createParentDirs(new File(downloadPath), MyApp.getInstance2().getBaseDir());
                    groupNormalTarget.modifyDirPath(downloadPath);
                }
                // The model stored in the task replaces the bound one when the app ids match, and
                // download-module listeners are notified with the app id before resume().
                AppJsonSimulator appJsonSimulatorTmp = DownloadUtils.getSimulatorFromGroup(ItemSimulatorCommonDownloadHelper.this, (DownloadGroupEntity) groupNormalTarget.getEntity());
                if (appJsonSimulatorTmp != null && mAppJsonSimulator.getId() == appJsonSimulatorTmp.getId()) {
                    mAppJsonSimulator = appJsonSimulatorTmp;
                    BusUtils.postSticky("simulator_download_register_sticky_tag", appJsonSimulatorTmp.getId());
                    BusUtils.post("simulator_bus_register_tag", mAppJsonSimulator.getId());
                }
                groupNormalTarget.resume();
            } else {
                mDownloadGroupEntity = new DownloadGroupEntity();
                resetGroupResourceDownloadSelection();
                mBfCache.takeGroupDownload(mAppJsonSimulator.getId());
                startDownload();
            }
        } else {
            mDownloadGroupEntity = new DownloadGroupEntity();
            resetGroupResourceDownloadSelection();
            mBfCache.takeGroupDownload(mAppJsonSimulator.getId());
            startDownload();
        }
    }

    /**
     * 停止下载
     */
    public void stopDownload() {
        long id = mDownloadGroupEntity.getId();
        if (id == -1) {
            return;
        }
        Aria.download(this)
                .loadGroup(id)
                .ignoreCheckPermissions()
                .stop();
    }

    public void unBind() {
        // 取消注册
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }

    /**
     * 开始下载
     */
    @SuppressLint({"DefaultLocale", "NonConstantResourceId", "SetTextI18n"})
    public void startDownload() {
        // Builds the group download from the game files plus required core and BIOS files. It may
        // stop to ask about textures/DLC, or to show an ad prompt for large downloads, before
        // ariaDownload creates the task.
        if (mAppJsonSimulator == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        List<String> downloadUrlList = new ArrayList<>();
        List<String> downloadFileNameList = new ArrayList<>();
        long bytesTmp = 0;
        List<SimulatorGameFileInfo> simulatorGameFileInfoList = mAppJsonSimulator.getSimulatorGameBean().getGameFiles();
        if (simulatorGameFileInfoList == null) {
            simulatorGameFileInfoList = new ArrayList<>();
        }
        List<SimulatorGameFileInfo> downloadFileList = new ArrayList<>();
        String downloadPath = "";
        long texturesFileSize = 0;
        long dlcFileSize = 0;
        String texturesName = "纹理包";
        String dlcName = "DLC包";
        for (SimulatorGameFileInfo simulatorGameFileInfo : simulatorGameFileInfoList) {
            // Selection filter: state 0 drops every textures and DLC entry; state 1 drops only the
            // unselected kind; state -1 keeps all of them, so their sizes can be offered in the
            // dialog.
            if (mGroupDownloadTexturesState == 0 &&
                    (TextUtils.equals(GameConfigFactory.GameProperty.TEXTURES.getValue(), simulatorGameFileInfo.getFileType())
                            || TextUtils.equals(GameConfigFactory.GameProperty.DLC.getValue(), simulatorGameFileInfo.getFileType()))) {
                continue;
            }
            if (!mGroupDownloadTexturesSelected && TextUtils.equals(GameConfigFactory.GameProperty.TEXTURES.getValue(), simulatorGameFileInfo.getFileType())
                    && mGroupDownloadTexturesState == 1) {
                continue;
            }
            if (!mGroupDownloadDlcSelected && TextUtils.equals(GameConfigFactory.GameProperty.DLC.getValue(), simulatorGameFileInfo.getFileType())
                    && mGroupDownloadTexturesState == 1) {
                continue;
            }
            // The group directory comes from the first ROM entry kept, as base dir plus its
            // fileDir. Later ROMs do not change it.
            if (TextUtils.isEmpty(downloadPath)) {
                // 仅对第一个 rom 文件进行配置
                if (TextUtils.equals(GameConfigFactory.GameProperty.ROM.getValue(), simulatorGameFileInfo.getFileType())) {
                    downloadPath = MyApp.getInstance2().getBaseDir() + simulatorGameFileInfo.getFileDir();
                }
            }
            // Sizes add up per kind, but the label comes from the last entry of that kind with its
            // extension removed. "hd_pack.zip" yields the textures label followed by "hd_pack".
            if (TextUtils.equals(GameConfigFactory.GameProperty.TEXTURES.getValue(), simulatorGameFileInfo.getFileType())) {
                texturesFileSize += simulatorGameFileInfo.getFileSize();
                texturesName = "纹理包：" + simulatorGameFileInfo.getFileName().substring(0, simulatorGameFileInfo.getFileName().lastIndexOf("."));
            } else if (TextUtils.equals(GameConfigFactory.GameProperty.DLC.getValue(), simulatorGameFileInfo.getFileType())) {
                dlcFileSize += simulatorGameFileInfo.getFileSize();
                dlcName = "DLC：" + simulatorGameFileInfo.getFileName().substring(0, simulatorGameFileInfo.getFileName().lastIndexOf("."));
            }
            downloadUrlList.add(simulatorGameFileInfo.getFileUrl());
            downloadFileNameList.add(simulatorGameFileInfo.getFileName());
            downloadFileList.add(simulatorGameFileInfo);
            bytesTmp += simulatorGameFileInfo.getFileSize();
        }
        // 合并添加需要更新核心和bios下载地址下载
        HashMap<String, List<SimulatorGameFileInfo>> stringListHashMap = checkSimulatorDownloadCondition();
        if (stringListHashMap != null) {
            for (List<SimulatorGameFileInfo> simulatorGameFileInfos : stringListHashMap.values()) {
                for (SimulatorGameFileInfo simulatorGameFileInfo : simulatorGameFileInfos) {
                    if (simulatorGameFileInfo.getState() == 200
                            || simulatorGameFileInfo.getState() == 300
                            || isPspOfficialMigrationUpdateFile(simulatorGameFileInfo)) {
                        downloadUrlList.add(simulatorGameFileInfo.getFileUrl());
                        downloadFileNameList.add(simulatorGameFileInfo.getFileName());
                        downloadFileList.add(simulatorGameFileInfo);
                        bytesTmp += simulatorGameFileInfo.getFileSize();
                    }
                }
            }
        }

        // Stored on the model before the empty check, so the JSON written as the task's extend
        // field carries the exact file list and total size.
        mAppJsonSimulator.setDownloadFileList(downloadFileList);
        mAppJsonSimulator.setDownloadUrls(downloadUrlList);
        mAppJsonSimulator.setBytes(bytesTmp);

        if (downloadUrlList.isEmpty()) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        // When the dialog is shown this run ends. The dialog's buttons call startDownload again
        // with the choice recorded.
        if (showGroupResourceDownloadDialogIfNeeded(
                texturesFileSize,
                texturesName,
                dlcFileSize,
                dlcName
        )) {
            return;
        }
        final String downloadPathFinal = downloadPath;
        final long bytesFinal = bytesTmp;
        BfConfig config = BfUtils.loadBfConfig();
        // The ad prompt appears only when the config enables it and the total reaches 500 * 1024 *
        // 1024 = 524,288,000 bytes. Both buttons start the download; only the ad flag sent to the
        // management screen differs.
        if (config != null && config.isDownloadAdShow() && bytesTmp >= 500 * 1024 * 1024) {
            Activity activity = ActivityNavigator.getCurrentActivity();
            if (!activity.isFinishing()) {
                String cancelTxt = "残忍的拒绝";
                // Games flagged as ad pass a null cancel text instead of the refusal label.
                if (mAppJsonSimulator.getSimulatorGameBean().isAd()) {
                    cancelTxt = null;
                }
                CommonDialogs.showTipDialogWithDismiss(activity,
                        "温馨提示",
                        "由于星河服务器成本增加，为了保证我们能够持续经营，需要您看一段广告来支持星河发展！",
                        "ps：看广告的过程中 不影响游戏正常下载！",
                        cancelTxt,
                        "我支持星河",
                        new CommonDialogs.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ariaDownload(downloadPathFinal, downloadUrlList, downloadFileNameList, bytesFinal);
                                // 跳转下载界面，显示广告
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("show_download_manager_ad", true);
                                ActivityNavigator.startActivity(bundle, SimulatorDownloadManagementActivity.class);
                            }

                            @Override
                            public void cancel() {
                                ariaDownload(downloadPathFinal, downloadUrlList, downloadFileNameList, bytesFinal);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("show_download_manager_ad", false);
                                ActivityNavigator.startActivity(bundle, SimulatorDownloadManagementActivity.class);
                            }
                        }, null);
            }
        } else {
            // Below the threshold, or with ads disabled, the download starts at once and the
            // management screen opens without the ad flag.
            ariaDownload(downloadPathFinal, downloadUrlList, downloadFileNameList, bytesFinal);
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_download_manager_ad", false);
            ActivityNavigator.startActivity(bundle, SimulatorDownloadManagementActivity.class);
        }
    }

    /**
     * aria 下载逻辑
     *
     * @param downloadUrlList 下载链接
     */
    private void ariaDownload(String downloadPath, List<String> downloadUrlList,
                              List<String> downloadFileNameList, long bytes) {
        // Creates the Aria group task for the prepared URLs and names. The model JSON is stored as
        // the extend field, which DownloadUtils.getSimulatorFromGroup reads back in initAppState,
        // resumeDownload and handleTask.
        int appId = mAppJsonSimulator.getId();
        Aria.download(this).register();
        BusUtils.register(this);
        // The target directory is created under the base dir before the task is created.
        FileStorageUtils.createParentDirs(new File(downloadPath), MyApp.getInstance2().getBaseDir());
        Aria.download(this)
                .loadGroup(downloadUrlList)
                .setGroupAlias(mGroupAlias)
                .setDirPath(downloadPath)
                .setSubFileName(downloadFileNameList)
                .setExtendField(GsonUtils.toJson(mAppJsonSimulator))
                .unknownSize()
                .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonSimulator.getId()), bytes))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();
        // 判断服务是否存在，不存在则启动服务
        if (!ServiceUtils.isServiceRunning(SimulatorDownloadService.class)) {
            SimulatorDownloadService.start(MyApp.getInstance2().getApplicationContext());
        }
        // 发送持久消息给游戏下载模块
        BusUtils.postSticky("simulator_download_register_sticky_tag", appId);
        // 发送非持久消息给游戏下载模块
        BusUtils.post("simulator_bus_register_tag", appId);
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(final User user) {
        synchronized (this) {
            // 传入 null 时不覆盖已有用户
            if (user != null && user.getUserId() > 0)
                mUser = user;
            if (mUser == null || mUser.getUserId() == 0) {
                String userInfo = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(userInfo)) {
                    mUser = GsonUtils.fromJson(userInfo, User.class);
                }
            }
        }
    }

    /**
     * 按外部通知刷新按钮状态和文字
     */
    @BusUtils.Bus(tag = "simulator_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorStateTextRefresh(Pair<Integer, Integer> integerIntegerPair) {
        // Applies a state pushed by another screen as a pair (appId, state), for the bound app
        // only. 1, 14, 10 and 11 show the launch label, and everything else shows "get". The
        // progress is left as it was.
        if (integerIntegerPair == null || mAppJsonSimulator == null) {
            return;
        }
        int appId = integerIntegerPair.first;
        int state = integerIntegerPair.second;
        if (mDownloadGroupEntity != null && mDownloadProgressButton != null && appId == mAppJsonSimulator.getId()) {
            mDownloadGroupEntity.setState(state);
            int btnState = 0;
            String btnCurrentText;
            if (state == 1 || state == 14 || state == 10 || state == 11) {
                btnState = 3;
                btnCurrentText = "启动";
            } else {
                btnCurrentText = "获取";
            }
            mDownloadProgressButton.setState(btnState);
            mDownloadProgressButton.setCurrentText(btnCurrentText);
        }
    }

    /**
     * 启动已安装的模拟器插件
     */
    @BusUtils.Bus(tag = "start_simulator_plugin_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void startSimulatorPlugin(String packageName) {
        // Launches the plugin's app only when the package in the bus message equals the non-empty
        // package name in the bound core's APK info.
        if (mAppJsonSimulator == null
                || mAppJsonSimulator.getSimulatorGameBean() == null
                || mAppJsonSimulator.getSimulatorGameBean().getSimulatorCore() == null) {
            return;
        }
        SimulatorApkInfo simulatorApkInfo = mAppJsonSimulator.getSimulatorGameBean().getSimulatorCore().getApkInfo();
        if (simulatorApkInfo != null && !TextUtils.isEmpty(simulatorApkInfo.getPackageName())
                && TextUtils.equals(packageName, simulatorApkInfo.getPackageName())) {
            ActivityUtils.startActivity(IntentUtils.getLaunchAppIntent(simulatorApkInfo.getPackageName()));
        }
    }

    /**
     * 获取当前下载状态
     */
    public int getAppState() {
        // -1 when no entity exists.
        if (mDownloadGroupEntity != null) {
            return mDownloadGroupEntity.getState();
        }
        return -1;
    }

    /**
     * 判断本地游戏文件是否齐全，是否可以启动
     *
     * @param isInitAppState 是否需要初始游戏配置数据
     * @return true 表示可以启动；false 反之
     */
    public boolean isLaunch(boolean isInitAppState) {
        // The public check uses the installed model and an empty directory, so each ROM's own
        // directory decides the paths.
        AppJsonSimulator appJsonSimulatorTmp = getLocalAppJsonSimulator();
        return isLaunch(appJsonSimulatorTmp, "", isInitAppState);
    }

    /**
     * Prefers the model stored in the game's task when that task is complete or in state 1.
     * Otherwise it uses the install record for this user (or -100). The result is null unless its
     * app id matches the bound model and it has a game bean.
     */
    private AppJsonSimulator getLocalAppJsonSimulator() {
        AppJsonSimulator appJsonSimulatorTmp = null;
        if (mDownloadGroupEntity != null && mDownloadGroupEntity.getId() > 0) {
            if (mDownloadGroupEntity.isComplete() || mDownloadGroupEntity.getState() == 1) {
                appJsonSimulatorTmp = DownloadUtils.getSimulatorFromGroup(ItemSimulatorCommonDownloadHelper.this, mDownloadGroupEntity);
            }
        }
        if (appJsonSimulatorTmp == null) {
            long userIdTmp = mUser != null && mUser.getUserId() > 0 ? mUser.getUserId() : -100;
            SimulatorInstallDao simulatorInstallDao = SQLite.select().from(SimulatorInstallDao.class)
                    .where(SimulatorInstallAdapter.USER_ID.eq(userIdTmp),
                            SimulatorInstallAdapter.APP_ID.eq(mAppJsonSimulator.getId()))
                    .querySingle();
            if (simulatorInstallDao != null && !TextUtils.isEmpty(simulatorInstallDao.getAppJsonStr())) {
                // A malformed stored JSON is treated as no install record instead of failing the
                // launch.
                try {
                    appJsonSimulatorTmp = GsonUtils.fromJson(simulatorInstallDao.getAppJsonStr(),
                            AppJsonSimulator.class);
                } catch (RuntimeException e) {
                    appJsonSimulatorTmp = null;
                }
            }
        }
        // 确保 appJsonSimulatorTmp 和 mAppJsonSimulator 是同一个游戏模型
        if (appJsonSimulatorTmp == null
                || appJsonSimulatorTmp.getId() != mAppJsonSimulator.getId()
                || appJsonSimulatorTmp.getSimulatorGameBean() == null) {
            return null;
        }

        return appJsonSimulatorTmp;
    }

    /**
     * 判断游戏的 rom 文件是否齐全，是否可以启动
     *
     * @param appJsonSimulator 游戏配置实例（含游戏文件）
     * @param downloadPath     游戏的下载目录，为空时取第一个 rom 文件的目录
     * @param isInitAppState   是否需要初始游戏配置数据
     * @return true 表示可以启动；false 反之
     */
    private boolean isLaunch(AppJsonSimulator appJsonSimulator, String downloadPath, boolean isInitAppState) {
        if (appJsonSimulator == null
                || appJsonSimulator.getSimulatorGameBean() == null) {
            return false;
        }
        List<SimulatorGameFileInfo> simulatorGameFileInfoList = appJsonSimulator.getSimulatorGameBean().getGameFiles();

        log("isLaunch: downloadDir===" + downloadPath);
        // 判断游戏文件是否存在
        boolean isGameExists = false;
        // rom文件数量
        int romFileNum = 0;
        // 游戏文件存在数量
        int romExistNum = 0;
        // 文件总大小
        long totalBytes = 0;
        if (simulatorGameFileInfoList != null && !simulatorGameFileInfoList.isEmpty()) {
            log("isLaunch: simulatorGameFileInfoList.size()===" + simulatorGameFileInfoList.size());

            for (SimulatorGameFileInfo simulatorGameFileInfo : simulatorGameFileInfoList) {
                totalBytes += simulatorGameFileInfo.getFileSize();
                if (TextUtils.equals(simulatorGameFileInfo.getFileType(), GameConfigFactory.GameProperty.ROM.getValue())) {
                    // An empty downloadPath is filled from the first ROM entry's directory and
                    // reused for later ROM entries that have no filePath of their own.
                    if (TextUtils.isEmpty(downloadPath)) {
                        downloadPath = MyApp.getInstance2().getBaseDir() + simulatorGameFileInfo.getFileDir();
                    }
                    romFileNum++;
                    log("isLaunch: simulatorGameFileInfo.getFilePath()===" + simulatorGameFileInfo.getFilePath());
                    String gameFilePath;
                    if (!TextUtils.isEmpty(simulatorGameFileInfo.getFilePath())) {
                        gameFilePath = MyApp.getInstance2().getBaseDir() + simulatorGameFileInfo.getFilePath();
                    } else {
                        gameFilePath = downloadPath + File.separator + simulatorGameFileInfo.getFileName();
                    }
                    log("isLaunch: romFilePath===" + gameFilePath);
                    log("isLaunch: simulatorGameFileInfo.isUnzip()==" + simulatorGameFileInfo.isUnzip());
                    log("isLaunch: simulatorGameFileInfo.getMainGameFileName()==" + simulatorGameFileInfo.getMainGameFileName());
                    String gameFileUnzipPath = "";
                    // For an unzipped ROM, the extracted main game file under fileDir also counts
                    // as present, which covers a removed archive.
                    if (simulatorGameFileInfo.isUnzip() && !TextUtils.isEmpty(simulatorGameFileInfo.getMainGameFileName())) {
                        gameFileUnzipPath = MyApp.getInstance2().getBaseDir()
                                + simulatorGameFileInfo.getFileDir() + File.separator + simulatorGameFileInfo.getMainGameFileName();
                    }
                    log("isLaunch: romUnzipGameFilePath===" + gameFileUnzipPath);
                    if (FileUtils.isFileExists(gameFilePath) && FileUtils.getLength(gameFilePath) > 0 ||
                            (!TextUtils.isEmpty(gameFileUnzipPath) &&
                                    FileUtils.isFileExists(gameFileUnzipPath) && FileUtils.getLength(gameFileUnzipPath) > 0)) {
                        log("isLaunch: rom存在====romFilePath===" + gameFilePath);
                        log("isLaunch: rom存在====romUnzipGameFilePath===" + gameFileUnzipPath);
                        romExistNum++;
                    }
                }
            }
        }
        // When requested, the bound model's byte count is set to the sum of every file in the
        // checked model.
        if (isInitAppState) {
            mAppJsonSimulator.setBytes(totalBytes);
        }
        log("isLaunch: romFileNum==" + romFileNum);
        log("isLaunch: romExistNum==" + romExistNum);
        // 判断游戏文件是否齐全，是否可以启动
        isGameExists = romFileNum > 0 && romFileNum == romExistNum;
        return isGameExists;
    }

    private void log(String value) {
        // 仅对指定用户输出日志
        if (mUser != null) {
            if (mUser.getUserId() == 20351470
                    || mUser.getUserId() == 15162794
                    || mUser.getUserId() == 141289) {
                Log.i(TAG, value);
            }
        }
    }

    /**
     * Inserts a record when none exists for this user and app. An existing record has its model
     * replaced. This runs off the main thread.
     */
    private void saveInstallRecord(boolean removeTask) {
        // The installed model is resolved on the calling thread, before the IO task starts.
        AppJsonSimulator appJsonSimulatorTmp = getLocalAppJsonSimulator();
        if (appJsonSimulatorTmp == null) {
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // The user id is read again inside the task, so a login between scheduling and
                // running changes which record is written.
                long userIdTmp = mUser != null && mUser.getUserId() > 0 ? mUser.getUserId() : -100;
                SimulatorInstallDao simulatorInstallDao = SQLite.select().from(SimulatorInstallDao.class)
                        .where(SimulatorInstallAdapter.USER_ID.eq(userIdTmp),
                                SimulatorInstallAdapter.APP_ID.eq(mAppJsonSimulator.getId()))
                        .querySingle();
                if (simulatorInstallDao == null) {
                    simulatorInstallDao = new SimulatorInstallDao();
                    simulatorInstallDao.setAppId(mAppJsonSimulator.getId());
                    simulatorInstallDao.setUserId(userIdTmp);
                }
                simulatorInstallDao.setCoreType(appJsonSimulatorTmp.getSimulatorGameBean().getCoreType());
                simulatorInstallDao.setAppJsonStr(GsonUtils.toJson(appJsonSimulatorTmp));
                simulatorInstallDao.save();
                // The group task is removed only after the record is saved, so the install stays
                // findable through the record.
                if (removeTask) {
                    delGroupTask();
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    private void delGroupTask() {
        // The cache entry is always evicted. A task with a group hash has its record removed
        // through DownloadUtils, and one without a hash is cancelled in Aria.
        ResourceCache.getInstance().takeGroupDownload(mAppJsonSimulator.getId());
        if (mDownloadGroupEntity != null
                && mDownloadGroupEntity.getId() > 0) {
            if (!TextUtils.isEmpty(mDownloadGroupEntity.getGroupHash())) {
                DownloadUtils.removeGroupRecord(ItemSimulatorCommonDownloadHelper.this,
                        mDownloadGroupEntity.getId());
            } else {
                cancelDownload();
            }
        }
    }


    @SuppressLint("DefaultLocale")
    private HashMap<String, List<SimulatorGameFileInfo>> checkSimulatorDownloadCondition() {
        if (mAppJsonSimulator == null) {
            return null;
        }
        // 获取游戏bean核心bean对象
        SimulatorGameBean simulatorGameBean = mAppJsonSimulator.getSimulatorGameBean();
        if (simulatorGameBean == null) {
            return null;
        }
        SimulatorCoreBean simulatorCoreBean = getSimulatorCoreBean(simulatorGameBean);
        if (simulatorCoreBean == null) {
            return null;
        }
        HashMap<String, List<SimulatorGameFileInfo>> checkResultMap = new HashMap<>();
        // 检查装核心资源
        if (simulatorCoreBean.getType() != 2) {
            checkCoreFile(simulatorCoreBean, checkResultMap);
        }
        checkBiosFiles(simulatorGameBean, simulatorCoreBean, checkResultMap);
        if (!checkResultMap.isEmpty()) {
            prepareUpdateData();
        }
        return checkResultMap;
    }

    /**
     * Uses the core attached to the game bean and falls back to the global core map by core type.
     */
    private SimulatorCoreBean getSimulatorCoreBean(SimulatorGameBean simulatorGameBean) {
        SimulatorCoreBean simulatorCoreBean = simulatorGameBean.getSimulatorCore();
        if (simulatorCoreBean == null) {
            Map<String, SimulatorCoreBean> coreBeanMap = MyApp.getInstance2().getSimulatorCores();
            if (!coreBeanMap.isEmpty()) {
                simulatorCoreBean = coreBeanMap.get(simulatorGameBean.getCoreType());
            }
        }
        return simulatorCoreBean;
    }

    private void checkCoreFile(
            SimulatorCoreBean simulatorCoreBean,
            HashMap<String, List<SimulatorGameFileInfo>> checkResultMap) {
        String coreGameFileName = simulatorCoreBean.getFileName();
        String coreGameFilePath = GameConfigFactory.getCorePath(coreGameFileName);
        long coreFileSize = simulatorCoreBean.getCoreSize();
        // State 200 means the core file is missing or empty and could not be copied from the
        // download directory. Otherwise 201 is added when the recorded core version is lower than
        // the server's.
        if (isNeedDownloadFile(coreGameFileName, coreGameFilePath, coreFileSize)) {
            addFileInfo(checkResultMap,
                    200,
                    simulatorCoreBean.getCoreName(),
                    GameConfigFactory.GameProperty.CORE.getValue(),
                    coreGameFileName,
                    File.separator + GameConfigFactory.DirType.CORES.getValue() + File.separator + coreGameFileName,
                    simulatorCoreBean.getCoreUrl(),
                    coreFileSize,
                    simulatorCoreBean.getVersionCode(),
                    simulatorCoreBean.getVersionName());

        } else {
            // 文件存在则进行版本对比
            int versionCode = SimulatorCoreDataManager.INSTANCE.getCoreValueOrDefault(simulatorCoreBean.getCoreName(), 0);
            if (versionCode < simulatorCoreBean.getVersionCode()) {
                addFileInfo(checkResultMap,
                        201,
                        simulatorCoreBean.getCoreName(),
                        GameConfigFactory.GameProperty.CORE.getValue(),
                        coreGameFileName,
                        File.separator + GameConfigFactory.DirType.CORES.getValue() + File.separator + coreGameFileName,
                        simulatorCoreBean.getCoreUrl(),
                        coreFileSize,
                        simulatorCoreBean.getVersionCode(),
                        simulatorCoreBean.getVersionName());
            }
        }
    }

    private void checkBiosFiles(
            SimulatorGameBean simulatorGameBean,
            SimulatorCoreBean simulatorCoreBean,
            HashMap<String, List<SimulatorGameFileInfo>> checkResultMap) {
        // Builds the BIOS list for this game and core. Entries marked -1 (current) are left out,
        // and the type key is added only when at least one entry remains.
        List<SimulatorBiosBean> simulatorBiosBeanList = GameConfigFactory.getBiosList(simulatorGameBean, simulatorCoreBean);
        if (CollectionUtils.isEmpty(simulatorBiosBeanList)) {
            return;
        }
        String fileType = GameConfigFactory.GameProperty.BIOS.getValue();
        Map<String, Integer> versionCodeMap = BiosDataManager.INSTANCE.getAll();
        // Cores whose dir name is "psp" are checked as a merged asset set instead of per file.
        boolean isNeedMerge = TextUtils.equals(simulatorCoreBean.getCoreDirName(), "psp");
        List<SimulatorGameFileInfo> simulatorGameFileInfoList = new ArrayList<>(simulatorBiosBeanList.size());
        for (SimulatorBiosBean simulatorBiosBean : simulatorBiosBeanList) {
            int state = getBiosFileStatus(simulatorBiosBean, versionCodeMap, isNeedMerge, simulatorCoreBean);
            if (state != -1) {
                simulatorGameFileInfoList.add(buildFileInfo(
                        state,
                        simulatorBiosBean.getBiosName(),
                        fileType,
                        simulatorBiosBean.getFileName(),
                        simulatorBiosBean.getBiosPath(),
                        simulatorBiosBean.getBiosUrl(),
                        simulatorBiosBean.getBiosSize(),
                        simulatorBiosBean.getVersionCode(),
                        simulatorBiosBean.getVersionName()
                ));
            }
        }
        if (!simulatorGameFileInfoList.isEmpty()) {
            checkResultMap.put(fileType, simulatorGameFileInfoList);
        }
    }

    private int getBiosFileStatus(
            SimulatorBiosBean simulatorBiosBean,
            Map<String, Integer> versionCodeMap,
            boolean isNeedMerge,
            SimulatorCoreBean simulatorCoreBean) {
        // For the PSP set: missing assets give 301 if a version was recorded before, else 300.
        // With assets present, an unrecorded BIOS gives 300, an older version gives 301, and a
        // current one gives -1.
        String key = simulatorBiosBean.getBiosName();
        int newVersionCode = simulatorBiosBean.getVersionCode();
        boolean contains = versionCodeMap.containsKey(key);
        int oldVersionCode = contains ? versionCodeMap.get(key) : 0;
        if (isNeedMerge) {
            if (!PspAssetInstaller.hasRequiredAssets(new File(PspAssetInstaller.getPspDirectory()))) {
                return contains ? 301 : 300;
            }
            if (!contains) {
                return 300;
            }
            return oldVersionCode < newVersionCode ? 301 : -1;
        }
        // Other cores: a missing or empty file (after the copy attempt) gives 300, and so does a
        // BIOS with no recorded version. Recorded 2 against server 3 gives 301, and equal versions
        // give -1.
        String biosPath = simulatorBiosBean.getBiosPath();
        String coreDirName = simulatorCoreBean.getCoreDirName();
        String systemDir = simulatorCoreBean.getSystemDir();
        String biosFilePath = GameConfigFactory.getBiosFilePath(biosPath, systemDir, coreDirName, simulatorBiosBean.getFileName());
        long biosSize = simulatorBiosBean.getBiosSize();
        boolean isMissing = isNeedDownloadFile(simulatorBiosBean.getFileName(), biosFilePath, biosSize);
        if (isMissing) {
            return 300;
        }
        if (!contains) {
            return 300;
        }
        return oldVersionCode < newVersionCode ? 301 : -1;
    }

    /**
     * Carries the check state and version data, which startDownload and the PSP migration check
     * read later.
     */
    private SimulatorGameFileInfo buildFileInfo(
            int state,
            String key,
            String fileType,
            String fileName,
            String filePath,
            String fileUrl,
            long fileSize,
            int versionCode,
            String versionName) {
        SimulatorGameFileInfo info = new SimulatorGameFileInfo();
        info.setState(state);
        info.setKey(key);
        info.setFileType(fileType);
        info.setFileName(fileName);
        info.setFilePath(filePath);
        info.setFileUrl(fileUrl);
        info.setFileSize(fileSize);
        info.setVersionCode(versionCode);
        info.setVersionName(versionName);
        return info;
    }

    private void addFileInfo(
            HashMap<String, List<SimulatorGameFileInfo>> map,
            int state,
            String key,
            String fileType,
            String fileName,
            String filePath,
            String fileUrl,
            long fileSize,
            int versionCode,
            String versionName) {
        // Groups entries by file type and creates each list on first use.
        map.computeIfAbsent(fileType, k -> new ArrayList<>())
                .add(buildFileInfo(state, key, fileType, fileName, filePath, fileUrl, fileSize, versionCode, versionName));
    }

    /**
     * Despite the core names, it is also used for BIOS files. A target that exists needs a
     * download only when its length is 0, or when reading the length fails. A missing target is
     * looked for by file name in the task directory (or the first ROM directory) and copied into
     * place.
     */
    private boolean isNeedDownloadFile(String coreGameFileName, String coreFilePath, long coreFileSize) {
        // 不存在或大小为 0，需要下载
        boolean needDownload = !FileUtils.isFileExists(coreFilePath);
        if (!needDownload) {
            needDownload = true;
            try {
                // 大小为0才算需要下载
                needDownload = FileUtils.getLength(coreFilePath) == 0;
            } catch (Exception ignored) {
            }
            return needDownload;
        }
        String downloadPath = mDownloadGroupEntity.getDirPath();
        if (TextUtils.isEmpty(downloadPath)) {
            List<SimulatorGameFileInfo> simulatorGameFileInfoList = mAppJsonSimulator.getSimulatorGameBean().getGameFiles();
            if (simulatorGameFileInfoList == null) {
                simulatorGameFileInfoList = new ArrayList<>();
            }
            for (SimulatorGameFileInfo simulatorGameFileInfo : simulatorGameFileInfoList) {
                if (TextUtils.isEmpty(downloadPath)) {
                    if (TextUtils.equals(GameConfigFactory.GameProperty.ROM.getValue(), simulatorGameFileInfo.getFileType())) {
                        downloadPath = MyApp.getInstance2().getBaseDir() + simulatorGameFileInfo.getFileDir();
                    }
                }
            }
        }
        String downloadFilePath = downloadPath + File.separator + coreGameFileName;
        // 判断下载目录中的文件是否存在 并且大小大于0
        if (!FileUtils.isFileExists(downloadFilePath)
                || FileUtils.getLength(downloadFilePath) <= 0) {
            return true;
        }
        // A successful copy counts as installed, so the caller records no download for that file.
        return !FileUtils.copy(downloadFilePath, coreFilePath);
    }

    /**
     * 检查插件可用
     */
    private int isNeedDownloadPlugin(SimulatorApkInfo simulatorApkInfo) {
        String targetPackageName = simulatorApkInfo.getPackageName();
        PackageManager packageManager = Utils.getApp().getPackageManager();
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(targetPackageName, 0);
            if (!appInfo.enabled) {
                return 101;
            }
            String localSignature = Md5Utils.getSign(Utils.getApp(), targetPackageName);
            SimulatorApkInfo.SignatureDTO signatureDTO = simulatorApkInfo.getSignature();
            String remoteSignature = signatureDTO != null ? signatureDTO.getSignature() : null;
            boolean isSignatureValid = localSignature != null &&
                    remoteSignature != null &&
                    TextUtils.equals(localSignature, remoteSignature);
            if (!isSignatureValid) {
                return 102;
            }
            PackageInfo packageInfo = packageManager.getPackageInfo(targetPackageName, 0);
            long currentVersionCode = packageInfo != null ? packageInfo.versionCode : -1;
            if (currentVersionCode != simulatorApkInfo.getVersionCode()) {
                return 103;
            }
            return 100;
        } catch (PackageManager.NameNotFoundException e) {
            return 101;
        } catch (Exception e) {
            Log.w("PluginCheck", "Unexpected error during plugin check for " + targetPackageName, e);
            return 101;
        }
    }

    /**
     * True as soon as any listed entry qualifies as a PSP official migration update.
     */
    private boolean hasPspOfficialMigrationUpdate(
            HashMap<String, List<SimulatorGameFileInfo>> stringListHashMap) {
        if (stringListHashMap == null || stringListHashMap.isEmpty()) {
            return false;
        }
        for (List<SimulatorGameFileInfo> simulatorGameFileInfos : stringListHashMap.values()) {
            for (SimulatorGameFileInfo simulatorGameFileInfo : simulatorGameFileInfos) {
                if (isPspOfficialMigrationUpdateFile(simulatorGameFileInfo)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only for the "psp" core dir: an outdated core (201) or BIOS (301) qualifies when its local
     * recorded version and its server version form a migration pair.
     */
    private boolean isPspOfficialMigrationUpdateFile(SimulatorGameFileInfo simulatorGameFileInfo) {
        SimulatorCoreBean simulatorCoreBean = getCurrentSimulatorCoreBean();
        if (simulatorGameFileInfo == null
                || simulatorCoreBean == null
                || !TextUtils.equals(simulatorCoreBean.getCoreDirName(), "psp")) {
            return false;
        }
        int state = simulatorGameFileInfo.getState();
        if (state == 201
                && TextUtils.equals(GameConfigFactory.GameProperty.CORE.getValue(), simulatorGameFileInfo.getFileType())) {
            int localVersionCode = SimulatorCoreDataManager.INSTANCE.getCoreValueOrDefault(simulatorGameFileInfo.getKey(), 0);
            return isPspOfficialMigrationVersion(localVersionCode, simulatorGameFileInfo.getVersionCode());
        }
        if (state == 301
                && TextUtils.equals(GameConfigFactory.GameProperty.BIOS.getValue(), simulatorGameFileInfo.getFileType())) {
            int localVersionCode = BiosDataManager.INSTANCE.getBiosValueOrDefault(simulatorGameFileInfo.getKey(), 0);
            return isPspOfficialMigrationVersion(localVersionCode, simulatorGameFileInfo.getVersionCode());
        }
        return false;
    }

    private boolean isPspOfficialMigrationVersion(int localVersionCode, int serverVersionCode) {
        // Compares leading digits as text: local 105 with server 201 qualifies, local 205 with
        // server 210 does not, and an unrecorded local 0 never does.
        return String.valueOf(localVersionCode).startsWith("1")
                && String.valueOf(serverVersionCode).startsWith("2");
    }

    /**
     * Prefers the installed model with the current server game bean swapped in, so the updated
     * versions are saved over the installed record. Without an installed model, it copies the
     * bound model.
     */
    private void prepareUpdateData() {
        AppJsonSimulator appJsonSimulatorTmp = getAppJsonSimulator();
        SimulatorGameBean simulatorGameBeanTmp = mAppJsonSimulator.getSimulatorGameBean();
        if (appJsonSimulatorTmp != null) {
            appJsonSimulatorTmp.setSimulatorGameBean(simulatorGameBeanTmp);
            mNeedUpdatedAppJsonSimulator = CloneUtils.deepClone(appJsonSimulatorTmp, AppJsonSimulator.class);
        } else {
            mNeedUpdatedAppJsonSimulator = CloneUtils.deepClone(mAppJsonSimulator, AppJsonSimulator.class);
        }
    }

    private AppJsonSimulator getAppJsonSimulator() {
        // Like getLocalAppJsonSimulator, but the task is read whatever its completion state, and
        // there is no id or bean check.
        AppJsonSimulator appJsonSimulatorTmp = DownloadUtils.getSimulatorFromGroup(ItemSimulatorCommonDownloadHelper.this, mDownloadGroupEntity);
        if (appJsonSimulatorTmp == null) {
            long userIdTmp = mUser != null && mUser.getUserId() > 0 ? mUser.getUserId() : -100;
            SimulatorInstallDao simulatorInstallDao = SQLite.select().from(SimulatorInstallDao.class)
                    .where(SimulatorInstallAdapter.USER_ID.eq(userIdTmp),
                            SimulatorInstallAdapter.APP_ID.eq(mAppJsonSimulator.getId()))
                    .querySingle();
            if (simulatorInstallDao != null) {
                appJsonSimulatorTmp = GsonUtils.fromJson(simulatorInstallDao.getAppJsonStr(),
                        AppJsonSimulator.class);
            }
        }
        return appJsonSimulatorTmp;
    }

    /**
     * 获取当前游戏对应的核心配置
     */
    private SimulatorCoreBean getCurrentSimulatorCoreBean() {
        // Null when no model or game bean is bound.
        if (mAppJsonSimulator == null
                || mAppJsonSimulator.getSimulatorGameBean() == null) {
            return null;
        }
        return getSimulatorCoreBean(mAppJsonSimulator.getSimulatorGameBean());
    }

    private boolean restartTask() {
        // A null launch model also fails isLaunch, so a missing install leads to the re-download
        // prompt as well.
        if (!isLaunch(mLaunchAppJsonSimulator, "", false)) {
            // 游戏文件不存在，提示重新下载
            CommonDialogs.showSimpleWarning(ActivityNavigator.getCurrentActivity(), "游戏文件已丢失, 是否确定重新下载？", () -> {
                // Confirming discards the old task and its selections, then starts over with a
                // fresh download flow.
                delGroupTask();
                resetGroupResourceDownloadSelection();
                startDownload();
            });
            return true;
        }
        return false;
    }

    /**
     * 启动对应模拟器游戏
     */
    @SuppressLint("DefaultLocale")
    private void startSimulatorGame() {
        // Requires launchGame to have set mLaunchAppJsonSimulator; otherwise there is nothing to
        // start.
        if (mLaunchAppJsonSimulator == null) {
            return;
        }

        SimulatorGameBean simulatorGameBean = mLaunchAppJsonSimulator.getSimulatorGameBean();
        Map<String, SimulatorCoreBean> coreBeanMap = MyApp.getInstance2().getSimulatorCores();
        // The current core from the global map is attached when available, so the launch uses
        // up-to-date core settings.
        SimulatorCoreBean simulatorCoreBean = coreBeanMap.get(simulatorGameBean.getCoreType());
        if (simulatorCoreBean != null) {
            simulatorGameBean.setSimulatorCore(simulatorCoreBean);
        }
        Ps2WarmupService.startWarmupIfPs2(
                ActivityNavigator.getCurrentActivity(),
                mLaunchAppJsonSimulator
        );

        // 检查是否为多人联机游戏
        if (mAppJsonSimulator.getIsOnlineGame() == 1) {
            // 多人联机游戏
            Activity currentActivity = ActivityNavigator.getCurrentActivity();
            if (currentActivity instanceof AppCompatActivity && !currentActivity.isFinishing()) {
                NetplayGameLauncherBottomSheetDialogFragment fragment = 
                    NetplayGameLauncherBottomSheetDialogFragment.newInstance(mAppJsonSimulator);
                fragment.show(((AppCompatActivity) currentActivity).getSupportFragmentManager(), 
                    "NetplayGameLauncher");
            }
        } else {
            // 本地单机游戏
            Bundle bundle = GameConfigFactory.buildGameConfig(mLaunchAppJsonSimulator, new Variable[0]).toBundle();
            bundle.putParcelable("app_detail", mLaunchAppJsonSimulator);
            ActivityNavigator.startActivity(bundle, SimulatorTransitGameActivity.class);
        }
    }

    private void commitException(
            final int httpCode,
            final AppJson appJson,
            final Exception e) {
        // Reports a download problem. It pings the host of the first download file in the
        // background, and sends a report only when the ping returns non-empty output.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                if (mAppJsonSimulator.getDownloadFileList() == null
                        || mAppJsonSimulator.getDownloadFileList().isEmpty()) {
                    return "";
                }
                return DownloadUtils.ping(
                        DownloadUtils.parseHost(mAppJsonSimulator.getDownloadFileList().get(0).getFileUrl()),
                        5,
                        30);
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // The report includes the app and channel file ids (-1 without an app), the user
                // id or a not-logged-in marker, task URLs, key, path, state, HTTP code, network
                // type, time and the ping output.
                Map<String, String> argMaps = new HashMap<>();
                int appId = appJson == null ? -1 : appJson.getId();
                int fileId = appJson == null ? -1 : DownloadUtils.getChannelFileId(appJson);
                argMaps.put("appId", String.valueOf(appId));
                argMaps.put("fileId", String.valueOf(fileId));
                String user = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(user)) {
                    User userModel = GsonUtils.fromJson(user, User.class);
                    argMaps.put("userId", String.valueOf(userModel.getUserId()));
                } else {
                    argMaps.put("userId", "未登录");
                }
                argMaps.put("downloadUrls", GsonUtils.toJson(
                        mDownloadGroupEntity.getUrls()));
                argMaps.put("key", mDownloadGroupEntity.getKey());
                argMaps.put("downloadPath", mDownloadGroupEntity.getDirPath());
                argMaps.put("downloadGroupEntity", GsonUtils.toJson(mDownloadGroupEntity));
                argMaps.put("appName", appJson == null ? "未知" : appJson.getName() + "-" + appId);
                argMaps.put("appState", String.valueOf(mDownloadGroupEntity.getState()));
                argMaps.put("httpCode", String.valueOf(httpCode));
                argMaps.put("netState", NetworkUtils.getNetworkType().name());
                argMaps.put("time", DateTimeUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                argMaps.put("content", content);
                // The exception text is included only when one was passed in.
                if (e != null) {
                    argMaps.put("exception", ALog.getExceptionString(e));
                }
                DownloadUtils.reportContent(argMaps);
            }
        });
    }

    /**
     * 任务下载中
     *
     * @param dlTask 下载任务
     */
    @DownloadGroup.onTaskRunning
    public void taskRunning(DownloadGroupTask dlTask) {
        // Each Aria callback maps to a label and button state for handleTask; running and resumed
        // tasks show the entity percentage, such as "37 %".
        handleTask(dlTask.getEntity().getPercent() + " %", 1, dlTask, null);
    }

    @DownloadGroup.onTaskComplete
    public void taskComplete(DownloadGroupTask dst) {
        handleTask("启动", 3, dst, null);
    }

    @DownloadGroup.onTaskFail
    public void taskFail(DownloadGroupTask dlTask) {
        // A failed task gets a generic exception, so the report path has a cause to attach.
        if (dlTask == null || dlTask.getEntity() == null) {
            return;
        }
        handleTask("获取失败", 2, dlTask,
                new RuntimeException("下载失败"));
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
        handleTask(task.getEntity().getPercent() + " %",
                1,
                task,
                null);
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
     * 处理任务通知回调
     *
     * @param progressText   <p>要显示的进度文字</p>
     * @param state <p>进度按钮的状态</p>
     * @param task  <p>任务实体</p>
     */
    private void handleTask(String progressText, int state, DownloadGroupTask task, Exception e) {
        // Shared handler for every Aria callback. It ignores other groups and core-only downloads,
        // then adopts and caches the entity, updates the button, and verifies the files once the
        // task reports state 1.
        if (task == null || task.getEntity() == null)
            return;
        DownloadGroupEntity entity = task.getEntity();
        if (!TextUtils.equals(entity.getAlias(), mGroupAlias)) {
            return;
        }
        // 仅更新核心包的话 不通知和更新下载状态
        if (mAppJsonSimulator.isDownloadCore()) {
            return;
        }
        // 判断服务是否存在，不存在则启动服务
        if (!ServiceUtils.isServiceRunning(SimulatorDownloadService.class)) {
            SimulatorDownloadService.start(MyApp.getInstance2().getApplicationContext());
        }
        // 添加缓存
        mBfCache.putGroupDownload(mAppJsonSimulator.getId(), entity);
        mDownloadGroupEntity = entity;
        mDownloadProgressButton.setState(state);
        int groupTaskState = task.getState();
        int groupTaskPercent = mDownloadGroupEntity.getPercent();
        // Task states 4 and 2 draw partial progress. For state 4, the bus is re-registered at
        // percentages where percent % 20 is 0 or 1 (0, 1, 20, 21, 40…).
        if (groupTaskState == 4 || groupTaskState == 2) {
            if (groupTaskState == 4 && groupTaskPercent % 20 <= 1) {
                BusUtils.register(this);
            }
            // At 100 % before completion, the bar is reset and the label shows waiting or
            // continue, until the completion callback arrives.
            if (groupTaskPercent == 100) {
                mDownloadProgressButton.setProgress(0);
                mDownloadProgressButton.setCurrentText(groupTaskState == 4 ? "等待中" : "继续");
            } else {
                // 450 of 1000 bytes gives 45.0. A zero file size gives 0, and values of 100 or
                // more are held at 99.9 until completion.
                float currentProgress = mDownloadGroupEntity.getFileSize() > 0 ? mDownloadGroupEntity.getCurrentProgress() * 100f
                        / mDownloadGroupEntity.getFileSize() : 0;
                if (currentProgress >= 100) {
                    currentProgress = 99.9f;
                }
                mDownloadProgressButton.setProgressAndText(currentProgress,
                        groupTaskState == 4 ? groupTaskPercent + " %" : "继续");
            }
        } else {
            // Other states cap the percentage at 100. At 100 % with task state 5, 3 or 6, the bar
            // is reset to 0.
            int progress = Math.min(groupTaskPercent, 100);
            mDownloadProgressButton.setProgress(progress == 100
                    && (groupTaskState == 5 || groupTaskState == 3 || groupTaskState == 6) ? 0 : progress);
            mDownloadProgressButton.setCurrentText(progressText);
        }

        // On completion (state 1) the ROM files are checked. If they are missing, the entity falls
        // back to state 0, the button shows a file-missing label, and a report is sent with a
        // FileNotFoundException when no exception was given.
        if (groupTaskState == 1) {
            AppJsonSimulator appJsonSimulatorTmp =
                    DownloadUtils.getSimulatorFromGroup(ItemSimulatorCommonDownloadHelper.this, entity);
            if (!isLaunch(appJsonSimulatorTmp, entity.getDirPath(), false)) {
                mDownloadGroupEntity.setState(0);
                mDownloadProgressButton.setState(2);
                mDownloadProgressButton.setCurrentText("文件不存在");
                ToastHelper.showIfNotEmpty("下载文件不存在,请联系星河乐园客服人员 ！");
                if (e == null) {
                    e = new FileNotFoundException("下载文件为0k,服务器上文件不存在!");
                }
                commitException(task.getTaskWrapper().getCode(), mAppJsonSimulator, e);
            }
        } else {
            // A failed task (state 0) is reported with whatever exception the callback passed.
            if (groupTaskState == 0) {
                commitException(task.getTaskWrapper().getCode(), mAppJsonSimulator, e);
            }
        }
    }

    /**
     * 显示模拟器插件下载弹窗
     *
     * @param simulatorGameFileInfo <p>插件文件信息</p>
     */
    private void showPluginDownloadDialog(Activity topActivity, SimulatorGameFileInfo simulatorGameFileInfo) {
        if (topActivity.isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = ((AppCompatActivity) topActivity).getSupportFragmentManager();
        SimulatorPluginDownloadDialogFragment groupFileDownloadDlgFragment = (SimulatorPluginDownloadDialogFragment) fragmentManager.findFragmentByTag("file_download");
        if (groupFileDownloadDlgFragment == null) {
            groupFileDownloadDlgFragment = new SimulatorPluginDownloadDialogFragment();
        }
        if (groupFileDownloadDlgFragment.isVisible()) {
            return;
        }
        if (groupFileDownloadDlgFragment.isAdded()) {
            // 移除以解决 "Fragment already added" 异常
            fragmentManager.beginTransaction().remove(groupFileDownloadDlgFragment).commitAllowingStateLoss();
        }
        Bundle bundle = new Bundle();
        AppJsonSimulator appJsonDetailDeepCopy = CloneUtils.deepClone(
                mAppJsonSimulator,
                AppJsonSimulator.class);
        bundle.putParcelable("app_detail", appJsonDetailDeepCopy);
        bundle.putParcelable("same_app_list", simulatorGameFileInfo);
        groupFileDownloadDlgFragment.setArguments(bundle);
        groupFileDownloadDlgFragment.show(fragmentManager, "file_download");
        // 强制同步执行，避免竞态条件检查失效
        fragmentManager.executePendingTransactions();
        MaterialDialog dialog = (MaterialDialog) groupFileDownloadDlgFragment.getDialog();
        if (dialog != null) {
            dialog.cancelOnTouchOutside(false);
            dialog.cancelable(false);
        }
    }

    /**
     * 通过模拟器插件启动游戏
     *
     * @param simulatorGameBean <p>游戏数据bean</p>
     */
    private void startPluginGame(
            SimulatorGameBean simulatorGameBean,
            SimulatorCoreBean simulatorCoreBean,
            Activity topActivity) {
        SimulatorApkInfo simulatorApkInfo = simulatorCoreBean.getApkInfo();
        if (simulatorApkInfo == null) {
            return;
        }
        String targetPackageName = simulatorApkInfo.getPackageName();
        if (TextUtils.isEmpty(targetPackageName)) {
            return;
        }
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(targetPackageName, simulatorApkInfo.getLaunchClass());
        intent.setComponent(componentName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager packageManager = topActivity.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        if (list.isEmpty()) {
            try {
                topActivity.getPackageManager().getPackageInfo(targetPackageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            return;
        }
        String authority = topActivity.getPackageName() + ".FileProvider";
        String romDirPath = GameConfigFactory.getBaseDirectory(GameConfigFactory.DirType.ROMS) + File.separator + simulatorCoreBean.getCoreDirName();
        String romFilePath = GameConfigFactory.getGameFilePath(mAppJsonSimulator, simulatorCoreBean.getCoreDirName());
        Uri romDir = FileProvider.getUriForFile(
                topActivity,
                authority,
                new File(romDirPath));
        Uri romFile = FileProvider.getUriForFile(
                topActivity,
                authority,
                new File(romFilePath));
        topActivity.grantUriPermission(targetPackageName, romDir, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        topActivity.grantUriPermission(targetPackageName, romFile, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("romDirUri", romDir);
        intent.putExtra("romFileUri", romFile);
        List<SimulatorBiosBean> simulatorBiosBeanList = GameConfigFactory.getBiosList(simulatorGameBean, simulatorCoreBean);
        SimulatorBiosBean simulatorBiosBean = simulatorBiosBeanList.isEmpty() ? null : simulatorBiosBeanList.get(0);
        if (simulatorBiosBean != null) {
            String biosPath = simulatorBiosBean.getBiosPath();
            if (TextUtils.isEmpty(biosPath)) {
                biosPath = String.format("/system/%s/%s", simulatorCoreBean.getCoreDirName(), simulatorBiosBean.getFileName());
            }
            String biosSystemPath = MyApp.getInstance2().getFilesDir() + biosPath;
            Uri biosUri = FileProvider.getUriForFile(
                    topActivity,
                    authority,
                    new File(biosSystemPath));
            topActivity.grantUriPermission(targetPackageName, biosUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("biosFilesUri", biosUri);
        }
        intent.putExtra("gameInfo", simulatorGameBean);
        intent.putExtra("bundleJson", simulatorApkInfo.getBundleJson());
        try {
            topActivity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}

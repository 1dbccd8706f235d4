/*
 * Drives one download button for a single simulator plugin package, from the first click through
 * to installing or opening the app. bind stores the app, the file info and the button, registers
 * with Aria and the event bus, and installs a debounced click handler. After passing the
 * agreement, login, blacklist, real-name, age and permission gates, a click goes through
 * checkSystemAndNetworkConditions and handleDownloadByState. These choose install, open, stop,
 * resume or a fresh download from the state held in mDownloadEntity. Aria callbacks all go to
 * handleTask, which adopts the task's entity, updates the button, installs on state 1 and reports
 * failures through commitException.
 */
package com.mitanor.market.download;

import permission.OnPermissionCallback;
import permission.PermissionContext;
import app.util.core.PermissionUtils2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.ALog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.Md5Utils;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.widget.CommonDialogs;

import app.account.LoginHelper;
import com.arialyy.annotations.Download;
import app.storage2.DateTimeUtils;
import app.storage2.NetworkUtils2;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;
import app.download.DownloadUtils;
import app.prefs.PrefFileNames;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ItemSimulatorPluginDownloadHelper {
    private static final String TAG = "ItemSimulatorPluginDownloadHelper";
    /**
     * Button this helper drives; handleTask ignores any task whose key differs from this button's
     * tag.
     */
    private DownloadProgressButton mDownloadProgressButton;
    private AppJsonSimulator mAppJsonSimulator;
    private AppJsonSimulator.SimulatorGameFileInfo mSimulatorGameFileInfo;
    /**
     * Current task record: bind seeds a new entity in state 8, and handleTask replaces it with the
     * entity of each matching task. Its state decides the branch taken in
     * checkSystemAndNetworkConditions and handleDownloadByState.
     */
    private DownloadEntity mDownloadEntity;

    /**
     * Returns true only when getSign gives a non-null value, the file info carries a non-null
     * signature string, and the two differ. A null on either side yields false, so startUpdate
     * shows its mismatch warning only when both signatures are known.
     */
    private boolean checkAndDownload(Context context) {
        //检查已安装应用
        String appSign = Md5Utils.getSign(context, mAppJsonSimulator.getPackge());
        if (appSign != null && mSimulatorGameFileInfo.getApkInfo().getSignature() != null && mSimulatorGameFileInfo.getApkInfo().getSignature().getSignature() != null
                && !TextUtils.equals(appSign, mSimulatorGameFileInfo.getApkInfo().getSignature().getSignature())) {
            return true;
        }
        return false;
    }

    /**
     * Runs after the click gates. It returns silently without an app, and stops with a
     * connect-to-network toast when offline. States 1 and 14 install the stored file. State 11
     * opens the app if its package is installed and otherwise installs the file. Any other state
     * asks for confirmation when the network is not Wi-Fi, then calls handleDownloadByState.
     */
    @SuppressLint("DefaultLocale")
    private void checkSystemAndNetworkConditions(Activity currentActivity) {
        if (mAppJsonSimulator == null) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(MyApp.getInstance2().getApplicationContext())) {
            ToastHelper.showIfNotEmpty("请连接网络后下载！");
            return;
        }
        switch (mDownloadEntity.getState()) {
            case 1:
            case 14:
                // Rewrites 14 as 1 so later reads of the entity see the same state as case 1.
                if (mDownloadEntity.getState() == 14) {
                    mDownloadEntity.setState(1);
                }
                // restartTask returns true once it has shown the re-download dialog for a missing
                // or empty file, so installApk must not run in that case.
                if (restartTask()) {
                    break;
                }
                ApkManager.getInstance().installApk(mDownloadEntity.getFilePath());
                break;
            case 11:
                String packageName = mAppJsonSimulator.getPackge();
                if (AppUtils.isAppInstalled(packageName)) {
                    ApkManager.getInstance().openApp(mDownloadProgressButton.getContext(), packageName);
                } else {
                    if (restartTask()) {
                        break;
                    }
                    ApkManager.getInstance().installApk(mDownloadEntity.getFilePath());
                }
                break;
            default:
                int type = NetworkUtils2.getNetworkType(MyApp.getInstance2().getApplicationContext());
                // 4 is the Wi-Fi network type
                if (type != 4) {
                    CommonDialogs.showSimpleWarning(currentActivity, "非wifi网络环境！是否继续下载？", () -> {
                        handleDownloadByState();
                    });
                } else {
                    handleDownloadByState();
                }
                break;
        }
    }

    /**
     * Pings the host of the app's download URL on an IO thread, then builds a report map in
     * onSuccess from that output. The map holds the app and file ids, the user, the entity's URL,
     * key, path, JSON and state, the HTTP code, the network type and a timestamp.
     * DownloadUtils.reportContent sends it.
     */
    private void commitException(final int httpCode, final AppJson appJson, final Exception exception) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(String result) {
                Map<String, String> params = new HashMap<>();
                // A null app is reported as -1 for both appId and fileId, and under the
                // unknown-name placeholder in appName.
                final int appId = appJson == null ? -1 : appJson.getId();
                final int fileId = appJson == null ? -1 : DownloadUtils.getChannelFileId(appJson);
                params.put("appId", String.valueOf(appId));
                params.put("fileId", String.valueOf(fileId));

                String userInfoStr = SpUtils.getInstance().getString("userInfo");
                // Logged-out users are reported with a not-logged-in placeholder in place of a
                // user id.
                if (!TextUtils.isEmpty(userInfoStr)) {
                    User user = GsonUtils.fromJson(userInfoStr, User.class);
                    params.put("userId", String.valueOf(user.getUserId()));
                } else {
                    params.put("userId", "未登录");
                }

                // mDownloadEntity is read when onSuccess runs, not when commitException was
                // called, so a later handleTask may already have replaced it.
                params.put("downloadUrl", mDownloadEntity.getRealUrl());
                params.put("key", mDownloadEntity.getKey());
                params.put("downloadPath", mDownloadEntity.getFilePath());
                params.put("downloadEntity", GsonUtils.toJson(mDownloadEntity));
                params.put("appName", appJson == null ? "未知" : appJson.getName() + "-" + appId);
                params.put("appState", String.valueOf(mDownloadEntity.getState()));
                params.put("httpCode", String.valueOf(httpCode));
                params.put("netState", NetworkUtils.getNetworkType().name());
                params.put("time", DateTimeUtils.formatPatternNow("yyyy-MM-dd HH:mm:ss"));
                params.put("content", result);
                // The exception key is present only when an exception was passed; handleTask may
                // supply a synthesized FileNotFoundException.
                if (exception != null) {
                    String exceString = ALog.getExceptionString(exception);
                    params.put("exception", exceString);
                }
                DownloadUtils.reportContent(params);
            }

            @Override
            public String doInBackground() throws Throwable {
                // The ping result returned here becomes the report's content field in onSuccess.
                final String host = DownloadUtils.parseHost(appJson.getDownloadUrl());
                return DownloadUtils.ping(host, 5, 30);
            }
        });
    }

    /**
     * Shared body of every Aria callback. It drops a task that has no entity, whose extend-field
     * app id differs from this helper's app, or whose key differs from the button tag, so several
     * helpers can listen at once without touching each other's buttons. It then adopts the task's
     * entity and sets the button state passed by the caller. On task state 1 it installs the file
     * or reports an empty one, and on task state 0 it reports the failure.
     */
    private void handleTask(String btnStr, int state, DownloadTask task, Exception exception) {
        if (task == null || task.getDownloadEntity() == null) {
            return;
        }
        DownloadEntity downloadEntity = task.getDownloadEntity();
        AppJson appJson = DownloadUtils.getSimulatorFromEntity(this, downloadEntity);
        if (appJson == null || mAppJsonSimulator.getId() != appJson.getId()) {
            return;
        }

        if (!TextUtils.equals(task.getKey(), (CharSequence) mDownloadProgressButton.getTag())) {
            return;
        }
        mDownloadEntity = downloadEntity;
        mDownloadProgressButton.setState(state);
        int entityStatus = task.getState();
        if (entityStatus == 4 || entityStatus == 2) {
            // While in state 4, the helper registers on the event bus again whenever the percent
            // sits at or just past a multiple of 20. For example 40 and 41 register, but 42 does
            // not.
            if (entityStatus == 4 && mDownloadEntity.getPercent() % 20 <= 1) {
                BusUtils.register(this);
            }

            String continueStr = "继续";
            // At a percent of 100, states 4 and 2 show an empty bar with the waiting or continue
            // text instead of a full bar.
            if (mDownloadEntity.getPercent() == 100) {
                mDownloadProgressButton.setProgress(0);
                mDownloadProgressButton.setCurrentText(entityStatus == 4 ? "等待中" : continueStr);
            } else {
                float currentProgress = (float) mDownloadEntity.getCurrentProgress();
                // Progress here comes from bytes rather than getPercent, so it keeps fractions. It
                // is capped at 99.9 so a running or stopped task never shows a full bar. For
                // example, 512 of 1024 bytes gives 50.0, while a byte count at or past the file
                // size gives 99.9.
                float percent = currentProgress * 100 / mDownloadEntity.getFileSize();
                if (percent >= 100) {
                    percent = 99.9f;
                }
                mDownloadProgressButton.setProgressAndText(percent, entityStatus == 4 ? mDownloadEntity.getPercent() + " %" : continueStr);
            }
        } else {
            int downloadPercent = mDownloadEntity.getPercent();
            // Other states cap the bar at 100. States 5, 3 and 6 reset a full bar to 0, so such a
            // task at 100 percent shows an empty bar with btnStr.
            int progress = Math.min(downloadPercent, 100);
            if (progress == 100 && (entityStatus == 5 || entityStatus == 3 || entityStatus == 6)) {
                progress = 0;
            }
            mDownloadProgressButton.setProgress(progress);
            mDownloadProgressButton.setCurrentText(btnStr);
        }

        if (entityStatus == 1) {
            //判断文件是否损坏
            File file = new File(task.getFilePath());
            // A zero-length file at state 1 is treated as a file missing on the server. The entity
            // drops to state 0, the button shows the file-missing text, and a
            // FileNotFoundException is reported unless the callback supplied its own exception.
            if (file.exists() && file.isFile() && file.length() == 0) {
                mDownloadEntity.setState(0);
                mDownloadProgressButton.setState(2);
                mDownloadProgressButton.setCurrentText("文件不存在");
                ToastHelper.showIfNotEmpty("下载文件不存在,请联系示例应用客服人员!！");
                if (exception == null) {
                    exception = new FileNotFoundException("下载文件为0k,服务器上文件不存在!");
                }
                commitException(task.getTaskWrapper().getCode(), appJson, exception);
            } else {
                // Otherwise, state 1 hands the task's file path to AppUtils.installApp.
                AppUtils.installApp(task.getFilePath());
            }
        } else if (entityStatus == 0) {
            commitException(task.getTaskWrapper().getCode(), appJson, exception);
        }
    }

    /**
     * Checks the file at getDownloadFilePath, the same path the downloads write to. When it is
     * absent or empty, a confirm dialog removes the old task record and calls startDownload, and
     * the method returns true so callers skip installing. A non-empty file returns false.
     */
    private boolean restartTask() {
        File file = new File(getDownloadFilePath());
        if (!file.exists() || file.length() <= 0) {
            CommonDialogs.showSimpleWarning(ActivityNavigator.getCurrentActivity(), "安装包已丢失,是否确定重新下载？", () -> {
                if (mDownloadEntity != null) {
                    deleteTaskById();
                }
                startDownload();
            });
            return true;
        }
        return false;
    }

    /**
     * Acts on the entity state: 4 stops the task, 0 and 2 resume it, and 10, 7 and 8 start a
     * download after the compliance checks, with 10 going through startUpdate. Every state other
     * than 4 first needs free external space of twice the file size, e.g. 600 MB for a 300 MB
     * file. States outside the switch cases do nothing.
     */
    @SuppressLint("NonConstantResourceId")
    private void handleDownloadByState() {
        if (mDownloadEntity.getState() != 4 && !FileStorageUtils.hasEnoughExternalSpace(mSimulatorGameFileInfo.getFileSize() * 2L)) {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
            return;
        }
        int state = mDownloadEntity.getState();
        switch (state) {
            case 4:
                stopDownload();
                break;
            case 0:
            case 2:
                resumeDownload();
                break;
            case 10:
            case 7:
            case 8:
                Activity currentActivity = ActivityNavigator.getCurrentActivity();
                String userInfoStr = SpUtils.getInstance().getString("userInfo");
                // Outside type 11 apps, this repeats the click handler's login, real-name and
                // minor gates, but without its blacklist check.
                if (MyApp.getInstance2().isIpIsCn() && mAppJsonSimulator.getType() != 11) {
                    if (TextUtils.isEmpty(userInfoStr)) {
                        ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                        LoginHelper.getInstance().initLoginPage();
                        return;
                    }
                    User user = GsonUtils.fromJson(userInfoStr, User.class);
                    if (!user.isRealname()) {
                        // The real-name dialog shows only when a current activity exists, but the
                        // method returns here either way.
                        if (currentActivity != null) {
                            CommonDialogs.showJuvenileAuthDialog(currentActivity, () -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("webViewLoadUrl", "https://h5.example/apps/auth/realname");
                                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                            });
                        }
                        return;
                    } else {
                        if (user.getRealAge() < 18) {
                            // Minors get past this gate only while BfUtils.isInHolidayEvening
                            // returns true.
                            if (!BfUtils.isInHolidayEvening()) {
                                CommonDialogs.showMinorGameNoticeDialog(currentActivity);
                                return;
                            }
                        }
                    }
                }
                // startUpdate takes over state 10 completely and may hold the download behind a
                // signature dialog, so the switch ends here.
                if (startUpdate(currentActivity, userInfoStr, state)) {
                    break;
                }
                boolean realnameAndAdult = false;
                if (!TextUtils.isEmpty(userInfoStr)) {
                    User user = GsonUtils.fromJson(userInfoStr, User.class);
                    if (user.isRealname() && user.getRealAge() >= 18) {
                        realnameAndAdult = true;
                    }
                }
                // Only real-name adults see the confirmation toast; everyone who reaches this
                // point still downloads.
                if (realnameAndAdult) {
                    ToastHelper.showIfNotEmpty("你在示例应用实名库中认证信息为成年,可下载该游戏！");
                }
                startDownload();
                break;
        }

    }

    /**
     * Handles only state 10 and returns true so the caller stops. When checkAndDownload reports a
     * differing signature, a dialog warns that the update may not install over the existing app
     * and downloads only on confirm. Any other state returns false without side effects.
     */
    private boolean startUpdate(Context currentContext, String userInfoStr, int state) {
        if (state == 10) {
            boolean matchSignature = checkAndDownload(currentContext);
            if (matchSignature) {
                CommonDialogs.showWarning(currentContext, "当前下载应用与您已安装的应用签名不一致,可能无法覆盖安装。\n是否继续下载?", "暂不下载", "继续下载", () -> {
                    startUpdateDownload(userInfoStr);
                });
            } else {
                startUpdateDownload(userInfoStr);
            }
            return true;
        }
        return false;
    }

    /**
     * Shows the adult toast only for real-name users aged 18 or more, then calls startDownload in
     * every case.
     */
    private void startUpdateDownload(String userInfoStr) {
        boolean realnameAndAdult = false;
        if (!TextUtils.isEmpty(userInfoStr)) {
            User user = GsonUtils.fromJson(userInfoStr, User.class);
            if (user.isRealname() && user.getRealAge() >= 18) {
                realnameAndAdult = true;
            }
        }
        if (realnameAndAdult) {
            ToastHelper.showIfNotEmpty("你在示例应用实名库中认证信息为成年,可下载该游戏！");
        }
        startDownload();
    }

    /**
     * Must run before the other methods, which use the fields it sets. If any argument is null, it
     * logs and returns, leaving the helper unbound. It replaces the app's file list with just this
     * file info, registers with Aria and the bus, and resets the entity to state 8 with the
     * download text. The first click therefore reaches the default branch of
     * checkSystemAndNetworkConditions and then the start case of handleDownloadByState.
     */
    public void bind(DownloadProgressButton downloadProgressButton, AppJsonSimulator simulator, AppJsonSimulator.SimulatorGameFileInfo simulatorGameFileInfo) {
        if (simulator == null || simulatorGameFileInfo == null || downloadProgressButton == null) {
            LogUtils.eTag(TAG, "下载相关控件或者App对象不能为空！！");
            return;
        }
        mDownloadProgressButton = downloadProgressButton;
        mAppJsonSimulator = simulator;
        mSimulatorGameFileInfo = simulatorGameFileInfo;
        List<AppJsonSimulator.SimulatorGameFileInfo> simulatorGameFileInfos = new ArrayList<>();
        simulatorGameFileInfos.add(simulatorGameFileInfo);
        mAppJsonSimulator.setDownloadFileList(simulatorGameFileInfos);
        // 如果有用到注解必须注册
        Aria.download(this).register();
        BusUtils.register(this);
        mDownloadEntity = new DownloadEntity();
        mDownloadEntity.setState(8);
        mDownloadProgressButton.setState(0);
        mDownloadProgressButton.setCurrentText("下载");
        // The debounced click checks the user agreement, then the region login, blacklist,
        // real-name and age gates, then install and storage permissions. Any failing gate returns
        // without starting anything.
        ClickUtils.applySingleDebouncing(mDownloadProgressButton, view -> {
            Activity currentActivity = ActivityNavigator.getCurrentActivity();
            if (CommonDialogs.showUserAgreementIfNeeded(currentActivity)) {
                return;
            }
            if (mAppJsonSimulator == null) {
                return;
            }
            if (MyApp.getInstance2().isIpIsCn() && mAppJsonSimulator.getType() != 11) {
                String userInfoStr = SpUtils.getInstance().getString("userInfo");
                if (TextUtils.isEmpty(userInfoStr)) {
                    ToastHelper.showIfNotEmpty("请先登录");
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                User user = GsonUtils.fromJson(userInfoStr, User.class);
                SPUtils prefs = SPUtils.getInstance(PrefFileNames.systemPrefsName);
                // The blacklist flag is keyed by user id plus a fixed suffix; for example, user 42
                // reads 42_black_list.
                boolean isBlackList = prefs.getBoolean(String.format("%d_%s", user.getUserId(), "black_list"), false);
                if (isBlackList) {
                    Set<String> tipsSet = SPUtils.getInstance(PrefFileNames.systemPrefsName).getStringSet("black_tips");
                    List<String> tips = new ArrayList<>(tipsSet);
                    // Picks a stored tip by app id modulo the tip count; for example, app 7 with 3
                    // tips shows tips.get(1). With no stored tips, a default text is shown.
                    String text = tips.isEmpty() ? "暂未开放测试，请耐心等待" : tips.get(mAppJsonSimulator.getId() % tips.size());
                    ToastHelper.showCenter(text);
                    return;
                }
                if (!user.isRealname()) {
                    CommonDialogs.showJuvenileAuthDialog(currentActivity, () -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("webViewLoadUrl", "https://h5.example/apps/auth/realname");
                        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                    });
                    return;
                } else {
                    if (user.getRealAge() < 18) {
                        if (!BfUtils.isInHolidayEvening()) {
                            CommonDialogs.showMinorGameNoticeDialog(currentActivity);
                            return;
                        }
                    }
                }
            }
            if (!com.mitanor.market.utils.AppHelper.checkInstallPermission()) {
                return;
            }

            // Without storage permission, checkSystemAndNetworkConditions runs only from
            // onGranted. On denial, a tip appears when a rationale should be shown.
            if (!PermissionUtils2.hasAllPermissions(currentActivity, PermissionContext.ActivityHolder.PERMISSIONS)) {
                CommonDialogs.showStoragePermissionDialog(currentActivity, new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionList, boolean isAll) {
                        checkSystemAndNetworkConditions(currentActivity);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionList, boolean isNever) {
                        if (PermissionUtils2.shouldShowRationale(currentActivity, PermissionContext.ActivityHolder.PERMISSIONS)) {
                            CommonDialogs.showStoragePermissionTip(currentActivity);
                        }
                    }
                });
                return;
            }
            checkSystemAndNetworkConditions(currentActivity);
        });
    }

    /**
     * Skips id -1; any other id is passed to Aria's cancel without permission checks.
     */
    public void cancelDownload() {
        long id = mDownloadEntity.getId();
        if (id == -1) {
            return;
        }
        Aria.download(this).load(id).ignoreCheckPermissions().cancel();
    }

    /**
     * Removes the stored record for the entity's id through DownloadUtils; the in-memory entity
     * stays as it is.
     */
    public void deleteTaskById() {
        if (mDownloadEntity != null) {
            DownloadUtils.removeGroupRecord(this, mDownloadEntity.getId());
        }
    }

    /**
     * Returns -1 when no entity exists yet, as before bind.
     */
    public int getAppState() {
        if (mDownloadEntity != null) {
            return mDownloadEntity.getState();
        } else {
            return -1;
        }
    }

    /**
     * onPre and onWait both show the waiting text with button state 2.
     */
    @Download.onPre
    public void onPre(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    @Download.onWait
    public void onWait(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    /**
     * Resumes the Aria task for the entity id. It creates a new task at the plugin path instead
     * when the id is not positive or Aria reports no such task. Before resuming an existing task,
     * it refreshes the extend field and options. It also moves the target to the current path, or
     * to the current URL, when these differ from the entity's stored path or key.
     */
    public void resumeDownload() {
        String downLoadLink = mSimulatorGameFileInfo.getFileUrl();
        if (TextUtils.isEmpty(downLoadLink)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        // Registration is repeated here, so callbacks reach this instance again even after unBind.
        Aria.download(this).register();
        BusUtils.register(this);
        String filePath = getDownloadFilePath();
        long id = mDownloadEntity.getId();
        if (id <= 0) {
            resumeStartDownload(filePath);
        } else {
            HttpNormalTarget target = Aria.download(this).load(id);
            if (!target.taskExists()) {
                resumeStartDownload(filePath);
            } else {
                target.setExtendField(GsonUtils.toJson(mAppJsonSimulator))
                        .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonSimulator.getId()), mSimulatorGameFileInfo.getFileSize())).ignoreCheckPermissions();
                if (!TextUtils.equals(filePath, mDownloadEntity.getFilePath())) {
                    target.modifyFilePath(filePath);
                }
                if (!TextUtils.equals(downLoadLink, mDownloadEntity.getKey())) {
                    target.updateUrl(downLoadLink);
                }
                target.resume();
            }
        }
    }

    /**
     * A positive entity id with an app present goes to resumeDownload. Otherwise a new Aria task
     * is created for the file URL, with options built from the app id and file size, the app JSON
     * as extend field, and the path from getDownloadFilePath.
     */
    public void startDownload() {
        if (mDownloadEntity != null && mDownloadEntity.getId() > 0 && mAppJsonSimulator != null) {
            resumeDownload();
            return;
        }

        // A null app lands here even when the entity has a positive id, because the resume check
        // above requires the app.
        if (mAppJsonSimulator == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }

        String downLoadLink = mSimulatorGameFileInfo.getFileUrl();
        if (TextUtils.isEmpty(downLoadLink)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        Aria.download(this).register();
        // 如果有用到注解必须注册
        BusUtils.register(this);
        Aria.download(this)
                .load(downLoadLink)
                .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonSimulator.getId()), mSimulatorGameFileInfo.getFileSize()))
                .setExtendField(GsonUtils.toJson(mAppJsonSimulator))
                .setFilePath(getDownloadFilePath())
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();
    }

    /**
     * Builds the target path from the file info's path and name and the APK's package name and
     * version code. restartTask, resumeDownload and startDownload all use it, so the file that is
     * checked, resumed and created is the same one.
     */
    @NonNull
    private String getDownloadFilePath() {
        return GameConfigFactory.ensurePluginFile(
                mSimulatorGameFileInfo.getFilePath(),
                mSimulatorGameFileInfo.getFileName(),
                mSimulatorGameFileInfo.getApkInfo().getPackageName(),
                mSimulatorGameFileInfo.getApkInfo().getVersionCode());
    }

    /**
     * Creates the parent directory first, then creates a fresh task with the same options and
     * extend field as startDownload, at the given path.
     */
    private void resumeStartDownload(String filePath) {
        FileStorageUtils.createDownloadParent(filePath);
        Aria.download(this).load(mSimulatorGameFileInfo.getFileUrl())
                .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonSimulator.getId()), mSimulatorGameFileInfo.getFileSize()))
                .setExtendField(GsonUtils.toJson(mAppJsonSimulator))
                .setFilePath(filePath)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();
    }

    /**
     * Skips id -1; any other id is passed to Aria's stop, whose callback taskStop then shows the
     * continue text.
     */
    public void stopDownload() {
        long id = mDownloadEntity.getId();
        if (id == -1) {
            return;
        }
        Aria.download(this).load(id).ignoreCheckPermissions().stop();
    }

    @Download.onTaskCancel
    public void taskCancel(DownloadTask task) {
    }

    /**
     * Sets button state 3 with the install text; handleTask itself runs the installer when the
     * task state is 1.
     */
    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        handleTask("安装", 3, task, null);
    }

    /**
     * Forwards the failure with its exception only when the task has an entity, so handleTask can
     * add the exception to the report at task state 0.
     */
    @Download.onTaskFail
    public void taskFail(DownloadTask task, Exception e) {
        if (task != null && task.getEntity() != null) {
            handleTask("下载失败", 2, task, e);
        }
    }

    /**
     * Resume and running both show the current percent as text, e.g. 37 %, with button state 1.
     */
    @Download.onTaskResume
    public void taskResume(DownloadTask task) {
        handleTask(task.getDownloadEntity().getPercent() + " %", 1, task, null);
    }

    @Download.onTaskRunning
    public void taskRunning(DownloadTask task) {
        handleTask(task.getDownloadEntity().getPercent() + " %", 1, task, null);
    }

    @Download.onTaskStart
    public void taskStart(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    /**
     * For task states 2 and 4, handleTask replaces this plain progress with its byte-based
     * progress and its own continue or percent label.
     */
    @Download.onTaskStop
    public void taskStop(DownloadTask task) {
        handleTask("继续", 2, task, null);
    }

    /**
     * Undoes the Aria and bus registrations. resumeDownload and startDownload register again, so
     * callbacks return once either of them runs.
     */
    public void unBind() {
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }
}

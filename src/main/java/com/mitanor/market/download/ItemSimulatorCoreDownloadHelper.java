/*
 * Drives one download button for one simulator core. bind builds the group's URL list (the core
 * file, plus any psp bios archives still needed), looks up Aria's stored record for that list,
 * turns its state into a button label and sets a debounced click handler. A click passes through
 * agreement, login, permission, network and free-space checks before handleDownloadByState starts,
 * resumes or stops the group. Aria callbacks funnel into handleTask, which updates the button. On
 * completion it installs the core and bios files and removes the Aria record.
 */
package com.mitanor.market.download;

import permission.OnPermissionCallback;
import permission.PermissionContext;
import app.util.core.PermissionUtils2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import annotation.NotNull;

import app.account.LoginHelper;
import app.download.DownloadUtils;
import app.storage2.DateTimeUtils;
import app.storage2.NetworkUtils2;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;
import com.arialyy.annotations.DownloadGroup;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.download.target.GroupBuilderTarget;
import com.arialyy.aria.core.download.target.GroupNormalTarget;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.util.ALog;
import com.arialyy.aria.util.CommonUtil;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.util.BiosDataManager;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.util.PspAssetInstaller;
import com.mitanor.market.simulator.util.SimulatorCoreDataManager;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.widget.CommonDialogs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Several methods register this instance with Aria and BusUtils, and only unBind unregisters it.
 */
public class ItemSimulatorCoreDownloadHelper {
    /**
     * Aria's record for the current URL group, or a blank entity when none exists. Each matching
     * callback replaces it, and initCoreState and setDownloadText write the helper's own state
     * codes into it.
     */
    private DownloadGroupEntity mDownloadGroupEntity;
    private DownloadProgressButton mDownloadProgressButton;
    /**
     * Core description passed to bind. It stays null until a successful bind, and several methods
     * dereference it without a null check.
     */
    private AppJsonSimulator.SimulatorCoreBean mSimulatorCoreBean;

    /**
     * 获取所有需要下载的地址
     */
    private List<String> getDownloadUrl(AppJsonSimulator.SimulatorCoreBean simulatorCoreBean) {
        // URLs are ordered core first, then each downloadable bios. This order must match
        // getDownloadSubFileName, since names pair with URLs by position. handleTask also
        // recomputes the group key from this list.
        List<String> downloadUrls = new ArrayList<>();
        // A null bean yields an empty list, which startDownload rejects with a toast.
        if (simulatorCoreBean == null) return downloadUrls;
        // The core is left out when its URL is empty. getDownloadSubFileName applies the same
        // test, so the two lists stay aligned.
        if (!TextUtils.isEmpty(simulatorCoreBean.getCoreUrl())) {
            downloadUrls.add(simulatorCoreBean.getCoreUrl());
        }
        // Only the core whose directory name equals psp adds bios downloads.
        if (TextUtils.equals(simulatorCoreBean.getCoreDirName(), "psp")) {
            List<AppJsonSimulator.SimulatorBiosBean> biosBeans = simulatorCoreBean.getSimulatorBiosList();
            if (biosBeans != null) {
                for (AppJsonSimulator.SimulatorBiosBean biosBean : biosBeans) {
                    if (isDownloadablePspBios(biosBean)) {
                        downloadUrls.add(biosBean.getBiosUrl());
                    }
                }
            }
        }
        return downloadUrls;
    }

    /**
     * 获取所有需要下载的的子文件名字
     */
    private List<String> getDownloadSubFileName(AppJsonSimulator.SimulatorCoreBean simulatorCoreBean) {
        // Applies the same conditions as getDownloadUrl, so the nth name belongs to the nth URL;
        // with a core and one needed bios both lists have two entries.
        List<String> subName = new ArrayList<>();
        if (simulatorCoreBean == null) return subName;
        if (!TextUtils.isEmpty(simulatorCoreBean.getCoreUrl())) {
            subName.add(simulatorCoreBean.getFileName());
        }
        if (TextUtils.equals(simulatorCoreBean.getCoreDirName(), "psp")) {
            List<AppJsonSimulator.SimulatorBiosBean> biosBeans = simulatorCoreBean.getSimulatorBiosList();
            if (biosBeans != null) {
                for (AppJsonSimulator.SimulatorBiosBean biosBean : biosBeans) {
                    if (isDownloadablePspBios(biosBean)) {
                        subName.add(biosBean.getFileName());
                    }
                }
            }
        }
        return subName;
    }

    private long getDownloadTotalSize(AppJsonSimulator.SimulatorCoreBean simulatorCoreBean) {
        if (simulatorCoreBean == null) return 0L;
        // The total starts from the core size and adds each downloadable bios; a 10 MB core with a
        // 2 MB bios gives 12 MB, which startDownload hands to buildDownloadOption.
        long total = simulatorCoreBean.getCoreSize();
        if (TextUtils.equals(simulatorCoreBean.getCoreDirName(), "psp")) {
            List<AppJsonSimulator.SimulatorBiosBean> biosBeans = simulatorCoreBean.getSimulatorBiosList();
            if (biosBeans != null) {
                for (AppJsonSimulator.SimulatorBiosBean biosBean : biosBeans) {
                    if (isDownloadablePspBios(biosBean)) {
                        total += biosBean.getBiosSize();
                    }
                }
            }
        }
        return total;
    }

    /**
     * 数据初始化
     *
     * @param dpbView            下载进度条控件
     * @param simulatorCoreBean             核心对象
     */
    public void bind(final DownloadProgressButton dpbView, AppJsonSimulator.SimulatorCoreBean simulatorCoreBean) {
        // Returns before storing anything, so the helper stays unbound.
        if (simulatorCoreBean == null || dpbView == null) {
            LogUtils.eTag("ItemSimulatorCoreDownloadHelper", "下载相关控件或者核心信息不能为空！！");
            return;
        }
        mSimulatorCoreBean = simulatorCoreBean;
        mDownloadProgressButton = dpbView;
        List<String> downloadUrls = getDownloadUrl(simulatorCoreBean);
        // Aria finds the record by this exact URL list, so a change in which bios are needed leads
        // to a different record or to none.
        mDownloadGroupEntity = Aria.download(this).getGroupEntity(downloadUrls);
        if (mDownloadGroupEntity == null) {
            // A blank entity lets the rest of bind run when Aria has no record for these URLs.
            mDownloadGroupEntity = new DownloadGroupEntity();
        }
        // Must run before the state is read. It overwrites the stored state with codes based on
        // the core URL, the installed file and the recorded versions.
        initCoreState();
        int state = mDownloadGroupEntity.getState();
        int statePress = 0;
        String text = "获取";
        // Maps the state to a button style and a label. For example, state 10 gives style 3 with
        // 更新, and state 4 shows the stored percent.
        switch (state) {
            case -1:
                text = "其他";
                break;
            case 0:
                statePress = 1;
                text = "获取失败";
                break;
            case 1:
            case 11:
                BusUtils.register(this);
                statePress = 3;
                text = "已安装";
                break;
            case 2:
                BusUtils.register(this);
                statePress = 2;
                text = "继续";
                break;
            case 3:
            case 5:
            case 6:
                statePress = 1;
                text = "等待中";
                break;
            case 4:
                statePress = 1;
                text = mDownloadGroupEntity.getPercent() + " %";
                break;
            case 10:
                statePress = 3;
                text = "更新";
                break;
            case 13:
                text = "敬请期待";
                break;
            default:
                break;
        }
        mDownloadProgressButton.setState(statePress);
        // Only states 4 and 2 show a partial fill, computed from bytes so far over total size; 30
        // of 120 bytes gives 25.
        if (state == 4 || state == 2) {
            float progress = mDownloadGroupEntity.getCurrentProgress() * 100f / mDownloadGroupEntity.getFileSize();
            mDownloadProgressButton.setProgressAndText(progress, text);
        } else {
            mDownloadProgressButton.setCurrentText(text);
        }
        // The handler reads the fields when the click happens, so a later bind on this helper
        // changes what a click acts on.
        ClickUtils.applySingleDebouncing(mDownloadProgressButton, v -> {
            final Activity activity = ActivityNavigator.getCurrentActivity();
            // Each check returns early: user agreement, then login, then install permission, then
            // storage permission, and only then network conditions.
            if (CommonDialogs.showUserAgreementIfNeeded(activity)) return;
            if (mSimulatorCoreBean == null) {
                return;
            }
            // An empty stored userInfo counts as not logged in.
            if (TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo"))) {
                ToastHelper.showIfNotEmpty("请先登录");
                LoginHelper.getInstance().initLoginPage();
                return;
            }
            if (!AppHelper.checkInstallPermission()) return;
            if (!PermissionUtils2.hasAllPermissions(activity, PermissionContext.Group.STORAGE)) {
                CommonDialogs.showStoragePermissionDialog(
                        activity,
                        new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NotNull List<String> grantedPermissions, boolean allGranted) {
                                // Once permission is granted, the flow continues exactly as when
                                // permission was already held.
                                checkSystemAndNetworkConditions(activity);
                            }

                            @Override
                            public void onDenied(@NotNull List<String> deniedPermissions, boolean doNotAskAgain) {
                                // The tip appears only when the system still allows asking again.
                                if (PermissionUtils2.shouldShowRationale(activity, PermissionContext.Group.STORAGE)) {
                                    CommonDialogs.showStoragePermissionTip(activity);
                                }
                            }
                        }
                );
            } else {
                checkSystemAndNetworkConditions(activity);
            }
        });
    }

    /**
     * 获取核心下载状态
     */
    public int getCoreState() {
        // Returns -1 before bind has created an entity. After bind, the value may be one of
        // initCoreState's own codes rather than an Aria state.
        if (mDownloadGroupEntity != null) {
            return mDownloadGroupEntity.getState();
        }
        return -1;
    }

    /**
     * 检查系统环境 网络环境
     */
    @SuppressLint("DefaultLocale")
    private void checkSystemAndNetworkConditions(final Activity activity) {
        if (mSimulatorCoreBean == null) return;
        if (!NetworkUtils2.isConnected(MyApp.getInstance2().getApplicationContext())) {
            ToastHelper.showIfNotEmpty("请连接网络后下载！");
            return;
        }

        int netType = NetworkUtils2.getNetworkType(MyApp.getInstance2().getApplicationContext());

        // Only network type 4 skips the confirmation dialog. Any other type asks first and calls
        // handleDownloadByState on confirm.
        if (netType == 4) {
            handleDownloadByState();
        } else {
            CommonDialogs.showSimpleWarning(activity, "非wifi网络环境！是否继续下载？",
                    this::handleDownloadByState);
        }
    }

    /**
     * 不同的状态调用不同的方法
     */
    @SuppressLint("NonConstantResourceId")
    private void handleDownloadByState() {

        // A group in state 4 skips the space check, so it can always be stopped. Otherwise free
        // external space must be at least twice the core size: a 25 MB core needs 50 MB.
        if (mDownloadGroupEntity.getState() == 4 || FileStorageUtils.hasEnoughExternalSpace(mSimulatorCoreBean.getCoreSize() * 2)) {
            //判断资源状态
            int state = mDownloadGroupEntity.getState();
            // States with no case, such as 3, 11 or 13, make the click do nothing.
            switch (state) {
                case 0:
                case 2:
                    resumeDownload();
                    break;
                case 4:
                    stopDownload();
                    break;
                case 10:
                case 7:
                case 8:
                    String token = SpUtils.getInstance().getString("userInfo");
                    if (TextUtils.isEmpty(token)) {
                        ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                        LoginHelper.getInstance().initLoginPage();
                        return;
                    }
                    startDownload();
                    break;
            }
        } else {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
        }
    }

    /**
     * 重试，继续下载，相当于重新开始
     */
    public void resumeDownload() {
        if (mSimulatorCoreBean == null) {
            ToastHelper.showIfNotEmpty("核心下载链接丢失，请联系管理员！");
            return;
        }
        // Registers with Aria and the bus before resuming, so callbacks for the resumed task reach
        // handleTask.
        Aria.download(this).register();
        BusUtils.register(this);
        long groupId = mDownloadGroupEntity.getId();
        // Nothing happens when the entity has no positive id, for example a blank entity made in
        // bind.
        if (groupId > 0) {
            GroupNormalTarget groupNormalTarget = Aria.download(this)
                    .loadGroup(groupId)
                    .option(DownloadUtils.buildDownloadOption(String.valueOf(mSimulatorCoreBean.getId()), mDownloadGroupEntity.getFileSize()))
                    .unknownSize()
                    .ignoreCheckPermissions();
            // If Aria no longer holds the task, the stale entity is dropped and a new group is
            // built from the current URL list.
            boolean taskExists = groupNormalTarget.taskExists();
            if (taskExists) {
                String path = MyApp.getInstance2().getCachePath() + "/cores/";
                // A stored group in another folder is moved to the same cores cache folder that
                // startDownload uses; the folder is created first.
                if (!TextUtils.equals(path, mDownloadGroupEntity.getDirPath())) {
                    FileStorageUtils.createParentDirs(new File(path), MyApp.getInstance2().getFilesDir().getAbsolutePath());
                    groupNormalTarget.modifyDirPath(path);
                }
                groupNormalTarget.resume();
            } else {
                mDownloadGroupEntity = new DownloadGroupEntity();
                startDownload();
            }
        }
    }


    /**
     * 正常的开始下载逻辑
     * 主要逻辑
     */
    @SuppressLint("DefaultLocale")
    public void startDownload() {
        if (mSimulatorCoreBean == null) {
            ToastHelper.showIfNotEmpty("核心下载链接丢失，请联系管理员！");
            return;
        }
        // All three values come from the same bios rules, so URLs, names and total size describe
        // the same files.
        List<String> downloadUrls = getDownloadUrl(mSimulatorCoreBean);
        List<String> subFileName = getDownloadSubFileName(mSimulatorCoreBean);
        long totalSize = getDownloadTotalSize(mSimulatorCoreBean);
        if (downloadUrls.isEmpty()) {
            ToastHelper.showIfNotEmpty("核心下载链接丢失，请联系管理员！");
            return;
        }
        int id = mSimulatorCoreBean.getId();
        Aria.download(this).register();
        BusUtils.register(this);
        String saveDir = MyApp.getInstance2().getCachePath() + "/cores/";
        FileStorageUtils.createParentDirs(new File(saveDir), MyApp.getInstance2().getCachePath());
        // These flags and the core bean are serialized to JSON and stored as the group's extend
        // field.
        Map<String, Object> map = new HashMap<>();
        map.put("isNormalFileDownload", true);
        map.put("isDownloadCore", true);
        map.put("coreInfo", mSimulatorCoreBean);
        // The alias must equal the core name, because handleTask ignores events whose alias
        // differs.
        GroupBuilderTarget groupBuilderTarget = Aria.download(this)
                .loadGroup(downloadUrls)
                .setGroupAlias(mSimulatorCoreBean.getCoreName())//为任务组设置别名
                .setDirPath(saveDir)
                .setSubFileName(subFileName)
                .setExtendField(GsonUtils.toJson(map))
                .unknownSize()
                .option(DownloadUtils.buildDownloadOption(String.valueOf(id), totalSize))
                .ignoreCheckPermissions();
        // ignoreFilePathOccupy allows the group to be created even if another task already uses
        // the same path.
        groupBuilderTarget.ignoreFilePathOccupy().create();
    }

    /**
     * 停止核心下载
     */
    public void stopDownload() {
        // Stops through Aria unless the id is -1. handleDownloadByState calls this for a group in
        // state 4.
        long groupId = mDownloadGroupEntity.getId();
        if (groupId == -1) {
            return;
        }
        Aria.download(this).loadGroup(groupId).ignoreCheckPermissions().stop();
    }

    /**
     * 下载完成后分发或者更新
     */
    private void handleDownloadComplete() {
        // The core is taken from the group's download folder and copied into the cores directory,
        // and no copy is made when both paths are the same file. The version is recorded only when
        // the file is in place, so a failed copy leaves the old version recorded.
        String downloadCoreDir = mDownloadGroupEntity.getDirPath();
        String executorFilePath = downloadCoreDir + File.separator + mSimulatorCoreBean.getFileName();
        String targetFilePath = GameConfigFactory.getCoresDirectory() + File.separator + mSimulatorCoreBean.getFileName();
        //复制成功(或已下载在核心目录)后更新核心版本号
        if (new File(executorFilePath).equals(new File(targetFilePath)) || FileUtils.copy(executorFilePath, targetFilePath)) {
            SimulatorCoreDataManager.INSTANCE.putCore(mSimulatorCoreBean.getCoreName(), mSimulatorCoreBean.getVersionCode());
        }
        // Bios zips are installed whether or not the core copy succeeded.
        installPspBiosFiles(downloadCoreDir);
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // Uses the same guard as stopDownload. deleteGroupTaskById calls this when the entity has
        // no group hash.
        long groupId = mDownloadGroupEntity.getId();
        if (groupId == -1) {
            return;
        }
        Aria.download(this).loadGroup(groupId).ignoreCheckPermissions().cancel();
    }

    /**
     * 释放下载链接
     */
    public void unBind() {
        // Both unregistrations are needed, because several methods register this helper with Aria
        // and with the bus.
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }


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
        handleTask("继续", 2, task, null);
    }

    /**
     * Cancellation leaves the button and entity unchanged.
     */
    @DownloadGroup.onTaskCancel
    public void taskCancel(DownloadGroupTask task) {

    }

    @DownloadGroup.onTaskFail
    public void taskFail(DownloadGroupTask task) {
        // Failures without an entity are dropped before a report exception is created.
        if (task == null || task.getEntity() == null) return;
        handleTask("下载失败", 2, task, new RuntimeException("下载失败"));
    }

    @DownloadGroup.onTaskComplete
    public void taskComplete(DownloadGroupTask task) {
        handleTask("已安装", 3, task, null);
    }

    @DownloadGroup.onTaskRunning
    public void taskRunning(DownloadGroupTask task) {
        // This text reaches the button only when the task state is neither 2 nor 4, because those
        // branches build their own label.
        handleTask(task.getEntity().getPercent() + " %", 1, task, null);
    }

    @DownloadGroup.onTaskResume
    public void taskResume(DownloadGroupTask task) {
        handleTask(task.getEntity().getPercent() + " %", 1, task, null);
    }

    /**
     * 根据task的状态设置相关
     *
     * @param text     文字
     * @param state    按钮状态
     * @param task     任务task
     * @param e        下载异常
     */
    private void handleTask(final String text, int state, DownloadGroupTask task, Exception e) {
        if (task == null || task.getEntity() == null) {
            return;
        }
        //不是同一个任务，不响应
        String groupKey = task.getKey();
        // The task's key is compared with the MD5 of the URL list this helper would build now. If
        // a bios is no longer needed after install, the list and key change, so events for the old
        // group are ignored.
        if (!TextUtils.equals(CommonUtil.getMd5Code(getDownloadUrl(mSimulatorCoreBean)), groupKey)) {
            return;
        }
        //key一样,但是别名不一样，也不响应
        if (!TextUtils.equals(task.getEntity().getAlias(), mSimulatorCoreBean.getCoreName())) {
            return;
        }
        // Adopts the task's entity, so later clicks act on the live state and id.
        mDownloadGroupEntity = task.getEntity();
        mDownloadProgressButton.setState(state);
        int taskState = task.getState();
        int percent = mDownloadGroupEntity.getPercent();

        // States 2 and 4 fill the bar from bytes; every other state shows the given text.
        if (taskState == 2 || taskState == 4) {
            // While running, it re-registers on the bus whenever the percent is within 1 of a
            // multiple of 20, for example 0, 1, 20, 21 or 100.
            if (taskState == 4 && percent % 20 <= 1) {
                BusUtils.register(this);
            }
            // At 100 percent the bar is cleared rather than filled, showing 等待中 while running and
            // 继续 when stopped.
            if (percent == 100) {
                mDownloadProgressButton.setProgress(0);
                mDownloadProgressButton.setCurrentText(taskState == 4 ? "等待中" : "继续");
            } else {
                // A zero file size gives 0, and values of 100 or more are held at 99.9, so this
                // branch never shows a full bar.
                float progress = mDownloadGroupEntity.getFileSize() > 0 ? mDownloadGroupEntity.getCurrentProgress() * 100f / mDownloadGroupEntity.getFileSize() : 0;
                if (progress >= 100f) {
                    progress = 99.9f;
                }
                mDownloadProgressButton.setProgressAndText(progress, taskState == 4 ? percent + " %" : "继续");
            }
        } else {
            // The percent is capped at 100 and reset to 0 when it reaches 100 in states 3, 5 or 6.
            int progress = Math.min(task.getEntity().getPercent(), 100);
            if (progress == 100 && (taskState == 5 || taskState == 3 || taskState == 6)) {
                progress = 0;
            }
            mDownloadProgressButton.setProgress(progress);
            mDownloadProgressButton.setCurrentText(text);
        }

        // State 1 copies the core, installs the bios files, posts the refresh tag on the bus and
        // then removes the Aria record; the button already shows the given text.
        if (taskState == 1) {
            Log.d("SimulatorCore", mSimulatorCoreBean.getCoreName() + " update to " + mSimulatorCoreBean.getVersionCode());
            handleDownloadComplete();
            BusUtils.post("refresh_installed_core_list_TAG");
            deleteGroupTaskById();
        } else if (taskState == 0) {
            // Only state 0 sends a report, using the wrapper's code and the exception, which is
            // null unless the event came from taskFail.
            commitException(task.getTaskWrapper().getCode(), e);
        }
    }

    /**
     * 判断核心下载更新状态逻辑
     */
    private void initCoreState() {
        // An empty core URL sets state 13, shown as 敬请期待, and skips registration.
        if (TextUtils.isEmpty(mSimulatorCoreBean.getCoreUrl())) {
            mDownloadGroupEntity.setState(13);
            return;
        }
        // With a stored record, only state 1 is reinterpreted. An installed file gives 10 or 11
        // and a missing file gives 8; other states, such as a paused group, keep Aria's value.
        if (mDownloadGroupEntity.getId() > 0) {
            if (mDownloadGroupEntity.getState() == 1
                    && isInstalled(mSimulatorCoreBean.getFileName(), mSimulatorCoreBean.getCoreSize())) {
                int installedCoreVersionCode = SimulatorCoreDataManager.INSTANCE.getAllCores().getOrDefault(mSimulatorCoreBean.getCoreName(), 0);
                // Gives 10 when the recorded version is lower than the server's (3 against 4, for
                // example) or when any psp bios still needs downloading; otherwise gives 11.
                if (installedCoreVersionCode < mSimulatorCoreBean.getVersionCode() || hasNeedDownloadPspBios()) {
                    mDownloadGroupEntity.setState(10);
                } else {
                    mDownloadGroupEntity.setState(11);
                }
            } else if (mDownloadGroupEntity.getState() == 1) {
                mDownloadGroupEntity.setState(8);
            }
        } else {
            // Without a record, only the file on disk decides: installed gives 10 or 11, absent
            // gives 8.
            if (isInstalled(mSimulatorCoreBean.getFileName(), mSimulatorCoreBean.getCoreSize())) {
                int installedCoreVersionCode = SimulatorCoreDataManager.INSTANCE.getAllCores().getOrDefault(mSimulatorCoreBean.getCoreName(), 0);
                if (installedCoreVersionCode < mSimulatorCoreBean.getVersionCode() || hasNeedDownloadPspBios()) {
                    mDownloadGroupEntity.setState(10);
                } else {
                    mDownloadGroupEntity.setState(11);
                }
            } else {
                mDownloadGroupEntity.setState(8);
            }
        }
        // Registration happens for every core that has a URL, whatever state was chosen.
        Aria.download(this).register();
        BusUtils.register(this);
    }


    /**
     * 上传下载时错误状态
     *
     * @param httpCode  任务返回码
     * @param exception 下载异常
     */
    private void commitException(int httpCode, Exception exception) {
        //获取错误上报PING值
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            // Runs after the ping and gathers core, user, group, network and time details into one
            // map for DownloadUtils.reportContent. The fields are read at that moment, so a later
            // callback may already have replaced mDownloadGroupEntity.
            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(String result) {
                Map<String, String> map = new HashMap<>();
                map.put("coreId", String.valueOf(mSimulatorCoreBean.getId()));
                String infoJson = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(infoJson)) {
                    // userInfo is parsed as a User only to get its id; when nobody is logged in,
                    // 未登录 is recorded.
                    User userInfo = GsonUtils.fromJson(infoJson, User.class);
                    map.put("userId", String.valueOf(userInfo.getUserId()));
                } else {
                    map.put("userId", "未登录");
                }
                map.put("downloadUrls", GsonUtils.toJson(mDownloadGroupEntity.getUrls()));
                map.put("key", mDownloadGroupEntity.getKey());
                map.put("downloadPath", mDownloadGroupEntity.getDirPath());
                map.put("downloadGroupEntity", GsonUtils.toJson(mDownloadGroupEntity));
                map.put("coreInfo", GsonUtils.toJson(mSimulatorCoreBean));
                map.put("coreState", String.valueOf(mDownloadGroupEntity.getState()));
                map.put("httpCode", String.valueOf(httpCode));
                map.put("netState", NetworkUtils.getNetworkType().name());
                String curDateTime = DateTimeUtils.formatPatternNow("yyyy-MM-dd HH:mm:ss");
                map.put("time", curDateTime);
                map.put("content", result);
                if (exception != null) {
                    map.put("exception", ALog.getExceptionString(exception));
                }
                DownloadUtils.reportContent(map);
            }

            // Runs on an IO thread, pinging the host of the core URL. The returned string becomes
            // the report's content field.
            @Override
            public String doInBackground() throws Throwable {
                String host = DownloadUtils.parseHost(mSimulatorCoreBean.getCoreUrl());
                return DownloadUtils.ping(host, 5, 30);
            }
        });
    }


    /**
     * 删除Aria数据库存储的数据
     */
    public void deleteGroupTaskById() {
        // Only an entity with a positive id has a record. With a group hash it is removed through
        // DownloadUtils; otherwise the task is cancelled through Aria.
        if (mDownloadGroupEntity != null && mDownloadGroupEntity.getId() > 0) {
            if (!TextUtils.isEmpty(mDownloadGroupEntity.getGroupHash())) {
                DownloadUtils.removeGroupRecord(this, mDownloadGroupEntity.getId());
            } else {
                cancelDownload();
            }
        }
    }

    /**
     * Lets outside code force a state: 10 shows 更新, 1 or 11 shows 已安装, and anything else shows 获取
     * with style 0. The state is also written into the entity, so the next click follows it.
     */
    public void setDownloadText(int state) {
        if (mDownloadGroupEntity == null || mDownloadProgressButton == null) return;
        mDownloadGroupEntity.setState(state);
        int stateProgress = 0;
        String text = "获取";
        switch (state) {
            case 10:
                stateProgress = 3;
                text = "更新";
                break;
            case 11:
            case 1:
                stateProgress = 3;
                text = "已安装";
                break;
            default:
                break;
        }
        mDownloadProgressButton.setState(stateProgress);
        mDownloadProgressButton.setCurrentText(text);
    }

    private void installPspBiosFiles(String coreDir) {
        // Only psp cores have bios files. Each downloadable bios zip found in the download folder
        // is installed, its version is recorded only on success, and the zip is deleted in every
        // outcome.
        if (!TextUtils.equals(mSimulatorCoreBean.getCoreDirName(), "psp")) return;
        List<AppJsonSimulator.SimulatorBiosBean> biosBeans = mSimulatorCoreBean.getSimulatorBiosList();
        if (biosBeans == null || biosBeans.isEmpty()) return;
        boolean hasAppliedPspAssets = false;
        for (AppJsonSimulator.SimulatorBiosBean biosBean : biosBeans) {
            if (!isDownloadablePspBios(biosBean)) continue;
            String biosFilePath = coreDir + File.separator + biosBean.getFileName();
            // A zip missing from the folder is skipped, for example a bios that was not part of
            // this group.
            if (!FileUtils.isFileExists(biosFilePath)) continue;
            try {
                if (PspAssetInstaller.installFromZip(biosFilePath)) {
                    BiosDataManager.INSTANCE.putBios(biosBean.getBiosName(), biosBean.getVersionCode());
                    FileUtils.delete(biosFilePath);
                    hasAppliedPspAssets = true;
                } else {
                    FileUtils.delete(biosFilePath);
                }
            } catch (IOException e) {
                Log.e("SimulatorCore", ALog.getExceptionString(e));
                FileUtils.delete(biosFilePath);
            }
        }
        // The legacy directory ini is written once after the loop, and only if at least one bios
        // installed successfully.
        if (hasAppliedPspAssets) {
            GameConfigFactory.writePspLegacyDirsIni();
        }
    }

    /**
     * Returns true exactly when getDownloadUrl would add at least one bios; initCoreState turns
     * that into the update state.
     */
    private boolean hasNeedDownloadPspBios() {
        if (!TextUtils.equals(mSimulatorCoreBean.getCoreDirName(), "psp")) return false;
        List<AppJsonSimulator.SimulatorBiosBean> biosBeans = mSimulatorCoreBean.getSimulatorBiosList();
        if (biosBeans == null || biosBeans.isEmpty()) return false;
        for (AppJsonSimulator.SimulatorBiosBean biosBean : biosBeans) {
            if (isDownloadablePspBios(biosBean)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A bios counts only if it is needed and has both a URL and a file name, so it can appear in
     * both parallel lists.
     */
    private boolean isDownloadablePspBios(AppJsonSimulator.SimulatorBiosBean biosBean) {
        return isNeedDownloadPspBios(biosBean)
                && !TextUtils.isEmpty(biosBean.getBiosUrl())
                && !TextUtils.isEmpty(biosBean.getFileName());
    }

    private boolean isNeedDownloadPspBios(AppJsonSimulator.SimulatorBiosBean biosBean) {
        if (biosBean == null || TextUtils.isEmpty(biosBean.getBiosName())) {
            return false;
        }
        // If the psp directory lacks the required assets, every named bios counts as needed
        // whatever its version.
        if (!PspAssetInstaller.hasRequiredAssets(new File(PspAssetInstaller.getPspDirectory()))) {
            return true;
        }
        // An unrecorded bios defaults to version 0, so a server version of 1 makes it needed.
        int localVersion = BiosDataManager.INSTANCE.getBiosValueOrDefault(biosBean.getBiosName(), 0);
        return localVersion < biosBean.getVersionCode();
    }

    private boolean isInstalled(String fileName, long fileSize) {
        // fileSize only rules out negative values. The real test is that the core path exists with
        // non-zero length, and any exception counts as not installed.
        if (fileSize < 0) return false;
        try {
            String corePath = GameConfigFactory.getCorePath(fileName);
            return FileUtils.isFileExists(corePath) && FileUtils.getLength(corePath) > 0;
        } catch (Exception e) {
            return false;
        }
    }
}

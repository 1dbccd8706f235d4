/*
 * Drives the download behind the app-update dialog. bind restores the app's download state from
 * the shared cache, the local database or Aria's own record, wires the two buttons and registers
 * this object for Aria events. Button taps go through checkAppStateInstall to start, resume or
 * stop a task. Aria's callbacks come back through handleTask, which stores the new app state,
 * redraws the dialog with setDlInfo, installs the APK on completion and reports failures.
 * mAppDownloadEntity and mBinding are shared by every method and are only set in bind, so bind
 * must run first; a task id of -1 means no task.
 */
package com.mitanor.market.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DTaskWrapper;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.ALog;
import com.blankj.utilcode.util.NetworkUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.DialogAppUpdateBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import modules.download.annotations.DownloadCallbacks;
import com.mitanor.market.utils.ActivityUtils;
import modules.common.tools.utils.ClickUtils;
import modules.common.tools.utils.FileUtils;
import modules.common.tools.utils.JsonUtils;
import modules.common.tools.utils.LogUtils;
import modules.common.tools.utils.TaskUtils;
import modules.app.base.utils.NetUtils;
import app.storage2.SpUtils;
import modules.app.base.utils.TimeUtils;
import app.util.ToastHelper;
import modules.app.market.download.DownloadUtils;
import modules.app.market.download.RestartCancelListener;
import modules.app.market.download.RestartConfirmListener;
import modules.app.market.download.ResumeCancelListener;
import modules.app.market.download.ResumeConfirmListener;
import modules.app.market.download.db.AppDownloadColumns;
import modules.app.market.download.db.AppDownloadRecord;
import modules.app.market.download.db.AppJsonColumns;
import modules.app.market.download.db.AppJsonRecord;
import app.swipeback.ActivityStack;
import modules.app.market.utils.EntityCache;
import modules.app.market.utils.PackageUtils;
import modules.app.market.utils.StorageUtils;
import modules.app.market.utils.install.ApkInstaller;
import modules.app.market.dialog.DialogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 文件描述：下载帮助类
 */

public class UpdateDlManagerHelper {
    private static final String TAG = UpdateDlManagerHelper.class.getSimpleName();
    /**
     * Views of the update dialog, set only by bind. Its progress view's tag holds the getLongKey
     * value of the app currently shown.
     */
    private DialogAppUpdateBinding mBinding;
    /**
     * Download state of the bound app, taken from the cache or built in bind. A task id of -1
     * means no Aria task exists yet.
     */
    private AppDownloadEntity mAppDownloadEntity;
    /**
     * Database row for the download. bind loads it by fileId on a cache miss, and startDownload
     * reuses it so that save writes back to that row instead of adding a new one.
     */
    private AppDownloadRecord mAppDownloadDao;
    /**
     * Process-wide cache that keeps an app's download state across dialog instances. bind reads
     * and writes it under the getLongKey value; startDownload writes it under the plain fileId.
     */
    private final EntityCache mBfCache = EntityCache.getInstance();


    /**
     * Continues the bound app's download, falling back to a fresh task when none can be resumed.
     * The downloadType passed to startDownload records which fallback was taken: 0 for no task id,
     * 2 for a task Aria no longer knows.
     */
    public void resumeDownload() {
        long taskId = mAppDownloadEntity.getTaskId();
        // 下载单次任务检查
        if (taskId == -1) {
            startDownload(0);
            return;
        }
        String path = mAppDownloadEntity.getDownloadPath();
        DownloadEntity downloadEntity = Aria.download(this).getDownloadEntity(taskId);
        // Aria lost the task, so the partial file at the path is deleted before a new task
        // downloads from zero.
        if (downloadEntity == null) {
            FileUtils.deleteFile(path);
            startDownload(2);
            return;
        }
        StorageUtils.prepareFile(path);

        // An empty stored URL is filled from the app data and persisted before the task is
        // reloaded.
        if (TextUtils.isEmpty(downloadEntity.getUrl())) {
            downloadEntity.setUrl(mAppDownloadEntity.getDownloadUrl());
            downloadEntity.update();
        }
        // The task is reloaded with the current path and the same option key that startDownload
        // uses, so later events still belong to this app.
        HttpNormalTarget target = Aria.download(this).load(taskId).modifyFilePath(mAppDownloadEntity.getDownloadPath())
                .option(DownloadUtils.buildOption(String.valueOf(getLongKey(mAppDownloadEntity.getAppId(), mAppDownloadEntity.getFileId())),
                        DownloadUtils.buildExtra(mAppDownloadEntity.getAppJson())))
                .ignoreCheckPermissions();
        String downloadUrl = mAppDownloadEntity.getDownloadUrl();
        // Only a non-empty URL replaces the task's address; otherwise the stored one is kept.
        if (!TextUtils.isEmpty(downloadUrl)) {
            target.updateUrl(downloadUrl);
        }
        target.resume();
    }

    /**
     * Creates a new Aria task for the bound app and records it. downloadType is stored as given: 1
     * from checkAppStateInstall, 0 or 2 from resumeDownload.
     */
    public void startDownload(int downloadType) {
        StorageUtils.prepareFile(mAppDownloadEntity.getDownloadPath());
        // Registering first makes sure Aria delivers this task's events to the callbacks below.
        Aria.download(this).register();
        AppJson appJson = mAppDownloadEntity.getAppJson();
        int appId = appJson.getId();
        int fileId = appJson.getFileId();
        // The extend field joins the two ids and the package name with '='. For example, appId 12,
        // fileId 34 and package com.a.b give "12=34=com.a.b".
        long taskId = Aria.download(this).load(mAppDownloadEntity.getDownloadUrl())
                .option(DownloadUtils.buildOption(String.valueOf(getLongKey(appId, fileId)),
                        DownloadUtils.buildExtra(appJson)))
                .setFilePath(mAppDownloadEntity.getDownloadPath())
                .setExtendField(appId + "=" + fileId + "=" +appJson.getPackge())
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();
        mAppDownloadEntity.setTaskId(taskId); // 新记录更新taskId，  设置appDownloadEntity的taskId

        // 数据库下载相关数据的记录
        if (mAppDownloadDao == null) {
            mAppDownloadDao = new AppDownloadRecord();
        }
        // An AppJsonRecord already stored for this appId and fileId is reused; otherwise a new one
        // is filled from the app data.
        AppJsonRecord appJsonRecord = SQLite.select().from(AppJsonRecord.class)
                .where(AppJsonColumns.appId.eq(appId), AppJsonColumns.fileId.eq(fileId))
                .querySingle();
        if (appJsonRecord == null) {
            appJsonRecord = new AppJsonRecord();
            appJsonRecord.setAppJson(appJson);
        }
        mAppDownloadDao.appId = appId;
        mAppDownloadDao.fileId = fileId;
        mAppDownloadDao.taskId = taskId;
        mAppDownloadDao.downloadType = downloadType;
        mAppDownloadDao.appJsonRecord = appJsonRecord;
        // Writes one row linking the task id to the app, which bind reads back by fileId on a
        // later visit.
        mAppDownloadDao.save();

        // 保存到缓存
        mBfCache.put(fileId, mAppDownloadEntity);
    }

    /**
     * Stops Aria from delivering task events to this object, so later events no longer reach
     * handleTask.
     */
    public void unBind() {
        Aria.download(this).unRegister();
    }

    /**
     * Stops the bound app's task and does nothing when no task exists (id -1). The resulting stop
     * event sets state 2 through taskStop.
     */
    public void stopDownload() {
        long taskId = mAppDownloadEntity.getTaskId();
        if (taskId == -1) return;
        Aria.download(this).load(taskId).ignoreCheckPermissions().stop();
    }


    /**
     * Cancels the given task rather than the bound one; an id of -1 is ignored.
     */
    public void cancelDownload(long taskId) {
        if (taskId == -1) return;
        Aria.download(this).load(taskId).ignoreCheckPermissions().cancel();
    }

    /**
     * Builds the per-app key by formatting appId and fileId through a string resource and parsing
     * the text as a long. The same key serves as the Aria option key, the cache key in bind and
     * the progress tag that handleTask compares. It throws NumberFormatException if the formatted
     * text is not a whole number.
     */
    private long getLongKey(int appId, int fileId) {
        String key = String.format(MyApp.getInstance().getApplicationContext().getResources().getString(R.string.str_format_download_key), appId, fileId);
        return Long.parseLong(key);
    }


    //region 下载监听
    @DownloadCallbacks.Wait
    public void onWait(DownloadTask task) {
        // Each callback below maps its event to an app state: wait 3, pre 5, start 6, stop 2,
        // cancel 7, running and resume 4, fail 0, complete 1. setDlInfo and checkAppStateInstall
        // switch on these values.
        handleTask(3, 2, task, null);
    }

    @DownloadCallbacks.Pre
    public void onPre(DownloadTask task) {
        handleTask(5, 2, task, null);
    }

    @DownloadCallbacks.Start
    public void taskStart(DownloadTask task) {
        handleTask(6, 2, task, null);
    }

    @DownloadCallbacks.Stop
    public void taskStop(DownloadTask task) {
        handleTask(2, 2, task, null);
    }

    @DownloadCallbacks.Cancel
    public void taskCancel(DownloadTask task) {
        handleTask(7, 8, task, null);
    }

    @DownloadCallbacks.Running
    public void taskRunning(DownloadTask task) {
        handleTask(4, 1, task, null);
    }

    @DownloadCallbacks.Resume
    public void taskResume(DownloadTask task) {
        handleTask(4, 1, task, null);
    }

    @DownloadCallbacks.Fail
    public void taskFail(DownloadTask task, Exception e) {
        // Fail events without a task entity are dropped here, before handleTask.
        if (task == null || task.getEntity() == null) {
            return;
        }
        handleTask(0, 2, task, e);
    }

    @DownloadCallbacks.Complete
    public void taskComplete(DownloadTask task) {
        // State 1 makes handleTask install the APK if the file is present.
        handleTask(1, 3, task, null);
    }


    /**
     * Applies one task event to the bound app. After filtering out unrelated events, it stores the
     * new state and redraws the dialog. It then installs on state 1 or sends a report on state 0.
     */
    private void handleTask(int appState, int dbDownloadState, DownloadTask task, Exception exception) {
        // Events with no entity, or that arrive before bind has set the app, are ignored.
        if (task == null || task.getDownloadEntity() == null) return;
        if (mAppDownloadEntity == null) return;
        // The progress view's tag, set in bind, must hold this app's key; otherwise the event
        // leaves state and views unchanged. The tag is unboxed, so it must be the non-null Long
        // that bind stores.
        if (getLongKey(mAppDownloadEntity.getAppId(), mAppDownloadEntity.getFileId()) != (long) mBinding.downloadProgress.getTag()) return;
        // Aria's task key is compared with the download URL, so only events for this app's URL
        // pass.
        if (!TextUtils.equals(task.getKey(), mAppDownloadEntity.getDownloadUrl())) {
            return;
        }
        mAppDownloadEntity.setAppState(appState);
        // The redraw uses the task's own entity, so states 2 and 4 show its current percent.
        setDlInfo(mAppDownloadEntity.getAppJson().isForcibleUpdate(), task.getDownloadEntity());
        if (appState == 1) { // 安装
            String path = mAppDownloadEntity.getDownloadPath();
            // Installation starts only if the file is still on disk; otherwise the dialog just
            // shows the install layout.
            if (new File(path).exists()) {
                ApkInstaller.getInstance().install(path);
            }
        } else if (appState == 0) { // 下载失败的数据上报
            // The download host is first resolved on a background task. The report is then built
            // in onSuccess, with the resolved result as its content.
            TaskUtils.execute(new TaskUtils.Callback<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    return DownloadUtils.resolveHost("app-dl.market.example", 5, 30);
                }

                @Override
                public void onSuccess(String result) {
                    Map<String, String> params = new HashMap<>();
                    int appId = mAppDownloadEntity.getAppId();
                    int fileId = mAppDownloadEntity.getFileId();
                    params.put("groupId", String.valueOf(getLongKey(appId, fileId)));
                    params.put("appId", String.valueOf(appId));
                    params.put("fileId", String.valueOf(fileId));
                    // A stored user JSON supplies the user id; without one, the literal "未登录" is
                    // sent.
                    String userInfo = SpUtils.getInstance().getString("userInfo");
                    if (!TextUtils.isEmpty(userInfo)) {
                        User user = JsonUtils.fromJson(userInfo, User.class);
                        params.put("userId", String.valueOf(user.getUserId()));
                    } else {
                        params.put("userId", "未登录");
                    }
                    params.put("downloadUrl", mAppDownloadEntity.getDownloadUrl());
                    params.put("downloadPath", mAppDownloadEntity.getDownloadPath());
                    params.put("downloadEntity", JsonUtils.toJson(task.getDownloadEntity()));
                    // appState is read when onSuccess runs, so a later event may have changed it
                    // from 0 by then.
                    params.put("appState", String.valueOf(mAppDownloadEntity.getAppState()));
                    // The HTTP code comes from the task wrapper, cast to DTaskWrapper.
                    params.put("httpCode", String.valueOf(((DTaskWrapper) task.getTaskWrapper()).getCode()));
                    params.put("netState", NetworkUtils.getNetworkType().name());
                    params.put("time", TimeUtils.format("yyyy-MM-dd HH:mm:ss"));
                    params.put("content", result);
                    // The exception text is added only when the fail callback supplied one.
                    if (exception != null)
                        params.put("exception", ALog.getExceptionString(exception));
                    DownloadUtils.report(params);
                }
            });
        }
    }


    /**
     * Attaches the dialog views and the app to this helper and restores the app's download state:
     * cache first, then the database row by fileId, and finally Aria's own record. A null binding
     * or app only logs and returns, leaving earlier state untouched.
     */
    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    public void bind(DialogAppUpdateBinding binding, AppJson appJson) {
        if (appJson == null || binding == null) {
            LogUtils.logError(TAG, "下载相关控件或者App对象不能为空！！");
            return;
        }
        // Registers for Aria events before any state is restored, so callbacks for a running task
        // reach handleTask.
        Aria.download(this).register();
        this.mBinding = binding;
        // region 初始化
        long fileId = getLongKey(appJson.getId(), appJson.getFileId());
        mAppDownloadEntity = mBfCache.get(fileId, null);
        long taskId;
        int fileId1 = appJson.getFileId();
        if (mAppDownloadEntity == null) {
            // On a cache miss, the database row found by fileId supplies the task id; with no row
            // the id is -1.
            mAppDownloadDao = SQLite.select().from(AppDownloadRecord.class)
                    .where(AppDownloadColumns.fileId.eq(appJson.getFileId()))
                    .querySingle();

            if (mAppDownloadDao != null) {
                mAppDownloadDao.appJsonRecord.load(); // 加载对应记录
                taskId = mAppDownloadDao.taskId;
            } else {
                taskId = -1;
            }

            String downloadUrl = appJson.getDownloadUrl();
            // The extension is the URL text from its last dot, so ".../a.apk" gives ".apk". A URL
            // with no dot makes substring(-1) throw StringIndexOutOfBoundsException.
            String substring = downloadUrl.substring(downloadUrl.lastIndexOf("."));
            // The file goes to downloadDir/Apk/<package>/<name>_<fileId><ext>. For example, name
            // Foo, fileId 34 and ".apk" give Foo_34.apk.
            String downloadPath = MyApp.getInstance().getDownloadDir() + File.separator + "Apk" +
                    File.separator + appJson.getPackge()  + File.separator +
                    appJson.getName() + "_" +
                    fileId1 + substring;
            // A fresh entry starts in state 8, which setDlInfo shows as the initial update layout.
            mAppDownloadEntity = new AppDownloadEntity(taskId, appJson.getId(), fileId1,
                    8, appJson, downloadUrl, downloadPath);
        } else {
            taskId = mAppDownloadEntity.getTaskId();
        }
        DownloadEntity downloadEntity = null;
        // Only a positive id is checked against Aria; -1 keeps the state from the cache, or 8.
        if (taskId > 0) {
            downloadEntity = Aria.download(this).getDownloadEntity(taskId); // 【恢复】
            if (downloadEntity == null) { // 数据库中任务删除
                // A task that Aria no longer has is removed from Aria and the database, and the
                // app drops to state 0. A retry tap then goes through checkAppStateInstall to
                // resumeDownload, which sees id -1 and calls startDownload(0).
                Aria.download(this).load(taskId).ignoreCheckPermissions().removeRecord();
                if (mAppDownloadDao != null) {
                    mAppDownloadDao.delete(); // 删除数据库对应的记录
                }
                mAppDownloadEntity.setTaskId(-1);
                mAppDownloadEntity.setAppState(0);
            } else if (downloadEntity.getId() == taskId) { // 数据库中任务存在,【恢复下载状态】
                int downloadState = downloadEntity.getState();
                // Aria's state 1 is stored as 12. setDlInfo draws 12 with the same install layout
                // as 1, and the click handler treats both alike.
                boolean isInstalled = downloadState == 1;
                if (isInstalled) {
                    downloadState = 12;
                }
                mAppDownloadEntity.setAppState(downloadState);
            }
            Aria.download(this).register();
        }
        // endregion
        mBfCache.put(fileId, mAppDownloadEntity);
        // The tag must be set before any event is handled, because handleTask unboxes it to filter
        // events.
        mBinding.downloadProgress.setTag(fileId);
        setDlInfo(appJson.isForcibleUpdate(), downloadEntity);
        // Copied into an effectively final local so the click lambda can pass it to restartTask.
        DownloadEntity entity = downloadEntity;
        View[] views = {mBinding.nowUpdate, mBinding.cancelUpdate};
        ClickUtils.setOnClickListeners(views, view -> {
            switch (view.getId()) {
                case R.id.now_update: {
                    int appState = mAppDownloadEntity.getAppState();
                    // A finished download installs directly. If the file is gone, the user is
                    // asked whether to download it again.
                    if (appState == 1 || appState == 12) {
                        if (new File(mAppDownloadEntity.getDownloadPath()).exists()) {
                            ApkInstaller.getInstance().install(mAppDownloadEntity.getDownloadPath());
                        } else {
                            restartTask(appJson.isForcibleUpdate(), entity);
                        }
                        return;
                    }
                    // Without a connection, only a toast is shown.
                    if (!NetUtils.isConnected(MyApp.getInstance().getApplicationContext())) {
                        ToastHelper.showToast("请连接网络后下载！");
                        return;
                    }
                    // 4：WiFi 网络
                    if (NetUtils.getNetType(MyApp.getInstance().getApplicationContext()) == 4) {
                        checkAppStateInstall();
                        return;
                    }

                    // On a non-Wi-Fi network, a running download (state 4) is stopped at once,
                    // while any other state first asks for confirmation through
                    // ResumeConfirmListener. Nothing happens when no live activity is on top.
                    Activity topActivity = ActivityStack.getTopActivity();
                    if (topActivity != null && !topActivity.isFinishing()) {
                        if (mAppDownloadEntity.getAppState() != 4) {
                            DialogUtils.showConfirm(ActivityStack.getTopActivity(), "非wifi网络环境！是否继续下载？",
                                    new ResumeConfirmListener(this), ResumeCancelListener.INSTANCE);
                        } else {
                            checkAppStateInstall();
                        }
                    }
                }
                break;
                // The cancel button opens the app's detail page with its appId; it does not touch
                // the task.
                case R.id.cancel_update: {
                    if (mAppDownloadEntity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("appId", mAppDownloadEntity.getAppId());
                        ActivityUtils.startActivity(bundle, AppDetailActivity.class);
                    }
                }
                break;
            }
        });
    }

    public static void noopRestartTask() {

    }

    /**
     * Asks, in a dialog on the top activity, whether to download the lost package again. Nothing
     * is shown when that activity is missing or finishing.
     */
    private void restartTask(boolean forcibleUpdate, DownloadEntity downloadEntity) {
        Activity topActivity = ActivityStack.getTopActivity();
        if (topActivity != null && !topActivity.isFinishing()) {
            DialogUtils.showConfirm(ActivityStack.getTopActivity(), "安装包已丢失,是否确定重新下载？",
                    new RestartConfirmListener(this), RestartCancelListener.INSTANCE);
        }
    }

    /**
     * Static entry point that lets code outside the class run the private checkAppStateInstall on
     * a given helper.
     */
    public static void checkAppStateInstallFor(UpdateDlManagerHelper helper) {
        helper.checkAppStateInstall();
    }

    public static void noopBind() {

    }

    /**
     * Returns true only when the installed package's signature and the app data's signature are
     * both present and differ. A missing value on either side gives false.
     */
    private boolean checkAndDownload(Context context, AppJson appJson) {
        String sign = PackageUtils.getSignature(context, appJson.getPackge());
        if (sign != null && appJson.getSignature() != null && appJson.getSignature().getSignature() != null) {
            return !sign.equals(appJson.getSignature().getSignature());
        }
        return false;
    }

    /**
     * Chooses the action for the current state: 8 and 7 start a new task, 0 and 2 resume, 4 stops,
     * and any other state does nothing.
     */
    private void checkAppStateInstall() {
        AppJson appJson = mAppDownloadEntity.getAppJson();
        ActivityStack.getTopActivity();
        // 计算磁盘空间是否足够
        boolean hasEnoughSpace = StorageUtils.hasEnoughSpace(appJson.getBytes() * 2L);
        if (!hasEnoughSpace && mAppDownloadEntity.getAppState() != 4) {
            ToastHelper.showToast("存储空间不足,请进行空间整理！");
            return;
        }
        switch (mAppDownloadEntity.getAppState()) {
            case 8:// 未下载
            case 7:
                startDownload(1);
                break;
            case 0:// 下载失败
                // 重新下载
                resumeDownload();
                break;
            case 4:
                stopDownload();
                break;
            case 2:
                resumeDownload();
                break;
            default:
                break;
        }
    }
    // endregion

    private void registerAndResume() {
        // Sets the stored state to 8 before resuming. The views are not redrawn here, so they
        // change only when the next task event reaches handleTask.
        Aria.download(this).register();
        mAppDownloadEntity.setAppState(8);
        resumeDownload();
    }

    /**
     * Public hook that re-registers and resumes the bound app's download.
     */
    public void onRestartConfirmed() {
        registerAndResume();
    }

    /**
     * Redraws the dialog for the current app state. Under a forced update, the cancel button stays
     * hidden and its text is left unchanged. States not listed, such as 7 after a cancel, leave
     * the views as they were.
     */
    private void setDlInfo(boolean isForcibleUpdate, DownloadEntity downloadEntity) {
        switch (mAppDownloadEntity.getAppState()) {
            case 8:
                // State 8 shows only the update buttons, with progress reset to 0.
                mBinding.downloadProgress.setProgress(0); // 进度
                mBinding.downloadProgress.setVisibility(View.GONE);
                mBinding.downloadTip.setVisibility(View.GONE);
                mBinding.nowUpdate.setText("立即更新");
                if (!isForcibleUpdate) {
                    mBinding.cancelUpdate.setText("放弃更新");
                }
                mBinding.nowUpdate.setVisibility(View.VISIBLE);
                mBinding.cancelUpdate.setVisibility(isForcibleUpdate ? View.GONE : View.VISIBLE);
                break;
            // The wait, pre and start states hide both buttons and show a zero progress bar with a
            // tip until running events supply a percent.
            case 3:
            case 5:
            case 6:
                mBinding.downloadTip.setText("努力下载中...");
                mBinding.downloadTip.setVisibility(View.VISIBLE);
                mBinding.nowUpdate.setVisibility(View.GONE);
                mBinding.cancelUpdate.setVisibility(View.GONE);
                mBinding.downloadProgress.setProgress(0); // 进度
                mBinding.downloadProgress.setVisibility(View.VISIBLE);
                break;
            case 1:
                mBinding.downloadProgress.setVisibility(View.GONE);
                mBinding.downloadTip.setVisibility(View.GONE);
                mBinding.nowUpdate.setText("立即安装");
                if (!isForcibleUpdate) {
                    mBinding.cancelUpdate.setText("稍后安装");
                }
                mBinding.nowUpdate.setVisibility(View.VISIBLE);
                mBinding.cancelUpdate.setVisibility(isForcibleUpdate ? View.GONE : View.VISIBLE);
                break;
            case 0: // 下载失败，则刷新界面，提示重试
                mBinding.downloadTip.setText("下载失败");
                mBinding.downloadProgress.setVisibility(View.GONE);
                mBinding.downloadTip.setVisibility(View.VISIBLE);
                mBinding.nowUpdate.setText("重试");
                if (!isForcibleUpdate) {
                    mBinding.cancelUpdate.setText("放弃更新");
                }
                mBinding.nowUpdate.setVisibility(View.VISIBLE);
                mBinding.cancelUpdate.setVisibility(isForcibleUpdate ? View.GONE : View.VISIBLE);
                break;
            case 4: // 下载中
                // A null entity, as bind passes when no task exists, shows 0 percent.
                mBinding.downloadProgress.setProgress(downloadEntity != null ? downloadEntity.getPercent() : 0); // 进度
                mBinding.downloadProgress.setVisibility(View.VISIBLE);
                mBinding.downloadTip.setVisibility(View.GONE);
                mBinding.nowUpdate.setText("暂停更新");
                if (!isForcibleUpdate) {
                    mBinding.cancelUpdate.setText("放弃更新");
                }
                mBinding.nowUpdate.setVisibility(View.VISIBLE);
                mBinding.cancelUpdate.setVisibility(isForcibleUpdate ? View.GONE : View.VISIBLE);
                break;
            case 2: // 下载暂停
                mBinding.downloadProgress.setProgress(downloadEntity != null ? downloadEntity.getPercent() : 0); // 进度
                mBinding.downloadProgress.setVisibility(View.VISIBLE);
                mBinding.downloadTip.setVisibility(View.GONE);
                mBinding.nowUpdate.setText("继续更新");
                if (!isForcibleUpdate) {
                    mBinding.cancelUpdate.setText("放弃更新");
                }
                mBinding.nowUpdate.setVisibility(View.VISIBLE);
                mBinding.cancelUpdate.setVisibility(isForcibleUpdate ? View.GONE : View.VISIBLE);
                break;
            case 12:
                mBinding.nowUpdate.setText("立即安装");
                if (!isForcibleUpdate) {
                    mBinding.cancelUpdate.setText("稍后安装");
                }
                mBinding.nowUpdate.setVisibility(View.VISIBLE);
                mBinding.cancelUpdate.setVisibility(isForcibleUpdate ? View.GONE : View.VISIBLE);
                mBinding.downloadProgress.setVisibility(View.GONE);
                mBinding.downloadTip.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

}

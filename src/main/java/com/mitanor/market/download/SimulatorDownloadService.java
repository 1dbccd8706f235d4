/*
 * Runs as an Android service that receives Aria download-group events for simulator resources,
 * keeps one progress notification per resource id, and holds one of them in the foreground slot.
 * onPre creates the progress notification, and the running, wait, stop and fail events refresh it
 * through updateNotification. A cancel event removes it. Completion records the install in the
 * local database, logs the download remotely, and copies core, BIOS and plugin files to their
 * install paths before dropping the download record. notificationBuilders and foregroundId are
 * shared state, and compound changes to them lock on the map. Groups whose stored string is empty
 * or marked as a normal file download, and core downloads, never get a per-resource notification
 * or install step.
 */
package com.mitanor.market.download;

import com.arialyy.annotations.DownloadGroup;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.util.Pair;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.util.ALog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorInstallAdapter;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.util.BiosDataManager;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.util.PspAssetInstaller;
import com.mitanor.market.simulator.util.SimulatorCoreDataManager;
import com.mitanor.market.ui.activity.simulator.SimulatorDownloadManagementActivity;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.DownloadSettings;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.utils.SettingsPrefs;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.SpUtils;

import app.http.callback.ApiSubscriber;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.download.DownloadUtils;

public class SimulatorDownloadService extends Service {
    public static final String TAG = "SimulatorDownloadService";
    /**
     * Builders keyed by resource id, kept in insertion order. When the foreground notification is
     * cancelled while others remain, the first remaining entry becomes the new foreground one.
     * Only showProgressNotification adds entries.
     */
    public final Map<Integer, NotificationCompat.Builder> notificationBuilders =
            Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<Integer, Long> lastUpdateTimes =
            Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Id of the tracked notification currently passed to startForeground. It is 0 when none holds
     * the slot, which cancelNotification restores when the last one goes.
     */
    public int foregroundId;
    /**
     * Created lazily by getNotificationManager, so read it through that getter rather than
     * directly.
     */
    public NotificationManagerCompat notificationManager;
    public SimulatorRepo simulatorRepo;

    /**
     * Does nothing if the service is already running. On API 26 and above with the app in the
     * background, it uses startForegroundService, which obliges the service to call
     * startForeground soon; this is why every onStartCommand path calls
     * startPlaceholderForeground.
     */
    public static void start(Context context) {
        if (!ServiceUtils.isServiceRunning(SimulatorDownloadService.class)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && !AppUtils.isAppForeground(context.getPackageName())) {
                context.startForegroundService(new Intent(context, SimulatorDownloadService.class));
            } else {
                context.startService(new Intent(context, SimulatorDownloadService.class));
            }
        }
    }

    private void stopForegroundNotification() {
        // Passing true also removes the notification that was shown in the foreground.
        stopForeground(true);
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, SimulatorDownloadService.class));
    }

    /**
     * 从缓存中删除下载任务和下载记录
     *
     * @param appJsonSimulator 资源对象
     * @param task             任务对象
     */
    private void removeSimulatorTask(AppJsonSimulator appJsonSimulator, DownloadGroupEntity task) {
        // Any exception is swallowed, so a failed cleanup cannot escape the delayed callback that
        // runs this.
        try {
            // 删除资源下载逻辑
            ResourceCache.getInstance().takeGroupDownload(appJsonSimulator.getId());
            // 删除下载记录
            if (!TextUtils.isEmpty(task.getGroupHash())) {
                // A group with a hash goes through DownloadUtils record removal. Otherwise Aria
                // cancels the group by id, skipping its permission checks.
                DownloadUtils.removeGroupRecord(this, task.getId());
            } else {
                Aria.download(this)
                        .loadGroup(task.getId())
                        .ignoreCheckPermissions()
                        .cancel();
            }
        } catch (Exception ignored) {
        }
    }

    @DownloadGroup.onTaskStop
    public void taskStop(DownloadGroupTask task) {
        // The stop, wait, fail and running handlers share this null guard and all delegate to
        // updateNotification, which picks the text from the task state.
        if (task == null || task.getEntity() == null) {
            return;
        }
        updateNotification(task);
    }

    /** 取消通知 */
    public final void cancelNotification(int appId) {
        // The whole removal runs under the map lock, so it cannot interleave with
        // showProgressNotification choosing the foreground id. Ids that were never tracked are
        // ignored.
        synchronized (notificationBuilders) {
            if (!notificationBuilders.containsKey(appId)) return;

            // A notification that is not in the foreground is simply cancelled and forgotten.
            if (appId != foregroundId) {
                getNotificationManager().cancel(appId);
                notificationBuilders.remove(appId);
            } else {
                // This is the last tracked notification. stopForeground(true) removes it together
                // with the foreground state, and foregroundId goes back to 0.
                if (notificationBuilders.size() == 1) {
                    stopForeground(true);
                    notificationBuilders.remove(appId);
                    foregroundId = 0;
                } else {
                    // Other notifications remain, so the first one left in insertion order is
                    // promoted with startForeground to keep the service in the foreground.
                    // Example: with builders for ids 5 (foreground), 9 and 12, cancelling 5 makes
                    // 9 the foreground notification.
                    notificationBuilders.remove(appId);
                    getNotificationManager().cancel(appId);
                    var entry = notificationBuilders.entrySet().iterator().next();
                    int id = entry.getKey();
                    NotificationCompat.Builder builder = entry.getValue();
                    startForeground(id, builder.build());
                    foregroundId = id;
                }
            }
        }
    }

    @DownloadGroup.onWait
    public void taskWait(DownloadGroupTask task) {
        if (task == null || task.getEntity() == null) {
            return;
        }

        updateNotification(task);
    }

    @DownloadGroup.onTaskFail
    public void taskFail(DownloadGroupTask task) {
        if (task == null || task.getEntity() == null) {
            return;
        }

        updateNotification(task);
    }

    @DownloadGroup.onTaskRunning
    public void taskRunning(DownloadGroupTask task) {
        if (task == null || task.getEntity() == null) {
            return;
        }

        updateNotification(task);
    }

    public final NotificationManagerCompat getNotificationManager() {
        // The manager is created on first use and reused after that.
        if (notificationManager == null) {
            notificationManager = NotificationManagerCompat.from(this);
        }
        return notificationManager;
    }

    /**
     * 启动占位前台通知，并在短延迟后调用 stopForeground 移除。
     */
    public final void startPlaceholderForeground() {
        synchronized (notificationBuilders) {
            NotificationCompat.Builder current = notificationBuilders.get(foregroundId);
            // If a tracked notification already owns the slot, it is re-posted as the foreground
            // notification and nothing else happens.
            if (foregroundId != 0 && current != null) {
                startForeground(foregroundId, current.build());
                return;
            }
        }
        // Otherwise a fixed-id notification with an empty title is started in the foreground. Its
        // builder is fetched under a separate key and is not stored in the map.
        int id = -10001;
        NotificationCompat.Builder builder = createNotificationBuilder("", -20001);
        Notification notification = builder.build();
        startForeground(id, notification);
        SimulatorDownloadService self = this;
        // stopForegroundNotification removes the placeholder 10 ms later. new Handler() binds to
        // the calling thread's Looper, so this must run on a thread that has one, such as the main
        // thread.
        new Handler().postDelayed(self::stopForegroundNotification, 10L);
    }

    @DownloadGroup.onTaskComplete
    public void taskComplete(DownloadGroupTask task) {
        // Only state code 1 continues. Empty or normal-file groups and core downloads are left
        // untouched.
        if (task == null || task.getEntity() == null || task.getState() != 1) {
            return;
        }
        DownloadGroupEntity entity = task.getEntity();
        String dgStr = entity.getStr();
        if (TextUtils.isEmpty(dgStr) || dgStr.contains("\"isNormalFileDownload\"")) return;

        AppJsonSimulator appJsonSimulator = DownloadUtils.getSimulatorFromGroup(this, entity);
        if (null == appJsonSimulator || appJsonSimulator.isDownloadCore()) return;

        showCompleteNotification(appJsonSimulator);

        // 记录已下载
        long userId;
        // The user id comes from the stored user JSON. A missing entry, a null parse result or a
        // non-positive id all fall back to -100, so every case without a valid user shares one
        // install key.
        String string = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(string)) {
            // 已登录
            User user = GsonUtils.fromJson(string, User.class);
            userId = user != null && user.getUserId() > 0 ? user.getUserId() : -100L;
        } else {
            userId = -100L;
        }

        // Looks up the install row for this user and resource id. An existing row gets the current
        // core type and JSON; otherwise a new row is inserted. After a successful write, either
        // way, the resource and row id are posted on the list-remove bus tag.
        SimulatorInstallDao simulatorInstallDao =
                SQLite.select()
                        .from(SimulatorInstallDao.class)
                        .where(
                                SimulatorInstallAdapter.USER_ID.eq(userId),
                                SimulatorInstallAdapter.APP_ID.eq(appJsonSimulator.getId()))
                        .querySingle();
        if (simulatorInstallDao != null) {
            // 更新核心类型
            simulatorInstallDao.setCoreType(appJsonSimulator.getSimulatorGameBean().getCoreType());
            // 更新资源信息
            simulatorInstallDao.setAppJsonStr(GsonUtils.toJson(appJsonSimulator));
            if (simulatorInstallDao.update()) {
                BusUtils.post(
                        "simulator_download_list_remove_tag",
                        new Pair<>(appJsonSimulator, simulatorInstallDao.getId()));
            }
        } else {
            simulatorInstallDao = new SimulatorInstallDao();
            simulatorInstallDao.setAppId(appJsonSimulator.getId());
            simulatorInstallDao.setUserId(userId);
            simulatorInstallDao.setCoreType(
                    appJsonSimulator.getSimulatorGameBean().getCoreType());
            simulatorInstallDao.setAppJsonStr(GsonUtils.toJson(appJsonSimulator));
            if (simulatorInstallDao.save()) {
                BusUtils.post(
                        "simulator_download_list_remove_tag",
                        new Pair<>(appJsonSimulator, simulatorInstallDao.getId()));
            }
        }

        // 添加下载记录
        simulatorRepo.addDownloadLog(
                appJsonSimulator.getId(), appJsonSimulator.getType(), new ApiSubscriber<>());

        // Core directory name, compared below with psp and ps2 to choose special BIOS handling.
        String systemDir = appJsonSimulator.getSimulatorGameBean().getSimulatorCore().getCoreDirName();
        // 复制文件
        for (AppJsonSimulator.SimulatorGameFileInfo simulatorGameFileInfo : appJsonSimulator.getDownloadFileList()) {
            // Lower-cased so the switch cases and the GameProperty comparisons match whatever case
            // the file info uses.
            String fileType = simulatorGameFileInfo.getFileType().toLowerCase();
            // ROM, texture and DLC files stay where they were downloaded, and only the other file
            // types are installed.
            if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.ROM.getValue())
                    || TextUtils.equals(fileType, GameConfigFactory.GameProperty.TEXTURES.getValue())
                    || TextUtils.equals(fileType, GameConfigFactory.GameProperty.DLC.getValue())) {
                // 游戏不复制迁移
                continue;
            }
            String srcPath = entity.getDirPath() + File.separator + simulatorGameFileInfo.getFileName();
            // Skips file names that resolve outside the download directory, for example a name
            // starting with ../.
            if (!isWithinDir(entity.getDirPath(), srcPath)) {
                Log.e(TAG, "文件名无效：" + simulatorGameFileInfo.getFileName());
                continue;
            }
            String filePath = simulatorGameFileInfo.getFilePath();
            String destPath = "";
            // An explicit relative path wins and is resolved under the app's files directory, with
            // the same containment check. Otherwise the destination depends on the file type.
            if (!TextUtils.isEmpty(filePath)) {
                String filesDir = MyApp.getInstance2().getFilesDir().getAbsolutePath();
                String modFilePath = filesDir + File.separator + filePath;
                if (!isWithinDir(filesDir, modFilePath)) {
                    Log.e(TAG, "文件路径无效：" + filePath);
                    continue;
                }
                destPath = modFilePath;

            } else {
                // For types other than core, bios and plugin, destPath stays empty.
                switch (fileType) {
                    case "core":
                        String coreFilePath = GameConfigFactory.getCorePath(simulatorGameFileInfo.getFileName());
                        destPath = coreFilePath;
                        break;
                    case "bios":
                        String biosFilePath = GameConfigFactory.getBiosFilePath(filePath,
                                appJsonSimulator.getSimulatorGameBean().getSimulatorCore().getSystemDir(),
                                appJsonSimulator.getSimulatorGameBean().getSimulatorCore().getCoreDirName(),
                                simulatorGameFileInfo.getFileName());
                        destPath = biosFilePath;
                        break;
                    case "plugin":
                        String pluginFilePath = GameConfigFactory.ensurePluginFile(filePath,
                                simulatorGameFileInfo.getFileName(),
                                simulatorGameFileInfo.getApkInfo().getPackageName(),
                                simulatorGameFileInfo.getApkInfo().getVersionCode());
                        destPath = pluginFilePath;
                        break;
                }
            }

            // For a core file, the version is recorded only when the downloaded key equals the
            // core name that the app's core map lists for this resource's core type.
            if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.CORE.getValue())) {
                // 记录已下载的核心版本
                var coreMaps = MyApp.getInstance2().getSimulatorCores();
                if (!coreMaps.isEmpty()) {
                    // 拿到当前应用对应的核心类型版本信息
                    String coreType = appJsonSimulator.getSimulatorGameBean().getCoreType();
                    if (coreMaps.containsKey(coreType)) {
                        var coreBean = coreMaps.get(appJsonSimulator.getSimulatorGameBean().getCoreType());
                        if (coreBean != null) {
                            // 下载的核心名与该应用对应的核心名相同才更新
                            if (TextUtils.equals(coreBean.getCoreName(), simulatorGameFileInfo.getKey())) {
                                SimulatorCoreDataManager.INSTANCE.putCore(coreBean.getCoreName(), coreBean.getVersionCode());
                            }
                        }
                    }
                }
            }

            if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.BIOS.getValue())) {
                // For psp, the zip is unpacked by PspAssetInstaller. On success the BIOS version
                // is recorded, the zip is deleted and the legacy directory ini is written. On
                // failure or IOException the zip is kept. Either way the copy step below is
                // skipped.
                if (TextUtils.equals(systemDir, "psp")) {
                    boolean fileOK = false;
                    try {
                        fileOK = PspAssetInstaller.installFromZip(srcPath);
                        if (fileOK) {
                            BiosDataManager.INSTANCE.putBios(
                                    simulatorGameFileInfo.getKey(), simulatorGameFileInfo.getVersionCode());
                            // 安装成功才清理下载 zip；失败保留以便重试
                            FileUtils.delete(srcPath);
                        } else {
                            Log.e(TAG, "PSP 资产安装失败，保留 zip 待重试：" + srcPath);
                        }
                    } catch (IOException e) {
                        Log.e(TAG, ALog.getExceptionString(e) + "；PSP 资产安装异常，保留 zip：" + srcPath);
                    }
                    if (fileOK) {
                        GameConfigFactory.writePspLegacyDirsIni();
                    }
                    continue;
                } else {
                    // Other systems record the BIOS version here, before the copy and regardless
                    // of its result.
                    BiosDataManager.INSTANCE.putBios(
                            simulatorGameFileInfo.getKey(), simulatorGameFileInfo.getVersionCode());
                }
            }

            boolean destExistLocal = FileUtils.isFileExists(destPath);
            boolean srcExist = FileUtils.isFileExists(srcPath);
            // Because && binds tighter than ||, the copy runs in two cases. The first is when
            // there is no destination and the source has the expected size, whatever the state.
            // The second is when the destination already has the expected size and the state is
            // 201 or 301. Example: with a size of 1024, no destination and a 1024-byte source, the
            // file is copied.
            if ((!destExistLocal && srcExist
                    && FileUtils.getLength(srcPath) == simulatorGameFileInfo.getFileSize())
                    || (destExistLocal
                    && FileUtils.getLength(destPath) == simulatorGameFileInfo.getFileSize())
                    && (simulatorGameFileInfo.getState() == 201 || simulatorGameFileInfo.getState() == 301)) {
                boolean copySuccess = FileUtils.copy(srcPath, destPath);
                // After a successful copy for ps2, the file name is stored as the BIOS setting.
                if (copySuccess && TextUtils.equals(systemDir, "ps2")) {
                    SettingsPrefs.getInstance().setValue("Filenames/BIOS", simulatorGameFileInfo.getFileName());
                }
            } else if (destExistLocal
                    && (FileUtils.getLength(destPath) == simulatorGameFileInfo.getFileSize()
                    && (simulatorGameFileInfo.getState() == 200 || simulatorGameFileInfo.getState() == 300))) {
                // A destination of the expected size with state 200 or 300 keeps the destination
                // and deletes the downloaded source.
                FileUtils.delete(srcPath);
            }
        }
        // 延迟删除下载任务
        SimulatorDownloadService self = this;
        // Record removal is posted 50 ms later on the current thread's Handler instead of running
        // inline in the completion callback.
        new Handler().postDelayed(() -> self.removeSimulatorTask(appJsonSimulator, entity), 50);
    }

    private static boolean isWithinDir(String baseDir, String path) {
        // Resolves both paths canonically, so .. segments collapse. It accepts the base itself or
        // anything under base plus a separator. Because of the separator, /data/files2 does not
        // count as inside /data/files. An IOException counts as outside.
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @DownloadGroup.onTaskCancel
    public void taskCancel(DownloadGroupTask task) {
        // Only state code 8 proceeds. Its notification is then removed through cancelNotification,
        // so the foreground slot passes on if needed.
        if (task == null || task.getEntity() == null || task.getState() != 8) {
            return;
        }
        DownloadGroupEntity entity = task.getEntity();
        String dgStr = entity.getStr();
        if (TextUtils.isEmpty(dgStr) || dgStr.contains("\"isNormalFileDownload\"")) return;

        AppJsonSimulator appJsonSimulator = DownloadUtils.getSimulatorFromGroup(this, entity);
        if (null == appJsonSimulator || appJsonSimulator.isDownloadCore()) return;

        cancelNotification(appJsonSimulator.getId());
    }

    @DownloadGroup.onPre
    public void onPre(DownloadGroupTask task) {
        // A null task or entity still triggers startPlaceholderForeground, so a pending foreground
        // start is honored.
        if (task == null || task.getEntity() == null) {
            startPlaceholderForeground();
            return;
        }
        // With notifications turned off, or with any state other than 5 or 6, nothing is shown and
        // no placeholder is started.
        if (!DownloadSettings.getInstance().getDownloadNotify()
                || (task.getState() != 5 && task.getState() != 6)) {
            return;
        }
        DownloadGroupEntity entity = task.getEntity();
        String dgStr = entity.getStr();
        if (TextUtils.isEmpty(dgStr) || dgStr.contains("\"isNormalFileDownload\"")) {
            startPlaceholderForeground();
            return;
        }

        AppJsonSimulator appJsonSimulator = DownloadUtils.getSimulatorFromGroup(this, entity);
        if (null == appJsonSimulator || appJsonSimulator.isDownloadCore()) {
            startPlaceholderForeground();
            return;
        }

        showProgressNotification(appJsonSimulator);
    }

    /**
     * 更新通知的进度
     *
     * @param task 状态的发生改变的任务
     */
    public final void updateNotification(DownloadGroupTask task) {
        // Any exception, including one from a null task or entity passed by a caller, is
        // swallowed.
        try {
            if (!DownloadSettings.getInstance().getDownloadNotify()) {
                return;
            }
            DownloadGroupEntity entity = task.getEntity();
            String dgStr = entity.getStr();
            if (TextUtils.isEmpty(dgStr) || dgStr.contains("\"isNormalFileDownload\"")) return;

            AppJsonSimulator appJsonSimulator = DownloadUtils.getSimulatorFromGroup(this, entity);
            if (null == appJsonSimulator || appJsonSimulator.isDownloadCore()) return;

            int id = appJsonSimulator.getId();
            // The name is followed directly by the title, with no separator; for example, Game and
            // DX give GameDX.
            String name =
                    appJsonSimulator.getName()
                            + (TextUtils.isEmpty(appJsonSimulator.getTitle())
                            ? ""
                            : appJsonSimulator.getTitle());
            // Reuses the stored builder when showProgressNotification has registered this id, so
            // updates change the same notification object and keep its original title.
            NotificationCompat.Builder builder = createNotificationBuilder(name, id);
            String message;
            // State 0 shows the failure text, 3 the waiting text, and 4 the current and total
            // sizes formatted as a/b. Any other state shows the paused text.
            switch (task.getState()) {
                case 0:
                    message = "下载失败";
                    break;
                case 3:
                    message = "等待中...";
                    break;
                case 4:
                    message = String.format("%s/%s",
                            AppHelper.formatFileSize(task.getCurrentProgress()),
                            AppHelper.formatFileSize(task.getFileSize()));
                    break;
                default:
                    message = "已暂停";
                    break;
            }
            builder.setProgress(100, task.getPercent(), false).setContentText(message);

            // Posted with notify rather than startForeground, so foregroundId does not change.
            // Posting under the same id replaces the earlier notification.
            getNotificationManager().notify(id, builder.build());
        } catch (Exception ignored) {
        }
    }

    @BusUtils.Bus(
            tag = "cancelSimulatorDownloadNotifyTag",
            threadMode = BusUtils.ThreadMode.MAIN)
    @SuppressLint("DefaultLocale")
    public void cancelForegroundService(int appId) {
        // Bus subscriber that runs on the main thread for the cancel tag and only removes the
        // notification for appId.
        cancelNotification(appId);
    }

    public final NotificationCompat.Builder createNotificationBuilder(String contentTitle, int appId) {
        // Returns the stored builder if there is one. A new builder is not stored here, so each
        // call returns a fresh one until showProgressNotification adds it.
        NotificationCompat.Builder builder = notificationBuilders.get(appId);
        if (builder == null) {
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(
                            getApplicationContext(),
                            0,
                            new Intent(getApplicationContext(), SimulatorDownloadManagementActivity.class),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The notification is posted on the DownloadService channel. It is ongoing, low
            // priority and alerts only once, and tapping it opens the download management screen
            // through one shared PendingIntent with request code 0.
            builder =
                    new NotificationCompat.Builder(getApplicationContext(), "DownloadService")
                            .setContentTitle(contentTitle)
                            .setContentText("准备下载")
                            .setTicker(String.format("开始下载：%s", contentTitle))
                            .setWhen(System.currentTimeMillis())
                            .setPriority(-1)
                            .setAutoCancel(true)
                            .setOnlyAlertOnce(true)
                            .setOngoing(true)
                            .setContentIntent(pendingIntent)
                            .setSmallIcon(R.mipmap.app_logo)
                            .setProgress(100, 0, false);
        }
        return builder;
    }

    public final void showProgressNotification(AppJsonSimulator appJsonSimulator) {
        if (appJsonSimulator == null) {
            throw new IllegalArgumentException("appJsonSimulator must not be null");
        }

        synchronized (notificationBuilders) {
            int id = appJsonSimulator.getId();
            String name =
                    appJsonSimulator.getName()
                            + (TextUtils.isEmpty(appJsonSimulator.getTitle())
                            ? ""
                            : appJsonSimulator.getTitle());
            NotificationCompat.Builder builder = createNotificationBuilder(name, id);
            Notification notification = builder.build();

            // 前台通知仅允许一条，确保只有第一条设置前台
            if (notificationBuilders.isEmpty()) {
                startForeground(id, notification);
                foregroundId = id;
            } else if (id == foregroundId) {
                startForeground(id, notification);
            } else {
                getNotificationManager().notify(id, notification);
            }

            notificationBuilders.put(id, builder);
        }
    }

    public final void showCompleteNotification(AppJsonSimulator appJsonSimulator) {
        if (!DownloadSettings.getInstance().getDownloadNotify()) {
            return;
        }
        int id = appJsonSimulator.getId();
        String name =
                appJsonSimulator.getName()
                        + (TextUtils.isEmpty(appJsonSimulator.getTitle())
                        ? ""
                        : appJsonSimulator.getTitle());
        NotificationCompat.Builder builder = createNotificationBuilder(name, id);

        // Full progress and ongoing set to false let the user dismiss the finished notification.
        // Any stored builder stays in the map, so cancelNotification can still remove it.
        builder.setProgress(100, 100, false)
                .setOngoing(false)
                .setContentText("下载完成, 点击查看!");

        getNotificationManager().notify(id, builder.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering with Aria lets the annotated group callbacks receive events, and BusUtils
        // registration enables the cancel-tag subscriber. onDestroy reverses both.
        Aria.download(this).register();
        BusUtils.register(this);
        simulatorRepo = new SimulatorRepo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        Aria.download(this).unRegister();
        // Cancels every notification this app has posted and clears both maps. foregroundId keeps
        // its last value.
        getNotificationManager().cancelAll();
        lastUpdateTimes.clear();
        if (!notificationBuilders.isEmpty()) {
            notificationBuilders.clear();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 检查是否还有下载任务
        DownloadGroupEntity task = getRunningTask(SimulatorDownloadService.this);
        if (task == null) {
            startPlaceholderForeground();
            return START_NOT_STICKY; // 使用 START_NOT_STICKY 避免系统尝试重建
        }

        AppJsonSimulator appJsonSimulator = DownloadUtils.getSimulatorFromGroup(this, task);
        if (null == appJsonSimulator || appJsonSimulator.isDownloadCore()) {
            startPlaceholderForeground();
            return START_NOT_STICKY;
        }

        startPlaceholderForeground();
        // 使用 START_STICKY，确保系统在服务被杀后会尝试重建
        return START_STICKY;
    }

    public final DownloadGroupEntity getRunningTask(
            SimulatorDownloadService downloadService) {
        DownloadGroupEntity downloadTask = null;
        // Returns the first running group Aria reports, or null when that list is null or empty.
        List<DownloadGroupEntity> taskList =
                Aria.download(downloadService).getDGRunningTask();
        if (null != taskList && !taskList.isEmpty()) {
            // 仍有正在下载的资源，取第一个
            downloadTask = taskList.get(0);
        }

        return downloadTask;
    }
}

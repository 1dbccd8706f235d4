/*
 * Imports a simulator resource zip archive into a resource directory, running in a foreground
 * service that handles one task at a time on a background thread. The static startImport and
 * cancelImport pick the service class from the current process and register or cancel the task in
 * SimulatorImportTaskManager, and onStartCommand then hands the manager's active task to
 * runImportTask. performImport moves the current active directory into a directory named after its
 * stored version, extracts the archive into a fresh active directory and writes the new version
 * into shared preferences. After each step it saves a flag on the task, so rollbackImport can undo
 * exactly the steps that happened if the import fails or is cancelled. Progress is saved to the
 * task manager, posted on the bus and shown in the notification.
 */
package com.mitanor.market.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.mitanor.market.R;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.simulator.BaseSimulatorGameActivity;
import com.mitanor.market.utils.ResourceHelper;
import com.mitanor.market.utils.SharedPrefsManager;
import com.mitanor.market.utils.Ps2RecoveryManager;
import com.mitanor.market.utils.Ps2ProcessHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The PS2 subclass is chosen instead of this class when the caller runs in the PS2 process. Both
 * classes share all of the import logic below.
 */
public class SimulatorResourceImportService extends Service {
    public static final String START_ACTION = "com.mitanor.market.service.action.SIMULATOR_RESOURCE_IMPORT_START";
    public static final String CANCEL_ACTION = "com.mitanor.market.service.action.SIMULATOR_RESOURCE_IMPORT_CANCEL";
    /**
     * Also used as the request code of the notification's PendingIntent.
     */
    public static final int NOTIFICATION_ID = 730021;
    /**
     * One 1 MiB buffer is allocated per extraction and reused for every entry.
     */
    public static final int BUFFER_SIZE = 1024 * 1024;
    public static final String EXTRA_TASK_ID = "extra_task_id";

    /**
     * A single thread runs imports one after another. onDestroy shuts it down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Volatile because onStartCommand sets it on the main thread and runImportTask clears it on
     * the executor thread.
     */
    public volatile boolean running;

    /**
     * Returns false for null input, while a PS2 reset is in progress, or when the task manager
     * refuses the task. On Android O and later, a background app must use startForegroundService,
     * which is why onStartCommand calls startForeground before anything else.
     */
    public static boolean startImport(Context context, SimulatorResourceImportTask task) {
        if (context == null || task == null) return false;
        Context appContext = context.getApplicationContext();
        Class<? extends SimulatorResourceImportService> serviceClass = resolveServiceClass(appContext);
        // The PS2 reset blocks the import if either the resolved service is the PS2 variant or the
        // task's core type is "ps2" in any letter case.
        if ((serviceClass == Ps2SimulatorResourceImportService.class || "ps2".equalsIgnoreCase(task.getCoreType()))
                && Ps2RecoveryManager.isResetting(appContext)) return false;
        // The task is registered here, before the intent is sent, because the service reads it
        // back through getActiveTask rather than from the intent.
        if (!SimulatorImportTaskManager.tryStartTask(task)) return false;
        Intent intent = new Intent(appContext, serviceClass);
        intent.setAction(START_ACTION);
        intent.putExtra(EXTRA_TASK_ID, task.getTaskId());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !AppUtils.isAppForeground(appContext.getPackageName())) {
                appContext.startForegroundService(intent);
            } else {
                appContext.startService(intent);
            }
            return true;
        } catch (Exception exception) {
            // The task is already registered at this point, so it is marked failed and posted to
            // listeners instead of being left pending.
            markFailed(task, "导入服务启动失败，请重试");
            return false;
        }
    }

    /**
     * The cancel flag is set before the intent is sent, and the extraction loops poll that flag,
     * so cancelling works even if starting the service throws.
     */
    public static void cancelImport(Context context) {
        if (context == null) return;
        Context appContext = context.getApplicationContext();
        SimulatorImportTaskManager.requestCancel();
        Intent intent = new Intent(appContext, resolveServiceClass(appContext));
        intent.setAction(CANCEL_ACTION);
        try {
            appContext.startService(intent);
        } catch (Exception ignored) {

        }
    }

    /**
     * startImport and cancelImport both use this method, so a cancel reaches the same service
     * class that the start went to.
     */
    public static Class<? extends SimulatorResourceImportService> resolveServiceClass(Context context) {
        String currentProcessName = Ps2ProcessHelper.getCurrentProcessName(context);
        return Ps2ProcessHelper.isPs2Process(context, currentProcessName) ? Ps2SimulatorResourceImportService.class : SimulatorResourceImportService.class;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs before any branch, so every start, including one made through
        // startForegroundService, gets a foreground notification.
        startForeground(NOTIFICATION_ID, buildNotification("准备导入", 0, true));
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            stopIfIdle();
            return START_NOT_STICKY;
        }
        if (CANCEL_ACTION.equals(intent.getAction())) {
            SimulatorImportTaskManager.requestCancel();
            stopIfIdle();
            return START_STICKY;
        }
        // While an import is running, another START intent is ignored and the service stays
        // sticky.
        if (START_ACTION.equals(intent.getAction()) && !running) {
            SimulatorResourceImportTask activeTask = SimulatorImportTaskManager.getActiveTask();
            // The PS2 reset is checked again because a reset may have begun between startImport
            // and the moment this intent is delivered.
            if (activeTask != null
                    && (this instanceof Ps2SimulatorResourceImportService || "ps2".equalsIgnoreCase(activeTask.getCoreType()))
                    && Ps2RecoveryManager.isResetting(this)) {
                markFailed(activeTask, "PS2 正在修复中，请稍后重试");
                stopForeground(true);
                stopSelf(startId);
                return START_NOT_STICKY;
            }
            // Set before submitting the task so that an intent arriving next sees the service as
            // busy.
            running = true;
            executor.execute(this::runImportTask);
        }
        return START_STICKY;
    }

    /**
     * Runs on the executor thread. Both failure paths roll back first and then set their own
     * status and message: 5 for a cancel, 4 for any other exception. The finally block always
     * clears running and stops the service.
     */
    public final void runImportTask() {
        SimulatorResourceImportTask task = SimulatorImportTaskManager.getActiveTask();
        if (task == null) {
            finishService();
            return;
        }
        try {
            task.setStatus(2);
            task.setProgress(0);
            task.setErrorMessage("");
            updateProgress(task, "正在导入", 0, true);
            performImport(task);
            // Catches a cancel that arrives after extraction has finished, so even a completed
            // extraction is rolled back.
            if (SimulatorImportTaskManager.isTaskCancelRequested(task.getTaskId())) {
                throw new InterruptedException("导入已取消");
            }
            uploadRecord(task);
            clearReplacedPreviousVersion(task);
            task.setStatus(3);
            task.setProgress(100);
            task.setCancelRequested(false);
            updateProgress(task, "导入完成", 100, false);
        } catch (InterruptedException exception) {
            rollbackImport(task);
            task.setStatus(5);
            task.setErrorMessage("导入已取消");
            task.setCancelRequested(false);
            updateProgress(task, "导入已取消", task.getProgress(), false);
        } catch (Exception exception) {
            rollbackImport(task);
            task.setStatus(4);
            // The English messages thrown by performImport, such as "zip content empty", become
            // the task's error message. A generic message is used only when the exception has
            // none.
            task.setErrorMessage(TextUtils.isEmpty(exception.getMessage()) ? "导入失败，请检查文件是否有效" : exception.getMessage());
            task.setCancelRequested(false);
            updateProgress(task, "导入失败", task.getProgress(), false);
        } finally {
            running = false;
            // Passing false keeps the final, non-ongoing notification on screen after the service
            // stops.
            stopForeground(false);
            stopSelf();
        }
    }

    /**
     * Worked path, with "v1" stored under the key: if root/v1 already exists it is renamed to
     * root/v1.__pending_delete_<millis>, the active directory is renamed to root/v1, and a new
     * active directory is created and filled. Each saveTask call persists the step just taken for
     * rollbackImport.
     */
    public final void performImport(SimulatorResourceImportTask task) throws Exception {
        // An empty string means no version has been stored. rollbackImport later turns this value
        // back into a removed key.
        String existedVersion = SharedPrefsManager.getInstance().getStringSafe(task.getSpKey(), "");
        task.setPreviousVersionValue(existedVersion);
        SimulatorImportTaskManager.saveTask(task);
        File zipFile = new File(task.getSourceFilePath());
        if (!zipFile.exists() || !zipFile.isFile()) {
            throw new IOException("file not found");
        }
        String activeDirPath = task.getTargetDirPath();
        // Empty when the root directory or the version is empty. moveFile rejects an empty path.
        String previousVersionDirPath = buildVersionDir(task.getResourceRootDir(), existedVersion);
        task.setActiveExistedBeforeImport(FileUtils.isDir(activeDirPath));
        SimulatorImportTaskManager.saveTask(task);
        if (task.isActiveExistedBeforeImport()) {
            // Without a stored version there is no directory name to move the active copy to, so
            // the import stops before touching any files.
            if (TextUtils.isEmpty(existedVersion)) {
                throw new IOException("current resource version missing");
            }
            // Move an already existing copy of the previous version aside so the active one can take its place
            if (FileUtils.isFileExists(previousVersionDirPath)) {
                String pendingDeletePath = makePendingDeletePath(previousVersionDirPath);
                if (!moveFile(previousVersionDirPath, pendingDeletePath)) {
                    throw new IOException("backup previous version failed");
                }
                task.setReplacedPreviousVersionDirPath(pendingDeletePath);
                SimulatorImportTaskManager.saveTask(task);
            }
            if (!moveFile(activeDirPath, previousVersionDirPath)) {
                // Puts the pending-delete copy back at the version path before the error is
                // thrown.
                restorePreviousVersion(task);
                throw new IOException("backup active resource failed");
            }
            task.setActiveMovedToVersion(true);
            SimulatorImportTaskManager.saveTask(task);
        } else if (FileUtils.isFileExists(activeDirPath) && !FileUtils.delete(activeDirPath)) {
            throw new IOException("clean abnormal resource path failed");
        }
        if (!FileUtils.createOrExistsDir(activeDirPath)) {
            throw new IOException("create resource directory failed");
        }
        // By this point the active path was either moved away, deleted or never existed, so the
        // directory is new and rollback may delete it.
        task.setActiveCreatedForImport(true);
        SimulatorImportTaskManager.saveTask(task);
        try (ZipFile zip = openZipFile(zipFile)) {
            long totalSize = computeTotalSize(zip);
            // Only entries with a positive declared size are counted, so an archive holding only
            // directories or entries of unknown size fails here.
            if (totalSize <= 0L) {
                throw new IOException("zip content empty");
            }
            extractZip(zip, task, totalSize);
        }
        if (!BaseSimulatorGameActivity.hasFilesInDir(activeDirPath)) {
            throw new IOException("imported resource directory invalid");
        }
        // The version key is written last, so it changes only after the extracted files have been
        // checked.
        if (!SharedPrefsManager.getInstance().putString2(task.getSpKey(), task.getTargetVersionValue())) {
            throw new IOException("save resource version failed");
        }
    }

    /**
     * Archive names are first read as GBK on API 24 and later, where the Charset constructor
     * exists. If that fails, or on older versions, the default constructor is used.
     */
    public final ZipFile openZipFile(File zipFile) throws IOException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return new ZipFile(zipFile);
        }
        try {
            return new ZipFile(zipFile, Charset.forName("GBK"));
        } catch (Exception ignored) {
            return new ZipFile(zipFile);
        }
    }

    /**
     * Entries are written under the target directory after an optional shared root folder is
     * stripped. The cancel flag is checked before each entry and after each buffer read.
     */
    public final void extractZip(ZipFile zip, SimulatorResourceImportTask task, long totalSize) throws Exception {
        Enumeration<? extends ZipEntry> entries = zip.entries();
        File targetDir = new File(task.getTargetDirPath());
        byte[] buffer = new byte[BUFFER_SIZE];
        long processed = 0L;
        long lastUpdate = 0L;
        // The trailing separator stops a sibling such as "/res2/x" from passing the prefix check
        // for "/res".
        String baseCanonical = targetDir.getCanonicalPath() + File.separator;
        String stripRootDirName = detectRootDirName(zip, task);
        while (entries.hasMoreElements()) {
            if (SimulatorImportTaskManager.isTaskCancelRequested(task.getTaskId())) {
                throw new InterruptedException("import canceled");
            }
            ZipEntry entry = entries.nextElement();
            if (entry == null) continue;
            String entryName = getStrippedEntryName(entry, stripRootDirName);
            if (TextUtils.isEmpty(entryName)) {
                continue;
            }
            File entryFile = new File(targetDir, entryName);
            // Rejects entries whose resolved path leaves the target directory, for example names
            // containing "../".
            if (!entryFile.getCanonicalPath().startsWith(baseCanonical)) {
                throw new IOException("invalid zip path");
            }
            if (entry.isDirectory()) {
                FileUtils.createOrExistsDir(entryFile);
                continue;
            }
            FileUtils.createOrExistsDir(entryFile.getParentFile());
            try (InputStream inputStream = zip.getInputStream(entry);
                 BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(entryFile))) {
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    if (SimulatorImportTaskManager.isTaskCancelRequested(task.getTaskId())) {
                        throw new InterruptedException("import canceled");
                    }
                    outputStream.write(buffer, 0, read);
                    processed += read;
                    long now = System.currentTimeMillis();
                    // Progress is published at most once every 500 ms. Example: 50 MiB written of
                    // 200 MiB declared gives 25. The cap of 99 keeps 100 for the completion step,
                    // even if more bytes are written than the sizes declared.
                    if (now - lastUpdate > 500) {
                        int progress = Math.min(99, (int) (processed * 100L / totalSize));
                        task.setProgress(progress);
                        updateProgress(task, "importing", progress, true);
                        lastUpdate = now;
                    }
                }
            }
        }
    }

    /**
     * Example with root "psx": "psx/bios/a.bin" becomes "bios/a.bin", "psx" becomes "" and is
     * skipped by the caller, and "other/x" is returned unchanged.
     */
    public final String getStrippedEntryName(ZipEntry entry, String stripRootDirName) {
        String entryName = normalizeEntryName(entry.getName());
        if (TextUtils.isEmpty(entryName) || TextUtils.isEmpty(stripRootDirName)) {
            return entryName;
        }
        if (TextUtils.equals(entryName, stripRootDirName)) {
            return "";
        }
        String prefix = stripRootDirName + "/";
        return entryName.startsWith(prefix) ? entryName.substring(prefix.length()) : entryName;
    }

    // Returns the single top-level folder of the archive when it matches the resource key, so it can be stripped
    public final String detectRootDirName(ZipFile zip, SimulatorResourceImportTask task) {
        if (task == null || TextUtils.isEmpty(task.getResourceKey())) {
            return "";
        }
        // Every named entry must share one top-level name, at least one entry must be a file, and
        // at least one name must contain a slash. Example with key "psx": "psx/" and
        // "psx/bios.bin" give "psx". Adding "readme.txt" gives "", because its top-level name
        // differs.
        Enumeration<? extends ZipEntry> entries = zip.entries();
        String rootDirName = "";
        boolean hasNestedFile = false;
        boolean hasFile = false;
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            if (entry == null) continue;
            String entryName = normalizeEntryName(entry.getName());
            if (TextUtils.isEmpty(entryName)) {
                continue;
            }
            if (!entry.isDirectory()) {
                hasFile = true;
            }
            // Names are already trimmed, so a directory entry "psx/" counts as nested only if it
            // is deeper, such as "psx/sub/".
            if (entryName.indexOf('/') >= 0) {
                hasNestedFile = true;
            }
            String topLevelDir = getTopLevelDir(entryName);
            if (TextUtils.isEmpty(topLevelDir)) {
                continue;
            }
            if (TextUtils.isEmpty(rootDirName)) {
                rootDirName = topLevelDir;
                continue;
            }
            if (!TextUtils.equals(rootDirName, topLevelDir)) {
                return "";
            }
        }
        if (!hasFile || !hasNestedFile || !TextUtils.equals(rootDirName, task.getResourceKey())) {
            return "";
        }
        return rootDirName;
    }

    /**
     * Example: "psx\bios\" becomes "psx/bios". A lone "/" is kept because of the length check.
     */
    public final String normalizeEntryName(String entryName) {
        if (entryName == null) {
            return "";
        }
        String normalized = entryName.replace('\\', '/');
        while (normalized.endsWith("/") && normalized.length() > 1) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        return normalized;
    }

    public final String getTopLevelDir(String entryName) {
        if (TextUtils.isEmpty(entryName)) {
            return "";
        }
        int slashIndex = entryName.indexOf('/');
        return slashIndex < 0 ? entryName : entryName.substring(0, slashIndex);
    }

    public final long computeTotalSize(ZipFile zip) {
        Enumeration<? extends ZipEntry> entries = zip.entries();
        long totalSize = 0L;
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            if (entry == null || entry.isDirectory()) continue;
            // ZipEntry.getSize returns -1 when the size is unknown, and such entries add nothing.
            long size = entry.getSize();
            if (size > 0) {
                totalSize += size;
            }
        }
        return totalSize;
    }

    /**
     * Called only after a successful extraction. The version name falls back to "local" when it is
     * empty.
     */
    public final void uploadRecord(SimulatorResourceImportTask task) {
        task.setRemark("本地资源包路径: " + task.getSourceFilePath());
        ResourceHelper.saveResourceRecord(
                task.getUserId(),
                task.getSourceType(),
                task.getOwnerGameId(),
                task.getCoreType(),
                task.getResourceType(),
                task.getResourceKey(),
                task.getSourceFileName(),
                task.getTargetDirPath(),
                task.getSourceFileSize(),
                task.getVersionCode(),
                TextUtils.isEmpty(task.getVersionName()) ? "local" : task.getVersionName(),
                task.getRemark()
        );
    }

    /**
     * Called from the worker thread. Each call persists the task, posts an event on the bus and
     * replaces the notification with the same id through startForeground.
     */
    public final void updateProgress(SimulatorResourceImportTask task, String content, int progress, boolean ongoing) {
        task.setProgress(progress);
        SimulatorImportTaskManager.saveTask(task);
        BusUtils.post("simulator_resource_import_tag", new SimulatorResourceImportEvent(task));
        startForeground(NOTIFICATION_ID, buildNotification(content, progress, ongoing));
    }

    /**
     * Static so that startImport can report a failure without a running service instance. It
     * changes only the task's state, not any files.
     */
    public static void markFailed(SimulatorResourceImportTask task, String message) {
        task.setStatus(4);
        task.setErrorMessage(message);
        task.setCancelRequested(false);
        SimulatorImportTaskManager.saveTask(task);
        BusUtils.post("simulator_resource_import_tag", new SimulatorResourceImportEvent(task));
    }

    /**
     * Example: "root/v1" becomes "root/v1.__pending_delete_<millis>". While that path exists, a
     * fresh timestamp plus "_1", "_2" and so on is tried until a free name is found.
     */
    public final String makePendingDeletePath(String targetPath) {
        String basePath = targetPath + ".__pending_delete_" + System.currentTimeMillis();
        int index = 0;
        String candidate = basePath;
        while (FileUtils.isFileExists(candidate)) {
            index++;
            candidate = targetPath + ".__pending_delete_" + System.currentTimeMillis() + "_" + index;
        }
        return candidate;
    }

    public final String buildVersionDir(String resourceRootDir, String versionValue) {
        if (TextUtils.isEmpty(resourceRootDir) || TextUtils.isEmpty(versionValue)) {
            return "";
        }
        return resourceRootDir + File.separator + versionValue;
    }

    /**
     * A plain File.renameTo that does not overwrite. It fails on an empty path, a missing source
     * or an existing target, and returns true without acting when both paths are equal.
     */
    public final boolean moveFile(String sourcePath, String targetPath) {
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
        File targetParent = targetFile.getParentFile();
        if (targetParent != null && !targetParent.exists() && !FileUtils.createOrExistsDir(targetParent.getAbsolutePath())) {
            return false;
        }
        if (targetFile.exists()) {
            return false;
        }
        return sourceFile.renameTo(targetFile);
    }

    /**
     * The pending-delete copy is removed only on the success path. Until then,
     * restorePreviousVersion can still bring it back.
     */
    public final void clearReplacedPreviousVersion(SimulatorResourceImportTask task) {
        if (!TextUtils.isEmpty(task.getReplacedPreviousVersionDirPath())) {
            FileUtils.delete(task.getReplacedPreviousVersionDirPath());
            task.setReplacedPreviousVersionDirPath("");
            SimulatorImportTaskManager.saveTask(task);
        }
    }

    /**
     * Undoes the steps in reverse: delete the new active directory, move the version directory
     * back to the active path, return the pending-delete copy to the version path, then restore
     * the stored version value.
     */
    public final void rollbackImport(SimulatorResourceImportTask task) {
        if (task == null) {
            return;
        }
        String targetDirPath = task.getTargetDirPath();
        String previousVersionDirPath = buildVersionDir(task.getResourceRootDir(), task.getPreviousVersionValue());
        if (task.isActiveCreatedForImport()) {
            FileUtils.delete(targetDirPath);
            task.setActiveCreatedForImport(false);
        }
        // Moves the directory back only if the active path is now free, which the delete above is
        // meant to ensure.
        if (task.isActiveMovedToVersion()
                && !TextUtils.isEmpty(previousVersionDirPath)
                && FileUtils.isDir(previousVersionDirPath)
                && !FileUtils.isFileExists(targetDirPath)) {
            moveFile(previousVersionDirPath, targetDirPath);
            task.setActiveMovedToVersion(false);
        }
        restorePreviousVersion(task);
        // A previous value of "" means no version was stored before, so the key is removed rather
        // than set to an empty string.
        if (!TextUtils.isEmpty(task.getSpKey()) && task.getPreviousVersionValue() != null) {
            if (TextUtils.isEmpty(task.getPreviousVersionValue())) {
                SharedPrefsManager.getInstance().remove3(task.getSpKey(), true);
            } else {
                SharedPrefsManager.getInstance().putString2(task.getSpKey(), task.getPreviousVersionValue());
            }
        }
        task.setActiveExistedBeforeImport(false);
        SimulatorImportTaskManager.saveTask(task);
    }

    /**
     * The copy is moved back only if the version path is free. The recorded pending path is
     * cleared either way, so a second call does nothing.
     */
    public final void restorePreviousVersion(SimulatorResourceImportTask task) {
        String replacedPreviousVersionDirPath = task.getReplacedPreviousVersionDirPath();
        String previousVersionDirPath = buildVersionDir(task.getResourceRootDir(), task.getPreviousVersionValue());
        if (!TextUtils.isEmpty(replacedPreviousVersionDirPath)
                && !TextUtils.isEmpty(previousVersionDirPath)
                && FileUtils.isFileExists(replacedPreviousVersionDirPath)
                && !FileUtils.isFileExists(previousVersionDirPath)) {
            moveFile(replacedPreviousVersionDirPath, previousVersionDirPath);
        }
        task.setReplacedPreviousVersionDirPath("");
        SimulatorImportTaskManager.saveTask(task);
    }

    public final Notification buildNotification(String content, int progress, boolean ongoing) {
        Intent launchIntent = new Intent(this, MainActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE is used on API 23 and later. Tapping the notification opens MainActivity,
        // reusing it when it is already on top.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                NOTIFICATION_ID,
                launchIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0
        );
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "DownloadService")
                .setContentTitle("模拟器资源导入")
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setPriority(-1)
                .setOnlyAlertOnce(true)
                .setOngoing(ongoing)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.app_logo);
        // An ongoing import shows a bar from 0 to 100. A final state removes the bar and lets the
        // user dismiss the notification.
        if (ongoing) {
            builder.setProgress(100, progress, false);
        } else {
            builder.setProgress(0, 0, false).setAutoCancel(true);
        }
        return builder.build();
    }

    /**
     * Stops the service only when no import is running, so a cancel or an empty intent never stops
     * an active import.
     */
    public final void stopIfIdle() {
        if (!running) {
            stopForeground(true);
            stopSelf();
        }
    }

    /**
     * Used when there is no active task. The notification is removed, unlike at the end of
     * runImportTask.
     */
    public final void finishService() {
        running = false;
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // shutdownNow interrupts the worker. The extraction loops themselves stop through the task
        // manager's cancel flag, not through the thread's interrupt state.
        executor.shutdownNow();
        super.onDestroy();
    }
}

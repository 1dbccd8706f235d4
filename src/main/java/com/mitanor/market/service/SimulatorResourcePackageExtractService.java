/*
 * Unpacks one or more zip packages into target directories on a single background thread and
 * reports progress and one terminal outcome (complete, cancelled or error) to a callback
 * registered through the binder. startExtractService checks the lists, creates a UUID task id,
 * then binds and starts the service. onStartCommand passes the intent to startTask, which clears
 * the previous outcome, records the task in RUNNING_SERVICES and submits runInstall. For
 * resource-install packages, runInstall moves the current active directory aside before
 * extracting, and on failure or cancellation it undoes that in reverse package order. Outcomes are
 * stored under lock, so a callback registered later can still receive an outcome that no callback
 * has received yet.
 */
package com.mitanor.market.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import annotation.NotNull;

import com.blankj.utilcode.util.FileUtils;
import com.mitanor.market.utils.ResourceVersionManager;
import com.mitanor.market.utils.SharedPrefsManager;
import com.mitanor.market.utils.Ps2RecoveryManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SimulatorResourcePackageExtractService extends Service {
    public static final String TAG = SimulatorResourcePackageExtractService.class.getSimpleName();
    /**
     * One buffer of 1048576 bytes is allocated per package in extractTask and reused for every
     * entry of that zip.
     */
    public static final int BUFFER_SIZE = 1024 * 1024;
    /**
     * Only packages of this type get the backup, version-key and rollback handling; any other
     * type, including the default 0 used when the type list is short or missing, is extracted with
     * no backup.
     */
    public static final int TYPE_RESOURCE_INSTALL = 1;

    /**
     * onStartCommand ignores intents carrying any other action, apart from the PS2 reset
     * rejection, which runs before the action check.
     */
    public static final String ACTION_RESOURCE_PACKAGE_INSTALL =
            "com.mitanor.market.service.action.resource_package_install";
    /**
     * The list extras are parallel: index i of each list describes package i. Only the zip and
     * unzip lists must match in size; parseTasks pads the others with empty strings.
     */
    public static final String EXTRA_TASK_ID = "extractTaskId";
    public static final String EXTRA_EXTRACT_TYPE_LIST = "extractTypeList";
    public static final String EXTRA_ZIP_PATH_LIST = "extractZipPathList";
    public static final String EXTRA_UNZIP_DIR_LIST = "extractUnzipDirList";
    public static final String EXTRA_RESOURCE_ROOT_DIR_LIST = "resourceRootDirList";
    public static final String EXTRA_RESOURCE_DIR_NAME_LIST = "resourceDirNameList";
    public static final String EXTRA_VERSION_VALUE_LIST = "versionValueList";
    public static final String EXTRA_SP_KEY_LIST = "spKeyList";
    public static final String EXTRA_GAME_FILE_PATH = "extractGameFilePath";

    /**
     * Stored in mTerminalState, where 0 means no outcome recorded; dispatchTerminalState ignores
     * any value other than these three.
     */
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_CANCELLED = 2;
    public static final int STATE_ERROR = 3;

    // 正在执行的任务 id 与对应的服务实例
    public static final ConcurrentHashMap<String, SimulatorResourcePackageExtractService> RUNNING_SERVICES = new ConcurrentHashMap<>();
    // 服务尚未接手任务时就被取消的任务 id
    public static final ConcurrentHashMap<String, Boolean> CANCELLED_TASK_IDS = new ConcurrentHashMap<>();

    // 解压任务回调
    public interface ExtractCallback {
        /**
         * Called on the thread that runs startTask, and again from registerCallback while the task
         * is active, so a client can receive it more than once for one task.
         */
        void onExtractStarted(@NotNull String taskId);

        /**
         * During extraction progress is 0 to 99, because calcProgressPercent caps it; 100 is sent
         * only once, after all packages succeed. The three path arguments are never null, because
         * notifyProgress replaces null with an empty string.
         */
        void onExtractProgress(@NotNull String taskId, int progress, @NotNull String currentZipFilePath, @NotNull String currentInstallGameFileDir, @NotNull String currentZipUnzipPath);

        /**
         * The terminal callbacks run either on the worker thread or on the thread that calls
         * registerCallback when a stored outcome is replayed.
         */
        void onExtractComplete(@NotNull String taskId);

        void onExtractCancelled(@NotNull String taskId);

        void onExtractError(@NotNull String taskId, @NotNull String errorMessage);
    }

    /**
     * Returned from onBind. Clients reach it through the ServiceConnection they pass to
     * startExtractService.
     */
    public class ExtractBinder extends Binder {
        /**
         * Replaces the current callback, and null unregisters it. The fields are copied under lock
         * and the callbacks run after the lock is released, so a callback that calls back into the
         * binder cannot deadlock on it.
         */
        public void registerCallback(ExtractCallback callback) {
            final String activeTaskId;
            final String terminalTaskId;
            final int terminalState;
            final String terminalErrorMessage;

            synchronized (lock) {
                SimulatorResourcePackageExtractService.this.callback = callback;
                if (callback == null) {
                    return;
                }

                activeTaskId = mActiveTaskId;
                // An empty mCurrentTaskId means no outcome has been recorded since the last
                // startTask. callbackRegistered true means the outcome was already handed to a
                // callback, so it is not replayed a second time.
                if (TextUtils.isEmpty(mCurrentTaskId) || callbackRegistered) {
                    terminalTaskId = null;
                    terminalState = 0;
                    terminalErrorMessage = "";
                } else {
                    terminalTaskId = mCurrentTaskId;
                    terminalState = mTerminalState;
                    terminalErrorMessage = mErrorMessage;
                    // Marks the stored outcome as delivered, so only the first callback registered
                    // after an unwatched outcome gets it.
                    callbackRegistered = true;
                }
            }

            // Lets a client that binds after the task started learn the running task id.
            if (!TextUtils.isEmpty(activeTaskId)) {
                callback.onExtractStarted(activeTaskId);
            }
            if (!TextUtils.isEmpty(terminalTaskId)) {
                dispatchTerminalState(callback, terminalTaskId, terminalState, terminalErrorMessage);
            }
        }

        /**
         * Cancels whatever task this instance is running; cancelTask is the way to target a task
         * by id.
         */
        public void cancelExtract() {
            requestCancel();
        }

        /**
         * Read without the lock; it is null whenever no task is running.
         */
        public String getActiveTaskId() {
            return mActiveTaskId;
        }
    }

    public final ExtractBinder binder = new ExtractBinder();
    /**
     * Volatile because the worker thread reads it in notifyProgress while binder calls can replace
     * it.
     */
    public volatile ExtractCallback callback;
    /**
     * Guards the outcome fields mCurrentTaskId, mTerminalState, mErrorMessage and
     * callbackRegistered, and the callback swap in registerCallback.
     */
    public final Object lock = new Object();
    /**
     * Set by requestCancel, or preset in startTask when the id was cancelled early; polled by
     * checkCancelled.
     */
    public final AtomicBoolean cancelRequested = new AtomicBoolean(false);
    /**
     * A single thread means installs in one instance never overlap. onDestroy calls shutdownNow,
     * which interrupts this thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Resource-Package-Install-Thread");
        thread.setPriority(Thread.NORM_PRIORITY);
        return thread;
    });

    /**
     * Non-null from startTask until resetState; startTask uses it with mWorkerFuture to reject a
     * second start.
     */
    public String mActiveTaskId;
    public Future<?> mWorkerFuture;
    public String mCurrentTaskId;
    /**
     * Published at the start of runInstall so requestCancel can interrupt it, and cleared in the
     * finally block.
     */
    public Thread mWorkerThread;
    /**
     * Holds 0 or one of the STATE_ constants, and describes the task in mCurrentTaskId.
     */
    public int mTerminalState = 0;
    public String mErrorMessage = "";
    /**
     * True once the stored outcome has been delivered to a callback.
     */
    public boolean callbackRegistered;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // 如果没有任务在执行，停止服务
        if (mWorkerFuture == null || mWorkerFuture.isDone()) {
            // Stops only when idle. A running task keeps the started service alive, and runInstall
            // calls stopSelf when the task ends.
            stopSelf();
        }
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // PS2 重置期间拒绝解压，并立即结束这次 start
        if (this instanceof Ps2SimulatorResourcePackageExtractService
                && Ps2RecoveryManager.isResetting(this)) {
            // Reported as an error to any registered callback. stopSelf(startId) ends only this
            // start request.
            Log.w(TAG, "PS2 package extract rejected in onStartCommand while reset is in progress");
            String taskId = intent != null ? intent.getStringExtra(EXTRA_TASK_ID) : null;
            if (!TextUtils.isEmpty(taskId)) {
                notifyError(taskId, "PS2 reset is in progress");
            }
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        // A null intent or another action is ignored, so no task starts.
        if (intent != null && ACTION_RESOURCE_PACKAGE_INSTALL.equals(intent.getAction())) {
            startTask(intent);
        }
        // Not sticky, so if the process is killed the system does not recreate the service; an
        // interrupted install is not resumed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mWorkerFuture != null && !mWorkerFuture.isDone()) {
            // Only sets the flag and interrupts the worker; onDestroy does not wait for the
            // rollback on the worker thread.
            requestCancel();
        }
        executor.shutdownNow();
        super.onDestroy();
    }

    /**
     * Convenience entry point that starts the base service class.
     */
    public static String startExtract(
            Context context,
            ServiceConnection conn,
            ArrayList<Integer> extractTypeList,
            ArrayList<String> extractZipPathList,
            ArrayList<String> extractUnzipDirList,
            ArrayList<String> resourceRootDirList,
            ArrayList<String> resourceDirNameList,
            ArrayList<String> versionValueList,
            ArrayList<String> spKeyList,
            String extractGameFilePath) {
        return startExtractService(
                context,
                SimulatorResourcePackageExtractService.class,
                conn,
                extractTypeList,
                extractZipPathList,
                extractUnzipDirList,
                resourceRootDirList,
                resourceDirNameList,
                versionValueList,
                spKeyList,
                extractGameFilePath
        );
    }

    /**
     * Throws before anything is sent if the context or class is null, a PS2 reset is running, the
     * zip list is empty or the unzip list differs in size. Binding with BIND_AUTO_CREATE creates
     * the service and delivers the binder, and startService then delivers the intent to
     * onStartCommand and keeps the service running after the client unbinds. The returned id is
     * what callbacks report and what cancelTask accepts.
     */
    public static String startExtractService(
            Context context,
            Class<? extends SimulatorResourcePackageExtractService> serviceClass,
            ServiceConnection conn,
            ArrayList<Integer> extractTypeList,
            ArrayList<String> extractZipPathList,
            ArrayList<String> extractUnzipDirList,
            ArrayList<String> resourceRootDirList,
            ArrayList<String> resourceDirNameList,
            ArrayList<String> versionValueList,
            ArrayList<String> spKeyList,
            String extractGameFilePath
    ) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        if (serviceClass == null) {
            throw new IllegalArgumentException("Service class must not be null");
        }
        // refuse to start PS2 extract requests while reset is in progress
        if (serviceClass == Ps2SimulatorResourcePackageExtractService.class
                && Ps2RecoveryManager.isResetting(context)) {
            throw new IllegalStateException("PS2 reset is in progress");
        }
        if (extractZipPathList == null || extractZipPathList.isEmpty()) {
            throw new IllegalArgumentException("At least one zip path is required");
        }
        if (extractUnzipDirList == null || extractZipPathList.size() != extractUnzipDirList.size()) {
            throw new IllegalArgumentException("Zip files and unzip dirs must have the same size");
        }
        // A random id per call keeps the RUNNING_SERVICES and CANCELLED_TASK_IDS entries of
        // different tasks apart.
        String taskId = UUID.randomUUID().toString();
        Intent intent = new Intent(context, serviceClass);
        intent.setAction(ACTION_RESOURCE_PACKAGE_INSTALL);
        intent.putIntegerArrayListExtra(EXTRA_EXTRACT_TYPE_LIST, extractTypeList);
        intent.putStringArrayListExtra(EXTRA_ZIP_PATH_LIST, extractZipPathList);
        intent.putStringArrayListExtra(EXTRA_UNZIP_DIR_LIST, extractUnzipDirList);
        intent.putStringArrayListExtra(EXTRA_RESOURCE_ROOT_DIR_LIST, resourceRootDirList);
        intent.putStringArrayListExtra(EXTRA_RESOURCE_DIR_NAME_LIST, resourceDirNameList);
        intent.putStringArrayListExtra(EXTRA_VERSION_VALUE_LIST, versionValueList);
        intent.putStringArrayListExtra(EXTRA_SP_KEY_LIST, spKeyList);
        intent.putExtra(EXTRA_GAME_FILE_PATH, extractGameFilePath);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        context.startService(intent);
        return taskId;
    }

    /**
     * Works across instances through the static maps. If no service has taken the id yet, for
     * example when cancelTask is called right after startExtractService returns, the id is parked.
     * startTask then presets the cancel flag, and the task ends with onExtractCancelled at its
     * first checkCancelled.
     */
    public static void cancelTask(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        SimulatorResourcePackageExtractService service = RUNNING_SERVICES.get(taskId);
        if (service != null) {
            service.requestCancel();
        } else {
            CANCELLED_TASK_IDS.put(taskId, Boolean.TRUE);
        }
    }

    /**
     * 启动解压任务
     */
    public final void startTask(Intent intent) {
        // Runs on the thread that calls onStartCommand. An intent without a task id is dropped
        // without any callback.
        String taskId = intent.getStringExtra(EXTRA_TASK_ID);
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        // A second start while a worker is busy leaves the running task alone and reports an
        // error for the new intent, which is not queued.
        if (mActiveTaskId != null
                && mWorkerFuture != null && !mWorkerFuture.isDone()) {
            // The rejected id is written as the recorded outcome while the running task continues.
            notifyError(taskId, "Another install is in progress");
            return;
        }
        // Uses up an early cancel for this id and also clears any leftover flag from the previous
        // task.
        cancelRequested.set(CANCELLED_TASK_IDS.remove(taskId) != null);
        synchronized (lock) {
            // Clears the previous task's outcome so a callback registered during this task is not
            // given a stale result.
            mCurrentTaskId = "";
            mTerminalState = 0;
            mErrorMessage = "";
            callbackRegistered = false;
        }
        mActiveTaskId = taskId;
        RUNNING_SERVICES.put(taskId, this);

        if (callback != null) {
            // Sent before the worker is submitted, so it always arrives before any progress for
            // this task.
            callback.onExtractStarted(taskId);
        }

        // The future feeds the busy check here and the idle checks in onUnbind and onDestroy.
        mWorkerFuture = executor.submit(() -> runInstall(intent, taskId));
    }

    public final void requestCancel() {
        // The flag is set before the interrupt, so checkCancelled sees the request even if the
        // worker thread has not yet published itself in mWorkerThread.
        cancelRequested.set(true);
        Thread workerThread = mWorkerThread;
        if (workerThread != null) {
            workerThread.interrupt();
        }
    }

    /**
     * Progress is weighted by the estimated uncompressed bytes of each package. For example, with
     * estimates of 300 and 700 the total weight is 1000; after the first package completedWeight
     * is 300, and 350 bytes into the second the percent is 650 * 100 / 1000 = 65.
     */
    public final void runInstall(Intent intent, String taskId) {
        ArrayList<PackageTask> tasks = new ArrayList<>();
        // Passed through to progress reports only; it has no effect on where files are written.
        String currentInstallGameFileDir = intent.getStringExtra(EXTRA_GAME_FILE_PATH);
        try {
            // Assigned inside the try so the finally block always clears it, even when parsing
            // fails.
            mWorkerThread = Thread.currentThread();
            tasks = parseTasks(intent);
            if (tasks.isEmpty()) {
                // parseTasks returns an empty list when the zip list extra is missing, and that is
                // reported as an error.
                throw new IllegalArgumentException("Install task is empty");
            }
            long totalWeight = calcTotalWeight(tasks);
            long completedWeight = 0L;
            // Both path arguments carry the first zip path because nothing has been extracted yet.
            notifyProgress(taskId, 0, PackageTask.getZipFilePath(tasks.get(0)), currentInstallGameFileDir, PackageTask.getZipFilePath(tasks.get(0)));

            for (PackageTask task : tasks) {
                // Checked before each package, so a cancel between packages skips the remaining
                // ones.
                checkCancelled();
                prepareInstall(task);
                completedWeight = extractTask(taskId, task, currentInstallGameFileDir, totalWeight, completedWeight);
            }

            // Order matters: verification writes the new version keys while the backups still
            // exist, so a failure here can still be rolled back. Backups are discarded only after
            // that, and the zips are deleted last, so a failed install leaves them in place for
            // another attempt.
            verifyInstalledResources(tasks);
            finalizeTasks(tasks);
            deleteZipFiles(tasks);
            // The final report uses the last package's unzip directory as its current path.
            notifyProgress(taskId, 100, PackageTask.getZipFilePath(tasks.get(tasks.size() - 1)), currentInstallGameFileDir, PackageTask.getUnzipDir(tasks.get(tasks.size() - 1)));
            markComplete(taskId);
            // Clears the running-task entries but keeps the recorded outcome for late callbacks.
            resetState();
            stopSelf();
        } catch (InterruptedException e) {
            // Reached when checkCancelled throws. If parsing never finished, tasks is still empty
            // and rollback does nothing.
            rollbackInstalls(tasks);
            notifyCancelled(taskId);
            resetState();
            stopSelf();
        } catch (Exception e) {
            Log.e(TAG, "Resource package install failed", e);
            rollbackInstalls(tasks);
            notifyError(taskId, e.getMessage() == null ? "Install failed" : e.getMessage());
            resetState();
            stopSelf();
        } finally {
            mWorkerThread = null;
        }
    }

    /**
     * Opening each zip to estimate its size happens here, so a zip that cannot be read fails the
     * task before any directory is touched.
     */
    public final ArrayList<PackageTask> parseTasks(Intent intent) throws IOException {
        ArrayList<Integer> typeList = intent.getIntegerArrayListExtra(EXTRA_EXTRACT_TYPE_LIST);
        ArrayList<String> zipPathList = intent.getStringArrayListExtra(EXTRA_ZIP_PATH_LIST);
        ArrayList<String> unzipDirList = intent.getStringArrayListExtra(EXTRA_UNZIP_DIR_LIST);
        if (zipPathList == null || zipPathList.isEmpty()) {
            return new ArrayList<>();
        }
        if (unzipDirList == null || zipPathList.size() != unzipDirList.size()) {
            throw new IllegalArgumentException("Zip files and unzip dirs must have the same size");
        }

        // Each optional list is padded to the zip count. For example, 3 zips and the version list
        // ["v1"] give ["v1", "", ""].
        ArrayList<String> resourceRootDirList = padList(intent.getStringArrayListExtra(EXTRA_RESOURCE_ROOT_DIR_LIST), zipPathList.size());
        ArrayList<String> resourceDirNameList = padList(intent.getStringArrayListExtra(EXTRA_RESOURCE_DIR_NAME_LIST), zipPathList.size());
        ArrayList<String> versionValueList = padList(intent.getStringArrayListExtra(EXTRA_VERSION_VALUE_LIST), zipPathList.size());
        ArrayList<String> spKeyList = padList(intent.getStringArrayListExtra(EXTRA_SP_KEY_LIST), zipPathList.size());

        ArrayList<PackageTask> tasks = new ArrayList<>();
        for (int i = 0; i < zipPathList.size(); i++) {
            tasks.add(createPackageTask(
                    typeList == null || i >= typeList.size() ? 0 : typeList.get(i),
                    zipPathList.get(i),
                    unzipDirList.get(i),
                    resourceRootDirList.get(i),
                    resourceDirNameList.get(i),
                    versionValueList.get(i),
                    spKeyList.get(i)
            ));
        }
        return tasks;
    }

    /**
     * A null source, a short source or a null element all yield "", so every index from 0 to size
     * - 1 is valid afterwards.
     */
    public final ArrayList<String> padList(ArrayList<String> source, int size) {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            result.add(source != null && i < source.size() && source.get(i) != null ? source.get(i) : "");
        }
        return result;
    }

    /**
     * An empty unzip dir defaults to the zip's parent directory; for example /sdcard/pkg/a.zip
     * unpacks into /sdcard/pkg. A path with no parent throws.
     */
    public final PackageTask createPackageTask(
            int extractType,
            String zipFilePath,
            String unzipDir,
            String resourceRootDir,
            String resourceDirName,
            String versionValue,
            String spKey
    ) throws IOException {
        if (TextUtils.isEmpty(zipFilePath)) {
            throw new IllegalArgumentException("Zip file path must not be blank");
        }
        String resolvedUnzipDir = unzipDir;
        if (TextUtils.isEmpty(resolvedUnzipDir)) {
            File zipFile = new File(zipFilePath);
            File parent = zipFile.getParentFile();
            if (parent == null) {
                throw new IllegalArgumentException("Cannot resolve unzip dir");
            }
            resolvedUnzipDir = parent.getAbsolutePath();
        }

        return new PackageTask(
                extractType,
                zipFilePath,
                resolvedUnzipDir,
                resourceRootDir,
                resourceDirName,
                versionValue,
                spKey,
                estimateZipSize(zipFilePath)
        );
    }

    /**
     * Sums the declared uncompressed sizes of file entries, skipping entries whose size is unknown
     * (-1) or zero. If the sum is 0, the zip's own file length is used instead. A missing file
     * gives 0 here and then fails later when extractTask opens it.
     */
    public final long estimateZipSize(String zipFilePath) throws IOException {
        File zipFile = new File(zipFilePath);
        if (!zipFile.exists() || !zipFile.isFile()) {
            return 0L;
        }
        long totalSize = 0L;
        try (ZipFile zipInput = openZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zipInput.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry == null || entry.isDirectory() || entry.getSize() <= 0) {
                    continue;
                }
                totalSize += entry.getSize();
            }
        }
        return totalSize > 0 ? totalSize : zipFile.length();
    }

    /**
     * Each package counts for at least 1, so one with a zero estimate still adds weight, and the
     * total is at least 1, which keeps calcProgressPercent from dividing by zero.
     */
    public final long calcTotalWeight(ArrayList<PackageTask> tasks) {
        long totalWeight = 0L;
        for (PackageTask task : tasks) {
            totalWeight += PackageTask.getEstimatedTotalSize(task) > 0 ? PackageTask.getEstimatedTotalSize(task) : 1L;
        }
        return Math.max(totalWeight, 1L);
    }

    /**
     * For a resource-install package, unzipDir is the active location. Its current contents are
     * moved to resourceRootDir under the version name saved under spKey, so they can be restored
     * later. For example, with saved version "v3", active dir /data/res/active and root /data/res,
     * the active dir becomes /data/res/v3 and a fresh empty active dir is created. Each step sets
     * a flag so rollbackInstall undoes only what was done, and the activated check stops a second
     * preparation of the same task.
     */
    public final void prepareInstall(PackageTask task) throws IOException {
        if (PackageTask.getExtractType(task) != TYPE_RESOURCE_INSTALL) {
            return;
        }
        if (PackageTask.isActivated(task)) {
            return;
        }
        // All four values are required, and the check runs before any file is touched.
        if (TextUtils.isEmpty(PackageTask.getResourceRootDir(task))
                || TextUtils.isEmpty(PackageTask.getResourceDirName(task))
                || TextUtils.isEmpty(PackageTask.getVersionValue(task))
                || TextUtils.isEmpty(PackageTask.getSpKey(task))) {
            throw new IOException("Resource install metadata missing");
        }
        if (!FileUtils.createOrExistsDir(PackageTask.getResourceRootDir(task))) {
            throw new IOException("Create resource root dir failed");
        }

        String unzipDir = PackageTask.getUnzipDir(task);
        // Read before anything changes; rollbackInstall writes this value back, or removes the key
        // when it was empty.
        String savedVersionValue = SharedPrefsManager.getInstance().getStringSafe(PackageTask.getSpKey(task), "");
        PackageTask.setSavedVersionValue(task, savedVersionValue);
        // Only a directory counts as an existing active resource; a plain file at that path is
        // deleted in the else branch below.
        PackageTask.setActiveExisting(task, FileUtils.isDir(unzipDir));
        String activeResourceDirName = savedVersionValue;

        // With an existing directory but no saved version, a unique generated name is used
        // instead, and usesDefaultDir tells finalizeTasks to delete that copy after success.
        if (PackageTask.isActiveExisting(task) && TextUtils.isEmpty(activeResourceDirName)) {
            activeResourceDirName = createBackupName(PackageTask.getResourceRootDir(task), PackageTask.getResourceDirName(task));
            PackageTask.setUsesDefaultDir(task, true);
        }
        // Ends up empty when nothing is active and no version was saved, because joinResourcePath
        // returns "" for an empty name.
        PackageTask.setResourceDir(task, joinResourcePath(PackageTask.getResourceRootDir(task), activeResourceDirName));

        if (PackageTask.isActiveExisting(task)) {
            // Something already occupies the backup name, so it is moved aside to a pending-delete
            // path first and restored if the next move fails.
            if (FileUtils.isFileExists(PackageTask.getResourceDir(task))) {
                // 备份目标路径已存在时，先移到待删除路径
                String backupPath = createPendingDeletePath(PackageTask.getResourceDir(task));
                if (!moveFile(PackageTask.getResourceDir(task), backupPath)) {
                    throw new IOException("Backup previous version failed");
                }
                PackageTask.setPendingDeletePath(task, backupPath);
            }
            // moveFile refuses an existing target, which is why the backup path was cleared first.
            if (!moveFile(unzipDir, PackageTask.getResourceDir(task))) {
                restoreBackup(task);
                throw new IOException("Backup active resource failed");
            }
            PackageTask.setBackupCreated(task, true);
        } else if (FileUtils.isFileExists(unzipDir)) {
            if (!FileUtils.delete(unzipDir)) {
                throw new IOException("Clean abnormal active path failed");
            }
        }

        if (!FileUtils.createOrExistsDir(unzipDir)) {
            // backupCreated is already set, so this rollback moves the previous contents back into
            // unzipDir.
            rollbackInstall(task);
            throw new IOException("Create active resource dir failed");
        }
        PackageTask.setActiveDirCreated(task, true);
        PackageTask.setActivated(task, true);
    }

    /**
     * Returns the new completed weight. A package adds the larger of its estimate and the bytes
     * actually written; for example, an estimate of 500 with 620 bytes written adds 620, and an
     * estimate of 500 with 400 written adds 500.
     */
    public final long extractTask(String taskId, PackageTask task, String currentInstallGameFileDir, long totalWeight, long completedWeight) throws Exception {
        File targetDir = ensureUnzipDir(PackageTask.getUnzipDir(task));
        try (ZipFile zipFile = openZipFile(new File(PackageTask.getZipFilePath(task)))) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            // The trailing separator makes the prefix check exact, so a sibling such as
            // /data/res-other does not pass as inside /data/res. Entries that resolve outside the
            // target, such as "../x", abort the whole install.
            String targetDirCanonicalPath = targetDir.getCanonicalPath() + File.separator;
            // Reads the entry list a second time, before extraction, to decide whether to drop a
            // wrapping folder level.
            String topLevelDirName = findTopLevelDirName(zipFile, task);
            long taskWritten = 0L;
            long lastUpdate = 0L;
            byte[] buffer = new byte[BUFFER_SIZE];

            while (entries.hasMoreElements()) {
                checkCancelled();
                ZipEntry entry = entries.nextElement();
                if (entry == null) {
                    continue;
                }
                String entryName = stripRootPrefix(entry, topLevelDirName);
                // The wrapping folder entry itself strips to an empty name and is skipped.
                if (TextUtils.isEmpty(entryName)) {
                    continue;
                }
                File outputFile = new File(targetDir, entryName);
                if (!outputFile.getCanonicalPath().startsWith(targetDirCanonicalPath)) {
                    throw new IOException("Invalid zip path");
                }

                if (entry.isDirectory()) {
                    // The result is ignored for directory entries; a failure shows up later when a
                    // file inside cannot be created.
                    FileUtils.createOrExistsDir(outputFile);
                    continue;
                }

                File parentFile = outputFile.getParentFile();
                if (parentFile != null && !FileUtils.createOrExistsDir(parentFile)) {
                    throw new IOException("Create output parent dir failed");
                }
                try (InputStream inputStream = zipFile.getInputStream(entry);
                     BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile))) {
                    int length;
                    while ((length = inputStream.read(buffer)) != -1) {
                        // Checked per buffer read, so a large entry can be cancelled in the
                        // middle.
                        checkCancelled();
                        outputStream.write(buffer, 0, length);
                        taskWritten += length;
                        long now = System.currentTimeMillis();
                        // Limits reports to one per 500 ms per package; because lastUpdate starts
                        // at 0, the first write of each package always reports.
                        if (now - lastUpdate > 500) {
                            notifyProgress(taskId, calcProgressPercent(totalWeight, completedWeight + taskWritten), PackageTask.getZipFilePath(task), currentInstallGameFileDir, outputFile.getAbsolutePath());
                            lastUpdate = now;
                        }
                    }
                }
            }
            return completedWeight + Math.max(PackageTask.getEstimatedTotalSize(task), taskWritten);
        }
    }

    /**
     * Clamps both inputs and caps the result at 99. For example, a total of 0 becomes 1, and 1500
     * completed of 1000 clamps to 1000, giving 100, which is capped to 99.
     */
    public final int calcProgressPercent(long totalWeight, long completedWeight) {
        long safeTotalWeight = Math.max(totalWeight, 1L);
        long safeCompletedWeight = Math.max(0L, Math.min(completedWeight, safeTotalWeight));
        return Math.min(99, (int) (safeCompletedWeight * 100 / safeTotalWeight));
    }

    /**
     * Runs after verification has succeeded. Backups named after a saved version stay under the
     * resource root, while generated backups and pending-delete items are deleted. The flags are
     * then cleared so the task's directory steps are no longer undone by rollbackInstall.
     */
    public final void finalizeTasks(ArrayList<PackageTask> tasks) {
        for (PackageTask task : tasks) {
            if (PackageTask.getExtractType(task) != TYPE_RESOURCE_INSTALL) {
                continue;
            }
            if (PackageTask.isUsesDefaultDir(task) && !TextUtils.isEmpty(PackageTask.getResourceDir(task))) {
                // 原来没有记录版本时生成的备份目录，安装成功后删除
                String pendingPath = createPendingDeletePath(PackageTask.getResourceDir(task));
                // If the move fails, the generated backup stays where it is and only the older
                // pending item is deleted.
                if (moveFile(PackageTask.getResourceDir(task), pendingPath)) {
                    PackageTask.setPendingDeletePath(task, pendingPath);
                }
            }
            deleteQuietly(PackageTask.getPendingDeletePath(task));
            PackageTask.setPendingDeletePath(task, "");
            PackageTask.setActivated(task, false);
            PackageTask.setActiveDirCreated(task, false);
            PackageTask.setBackupCreated(task, false);
        }
    }

    public final void rollbackInstalls(ArrayList<PackageTask> tasks) {
        // Reverse order undoes later packages first, which matters when packages share
        // directories.
        for (int i = tasks.size() - 1; i >= 0; i--) {
            PackageTask task = tasks.get(i);
            if (PackageTask.getExtractType(task) != TYPE_RESOURCE_INSTALL) {
                continue;
            }
            rollbackInstall(task);
        }
    }

    /**
     * Deletes the newly created active dir with whatever was extracted into it, moves the backup
     * back into unzipDir, returns any pending-delete item to the backup name, then restores the
     * version key. savedVersionValue is null when preparation failed before reading it, and then
     * the preferences are left alone.
     */
    public final void rollbackInstall(PackageTask task) {
        if (task == null) {
            return;
        }
        String unzipDir = PackageTask.getUnzipDir(task);
        // 删除本次新建的激活目录
        if (PackageTask.isActiveDirCreated(task)) {
            FileUtils.delete(unzipDir);
            PackageTask.setActiveDirCreated(task, false);
        }
        // 把备份出去的原激活资源移回激活目录
        if (PackageTask.isBackupCreated(task) && !TextUtils.isEmpty(PackageTask.getResourceDir(task)) && FileUtils.isDir(PackageTask.getResourceDir(task)) && !FileUtils.isFileExists(unzipDir)) {
            // This happens before restoreBackup because it frees the resourceDir path that the
            // pending item is moved back into.
            moveFile(PackageTask.getResourceDir(task), unzipDir);
        }
        PackageTask.setBackupCreated(task, false);
        restoreBackup(task);

        if (!TextUtils.isEmpty(PackageTask.getSpKey(task)) && PackageTask.getSavedVersionValue(task) != null) {
            if (TextUtils.isEmpty(PackageTask.getSavedVersionValue(task))) {
                SharedPrefsManager.getInstance().remove3(PackageTask.getSpKey(task), true);
            } else {
                SharedPrefsManager.getInstance().putString2(PackageTask.getSpKey(task), PackageTask.getSavedVersionValue(task));
            }
        }
        PackageTask.setActivated(task, false);
    }

    /**
     * Checks every resource-install directory with ResourceVersionManager.isDirNonEmpty and then
     * stores the new version under spKey. If the second package fails after the first one's key
     * was written, rollbackInstalls still restores the first package's saved value.
     */
    public final void verifyInstalledResources(ArrayList<PackageTask> tasks) throws IOException {
        for (PackageTask task : tasks) {
            if (PackageTask.getExtractType(task) != TYPE_RESOURCE_INSTALL) {
                continue;
            }
            if (!ResourceVersionManager.isDirNonEmpty(PackageTask.getUnzipDir(task))) {
                throw new IOException("Installed resource directory invalid");
            }
            if (!SharedPrefsManager.getInstance().putString2(PackageTask.getSpKey(task), PackageTask.getVersionValue(task))) {
                throw new IOException("Save resource version failed");
            }
        }
    }

    /**
     * Deletes the zip of every package, whatever its type. A failure is only logged and never
     * fails the install, and FileUtils.delete's boolean result is ignored.
     */
    public final void deleteZipFiles(ArrayList<PackageTask> tasks) {
        for (PackageTask task : tasks) {
            try {
                FileUtils.delete(PackageTask.getZipFilePath(task));
            } catch (Exception e) {
                Log.e(TAG, "Failed to delete zip file: " + PackageTask.getZipFilePath(task), e);
            }
        }
    }

    /**
     * Empty paths are skipped, since pending paths use "" to mean nothing to delete.
     */
    public final void deleteQuietly(String path) {
        if (!TextUtils.isEmpty(path)) {
            FileUtils.delete(path);
        }
    }

    /**
     * Tries resourceDirName_backup_<millis>, then adds _1, _2 and so on until no file exists at
     * that path under the root.
     */
    public final String createBackupName(String resourceRootDir, String resourceDirName) {
        long timestamp = System.currentTimeMillis();
        String backupName = resourceDirName + "_backup_" + timestamp;
        int index = 0;
        while (FileUtils.isFileExists(joinResourcePath(resourceRootDir, backupName))) {
            index++;
            backupName = resourceDirName + "_backup_" + timestamp + "_" + index;
        }
        return backupName;
    }

    /**
     * Reads the clock again on each retry, so each candidate differs in its time part as well as
     * its index.
     */
    public final String createPendingDeletePath(String resourceDir) {
        String pendingPath = resourceDir + ".__pending_delete_" + System.currentTimeMillis();
        int index = 0;
        while (FileUtils.isFileExists(pendingPath)) {
            index++;
            pendingPath = resourceDir + ".__pending_delete_" + System.currentTimeMillis() + "_" + index;
        }
        return pendingPath;
    }

    /**
     * Returns "" when either part is empty, and callers treat "" as no path.
     */
    public final String joinResourcePath(String resourceRootDir, String resourceDirName) {
        if (TextUtils.isEmpty(resourceRootDir) || TextUtils.isEmpty(resourceDirName)) {
            return "";
        }
        return resourceRootDir + File.separator + resourceDirName;
    }

    /**
     * Moves the pending item back only if its original path is free, and always clears the pending
     * path so finalizeTasks will not delete it.
     */
    public final void restoreBackup(PackageTask task) {
        String backupDir = PackageTask.getPendingDeletePath(task);
        String resourceDir = PackageTask.getResourceDir(task);
        if (!TextUtils.isEmpty(backupDir) && !TextUtils.isEmpty(resourceDir) && FileUtils.isFileExists(backupDir) && !FileUtils.isFileExists(resourceDir)) {
            moveFile(backupDir, resourceDir);
        }
        PackageTask.setPendingDeletePath(task, "");
    }

    /**
     * A rename only, never a copy, so java.io.File.renameTo can fail where a copy would work, for
     * example across file systems. It returns true when source and target are equal, and false
     * when the target exists, so it never overwrites. The target's missing parent directories are
     * created first.
     */
    public final boolean moveFile(String source, String target) {
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(target)) {
            return false;
        }
        if (TextUtils.equals(source, target)) {
            return true;
        }
        File sourceFile = new File(source);
        if (!sourceFile.exists()) {
            return false;
        }
        File targetFile = new File(target);
        File parent = targetFile.getParentFile();
        if (parent != null && !parent.exists() && !FileUtils.createOrExistsDir(parent.getAbsolutePath())) {
            return false;
        }
        if (targetFile.exists()) {
            return false;
        }
        return sourceFile.renameTo(targetFile);
    }

    /**
     * An existing path is returned as is; only a missing one is created.
     */
    public final File ensureUnzipDir(String unzipDir) throws IOException {
        File targetFile = new File(unzipDir);
        if (!targetFile.exists() && !FileUtils.createOrExistsDir(targetFile)) {
            throw new IOException("Create unzip dir failed");
        }
        return targetFile;
    }

    /**
     * Returns the shared first path segment only when the package is a resource install with a dir
     * name, every non-empty entry starts with the same segment, there is at least one file entry
     * and at least one nested path, and that segment equals resourceDirName. For example, with
     * name "skin", the entries "skin/" and "skin/ui/b.png" give "skin", while a zip that also has
     * a root-level "a.png" gives "".
     */
    public final String findTopLevelDirName(ZipFile zipFile, PackageTask task) {
        if (PackageTask.getExtractType(task) != TYPE_RESOURCE_INSTALL || TextUtils.isEmpty(PackageTask.getResourceDirName(task))) {
            return "";
        }

        String topLevelDirName = "";
        boolean hasNestedPath = false;
        boolean hasFilePath = false;
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            if (entry == null) {
                continue;
            }
            String entryName = normalizeEntryName(entry.getName());
            if (TextUtils.isEmpty(entryName)) {
                continue;
            }
            if (!entry.isDirectory()) {
                hasFilePath = true;
            }
            if (entryName.indexOf('/') >= 0) {
                hasNestedPath = true;
            }
            String currentTopLevelDirName = topLevelDirName(entryName);
            if (TextUtils.isEmpty(currentTopLevelDirName)) {
                continue;
            }
            if (TextUtils.isEmpty(topLevelDirName)) {
                topLevelDirName = currentTopLevelDirName;
                continue;
            }
            if (!TextUtils.equals(topLevelDirName, currentTopLevelDirName)) {
                // A second different segment means there is no single wrapping folder, so nothing
                // is stripped.
                return "";
            }
        }

        if (!hasFilePath || !hasNestedPath) {
            return "";
        }
        if (TextUtils.equals(topLevelDirName, PackageTask.getResourceDirName(task))) {
            return topLevelDirName;
        }
        return "";
    }

    /**
     * With the folder "skin", the entry "skin" becomes "", "skin/ui/b.png" becomes "ui/b.png", and
     * "other/c.png" is unchanged.
     */
    public final String stripRootPrefix(ZipEntry entry, String topLevelDirName) {
        String entryName = normalizeEntryName(entry.getName());
        if (TextUtils.isEmpty(entryName) || TextUtils.isEmpty(topLevelDirName)) {
            return entryName;
        }
        if (TextUtils.equals(entryName, topLevelDirName)) {
            return "";
        }
        String prefix = topLevelDirName + "/";
        if (entryName.startsWith(prefix)) {
            return entryName.substring(prefix.length());
        }
        return entryName;
    }

    /**
     * Turns backslashes into slashes and removes leading and trailing slashes. For example,
     * "\skin\a\" becomes "/skin/a/", then "skin/a/", then "skin/a"; a lone "/" becomes "".
     */
    public final String normalizeEntryName(String entryName) {
        if (entryName == null) {
            return "";
        }
        String normalizedName = entryName.replace('\\', '/');
        while (normalizedName.startsWith("/")) {
            normalizedName = normalizedName.substring(1);
        }
        while (normalizedName.endsWith("/") && normalizedName.length() > 1) {
            normalizedName = normalizedName.substring(0, normalizedName.length() - 1);
        }
        return normalizedName;
    }

    /**
     * "skin/ui/b.png" gives "skin", and a name with no slash, such as "a.png", is returned whole.
     */
    public final String topLevelDirName(String entryName) {
        if (TextUtils.isEmpty(entryName)) {
            return "";
        }
        int index = entryName.indexOf('/');
        if (index < 0) {
            return entryName;
        }
        return entryName.substring(0, index);
    }

    /**
     * On API 24 and above, entry names are decoded as GBK first. Catching Exception also catches a
     * ZipException from a damaged file, and the retry with the default charset then throws for
     * that file again.
     */
    public final ZipFile openZipFile(File file) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 优先使用 GBK 打开 zip，打开失败时使用默认编码
            try {
                return new ZipFile(file, Charset.forName("GBK"));
            } catch (Exception ignored) {
                return new ZipFile(file);
            }
        } else {
            return new ZipFile(file);
        }
    }

    /**
     * Either the flag or the thread's interrupt status ends the task; the interrupt status is left
     * set.
     */
    public final void checkCancelled() throws InterruptedException {
        if (cancelRequested.get() || Thread.currentThread().isInterrupted()) {
            throw new InterruptedException("Install task cancelled");
        }
    }

    /**
     * Only the running-task bookkeeping is cleared; the recorded outcome stays for
     * registerCallback.
     */
    public final void resetState() {
        mWorkerFuture = null;
        if (!TextUtils.isEmpty(mActiveTaskId)) {
            RUNNING_SERVICES.remove(mActiveTaskId);
            CANCELLED_TASK_IDS.remove(mActiveTaskId);
        }
        mActiveTaskId = null;
    }

    /**
     * Called from the worker thread; a null callback simply drops the report, and reports are not
     * stored for later.
     */
    public final void notifyProgress(String taskId, int percent, String currentZipFilePath, String currentInstallGameFileDir, String currentZipUnzipPath) {
        if (callback != null) {
            callback.onExtractProgress(taskId, percent, currentZipFilePath == null ? "" : currentZipFilePath, currentInstallGameFileDir == null ? "" : currentInstallGameFileDir, currentZipUnzipPath == null ? "" : currentZipUnzipPath);
        }
    }

    /**
     * Records the outcome under lock, then calls the callback outside it. If a callback was
     * present, the outcome counts as delivered; if none was, the first later registerCallback
     * delivers it.
     */
    public final void markComplete(String taskId) {
        final ExtractCallback callbackToNotify;
        synchronized (lock) {
            updateState(taskId, STATE_COMPLETE, "");
            callbackToNotify = callback;
            callbackRegistered = callbackToNotify != null;
        }
        if (callbackToNotify != null) {
            callbackToNotify.onExtractComplete(taskId);
        }
    }

    /**
     * Same record-then-notify pattern as markComplete, for a cancelled task.
     */
    public final void notifyCancelled(String taskId) {
        final ExtractCallback callbackToNotify;
        synchronized (lock) {
            updateState(taskId, STATE_CANCELLED, "");
            callbackToNotify = callback;
            callbackRegistered = callbackToNotify != null;
        }
        if (callbackToNotify != null) {
            callbackToNotify.onExtractCancelled(taskId);
        }
    }

    /**
     * Same pattern, also called outside the worker for rejected starts.
     */
    public final void notifyError(String taskId, String errorMessage) {
        final ExtractCallback callbackToNotify;
        synchronized (lock) {
            updateState(taskId, STATE_ERROR, errorMessage);
            callbackToNotify = callback;
            callbackRegistered = callbackToNotify != null;
        }
        if (callbackToNotify != null) {
            callbackToNotify.onExtractError(taskId, errorMessage);
        }
    }

    /**
     * Callers hold lock. callbackRegistered is reset here and then set by the caller depending on
     * whether a callback was present.
     */
    public final void updateState(String taskId, int terminalState, String errorMessage) {
        mCurrentTaskId = taskId;
        mTerminalState = terminalState;
        mErrorMessage = errorMessage == null ? "" : errorMessage;
        callbackRegistered = false;
    }

    /**
     * State 0 or any unknown value sends nothing.
     */
    public final void dispatchTerminalState(
            ExtractCallback callbackToNotify,
            String taskId,
            int terminalState,
            String errorMessage
    ) {
        if (terminalState == STATE_COMPLETE) {
            callbackToNotify.onExtractComplete(taskId);
        } else if (terminalState == STATE_CANCELLED) {
            callbackToNotify.onExtractCancelled(taskId);
        } else if (terminalState == STATE_ERROR) {
            callbackToNotify.onExtractError(taskId, errorMessage == null ? "" : errorMessage);
        }
    }

    /**
     * Fixed inputs for one package plus mutable flags that record how far prepareInstall got, so
     * rollback and finalizeTasks act only on steps that actually happened. Instances are used only
     * on the worker thread.
     */
    public static final class PackageTask {
        public final int extractType;
        public final String zipFilePath;
        public final String unzipDir;
        public final String resourceRootDir;
        public final String resourceDirName;
        public final String versionValue;
        public final String spKey;
        public final long estimatedTotalSize;
        /**
         * True from a completed prepareInstall until finalize or rollback, and it guards against
         * preparing the same task twice.
         */
        public boolean activated;
        /**
         * Whether unzipDir was a directory before this install.
         */
        public boolean activeExisting;
        /**
         * Set once the fresh active directory exists, and tells rollbackInstall to delete it.
         */
        public boolean activeDirCreated;
        /**
         * Set once the old active directory has been moved to resourceDir.
         */
        public boolean backupCreated;
        /**
         * Null until prepareInstall reads the preferences; "" means no version was saved.
         */
        public String savedVersionValue;
        /**
         * The backup location of the old active directory, or "" when there was none to name.
         */
        public String resourceDir;
        /**
         * Where an item that blocked the backup name was moved, or "" or null when nothing is
         * pending.
         */
        public String pendingDeletePath;
        /**
         * Marks a generated backup name, which finalizeTasks deletes after success.
         */
        public boolean usesDefaultDir;

        public PackageTask(
                int extractType,
                String zipFilePath,
                String unzipDir,
                String resourceRootDir,
                String resourceDirName,
                String versionValue,
                String spKey,
                long estimatedTotalSize
        ) {
            this.extractType = extractType;
            this.zipFilePath = zipFilePath;
            this.unzipDir = unzipDir;
            this.resourceRootDir = resourceRootDir;
            this.resourceDirName = resourceDirName;
            this.versionValue = versionValue;
            this.spKey = spKey;
            this.estimatedTotalSize = estimatedTotalSize;
        }

        /**
         * The accessors are static and take the task as an argument, so a null task throws
         * NullPointerException.
         */
        public static int getExtractType(PackageTask task) {
            return task.extractType;
        }

        public static String getZipFilePath(PackageTask task) {
            return task.zipFilePath;
        }

        public static String getUnzipDir(PackageTask task) {
            return task.unzipDir;
        }

        public static String getResourceRootDir(PackageTask task) {
            return task.resourceRootDir;
        }

        public static String getResourceDirName(PackageTask task) {
            return task.resourceDirName;
        }

        public static String getVersionValue(PackageTask task) {
            return task.versionValue;
        }

        public static String getSpKey(PackageTask task) {
            return task.spKey;
        }

        public static long getEstimatedTotalSize(PackageTask task) {
            return task.estimatedTotalSize;
        }

        public static boolean isActivated(PackageTask task) {
            return task.activated;
        }

        public static void setActivated(PackageTask task, boolean activated) {
            task.activated = activated;
        }

        public static boolean isActiveExisting(PackageTask task) {
            return task.activeExisting;
        }

        public static void setActiveExisting(PackageTask task, boolean activeExisting) {
            task.activeExisting = activeExisting;
        }

        public static boolean isActiveDirCreated(PackageTask task) {
            return task.activeDirCreated;
        }

        public static void setActiveDirCreated(PackageTask task, boolean activeDirCreated) {
            task.activeDirCreated = activeDirCreated;
        }

        public static boolean isBackupCreated(PackageTask task) {
            return task.backupCreated;
        }

        public static void setBackupCreated(PackageTask task, boolean backupCreated) {
            task.backupCreated = backupCreated;
        }

        public static String getSavedVersionValue(PackageTask task) {
            return task.savedVersionValue;
        }

        public static void setSavedVersionValue(PackageTask task, String savedVersionValue) {
            task.savedVersionValue = savedVersionValue;
        }

        public static String getResourceDir(PackageTask task) {
            return task.resourceDir;
        }

        public static void setResourceDir(PackageTask task, String resourceDir) {
            task.resourceDir = resourceDir;
        }

        public static String getPendingDeletePath(PackageTask task) {
            return task.pendingDeletePath;
        }

        public static void setPendingDeletePath(PackageTask task, String pendingDeletePath) {
            task.pendingDeletePath = pendingDeletePath;
        }

        public static boolean isUsesDefaultDir(PackageTask task) {
            return task.usesDefaultDir;
        }

        public static void setUsesDefaultDir(PackageTask task, boolean usesDefaultDir) {
            task.usesDefaultDir = usesDefaultDir;
        }
    }
}

/*
 * Extracts one or more zip archives into target directories on a single background thread and
 * reports progress to one bound client through ExtractCallback. Callers use the companion
 * starters, which bind to the service and start it with an intent carrying a fresh UUID task id;
 * onStartCommand hands the intent to startExtract, which submits runExtractTask to the executor.
 * Each archive is tried with java.util.zip first and falls back to Zip4j, while progress is
 * combined across archives using their estimated uncompressed sizes. Every created path is
 * recorded per archive so cancellation or failure can delete it. A PS2 subclass is refused while a
 * PS2 reset runs, and that refusal is held until a callback can receive it.
 */
package com.mitanor.market.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.arialyy.aria.util.ALog
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.mitanor.base.repository.User
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.utils.Ps2RecoveryManager
import app.download.DownloadUtils
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.ZipException
import java.util.zip.ZipFile
import net.lingala.zip4j.ZipFile as Zip4jZipFile
import net.lingala.zip4j.progress.ProgressMonitor
import app.storage2.DateTimeUtils
import app.storage2.SpUtils

/**
 * Open so Ps2SimulatorExtractService can reuse the whole pipeline; onStartCommand checks the
 * runtime type to apply the PS2 reset guard only to that subclass.
 */
open class SimulatorExtractService : Service() {
    /**
     * onExtractStarted is called from onStartCommand's thread, progress, complete and error come
     * from the extract worker, and onExtractCancelled comes from whichever thread called
     * cancelCurrentTask.
     */
    interface ExtractCallback {
        fun onExtractStarted(taskId: String)
        /**
         * progress is the overall 0 to 100 value across all archives of the task, and gameFilePath
         * is the EXTRA_GAME_FILE_PATH value passed back unchanged. currentFile is the file being
         * written, or the archive path, or the unzip dir in the final report.
         */
        fun onExtractProgress(
            taskId: String,
            progress: Int,
            zipFilePath: String,
            gameFilePath: String,
            currentFile: String
        )

        fun onExtractComplete(taskId: String)
        fun onExtractError(taskId: String, message: String)
        fun onExtractCancelled(taskId: String)
    }

    /**
     * Returned by onBind, so only in-process clients can use it.
     */
    inner class LocalBinder : Binder() {
        fun getService(): SimulatorExtractService = this@SimulatorExtractService

        /**
         * Only one callback is held, and a new registration replaces the old one. If
         * rejectForPs2Reset stored an error before any callback existed, it is delivered here
         * once, and cancelRequested then marks it delivered so later registrations do not repeat
         * it.
         */
        fun registerCallback(callback: ExtractCallback) {
            progressCallback = callback
            pendingTaskId?.takeIf { it.isNotEmpty() }?.let { pendingId ->
                if (!cancelRequested) {
                    callback.onExtractError(pendingId, errorMessage)
                    cancelRequested = true
                }
            }
        }

        /**
         * Clears the callback only when it is the same instance, so a stale client unbinding
         * cannot drop a newer client's callback.
         */
        fun unregisterCallback(callback: ExtractCallback) {
            if (progressCallback === callback) {
                progressCallback = null
            }
        }

        /**
         * Null before the first task and again after the task completes, fails or is cancelled.
         */
        fun getTaskId(): String? = currentTaskId
        fun cancelCurrentTask() {
            this@SimulatorExtractService.cancelCurrentTask()
        }
    }

    /**
     * 提供启动解压任务的方法
     */
    companion object {
        /**
         * The single-path extras are written only for one-archive tasks; parseExtractSources reads
         * them only when the list extras are missing or empty.
         */
        const val ACTION_EXTRACT_ZIP = "com.mitanor.market.service.action.emu_extract_zip"
        const val EXTRA_DATA_OBJECT = "extractDataObject"
        const val EXTRA_ZIP_PATH = "extractZipPath"
        const val EXTRA_ZIP_PATH_LIST = "extractZipPathList"
        const val EXTRA_UNZIP_DIR = "extractUnzipDir"
        const val EXTRA_UNZIP_DIR_LIST = "extractUnzipDirList"
        const val EXTRA_GAME_FILE_PATH = "extractGameFilePath"
        const val EXTRA_TASK_ID = "extractTaskId"
        const val MSG_PS2_RESET_IN_PROGRESS = "PS2 reset is in progress"

        /**
         * Lives in the companion, so it is shared by this service and the PS2 subclass. It maps a
         * simulator id to its running task id from the start of processing until the finally block
         * in processExtractTask.
         */
        private val taskIdByAppId = ConcurrentHashMap<Int, String>()

        /**
         * Returns the live map itself, so callers see later additions and removals.
         */
        fun getRunningTaskIds(): ConcurrentHashMap<Int, String> = taskIdByAppId

        fun startSingleExtract(
            context: Context,
            serviceConnection: ServiceConnection,
            appJsonSimulator: AppJsonSimulator,
            zipPath: String,
            unzipDir: String,
            gameFilePath: String
        ): String {
            return startExtractTasks(
                context = context,
                serviceConnection = serviceConnection,
                appJsonSimulator = appJsonSimulator,
                zipPaths = arrayListOf(zipPath),
                unzipDirs = arrayListOf(unzipDir),
                gameFilePath = gameFilePath
            )
        }

        fun startExtractTasks(
            context: Context,
            serviceConnection: ServiceConnection,
            appJsonSimulator: AppJsonSimulator,
            zipPaths: ArrayList<String>,
            unzipDirs: ArrayList<String>,
            gameFilePath: String
        ): String {
            return launchExtract(
                context = context,
                serviceClass = SimulatorExtractService::class.java,
                conn = serviceConnection,
                appJsonSimulator = appJsonSimulator,
                zipFilePaths = zipPaths,
                unzipDirs = unzipDirs,
                gameFilePath = gameFilePath
            )
        }

        /**
         * Returns an empty string without sending any intent when a PS2 reset is running, so
         * callers must treat "" as not started. onStartCommand checks the same condition again in
         * case a reset begins after this call.
         */
        fun startPs2ExtractTasks(
            context: Context,
            serviceConnection: ServiceConnection,
            appJsonSimulator: AppJsonSimulator,
            zipPaths: ArrayList<String>,
            unzipDirs: ArrayList<String>,
            gameFilePath: String
        ): String {
            if (Ps2RecoveryManager.isResetInProgress()) {
                Log.w("SimulatorExtractService", "startPs2ExtractAction rejected while PS2 reset is in progress")
                return ""
            }
            return launchExtract(
                context = context,
                serviceClass = Ps2SimulatorExtractService::class.java,
                conn = serviceConnection,
                appJsonSimulator = appJsonSimulator,
                zipFilePaths = zipPaths,
                unzipDirs = unzipDirs,
                gameFilePath = gameFilePath
            )
        }

        /**
         * Binding with BIND_AUTO_CREATE lets the caller register a callback, and startService
         * delivers the intent to onStartCommand. The returned UUID is the id every later callback
         * carries. With two zip paths, only the two list extras are set and the single-path extras
         * are skipped.
         */
        private fun launchExtract(
            context: Context,
            serviceClass: Class<out SimulatorExtractService>,
            conn: ServiceConnection,
            appJsonSimulator: AppJsonSimulator,
            zipFilePaths: ArrayList<String>,
            unzipDirs: ArrayList<String>,
            gameFilePath: String
        ): String {
            require(zipFilePaths.isNotEmpty()) { "At least one zip path is required" }
            require(zipFilePaths.size == unzipDirs.size) { "Zip files and unzip dirs must have the same size" }
            val taskId = UUID.randomUUID().toString()
            val intent = Intent(context, serviceClass).apply {
                action = ACTION_EXTRACT_ZIP
                putExtra(EXTRA_DATA_OBJECT, appJsonSimulator)
                putStringArrayListExtra(EXTRA_ZIP_PATH_LIST, zipFilePaths)
                putStringArrayListExtra(EXTRA_UNZIP_DIR_LIST, unzipDirs)
                if (zipFilePaths.size == 1) {
                    putExtra(EXTRA_ZIP_PATH, zipFilePaths.first())
                    putExtra(EXTRA_UNZIP_DIR, unzipDirs.first())
                }
                putExtra(EXTRA_GAME_FILE_PATH, gameFilePath)
                putExtra(EXTRA_TASK_ID, taskId)
            }
            context.bindService(intent, conn, Context.BIND_AUTO_CREATE)
            context.startService(intent)
            return taskId
        }
    }

    /**
     * Uses the runtime class, so logs from the PS2 subclass carry that class's name.
     */
    private val logTag: String = javaClass.simpleName

    /**
     * Written from the binder caller's thread and read on the extract worker, hence volatile.
     */
    @Volatile // 并发防护
    private var progressCallback: ExtractCallback? = null
    private val binder = LocalBinder()
    /**
     * Written under synchronized(binder) in startExtract and resetTaskStateIfCurrent, and read by
     * getTaskId.
     */
    private var currentTaskId: String? = null
    /**
     * pendingTaskId, errorMessage and cancelRequested are used only for the PS2 reset rejection;
     * cancelRequested turns true once that error has reached a callback.
     */
    private var pendingTaskId: String? = null
    private var errorMessage: String = ""
    private var cancelRequested = false
    /**
     * Set by cancelCurrentTask and polled by checkNotCancelled on the worker; startExtract resets
     * it to false before each new task.
     */
    private val cancelFlag = AtomicBoolean(false)
    /**
     * Flat list of every output path of the current task, emptied by clearExtractedFiles on
     * cancel. It and extractedFilesByTask are always changed while holding this list's lock.
     */
    private val extractedFiles = Collections.synchronizedList(mutableListOf<String>())
    // 按zip文件路径维护任务内创建的解压文件
    private val extractedFilesByTask = ConcurrentHashMap<String, MutableList<String>>()
    
    // 用Future管理解压任务
    private var extractFuture: Future<*>? = null
    
    // 创建单线程执行器来管理解压任务
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "Extract-Service-Thread").apply {
            priority = Thread.NORM_PRIORITY
        }
    }

    /**
     * Every client gets the same LocalBinder instance.
     */
    override fun onBind(intent: Intent): IBinder = binder

    /**
     * isDone != false is true when no task was ever submitted (null) or the last one finished. A
     * running task is left alone here, and it calls stopSelf itself when it completes or fails.
     */
    override fun onUnbind(intents: Intent?): Boolean {
        // 如果有解压任务在运行，不要立即停止服务
        if (extractFuture?.isDone != false) {
            stopSelf()
        }
        return super.onUnbind(intents)
    }
    
    /**
     * Passes false so files already extracted stay on disk. shutdownNow then interrupts the
     * worker, which makes checkNotCancelled throw there.
     */
    override fun onDestroy() {
        // 取消正在运行的解压任务
        extractFuture?.let { future ->
            if (!future.isDone) {
                cancelCurrentTask(false)
            }
        }
        executor.shutdownNow()
        super.onDestroy()
    }

    /**
     * START_NOT_STICKY keeps the system from restarting the service with a null intent after it is
     * killed, since a task cannot be resumed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (this is Ps2SimulatorExtractService && Ps2RecoveryManager.isResetInProgress()) {
            // PS2重置期间不允许启动任何 PS2 解压任务。
            Log.w(logTag, "PS2 extract rejected in onStartCommand while reset is in progress")
            rejectForPs2Reset(intent)
            stopSelf(startId)
            return START_NOT_STICKY
        }
        if (intent != null && intent.action == ACTION_EXTRACT_ZIP) {
            startExtract(intent)
        }
        return START_NOT_STICKY
    }

    /**
     * A new task cancels any unfinished one, which deletes that task's output and reports
     * onExtractCancelled for its id. Only then are the cancel flag and path lists reset and the
     * new id published.
     */
    private fun startExtract(intent: Intent) {
        // An intent without a task id is ignored.
        val taskId = intent.getStringExtra(EXTRA_TASK_ID) ?: return

        // 如果已有任务在执行，取消它
        if (currentTaskId != null && extractFuture?.isDone == false) {
            cancelCurrentTask()
        }

        cancelFlag.set(false)
        // Cleared under the same lock recordExtractedFile uses, so no in-flight record can land
        // between the two clears.
        synchronized(extractedFiles) {
            extractedFiles.clear()
            extractedFilesByTask.clear()
        }
        synchronized(binder) {
            currentTaskId = taskId
        }
        progressCallback?.onExtractStarted(taskId)

        // 在单独的线程中执行解压任务
        extractFuture = executor.submit {
            runExtractTask(intent, taskId)
        }
    }

    /**
     * When the service was just created and no client has bound yet, progressCallback is null. The
     * id and message are kept so registerCallback can deliver the error later.
     */
    private fun rejectForPs2Reset(intent: Intent?) {
        // PS2重置：回传明确错误
        intent?.getStringExtra(EXTRA_TASK_ID)?.let { taskId ->
            pendingTaskId = taskId
            errorMessage = MSG_PS2_RESET_IN_PROGRESS
            cancelRequested = false
            progressCallback?.let { callback ->
                callback.onExtractError(taskId, MSG_PS2_RESET_IN_PROGRESS)
                cancelRequested = true
            }
        }
    }

    /**
     * processExtractTask already catches Exception, so this mainly handles failures raised inside
     * its error handling, such as in reportExtractEvent. Nothing is reported after a cancel,
     * because cancelCurrentTask has already notified the client.
     */
    private fun runExtractTask(intent: Intent, taskId: String) {
        try {
            processExtractTask(intent, taskId)
        } catch (e: Exception) {
            Log.e(logTag, "Extract task failed", e)
            if (!cancelFlag.get()) {
                reportExtractError(taskId, e.message ?: "Unknown extract error")
            }
        }
    }

    /**
     * Returns without any callback when the simulator or game path extra is missing. Otherwise it
     * walks the archives in order, then reports completion, deletes the archives and stops the
     * service.
     */
    private fun processExtractTask(intent: Intent, taskId: String) {
        var appJsonSimulator: AppJsonSimulator? = null
        var gameFilePath: String? = null
        var activeSource: ExtractSource? = null

        try {
            val simulator = intent.getParcelableExtra<AppJsonSimulator>(EXTRA_DATA_OBJECT) ?: return
            appJsonSimulator = simulator
            val filePath = intent.getStringExtra(EXTRA_GAME_FILE_PATH) ?: return
            gameFilePath = filePath
            val sources = parseExtractSources(intent)
            if (sources.isEmpty()) {
                throw IllegalArgumentException("Extract task is empty")
            }

            taskIdByAppId[simulator.id] = taskId
            // Each archive counts at least one byte, so zero estimates still move progress.
            // Estimates of 0 and 300 give a total of 301.
            val totalSize = sources.sumOf { it.estimatedTotalSize.coerceAtLeast(1L) }.coerceAtLeast(1L)
            val state = ExtractProgressState(totalSize = totalSize)
            // Binds taskId and the game path so the extract methods only supply the percent,
            // archive and current file.
            val sendProgress: (Int, String, String) -> Unit = { progress, zipFilePath, currentFilePath ->
                progressCallback?.onExtractProgress(
                    taskId,
                    progress,
                    zipFilePath,
                    filePath,
                    currentFilePath
                )
            }

            sendProgress(0, sources.first().zipFilePath, sources.first().zipFilePath)
            sources.forEach { source ->
                checkNotCancelled()
                activeSource = source
                // At the start of each archive this is the share taken by the archives already
                // finished.
                sendProgress(state.calculatePercent(0L), source.zipFilePath, source.zipFilePath)
                extractZipFile(source, state, sendProgress)
            }

            // Forced to exactly 100 with the unzip dir as current file, whatever the rounding left
            // over.
            sendProgress(100, sources.last().zipFilePath, sources.last().unzipDir)
            progressCallback?.onExtractComplete(taskId)
            // Archives are deleted only after every one succeeded; on failure they stay for a
            // retry.
            deleteZipFiles(sources)
            resetTaskStateIfCurrent(taskId)
            stopSelf()
        } catch (e: InterruptedException) {
            return
        } catch (e: Exception) {
            // Only the output of the archive that failed is deleted; output of archives finished
            // earlier in the task is kept.
            activeSource?.let { source ->
                deleteTaskFiles(source.zipFilePath)
                appJsonSimulator?.let { simulator ->
                    reportExtractEvent(
                        downloadUrl = source.zipFilePath,
                        downloadPath = gameFilePath,
                        appJson = simulator,
                        e = e,
                        content = "Extract failed for multi-zip task"
                    )
                }
            }
            reportExtractError(taskId, e.message ?: "Extract failed")
        } finally {
            // Runs on success, failure and cancellation, once the simulator extra was read.
            appJsonSimulator?.let { taskIdByAppId.remove(it.id) }
        }
    }

    /**
     * Sends a feedback record built from app, user, network and time data. The user id is read
     * from the stored "userInfo" JSON, and the placeholder "未登录" is used when none is stored.
     */
    private fun reportExtractEvent(
        downloadUrl: String?,
        downloadPath: String?,
        appJson: AppJson,
        e: Exception?,
        content: String
    ) {
        val params = HashMap<String, String>()
        val appId = appJson.id
        params["appId"] = appId.toString()
        params["fileId"] = appJson.fileId.toString()
        val userInfo = SpUtils.getInstance().getString("userInfo")
        if (!TextUtils.isEmpty(userInfo)) {
            params["userId"] = GsonUtils.fromJson(userInfo, User::class.java).userId.toString()
        } else {
            params["userId"] = "未登录"
        }
        params["downloadUrl"] = downloadUrl ?: ""
        params["downloadPath"] = downloadPath ?: ""
        params["appName"] = "${appJson.name}-$appId"
        params["appState"] = "14"
        params["netState"] = NetworkUtils.getNetworkType().name
        params["time"] = DateTimeUtils.formatNow("yyyy-MM-dd HH:mm:ss")
        params["content"] = content
        if (e != null) {
            params["exception"] = ALog.getExceptionString(e)
        }
        DownloadUtils.sendFeedback(params, "5")
    }

    /**
     * A list size mismatch throws IllegalArgumentException. A blank single path gives an empty
     * list, which processExtractTask turns into "Extract task is empty".
     */
    private fun parseExtractSources(intent: Intent): List<ExtractSource> {
        val zipParths = intent.getStringArrayListExtra(EXTRA_ZIP_PATH_LIST)
        val unzipDirs = intent.getStringArrayListExtra(EXTRA_UNZIP_DIR_LIST)
        if (zipParths == null || zipParths.isEmpty()) {
            val zipParth = intent.getStringExtra(EXTRA_ZIP_PATH).orEmpty()
            if (zipParth.isBlank()) return emptyList()
            return listOf(createExtractSource(zipParth, intent.getStringExtra(EXTRA_UNZIP_DIR).orEmpty()))
        }
        require(
            unzipDirs != null && unzipDirs.isNotEmpty() && zipParths.size == unzipDirs.size
        ) { "Zip files and unzip dirs must have the same size" }
        return zipParths.mapIndexed { index, zipParth ->
            createExtractSource(zipParth, unzipDirs[index])
        }
    }

    /**
     * A blank unzip dir falls back to the archive's own folder: "/a/b/g.zip" with "" extracts into
     * "/a/b".
     */
    private fun createExtractSource(zipParth: String, unzipDir: String): ExtractSource {
        require(zipParth.isNotBlank()) { "Zip file path must not be blank" }
        val targetDir = unzipDir.ifBlank {
            File(zipParth).parent
                ?: throw IllegalArgumentException("Cannot resolve unzip dir for $zipParth")
        }
        return ExtractSource(
            zipFilePath = zipParth,
            unzipDir = targetDir,
            estimatedTotalSize = estimateZipSize(zipParth)
        )
    }

    /**
     * Sums uncompressed entry sizes with java.util.zip and counts unknown sizes (-1) as 0. If that
     * fails or gives 0, Zip4j headers are tried, then the file length of at least 1. A missing
     * file gives 0, which the caller raises to 1.
     */
    private fun estimateZipSize(path: String): Long {
        val file = File(path)
        if (!file.exists() || !file.isFile) return 0L
        return runCatching {
            openZipFile(path).use { zipFile ->
                zipFile.entries().asSequence()
                    .sumOf { it.size.coerceAtLeast(0L) }
            }
        }.getOrNull()?.takeIf { it > 0L }
            ?: runCatching {
                createZip4jFile(path).fileHeaders.sumOf { it.uncompressedSize.coerceAtLeast(0L) }
            }.getOrNull()?.takeIf { it > 0L }
            ?: file.length().coerceAtLeast(1L)
    }

    /**
     * An InterruptedException is rethrown so a cancel never triggers the Zip4j retry. Any other
     * failure retries with Zip4j, and files java.util.zip already wrote stay recorded.
     */
    private fun extractZipFile(
        source: ExtractSource,
        state: ExtractProgressState,
        callback: (Int, String, String) -> Unit
    ) {
        try {
            extractWithJavaZip(source, state, callback)
            return
        } catch (e: InterruptedException) {
            throw e
        } catch (e: Exception) {
            // 系统ZipFile解压失败时改用Zip4j
        }
        extractWithZip4j(source, state, callback)
    }

    private fun extractWithJavaZip(
        source: ExtractSource,
        state: ExtractProgressState,
        callback: (Int, String, String) -> Unit
    ) {
        val targetDir = ensureUnzipDir(source)
        openZipFile(source.zipFilePath).use { zipFile ->
            val totalSize = source.estimatedTotalSize.coerceAtLeast(1L)
            var lastUpdateTime = 0L
            // Not reset per entry, so it counts bytes written across the whole archive.
            var readBytesInFile = 0L
            val buffer = ByteArray(8 * 1024)
            // Canonical paths resolve "..", so with target /data/g the entry "../x" becomes
            // /data/x and is rejected. Appending the separator keeps /data/g2 from passing as
            // inside /data/g.
            val targetDirPath = targetDir.canonicalPath

            for (entry in zipFile.entries()) {
                checkNotCancelled()
                val destFile = File(targetDir, entry.name)
                val destPath = destFile.canonicalPath
                // 拒绝解压到目标目录之外的条目
                if (destPath != targetDirPath && !destPath.startsWith(targetDirPath + File.separator)) {
                    throw ZipException("Zip entry is outside of the target dir: ${entry.name}")
                }
                // Recorded before writing, so a half-written file is deleted as well if the task
                // is cancelled.
                recordExtractedFile(source.zipFilePath, destFile.absolutePath)

                if (entry.isDirectory) {
                    destFile.mkdirs()
                    continue
                }

                destFile.parentFile?.mkdirs()
                zipFile.getInputStream(entry).use { inputStream ->
                    FileOutputStream(destFile).use { outputStream ->
                        while (true) {
                            checkNotCancelled()
                            val readCount = inputStream.read(buffer)
                            if (readCount == -1) break
                            outputStream.write(buffer, 0, readCount)
                            readBytesInFile += readCount

                            val currentTime = System.currentTimeMillis()
                            // Reports at most about every 200 ms, so the callback is not flooded
                            // for each 8 KiB chunk.
                            if (currentTime - lastUpdateTime > 200) {
                                // Clamped because the estimate can be smaller than the bytes
                                // written. With total 1000, 400 already processed and 150 read,
                                // the result is 55.
                                callback(
                                    state.calculatePercent(readBytesInFile.coerceAtMost(totalSize)),
                                    source.zipFilePath,
                                    destFile.absolutePath
                                )
                                lastUpdateTime = currentTime
                            }
                        }
                    }
                }
            }
            // Adds the full estimate rather than the bytes written, so the next archive starts
            // from an exact boundary.
            state.addProcessed(totalSize)
            callback(state.calculatePercent(0L), source.zipFilePath, targetDir.absolutePath)
        }
    }

    private fun extractWithZip4j(
        source: ExtractSource,
        state: ExtractProgressState,
        callback: (Int, String, String) -> Unit
    ) {
        val targetDir = ensureUnzipDir(source)
        // Paths that exist before extraction are excluded later, so only new output is recorded or
        // deleted.
        val existingFiles = snapshotOutputPaths(targetDir)
        val zipFile = createZip4jFile(source.zipFilePath)

        // In thread mode extractAll returns at once and the work runs on Zip4j's own thread, which
        // the loop below follows through the progress monitor.
        zipFile.isRunInThread = true
        if (!zipFile.isValidZipFile) {
            throw ZipException("Zip file is invalid or corrupted")
        }

        val zipFileTotalSize = source.estimatedTotalSize.coerceAtLeast(1L)
        // An entry for this zip means its output is kept; a cancel that removes files clears it.
        synchronized(extractedFiles) {
            extractedFilesByTask.getOrPut(source.zipFilePath) { Collections.synchronizedList(mutableListOf()) }
        }
        zipFile.extractAll(targetDir.absolutePath)

        val progressMonitor = zipFile.progressMonitor
        // Starts at -1 so the first poll always reports, even at 0 percent.
        var lastReportedPercent = -1
        // Zip4j以百分比返回当前文件进度，这里换算成全局总量。
        try {
            // Polls every 50 ms until Zip4j is idle. With an estimate of 2000 bytes and
            // percentDone 30, 600 bytes are added to the finished share.
            while (progressMonitor.state != ProgressMonitor.State.READY) {
                checkNotCancelled()
                SystemClock.sleep(50L)
                val filePercent = progressMonitor.percentDone.coerceIn(0, 100)
                if (filePercent != lastReportedPercent) {
                    callback(
                        state.calculatePercent(zipFileTotalSize * filePercent / 100),
                        source.zipFilePath,
                        source.zipFilePath
                    )
                    lastReportedPercent = filePercent
                }
            }
        } catch (e: InterruptedException) {
            // Zip4j runs in its own thread, so it is stopped and awaited before its output is handled.
            progressMonitor.isCancelAllTasks = true
            while (progressMonitor.state != ProgressMonitor.State.READY) {
                SystemClock.sleep(50L)
            }
            // If a cancel with removal ran, clearExtractedFiles emptied the map and never saw
            // these files, so the missing entry means they are deleted here. After a cancel that
            // keeps files, such as from onDestroy, they are recorded instead.
            val createdPaths = collectCreatedOutputPaths(targetDir, existingFiles)
            val kept = synchronized(extractedFiles) {
                extractedFilesByTask.containsKey(source.zipFilePath).also { keep ->
                    if (keep) createdPaths.forEach { recordExtractedFile(source.zipFilePath, it) }
                }
            }
            if (!kept) deleteFilesAsync(createdPaths)
            throw e
        }

        // New paths are recorded even when Zip4j failed, so deleteTaskFiles can remove partial
        // output.
        val result = progressMonitor.result
        collectCreatedOutputPaths(targetDir, existingFiles).forEach { path ->
            recordExtractedFile(source.zipFilePath, path)
        }
        if (result != ProgressMonitor.Result.SUCCESS) {
            throwZip4jError(progressMonitor)
        }
        state.addProcessed(zipFileTotalSize)
        callback(state.calculatePercent(0L), source.zipFilePath, targetDir.absolutePath)
    }

    /**
     * Each failure is logged and skipped, so the remaining archives are still deleted.
     */
    private fun deleteZipFiles(sources: List<ExtractSource>) {
        sources.forEach { source ->
            try {
                FileUtils.delete(source.zipFilePath)
            } catch (t: Throwable) {
                Log.e(logTag, "Failed to delete zip file: ${source.zipFilePath}", t)
            }
        }
    }

    /**
     * The result of mkdirs is not checked; a directory that cannot be created shows up later when
     * files are written.
     */
    private fun ensureUnzipDir(source: ExtractSource): File {
        val targetDir = File(source.unzipDir)
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        return targetDir
    }

    /**
     * Also checks the thread's interrupt flag, which future.cancel(true) and shutdownNow set, so
     * either cancel route stops the loops.
     */
    private fun checkNotCancelled() {
        if (cancelFlag.get() || Thread.currentThread().isInterrupted) {
            throw InterruptedException("Extract task cancelled")
        }
    }

    /**
     * The same path can be added twice, for example after the java.util.zip attempt and then
     * Zip4j; deletePaths removes duplicates.
     */
    private fun recordExtractedFile(zipFilePath: String, path: String) {
        synchronized(extractedFiles) {
            extractedFiles.add(path)
            extractedFilesByTask.getOrPut(zipFilePath) { Collections.synchronizedList(mutableListOf()) }
                .add(path)
        }
    }

    /**
     * The task state is reset before the callback, so the client sees getTaskId return null when
     * onExtractError fires.
     */
    private fun reportExtractError(taskId: String, message: String) {
        resetTaskStateIfCurrent(taskId)
        progressCallback?.onExtractError(taskId, message)
        stopSelf()
    }

    /**
     * drop(1) skips the root, which walkTopDown yields first.
     */
    private fun snapshotOutputPaths(root: File): Set<String> {
        if (!root.exists()) return emptySet()
        return root.walkTopDown()
            .drop(1)
            .map { it.absolutePath }
            .toSet()
    }

    /**
     * walkBottomUp yields children before their parent directories; the root itself is filtered
     * out by path.
     */
    private fun collectCreatedOutputPaths(outputDir: File, pathsBeforeExtract: Set<String>): List<String> {
        if (!outputDir.exists()) return emptyList()
        return outputDir.walkBottomUp()
            .filter { it.absolutePath != outputDir.absolutePath }
            .filterNot { pathsBeforeExtract.contains(it.absolutePath) }
            .map { it.absolutePath }
            .toList()
    }

    /**
     * A Zip4j exception with no message is wrapped, so the client still gets a readable message
     * while the cause is kept.
     */
    private fun throwZip4jError(progressMonitor: ProgressMonitor): Nothing {
        val error: Exception = progressMonitor.exception?.let { zipException ->
            if (zipException.message.isNullOrEmpty()) {
                Exception("Zip4j progress monitor failed without an error message", zipException)
            } else {
                zipException
            }
        } ?: Exception("Zip4j progress monitor failed")
        throw error
    }

    /**
     * Entry names are decoded as GBK.
     */
    private fun createZip4jFile(path: String): Zip4jZipFile {
        return Zip4jZipFile(path).apply {
            setCharset(Charset.forName("GBK"))
        }
    }

    /**
     * Tries GBK names first and falls back to the constructor without a charset if opening throws.
     */
    private fun openZipFile(path: String): ZipFile {
        return try {
            ZipFile(File(path), Charset.forName("GBK"))
        } catch (e: Exception) {
            ZipFile(File(path))
        }
    }
    
    /**
     * 取消当前任务
     */
    fun cancelCurrentTask(removeExtractedFiles: Boolean = true) {
        // The id is read before resetTaskState clears it, so onExtractCancelled carries the
        // cancelled id. Setting the flag before cancel(true) means the worker stops at its next
        // check even if it misses the interrupt.
        val taskId = currentTaskId
        cancelFlag.set(true)
        extractFuture?.cancel(true)
        if (removeExtractedFiles) {
            clearExtractedFiles()
        }
        taskId?.takeIf { it.isNotEmpty() }?.let {
            progressCallback?.onExtractCancelled(it)
        }
        resetTaskState()
        stopSelf()
    }

    private fun resetTaskState() {
        currentTaskId = null
        extractFuture = null
    }

    /**
     * A task that finishes after a newer task has started cannot clear the newer id: when A ends
     * while B is current, nothing changes.
     */
    private fun resetTaskStateIfCurrent(taskId: String) {
        synchronized(binder) {
            if (currentTaskId == taskId) resetTaskState()
        }
    }
    
    /**
     * 清理已解压的文件
     */
    private fun clearExtractedFiles() {
        // Paths are copied and both collections cleared under the lock; the slow deletion then
        // runs outside it.
        val pathsToDelete = synchronized(extractedFiles) {
            extractedFiles.toList().also {
                extractedFiles.clear()
                extractedFilesByTask.clear()
            }
        }
        
        if (pathsToDelete.isNotEmpty()) {
            deleteFilesAsync(pathsToDelete)
        }
    }

    /**
     * Runs outside the extract executor, so deletion still proceeds after onDestroy's shutdownNow.
     */
    private fun deleteFilesAsync(paths: List<String>) {
        Thread {
            deletePaths(paths)
        }.start()
    }

    /**
     * Removes this archive's entry first, so the Zip4j cancel path then treats its output as not
     * kept.
     */
    private fun deleteTaskFiles(zipFilePath: String) {
        val paths = extractedFilesByTask.remove(zipFilePath)?.toList().orEmpty()
        if (paths.isEmpty()) return
        synchronized(extractedFiles) {
            extractedFiles.removeAll(paths.toSet())
        }
        deleteFilesAsync(paths)
    }

    /**
     * Longer paths go first so files inside a folder are deleted before the folder. File.delete
     * only removes empty directories, so "/d/x/y.txt" must go before "/d/x"; a folder still
     * holding unrecorded files is left in place.
     */
    private fun deletePaths(paths: List<String>) {
        paths.distinct()
            .sortedByDescending { it.length }
            .forEach { path ->
                try {
                    val file = File(path)
                    if (!file.exists()) return@forEach

                    if (file.isDirectory) {
                        file.delete()
                    } else {
                        file.delete()
                    }
                } catch (e: Exception) {
                    Log.e(logTag, "Failed to delete file: $path", e)
                }
            }
    }
    
    // 数据类用于存储解压参数
    private data class ExtractSource(
        val zipFilePath: String,
        val unzipDir: String,
        val estimatedTotalSize: Long
    )

    /**
     * Used only on the extract worker, so it is not synchronized.
     */
    private data class ExtractProgressState(
        val totalSize: Long,
        var processedSize: Long = 0L
    ) {
        fun addProcessed(size: Long) {
            // Clamped so rounding or an oversized estimate never takes the processed share above
            // the total.
            processedSize = (processedSize + size).coerceIn(0L, totalSize)
        }

        /**
         * With total 301, processed 1 and current 150, the result is 151 * 100 / 301 = 50.
         */
        fun calculatePercent(currentFileProcessedSize: Long = 0L): Int {
            val total = totalSize.coerceAtLeast(1L)
            val current = (processedSize + currentFileProcessedSize).coerceIn(0L, totalSize)
            return ((current * 100) / total).toInt().coerceIn(0, 100)
        }
    }
}

/*
 * Extracts one or more zip archives into target directories on a background service thread and
 * broadcasts progress events over BusUtils. Callers go through the companion's start or startAll,
 * which register a task id per simulator id in activeTaskIds, or return a live one, and send an
 * intent. onHandleIntent parses the sources, sums their estimated uncompressed sizes into one
 * shared ExtractProgressState, and extracts each source in order: first with java.util.zip, then
 * with zip4j if that throws for any reason other than cancellation. Cancellation is cooperative.
 * markCancelled adds an id to cancelledTasks, and checkCancelled, called between sources, entries
 * and buffer reads, throws InterruptedException. On success the archives are deleted; on failure a
 * feedback report and a failure event are sent; in both cases the task's entries in both companion
 * maps are removed.
 */
package com.mitanor.market.service

import app.download.DownloadUtils
import app.storage2.SpUtils
import app.storage2.DateTimeUtils
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.arialyy.aria.util.ALog
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.mitanor.base.repository.User
import com.mitanor.market.download.SimulatorExtractEntity
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.repository.entry.AppJsonSimulator
import net.lingala.zip4j.ZipFile as Zip4jFile
import net.lingala.zip4j.progress.ProgressMonitor
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipException
import java.util.zip.ZipFile

/**
 * As an IntentService, it handles queued intents one at a time on a worker thread, so the
 * companion's concurrent maps are what link that thread to the callers that start and cancel
 * tasks.
 */
class SimulatorListExtractService : IntentService(TAG) {

    /**
     * One archive and the directory its contents go to. estimatedTotalSize is that archive's
     * weight in the task's combined progress.
     */
    data class ExtractSource(
        val zipFilePath: String,
        val unzipDir: String,
        val estimatedTotalSize: Long
    )

    /**
     * Shared by every source of one task. processedSize holds only the estimates of sources
     * already finished. Bytes of the source in flight are passed as extraBytes and never stored,
     * so a java.util.zip attempt that fails midway adds nothing before zip4j starts over.
     */
    data class ExtractProgressState(
        val totalSize: Long,
        var processedSize: Long = 0L
    ) {
        fun advance(bytes: Long) {
            // Clamped so overshoot cannot pass 100%, e.g. totalSize 1000, processedSize 900,
            // advance(300) leaves 1000.
            processedSize = (processedSize + bytes).coerceIn(0L, totalSize)
        }

        fun progressPercent(extraBytes: Long = 0L): Int {
            // Guards the division. Example: totalSize 2000, processedSize 1000, extraBytes 500
            // gives 1500 * 100 / 2000 = 75.
            val safeTotal = totalSize.coerceAtLeast(1L)
            val effective = (processedSize + extraBytes).coerceIn(0L, totalSize)
            return ((effective * 100) / safeTotal).toInt().coerceIn(0, 100)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent or a foreign action is ignored without posting any event.
        if (intent == null || intent.action != ACTION_EXTRACT_ZIP) {
            return
        }
        runExtract(intent)
    }

    private fun runExtract(intent: Intent) {
        // A blank task id returns before registration, so listeners receive nothing for it.
        val taskId = intent.getStringExtra(EXTRA_TASK_ID).orEmpty()
        if (taskId.isBlank()) {
            return
        }
        val simulator = intent.getParcelableExtra<AppJsonSimulator>(EXTRA_DATA_OBJECT) ?: return
        val gameFilePath = intent.getStringExtra(EXTRA_GAME_FILE_PATH).orEmpty()
        // The finally block removes this mapping only while it still holds this task id, so a
        // newer task registered for the same simulator is left in place.
        activeTaskIds[simulator.id] = taskId
        // Stays null until the loop starts, so errors thrown while parsing sources skip
        // reportFailure and take the zip path from the intent instead.
        var currentSource: ExtractSource? = null
        try {
            val sources = parseExtractSources(intent)
            if (sources.isEmpty()) {
                postFailure(
                    taskId = taskId,
                    simulator = simulator,
                    zipFilePath = "",
                    gameFilePath = gameFilePath,
                    message = "Extract task is empty"
                )
                return
            }

            // Each source weighs at least 1. Example: estimates 3000 and 1000 give a total of
            // 4000, so finishing the first source reports 75%.
            val totalSize = sources.sumOf { it.estimatedTotalSize.coerceAtLeast(1L) }
            val progressState = ExtractProgressState(totalSize.coerceAtLeast(1L))
            // Status 0 with progress 0 is posted once, before any archive is touched.
            postProgress(
                taskId = taskId,
                simulator = simulator,
                status = 0,
                progress = 0,
                zipFilePath = sources.first().zipFilePath,
                gameFilePath = gameFilePath,
                unzipDir = sources.first().zipFilePath
            )

            for (source in sources) {
                // A cancellation between archives stops before the next one opens. The
                // InterruptedException reaches the catch below and is posted as a failure with the
                // message "Extract task cancelled".
                checkCancelled(taskId)
                currentSource = source
                extractWithFallback(
                    source = source,
                    state = progressState,
                    taskId = taskId,
                    simulator = simulator,
                    gameFilePath = gameFilePath
                )
            }

            // The completion event (status 3, progress 100) carries the last source's paths and is
            // posted before the archives are deleted.
            val completedSource = sources.last()
            postProgress(
                taskId = taskId,
                simulator = simulator,
                status = 3,
                progress = 100,
                zipFilePath = completedSource.zipFilePath,
                gameFilePath = gameFilePath,
                unzipDir = completedSource.unzipDir
            )
            // Reached only after every source has extracted. If any one fails, no archive is
            // deleted.
            deleteZips(sources)
        } catch (e: Exception) {
            // A feedback report is sent only when the failure happened while a known source was
            // being extracted.
            currentSource?.let {
                reportFailure(
                    downloadUrl = it.zipFilePath,
                    downloadPath = gameFilePath,
                    json = simulator,
                    exception = e,
                    additionalContent = "Simulator resource extract failed"
                )
            }
            postFailure(
                taskId = taskId,
                simulator = simulator,
                zipFilePath = currentSource?.zipFilePath ?: firstZipPath(intent),
                gameFilePath = gameFilePath,
                message = e.message ?: "Extract failed"
            )
        } finally {
            // The two-argument remove deletes the entry only while it still maps to this task id.
            activeTaskIds.remove(simulator.id, taskId)
            // Clears the cancel flag so the set does not keep finished ids.
            cancelledTasks.remove(taskId)
        }
    }

    /**
     * The list extras take precedence over the single-path extras. If neither holds a path, the
     * result is empty and runExtract posts "Extract task is empty".
     */
    private fun parseExtractSources(intent: Intent): List<ExtractSource> {
        val zipPaths = intent.getStringArrayListExtra(EXTRA_ZIP_PATH_LIST)
        val unzipDirs = intent.getStringArrayListExtra(EXTRA_UNZIP_DIR_LIST)

        if (!zipPaths.isNullOrEmpty()) {
            // A size mismatch throws IllegalArgumentException, which runExtract catches and posts
            // as a failure before anything is extracted.
            require(!unzipDirs.isNullOrEmpty() && zipPaths.size == unzipDirs.size) {
                "Zip files and unzip dirs must have the same size"
            }
            return zipPaths.mapIndexed { index, zipPath ->
                createSource(
                    zipFilePath = zipPath,
                    unzipDir = unzipDirs[index]
                )
            }
        }

        val zipFilePath = intent.getStringExtra(EXTRA_ZIP_PATH).orEmpty()
        if (zipFilePath.isBlank()) {
            return emptyList()
        }

        // Here the unzip dir may be blank; createSource resolves it.
        return listOf(
            createSource(
                zipFilePath = zipFilePath,
                unzipDir = intent.getStringExtra(EXTRA_UNZIP_DIR).orEmpty()
            )
        )
    }

    /**
     * All sources are built before any extraction starts, so a missing archive anywhere in the
     * list fails the whole task up front. A blank unzipDir resolves to the archive's parent, e.g.
     * /a/b/c.zip extracts into /a/b.
     */
    private fun createSource(zipFilePath: String, unzipDir: String): ExtractSource {
        require(zipFilePath.isNotBlank()) { "Zip file path must not be blank" }

        val zipFile = File(zipFilePath)
        require(zipFile.exists() && zipFile.isFile) { "Zip file does not exist: $zipFilePath" }

        val targetDir = unzipDir.ifBlank {
            zipFile.parent ?: throw IllegalArgumentException("Cannot resolve unzip dir for $zipFilePath")
        }
        return ExtractSource(
            zipFilePath = zipFilePath,
            unzipDir = targetDir,
            estimatedTotalSize = estimateTotalSize(zipFilePath)
        )
    }

    // Uncompressed size from java.util.zip, then zip4j, else the archive's own length.
    private fun estimateTotalSize(zipFilePath: String): Long {
        val zipFile = File(zipFilePath)
        if (!zipFile.exists() || !zipFile.isFile) {
            return 0L
        }

        // runCatching swallows open and read errors. The return inside exits estimateTotalSize
        // with the sum, and entries of unknown size (-1) are skipped. A zero total falls through
        // to zip4j.
        runCatching {
            openZipFile(zipFilePath).use { file ->
                var total = 0L
                for (entry in file.entries()) {
                    if (entry.size > 0) total += entry.size
                }
                if (total > 0L) return total
            }
        }

        runCatching {
            val zip4jFile = newZip4jFile(zipFilePath)
            var total = 0L
            for (header in zip4jFile.fileHeaders) {
                // Negative header sizes count as 0 rather than reducing the total.
                total += header.uncompressedSize.coerceAtLeast(0L)
            }
            if (total > 0L) return total
        }

        // The archive's on-disk length is the last resort, at least 1, so the source still carries
        // some progress weight.
        return zipFile.length().coerceAtLeast(1L)
    }

    // Falls back to zip4j when java.util.zip fails, except on cancellation.
    private fun extractWithFallback(
        source: ExtractSource,
        state: ExtractProgressState,
        taskId: String,
        simulator: AppJsonSimulator,
        gameFilePath: String
    ) {
        try {
            extractWithJavaZip(
                source = source,
                state = state,
                taskId = taskId,
                simulator = simulator,
                gameFilePath = gameFilePath
            )
        } catch (e: Exception) {
            // A cancellation is rethrown so it is not retried with zip4j. Any other exception,
            // including the unsafe-entry ZipException from resolveEntryFile, starts a full second
            // extraction into the same directory. The java.util.zip exception is then discarded,
            // and only a zip4j failure propagates.
            if (e is InterruptedException) {
                throw e
            }
            extractWithZip4j(
                source = source,
                state = state,
                taskId = taskId,
                simulator = simulator,
                gameFilePath = gameFilePath
            )
        }
    }

    private fun extractWithJavaZip(
        source: ExtractSource,
        state: ExtractProgressState,
        taskId: String,
        simulator: AppJsonSimulator,
        gameFilePath: String
    ) {
        val outputDir = prepareUnzipDir(source)
        openZipFile(source.zipFilePath).use { zipFile ->
            val totalEntrySize = source.estimatedTotalSize.coerceAtLeast(1L)
            var copiedSize = 0L
            // Starting at 0 makes the first chunk produce a report at once.
            var lastReportedAt = 0L

            for (entry in zipFile.entries()) {
                checkCancelled(taskId)
                // Resolved before the directory check, so directory entries are path-checked as
                // well.
                val targetFile = resolveEntryFile(outputDir, entry.name)
                if (entry.isDirectory) {
                    targetFile.mkdirs()
                    continue
                }

                // Parents are created here because an archive may list files without their
                // directory entries.
                targetFile.parentFile?.mkdirs()
                zipFile.getInputStream(entry).use { inputStream ->
                    BufferedOutputStream(FileOutputStream(targetFile), BUFFER_SIZE).use { outputStream ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        while (true) {
                            // Checked on every buffer read, so cancellation takes effect within
                            // one 8 KiB chunk.
                            checkCancelled(taskId)
                            val read = inputStream.read(buffer)
                            if (read == -1) {
                                break
                            }
                            outputStream.write(buffer, 0, read)
                            copiedSize += read

                            val now = System.currentTimeMillis()
                            // Throttles intermediate events to at most one per 200 ms per archive.
                            if (now - lastReportedAt > PROGRESS_INTERVAL_MS) {
                                // The cap keeps a source whose real bytes exceed its estimate
                                // inside its own share. Example: 1000 of 4000 already done and
                                // 1500 of a 3000 estimate copied gives 2500 * 100 / 4000 = 62.
                                val progress = state.progressPercent(copiedSize.coerceAtMost(totalEntrySize))
                                postProgress(
                                    taskId = taskId,
                                    simulator = simulator,
                                    status = 1,
                                    progress = progress,
                                    zipFilePath = source.zipFilePath,
                                    gameFilePath = gameFilePath,
                                    unzipDir = targetFile.absolutePath
                                )
                                lastReportedAt = now
                            }
                        }
                    }
                }
            }

            // Advances by the estimate rather than the bytes copied, so after each source
            // processedSize equals the sum of the finished estimates.
            state.advance(totalEntrySize)
            val progress = state.progressPercent()
            // This per-source event is posted unthrottled once all entries are written.
            postProgress(
                taskId = taskId,
                simulator = simulator,
                status = 1,
                progress = progress,
                zipFilePath = source.zipFilePath,
                gameFilePath = gameFilePath,
                unzipDir = outputDir.absolutePath
            )
        }
    }

    private fun extractWithZip4j(
        source: ExtractSource,
        state: ExtractProgressState,
        taskId: String,
        simulator: AppJsonSimulator,
        gameFilePath: String
    ) {
        val outputDir = prepareUnzipDir(source)
        val zipFile = newZip4jFile(source.zipFilePath)
        // With runInThread set, extractAll returns immediately and the work continues on zip4j's
        // thread, which is why the monitor is polled below.
        zipFile.setRunInThread(true)
        if (!zipFile.isValidZipFile) {
            // java.util.zip.ZipException, the same type resolveEntryFile throws.
            throw ZipException("Zip file is invalid or corrupted")
        }

        val totalEntrySize = source.estimatedTotalSize.coerceAtLeast(1L)
        zipFile.extractAll(outputDir.absolutePath)
        val monitor = zipFile.progressMonitor
        // Starting at -1 guarantees an event on the first poll.
        var lastPercent = -1

        // Extraction runs on zip4j's own thread; poll its monitor until it finishes.
        while (monitor.state != ProgressMonitor.State.READY) {
            try {
                checkCancelled(taskId)
            } catch (e: InterruptedException) {
                // Asks zip4j to stop its background extraction before the cancellation propagates.
                monitor.setCancelAllTasks(true)
                throw e
            }
            SystemClock.sleep(50)
            val percent = monitor.percentDone.coerceIn(0, 100)
            if (percent != lastPercent) {
                // Example: percent 40 of a 3000 estimate adds 1200 bytes on top of the finished
                // sources.
                val progress = state.progressPercent(totalEntrySize * percent / 100)
                postProgress(
                    taskId = taskId,
                    simulator = simulator,
                    status = 1,
                    progress = progress,
                    zipFilePath = source.zipFilePath,
                    gameFilePath = gameFilePath,
                    unzipDir = source.zipFilePath
                )
                lastPercent = percent
            }
        }

        // Any result other than SUCCESS, including zip4j's own cancellation, is converted into an
        // exception.
        if (monitor.result != ProgressMonitor.Result.SUCCESS) {
            throwMonitorError(monitor)
        }

        // Same accounting as the java.util.zip path: completed sources count at their estimate.
        state.advance(totalEntrySize)
        val progress = state.progressPercent()
        postProgress(
            taskId = taskId,
            simulator = simulator,
            status = 1,
            progress = progress,
            zipFilePath = source.zipFilePath,
            gameFilePath = gameFilePath,
            unzipDir = outputDir.absolutePath
        )
    }

    /**
     * The result of mkdirs is not checked. A directory that cannot be created shows up later, when
     * a file inside it is opened.
     */
    private fun prepareUnzipDir(source: ExtractSource): File {
        return File(source.unzipDir).also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
    }

    // Rejects entries whose path would escape the output directory.
    private fun resolveEntryFile(outputDir: File, entryName: String): File {
        // Canonical paths resolve ".." and symlinks. Appending the separator stops a sibling such
        // as /out-x from matching the prefix /out. Example: output /data/x with entry "../y/z"
        // resolves to /data/y/z and is rejected. An entry that resolves to the root itself is
        // allowed.
        val targetFile = File(outputDir, entryName)
        val rootPath = outputDir.canonicalPath + File.separator
        val targetPath = targetFile.canonicalPath
        if (!targetPath.startsWith(rootPath) && targetPath != outputDir.canonicalPath) {
            throw ZipException("Unsafe zip entry: $entryName")
        }
        return targetFile
    }

    private fun openZipFile(filePath: String): ZipFile {
        // The ZipFile constructor that takes a Charset exists only from API 24. Entry names are
        // decoded as GBK, and the default constructor, which reads UTF-8 names, is used if GBK
        // fails or the API is older.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                ZipFile(File(filePath), Charset.forName("GBK"))
            } catch (e: Exception) {
                ZipFile(File(filePath))
            }
        } else {
            ZipFile(File(filePath))
        }
    }

    /**
     * Decodes entry names as GBK, the same charset the java.util.zip path tries first.
     */
    private fun newZip4jFile(filePath: String): Zip4jFile {
        return Zip4jFile(filePath).apply {
            setCharset(Charset.forName("GBK"))
        }
    }

    private fun checkCancelled(taskId: String) {
        // A thread interrupt counts as a cancellation too. Both raise InterruptedException, which
        // extractWithFallback passes through without retrying.
        if (cancelledTasks.contains(taskId) || Thread.currentThread().isInterrupted) {
            throw InterruptedException("Extract task cancelled")
        }
    }

    private fun deleteZips(sources: List<ExtractSource>) {
        // Each archive is deleted independently. Exceptions are logged and never turn a completed
        // task into a failure.
        sources.forEach { source ->
            runCatching {
                FileUtils.delete(source.zipFilePath)
            }.onFailure {
                Log.e(TAG, "Failed to delete zip file: ${source.zipFilePath}", it)
            }
        }
    }

    /**
     * A monitor exception without a message is wrapped, so the failure event shows a descriptive
     * text instead of the generic "Extract failed". An exception with a message is rethrown
     * unchanged.
     */
    private fun throwMonitorError(monitor: ProgressMonitor): Nothing {
        val throwable = monitor.exception
        if (throwable != null) {
            if (TextUtils.isEmpty(throwable.message)) {
                throw Exception("Zip4j progress monitor failed without an error message", throwable)
            }
            throw throwable
        }
        throw Exception("Zip4j progress monitor failed")
    }

    private fun postFailure(
        taskId: String,
        simulator: AppJsonSimulator,
        zipFilePath: String,
        gameFilePath: String,
        message: String
    ) {
        // Failure events use status -1 and progress 0 and carry the zip path in both path fields.
        postProgress(
            taskId = taskId,
            simulator = simulator,
            status = -1,
            progress = 0,
            zipFilePath = zipFilePath,
            gameFilePath = gameFilePath,
            unzipDir = zipFilePath,
            errorMessage = message
        )
    }

    private fun postProgress(
        taskId: String,
        simulator: AppJsonSimulator,
        status: Int,
        progress: Int,
        zipFilePath: String,
        gameFilePath: String,
        unzipDir: String,
        errorMessage: String = ""
    ) {
        // Progress is clamped again here, so no caller can post a value outside 0..100. The event
        // carries the task id next to the simulator id.
        val entity = SimulatorExtractEntity(
            simulator.id,
            simulator.fileId,
            taskId,
            status,
            progress.coerceIn(0, 100),
            zipFilePath,
            gameFilePath,
            unzipDir,
            errorMessage
        )
        // Delivered to BusUtils subscribers registered under this tag.
        BusUtils.post("simulator_extract_progress_tag", entity)
    }

    private fun reportFailure(
        downloadUrl: String?,
        downloadPath: String?,
        json: AppJson,
        exception: Exception?,
        additionalContent: String
    ) {
        // Builds a flat string map for DownloadUtils.sendFeedback. The user id comes from the
        // stored user JSON when present, otherwise from a fixed placeholder string. The exception
        // key is added only when an exception is given.
        val contentMap = HashMap<String, String>().apply {
            put("appId", json.id.toString())
            put("fileId", json.fileId.toString())
            val userInfo = SpUtils.getInstance().getString("userInfo")
            if (!TextUtils.isEmpty(userInfo)) {
                val user = GsonUtils.fromJson(userInfo, User::class.java)
                put("userId", user.userId.toString())
            } else {
                put("userId", "\u672a\u767b\u5f55")
            }
            put("downloadUrl", downloadUrl.orEmpty())
            put("downloadPath", downloadPath.orEmpty())
            put("appName", "${json.name}-${json.id}")
            put("appState", "14")
            put("netState", NetworkUtils.getNetworkType().name)
            put("time", DateTimeUtils.formatNow("yyyy-MM-dd HH:mm:ss"))
            put("content", additionalContent)
            if (exception != null) {
                put("exception", ALog.getExceptionString(exception))
            }
        }
        DownloadUtils.sendFeedback(contentMap, "5")
    }

    /**
     * Follows the same precedence as parseExtractSources and supplies the path for failure events
     * raised before any source is reached.
     */
    private fun firstZipPath(intent: Intent): String {
        val zipPaths = intent.getStringArrayListExtra(EXTRA_ZIP_PATH_LIST)
        return if (!zipPaths.isNullOrEmpty()) {
            zipPaths.first().orEmpty()
        } else {
            intent.getStringExtra(EXTRA_ZIP_PATH).orEmpty()
        }
    }

    companion object {
        const val ACTION_EXTRACT_ZIP = "com.mitanor.market.service.action.emu_extract_zip"
        const val EXTRA_ZIP_PATH_LIST = "extractZipPathList"
        const val EXTRA_UNZIP_DIR_LIST = "extractUnzipDirList"
        const val EXTRA_DATA_OBJECT = "extractDataObject"
        const val EXTRA_ZIP_PATH = "extractZipPath"
        const val EXTRA_UNZIP_DIR = "extractUnzipDir"
        const val EXTRA_GAME_FILE_PATH = "extractGameFilePath"
        const val EXTRA_TASK_ID = "extractTaskId"

        const val TAG = "SimulatorListExtractService"
        const val BUFFER_SIZE = 8 * 1024
        const val PROGRESS_INTERVAL_MS = 200L

        /**
         * Simulator id to its running task id. Written by startAll and runExtract, and read by
         * startAll to reuse a live task.
         */
        val activeTaskIds = ConcurrentHashMap<Int, String>()
        /**
         * Ids flagged by markCancelled. The set is read by checkCancelled on the worker thread and
         * by startAll on the caller's thread.
         */
        private val cancelledTasks = ConcurrentHashMap.newKeySet<String>()

        fun start(
            context: Context,
            appJsonSimulator: AppJsonSimulator,
            zipPath: String,
            unzipDir: String,
            gameFilePath: String
        ): String {
            // Wraps a single archive as one-element lists.
            return startAll(
                context = context,
                appJsonSimulator = appJsonSimulator,
                zipPaths = arrayListOf(zipPath),
                unzipDirs = arrayListOf(unzipDir),
                gameFilePath = gameFilePath
            )
        }

        fun startAll(
            context: Context,
            appJsonSimulator: AppJsonSimulator,
            zipPaths: ArrayList<String>,
            unzipDirs: ArrayList<String>,
            gameFilePath: String
        ): String {
            // The same checks as parseExtractSources, but these throw on the caller's thread
            // before any intent is sent.
            require(zipPaths.isNotEmpty()) { "At least one zip path is required" }
            require(zipPaths.size == unzipDirs.size) { "Zip files and unzip dirs must have the same size" }

            // A simulator whose task is still running and not cancelled gets that task's id back,
            // and no new intent is sent. Once the task is cancelled, a fresh one may start.
            activeTaskIds[appJsonSimulator.id]?.let { existingTaskId ->
                if (!cancelledTasks.contains(existingTaskId)) {
                    return existingTaskId
                }
            }

            val taskId = UUID.randomUUID().toString()
            cancelledTasks.remove(taskId)
            // Registered before startService, so a second call made right after returns this id
            // instead of queuing a duplicate.
            activeTaskIds[appJsonSimulator.id] = taskId

            val intent = Intent(context, SimulatorListExtractService::class.java).apply {
                action = ACTION_EXTRACT_ZIP
                putExtra(EXTRA_DATA_OBJECT, appJsonSimulator)
                putStringArrayListExtra(EXTRA_ZIP_PATH_LIST, zipPaths)
                putStringArrayListExtra(EXTRA_UNZIP_DIR_LIST, unzipDirs)
                // A single archive is sent in both forms, though parseExtractSources reads the
                // lists first.
                if (zipPaths.size == 1) {
                    putExtra(EXTRA_ZIP_PATH, zipPaths.first())
                    putExtra(EXTRA_UNZIP_DIR, unzipDirs.first())
                }
                putExtra(EXTRA_GAME_FILE_PATH, gameFilePath)
                putExtra(EXTRA_TASK_ID, taskId)
            }

            return try {
                context.startService(intent)
                taskId
            } catch (e: Exception) {
                // Rolls back the registration if startService throws (for example, Android 8+ can
                // reject a start from the background), so later calls are not blocked by a task
                // that never ran.
                activeTaskIds.remove(appJsonSimulator.id, taskId)
                throw e
            }
        }

        fun markCancelled(taskId: String?) {
            // Only sets a flag. The worker stops at its next checkCancelled, and the flag also
            // lets startAll start a new task for the same simulator.
            if (!taskId.isNullOrBlank()) {
                cancelledTasks.add(taskId)
            }
        }
    }
}

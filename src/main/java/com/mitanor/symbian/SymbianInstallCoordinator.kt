/*
 * Prepares a Symbian game for launch inside an emulator runtime. It checks and hashes the
 * request's game, platform and firmware files, installs runtime assets, and installs and activates
 * firmware when it changed. It then installs platform packages and game packages and resolves the
 * UID of the launchable app. ensureInstalled merges concurrent calls for an equal request into one
 * run of prepare on a single daemon thread, and posts stage and result callbacks to the main
 * looper. Records in InstallStateStore and marker files under runtimeRoot let later calls skip
 * finished work. File hashes are cached in SharedPreferences by absolute path, size and
 * modification time.
 */
package com.mitanor.symbian

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.BufferedInputStream
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.Executors
import java.util.zip.ZipInputStream

internal object SymbianInstallCoordinator {

    /**
     * One worker thread runs every install in turn, so prepare never runs twice at once, even for
     * different requests. As a daemon thread, it does not keep the process alive.
     */
    private val installExecutor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "SymbianInstall").apply { isDaemon = true }
    }
    private val lock = Any()
    /**
     * A key is present only while an install for that request is queued or running. It maps to
     * every caller waiting on it and is guarded by lock, keyed by the request's equals and
     * hashCode.
     */
    private val pendingListeners = LinkedHashMap<SymbianInstallRequest, MutableList<InstallListener>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Stage listeners are copied under the lock on each stage, so callers who join mid-install
     * still receive later stages. Posting happens outside the lock, on the main thread.
     */
    private fun runInstall(context: Context, request: SymbianInstallRequest) {
        val result = try {
            prepare(context.applicationContext, request) { stage ->
                val listeners = synchronized(lock) { pendingListeners[request]?.toList().orEmpty() }
                listeners.forEach { listener -> mainHandler.post { listener.onStage(stage) } }
            }
        } catch (e: Throwable) {
            // Catching Throwable makes sure the entry below is always removed and every waiting
            // caller gets a Failure, even when prepare throws an Error.
            InstallResult.Failure(e)
        }
        // After this removal, a new call for the same request starts a fresh install instead of
        // joining the finished one.
        val listeners = synchronized(lock) { pendingListeners.remove(request).orEmpty() }
        for (listener in listeners) {
            mainHandler.post { listener.onResult(result) }
        }
    }

    private data class InstallListener(
        val onStage: (SymbianInstallStage) -> Unit,
        val onResult: (InstallResult) -> Unit,
    )

    fun ensureInstalled(
        context: Context,
        request: SymbianInstallRequest,
        onStage: (SymbianInstallStage) -> Unit = {},
        callback: (InstallResult) -> Unit,
    ) {
        // Only the first caller for a request starts the install; later callers wait for the same result.
        val shouldStart = synchronized(lock) {
            // The first caller creates the list, so a size of 1 means no install for this request
            // is pending yet.
            val listeners = pendingListeners.getOrPut(request) { mutableListOf() }
            listeners += InstallListener(onStage, callback)
            listeners.size == 1
        }
        if (!shouldStart) return

        installExecutor.execute { runInstall(context, request) }
    }

    /**
     * Blocks on disk and runtime work, and reports failure by throwing IllegalStateException
     * rather than by returning Failure. It must run off the main thread.
     */
    fun prepare(
        context: Context,
        request: SymbianInstallRequest,
        onStage: (SymbianInstallStage) -> Unit,
    ): InstallResult {
        onStage(SymbianInstallStage.PREPARING_RUNTIME)
        val stateStore = InstallStateStore(context)
        // For example, contentId "abc" and runtimeProfileId "p1" give "abc_p1", and the
        // interrupted-attempt key becomes "abc_p1_installing".
        val propertyKey = "${request.contentId}_${request.runtimeProfileId}"
        val previousState = stateStore.loadState(propertyKey)

        if (request.packagePaths.isEmpty()) throw IllegalStateException("缺少 Symbian 游戏安装包")
        request.packagePaths.forEach { path ->
            if (path.isBlank()) throw IllegalStateException("缺少 Symbian 游戏文件路径")
            val file = File(path)
            // A game package may be a non-empty file or a directory; directories are later hashed
            // by walking their files.
            if (!(file.isFile && file.length() > 0 || file.isDirectory)) {
                throw IllegalStateException("Symbian package does not exist: $path")
            }
        }

        // Platform hashes are joined with ":" in list order, so an empty list gives "", which
        // later means no platform install.
        val platformPackageHash = request.platformPackagePaths.joinToString(":") { path ->
            val file = File(path)
            if (!(file.isFile && file.length() > 0)) {
                throw IllegalStateException("N-Gage platform package does not exist: $path")
            }
            sha256IfPresent(path, context)
        }
        // A single package uses its own hash. For several packages, each path and hash is fed in
        // with NUL separators, so reordering or renaming packages changes the combined hash.
        val packageHash = if (request.packagePaths.size == 1) {
            sha256IfPresent(request.packagePaths.single(), context)
        } else {
            val digest = MessageDigest.getInstance("SHA-256")
            request.packagePaths.forEach { path ->
                digest.update(path.toByteArray())
                digest.update(0)
                digest.update(sha256IfPresent(path, context).toByteArray())
                digest.update(0)
            }
            digest.digest().joinToString("") { "%02x".format(it) }
        }
        // The ROM hash comes before the RPKG hash and blank paths are skipped, so the result is ""
        // when no firmware is supplied.
        val firmwareHash = listOf(request.romPath, request.rpkgPath)
            .filter { it.isNotBlank() }
            .joinToString(":") { path ->
                if (!File(path).let { it.isFile && it.length() > 0 }) {
                    throw IllegalStateException("Symbian firmware does not exist: $path")
                }
                sha256IfPresent(path, context)
            }
        RuntimeAssetInstaller.installRuntime(context, request.runtimeRoot)
        val runtime = SymbianRuntime
        val runtimeInitialized = runtime.initialize(request.runtimeRoot)
        val firmwareStateFile = File(request.runtimeRoot, ".firmware-install-state")
        val platformStateFile = File(request.runtimeRoot, ".ngage-platform-install-state")
        // True only when no firmware is involved now or before, and the runtime version, package
        // hash and root all match the stored state.
        val sameRuntime = firmwareHash.isEmpty() && previousState != null &&
            previousState.firmwareHash.isEmpty() &&
            previousState.runtimeVersion == request.runtimeVersion &&
            previousState.packageHash == packageHash &&
            previousState.runtimeRoot == request.runtimeRoot.absolutePath
        val currentFirmware = firmwareStateFile.takeIf { it.isFile }?.readText()

        // Firmware is installed only when some is supplied and the marker file differs from its
        // hash. An uninitialized runtime with unchanged firmware only goes through activation.
        if (!runtimeInitialized || firmwareHash.isNotEmpty() && currentFirmware != firmwareHash) {
            if (firmwareHash.isNotEmpty() && currentFirmware != firmwareHash) {
                onStage(SymbianInstallStage.INSTALLING_FIRMWARE)
                val useRpkg = request.installRpkg || request.rpkgPath.isNotBlank() ||
                    request.romPath.endsWith(".rom", ignoreCase = true)
                if (request.romPath.isBlank()) throw IllegalStateException("缺少 Symbian ROM 文件")
                if (useRpkg && Emulator.doesRomNeedRPKG(request.romPath) && request.rpkgPath.isBlank()) {
                    throw IllegalStateException("此固件需要配套的 RPKG 文件")
                }
                val code = runtime.installDevice(request.rpkgPath, request.romPath, useRpkg)
                if (code != 0) throw IllegalStateException("Symbian device installation failed: $code")
                // The marker is written only after installDevice returns 0, so a failed device
                // install is retried on the next call.
                firmwareStateFile.writeText(firmwareHash)
            }
            onStage(SymbianInstallStage.ACTIVATING_FIRMWARE)
            if (!runtime.activate()) {
                throw IllegalStateException("Symbian 固件尚未就绪或激活失败，请检查 ROM/RPKG 后重试")
            }
        }

        // With no previous state this is true. Otherwise each standalone file must resolve to a
        // target that is the same path or has the same content hash. A missing or unresolvable
        // target gives false, which blocks resuming below.
        val standaloneReady = previousState == null || request.packagePaths
            .filter { path -> SymbianPackageFormat.isStandaloneAppFile(File(path)) }
            .all { path ->
                val source = File(path)
                val target = SymbianPackageFormat.resolveStandaloneTarget(source, request.runtimeRoot)
                Log.i("SymbianInstall", "standalone source=${source.absolutePath} cachedTarget=$target")
                when {
                    target == null -> false
                    source.canonicalPath == target.canonicalPath -> true
                    !target.isFile -> false
                    else -> sha256IfPresent(source.absolutePath, context) == sha256IfPresent(target.absolutePath, context)
                }
            }
        if (platformPackageHash.isEmpty() && request.packagePaths.any { path -> SymbianPackageFormat.isNgageFile(File(path)) }) {
            Log.w("SymbianInstall", "N-Gage game without platform package: ${request.contentId}")
        }
        // Because the token includes the firmware hash, a firmware change forces platform packages
        // to install again. For example, firmware "f" and platform "p" give "f:p".
        val platformToken = "$firmwareHash:$platformPackageHash"
        if (platformPackageHash.isNotEmpty() && (!platformStateFile.isFile || platformStateFile.readText() != platformToken)) {
            onStage(SymbianInstallStage.INSTALLING_PLATFORM_PACKAGES)
            request.platformPackagePaths.forEach { path ->
                if (path.endsWith(".zip", ignoreCase = true)) {
                    extractPlatformZip(path, request.runtimeRoot)
                } else {
                    val code = SymbianRuntime.installPackage(path, File(context.cacheDir, "symbian-install"))
                    if (code != 0) throw IllegalStateException(
                        "N-Gage platform package installation failed: ${File(path).name} ($code)",
                    )
                }
            }
            platformStateFile.writeText(platformToken)
        }
        // This snapshot is taken before any game package is installed, and it is the app list used
        // when resuming.
        val appsBeforeInstall = SymbianRuntime.listApps()
        val interruptedKey = "${propertyKey}_installing"
        val interruptedState = stateStore.loadState(interruptedKey)
        // Resuming requires no recorded interrupted attempt, a previous state that matches every
        // current input, and standalone files that are already in place.
        val canResumePreviousInstall = interruptedState == null && previousState != null &&
            previousState.runtimeVersion == request.runtimeVersion &&
            previousState.packageHash == packageHash &&
            previousState.runtimeRoot == request.runtimeRoot.absolutePath &&
            (previousState.firmwareHash == firmwareHash || sameRuntime) &&
            standaloneReady
        // A stored UID is reused only when it is non-zero and still appears among the installed
        // apps.
        val existingUid = previousState
            ?.takeIf { canResumePreviousInstall }
            ?.uid
            ?.takeIf { uid -> uid != 0L && appsBeforeInstall.any { it.uid == uid } }
        // A previous UID of 0 means the last install finished but its UID was never resolved, so
        // resolution is retried without reinstalling.
        if (canResumePreviousInstall && previousState != null &&
            (existingUid != null || previousState.uid == 0L)
        ) {
            return finishInstall(
                stateStore,
                propertyKey,
                previousState.copy(firmwareHash = firmwareHash),
                appsBeforeInstall,
                request.uid,
                existingUid,
            )
        }

        val interruptedAttempt = interruptedState?.takeIf {
            it.runtimeVersion == request.runtimeVersion &&
                it.packageHash == packageHash &&
                it.runtimeRoot == request.runtimeRoot.absolutePath &&
                it.firmwareHash == firmwareHash
        }
        // An interrupted attempt's baseline is kept, so apps it partly installed do not count as
        // pre-existing. Otherwise the previous UID is dropped: apps {1, 2, 7} with previous uid 7
        // give baseline {1, 2}, letting the same app be picked again.
        val baselineAppUids = interruptedAttempt?.baselineAppUids
            ?: if (previousState != null && previousState.runtimeRoot == request.runtimeRoot.absolutePath) {
            appsBeforeInstall.map { it.uid }.toSet() - previousState.uid
        } else {
            appsBeforeInstall.map { it.uid }.toSet()
        }
        val initialState = SymbianInstallState(
            uid = 0L,
            runtimeVersion = request.runtimeVersion,
            packageHash = packageHash,
            runtimeRoot = request.runtimeRoot.absolutePath,
            firmwareHash = firmwareHash,
            baselineAppUids = baselineAppUids,
        )
        // Saved before any game package is installed, so an install that stops partway leaves this
        // record for the next call to find.
        stateStore.saveState(interruptedKey, initialState)

        onStage(SymbianInstallStage.INSTALLING_GAME)
        // Holds the original index of each deferred file for logging, along with its path.
        val deferredStandalonePaths = mutableListOf<Pair<Int, String>>()
        var standaloneTargetEstablished = false
        // Installs every deferred standalone file whose target can now be resolved.
        fun installDeferredStandaloneFiles(afterIndex: Int) {
            // Files whose target still cannot be resolved stay in the list for a later pass. A
            // non-zero install code throws and leaves the failed file in the list.
            val iterator = deferredStandalonePaths.iterator()
            while (iterator.hasNext()) {
                val (deferredIndex, deferredPath) = iterator.next()
                val deferredFile = File(deferredPath)
                val deferredTarget = SymbianPackageFormat.resolveStandaloneTarget(
                    deferredFile,
                    request.runtimeRoot,
                ) ?: continue
                Log.i(
                    "SymbianInstall",
                    "install[$deferredIndex] deferred until after install[$afterIndex] target=$deferredTarget",
                )
                val code = SymbianRuntime.installPackage(
                    deferredPath,
                    File(context.cacheDir, "symbian-install"),
                )
                if (code != 0) throw IllegalStateException(
                    "Symbian game installation failed: ${deferredFile.name} ($code)",
                )
                iterator.remove()
            }
        }
        request.packagePaths.forEachIndexed { index, path ->
            val file = File(path)
            // Standalone files that come before the first bare SIS are always deferred, because
            // that SIS may create the directory they resolve into.
            if (SymbianPackageFormat.isStandaloneAppFile(file) && !standaloneTargetEstablished) {
                Log.i("SymbianInstall", "install[$index] deferred until SIS establishes its target: $path")
                deferredStandalonePaths += index to path
                return@forEachIndexed
            }
            // After a SIS, a standalone file is still deferred when its target does not exist yet.
            if (SymbianPackageFormat.isStandaloneAppFile(file) &&
                SymbianPackageFormat.resolveStandaloneTarget(file, request.runtimeRoot) == null
            ) {
                Log.i("SymbianInstall", "install[$index] deferred until its Symbian target exists: $path")
                deferredStandalonePaths += index to path
                return@forEachIndexed
            }
            Log.i("SymbianInstall", "install[$index] start name=${file.name} path=$path")
            val code = SymbianRuntime.installPackage(path, File(context.cacheDir, "symbian-install"))
            Log.i("SymbianInstall", "install[$index] result name=${file.name} code=$code")
            if (code != 0) throw IllegalStateException("Symbian game installation failed: ${file.name} ($code)")
            // Deferred files are retried right after each bare SIS. Setting the flag afterwards
            // lets later standalone files go through the target check above instead.
            if (SymbianPackageFormat.isBareSisFile(file)) {
                installDeferredStandaloneFiles(index)
                standaloneTargetEstablished = true
            }
        }
        // A last pass after all packages; any file that is still unresolved fails the whole
        // install.
        installDeferredStandaloneFiles(request.packagePaths.lastIndex)
        if (deferredStandalonePaths.isNotEmpty()) {
            throw IllegalStateException(
                "处理完服务端文件列表后，仍无法确定这些独立 Symbian 文件的虚拟盘目标：" +
                    deferredStandalonePaths.joinToString { (_, path) -> File(path).name },
            )
        }
        val appsAfterInstall = SymbianRuntime.listApps()
        // The final state is saved with uid 0 before the interrupted key is removed. If
        // finishInstall then throws, the next call resumes and only retries UID resolution.
        stateStore.saveState(propertyKey, initialState)
        stateStore.removeState(interruptedKey)
        return finishInstall(stateStore, propertyKey, initialState, appsAfterInstall, request.uid, null)
    }

    private fun finishInstall(
        stateStore: InstallStateStore,
        propertyKey: String,
        state: SymbianInstallState,
        apps: List<SymbianInstalledApp>,
        requestedUid: Long?,
        existingUid: Long?,
    ): InstallResult {
        // The apps list, baseline, requested and existing UIDs are passed on, and a null result
        // fails the install.
        val uid = AppRegistryParser.resolveLaunchUid(apps, state.baselineAppUids, requestedUid, existingUid)
            ?: throw IllegalStateException("未找到安装包对应的可启动应用，请检查安装包")
        val installedState = state.copy(uid = uid)
        stateStore.saveState(propertyKey, installedState)
        return InstallResult.Success(installedState)
    }

    private fun extractPlatformZip(zipPath: String, runtimeRoot: File) {
        val drivesRoot = File(runtimeRoot, "data/drives")
        // mkdirs returns false when the directory already exists, so the isDirectory check
        // separates that case from a real failure.
        if (!drivesRoot.mkdirs() && !drivesRoot.isDirectory) {
            throw IllegalStateException("无法创建 Symbian 虚拟盘目录: $drivesRoot")
        }
        ZipInputStream(BufferedInputStream(File(zipPath).inputStream(), 8192)).use { input ->
            val drivesPath = drivesRoot.canonicalPath + File.separator
            while (true) {
                val entry = input.nextEntry ?: break
                val target = File(drivesRoot, entry.name).canonicalFile
                // Reject entries that would escape the drives directory.
                if (!target.path.startsWith(drivesPath)) {
                    throw IllegalStateException("Symbian 平台资源包包含非法路径: ${entry.name}")
                }
                // Existing files are never overwritten. Directory entries only create the
                // directory.
                if (entry.isDirectory) target.mkdirs() else if (!target.exists()) {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { output -> input.copyTo(output) }
                }
                input.closeEntry()
            }
        }
    }

    /**
     * Blank or missing paths give "". A regular file returns its own content hash. A directory
     * feeds the root digest with each file's relative path, a NUL and its content hash, in sorted
     * relative-path order.
     */
    private fun sha256IfPresent(path: String, context: Context): String {
        if (path.isBlank()) return ""
        val file = File(path)
        if (!file.exists()) return ""
        val root = MessageDigest.getInstance("SHA-256")
        val hashPrefs = context.getSharedPreferences("symbian_file_hashes", Context.MODE_PRIVATE)
        val hashEdits = hashPrefs.edit()
        val files = if (file.isDirectory) {
            file.walkTopDown().filter { it.isFile }.sortedWith(RelativePathComparator(file)).toList()
        } else {
            listOf(file)
        }
        files.forEach { child ->
            if (file.isDirectory) {
                root.update(child.relativeTo(file).invariantSeparatorsPath.toByteArray())
                root.update(0)
            }
            // Cached hashes are keyed by size and modification time.
            val token = "${child.length()}:${child.lastModified()}:"
            // Entries are stored as "size:mtime:hash". A cached hash is used only when its size
            // and mtime prefix still match the file.
            val contentHash = hashPrefs.getString(child.absolutePath, null)?.takeIf { it.startsWith(token) }
                ?.removePrefix(token)
                ?: run {
                    val childDigest = MessageDigest.getInstance("SHA-256")
                    child.inputStream().use { input ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            childDigest.update(buffer, 0, read)
                        }
                    }
                    // Size and mtime are read again after hashing, so a file changed during the
                    // read fails instead of caching a wrong hash.
                    if (token != "${child.length()}:${child.lastModified()}:") {
                        throw IllegalStateException("Symbian package changed during installation: ${child.name}")
                    }
                    childDigest.digest().joinToString("") { "%02x".format(it) }.also { computed ->
                        hashEdits.putString(child.absolutePath, token + computed)
                    }
                }
            // Pending cache writes are applied before the early return for a single file.
            if (file.isFile) {
                hashEdits.apply()
                return contentHash
            }
            root.update(contentHash.toByteArray())
        }
        hashEdits.apply()
        return root.digest().joinToString("") { "%02x".format(it) }
    }

    /**
     * Sorting by relative path with "/" separators keeps directory hashes independent of walk
     * order and of the platform separator.
     */
    private class RelativePathComparator(private val root: File) : Comparator<File> {
        override fun compare(left: File, right: File): Int = compareValues(
            left.relativeTo(root).invariantSeparatorsPath,
            right.relativeTo(root).invariantSeparatorsPath,
        )
    }
}

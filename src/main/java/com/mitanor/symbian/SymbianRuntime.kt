/*
 * Wraps the native Emulator in a process-wide singleton, serialising most calls on one lock and
 * tracking the runtime root, readiness, the launched app and whether a surface is attached.
 * initialize runs once per root before other operations, and activate restarts the native side on
 * that root. Installs dispatch on package format and are refused while an app is launched;
 * launchApp checks the registry before starting, and endSession clears the launched and surface
 * state. redrawSurface, pressKey and touchScreen call Emulator without the lock, and
 * toNgageKeyCode translates Android key codes.
 */
package com.mitanor.symbian

import android.os.Process
import android.util.Log
import android.view.KeyEvent
import android.view.Surface
import com.mitanor.market.utils.SymbianScreenSettings
import java.io.File

object SymbianRuntime {
    /**
     * Absolute path string set by initialize; non-null means initialized, and nothing in this
     * object resets it.
     */
    private var runtimeRoot: String? = null

    /**
     * UID started by launchApp and cleared by endSession; while set, installs are refused and a
     * repeat launch of the same UID returns early.
     */
    private var launchedUid: Long? = null

    /**
     * Set once attachSurface hands a surface to Emulator, so detachSurface calls surfaceDestroyed
     * once per attach; endSession clears it without notifying Emulator.
     */
    private var surfaceReady = false

    /**
     * Result of the last startNative call; a successful installDevice clears it, which blocks the
     * checked operations until activate succeeds.
     */
    private var ready = false
    private val lock = Any()

    fun updateAppSetting(encodedSetting: Long) = synchronized(lock) {
        // Ignored silently when not ready; the Long setting is truncated to Int.
        if (ready) Emulator.updateAppSetting(encodedSetting.toInt())
    }

    fun applyScreenRotation(rotationDegrees: Int): Unit = synchronized(lock) {
        // Throws both when not ready and when Emulator rejects the rotation.
        check(ready && Emulator.setScreenRotation(rotationDegrees)) {
            "Symbian screen rotation could not be applied"
        }
    }

    fun attachSurface(
        surface: Surface,
        width: Int,
        height: Int,
        screenSettings: SymbianScreenSettings
    ): Unit = synchronized(lock) {
        check(ready) { "Symbian runtime is not ready" }
        check(surface.isValid) { "游戏画面尚未就绪" }
        // applyScreenSettings takes the same lock again; JVM monitors are reentrant, so this does
        // not deadlock.
        applyScreenSettings(screenSettings)
        Emulator.surfaceChanged(surface, width, height)
        surfaceReady = true
    }

    fun initialize(runtimeRoot: File): Boolean = synchronized(lock) {
        // absoluteFile does not resolve symlinks or "..", so two spellings of one directory count
        // as different roots here.
        val canonicalRoot = runtimeRoot.absoluteFile
        val currentRoot = this.runtimeRoot
        if (currentRoot != null) {
            check(currentRoot == canonicalRoot.path) {
                "Symbian is already initialized for another runtime"
            }
            // A repeat call on the same root returns the stored readiness without restarting the
            // native side.
            return@synchronized ready
        }
        canonicalRoot.mkdirs()
        // The directory is passed with a trailing separator, e.g. /data/x becomes /data/x/.
        Emulator.setDirectory("${canonicalRoot.path}${File.separator}")

        ready = Emulator.startNative()
        // The root is recorded even when startNative fails, so a later initialize returns false
        // without retrying; activate is the retry path.
        this.runtimeRoot = canonicalRoot.path
        Log.i("SymbianRuntime", "initialize pid=${Process.myPid()} ready=$ready")
        ready
    }

    fun activate(): Boolean = synchronized(lock) {
        check(runtimeRoot != null) { "Symbian runtime has not been initialized" }
        ready = Emulator.startNative()
        Log.i("SymbianRuntime", "activate pid=${Process.myPid()} ready=$ready")
        ready
    }

    fun detachSurface(): Unit = synchronized(lock) {
        if (surfaceReady) {
            Emulator.surfaceDestroyed()
            surfaceReady = false
        }
    }

    fun redrawSurface() = Emulator.surfaceRedrawNeeded()

    fun pressKey(keyCode: Int, down: Boolean) {
        // Emulator takes 0 for key down and 1 for key up.
        Emulator.pressKey(keyCode, if (down) 0 else 1)
    }

    fun touchScreen(
        pointerId: Int,
        action: Int,
        x: Int,
        y: Int,
        pressure: Int
    ) = Emulator.touchScreen(pointerId, action, x, y, pressure)

    fun installPackage(
        path: String,
        temporaryRoot: File
    ): Int = synchronized(lock) {
        check(ready) { "Symbian runtime is not ready" }
        // endSession is what clears the launched UID and allows installs again.
        check(launchedUid == null) { "请先退出当前游戏，再安装游戏包" }
        val source = File(path)
        check(source.exists()) { "Symbian package does not exist: $path" }
        // A directory goes to installNGageDirectory before any file-format check.
        if (source.isDirectory) return@synchronized installNGageDirectory(source)

        val formatInspector = SymbianPackageFormat
        // Checks run in this order: bare SIS, N-Gage file, .zip by extension, then standalone app
        // file, and anything else throws. Only the standalone path returns a fixed 0; the others
        // return Emulator's status.
        if (formatInspector.isBareSisFile(source)) {
            Emulator.installApp(source.absolutePath)
        } else if (formatInspector.isNgageFile(source)) {
            installNGagePackage(source, temporaryRoot)
        } else if (source.extension.equals("zip", ignoreCase = true)) {
            installClassicZip(source, temporaryRoot)
        } else {
            check(formatInspector.isStandaloneAppFile(source)) {
                "请提供 SIS/SISX、N-Gage 安装包或传统 N-Gage ZIP"
            }
            installStandaloneFile(source)
        }
    }

    fun installDevice(
        sharedRomPath: String?,
        privateRootPath: String?,
        isNg: Boolean
    ): Int = synchronized(lock) {
        // Unlike installPackage, readiness is not required; null paths are passed as empty
        // strings.
        check(launchedUid == null) { "请先退出当前游戏，再安装固件" }
        val status = Emulator.installDevice(
            sharedRomPath.orEmpty(),
            privateRootPath.orEmpty(),
            isNg
        )
        // Status 0 marks the runtime not ready, so activate has to succeed before checked
        // operations run again.
        if (status == 0) ready = false
        status
    }

    fun listApps(): List<SymbianInstalledApp> = synchronized(lock) {
        // Throws if not ready or the refresh fails; the parsed list has duplicate UIDs removed.
        check(ready && Emulator.refreshApps()) { "Symbian application registry could not be refreshed" }
        val apps = AppRegistryParser.parseApps(Emulator.getApps())
        Log.i(
            "SymbianRuntime",
            "refresh pid=${Process.myPid()} apps=${apps.size}"
        )
        apps
    }

    fun launchApp(uid: Long): Unit = synchronized(lock) {
        // Relaunching the current UID is a no-op, checked even before readiness.
        if (launchedUid == uid) return@synchronized
        check(ready) { "Symbian runtime is not ready" }
        // Reads the registry without calling refreshApps first.
        val installedUids = AppRegistryParser.parseApps(Emulator.getApps()).map { it.uid }
        check(uid in installedUids) { "游戏启动入口已失效，请重新安装游戏" }
        // The UID is narrowed with toInt, so values above Int.MAX_VALUE reach Emulator as negative
        // numbers.
        check(Emulator.launchApp(uid.toInt())) { "Symbian 应用启动失败，请检查游戏与固件是否兼容" }
        // Recorded only after a successful launch, so a failed launch leaves installs allowed.
        launchedUid = uid
        Log.i(
            "SymbianRuntime",
            "launch pid=${Process.myPid()} uid=0x${uid.toString(16)}"
        )
    }

    fun endSession(): Int = synchronized(lock) {
        // stopApp runs only when an app was launched and the runtime is ready; otherwise the state
        // is just cleared.
        launchedUid?.let { uid ->
            if (ready) {
                val stopped = Emulator.stopApp()
                Log.i(
                    "SymbianRuntime",
                    "stop pid=${Process.myPid()} uid=0x${uid.toString(16)} stopped=$stopped"
                )
            }
        }
        launchedUid = null
        surfaceReady = false
        Log.i("SymbianRuntime", "end session pid=${Process.myPid()}")
    }

    fun applyScreenSettings(screenSettings: SymbianScreenSettings): Unit = synchronized(lock) {
        check(ready) { "Symbian runtime is not ready" }
        // Only scale ratio, scale type, gravity and the background flag come from the settings;
        // the first, fifth and sixth arguments are fixed.
        Emulator.setScreenParams(
            0,
            screenSettings.scaleRatio,
            screenSettings.scaleType,
            screenSettings.gravity,
            "",
            0f,
            screenSettings.keepBackgroundImage
        )
    }

    private fun installNGagePackage(source: File, tempRoot: File): Int {
        // mkdirs returns false when the directory already exists, hence the isDirectory fallback.
        check(tempRoot.mkdirs() || tempRoot.isDirectory) { "无法创建 N-Gage 临时目录" }
        // The nanoTime suffix gives each install its own folder, and mkdir fails if that folder
        // already exists.
        val extractionRoot = File(tempRoot, "ngage-${System.nanoTime()}").apply {
            check(mkdir()) { "无法创建 N-Gage 临时目录" }
        }
        return try {
            installAppFiles(SymbianPackageFormat.extractMimeParts(source, extractionRoot))
        } finally {
            // Runs whether the install returns or throws, so extracted parts never stay behind.
            extractionRoot.deleteRecursively()
        }
    }

    private fun installClassicZip(source: File, tempRoot: File): Int {
        check(tempRoot.mkdirs() || tempRoot.isDirectory) { "无法创建 N-Gage 临时目录" }
        val extractionRoot = File(tempRoot, "classic-ngage-${System.nanoTime()}").apply {
            check(mkdir()) { "无法创建 N-Gage 临时目录" }
        }
        return try {
            // The extracted game folder is handed to Emulator in one call and its status returned.
            Emulator.installNGageGame(
                SymbianPackageFormat.extractClassicNgageZip(
                    source,
                    extractionRoot
                ).absolutePath
            )
        } finally {
            extractionRoot.deleteRecursively()
        }
    }

    private fun installNGageDirectory(source: File): Int {
        val game = SymbianPackageFormat.findSystemRootDirectory(source)
            ?: error("已解压目录中没有传统 N-Gage 游戏")
        return Emulator.installNGageGame(game.absolutePath)
    }

    private fun installStandaloneFile(source: File): Int {
        val root = checkNotNull(runtimeRoot) { "Symbian runtime has not been initialized" }
        // The file is copied to the target chosen under the runtime root; copy failures surface as
        // exceptions, never as a status.
        val target = SymbianPackageFormat.requireStandaloneTarget(source, File(root))
        copyFile(source, target)
        return 0
    }

    // Installs each file in order and stops at the first non-zero status.
    private fun installAppFiles(files: List<File>): Int {
        files.forEach { file ->
            val status = Emulator.installApp(file.absolutePath)
            // return inside forEach's inline lambda exits installAppFiles, not just this
            // iteration.
            if (status != 0) return status
        }
        return 0
    }

    private fun copyFile(source: File, target: File) {
        val parent = checkNotNull(target.parentFile)
        check(parent.mkdirs() || parent.isDirectory) {
            "Cannot create Symbian application target directory: $parent"
        }
        // Skipped when both canonical paths match, so a file already in place is left untouched;
        // otherwise an existing target is overwritten.
        if (source.canonicalPath != target.canonicalPath) source.copyTo(target, overwrite = true)
    }

    /**
     * True once initialize has run, even if startNative failed.
     */
    fun isInitialized(): Boolean = synchronized(lock) { runtimeRoot != null }

    // Maps an Android key code to the emulator's key code; Int.MIN_VALUE means unmapped.
    fun toNgageKeyCode(androidKeyCode: Int): Int = when (androidKeyCode) {
        // Several gamepad buttons alias keypad keys, e.g. BUTTON_A shares 167 with ENTER and
        // BUTTON_B shares 57 with digit 9.
        KeyEvent.KEYCODE_SOFT_LEFT, KeyEvent.KEYCODE_BUTTON_SELECT -> 164
        KeyEvent.KEYCODE_SOFT_RIGHT, KeyEvent.KEYCODE_BUTTON_START -> 165
        KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_BUTTON_THUMBL -> 1
        KeyEvent.KEYCODE_CALL, KeyEvent.KEYCODE_BUTTON_THUMBR -> 10
        KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER,
        KeyEvent.KEYCODE_NUMPAD_ENTER, KeyEvent.KEYCODE_BUTTON_A -> 167
        KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_NUMPAD_0, KeyEvent.KEYCODE_BUTTON_R1 -> 48
        KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_NUMPAD_1, KeyEvent.KEYCODE_BUTTON_L2 -> 49
        KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_NUMPAD_2 -> 50
        KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_NUMPAD_3, KeyEvent.KEYCODE_BUTTON_R2 -> 51
        KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_NUMPAD_4 -> 52
        KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_NUMPAD_5 -> 53
        KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_NUMPAD_6 -> 54
        KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_NUMPAD_7, KeyEvent.KEYCODE_BUTTON_X -> 55
        KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_NUMPAD_8 -> 56
        KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_NUMPAD_9, KeyEvent.KEYCODE_BUTTON_B -> 57
        KeyEvent.KEYCODE_STAR, KeyEvent.KEYCODE_BUTTON_Y -> 42
        KeyEvent.KEYCODE_POUND, KeyEvent.KEYCODE_BUTTON_L1 -> 127
        KeyEvent.KEYCODE_DPAD_UP -> 16
        KeyEvent.KEYCODE_DPAD_DOWN -> 17
        KeyEvent.KEYCODE_DPAD_LEFT -> 14
        KeyEvent.KEYCODE_DPAD_RIGHT -> 15
        else -> Int.MIN_VALUE
    }

}

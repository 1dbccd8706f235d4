package com.mitanor.market.ui.activity.simulator

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import app.http.callback.ApiSubscriber
import app.storage2.ToastHelper
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.mitanor.base.activity.BaseActivity
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.simulator.SimulatorKeyboardCache
import com.mitanor.market.simulator.util.GameConfigFactory
import com.mitanor.market.ui.fragment.simulator.SymbianGeneralSettingFragment
import com.mitanor.symbian.Emulator
import com.mitanor.symbian.InstallResult
import com.mitanor.symbian.SimulatorKeyboardOverlay
import com.mitanor.symbian.SymbianIdParser
import com.mitanor.symbian.SymbianInstallCoordinator
import com.mitanor.symbian.SymbianInstallRequest
import com.mitanor.symbian.SymbianProfileStore
import com.mitanor.symbian.SymbianRuntime
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.ref.WeakReference
import viewmodel.BaseVM

/**
 * Symbian game screen, started by SimulatorTransitGameActivity in the ":symbian" process with the
 * GameConfigFactory bundle, "app_detail" and the symbian_* launch keys (runtime profile and its
 * directory, ROM / RPKG, platform and game packages, uid).
 * It loads the Symbian core downloaded with the simulator core, installs firmware and game through
 * SymbianInstallCoordinator, launches the game's uid and hands it the game surface; the on-screen
 * keys (SimulatorKeyboardOverlay) follow the core's key layout, and pads follow gamePadEvents. The menu button and a
 * menu key of the key layout open the game menu, whose 模拟器设置 is the Symbian settings page.
 */
class SymbianGameActivity : BaseActivity<ViewDataBinding, BaseVM<*>>(), SurfaceHolder.Callback {
    /** The key layout in use before a fresh one arrives. */
    var keyboardList: List<SimulatorCoreKeyboardInfo> = emptyList()
    var keyboardInfoList: MutableList<SimulatorCoreKeyboardInfo> = mutableListOf()
    var inputController: SimulatorKeyboardOverlay? = null
    var gamePadEvents: List<GamePadEventInfo> = emptyList()
    /** True once the keys are laid out. */
    var loadingDone = false
    /** True once the game runs on the surface. */
    var isPlaying = false
    var menuOpen = false

    private var framePending = false
    private var surfaceView: SurfaceView? = null
    private var runtimeRoot: File? = null
    private var launchedUid: Long? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) { showExitMenu() }
        val extras = intent.extras ?: Bundle()
        val detail = extras.getParcelable<AppJsonSimulator>("app_detail")
        val game = detail?.simulatorGameBean
        if (detail == null || game == null) {
            failAndExit("游戏信息缺失，无法启动")
            return
        }
        // The keys and the surface reach the core, so nothing is built before it is loaded.
        val coreFilePath = extras.getString("coreFilePath").orEmpty()
        if (!loadCore(coreFilePath)) {
            failAndExit("塞班核心加载失败，请在核心管理中重新下载")
            return
        }

        val root = FrameLayout(this)
        val surface = SurfaceView(this)
        val keyContainer = FrameLayout(this)
        root.addView(surface, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(keyContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setContentView(root)
        surfaceView = surface
        surface.holder.addCallback(this)
        surface.setOnTouchListener { _, event -> onScreenTouch(event) }
        val menu = SimulatorGameMenu(this, true) { finish() }.add("menu_general", "模拟器设置", SymbianGeneralSettingFragment::class.java, null)
        inputController = SimulatorKeyboardOverlay(this, lifecycle, keyContainer) { menu.show() }

        val coreType = game.coreType.orEmpty()
        keyboardList = SimulatorKeyboardCache.readKeyboards(coreType, GameConfigFactory.getCurrentUserId(), false).orEmpty()
        loadKeyboards(coreType, game, detail)

        Emulator.hostActivity = WeakReference(this)
        Emulator.onAppExit = { finish() }
        val profileDir = File(extras.getString("symbian_profile_dir").orEmpty())
        runtimeRoot = profileDir
        val request = SymbianInstallRequest(
            contentId = extras.getString("symbian_content_id").orEmpty(),
            runtimeProfileId = extras.getString("symbian_runtime_profile").orEmpty(),
            uid = extras.getString("symbian_uid")?.let { SymbianIdParser.parseId(it) },
            runtimeVersion = extras.getString("symbian_install_version").orEmpty(),
            packagePaths = extras.getStringArrayList("symbian_game_packages").orEmpty(),
            runtimeRoot = profileDir,
            romPath = extras.getString("symbian_rom_path").orEmpty(),
            rpkgPath = extras.getString("symbian_rpkg_path").orEmpty(),
            platformPackagePaths = extras.getStringArrayList("symbian_platform_packages").orEmpty(),
            installRpkg = extras.getBoolean("symbian_install_rpkg", false),
        )
        SymbianInstallCoordinator.ensureInstalled(this, request) { result ->
            if (isFinishing || isDestroyed) return@ensureInstalled
            when (result) {
                is InstallResult.Success -> launchGame(result.state.uid)
                is InstallResult.Failure -> failAndExit(result.error.message ?: "塞班游戏安装失败")
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

    override fun getLayoutId(): Int = -1

    override fun getTitleId(): Int = -1

    /** Loads the library file of the Symbian core; false when it is missing or can't be loaded. */
    private fun loadCore(coreFilePath: String): Boolean {
        if (coreFilePath.isEmpty() || !FileUtils.isFileExists(coreFilePath)) return false
        return try {
            Emulator.loadLibrary(coreFilePath)
            true
        } catch (error: Throwable) {
            Log.e(TAG, "load core failed: $coreFilePath", error)
            false
        }
    }

    /** The cached layout applies at once; the core's layout from the server replaces it when it arrives. */
    private fun loadKeyboards(coreType: String, game: AppJsonSimulator.SimulatorGameBean, detail: AppJsonSimulator) {
        val cached = keyboardList.takeIf { it.isNotEmpty() }
        val callback = KeyboardLoadCallback(cached, this, game, detail, coreType)
        callback(null)
        SimulatorRepo().getCoreKeyboardLayout(coreType, object : ApiSubscriber<List<SimulatorCoreKeyboardInfo>>() {
            override fun onData(response: BaseResponse<List<SimulatorCoreKeyboardInfo>>) {
                super.onData(response)
                if (response.isSuccess && !response.data.isNullOrEmpty()) {
                    SimulatorKeyboardCache.saveKeyboards(coreType, GameConfigFactory.getCurrentUserId(), false, response.data)
                    callback(response.data)
                }
            }
        })
    }

    private fun launchGame(uid: Long) {
        try {
            SymbianRuntime.launchApp(uid)
            launchedUid = uid
            isPlaying = true
            surfaceView?.holder?.let { holder ->
                if (holder.surface.isValid) attachSurface(holder, holder.surfaceFrame.width(), holder.surfaceFrame.height())
            }
            if (framePending) refreshDisplay()
        } catch (error: IllegalStateException) {
            failAndExit(error.message ?: "塞班游戏启动失败")
        }
    }

    private fun attachSurface(holder: SurfaceHolder, width: Int, height: Int) {
        val uid = launchedUid ?: return
        val root = runtimeRoot ?: return
        try {
            SymbianRuntime.attachSurface(holder.surface, width, height, SymbianProfileStore.readProfileSettings(root, uid))
        } catch (error: IllegalStateException) {
            Log.e(TAG, "attach surface failed", error)
        }
    }

    fun copyKeyboardInfos(list: List<SimulatorCoreKeyboardInfo>): List<SimulatorCoreKeyboardInfo> {
        val gson = Gson()
        return gson.fromJson(gson.toJson(list), object : TypeToken<List<SimulatorCoreKeyboardInfo>>() {}.type)
    }

    /** Redraws the game surface and the keys. */
    fun refreshDisplay() {
        framePending = false
        inputController?.refreshKeys()
        if (isPlaying) SymbianRuntime.redrawSurface()
    }

    /** Asks for a redraw as soon as the game runs. */
    fun scheduleFrame() {
        framePending = true
    }

    private fun onScreenTouch(event: MotionEvent): Boolean {
        if (!isPlaying) return true
        val action = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> 0
            MotionEvent.ACTION_MOVE -> 1
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> 2
            else -> return true
        }
        if (action == 1) {
            for (i in 0 until event.pointerCount) SymbianRuntime.touchScreen(event.getPointerId(i), action, event.getX(i).toInt(), event.getY(i).toInt(), (event.getPressure(i) * 100).toInt())
            return true
        }
        val index = event.actionIndex
        SymbianRuntime.touchScreen(event.getPointerId(index), action, event.getX(index).toInt(), event.getY(index).toInt(), (event.getPressure(index) * 100).toInt())
        return true
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val name = KeyEvent.keyCodeToString(event.keyCode)
        val mapping = gamePadEvents.firstOrNull { it.key == name }
        if (mapping != null && event.repeatCount == 0 && (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP)) {
            inputController?.handleGamePadEvent(mapping, event.action == KeyEvent.ACTION_DOWN)
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {}

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (isPlaying) attachSurface(holder, width, height)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        SymbianRuntime.detachSurface()
    }

    /** Back asks before leaving the game; keys aren't rebuilt while it is open. */
    private fun showExitMenu() {
        if (menuOpen || isFinishing) return
        menuOpen = true
        AlertDialog.Builder(this)
            .setMessage("确定退出游戏吗？")
            .setPositiveButton("退出") { _, _ -> finish() }
            .setNegativeButton("取消", null)
            .setOnDismissListener { menuOpen = false }
            .show()
    }

    private fun failAndExit(message: String) {
        ToastHelper.showIfNotEmpty(message)
        finish()
    }

    override fun onDestroy() {
        if (launchedUid != null) {
            SymbianRuntime.detachSurface()
            SymbianRuntime.endSession()
        }
        isPlaying = false
        inputController?.destroy()
        inputController = null
        Emulator.releaseHost(this)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "SymbianGameActivity"
    }
}

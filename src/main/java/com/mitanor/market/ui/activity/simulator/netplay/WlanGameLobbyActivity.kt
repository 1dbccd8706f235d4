package com.mitanor.market.ui.activity.simulator.netplay

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.storage2.ToastHelper
import app.util.core.PermissionUtils2
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.mitanor.base.activity.BaseActivity
import com.mitanor.market.R
import com.mitanor.market.databinding.ActivityWlanGameLobbyBinding
import com.mitanor.market.databinding.DialogSimulatorWlanInputHostIpBinding
import com.mitanor.market.download.ItemSimulatorNetplayFileDownloadHelper
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.ppsspp.netplay.PspAdhocIdentity
import com.mitanor.market.simulator.ppsspp.netplay.PspAdhocIntents
import com.mitanor.market.simulator.ppsspp.netplay.PspAdhocLaunchParams
import com.mitanor.market.simulator.ppsspp.netplay.PspAdhocMode
import com.mitanor.market.simulator.util.GameConfigFactory
import com.mitanor.market.simulator.wlan.HotspotInvitation
import com.mitanor.market.simulator.wlan.WlanHotspotController
import com.mitanor.market.simulator.wlan.WlanLobbySession
import com.mitanor.market.simulator.wlan.WlanLobbyTransport
import com.mitanor.market.simulator.wlan.WlanLobbyTransport.GameStage
import com.mitanor.market.simulator.wlan.WlanLobbyTransport.Phase
import com.mitanor.market.simulator.wlan.WlanLobbyTransport.RoomState
import com.mitanor.market.ui.activity.simulator.PpssppActivity
import com.mitanor.market.ui.dialog.simulator.SimulatorNetplayGameDownloadDialogFragment
import com.mitanor.market.viewmodel.activity.simulator.netplay.WlanGameLobbyVM
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import simulator.room.SimulatorRoomUtils
import kotlin.coroutines.resume

/**
 * 局域网（同一 WLAN 或本机热点）联机大厅。房主在当前 WLAN 或自建热点上开房，客机输入房主 IP 或扫码加入；
 * 双方准备好资源后由房主开始游戏（PSP 通过 ad hoc 局域网模式联机）。
 */
class WlanGameLobbyActivity : BaseActivity<ActivityWlanGameLobbyBinding, WlanGameLobbyVM>() {

    companion object {
        private const val TAG = "WlanGameLobby"
        const val EXTRA_APP_ID = "app_id"
        private const val GAME_START_TIMEOUT_MS = 90_000L
        private const val QR_SIZE = 600
    }

    internal val hotspotController by lazy { WlanHotspotController(this, HotspotLostHandler(this)) }

    /** 等待权限结果的操作；结果回来时只处理仍是当前请求的那一个。 */
    var pendingAction: (() -> Unit)? = null
    var joinJob: Job? = null
    var prepareJob: Job? = null
    var preparing = false
    var errorText: String = ""
    var statusText: String = ""
    var currentGame: AppJsonSimulator? = null
    var gameSession: WlanLobbySession? = null
    var launchingState: RoomState? = null
    val logTag = TAG
    val activityContext: Context get() = this

    private var appId = 0
    private var shownError: String? = null
    private var manualInvitation: HotspotInvitation? = null

    private val scanLauncher = registerForActivityResult(ScanContract()) { result ->
        val content = result.contents ?: return@registerForActivityResult
        val invitation = HotspotInvitation.parse(content)
        if (invitation == null) {
            ToastHelper.showIfNotEmpty("无效的房间二维码")
            return@registerForActivityResult
        }
        ensureHotspotPermissionsFor(true, JoinHotspotRoomAction(this, invitation))
    }

    override fun getLayoutId(): Int = R.layout.activity_wlan_game_lobby

    override fun getTitleId(): Int = 216

    override fun initView() {
        super.initView()
        appId = intent.getIntExtra(EXTRA_APP_ID, 0)
        setupDarkToolbar(binding.toolbar, "", -1)
        binding.backIcon.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.wifiText.setOnClickListener { createRoom(false) }
        binding.hotspotText.setOnClickListener { ensureHotspotPermissionsFor(true) { createRoom(true) } }
        binding.joinActions.tvInputCodeClient.setOnClickListener { showInputAddressDialog() }
        binding.joinActions.tvScanCode.setOnClickListener {
            scanLauncher.launch(ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE).setBeepEnabled(false))
        }
        binding.playerStatusHostText.setOnClickListener { onPrimaryAction() }
        binding.connectedClients.tvPlayerReadyMultiClient.setOnClickListener { onPrimaryAction() }
        binding.connectedClients.tvPlayerStatusClient.setOnClickListener { onPrimaryAction() }
        binding.addressBar.tvCodeCopy.setOnClickListener { copyText(binding.addressBar.tvCode.text) }
        binding.addressBar.tvPwdCopy.setOnClickListener { copyText(binding.addressBar.tvPwd.text) }
        viewModel.stateListener = { state -> onStateChanged(state) }
        // A guest that has just entered a room prepares the same game and core as the host.
        viewModel.extraStateListener = { state -> startGuestPrepare(state) }
    }

    override fun initData() {
        super.initData()
        if (appId <= 0) return
        lifecycleScope.launch {
            runCatching { viewModel.getSimulatorGameDetail(appId) }
                .onSuccess { game ->
                    currentGame = game
                    viewModel.appName.set(game.name)
                }
                .onFailure { Log.w(TAG, "load game failed app=$appId", it) }
            renderState(viewModel.state.value ?: RoomState())
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from a running game: the round is over, so the room returns to the idle stage.
        val launched = launchingState
        val current = viewModel.state.value
        if (launched != null && current?.gameStage == GameStage.RUNNING && current.gameStartId == launched.gameStartId) {
            viewModel.reportError(current, "游戏已结束")
        }
        val invitation = manualInvitation ?: return
        manualInvitation = null
        // Back from the system Wi-Fi settings: join if the device is now on the host's hotspot.
        try {
            val connection = hotspotController.connectByInvitation(invitation)
            viewModel.joinRoom(connection.address, connection.network, invitation.port, invitation.sessionId)
        } catch (exception: Exception) {
            errorText = exception.message ?: getString(R.string.str_wlan_hotspot_connect_failed)
            ToastHelper.showIfNotEmpty(errorText)
        }
        renderState(viewModel.state.value ?: RoomState())
    }

    override fun onDestroy() {
        joinJob?.cancel()
        prepareJob?.cancel()
        hotspotController.close()
        super.onDestroy()
    }

    fun isActivityActiveFor(): Boolean =
        !isFinishing && !isDestroyed && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    fun onHotspotLost() {
        if (isDestroyed) return
        errorText = getString(R.string.str_wlan_hotspot_lost)
        ToastHelper.showIfNotEmpty(errorText)
        viewModel.setNetworkId()
        renderState(viewModel.state.value ?: RoomState())
    }

    /** 热点与 WLAN 操作需要的权限：Android 13 起为附近 WLAN 设备，之前为精确位置。 */
    fun ensureHotspotPermissionsFor(forceRequest: Boolean, action: () -> Unit) {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (PermissionUtils2.hasAllPermissions(this, permissions)) {
            action()
            return
        }
        if (!forceRequest) {
            ToastHelper.showIfNotEmpty(getString(R.string.str_wlan_hotspot_permission))
            return
        }
        pendingAction = action
        PermissionUtils2.with(this).permission(*permissions).request(HotspotPermissionCallback(this, action, false))
    }

    fun connectManually(invitation: HotspotInvitation) {
        manualInvitation = invitation
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    fun showStatus(text: String) {
        statusText = text
    }

    // region 建房 / 加入

    private fun createRoom(createHotspot: Boolean) {
        val state = viewModel.state.value ?: RoomState()
        if (preparing || !state.canConnect() || appId <= 0) return
        errorText = ""
        startPrepare(null, appId, state.connectionId) { session -> prepareRoom(createHotspot, session) }
    }

    private fun startGuestPrepare(state: RoomState) {
        val session = state.session ?: return
        if (preparing) return
        startPrepare(state, session.appId, state.connectionId) { ready -> joinRoomBySession(this, state, ready) }
    }

    private fun startPrepare(joinedState: RoomState?, appId: Int, connectionId: Long, onReady: suspend (WlanLobbySession) -> Unit) {
        preparing = true
        errorText = ""
        prepareJob = lifecycleScope.launch(start = CoroutineStart.LAZY) {
            prepareResources(joinedState, appId, connectionId, onReady)
        }
        renderState(viewModel.state.value ?: RoomState())
        prepareJob?.start()
    }

    private fun showInputAddressDialog() {
        val state = viewModel.state.value ?: RoomState()
        if (!state.canConnect() || joinJob != null) return
        val dialogBinding = DialogSimulatorWlanInputHostIpBinding.inflate(LayoutInflater.from(this))
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialogBinding.titleText.text = "输入房主 IP 地址"
        dialogBinding.cancelButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.confirmButton.setOnClickListener {
            val address = WlanLobbyTransport.IP_NORMALIZER.normalize(dialogBinding.ipAddressEdit.text?.toString())
            if (address == null) {
                ToastHelper.showIfNotEmpty("请输入正确的 IP 地址")
                return@setOnClickListener
            }
            dialog.dismiss()
            try {
                // The socket goes through the Wi-Fi network whose subnet holds the address.
                val connection = hotspotController.connectManually(address)
                viewModel.joinRoom(connection.address, connection.network)
            } catch (exception: Exception) {
                errorText = exception.message ?: getString(R.string.str_wlan_hotspot_wrong_network)
                ToastHelper.showIfNotEmpty(errorText)
                renderState(viewModel.state.value ?: RoomState())
            }
        }
        dialog.show()
    }

    /** 房主：开始游戏；客机：切换准备状态。 */
    private fun onPrimaryAction() {
        val state = viewModel.state.value ?: return
        if (state.gameStage != GameStage.IDLE) return
        if (state.isHosting && state.phase == Phase.HOSTING) {
            if (state.members.isEmpty() || state.members.any { !it.ready }) {
                ToastHelper.showIfNotEmpty("还有玩家未准备")
                return
            }
            viewModel.setRoomTimeout(GAME_START_TIMEOUT_MS)
        } else if (!state.isHosting && state.phase == Phase.JOINED && !preparing) {
            viewModel.toggleReady()
        }
    }

    // endregion

    // region 资源

    /** 打开联机资源下载弹窗，下载完成返回 true，弹窗被关闭而未完成返回 false。 */
    suspend fun downloadNetplayResources(detail: AppJsonSimulator, helper: ItemSimulatorNetplayFileDownloadHelper): Boolean {
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) return false
        return suspendCancellableCoroutine { continuation ->
            val dialog = SimulatorNetplayGameDownloadDialogFragment()
            dialog.arguments = Bundle().apply {
                putParcelable("app_detail", detail)
                putParcelableArrayList("same_app_list", helper.simulatorGameFileInfoList)
                putString("netplay_download_dir", helper.downloadDir)
            }
            val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                    if (f !== dialog) return
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    if (continuation.isActive) continuation.resume(false)
                }
            }
            dialog.setReadyCallback {
                if (continuation.isActive) continuation.resume(true)
            }
            supportFragmentManager.registerFragmentLifecycleCallbacks(callbacks, false)
            continuation.invokeOnCancellation {
                supportFragmentManager.unregisterFragmentLifecycleCallbacks(callbacks)
            }
            dialog.show(supportFragmentManager, "wlan_prepare_download")
        }
    }

    // endregion

    // region 游戏启动

    private fun onStateChanged(state: RoomState) {
        val error = state.error
        if (error != null && error != shownError) {
            errorText = error
            ToastHelper.showIfNotEmpty(error)
        } else if (error == null && !state.canConnect()) {
            errorText = ""
        }
        shownError = error
        if (state.canConnect()) {
            prepareJob?.cancel()
            launchingState = null
            gameSession = null
        }
        if (state.gameStage == GameStage.STARTING && launchingState?.gameStartId != state.gameStartId) {
            launchGame(state)
        } else if (state.gameStage == GameStage.IDLE && launchingState != null) {
            launchingState = null
            hotspotController.unbindNetwork()
        }
        renderState(state)
    }

    private fun launchGame(state: RoomState) {
        val game = currentGame
        if (game == null) {
            viewModel.reportError(state, getString(R.string.str_wlan_resource_check_failed))
            return
        }
        if (!SimulatorRoomUtils.isPspSimulator(game)) {
            viewModel.reportError(state, "该游戏暂不支持局域网联机")
            return
        }
        // The host runs the ad hoc server itself; a guest uses the host's address.
        val serverHost = if (state.isHosting) "127.0.0.1" else state.hostAddress.orEmpty()
        val user = viewModel.user.get()
        val params = PspAdhocLaunchParams(
            if (state.isHosting) PspAdhocMode.LAN_HOST else PspAdhocMode.LAN_CLIENT,
            serverHost,
            false,
            PspAdhocIdentity.toPspNickname(user?.name),
            PspAdhocIdentity.macAddress(this),
            state.connectionId.toInt(),
            user?.userId ?: 0
        )
        val bundle = try {
            GameConfigFactory.buildGameConfig(game).toBundle().apply {
                putParcelable("app_detail", game)
                PspAdhocIntents.putExtras(this, params)
            }
        } catch (exception: Exception) {
            Log.e(TAG, "build game config failed", exception)
            viewModel.reportError(state, getString(R.string.str_wlan_resource_check_failed))
            return
        }
        launchingState = state
        if (state.isHosting) {
            startPspLanGame(state, bundle)
        } else {
            lifecycleScope.launch { launchPspLanGameWhenReady(serverHost, state, bundle) }
        }
    }

    fun startPspLanGame(state: RoomState, bundle: Bundle) {
        try {
            // A guest on the host's hotspot sends the game traffic through that network.
            if (!state.isHosting) hotspotController.bindToTargetNetwork()
            startActivity(Intent(this, PpssppActivity::class.java).putExtras(bundle))
            viewModel.retryConnection(state)
        } catch (exception: Exception) {
            Log.e(TAG, "start psp lan game failed", exception)
            launchingState = null
            hotspotController.unbindNetwork()
            viewModel.reportError(state, exception.message ?: getString(R.string.str_wlan_hotspot_game_network_failed))
        }
    }

    // endregion

    // region 界面

    fun renderState(state: RoomState) {
        val connected = !state.canConnect()
        val busy = preparing || joinJob != null
        binding.wifiText.isEnabled = !connected && !busy
        binding.hotspotText.isEnabled = !connected && !busy
        binding.joinActions.root.isVisible = !connected
        binding.waitingClient.root.isVisible = state.isHosting && state.members.isEmpty()
        binding.connectedClients.root.isVisible = connected && (!state.isHosting || state.members.isNotEmpty())
        binding.hostLayout.isVisible = connected

        binding.playerStatusHostText.text = when {
            state.phase == Phase.STARTING || state.phase == Phase.CONNECTING -> "连接中…"
            state.phase == Phase.RECONNECTING -> "重新连接中…"
            state.gameStage == GameStage.STARTING -> "游戏启动中…"
            state.gameStage == GameStage.RUNNING -> "游戏中"
            state.isHosting -> "开始游戏"
            else -> state.hostUser?.name.orEmpty()
        }

        val members = state.members
        val clients = binding.connectedClients
        clients.singleClientGroup.isVisible = members.size <= 1
        clients.multiClientGroup.isVisible = members.size > 1
        members.firstOrNull()?.let { member ->
            clients.tvPlayerNameClient.text = member.user?.name.orEmpty()
            clients.tvPlayerStatusClient.text = when {
                !member.connected -> "重新连接中"
                member.ready -> "已准备"
                member.resourcesReady -> "未准备"
                else -> "准备资源中"
            }
        }
        clients.tvPlayerNumClient.text = "${members.size}/${state.session?.playerSlots ?: 0}"
        clients.tvPlayerStatusMultiClient.text = "${members.count { it.ready }} 人已准备"
        clients.tvPlayerReadyMultiClient.text = when {
            state.isHosting -> "开始游戏"
            state.isReady -> "取消准备"
            else -> "准备"
        }

        renderAddressBar(state)

        val warning = errorText.ifEmpty { if (preparing) statusText else "" }
        binding.warnLayout.isVisible = warning.isNotEmpty()
        binding.warnTitleText.text = if (errorText.isNotEmpty()) "出错了" else "请稍候"
        binding.warnText.text = warning
    }

    private fun renderAddressBar(state: RoomState) {
        val address = state.addresses.firstOrNull()
        binding.addressBar.root.isVisible = state.isHosting && state.phase == Phase.HOSTING && address != null
        if (address == null || !state.isHosting) return
        binding.addressBar.tvCode.text = address
        val credentials = hotspotController.credentials
        val session = state.session
        binding.addressBar.tvPwd.text = credentials?.passphrase.orEmpty()
        binding.addressBar.tvPwdCopy.isVisible = credentials != null
        // A QR code is only offered for a hotspot room; on a shared Wi-Fi the guest types the IP.
        val invitation = if (credentials != null && session != null) {
            HotspotInvitation(credentials, state.addresses, state.port, session.sessionId).takeIf { it.isValid() }
        } else {
            null
        }
        binding.addressBar.ivCode.isVisible = invitation != null
        if (invitation != null) {
            runCatching { renderQrBitmap(invitation.encode(), QR_SIZE) }.getOrNull()
                ?.let { bitmap ->
                    binding.addressBar.ivCode.setImageBitmap(bitmap)
                    binding.addressBar.ivCode.setOnClickListener { shareInvitation(address, bitmap) }
                }
        }
    }

    private fun shareInvitation(address: String, bitmap: android.graphics.Bitmap) {
        runCatching { saveInvitationQrImage(address, bitmap) }
            .onSuccess { file -> ToastHelper.showIfNotEmpty("二维码已保存：${file.absolutePath}") }
            .onFailure { ToastHelper.showIfNotEmpty("二维码保存失败") }
    }

    private fun copyText(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("wlan", text))
        ToastHelper.showIfNotEmpty("已复制")
    }

    // endregion
}

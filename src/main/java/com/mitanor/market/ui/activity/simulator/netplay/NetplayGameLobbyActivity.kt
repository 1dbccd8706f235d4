/*
 * Hosts the netplay lobby. Top-level screens share one container, idFcv: navigateToFragment shows
 * one of them and hides the rest, keyed by tags built from the arguments. A drawer on the end side
 * stays locked against gestures. On creation the activity reads the deep link, asks the view model
 * for a relay server, and connects through NetplayConnectionManager, subscribing to the "lobby"
 * channel and a per-user channel; onResume repeats this, and the subscribe methods return early
 * when already attached. Invites come from a pending-invite extra, user-channel publications and
 * the clipboard handler after window focus, and all end in handleInvite. Joining runs
 * ensureGameReadyThenJoin, then viewModel.createRoom, then a simulator info fetch, and ends in
 * openRoomDetail, with flags that block repeated entry.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.storage2.ToastHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.mitanor.base.activity.BaseActivity
import com.mitanor.base.fragment.BaseFragment
import com.mitanor.market.R
import com.mitanor.market.databinding.ActivityNetplayGameLobbyBinding
import com.mitanor.market.databinding.DialogSimulatorNetplayExitRoomBinding
import com.mitanor.market.download.ItemSimulatorNetplayFileDownloadHelper
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.entry.simulator.NetplayInviteInfo
import com.mitanor.market.simulator.ClipboardInviteHandler
import com.mitanor.market.simulator.NetplayConnectionManager
import com.mitanor.market.simulator.NetplayInviteDialog
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.mitanor.market.ui.activity.MainActivity
import com.mitanor.market.ui.dialog.simulator.SimulatorNetplayGameDownloadDialogFragment
import com.mitanor.market.ui.fragment.simulator.netplay.NetPlayGameSearchFragment
import com.mitanor.market.ui.fragment.simulator.netplay.NetplayCategoryGameFragment
import com.mitanor.market.ui.fragment.simulator.netplay.NetplayGameLobbyFragment
import com.mitanor.market.ui.fragment.simulator.netplay.NetplayLobbyDrawerFragment
import com.mitanor.market.ui.fragment.simulator.netplay.NetplaySeriesFragment
import com.mitanor.market.ui.fragment.simulator.netplay.RoomDetailFragment
import com.mitanor.market.ui.fragment.simulator.netplay.RoomListFragment
import com.mitanor.market.utils.ActivityNavigator
import com.mitanor.market.viewmodel.activity.simulator.netplay.NetplayGameLobbyVM
import io.github.centrifugal.centrifuge.PublicationEvent
import io.github.centrifugal.centrifuge.SubscribedEvent
import io.github.centrifugal.centrifuge.Subscription
import io.github.centrifugal.centrifuge.SubscriptionErrorEvent
import io.github.centrifugal.centrifuge.SubscriptionEventListener
import io.github.centrifugal.centrifuge.SubscriptionOptions
import io.github.centrifugal.centrifuge.SubscriptionSubscribeError
import io.github.centrifugal.centrifuge.TokenCallback
import kotlinx.coroutines.launch

class NetplayGameLobbyActivity :
    BaseActivity<ActivityNetplayGameLobbyBinding, NetplayGameLobbyVM>(), NetplayNavigator {

    companion object {
        private const val TAG = "NetplayGameLobby"

        // Fragment tag
        const val TAG_LOBBY_DRAWER = "netplay_lobby_drawer"
        /**
         * TAG_ROOM_LIST, TAG_CATEGORY_GAME, TAG_GAME_SERIES and TAG_GAME_SERIES_SELECT are only
         * prefixes: navigateToFragment appends argument values before using them as fragment tags
         * and back-stack names, while the other tags are used unchanged.
         */
        const val TAG_GAME_LOBBY = "netplay_game_lobby"
        const val TAG_ROOM_LIST = "netplay_room_list"
        const val TAG_CATEGORY_GAME = "netplay_category_game"
        const val TAG_GAME_SERIES = "netplay_game_series"
        const val TAG_GAME_SERIES_SELECT = "netplay_game_series_select"
        /**
         * Used unchanged as tag and back-stack name, so closeRoomDetail can find and pop the room
         * screen by this value alone.
         */
        const val TAG_ROOM_DETAIL = "netplay_room_detail"
        const val TAG_ROOM_SEARCH = "netplay_room_search"
        const val TAG_PREPARE_DOWNLOAD = "netplay_prepare_download"

        // Intent 参数
        const val EXTRA_INIT_TAG = "netplay_init_tag"
        /**
         * Put into the room detail arguments by openRoomDetail only when spectating, so its
         * absence means a normal join.
         */
        const val EXTRA_AUTO_SPECTATE = "netplay_auto_spectate"
        /**
         * Holds invite JSON that handlePendingInvite parses with NetplayInviteInfo.fromJson and
         * then removes from the intent.
         */
        const val EXTRA_PENDING_INVITE = "netplay_pending_invite"
        const val EXTRA_LOBBY_TAB_INDEX = "netplay_lobby_tab_index"
        const val LOBBY_TAB_COUNT = 3

        // 深度链接
        const val PATH_NETPLAY_ROOM = "/netplayRoom"
        /**
         * These query keys are read by readDeepLinkParams; room_id and game_id that don't parse as
         * Int become 0.
         */
        const val EXTRA_ROOM_ID = "room_id"
        const val EXTRA_GAME_ID = "game_id"
        const val EXTRA_PASSWORD = "password"

        // 分享链接
        const val ROOM_SHARE_URL = "https://h5.app.example/events/emulator/room"
        /**
         * These name the same query keys that buildRoomUrl writes by hand.
         */
        const val EXTRA_SEAT_COUNT = "seat_count"
        const val EXTRA_GAME_NAME = "game_name"

        // Centrifuge channel
        const val USER_CHANNEL_PREFIX = "user:"

        /** 构建房间分享链接，可选携带 game_id、seat_count、game_name 参数 */
        @JvmStatic
        @JvmOverloads
        fun buildRoomUrl(roomId: Int, gameId: Int = 0, seatCount: Int = 0, gameName: String = ""): String = buildString {
            // room_id is always written, and each optional parameter is added only when positive
            // or non-blank: buildRoomUrl(7, 0, 2, "A B") gives the base followed by
            // ?room_id=7&seat_count=2&game_name=A%20B.
            append(ROOM_SHARE_URL).append("?room_id=").append(roomId)
            if (gameId > 0) append("&game_id=").append(gameId)
            if (seatCount > 0) append("&seat_count=").append(seatCount)
            // Uri.encode percent-escapes the name so spaces, ampersands or non-ASCII text can't
            // break the query string.
            if (gameName.isNotBlank()) append("&game_name=").append(android.net.Uri.encode(gameName))
        }
    }

    /**
     * userSubscription and userChannelName are set and cleared together; comparing the stored name
     * lets subscribeUserChannel notice an account change and drop the old channel.
     */
    private var userSubscription: Subscription? = null
    private var userChannelName: String? = null
    /**
     * True from the start of a watchRoom switch until enterRoom runs or the leave request fails; a
     * second watchRoom call is ignored meanwhile.
     */
    private var roomSwitchInProgress = false
    private var lobbySubscription: Subscription? = null
    /**
     * Deep link values, reset to 0 and empty on each readDeepLinkParams; a room id of 0 or less
     * means there is no shared room to enter.
     */
    private var sharedRoomId = 0
    private var sharedGameId = 0
    private var sharedPassword = ""
    /**
     * Kept so a newer invite can dismiss the older dialog and onDestroy can close it.
     */
    private var inviteDialog: MaterialDialog? = null
    /**
     * Makes the current deep link enter a room at most once; onNewIntent resets it for a new link.
     */
    private var sharedRoomEntered = false
    /**
     * Limits the clipboard invite check to the first window focus after each onStop.
     */
    private var focusHandled = false
    /**
     * While false, subscribeLobby does nothing, so onResume doesn't reattach the lobby channel.
     */
    private var lobbyActive = true

    override fun initView() {
        super.initView()
        onBackPressedDispatcher.addCallback(this) {
            handleBack()
        }
        // Each change of the observed user re-runs subscribeUserChannel, so login, logout or an
        // account switch moves the user-channel subscription; the callback is removed in
        // onDestroy.
        viewModel.user.addOnPropertyChangedCallback(userChangeCallback)
        // Each drawer close refreshes unread state in the lobby and room detail fragments; a
        // second listener added by setupDrawerListener relocks the drawer.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: android.view.View) {
                refreshFragments()
            }
        })
        // 配置 DrawerLayout 右侧抽屉
        setupDrawerListener()

        // The first screen is placed before any invite or shared link navigates on top of it.
        showInitialFragment()
        // A valid pending invite takes precedence, and the shared-room link isn't entered from
        // this call.
        if (!handlePendingInvite()) {
            enterSharedRoomIfNeeded()
        }
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        // The link is parsed before connecting; the relay server fetch and connection both start
        // here, and connectNetplay runs again on every resume.
        readDeepLinkParams()
        viewModel.fetchRelayServer()
        connectNetplay()
    }

    // ==================== 抽屉 ====================

    /** 配置抽屉默认锁定（禁止手势打开），点击菜单按钮时解锁并打开 */
    private fun setupDrawerListener() {
        // The drawer starts locked closed, so only openLobbyDrawer can open it.
        lockDrawer()
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: android.view.View) {
                // 关闭后恢复锁定，不响应手势
                lockDrawer()
            }

            override fun onDrawerOpened(drawerView: android.view.View) {
                // 打开后临时解锁
                setDrawerLockMode(false)
            }
        })
    }

    /** 锁定抽屉 */
    fun lockDrawer() {
        setDrawerLockMode(true)
    }

    /** 设置抽屉锁定模式（锁定后无法手势打开，但仍可编程打开） */
    fun setDrawerLockMode(locked: Boolean) {
        binding.drawerLayout.setDrawerLockMode(
            if (locked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED,
            Gravity.END
        )
    }

    /** 点击菜单按钮：打开右侧抽屉并刷新抽屉内容 */
    fun openLobbyDrawer() {
        // Returns at once for a finishing or destroyed activity.
        if (isFinishing || isDestroyed) return

        val drawer = supportFragmentManager.findFragmentById(R.id.idFcvDrawer)
        // The drawer fragment is created on first open, and commitNow makes it findable for the
        // reload below; after state is saved no fragment is created, and reload runs only if one
        // already exists.
        if (drawer == null && !supportFragmentManager.isStateSaved) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.idFcvDrawer, NetplayLobbyDrawerFragment(), TAG_LOBBY_DRAWER)
                commitNow()
            }
        }

        // An already open drawer is left as it is and only gets its content reloaded.
        if (!binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            setDrawerLockMode(false)
            binding.drawerLayout.openDrawer(Gravity.END)
        }

        (supportFragmentManager.findFragmentById(R.id.idFcvDrawer) as? NetplayLobbyDrawerFragment)?.reload()
    }

    override fun goBack() {
        // withResumed defers the pop until the activity is resumed, since popBackStackImmediate
        // can't run after state is saved; when there was nothing to pop the activity exits.
        lifecycleScope.launch {
            withResumed {
                val popped = supportFragmentManager.popBackStackImmediate()
                Log.d(TAG, "back popped=$popped")
                if (!popped) exitToMain()
            }
        }
    }

    internal fun exitToMain() {
        // MainActivity is started only when this activity is the task root, so finishing doesn't
        // end the task with nothing behind it.
        if (isTaskRoot) ActivityNavigator.startActivity(MainActivity::class.java)
        finish()
    }

    private fun handleBack() {
        // Back works in tiers: an open drawer closes unless its fragment reports a visible
        // toolbar, and the back press stops there either way.
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            val drawer = supportFragmentManager.findFragmentById(R.id.idFcvDrawer) as? NetplayLobbyDrawerFragment
            if (drawer == null || !drawer.isToolbarVisible()) {
                binding.drawerLayout.closeDrawer(Gravity.END)
            }
            return
        }

        // navigateToFragment hides every other container fragment, so the last visible one in
        // idFcv is the screen currently shown.
        val current = supportFragmentManager.fragments.lastOrNull {
            it.id == R.id.idFcv && !it.isHidden
        }
        Log.d(
            TAG,
            "back current=${current?.tag}, backStack=${supportFragmentManager.backStackEntryCount}, fragments=${supportFragmentManager.fragments.joinToString { "${it.tag}:added=${it.isAdded},hidden=${it.isHidden},view=${it.view != null}" }}"
        )
        // A visible top fragment reporting isToolbarVisible keeps the back press, and nothing is
        // popped.
        if (current is BaseFragment<*, *> && current.isToolbarVisible()) return
        goBack()
    }

    /** 关闭右侧抽屉 */
    fun closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            binding.drawerLayout.closeDrawer(Gravity.END)
        }
    }

    // ==================== 导航 ====================

    override fun navigate(tag: String, args: Bundle?) = navigateToFragment(tag, args)

    internal fun navigateToFragment(tag: String, args: Bundle? = null, addToBackStack: Boolean = true) {
        val fm = supportFragmentManager
        // 按参数生成唯一 tag，用于去重与复用
        val specificTag = when (tag) {
            // Argument values make the key, so each list, series or category gets its own
            // instance: appId 5 with no series_id gives "netplay_room_list:5:0", and no args at
            // all gives "netplay_room_list:0:0".
            TAG_ROOM_LIST -> "$tag:${args?.getInt("appId", 0) ?: 0}:${args?.getInt("series_id", 0) ?: 0}"
            TAG_GAME_SERIES -> "$tag:${args?.getInt("series_id", 0) ?: 0}:${args?.getString("series_name") ?: ""}"
            TAG_CATEGORY_GAME -> "$tag:${args?.getInt("category_id", 0) ?: 0}"
            TAG_GAME_SERIES_SELECT -> "$tag:${args?.getInt("series_id", 0) ?: 0}"
            else -> tag
        }
        // 去重：已是当前 Fragment 则跳过
        val current = fm.findFragmentByTag(specificTag)
        // If the instance for this key is already visible nothing happens, so repeated taps don't
        // stack duplicate back-stack entries.
        if (current != null && !current.isHidden) return

        // 复用已存在的实例（隐藏后再 show），否则新建
        val target = fm.findFragmentByTag(specificTag)
            ?: when (tag) {
                TAG_ROOM_LIST -> RoomListFragment()
                TAG_GAME_LOBBY -> NetplayGameLobbyFragment()
                TAG_CATEGORY_GAME -> NetplayCategoryGameFragment()
                TAG_GAME_SERIES -> NetplaySeriesFragment()
                TAG_GAME_SERIES_SELECT -> NetplaySeriesFragment()
                TAG_ROOM_DETAIL -> RoomDetailFragment()
                TAG_ROOM_SEARCH -> NetPlayGameSearchFragment()
                else -> NetplayGameLobbyFragment()
            }.apply { arguments = args?.let(::Bundle) }

        fm.beginTransaction().apply {
            if (target.isAdded) {
                show(target)
            } else {
                // Adding under specificTag lets later calls with the same arguments find and reuse
                // this instance.
                add(R.id.idFcv, target, specificTag)
            }
            // 隐藏旧的顶层 Fragment
            fm.fragments
                .filter { it.id == R.id.idFcv && it != target }
                .forEach { hide(it) }
            // The entry is named specificTag; popping it reverses this show and hide, so the
            // previous screen becomes visible again.
            if (addToBackStack) {
                addToBackStack(specificTag)
            }
        }.commitAllowingStateLoss()
    }

    private fun showInitialFragment() {
        val hasFragment = supportFragmentManager.fragments.any { it.id == R.id.idFcv }
        // Returns when the container already holds a fragment, as after the FragmentManager
        // restores fragments on recreation.
        if (hasFragment) return
        val initTag = intent?.getStringExtra(EXTRA_INIT_TAG) ?: TAG_GAME_LOBBY
        // The first screen is kept off the back stack, so backing out of it reaches exitToMain;
        // the intent extras become its arguments.
        navigateToFragment(initTag, intent.extras, addToBackStack = false)
    }

    // ==================== 游戏资源检测与下载 ====================

    private fun ensureGameReadyThenJoin(appId: Int, onReady: () -> Unit) {
        // A non-positive appId means there is no game to check, so the join runs at once.
        if (appId <= 0) {
            Log.d(TAG, "skip resource check: appId=$appId")
            onReady()
            return
        }
        // A failed info fetch shows a toast and drops the join; on success ReadyThenJoinAction
        // runs in lifecycleScope and is handed onReady.
        viewModel.fetchSimulatorInfo(appId) { simulatorInfo ->
            if (isFinishing || isDestroyed) return@fetchSimulatorInfo
            if (simulatorInfo == null) {
                ToastHelper.showIfNotEmpty("游戏信息获取失败，请稍后重试")
                return@fetchSimulatorInfo
            }
            lifecycleScope.launch {
                ReadyThenJoinAction(this@NetplayGameLobbyActivity, appId, onReady, simulatorInfo).execute()
            }
        }
    }

    // ==================== Centrifuge 连接 ====================

    private fun connectNetplay() {
        // 连接所需 token 在主线程向服务端异步获取
        NetplayConnectionManager.connect { callback: TokenCallback ->
            runOnUiThread {
                // The token request runs on the UI thread, and its Result is passed to Done as
                // either the error or the token.
                if (isFinishing || isDestroyed) return@runOnUiThread
                viewModel.fetchConnectionToken { token ->
                    callback.Done(token.exceptionOrNull(), token.getOrNull())
                }
            }
        }
        // Both subscribe methods return early when their listener is already current, so the
        // repeat call from onResume adds no duplicate subscriptions.
        subscribeLobby()
        subscribeUserChannel()
    }

    private fun subscribeUserChannel() {
        if (isFinishing || isDestroyed) return
        val userId = viewModel.getCurrentUserId()
        // A user id of 0 or less has no channel; any previous subscription is released and both
        // fields are cleared.
        if (userId <= 0) {
            Log.w(TAG, "skip user channel subscribe: userId=$userId")
            NetplayConnectionManager.releaseSubscription(userSubscription)
            userSubscription = null
            userChannelName = null
            return
        }
        // The channel is the prefix plus the id, so user id 42 gives "user:42".
        val channel = "$USER_CHANNEL_PREFIX$userId"
        if (userChannelName == channel && NetplayConnectionManager.isCurrentListener(userSubscription, userChannelListener)) return
        // userId 变化（登出/换号）时，取消旧订阅
        if (userChannelName != null && userChannelName != channel) {
            NetplayConnectionManager.releaseSubscription(userSubscription)
            userSubscription = null
            userChannelName = null
        }
        try {
            val sub = NetplayConnectionManager.attachSubscription(
                channel,
                SubscriptionOptions(),
                userChannelListener,
            )
            // The fields are set before subscribe() so the listener's error path can clear them;
            // if attach or subscribe throws, both are cleared so the next call starts over.
            userSubscription = sub
            userChannelName = channel
            Log.d(TAG, "subscribe user channel: $channel")
            sub.subscribe()
        } catch (e: Exception) {
            userSubscription = null
            userChannelName = null
            Log.e(TAG, "initMessageSubscribe failed: $channel", e)
        }
    }

    fun setLobbyActive(active: Boolean) {
        // Returns when nothing changes; otherwise it attaches or releases the lobby subscription
        // and asks lobby and room detail fragments to refresh their connection status.
        if (lobbyActive == active) return
        lobbyActive = active
        if (active) {
            subscribeLobby()
        } else {
            unsubscribeLobby()
        }
        // 通知 Fragment 刷新状态
        supportFragmentManager.fragments
            .filterIsInstance<NetplayGameLobbyFragment>()
            .forEach { it.refreshStatus() }
        supportFragmentManager.fragments
            .filterIsInstance<RoomDetailFragment>()
            .forEach { it.refreshConnectionStatusIfAdded() }
    }

    /** 当前联机大厅是否处于活跃状态 */
    fun isLobbyActive(): Boolean = lobbyActive

    /**
     * Runs when the drawer closes and on every user-channel publication, so unread badges follow
     * new messages.
     */
    private fun refreshFragments() {
        supportFragmentManager.fragments.forEach { fragment ->
            when (fragment) {
                is NetplayGameLobbyFragment -> fragment.observeUnread()
                is RoomDetailFragment -> fragment.refreshUnreadBadge()
            }
        }
    }

    private fun subscribeLobby() {
        if (isFinishing || isDestroyed) return
        if (!lobbyActive) return
        // Requires a live, active lobby; the listener check makes repeated calls harmless.
        if (NetplayConnectionManager.isCurrentListener(lobbySubscription, lobbyListener)) return
        try {
            val sub = NetplayConnectionManager.attachSubscription(
                "lobby",
                SubscriptionOptions(),
                lobbyListener
            )
            lobbySubscription = sub
            sub.subscribe()
        } catch (e: Exception) {
            // A failure is only logged, and lobbySubscription keeps its previous value.
            Log.e(TAG, "initLobbySubscribe failed", e)
        }
    }

    private fun unsubscribeLobby() {
        NetplayConnectionManager.releaseSubscription(lobbySubscription)
        lobbySubscription = null
    }

    private fun parseInvite(text: String): NetplayInviteInfo? {
        // User-channel text that isn't an invite yields null and a warning.
        val invite = NetplayInviteInfo.fromJson(text)
        if (invite == null) Log.w(TAG, "parse invite failed: $text")
        return invite
    }

    private fun handleInvite(invite: NetplayInviteInfo) {
        if (isFinishing || isDestroyed) return
        val topFragment = supportFragmentManager.fragments.lastOrNull {
            it.id == R.id.idFcv && !it.isHidden
        }
        // When a room detail screen is on top the user must confirm leaving it; otherwise the
        // invited room is joined directly.
        if (topFragment is RoomDetailFragment) {
            confirmSwitchRoom(invite, topFragment)
        } else {
            joinInvitedRoom(invite)
        }
    }

    fun joinInvitedRoom(invite: NetplayInviteInfo) {
        // The game name is preferred in the toast, with the room name as fallback, and no toast
        // shows if both are blank.
        val shareName = invite.gameName.ifBlank { invite.roomName }
        if (shareName.isNotBlank()) {
            ToastHelper.showIfNotEmpty("收到「$shareName」对战邀请，正在进入房间")
        }
        // Flow: resource check, then createRoom with the invite's room id and password, then
        // openInvitedRoomDetail; a null room result stops the join here.
        ensureGameReadyThenJoin(invite.gameId) {
            viewModel.createRoom(invite.roomId, invite.password) { createRoom ->
                if (createRoom == null) return@createRoom
                openInvitedRoomDetail(invite.roomId, createRoom, invite.gameId)
            }
        }
    }

    private fun showInviteDialog(invite: NetplayInviteInfo) {
        if (isFinishing || isDestroyed) return
        // Only the latest invite stays on screen; the earlier dialog is dismissed first.
        inviteDialog?.dismiss()
        inviteDialog = NetplayInviteDialog.showInviteDialog(this, invite,
            object : NetplayInviteDialog.InviteAcceptListener {
                override fun onAccept(invite: NetplayInviteInfo) {
                    handleInvite(invite)
                }
            })
    }

    private fun registerInviteListener() {
        // Invites found by ClipboardInviteHandler go through the same dialog as channel invites.
        ClipboardInviteHandler.handleClipboardInvite(this, object : ClipboardInviteHandler.InviteCallback {
            override fun onInvite(invite: NetplayInviteInfo) {
                if (isFinishing || isDestroyed) return
                showInviteDialog(invite)
            }
        })
    }

    private fun confirmSwitchRoom(invite: NetplayInviteInfo, topFragment: RoomDetailFragment) {
        val currentRoomId = topFragment.getRoomId()
        // The same room gives only a toast, with no dialog.
        if (currentRoomId == invite.roomId) {
            ToastHelper.showIfNotEmpty("你已经在这个房间里了")
            return
        }
        val dialogBinding = DataBindingUtil.inflate<DialogSimulatorNetplayExitRoomBinding>(
            layoutInflater, R.layout.dialog_simulator_netplay_exit_room, null, false,
        )
        val dialog = MaterialDialog(this, MaterialDialog.DEFAULT_BEHAVIOR).cancelOnTouchOutside(true)
        dialogBinding.contentText.text =
            "你正在房间中，接受邀请将离开当前房间并加入新房间，是否继续？"
        dialog.setContentView(dialogBinding.root)
        dialogBinding.cancelButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.confirmButton.setOnClickListener {
            dialog.dismiss()
            // A non-positive current id has no server room to leave, so the detail screen closes
            // and the join starts at once.
            if (currentRoomId <= 0) {
                closeRoomDetail()
                joinInvitedRoom(invite)
                return@setOnClickListener
            }
            // Otherwise the current room's status is updated first, and only on success does the
            // screen close and the join begin, so a failure keeps the user where they are.
            viewModel.updateRoomStatus(currentRoomId) { success ->
                if (isFinishing || isDestroyed) return@updateRoomStatus
                if (!success) {
                    ToastHelper.showIfNotEmpty("退出当前房间失败，请稍后重试")
                    return@updateRoomStatus
                }
                closeRoomDetail()
                joinInvitedRoom(invite)
            }
        }
        dialog.show()
    }

    fun watchRoom(targetRoomId: Int, gameName: String?) {
        // Calls are ignored for a dead activity, an invalid target, or while another switch is
        // pending.
        if (isFinishing || isDestroyed || targetRoomId <= 0 || roomSwitchInProgress) return
        val targetTopFragment = supportFragmentManager.fragments.lastOrNull {
            it.id == R.id.idFcv && !it.isHidden
        } as? RoomDetailFragment
        val currentRoomId = targetTopFragment?.getRoomId() ?: 0
        if (currentRoomId == targetRoomId) {
            ToastHelper.showIfNotEmpty("你已经在这个房间里了")
            return
        }

        // Set before the asynchronous leave request so taps arriving meanwhile are dropped.
        roomSwitchInProgress = true
        fun enterRoom() {
            roomSwitchInProgress = false
            // The old room's channel is removed from the connection before the detail screen
            // closes.
            if (currentRoomId > 0) NetplayConnectionManager.removeChannel("room:$currentRoomId")
            closeRoomDetail()
            joinRoomAsSpectator(targetRoomId, gameName)
        }

        if (currentRoomId <= 0) {
            enterRoom()
            return
        }
        viewModel.updateRoomStatus(currentRoomId) { success ->
            if (isFinishing || isDestroyed) {
                roomSwitchInProgress = false
                return@updateRoomStatus
            }
            if (!success) {
                roomSwitchInProgress = false
                ToastHelper.showIfNotEmpty("退出当前房间失败，请稍后重试")
                return@updateRoomStatus
            }
            enterRoom()
        }
    }

    // ==================== Fragment 回调 ====================

    internal fun openRoomDetail(
        roomId: Int,
        createRoom: SimulatorCreateRoomInfo?,
        appDetail: AppJsonSimulator?,
        autoSpectate: Boolean = false
    ) {
        val args = Bundle().apply {
            putInt("room_id", roomId)
            putParcelable("room_detail", createRoom)
            appDetail?.let { putParcelable("app_detail", it) }
            if (autoSpectate) putBoolean(EXTRA_AUTO_SPECTATE, true)
        }
        // Room detail always uses the plain tag, and navigate returns early while one is visible,
        // so callers close the old room screen before opening a new one.
        navigate(TAG_ROOM_DETAIL, args)
    }

    internal fun showDownloadDialog(
        appDetail: AppJsonSimulator,
        fileHelper: ItemSimulatorNetplayFileDownloadHelper,
        onReady: () -> Unit,
    ) {
        // Skipped after state is saved, because DialogFragment.show commits a transaction that
        // would throw then.
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) return
        val dialog = SimulatorNetplayGameDownloadDialogFragment()
        val args = Bundle().apply {
            putParcelable("app_detail", appDetail)
            putParcelableArrayList("same_app_list", fileHelper.simulatorGameFileInfoList)
            putString("netplay_download_dir", fileHelper.downloadDir)
        }
        dialog.arguments = args
        dialog.setReadyCallback {
            // onReady runs only if the activity is still alive when the dialog reports ready.
            if (!isFinishing && !isDestroyed) onReady()
        }
        dialog.show(supportFragmentManager, "netplay_prepare_download")
    }

    private fun joinRoomAsSpectator(roomId: Int, gameName: String?) {
        val displayName = gameName?.takeIf { it.isNotBlank() }
        if (displayName != null) {
            ToastHelper.showIfNotEmpty("正在进入「$displayName」观战")
        }
        // Spectating joins with an empty password; a room without a positive appId opens without
        // app detail, otherwise the fetched detail, possibly null, is passed on.
        viewModel.createRoom(roomId, "") { createRoom ->
            if (isFinishing || isDestroyed || createRoom == null) return@createRoom
            val appId = createRoom.appId
            if (appId <= 0) {
                openRoomDetail(roomId, createRoom, null, autoSpectate = true)
                return@createRoom
            }
            viewModel.fetchSimulatorInfo(appId) { appDetail ->
                if (isFinishing || isDestroyed) return@fetchSimulatorInfo
                openRoomDetail(roomId, createRoom, appDetail, autoSpectate = true)
            }
        }
    }

    // ==================== 深度链接 ====================

    private fun readDeepLinkParams() {
        // Cleared first so an intent without a valid link leaves no room from an earlier one.
        sharedRoomId = 0; sharedGameId = 0; sharedPassword = ""
        val data = intent?.data ?: return
        // Only the mitanor scheme with the netplayRoom path counts. Non-numeric ids become 0, which
        // means no shared room.
        if (data.scheme != "mitanor" || data.path != PATH_NETPLAY_ROOM) return
        sharedRoomId = data.getQueryParameter(EXTRA_ROOM_ID)?.toIntOrNull() ?: 0
        sharedGameId = data.getQueryParameter(EXTRA_GAME_ID)?.toIntOrNull() ?: 0
        sharedPassword = data.getQueryParameter(EXTRA_PASSWORD) ?: ""
    }

    private fun handlePendingInvite(): Boolean {
        val inviteJson = intent?.getStringExtra(EXTRA_PENDING_INVITE).orEmpty()
        if (inviteJson.isEmpty()) return false
        // The extra is removed before parsing, so it is used at most once even when invalid; true
        // is returned only when an invite with a positive room id reached handleInvite.
        intent?.removeExtra(EXTRA_PENDING_INVITE)
        val invite = NetplayInviteInfo.fromJson(inviteJson)
        if (invite == null || invite.roomId <= 0) {
            Log.w(TAG, "parse pending invite failed: $inviteJson")
            return false
        }
        handleInvite(invite)
        return true
    }

    internal fun openInvitedRoomDetail(roomId: Int, roomInfo: SimulatorCreateRoomInfo, gameId: Int) {
        // The fetched app detail isn't checked for null; openRoomDetail accepts a missing one.
        viewModel.fetchSimulatorInfo(gameId) { appDetail ->
            if (isFinishing || isDestroyed) return@fetchSimulatorInfo
            openRoomDetail(roomId, roomInfo, appDetail)
        }
    }

    private fun enterSharedRoomIfNeeded() {
        if (sharedRoomEntered || sharedRoomId <= 0) return
        // The flag is set before the login check, so a logged-out user gets the toast and the link
        // isn't tried again until a new intent.
        sharedRoomEntered = true
        // The link is removed from the intent so a recreated activity doesn't handle it again.
        intent?.data = null
        if (viewModel.getCurrentUserId() <= 0) {
            ToastHelper.showIfNotEmpty("请先登录后再进入房间")
            return
        }
        // Room and game ids are copied before the asynchronous resource check.
        val roomId = sharedRoomId
        val gameId = sharedGameId
        ensureGameReadyThenJoin(gameId) {
            viewModel.createRoom(roomId, sharedPassword) { createRoom ->
                if (createRoom == null) return@createRoom
                openInvitedRoomDetail(roomId, createRoom, gameId)
            }
        }
    }

    internal fun closeRoomDetail() {
        val fm = supportFragmentManager
        val fragment = fm.findFragmentByTag(TAG_ROOM_DETAIL) ?: return
        val popped = try {
            // Inclusive popping also removes any entries pushed above the room detail; a throw
            // from a saved state counts as not popped.
            fm.popBackStackImmediate(TAG_ROOM_DETAIL, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: IllegalStateException) {
            Log.w(TAG, "popBackStack for room detail failed", e)
            false
        }
        // The fragment is removed directly only if it is still attached after the pop attempt, and
        // the removal doesn't wait for a resumed state.
        if (!popped && fm.findFragmentByTag(TAG_ROOM_DETAIL) != null) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    // ==================== 生命周期 ====================

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent replaces the old one so readDeepLinkParams reads it, and the reset flag
        // lets the new link be entered once.
        setIntent(intent)
        sharedRoomEntered = false
        readDeepLinkParams()
        if (sharedRoomId <= 0) return
        val topFragment = supportFragmentManager.fragments.lastOrNull {
            it.id == R.id.idFcv && !it.isHidden
        } as? RoomDetailFragment
        val currentRoomId = topFragment?.getRoomId() ?: 0
        if (currentRoomId == sharedRoomId) {
            ToastHelper.showIfNotEmpty("你已经在这个房间里了")
            return
        }
        // A shared link is refused while the user is in another room; they must leave it first.
        if (currentRoomId > 0) {
            ToastHelper.showIfNotEmpty("请先退出当前房间，再加入分享的房间")
            return
        }
        enterSharedRoomIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        // 恢复连接并重新订阅（已订阅时跳过）
        connectNetplay()
    }

    override fun onStop() {
        super.onStop()
        // Reset so the next focus after returning to the foreground checks for clipboard invites
        // again.
        focusHandled = false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && !focusHandled) {
            focusHandled = true
            registerInviteListener()
        }
    }

    override fun onDestroy() {
        inviteDialog?.dismiss()
        inviteDialog = null
        viewModel.user.removeOnPropertyChangedCallback(userChangeCallback)
        // Listeners are always detached so the shared manager stops calling into this instance;
        // subscriptions and the connection are released only when finishing, so a recreated
        // activity can reattach to them.
        NetplayConnectionManager.apply {
            removeListener(lobbySubscription, lobbyListener)
            removeListener(userSubscription, userChannelListener)
            if (isFinishing) {
                // 退出时显式释放频道订阅
                releaseSubscription(lobbySubscription)
                releaseSubscription(userSubscription)
            }
        }
        lobbySubscription = null
        userSubscription = null
        userChannelName = null
        super.onDestroy()
        if (isFinishing) {
            // disconnect runs after super.onDestroy and only when the activity is finishing.
            NetplayConnectionManager.disconnect()
        }
    }

    // ==================== Listeners ====================

    override fun getLayoutId(): Int = R.layout.activity_netplay_game_lobby

    override fun getTitleId() = 121

    private val lobbyListener = object : SubscriptionEventListener() {
        // Lobby publications are only logged.
        override fun onPublication(sub: Subscription, event: PublicationEvent) {
            val text = String(event.data, Charsets.UTF_8)
            Log.d(TAG, "onPublication Message from ${sub.channel}: $text")
        }

        override fun onSubscribed(sub: Subscription, event: SubscribedEvent) {
            Log.d(TAG, "Subscribed to ${sub.channel}, recovered: ${event.recovered}")
        }

        override fun onError(sub: Subscription, event: SubscriptionErrorEvent) {
            Log.e(TAG, "Subscribe error ${sub.channel}", event.error)
            // A subscribe error releases the subscription and clears the field, so the next
            // subscribeLobby, for example on resume, attaches again.
            if (event.error is SubscriptionSubscribeError) {
                NetplayConnectionManager.releaseSubscription(sub)
                lobbySubscription = null
            }
        }
    }

    private val userChannelListener = object : SubscriptionEventListener() {
        override fun onPublication(sub: Subscription, event: PublicationEvent) {
            val text = String(event.data, Charsets.UTF_8)
            Log.d(TAG, "User channel publication ${sub.channel}: $text")
            // Every publication refreshes unread badges on the UI thread, whether or not it is an
            // invite; the dialog is also posted to the UI thread.
            runOnUiThread { refreshFragments() }
            val invite = parseInvite(text) ?: return
            // An invite without a positive room id is dropped, as in handlePendingInvite.
            if (invite.roomId <= 0) {
                Log.w(TAG, "ignore invite without roomId: $text")
                return
            }
            runOnUiThread { showInviteDialog(invite) }
        }

        override fun onSubscribed(sub: Subscription, event: SubscribedEvent) {
            Log.d(TAG, "User channel subscribed ${sub.channel}, recovered: ${event.recovered}")
        }

        override fun onError(sub: Subscription, event: SubscriptionErrorEvent) {
            Log.e(TAG, "User channel subscribe error ${sub.channel}", event.error)
            if (event.error is SubscriptionSubscribeError) {
                NetplayConnectionManager.releaseSubscription(sub)
                // userChannelName is cleared too, so the next subscribeUserChannel doesn't take
                // the same-channel shortcut.
                userSubscription = null
                userChannelName = null
            }
        }
    }

    /**
     * Any property change on user triggers subscribeUserChannel, which returns early while the
     * channel and listener are unchanged.
     */
    private val userChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) =
            subscribeUserChannel()
    }

}

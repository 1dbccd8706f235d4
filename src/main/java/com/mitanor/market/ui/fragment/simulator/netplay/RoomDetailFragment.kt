/*
 * Shows one netplay room and drives its lifecycle: it subscribes to the room's Centrifuge channel
 * through NetplayConnectionManager, merges published room state and REST reloads from RoomDetailVM
 * into viewModel.createRoomInfo, redraws the four seat slots and the action button, and opens the
 * emulator activity once the room's game is running. Subscription callbacks arrive off the UI
 * thread, are posted to it, and are dropped unless they come from the subscription this fragment
 * currently holds. The flags exiting, launchBlocked, pendingEntry, joinMidGame, startingGame and
 * gameActivityOpen, together with loadingTimeoutJob, gate handleRoomState and launchRoomGame so
 * that a game activity is not started while a dialog is up, after exit, or twice before the next
 * resume. A side drawer hosts a child fragment stack whose tags are mirrored in fragmentStack.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import binding.CommonBindingAdapter
import clipboard.ClipboardHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.mitanor.base.fragment.BaseFragment
import com.mitanor.market.R
import com.mitanor.market.databinding.DialogSimulatorNetplayExitRoomBinding
import com.mitanor.market.databinding.FragmentRoomDetailBinding
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.entry.simulator.NetplayInviteInfo
import com.mitanor.market.simulator.NetplayConnectionManager
import com.mitanor.market.simulator.PspGameHelper
import com.mitanor.market.simulator.RoomNetplaySession
import com.mitanor.market.simulator.SimulatorGameActivity
import com.mitanor.market.simulator.SimulatorGameLandActivity
import com.mitanor.market.simulator.bean.CentrifugeRoomMessage
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.mitanor.market.simulator.ppsspp.netplay.PspAdhocIdentity
import com.mitanor.market.simulator.ppsspp.netplay.PspAdhocIntents
import com.mitanor.market.simulator.ppsspp.netplay.PspAdhocLaunchParams
import com.mitanor.market.simulator.ppsspp.netplay.PspAdhocMode
import com.mitanor.market.simulator.util.GameConfigFactory
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.simulator.util.setDebouncedFirstClickListener
import com.mitanor.market.ui.activity.simulator.PpssppActivity
import com.mitanor.market.ui.activity.simulator.netplay.NetplayGameLobbyActivity
import com.mitanor.market.ui.activity.simulator.netplay.NetplayNavigator
import com.mitanor.market.ui.dialog.NetplayRoomShareDialogFragment
import com.mitanor.market.ui.dialog.simulator.NetplayRoomInviteCodeDialogFragment
import com.mitanor.market.viewmodel.fragment.simulator.netplay.RoomDetailVM
import com.mitanor.market.viewmodel.fragment.simulator.netplay.RoomGameAction
import com.google.gson.JsonParseException
import io.github.centrifugal.centrifuge.ClientState
import io.github.centrifugal.centrifuge.PublicationEvent
import io.github.centrifugal.centrifuge.SubscribedEvent
import io.github.centrifugal.centrifuge.SubscribingEvent
import io.github.centrifugal.centrifuge.Subscription
import io.github.centrifugal.centrifuge.SubscriptionErrorEvent
import io.github.centrifugal.centrifuge.SubscriptionEventListener
import io.github.centrifugal.centrifuge.SubscriptionOptions
import io.github.centrifugal.centrifuge.SubscriptionState
import io.github.centrifugal.centrifuge.UnsubscribedEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import room.netplay.resolveGameAction
import app.storage2.ToastHelper
import java.nio.charset.StandardCharsets

/**
 * 房间详情页
 * 负责房间内状态展示、动作交互、抽屉内导航
 */
class RoomDetailFragment : BaseFragment<FragmentRoomDetailBinding, RoomDetailVM>(), NetplayDrawerHost {
    /**
     * Exit confirmation dialog while it exists; while it is showing, handleRoomState and
     * launchRoomGame refuse to act, and its dismiss listener re-runs handleRoomState.
     */
    private var exitConfirmDialog: MaterialDialog? = null
    /**
     * True only while the startGame request from startRoomGame is in flight; handleRoomState
     * returns false during that time, so a publication arriving mid-request does not start a
     * launch of its own and startRoomGame's callback decides.
     */
    private var startingGame = false
    /**
     * Set only by doExitRoom and never reset in this class; once true, subscribeRoom,
     * refreshRoomInfo, handleRoomState, launchRoomGame and every subscription callback return
     * early.
     */
    private var exiting = false
    /**
     * Handle returned by NetplayConnectionManager.subscribe; closed and replaced when switching
     * channels, closed on exit and in onDestroy, and toggled with setSubscribed as the fragment is
     * paused, hidden or resumed.
     */
    private var connection: NetplayConnectionManager.SubscriptionHandle? = null
    /**
     * Read from the "netplay_auto_spectate" argument; when true, a spectator entering a running
     * game that is not a rejoin skips the mid-game confirmation dialog.
     */
    private var autoSpectate = false
    /**
     * Non-null while a game launch is pending: the action button is disabled and relabelled,
     * isRoomConnected returns false, and after 30 seconds the job blocks launching;
     * ensureLoadingCleared is what cancels it and sets it back to null.
     */
    private var loadingTimeoutJob: Job? = null
    /**
     * True while a ready, kick, seat, start or spectate request is outstanding; room actions and
     * seat clicks are ignored meanwhile.
     */
    private var loading = false
    /**
     * Room id taken from the "continue_game_room_id" argument; when it equals the room's id and
     * the user holds a player seat, handleRoomState enters the running game without asking. Reset
     * to 0 once the room is seen waiting or the view is destroyed.
     */
    private var continueGameRoomId = 0
    /**
     * Once true, handleRoomState stops launching; it is set after a PSP launch, on unsubscribe,
     * timeout, a launch failure or a refused spectate, and cleared only when the room is seen with
     * gameStatus 0 or the view is destroyed.
     */
    private var launchBlocked = false
    /**
     * Set when the user confirms the mid-game entry dialog, which lets handleRoomState pass its
     * confirmation check on the next evaluation.
     */
    private var joinMidGame = false
    /**
     * Set whenever the room is seen waiting (gameStatus 0), so a user who was already in the room
     * when the game started is taken into it without the mid-game dialog.
     */
    private var pendingEntry = false
    /**
     * True from startActivity until the next onResume, so handleRoomState and launchRoomGame
     * cannot open a second game activity in between.
     */
    private var gameActivityOpen = false
    private var midGameDialog: MaterialDialog? = null
    /**
     * The subscription inside connection; isSubscriptionActive compares callbacks against it by
     * identity so events from an old handle are ignored.
     */
    private var subscription: Subscription? = null

    /**
     * Tags of drawer child fragments with the topmost first; showFragment pushes, onBack pops, and
     * "drawer_user_list" is kept as the bottom entry.
     */
    private val fragmentStack = ArrayDeque<String>()

    override fun getLayoutId() = R.layout.fragment_room_detail

    override fun getTitleId() = 167

    override fun isLoadSirEnabled(): Boolean = true

    override fun initView() {
        super.initView()
        // Refreshes the unread badge every time the drawer closes; setupDrawerListener registers a
        // separate listener for lock handling.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                refreshUnreadBadge()
            }
        })

        val vm = binding
        // Title, room id and the play-time chronometer are set only here, so they stay unset when
        // the fragment starts from a bare room_id argument without room_detail.
        val createRoomInfo: SimulatorCreateRoomInfo? = viewModel.createRoomInfo.get()

        createRoomInfo?.let {
            vm.tvTitle.text = it.gameName
            vm.tvRoomId.text = "${it.roomId}"
            vm.ivPwdType.visibility = if (it.isHasPassword) View.VISIBLE else View.GONE
            vm.tvRoomStatus.text = ""
            bindRoomPlayers(it)
            // createdAt is in seconds; when it is missing the current time is used, giving an
            // elapsed time of 0. Example: created 100 s ago gives elapsed 100000 ms, so the
            // chronometer base is elapsedRealtime minus 100000 and it shows 01:40;
            // coerceAtLeast(0) keeps a future createdAt from counting down.
            val createdAt = it.createdAt ?: (System.currentTimeMillis() / 1000L)
            val elapsed = (System.currentTimeMillis() - createdAt * 1000L).coerceAtLeast(0L)
            with(vm.tvPlayTime) {
                base = SystemClock.elapsedRealtime() - elapsed
                start()
            }
        }

        // One debounced handler serves all five header views and dispatches on the view id.
        setDebouncedClickListenersForArray(arrayOf<View>(
            vm.ivBack, vm.tvRoomId, vm.llRoomShare, vm.tvStart, vm.flMine
        )) { v ->
            when (v.id) {
                R.id.idFlMine -> toggleDrawer()
                R.id.idIvBack -> requestExitRoom()
                R.id.idLlRoomShare -> {
                    val info = viewModel.createRoomInfo.get()
                    if (info == null) {
                        ToastHelper.showIfNotEmpty("房间信息未就绪，请稍后重试")
                        return@setDebouncedClickListenersForArray
                    }
                    val game: AppJson? = viewModel.getAppJson().get()
                    val shareDialog = NetplayRoomShareDialogFragment.newInstance(
                        info.roomId,
                        info.appId,
                        info.seatCount,
                        info.name.orEmpty(),
                        info.gameName ?: game?.name.orEmpty(),
                        viewModel.user.get()?.name ?: "",
                        game?.cover.orEmpty()
                    )
                    // The share dialog can ask for a text invite code, which is fetched and shown
                    // by requestInviteCode.
                    shareDialog.setOnShareCodeListener {
                        requestInviteCode()
                    }
                    shareDialog.show(childFragmentManager, ROOM_SHARE_TAG)
                }

                R.id.idTvRoomId -> {
                    // Copies the current room id as text so it can be pasted into the room search.
                    ClipboardHelper.getInstance(context)
                        .setText(viewModel.createRoomInfo.get()?.roomId.toString())
                    ToastHelper.showIfNotEmpty("房间ID已复制到剪贴板, 可以直接粘贴到右上角进行搜索！")
                }

                R.id.idTvStart -> onRoomActionClick()
                else -> return@setDebouncedClickListenersForArray
            }
        }

        // The drawer stack is rebuilt before the lock listener is installed; setupDrawerListener
        // then locks the drawer closed until toggleDrawer opens it.
        restoreDrawerStack()
        setupDrawerListener()

        // repeatOnLifecycle runs the block each time the view reaches STARTED, so the badge
        // refreshes once per start, including after returning from the game activity.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                refreshUnreadBadge()
            }
        }
    }

    override fun onFriendDeleted() {
        // The base drawer page is looked up by its fixed tag, so this works whichever page is
        // currently on top.
        val fragment = childFragmentManager.findFragmentByTag("drawer_user_list") as? NetplayDrawerUserListFragment
        fragment?.invalidateFriendTab()
    }

    override fun showFragment(page: Fragment, tag: String) {
        val fm = childFragmentManager
        // Ignores a page whose tag is already present, and skips committing once state is saved,
        // where FragmentManager would throw.
        if (fm.findFragmentByTag(tag) != null || fm.isStateSaved) return

        // The current top page is hidden rather than removed, so popping the back stack shows it
        // again with its state intact.
        val top = getCurrentDrawerFragment()
        fm.beginTransaction()
            .setCustomAnimations(
                R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out,
                R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out
            )
            .apply { top?.let { hide(it) } }
            .add(R.id.idFcvDrawer, page, tag)
            .addToBackStack(tag)
            .commit()
        // The tag is pushed after the commit so the head of fragmentStack always names the page
        // just added, matching the back stack entry named by the same tag.
        fragmentStack.addFirst(tag)
    }

    /**
     * Hands the game choice to the lobby activity; nothing happens for a non-positive appId or
     * when another activity hosts the fragment.
     */
    override fun onGameSelected(appId: Int, gameName: String?) {
        if (appId <= 0) return
        (activity as? NetplayGameLobbyActivity)?.watchRoom(appId, gameName)
    }

    override fun onUserClick(friendId: Int) {
        // Builds the invite from the current room and user; a missing user yields inviter 0 and an
        // empty name, and the send result is ignored.
        if (friendId <= 0) return
        val room = viewModel.createRoomInfo.get()
        if (room == null) {
            ToastHelper.showIfNotEmpty("房间信息未就绪，请稍后重试")
            return
        }
        val user = viewModel.user.get()
        val game: AppJson? = viewModel.getAppJson().get()
        val info = NetplayInviteInfo(
            inviter = user?.userId ?: 0,
            inviterName = user?.name.orEmpty(),
            invitee = friendId,
            roomId = room.roomId,
            roomName = room.name.orEmpty(),
            gameId = room.appId,
            gameName = room.gameName ?: game?.name.orEmpty(),
            gameIcon = game?.cover.orEmpty()
        )
        viewModel.sendInvite(info) { }
    }

    // ---------- 房间入口与订阅 ----------

    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        // With a room_detail parcel the fragment subscribes to that room and relies on
        // handleSubscribed to reload it; with only a positive room_id it subscribes and loads the
        // room through REST; with neither it leaves without contacting the server.
        arguments?.run {
            autoSpectate = getBoolean("netplay_auto_spectate", false)
            if (containsKey("app_detail")) viewModel.getAppJson().set(getParcelable("app_detail"))
            if (containsKey("room_detail")) viewModel.createRoomInfo.set(getParcelable("room_detail"))
            val roomId = getInt("room_id", -1)
            continueGameRoomId = getInt("continue_game_room_id", 0)
            // Arguments survive fragment recreation, so removing the key makes the continue-game
            // hint apply to the first creation only.
            remove("continue_game_room_id")

            val room = viewModel.createRoomInfo.get()
            if (room == null) {
                if (roomId <= 0) {
                    ToastHelper.showIfNotEmpty("")
                    leaveRoom()
                    return@run
                }
                subscribeRoom(roomId)
                refreshRoomInfo(roomId)
                return@run
            }
            subscribeRoom(room.roomId)
        }
    }

    /**
     * Channel name for a room, e.g. room 42 gives "room:42"; getRoomId strips the same prefix to
     * recover the id.
     */
    private fun roomChannel(roomId: Int): String = ROOM_CHANNEL_PREFIX + roomId

    /**
     * Keeps an existing subscription when it is for the same channel, active and still tracked by
     * the manager; otherwise replaces it with a fresh one.
     */
    fun subscribeRoom(roomId: Int) {
        if (!isAdded || exiting || roomId <= 0) return

        val hasActiveSubscription = subscription?.channel == roomChannel(roomId) &&
            connection?.isActive == true &&
            NetplayConnectionManager.isTrackedSubscription(subscription)
        if (hasActiveSubscription) return

        // The old handle is closed and both references cleared first, so callbacks from it fail
        // the identity check in isSubscriptionActive.
        connection?.close()
        connection = null
        subscription = null
        // Every other channel tracked by the manager is removed, leaving at most this room's
        // channel subscribed.
        NetplayConnectionManager.channels
            .filterNot { it == roomChannel(roomId) }
            .forEach(NetplayConnectionManager::removeChannel)

        try {
            val handle = NetplayConnectionManager.subscribe(
                roomChannel(roomId), SubscriptionOptions(), subscriptionListener
            )
            connection = handle
            subscription = handle.subscription
            // When room info is already known and the subscription is already live, the room is
            // reloaded here; otherwise handleSubscribed reloads it when the server confirms.
            // Failures are logged and the button still refreshes.
            handle.resubscribe()
            if (viewModel.createRoomInfo.get() != null &&
                NetplayConnectionManager.isLiveSubscription(subscription)
            ) {
                refreshRoomInfo(roomId)
            }
        } catch (exception: Exception) {
            Log.e(className, "initSubscribe failed: roomId=$roomId", exception)
        }
        refreshActionButton()
    }

    /**
     * Centrifuge invokes these callbacks on its own thread; each one hops to the UI thread and is
     * skipped when the fragment has no activity.
     */
    private val subscriptionListener = object : SubscriptionEventListener() {
        override fun onSubscribing(sub: Subscription, event: SubscribingEvent) {
            Log.d(className, "Subscribing to ${sub.channel}, code: ${event.code}, reason: ${event.reason}")
            activity?.runOnUiThread { handleSubscribing(sub) }
        }

        override fun onSubscribed(sub: Subscription, event: SubscribedEvent) {
            Log.d(className, "Subscribed to ${sub.channel}, recovered: ${event.recovered}")
            activity?.runOnUiThread { handleSubscribed(sub) }
        }

        override fun onUnsubscribed(sub: Subscription, event: UnsubscribedEvent) {
            Log.d(className, "Unsubscribed from ${sub.channel}, code: ${event.code}, reason: ${event.reason}")
            activity?.runOnUiThread { handleUnsubscribed(sub) }
        }

        override fun onPublication(sub: Subscription, event: PublicationEvent) {
            // The payload is decoded as UTF-8 JSON before the thread hop; malformed JSON is logged
            // and dropped, and a null message or one without a room is ignored.
            val data = event.data ?: return
            val payload = String(data, StandardCharsets.UTF_8)
            Log.d(className, "onPublication Message from ${sub.channel}: $payload")

            val message = try {
                GsonUtils.fromJson(payload, CentrifugeRoomMessage::class.java)
            } catch (exception: JsonParseException) {
                Log.e(className, "Invalid room message", exception)
                return
            } ?: return
            val serverRoom = message.room ?: return

            activity?.runOnUiThread { handlePublication(sub, serverRoom, message) }
        }

        // Errors only refresh the button label, and only for the current subscription.
        override fun onError(sub: Subscription, event: SubscriptionErrorEvent) {
            Log.d(className, "Subscribe error ${sub.channel}: reason: ${event.error}")
            activity?.runOnUiThread {
                if (isSubscriptionActive(sub)) refreshActionButton()
            }
        }
    }

    private fun handleSubscribing(sub: Subscription) {
        if (!isSubscriptionActive(sub)) return
        refreshActionButton()
    }

    /**
     * After a (re)subscribe the pending-launch timeout, if any, gets a fresh 30 seconds, and the
     * room is reloaded through REST so changes made while unsubscribed are picked up.
     */
    private fun handleSubscribed(sub: Subscription) {
        if (!isSubscriptionActive(sub)) return
        refreshActionButton()

        val room = viewModel.createRoomInfo.get() ?: return
        // A confirmation for a channel other than the current room's is ignored.
        if (sub.channel != roomChannel(room.roomId)) return

        restartLoadingTimeout()
        refreshRoomInfo(room.roomId)
    }

    /**
     * Losing the subscription blocks launching and clears any pending launch; the toast appears
     * only while the page is resumed.
     */
    private fun handleUnsubscribed(sub: Subscription) {
        if (!isSubscriptionActive(sub)) return
        launchBlocked = true
        ensureLoadingCleared()
        refreshActionButton()
        if (isResumed) ToastHelper.showIfNotEmpty("房间实时同步已停止，请返回房间列表重试")
    }

    /**
     * Handles one publication: room.dismissed leaves the room; room.kick or room.user_leave naming
     * this user leaves it; any other message is merged into the current room, which may then
     * launch the game.
     */
    private fun handlePublication(sub: Subscription, serverRoom: SimulatorCreateRoomInfo, message: CentrifugeRoomMessage) {
        if (!isSubscriptionActive(sub) || view == null) return
        val currentRoom = viewModel.createRoomInfo.get() ?: return
        if (serverRoom.roomId != currentRoom.roomId) return

        val currentUserId = viewModel.user.get()?.userId?.takeIf { it > 0 }
        // The server already ended the room, so leaveRoom exits without a quit request.
        if (message.type == "room.dismissed") {
            ToastHelper.showIfNotEmpty("")
            viewModel.createRoomInfo.set(null)
            leaveRoom()
            return
        }

        // Kick or leave events for other users fall through to the merge below; a missing or
        // non-positive user id never matches.
        if ((message.type == "room.kick" || message.type == "room.user_leave") &&
            currentUserId != null && message.messageData?.userId == currentUserId
        ) {
            if (message.type == "room.kick") ToastHelper.showIfNotEmpty("你已被房主移出房间")
            viewModel.createRoomInfo.set(null)
            leaveRoom()
            return
        }

        // The merge keeps the current mitm address, port, session and user list whenever the
        // server sends null for them, while counts, owner, password, seats, spectator flag and
        // game status always take the server's values.
        val updatedRoom = currentRoom.copy(
            ownerUserId = serverRoom.ownerUserId,
            mitmAddress = serverRoom.mitmAddress ?: currentRoom.mitmAddress,
            mitmPort = serverRoom.mitmPort ?: currentRoom.mitmPort,
            mitmSession = serverRoom.mitmSession ?: currentRoom.mitmSession,
            isHasPassword = serverRoom.isHasPassword,
            seatCount = serverRoom.seatCount,
            allowSpectator = serverRoom.allowSpectator,
            gameStatus = serverRoom.gameStatus,
            playerCount = serverRoom.playerCount,
            spectatorCount = serverRoom.spectatorCount,
            users = serverRoom.users ?: currentRoom.users
        )
        viewModel.createRoomInfo.set(updatedRoom)
        // When handleRoomState opens the game activity the seat view is not redrawn.
        if (handleRoomState(updatedRoom)) return

        // A non-PSP game_started message without usable mitm data triggers a REST reload instead,
        // whose result reaches handleRoomState again once it carries the session.
        if (message.type == "room.game_started" &&
            !isPspSimulator(viewModel.getAppJson().get()) && !RoomNetplaySession.hasValidMitm(updatedRoom)
        ) {
            refreshRoomInfo(updatedRoom.roomId)
            return
        }
        bindRoomPlayers(updatedRoom)
    }

    /**
     * The identity comparison with subscription drops events from handles that subscribeRoom or
     * doExitRoom already replaced, and the manager must still track the handle and report it
     * subscribed.
     */
    private fun isSubscriptionActive(sub: Subscription?): Boolean {
        return isAdded && !exiting && subscription === sub &&
            connection?.isActive == true &&
            connection?.isSubscribed() == true &&
            NetplayConnectionManager.isTrackedSubscription(sub)
    }

    // ---------- 房间状态展示 ----------

    private fun refreshRoomInfo(roomId: Int) {
        if (exiting) return

        // The room object is captured before the request; if createRoomInfo has been replaced by
        // the time the reply arrives, for example by a publication merge, the older reply is
        // discarded.
        val previousRoom = viewModel.createRoomInfo.get()
        viewModel.loadRoomInfo(roomId) { fresh ->
            if (!isAdded || exiting || viewModel.createRoomInfo.get() !== previousRoom) return@loadRoomInfo
            // A failed load or a reply for another room only clears a pending launch.
            if (fresh == null || fresh.roomId != roomId) {
                ensureLoadingCleared("")
                return@loadRoomInfo
            }

            viewModel.createRoomInfo.set(fresh)
            if (!isAdded || view == null) return@loadRoomInfo
            if (handleRoomState(fresh)) return@loadRoomInfo
            bindRoomPlayers(fresh)
        }
    }

    /** 游戏已开始时决定是否进入游戏，返回 true 表示已启动游戏页 */
    private fun handleRoomState(fresh: SimulatorCreateRoomInfo): Boolean {
        // Only a resumed, visible, non-exiting fragment with no game activity open and no start
        // request in flight decides anything here.
        if (!isResumed || !isVisible || exiting || gameActivityOpen || startingGame) return false
        // While the room is waiting, every entry flag is reset and pendingEntry is set, so that
        // when the game starts this user is taken in directly and any stale mid-game dialog is
        // closed.
        if (fresh.gameStatus == 0) {
            ensureLoadingCleared("")
            launchBlocked = false
            pendingEntry = true
            continueGameRoomId = 0
            dismissMidGameDialog()
            return false
        }

        // With either dialog showing the decision is deferred; their dismiss listeners call back
        // into this method.
        if (exitConfirmDialog?.isShowing == true || midGameDialog?.isShowing == true) {
            return false
        }

        val currentUserId = viewModel.user.get()?.userId?.takeIf { it > 0 }
        val currentMember = fresh.users.orEmpty().find { it.userId == currentUserId }
        // Users rejoining a running game, as judged by RoomNetplaySession, skip the spectator
        // restrictions and the confirmation dialog below.
        val streaming = RoomNetplaySession.isRejoiningRunningGame(fresh, currentUserId ?: 0)
        // The member's role picks the launch mode: a player plays, a spectator spectates unless
        // rejoining, and a missing or other role means the membership is no longer valid.
        val asSpectator = when (currentMember?.role) {
            "player" -> false
            "spectator" -> {
                if (!streaming && isPspRoom()) {
                    launchBlocked = true
                    ensureLoadingCleared("PSP 游戏不支持观战")
                    return false
                }
                // Spectating needs allowSpectator equal to 1 and is never allowed for the owner.
                val spectateAllowed = fresh.allowSpectator == 1 && currentUserId != fresh.ownerUserId
                if (!spectateAllowed && !streaming) {
                    launchBlocked = true
                    ensureLoadingCleared("当前身份或房间设置不允许观战")
                    return false
                }
                !streaming
            }
            else -> {
                ensureLoadingCleared("当前房间身份已失效，请重新进入房间")
                return false
            }
        }

        // Checked after the role evaluation so the spectator branches above can set their own
        // toast and flag first.
        if (launchBlocked) return false
        if (asSpectator && isCurrentAppPsp()) {
            launchBlocked = true
            ensureLoadingCleared()
            ToastHelper.showIfNotEmpty("PSP 联机暂不支持观战")
            return false
        }

        // Example: continueGameRoomId 42, room 42 and role player make continuingGame true, so no
        // dialog; room 43 would not match.
        val continuingGame = currentMember?.role == "player" &&
            continueGameRoomId > 0 &&
            continueGameRoomId == fresh.roomId
        val autoEnter = autoSpectate && asSpectator && !streaming
        // Without any of these entry reasons the user is asked first; confirming sets joinMidGame
        // and the dismiss listener re-runs this method.
        if (!pendingEntry && !joinMidGame && !streaming && !continuingGame && !autoEnter) {
            showMidGameEntryConfirm(fresh, asSpectator)
            return false
        }
        // The timeout and loading page start only once; later evaluations during the same pending
        // launch keep the running timer.
        if (loadingTimeoutJob == null) {
            startLoadingTimeout()
            showLoading()
        }

        refreshActionButton()
        if (subscription == null) {
            ensureLoadingCleared("")
            return false
        }
        // PSP games launch without mitm data because buildPspLaunchParams falls back to the relay
        // address; other games wait, with the timeout running, until the room carries a valid mitm
        // session.
        if (!launchBlocked &&
            (isPspSimulator(viewModel.getAppJson().get()) || RoomNetplaySession.hasValidMitm(fresh))
        ) {
            return launchCurrentRoomGame(asSpectator)
        }
        return false
    }

    /**
     * Redraws the four fixed seat slots from the room: slot n (1-based) is visible only when n is
     * at most seatCount and shows the player whose seat equals n. Example: seatCount 2 leaves
     * slots 3 and 4 invisible, still taking space, and their seat lookup yields null.
     */
    private fun bindRoomPlayers(room: SimulatorCreateRoomInfo) {
        val currentUserId = viewModel.user.get()?.userId?.takeIf { it > 0 }
        val isOwner = currentUserId != null && room.ownerUserId == currentUserId
        refreshActionButton()
        binding.tvRoomStatus.text = if (room.gameStatus == 0) "" else ""
        binding.ivPwdType.visibility = if (room.isHasPassword) View.VISIBLE else View.GONE

        val slotBindings = arrayOf(
            binding.player01, binding.player02, binding.player03, binding.player04
        )
        slotBindings.forEachIndexed { index, itemBinding ->
            val slot = index + 1
            val visible = slot <= room.seatCount
            val seat = room.users?.find {
                // The visibility test inside the lookup makes hidden slots report no occupant even
                // if a user claims that seat.
                visible && it.role == "player" && it.seat == slot
            }
            val isSeatOwner = seat != null && seat.userId == room.ownerUserId
            itemBinding.clRoot.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            itemBinding.tvPlayerName.text = seat?.name ?: ""
            itemBinding.tvPlayerName.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (TextUtils.isEmpty(seat?.name ?: "")) R.color.black_9 else R.color.black_3
                )
            )
            itemBinding.ivOwnerType.visibility = if (isSeatOwner) View.VISIBLE else View.GONE

            // The owner's seat always counts as ready.
            val isReady = isSeatOwner || seat?.ready == true
            itemBinding.tvPlayerStatus.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            // An empty visible seat opens the drawer when its status is tapped.
            if (seat == null) {
                itemBinding.tvPlayerStatus.isChecked = true
                itemBinding.tvPlayerStatus.text = ""
                itemBinding.tvPlayerStatus.setOnClickListener {
                    itemBinding.tvPlayerStatus.isChecked = true
                    toggleDrawer()
                }
            } else {
                itemBinding.tvPlayerStatus.isChecked = isReady
                itemBinding.tvPlayerStatus.text = if (isReady) "" else ""
                itemBinding.tvPlayerStatus.setOnClickListener(null)
            }

            // The kick icon appears only to the owner and only on seats held by someone else.
            itemBinding.ivExitJoin.visibility =
                if (seat != null && !isSeatOwner && isOwner) View.VISIBLE else View.GONE
            // Listeners are set again on every bind, replacing the previous ones; tapping a slot
            // asks to move there and tapping the icon kicks its player.
            itemBinding.clRoot.setDebouncedFirstClickListener {
                requestSeatSwitch(slot)
            }

            itemBinding.ivExitJoin.setDebouncedFirstClickListener {
                kickRoomPlayer(slot)
            }

            val avatar = seat?.avatar
            if (avatar.isNullOrEmpty()) {
                // Clearing the Glide request first stops a load still pending for a previous
                // occupant from replacing the default image.
                Glide.with(itemBinding.ivPlayer).clear(itemBinding.ivPlayer)
                itemBinding.ivPlayer.setImageResource(R.drawable.ic_simulator_player_head_default)
            } else {
                CommonBindingAdapter.loadCircleUrlWithBorder(
                    itemBinding.ivPlayer,
                    avatar,
                    ContextCompat.getDrawable(itemBinding.ivPlayer.context, R.drawable.ic_simulator_player_head_default),
                    0,
                    0.0f
                )
            }
        }

        binding.tvSpectatorNum.text = "${room.spectatorCount}"
    }

    // ---------- 房间操作 ----------

    private fun isActionAvailable(simulatorRoomInfo: SimulatorCreateRoomInfo, action: RoomGameAction): Boolean {
        // An exhaustive when over RoomGameAction: start and ready toggles require a waiting room,
        // and spectating requires a running game in a room that is not PSP.
        return when (action) {
            RoomGameAction.START, RoomGameAction.READY, RoomGameAction.CANCEL_READY ->
                simulatorRoomInfo.gameStatus == 0

            RoomGameAction.SPECTATE -> simulatorRoomInfo.gameStatus != 0 && !isPspRoom()
        }
    }

    private fun onRoomActionClick() {
        // isRoomConnected shows its own toast when the subscription is not live; the action comes
        // from resolveGameAction and a null action does nothing.
        if (loading || !isRoomConnected()) return
        val simulatorRoomInfo = viewModel.createRoomInfo.get() ?: return
        val currentUserId = viewModel.user.get()?.userId ?: return
        val action = simulatorRoomInfo.resolveGameAction(currentUserId, isCurrentAppPsp())
            ?: return
        if (!isActionAvailable(simulatorRoomInfo, action)) return

        when (action) {
            RoomGameAction.START -> startRoomGame(simulatorRoomInfo)
            RoomGameAction.READY, RoomGameAction.CANCEL_READY -> {
                submitRoomReady(simulatorRoomInfo, currentUserId, action == RoomGameAction.READY)
            }

            RoomGameAction.SPECTATE -> spectateRoomGame(simulatorRoomInfo)
        }
    }

    /**
     * Sends the ready flag as 1 or 0; the local copy is updated only if the same room is still
     * waiting and the same non-owner user still holds the same player seat when the reply arrives.
     */
    private fun submitRoomReady(simulatorRoomInfo: SimulatorCreateRoomInfo, userId: Int, ready: Boolean) {
        val users = simulatorRoomInfo.users ?: return
        val member = users.find { it.userId == userId } ?: return
        setLoading(true)
        viewModel.updateRoomSetting(simulatorRoomInfo.roomId, if (ready) 1 else 0) { success ->
            setLoading(false)
            if (!success || !isAdded || view == null) return@updateRoomSetting
            val latestRoom = viewModel.createRoomInfo.get() ?: return@updateRoomSetting
            val latestMember = latestRoom.users?.find { it.userId == userId }
            if (latestRoom.roomId != simulatorRoomInfo.roomId || latestRoom.gameStatus != 0) return@updateRoomSetting
            val samePlayer = viewModel.user.get()?.userId == userId && latestRoom.ownerUserId != userId &&
                latestMember?.role == "player" && latestMember.seat == member.seat
            if (!samePlayer) return@updateRoomSetting

            val updatedUsers = latestRoom.users?.map {
                // The member is copied before ready is changed, so the user object shared with the
                // previous room is left untouched.
                if (it.userId == userId) it.copy().also { c -> c.ready = ready } else it
            }
            val updatedRoom = latestRoom.copy(users = updatedUsers)
            viewModel.createRoomInfo.set(updatedRoom)
            bindRoomPlayers(updatedRoom)
        }
    }

    /**
     * Reloads the room before spectating; the result is dropped if the room or user changed during
     * the request, and nothing proceeds when createRoomInfo was replaced meanwhile.
     */
    private fun spectateRoomGame(simulatorRoomInfo: SimulatorCreateRoomInfo) {
        if (isCurrentAppPsp()) {
            ToastHelper.showIfNotEmpty("PSP 联机暂不支持观战")
            return
        }
        val currentUserId = viewModel.user.get()?.userId ?: return
        setLoading(true)
        viewModel.loadRoomInfo(simulatorRoomInfo.roomId) { loadedRoom ->
            setLoading(false)
            if (!isAdded || view == null || loadedRoom == null ||
                loadedRoom.roomId != simulatorRoomInfo.roomId ||
                viewModel.createRoomInfo.get()?.roomId != simulatorRoomInfo.roomId ||
                viewModel.user.get()?.userId != currentUserId
            ) {
                return@loadRoomInfo
            }
            if (viewModel.createRoomInfo.get() !== simulatorRoomInfo) {
                ToastHelper.showIfNotEmpty("")
                return@loadRoomInfo
            }
            viewModel.createRoomInfo.set(loadedRoom)
            bindRoomPlayers(loadedRoom)
            // The action is resolved again on the fresh data, and the spectate conditions are
            // checked in order: PSP room, spectator permission, game running, mitm session ready.
            if (loadedRoom.resolveGameAction(viewModel.user.get()?.userId ?: 0, isCurrentAppPsp()
                ) != RoomGameAction.SPECTATE
            ) {
                return@loadRoomInfo
            }
            if (isPspRoom()) {
                ToastHelper.showIfNotEmpty("PSP 游戏不支持观战")
            } else if (loadedRoom.allowSpectator != 1) {
                ToastHelper.showIfNotEmpty("当前房间不允许观战")
            } else if (loadedRoom.gameStatus == 0) {
                ToastHelper.showIfNotEmpty("游戏尚未启动，请等待房主启动游戏")
            } else if (!RoomNetplaySession.hasValidMitm(loadedRoom)) {
                ToastHelper.showIfNotEmpty("联机会话尚未就绪，请稍后重试")
            } else {
                launchCurrentRoomGame(true)
            }
        }
    }

    /**
     * startingGame keeps handleRoomState from launching while the request runs; on success the
     * game opens only if this user still resolves to START, using the room object captured at
     * click time.
     */
    private fun startRoomGame(simulatorRoomInfo: SimulatorCreateRoomInfo) {
        setLoading(true)
        startingGame = true
        viewModel.startGame(simulatorRoomInfo.roomId) { success: Boolean? ->
            setLoading(false)
            startingGame = false
            if (!isAdded || view == null) return@startGame
            val latestRoom = viewModel.createRoomInfo.get() ?: return@startGame
            if (latestRoom.roomId != simulatorRoomInfo.roomId) return@startGame
            val latestAction = latestRoom.resolveGameAction(viewModel.user.get()?.userId ?: 0,
                isCurrentAppPsp()
            )
            if (latestAction == RoomGameAction.START && (success ?: false)) {
                launchRoomGame(false, simulatorRoomInfo)
            }
        }
    }

    private fun launchCurrentRoomGame(asSpectator: Boolean): Boolean {
        val info = viewModel.createRoomInfo.get() ?: return false
        return launchRoomGame(asSpectator, info)
    }

    /**
     * Launch guards: resumed, visible, not exiting, no game activity open, no exit dialog, and a
     * live subscription; a missing game record blocks further launches.
     */
    private fun launchRoomGame(fromSpectator: Boolean, info: SimulatorCreateRoomInfo): Boolean {
        if (!isResumed) return false
        if (!isVisible || exiting || gameActivityOpen || exitConfirmDialog?.isShowing == true) return false
        if (!NetplayConnectionManager.isLiveSubscription(subscription)) return false
        val game = viewModel.getAppJson().get()
        if (game == null) {
            launchBlocked = true
            ensureLoadingCleared()
            ToastHelper.showIfNotEmpty("游戏信息缺失，无法启动")
            return false
        }
        if (fromSpectator && isPspSimulator(game)) {
            ToastHelper.showIfNotEmpty("PSP 联机暂不支持观战")
            return false
        }

        try {
            // The bundle carries the game config, the app record and the room; the finally block
            // clears loading on every path, including the early return inside the try.
            val bundle = GameConfigFactory.buildGameConfig(game).toBundle()
            bundle.putParcelable("app_detail", game)

            val intent = if (isPspSimulator(game)) {
                // PSP games go to PpssppActivity with ad hoc extras and set launchBlocked, so
                // returning to this page does not relaunch until the room is next seen waiting.
                val launchParams = buildPspLaunchParams(info)
                if (launchParams == null) {
                    ToastHelper.showIfNotEmpty("联机服务未就绪，请稍后重试")
                    return false
                }
                PspAdhocIntents.putExtras(bundle, launchParams)
                bundle.putParcelable("room_detail", info)
                Intent(requireContext(), PpssppActivity::class.java).putExtras(bundle)
            } else {
                // Other games get session mode 2 for spectating or 1 for playing; orientation 1
                // selects SimulatorGameActivity, any other value SimulatorGameLandActivity.
                bundle.putInt("simulator_session_mode", if (fromSpectator) 2 else 1)
                bundle.putParcelable("room_detail", info)
                Intent(
                    requireContext(),
                    if (game.simulatorGameBean.orientation == 1) {
                        SimulatorGameActivity::class.java
                    } else {
                        SimulatorGameLandActivity::class.java
                    }
                ).putExtras(bundle)
            }
            if (isPspSimulator(game)) launchBlocked = true
            // Set before startActivity so a lifecycle callback fired during the launch cannot
            // start a second one; an exception resets it and blocks launching.
            gameActivityOpen = true
            startActivity(intent)
        } catch (exception: Exception) {
            gameActivityOpen = false
            launchBlocked = true
            Log.e(className, "launchRoomGame failed", exception)
            ToastHelper.showIfNotEmpty("")
            return false
        } finally {
            ensureLoadingCleared()
        }
        return true
    }

    private fun buildPspLaunchParams(info: SimulatorCreateRoomInfo): PspAdhocLaunchParams? {
        // The room's mitm address is preferred and the manager's relay address used as fallback,
        // both trimmed; when both are blank null is returned and launchRoomGame shows a toast
        // instead of launching.
        var address = info.mitmAddress?.trim().orEmpty()
        if (address.isEmpty()) {
            address = NetplayConnectionManager.relayServerInfo?.address?.trim().orEmpty()
        }
        if (address.isEmpty()) return null
        val user = viewModel.user.get()
        return PspAdhocLaunchParams(
            PspAdhocMode.ONLINE,
            address,
            true,
            PspAdhocIdentity.toPspNickname(user?.name),
            PspAdhocIdentity.macAddress(requireContext()),
            info.roomId,
            user?.userId ?: 0
        )
    }

    /**
     * Leaves without a quit request, for cases where the server already removed the user or no
     * room is known.
     */
    private fun leaveRoom() = doExitRoom(false)

    /**
     * The message depends on whether the owner is leaving and whether the game is running;
     * confirming calls doExitRoom, and any dismissal re-runs handleRoomState so a game that
     * started meanwhile can still open.
     */
    private fun requestExitRoom() {
        if (exiting || exitConfirmDialog?.isShowing == true) return
        ensureLoadingCleared()

        val dialogBinding = DataBindingUtil.inflate<DialogSimulatorNetplayExitRoomBinding>(
            LayoutInflater.from(context), R.layout.dialog_simulator_netplay_exit_room, null, false
        )
        val dialog = MaterialDialog(context, MaterialDialog.DEFAULT_BEHAVIOR).cancelOnTouchOutside(true)
        exitConfirmDialog = dialog
        dialog.apply {
            setOnDismissListener { onExitDialogDismissed() }
            val room = viewModel.createRoomInfo.get()
            val currentUserId = viewModel.user.get()?.userId
            val ownerExiting = room != null && currentUserId != null &&
                room.ownerUserId == currentUserId
            val gameRunning = room != null && room.gameStatus != 0
            dialogBinding.contentText.text = when {
                ownerExiting && gameRunning -> "游戏正在进行中，退出后房主将更换他人，是否确定退出？"
                ownerExiting -> "退出后房间将更换他人，是否确定退出房间？"
                gameRunning -> "游戏正在进行中，是否确定退出？"
                else -> "是否确定退出房间？"
            }
            setContentView(dialogBinding.root)
            setDebouncedClickListenersForArray(arrayOf<View>(
                dialogBinding.cancelButton, dialogBinding.confirmButton
            )) { clickedView ->
                if (clickedView.id == R.id.idConfirmbtn) doExitRoom()
                dismiss()
            }
            show()
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose: confirm sets joinMidGame, while the
     * other button exits with a quit request; its dismiss listener then decides whether to re-run
     * handleRoomState.
     */
    private fun showMidGameEntryConfirm(
        simulatorRoomInfo: SimulatorCreateRoomInfo,
        isSpectatorEntry: Boolean
    ) {
        if (!isAdded || exiting || midGameDialog?.isShowing == true) return

        val dialogBinding = DataBindingUtil.inflate<DialogSimulatorNetplayExitRoomBinding>(
            LayoutInflater.from(context), R.layout.dialog_simulator_netplay_exit_room, null, false
        )
        val dialog = MaterialDialog(context, MaterialDialog.DEFAULT_BEHAVIOR).cancelable(false)
        midGameDialog = dialog
        dialog.apply {
            setOnDismissListener { onMidGameDialogDismissed() }
            val user = viewModel.user.get()
            val isOwner = user != null && simulatorRoomInfo.ownerUserId == user.userId
            dialogBinding.titleText.text = ""
            dialogBinding.contentText.text = when {
                isSpectatorEntry ->
                    "房间游戏已开始，是否以观战身份进入？\n进入后可通过房间面板申请参战"
                isOwner ->
                    "房间游戏已开始，是否以当前进度接入本局对局？\n退出房间后房主将转移给其他成员"
                else ->
                    "房间游戏已开始，是否以当前进度接入本局对局？"
            }
            dialogBinding.confirmButton.text = if (isSpectatorEntry) "" else ""
            dialogBinding.cancelButton.text = ""
            setContentView(dialogBinding.root)
            setDebouncedClickListenersForArray(arrayOf<View>(
                dialogBinding.cancelButton, dialogBinding.confirmButton
            )) { clickedView ->
                if (clickedView.id == R.id.idConfirmbtn) {
                    joinMidGame = true
                } else {
                    doExitRoom()
                }
                dismiss()
            }
            show()
        }
    }

    /**
     * The room id is read before the teardown clears the room info and subscription that getRoomId
     * relies on; exiting is set first so repeated calls and callbacks triggered by the dismissals
     * below do nothing.
     */
    private fun doExitRoom(notifyServer: Boolean = true) {
        if (exiting) return
        val currentRoomId = getRoomId()
        exiting = true
        ensureLoadingCleared()
        exitConfirmDialog?.dismiss()
        midGameDialog?.dismiss()
        connection?.close()
        connection = null
        subscription = null
        if (currentRoomId > 0) NetplayConnectionManager.removeChannel(roomChannel(currentRoomId))
        viewModel.createRoomInfo.set(null)

        // With a server notice, the room list refresh and navigation wait for the quitRoom
        // callback; otherwise they happen at once.
        if (currentRoomId > 0 && notifyServer) {
            viewModel.quitRoom(currentRoomId) {
                BusUtils.post("netplay_room_list_refresh_tag", currentRoomId)
                if (isAdded) navigator.goBack()
            }
            return
        }
        if (currentRoomId > 0) BusUtils.post("netplay_room_list_refresh_tag", currentRoomId)
        if (isAdded) navigator.goBack()
    }

    /**
     * Only the owner may kick, only a player seat, and never the owner's own seat.
     */
    private fun kickRoomPlayer(seatNumber: Int) {
        if (loading || !isRoomConnected()) return
        val simulatorRoomInfo = viewModel.createRoomInfo.get() ?: return
        val currentUserId = viewModel.user.get()?.userId?.takeIf { it > 0 } ?: return
        if (currentUserId != simulatorRoomInfo.ownerUserId) return
        val targetUser = simulatorRoomInfo.users
            ?.find { it.role == "player" && it.seat == seatNumber } ?: return
        if (targetUser.userId == simulatorRoomInfo.ownerUserId) return
        setLoading(true)
        viewModel.kickMember(simulatorRoomInfo.roomId, targetUser.userId) { success ->
            setLoading(false)
            if (!success || !isAdded || view == null) return@kickMember
            val latestRoom = viewModel.createRoomInfo.get() ?: return@kickMember
            if (latestRoom.roomId != simulatorRoomInfo.roomId) return@kickMember
            val target = latestRoom.users?.find { it.userId == targetUser.userId }
            // If the user is already gone, for example removed by a publication, the current room
            // is just redrawn.
            if (target == null) {
                bindRoomPlayers(latestRoom)
                return@kickMember
            }
            // Example: kicking a player with playerCount 3 gives 2; coerceAtLeast keeps the count
            // at zero or above.
            val playerDelta = if (target.role == "player") 1 else 0
            val updatedRoom = latestRoom.copy(
                playerCount = (latestRoom.playerCount - playerDelta).coerceAtLeast(0),
                users = latestRoom.users.orEmpty().filterNot { it.userId == targetUser.userId }
            )
            viewModel.createRoomInfo.set(updatedRoom)
            bindRoomPlayers(updatedRoom)
        }
    }

    /**
     * targetSeat 0 means becoming a spectator; loading was already set by requestSeatSwitch and is
     * cleared in the callback. The local update is skipped if the room, its waiting state or the
     * user changed, and a missing member triggers a full reload.
     */
    private fun submitRoomSeatChange(
        simulatorRoomInfo: SimulatorCreateRoomInfo,
        currentUserId: Int,
        targetSeat: Int
    ) {
        viewModel.updateMemberRole(simulatorRoomInfo.roomId, targetSeat) { success ->
            setLoading(false)
            if (!success || !isAdded || view == null) return@updateMemberRole
            val latestRoom = viewModel.createRoomInfo.get() ?: return@updateMemberRole
            if (latestRoom.roomId != simulatorRoomInfo.roomId ||
                latestRoom.gameStatus != 0 ||
                viewModel.user.get()?.userId != currentUserId
            ) return@updateMemberRole

            val currentMember = latestRoom.users?.find { it.userId == currentUserId }
            if (currentMember == null) {
                refreshRoomInfo(simulatorRoomInfo.roomId)
                return@updateMemberRole
            }
            val willPlay = targetSeat > 0
            // delta is the change in player count: a spectator taking seat 2 gives 1 - 0 = 1, a
            // player moving from seat 1 to seat 2 gives 0, and a player leaving to seat 0 gives
            // -1; spectators change by the opposite amount, and ready is reset.
            val delta = (if (willPlay) 1 else 0) - if (currentMember.role == "player") 1 else 0
            val updatedRoom = latestRoom.copy(
                playerCount = (latestRoom.playerCount + delta).coerceAtLeast(0),
                spectatorCount = (latestRoom.spectatorCount - delta).coerceAtLeast(0),
                users = latestRoom.users.orEmpty().map {
                    if (it.userId == currentUserId) {
                        it.copy().also { c ->
                            c.role = if (willPlay) "player" else "spectator"
                            c.seat = targetSeat
                            c.ready = false
                        }
                    } else {
                        it
                    }
                }
            )
            viewModel.createRoomInfo.set(updatedRoom)
            bindRoomPlayers(updatedRoom)
        }
    }

    /**
     * Valid targets are 0 through seatCount; seat 0 is refused for PSP apps and every change is
     * refused once the game runs.
     */
    fun requestSeatSwitch(targetSeat: Int) {
        if (loading || !isRoomConnected()) return
        val simulatorRoomInfo = viewModel.createRoomInfo.get() ?: return
        val currentUserId = viewModel.user.get()?.userId?.takeIf { it > 0 } ?: return
        if (targetSeat == 0 && isCurrentAppPsp()) {
            ToastHelper.showIfNotEmpty("PSP 联机不能退座转观战")
            return
        }
        if (simulatorRoomInfo.gameStatus != 0) {
            ToastHelper.showIfNotEmpty("游戏已经开始，无法切换座位")
            return
        }
        if (targetSeat !in 0..simulatorRoomInfo.seatCount) return

        if (targetSeat > 0) {
            val occupiedSeat = simulatorRoomInfo.users.orEmpty().find {
                it.role == "player" && it.seat == targetSeat
            }
            if (occupiedSeat != null) {
                // Tapping one's own seat is a silent no-op; another user's seat shows a toast.
                if (occupiedSeat.userId != currentUserId) {
                    ToastHelper.showIfNotEmpty("当前位置有人")
                }
                return
            }
        }

        setLoading(true)
        submitRoomSeatChange(simulatorRoomInfo, currentUserId, targetSeat)
    }

    /**
     * Builds an invite with no invitee and the game's logo as icon, then shows the returned code
     * in a dialog; a blank code shows a failure toast.
     */
    private fun requestInviteCode() {
        val room = viewModel.createRoomInfo.get()
        if (room == null) {
            ToastHelper.showIfNotEmpty("房间信息未就绪，请稍后重试")
            return
        }
        val user = viewModel.user.get()
        val game: AppJson? = viewModel.getAppJson().get()
        val info = NetplayInviteInfo(
            inviter = user?.userId ?: 0,
            inviterName = user?.name.orEmpty(),
            roomId = room.roomId,
            roomName = room.name.orEmpty(),
            gameId = room.appId,
            gameName = room.gameName ?: game?.name.orEmpty(),
            gameIcon = game?.logo.orEmpty()
        )
        viewModel.fetchInviteCode(info) { inviteCode ->
            if (!isAdded || view == null) return@fetchInviteCode
            if (inviteCode.isNullOrBlank()) {
                ToastHelper.showIfNotEmpty("口令生成失败，请稍后重试")
                return@fetchInviteCode
            }
            NetplayRoomInviteCodeDialogFragment.newInstance(inviteCode)
                .show(childFragmentManager, INVITE_CODE_TAG)
        }
    }

    // ---------- 抽屉管理 ----------

    private fun setupDrawerListener() {
        // The end drawer stays locked closed except while open, so only toggleDrawer opens it;
        // llContent is clickable only while the drawer is open.
        setDrawerLocked(true)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                binding.llContent.isClickable = true
                setDrawerLocked(false)
            }

            override fun onDrawerClosed(drawerView: View) {
                binding.llContent.isClickable = false
                setDrawerLocked(true)
            }
        })
    }

    private fun setDrawerLocked(locked: Boolean) {
        binding.drawerLayout.setDrawerLockMode(
            if (locked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED,
            GravityCompat.END
        )
    }

    /**
     * Closes the drawer if open; otherwise unlocks it, opens it and lets the top page refresh when
     * it implements NetplaySeriesCallback.
     */
    private fun toggleDrawer() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
            return
        }
        setDrawerLocked(false)
        binding.drawerLayout.openDrawer(GravityCompat.END)
        (getCurrentDrawerFragment() as? NetplaySeriesCallback)?.onSeriesRefresh()
    }

    private fun getCurrentDrawerFragment(): Fragment? =
        fragmentStack.firstOrNull()?.let { childFragmentManager.findFragmentByTag(it) }

    /**
     * While the drawer is open, back first pops a drawer page; only with no child back stack left
     * does it close the drawer.
     */
    private fun closeDrawerIfOpen(): Boolean {
        if (!binding.drawerLayout.isDrawerOpen(GravityCompat.END)) return false
        if (onBack()) return true
        binding.drawerLayout.closeDrawer(GravityCompat.END)
        return true
    }

    override fun onBack(): Boolean {
        val fragmentManager = childFragmentManager
        // The base user list is added without a back stack entry, so it is never popped here.
        if (fragmentManager.backStackEntryCount <= 0) return false
        fragmentManager.popBackStack()
        // The last tag is never removed, so fragmentStack keeps its base entry even if the counts
        // drift apart.
        if (fragmentStack.size > 1) fragmentStack.removeFirst()
        (fragmentManager.findFragmentByTag(fragmentStack.firstOrNull()) as? NetplaySeriesCallback)
            ?.onSeriesRefresh()
        return true
    }

    /**
     * Used here as the back handler and always returns true: an open drawer is unwound first,
     * otherwise the exit dialog is requested.
     */
    override fun isToolbarVisible(): Boolean {
        if (closeDrawerIfOpen()) return true
        requestExitRoom()
        return true
    }

    /**
     * On first creation the base page is added without a back stack entry; after recreation the
     * stack is rebuilt from back stack names, which showFragment set to the tags. Example: entries
     * a then b give b, a, drawer_user_list.
     */
    private fun restoreDrawerStack() {
        val fragmentManager = childFragmentManager
        fragmentStack.clear()
        fragmentStack.addFirst("drawer_user_list")
        if (fragmentManager.findFragmentByTag("drawer_user_list") == null) {
            fragmentManager.beginTransaction()
                .add(R.id.idFcvDrawer, NetplayDrawerUserListFragment(), "drawer_user_list")
                .commit()
            return
        }

        repeat(fragmentManager.backStackEntryCount) { index ->
            fragmentManager.getBackStackEntryAt(index).name?.let(fragmentStack::addFirst)
        }
    }

    // ---------- UI 辅助 ----------

    private fun setLoading(value: Boolean) {
        loading = value
        refreshActionButton()
    }

    /**
     * The button is enabled only with a live subscription, no request in flight, no pending launch
     * and an available action; its label is taken from the first matching state in the when below.
     */
    fun refreshActionButton() {
        if (view == null) return
        val connected = !exiting && NetplayConnectionManager.isLiveSubscription(subscription)
        val simulatorRoomInfo = viewModel.createRoomInfo.get()
        val currentUserId = viewModel.user.get()?.userId ?: 0
        val action = simulatorRoomInfo?.let {
            it.resolveGameAction(currentUserId, isCurrentAppPsp())
        }
        val actionEnabled = simulatorRoomInfo != null && action != null &&
            isActionAvailable(simulatorRoomInfo, action)
        binding.tvStart.isEnabled = connected && !loading && loadingTimeoutJob == null && actionEnabled
        binding.tvStart.text = when {
            exiting -> ""
            loadingTimeoutJob != null -> {
                val waitingAsSpectator = simulatorRoomInfo?.users.orEmpty().any {
                    it.userId == currentUserId && it.role == "spectator"
                }
                if (waitingAsSpectator) "" else ""
            }
            NetplayConnectionManager.client?.state == ClientState.DISCONNECTED -> ""
            NetplayConnectionManager.client?.state != ClientState.CONNECTED -> ""
            subscription?.state == SubscriptionState.UNSUBSCRIBED -> ""
            !connected -> ""
            action == RoomGameAction.SPECTATE && isPspRoom() -> ""
            !actionEnabled && simulatorRoomInfo != null -> if (simulatorRoomInfo.gameStatus == 0) "" else ""
            action != null -> action.title ?: ""
            else -> ""
        }
    }

    private fun startLoadingTimeout() {
        // Runs in the view's lifecycle scope, so destroying the view cancels it; on expiry it
        // blocks launching and clears the pending launch.
        loadingTimeoutJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(30_000L)
            launchBlocked = true
            ensureLoadingCleared("")
        }
    }

    /**
     * Gives a pending launch a fresh 30 seconds, for example after resubscribing; does nothing
     * when no launch is pending.
     */
    private fun restartLoadingTimeout() {
        if (loadingTimeoutJob == null || view == null) return
        loadingTimeoutJob?.cancel()
        startLoadingTimeout()
    }

    /**
     * A no-op without a pending launch, so callers may call it freely; otherwise it cancels the
     * timer, shows content with the optional message and refreshes the button.
     */
    private fun ensureLoadingCleared(message: String? = null) {
        val job = loadingTimeoutJob ?: return
        job.cancel()
        loadingTimeoutJob = null
        showSuccess(message)
        refreshActionButton()
    }

    fun refreshUnreadBadge() {
        if (!isAdded || view == null) return
        viewModel.getUnreadMessageCount { isSuccess, count ->
            if (!isAdded || view == null) return@getUnreadMessageCount
            binding.tvMineBadge.apply {
                if (isSuccess && count > 0) {
                    visibility = View.VISIBLE
                    // Counts above 99 are capped: 150 shows "99+", 5 shows "5", and zero or a
                    // failed call hides the badge.
                    text = if (count > 99) "99+" else count.toString()
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun isRoomConnected(): Boolean {
        // A pending launch makes room actions unavailable without a toast; otherwise the toast
        // explains a missing live subscription.
        if (loadingTimeoutJob != null) return false
        if (!exiting && NetplayConnectionManager.isLiveSubscription(subscription)) return true

        ToastHelper.showIfNotEmpty("房间实时连接尚未就绪，请稍后重试")
        return false
    }

    fun refreshConnectionStatusIfAdded() {
        if (!isAdded || view == null) return
        refreshConnectionStatus()
    }

    private fun onExitDialogDismissed() {
        // The exit dialog always re-evaluates the room when dismissed, whether cancelled or
        // confirmed; after a confirm, exiting makes that evaluation return at once.
        exitConfirmDialog = null
        val simulatorRoomInfo = viewModel.createRoomInfo.get() ?: return
        handleRoomState(simulatorRoomInfo)
    }

    private fun onMidGameDialogDismissed() {
        midGameDialog = null
        // Only a confirmed mid-game dialog continues into the game; the other button has already
        // called doExitRoom, which sets exiting before dismissing.
        if (!joinMidGame || exiting) return
        val simulatorRoomInfo = viewModel.createRoomInfo.get() ?: return
        handleRoomState(simulatorRoomInfo)
    }

    private fun dismissMidGameDialog() {
        midGameDialog?.dismiss()
    }

    private fun refreshConnectionStatus() {
        val currentActivity = activity
        // Shows online unless the host is the lobby activity and reports itself inactive; any
        // other host counts as online because the null comparison is not false.
        val lobbyOnline = (currentActivity as? NetplayGameLobbyActivity)?.isLobbyActive() != false
        binding.mineOnlineStatus.setBackgroundResource(
            if (lobbyOnline) R.drawable.shape_bg_netplay_status_online
            else R.drawable.shape_bg_netplay_status_offline
        )
    }

    // ---------- PSP 联机桥接 ----------

    private fun isPspSimulator(simulator: AppJsonSimulator?): Boolean {
        val coreType = simulator?.simulatorGameBean?.coreType
        return coreType != null && coreType.equals("", ignoreCase = true)
    }

    private fun isCurrentAppPsp(): Boolean {
        return isPspSimulator(viewModel.getAppJson().get())
    }

    /**
     * Either the app's core type or the room's coreName being PSP per PspGameHelper is enough, so
     * a room counts even before its app record is loaded.
     */
    private fun isPspRoom(): Boolean {
        return PspGameHelper.isPsp(viewModel.getAppJson().get()?.simulatorGameBean?.coreType) ||
            PspGameHelper.isPsp(viewModel.createRoomInfo.get()?.coreName)
    }

    private val navigator: NetplayNavigator
        get() = requireActivity() as NetplayNavigator

    fun getRoomId(): Int {
        // Falls back from the room info id to the channel suffix, then to the room_id argument,
        // then -1. Example: with no room info, channel "room:42" gives 42.
        viewModel.createRoomInfo.get()?.roomId?.takeIf { it > 0 }?.let { return it }
        return subscription?.channel
            ?.removePrefix(ROOM_CHANNEL_PREFIX)
            ?.toIntOrNull()
            ?.takeIf { it > 0 }
            ?: arguments?.getInt("room_id", -1) ?: -1
    }

    fun currentRoomId(): Int = getRoomId()

    private fun refreshUserAvatar() {
        if (!isAdded || view == null) return
        val avatarUrl = viewModel.user.get()?.avatar
        if (avatarUrl.isNullOrBlank()) {
            Glide.with(binding.ivMine).clear(binding.ivMine)
            binding.ivMine.setImageResource(R.drawable.ic_simulator_player_head_default)
        } else {
            CommonBindingAdapter.loadCircleUrlWithBorder(
                binding.ivMine,
                avatarUrl,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_simulator_player_head_default),
                0,
                0.0f
            )
        }
        refreshConnectionStatus()
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun showLoadingPage() {
        super.showLoadingPage()
    }

    override fun onResume() {
        super.onResume()
        refreshUnreadBadge()
        refreshUserAvatar()
        // Returning from the game activity re-enables launching; the subscription is re-enabled
        // and the room re-evaluated so a game started while away can be entered.
        gameActivityOpen = false
        if (exiting) return

        connection?.setSubscribed(!isHidden)
        viewModel.createRoomInfo.get()?.let {
            subscribeRoom(it.roomId)
            handleRoomState(it)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The subscription receives events only while the page is shown and resumed; hiding also
        // clears a pending launch and closes the mid-game dialog.
        connection?.setSubscribed(!hidden && isResumed)
        if (hidden) {
            ensureLoadingCleared()
            dismissMidGameDialog()
        }
        if (!hidden && isResumed && !exiting) {
            viewModel.createRoomInfo.get()?.let {
                subscribeRoom(it.roomId)
                handleRoomState(it)
            }
        }
    }

    override fun onPause() {
        // Events stop while paused, and a pending launch is dropped so the timeout cannot fire in
        // the background.
        connection?.setSubscribed(false)
        ensureLoadingCleared()
        super.onPause()
    }

    override fun onDestroyView() {
        connection?.setSubscribed(false)
        ensureLoadingCleared()
        binding.tvPlayTime.stop()
        launchBlocked = false
        pendingEntry = false
        joinMidGame = false
        continueGameRoomId = 0
        // Dismiss listeners are removed before dismissing, so handleRoomState is not re-entered
        // during teardown; the entry flags reset while the connection stays open until onDestroy.
        exitConfirmDialog?.setOnDismissListener(null)
        exitConfirmDialog?.dismiss()
        exitConfirmDialog = null
        midGameDialog?.setOnDismissListener(null)
        midGameDialog?.dismiss()
        midGameDialog = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The connection outlives the view and is closed only when the fragment itself is
        // destroyed.
        connection?.close()
        connection = null
        subscription = null
        super.onDestroy()
    }

    @BusUtils.Bus(tag = "netplay_game_exit_room_tag", threadMode = BusUtils.ThreadMode.MAIN)
    fun onNetplayGameExit(roomId: Int) {
        if (roomId > 0 && getRoomId() == roomId) {
            doExitRoom(false)
        }
    }

    companion object {
        private const val ROOM_CHANNEL_PREFIX = "room:"
        private const val ROOM_SHARE_TAG = "netplay_room_share"
        private const val INVITE_CODE_TAG = "netplay_invite_code"
    }
}

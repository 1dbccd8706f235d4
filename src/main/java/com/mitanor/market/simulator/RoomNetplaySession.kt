/*
 * Runs one native netplay connection for a room, either online through a relay session or directly
 * on a LAN, and turns the native runtime's phase events into callbacks for the room page. A
 * background task on ThreadUtils' single-thread executor starts the native side under a lock,
 * records its generation and registers an event listener. Each event is reposted to the
 * main-thread handler, where it is filtered by generation and passed through the failure,
 * reconnect-notice and connect logic. The flags closed, failed, connected and the once-only flags
 * gate every later step, and close() clears pending posts and unregisters the listener.
 */
package com.mitanor.market.simulator

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.mitanor.retrodroid.NetplayRuntimeEventListener
import com.mitanor.retrodroid.RetroDroid
import app.storage2.ToastHelper

/** 房间联机会话：启动原生联机、跟踪运行时事件，并在失败时回调 */
class RoomNetplaySession(
    private val launchConfig: Launch,
    private val onFailure: (String) -> Unit,
) {
    /**
     * Events and the connect timeout are funnelled through this main-looper handler, so the flag
     * checks below run on one thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Guards native start, generation capture and listener registration against a concurrent
     * close() unregistering the listener.
     */
    private val lock = Any()
    /**
     * Posted only when startNetplay runs with joinAsSpectator true; connecting or failing removes
     * it, otherwise it fires 30 seconds later.
     */
    private val timeoutRunnable = Runnable { fail("参战连接超时，请重新进入房间") }
    private var failed = false
    /**
     * Never cleared, so only the first startNetplay call on a session goes on to start the native
     * side.
     */
    private var starting = false
    private var connected = false
    @Volatile
    private var closed = false
    private var listenerRegistered = false
    @Volatile
    private var generation = -1L
    private var startTimeMillis = 0L
    var onConnected: (() -> Unit)? = null

    // 局域网模式下原生启动成功后回调
    var onJoined: (() -> Unit)? = null
    /**
     * Set by notifyReady so onJoined fires at most once.
     */
    private var finished = false

    // 局域网模式下进入运行阶段后回调
    var onRunning: (() -> Unit)? = null
    /**
     * Set by notifyRunningPhase so onRunning fires at most once.
     */
    private var readyNotified = false
    private val eventListener = NetplayRuntimeEventListener { event ->
        if (closed) return@NetplayRuntimeEventListener
        handler.post {
            // A generation mismatch means the event belongs to an earlier native start and is
            // ignored.
            if (closed || failed || event.generation != generation) return@post
            val now = SystemClock.elapsedRealtime()
            if (event.phase == 8) {
                // 阶段 8 只用于弱网提示，不改变连接状态
                when (event.reason) {
                    "WEAK_NETWORK_WAITING" -> {
                        // A zero timestamp means no notice has been shown yet; with a 10_000 ms
                        // interval, notices at now=50_000 and 60_000 show while one at 55_000 is
                        // skipped.
                        if (lastWeakNetworkNoticeMillis == 0L ||
                            now - lastWeakNetworkNoticeMillis >= WEAK_NETWORK_NOTICE_INTERVAL_MS
                        ) {
                            lastWeakNetworkNoticeMillis = now
                            ToastHelper.showIfNotEmpty("有玩家网络不稳定，正在短暂等待")
                        }
                    }
                    "WEAK_NETWORK_PEER_REMOVED" ->
                        ToastHelper.showIfNotEmpty("网络异常玩家已断开，其他玩家继续游戏")
                }
                return@post
            }
            // Phases 6 and 7 end the session with the message chosen by describeDisconnect.
            if (event.phase == 7 || event.phase == 6) {
                fail(describeDisconnect(event.reason))
            } else {
                // ── 局域网互联重连 UI 反馈 ──
                if (launchConfig.lan) {
                    // The reconnect notice appears only on entering phase 5, and the recovered
                    // notice only when a later phase 3 or 4 follows it, so repeated events do not
                    // repeat toasts.
                    if (event.phase == 5 && !reconnecting) {
                        reconnecting = true
                        ToastHelper.showIfNotEmpty("游戏连接中断，正在重连（最多30秒）")
                    } else if (reconnecting && (event.phase == 3 || event.phase == 4)) {
                        reconnecting = false
                        ToastHelper.showIfNotEmpty("游戏连接已恢复")
                    }
                }
                // Every non-failing phase other than 8 is passed on, including the reconnect
                // phases.
                onPhaseChanged(event.phase, event.runtimeRole)
            }
        }
    }

    constructor(
        roomInfo: SimulatorCreateRoomInfo?,
        userId: Int,
        joinAsSpectatorRequested: Boolean,
        onFailure: (String) -> Unit,
    ) : this(createRoomLaunch(roomInfo, userId, joinAsSpectatorRequested), onFailure)

    /**
     * 局域网模式：roomId 为 0，sessionId 为空。
     */
    constructor(
        role: Int,
        address: String?,
        port: Int,
        onFailure: (String) -> Unit,
    ) : this(createLanLaunch(role, address, port), onFailure)

    /**
     * 局域网模式下原生启动成功后回调 [onJoined]，只触发一次。
     */
    fun notifyReady() {
        // Applies only to LAN launches; a closed or failed session never reports joining.
        if (launchConfig.lan && !closed && !failed && !finished) {
            finished = true
            onJoined?.invoke()
        }
    }

    fun joinAsPlayer() {
        startNetplay(joinAsSpectator = false)
    }

    /** 在线房间的参战端重新以指定座位连接 */
    fun switchToPlayer() {
        // Only online sessions launched with role 2 may switch.
        require(!launchConfig.lan && launchConfig.role == 2)
        require(launchConfig.seat in 1..4) { "参战座位无效，请重新进入房间" }
        // Passes true, which both arms the timeout and sets hosting so onPhaseChanged requires
        // runtime role 2 before connecting.
        startNetplay(joinAsSpectator = true)
    }

    /**
     * Marks the session closed first so queued handler blocks and the background task see it.
     */
    fun close() {
        closed = true
        // 清除回调，关闭后不再通知房间页
        onRunning = null
        onConnected = null
        // Drops any pending event blocks and the timeout runnable.
        handler.removeCallbacksAndMessages(null)
        // Taken under the lock so a start running in the background either sees closed before
        // registering or has already registered and is undone here.
        synchronized(lock) {
            if (listenerRegistered) {
                RetroDroid.setNetplayRuntimeEventListener(null)
                listenerRegistered = false
            }
        }
    }

    /**
     * Only the first failure reaches onFailure; later ones and any after close are ignored.
     */
    private fun fail(message: String) {
        if (closed || failed) return
        failed = true
        handler.removeCallbacks(timeoutRunnable)
        onFailure(message)
    }

    /** 当前 generation 下原生身份为观战者且处于运行阶段时返回 true。 */
    fun isSpectating(): Boolean {
        // Queries the native state directly, so the answer reflects the current generation even if
        // no event has arrived yet.
        if (closed || failed || launchConfig.role != 3) return false
        val state = RetroDroid.getNetplayRuntimeState()
        return state.generation == generation &&
            state.runtimeRole == 3 &&
            (state.phase == 3 || state.phase == 4)
    }


    private fun onPhaseChanged(phase: Int, runtimeRole: Int) {
        if (closed || failed) return
        // The first phase 3 or 4 marks the session connected and fires onConnected once.
        if (!connected && (phase == 3 || phase == 4)) {
            // With hosting set, phase 3 with any other runtime role keeps waiting and phase 4
            // fails the session.
            if (hosting && runtimeRole != 2) {
                // 切换参战时本端尚未成为参战端：阶段 3 继续等待，否则判定失败
                if (phase == 3) return
                fail("未能切换为参战身份，请重新进入房间")
                return
            }
            connected = true
            handler.removeCallbacks(timeoutRunnable)
            onConnected?.invoke()
        }
        // Runs on every accepted phase, since onRunning may need a later phase than the one that
        // connected.
        notifyRunningPhase(phase)
    }
    private var hosting = false

    // ── 局域网互联重连 UI 反馈 ──
    private var reconnecting = false
    // ── 弱网提示节流的上次提示时间 ──
    private var lastWeakNetworkNoticeMillis = 0L
    // ── 局域网模式：通知运行阶段，只触发一次 ──
    private fun notifyRunningPhase(phase: Int) {
        // LAN only and once; a role 1 session is notified on its first reported phase, other roles
        // only at phase 3 or 4.
        if (!launchConfig.lan || closed || failed || readyNotified) return
        // 非房主需进入运行阶段后才通知
        if (launchConfig.role != 1 &&
            phase != 3 && phase != 4
        ) return
        readyNotified = true
        onRunning?.invoke()
    }

    private fun startNetplay(joinAsSpectator: Boolean) {
        if (closed || starting) return
        starting = true
        hosting = joinAsSpectator
        if (joinAsSpectator) {
            handler.postDelayed(timeoutRunnable, 30_000L)
        }
        startTimeMillis = SystemClock.elapsedRealtime()
        // Native calls run off the main thread; onSuccess and onFail bring the result back to this
        // session.
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Boolean>() {
            // Rereads the native state after the start returns so a phase reached before the
            // listener took effect is still handled.
            private fun onStarted(started: Boolean) {
                if (closed || failed || !started) return
                notifyReady()
                val state = RetroDroid.getNetplayRuntimeState()
                if (state.generation == generation) {
                    if (state.phase == 7 ||
                        state.phase == 6
                    ) {
                        fail(describeDisconnect(state.reason))
                    } else {
                        onPhaseChanged(state.phase, state.runtimeRole)
                    }
                }
            }

            override fun doInBackground(): Boolean {
                synchronized(lock) {
                    if (closed) return false
                    // With joinAsSpectator set, the existing native connection is disconnected
                    // first, and a refused disconnect aborts the start.
                    if (joinAsSpectator && !RetroDroid.disconnectNetplay()) {
                        throw IllegalStateException("观战连接切换失败，请重新进入房间")
                    }
                    // Role 1 hosts, role 2 joins as a client and role 3 spectates; online role 2
                    // connects at its seat and LAN role 2 passes no session.
                    val started = when (launchConfig.role) {
                        1 ->
                            if (launchConfig.lan) RetroDroid.startNetplayHost(launchConfig.port)
                            else RetroDroid.startNetplayHostWithMitmSession(
                                launchConfig.address,
                                launchConfig.port,
                                launchConfig.sessionId
                            )

                        2 -> if (launchConfig.lan) {
                            RetroDroid.startNetplayClient(
                                launchConfig.address,
                                launchConfig.port,
                                null
                            )
                        } else {
                            RetroDroid.startNetplayClientAtSeat(
                                launchConfig.address,
                                launchConfig.port,
                                launchConfig.sessionId,
                                launchConfig.seat
                            )
                        }

                        else ->
                            RetroDroid.startNetplaySpectator(
                                launchConfig.address,
                                launchConfig.port,
                                if (launchConfig.lan) null else launchConfig.sessionId
                            )
                    }
                    // IllegalStateException messages are user-facing, because onFail forwards them
                    // unchanged.
                    if (!started) {
                        throw IllegalStateException(
                            when (launchConfig.role) {
                                1 -> if (launchConfig.lan) "局域网主机启动失败" else "中继会话创建失败，请重新进入房间"
                                2 -> "参战连接启动失败，请重新进入房间"
                                else -> "观战连接启动失败，请重新进入房间"
                            }
                        )
                    }
                    val state = RetroDroid.getNetplayRuntimeState()
                    // A start that has already reached phase 6 or 7 fails before the listener is
                    // registered.
                    if (state.phase == 7 || state.phase == 6) {
                        throw IllegalStateException(describeDisconnect(state.reason))
                    }
                    // The generation is captured before registering so the first events of this
                    // start already match it.
                    generation = state.generation
                    RetroDroid.setNetplayRuntimeEventListener(eventListener)
                    listenerRegistered = true
                }
                return true
            }

            override fun onFail(t: Throwable) {
                // Any other Throwable is logged here and replaced by a generic message.
                Log.e(TAG, "Native start failed room=${launchConfig.roomId} role=${launchConfig.role}", t)
                fail(
                    when (t) {
                        is IllegalStateException -> t.message.orEmpty()
                        else -> "联机启动失败，请重新进入房间"
                    }
                )
            }

            override fun onSuccess(result: Boolean) {
                onStarted(result)
            }
        })
    }

    /**
     * Immutable start parameters; LAN launches have roomId 0 and an empty sessionId, and seat is
     * non-zero only for online role 2.
     */
    data class Launch(
        val roomId: Int,
        val role: Int,
        val address: String,
        val port: Int,
        val sessionId: String,
        /** 局域网模式下为 true */
        val lan: Boolean = false,
        val seat: Int = 0,
    )

    companion object {
        const val TAG = "RoomNetplaySession"
        const val ROLE_NONE = 0
        /**
         * Minimum gap between two weak-network notices.
         */
        private const val WEAK_NETWORK_NOTICE_INTERVAL_MS = 10_000L

        fun createRoomLaunch(
            roomInfo: SimulatorCreateRoomInfo?,
            userId: Int,
            joinAsSpectatorRequested: Boolean,
        ): Launch {
            // Each require throws IllegalArgumentException with a message meant for the user.
            require(roomInfo != null && roomInfo.roomId > 0) { "房间信息缺失，请重新进入房间" }
            require(userId > 0) { "登录状态已失效，请重新登录" }

            val user = roomInfo.users?.firstOrNull { it.userId == userId }
            val isOwner = userId == roomInfo.ownerUserId
            val isRejoinRunning = isRejoiningRunningGame(roomInfo, userId)

            // An owner may request spectating only when rejoining a running game as its sole
            // online user.
            if (isOwner && joinAsSpectatorRequested && !isRejoinRunning) {
                throw IllegalArgumentException("房主不能以观战模式启动")
            }
            // 断线重进已开局房间的唯一在线用户，或未开局的房主，以主机身份启动
            val role = when {
                // Branch order matters: rejoin or owner-before-start wins over a spectator
                // request, which wins over the player role.
                isRejoinRunning || (isOwner && roomInfo.gameStatus == 0) ->
                    1
                joinAsSpectatorRequested -> {
                    // Spectating requires the user's role to be spectator and allowSpectator to
                    // equal 1; a user missing from the list fails here.
                    if (user?.role != "spectator" || roomInfo.allowSpectator != 1) {
                        throw IllegalArgumentException("当前身份或房间设置不允许观战")
                    }
                    3
                }
                user?.role == "player" -> 2
                else -> throw IllegalArgumentException("当前用户不是参战者，请重新进入房间")
            }

            val mitmAddress = roomInfo.mitmAddress
            val mitmPort = roomInfo.mitmPort
            // The relay address must be non-blank and the port within 1..65535, else the launch is
            // refused.
            require(!mitmAddress.isNullOrBlank() && mitmPort != null && mitmPort in 1..65535) {
                "房间中继地址无效，请重新进入房间"
            }
            val sessionId = roomInfo.mitmSession
            require(!sessionId.isNullOrBlank()) { "房间联机会话缺失，请重新进入房间" }

            return Launch(
                roomId = roomInfo.roomId,
                role = role,
                address = mitmAddress,
                port = mitmPort,
                sessionId = sessionId,
                seat = if (role == 2 && user != null) user.seat else 0,
            )
        }

        /**
         * 纯局域网联机配置构造。
         *
         * @param role `1`=房主, `2`=副机, `3`=观战
         * @param address 房主地址，房主自身可为空
         * @param port 局域网端口
         */
        fun createLanLaunch(role: Int, address: String?, port: Int): Launch {
            // Roles 1, 2 and 3 are accepted; a host may omit its address, every other role needs
            // one.
            require(role == 1 || role == 2 || role == 3) {
                "局域网联机角色无效"
            }
            require(port in 1..65535) { "局域网联机端口无效" }
            if (role != 1) {
                require(!address.isNullOrBlank()) { "局域网主机地址缺失" }
            }
            return Launch(
                roomId = 0,
                role = role,
                address = address.orEmpty().trim(),
                port = port,
                sessionId = "",
                lan = true,
            )
        }

        /**
         * Same relay checks as createRoomLaunch, but returns false instead of throwing.
         */
        fun hasValidMitm(roomInfo: SimulatorCreateRoomInfo?): Boolean =
            roomInfo?.mitmSession?.isNotBlank() == true &&
                roomInfo.mitmAddress?.isNotBlank() == true &&
                roomInfo.mitmPort in 1..65535

        fun isRejoiningRunningGame(roomInfo: SimulatorCreateRoomInfo, userId: Int): Boolean {
            // True only when the game has started, exactly one user is online, that user is this
            // one, and their role is player or spectator; two online users make singleOrNull
            // return null and the result false.
            if (userId <= 0 || roomInfo.gameStatus == 0) return false
            return roomInfo.users
                ?.filter { it.status == "online" }
                ?.singleOrNull()
                ?.takeIf { it.userId == userId }
                ?.role
                ?.let { it == "player" || it == "spectator" }
                ?: false
        }

        /**
         * Two known reasons get specific messages; any other reason, including an empty one, gets
         * the generic disconnect message.
         */
        fun describeDisconnect(reason: String): String =
            when (reason) {
                "WEAK_NETWORK_REMOVED" ->
                    "你的网络持续不稳定，已退出本局，请检查网络后重新加入"

                "LAN_RECOVERY_TIMEOUT" ->
                    "联机重连超时，请重新进入房间"

                else ->
                    "联机连接已断开，请重新进入房间"
            }
    }
}

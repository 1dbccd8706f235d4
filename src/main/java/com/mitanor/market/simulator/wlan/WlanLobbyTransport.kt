package com.mitanor.market.simulator.wlan

import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket
import java.net.URI
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import org.java_websocket.WebSocket
import org.java_websocket.drafts.Draft_6455

/**
 * 局域网（同一热点）联机大厅的传输层。房主在本机开一个 WebSocket 服务（HostSocketServer）保存房间，
 * 客机按 IP 连接（GuestConnection）。所有状态变化都在同一个 executor 线程上执行，并交给 listener。
 * connectionId 是每次建房、加入或断开时递增的代号，旧代号的回调一律丢弃。
 */
class WlanLobbyTransport(private val listener: (RoomState) -> Unit) {

    enum class Phase { IDLE, STARTING, HOSTING, CONNECTING, CONNECTED, JOINED, RECONNECTING, DISCONNECTED, FAILED }

    enum class GameStage { IDLE, STARTING, RUNNING }

    data class RoomState(
        val phase: Phase = Phase.IDLE,
        val gameStage: GameStage = GameStage.IDLE,
        val error: String? = null,
        val connectionId: Long = 0L,
        val isHosting: Boolean = false,
        val port: Int = 0,
        val hostAddress: String? = null,
        val addresses: List<String> = emptyList(),
        val session: WlanLobbySession? = null,
        val hostUser: WlanLobbyUser? = null,
        val memberId: String = "",
        val members: List<WlanLobbyMember> = emptyList(),
        val isReady: Boolean = false,
        val gameStartId: String = "",
        val gamePort: Int = 0,
        val cheatRevision: Long = 0L,
        val cheatDigest: String = "",
        val cheats: List<WlanNetplayCheat> = emptyList(),
        val cheatReady: Boolean = false,
    ) {
        val roomId: Long get() = connectionId

        /** 只有未连接（空闲、已断开或失败）时才能建房或加入。 */
        fun canConnect(): Boolean = phase == Phase.IDLE || phase == Phase.DISCONNECTED || phase == Phase.FAILED
    }

    /** 房主一侧的客机记录；成员 id 与重连令牌在建立时生成，重连成功后沿用旧记录。 */
    class GuestPeer(val address: String) {
        var handshakeDone = false
        var memberId = newId()
        var reconnectToken = newId()
        var user: WlanLobbyUser? = null
        var resourcesReady = false
        var ready = false
        var started = false
        var cheatRevision = 0L
        var detachedAt = 0L
        var timeout: ScheduledFuture<*>? = null

        fun isDetached(): Boolean = detachedAt != 0L

        fun toMember() = WlanLobbyMember(memberId, user, resourcesReady, ready && resourcesReady, !isDetached())
    }

    /** 只接受点分十进制 IPv4，返回去掉前导零的规范写法，否则为 null。 */
    class IpNormalizer {
        fun normalize(address: String?): String? {
            val parts = address?.trim()?.split('.') ?: return null
            if (parts.size != 4) return null
            val values = parts.map { part ->
                if (part.isEmpty() || part.length > 3 || !part.all(Char::isDigit)) return null
                part.toInt().takeIf { it in 0..255 } ?: return null
            }
            return values.joinToString(".")
        }
    }

    companion object {
        const val DEFAULT_PORT = 58889
        const val PROTOCOL_VERSION = 8
        const val LOBBY_PATH = "/mitanor-wlan-probe-v1"
        const val GAME_PORT = 55435
        private const val CONNECT_TIMEOUT_MS = 10_000L
        private const val HANDSHAKE_TIMEOUT_MS = 10_000L
        private const val RECONNECT_WINDOW_MS = 20_000L
        private const val RECONNECT_DELAY_MS = 1_000L

        val IP_NORMALIZER = IpNormalizer()

        private fun newId(): String = UUID.randomUUID().toString().replace("-", "")
    }

    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "wlan-lobby").apply { isDaemon = true }
    }

    @Volatile
    var state = RoomState()
        private set

    @Volatile
    var connectionId = 0L
        private set

    private var logListener: (String) -> Unit = NoOpLogger

    // 房主
    internal var hostServer: HostSocketServer? = null
    var roomSession: WlanLobbySession? = null
    val guestPeers = LinkedHashMap<WebSocket, GuestPeer>()
    val reconnectingPeers = LinkedHashMap<String, GuestPeer>()
    var broadcastTimer: ScheduledFuture<*>? = null
    private var startTimer: ScheduledFuture<*>? = null
    private var hostStarted = false
    var pendingCheats: List<WlanNetplayCheat> = emptyList()
    var cheatApplying = false

    /** 房主自己已应用的金手指版本。 */
    var lastConnectionId = 0L

    // 客机
    internal var guestClient: GuestConnection? = null
    private var guestLatch: CountDownLatch? = null
    var hostConnection: WebSocket? = null
    var connectTimer: ScheduledFuture<*>? = null
    var reconnectDeadline = 0L
    var joinPort = DEFAULT_PORT
    var localUser: WlanLobbyUser? = null
    private var joinAddress = ""
    private var joinPassword: String? = null
    private var guestMemberId = ""
    private var guestReconnectToken = ""
    private var socketFactory: () -> Socket = JoinSocketFactory

    /** 本机所有已启用网卡上的私有 IPv4 地址。 */
    val localAddressesStatic: List<String>
        get() = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .filterIsInstance<Inet4Address>()
            .mapNotNull { it.hostAddress }
            .filter { HotspotInvitation.isPrivateAddress(it) }
            .distinct()

    fun setLogListener(listener: (String) -> Unit) {
        logListener = listener
    }

    fun log(message: String) = logListener(message)

    fun updateState(newState: RoomState) {
        state = newState
        listener(newState)
    }

    private fun post(block: () -> Unit) {
        if (executor.isShutdown) return
        runCatching {
            executor.execute {
                runCatching(block).onFailure { log("transport-error ${it.javaClass.simpleName}: ${it.message?.take(80)}") }
            }
        }
    }

    /** 仅当 sessionId 仍是当前代号时才在 executor 上执行。 */
    fun runForSession(sessionId: Long, block: () -> Unit) = post {
        if (connectionId == sessionId) block()
    }

    private fun send(connection: WebSocket, message: WlanLobbyMessage): Boolean =
        connection.isOpen && runCatching { connection.send(WlanLobbyMessage.encode(message)) }.isSuccess

    private fun broadcast(message: WlanLobbyMessage) {
        guestPeers.forEach { (connection, peer) -> if (peer.handshakeDone) send(connection, message) }
    }

    fun buildMessage(type: String, cheatRevision: Long, cheatDigest: String = state.cheatDigest): String =
        WlanLobbyMessage.encode(
            WlanLobbyMessage(
                type = type,
                version = PROTOCOL_VERSION,
                sessionId = state.session?.sessionId.orEmpty(),
                startId = state.gameStartId,
                gamePort = state.gamePort,
                cheatRevision = cheatRevision,
                cheatDigest = cheatDigest,
            )
        )

    // region 对外操作（VM 调用）

    fun startHosting(session: WlanLobbySession, user: WlanLobbyUser?) = post {
        teardown()
        val id = connectionId
        val hostUser = user ?: WlanLobbyUser(0, "", "")
        if (!session.isValid) {
            updateState(RoomState(phase = Phase.FAILED, connectionId = id, error = localizeRejectReason(WlanLobbyMessage.SESSION_INVALID)))
            return@post
        }
        localUser = hostUser
        roomSession = session
        hostStarted = false
        updateState(RoomState(Phase.STARTING, connectionId = id, isHosting = true, session = session, hostUser = hostUser, isReady = true))
        val server = HostSocketServer(this, id, hostUser, InetSocketAddress(DEFAULT_PORT), listOf(Draft_6455()))
        server.isReuseAddr = true
        hostServer = server
        // A bind failure arrives through onError with a null connection.
        server.start()
    }

    fun joinRoom(
        address: String,
        user: WlanLobbyUser?,
        port: Int = DEFAULT_PORT,
        password: String? = null,
        socketFactory: () -> Socket = JoinSocketFactory,
    ) = post {
        teardown()
        val id = connectionId
        val normalized = IP_NORMALIZER.normalize(address)
        if (normalized == null || port !in 1..65535) {
            updateState(RoomState(phase = Phase.FAILED, connectionId = id, error = "房主地址无效"))
            return@post
        }
        localUser = user
        joinAddress = normalized
        joinPort = port
        joinPassword = password?.takeIf { it.isNotBlank() }
        this.socketFactory = socketFactory
        updateState(RoomState(Phase.CONNECTING, connectionId = id, port = port, hostAddress = normalized))
        connectGuest(id)
    }

    /** 断开当前房间；networkId 不为空时只在它仍是当前代号时断开。 */
    fun disconnect(networkId: Long? = null) = post {
        if (networkId == null || networkId == connectionId) stopInternal(RoomState(phase = Phase.DISCONNECTED))
    }

    fun close() {
        post { teardown() }
        executor.shutdown()
    }

    fun completeResources(roomId: Long, sessionId: String) = post {
        if (roomId != connectionId || state.session?.sessionId != sessionId) return@post
        if (hostServer != null) return@post
        val connection = hostConnection ?: return@post
        send(connection, WlanLobbyMessage(WlanLobbyMessage.CLIENT_RESOURCES_READY, PROTOCOL_VERSION, sessionId = sessionId))
    }

    fun requestReady(connectionId: Long, ready: Boolean) = post {
        if (connectionId != this.connectionId || state.gameStage != GameStage.IDLE) return@post
        if (hostServer != null) {
            updateState(state.copy(isReady = ready))
            return@post
        }
        val connection = hostConnection ?: return@post
        if (state.phase != Phase.JOINED) return@post
        send(
            connection,
            WlanLobbyMessage(WlanLobbyMessage.READY_CHANGED, PROTOCOL_VERSION, sessionId = state.session?.sessionId.orEmpty(), ready = ready)
        )
    }

    /** 房主开始游戏：所有客机都已准备时下发 HOST_GAME_PREPARE，超时未全部进入游戏则本局失败。 */
    fun startGame(timeoutMillis: Long) = post {
        val room = roomSession ?: return@post
        if (hostServer == null || state.phase != Phase.HOSTING || state.gameStage != GameStage.IDLE) return@post
        val guests = guestPeers.values.filter { it.handshakeDone }
        if (guests.isEmpty() || reconnectingPeers.isNotEmpty() || guests.any { !it.ready || !it.resourcesReady }) {
            updateState(state.copy(error = "还有玩家未准备"))
            return@post
        }
        val startId = newId()
        guests.forEach { it.started = false; it.cheatRevision = 0L }
        hostStarted = false
        pendingCheats = emptyList()
        cheatApplying = false
        lastConnectionId = 0L
        updateState(
            state.copy(
                gameStage = GameStage.STARTING, gameStartId = startId, gamePort = GAME_PORT, error = null,
                cheatRevision = 0L, cheatDigest = "", cheats = emptyList(), cheatReady = false
            )
        )
        broadcast(WlanLobbyMessage(WlanLobbyMessage.HOST_GAME_PREPARE, PROTOCOL_VERSION, sessionId = room.sessionId, startId = startId, gamePort = GAME_PORT))
        val id = connectionId
        startTimer?.cancel(false)
        startTimer = executor.schedule({
            if (connectionId == id && state.gameStage == GameStage.STARTING && state.gameStartId == startId) {
                failGameInternal("部分玩家未能进入游戏，请重新开始")
            }
        }, timeoutMillis, TimeUnit.MILLISECONDS)
    }

    fun onGameStarted(connectionId: Long, gameStartId: String) = post {
        if (connectionId != this.connectionId || state.gameStage != GameStage.STARTING || gameStartId != state.gameStartId) return@post
        if (hostServer != null) {
            hostStarted = true
            checkGameStart()
            return@post
        }
        val connection = hostConnection ?: return@post
        send(
            connection,
            WlanLobbyMessage(
                WlanLobbyMessage.CLIENT_GAME_STARTED, PROTOCOL_VERSION,
                sessionId = state.session?.sessionId.orEmpty(), startId = gameStartId, gamePort = state.gamePort
            )
        )
    }

    fun failGame(connectionId: Long, gameStartId: String, message: String) = post {
        if (connectionId != this.connectionId || state.gameStage == GameStage.IDLE || gameStartId != state.gameStartId) return@post
        failGameInternal(message)
    }

    fun submitCheats(connectionId: Long, cheats: List<WlanNetplayCheat>) = post {
        SubmitCheatConfigAction(connectionId, this, cheats).invoke()
    }

    fun applyCheatConfig(connectionId: Long, revision: Long) = post {
        CheatConfigAppliedAction(connectionId, this, revision).invoke()
    }

    // endregion

    // region 房主

    fun sendWelcome(session: Long, connection: WebSocket) {
        val peer = guestPeers[connection] ?: return
        val room = roomSession ?: return
        val welcome = WlanLobbyMessage(
            type = WlanLobbyMessage.HOST_WELCOME,
            version = PROTOCOL_VERSION,
            sessionId = room.sessionId,
            appId = room.appId,
            appVersionCode = room.appVersionCode,
            coreVersionCode = room.coreVersionCode,
            coreName = room.coreName,
            seatCount = room.seatCount,
            memberId = peer.memberId,
            reconnectToken = peer.reconnectToken,
        )
        if (!send(connection, welcome)) {
            rejectGuest(connection, WlanLobbyMessage.HANDSHAKE_TIMEOUT)
            return
        }
        // The guest has to answer with CLIENT_HELLO or CLIENT_RESUME before the timeout.
        peer.timeout = executor.schedule({
            if (connectionId == session) HostHandshakeTimeout(this, connection, peer).invoke()
        }, HANDSHAKE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
    }

    /** 把房主信息与全部客机（含等待重连的）发给已握手的客机，同时更新本地状态。 */
    fun broadcastLobby() {
        val room = roomSession ?: return
        val members = (guestPeers.values.filter { it.handshakeDone } + reconnectingPeers.values)
            .take(3)
            .map { it.toMember() }
        updateState(state.copy(members = members))
        broadcast(
            WlanLobbyMessage(WlanLobbyMessage.HOST_ROOM_STATE, PROTOCOL_VERSION, sessionId = room.sessionId, user = state.hostUser, members = members)
        )
    }

    fun rejectGuest(connection: WebSocket, reason: String) {
        log("reject-guest reason=$reason")
        val peer = guestPeers.remove(connection)
        peer?.timeout?.cancel(false)
        send(connection, WlanLobbyMessage(WlanLobbyMessage.HOST_REJECT, PROTOCOL_VERSION, reason = reason))
        runCatching { connection.close(1008, reason) }
        if (peer?.handshakeDone == true) {
            if (state.gameStage != GameStage.IDLE) failGameInternal("有玩家离开了房间，请重新开始")
            broadcastLobby()
        }
    }

    /** 客机断开：临时断开且游戏已开始时保留席位等待重连，否则直接移除。 */
    fun removeGuest(connection: WebSocket, disconnectReason: String, temporary: Boolean) {
        val peer = guestPeers.remove(connection) ?: return
        peer.timeout?.cancel(false)
        if (!peer.handshakeDone) return
        if (temporary && state.gameStage != GameStage.IDLE) {
            val id = connectionId
            peer.detachedAt = System.currentTimeMillis()
            reconnectingPeers[peer.memberId] = peer
            peer.timeout = executor.schedule({
                if (connectionId == id && reconnectingPeers[peer.memberId] === peer) {
                    reconnectingPeers.remove(peer.memberId)
                    if (state.gameStage != GameStage.IDLE) failGameInternal(disconnectReason)
                    broadcastLobby()
                }
            }, RECONNECT_WINDOW_MS, TimeUnit.MILLISECONDS)
        } else if (state.gameStage != GameStage.IDLE) {
            failGameInternal(disconnectReason)
        }
        broadcastLobby()
    }

    fun failConnection(connection: WebSocket, message: String) {
        log("fail-connection $message")
        removeGuest(connection, message, temporary = false)
        runCatching { connection.close(1011, message) }
    }

    private fun handleHostMessage(connection: WebSocket, text: String) {
        val peer = guestPeers[connection] ?: return
        val message = WlanLobbyMessage.decode(text) ?: return InvalidMessageAction(this, connection).invoke()
        if (message.version != PROTOCOL_VERSION) return rejectGuest(connection, WlanLobbyMessage.VERSION_MISMATCH)
        val room = roomSession ?: return rejectGuest(connection, WlanLobbyMessage.SESSION_INVALID)
        if (message.sessionId.isNotEmpty() && message.sessionId != room.sessionId) {
            return rejectGuest(connection, WlanLobbyMessage.SESSION_INVALID)
        }
        if (!peer.handshakeDone && message.type != WlanLobbyMessage.CLIENT_HELLO && message.type != WlanLobbyMessage.CLIENT_RESUME) {
            return InvalidMessageAction(this, connection).invoke()
        }
        when (message.type) {
            WlanLobbyMessage.CLIENT_HELLO -> {
                if (peer.handshakeDone) return
                if (state.gameStage != GameStage.IDLE) return rejectGuest(connection, WlanLobbyMessage.GAME_STARTED)
                peer.timeout?.cancel(false)
                peer.user = message.user
                peer.handshakeDone = true
                broadcastLobby()
            }
            WlanLobbyMessage.CLIENT_RESUME -> {
                val previous = reconnectingPeers[message.memberId]
                if (peer.handshakeDone || previous == null || previous.reconnectToken != message.reconnectToken) {
                    return rejectGuest(connection, WlanLobbyMessage.SESSION_INVALID)
                }
                reconnectingPeers.remove(message.memberId)
                peer.timeout?.cancel(false)
                previous.timeout?.cancel(false)
                previous.detachedAt = 0L
                previous.handshakeDone = true
                guestPeers[connection] = previous
                send(
                    connection,
                    WlanLobbyMessage(
                        WlanLobbyMessage.HOST_RESUMED, PROTOCOL_VERSION, sessionId = room.sessionId, memberId = previous.memberId,
                        startId = state.gameStartId, gamePort = if (state.gameStartId.isEmpty()) 0 else state.gamePort
                    )
                )
                broadcastLobby()
                checkGameStart()
            }
            WlanLobbyMessage.CLIENT_RESOURCES_READY -> {
                peer.resourcesReady = true
                broadcastLobby()
            }
            WlanLobbyMessage.READY_CHANGED -> {
                if (state.gameStage != GameStage.IDLE) return
                peer.ready = message.ready == true && peer.resourcesReady
                broadcastLobby()
            }
            WlanLobbyMessage.CLIENT_GAME_STARTED -> {
                if (state.gameStage != GameStage.STARTING || message.startId != state.gameStartId) return
                peer.started = true
                checkGameStart()
            }
            WlanLobbyMessage.CLIENT_CHEAT_REQUEST -> {
                if (message.startId != state.gameStartId) return
                SubmitCheatConfigAction(connectionId, this, message.cheats).invoke()
            }
            WlanLobbyMessage.CLIENT_CHEAT_APPLIED -> {
                if (message.startId != state.gameStartId || message.cheatRevision != state.cheatRevision ||
                    message.cheatDigest != state.cheatDigest) return
                peer.cheatRevision = message.cheatRevision
                sendCheatReady()
            }
            else -> InvalidMessageAction(this, connection).invoke()
        }
    }

    private fun checkGameStart() {
        val room = roomSession ?: return
        if (state.gameStage != GameStage.STARTING || !hostStarted) return
        if (reconnectingPeers.isNotEmpty() || guestPeers.values.any { it.handshakeDone && !it.started }) return
        startTimer?.cancel(false)
        startTimer = null
        updateState(state.copy(gameStage = GameStage.RUNNING))
        broadcast(
            WlanLobbyMessage(WlanLobbyMessage.HOST_GAME_START, PROTOCOL_VERSION, sessionId = room.sessionId, startId = state.gameStartId, gamePort = state.gamePort)
        )
    }

    /** 房主下发新一版金手指，所有人重新应用后才会发出 HOST_CHEAT_READY。 */
    fun broadcastCheats() {
        val room = roomSession ?: return
        val cheats = pendingCheats
        val revision = state.cheatRevision + 1
        val digest = WlanNetplayCheat.computeDigest(cheats)
        guestPeers.values.forEach { it.cheatRevision = 0L }
        lastConnectionId = 0L
        updateState(state.copy(cheatRevision = revision, cheatDigest = digest, cheats = cheats, cheatReady = false))
        broadcast(
            WlanLobbyMessage(
                WlanLobbyMessage.HOST_CHEAT_SYNC, PROTOCOL_VERSION, sessionId = room.sessionId, startId = state.gameStartId,
                gamePort = state.gamePort, cheatRevision = revision, cheatDigest = digest, cheats = cheats
            )
        )
    }

    fun sendCheatReady() {
        val revision = state.cheatRevision
        if (!cheatApplying || revision <= 0L || lastConnectionId != revision) return
        if (guestPeers.values.any { it.handshakeDone && it.cheatRevision != revision }) return
        cheatApplying = false
        updateState(state.copy(cheatReady = true))
        broadcast(
            WlanLobbyMessage(
                WlanLobbyMessage.HOST_CHEAT_READY, PROTOCOL_VERSION, sessionId = roomSession?.sessionId.orEmpty(),
                startId = state.gameStartId, gamePort = state.gamePort, cheatRevision = revision, cheatDigest = state.cheatDigest
            )
        )
    }

    private fun failGameInternal(message: String) {
        startTimer?.cancel(false)
        startTimer = null
        val resetState = state.copy(
            gameStage = GameStage.IDLE, gameStartId = "", gamePort = 0, error = message,
            cheatRevision = 0L, cheatDigest = "", cheats = emptyList(), cheatReady = false
        )
        if (hostServer == null) {
            updateState(resetState)
            return
        }
        hostStarted = false
        cheatApplying = false
        pendingCheats = emptyList()
        guestPeers.values.forEach { it.ready = false; it.started = false; it.cheatRevision = 0L }
        updateState(resetState)
        broadcast(
            WlanLobbyMessage(WlanLobbyMessage.HOST_READY_STATE, PROTOCOL_VERSION, sessionId = roomSession?.sessionId.orEmpty(), ready = false, reason = message)
        )
        broadcastLobby()
    }

    // endregion

    // region 客机

    private fun connectGuest(sessionId: Long) {
        val latch = CountDownLatch(1)
        val client = GuestConnection(this, sessionId, joinAddress, latch, URI("ws://$joinAddress:$joinPort$LOBBY_PATH"), Draft_6455())
        client.setSocket(socketFactory())
        guestClient = client
        guestLatch = latch
        hostConnection = null
        connectTimer?.cancel(false)
        connectTimer = executor.schedule({
            if (connectionId == sessionId && guestClient === client && hostConnection == null) {
                log("guest-connect-timeout")
                client.close()
            }
        }, CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        client.connect()
    }

    fun sendHello(sessionId: Long, user: WlanLobbyUser?) {
        if (sessionId != connectionId) return
        val connection = hostConnection ?: return
        val message = if (reconnectDeadline != 0L && guestMemberId.isNotEmpty()) {
            WlanLobbyMessage(
                WlanLobbyMessage.CLIENT_RESUME, PROTOCOL_VERSION, sessionId = state.session?.sessionId.orEmpty(),
                memberId = guestMemberId, reconnectToken = guestReconnectToken,
                startId = state.gameStartId, gamePort = if (state.gameStartId.isEmpty()) 0 else state.gamePort
            )
        } else {
            WlanLobbyMessage(WlanLobbyMessage.CLIENT_HELLO, PROTOCOL_VERSION, sessionId = joinPassword.orEmpty(), user = user)
        }
        if (!send(connection, message)) connection.close()
    }

    /** 房主与客机共用的入口：房主交给 handleHostMessage，客机在这里处理房主的消息。 */
    fun handleIncoming(connection: WebSocket, text: String) {
        if (hostServer != null) return handleHostMessage(connection, text)
        val message = WlanLobbyMessage.decode(text)
        if (message == null || message.version != PROTOCOL_VERSION) {
            connection.close(1008, if (message == null) WlanLobbyMessage.INVALID_MESSAGE else WlanLobbyMessage.VERSION_MISMATCH)
            return
        }
        when (message.type) {
            WlanLobbyMessage.HOST_WELCOME -> {
                if (joinPassword != null && message.sessionId != joinPassword) {
                    connection.close(1008, WlanLobbyMessage.SESSION_INVALID)
                    return
                }
                // A reconnecting guest keeps its old member id and waits for HOST_RESUMED.
                if (reconnectDeadline != 0L) return
                val session = WlanLobbySession(
                    message.sessionId, message.appId, message.appVersionCode, message.coreVersionCode, message.coreName, message.seatCount
                )
                if (!session.isValid) {
                    connection.close(1008, WlanLobbyMessage.SESSION_INVALID)
                    return
                }
                guestMemberId = message.memberId
                guestReconnectToken = message.reconnectToken
                updateState(state.copy(phase = Phase.JOINED, session = session, memberId = message.memberId, error = null))
            }
            WlanLobbyMessage.HOST_RESUMED -> {
                if (message.memberId != guestMemberId) return
                reconnectDeadline = 0L
                updateState(state.copy(phase = Phase.JOINED, error = null))
            }
            WlanLobbyMessage.HOST_ROOM_STATE -> {
                val self = message.members.firstOrNull { it.memberId == guestMemberId }
                updateState(state.copy(hostUser = message.user, members = message.members, isReady = self?.ready == true))
            }
            WlanLobbyMessage.HOST_GAME_PREPARE -> updateState(
                state.copy(
                    gameStage = GameStage.STARTING, gameStartId = message.startId, gamePort = message.gamePort, error = null,
                    cheatRevision = 0L, cheatDigest = "", cheats = emptyList(), cheatReady = false
                )
            )
            WlanLobbyMessage.HOST_GAME_START -> {
                if (message.startId == state.gameStartId) updateState(state.copy(gameStage = GameStage.RUNNING))
            }
            WlanLobbyMessage.HOST_CHEAT_SYNC -> {
                if (message.startId != state.gameStartId) return
                updateState(
                    state.copy(cheatRevision = message.cheatRevision, cheatDigest = message.cheatDigest, cheats = message.cheats, cheatReady = false)
                )
            }
            WlanLobbyMessage.HOST_CHEAT_READY -> {
                if (message.cheatRevision == state.cheatRevision && message.cheatDigest == state.cheatDigest) {
                    updateState(state.copy(cheatReady = true))
                }
            }
            WlanLobbyMessage.HOST_READY_STATE -> {
                if (message.ready == false && state.gameStage != GameStage.IDLE) failGameInternal(message.reason.ifBlank { "本局已结束" })
            }
            WlanLobbyMessage.HOST_REJECT -> updateState(state.copy(error = localizeRejectReason(message.reason)))
        }
    }

    /** 游戏开始后意外断开时，在重连窗口内每秒重试一次；返回 false 表示不再恢复。 */
    fun tryRecover(error: String): Boolean {
        if (guestMemberId.isEmpty() || state.gameStage == GameStage.IDLE ||
            (state.phase != Phase.JOINED && state.phase != Phase.RECONNECTING)) return false
        val now = System.currentTimeMillis()
        if (reconnectDeadline == 0L) reconnectDeadline = now + RECONNECT_WINDOW_MS
        if (now >= reconnectDeadline) return false
        val id = connectionId
        guestClient?.let { old ->
            guestClient = null
            runCatching { old.close() }
        }
        hostConnection = null
        updateState(state.copy(phase = Phase.RECONNECTING, error = error))
        connectTimer?.cancel(false)
        connectTimer = executor.schedule({
            if (connectionId == id && state.phase == Phase.RECONNECTING) connectGuest(id)
        }, RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS)
        return true
    }

    fun localizeRejectReason(reason: String): String = when (reason) {
        WlanLobbyMessage.ROOM_FULL -> "房间已满"
        WlanLobbyMessage.SESSION_INVALID -> "房间信息不匹配或已失效"
        WlanLobbyMessage.VERSION_MISMATCH -> "联机版本不一致，请更新后重试"
        WlanLobbyMessage.GAME_STARTED -> "游戏已开始，无法加入"
        WlanLobbyMessage.HANDSHAKE_TIMEOUT -> "与房主握手超时"
        WlanLobbyMessage.INVALID_MESSAGE -> "联机数据异常"
        else -> "房主拒绝了连接"
    }

    // endregion

    /** 整个会话失败（本地监听失败或无法恢复的连接错误）。 */
    fun reportError(message: String) {
        stopInternal(state.copy(phase = Phase.FAILED, error = message))
    }

    fun stopInternal(newState: RoomState) {
        teardown()
        updateState(newState.copy(connectionId = connectionId, isHosting = false, gameStage = GameStage.IDLE))
    }

    /** 关闭服务端、客户端与所有计时器，并让旧代号的回调失效。 */
    private fun teardown() {
        connectionId += 1
        listOf(connectTimer, broadcastTimer, startTimer).forEach { it?.cancel(false) }
        connectTimer = null
        broadcastTimer = null
        startTimer = null
        (guestPeers.values + reconnectingPeers.values).forEach { it.timeout?.cancel(false) }
        guestPeers.clear()
        reconnectingPeers.clear()
        hostServer?.let { server ->
            hostServer = null
            runCatching { server.stop(1000) }
        }
        guestClient?.let { client ->
            guestClient = null
            runCatching { client.close() }
            // Waits briefly so the old socket is released before a new connection starts.
            runCatching { guestLatch?.await(1, TimeUnit.SECONDS) }
        }
        guestLatch = null
        hostConnection = null
        roomSession = null
        hostStarted = false
        pendingCheats = emptyList()
        cheatApplying = false
        lastConnectionId = 0L
        reconnectDeadline = 0L
        guestMemberId = ""
        guestReconnectToken = ""
    }
}

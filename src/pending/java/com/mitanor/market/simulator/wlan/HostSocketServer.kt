package com.mitanor.market.simulator.wlan

import com.mitanor.market.simulator.wlan.WlanLobbyTransport.GameStage
import com.mitanor.market.simulator.wlan.WlanLobbyTransport.GuestPeer
import com.mitanor.market.simulator.wlan.WlanLobbyTransport.Phase
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import org.java_websocket.WebSocket
import org.java_websocket.drafts.Draft
import org.java_websocket.exceptions.InvalidDataException
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.handshake.ServerHandshakeBuilder
import org.java_websocket.server.WebSocketServer

/**
 * Host lobby server. Every callback runs on the transport executor tagged with sessionId, and the
 * 1 gives the library a single decoder thread.
 */
internal class HostSocketServer(
    private val transport: WlanLobbyTransport,
    private val sessionId: Long,
    private val hostUser: WlanLobbyUser,
    address: InetSocketAddress,
    drafts: List<u4e28u4e28IiiLLI.ILil>,
) : WebSocketServer(address, 1, drafts) {
    override fun onWebsocketHandshakeReceivedAsServer(
        conn: WebSocket,
        draft: Draft,
        request: ClientHandshake,
    ): ServerHandshakeBuilder {
        // Any other resource path fails the handshake with close code 1008 before a peer is ever
        // registered.
        if (request.resourceDescriptor != "/mitanor-wlan-probe-v1") {
            throw InvalidDataException(1008, "Unsupported lobby endpoint")
        }
        return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request)
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        transport.runOnExecutor(sessionId, conn) {
            // The peer is registered before the challenge goes out, so a later reject or timeout
            // can find it.
            transport.guestPeers[conn] = GuestPeer(conn, clientIp = conn.remoteSocketAddress.address?.hostAddress)
            val authSent = LobbyEnvelope(
                type = "AUTH_CHALLENGE",
                sessionId = transport.roomSession!!.sessionId,
                serverNonce = transport.hostServerNonce,
            ).sendMessage(conn)
            // If the challenge cannot be sent, the guest is rejected at once rather than waiting
            // out the probe timeout.
            if (authSent) transport.scheduleGuestTimeout(conn, WlanProtocol.PROBE_TIMEOUT_MS)
            else transport.rejectGuest(conn, "AUTH_CHALLENGE_FAILED")
        }
    }

    override fun onMessage(conn: WebSocket, message: String) {
        transport.runOnExecutor(sessionId, conn) { transport.handleHostMessage(conn, message) }
    }

    override fun onMessage(conn: WebSocket, message: ByteBuffer) {
        transport.runOnExecutor(sessionId, conn) {
            // Binary frames are never accepted. A registered guest sending one is rejected, and
            // unknown connections are ignored.
            transport.guestPeers[conn]?.let { transport.rejectGuest(conn, "BINARY_AFTER_MESSAGE_PATH") }
        }
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String, remote: Boolean) {
        transport.runOnExecutor(sessionId, conn) {
            // Start acks are cleared even for connections that never became peers.
            transport.clearStartAck(conn)
            val peer = transport.guestPeers.remove(conn) ?: return@runOnExecutor
            peer.close()
            val room = transport.roomSession
            // Seats are only reassigned while the room is READY. In other states, or for an
            // unseated peer, leaving just drops the peer.
            if (room == null || room.state != "READY") return@runOnExecutor
            val departingSeat = when (peer) {
                room.leftGuest?.peer -> Seat.LEFT
                room.rightGuest?.peer -> Seat.RIGHT
                else -> return@runOnExecutor
            }
            transport.leanClientSessionIds.remove(peer.sessionId)
            if (departingSeat == Seat.LEFT) room.leftGuest = null else room.rightGuest = null
            transport.initializePhase1Room(room.sessionId, room.hostUser)
            // The remaining guest, left seat first, gets a direct snapshot. The broadcast follows
            // only if that send succeeded.
            val replacement = listOfNotNull(room.leftGuest, room.rightGuest).firstOrNull()
            if (replacement != null && transport.sendRoomSnapshot(replacement.peer)) {
                transport.broadcastRoomSnapshot()
            }
        }
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
        transport.runOnExecutor(sessionId, conn) {
            // A null connection means the server itself failed, so the whole session fails.
            // Otherwise only that guest is rejected.
            if (conn == null) transport.fail(ex.detailedMessage(), sessionId)
            else transport.rejectGuest(conn, "TRANSPORT_ERROR")
        }
    }

    override fun onStart() {
        transport.runOnExecutor(sessionId) {
            transport.updateState(
                transport.state.copy(
                    phase = Phase.HOSTING,
                    addresses = transport.localAddressesStatic,
                    wlanPort = port,
                    roomSession = transport.roomSession,
                    localUser = hostUser,
                ),
            )
            // 每秒刷新一次本机地址，仅在空闲的房主状态下更新
            transport.broadcastTimer = transport.executor.scheduleWithFixedDelay({
                // Ticks from a replaced session, or outside idle hosting, do nothing.
                if (transport.connectionId != sessionId || transport.state.phase != Phase.HOSTING ||
                    transport.state.gameStage != GameStage.IDLE) return@scheduleWithFixedDelay
                // A failed address lookup skips this tick and keeps the last known addresses.
                val next = runCatching { transport.localAddressesStatic }.getOrNull() ?: return@scheduleWithFixedDelay
                if (next != transport.state.addresses) {
                    transport.updateState(transport.state.copy(addresses = next))
                }
            }, 1, 1, TimeUnit.SECONDS)
        }
    }
}

/*
 * Runs the host's WebSocket lobby server for one session. Each socket callback is wrapped in an
 * action or lambda and handed to transport.runForSession together with this server's sessionId, so
 * the work does not run directly in the callback. Once started, it publishes the HOSTING state and
 * schedules a repeating check of the local addresses.
 */
package com.mitanor.market.simulator.wlan

import com.mitanor.market.simulator.wlan.WlanLobbyTransport.GameStage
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
 * The 1 passed to WebSocketServer is its decoder count, so frames are decoded on a single thread.
 */
internal class HostSocketServer(
    private val transport: WlanLobbyTransport,
    private val sessionId: Long,
    private val hostUser: WlanLobbyUser,
    address: InetSocketAddress,
    drafts: List<Draft>,
) : WebSocketServer(address, 1, drafts) {
    override fun onWebsocketHandshakeReceivedAsServer(
        conn: WebSocket,
        draft: Draft,
        request: ClientHandshake,
    ): ServerHandshakeBuilder {
        // A request for any path other than LOBBY_PATH fails the handshake with close code 1008,
        // the WebSocket policy-violation code, before onOpen can run.
        if (request.resourceDescriptor != WlanLobbyTransport.LOBBY_PATH) {
            throw InvalidDataException(1008, "Unsupported lobby endpoint")
        }
        return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request)
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        // The open action checks the room and seats, registers the peer and sends the welcome.
        transport.runForSession(sessionId, HostOpenAction(conn, transport, sessionId))
    }

    /**
     * Text frames are the only route by which lobby protocol messages reach the transport.
     */
    override fun onMessage(conn: WebSocket, message: String) {
        transport.runForSession(sessionId, HostMessageAction(transport, conn, message))
    }

    override fun onMessage(conn: WebSocket, message: ByteBuffer) {
        // Binary frames are never accepted.
        transport.runForSession(sessionId, InvalidMessageAction(transport, conn))
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String, remote: Boolean) {
        // The close code, reason and remote flag are passed on unchanged, so the action can tell a
        // guest's own close from one the host started.
        transport.runForSession(sessionId, HostCloseAction(transport, code, remote, reason, conn))
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
        // A null connection means the server itself failed, so the whole session fails.
        // Otherwise only that guest is failed.
        transport.runForSession(sessionId, HostErrorAction(transport, conn, ex))
    }

    override fun onStart() {
        // Port, room session and host user are published in one update, so observers never see
        // HOSTING with the port missing.
        transport.runForSession(sessionId) {
            transport.updateState(
                transport.state.copy(
                    phase = Phase.HOSTING,
                    addresses = transport.localAddressesStatic,
                    port = port,
                    session = transport.roomSession,
                    hostUser = hostUser,
                ),
            )
            // 每秒刷新一次本机地址，仅在空闲的房主状态下更新
            transport.broadcastTimer = transport.executor.scheduleWithFixedDelay({
                // Ticks that outlive this session, or that come while a game is starting or
                // running, return without doing anything.
                if (transport.connectionId != sessionId || transport.state.phase != Phase.HOSTING ||
                    transport.state.gameStage != GameStage.IDLE) return@scheduleWithFixedDelay
                // A failed address lookup only skips this tick. An exception thrown out of a
                // scheduleWithFixedDelay task would stop all later runs.
                val next = runCatching { transport.localAddressesStatic }.getOrNull() ?: return@scheduleWithFixedDelay
                // Only a changed address list causes a state update, so a steady network produces
                // no repeated updates.
                if (next != transport.state.addresses) {
                    transport.updateState(transport.state.copy(addresses = next))
                }
            }, 1, 1, TimeUnit.SECONDS)
        }
    }
}

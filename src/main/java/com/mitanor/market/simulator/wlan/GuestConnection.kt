/*
 * Guest-side WebSocket client that connects to a host and feeds its lifecycle events into the
 * transport. The open, text-message, close and error callbacks run through runForSession with the
 * session id captured at construction. Most of them then check that this client is still the
 * transport's guestClient, so events from a replaced client are ignored. On open it becomes the
 * host connection and sends a hello. On close or error it first tries recovery, and otherwise
 * stops the transport or reports the error.
 */
package com.mitanor.market.simulator.wlan

import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft
import org.java_websocket.handshake.ServerHandshake
import java.net.URI
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch

/**
 * Passes no extra handshake headers and an 8,000 ms connect timeout to the base client.
 */
class GuestConnection(
    private val transport: WlanLobbyTransport,
    private val sessionId: Long,
    private val normalizedAddress: String,
    private val latch: CountDownLatch,
    uri: URI,
    draft: Draft
) : WebSocketClient(
    uri,
    draft,
    null,
    8_000
) {

    override fun onOpen(handshake: ServerHandshake) {
        transport.runForSession(sessionId) {
            if (transport.guestClient !== this) return@runForSession
            transport.connectTimer?.cancel(false)
            transport.connectTimer = null
            transport.hostConnection = this
            transport.updateState(
                transport.state.copy(
                    phase = if (transport.reconnectDeadline != 0L) {
                        WlanLobbyTransport.Phase.RECONNECTING
                    } else {
                        WlanLobbyTransport.Phase.CONNECTED
                    },
                    port = transport.joinPort,
                    hostAddress = normalizedAddress
                )
            )
            transport.sendHello(sessionId, transport.localUser)
        }
    }

    override fun onMessage(message: String) {
        transport.runForSession(sessionId) {
            if (transport.guestClient === this) transport.handleIncoming(
                this,
                message
            )
        }
    }

    override fun onMessage(message: ByteBuffer) {
        // Binary frames are refused by closing with code 1003, which means unsupported data.
        close(1003, "Text messages only")
    }

    override fun onClose(code: Int, reason: String, remote: Boolean) {
        // The latch is counted down before the session check, so anything waiting on it is
        // released even when this client has already been replaced.
        latch.countDown()
        transport.log(
            "guest-close code=$code remote=$remote reason=${
                reason.take(
                    80
                )
            }"
        )
        transport.runForSession(sessionId) {
            if (transport.guestClient !== this) return@runForSession
            // Code 1008 (policy violation) carries the host's rejection reason, which is
            // localized. Any other code yields a generic disconnect message that includes the
            // code.
            val error = if (code == 1008) {
                transport.localizeRejectReason(reason)
            } else {
                "与房主的连接已断开（$code）"
            }
            // Normal closure, going away and rejection are final; other codes may be recovered
            if (code !in listOf(1000, 1001, 1008) && transport.tryRecover(error)) {
                return@runForSession
            }
            transport.stopInternal(
                transport.state.copy(
                    phase = WlanLobbyTransport.Phase.DISCONNECTED,
                    error = error
                )
            )
        }
    }

    override fun onError(exception: Exception) {
        transport.runForSession(sessionId) {
            if (transport.guestClient !== this) return@runForSession
            transport.log("guest-error ${exception.javaClass.simpleName}: ${exception.message?.take(80)}")
            val error = exception.message ?: "连接房主失败"
            // Recovery is tried for every error, and the error is reported only when tryRecover
            // returns false.
            if (!transport.tryRecover(error)) {
                transport.reportError(error)
            }
        }
    }
}

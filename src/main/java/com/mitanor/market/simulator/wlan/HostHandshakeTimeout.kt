/*
 * Closes out a guest whose handshake is still unfinished when this check runs, so stalled
 * connections do not keep a lobby slot.
 */
package com.mitanor.market.simulator.wlan

import com.mitanor.market.simulator.wlan.WlanLobbyTransport.GuestPeer
import org.java_websocket.WebSocket

internal class HostHandshakeTimeout(
    private val transport: WlanLobbyTransport,
    private val connection: WebSocket,
    private val hostPeer: GuestPeer,
) : () -> Unit {
    override fun invoke() {
        // The identity check makes this a no-op if the peer was removed or replaced for this
        // connection in the meantime.
        if (transport.guestPeers[connection] === hostPeer && !hostPeer.handshakeDone) {
            transport.rejectGuest(connection, "HANDSHAKE_TIMEOUT")
        }
    }
}

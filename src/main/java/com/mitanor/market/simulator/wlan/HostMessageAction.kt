/*
 * Passes a guest's text message to the transport's handler only while that connection is still
 * registered in guestPeers, so messages from removed connections are dropped.
 */
package com.mitanor.market.simulator.wlan

import org.java_websocket.WebSocket

internal class HostMessageAction(

    private val transport: WlanLobbyTransport,

    private val connection: WebSocket,

    private val message: String

) : () -> Unit
{

    override fun invoke() {
        if (connection in transport.guestPeers) {
            transport.handleIncoming(connection, message)
        }
    }
}

/*
 * Rejects a guest connection with the INVALID_MESSAGE reason code when run.
 */
package com.mitanor.market.simulator.wlan

import org.java_websocket.WebSocket

internal class InvalidMessageAction(

    private val transport: WlanLobbyTransport,

    private val connection: WebSocket

) : () -> Unit
{

    override fun invoke() {
        transport.rejectGuest(connection, "INVALID_MESSAGE")
    }
}

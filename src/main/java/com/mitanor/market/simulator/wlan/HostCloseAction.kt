/*
 * Handles a guest socket closing on the host by logging the close and removing that guest from the
 * transport.
 */
package com.mitanor.market.simulator.wlan

import org.java_websocket.WebSocket

internal class HostCloseAction(
    private val transport: WlanLobbyTransport,
    private val code: Int,
    private val remote: Boolean,
    private val reason: String,
    private val connection: WebSocket

) : () -> Unit {

    override fun invoke() {
        transport.log("host-close code=$code remote=$remote reason=${reason.take(80)}")
        transport.removeGuest(
            connection,
            disconnectReason = "客机已断开（$code）",
            temporary = code !in listOf(1000, 1001, 1008)
        )
    }
}

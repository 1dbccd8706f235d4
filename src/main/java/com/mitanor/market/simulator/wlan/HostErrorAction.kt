/*
 * Handles a host-side WebSocket error. It logs the error, then either reports it as a
 * listener-level failure or fails only the affected guest connection.
 */
package com.mitanor.market.simulator.wlan

import org.java_websocket.WebSocket

internal class HostErrorAction(
    private val transport: WlanLobbyTransport,
    private val connection: WebSocket?,
    private val exception: Exception

) : () -> Unit {

    override fun invoke() {
        transport.log(
            "host-error connection=${connection != null} " +
                    "${exception.javaClass.simpleName}: ${exception.message?.take(80)}"
        )
        // A null connection means the error is not tied to any guest, so the whole transport
        // reports it.
        when (connection) {
            null -> transport.reportError(exception.message ?: "本地监听失败")

            else -> transport.failConnection(connection, "客机连接异常，请重新加入")
        }
    }
}

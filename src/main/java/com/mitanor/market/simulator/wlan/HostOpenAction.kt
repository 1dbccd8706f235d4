/*
 * Admits or rejects a newly opened guest connection on the host. The checks run in order: the room
 * is still hosting, the game stage is idle or running, there is a free slot, and the remote
 * address is readable. The first check that fails rejects the guest with a reason code. On success
 * the guest is registered and welcomed, and the lobby is broadcast again.
 */
package com.mitanor.market.simulator.wlan

import org.java_websocket.WebSocket

internal class HostOpenAction(

    private val connection: WebSocket,

    private val transport: WlanLobbyTransport,

    private val session: Long

) : () -> Unit
{

    override fun invoke() {
        // A connection that closed before this action ran is skipped without a rejection.
        if (!connection.isOpen) return
        if (transport.state.phase != WlanLobbyTransport.Phase.HOSTING || transport.roomSession == null) {
            transport.rejectGuest(connection, "SESSION_INVALID")
            return
        }
        if (transport.state.gameStage !in listOf(
                WlanLobbyTransport.GameStage.IDLE,
                WlanLobbyTransport.GameStage.RUNNING
            )
        ) {
            transport.rejectGuest(connection, "GAME_STARTED")
            return
        }
        // Before the game starts, peers waiting to reconnect also hold a slot
        if (transport.state.gameStage == WlanLobbyTransport.GameStage.IDLE &&
            transport.guestPeers.size + transport.reconnectingPeers.size >= requireNotNull(transport.roomSession).playerSlots
        ) {
            transport.rejectGuest(connection, "ROOM_FULL")
            return
        }
        // This check applies in every allowed stage and counts only attached peers. For example,
        // while running with 4 slots and 4 peers of which one is detached, the count is 3, so the
        // new guest is admitted.
        if (transport.guestPeers.count { (_, value) -> !value.isDetached() } >= requireNotNull(transport.roomSession).playerSlots) {
            transport.rejectGuest(connection, "ROOM_FULL")
            return
        }
        // Without a resolvable IP address no GuestPeer can be built, so the guest is rejected as
        // an invalid message.
        val remoteAddress = connection.remoteSocketAddress?.address?.hostAddress ?: run {
            transport.rejectGuest(connection, "INVALID_MESSAGE")
            return
        }
        // Registering first puts the new peer in guestPeers before the welcome and the lobby
        // broadcast are sent.
        transport.guestPeers[connection] = WlanLobbyTransport.GuestPeer(remoteAddress)
        transport.sendWelcome(session, connection)
        transport.broadcastLobby()
    }
}

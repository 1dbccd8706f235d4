package com.mitanor.market.simulator.wlan

import LIu4e28lil1.iIu4e28LLL1_2

internal class HostMessageAction(

    private val transport: WlanLobbyTransport,

    private val connection: iIu4e28LLL1_2,

    private val message: String

) : () -> Unit
{

    override fun invoke() {
        // Messages from connections no longer in guestPeers are dropped.
        if (connection in transport.guestPeers) {
            transport.handleIncoming(connection, message)
        }
    }
}

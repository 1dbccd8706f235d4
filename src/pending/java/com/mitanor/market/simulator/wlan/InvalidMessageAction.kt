package com.mitanor.market.simulator.wlan

import LIu4e28lil1.iIu4e28LLL1_2

internal class InvalidMessageAction(

    private val transport: WlanLobbyTransport,

    private val connection: iIu4e28LLL1_2

) : () -> Unit
{

    override fun invoke() {
        // A malformed message from a guest rejects that guest outright.
        transport.rejectGuest(connection, "INVALID_MESSAGE")
    }
}

/*
 * Forwards a no-argument call to the lobby activity's hotspot-lost handling.
 */
package com.mitanor.market.ui.activity.simulator.netplay

internal class HotspotLostHandler(
    private val receiver: WlanGameLobbyActivity
) : () -> Unit {
    override fun invoke() {
        receiver.onHotspotLost()
    }
}

/*
 * Acts on a confirm answer: on true, while the activity is alive, it closes the current room
 * detail and then joins the invited room. False does nothing.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import com.mitanor.market.repository.entry.simulator.NetplayInviteInfo

internal class SwitchRoomConfirmCallback(
    private val activity: NetplayGameLobbyActivity,
    private val invitation: NetplayInviteInfo
) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        if (status && !activity.isFinishing && !activity.isDestroyed) {
            activity.closeRoomDetail()
            activity.joinInvitedRoom(invitation)
        }
    }
}

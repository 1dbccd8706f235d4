/*
 * Receives the room info loaded for an invitation and opens the room detail on the activity.
 * Nothing happens when the activity is finishing or destroyed, or when no room info arrived.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import com.mitanor.market.repository.entry.simulator.NetplayInviteInfo
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo

internal class JoinInvitedRoomCallback(
    private val activity: NetplayGameLobbyActivity,
    private val invitation: NetplayInviteInfo
) : (SimulatorCreateRoomInfo?) -> Unit {
    override fun invoke(roomInfo: SimulatorCreateRoomInfo?) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (roomInfo == null) {
            return
        }
        // The invitation's game id wins when positive, otherwise the room's app id is used; gameId
        // 0 with room appId 12 gives 12. If neither is positive, the plain detail opens with no
        // simulator.
        val appId = invitation.gameId.takeIf { it > 0 } ?: roomInfo.appId
        if (appId <= 0) {
            activity.openRoomDetail(invitation.roomId, roomInfo, null)
            return
        }
        activity.openInvitedRoomDetail(invitation.roomId, roomInfo, appId)
    }
}

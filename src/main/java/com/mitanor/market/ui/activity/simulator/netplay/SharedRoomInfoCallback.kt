/*
 * Routes room info loaded for a shared room. With no info it goes to the room list fragment,
 * otherwise it opens the room detail. All of this is skipped if the activity is finishing or
 * destroyed.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo

internal class SharedRoomInfoCallback(
    private val activity: NetplayGameLobbyActivity,
    private val roomId: Int,
    private val fallbackAppId: Int
) : (SimulatorCreateRoomInfo?) -> Unit {
    override fun invoke(roomInfo: SimulatorCreateRoomInfo?) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (roomInfo == null) {
            activity.navigateToFragment("netplay_room_list", null, false)
            return
        }
        // Here the room's own app id wins over the fallback, the reverse of the invitation path.
        // Room appId 0 with fallback 7 gives 7, and if both are non-positive the detail opens with
        // no simulator.
        val appId = roomInfo.appId.takeIf { it > 0 } ?: fallbackAppId
        if (appId <= 0) {
            activity.openRoomDetail(roomId, roomInfo, null)
            return
        }
        activity.openInvitedRoomDetail(roomId, roomInfo, appId)
    }
}

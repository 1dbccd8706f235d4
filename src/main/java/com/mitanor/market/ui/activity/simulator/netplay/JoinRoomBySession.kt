/*
 * Joins a room by passing the room id from the given state and the session's id to the lobby view
 * model.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import com.mitanor.market.simulator.wlan.WlanLobbySession
import com.mitanor.market.simulator.wlan.WlanLobbyTransport

suspend fun joinRoomBySession(
    activity: WlanGameLobbyActivity,
    state: WlanLobbyTransport.RoomState,
    session: WlanLobbySession
) {
    activity.viewModel.joinRoomById(state.roomId, session.sessionId)
}

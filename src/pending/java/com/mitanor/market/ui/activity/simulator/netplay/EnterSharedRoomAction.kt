/*
 * Shows a toast text with the room id appended. It then has the view model load that room's info
 * with the activity's lobby session, sending the result to SharedRoomInfoCallback with the same
 * room id and fallback app id.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import app.storage2.ToastHelper

internal class EnterSharedRoomAction(
    private val activity: NetplayGameLobbyActivity,
    private val roomId: Int,
    private val fallbackAppId: Int
) : () -> Unit {
    override fun invoke() {
        ToastHelper.showIfNotEmpty("\u6b63\u5728\u8fdb\u5165\u623f\u95f4 $roomId")
        activity.viewModel.loadRoomInfo(
            roomId,
            activity.lobbySession,
            SharedRoomInfoCallback(
                activity = activity,
                roomId = roomId,
                fallbackAppId = fallbackAppId
            )
        )
    }
}

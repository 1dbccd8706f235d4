/*
 * Click handler for one seat button that either refuses a seat change with a toast or asks the
 * room fragment to switch to its seat number.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import android.view.View
import app.storage2.ToastHelper
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo

internal class SeatSwitchClickListener(
    private val roomInfo: SimulatorCreateRoomInfo,
    private val fragment: RoomDetailFragment,
    private val seatNumber: Int,
    private val currentUserId: Int?,
    private val isOwner: Boolean,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The user counts as ready only as a non-owner ready player whose id matches; a null user
        // list or a null current id means not ready, so the switch goes ahead.
        val isReady = roomInfo.users?.any { user ->
            currentUserId != null
                    && user.userId == currentUserId
                    && user.role == "player"
                    && user.ready
                    && !isOwner
        } ?: false
        if (isReady) {
            ToastHelper.showIfNotEmpty("游戏准备好不能切换座位")
        } else {
            fragment.requestSeatSwitch(seatNumber)
        }
    }
}

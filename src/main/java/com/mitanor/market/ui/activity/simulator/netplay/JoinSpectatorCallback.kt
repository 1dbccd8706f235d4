/*
 * Once the simulator lookup returns, opens the room detail for the given room with the trailing
 * flag set to true, unless the activity is finishing or destroyed. A null simulator is passed on
 * unchanged.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo

internal class JoinSpectatorCallback(
    private val activity: NetplayGameLobbyActivity,
    private val roomId: Int,
    private val roomInfo: SimulatorCreateRoomInfo
) : (AppJsonSimulator?) -> Unit {
    override fun invoke(simulator: AppJsonSimulator?) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.openRoomDetail(roomId, roomInfo, simulator, true)
        }
    }
}

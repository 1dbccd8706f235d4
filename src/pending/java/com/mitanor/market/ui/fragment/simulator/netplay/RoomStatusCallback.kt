/*
 * Receives the enable flag and any earlier room from fetchRoomStatus. It hands a
 * CreateRoomDialogLauncher built from them to callDeferUntilResumed instead of showing UI
 * directly.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import com.mitanor.base.repository.User
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo

internal class RoomStatusCallback(
    private val fragment: RoomListFragment,
    private val user: User,
    private val simulator: AppJsonSimulator
) : (Boolean, SimulatorCreateRoomInfo?) -> Unit {
    override fun invoke(isEnable: Boolean, prevRoomInfo: SimulatorCreateRoomInfo?) {
        RoomListFragment.callDeferUntilResumed(
            fragment,
            CreateRoomDialogLauncher(isEnable, prevRoomInfo, fragment, user, simulator)
        )
    }
}

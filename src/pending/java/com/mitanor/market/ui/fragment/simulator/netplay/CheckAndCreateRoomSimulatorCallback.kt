/*
 * Handles the result of loadGameInfo for an earlier room. When a simulator was loaded, the join
 * flow continues with that simulator, the earlier room info and its roomId. When nothing was
 * loaded, loading is dismissed.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo

internal class CheckAndCreateRoomSimulatorCallback(
    private val fragment: RoomListFragment,
    private val preRoomInfo: SimulatorCreateRoomInfo
) : (AppJsonSimulator?) -> Unit {
    override fun invoke(loadedSimulator: AppJsonSimulator?) {
        // The result can arrive after the fragment is detached or its view is destroyed, so
        // touching the UI is skipped in that case.
        if (!fragment.isAdded || fragment.view == null) return
        if (loadedSimulator == null) {
            fragment.dismissLoading("")
        } else {
            RoomListFragment.callCheckAndJoinRoom(
                fragment,
                loadedSimulator,
                preRoomInfo,
                preRoomInfo.roomId
            )
        }
    }
}

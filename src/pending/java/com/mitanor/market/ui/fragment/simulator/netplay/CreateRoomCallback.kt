/*
 * Runs when a room-creation request finishes. It clears the fragment's request flag and loading
 * state. If a room came back, it joins that room with the given simulator; with a null roomInfo it
 * stops after the reset.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo

internal class CreateRoomCallback(
    private val fragment: RoomListFragment,
    private val roomInfo: SimulatorCreateRoomInfo?,
    private val appJsonSimulator: AppJsonSimulator,
) : () -> Unit {
    override fun invoke() {
        fragment.roomRequesting = false
        fragment.setLoadService(null)
        roomInfo?.let {
            fragment.joinRoom(
                appJsonSimulator,
                it
            )
        }
    }
}

/*
 * Reacts to each connection state of the room's realtime client by resubscribing the fragment to
 * its room and refreshing its action button. A disconnect also marks a launch as pending and calls
 * the fragment's disconnect handling before the button refresh. Emissions that arrive while the
 * fragment is exiting are ignored.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import android.os.Bundle
import app.storage2.ToastHelper
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.mitanor.market.viewmodel.fragment.simulator.netplay.RoomDetailVM
import io.github.centrifugal.centrifuge.ClientState
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val fragment: RoomDetailFragment,
) : FlowCollector<ClientState> {
    override suspend fun emit(value: ClientState) {
        // Once exiting, nothing on the fragment is touched, not even the resubscription.
        if (fragment.isExiting) return

        // Falls back to the room id passed in the arguments while no room info is loaded yet.
        val roomId = fragment.getViewModel().createRoomInfo.get()?.roomId
            ?: fragment.arguments?.getInt("room_id", -1)
            ?: -1
        fragment.subscribeRoom(roomId)

        if (value == ClientState.DISCONNECTED) {
            // The pending flag is set before handleDisconnect runs, so that handler already sees
            // it.
            fragment.isLaunchPending = true
            fragment.handleDisconnect()
            // The toast appears only while the fragment is resumed, so it is not shown from the
            // background.
            if (fragment.isResumed) {
                ToastHelper.showIfNotEmpty("房间实时连接已停止，请返回房间列表重试")
            }
        }
        // This runs for every state that was not skipped, connected ones included.
        fragment.refreshActionButton()
    }
}

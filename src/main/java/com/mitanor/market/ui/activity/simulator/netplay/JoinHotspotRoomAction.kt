/*
 * Runs, as a no-argument callback, the join of a hotspot room from an invitation. It acts only
 * when no join job exists and the view model's room state allows connecting. It then clears the
 * error text, creates a lazy coroutine that runs joinHotspotRoom, redraws the lobby, shows a
 * connecting toast and starts the job.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import androidx.lifecycle.lifecycleScope
import app.storage2.ToastHelper
import com.mitanor.market.R
import com.mitanor.market.simulator.wlan.HotspotInvitation
import com.mitanor.market.simulator.wlan.WlanLobbyTransport
import com.mitanor.market.viewmodel.activity.simulator.netplay.WlanGameLobbyVM
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class JoinHotspotRoomAction(
    private val activity: WlanGameLobbyActivity,
    private val invitation: HotspotInvitation,
) : () -> Unit {
    override fun invoke() {
        // A non-null joinJob means a join is already running, so repeated taps do nothing.
        if (activity.joinJob != null) return
        val room = (activity.viewModel as WlanGameLobbyVM).state.value
        // Nothing happens unless the current room state can still connect; a null state counts as
        // false.
        if (room?.canConnect() == true) {
            activity.errorText = ""
            // LAZY start lets joinJob be stored and the state rendered before the coroutine body
            // runs; start() at the end begins it.
            activity.joinJob = activity.lifecycleScope.launch(start = CoroutineStart.LAZY) {
                joinHotspotRoom(activity, invitation)
            }
            activity.renderState(
                ((activity.viewModel) as WlanGameLobbyVM).state.value ?: WlanLobbyTransport.RoomState(),
            )
            ToastHelper.showIfNotEmpty(activity.getString(R.string.str_wlan_hotspot_connecting))
            activity.joinJob?.start()
        }
    }
}

/*
 * Connects to an invited hotspot, then joins its lobby room once the activity is started. On
 * failure it stores and toasts an error and, while the activity is still started, offers a warning
 * dialog whose action connects manually. The finally block clears the join job and re-renders the
 * current room state, and it closes the hotspot unless the join ran.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStarted
import app.storage2.ToastHelper
import com.mitanor.market.R
import com.mitanor.market.simulator.wlan.HotspotInvitation
import com.mitanor.market.simulator.wlan.WlanLobbyTransport
import com.mitanor.market.widget.CommonDialogs
import java.util.concurrent.CancellationException

suspend fun joinHotspotRoom(activity: WlanGameLobbyActivity, invitation: HotspotInvitation) {
    var joined = false
    try {
        val connection = activity.hotspotController.connectToHotspot(invitation)
        // withStarted suspends until the lifecycle reaches STARTED; a finishing activity skips the
        // join, which leaves joined false.
        activity.lifecycle.withStarted {
            if (activity.isFinishing) return@withStarted
            activity.viewModel.joinRoom(
                connection.address,
                connection.network,
                invitation.port,
                invitation.sessionId
            )
            joined = true
        }
    } catch (exception: CancellationException) {
        // Cancellation is rethrown so that it is not shown as a connection failure.
        throw exception
    } catch (_: Exception) {
        activity.errorText = activity.getString(R.string.str_wlan_hotspot_connect_failed)
        ToastHelper.showIfNotEmpty(activity.errorText)
        if (!activity.isFinishing && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            CommonDialogs.showWarning(
                activity.activityContext,
                activity.getString(R.string.str_wlan_hotspot_connect_failed),
                activity.getString(android.R.string.cancel),
                activity.getString(R.string.str_wlan_hotspot_manual_connect)
            ) {
                activity.connectManually(invitation)
            }
        }
    } finally {
        // Drop the hotspot connection unless the room was joined.
        if (!joined) {
            activity.hotspotController.close()
        }
        activity.joinJob = null
        if (!activity.isDestroyed) {
            // Falls back to a default RoomState when none has been published.
            activity.renderState(activity.viewModel.state.value ?: WlanLobbyTransport.RoomState())
        }
    }
}

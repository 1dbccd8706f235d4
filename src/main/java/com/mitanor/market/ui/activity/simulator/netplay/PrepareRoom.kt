/*
 * Starts a lobby session and can first bring up a local hotspot. The hotspot runs only when
 * requested on API 26 or newer: it shows a status, redraws, generates invitation credentials from
 * the game name and session appId, and starts the hotspot through hotspotController. The view
 * model's session starts once the hotspot step has not thrown.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import android.os.Build
import app.storage2.ToastHelper
import com.mitanor.market.R
import com.mitanor.market.simulator.wlan.HotspotInvitation
import com.mitanor.market.simulator.wlan.WlanLobbySession
import com.mitanor.market.simulator.wlan.WlanLobbyTransport
import com.mitanor.market.viewmodel.activity.simulator.netplay.WlanGameLobbyVM
import java.util.concurrent.CancellationException

internal suspend fun WlanGameLobbyActivity.prepareRoom(createHotspot: Boolean, session: WlanLobbySession) {
    if (createHotspot && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        showStatus(getString(R.string.str_wlan_hotspot_starting))
        renderState((viewModel as WlanGameLobbyVM).state.value ?: WlanLobbyTransport.RoomState())
        try {
            // A missing currentGame throws here, and the generic catch reports it as a hotspot
            // failure.
            val game = checkNotNull(currentGame)
            // Blank simulator names fall back to the game's own name
            val gameName = game.name?.takeIf { it.isNotBlank() } ?: game.simulatorGameBean?.gameName.orEmpty()
            val invitation = HotspotInvitation.generateCredentials(gameName, session.appId)
            hotspotController.startHotspot(invitation)
            // When credentialsMatched is false, only a toast is shown and the session still
            // starts.
            if (!hotspotController.credentialsMatched) {
                ToastHelper.showIfNotEmpty(getString(R.string.str_wlan_hotspot_custom_unavailable))
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // Any other failure is wrapped with a localized message and keeps the original cause.
            throw IllegalStateException(getString(R.string.str_wlan_hotspot_failed), error)
        }
    }
    (viewModel as WlanGameLobbyVM).startSession(session)
}

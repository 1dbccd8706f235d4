/*
 * Waits for the host's PSP ad hoc server and starts the LAN game only if this launch request is
 * still current. If the activity is closing or launchingState's ids no longer match, it returns
 * silently. If the lobby is not in the foreground, or the server never became ready, it reports an
 * error, clears launchingState and unbinds the hotspot network.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.mitanor.market.simulator.ppsspp.netplay.PspAdhocProbe
import com.mitanor.market.simulator.wlan.WlanLobbyTransport
import com.mitanor.market.viewmodel.activity.simulator.netplay.WlanGameLobbyVM

internal suspend fun WlanGameLobbyActivity.launchPspLanGameWhenReady(
    serverHost: String,
    state: WlanLobbyTransport.RoomState,
    bundle: Bundle,
) {
    // Suspends until the probe answers; its result is used only after the staleness and foreground
    // checks.
    val ready = PspAdhocProbe.waitForAdhocServer(serverHost)
    // Only continue while this launch request is still the current one
    if (isFinishing || isDestroyed || launchingState?.connectionId != state.connectionId || launchingState?.gameStartId != state.gameStartId) return
    // This runs before the readiness check, so a lobby in the background fails even when the
    // server is ready.
    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        (viewModel as WlanGameLobbyVM).reportError(state, "\u8bf7\u4fdd\u6301\u5927\u5385\u5728\u524d\u53f0\u540e\u91cd\u65b0\u5f00\u59cb")
        launchingState = null
        hotspotController.unbindNetwork()
        return
    }
    if (!ready) {
        (viewModel as WlanGameLobbyVM).reportError(state, "\u623f\u4e3b\u5c1a\u672a\u8fdb\u5165\u6e38\u620f\u8054\u673a\u83dc\u5355\uff0c\u8bf7\u91cd\u65b0\u5f00\u59cb")
        launchingState = null
        hotspotController.unbindNetwork()
        return
    }
    startPspLanGame(state, bundle)
}

/*
 * Gets the game, emulator core and netplay files ready before a WLAN lobby session starts, then
 * builds the session and passes it to a callback. The function reads the game detail from the
 * lobby view model and checks it against a joined room's session. It then loops a
 * check-and-download cycle on the IO dispatcher until the files are ready, or stops if the screen
 * or connection changes. Next it checks the installed core version and stores the game and session
 * on the activity. In every case the finally block clears the preparing flags and renders the
 * lobby state again.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import android.util.Log
import androidx.lifecycle.Lifecycle
import com.mitanor.market.R
import com.mitanor.market.download.ItemSimulatorNetplayFileDownloadHelper
import com.mitanor.market.simulator.util.SimulatorCoreDataManager
import com.mitanor.market.simulator.wlan.WlanLobbyTransport
import com.mitanor.market.simulator.wlan.WlanLobbySession
import com.mitanor.market.viewmodel.activity.simulator.netplay.WlanGameLobbyVM
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.storage2.ToastHelper
import java.util.UUID

/**
 * A null joinedState means no room was joined, and the finally block then closes
 * hotspotController. A non-null joinedState means the detail must match that room's session
 * exactly.
 */
internal suspend fun WlanGameLobbyActivity.prepareResources(
    joinedState: WlanLobbyTransport.RoomState?,
    appId: Int,
    connectionId: Long,
    onReady: suspend (WlanLobbySession) -> Unit
) {
    // Set only after onReady returns, so any early return or exception makes the finally block
    // take the not-prepared cleanup path.
    var prepared = false
    try {
        val currentSession = joinedState?.session
        val vm = getViewModel() as WlanGameLobbyVM
        val detail = vm.getSimulatorGameDetail(appId, currentSession)

        // When joining, the local game and core must match the room's app id, app version, core
        // name and core version, or preparation fails.
        if (currentSession != null && !(
                detail.simulatorGameBean != null &&
                    detail.simulatorGameBean.simulatorCore != null &&
                    detail.id == currentSession.appId &&
                    detail.simulatorGameBean.versionCode == currentSession.appVersionCode &&
                    detail.simulatorGameBean.simulatorCore.coreName == currentSession.coreName &&
                    detail.simulatorGameBean.simulatorCore.versionCode == currentSession.coreVersionCode
                )
        ) {
            throw IllegalStateException(getString(R.string.str_wlan_resource_check_failed))
        }

        showStatus(getString(R.string.str_wlan_preparing_keyboard))
        val state = (getViewModel() as WlanGameLobbyVM).state.value ?: WlanLobbyTransport.RoomState()
        renderState(state)
        (getViewModel() as WlanGameLobbyVM).prepareKeyboard(detail.simulatorGameBean?.coreType)

        // Check the netplay files; download them and check again until they are ready
        while (true) {
            // Every early return still runs the finally cleanup with prepared false.
            if (!(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !isFinishing)) return
            // A fresh helper each pass, so prepareMessage belongs to this check only.
            val netplayDownloadHelper = ItemSimulatorNetplayFileDownloadHelper()
            val prepareResult = withContext(Dispatchers.IO) {
                queryShowDownloadDialog(netplayDownloadHelper, detail)
            }
            val latestState = (getViewModel() as WlanGameLobbyVM).state.value ?: return
            // Give up quietly when the screen or the lobby connection changed meanwhile
            val stillCurrent = !isFinishing &&
                lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
                !supportFragmentManager.isStateSaved &&
                latestState.connectionId == connectionId &&
                (joinedState != null || latestState.canConnect()) &&
                (joinedState == null ||
                    latestState.phase == WlanLobbyTransport.Phase.JOINED && latestState.session == currentSession)
            if (!stillCurrent) return
            // Result codes: -1 is an error with the helper's message, 0 means files are ready, 1
            // means a download is needed, and anything else fails.
            if (prepareResult == -1) throw IllegalStateException(netplayDownloadHelper.prepareMessage)
            if (prepareResult == 0) break
            if (prepareResult != 1) {
                throw IllegalStateException(getString(R.string.str_wlan_resource_check_failed))
            }
            showStatus(getString(R.string.str_wlan_preparing_resources))
            renderState((getViewModel() as WlanGameLobbyVM).state.value ?: WlanLobbyTransport.RoomState())
            // A false result stops preparation quietly. A true result loops back to check the
            // files again.
            if (!downloadNetplayResources(detail, netplayDownloadHelper)) return
            showStatus(getString(R.string.str_wlan_checking_resources))
            renderState((getViewModel() as WlanGameLobbyVM).state.value ?: WlanLobbyTransport.RoomState())
        }

        val gameBean = detail.simulatorGameBean
        val coreBean = gameBean?.simulatorCore
        if (gameBean == null || coreBean == null) {
            throw IllegalStateException(getString(R.string.str_wlan_resource_check_failed))
        }

        // A seat count outside 2..4, such as 5, falls back to the game's playerNum, which is then
        // clamped. For example, playerNum 1 becomes 2.
        val playerCount = currentSession?.seatCount
            ?.takeIf { it in 2..4 }
            ?: gameBean.playerNum
        val session = WlanLobbySession(
            sessionId = currentSession?.sessionId ?: UUID.randomUUID().toString(),
            appId = detail.id,
            appVersionCode = gameBean.versionCode,
            coreVersionCode = coreBean.versionCode,
            coreName = coreBean.coreName,
            seatCount = playerCount.coerceIn(2, 4)
        )
        if (!session.isValid) {
            throw IllegalStateException(getString(R.string.str_wlan_resource_check_failed))
        }

        // A lookup result of 0 or less means the installed core version is unknown. Any other
        // value must equal the session's core version.
        val loadedCoreVersionCode = SimulatorCoreDataManager.lookupCoreValue(session.coreName)
        if (loadedCoreVersionCode <= 0) {
            throw IllegalStateException(getString(R.string.str_wlan_core_version_unknown))
        }
        if (loadedCoreVersionCode != session.coreVersionCode) {
            throw IllegalStateException(
                getString(
                    R.string.str_wlan_core_version_mismatch,
                    loadedCoreVersionCode,
                    session.coreVersionCode
                )
            )
        }

        // The game and session are stored before onReady. If onReady throws, prepared stays false
        // and cleanup still runs.
        currentGame = detail
        gameSession = session
        onReady(session)
        prepared = true
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine really cancels instead of showing an error
        // toast.
        throw e
    } catch (e: Exception) {
        Log.w(logTag, "prepareResources failed app=$appId connection=$connectionId", e)
        // A blank or missing exception message falls back to the generic resource-check string.
        errorText = e.message?.takeIf { it.isNotBlank() } ?: getString(R.string.str_wlan_resource_check_failed)
        ToastHelper.showIfNotEmpty(errorText)
    } finally {
        // Joined rooms call setNetworkId with this connection id, while non-joined ones close
        // hotspotController.
        if (joinedState != null && !prepared) {
            (getViewModel() as WlanGameLobbyVM).setNetworkId(connectionId)
        }
        if (joinedState == null && !prepared) hotspotController.close()
        preparing = false
        prepareJob = null
        // Rendering is skipped once the activity is destroyed.
        if (!isDestroyed) {
            val latestState = (getViewModel() as WlanGameLobbyVM).state.value ?: WlanLobbyTransport.RoomState()
            renderState(latestState)
        }
    }
}

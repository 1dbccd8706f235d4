/*
 * Chooses the simulator description for an app by parsing each cached JSON string on the default
 * dispatcher and keeping the first one that passes matchesSimulator. The supplied remote loader
 * runs only when no cached entry qualifies. An entry qualifies only with the same id, a positive
 * game version, non-empty game files, and a core with positive version, core name and file name.
 */
package com.mitanor.market.simulator.wlan

import com.mitanor.market.repository.entry.AppJsonSimulator
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WlanGameResourceResolver {
    private val gson = Gson()

    // Prefers a cached game entry that matches the expected session; otherwise loads the remote detail.
    suspend fun resolve(
        appId: Int,
        expectedSession: WlanLobbySession?,
        cachedGameJson: List<String>,
        loadRemoteDetail: suspend (Int) -> AppJsonSimulator?
    ): AppJsonSimulator? {
        val cached = withContext(Dispatchers.Default) {
            cachedGameJson.firstNotNullOfOrNull { json ->
                runCatching { gson.fromJson(json, AppJsonSimulator::class.java) }
                    .getOrNull()
                    ?.takeIf { candidate ->
                        matchesSimulator(candidate, appId, expectedSession)
                    }
            }
        }
        // The remote result runs in the caller's context and is returned without these checks.
        return cached ?: loadRemoteDetail(appId)
    }

    private fun matchesSimulator(
        simulator: AppJsonSimulator,
        appId: Int,
        expectedSession: WlanLobbySession?
    ): Boolean {
        if (simulator.id != appId) {
            return false
        }
        val game = simulator.simulatorGameBean ?: return false
        val core = game.simulatorCore ?: return false
        if (game.versionCode <= 0 || game.gameFiles.isNullOrEmpty()) {
            return false
        }
        if (core.versionCode <= 0 || core.coreName.isNullOrBlank() || core.fileName.isNullOrBlank()) {
            return false
        }
        // Without a session, any complete entry for the id is accepted.
        if (expectedSession == null) {
            return true
        }
        return expectedSession.appId == appId &&
            expectedSession.appVersionCode == game.versionCode &&
            expectedSession.coreName == core.coreName &&
            expectedSession.coreVersionCode == core.versionCode
    }
}

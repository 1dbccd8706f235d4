/*
 * Delegates to the lobby download helper to decide whether the download dialog is needed for the
 * given simulator game.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import com.mitanor.market.download.ItemSimulatorNetplayFileDownloadHelper
import com.mitanor.market.repository.entry.AppJsonSimulator

internal fun WlanGameLobbyActivity.queryShowDownloadDialog(
    lobbyDownloadHelper: ItemSimulatorNetplayFileDownloadHelper,
    game: AppJsonSimulator,
) = lobbyDownloadHelper.isShowDownloadDialog(game)

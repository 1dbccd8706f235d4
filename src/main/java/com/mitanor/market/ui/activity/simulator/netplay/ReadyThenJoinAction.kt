/*
 * Checks on the IO dispatcher whether the simulator's local resources are ready and logs the
 * result with the helper's prepare message. Back on the caller's context, it either runs
 * onPrepareReady, opens the activity's download dialog, or shows a toast.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import android.util.Log

import app.storage2.ToastHelper

import com.mitanor.market.download.ItemSimulatorNetplayFileDownloadHelper
import com.mitanor.market.repository.entry.AppJsonSimulator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReadyThenJoinAction(
    private val activity: NetplayGameLobbyActivity,
    private val targetAppId: Int,
    private val onPrepareReady: () -> Unit,
    private val simulator: AppJsonSimulator
) {
    suspend fun execute() {
        val helper = ItemSimulatorNetplayFileDownloadHelper()
        // 0: resources ready, 1: resources must be downloaded first, otherwise the check failed
        val result = withContext(Dispatchers.IO) {
            helper.isShowDownloadDialog(simulator)
        }
        Log.d("NetplayGameLobby", "check resource appId=$targetAppId result=$result msg=${helper.prepareMessage}")
        // The check can outlast the screen, so all UI work is skipped once the activity is
        // finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        when (result) {
            0 -> onPrepareReady()
            // Here onPrepareReady is not called directly; it goes to the dialog along with this
            // same helper. Any other result shows the helper's prepare message, or a built-in
            // fallback text when that message is null.
            1 -> activity.showDownloadDialog(simulator, helper, onPrepareReady)
            else -> ToastHelper.showIfNotEmpty(
                helper.prepareMessage
                    ?: "\u672c\u5730\u8d44\u6e90\u68c0\u67e5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
            )
        }
    }
}

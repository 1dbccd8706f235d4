/*
 * Passes a token fetch Result to the Centrifuge TokenCallback as the exception or null plus the
 * token, or an empty string on failure. The activity is notified only on success. Nothing runs
 * while the activity is finishing or destroyed.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import io.github.centrifugal.centrifuge.TokenCallback

internal class ConnectNetplayCallback(
    private val activity: NetplayGameLobbyActivity,
    private val callback: TokenCallback
) : (Result<String>) -> Unit {
    override fun invoke(result: Result<String>) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            val error = result.exceptionOrNull()
            callback.Done(error, result.getOrNull() ?: "")
            if (error == null) {
                activity.onNetplayTokenReceived()
            }
        }
    }
}

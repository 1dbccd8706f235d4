/*
 * Handles back navigation by popping the top fragment back-stack entry at once and logging whether
 * it popped. When nothing is popped, the activity exits to the main screen.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import android.util.Log

class BackPopAction(
    private val activity: NetplayGameLobbyActivity
) : () -> Unit {
    override fun invoke() {
        val popped = activity.supportFragmentManager.popBackStackImmediate()
        Log.d("NetplayGameLobby", "back popped=$popped")
        if (!popped) {
            activity.exitToMain()
        }
    }
}

/*
 * Shows a fixed toast message through ToastHelper only when invoked with true; false does nothing.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import app.storage2.ToastHelper

internal object InviteSentCallback : (Boolean) -> Unit {
    override fun invoke(sent: Boolean) {
        if (sent) {
            ToastHelper.showIfNotEmpty("邀请已发送")
        }
    }
}

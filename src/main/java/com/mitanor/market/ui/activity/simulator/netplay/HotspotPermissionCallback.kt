/*
 * Handles a hotspot permission result for one pending action. Both outcomes act only if the
 * activity's pending action is still this action, and both then clear it; a denial shows a toast
 * when the activity is active.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import permission.OnPermissionCallback
import app.storage2.ToastHelper
import com.mitanor.market.R

class HotspotPermissionCallback(
    private val activity: WlanGameLobbyActivity,
    private val action: () -> Unit,
    private val forceRequest: Boolean
) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, all: Boolean) {
        // A partial grant is answered by onDenied.
        if (!all) return
        // Ignore results for a request that is no longer pending.
        if (activity.pendingAction !== action) return
        activity.pendingAction = null
        // With the pending action cleared, the permission check starts over for the same action
        // and force flag.
        activity.ensureHotspotPermissionsFor(forceRequest, action)
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        if (activity.pendingAction !== action) return
        activity.pendingAction = null
        if (activity.isActivityActiveFor()) {
            ToastHelper.showIfNotEmpty(activity.getString(R.string.str_wlan_hotspot_permission))
        }
    }
}

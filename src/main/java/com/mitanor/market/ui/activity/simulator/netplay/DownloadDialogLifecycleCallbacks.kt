/*
 * Runs a stored action when one specific download dialog is detached from its FragmentManager.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.mitanor.market.ui.dialog.simulator.SimulatorNetplayGameDownloadDialogFragment
import kotlin.jvm.internal.Ref

class DownloadDialogLifecycleCallbacks(
    private val dialog: SimulatorNetplayGameDownloadDialogFragment,
    private val pendingAction: Ref.ObjectRef<(() -> Unit)?>
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        // The identity check skips every other fragment, and the action is read at detach time, so
        // a null element does nothing.
        if (f === dialog) pendingAction.element?.invoke()
    }
}

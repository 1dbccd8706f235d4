/*
 * Runs when a join request finishes. It clears the fragment's request flag and loading state, then
 * passes success to onResult, where success means a non-null room came back. On success it also
 * dismisses the password dialog if one is showing and opens the room detail.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.mitanor.market.ui.dialog.simulator.SimulatorNetplayPasswordDialogFragment

internal class JoinRoomCallback(
    private val fragment: RoomListFragment,
    private val onResult: ((Boolean) -> Unit)?,
    private val newRoomInfo: SimulatorCreateRoomInfo?,
    private val simulator: AppJsonSimulator,
    private val continueGameRoomId: Int,
) : () -> Unit {
    override fun invoke() {
        fragment.roomRequesting = false
        fragment.setLoadService(null)
        // onResult is told before any navigation happens, and it is told on failure too, with
        // false.
        onResult?.invoke(newRoomInfo != null)
        if (newRoomInfo != null) {
            // The dialog is found by its tag. When none is showing, the safe cast and ?. make the
            // dismiss a no-op.
            val inputDialog = fragment.childFragmentManager.findFragmentByTag(
                "room_input_password"
            ) as? SimulatorNetplayPasswordDialogFragment
            inputDialog?.dismissDialog()
            // continueGameRoomId is passed on unchanged.
            fragment.openRoomDetail(simulator, newRoomInfo, continueGameRoomId)
        }
    }
}

/*
 * Handles clicks on both buttons of the continue-or-new-room dialog. The confirm button opens the
 * create-room dialog. Any other view loads game info for the earlier room's appId and goes on
 * through CheckAndCreateRoomSimulatorCallback. Either way the handler marks the shared flag and
 * then dismisses the dialog.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.mitanor.base.repository.User
import com.mitanor.market.R
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import kotlin.jvm.internal.Ref

internal class CreateRoomDialogClickHandler(
    private val branchLaunched: Ref.BooleanRef,
    private val fragment: RoomListFragment,
    private val user: User,
    private val simulator: AppJsonSimulator,
    private val preRoomInfo: SimulatorCreateRoomInfo,
    private val materialDialog: MaterialDialog
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        // This is set before dismiss() runs. The launcher's dismiss listener then sees that a
        // branch took over and leaves the loading state alone.
        branchLaunched.element = true
        if (clickedView.id == R.id.idConfirmbtn) {
            RoomListFragment.callShowCreateRoomDialog(fragment, user, simulator)
        } else {
            (RoomListFragment.getViewModel(fragment))
                .loadGameInfo(preRoomInfo.appId, CheckAndCreateRoomSimulatorCallback(fragment, preRoomInfo))
        }
        // This triggers the launcher's dismiss listener, which by now finds branchLaunched set.
        materialDialog.dismiss()
    }
}

/*
 * Acts on the room status result once it runs. If creation is not enabled, it does nothing. With
 * no earlier room, it goes straight to the create-room dialog. With an earlier room, it inflates a
 * dialog offering a new room or the earlier one, and wires both buttons to one
 * CreateRoomDialogClickHandler that shares a flag with the dialog's dismiss listener.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.mitanor.base.repository.User
import com.mitanor.market.R
import com.mitanor.market.databinding.DialogSimulatorNetplayContinueJoinRoomBinding
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import kotlin.jvm.internal.Ref

internal class CreateRoomDialogLauncher(
    private val isEnable: Boolean,
    private val preRoomInfo: SimulatorCreateRoomInfo?,
    private val fragment: RoomListFragment,
    private val user: User,
    private val simulator: AppJsonSimulator
) : () -> Unit {
    override fun invoke() {
        // When creation is not enabled, no dialog is opened and the method leaves immediately.
        if (!isEnable) return
        if (preRoomInfo == null) {
            RoomListFragment.callShowCreateRoomDialog(fragment, user, simulator)
        } else {
            val dialogBinding = DataBindingUtil.inflate<DialogSimulatorNetplayContinueJoinRoomBinding>(
                LayoutInflater.from(RoomListFragment.getHostContext(fragment)),
                R.layout.dialog_simulator_netplay_continue_join_room,
                null,
                false
            )
            // Only the confirm button is relabelled. The handler maps confirm to a new room and
            // the other button to the earlier room.
            dialogBinding.confirmButton.text = "新房间"
            // Because cancelOnTouchOutside is on, the dialog can close with no button handled. The
            // dismiss listener covers that case.
            val materialDialog = MaterialDialog(
                RoomListFragment.getHostContext(fragment),
                MaterialDialog.DEFAULT_BEHAVIOR
            ).cancelOnTouchOutside(true)
            materialDialog.setContentView(dialogBinding.root)
            // Set once a button was handled, so dismissing the dialog afterwards does not reset the loading state
            val branchLaunched = Ref.BooleanRef()
            // One handler instance serves both buttons and tells them apart by view id.
            setDebouncedClickListenersForArray(
                arrayOf<View>(dialogBinding.cancelButton, dialogBinding.confirmButton),
                clickHandler = CreateRoomDialogClickHandler(
                    branchLaunched,
                    fragment,
                    user,
                    simulator,
                    preRoomInfo,
                    materialDialog
                )
            )
            // This runs for every dismissal, including the handler's own dismiss call. The flag
            // keeps loading from being cleared when a button branch has already taken over.
            materialDialog.setOnDismissListener {
                if (!branchLaunched.element) {
                    fragment.dismissLoading(null)
                }
            }
            materialDialog.show()
        }
    }
}

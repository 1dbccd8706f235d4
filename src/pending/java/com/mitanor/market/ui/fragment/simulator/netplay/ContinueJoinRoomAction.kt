/*
 * Finishes a join after the room check, when an earlier room (preRoomInfo) may also be pending. If
 * preRoomInfo is null or has the same room ID, it joins directly. Otherwise a dialog lets the user
 * either join the tapped room or return to the earlier one, whose game info is reloaded before the
 * check-and-join runs again.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.mitanor.market.R
import com.mitanor.market.databinding.DialogSimulatorNetplayContinueJoinRoomBinding
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.viewmodel.fragment.simulator.netplay.RoomListVM
import simulator.room.SimulatorRoomUtils
import app.storage2.ToastHelper

internal class ContinueJoinRoomAction(
    private val fragment: RoomListFragment,
    private val isEnable: Boolean,
    private val preRoomInfo: SimulatorCreateRoomInfo?,
    private val roomInfo: SimulatorCreateRoomInfo,
    private val simulator: AppJsonSimulator,
    private val continueGameRoomId: Int,
) : () -> Unit {
    override fun invoke() {
        // Cleared before any early return, so every path, including isEnable false, lets
        // RoomListItemClickListener accept taps again.
        fragment.roomRequesting = false
        if (!isEnable) {
            return
        }
        // If the earlier room has the same ID, its stored info is used for the isJoinable check.
        // For example, room IDs 5 and 5 check preRoomInfo, while 5 and 7 check roomInfo.
        val targetRoomInfo = if (preRoomInfo != null && preRoomInfo.roomId == roomInfo.roomId) {
            preRoomInfo
        } else {
            roomInfo
        }
        // Falls back to user ID 0 when there is no user field or it holds no value.
        val userId = (fragment.viewModel as RoomListVM).userField?.get()?.userId ?: 0
        // When isJoinable returns true, nothing is joined; the message is cleared and a toast is
        // shown.
        if (SimulatorRoomUtils.isJoinable(simulator, targetRoomInfo, userId)) {
            fragment.showMessage(null)
            ToastHelper.showIfNotEmpty("PSP 联机暂不支持观战")
            return
        }
        if (preRoomInfo == null) {
            fragment.joinRoom(simulator, roomInfo, continueGameRoomId)
        } else if (preRoomInfo.roomId == roomInfo.roomId) {
            fragment.joinRoom(simulator, preRoomInfo, continueGameRoomId)
        } else {
            val binding = DataBindingUtil.inflate<DialogSimulatorNetplayContinueJoinRoomBinding>(
                LayoutInflater.from(fragment.mContext),
                R.layout.dialog_simulator_netplay_continue_join_room,
                null,
                false
            )
            val materialDialog =
                MaterialDialog(fragment.mContext, MaterialDialog.DEFAULT_BEHAVIOR)
                    .cancelOnTouchOutside(true)
            materialDialog.setContentView(binding.root)
            // Set by either button, so the dismiss listener can tell a choice apart from a plain
            // dismissal such as a touch outside.
            var branchLaunched = false
            val cancelButton = binding.cancelButton
            val confirmButton = binding.confirmButton
            setDebouncedClickListenersForArray(arrayOf(cancelButton, confirmButton)) {
                branchLaunched = true
                // Confirm joins the tapped room. Any other button reruns the check for the earlier
                // room, using its own ID as continueGameRoomId.
                if (it.id == R.id.idConfirmbtn) {
                    fragment.callJoinRoom(simulator, roomInfo)
                } else {
                    (fragment.viewModel as RoomListVM).loadGameInfo(preRoomInfo.appId) { appJsonSimulator ->
                        if (!fragment.isAdded || fragment.view == null) {
                            return@loadGameInfo
                        }
                        if (appJsonSimulator == null) {
                            fragment.showMessage("")
                        } else {
                            fragment.callCheckAndJoinRoom(
                                appJsonSimulator, preRoomInfo, preRoomInfo.roomId
                            )
                        }
                    }
                }
                // Because branchLaunched is already true, this dismiss does not trigger the
                // listener's showMessage(null).
                materialDialog.dismiss()
            }
            // Closed without choosing either button
            materialDialog.setOnDismissListener {
                if (!branchLaunched) {
                    fragment.showMessage(null)
                }
            }
            materialDialog.show()
        }
    }
}

/*
 * Handles the result of leaving a room: on success it posts the room id on the list-refresh bus
 * tag, on failure it shows a toast, and in both cases it leaves the screen.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import app.storage2.ToastHelper
import com.blankj.utilcode.util.BusUtils

internal class ExitRoomCallback(
    private val roomId: Int,
    private val fragment: RoomDetailFragment,
) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        if (ok) {
            BusUtils.post("netplay_room_list_refresh_tag", roomId)
        } else {
            ToastHelper.showIfNotEmpty("退出房间请求失败，请检查网络后确认房间状态")
        }
        // The isAdded check keeps getNavigator's requireActivity from throwing once the fragment
        // is detached.
        if (fragment.isAdded) fragment.getNavigator().goBack()
    }
}

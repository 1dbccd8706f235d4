/*
 * Handles taps on a room-list row, ignoring all of them while fragment.roomRequesting is true. The
 * room-ID view copies the ID to the clipboard and shows a toast. The row root shows the loading
 * page, asks RoomListVM for the room's game info, and passes the result to checkAndJoinRoom.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import android.view.View
import clipboard.ClipboardHelper
import com.mitanor.market.R
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.mitanor.market.viewmodel.fragment.simulator.netplay.RoomListVM
import app.storage2.ToastHelper

internal class RoomListItemClickListener(
    private val fragment: RoomListFragment,
    private val roomInfo: SimulatorCreateRoomInfo,
    private val adapter: RoomListAdapter,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.roomRequesting) {
            return
        }
        when (view.id) {
            R.id.idTvRoomId -> {
                ClipboardHelper.getInstance(adapter.context).setText(roomInfo.roomId.toString())
                ToastHelper.showIfNotEmpty("房间ID已复制到剪贴板, 可以直接粘贴到右上角进行搜索！")
            }

            R.id.idClRoot -> {
                // The callback may arrive after the fragment is detached or its view is destroyed,
                // and then it returns without touching the UI; a null result goes to showMessage
                // instead of joining.
                fragment.showLoadingPage()
                (fragment.viewModel as RoomListVM).loadGameInfo(roomInfo.appId) { appJsonSimulator ->
                    if (!fragment.isAdded || fragment.view == null) {
                        return@loadGameInfo
                    }
                    if (appJsonSimulator == null) {
                        fragment.showMessage("")
                    } else {
                        fragment.checkAndJoinRoom(appJsonSimulator, roomInfo)
                    }
                }
            }
        }
    }
}

/*
 * Checks a room's game resources on Dispatchers.IO and then sends the result back to the fragment.
 * Depending on the state, it shows the helper's message, continues joining, or opens a download
 * dialog whose callback runs the check-and-join again. Results are used only while the owner is at
 * least STARTED. isCheckingRoom is reset in finally on every exit.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.mitanor.market.download.ItemSimulatorNetplayFileDownloadHelper
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.mitanor.market.ui.dialog.simulator.SimulatorNetplayGameDownloadDialogFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 运行资源校验并加入房间, 如果资源检查未通过则提示; 如果资源缺失则弹窗提供下载页面; 可协程.
 */
internal suspend fun RoomListFragment.runCheckAndJoinRoom(
    owner: LifecycleOwner,
    simulator: AppJsonSimulator,
    roomInfo: SimulatorCreateRoomInfo,
    continueGameRoomId: Int,
) {
    try {
        // This one helper supplies the values read after the check: prepareMessage, and the
        // dialog's file list and download directory.
        val helper = ItemSimulatorNetplayFileDownloadHelper()
        val state = withContext(Dispatchers.IO) {
            helper.checkResourceState(simulator, roomInfo)
        }
        // The lifecycle may fall below STARTED during the IO wait. In that case the result is
        // discarded after showMessage(null).
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            showMessage(null)
            return
        }
        // A state other than -1, 0 or 1 makes no UI call, so only the finally reset runs.
        when (state) {
            -1 -> {
                showMessage(helper.prepareMessage)
            }

            0 -> {
                callContinueJoinRoom(simulator, roomInfo, continueGameRoomId)
            }

            1 -> {
                showMessage(null)
                openNetplayPrepareDialog(owner, simulator, roomInfo, continueGameRoomId, helper)
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of being reported as a failed
        // check.
        throw e
    } catch (e: Exception) {
        showMessage("资源检查失败，请重试")
    } finally {
        isCheckingRoom = false
    }
}

private fun RoomListFragment.openNetplayPrepareDialog(
    owner: LifecycleOwner,
    simulator: AppJsonSimulator,
    roomInfo: SimulatorCreateRoomInfo,
    continueGameRoomId: Int,
    helper: ItemSimulatorNetplayFileDownloadHelper,
) {
    // Skipped if the state is already saved, since a show then would throw, or if a dialog with
    // this tag is already shown, so it is never added twice.
    if (childFragmentManager.isStateSaved || childFragmentManager.findFragmentByTag(TAG_NETPLAY_RESOURCE_PREPARE) != null) {
        return
    }
    val dialog = SimulatorNetplayGameDownloadDialogFragment()
    dialog.arguments = Bundle().apply {
        putParcelable("app_detail", simulator)
        putParcelable("room_detail", roomInfo)
        putParcelableArrayList("same_app_list", helper.simulatorGameFileInfoList)
        putString("netplay_download_dir", helper.getDownloadDir())
    }
    dialog.setPrepareCallback {
        // The callback may fire after the owner stops, and then the recheck is skipped.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            callCheckAndJoinRoom(simulator, roomInfo, continueGameRoomId)
        }
    }
    dialog.show(childFragmentManager, TAG_NETPLAY_RESOURCE_PREPARE)
}


private const val TAG_NETPLAY_RESOURCE_PREPARE = "netplay_resource_prepare"

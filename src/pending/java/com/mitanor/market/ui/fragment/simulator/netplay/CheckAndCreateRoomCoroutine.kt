/*
 * Runs the check that comes before creating a room. It asks the download helper on the IO
 * dispatcher whether game files are needed, then acts on that answer only if the owner is still at
 * least STARTED. The answer leads to one of three paths: show the helper's message, fetch the room
 * status through RoomStatusCallback, or show a download dialog whose prepare callback runs the
 * check again. Any failure other than cancellation shows a fixed error message. The finally block
 * clears the fragment's checking flag on every exit path.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.mitanor.base.repository.User
import com.mitanor.market.download.ItemSimulatorNetplayFileDownloadHelper
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.ui.dialog.simulator.SimulatorNetplayGameDownloadDialogFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkAndCreateRoom(
    owner: LifecycleOwner,
    fragment: RoomListFragment,
    simulator: AppJsonSimulator,
    user: User
) {
    try {
        val helper = ItemSimulatorNetplayFileDownloadHelper()
        // The helper call runs off the main thread. Its result and the helper's fields are read
        // later on the caller's context.
        val action = withContext(Dispatchers.IO) {
            helper.isShowDownloadDialog(simulator)
        }
        // The lifecycle may have dropped below STARTED while the IO work ran. In that case only
        // the loading state is cleared, and no fetch or dialog is started.
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            fragment.dismissLoading(null)
        } else {
            // -1: resources not usable, 0: ready to create a room, 1: game files must be downloaded first
            when (action) {
                -1 -> fragment.dismissLoading(helper.prepareMessage)
                // With action 0 the room status is fetched. RoomStatusCallback then decides which
                // dialog, if any, appears.
                0 -> (RoomListFragment.getViewModel(fragment))
                    .fetchRoomStatus(RoomStatusCallback(fragment, user, simulator))
                1 -> {
                    fragment.dismissLoading(null)
                    // Showing a DialogFragment after state is saved throws. The tag lookup keeps a
                    // second copy of the dialog from being added while one is already present.
                    if (!fragment.childFragmentManager.isStateSaved &&
                        fragment.childFragmentManager.findFragmentByTag("netplay_resource_prepare") == null
                    ) {
                        val downloadDialog = SimulatorNetplayGameDownloadDialogFragment()
                        downloadDialog.arguments = Bundle().apply {
                            putParcelable("app_detail", simulator)
                            putParcelableArrayList(
                                "same_app_list",
                                helper.simulatorGameFileInfoList
                            )
                            putString("netplay_download_dir", helper.downloadDir)
                        }
                        // After the resources are prepared, the whole check runs again, but only
                        // if the owner is still started by then.
                        downloadDialog.setPrepareCallback {
                            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                RoomListFragment.callCheckAndCreateRoom(fragment, user, simulator)
                            }
                        }
                        downloadDialog.show(fragment.childFragmentManager, "netplay_resource_prepare")
                    }
                }
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it ends the coroutine instead of being reported as a failed
        // check.
        throw e
    } catch (e: Exception) {
        fragment.dismissLoading("资源检查失败，请重试")
    } finally {
        // This runs after success, failure and cancellation alike, so the checking flag never
        // stays set after this function returns.
        RoomListFragment.setCheckingRoom(fragment, false)
    }
}

/*
 * Deletes a resource's files on a ThreadUtils worker thread, then on the main thread either drops
 * the entry from the list or refreshes it in place, depending on whether the resource can still be
 * downloaded. Success, a false result and a thrown exception each dismiss the dialog and show a
 * toast, so none of the three paths leaves it open.
 */
package com.mitanor.market.simulator.adapter

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import app.storage2.ToastHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ThreadUtils
import com.mitanor.market.download.ItemSimulatorGameResourceDownloadHelper
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.bean.SimulatorResourceInfo

/**
 * Removes a simulator resource in the background and updates the resource list afterwards.
 */
class RemoveResourceTask(
    val adapter: SimulatorGameInstalledAdapter,
    val simulator: AppJsonSimulator,
    val info: SimulatorResourceInfo,
    val resourceType: Int,
    val position: Int,
    val dataList: ObservableArrayList<SimulatorResourceInfo>,
    val resourceList: MutableList<SimulatorResourceInfo>,
    val recyclerAdapter: RecyclerView.Adapter<*>,
    val downloadHelper: ItemSimulatorGameResourceDownloadHelper,
    val dialog: MaterialDialog,
    val name: String
) : ThreadUtils.SimpleTask<Boolean>() {
    /**
     * Runs off the main thread. A thrown exception goes to onFail instead of onSuccess.
     */
    override fun doInBackground(): Boolean {
        return adapter.deleteResourceFiles(
            simulator,
            info,
            resourceType
        )
    }

    /**
     * Shows the same toast as the false-result branch of onRemoveResult, so a crash and a reported
     * failure look alike to the user.
     */
    override fun onFail(throwable: Throwable) {
        super.onFail(throwable)
        dialog.dismiss()
        ToastHelper.showCenter("${name}移除失败，请重试")
    }

    override fun onSuccess(result: Boolean) {
        onRemoveResult(result)
    }

    fun onRemoveResult(isUninstalled: Boolean) {
        if (isUninstalled) {
            if (adapter.hasNoDownloadUrl(
                    info
                )
            ) {
                // Nothing left to download again, so the entry is dropped from the list
                if (position in 0 until dataList.size) {
                    // position was fixed when the task was built, so the range check above skips
                    // the update instead of throwing if the list shrank meanwhile. dataList is
                    // trimmed by index but resourceList by equality, so the two lists need not
                    // share order.
                    dataList.removeAt(position)
                    resourceList.remove(info)
                    recyclerAdapter.notifyItemRemoved(position)
                }
            } else {
                // Updates info's state, then writes the same object back at position so the
                // ObservableArrayList reports a change and notifyItemChanged redraws that row.
                adapter.refreshResourceState(
                    simulator,
                    info,
                    resourceType
                )
                if (position in 0 until dataList.size) {
                    dataList[position] = info
                    recyclerAdapter.notifyItemChanged(position)
                }
            }
            // Runs in both branches, so the download helper's state text is refreshed whether the
            // row was removed or kept.
            downloadHelper.refreshSimulatorStateText(
                simulator.id,
                arrayListOf(info.fileInfo)
            )
            dialog.dismiss()
            ToastHelper.showCenter("${name}已移除")
        } else {
            dialog.dismiss()
            ToastHelper.showCenter("${name}移除失败，请重试")
        }
    }
}

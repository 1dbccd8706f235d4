/*
 * Checks on a worker thread whether the resource's files are present, then on the main thread
 * either records and applies the switch or only refreshes the item's state. The loading dialog is
 * dismissed in a finally block, so it closes even when an adapter call in onSwitchResult throws.
 */
package com.mitanor.market.simulator.adapter

import androidx.databinding.ObservableArrayList
import app.storage2.ToastHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ThreadUtils
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.bean.SimulatorResourceInfo

/**
 * Switches the active simulator resource in the background and updates the selection.
 */
class SwitchResourceTask(
    val adapter: SimulatorGameInstalledAdapter,
    val simulator: AppJsonSimulator,
    val info: SimulatorResourceInfo,
    val resourceType: Int,
    val dataList: ObservableArrayList<SimulatorResourceInfo>,
    val position: Int,
    val resourceName: String,
    val dialog: MaterialDialog
) : ThreadUtils.SimpleTask<Boolean>() {
    override fun doInBackground(): Boolean {
        return adapter.hasResourceFiles(
            simulator,
            info,
            resourceType
        )
    }

    override fun onSuccess(result: Boolean) {
        onSwitchResult(result)
    }

    fun onSwitchResult(hasFiles: Boolean) {
        try {
            if (hasFiles) {
                // Order matters here: the version record is saved first, then the state is
                // refreshed, and only then is the selection moved to position in dataList.
                adapter.saveVersionRecord(
                    simulator,
                    info,
                    resourceType
                )
                adapter.refreshResourceState(
                    simulator,
                    info,
                    resourceType
                )
                adapter.selectResourceAt(
                    dataList,
                    position
                )
                ToastHelper.showIfNotEmpty("${resourceName}切换成功")
            } else {
                // The state is refreshed even though files were missing, so the row reflects what
                // is on disk. The failure toast only appears if isFileExist is still true
                // afterwards. A resource found to be gone therefore fails without a toast.
                adapter.refreshResourceState(
                    simulator,
                    info,
                    resourceType
                )
                if (info.isFileExist == true) {
                    ToastHelper.showIfNotEmpty("${resourceName}切换失败")
                }
            }
        } finally {
            dialog.dismiss()
        }
    }
}

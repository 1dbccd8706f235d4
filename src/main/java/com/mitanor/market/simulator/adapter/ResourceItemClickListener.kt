/*
 * Handles a tap on a resource row as a View-to-Unit function. A resource that is already selected
 * is ignored. One whose file exists is switched to by SwitchResourceTask behind a loading dialog.
 * A missing one is downloaded by forwarding a click to the row's dpbGame view. The dialog is
 * handed to the task, which is responsible for dismissing it.
 */
package com.mitanor.market.simulator.adapter

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import app.storage2.ToastHelper
import com.blankj.utilcode.util.ThreadUtils
import com.mitanor.market.databinding.ItemRvEmulationGameResourceChildBinding
import com.mitanor.market.download.ItemSimulatorGameResourceDownloadHelper
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.bean.SimulatorResourceInfo

/**
 * Click handler for a resource item: switches to an existing resource or starts its download.
 */
class ResourceItemClickListener(
    val simulatorResourceInfo: SimulatorResourceInfo,
    val adapter: SimulatorGameInstalledAdapter,
    val childBinding: ItemRvEmulationGameResourceChildBinding,
    val resourceName: String,
    val downloadHelper: ItemSimulatorGameResourceDownloadHelper,
    val simulator: AppJsonSimulator,
    val resourceType: Int,
    val dataList: ObservableArrayList<SimulatorResourceInfo>,
    val position: Int
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // isSelected is nullable, so null counts as not selected. isFileExist is tested the same
        // way below.
        if (simulatorResourceInfo.isSelected == true) {
            return
        }
        if (simulatorResourceInfo.isFileExist == true) {
            val context = childBinding.clRoot.context
            val dialog = adapter.createLoadingDialog(
                context,
                "正在切换${resourceName}, 请稍等..."
            )
            dialog.show()
            // executeBySingle queues work on one shared thread, so rapid taps on several rows run
            // their switches one after another rather than concurrently.
            ThreadUtils.executeBySingle(
                SwitchResourceTask(
                    adapter,
                    simulator,
                    simulatorResourceInfo,
                    resourceType,
                    dataList,
                    position,
                    resourceName,
                    dialog
                )
            )
        } else {
            // TextUtils.isEmpty treats null as empty, so a missing URL also ends here with a
            // toast.
            if (TextUtils.isEmpty(simulatorResourceInfo.fileInfo.fileUrl)) {
                ToastHelper.showCenter("${resourceName}不存在, 请重新下载")
                return
            }

            // In this app state the tap returns silently, with neither a toast nor a download
            // click.
            if (downloadHelper.appState == 11) {
                return
            }

            ToastHelper.showCenter("开始准备下载${resourceName}, 请稍等...")
            // The download itself is left to whatever click handling dpbGame already has.
            childBinding.dpbGame.performClick()
        }
    }
}

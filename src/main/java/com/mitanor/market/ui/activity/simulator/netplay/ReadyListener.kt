/*
 * Records, through a shared boolean reference, that the netplay file download helper reported its
 * resources ready.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import com.mitanor.market.download.ItemSimulatorNetplayFileDownloadHelper
import kotlin.jvm.internal.Ref

class ReadyListener(
    private val readyFlag: Ref.BooleanRef
) : ItemSimulatorNetplayFileDownloadHelper.PrepareCallback {
    override fun onReady() {
        readyFlag.element = true
    }
}

/*
 * Passes the simulator and the optional room info to the helper's isShowDownloadDialog and returns
 * its integer result unchanged.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import com.mitanor.market.download.ItemSimulatorNetplayFileDownloadHelper
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo

internal fun joinRoomDownloadCheck(
    helper: ItemSimulatorNetplayFileDownloadHelper,
    simulator: AppJsonSimulator,
    roomInfo: SimulatorCreateRoomInfo?
): Int = helper.isShowDownloadDialog(simulator, roomInfo)

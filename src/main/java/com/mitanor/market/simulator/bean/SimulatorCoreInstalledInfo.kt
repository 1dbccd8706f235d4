/*
 * Holds one simulator core type and its bean, together with its installed count, both percentage
 * forms, total installed size and an installed flag.
 */
package com.mitanor.market.simulator.bean

import com.mitanor.market.repository.entry.AppJsonSimulator

data class SimulatorCoreInstalledInfo(
    val coreType: String,
    val coreInfo: AppJsonSimulator.SimulatorCoreBean,
    val installedCount: Int,
    val installedPercent: Float,
    val installedPercentInt: Int,
    val totalInstalledSize: Long,
    val isInstalled: Boolean
)

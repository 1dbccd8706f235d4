/*
 * Holds one core type as a non-null name and value pair.
 */
package com.mitanor.market.simulator.bean

data class NetPlaySimulatorCoreType(
    val name: String,
    val value: String
)

/*
 * Gson model wrapping a simulator entry with its optional grouping.
 */
package com.mitanor.market.simulator.bean

import com.mitanor.market.repository.entry.AppJsonSimulator
import com.google.gson.annotations.SerializedName

/**
 * groupName and groupTime are nullable, so entries without a group title or time still map.
 */
data class AppJsonSimulatorWithGroup(
    @SerializedName(value = "data")
    val appJsonSimulator: AppJsonSimulator,
    @SerializedName(value = "group_title")
    val groupName: String?,
    @SerializedName(value = "group_at")
    val groupTime: Long?
)

/*
 * Describes one hot simulator series, which Gson maps from snake_case JSON keys such as is_home
 * and room_count.
 */
package com.mitanor.market.simulator.bean

import com.google.gson.annotations.SerializedName

/**
 * roomCount falls back to 0 and coreType to null when a constructor call omits them.
 */
data class SimulatorHotSeriesInfo(
    val id: Int,
    val name: String,
    val img: String,
    val sort: Int,
    @SerializedName("is_home")
    val isHome: Int,
    val status: Int,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("room_count")
    val roomCount: Int = 0,
    @SerializedName("core_type")
    val coreType: String? = null,
)

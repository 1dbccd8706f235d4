package com.mitanor.market.repository.entry.simulator

import com.google.gson.annotations.SerializedName

/**
 * 联机房间数量信息
 */
data class NetplayRoomCountInfo(
    /**
     * 数量
     */
    @SerializedName("count")
    val count: Int = 0
)

package com.mitanor.market.repository.entry.simulator

import com.mitanor.market.repository.entry.AppJsonSimulator
import com.google.gson.annotations.SerializedName

/**
 * 联机热玩榜
 */
data class SimulatorNetplayHotRank(
    @SerializedName(value = "rank_title")
    val rankTitle: String? = null, // 标题
    @SerializedName("core_type")
    val coreType: String? = null, // 模拟器类型
    @SerializedName(value = "app_list")
    val appList: List<AppJsonSimulator>? = emptyList(), // 应用列表
)

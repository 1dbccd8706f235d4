package com.mitanor.market.simulator.bean

import com.mitanor.market.repository.entry.AppJsonSimulator
import com.google.gson.annotations.SerializedName

// 推荐列表
data class SimulatorDetailRecommendList(
    @SerializedName("data")
    val appJsonList: List<AppJsonSimulator>?,
    // 标题
    val title: String?
)

package com.mitanor.market.repository.entry.simulator

import com.google.gson.annotations.SerializedName

/**
 * 游戏分类选项组
 */
data class GameCateOptionGroup(
    /**
     * 参数名称
     */
    @SerializedName("param_name")
    val paramName: String = "",

    /**
     * 组标题
     */
    @SerializedName("title")
    val title: String = "",

    /**
     * 组数据
     */
    @SerializedName("data")
    val options: List<GameCateOption> = emptyList()
)

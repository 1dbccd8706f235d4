package com.mitanor.market.repository.entry.simulator

import com.google.gson.annotations.SerializedName

/**
 * 游戏分类选项
 */
data class GameCateOption(
    /**
     * 选项ID
     */
    @SerializedName("id")
    val id: Int = 0,

    /**
     * 选项名称
     */
    @SerializedName("name")
    val name: String = "",

    /**
     * 选项图片
     */
    @SerializedName("logo")
    val logo: String = "",

    /**
     * 选项值
     */
    @SerializedName("value")
    val value: String = ""
)

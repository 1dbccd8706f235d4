/*
 * Holds one simulator home tab as Gson parses it, mapping the JSON keys tabs, list, banner, notice
 * and online onto descriptively named list properties.
 */
package com.mitanor.market.simulator.bean

import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.entry.PostsMsgInfo
import com.mitanor.market.repository.entry.simulator.SimulatorNetplayHotRank
import com.google.gson.annotations.SerializedName

/**
 * Every list property is nullable, so readers must handle a null value; only netplayHotRankList
 * defaults to an empty list when a constructor call leaves it out.
 */
data class SimulatorHomeTabInfo(
    val style: Int,
    @SerializedName("tabs")
    val simulatorClassifyList: List<Tab>?,
    //游戏列表
    @SerializedName("list")
    val appJsonList: List<AppJsonSimulator>?,
    //轮播图列表
    @SerializedName("banner")
    val bannerList: List<AppJsonSimulator>?,
    //标题信息
    val titleInfo: TitleInfo?,
    //公告列表
    @SerializedName("notice")
    val noticeList: List<PostsMsgInfo>?,

    @SerializedName("online")
    val netplayHotRankList: List<SimulatorNetplayHotRank>? = listOf()
)

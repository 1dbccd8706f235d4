/*
 * Holds the cloud gaming home page payload as mapped by Gson. The JSON keys tabs, list, banner,
 * rank and newcomer_guide fill the renamed properties, and style and titleInfo match by name.
 */
package com.mitanor.market.repository.entry.cloudgaming

import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.repository.entry.AppJsonGly
import com.mitanor.market.repository.entry.choiceness.CouponsInfo
import com.mitanor.market.repository.entry.choiceness.TabInfo
import com.mitanor.market.repository.entry.choiceness.TitleInfo
import com.google.gson.annotations.SerializedName

/**
 * Every property is a var with a default, so the class can be built with no arguments.
 */
data class CloudGamingHomeInfo(
    var style: Int = 0,
    var titleInfo: TitleInfo? = null,
    @SerializedName("tabs")
    var tabList: List<TabInfo> = listOf(),

    @SerializedName("list")
    var appJsonList: List<AppJson> = listOf(),

    @SerializedName("banner")
    var bannerList: List<AppJsonGly> = listOf(),

    @SerializedName("rank")
    var cloudGamingRankInfo: CloudGamingRankInfo = CloudGamingRankInfo(),

    @SerializedName("newcomer_guide")
    var newComerGuide: List<CouponsInfo> = listOf(),
)

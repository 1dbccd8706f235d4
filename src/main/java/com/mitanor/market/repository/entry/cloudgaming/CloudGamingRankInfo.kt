/*
 * Groups three cloud gaming rank lists that Gson maps from the keys gao_fen, new and steam. Each
 * defaults to an empty list.
 */
package com.mitanor.market.repository.entry.cloudgaming

import com.mitanor.market.repository.entry.AppJson
import com.google.gson.annotations.SerializedName

data class CloudGamingRankInfo(
    /**
     * 高分榜
     */
    @SerializedName("gao_fen")
    var topRatedAppList: List<AppJson> = listOf(),

    /**
     * 最新榜
     */
    @SerializedName("new")
    var latestAppList: List<AppJson> = listOf(),

    /**
     * steam榜
     */
    @SerializedName("steam")
    var steamAppList: List<AppJson> = listOf(),
)

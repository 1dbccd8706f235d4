package com.mitanor.market.simulator.wlan

import com.google.gson.annotations.SerializedName

/** 房主广播的房间成员（客机）状态。 */
data class WlanLobbyMember(
    @SerializedName("member_id") val memberId: String = "",
    @SerializedName("user") val user: WlanLobbyUser? = null,
    @SerializedName("resources_ready") val resourcesReady: Boolean = false,
    @SerializedName("ready") val ready: Boolean = false,
    @SerializedName("connected") val connected: Boolean = true,
)

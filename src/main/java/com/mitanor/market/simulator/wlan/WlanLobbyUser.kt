package com.mitanor.market.simulator.wlan

import com.google.gson.annotations.SerializedName

/** 局域网大厅中的玩家信息。 */
data class WlanLobbyUser(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("avatar") val avatar: String,
)

package com.mitanor.market.simulator.bean

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmOverloads

// 创建房间请求参数
data class SimulatorCreateRoomRequest @JvmOverloads constructor(
    @SerializedName("app_id")
    var appId: Int = 0,
    @SerializedName("owner_user_id")
    var ownerUserId: Int = 0,
    var name: String = "",
    @SerializedName("core_name")
    var coreName: String = "",
    @SerializedName("app_version_code")
    var appVersionCode: Int = 0,
    @SerializedName("core_version_code")
    var coreVersionCode: Int = 0,
    @SerializedName("game_name")
    var gameName: String = "",
    // 密码
    var password: String = "",
    @SerializedName("mitm_server")
    var mitmServer: String = "",
    @SerializedName("mitm_name")
    var mitmName: String = "",
    // 允许房间外观战：0 不允许 1 允许 默认 1
    @SerializedName("allow_spectator")
    var allowSpectator: Int = 1,
    @SerializedName("series_id")
    var seriesId: Int = 1
)

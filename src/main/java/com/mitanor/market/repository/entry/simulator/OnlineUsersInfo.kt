/*
 * Extends User with presence fields that Gson reads from JSON: whether the user is online or
 * playing, the game name and the room ID. Private setters make these fields read-only outside the
 * class.
 */
package com.mitanor.market.repository.entry.simulator

import com.mitanor.base.repository.User
import com.google.gson.annotations.SerializedName

/**
 * 联机在线用户信息
 */
class OnlineUsersInfo : User() {
    /**
     * 是否在线
     */
    @SerializedName("is_online")
    var isOnline: Boolean = false
        private set

    /**
     * 游戏名称
     */
    @SerializedName("game_name")
    var gameName: String? = null
        private set

    /**
     * 房间ID
     */
    @SerializedName("room_id")
    var roomId: Int= 0
        private set

    /**
     * 是否在玩
     */
    @SerializedName("is_playing")
    var isPlaying: Boolean= false
        private set
}

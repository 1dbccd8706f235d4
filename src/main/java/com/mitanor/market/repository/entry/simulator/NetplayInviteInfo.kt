/*
 * Holds a netplay invitation that Gson parses from JSON, with a default for every key the JSON
 * leaves out. fromJson returns null for null or blank input, parses the rest, then passes the
 * result through normalized() so that every string field ends up non-null. A parse exception also
 * yields null rather than being thrown.
 */
package com.mitanor.market.repository.entry.simulator

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * 联机邀请信息
 */
data class NetplayInviteInfo(
    /**
     * 邀请者ID
     */
    @SerializedName("inviter")
    val inviter: Int = 0,
    
    /**
     * 邀请者名称
     */
    @SerializedName("inviter_name")
    val inviterName: String = "",

    /**
     * 被邀请者ID
     */
    @SerializedName("invitee")
    val invitee: Int = 0,

    /**
     * 房间ID（如果有）
     */
    @SerializedName("room_id")
    val roomId: Int = 0,

    /**
     * 房间名称
     */
    @SerializedName("room_name")
    val roomName: String = "",
    
    /**
     * 游戏ID
     */
    @SerializedName("game_id")
    val gameId: Int = 0,
    
    /**
     * 游戏名称
     */
    @SerializedName("game_name")
    val gameName: String = "",
    
    /**
     * 游戏图标
     */
    @SerializedName("game_icon")
    val gameIcon: String = "",

    /**
     * 房间密码（如果有）
     */
    @SerializedName("password")
    val password: String = ""
) {
    /**
     * 将解析后可能为null的字符串字段替换为空字符串
     */
    fun normalized(): NetplayInviteInfo {
        // An explicit JSON null can be written into these fields by reflection even though their
        // Kotlin type is non-null. The casts to String? let the elvis check see that null, and
        // copy() replaces it with an empty string.
        return copy(
            inviterName = (inviterName as String?) ?: "",
            roomName = (roomName as String?) ?: "",
            gameName = (gameName as String?) ?: "",
            gameIcon = (gameIcon as String?) ?: "",
            password = (password as String?) ?: ""
        )
    }

    companion object {
        /**
         * 从JSON字符串解析邀请信息
         * @param json JSON字符串
         * @return 解析后的邀请信息，解析失败返回null
         */
        @JvmStatic
        fun fromJson(json: String?): NetplayInviteInfo? {
            // Null, empty or whitespace-only input returns null without calling Gson.
            if (json.isNullOrBlank()) return null
            
            return try {
                // The ?. covers Gson returning null, as it does for a JSON literal null.
                Gson().fromJson(json, NetplayInviteInfo::class.java)?.normalized()
            } catch (e: Exception) {
                // Malformed JSON or a type mismatch makes Gson throw; any such exception becomes a
                // null result.
                null
            }
        }
    }
}

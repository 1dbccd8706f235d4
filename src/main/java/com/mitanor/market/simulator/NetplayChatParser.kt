/*
 * Decides whether a raw JSON payload is a chat message and builds a NetplayRoomChatPayload from
 * it. Each lookup goes through JsonFieldReader, so the key lists are tried in their listed order
 * and only non-blank strings or int-convertible primitives count.
 */
package com.mitanor.market.simulator

import com.blankj.utilcode.util.GsonUtils
import com.mitanor.market.simulator.bean.NetplayRoomChatPayload
import com.google.gson.JsonObject

/**
 * 联机房间聊天消息解析器。
 *
 * 按字段结构识别聊天消息：排除房间事件类型后，依次在 data.data、data、根对象中
 * 查找消息文本字段，并从相关对象中提取发送者的 id、名称和头像。
 */
internal object NetplayChatParser {

    private val ROOM_EVENT_TYPES = setOf(
        "room.dismissed",
        "room.kick",
        "room.user_leave",
        "room.user_join",
        "room.game_started",
        "room.ready_changed",
        "room.seat_changed",
        "room.owner_changed",
        "room.updated",
        "room.snapshot",
    )

    private val MESSAGE_KEYS = listOf("message", "content", "text", "msg")
    private val USER_ID_KEYS = listOf("user_id", "userId")
    private val NAME_KEYS = listOf("name", "nickname", "user_name")
    private val AVATAR_KEYS = listOf("avatar", "icon")

    fun parsePayload(payload: String): NetplayRoomChatPayload? {
        if (payload.isBlank()) return null
        val json = try {
            GsonUtils.fromJson(payload, JsonObject::class.java)
        } catch (e: Exception) {
            null
        } ?: return null

        val payloadType = JsonFieldReader.getFirstString(json, "type")
        // Any other type, or no type at all, still goes on to the structural check below.
        if (payloadType != null && payloadType in ROOM_EVENT_TYPES) return null

        val data = JsonFieldReader.getJsonObject(json, "data")
        val nestedData = data?.let { JsonFieldReader.getJsonObject(it, "data") }
        // Nearest container wins: for {"data":{"msg":"hi"}} with no inner data, the nestedData
        // slot is null and data supplies the text.
        val messageContainer = listOfNotNull(nestedData, data, json)
            .firstOrNull { JsonFieldReader.getFirstString(it, *MESSAGE_KEYS.toTypedArray()) != null }
            ?: return null

        val text = JsonFieldReader.getFirstString(messageContainer, *MESSAGE_KEYS.toTypedArray())
        if (text.isNullOrBlank()) return null

        // distinct removes repeats, since messageContainer is one of nestedData, data or the root
        // object.
        val userContainers = listOfNotNull(
            JsonFieldReader.getJsonObject(messageContainer, "user"),
            JsonFieldReader.getJsonObject(json, "user"),
            data,
            nestedData,
            messageContainer,
        ).distinct()
        // An object with a usable user id is preferred; only if none has one is the first with a
        // name taken, and a payload with neither yields userId 0 and empty name and avatar.
        val userObj = userContainers.firstOrNull {
            JsonFieldReader.getFirstInt(it, *USER_ID_KEYS.toTypedArray()) != null
        } ?: userContainers.firstOrNull {
            JsonFieldReader.getFirstString(it, *NAME_KEYS.toTypedArray()) != null
        }

        return NetplayRoomChatPayload(
            userId = userObj?.let { JsonFieldReader.getFirstInt(it, *USER_ID_KEYS.toTypedArray()) } ?: 0,
            name = userObj?.let { JsonFieldReader.getFirstString(it, *NAME_KEYS.toTypedArray()) }.orEmpty(),
            avatar = userObj?.let { JsonFieldReader.getFirstString(it, *AVATAR_KEYS.toTypedArray()) }.orEmpty(),
            content = text.trim(),
        )
    }
}

/*
 * Defines the JSON message exchanged in a WLAN lobby as one flat data class, with constants for
 * message types, reason strings and size limits. encode serializes directly with Gson. decode
 * first walks the raw JsonObject to check the type and limits of each present key, then binds it
 * through Gson, applies the field requirements of each message type, and finally replaces nulls
 * with empty defaults. Any failed check, whether an early return or a require throwing inside the
 * try, makes decode return null instead of throwing. parseUser validates the top-level user and
 * each member's user the same way.
 */
package com.mitanor.market.simulator.wlan

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * One record serves every message type. Fields a type does not use keep their empty defaults
 * (empty string, 0, null or empty list), and decode decides per type which fields must be filled.
 */
data class WlanLobbyMessage(
    @SerializedName("type") val type: String,
    @SerializedName("version") val version: Int,
    @SerializedName("session_id") val sessionId: String = "",
    @SerializedName("app_id") val appId: Int = 0,
    @SerializedName("app_version_code") val appVersionCode: Int = 0,
    @SerializedName("core_version_code") val coreVersionCode: Int = 0,
    @SerializedName("core_name") val coreName: String = "",
    @SerializedName("seat_count") val seatCount: Int = 0,
    @SerializedName("reason") val reason: String = "",
    @SerializedName("ready") val ready: Boolean? = null,
    @SerializedName("user") val user: WlanLobbyUser? = null,
    @SerializedName("member_id") val memberId: String = "",
    @SerializedName("members") val members: List<WlanLobbyMember> = emptyList(),
    @SerializedName("start_id") val startId: String = "",
    @SerializedName("game_port") val gamePort: Int = 0,
    @SerializedName("reconnect_token") val reconnectToken: String = "",
    @SerializedName("cheat_revision") val cheatRevision: Long = 0,
    @SerializedName("cheat_digest") val cheatDigest: String = "",
    @SerializedName("cheats") val cheats: List<WlanNetplayCheat> = emptyList()
) {
    companion object {
        private val GSON = Gson()
        /**
         * Used for cheat_digest, where it accepts exactly 64 lowercase hexadecimal characters, so
         * uppercase or shorter text is rejected.
         */
        private val SESSION_ID_PATTERN = Regex("[0-9a-f]{64}")
        /**
         * These limits are checked by decode and parseUser: ids up to 64 characters, names up to
         * 128, and other values such as cheat code and avatar up to 2048.
         */
        const val MAX_ID_LENGTH = 64
        const val MAX_NAME_LENGTH = 128
        const val MAX_VALUE_LENGTH = 2048
        const val MAX_PLAYERS = 8

        /**
         * Values for the type field.
         */
        const val CLIENT_HELLO = "CLIENT_HELLO"
        const val HOST_WELCOME = "HOST_WELCOME"
        const val CLIENT_RESOURCES_READY = "CLIENT_RESOURCES_READY"
        const val HOST_RESOURCES_READY = "HOST_RESOURCES_READY"
        const val READY_CHANGED = "READY_CHANGED"
        const val HOST_ROOM_STATE = "HOST_ROOM_STATE"
        const val HOST_GAME_PREPARE = "HOST_GAME_PREPARE"
        const val CLIENT_GAME_STARTED = "CLIENT_GAME_STARTED"
        const val HOST_GAME_START = "HOST_GAME_START"
        const val CLIENT_CHEAT_REQUEST = "CLIENT_CHEAT_REQUEST"
        const val HOST_CHEAT_SYNC = "HOST_CHEAT_SYNC"
        const val CLIENT_CHEAT_APPLIED = "CLIENT_CHEAT_APPLIED"
        const val HOST_CHEAT_READY = "HOST_CHEAT_READY"
        const val CLIENT_RESUME = "CLIENT_RESUME"
        const val HOST_RESUMED = "HOST_RESUMED"
        const val HOST_READY_STATE = "HOST_READY_STATE"

        const val GAME_STARTED = "GAME_STARTED"

        const val VERSION_MISMATCH = "VERSION_MISMATCH"
        const val ROOM_FULL = "ROOM_FULL"
        const val SESSION_INVALID = "SESSION_INVALID"
        const val HOST_REJECT = "HOST_REJECT"
        const val HANDSHAKE_TIMEOUT = "HANDSHAKE_TIMEOUT"
        const val INVALID_MESSAGE = "INVALID_MESSAGE"

        /**
         * Nothing is validated on encode, so a message built with out-of-range values still
         * serializes.
         */
        fun encode(message: WlanLobbyMessage): String = GSON.toJson(message)
        fun decode(json: String): WlanLobbyMessage? {
            return try {
                val jsonObject = GSON.fromJson(json, JsonObject::class.java) ?: return null
                // A present key here must be a JSON string, so a number or object under one of
                // these keys rejects the whole message. Absent keys pass and are filled in later.
                listOf("type", "session_id", "core_name", "reason", "member_id", "start_id", "reconnect_token")
                    .forEach { key ->
                        jsonObject.get(key)?.let { element ->
                            if (!element.isJsonPrimitive || !element.asJsonPrimitive.isString) return null
                        }
                    }
                // The number's own text is checked. For example, 5 passes, while 5.0 or 3000000000
                // fail toIntOrNull and reject the message instead of being converted by Gson.
                listOf("version", "app_id", "app_version_code", "core_version_code", "game_port")
                    .forEach { key ->
                        jsonObject.get(key)?.let { element ->
                            if (!element.isJsonPrimitive || !element.asJsonPrimitive.isNumber ||
                                element.asString.toIntOrNull() == null) return null
                        }
                    }
                jsonObject.get("cheat_revision")?.let { element ->
                    if (!element.isJsonPrimitive || !element.asJsonPrimitive.isNumber ||
                        element.asString.toLongOrNull() == null) return null
                }
                // From here failures use require, whose exception the catch below turns into the
                // same null as an early return. Cheats must be an array of at most 64 objects,
                // each with a name, a non-blank code and an integer group_id.
                jsonObject.get("cheats")?.let { element ->
                    require(element.isJsonArray && element.asJsonArray.size() <= 64)
                    element.asJsonArray.forEach { itemElement ->
                        require(itemElement.isJsonObject)
                        val item = itemElement.asJsonObject
                        val name = item.get("name")
                        val code = item.get("code")
                        require(name != null && name.isJsonPrimitive && name.asJsonPrimitive.isString && name.asString.length <= MAX_NAME_LENGTH)
                        require(code != null && code.isJsonPrimitive && code.asJsonPrimitive.isString && code.asString.isNotBlank() && code.asString.length <= MAX_VALUE_LENGTH)
                        val groupId = item.get("group_id")
                        require(groupId != null && groupId.isJsonPrimitive && groupId.asJsonPrimitive.isNumber &&
                            groupId.asString.toIntOrNull() != null)
                    }
                }
                jsonObject.get("ready")?.let { element ->
                    if (!element.isJsonPrimitive || !element.asJsonPrimitive.isBoolean) return null
                }
                // The user is parsed separately so its limits apply, and the result replaces
                // whatever Gson binds for user in the final copy.
                val user = parseUser(jsonObject.get("user"))
                val members = jsonObject.get("members")?.let { element ->
                    require(element.isJsonArray && element.asJsonArray.size() <= 3)
                    element.asJsonArray.map { item ->
                        require(item.isJsonObject)
                        val source = item.asJsonObject
                        val memberId = source.get("member_id")
                        require(memberId != null && memberId.isJsonPrimitive && memberId.asJsonPrimitive.isString &&
                            memberId.asString.isNotBlank() && memberId.asString.length <= MAX_ID_LENGTH)
                        listOf("resources_ready", "ready").forEach { key ->
                            require(source.get(key)?.let { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean } == true)
                        }
                        val resourcesReady = source.get("resources_ready").asBoolean
                        val ready = source.get("ready").asBoolean
                        // A member cannot be ready before its resources are
                        require(!ready || resourcesReady)
                        // An absent connected flag counts as true, but a present one must be a
                        // boolean.
                        val connected = source.get("connected")?.let {
                            require(it.isJsonPrimitive && it.asJsonPrimitive.isBoolean)
                            it.asBoolean
                        } ?: true
                        WlanLobbyMember(
                            memberId = memberId.asString, user = parseUser(source.get("user")),
                            resourcesReady = resourcesReady, ready = ready, connected = connected
                        )
                    }.also { list ->
                        require(list.map { it.memberId }.distinct().size == list.size)
                    }
                } ?: emptyList()
                // Binding happens only after the raw checks, so Gson sees only values whose JSON
                // types already match the properties.
                val decoded = GSON.fromJson(jsonObject, WlanLobbyMessage::class.java)
                // Gson leaves absent keys null despite the non-null property types
                if ((decoded.reconnectToken ?: "").length > MAX_ID_LENGTH) return null
                // For example, start_id "abc" with port 7000 is complete, and a blank start_id
                // with port 0 is inactive. "abc" with port 0 is neither, so a resume message
                // carrying it is rejected.
                val hasCompleteEndpoint = !decoded.startId.isNullOrBlank() && decoded.startId.length <= MAX_ID_LENGTH &&
                    decoded.gamePort in 1..65535
                val inactiveEndpoint = decoded.startId.isNullOrBlank() && decoded.gamePort == 0
                // Resume messages need session and member ids and an endpoint that is either
                // complete or inactive. Only CLIENT_RESUME also needs a reconnect token.
                if (decoded.type in listOf(CLIENT_RESUME, HOST_RESUMED)) {
                    if (decoded.sessionId.isNullOrBlank() || decoded.sessionId.length > MAX_ID_LENGTH) return null
                    if (decoded.memberId.isNullOrBlank() || decoded.memberId.length > MAX_ID_LENGTH) return null
                    if (!hasCompleteEndpoint && !inactiveEndpoint) return null
                    if (decoded.type == CLIENT_RESUME && decoded.reconnectToken.isNullOrBlank()) return null
                }
                // ready is nullable so that an absent flag can be told apart from false here.
                if (decoded.type in listOf(READY_CHANGED, HOST_READY_STATE) && decoded.ready == null) return null
                // Game start messages must carry a complete endpoint, and unlike resume messages
                // they do not accept an inactive one.
                if (decoded.type in listOf(HOST_GAME_PREPARE, HOST_GAME_START, CLIENT_GAME_STARTED)) {
                    if (decoded.startId.isNullOrBlank() || decoded.startId.length > MAX_ID_LENGTH) return null
                    if (decoded.gamePort !in 1..65535) return null
                }
                if (decoded.type in listOf(
                        CLIENT_CHEAT_REQUEST, HOST_CHEAT_SYNC, CLIENT_CHEAT_APPLIED, HOST_CHEAT_READY
                    )
                ) {
                    // Cheat messages also need a positive revision and a complete endpoint.
                    if (decoded.cheatRevision <= 0) return null
                    if (decoded.startId.isNullOrBlank() || decoded.startId.length > MAX_ID_LENGTH) return null
                    if (decoded.gamePort !in 1..65535) return null
                    if (!SESSION_ID_PATTERN.matches(decoded.cheatDigest)) return null
                    if (decoded.cheats.size > 64) return null
                    // The per-item limits are checked again on the bound list, with the added rule
                    // that group ids cannot be negative, which the raw check did not require.
                    if (decoded.cheats.any {
                            it.name.length > MAX_NAME_LENGTH || it.code.isBlank() ||
                                it.code.length > MAX_VALUE_LENGTH || it.groupId < 0
                        }
                    ) {
                        return null
                    }
                }
                // This is checked last. An absent version binds as 0 and is rejected here.
                if (decoded.type.isBlank() || decoded.version <= 0) return null
                // The copy swaps in the separately validated user and members and turns the nulls
                // left by Gson into empty strings and lists, so callers see non-null values.
                decoded.copy(
                    sessionId = decoded.sessionId ?: "",
                    coreName = decoded.coreName ?: "",
                    reason = decoded.reason ?: "",
                    user = user,
                    memberId = decoded.memberId ?: "",
                    members = members,
                    startId = decoded.startId ?: "",
                    reconnectToken = decoded.reconnectToken ?: "",
                    cheatDigest = decoded.cheatDigest ?: "",
                    cheats = decoded.cheats ?: emptyList()
                )
            } catch (e: Exception) {
                // Covers malformed JSON, require failures and any other exception, so decode never
                // throws.
                null
            }
        }

        /**
         * Returns null for an absent or JSON null element, but throws IllegalArgumentException for
         * a non-object or a bad field. decode relies on its catch to handle that.
         */
        fun parseUser(element: JsonElement?): WlanLobbyUser? {
            if (element == null || element.isJsonNull) return null
            require(element.isJsonObject)
            val user = element.asJsonObject
            listOf("name", "avatar").forEach { key ->
                user.get(key)?.let { value ->
                    require(value.isJsonPrimitive && value.asJsonPrimitive.isString && value.asString.length <=
                        if (key == "name") MAX_NAME_LENGTH else MAX_VALUE_LENGTH)
                }
            }
            // user_id must be a non-negative Int, so a value such as 1.5 or -2 fails.
            user.get("user_id")?.let { value ->
                require(value.isJsonPrimitive && value.asJsonPrimitive.isNumber &&
                    (value.asString.toIntOrNull() ?: -1) >= 0)
            }
            // Missing fields default to 0 and empty strings.
            return WlanLobbyUser(
                user.get("user_id")?.asInt ?: 0, user.get("name")?.asString ?: "",
                user.get("avatar")?.asString ?: ""
            )
        }
    }
}

/*
 * Builds, validates, serializes and parses a hotspot invitation: network credentials, private IPv4
 * addresses, a port and a session id, carried as JSON after a fixed text prefix. The same
 * validation runs before encoding and after parsing, so a round trip accepts only the same values.
 * Both parsing and generating credentials feed HotspotCredentials, and findPeerAddress matches a
 * client's subnet against the stored addresses.
 */
package com.mitanor.market.simulator.wlan

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.SecureRandom

data class HotspotInvitation(
    val credentials: HotspotCredentials,
    val addresses: List<String>,
    val port: Int,
    val sessionId: String,
) {
    data class HotspotCredentials(
        val ssid: String,
        val passphrase: String,
        val security: String = DEFAULT_SECURITY,
    ) {
        /**
         * SSID length is counted in UTF-8 bytes, not chars. The passphrase must be 8 to 63
         * printable ASCII characters, and only "WPA2" or "WPA3" are accepted.
         */
        fun isValid(): Boolean = ssid.isNotBlank() &&
            ssid.toByteArray(Charsets.UTF_8).size <= MAX_SSID_BYTES &&
            passphrase.length in 8..63 &&
            passphrase.all { it.code in 32..126 } &&
            security in setOf("WPA2", "WPA3")

        /**
         * Keeps the SSID and passphrase out of the string form, for example in logs.
         */
        override fun toString(): String = "HotspotCredentials(redacted)"
    }

    fun encode(): String {
        // Throws IllegalArgumentException instead of emitting an invitation that parse would
        // reject.
        require(isValid())
        val payload = JsonObject().apply {
            addProperty("version", 1)
            addProperty("ssid", credentials.ssid)
            addProperty("password", credentials.passphrase)
            addProperty("security", credentials.security)
            add("addresses", JsonArray().also { addresses.forEach(it::add) })
            addProperty("port", port)
            addProperty("session_id", sessionId)
        }
        // The JsonObject is concatenated through its toString, giving compact JSON after the
        // prefix.
        return PREFIX + payload
    }

    fun isValid(): Boolean = credentials.isValid() &&
        addresses.size in 1..16 &&
        addresses.all(::isPrivateAddress) &&
        port in 1..65535 &&
        SESSION_ID_PATTERN.matches(sessionId)

    fun findPeerAddress(
        clientAddress: String,
        prefixLength: Int,
    ): String? {
        // Rejects prefix lengths 0 and above 32, so the shift below stays in range.
        if (prefixLength !in 1..32) return null
        val target = addressToLong(clientAddress) ?: return null
        // Network mask for the given prefix length
        val mask = -1L shl (32 - prefixLength)
        return addresses.firstOrNull { address ->
            val value = addressToLong(address) ?: return@firstOrNull false
            value != target && (value and mask) == (target and mask)
        }
    }

    override fun toString(): String = "HotspotInvitation(redacted)"

    companion object {
        const val PREFIX = "MITANOR-WLAN:"
        const val MAX_SSID_BYTES = 32
        const val DEFAULT_SECURITY = "WPA2"
        const val DEFAULT_PASSWORD = ""

        fun parse(content: String): HotspotInvitation? {
            // The length cap and prefix check run before any JSON parsing.
            if (content.length > MAX_INVITATION_LENGTH || !content.startsWith(PREFIX)) {
                return null
            }
            // Any exception, such as a missing field read as null, a wrong JSON type or a failed
            // require, makes parse return null.
            return runCatching {
                val payload = JsonParser.parseString(content.removePrefix(PREFIX)).asJsonObject
                require(payload["version"].asJsonPrimitive.isNumber)
                // Only a number whose text is exactly "1" passes, so 1.0 is rejected.
                require(payload["version"].asString == "1")
                val portPrimitive = payload["port"].asJsonPrimitive
                require(portPrimitive.isNumber)
                val addresses = payload.getAsJsonArray("addresses").map { element ->
                    require(element.isJsonPrimitive && element.asJsonPrimitive.isString)
                    element.asString
                }
                HotspotInvitation(
                    credentials = HotspotCredentials(
                        ssid = payload.stringField("ssid"),
                        passphrase = payload.stringField("password"),
                        security = payload.stringField("security"),
                    ),
                    addresses = addresses.distinct(),
                    port = portPrimitive.asString.toInt(),
                    sessionId = payload.stringField("session_id"),
                ).also { require(it.isValid()) }
            }.getOrNull()
        }

        fun generateCredentials(
            gameName: String,
            formatSalt: Int,
        ): HotspotCredentials {
            require(formatSalt > 0)
            val safeName = gameName
                .trim()
                .filterNot(Character::isISOControl)
                .ifBlank { DEFAULT_USERNAME }
            val suffix = "_$formatSalt"
            // The suffix is always appended, so the name part gets what remains. With formatSalt
            // 7, "mitanor__7" is 10 bytes, leaving 22.
            val ssidLimit = MAX_SSID_BYTES - "mitanor_$suffix".toByteArray(Charsets.UTF_8).size
            // Take whole code points while the SSID stays within its byte limit
            val usernamePart = buildString {
                var usedBytes = 0
                var index = 0
                while (index < safeName.length) {
                    val codePoint = Character.codePointAt(safeName, index)
                    val bytes = String(Character.toChars(codePoint)).toByteArray(Charsets.UTF_8)
                    // Stops at the first code point that would overflow the limit, so a multi-byte
                    // character or surrogate pair is never split.
                    if (usedBytes + bytes.size > ssidLimit) {
                        break
                    }
                    append(String(Character.toChars(codePoint)))
                    usedBytes += bytes.size
                    index += Character.charCount(codePoint)
                }
            }
            return HotspotCredentials(
                ssid = "mitanor_$usernamePart$suffix",
                passphrase = SecureRandom().let { random ->
                    (1..PASSPHRASE_LENGTH).map { PASSPHRASE_CHARS[random.nextInt(PASSPHRASE_CHARS.length)] }.joinToString("")
                },
            )
        }

        private fun addressToLong(address: String): Long? {
            val normalized = WlanLobbyTransport.IP_NORMALIZER.normalize(address) ?: return null
            return normalized.split('.').fold(0L) { value, part -> (value shl 8) or part.toLong() }
        }

        fun isPrivateAddress(address: String): Boolean {
            val normalized = WlanLobbyTransport.IP_NORMALIZER.normalize(address) ?: return false
            // Only addresses already in normalized form are accepted.
            if (normalized != address) return false
            val parts = address.split('.').map(String::toInt)
            // Accepts the 10/8, 172.16/12 and 192.168/16 ranges.
            return parts[0] == 10 ||
                (parts[0] == 172 && parts[1] in 16..31) ||
                (parts[0] == 192 && parts[1] == 168)
        }

        private fun JsonObject.stringField(name: String): String {
            val primitive = get(name).asJsonPrimitive
            require(primitive.isString)
            return primitive.asString
        }

        private const val MAX_INVITATION_LENGTH = 4096
        private const val PASSPHRASE_LENGTH = 12
        private const val PASSPHRASE_CHARS = "abcdefghijkmnpqrstuvwxyz23456789"
        private const val DEFAULT_USERNAME = ""
        private val SESSION_ID_PATTERN = Regex("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}")
    }
}

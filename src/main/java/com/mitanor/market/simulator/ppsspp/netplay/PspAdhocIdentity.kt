/*
 * Supplies the player identity for PSP ad hoc play: a MAC address created once and kept in private
 * SharedPreferences, and a nickname trimmed and cut to at most 64 UTF-8 bytes, with "Player" used
 * when the input is empty.
 */
package com.mitanor.market.simulator.ppsspp.netplay

import android.content.Context
import java.security.SecureRandom
import java.util.Locale

object PspAdhocIdentity {
    private const val PREFS_NAME = "psp_adhoc_identity"
    private const val KEY_MAC_ADDRESS = "mac_address"
    private const val NICKNAME_MAX_BYTES = 64
    private const val FALLBACK_NICKNAME = "Player"

    fun macAddress(context: Context): String {
        val appContext = context.applicationContext
        val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val stored = prefs.getString(KEY_MAC_ADDRESS, null)
        // A blank stored value is treated like a missing one and replaced with a freshly generated
        // address.
        if (!stored.isNullOrBlank()) {
            return stored
        }
        val generated = createMacAddress()
        // apply saves asynchronously, but the generated value is returned at once, so the caller
        // does not wait on disk.
        prefs.edit()
            .putString(KEY_MAC_ADDRESS, generated)
            .apply()
        return generated
    }

    fun toPspNickname(source: String?): String {
        val trimmed = source.orEmpty().trim()
        if (trimmed.isEmpty()) {
            return FALLBACK_NICKNAME
        }
        return truncateUtf8(trimmed, NICKNAME_MAX_BYTES)
    }

    // Random locally administered unicast MAC address.
    private fun createMacAddress(): String {
        val bytes = ByteArray(6)
        SecureRandom().nextBytes(bytes)
        // Masking with 0xFC clears the multicast bit and OR 0x02 sets the locally administered
        // bit, so a first byte of 0xFF becomes 0xFE.
        bytes[0] = ((bytes[0].toInt() and 0xFC) or 0x02).toByte()
        return bytes.joinToString(":") { byteValue -> "%02X".format(Locale.US, byteValue.toInt() and 0xFF) }
    }

    /**
     * The cut stops only at code point boundaries, so a multi-byte character is never split. For
     * example, with 22 three-byte characters, 21 fit in 63 bytes and the 22nd would make 66, so it
     * is dropped.
     */
    private fun truncateUtf8(source: String, maxBytes: Int): String {
        if (source.toByteArray(Charsets.UTF_8).size <= maxBytes) {
            return source
        }
        val builder = StringBuilder()
        var bytes = 0
        var index = 0
        while (index < source.length) {
            val codePoint = source.codePointAt(index)
            val characterCount = Character.charCount(codePoint)
            // A surrogate pair counts as two chars, and its UTF-8 size is measured as a whole,
            // which is 4 bytes.
            val characterBytes = source.substring(index, index + characterCount).toByteArray(Charsets.UTF_8).size
            if (bytes + characterBytes > maxBytes) {
                return builder.toString()
            }
            builder.appendCodePoint(codePoint)
            bytes += characterBytes
            index += characterCount
        }
        return builder.toString()
    }
}

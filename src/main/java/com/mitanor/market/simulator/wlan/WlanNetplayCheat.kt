/*
 * Holds one cheat code as a Parcelable, Gson-serialisable value. Its companion object turns a
 * cheat list into an order-sensitive hash, so peers can compare lists.
 */
package com.mitanor.market.simulator.wlan

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlinx.parcelize.Parcelize

/** 传输层金手指描述。 */
@Parcelize
data class WlanNetplayCheat(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("group_id") val groupId: Int = 0,
) : Parcelable {
    companion object {
        /** 计算金手指列表的 SHA-256 摘要。 */
        fun computeDigest(cheats: List<WlanNetplayCheat>): String {
            val digest = MessageDigest.getInstance("SHA-256")
            // The count and each string are length-prefixed. Without that, names "ab"/"c" and
            // "a"/"bc" would feed the hash the same bytes.
            digest.update(ByteBuffer.allocate(4).putInt(cheats.size).array())
            cheats.forEach { cheat ->
                digest.update(ByteBuffer.allocate(4).putInt(cheat.groupId).array())
                listOf(cheat.name, cheat.code).forEach { value ->
                    val bytes = value.toByteArray(Charsets.UTF_8)
                    digest.update(ByteBuffer.allocate(4).putInt(bytes.size).array())
                    digest.update(bytes)
                }
            }
            // Each byte becomes two lowercase hex digits, giving a 64-character string.
            return digest.digest().joinToString("") { (it.toInt() and 0xff).toString(16).padStart(2, '0') }
        }
    }
}

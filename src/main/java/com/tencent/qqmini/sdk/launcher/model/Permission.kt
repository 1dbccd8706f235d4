/*
 * Models one permission entry (a numeric type, a granted flag, an update time and a purpose) that
 * can cross process boundaries as a Parcelable and be stored as JSON. The Parcel constructor must
 * read the fields in exactly the order writeToParcel writes them: int, byte, long, then string.
 * toJsonString and parseJson share the private key constants, so both sides use the same field
 * names. Both conversions log failures and return null rather than throwing.
 */
package com.tencent.qqmini.sdk.launcher.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import org.json.JSONObject

data class Permission(
    val type: Int,
    val isGranted: Boolean,
    val updateTime: Long,
    val purpose: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readString() ?: ""
    )

    fun toJsonString(): String? = try {
        JSONObject().apply {
            put(KEY_TYPE, type)
            put(KEY_IS_GRANTED, isGranted)
            put(KEY_UPDATE_TIME, updateTime)
            put(KEY_PURPOSE, purpose)
        }.toString()
    } catch (e: Throwable) {
        // Any failure while building the JSON is logged, and the result is null instead of an
        // exception.
        Log.e("ChannelUserPrivacy-Permission", "to json string throw", e)
        null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeByte(if (isGranted) 1 else 0)
        parcel.writeLong(updateTime)
        parcel.writeString(purpose)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Permission> {
        private const val KEY_TYPE = "type"
        private const val KEY_IS_GRANTED = "isGranted"
        private const val KEY_UPDATE_TIME = "updateTime"
        private const val KEY_PURPOSE = "purpose"
        override fun createFromParcel(parcel: Parcel): Permission {
            return Permission(parcel)
        }

        override fun newArray(size: Int): Array<Permission?> {
            return arrayOfNulls(size)
        }

        fun parseJson(jsonString: String?): Permission? {
            // Null input returns null before any parsing is attempted.
            jsonString ?: return null
            return try {
                val jsonObject = JSONObject(jsonString)
                // The opt getters fall back to 0, false, 0 and an empty string when a key is
                // absent, so a partial object still yields a Permission; only malformed JSON
                // reaches the catch.
                val type = jsonObject.optInt(KEY_TYPE)
                val isGranted = jsonObject.optBoolean(KEY_IS_GRANTED)
                val updateTime = jsonObject.optLong(KEY_UPDATE_TIME)
                val purpose = jsonObject.optString(KEY_PURPOSE)
                Permission(type, isGranted, updateTime, purpose)
            } catch (e: Throwable) {
                Log.e("ChannelUserPrivacy-Permission", "parse json throw", e)
                null
            }
        }
    }
}

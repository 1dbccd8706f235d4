/*
 * Holds a title and text pair that can be parcelled or converted to and from JSON, in the same way
 * as Permission. In the parcel the title string comes before the text string, and they are read
 * back in that order. JSON uses the keys title and text. Conversion failures are logged and yield
 * null.
 */
package com.tencent.qqmini.sdk.launcher.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import org.json.JSONObject

data class SettingPop(
    val title: String,
    val text: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    fun toJsonString(): String? = try {
        JSONObject().apply {
            put(KEY_TITLE, title)
            put(KEY_TEXT, text)
        }.toString()
    } catch (e: Throwable) {
        Log.e("ChannelUserPrivacy-SettingPop", "to json string throw", e)
        null
    }

    /**
     * True only when both title and text are non-empty. For example, JSON carrying only a title
     * parses to an object whose text is empty, so this returns false.
     */
    fun valid(): Boolean = !TextUtils.isEmpty(title) && !TextUtils.isEmpty(text)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SettingPop> {
        private const val KEY_TITLE = "title"
        private const val KEY_TEXT = "text"
        override fun createFromParcel(parcel: Parcel): SettingPop {
            return SettingPop(parcel)
        }

        override fun newArray(size: Int): Array<SettingPop?> {
            return arrayOfNulls(size)
        }

        fun parseJson(jsonString: String?): SettingPop? {
            jsonString ?: return null
            return try {
                val jsonObject = JSONObject(jsonString)
                // optString returns an empty string for a missing key, so missing fields do not
                // throw; only unparsable JSON reaches the catch.
                val title = jsonObject.optString(KEY_TITLE)
                val text = jsonObject.optString(KEY_TEXT)
                SettingPop(title, text)
            } catch (e: Throwable) {
                Log.e("ChannelUserPrivacy-SettingPop", "parse json throw", e)
                null
            }
        }
    }
}

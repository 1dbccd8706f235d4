/*
 * Holds one cheat entry: an index, a name, the cheat text and a selection flag. Gson maps the
 * cheat text from the "cheat_code" key. The class can pass between Android components as either a
 * Parcelable or a Serializable.
 */
package com.mitanor.market.simulator.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheatItem(
    val index: Int,
    var name: String?,
    @SerializedName("cheat_code")
    var cheatData: String?,
    var isSelected: Boolean = false
) : Parcelable, Serializable {

    /**
     * Writes the fields in declaration order, with the flag stored as 1 or 0; createFromParcel
     * must read them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(name)
        parcel.writeString(cheatData)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheatItem> {
            override fun createFromParcel(parcel: Parcel): CheatItem {
                return CheatItem(
                    index = parcel.readInt(),
                    name = parcel.readString(),
                    cheatData = parcel.readString(),
                    isSelected = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CheatItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}

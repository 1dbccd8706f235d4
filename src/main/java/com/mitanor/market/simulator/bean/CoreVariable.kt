/*
 * Describes one core setting: three required string keys, a nullable current value, a selected
 * index, two optional descriptions and a nested list of VariableItem entries. It crosses Android
 * component boundaries as a Parcelable. writeToParcel and CREATOR flatten and rebuild these fields
 * in one fixed order, so changing either side alone corrupts every field after the change.
 */
package com.mitanor.market.simulator.bean

import android.os.Parcel
import android.os.Parcelable

data class CoreVariable(
    val spKey: String,
    val serverKey: String,
    val key: String,
    var value: String?,
    var selectedIndex: Int = 0,
    val description: String? = null,
    val clientDescription: String? = null,
    var variables: List<VariableItem> = emptyList()
) : Parcelable {

    override fun toString(): String {
        return "CoreVariable(spKey='$spKey', serverKey='$serverKey', key='$key', value=$value, " +
            "selectedIndex=$selectedIndex, description=$description, clientDescription=$clientDescription, " +
            "variables=$variables)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(spKey)
        parcel.writeString(serverKey)
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeInt(selectedIndex)
        parcel.writeString(description)
        parcel.writeString(clientDescription)
        // The count goes first so the reader knows how many nested items to rebuild; an empty list
        // writes only 0.
        parcel.writeInt(variables.size)
        variables.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoreVariable> {
            override fun createFromParcel(parcel: Parcel): CoreVariable {
                // The three keys use !!, so reading a null there throws NullPointerException
                // instead of building a partial object.
                return CoreVariable(
                    spKey = parcel.readString()!!,
                    serverKey = parcel.readString()!!,
                    key = parcel.readString()!!,
                    value = parcel.readString(),
                    selectedIndex = parcel.readInt(),
                    description = parcel.readString(),
                    clientDescription = parcel.readString(),
                    variables = List(parcel.readInt()) {
                        VariableItem.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int): Array<CoreVariable?> = arrayOfNulls(size)
        }
    }
}

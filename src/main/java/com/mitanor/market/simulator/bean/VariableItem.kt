/*
 * Carries an optional value, a title and a mutable selection flag, and implements Parcelable by
 * hand so items can travel in a Bundle or Intent.
 */
package com.mitanor.market.simulator.bean

import android.os.Parcel
import android.os.Parcelable

data class VariableItem(
    val value: String?,
    val title: String,
    var isSelected: Boolean = false,
) :
        Parcelable {
    override fun toString(): String {
        return "VariableItem(value=$value, title='$title', isSelected=$isSelected)"
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(value)
        out.writeString(title)
        // Parcel has no boolean writer here, so the flag is stored as 1 or 0 and turned back by a
        // non-zero test.
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VariableItem> {
        /**
         * Fields must be read in exactly the order writeToParcel wrote them; title is asserted
         * non-null because it was written from a non-null property.
         */
        override fun createFromParcel(parcel: Parcel): VariableItem =
            VariableItem(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<VariableItem?> =
            arrayOfNulls<VariableItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariableItem> = Creator()
    }
}

/*
 * Holds one entry whose fields are filled from JSON by Gson using the serialized names, and lets
 * it travel between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order, since the parcel holds no names. The nested ipsDats
 * list is written as a presence flag, then a count, then each inner list.
 */
package com.mitanor.market.simulator.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SimulatorIpsInfo(
    @SerializedName("app_id")
    val appId: Int,
    @SerializedName("dat_file_name")
    var datFileName: String?,
    val desc: String,
    @SerializedName("head_code")
    var ipsDats: List<List<String>>?,
    val id: Int,
    val image: String?,
    @SerializedName("ips_files")
    var ipsFileUrls: List<String>?,
    @SerializedName("is_ad")
    val isAd: Int,
    val title: String?,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(appId)
            writeString(datFileName)
            writeString(desc)
            // A 0/1 flag keeps null apart from empty; for example, two inner lists write 1, 2,
            // then both lists.
            if (ipsDats == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ipsDats!!.size)
                ipsDats?.forEach {
                    writeStringList(it)
                }
            }
            writeInt(id)
            writeString(image)
            // writeStringList records null itself, which createStringArrayList turns back into
            // null.
            writeStringList(ipsFileUrls)
            writeInt(isAd)
            writeString(title)
            // The boolean is stored as an int, 1 for true.
            writeInt(if (isSelected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SimulatorIpsInfo> {
        override fun createFromParcel(parcel: Parcel): SimulatorIpsInfo {
            val appId = parcel.readInt()
            val datFileName = parcel.readString()
            // If this slot held null, !! throws NullPointerException, because desc is non-null.
            val desc = parcel.readString()!!
            // Any nonzero flag means a count and that many inner lists follow.
            val ipsDats = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                // Inner lists are kept as read, including null ones
                val list = ArrayList<List<String>?>(count)
                for (i in 0 until count) {
                    list.add(parcel.createStringArrayList())
                }
                @Suppress("UNCHECKED_CAST")
                list as List<List<String>>
            } else {
                null
            }
            val id = parcel.readInt()
            val image = parcel.readString()
            val ipsFileUrls = parcel.createStringArrayList()
            val isAd = parcel.readInt()
            val title = parcel.readString()
            val isSelected = parcel.readInt() != 0
            return SimulatorIpsInfo(appId, datFileName, desc, ipsDats, id, image, ipsFileUrls, isAd, title, isSelected)
        }

        override fun newArray(size: Int): Array<SimulatorIpsInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimulatorIpsInfo> = Creator()
    }
}

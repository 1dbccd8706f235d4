/*
 * Pairs a Permission with a SettingPop and passes both through a Parcel, nesting each one as its
 * own Parcelable in a fixed order.
 */
package com.tencent.qqmini.sdk.launcher.model

import android.os.Parcel
import android.os.Parcelable

data class PermissionData(
    val permission: Permission,
    val pop: SettingPop
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Permission::class.java.classLoader) ?: Permission(0, false, 0, ""),
        parcel.readParcelable(SettingPop::class.java.classLoader) ?: SettingPop("", "")
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(permission, flags)
        parcel.writeParcelable(pop, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PermissionData> {
        override fun createFromParcel(parcel: Parcel): PermissionData {
            return PermissionData(parcel)
        }

        override fun newArray(size: Int): Array<PermissionData?> {
            return arrayOfNulls(size)
        }
    }
}

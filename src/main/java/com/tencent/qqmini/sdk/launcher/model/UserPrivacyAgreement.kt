/*
 * Bundles a list of PermissionData entries with a long interval and passes them through a Parcel.
 * The list is written as a typed list and read back with PermissionData.CREATOR, and the interval
 * follows it, so the read and write order must stay aligned.
 */
package com.tencent.qqmini.sdk.launcher.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户隐私协议
 *
 * @param permissionData 小程序所申请的所有权限
 */
data class UserPrivacyAgreement(
    val permissionData: List<PermissionData>,
    val interval: Long
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(PermissionData.CREATOR) ?: emptyList(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(permissionData)
        parcel.writeLong(interval)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserPrivacyAgreement> {
        override fun createFromParcel(parcel: Parcel): UserPrivacyAgreement {
            return UserPrivacyAgreement(parcel)
        }

        override fun newArray(size: Int): Array<UserPrivacyAgreement?> {
            return arrayOfNulls(size)
        }
    }
}

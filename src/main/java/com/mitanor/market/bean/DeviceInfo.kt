/*
 * Holds a device's name and optional picture, read from JSON through Gson.
 */
package com.mitanor.market.bean

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("device_name")
    val deviceName: String,
    @SerializedName("device_pic")
    val devicePic: String?
)

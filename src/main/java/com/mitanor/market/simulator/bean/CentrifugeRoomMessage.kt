/*
 * Parcelable room message mapped by Gson, whose user info is read from the "data" key.
 */
package com.mitanor.market.simulator.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * All fields are nullable with null defaults, so code can build a message with only some fields.
 */
@Parcelize
data class CentrifugeRoomMessage(
    val type: String? = null,
    val timestamp: Long? = null,
    @SerializedName(value = "data")
    val messageData: SimulatorUserInfo? = null,
    val room: SimulatorCreateRoomInfo? = null
) : Parcelable

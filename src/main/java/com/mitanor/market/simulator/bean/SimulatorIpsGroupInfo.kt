package com.mitanor.market.simulator.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * @description：ips分组params
 */
@Parcelize
data class SimulatorIpsGroupInfo(
    @SerializedName("title_type")
    var title: String?,
    @SerializedName("items")
    var ipsList: MutableList<SimulatorIpsInfo>,
    var isExpanded: Boolean? = false
) : Parcelable

/*
 * Holds the settings for one ad hoc netplay launch and is Parcelable, so it passes whole through a
 * Bundle.
 */
package com.mitanor.market.simulator.ppsspp.netplay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PspAdhocLaunchParams(
    val mode: PspAdhocMode,
    val serverHost: String,
    val relay: Boolean,
    val nickname: String,
    val macAddress: String,
    val roomId: Int = 0,
    val userId: Int = 0
) : Parcelable

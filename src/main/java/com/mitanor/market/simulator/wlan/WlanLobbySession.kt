/*
 * Describes a lobby session that Gson maps from snake_case JSON keys, checks its fields against
 * fixed bounds in isValid, and derives a slot count from the seat count.
 */
package com.mitanor.market.simulator.wlan

import com.google.gson.annotations.SerializedName

data class WlanLobbySession(
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("app_id")
    val appId: Int,
    @SerializedName("app_version_code")
    val appVersionCode: Int,
    @SerializedName("core_version_code")
    val coreVersionCode: Int,
    @SerializedName("core_name")
    val coreName: String,
    @SerializedName("seat_count")
    val seatCount: Int = 0
) {
    val isValid: Boolean
        get() = sessionId.isNotBlank() &&
            sessionId.length <= 64 &&
            appId > 0 &&
            appVersionCode > 0 &&
            coreVersionCode > 0 &&
            coreName.isNotBlank() &&
            coreName.length <= 128 &&
            seatCount in 2..4

    /**
     * Three seats give 2 slots; any count outside 2..4, including the default 0, gives 1.
     */
    val playerSlots: Int
        get() = if (seatCount in 2..4) {
            seatCount - 1
        } else {
            1
        }
}

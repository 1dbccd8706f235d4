/*
 * Lists the ad hoc netplay modes, each paired with the string stored in intent extras.
 */
package com.mitanor.market.simulator.ppsspp.netplay

enum class PspAdhocMode(val wireValue: String) {
    ONLINE("online"),
    LAN_HOST("lan_host"),
    LAN_CLIENT("lan_client");

    companion object {
        /**
         * Matches without regard to case, and null or unknown text yields null.
         */
        fun fromWireValue(value: String?): PspAdhocMode? =
            entries.firstOrNull { it.wireValue.equals(value, ignoreCase = true) }
    }
}

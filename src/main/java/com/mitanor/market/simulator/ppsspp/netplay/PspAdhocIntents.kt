/*
 * Converts PSP ad hoc launch settings to and from Android intent extras. putExtras writes every
 * field of a PspAdhocLaunchParams into a Bundle under the EXTRA_ keys. fromIntent reads those keys
 * back and returns null unless the mode key is present, names a known mode, and both the server
 * host and the MAC are non-blank after trimming.
 */
package com.mitanor.market.simulator.ppsspp.netplay

import android.content.Intent
import android.os.Bundle

object PspAdhocIntents {
    const val EXTRA_PSP_ADHOC_MODE = "EXTRA_PSP_ADHOC_MODE"
    const val EXTRA_PSP_ADHOC_SERVER = "EXTRA_PSP_ADHOC_SERVER"
    const val EXTRA_PSP_ADHOC_RELAY = "EXTRA_PSP_ADHOC_RELAY"
    const val EXTRA_PSP_NICKNAME = "EXTRA_PSP_NICKNAME"
    const val EXTRA_PSP_MAC = "EXTRA_PSP_MAC"
    const val EXTRA_PSP_USER_ID = "EXTRA_PSP_USER_ID"
    const val EXTRA_PSP_ROOM_ID = "EXTRA_PSP_ROOM_ID"

    @JvmStatic
    fun fromIntent(intent: Intent?): PspAdhocLaunchParams? {
        val extras = intent?.extras ?: return null
        if (!extras.containsKey(EXTRA_PSP_ADHOC_MODE)) {
            return null
        }

        // An unrecognised mode string, for example "wifi", rejects the whole intent instead of
        // falling back to some default mode.
        val mode = PspAdhocMode.fromWireValue(extras.getString(EXTRA_PSP_ADHOC_MODE)) ?: return null
        val serverHost = extras.getString(EXTRA_PSP_ADHOC_SERVER).orEmpty().trim()
        val macAddress = extras.getString(EXTRA_PSP_MAC).orEmpty().trim()
        if (serverHost.isEmpty() || macAddress.isEmpty()) {
            return null
        }

        // When an extra is absent, relay defaults to true only for ONLINE, and the room and user
        // IDs default to 0.
        return PspAdhocLaunchParams(
            mode = mode,
            serverHost = serverHost,
            relay = extras.getBoolean(EXTRA_PSP_ADHOC_RELAY, mode == PspAdhocMode.ONLINE),
            nickname = extras.getString(EXTRA_PSP_NICKNAME).orEmpty(),
            macAddress = macAddress,
            roomId = extras.getInt(EXTRA_PSP_ROOM_ID, 0),
            userId = extras.getInt(EXTRA_PSP_USER_ID, 0)
        )
    }

    @JvmStatic
    fun hasAdhocExtras(intent: Intent?): Boolean {
        // Can return true even when fromIntent would return null, because the mode value, host and
        // MAC are not checked here.
        return intent?.extras?.containsKey(EXTRA_PSP_ADHOC_MODE) == true
    }

    @JvmStatic
    fun putExtras(bundle: Bundle, params: PspAdhocLaunchParams) {
        bundle.putString(EXTRA_PSP_ADHOC_MODE, params.mode.wireValue)
        bundle.putString(EXTRA_PSP_ADHOC_SERVER, params.serverHost)
        bundle.putBoolean(EXTRA_PSP_ADHOC_RELAY, params.relay)
        bundle.putString(EXTRA_PSP_NICKNAME, params.nickname)
        bundle.putString(EXTRA_PSP_MAC, params.macAddress)
        bundle.putInt(EXTRA_PSP_ROOM_ID, params.roomId)
        bundle.putInt(EXTRA_PSP_USER_ID, params.userId)
    }
}

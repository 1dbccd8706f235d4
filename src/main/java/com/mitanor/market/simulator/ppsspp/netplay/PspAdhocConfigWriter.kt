/*
 * Writes the ad hoc network settings from PspAdhocLaunchParams into the emulator's ini files
 * through PspOfficialIniStore, then reads them back to confirm they took effect. write first makes
 * sure the global config exists, then builds ordered section-to-key-to-value maps. It writes every
 * pair to the global scope, and also to the per-game scope when a game config exists. The returned
 * Boolean is the result of verify, not just of the writes, so a caller learns whether the stored
 * values really match the request.
 */
package com.mitanor.market.simulator.ppsspp.netplay

import android.util.Log
import com.mitanor.market.simulator.ppsspp.settings.PspOfficialIniStore
import com.mitanor.market.simulator.ppsspp.settings.PspSettingScope
import java.io.File

object PspAdhocConfigWriter {
    private const val TAG = "PspAdhocConfigWriter"

    private const val SECTION_GENERAL = "General"
    private const val SECTION_NETWORK = "Network"
    private const val SECTION_SYSTEM_PARAM = "SystemParam"

    private const val KEY_FIRST_RUN = "FirstRun"
    private const val KEY_ENABLE_WLAN = "EnableWlan"
    private const val KEY_ENABLE_ADHOC_SERVER = "EnableAdhocServer"
    private const val KEY_PRO_ADHOC_SERVER = "proAdhocServer"
    private const val KEY_ADHOC_SERVER_RELAY_MODE = "AdhocServerRelayMode"
    private const val KEY_PORT_OFFSET = "PortOffset"
    private const val KEY_ENABLE_UPNP = "EnableUPnP"
    private const val KEY_FORCED_FIRST_CONNECT = "ForcedFirstConnect"
    private const val KEY_NICKNAME = "NickName"
    private const val KEY_MAC_ADDRESS = "MacAddress"

    // Values written to AdhocServerRelayMode.
    private const val RELAY_MODE_ALWAYS_ON = "1"
    private const val RELAY_MODE_ALWAYS_OFF = "2"

    private const val PORT_OFFSET_VALUE = "10000"

    // Minimal ini written when ppsspp.ini is missing or smaller than a complete config.
    private const val SKELETON_CONTENT = "[General]\nFirstRun = False\n"
    private const val MIN_COMPLETE_CONFIG_SIZE = 512L

    /**
     * A file of at least 512 bytes is treated as complete and only gets FirstRun set to False
     * through the store. A missing file, or one smaller than that, is overwritten whole with the
     * two-line skeleton, and its parent directories are created first. Any exception is logged and
     * reported as false.
     */
    private fun ensureCompleteConfig(file: File): Boolean {
        return try {
            if (file.isFile && file.length() >= MIN_COMPLETE_CONFIG_SIZE) {
                return PspOfficialIniStore.writeRaw(
                    SECTION_GENERAL,
                    KEY_FIRST_RUN,
                    "False",
                    PspSettingScope.GLOBAL_DEFAULT,
                )
            }
            file.parentFile?.mkdirs()
            file.writeText(SKELETON_CONTENT, Charsets.UTF_8)
            true
        } catch (throwable: Throwable) {
            Log.e(TAG, "create ppsspp.ini skeleton failed", throwable)
            false
        }
    }

    /**
     * Lookup order is game scope before global, and Network before SystemParam within each scope;
     * the first non-null value wins. A key found in neither section of either scope yields null.
     */
    private fun readValue(key: String, gameId: String?): String? {
        return PspOfficialIniStore.readRaw(SECTION_NETWORK, key, PspSettingScope.CURRENT_GAME, gameId)
            ?: PspOfficialIniStore.readRaw(SECTION_SYSTEM_PARAM, key, PspSettingScope.CURRENT_GAME, gameId)
            ?: PspOfficialIniStore.readRaw(SECTION_NETWORK, key, PspSettingScope.GLOBAL_DEFAULT, gameId)
            ?: PspOfficialIniStore.readRaw(SECTION_SYSTEM_PARAM, key, PspSettingScope.GLOBAL_DEFAULT, gameId)
    }

    /**
     * A null read-back never equals an expected string, so any key that is missing fails
     * verification. The host and relay mode must match exactly, while WLAN, server flag and MAC
     * compare case-insensitively; for example, relay true expects "1" to be read back.
     */
    private fun verify(params: PspAdhocLaunchParams, relayMode: String, gameId: String?): Boolean {
        val enableWlan = readValue(KEY_ENABLE_WLAN, gameId)
        val enableAdhocServer = readValue(KEY_ENABLE_ADHOC_SERVER, gameId)
        val proAdhocServer = readValue(KEY_PRO_ADHOC_SERVER, gameId)
        val relayModeReadBack = readValue(KEY_ADHOC_SERVER_RELAY_MODE, gameId)
        val macAddress = readValue(KEY_MAC_ADDRESS, gameId)
        val expectedEnableAdhocServer = if (params.mode == PspAdhocMode.LAN_HOST) "True" else "False"
        return enableWlan.equals("True", ignoreCase = true)
            && enableAdhocServer.equals(expectedEnableAdhocServer, ignoreCase = true)
            && proAdhocServer == params.serverHost
            && relayModeReadBack == relayMode
            && macAddress.equals(params.macAddress, ignoreCase = true)
    }

    @JvmStatic
    fun write(params: PspAdhocLaunchParams, gameId: String? = null): Boolean {
        val configFile = PspOfficialIniStore.globalConfigFile()
        if (!ensureCompleteConfig(configFile)) {
            Log.e(TAG, "ensure complete ppsspp.ini failed: ${configFile.absolutePath}")
            return false
        }
        // relay true writes "1" (always on), and false writes "2" (always off).
        val relayModeValue = if (params.relay) RELAY_MODE_ALWAYS_ON else RELAY_MODE_ALWAYS_OFF
        val enableAdhocServer = if (params.mode == PspAdhocMode.LAN_HOST) {
            "True"
        } else {
            "False"
        }
        val networkValues = linkedMapOf(
            KEY_ENABLE_WLAN to "True",
            KEY_ENABLE_ADHOC_SERVER to enableAdhocServer,
            KEY_PRO_ADHOC_SERVER to params.serverHost,
            KEY_ADHOC_SERVER_RELAY_MODE to relayModeValue,
            KEY_PORT_OFFSET to PORT_OFFSET_VALUE,
            KEY_ENABLE_UPNP to "False",
            KEY_FORCED_FIRST_CONNECT to "False",
        )
        val systemValues = linkedMapOf(
            KEY_NICKNAME to params.nickname,
            KEY_MAC_ADDRESS to params.macAddress,
        )
        val writeMatrix = linkedMapOf(
            SECTION_NETWORK to networkValues,
            SECTION_SYSTEM_PARAM to systemValues,
        )
        // The per-game scope is written only when that game's config already exists; otherwise
        // only the global defaults change.
        val scopes = if (PspOfficialIniStore.hasGameConfig(gameId)) {
            listOf(PspSettingScope.GLOBAL_DEFAULT, PspSettingScope.CURRENT_GAME)
        } else {
            listOf(PspSettingScope.GLOBAL_DEFAULT)
        }
        // all short-circuits, so the first failed write stops every later one and leaves any
        // earlier writes in place. Writing a pair to both scopes keeps the game override from
        // shadowing the new global values.
        val writeSuccess = writeMatrix.all { (section, values) ->
            values.all { (key, value) -> scopes.all { scope -> PspOfficialIniStore.writeRaw(section, key, value, scope, gameId) } }
        }
        if (!writeSuccess) {
            Log.e(TAG, "write ppsspp.ini failed: ${configFile.absolutePath} gameId=$gameId")
            return false
        }
        // Verification runs only after every write reported success; its result is both logged and
        // returned.
        val verified = verify(params, relayModeValue, gameId)
        Log.i(
            TAG,
            "write ppsspp.ini mode=${params.mode.wireValue} host=${params.serverHost} relay=$relayModeValue verified=$verified gameId=$gameId path=${configFile.absolutePath}",
        )
        return verified
    }
}

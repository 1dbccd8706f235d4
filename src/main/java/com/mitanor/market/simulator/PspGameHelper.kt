/*
 * Records per-game spectate flags and names in process-wide concurrent maps keyed by game id, and
 * tells whether an emulator core name denotes PSP.
 */
package com.mitanor.market.simulator

import java.util.concurrent.ConcurrentHashMap

object PspGameHelper {
    const val PSP_CODE = "psp"
    const val PPSSPP_CODE = "ppsspp"
    const val UNSUPPORTED_MESSAGE = "PSP 游戏不支持观战"

    private val spectateFlags = ConcurrentHashMap<Int, Boolean>()
    private val names = ConcurrentHashMap<Int, String>()

    @JvmStatic
    fun hasSpectateFlag(gameId: Int): Boolean {
        // Checks only that a flag was recorded, so a game stored with false still returns true
        // here.
        return spectateFlags.containsKey(gameId)
    }

    @JvmStatic
    fun getName(gameId: Int): String? {
        return names[gameId]
    }

    @JvmStatic
    fun isPsp(coreName: String?): Boolean {
        // A null name becomes empty and matches neither code, while " PPSSPP " normalizes to
        // "ppsspp" and matches.
        val normalized = coreName?.trim()?.lowercase().orEmpty()
        return normalized == PSP_CODE || normalized == PPSSPP_CODE
    }

    @JvmStatic
    fun isNotPsp(coreName: String?): Boolean {
        return !isPsp(coreName)
    }

    @JvmStatic
    fun setSpectateFlag(gameId: Int, allow: Boolean) {
        // Ids of zero or below are ignored.
        if (gameId > 0) {
            spectateFlags[gameId] = allow
        }
    }

    @JvmStatic
    fun setName(gameId: Int, name: String?) {
        if (gameId > 0 && !name.isNullOrBlank()) {
            names[gameId] = name
        }
    }

    @JvmStatic
    fun getSpectateDisabledIds(): Set<Int> {
        // Collects ids whose flag is false; ids never flagged are absent.
        return spectateFlags.filterValues { !it }.keys.toSet()
    }
}

/*
 * Wraps the NativeApp calls that create, delete or query per-game config and turns their JSON
 * string replies into Kotlin values. Create and delete go through parseNativeActionResultSafely,
 * so a throw from either the native call or the parsing becomes a failed result instead of
 * escaping. The state query parses inline and falls back to an empty, inactive state on any error.
 */
package com.mitanor.market.simulator.ppsspp.settings

import android.util.Log
import com.mitanor.market.simulator.ppsspp.NativeApp
import org.json.JSONObject

object PspGameConfigStore {
    private const val TAG = "PspGameConfigStore"

    /**
     * Missing keys default to ok=false and an empty message, and unparsable JSON is logged and
     * reported as a failure.
     */
    private fun parseNativeActionResult(raw: String): PspNativeActionResult {
        return try {
            val json = JSONObject(raw)
            PspNativeActionResult(
                ok = json.optBoolean("ok", false),
                message = json.optString("message", ""),
            )
        } catch (throwable: Throwable) {
            Log.w(TAG, "Failed to parse native response", throwable)
            PspNativeActionResult(false, "Failed to parse native response")
        }
    }

    /**
     * Parse errors are already caught inside parseNativeActionResult, so this catch sees only
     * throws from action itself, and it uses the exception's message when there is one.
     */
    private fun parseNativeActionResultSafely(action: () -> String): PspNativeActionResult {
        return try {
            parseNativeActionResult(action())
        } catch (throwable: Throwable) {
            PspNativeActionResult(
                ok = false,
                message = throwable.message ?: "Native action failed",
            )
        }
    }

    fun createGameConfig(gameId: String, gameTitle: String): PspNativeActionResult {
        return parseNativeActionResultSafely {
            NativeApp.createGameConfig(gameId, gameTitle)
        }
    }

    fun deleteGameConfig(gameId: String): PspNativeActionResult {
        return parseNativeActionResultSafely {
            NativeApp.deleteGameConfig(gameId)
        }
    }

    fun getGameConfigState(): PspGameConfigState {
        return try {
            val json = JSONObject(NativeApp.getGameConfigState())
            PspGameConfigState(
                gameId = json.optString("gameId", ""),
                hasGameConfig = json.optBoolean("hasGameConfig", false),
                gameConfigActive = json.optBoolean("gameConfigActive", false),
            )
        } catch (throwable: Throwable) {
            Log.w(TAG, "Failed to parse game config state", throwable)
            PspGameConfigState("", false, false)
        }
    }
}

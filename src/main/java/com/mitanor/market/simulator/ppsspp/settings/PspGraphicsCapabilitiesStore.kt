/*
 * Turns the graphics capabilities that the native layer reports as JSON text into a
 * PspGraphicsCapabilities value. read() asks the native bridge for the text and passes it to
 * parse. On any throwable, read() logs a warning and returns a default-constructed
 * PspGraphicsCapabilities. parse uses JSON opt lookups, so each missing key takes the default
 * written beside it instead of failing.
 */
package com.mitanor.market.simulator.ppsspp.settings

import android.util.Log
import com.mitanor.market.simulator.ppsspp.NativeApp
import org.json.JSONArray
import org.json.JSONObject

object PspGraphicsCapabilitiesStore {
    private const val TAG = "PspGraphicsCaps"

    fun read(): PspGraphicsCapabilities {
        return try {
            parse(NativeApp.getGraphicsCapabilities())
        } catch (error: UnsatisfiedLinkError) {
            Log.w(TAG, "Graphics capabilities bridge is not linked", error)
            PspGraphicsCapabilities()
        } catch (error: Throwable) {
            Log.w(TAG, "Failed to read graphics capabilities", error)
            PspGraphicsCapabilities()
        }
    }

    /**
     * A malformed string makes the JSONObject constructor throw, and that reaches read()'s
     * Throwable catch.
     */
    private fun parse(raw: String): PspGraphicsCapabilities {
        val root = JSONObject(raw)
        // presentModes goes through toSet, which drops duplicates, while deviceList keeps order
        // and repeats.
        return PspGraphicsCapabilities(
            queryOk = root.optBoolean("ok", false),
            currentBackend = root.optString("currentBackend", ""),
            configuredBackend = root.optString("configuredBackend", ""),
            openGLAvailable = root.optBoolean("openGLAvailable", true),
            vulkanAvailable = root.optBoolean("vulkanAvailable", true),
            softwareRenderingEnabled = root.optBoolean("softwareRenderingEnabled", false),
            skipBufferEffectsEnabled = root.optBoolean("skipBufferEffectsEnabled", false),
            androidHwScaleSupported = root.optBoolean("androidHwScaleSupported", true),
            androidHwScaleMax = root.optInt("androidHwScaleMax", 6),
            androidHwScale = root.optInt("androidHwScale", 0),
            displayWidth = root.optInt("displayWidth", 0),
            displayHeight = root.optInt("displayHeight", 0),
            multiSampleLevelsMask = root.optInt("multiSampleLevelsMask", 1),
            setMaxFrameLatencySupported = root.optBoolean("setMaxFrameLatencySupported", false),
            tilingGpu = root.optBoolean("tilingGpu", false),
            deviceList = root.optJSONArray("deviceList").toStringList(),
            presentModes = root.optJSONArray("presentModes").toStringList().toSet()
        )
    }

    /**
     * An absent or non-array key gives a null receiver and so an empty list. Blank entries are
     * skipped, so ["a", "", " "] yields ["a"].
     */
    private fun JSONArray?.toStringList(): List<String> {
        if (this == null) return emptyList()
        return buildList(length()) {
            for (index in 0 until length()) {
                val value = optString(index, "").takeIf { it.isNotBlank() } ?: continue
                add(value)
            }
        }
    }
}

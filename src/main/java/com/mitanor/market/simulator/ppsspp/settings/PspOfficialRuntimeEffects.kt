/*
 * Tries to apply an official setting's new value at once through the native bridge and reports
 * whether it was applied.
 */
package com.mitanor.market.simulator.ppsspp.settings

import android.util.Log
import com.mitanor.market.simulator.ppsspp.NativeApp

object PspOfficialRuntimeEffects {
    private const val TAG = "PspOfficialRuntime"

    fun applyIfSupported(def: PspOfficialSettingDef, value: String): Boolean {
        // Settings marked restartRequired return false without a native call, except
        // Graphics.GraphicsBackend, which is still forwarded.
        if (def.restartRequired && def.officialKey != "Graphics.GraphicsBackend") return false
        // Any native failure, including an unlinked library, is logged and returned as false.
        return try {
            NativeApp.applyOfficialRuntimeEffect(def.officialKey, value)
        } catch (error: UnsatisfiedLinkError) {
            Log.w(TAG, "Native runtime effect bridge is not linked: ${def.officialKey}", error)
            false
        } catch (error: Throwable) {
            Log.w(TAG, "Native runtime effect failed: ${def.officialKey}=$value", error)
            false
        }
    }
}

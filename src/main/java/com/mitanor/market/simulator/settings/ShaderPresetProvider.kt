package com.mitanor.market.simulator.settings

import android.content.Context
import com.mitanor.market.simulator.util.DeviceLevelUtils
import com.mitanor.retrodroid.ShaderConfig

/**
 * Centralizes system-specific shader preset selection based on quality level and device capabilities.
 */
object ShaderPresetProvider {

    /**
     * Resolve the final shader configuration to apply based on the requested HD quality and device capabilities.
     *
     * HDModeQuality only gates which CUT*Shader preset to use; whether a preset is applied at all is
     * controlled by [usePreset]. When [usePreset] is false, a simple shader is selected from [screenFilter]
     * using lightweight built-in shaders (Default/Sharp/CRT/LCD), falling back to the system default.
     * If the device [DeviceLevelUtils.getDeviceLevel] tier is below 3, quality is capped to LOW.
     */
    fun resolveShaderConfig(
        context: Context,
        usePreset: Boolean = true,
        requestedHdModeQuality: HDModeQuality = HDModeQuality.HIGH,
        screenFilter: String = "auto",
        system: GameSystem
    ): ShaderConfig {
        // Device tier below 3 forces LOW whatever was requested; a tier-2 device asking for HIGH
        // gets the CUT preset, not CUT3.
        val effectiveQuality = if (DeviceLevelUtils.getDeviceLevel(context) >= 3) {
            requestedHdModeQuality
        } else {
            HDModeQuality.LOW
        }
        // With usePreset true, screenFilter is never read.
        return if (usePreset) {
            presetForQuality(system, effectiveQuality)
        } else {
            // Matching is exact and case-sensitive, so "auto", "" or "CRT" all fall to the system
            // default.
            when (screenFilter) {
                "sharp" -> ShaderConfig.Sharp
                "crt" -> ShaderConfig.CRT
                "lcd" -> ShaderConfig.LCD
                "smooth" -> ShaderConfig.Default
                else -> defaultPresetFor(system)
            }
        }
    }

    /** Provide the system-specific shader preset for the requested HD mode quality level. */
    fun presetForQuality(system: GameSystem, hdModeQuality: HDModeQuality): ShaderConfig = when (hdModeQuality) {
        // Tier selects the shader family: HIGH uses CUT3, MEDIUM CUT2, LOW CUT.
        HDModeQuality.HIGH -> highQualityPreset(system)
        HDModeQuality.MEDIUM -> mediumQualityPreset(system)
        HDModeQuality.LOW -> lowQualityPreset(system)
    }

    /** Provide the system-specific default preset for the simple screen filter. */
    fun defaultPresetFor(system: GameSystem): ShaderConfig = when (system.id) {
        // SNES and MD get the same CRT as the else branch; PCSX2, JAVA and SYMBIAN also land on
        // CRT.
        SystemId.NES, SystemId.SNES, SystemId.MD, SystemId.PSX, SystemId.FBNEO_PLUS, SystemId.FBNEO -> ShaderConfig.CRT
        SystemId.GBC, SystemId.GBA, SystemId.PSP, SystemId.NDS -> ShaderConfig.LCD
        else -> ShaderConfig.CRT
    }

    /**
     * Arguments are passed by name because pickBySystem's parameter order does not follow
     * SystemId; positional calls would silently swap presets.
     */
    fun lowQualityPreset(system: GameSystem): ShaderConfig = pickBySystem(
        system,
        gbaConfig = ShaderConfig.CUT(false, 0.1f, 0.6f, 0.0f, 0.85f, 0.0f, false, 0.0f, 0.0f),
        gbcConfig = ShaderConfig.CUT(false, 0.0f, 0.5f, 0.0f, 0.85f, 0.0f, false, 0.0f, 0.0f),
        sharedConfig = ShaderConfig.CUT(false, 0.25f, 0.75f, 0.0f, 0.75f, 0.0f, false, 0.0f, 0.0f),
        defaultConfig = ShaderConfig.CUT(false, 0.1f, 0.6f, 0.0f, 0.75f, 0.0f, false, 0.0f, 0.0f),
        nesConfig = ShaderConfig.CUT(false, 0.0f, 0.5f, 0.0f, 0.75f, 0.0f, false, 0.0f, 0.0f),
        pspConfig = ShaderConfig.CUT(false, 0.25f, 0.75f, 0.0f, 0.5f, 0.0f, false, 0.0f, 0.0f),
    )

    fun mediumQualityPreset(system: GameSystem): ShaderConfig = pickBySystem(
        system,
        gbaConfig = ShaderConfig.CUT2(false, 0.1f, 0.5f, 0.0f, 0.75f, 0.0f, false, false, 0.0f, 0.0f, 0.75f),
        gbcConfig = ShaderConfig.CUT2(false, 0.0f, 0.3f, 0.0f, 0.75f, 0.0f, false, false, 0.0f, 0.0f, 0.5f),
        sharedConfig = ShaderConfig.CUT2(false, 0.1f, 0.5f, 0.0f, 0.75f, 0.0f, false, false, 0.0f, 0.0f, 0.25f),
        defaultConfig = ShaderConfig.CUT2(false, 0.1f, 0.5f, 0.0f, 0.75f, 0.0f, false, false, 0.0f, 0.0f, 0.25f),
        nesConfig = ShaderConfig.CUT2(false, 0.0f, 0.3f, 0.0f, 0.75f, 0.0f, false, false, 0.0f, 0.0f, 0.5f),
        pspConfig = ShaderConfig.CUT2(false, 0.1f, 0.5f, 0.0f, 0.5f, 0.0f, false, false, 0.0f, 0.0f, 0.25f),
    )

    fun highQualityPreset(system: GameSystem): ShaderConfig = pickBySystem(
        system,
        gbaConfig = ShaderConfig.CUT3(false, 0.1f, 0.5f, 0.0f, 0.75f, 0.0f, false, false, 0.0f, 0.0f, 0.25f, 0),
        gbcConfig = ShaderConfig.CUT3(false, 0.0f, 0.3f, 0.0f, 0.75f, 0.0f, false, false, 0.0f, 0.0f, 0.5f, 0),
        sharedConfig = ShaderConfig.CUT3(false, 0.1f, 0.5f, 0.0f, 0.75f, 0.0f, false, false, 0.0f, 0.0f, 0.25f, 0),
        defaultConfig = ShaderConfig.CUT3(false, 0.1f, 0.5f, 0.0f, 0.75f, 0.0f, false, false, 0.0f, 0.0f, 0.25f, 0),
        nesConfig = ShaderConfig.CUT3(false, 0.0f, 0.3f, 0.0f, 0.75f, 0.0f, false, false, 0.0f, 0.0f, 0.5f, 0),
        pspConfig = ShaderConfig.CUT3(false, 0.1f, 0.5f, 0.0f, 0.75f, 0.0f, false, false, 0.0f, 0.0f, 0.25f, 0),
    )

    /**
     * SNES, MD, PCSX2, JAVA and SYMBIAN have no entry of their own and receive defaultConfig.
     */
    fun pickBySystem(
        system: GameSystem,
        gbaConfig: ShaderConfig,
        gbcConfig: ShaderConfig,
        sharedConfig: ShaderConfig,
        defaultConfig: ShaderConfig,
        nesConfig: ShaderConfig,
        pspConfig: ShaderConfig,
    ): ShaderConfig = when (system.id) {
        // The branch order only matters if a system appears twice; each SystemId maps to exactly
        // one preset here.
        SystemId.NES -> nesConfig
        SystemId.GBC -> gbcConfig
        SystemId.GBA -> gbaConfig
        SystemId.PSP -> pspConfig
        // NDS, PSX and the arcade systems share the same preset
        SystemId.NDS, SystemId.PSX, SystemId.FBNEO, SystemId.FBNEO_PLUS -> sharedConfig
        else -> defaultConfig
    }
}

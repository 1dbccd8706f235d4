/*
 * Holds graphics backend, scaling, display, multisample and device capability values, with
 * defaults for every field.
 */
package com.mitanor.market.simulator.ppsspp.settings

data class PspGraphicsCapabilities(
    val queryOk: Boolean = false,
    val currentBackend: String = "",
    val configuredBackend: String = "",
    val openGLAvailable: Boolean = true,
    val vulkanAvailable: Boolean = true,
    val softwareRenderingEnabled: Boolean = false,
    val skipBufferEffectsEnabled: Boolean = false,
    val androidHwScaleSupported: Boolean = true,
    val androidHwScaleMax: Int = 6,
    val androidHwScale: Int = 0,
    val displayWidth: Int = 0,
    val displayHeight: Int = 0,
    val multiSampleLevelsMask: Int = 1,
    val setMaxFrameLatencySupported: Boolean = false,
    val tilingGpu: Boolean = false,
    val deviceList: List<String> = emptyList(),
    val presentModes: Set<String> = emptySet(),
) {
    /**
     * Uses configuredBackend unless it is blank or UNKNOWN in any case, then fallback, then
     * currentBackend if fallback is blank. For example, configured "unknown", fallback "" and
     * current "vulkan" give "VULKAN".
     */
    fun activeBackend(fallback: String): String {
        return (configuredBackend
            .takeUnless { it.isBlank() || it.equals("UNKNOWN", ignoreCase = true) }
            ?: fallback.ifBlank { currentBackend })
            .uppercase()
    }
}

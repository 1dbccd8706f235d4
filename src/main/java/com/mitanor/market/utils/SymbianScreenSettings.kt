package com.mitanor.market.utils

/**
 * Immutable screen display options. Every property has a default from the companion constants, so
 * SymbianScreenSettings() gives all defaults and copy(...) changes single fields.
 */
data class SymbianScreenSettings(
    val scaleRatio: Int = DEFAULT_SCALE_RATIO,
    val orientation: Int = DEFAULT_ORIENTATION,
    val scaleType: Int = DEFAULT_SCALE_TYPE,
    val gravity: Int = DEFAULT_GRAVITY,
    val useNotch: Boolean = DEFAULT_USE_NOTCH,
    val useShader: Boolean = DEFAULT_USE_SHADER,
    val upscaleShader: String = DEFAULT_UPSCALE_SHADER,
    val keepBackgroundImage: Boolean = DEFAULT_KEEP_BACKGROUND,
) {
    /**
     * The defaults are compile-time constants, so callers can compare a stored value against them
     * or reset a single field to them.
     */
    companion object {
        const val DEFAULT_SCALE_RATIO = 100
        const val DEFAULT_ORIENTATION = 0
        const val DEFAULT_SCALE_TYPE = 1
        const val DEFAULT_GRAVITY = 2
        const val DEFAULT_USE_NOTCH = false
        const val DEFAULT_USE_SHADER = false
        const val DEFAULT_UPSCALE_SHADER = "Default"
        const val DEFAULT_KEEP_BACKGROUND = true
    }
}

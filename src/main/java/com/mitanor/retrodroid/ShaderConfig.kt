package com.mitanor.retrodroid

/**
 * The shader GLRetroView draws with; GLRetroView.buildShader turns it into a GLRetroShader.
 */
sealed class ShaderConfig {
    object Default : ShaderConfig()
    object CRT : ShaderConfig()
    object LCD : ShaderConfig()
    object Sharp : ShaderConfig()

    data class CUT(
        val useDynamicBlend: Boolean, val blendMinContrastEdge: Float, val blendMaxContrastEdge: Float,
        val blendMinSharpness: Float, val blendMaxSharpness: Float, val staticSharpness: Float,
        val edgeUseFastLuma: Boolean, val edgeMinValue: Float, val edgeMinContrast: Float
    ) : ShaderConfig()

    data class CUT2(
        val useDynamicBlend: Boolean, val blendMinContrastEdge: Float, val blendMaxContrastEdge: Float,
        val blendMinSharpness: Float, val blendMaxSharpness: Float, val staticSharpness: Float,
        val edgeUseFastLuma: Boolean, val softEdgesSharpening: Boolean, val softEdgesSharpeningAmount: Float,
        val hardEdgesSearchMinContrast: Float, val hardEdgesSearchMaxContrast: Float
    ) : ShaderConfig()

    data class CUT3(
        val useDynamicBlend: Boolean, val blendMinContrastEdge: Float, val blendMaxContrastEdge: Float,
        val blendMinSharpness: Float, val blendMaxSharpness: Float, val staticSharpness: Float,
        val edgeUseFastLuma: Boolean, val softEdgesSharpening: Boolean, val softEdgesSharpeningAmount: Float,
        val hardEdgesSearchMinContrast: Float, val hardEdgesSearchMaxContrast: Float, val hardEdgesSearchMaxDistance: Int
    ) : ShaderConfig()
}

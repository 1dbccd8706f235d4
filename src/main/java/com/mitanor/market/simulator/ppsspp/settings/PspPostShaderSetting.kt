/*
 * Describes one adjustable shader parameter: its range, step, default and derived storage key.
 */
package com.mitanor.market.simulator.ppsspp.settings

data class PspPostShaderSetting(
    val shaderSection: String,
    val index: Int,
    val name: String,
    val displayName: String,
    val defaultValue: Float,
    val minValue: Float,
    val maxValue: Float,
    val step: Float,
) {
    /**
     * Section "Fx" with index 2 yields "FxSettingCurrentValue2".
     */
    val settingKey: String = "${shaderSection}SettingCurrentValue$index"
}

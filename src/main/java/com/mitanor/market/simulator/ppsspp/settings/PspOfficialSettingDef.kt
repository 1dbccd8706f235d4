/*
 * Defines one emulator setting: where it is stored, its value kind and default, how it is shown in
 * a menu, its options and numeric bounds, and flags for per-game scope, restart, runtime effect,
 * visibility and backend support.
 */
package com.mitanor.market.simulator.ppsspp.settings

import com.mitanor.market.emulation.setting.SettingItemType
import com.mitanor.market.emulation.setting.SettingMenuType

data class PspOfficialSettingDef(
    val section: String,
    val key: String,
    val valueKind: PspOfficialValueKind,
    val defaultValue: String,
    val perGame: Boolean = true,
    val menuType: SettingMenuType,
    val itemType: SettingItemType,
    val title: String,
    val summary: String,
    val options: List<PspOfficialOption> = emptyList(),
    val minValue: Float? = null,
    val maxValue: Float? = null,
    val step: Float? = null,
    val valueFormat: String = "%d%%",
    val restartRequired: Boolean = false,
    val supportsRuntimeEffect: Boolean = false,
    val showInSetting: Boolean = true,
    val requiresBackendSupport: Boolean = false
) {
    /**
     * Joins section and key with a dot once at construction, so section "A" and key "b" give
     * "A.b".
     */
    val officialKey: String = "$section.$key"
}

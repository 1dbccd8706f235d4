/*
 * Holds the setting groups to show, the disabled keys, the scope in effect and whether a game
 * config exists; by default the scope is global and there is no game config.
 */
package com.mitanor.market.simulator.ppsspp.settings

import com.mitanor.market.emulation.setting.EmulationSetting

data class PspSettingsUiModel(
    val groups: List<EmulationSetting>,
    val disabledKeys: Set<String>,
    val effectiveScope: PspSettingScope = PspSettingScope.GLOBAL_DEFAULT,
    val hasGameConfig: Boolean = false,
)

/*
 * Builds the PSP settings screen model from the official INI-backed settings. It resolves an
 * effective scope (global or per-game), reads the catalog definitions and their values for that
 * scope, then prunes or rewrites graphics definitions using the stored graphics capabilities. Each
 * surviving definition becomes a SettingInfo grouped by menu type. Post-shader rows, a game-config
 * action group and the auto-load switch are then merged in, and a separate pass works out which
 * keys should be shown disabled. Every build call reads fresh state from the stores, and the
 * object itself holds only constants.
 */
package com.mitanor.market.simulator.ppsspp.settings

import app.autoload.AutoLoadSetting
import com.mitanor.market.emulation.setting.EmulationSetting
import com.mitanor.market.emulation.setting.SettingInfo
import com.mitanor.market.emulation.setting.SettingItemType
import com.mitanor.market.emulation.setting.SettingMenuType
import com.mitanor.market.simulator.bean.CheatItem
import com.mitanor.market.simulator.settings.SystemId
import kotlin.math.abs

object PspOfficialSettingsUiFactory {
    /**
     * Tolerance used when comparing float option values. For example "1.0" and "1.000001" differ
     * by 0.000001, which is below this value, so they match.
     */
    private const val FLOAT_OPTION_EPSILON = 0.00001f
    /**
     * This key and the ones after it name UI-only rows (scope picker and config actions) rather
     * than official INI keys.
     */
    const val KEY_SETTING_SCOPE = "ppsspp_setting_scope"
    const val KEY_CREATE_GAME_CONFIG = "ppsspp_create_game_config"
    const val KEY_RESET_CURRENT_GAME_CONFIG = "ppsspp_reset_current_game_config"
    const val KEY_DELETE_GAME_CONFIG = "ppsspp_delete_game_config"
    const val KEY_RESET_GLOBAL_CONFIG = "ppsspp_reset_global_config"

    /**
     * Resolves the scope, filters the definitions by capability, builds the groups and disabled
     * keys, and reports which scope was actually used, which can differ from requestedScope.
     */
    fun build(
        requestedScope: PspSettingScope,
        gameId: String?,
        gameTitle: String?,
        autoLoadEnabled: Boolean
    ): PspSettingsUiModel {
        // Auto-load counts as having a game config even before a per-game file exists, so the
        // per-game scope can be chosen right away.
        val hasGameConfig = autoLoadEnabled || PspOfficialIniStore.hasGameConfig(gameId)
        // Branch order matters. With a blank gameId the scope is always global. If CURRENT_GAME is
        // requested without a config and auto-load is off, it falls through to global. If
        // GLOBAL_DEFAULT is requested with auto-load off but a per-game file exists, the
        // hasGameConfig branch switches it to CURRENT_GAME.
        val scope = when {
            gameId.isNullOrBlank() -> PspSettingScope.GLOBAL_DEFAULT
            requestedScope == PspSettingScope.CURRENT_GAME && hasGameConfig -> PspSettingScope.CURRENT_GAME
            requestedScope == PspSettingScope.GLOBAL_DEFAULT && autoLoadEnabled -> PspSettingScope.GLOBAL_DEFAULT
            hasGameConfig -> PspSettingScope.CURRENT_GAME
            else -> PspSettingScope.GLOBAL_DEFAULT
        }

        val baseDefs = PspOfficialSettingCatalog.forScope(scope)
        // This first read, over the unfiltered definitions, supplies the backend value that
        // capability filtering needs.
        val baseValues = PspOfficialIniStore.readAll(scope, gameId, baseDefs)
        val graphicsCapabilities = PspGraphicsCapabilitiesStore.read()
        val visibleDefs = applyGraphicsCapabilities(baseDefs, baseValues, graphicsCapabilities)
        // Values are read again using the filtered definitions, so the rows and the disabled-key
        // pass work from the same definitions that will be shown.
        val values = PspOfficialIniStore.readAll(scope, gameId, visibleDefs)
        val disabledKeys = buildDisabledKeys(values, graphicsCapabilities, scope, gameId)

        // groupBy keeps menu types in the order they first appear and keeps the definition order
        // within each group.
        val grouped = visibleDefs.groupBy { it.menuType }
        val settings = grouped.map { (menuType, defs) ->
            EmulationSetting(
                menuType = menuType,
                settings = defs.map { def ->
                    createSettingInfo(def, values[def.officialKey] ?: def.defaultValue)
                }
            )
        }.toMutableList()

        // Order matters here. Shader rows join the graphics group first, then the action group is
        // appended. Auto-load is then prepended into the first GAME_SETTINGS group, which is the
        // action group unless the catalog already produced one.
        appendPostShaderSettings(settings, scope, gameId)
        createGameSettings(scope, gameId, hasGameConfig)?.let(settings::add)
        appendAutoLoadSetting(settings)

        return PspSettingsUiModel(
            groups = settings,
            disabledKeys = disabledKeys,
            effectiveScope = scope,
            hasGameConfig = hasGameConfig
        )
    }

    private fun appendAutoLoadSetting(settings: MutableList<EmulationSetting>) {
        val autoLoadSetting = AutoLoadSetting.buildSetting(SystemId.PSP.coreName)
        // This looks for the game-settings group, whatever the variable name says. If none exists,
        // auto-load becomes a new group at the end.
        val graphicIndex = settings.indexOfFirst { it.menuType == SettingMenuType.GAME_SETTINGS }
        if (graphicIndex < 0) {
            settings.add(
                EmulationSetting(
                    menuType = SettingMenuType.GAME_SETTINGS,
                    settings = listOf(autoLoadSetting)
                )
            )
        } else {
            val graphicSetting = settings[graphicIndex]
            settings[graphicIndex] = EmulationSetting(
                menuType = graphicSetting.menuType,
                settings = listOf(autoLoadSetting) + graphicSetting.settings
            )
        }
    }

    private fun appendPostShaderSettings(
        settings: MutableList<EmulationSetting>,
        scope: PspSettingScope,
        gameId: String?
    ) {
        // Shader rows come from the store for the same scope and game, and an empty result leaves
        // the groups untouched.
        val postShaderSettings = PspPostShaderStore.createSettingInfos(scope, gameId)
        if (postShaderSettings.isEmpty()) return

        val graphicIndex = settings.indexOfFirst { it.menuType == SettingMenuType.GRAPHIC }
        // With no graphics group, a new one is inserted at index 0 so graphics stays first.
        if (graphicIndex < 0) {
            settings.add(
                0,
                EmulationSetting(
                    menuType = SettingMenuType.GRAPHIC,
                    settings = postShaderSettings
                )
            )
        } else {
            val graphicSetting = settings[graphicIndex]
            settings[graphicIndex] = EmulationSetting(
                menuType = graphicSetting.menuType,
                settings = graphicSetting.settings + postShaderSettings
            )
        }
    }

    /**
     * Returning null drops a definition. Afterwards, any multiple-choice definition whose options
     * were all filtered away is removed as well.
     */
    private fun applyGraphicsCapabilities(
        defs: List<PspOfficialSettingDef>,
        values: Map<String, String>,
        capabilities: PspGraphicsCapabilities
    ): List<PspOfficialSettingDef> {
        val backendValue = values["Graphics.GraphicsBackend"].orEmpty()
        val activeBackend = capabilities.activeBackend(backendValue)
        // If the capability query failed, Vulkan is treated as available so its option is not
        // hidden on unknown hardware.
        val vulkanAvailable = !capabilities.queryOk || capabilities.vulkanAvailable

        val mailboxSupported = capabilities.presentModes.contains("MAILBOX")
        val immediateSupported = capabilities.presentModes.contains("IMMEDIATE")
        // The vsync row is editable only with a successful query, IMMEDIATE support and at least
        // two present modes. For example, [FIFO, IMMEDIATE] shows it, while [IMMEDIATE] alone
        // hides it.
        val canEditVsyncMode =
            capabilities.queryOk && immediateSupported && capabilities.presentModes.size > 1

        return defs.mapNotNull { def ->
            when (def.officialKey) {
                "Graphics.GraphicsBackend" -> def.copy(
                    options = def.options.filter { option ->
                        !option.value.equals("VULKAN", ignoreCase = true) || vulkanAvailable
                    }
                )

                "Graphics.LowLatencyPresent" -> def.takeIf { capabilities.queryOk && mailboxSupported }
                "Graphics.VerticalSync" -> def.takeIf { canEditVsyncMode }

                "Graphics.AndroidHwScale" -> {
                    // The whole row is hidden only when a successful query says scaling is
                    // unsupported. If the query failed, options are still filtered by
                    // androidHwScaleMax.
                    if (capabilities.queryOk && !capabilities.androidHwScaleSupported) {
                        null
                    } else {
                        // A negative maximum is clamped to 0. With a maximum of 3, options "0"
                        // through "3" stay and "4" is dropped.
                        val maxScale = capabilities.androidHwScaleMax.coerceAtLeast(0)
                        def.copy(
                            options = def.options.filter { option ->
                                val scale = option.value.toIntOrNull() ?: Int.MAX_VALUE
                                scale <= maxScale
                            }
                        )
                    }
                }

                "Graphics.InflightFrames" -> {
                    if (capabilities.queryOk && capabilities.setMaxFrameLatencySupported) {
                        def
                    } else {
                        null
                    }
                }

                "Graphics.MultiSampleLevel" -> {
                    // Bit n of the mask marks level n as supported. A mask of exactly 1 means only
                    // level 0 is supported, so the row is hidden.
                    if (capabilities.queryOk && capabilities.multiSampleLevelsMask != 1) {
                        val levels = capabilities.multiSampleLevelsMask
                        def.copy(
                            options = def.options.mapNotNull { option ->
                                val level = option.value.toIntOrNull() ?: return@mapNotNull null
                                // Level 0 is always kept. With mask 5 (binary 101), level 1 gives
                                // 5 and 2 = 0 and is dropped, while level 2 gives 5 and 4 = 4 and
                                // is kept. Non-numeric options were already dropped above.
                                if (
                                    level != 0 &&
                                    capabilities.queryOk &&
                                    (levels and (1 shl level)) == 0
                                ) {
                                    null
                                } else if (capabilities.tilingGpu && level > 0) {
                                    // On tiling GPUs, non-zero levels get a note in the title
                                    // saying they may be slower.
                                    option.copy(title = "${option.title} (可能较慢)")
                                } else {
                                    option
                                }
                            }
                        )
                    } else {
                        null
                    }
                }

                "Graphics.VulkanDevice" -> {
                    // The catalog options are replaced by device names, each used as both title
                    // and value. The row is hidden unless a successful query reports at least two
                    // devices.
                    val devices = if (capabilities.queryOk) capabilities.deviceList else emptyList()
                    if (devices.size > 1) {
                        def.copy(
                            options = devices.map { name ->
                                PspOfficialOption(name, name)
                            }
                        )
                    } else {
                        null
                    }
                }

                "Graphics.TextureShader" -> {
                    def.takeIf {
                        // Shown only when Vulkan is usable and the configured backend resolves to
                        // "VULKAN".
                        vulkanAvailable && activeBackend == "VULKAN"
                    }
                }

                else -> def
            }
        }.filterNot { def ->
            def.itemType == SettingItemType.MULTIPLE_CHOICE && def.options.isEmpty()
        }
    }

    /**
     * Uses a linked set so the disabled keys keep the order in which they were added.
     */
    private fun buildDisabledKeys(
        values: Map<String, String>,
        capabilities: PspGraphicsCapabilities,
        scope: PspSettingScope,
        gameId: String?
    ): Set<String> {
        val disabled = linkedSetOf<String>()

        // Capability flags count only when the query succeeded. Otherwise only the INI value
        // decides.
        val softwareRendering = values["Graphics.SoftwareRenderer"]?.parseBool() == true ||
            (capabilities.queryOk && capabilities.softwareRenderingEnabled )
        val skipBufferEffects =
            values["Graphics.SkipBufferEffects"]?.parseBool() == true || (capabilities.queryOk && capabilities.skipBufferEffectsEnabled )

        // A missing AudioSyncMode is null, which is not "0", so gap filling is disabled in that
        // case too.
        if (values["Sound.AudioSyncMode"] != "0") {
            disabled += "Sound.FillAudioGaps"
        }

        // Either mode turns off resolution and multisampling.
        if (softwareRendering || skipBufferEffects) {
            disabled += "Graphics.InternalResolution"
            disabled += "Graphics.MultiSampleLevel"
        }
        if (softwareRendering) {
            disabled += "Graphics.SkipBufferEffects"
        }

        if (skipBufferEffects) {
            disabled += "Graphics.RenderDuplicateFrames"
            disabled += "DisplayLayout.Landscape.InternalScreenRotation"
            disabled += "DisplayLayout.Portrait.InternalScreenRotation"
            disabled += "DisplayLayout.Landscape.RotateControlsWithScreen"
            disabled += "DisplayLayout.Portrait.RotateControlsWithScreen"
            disabled += "DisplayLayout.Landscape.DisplayStretch"
            disabled += "DisplayLayout.Portrait.DisplayStretch"
            disabled += "DisplayLayout.Landscape.DisplayAspectRatio"
            disabled += "DisplayLayout.Portrait.DisplayAspectRatio"
            disabled += "DisplayLayout.Landscape.DisplayIntegerScale"
            disabled += "DisplayLayout.Portrait.DisplayIntegerScale"
            // All current shader rows are disabled too. The store is re-read with the same scope
            // and game, so these keys match the rows added by appendPostShaderSettings.
            PspPostShaderStore.createSettingInfos(scope, gameId).forEach { setting ->
                disabled += setting.key
            }
        }

        // 未设置或为空时视为开启垂直同步
        val vsync = values["Graphics.VerticalSync"].orEmpty().ifBlank { "True" }.parseBool()
        // Low-latency present is disabled when both MAILBOX and IMMEDIATE are available and vsync
        // is off. For example, VerticalSync "False" gives vsync false.
        if (
            capabilities.queryOk &&
            capabilities.presentModes.contains("MAILBOX") && capabilities.presentModes.contains("IMMEDIATE") &&
            !vsync
        ) {
            disabled += "Graphics.LowLatencyPresent"
        }

        return disabled
    }

    /**
     * Any item type other than switch, seekbar or multiple choice becomes a text row showing the
     * raw value.
     */
    private fun createSettingInfo(def: PspOfficialSettingDef, value: String): SettingInfo {
        return when (def.itemType) {
            SettingItemType.SWITCH -> createBooleanSetting(def, value)
            SettingItemType.SEEKBAR -> createIntSeekBarSetting(def, value)
            SettingItemType.MULTIPLE_CHOICE -> createChoiceSetting(def, value)
            else -> createTextSetting(def, value)
        }
    }

    private fun createBooleanSetting(def: PspOfficialSettingDef, value: String): SettingInfo.BooleanSetting {
        // Only "true" (any case) or "1" turns the switch on. "yes" or "" counts as off.
        val enabled = value.parseBool()
        return SettingInfo.BooleanSetting(
            SystemId.PSP.coreName,
            SettingItemType.SWITCH,
            "",
            def.officialKey,
            def.title,
            def.summary,
            0,
            enabled,
            enabled,
            emptyList()
        )
    }

    private fun createIntSeekBarSetting(def: PspOfficialSettingDef, value: String): SettingInfo.IntSetting {
        // The fallback chain works like this: value "abc" with default "2" gives 2, and when both
        // are non-numeric the result is 0. A missing max, min or step becomes 100, 0 or 1
        // respectively, and toInt truncates fractional bounds.
        val intValue = value.toIntOrNull() ?: def.defaultValue.toIntOrNull() ?: 0
        return SettingInfo.IntSetting(
            coreName = SystemId.PSP.coreName,
            type = SettingItemType.SEEKBAR,
            parentKey = "",
            key = def.officialKey,
            title = def.title,
            summary = def.summary,
            _defaultValue = intValue,
            maxValue = def.maxValue?.toInt() ?: 100,
            minValue = def.minValue?.toInt() ?: 0,
            interval = def.step?.toInt() ?: 1,
            format = def.valueFormat,
            childSettings = emptyList()
        )
    }

    private fun createChoiceSetting(def: PspOfficialSettingDef, value: String): SettingInfo.StringSetting {
        // An unmatched value selects index 0, but _defaultValue keeps the raw string.
        val selectedIndex = selectedOptionIndex(def, value)
        return SettingInfo.StringSetting(
            coreName = SystemId.PSP.coreName,
            type = SettingItemType.MULTIPLE_CHOICE,
            parentKey = "",
            key = def.officialKey,
            title = def.title,
            summary = def.summary,
            index = selectedIndex,
            _defaultValue = value,
            childSettings = def.options.mapIndexed { index, option ->
                CheatItem(
                    index = index,
                    name = option.title,
                    cheatData = option.value,
                    isSelected = index == selectedIndex
                )
            }
        )
    }

    /**
     * Builds a two-option picker whose option data are the scope enum names.
     */
    private fun createScopeSetting(scope: PspSettingScope): SettingInfo.StringSetting {
        val options = listOf(
            CheatItem(
                index = 0,
                name = "全局默认",
                cheatData = PspSettingScope.GLOBAL_DEFAULT.name,
                isSelected = scope == PspSettingScope.GLOBAL_DEFAULT
            ),
            CheatItem(
                index = 1,
                name = "当前游戏",
                cheatData = PspSettingScope.CURRENT_GAME.name,
                isSelected = scope == PspSettingScope.CURRENT_GAME
            )
        )
        // This falls back to index 0 if no option is marked selected.
        val selectedIndex = options.indexOfFirst { it.isSelected }.takeIf { it >= 0 } ?: 0
        return SettingInfo.StringSetting(
            coreName = SystemId.PSP.coreName,
            type = SettingItemType.MULTIPLE_CHOICE,
            parentKey = "",
            key = KEY_SETTING_SCOPE,
            title = "设置作用域",
            summary = "选择编辑全局默认配置或当前游戏独立配置；当前游戏设置只保存官方支持单游戏覆盖的项目。",
            index = selectedIndex,
            _defaultValue = options[selectedIndex].cheatData.orEmpty(),
            childSettings = options
        )
    }

    /**
     * autoCreateEnabled is given hasGameConfig by build, so it is also true whenever auto-load is
     * on.
     */
    private fun createGameSettings(
        scope: PspSettingScope,
        gameId: String?,
        autoCreateEnabled: Boolean
    ): EmulationSetting? {
        val settings = mutableListOf<SettingInfo>()
        if (!gameId.isNullOrBlank()) {
            // Create is offered only outside the game scope when no config exists. For example,
            // with a GLOBAL_DEFAULT scope and an existing config, the row offers delete instead.
            settings += if (scope != PspSettingScope.CURRENT_GAME && !autoCreateEnabled) {
                createTextAction(
                    KEY_CREATE_GAME_CONFIG,
                    "建立游戏配置",
                    "为当前游戏建立独立的 PPSSPP 配置文件，只保存支持单游戏覆盖的设置项。",
                    "建立"
                )
            } else {
                createTextAction(
                    KEY_DELETE_GAME_CONFIG,
                    "删除游戏配置",
                    "删除当前游戏的 PPSSPP 独立配置文件，之后回到全局默认设置。",
                    "删除"
                )
            }
            // Resetting the current game is offered only when a per-game config exists or is in
            // use.
            if (scope == PspSettingScope.CURRENT_GAME || autoCreateEnabled) {
                settings += createTextAction(
                    KEY_RESET_CURRENT_GAME_CONFIG,
                    "重置当前游戏配置",
                    "仅清除当前游戏中 Lumora 已接入的 PPSSPP 独立设置项；全局配置不会被修改。",
                    "重置"
                )
            }
        }
        // The global reset action is added even when there is no game.
        settings += createTextAction(
            KEY_RESET_GLOBAL_CONFIG,
            "重置全局配置",
            "清除全局配置中 Lumora 已接入的 PPSSPP 设置项，并同步清除当前游戏独立配置中的 Lumora 接入项。",
            "重置"
        )
        return if (settings.isEmpty()) {
            null
        } else {
            EmulationSetting(
                menuType = SettingMenuType.GAME_SETTINGS,
                settings = settings
            )
        }
    }

    private fun createTextSetting(def: PspOfficialSettingDef, value: String): SettingInfo.StringSetting {
        return SettingInfo.StringSetting(
            coreName = SystemId.PSP.coreName,
            type = SettingItemType.TEXT_MORE,
            parentKey = "",
            key = def.officialKey,
            title = def.title,
            summary = def.summary,
            index = 0,
            _defaultValue = value,
            childSettings = emptyList()
        )
    }

    /**
     * An action row carries its button label in _defaultValue, with no children.
     */
    private fun createTextAction(
        key: String,
        title: String,
        summary: String,
        buttonText: String
    ): SettingInfo.StringSetting {
        return SettingInfo.StringSetting(
            coreName = SystemId.PSP.coreName,
            type = SettingItemType.TEXT_MORE,
            parentKey = "",
            key = key,
            title = title,
            summary = summary,
            index = 0,
            _defaultValue = buttonText,
            childSettings = emptyList()
        )
    }

    private fun selectedOptionIndex(def: PspOfficialSettingDef, value: String): Int {
        // Falls back to the first option when nothing matches.
        return def.options.indexOfFirst { option ->
            isSameOptionValue(def.valueKind, option.value, value)
        }.takeIf { it >= 0 }
            ?: 0
    }

    private fun isSameOptionValue(
        valueKind: PspOfficialValueKind,
        optionValue: String,
        currentValue: String
    ): Boolean {
        // This makes "true" and "True" match without parsing.
        if (optionValue.equals(currentValue, ignoreCase = true)) {
            return true
        }
        if (valueKind != PspOfficialValueKind.FLOAT) {
            return false
        }
        // Parsing as float is tried only for FLOAT definitions, so "1.0" and "1" match there but
        // not for other kinds.
        val optionFloat = optionValue.toFloatOrNull() ?: return false
        val currentFloat = currentValue.toFloatOrNull() ?: return false
        return abs(optionFloat - currentFloat) < FLOAT_OPTION_EPSILON
    }

    /** 大小写不敏感的 true 或 1 视为真。 */
    private fun String.parseBool(): Boolean {
        // "1" must match exactly, so " 1" and "01" are false.
        return equals("true", ignoreCase = true) || this == "1"
    }
}

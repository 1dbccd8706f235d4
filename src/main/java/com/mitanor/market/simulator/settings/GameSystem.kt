/*
 * Defines a fixed catalogue of emulated systems, each pairing a SystemId with display names, core
 * options that are always sent to the emulator core, and options the user can choose. The
 * companion keeps the catalogue in ALL and offers two lookups by core name: a linear scan, and a
 * map that is built lazily. buildVariables assembles the full option array for starting a core. It
 * puts the caller's variables first, then the fixed defaults, then each user-facing option, taken
 * from its saved preference or from its default choice. Saved choices live in the SPUtils file
 * named by PrefFileNames.systemPrefsName, keyed by each option's spKey, and an older boolean NDS
 * small-screen flag is migrated to a string key during that call.
 */
package com.mitanor.market.simulator.settings

import android.text.TextUtils
import app.prefs.PrefFileNames
import com.blankj.utilcode.util.SPUtils
import com.mitanor.market.simulator.bean.CoreVariable
import com.mitanor.market.simulator.bean.VariableItem
import com.mitanor.retrodroid.Variable

/**
 * defaultSettings are passed to the core unchanged; each exposedSettings entry carries an spKey
 * for the stored choice, a core key, and a selectedIndex into its variables that supplies the
 * fallback value, so that index must stay within the list.
 */
data class GameSystem(
    val id: SystemId,
    val retroFullName: String,
    val title: String,
    val shortTitle: String,
    val defaultSettings: List<Variable> = emptyList(),
    val exposedSettings: List<CoreVariable> = emptyList()
) {
    companion object {
        // 菜单配置项
        const val MENU_PCSX_REARMED_DRC = "menu_pcsx_rearmed_drc"
        /**
         * Menu identifiers; the ones attached to an option in ALL appear as that option's
         * serverKey.
         */
        const val MENU_PSP_TEXTURE_SCALING_LEVEL = "menu_psp_texture_scaling_level"
        const val MENU_HD_SETTINGS = "menu_hd_settings"
        const val MENU_FBNEO_CPU_SPEED_ADJUST = "menu_fbneo_cpu_speed_adjust"
        const val MENU_SCREEN_LAYOUT = "menu_screen_layout"
        const val MENU_PSP_CPU_CORE = "menu_psp_cpu_core"
        const val MENU_FCEUMM_NO_SPRITE_LIMIT = "menu_fceumm_no_sprite_limit"
        const val MENU_PSP_INTERNAL_RESOLUTION = "menu_psp_internal_resolution"
        const val MENU_GENESIS_PLUS_GX_NO_SPRITE_LIMIT =
            "menu_genesis_plus_gx_no_sprite_limit"

        /**
         * Order matters if two entries ever share a coreName: findByCoreName returns the earlier
         * one, while byIdCache keeps the later one, because associateBy keeps the last value for a
         * duplicate key. In the NDS options, selectedIndex 2 points at "left-right" and
         * selectedIndex 1 points at "both", which match each option's value field and isSelected
         * item.
         */
        val ALL = listOf(
            GameSystem(
                id = SystemId.NES,
                retroFullName = "Nintendo - Nintendo Entertainment System",
                title = "Nintendo",
                shortTitle = "NES",
                defaultSettings = listOf(),
                exposedSettings = listOf(
                    CoreVariable(
                        spKey = "simulator_game_fceumm_no_sprite_limit",
                        serverKey = MENU_FCEUMM_NO_SPRITE_LIMIT,
                        key = "fceumm_nospritelimit",
                        value = "disabled",
                        selectedIndex = 0,
                        description = "没有Sprite限制",
                        clientDescription = "对于大多数游戏, 开启这个选项可以改善视觉效果; 但如果遇到某些游戏出现画面闪烁问题, 可以尝试关闭此选项使画面更稳定。",
                        variables = listOf(
                            VariableItem(value = "disabled", title = "关闭Sprite限制", isSelected = true),
                            VariableItem(value = "enabled", title = "开启Sprite限制")
                        )
                    )
                )
            ),
            GameSystem(
                id = SystemId.SNES,
                retroFullName = "Nintendo - Super Nintendo Entertainment System",
                title = "Super Nintendo",
                shortTitle = "SNES"
            ),
            GameSystem(
                id = SystemId.MD,
                retroFullName = "Sega - Mega Drive - Genesis",
                title = "Sega Genesis",
                shortTitle = "MD",
                defaultSettings = listOf(),
                exposedSettings = listOf(
                    CoreVariable(
                        spKey = "simulator_game_genesis_plus_gx_no_sprite_limit",
                        serverKey = MENU_GENESIS_PLUS_GX_NO_SPRITE_LIMIT,
                        key = "genesis_plus_gx_no_sprite_limit",
                        value = "disabled",
                        selectedIndex = 0,
                        description = "没有Sprite限制",
                        clientDescription = "对于大多数游戏, 开启这个选项可以改善视觉效果; 但如果遇到某些游戏出现画面闪烁问题, 可以尝试关闭此选项使画面更稳定。",
                        variables = listOf(
                            VariableItem(value = "disabled", title = "关闭Sprite限制", isSelected = true),
                            VariableItem(value = "enabled", title = "开启Sprite限制")
                        )
                    )
                )
            ),
            GameSystem(
                id = SystemId.GBC,
                retroFullName = "Nintendo - Game Boy Color",
                title = "Game Boy Color",
                shortTitle = "GBC",
                defaultSettings = listOf(
                    Variable(
                        "gambatte_gbc_color_correction",
                        "disabled",
                        description = "色彩校正"
                    )
                ),
                exposedSettings = listOf()
            ),
            GameSystem(
                id = SystemId.GBA,
                retroFullName = "Nintendo - Game Boy Advance",
                title = "Game Boy Advance",
                shortTitle = "GBA"
            ),
            GameSystem(
                id = SystemId.PSX,
                retroFullName = "Sony - PlayStation",
                title = "PlayStation",
                shortTitle = "PS1",
                defaultSettings = listOf(
                    Variable(
                        "pcsx_rearmed_drc",
                        "disabled",
                        description = "动态重编译器"
                    )
                ),
                exposedSettings = listOf(
                    CoreVariable(
                        spKey = "simulator_game_pcsx_rearmed_drc",
                        serverKey = MENU_PCSX_REARMED_DRC,
                        key = "pcsx_rearmed_drc",
                        value = "disabled",
                        selectedIndex = 0,
                        description = "动态重编译器",
                        clientDescription = "",
                        variables = listOf(
                            VariableItem(value = "disabled", title = "关闭编译器", isSelected = true),
                            VariableItem(value = "enabled", title = "开启编译器")
                        )
                    )
                )
            ),
            GameSystem(
                id = SystemId.PSP,
                retroFullName = "Sony - PlayStation Portable",
                title = "PlayStation Portable",
                shortTitle = "PSP",
                defaultSettings = listOf(),
                exposedSettings = listOf()
            ),
            GameSystem(
                id = SystemId.FBNEO,
                retroFullName = "FBNeo - Arcade Games",
                title = "街机",
                shortTitle = "FBNeo",
                defaultSettings = listOf(),
                exposedSettings = listOf()
            ),
            GameSystem(
                id = SystemId.FBNEO_PLUS,
                retroFullName = "FBNeo - Arcade Games",
                title = "街机",
                shortTitle = "FBNeo_plus",
                defaultSettings = listOf(),
                exposedSettings = listOf()
            ),
            GameSystem(
                id = SystemId.NDS,
                retroFullName = "Nintendo - Nintendo DS",
                title = "Nintendo DS",
                shortTitle = "NDS",
                defaultSettings = listOf(
                    Variable(
                        "melonds_number_of_screen_layouts",
                        "1",
                        description = "游戏屏幕布局数量"
                    ),
                    Variable("melonds_touch_mode", "touch", description = "游戏屏幕输入模式"),
                    Variable(
                        "melonds_threaded_renderer",
                        "enabled",
                        description = "游戏允许开启渲染"
                    ),
                    Variable(
                        "melonds_hybrid_ratio",
                        "2",
                        description = "游戏屏幕混合比列"
                    ),
                    Variable(
                        "melonds_opengl_filtering",
                        "linear",
                        description = "影响混合屏幕的放大方式"
                    )
                ),
                exposedSettings = listOf(
                    CoreVariable(
                        spKey = "simulator_game_nds_screen_layout",
                        serverKey = MENU_SCREEN_LAYOUT,
                        key = "melonds_screen_layout1",
                        value = "left-right",
                        selectedIndex = 2,
                        description = "屏幕布局",
                        clientDescription = "",
                        variables = listOf(
                            VariableItem(value = "top-bottom", title = "上下布局"),
                            VariableItem(value = "bottom-top", title = "下上布局"),
                            VariableItem(value = "left-right", title = "左右布局", isSelected = true),
                            VariableItem(value = "right-left", title = "右左布局"),
                            VariableItem(value = "top", title = "只显示上屏"),
                            VariableItem(value = "bottom", title = "只显示下屏"),
                            VariableItem(value = "hybrid-top", title = "大小屏布局(聚焦大屏)"),
                            VariableItem(value = "hybrid-bottom", title = "大小屏布局(聚焦小屏)"),
                            VariableItem(
                                value = "flipped-hybrid-top",
                                title = "左右切换大小屏布局(聚焦大屏)"
                            ),
                            VariableItem(
                                value = "flipped-hybrid-bottom",
                                title = "左右切换大小屏布局(聚焦大屏)"
                            )
                        )
                    ),
                    CoreVariable(
                        spKey = "simulator_game_nds_small_screen_type",
                        serverKey = "",
                        key = "melonds_hybrid_small_screen",
                        value = "both",
                        selectedIndex = 1,
                        description = "小屏是否显示两个屏幕",
                        clientDescription = "",
                        variables = listOf(
                            VariableItem(value = "one", title = "一个屏幕"),
                            VariableItem(value = "both", title = "两个屏幕")
                        )
                    )
                )
            ),
            GameSystem(
                id = SystemId.PCSX2,
                retroFullName = "PlayStation 2",
                title = "PCSX2",
                shortTitle = "PS2",
                defaultSettings = listOf(),
                exposedSettings = listOf()
            ),
            GameSystem(
                id = SystemId.JAVA,
                retroFullName = "JAVA",
                title = "J2ME",
                shortTitle = "JAVA",
                defaultSettings = listOf(),
                exposedSettings = listOf()
            ),
            GameSystem(
                id = SystemId.SYMBIAN,
                retroFullName = "Symbian",
                title = "塞班",
                shortTitle = "Symbian",
                defaultSettings = listOf(),
                exposedSettings = listOf()
            )
        )

        /**
         * Scans ALL in order and compares with TextUtils.equals; first throws
         * NoSuchElementException when no entry has that core name, so an unknown name is an error
         * rather than a null.
         */
        fun findByCoreName(coreName: String): GameSystem {
            return ALL.first { TextUtils.equals(it.id.coreName, coreName) }
        }

        /**
         * Built once on first access (lazy is synchronized by default) and keyed by
         * SystemId.coreName, so callers of getById must pass a core name, not an enum name.
         */
        private val byIdCache: Map<String, GameSystem> by lazy {
            ALL.associateBy { it.id.coreName }
        }

        /**
         * Same lookup as findByCoreName but a map read after the first call; getValue throws
         * NoSuchElementException for a missing key.
         */
        fun getById(id: String): GameSystem {
            return byIdCache.getValue(id)
        }

        /**
         * Result order is initVariables, then the system's defaultSettings, then one Variable per
         * exposed option, and nothing is deduplicated. For PSX with "enabled" saved under
         * simulator_game_pcsx_rearmed_drc, the tail is pcsx_rearmed_drc=disabled from the defaults
         * followed by pcsx_rearmed_drc=enabled from the exposed option.
         */
        fun buildVariables(
            coreName: String,
            initVariables: Array<Variable>
        ): Array<Variable> {
            // Throws for an unknown core name before any preference is read or written.
            val system = findByCoreName(coreName)
            val settings = SPUtils.getInstance(PrefFileNames.systemPrefsName)
            // 旧版以布尔值保存NDS小屏设置，读取时迁移为小屏类型
            val adaptiveNdsSmallScreenValue =
                if (TextUtils.equals(coreName, SystemId.NDS.coreName) && settings.contains("simulator_game_nds_small_screen_is_show_both")) {
                    // Checked with contains first, so the default true is only a formality; stored
                    // true maps to "both" and false maps to "one", the two values offered by the
                    // small-screen option.
                    val isShowBoth = settings.getBoolean("simulator_game_nds_small_screen_is_show_both", true)
                    if (isShowBoth) "both" else "one"
                } else null
            // The spread of an empty array at the end adds no elements.
            return arrayOf(
                *initVariables,
                *system.defaultSettings.toTypedArray(),
                *(system.exposedSettings.map { setting ->
                    val savedValue = when {
                        // Runs only when the old boolean key was present for NDS, and only for the
                        // small-screen option. The old key is removed so later calls skip the
                        // migration. The migrated value is written with commit set to true,
                        // meaning synchronously, and it replaces whatever was already stored under
                        // the new key.
                        adaptiveNdsSmallScreenValue != null && setting.spKey == "simulator_game_nds_small_screen_type" -> {
                            settings.remove("simulator_game_nds_small_screen_is_show_both")
                            settings.put(
                                "simulator_game_nds_small_screen_type",
                                adaptiveNdsSmallScreenValue,
                                true
                            )
                            adaptiveNdsSmallScreenValue
                        }

                        // An option that was never saved reads as an empty string and so takes the
                        // default below; an option with an empty spKey always takes the default.
                        setting.spKey.isNotEmpty() -> settings.getString(setting.spKey, "")
                        else -> ""
                    }
                    // An empty saved value falls back to variables[selectedIndex].value, and a
                    // null item value becomes an empty string. For example, with no saved NDS
                    // layout, index 2 gives melonds_screen_layout1=left-right.
                    Variable(
                        setting.key,
                        savedValue.ifEmpty { setting.variables[setting.selectedIndex].value ?: "" },
                        setting.description
                    )
                }).toTypedArray(),
                *emptyArray<Variable>()
            )
        }
    }
}

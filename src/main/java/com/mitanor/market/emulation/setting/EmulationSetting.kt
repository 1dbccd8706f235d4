/*
 * Builds the settings menus for several emulator cores, plus key tables used when an emulator
 * starts. The companion object's init block builds PCSX2_MENUS, PSP_MENUS, JAVA_MENUS and
 * VIRTUAL_KEYBOARD_MENUS once, on first access. Each is a list of EmulationSetting, and each
 * EmulationSetting pairs a SettingMenuType with an ordered list of SettingInfo rows. Choice rows
 * start with an empty child list. An apply* helper then reads resource arrays or generates a
 * numeric range, fills childSettings and moves index to the matching choice. buildSymbianSettings
 * builds new menus on every call from the values passed in. buildKeyMap and buildGamepadLabels
 * also return new tables on each call.
 */
package com.mitanor.market.emulation.setting

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.KeyEvent
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import com.mitanor.market.R
import com.mitanor.market.app.MyApp
import com.mitanor.market.simulator.bean.CheatItem
import com.mitanor.market.simulator.settings.SystemId
import com.mitanor.market.utils.SymbianScreenSettings
import java.math.BigDecimal
import java.nio.charset.Charset
import javax.microedition.lcdui.keyboard.KeyMapper

/**
 * One menu page. menuType identifies the page, and settings holds its rows in display order.
 * settings defaults to an empty list when omitted. Every instance in this file is created either
 * inside the companion's init block or by buildSymbianSettings.
 */
class EmulationSetting(
    val menuType: SettingMenuType,
    val settings: List<SettingInfo> = emptyList()
) {
    /**
     * Holds the key constants, the prebuilt menu lists and the builder helpers. Kotlin initialises
     * its properties in source order the first time anything in the companion is touched:
     * SETTING_TITLES first, then the init block. Every title in that pass is resolved through
     * MyApp.getInstance(), so the first access must come after the application instance exists.
     * Titles are read once, in the locale current at that moment, and are stored in these lists. A
     * later language change does not rebuild them.
     */
    companion object {
        /**
         * No menu built in this file uses this key; it is exposed only as a constant.
         */
        const val BIOS_FILENAME_KEY = "Filenames/BIOS"
        /**
         * Key of the first row of the Symbian SYSTEM menu from buildSymbianSettings. That row is a
         * two-choice list made by newChoiceSetting, so its stored value is "0" or "1".
         */
        const val SYMBIAN_SETTING_SCOPE_KEY = "symbian.setting_scope"
        /**
         * Key of the first of the two TEXT_MORE reset rows in the Symbian SYSTEM menu. Both rows
         * have an empty value and an empty summary, so only the key tells them apart.
         */
        const val SYMBIAN_RESET_GAME_KEY = "symbian.reset_game"
        /**
         * The global reset row built with this key is the last row of the Symbian SYSTEM menu.
         */
        const val SYMBIAN_RESET_GLOBAL_KEY = "symbian.reset_global"
        /**
         * Key of the first switch in the Java SCREEN menu. It is built with true in both boolean
         * slots, as is the switch for JAVA_PHONE_PAD_KEY that follows it.
         */
        const val JAVA_AUTO_HIDE_GAMEPAD_KEY = "emu_java_auto_hide_gamepad"
        const val JAVA_PHONE_PAD_KEY = "emu_java_phone_pad"
        /**
         * Key of the TEXT_MORE row in VIRTUAL_KEYBOARD_MENUS. That row's value is a literal
         * string, not a getString2 result, so its text does not follow the app locale.
         */
        const val SETTINGS_VIRTUAL_KEYS_KEY = "EmuCore/SettingsVirtualKeys"
        /**
         * Key of the first switch in VIRTUAL_KEYBOARD_MENUS, built with false in both boolean
         * slots.
         */
        const val ENABLE_SHOW_L3R3_KEY = "EmuCore/EnableShowL3R3"
        /**
         * Key of the character-set choice in the Java SYSTEM menu. applyCharsetChoices fills its
         * options from the runtime's charsets, and the row's starting value is "ISO-8859-1".
         */
        const val EMU_JAVA_ENCODING_TITLE_KEY = "emu_java_encoding_title"
        /**
         * Key of the last row of the Java SYSTEM menu. Its type is JAVA_SYSTEM_PROPS, and its
         * title, summary and value are all empty strings.
         */
        const val JAVA_SYSTEM_PROPERTIES_KEY = "emu_java_system_properties"
        /**
         * Keys of the two TEXT_MORE rows that make up the PCSX2 GAME_SETTINGS menu. For those rows
         * the value slot holds the resolved text of a string resource rather than a stored setting
         * value.
         */
        const val RESET_UNSAFE_DEFAULTS_KEY = "EmuCore/ResetUnsafeDefaults"
        const val RESET_SAFE_DEFAULTS_KEY = "EmuCore/ResetSafeDefaults"
        /**
         * Used three ways: as the key of a switch in the PCSX2 SYSTEM menu, as the third argument
         * of the three speed scalar rows after that switch, and as a key of SETTING_TITLES.
         */
        const val FRAME_LIMIT_ENABLE_KEY = "EmuCore/GS/FrameLimitEnable"
        /**
         * Keys of the normal and turbo speed scalars. Their choice lists are generated by
         * buildFloatChoices from the numeric arguments, not read from resource arrays.
         */
        const val NOMINAL_SCALAR_KEY = "Framerate/NominalScalar"
        const val TURBO_SCALAR_KEY = "Framerate/TurboScalar"
        /**
         * Key of a switch in the PCSX2 GRAPHIC menu. The brightness, contrast and saturation
         * seekbars that follow it name this key in their third argument, the slot that standalone
         * rows leave empty.
         */
        const val SHADE_BOOST_KEY = "EmuCore/GS/ShadeBoost"
        /**
         * Keys of the three shade boost seekbars. All three are built with the same numbers: 0,
         * 100, 1, 1, 50.
         */
        const val SHADE_BOOST_BRIGHTNESS_KEY = "EmuCore/GS/ShadeBoost_Brightness"
        const val SHADE_BOOST_CONTRAST_KEY = "EmuCore/GS/ShadeBoost_Contrast"
        const val SHADE_BOOST_SATURATION_KEY = "EmuCore/GS/ShadeBoost_Saturation"
        /**
         * The asynchronous texture-loading switch names this key in its third argument. This key
         * is also one of the four keys of SETTING_TITLES.
         */
        const val LOAD_TEXTURE_REPLACEMENTS_KEY = "EmuCore/GS/LoadTextureReplacements"
        /**
         * Key of the switch that heads the PCSX2 HARDWARE_FIXES menu. All thirteen other rows of
         * that menu name this key in their third argument.
         */
        const val USER_HACKS_KEY = "EmuCore/GS/UserHacks"
        /**
         * Key of the only row in the PSP GAME_SETTINGS menu.
         */
        const val PPSSPP_RESET_DEFAULTS_KEY = "PPSSPPCore/ResetDefaultsSetting"
        /**
         * No menu built in this file uses this key.
         */
        const val RECURSIVE_PATHS_KEY = "GameList/RecursivePaths"

        /**
         * Assigned once in the init block, with eight menus in this order: GENERAL, SYSTEM,
         * GRAPHIC, AUDIO, HARDWARE_FIXES, GAME_FIXES, ADVANCED, GAME_SETTINGS. It has no
         * initializer, so the init block is its only writer.
         */
        val PCSX2_MENUS: List<EmulationSetting>
        /**
         * Four menus: SYSTEM, VIDEO, HACKS and GAME_SETTINGS. Every row in them carries the PSP
         * core name.
         */
        val PSP_MENUS: List<EmulationSetting>
        /**
         * Three menus: SCREEN, FONT and SYSTEM. Every row in them carries SystemId.JAVA.coreName.
         */
        val JAVA_MENUS: List<EmulationSetting>
        /**
         * One VIRTUAL_KEYBOARD menu of five rows. Those rows carry the PCSX2 core name, not a core
         * name of their own.
         */
        val VIRTUAL_KEYBOARD_MENUS: List<EmulationSetting>

        /**
         * Maps a key to its display title. It covers exactly the four keys that PCSX2 rows name in
         * their third argument. It comes before the init block in the source, so its getString2
         * calls run first. A lookup of any other key returns null from the map.
         */
        val SETTING_TITLES: Map<String, String> = mapOf(
            FRAME_LIMIT_ENABLE_KEY to getString2(R.string.settings_enable_frame_limit),
            USER_HACKS_KEY to getString2(R.string.settings_upscaling_hacks),
            LOAD_TEXTURE_REPLACEMENTS_KEY to getString2(R.string.settings_load_texture_replacements),
            SHADE_BOOST_KEY to getString2(R.string.settings_shadeboost),
        )

        /**
         * Builds each PCSX2 menu as a local list, then wraps them into PCSX2_MENUS, followed by
         * the virtual keyboard, PSP and Java menus. Each choice row is created with emptyList()
         * children and an index argument. The apply* call around it then replaces both in place
         * before the row is stored. So the index argument written here survives only on rows that
         * no helper touches, or where applyFpsChoices, applyPercentChoices or applyCharsetChoices
         * find no match.
         */
        init {
            // Both core names are read once, and each is stamped on every row of its menus. The
            // Java rows instead read SystemId.JAVA.coreName inline at each row.
            val pcsx2Core = SystemId.PCSX2.coreName
            val pspCore = SystemId.PSP.coreName

            // Two sections, each opened by a TITLE_ONE row whose key, summary and value are empty
            // and whose only content is the title. The UI/Language choice starts with value
            // "none". applyStringChoices sets its index to the position of "none" in
            // settings_language_values. If the array has no such entry, the index is 0 and no
            // child is flagged.
            val pcsx2MenuGeneral = listOf(
                SettingInfo.StringSetting(
                    pcsx2Core,
                    SettingItemType.TITLE_ONE,
                    "",
                    "",
                    getString2(R.string.settings_category_interface),
                    "",
                    0,
                    "",
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/EnableFastBoot",
                    getString2(R.string.settings_fast_boot),
                    getString2(R.string.settings_summary_fast_boot),
                    0,
                    true,
                    true,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/EnableCheats",
                    getString2(R.string.settings_patch_codes),
                    getString2(R.string.settings_summary_patch_codes),
                    0,
                    true,
                    true,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/SaveStateOnShutdown",
                    getString2(R.string.settings_save_state_on_shutdown),
                    getString2(R.string.settings_summary_save_state_on_shutdown),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "UI/ExpandToCutout",
                    getString2(R.string.settings_expand_to_cutout_area),
                    getString2(R.string.settings_summary_expand_to_cutout_area),
                    0,
                    true,
                    true,
                    emptyList()
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "UI/Language",
                        getString2(R.string.settings_ui_language),
                        "",
                        0,
                        "none",
                        false,
                        emptyList()
                    ),
                    R.array.settings_language_entries,
                    R.array.settings_language_values
                ),
                SettingInfo.StringSetting(
                    pcsx2Core,
                    SettingItemType.TITLE_ONE,
                    "",
                    "",
                    getString2(R.string.settings_category_osd),
                    "",
                    0,
                    "",
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/GS/OsdShowFPS",
                    getString2(R.string.settings_show_fps),
                    getString2(R.string.settings_summary_show_fps),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/GS/OsdShowSpeed",
                    getString2(R.string.settings_show_speed),
                    getString2(R.string.settings_summary_show_speed),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/GS/OsdShowResolution",
                    getString2(R.string.settings_show_resolution),
                    getString2(R.string.settings_summary_show_resolution),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/GS/OsdShowCPU",
                    getString2(R.string.settings_show_cpu_usage),
                    getString2(R.string.settings_summary_show_cpu_usage),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/GS/OsdShowGSStats",
                    getString2(R.string.settings_show_gs_stats),
                    getString2(R.string.settings_summary_show_gs_stats),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/GS/OsdShowIndicators",
                    getString2(R.string.settings_show_indicators),
                    getString2(R.string.settings_summary_show_indicators),
                    0,
                    false,
                    false,
                    emptyList()
                ),
            )

            // The three framerate scalars are FloatSetting rows turned into generated lists. For
            // normal speed the numbers read as max 3.0, min 0.1, step 0.01, value 1.0, format
            // "%.1f%%" and multiplier 100. That gives 291 choices from 0.1 to 3.0, and 1.0 sits at
            // (1.0 - 0.1) / 0.01 = 90, equal to the index argument. Turbo at 2.0 gives 190, and
            // slow motion at 0.5 gives 40. EECycleRate passes index 3, but applyStringChoices
            // overwrites it with the position of "0".
            val pcsx2MenuSystem = listOf(
                SettingInfo.StringSetting(
                    pcsx2Core,
                    SettingItemType.TITLE_ONE,
                    "",
                    "",
                    getString2(R.string.settings_category_performance),
                    "",
                    0,
                    "",
                    false,
                    emptyList()
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/Speedhacks/EECycleRate",
                        getString2(R.string.settings_ee_cycle_rate),
                        "",
                        3,
                        "0",
                        false,
                        emptyList()
                    ),
                    R.array.ee_cycle_rate_entries,
                    R.array.ee_cycle_rate_values
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/Speedhacks/EECycleSkip",
                        getString2(R.string.settings_ee_cycle_skip),
                        "",
                        0,
                        "0",
                        false,
                        emptyList()
                    ),
                    R.array.ee_cycle_skip_entries,
                    R.array.ee_cycle_skip_values
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Speedhacks/vuThread",
                    getString2(R.string.settings_multithreaded_vu1),
                    getString2(R.string.settings_summary_multithreaded_vu1),
                    0,
                    true,
                    true,
                    emptyList()
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/AffinityControlMode",
                        getString2(R.string.settings_affinity_control_mode),
                        "",
                        0,
                        "0",
                        false,
                        emptyList()
                    ),
                    R.array.affinity_control_entries,
                    R.array.affinity_control_values
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Speedhacks/vu1Instant",
                    getString2(R.string.settings_instant_vu1),
                    getString2(R.string.settings_summary_instant_vu1),
                    0,
                    true,
                    true,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Speedhacks/fastCDVD",
                    getString2(R.string.settings_enable_fast_cdvd),
                    getString2(R.string.settings_summary_enable_fast_cdvd),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.StringSetting(
                    pcsx2Core,
                    SettingItemType.TITLE_ONE,
                    "",
                    "",
                    getString2(R.string.settings_category_speed_control),
                    "",
                    0,
                    "",
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    FRAME_LIMIT_ENABLE_KEY,
                    getString2(R.string.settings_enable_frame_limit),
                    getString2(R.string.settings_summary_enable_frame_limit),
                    0,
                    true,
                    true,
                    emptyList()
                ),
                applyFloatChoices(
                    SettingInfo.FloatSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        FRAME_LIMIT_ENABLE_KEY,
                        NOMINAL_SCALAR_KEY,
                        getString2(R.string.settings_normal_speed),
                        "",
                        90,
                        3.0f,
                        0.1f,
                        0.01f,
                        1.0f,
                        "%.1f%%",
                        100.0f,
                        false,
                        emptyList()
                    )
                ),
                applyFloatChoices(
                    SettingInfo.FloatSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        FRAME_LIMIT_ENABLE_KEY,
                        TURBO_SCALAR_KEY,
                        getString2(R.string.settings_turbo_speed),
                        "",
                        190,
                        3.0f,
                        0.1f,
                        0.01f,
                        2.0f,
                        "%.1f%%",
                        100.0f,
                        false,
                        emptyList()
                    )
                ),
                applyFloatChoices(
                    SettingInfo.FloatSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        FRAME_LIMIT_ENABLE_KEY,
                        "Framerate/SlomoScalar",
                        getString2(R.string.settings_slowmo_speed),
                        "",
                        40,
                        3.0f,
                        0.1f,
                        0.01f,
                        0.5f,
                        "%.1f%%",
                        100.0f,
                        false,
                        emptyList()
                    )
                ),
            )

            // Rows such as the renderer, upscale and mipmap choices keep their value as text
            // ("12", "2.000000", "-1"). applyStringChoices matches that text exactly, so "2.0"
            // would not select "2.000000" and the row would fall back to index 0. The three shade
            // boost seekbars name SHADE_BOOST_KEY in their third argument. The StretchY row is a
            // FloatSetting of type SEEKBAR that no helper processes, so it keeps an empty child
            // list.
            val pcsx2MenuGraphic = listOf(
                SettingInfo.StringSetting(
                    pcsx2Core,
                    SettingItemType.TITLE_ONE,
                    "",
                    "",
                    getString2(R.string.settings_category_graphics_rendering),
                    "",
                    0,
                    "",
                    false,
                    emptyList()
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/GS/Renderer",
                        getString2(R.string.settings_gpu_renderer),
                        "",
                        0,
                        "12",
                        false,
                        emptyList()
                    ),
                    R.array.gs_renderer_entries,
                    R.array.gs_renderer_values
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/GS/upscale_multiplier",
                        getString2(R.string.settings_upscale_multiplier),
                        "",
                        6,
                        "2.000000",
                        false,
                        emptyList()
                    ),
                    R.array.gs_upscale_entries,
                    R.array.gs_upscale_values
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/GS/filter",
                        getString2(R.string.settings_bilinear_filtering),
                        "",
                        2,
                        "2",
                        false,
                        emptyList()
                    ),
                    R.array.gs_texture_filtering_entries,
                    R.array.gs_texture_filtering_values
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/GS/mipmap_hw",
                        getString2(R.string.settings_mipmapping),
                        "",
                        0,
                        "-1",
                        false,
                        emptyList()
                    ),
                    R.array.gs_mipmap_entries,
                    R.array.gs_mipmap_values
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/GS/UserHacks_TriFilter",
                        getString2(R.string.settings_trilinear_filtering),
                        getString2(R.string.settings_summary_trilinear_filtering),
                        0,
                        "-1",
                        false,
                        emptyList()
                    ),
                    R.array.gs_trilinear_filtering_entries,
                    R.array.gs_trilinear_filtering_values
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/GS/MaxAnisotropy",
                        getString2(R.string.settings_anisotropic_filtering),
                        "",
                        0,
                        "0",
                        false,
                        emptyList()
                    ),
                    R.array.gs_anisotropic_filtering_entries,
                    R.array.gs_anisotropic_filtering_values
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/GS/dithering_ps2",
                        getString2(R.string.settings_dithering),
                        "",
                        2,
                        "2",
                        false,
                        emptyList()
                    ),
                    R.array.gs_dithering_entries,
                    R.array.gs_dithering_values
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/EnableNoInterlacingPatches",
                    getString2(R.string.settings_no_interlacing_patches),
                    getString2(R.string.settings_summary_no_interlacing_patches),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.StringSetting(
                    pcsx2Core,
                    SettingItemType.TITLE_ONE,
                    "",
                    "",
                    getString2(R.string.settings_category_game_display),
                    "",
                    0,
                    "",
                    false,
                    emptyList()
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/GS/FMVAspectRatioSwitch",
                        getString2(R.string.settings_fmv_aspect_ratio),
                        "",
                        0,
                        "Off",
                        false,
                        emptyList()
                    ),
                    R.array.fmv_aspect_ratio_entries,
                    R.array.fmv_aspect_ratio_values
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/EnableWideScreenPatches",
                    getString2(R.string.settings_widescreen_patches),
                    getString2(R.string.settings_summary_widescreen_patches),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/GS/IntegerScaling",
                    getString2(R.string.settings_integer_scaling),
                    getString2(R.string.settings_summary_integer_scaling),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/GS/linear_present_mode",
                        getString2(R.string.settings_bilinear_upscaling),
                        "",
                        1,
                        "1",
                        false,
                        emptyList()
                    ),
                    R.array.gs_bilinear_upscale_entries,
                    R.array.gs_bilinear_upscale_values
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/GS/fxaa",
                    getString2(R.string.settings_fxaa),
                    getString2(R.string.settings_summary_fxaa),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/GS/TVShader",
                        getString2(R.string.settings_tv_shader),
                        "",
                        0,
                        "0",
                        false,
                        emptyList()
                    ),
                    R.array.gs_tv_shader_entries,
                    R.array.gs_tv_shader_values
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    SHADE_BOOST_KEY,
                    getString2(R.string.settings_shadeboost),
                    getString2(R.string.settings_summary_shadeboost),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.IntSetting(
                    pcsx2Core,
                    SettingItemType.SEEKBAR,
                    SHADE_BOOST_KEY,
                    SHADE_BOOST_BRIGHTNESS_KEY,
                    getString2(R.string.settings_shadeboost_brightness),
                    "",
                    0,
                    100,
                    1,
                    1,
                    50,
                    "%d",
                    false,
                    emptyList()
                ),
                SettingInfo.IntSetting(
                    pcsx2Core,
                    SettingItemType.SEEKBAR,
                    SHADE_BOOST_KEY,
                    SHADE_BOOST_CONTRAST_KEY,
                    getString2(R.string.settings_shadeboost_contrast),
                    "",
                    0,
                    100,
                    1,
                    1,
                    50,
                    "%d",
                    false,
                    emptyList()
                ),
                SettingInfo.IntSetting(
                    pcsx2Core,
                    SettingItemType.SEEKBAR,
                    SHADE_BOOST_KEY,
                    SHADE_BOOST_SATURATION_KEY,
                    getString2(R.string.settings_shadeboost_saturation),
                    "",
                    0,
                    100,
                    1,
                    1,
                    50,
                    "%d",
                    false,
                    emptyList()
                ),
                SettingInfo.FloatSetting(
                    pcsx2Core,
                    SettingItemType.SEEKBAR,
                    "",
                    "EmuCore/GS/StretchY",
                    getString2(R.string.settings_vertical_stretch),
                    "",
                    0,
                    200.0f,
                    1.0f,
                    1.0f,
                    100.0f,
                    "%.0f%%",
                    1.0f,
                    false,
                    emptyList()
                ),
                SettingInfo.StringSetting(
                    pcsx2Core,
                    SettingItemType.TITLE_ONE,
                    "",
                    "",
                    getString2(R.string.settings_category_texture_replacement),
                    "",
                    0,
                    "",
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    LOAD_TEXTURE_REPLACEMENTS_KEY,
                    getString2(R.string.settings_load_texture_replacements),
                    getString2(R.string.settings_summary_load_texture_replacements),
                    0,
                    true,
                    true,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    LOAD_TEXTURE_REPLACEMENTS_KEY,
                    "EmuCore/GS/LoadTextureReplacementsAsync",
                    getString2(R.string.settings_async_texture_loading),
                    getString2(R.string.settings_summary_async_texture_loading),
                    0,
                    true,
                    true,
                    emptyList()
                ),
                SettingInfo.StringSetting(
                    pcsx2Core,
                    SettingItemType.TITLE_ONE,
                    "",
                    "",
                    getString2(R.string.settings_category_advanced_graphics_rendering),
                    "",
                    0,
                    "",
                    false,
                    emptyList()
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/GS/accurate_blending_unit",
                        getString2(R.string.settings_blending_accuracy),
                        "",
                        1,
                        "1",
                        false,
                        emptyList()
                    ),
                    R.array.gs_blending_entries,
                    R.array.gs_blending_values
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/GS/CRCHackLevel",
                        getString2(R.string.settings_crc_hack_level),
                        "",
                        0,
                        "-1",
                        false,
                        emptyList()
                    ),
                    R.array.gs_crc_hack_entries,
                    R.array.gs_crc_hack_values
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/GS/texture_preloading",
                        getString2(R.string.settings_preload_textures),
                        "",
                        2,
                        "2",
                        false,
                        emptyList()
                    ),
                    R.array.gs_texture_preloading_entries,
                    R.array.gs_texture_preloading_values
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/GS/paltex",
                    getString2(R.string.settings_gpu_palette_conversion),
                    getString2(R.string.settings_summary_gpu_palette_conversion),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/GS/SkipDuplicateFrames",
                    getString2(R.string.settings_skip_presenting_duplicate_frames),
                    getString2(R.string.settings_summary_skip_presenting_duplicate_frames),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/GS/DisableThreadedPresentation",
                    getString2(R.string.settings_threaded_presentation),
                    getString2(R.string.settings_summary_threaded_presentation),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/GS/extrathreads",
                        getString2(R.string.settings_software_rendering_threads),
                        "",
                        2,
                        "2",
                        false,
                        emptyList()
                    ),
                    R.array.gs_sw_extra_threads_entries,
                    R.array.gs_sw_extra_threads_values
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/GS/DisableFramebufferFetch",
                    getString2(R.string.settings_disable_framebuffer_fetch),
                    getString2(R.string.settings_summary_disable_framebuffer_fetch),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/GS/wrap_gs_mem",
                    getString2(R.string.settings_memory_wrapping),
                    "",
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/GS/preload_frame_with_gs_data",
                    getString2(R.string.settings_preload_frame_data),
                    getString2(R.string.settings_summary_preload_frame_data),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/GS/autoflush_sw",
                    getString2(R.string.settings_auto_flush_software),
                    getString2(R.string.settings_summary_auto_flush_software),
                    0,
                    false,
                    false,
                    emptyList()
                ),
            )

            // The output volume and audio latency rows are IntSetting seekbars with no child list.
            // The volume row formats with "%d%%" and the latency row with "%d ms". The
            // interpolation choice passes index 5 and value "5". Its final index is wherever "5"
            // sits in spu_interpolation_values, not the 5 given here.
            val pcsx2MenuAudio = listOf(
                SettingInfo.StringSetting(
                    pcsx2Core,
                    SettingItemType.TITLE_ONE,
                    "",
                    "",
                    getString2(R.string.settings_category_audio_controls),
                    "",
                    0,
                    "",
                    false,
                    emptyList()
                ),
                SettingInfo.IntSetting(
                    pcsx2Core,
                    SettingItemType.SEEKBAR,
                    "",
                    "SPU2/Mixing/FinalVolume",
                    getString2(R.string.settings_output_volume),
                    getString2(R.string.settings_summary_output_volume),
                    0,
                    100,
                    0,
                    1,
                    100,
                    "%d%%",
                    false,
                    emptyList()
                ),
                SettingInfo.StringSetting(
                    pcsx2Core,
                    SettingItemType.TITLE_ONE,
                    "",
                    "",
                    getString2(R.string.settings_category_audio_advanced),
                    "",
                    0,
                    "",
                    false,
                    emptyList()
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "SPU2/Mixing/Interpolation",
                        getString2(R.string.settings_interpolation_mode),
                        "",
                        5,
                        "5",
                        false,
                        emptyList()
                    ),
                    R.array.spu_interpolation_entries,
                    R.array.spu_interpolation_values
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "SPU2/Output/SynchMode",
                        getString2(R.string.settings_synchronization_mode),
                        "",
                        0,
                        "0",
                        false,
                        emptyList()
                    ),
                    R.array.spu_sync_mode_entries,
                    R.array.spu_sync_mode_values
                ),
                SettingInfo.IntSetting(
                    pcsx2Core,
                    SettingItemType.SEEKBAR,
                    "",
                    "SPU2/Output/Latency",
                    getString2(R.string.settings_audio_latency),
                    getString2(R.string.settings_summary_audio_latency),
                    0,
                    10000,
                    10,
                    1,
                    100,
                    "%d ms",
                    false,
                    emptyList()
                ),
            )

            // The first row is the USER_HACKS_KEY switch, and every later row names that key in
            // its third argument. The four choice rows get their children from paired resource
            // arrays. The two SkipDraw seekbars share the same numbers, both starting at 0.
            val pcsx2MenuHackFixes = listOf(
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    USER_HACKS_KEY,
                    getString2(R.string.settings_upscaling_hacks),
                    getString2(R.string.settings_summary_upscaling_hacks),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    USER_HACKS_KEY,
                    "EmuCore/GS/UserHacks_align_sprite_X",
                    getString2(R.string.settings_align_sprite),
                    getString2(R.string.settings_summary_align_sprite),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    USER_HACKS_KEY,
                    "EmuCore/GS/UserHacks_merge_pp_sprite",
                    getString2(R.string.settings_merge_sprite),
                    getString2(R.string.settings_summary_merge_sprite),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    USER_HACKS_KEY,
                    "EmuCore/GS/UserHacks_CPUFBConversion",
                    getString2(R.string.settings_cpu_fb_conversion),
                    getString2(R.string.settings_summary_cpu_fb_conversion),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    USER_HACKS_KEY,
                    "EmuCore/GS/UserHacks_DisablePartialInvalidation",
                    getString2(R.string.settings_fast_texture_invalidation),
                    getString2(R.string.settings_summary_fast_texture_invalidation),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    USER_HACKS_KEY,
                    "EmuCore/GS/UserHacks_DisableDepthSupport",
                    getString2(R.string.settings_disable_depth_emulation),
                    getString2(R.string.settings_summary_disable_depth_emulation),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    USER_HACKS_KEY,
                    "EmuCore/GS/UserHacks_Disable_Safe_Features",
                    getString2(R.string.settings_disable_safe_features),
                    getString2(R.string.settings_summary_disable_safe_features),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    USER_HACKS_KEY,
                    "EmuCore/GS/UserHacks_AutoFlush",
                    getString2(R.string.settings_auto_flush_hardware),
                    getString2(R.string.settings_summary_auto_flush_hardware),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        USER_HACKS_KEY,
                        "EmuCore/GS/UserHacks_TextureInsideRt",
                        getString2(R.string.settings_texture_inside_rt),
                        getString2(R.string.settings_summary_texture_inside_rt),
                        0,
                        "0",
                        false,
                        emptyList()
                    ),
                    R.array.gs_texture_in_rt_entries,
                    R.array.gs_texture_in_rt_values
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        USER_HACKS_KEY,
                        "EmuCore/GS/UserHacks_Half_Bottom_Override",
                        getString2(R.string.settings_half_bottom_override),
                        getString2(R.string.settings_summary_half_bottom_override),
                        0,
                        "-1",
                        false,
                        emptyList()
                    ),
                    R.array.gs_half_bottom_override_entries,
                    R.array.gs_half_bottom_override_values
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        USER_HACKS_KEY,
                        "EmuCore/GS/UserHacks_HalfPixelOffset",
                        getString2(R.string.settings_half_pixel_offset),
                        getString2(R.string.settings_summary_half_pixel_offset),
                        0,
                        "0",
                        false,
                        emptyList()
                    ),
                    R.array.gs_half_pixel_offset_entries,
                    R.array.gs_half_pixel_offset_values
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        USER_HACKS_KEY,
                        "EmuCore/GS/UserHacks_round_sprite_offset",
                        getString2(R.string.settings_round_sprite_offset),
                        getString2(R.string.settings_summary_round_sprite_offset),
                        0,
                        "0",
                        false,
                        emptyList()
                    ),
                    R.array.gs_round_sprite_entries,
                    R.array.gs_round_sprite_values
                ),
                SettingInfo.IntSetting(
                    pcsx2Core,
                    SettingItemType.SEEKBAR,
                    USER_HACKS_KEY,
                    "EmuCore/GS/UserHacks_SkipDraw_Start",
                    getString2(R.string.settings_skip_draw_start),
                    "",
                    0,
                    10000,
                    0,
                    1,
                    0,
                    "%d",
                    false,
                    emptyList()
                ),
                SettingInfo.IntSetting(
                    pcsx2Core,
                    SettingItemType.SEEKBAR,
                    USER_HACKS_KEY,
                    "EmuCore/GS/UserHacks_SkipDraw_End",
                    getString2(R.string.settings_skip_draw_end),
                    "",
                    0,
                    10000,
                    0,
                    1,
                    0,
                    "%d",
                    false,
                    emptyList()
                ),
            )

            // Sixteen switches, each with an empty third argument and false in both boolean slots.
            // None of them is a choice row, so no apply* helper rewrites anything in this menu.
            val pcsx2MenuGameFixes = listOf(
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Gamefixes/FpuNegDivHack",
                    getString2(R.string.settings_fpu_neg_div_fix),
                    getString2(R.string.settings_summary_fpu_neg_div_fix),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Gamefixes/FpuMulHack",
                    getString2(R.string.settings_fpu_mul_fix),
                    getString2(R.string.settings_summary_fpu_mul_fix),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Gamefixes/SoftwareRendererFMVHack",
                    getString2(R.string.settings_software_renderer_fmvs),
                    getString2(R.string.settings_summary_software_renderer_fmvs),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Gamefixes/BlitInternalFPSHack",
                    getString2(R.string.settings_blit_internal_fps_detection),
                    "",
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Gamefixes/SkipMPEGHack",
                    getString2(R.string.settings_skip_mpeg),
                    getString2(R.string.settings_summary_skip_mpeg),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Gamefixes/EETimingHack",
                    getString2(R.string.settings_ee_timing_fix),
                    getString2(R.string.settings_summary_ee_timing_fix),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Gamefixes/OPHFlagHack",
                    getString2(R.string.settings_oph_flag_fix),
                    getString2(R.string.settings_summary_oph_flag_fix),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Gamefixes/GIFFIFOHack",
                    getString2(R.string.settings_gif_fifo_fix),
                    getString2(R.string.settings_summary_gif_fifo_fix),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Gamefixes/DMABusyHack",
                    getString2(R.string.settings_dma_busy_fix),
                    getString2(R.string.settings_summary_dma_busy_fix),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Gamefixes/VIF1StallHack",
                    getString2(R.string.settings_delay_vif1_stalls),
                    getString2(R.string.settings_summary_delay_vif1_stalls),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Gamefixes/VIFFIFOHack",
                    getString2(R.string.settings_emulate_vif_fifo),
                    getString2(R.string.settings_summary_emulate_vif_fifo),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Gamefixes/IbitHack",
                    getString2(R.string.settings_ibit_hack),
                    getString2(R.string.settings_summary_ibit_hack),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Gamefixes/VuAddSubHack",
                    getString2(R.string.settings_vu_add_sub_fix),
                    getString2(R.string.settings_summary_vu_add_sub_fix),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Gamefixes/VUOverflowHack",
                    getString2(R.string.settings_vu_overflow_fix),
                    getString2(R.string.settings_summary_vu_overflow_fix),
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Gamefixes/VUKickstartHack",
                    getString2(R.string.settings_vu_kickstart),
                    "",
                    0,
                    false,
                    false,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Gamefixes/XgKickHack",
                    getString2(R.string.settings_xgkick_hack),
                    getString2(R.string.settings_summary_xgkick_hack),
                    0,
                    false,
                    false,
                    emptyList()
                ),
            )

            // The four VU round and clamp rows are IntSetting choices built by applyIntChoices,
            // which compares each values entry with the integer's decimal text. For VU0.Roundmode
            // the value 3 becomes "3", and its position in round_mode_values replaces the index 3
            // given here. The EE round mode reads the same arrays through applyStringChoices with
            // the string "3". So both paths select the same entry whenever the array holds plain
            // integer text.
            val pcsx2MenuAdvanced = listOf(
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/CPU/Recompiler/EnableEE",
                    getString2(R.string.settings_enable_ee_recompiler),
                    getString2(R.string.settings_summary_enable_ee_recompiler),
                    0,
                    true,
                    true,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/CPU/Recompiler/EnableVU0",
                    getString2(R.string.settings_enable_vu0_recompiler),
                    getString2(R.string.settings_summary_enable_vu0_recompiler),
                    0,
                    true,
                    true,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/CPU/Recompiler/EnableVU1",
                    getString2(R.string.settings_enable_vu1_recompiler),
                    getString2(R.string.settings_summary_enable_vu1_recompiler),
                    0,
                    true,
                    true,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/CPU/Recompiler/EnableIOP",
                    getString2(R.string.settings_enable_iop_recompiler),
                    getString2(R.string.settings_summary_enable_iop_recompiler),
                    0,
                    true,
                    true,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/CPU/Recompiler/fpuCorrectAddSub",
                    getString2(R.string.settings_ee_fpu_correct_add_sub),
                    getString2(R.string.settings_summary_ee_fpu_correct_add_sub),
                    0,
                    true,
                    true,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Speedhacks/vuFlagHack",
                    getString2(R.string.settings_mvu_flag_optimization),
                    getString2(R.string.settings_summary_mvu_flag_optimization),
                    0,
                    true,
                    true,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Speedhacks/WaitLoop",
                    getString2(R.string.settings_idle_loop),
                    getString2(R.string.settings_summary_idle_loop),
                    0,
                    true,
                    true,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/Speedhacks/IntcStat",
                    getString2(R.string.settings_intc_spin_detection),
                    getString2(R.string.settings_summary_intc_spin_detection),
                    0,
                    true,
                    true,
                    emptyList()
                ),
                SettingInfo.BooleanSetting(
                    pcsx2Core,
                    SettingItemType.SWITCH,
                    "",
                    "EmuCore/CPU/Recompiler/EnableFastmem",
                    getString2(R.string.settings_enable_fastmem),
                    getString2(R.string.settings_summary_enable_fastmem),
                    0,
                    true,
                    true,
                    emptyList()
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/CPU/FPU.Roundmode",
                        getString2(R.string.settings_ee_fpu_round_mode),
                        "",
                        3,
                        "3",
                        false,
                        emptyList()
                    ),
                    R.array.round_mode_entries,
                    R.array.round_mode_values
                ),
                applyStringChoices(
                    SettingInfo.StringSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/CPU/Recompiler/FPUClampMode",
                        getString2(R.string.settings_ee_fpu_clamp_mode),
                        "",
                        1,
                        "1",
                        false,
                        emptyList()
                    ),
                    R.array.fpu_clamp_mode_entries,
                    R.array.fpu_clamp_mode_values
                ),
                applyIntChoices(
                    SettingInfo.IntSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/CPU/VU0.Roundmode",
                        getString2(R.string.settings_vu0_round_mode),
                        "",
                        3,
                        3,
                        0,
                        1,
                        3,
                        "%d",
                        false,
                        emptyList()
                    ),
                    R.array.round_mode_entries,
                    R.array.round_mode_values
                ),
                applyIntChoices(
                    SettingInfo.IntSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/CPU/Recompiler/VU0ClampMode",
                        getString2(R.string.settings_vu0_clamp_mode),
                        "",
                        1,
                        3,
                        0,
                        1,
                        1,
                        "%d",
                        false,
                        emptyList()
                    ),
                    R.array.vu_clamp_mode_entries,
                    R.array.vu_clamp_mode_values
                ),
                applyIntChoices(
                    SettingInfo.IntSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/CPU/VU1.Roundmode",
                        getString2(R.string.settings_vu1_round_mode),
                        "",
                        3,
                        3,
                        0,
                        1,
                        3,
                        "%d",
                        false,
                        emptyList()
                    ),
                    R.array.round_mode_entries,
                    R.array.round_mode_values
                ),
                applyIntChoices(
                    SettingInfo.IntSetting(
                        pcsx2Core,
                        SettingItemType.MULTIPLE_CHOICE,
                        "",
                        "EmuCore/CPU/Recompiler/VU1ClampMode",
                        getString2(R.string.settings_vu1_clamp_mode),
                        "",
                        1,
                        3,
                        0,
                        1,
                        1,
                        "%d",
                        false,
                        emptyList()
                    ),
                    R.array.vu_clamp_mode_entries,
                    R.array.vu_clamp_mode_values
                ),
            )

            // Two TEXT_MORE rows and nothing else. Their value slot carries the resolved text of a
            // string resource rather than a stored setting, and neither row has children.
            val pcsx2MenuGameSettings = listOf(
                SettingInfo.StringSetting(
                    pcsx2Core,
                    SettingItemType.TEXT_MORE,
                    "",
                    RESET_UNSAFE_DEFAULTS_KEY,
                    getString2(R.string.settings_reset_to_fast_defaults),
                    getString2(R.string.setup_wizard_unsafe_defaults_summary),
                    0,
                    getString2(R.string.reset_settings_unsafe),
                    false,
                    emptyList()
                ),
                SettingInfo.StringSetting(
                    pcsx2Core,
                    SettingItemType.TEXT_MORE,
                    "",
                    RESET_SAFE_DEFAULTS_KEY,
                    getString2(R.string.settings_reset_to_safe_defaults),
                    getString2(R.string.setup_wizard_safe_defaults_summary),
                    0,
                    getString2(R.string.reset_settings_safe),
                    false,
                    emptyList()
                ),
            )

            // Wraps the eight local lists in menu order. The hack-fixes list goes under
            // HARDWARE_FIXES, and the two reset rows go under GAME_SETTINGS.
            PCSX2_MENUS = listOf(
                EmulationSetting(
                    menuType = SettingMenuType.GENERAL,
                    settings = pcsx2MenuGeneral
                ),
                EmulationSetting(
                    menuType = SettingMenuType.SYSTEM,
                    settings = pcsx2MenuSystem
                ),
                EmulationSetting(
                    menuType = SettingMenuType.GRAPHIC,
                    settings = pcsx2MenuGraphic
                ),
                EmulationSetting(
                    menuType = SettingMenuType.AUDIO,
                    settings = pcsx2MenuAudio
                ),
                EmulationSetting(
                    menuType = SettingMenuType.HARDWARE_FIXES,
                    settings = pcsx2MenuHackFixes
                ),
                EmulationSetting(
                    menuType = SettingMenuType.GAME_FIXES,
                    settings = pcsx2MenuGameFixes
                ),
                EmulationSetting(
                    menuType = SettingMenuType.ADVANCED,
                    settings = pcsx2MenuAdvanced
                ),
                EmulationSetting(
                    menuType = SettingMenuType.GAME_SETTINGS,
                    settings = pcsx2MenuGameSettings
                )
            )

            // A single menu of five rows built inline. The port choice starts from value "0" and
            // is resolved against its two resource arrays like any other string choice. The
            // switches here are built with false in both boolean slots.
            VIRTUAL_KEYBOARD_MENUS = listOf(
                EmulationSetting(
                    menuType = SettingMenuType.VIRTUAL_KEYBOARD,
                    settings = listOf(
                        SettingInfo.BooleanSetting(
                            pcsx2Core,
                            SettingItemType.SWITCH,
                            "",
                            ENABLE_SHOW_L3R3_KEY,
                            getString2(R.string.settings_show_key_L3R3),
                            getString2(R.string.settings_summary_show_key_L3R3),
                            0,
                            false,
                            false,
                            emptyList()
                        ),
                        SettingInfo.StringSetting(
                            pcsx2Core,
                            SettingItemType.TEXT_MORE,
                            "",
                            SETTINGS_VIRTUAL_KEYS_KEY,
                            getString2(R.string.settings_virtual_keys),
                            getString2(R.string.settings_summary_virtual_keys),
                            0,
                            "前往设置",
                            false,
                            emptyList()
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pcsx2Core,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "TouchscreenController/PortIndex",
                                getString2(R.string.settings_touchscreen_controller_port),
                                "",
                                0,
                                "0",
                                false,
                                emptyList()
                            ),
                            R.array.settings_touchscreen_controller_port_entries,
                            R.array.settings_touchscreen_controller_port_values
                        ),
                        SettingInfo.BooleanSetting(
                            pcsx2Core,
                            SettingItemType.SWITCH,
                            "",
                            "TouchscreenController/TouchGliding",
                            getString2(R.string.settings_touch_gliding),
                            getString2(R.string.settings_summary_touch_gliding),
                            0,
                            false,
                            false,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            pcsx2Core,
                            SettingItemType.SWITCH,
                            "",
                            "TouchscreenController/EnableVibration",
                            getString2(R.string.settings_touchscreen_enable_vibration),
                            getString2(R.string.settings_summary_touchscreen_enable_vibration),
                            0,
                            false,
                            false,
                            emptyList()
                        )
                    )
                )
            )

            // PSP titles and summaries are literal Chinese strings rather than resources, so they
            // stay in that language whatever the app locale. Only the GAME_SETTINGS row uses
            // getString2. Each starting value, such as "JIT", "psp_2000_3000" or "16x", must
            // appear verbatim in its values array to be selected. Otherwise the index falls back
            // to 0 and no child is flagged.
            PSP_MENUS = listOf(
                EmulationSetting(
                    menuType = SettingMenuType.SYSTEM,
                    settings = listOf(
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pspCore,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "ppsspp_cpu_core",
                                "CPU核心",
                                "",
                                0,
                                "JIT",
                                false,
                                emptyList()
                            ),
                            R.array.ppsspp_cpu_core_entries,
                            R.array.ppsspp_cpu_core_values
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_fast_memory",
                            "快速内存",
                            "开启后会造成部分游戏不稳定。",
                            0,
                            true,
                            true,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_ignore_bad_memory_access",
                            "忽略错误内存访问",
                            "开启后会减少游戏崩溃",
                            0,
                            true,
                            true,
                            emptyList()
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pspCore,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "ppsspp_io_timing_method",
                                "I/O时序方式",
                                "",
                                0,
                                "Fast",
                                false,
                                emptyList()
                            ),
                            R.array.ppsspp_io_timing_method_entries,
                            R.array.ppsspp_io_timing_method_values
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_force_lag_sync",
                            "强制实时时钟同步",
                            "减少延迟，并降低性能",
                            0,
                            false,
                            false,
                            emptyList()
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pspCore,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "ppsspp_locked_cpu_speed",
                                "修改模拟CPU频率",
                                "模拟之后会造成游戏不稳定",
                                0,
                                "disabled",
                                false,
                                emptyList()
                            ),
                            R.array.ppsspp_locked_cpu_speed_entries,
                            R.array.ppsspp_locked_cpu_speed_values
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_memstick_inserted",
                            "记忆棒已插入",
                            "某些游戏需要弹出/插入记忆棒。",
                            0,
                            true,
                            true,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_cache_iso",
                            "在RAM中缓存完整ISO",
                            "",
                            0,
                            false,
                            false,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_cheats",
                            "内置金手指支持",
                            "",
                            0,
                            true,
                            true,
                            emptyList()
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pspCore,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "ppsspp_language",
                                "游戏语言",
                                "「自动」将使用系统设置的语言。",
                                0,
                                "Automatic",
                                false,
                                emptyList()
                            ),
                            R.array.ppsspp_language_entries,
                            R.array.ppsspp_language_values
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pspCore,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "ppsspp_psp_model",
                                "PSP型号",
                                "",
                                1,
                                "psp_2000_3000",
                                false,
                                emptyList()
                            ),
                            R.array.ppsspp_psp_model_entries,
                            R.array.ppsspp_psp_model_values
                        )
                    )
                ),
                EmulationSetting(
                    menuType = SettingMenuType.VIDEO,
                    settings = listOf(
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pspCore,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "ppsspp_backend",
                                "渲染引擎",
                                "「自动」将使用系统的视频驱动, 需要重启核心。",
                                0,
                                "auto",
                                false,
                                emptyList()
                            ),
                            R.array.ppsspp_backend_entries,
                            R.array.ppsspp_backend_values
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_software_rendering",
                            "软件渲染",
                            "速度慢，准确。需要重启核心。",
                            0,
                            false,
                            false,
                            emptyList()
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pspCore,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "ppsspp_mulitsample_level",
                                "多采样抗锯齿",
                                "仅支持Vulkan。需要重启核心。",
                                0,
                                "Disabled",
                                false,
                                emptyList()
                            ),
                            R.array.ppsspp_mulitsample_level_entries,
                            R.array.ppsspp_mulitsample_level_values
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_cropto16x9",
                            "裁剪为16:9",
                            "从顶部和底部各移除一行以获得精确16:9。使用Vulkan时需要重启核心。",
                            0,
                            true,
                            true,
                            emptyList()
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pspCore,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "ppsspp_frameskip",
                                "跳帧",
                                "",
                                0,
                                "disabled",
                                false,
                                emptyList()
                            ),
                            R.array.ppsspp_frameskip_entries,
                            R.array.ppsspp_frameskip_values
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pspCore,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "ppsspp_frameskiptype",
                                "跳帧类型",
                                "",
                                0,
                                "Number of frames",
                                false,
                                emptyList()
                            ),
                            R.array.ppsspp_frameskiptype_entries,
                            R.array.ppsspp_frameskiptype_values
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_auto_frameskip",
                            "自动跳帧",
                            "",
                            0,
                            false,
                            false,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_frame_duplication",
                            "渲染重复帧适配到60Hz",
                            "在较低帧率运行的游戏中可使帧率更平滑。",
                            0,
                            true,
                            true,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_detect_vsync_swap_interval",
                            "检测帧率变化",
                            "通知前端。",
                            0,
                            true,
                            true,
                            emptyList()
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pspCore,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "ppsspp_inflight_frames",
                                "缓冲图形指令",
                                "仅支持GL/Vulkan，速度较慢，延迟更低，需重启。",
                                2,
                                "Up to 2",
                                false,
                                emptyList()
                            ),
                            R.array.ppsspp_inflight_frames_entries,
                            R.array.ppsspp_inflight_frames_values
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_gpu_hardware_transform",
                            "硬件变换",
                            "",
                            0,
                            true,
                            true,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_software_skinning",
                            "软件蒙皮",
                            "在CPU上合并蒙皮模型绘制，大多数游戏中速度更快，但是只有少数游戏适合此设置。",
                            0,
                            true,
                            true,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_hardware_tesselation",
                            "硬件曲面细分",
                            "使用硬件生成曲线。",
                            0,
                            false,
                            false,
                            emptyList()
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pspCore,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "ppsspp_texture_scaling_type",
                                "纹理放大类型",
                                "",
                                0,
                                "xbrz",
                                false,
                                emptyList()
                            ),
                            R.array.ppsspp_texture_scaling_type_entries,
                            R.array.ppsspp_texture_scaling_type_values
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pspCore,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "ppsspp_texture_scaling_level",
                                "纹理放大级别",
                                "CPU负载较高，部分缩放可能会延迟以避免卡顿。",
                                0,
                                "disabled",
                                false,
                                emptyList()
                            ),
                            R.array.ppsspp_texture_scaling_level_entries,
                            R.array.ppsspp_texture_scaling_level_values
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_texture_deposterize",
                            "纹理去色带",
                            "修复放大纹理中的视觉色带瑕疵。",
                            0,
                            false,
                            false,
                            emptyList()
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pspCore,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "ppsspp_texture_shader",
                                "纹理着色器",
                                "仅支持Vulkan，覆盖「纹理放大类型」设置。",
                                0,
                                "disabled",
                                false,
                                emptyList()
                            ),
                            R.array.ppsspp_texture_shader_entries,
                            R.array.ppsspp_texture_shader_values
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pspCore,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "ppsspp_texture_anisotropic_filtering",
                                "各向异性过滤",
                                "",
                                4,
                                "16x",
                                false,
                                emptyList()
                            ),
                            R.array.ppsspp_texture_anisotropic_filtering_entries,
                            R.array.ppsspp_texture_anisotropic_filtering_values
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pspCore,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "ppsspp_texture_filtering",
                                "纹理过滤算法",
                                "",
                                0,
                                "Auto",
                                false,
                                emptyList()
                            ),
                            R.array.ppsspp_texture_filtering_entries,
                            R.array.ppsspp_texture_filtering_values
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_smart_2d_texture_filtering",
                            "智能2D纹理过滤",
                            "通过切换到最近邻过滤，消除某些2D游戏中因不必要的纹理过滤导致的视觉瑕疵。",
                            0,
                            true,
                            true,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_texture_replacement",
                            "纹理替换",
                            "",
                            0,
                            true,
                            true,
                            emptyList()
                        )
                    )
                ),
                EmulationSetting(
                    menuType = SettingMenuType.HACKS,
                    settings = listOf(
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_skip_buffer_effects",
                            "跳过缓冲效果",
                            "速度更快，但某些游戏中可能无法绘制任何内容。",
                            0,
                            false,
                            false,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_disable_range_culling",
                            "禁用剔除",
                            "",
                            0,
                            false,
                            false,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_skip_gpu_readbacks",
                            "跳过GPU回读",
                            "某些游戏需要GPU回读，请谨慎使用。",
                            0,
                            false,
                            false,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            pspCore,
                            SettingItemType.SWITCH,
                            "",
                            "ppsspp_lazy_texture_caching",
                            "延迟纹理缓存（加速）",
                            "速度更快，但少数游戏中可能导致文字问题。",
                            0,
                            false,
                            false,
                            emptyList()
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pspCore,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "ppsspp_spline_quality",
                                "样条/贝塞尔曲线质量",
                                "仅某些游戏使用，控制曲线的平滑度。",
                                2,
                                "High",
                                false,
                                emptyList()
                            ),
                            R.array.ppsspp_spline_quality_entries,
                            R.array.ppsspp_spline_quality_values
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                pspCore,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "ppsspp_lower_resolution_for_effects",
                                "效果降低分辨率",
                                "减少图像瑕疵。",
                                0,
                                "disabled",
                                false,
                                emptyList()
                            ),
                            R.array.ppsspp_lower_resolution_for_effects_entries,
                            R.array.ppsspp_lower_resolution_for_effects_values
                        )
                    )
                ),
                EmulationSetting(
                    menuType = SettingMenuType.GAME_SETTINGS,
                    settings = listOf(
                        SettingInfo.StringSetting(
                            pspCore,
                            SettingItemType.TEXT_MORE,
                            "",
                            PPSSPP_RESET_DEFAULTS_KEY,
                            getString2(R.string.settings_reset_to_defaults_setting),
                            getString2(R.string.settings_summary_reset_to_defaults_setting),
                            0,
                            getString2(R.string.reset_defaults_settings),
                            false,
                            emptyList()
                        )
                    )
                )
            )

            // The SCREEN menu mixes switches, a JAVA_SCREEN_RATIO row and both generated and
            // resource-backed choices. The scale ratio uses applyPercentChoices with "100": 101
            // options from 0% to 100%, with index 100 selected. The FPS limit uses applyFpsChoices
            // with "0": 61 options, with index 0 selected. Screen orientation passes index 0 with
            // value "1", and applyStringChoices replaces that 0 with the position of "1".
            JAVA_MENUS = listOf(
                EmulationSetting(
                    menuType = SettingMenuType.SCREEN,
                    settings = listOf(
                        SettingInfo.BooleanSetting(
                            SystemId.JAVA.coreName,
                            SettingItemType.SWITCH,
                            "",
                            JAVA_AUTO_HIDE_GAMEPAD_KEY,
                            getString2(R.string.settings_show_key_java_auto_hide_gamepad),
                            getString2(R.string.settings_summary_show_key_java_auto_hide_gamepad),
                            0,
                            true,
                            true,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            SystemId.JAVA.coreName,
                            SettingItemType.SWITCH,
                            "",
                            JAVA_PHONE_PAD_KEY,
                            getString2(R.string.settings_show_key_java_phone_pad),
                            getString2(R.string.settings_summary_show_key_java_phone_pad),
                            0,
                            true,
                            true,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            SystemId.JAVA.coreName,
                            SettingItemType.JAVA_SCREEN_RATIO,
                            "",
                            "emu_java_screen_ratio",
                            getString2(R.string.settings_show_key_java_screen_ratio),
                            "",
                            0,
                            true,
                            true,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            SystemId.JAVA.coreName,
                            SettingItemType.SWITCH,
                            "",
                            "emu_java_keep_aspect_ratio",
                            getString2(R.string.settings_show_key_java_keep_aspect_ratio),
                            getString2(R.string.settings_summary_show_key_java_keep_aspect_ratio),
                            0,
                            true,
                            true,
                            emptyList()
                        ),
                        applyPercentChoices(
                            SettingInfo.StringSetting(
                                SystemId.JAVA.coreName,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "emu_java_scale_ratio",
                                getString2(R.string.settings_show_key_java_scale_ratio),
                                getString2(R.string.settings_summary_show_key_java_scale_ratio),
                                100,
                                "100",
                                false,
                                emptyList()
                            )
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                SystemId.JAVA.coreName,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "emu_java_scale_type",
                                getString2(R.string.settings_show_key_java_screen_scale_type),
                                getString2(R.string.settings_summary_show_key_java_screen_scale_type),
                                1,
                                "1",
                                false,
                                emptyList()
                            ),
                            R.array.str_java_scale_type_entries,
                            R.array.str_java_scale_type_values
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                SystemId.JAVA.coreName,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "emu_java_screen_gravity",
                                getString2(R.string.settings_show_key_java_pref_screen_gravity),
                                getString2(R.string.settings_summary_show_key_java_pref_screen_gravity),
                                1,
                                "1",
                                false,
                                emptyList()
                            ),
                            R.array.str_java_screen_gravity_entries,
                            R.array.str_java_screen_gravity_values
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                SystemId.JAVA.coreName,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "emu_java_screen_orientation",
                                getString2(R.string.settings_show_key_java_pref_screen_orientation),
                                "",
                                0,
                                "1",
                                false,
                                emptyList()
                            ),
                            R.array.str_java_screen_orientation_entries,
                            R.array.str_java_screen_orientation_values
                        ),
                        SettingInfo.BooleanSetting(
                            SystemId.JAVA.coreName,
                            SettingItemType.SWITCH,
                            "",
                            "emu_java_screen_filter",
                            getString2(R.string.settings_show_key_java_screen_filter),
                            "",
                            0,
                            false,
                            false,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            SystemId.JAVA.coreName,
                            SettingItemType.SWITCH,
                            "",
                            "emu_java_immediate_mode",
                            getString2(R.string.settings_show_key_java_immediate_mode),
                            getString2(R.string.settings_summary_show_key_java_immediate_mode),
                            0,
                            false,
                            false,
                            emptyList()
                        ),
                        applyStringChoices(
                            SettingInfo.StringSetting(
                                SystemId.JAVA.coreName,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "emu_java_graphics_mode",
                                getString2(R.string.settings_show_key_java_graphics_mode_title),
                                "",
                                1,
                                "1",
                                false,
                                emptyList()
                            ),
                            R.array.str_java_graphics_mode_entries,
                            R.array.str_java_graphics_mode_values
                        ),
                        SettingInfo.BooleanSetting(
                            SystemId.JAVA.coreName,
                            SettingItemType.SWITCH,
                            "",
                            "emu_java_force_fullscreen",
                            getString2(R.string.settings_show_key_java_force_fullscreen),
                            "",
                            0,
                            false,
                            false,
                            emptyList()
                        ),
                        applyFpsChoices(
                            SettingInfo.StringSetting(
                                SystemId.JAVA.coreName,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                "emu_java_limit_fps",
                                getString2(R.string.settings_show_key_java_limit_fps),
                                "",
                                0,
                                "0",
                                false,
                                emptyList()
                            ),
                        )
                    )
                ),
                EmulationSetting(
                    menuType = SettingMenuType.FONT,
                    settings = listOf(
                        SettingInfo.StringSetting(
                            SystemId.JAVA.coreName,
                            SettingItemType.JAVA_FONT_PRESET,
                            "",
                            "emu_java_font_preset",
                            getString2(R.string.settings_show_key_java_font_preset),
                            getString2(R.string.settings_summary_show_key_java_font_preset),
                            0,
                            "",
                            false,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            SystemId.JAVA.coreName,
                            SettingItemType.SWITCH,
                            "",
                            "emu_java_font_sizes_in_scaled_pixels_toggle",
                            getString2(R.string.settings_show_key_java_font_sizes_in_scaled_pixels_toggle),
                            "",
                            0,
                            false,
                            false,
                            emptyList()
                        ),
                        SettingInfo.BooleanSetting(
                            SystemId.JAVA.coreName,
                            SettingItemType.SWITCH,
                            "",
                            "emu_java_font_anti_aliasing",
                            getString2(R.string.settings_show_key_java_font_anti_aliasing),
                            "",
                            0,
                            true,
                            true,
                            emptyList()
                        ),
                    )
                ),
                EmulationSetting(
                    menuType = SettingMenuType.SYSTEM,
                    settings = listOf(
                        SettingInfo.StringSetting(
                            SystemId.JAVA.coreName,
                            SettingItemType.TEXT_MORE,
                            "",
                            "emu_java_clear_pref",
                            getString2(R.string.settings_java_clear_data),
                            getString2(R.string.settings_summary_java_clear_data),
                            0,
                            "",
                            false,
                            emptyList()
                        ),
                        SettingInfo.StringSetting(
                            SystemId.JAVA.coreName,
                            SettingItemType.TEXT_MORE,
                            "",
                            "emu_java_reset_game_config",
                            getString2(R.string.settings_java_reset_game_config),
                            getString2(R.string.settings_summary_java_reset_game_config),
                            0,
                            "",
                            false,
                            emptyList()
                        ),
                        applyCharsetChoices(
                            SettingInfo.StringSetting(
                                SystemId.JAVA.coreName,
                                SettingItemType.MULTIPLE_CHOICE,
                                "",
                                EMU_JAVA_ENCODING_TITLE_KEY,
                                getString2(R.string.settings_show_key_java_encoding_title),
                                getString2(R.string.settings_summary_show_key_java_encoding_title),
                                0,
                                "ISO-8859-1",
                                false,
                                emptyList()
                            )
                        ),
                        SettingInfo.StringSetting(
                            SystemId.JAVA.coreName,
                            SettingItemType.JAVA_SYSTEM_PROPS,
                            "",
                            JAVA_SYSTEM_PROPERTIES_KEY,
                            "",
                            "",
                            0,
                            "",
                            false,
                            emptyList()
                        )
                    )
                )
            )
        }

        /**
         * Resolves a string resource through the application context, so it works from the
         * companion, where no other Context is available. Resources.getString throws for an id
         * that is not a string resource. During the init pass, that exception would abort the
         * companion's initialisation, and every menu list would become unreachable.
         */
        private fun getString2(@StringRes resId: Int): String {
            return MyApp.getInstance().applicationContext.resources.getString(resId)
        }

        /**
         * Fills a string setting with the 61 whole numbers 0 to 60 as choices and returns the same
         * object, so the call can wrap a constructor inside listOf. Matching is exact text against
         * seed.value. "30" selects index 30, while "30.0" or " 30" selects nothing and leaves
         * seed.index as it was constructed.
         */
        private fun applyFpsChoices(seed: SettingInfo.StringSetting): SettingInfo.StringSetting {
            // Each choice's index equals its number, so a position and its stored value are
            // interchangeable.
            val options = (0..60).map { value ->
                val itemIndex = value
                // TextUtils.equals accepts null on either side and returns false unless both are
                // null, so a null value never matches a number here.
                val selected = TextUtils.equals(value.toString(), seed.value)
                if (selected) {
                    // Written only on a match. Unlike applyStringChoices, this helper has no
                    // fallback to 0.
                    seed.index = value
                }
                // Choice 0 gets a special title that still shows the 0. Every other title is just
                // the number, and the stored value is always the plain number text, e.g. "0" or
                // "45".
                CheatItem(
                    itemIndex,
                    if (value == 0) "无限制(0)" else value.toString(),
                    value.toString(),
                    selected
                )
            }
            // Replaces whatever children the seed was built with. The seed is changed in place,
            // and the companion lists are built once, so this object is the one every reader of
            // those lists sees.
            seed.childSettings = options
            return seed
        }

        /**
         * Attaches resource-backed choices to a string setting and moves its index to the selected
         * entry. Unlike the generated helpers, it always writes an index. When nothing matches,
         * resolveArrayChoices returns 0, so position 0 becomes current even though no child is
         * flagged. Example: value "2" with values ["0","1","2"] gives index 2, with only the third
         * child flagged.
         */
        private fun applyStringChoices(
            seed: SettingInfo.StringSetting,
            @ArrayRes entriesResId: Int,
            @ArrayRes valuesResId: Int
        ): SettingInfo.StringSetting {
            // The entries array supplies the display titles and the values array the stored text;
            // they are paired position by position.
            val (selectedIndex, options) = resolveArrayChoices(
                entriesResId,
                valuesResId,
                seed.value
            )
            // The check only skips a redundant write. The result is the same as assigning every
            // time.
            if (seed.index != selectedIndex) {
                seed.index = selectedIndex
            }
            // Set after the index, so both come from the same lookup.
            seed.childSettings = options
            return seed
        }

        /**
         * Reads two parallel string arrays and returns the position whose value equals
         * currentValue, together with one CheatItem per entry. Matching is exact and
         * case-sensitive. With duplicate values, every match is flagged selected, but the returned
         * position is the last one. With no match, the position is 0 and nothing is flagged.
         */
        private fun resolveArrayChoices(
            @ArrayRes entriesResId: Int,
            @ArrayRes valuesResId: Int,
            currentValue: String
        ): Pair<Int, List<CheatItem>> {
            // Both arrays are read on every call, so during the init pass each choice row reads
            // its arrays once.
            val entries = MyApp.getInstance().applicationContext.resources.getStringArray(entriesResId)
            val values = MyApp.getInstance().applicationContext.resources.getStringArray(valuesResId)
            // A length mismatch throws IllegalArgumentException. The callers run inside the
            // companion's init block, so the failure surfaces on first use of the companion and
            // leaves it unusable from then on.
            require(entries.size == values.size) { "entries.size != entriesValues.size" }
            // The no-match default. Callers store it as a real position.
            var selectedIndex = 0
            // mapIndexed builds the list while the lambda updates selectedIndex as a side effect,
            // so the index is final only after the whole array has been walked.
            val choices = entries.mapIndexed { index, title ->
                val value = values[index]
                // Compared as text, so "1" and "01" count as different values.
                val selected = TextUtils.equals(value, currentValue)
                if (selected) {
                    selectedIndex = index
                }
                // Arguments go in the order position, title, stored value, selected flag. Every
                // builder in this file builds CheatItem in that order.
                CheatItem(index, title, value, selected)
            }
            return selectedIndex to choices
        }

        /**
         * Builds a SWITCH row with null in the third argument, an empty summary and index 0. All
         * later constructor arguments are left at their defaults. Only buildSymbianSettings calls
         * it, passing live values as defaultValue, so the row reflects the state at the time of
         * the call.
         */
        private fun newSwitchSetting(
            coreName: String,
            key: String,
            title: String,
            defaultValue: Boolean,
        ): SettingInfo.BooleanSetting {
            // This slot gets null here, while the companion menus pass "" for rows with nothing in
            // it. Code that reads the slot sees both forms.
            return SettingInfo.BooleanSetting(
                coreName,
                SettingItemType.SWITCH,
                null,
                key,
                title,
                "",
                0,
                defaultValue
            )
        }

        /**
         * Builds a TEXT_MORE row with an empty summary and an empty value, so the key is the only
         * thing that tells two such rows apart. The two Symbian reset rows are built this way.
         */
        private fun newTextSetting(
            coreName: String,
            key: String,
            title: String,
        ): SettingInfo.StringSetting {
            return SettingInfo.StringSetting(
                coreName,
                SettingItemType.TEXT_MORE,
                null,
                key,
                title,
                "",
                0,
                ""
            )
        }

        /**
         * Builds a choice row whose stored value is the index as text, with children whose values
         * are "0", "1", ... in list order. It does not clamp index. An index outside the list
         * would flag no child, while the value still pointed past the end, so callers clamp with
         * coerceIn. Example: index 2 with three choices gives value "2", with only the third child
         * flagged.
         */
        private fun newChoiceSetting(
            coreName: String,
            key: String,
            title: String,
            index: Int,
            choices: List<String>,
            desc: String = ""
        ): SettingInfo.StringSetting {
            val value = index.toString()
            // Child values are positions, not titles, so reordering a choices list changes what an
            // already stored value means.
            val childSettings = choices.mapIndexed { choiceIndex, choiceTitle ->
                CheatItem(
                    choiceIndex,
                    choiceTitle,
                    choiceIndex.toString(),
                    choiceIndex == index
                )
            }
            // The index, the value and the selected child all come from the same argument, so they
            // cannot disagree.
            return SettingInfo.StringSetting(
                coreName,
                SettingItemType.MULTIPLE_CHOICE,
                null,
                key,
                title,
                desc,
                index,
                value,
                false,
                childSettings,
            )
        }

        /**
         * Builds the shader choice from a fixed "Default" entry plus the available names.
         * currentValue is selected ignoring case, and the stored value is the spelling found in
         * the list. The summary is a fixed literal string, not a resource.
         */
        private fun newShaderChoiceSetting(
            coreName: String,
            key: String,
            title: String,
            currentValue: String,
            availableShaders: List<String>
        ): SettingInfo.StringSetting {
            // Example: availableShaders [" crt ", "xbr", "crt", ""] becomes ["Default", "crt",
            // "xbr"]. Names are trimmed, blanks dropped, duplicates removed and the rest sorted,
            // and "Default" always stays first.
            val choices = buildList {
                add("Default")
                // sorted uses natural String order, which is case-sensitive, so names starting
                // with uppercase letters come before lowercase ones. distinct also compares
                // exactly, so "CRT" and "crt" would both stay.
                addAll(availableShaders
                    .asSequence()
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .distinct()
                    .sorted()
                )
            }
            // With the list above, currentValue "XBR" matches index 2. An unknown or empty
            // currentValue matches nothing and falls back to 0, the "Default" entry.
            val selectedIndex = choices.indexOfFirst {
                it.equals(currentValue, ignoreCase = true)
            }.takeIf { it >= 0 } ?: 0
            // Taken from the list rather than from currentValue, so "XBR" is stored as "xbr".
            val selectedValue = choices[selectedIndex]
            // Any choice equal to "Default", ignoring case, gets a Chinese display title. Its
            // stored value stays the original text.
            val childSettings = choices.mapIndexed { index, choice ->
                CheatItem(
                    index,
                    if (choice.equals(
                            "Default",
                            ignoreCase = true
                        )
                    ) "默认" else choice,
                    choice,
                    index == selectedIndex
                )
            }
            // The index and value both come from selectedIndex, so the stored value is always one
            // of the child values.
            return SettingInfo.StringSetting(
                coreName,
                SettingItemType.MULTIPLE_CHOICE,
                null,
                key,
                title,
                "选择画面放大/后处理算法，重启游戏后生效",
                selectedIndex,
                selectedValue,
                false,
                childSettings,
            )
        }

        /**
         * Generates the choices for a FloatSetting by stepping from minValue to maxValue by
         * interval. Returns the index of the step equal to seed.value, paired with the list. It
         * reads the seed but does not change it; applyFloatChoices writes the result back.
         * interval must be positive, because with zero or a negative step the loop never passes
         * maxValue. If minValue exceeds maxValue, the list is empty and the index is 0.
         */
        @SuppressLint("DefaultLocale")
        fun buildFloatChoices(seed: SettingInfo.FloatSetting): Pair<Int, List<CheatItem>> {
            // The list and the three counters below are local, so the function keeps no state
            // between calls.
            val choices = mutableListOf<CheatItem>()
            var selectedIndex = 0
            // Starts exactly at minValue. Every later step is recomputed from minValue rather than
            // added on.
            var currentValue = seed.minValue
            var choiceIndex = 0
            // The 0.00001f slack lets the last step still count when float rounding lands
            // just above maxValue. Without it, a list meant to end at 3.0 could stop one step
            // short.
            while (currentValue <= seed.maxValue + 0.00001f) {
                // The title scales the step by multiplier before formatting. Example: step 1.0
                // with multiplier 100 and "%.1f%%" gives "100.0%". No Locale is passed, so the
                // decimal separator follows the device default, for example "100,0%" under a comma
                // locale.
                val title = String.format(seed.format, seed.multiplier * currentValue)
                // The stored value is Float.toString of the step, e.g. "1.0" or "0.11". That text
                // parses back to the same float.
                val value = currentValue.toString()
                // The match uses a tolerance instead of == because currentValue is a float
                // and may not equal seed.value bit for bit. When nothing
                // matches, selectedIndex stays 0 and no choice is flagged selected.
                val selected = kotlin.math.abs(currentValue - seed.value) < 0.00001f
                if (selected) {
                    selectedIndex = choiceIndex
                }
                // The CheatItem position matches choiceIndex, so the returned selectedIndex
                // addresses this list directly.
                choices.add(
                    CheatItem(
                        choiceIndex,
                        title,
                        value,
                        selected
                    )
                )
                // Incremented before the next value is computed, so position i holds minValue +
                // interval * i.
                choiceIndex += 1
                // BigDecimal is built from the floats' string forms, so 0.1f enters as exactly 0.1
                // rather than its binary expansion. Multiplying the step by the position, instead
                // of adding it repeatedly, keeps rounding error from piling up. Example: min 0.1,
                // step 0.01, position 90 gives 0.1 + 0.90 = 1.00, which converts to 1.0f and
                // matches a value of 1.0.
                currentValue = BigDecimal(seed.minValue.toString())
                    .add(BigDecimal(seed.interval.toString()).multiply(BigDecimal(choiceIndex)))
                    .toFloat()
            }
            return selectedIndex to choices
        }

        /**
         * Writes buildFloatChoices' result into the seed and returns the same object, so it can
         * wrap a constructor inside listOf. Like applyStringChoices, it always leaves a definite
         * index, which is 0 when no step matched.
         */
        private fun applyFloatChoices(seed: SettingInfo.FloatSetting): SettingInfo.FloatSetting {
            val (selectedIndex, options) = buildFloatChoices(seed)
            if (seed.index != selectedIndex) {
                seed.index = selectedIndex
            }
            seed.childSettings = options
            return seed
        }

        /**
         * Resource-backed choices for an IntSetting. The integer value is matched as text against
         * the values array, and the returned position replaces seed.index. Example: value 1
         * becomes "1"; if the values array were ["0","1","2","3"], the index would be 1. With no
         * match the index becomes 0.
         */
        private fun applyIntChoices(
            seed: SettingInfo.IntSetting,
            @ArrayRes entriesResId: Int,
            @ArrayRes valuesResId: Int
        ): SettingInfo.IntSetting {
            val (selectedIndex, options) = resolveIntArrayChoices(
                seed,
                entriesResId,
                valuesResId,
                seed.value
            )
            if (seed.index != selectedIndex) {
                seed.index = selectedIndex
            }
            // Replaces the empty child list the seed was built with. The seed itself is returned,
            // so the same object ends up in the menu.
            seed.childSettings = options
            return seed
        }

        /**
         * Uses the same scheme as applyFpsChoices over 0 to 100, giving 101 choices titled "0%" to
         * "100%" with the bare number as the value. A match sets seed.index to the number itself;
         * with no match the index stays as constructed. Example: the Java scale ratio starts at
         * "100", so choice 100 is flagged and the index stays 100.
         */
        private fun applyPercentChoices(seed: SettingInfo.StringSetting): SettingInfo.StringSetting {
            val options = (0..100).map { value ->
                val itemIndex = value
                val selected = TextUtils.equals(value.toString(), seed.value)
                if (selected) {
                    seed.index = value
                }
                CheatItem(
                    itemIndex,
                    "${value}%",
                    value.toString(),
                    selected
                )
            }
            seed.childSettings = options
            return seed
        }

        /**
         * The same lookup as resolveArrayChoices, except that currentValue is an Int converted to
         * decimal text before comparing. So -1 matches only a values entry written exactly as
         * "-1", and an entry with leading zeros such as "01" never matches.
         */
        @SuppressLint("DefaultLocale")
        private fun resolveIntArrayChoices(
            setting: SettingInfo.IntSetting,
            @ArrayRes entriesResId: Int,
            @ArrayRes valuesResId: Int,
            currentValue: Int
        ): Pair<Int, List<CheatItem>> {
            // Reads the two arrays through the application context on each call, as
            // resolveArrayChoices does.
            val entries = MyApp.getInstance().applicationContext.resources.getStringArray(entriesResId)
            val values =
                MyApp.getInstance().applicationContext.resources.getStringArray(valuesResId)
            // Throws on mismatched array lengths, with the same effect on first use of the
            // companion as in resolveArrayChoices.
            require(entries.size == values.size) { "entries.size != entriesValues.size" }
            var selectedIndex = 0
            // As in resolveArrayChoices, the last matching position wins, and every matching child
            // is flagged.
            val choices = entries.mapIndexed { index, title ->
                val value = values[index]
                val selected = TextUtils.equals(value, currentValue.toString())
                if (selected) {
                    selectedIndex = index
                }
                CheatItem(index, title, value, selected)
            }
            // Returns position 0 when nothing matched, and applyIntChoices stores that position
            // unchanged.
            return selectedIndex to choices
        }

        /**
         * Lists every charset the runtime reports, using the canonical name as both title and
         * value. The set, and therefore the positions, depend on the device's runtime, so only the
         * stored name identifies a choice across devices. Matching is exact: an alias such as
         * "latin1" would not select "ISO-8859-1". With no match, seed.index keeps its constructed
         * value.
         */
        private fun applyCharsetChoices(seed: SettingInfo.StringSetting): SettingInfo.StringSetting {
            // availableCharsets returns a sorted map, so the order is the same on every call
            // within one runtime. toTypedArray snapshots its keys.
            val charsets = Charset.availableCharsets().keys.toTypedArray()
            // Positions follow the snapshot order, so index N is the N-th canonical name.
            val options = charsets.mapIndexed { index, charset ->
                val selected = TextUtils.equals(charset, seed.value)
                if (selected) {
                    seed.index = index
                }
                CheatItem(
                    index,
                    charset,
                    charset,
                    selected
                )
            }
            // Replaces the empty child list. Because this runs during the init pass, the charset
            // list is fixed for the life of the process.
            seed.childSettings = options
            return seed
        }

        /**
         * Builds the three Symbian menus, SYMBIAN_SCREEN, SYMBIAN_KEYBOARD and SYSTEM, from the
         * values passed in. Unlike the companion lists, the result is new on each call, so a
         * caller must call again to see changed values. Titles are literal Chinese strings, not
         * resources. availableShaders is read only when screen.useShader is true.
         */
        fun buildSymbianSettings(
            screen: SymbianScreenSettings,
            autoHideGamepad: Boolean,
            phonePad: Boolean,
            allowCustomGlobalSettings: Boolean,
            availableShaders: List<String> = listOf("Default")
        ): List<EmulationSetting> {
            // Every row of all three menus carries this core name.
            val symbianCore = SystemId.SYMBIAN.coreName
            // The explicit SettingInfo type lets seekbar, choice and switch rows share one list.
            val screenSettings = buildList<SettingInfo> {
                // The seekbar's numbers read as max 100, min 10 and step 1, with the current
                // screen.scaleRatio as its value and "%d%%" as its format.
                add(
                    SettingInfo.IntSetting(
                        symbianCore,
                        SettingItemType.SEEKBAR,
                        null,
                        "screen.scale_ratio",
                        "缩放比例",
                        "",
                        0,
                        100,
                        10,
                        1,
                        screen.scaleRatio,
                        "%d%%"
                    )
                )
                // coerceIn keeps the index inside the four choices, so 7 becomes 3 and -1 becomes
                // 0. newChoiceSetting does not clamp, so this step keeps exactly one child
                // flagged.
                add(
                    newChoiceSetting(
                        coreName = symbianCore,
                        key = "screen.orientation",
                        title = "屏幕方向",
                        index = screen.orientation.coerceIn(0, 3),
                        choices = listOf("默认", "自动", "竖屏", "横屏")
                    )
                )
                // Clamped to the five alignment choices, 0 to 4. The stored value is the clamped
                // number as text, not a title.
                add(
                    newChoiceSetting(
                        coreName = symbianCore,
                        key = "screen.gravity",
                        title = "屏幕对齐",
                        index = screen.gravity.coerceIn(0, 4),
                        choices = listOf("左侧", "顶部", "居中", "右侧", "底部")
                    )
                )
                // Clamped to the three scale types, 0 to 2.
                add(
                    newChoiceSetting(
                        coreName = symbianCore,
                        key = "screen.scale_type",
                        title = "缩放类型",
                        index = screen.scaleType.coerceIn(0, 2),
                        choices = listOf("原始大小", "适应窗口", "铺满窗口")
                    )
                )
                // Each live flag goes in as defaultValue. The remaining constructor arguments keep
                // their defaults.
                add(
                    newSwitchSetting(
                        coreName = symbianCore,
                        key = "screen.use_notch",
                        title = "使用刘海区域",
                        defaultValue = screen.useNotch
                    )
                )
                add(
                    newSwitchSetting(
                        coreName = symbianCore,
                        key = "screen.use_shader",
                        title = "使用着色器",
                        defaultValue = screen.useShader
                    )
                )
                // The shader row exists only while shaders are on, so the screen menu has seven
                // rows with it and six without. Code that reads rows by position has to handle
                // both lengths.
                if (screen.useShader) {
                    add(
                        newShaderChoiceSetting(
                            coreName = symbianCore,
                            key = "screen.upscale_shader",
                            title = "着色器",
                            currentValue = screen.upscaleShader,
                            availableShaders = availableShaders
                        )
                    )
                }
            }
            // Menus are returned in this order: screen, keyboard, system. In the system menu,
            // allowCustomGlobalSettings true selects the first scope choice (value "0") and false
            // selects the second (value "1").
            return listOf(
                EmulationSetting(
                    menuType = SettingMenuType.SYMBIAN_SCREEN,
                    settings = screenSettings
                ),
                EmulationSetting(
                    menuType = SettingMenuType.SYMBIAN_KEYBOARD,
                    settings = listOf(
                        newSwitchSetting(
                            coreName = symbianCore,
                            key = "auto_hide",
                            title = "自动隐藏按键",
                            defaultValue = autoHideGamepad
                        ),
                        newSwitchSetting(
                            coreName = symbianCore,
                            key = "phone_keyboard",
                            title = "竖屏手机键盘",
                            defaultValue = phonePad
                        )
                    )
                ),
                EmulationSetting(
                    menuType = SettingMenuType.SYSTEM,
                    settings = listOf(
                        newChoiceSetting(
                            coreName = symbianCore,
                            key = SYMBIAN_SETTING_SCOPE_KEY,
                            title = "设置范围",
                            index = if (allowCustomGlobalSettings) 0 else 1,
                            choices = listOf("当前游戏设置", "全局设置"),
                            desc = "已有独立设置的游戏不受全局修改影响"
                        ),
                        newTextSetting(
                            coreName = symbianCore,
                            key = SYMBIAN_RESET_GAME_KEY,
                            title = "重置当前游戏设置",
                        ),
                        newTextSetting(
                            coreName = symbianCore,
                            key = SYMBIAN_RESET_GLOBAL_KEY,
                            title = "重置全局设置"
                        )
                    )
                )
            )
        }

        // Maps Android key codes onto the J2ME key codes on top of the default key map.
        fun buildKeyMap(): SparseIntArray {
            // A new table on each call, so a caller may change it without affecting other callers
            // or the default map.
            val keyMap = SparseIntArray()
            // The default map is only read here and copied entry by entry. Each put below either
            // replaces a copied entry with the same key or adds a new one.
            val defaultKeyMap = KeyMapper.getDefaultKeyMap()
            // keyAt and valueAt walk the sparse array by position, from 0 to size()-1.
            for (index in 0 until defaultKeyMap.size()) {
                keyMap.put(defaultKeyMap.keyAt(index), defaultKeyMap.valueAt(index))
            }
            // Values in this block are either negative numbers or character codes. SparseIntArray
            // keeps one value per key, so the last put for a key wins, including over the copied
            // defaults.
            keyMap.put(KeyEvent.KEYCODE_DPAD_CENTER, -5)
            keyMap.put(KeyEvent.KEYCODE_NUMPAD_ENTER, -5)
            // Each numpad digit maps to the character code of the same digit. For example,
            // KEYCODE_NUMPAD_5 maps to '5'.code, which is 53.
            keyMap.put(KeyEvent.KEYCODE_NUMPAD_0, '0'.code)
            keyMap.put(KeyEvent.KEYCODE_NUMPAD_1, '1'.code)
            keyMap.put(KeyEvent.KEYCODE_NUMPAD_2, '2'.code)
            keyMap.put(KeyEvent.KEYCODE_NUMPAD_3, '3'.code)
            keyMap.put(KeyEvent.KEYCODE_NUMPAD_4, '4'.code)
            keyMap.put(KeyEvent.KEYCODE_NUMPAD_5, '5'.code)
            keyMap.put(KeyEvent.KEYCODE_NUMPAD_6, '6'.code)
            keyMap.put(KeyEvent.KEYCODE_NUMPAD_7, '7'.code)
            keyMap.put(KeyEvent.KEYCODE_NUMPAD_8, '8'.code)
            keyMap.put(KeyEvent.KEYCODE_NUMPAD_9, '9'.code)
            // Gamepad buttons reuse targets from above: BUTTON_A shares -5 with DPAD_CENTER and
            // NUMPAD_ENTER, and BUTTON_B maps to '9'.code (57).
            keyMap.put(KeyEvent.KEYCODE_BUTTON_A, -5)
            keyMap.put(KeyEvent.KEYCODE_BUTTON_B, '9'.code)
            keyMap.put(KeyEvent.KEYCODE_BUTTON_X, '7'.code)
            keyMap.put(KeyEvent.KEYCODE_BUTTON_Y, '*'.code)
            // SELECT and START map to -6 and -7, and the thumb buttons to -8 and -10. These
            // numbers also appear as self-mapped entries further down.
            keyMap.put(KeyEvent.KEYCODE_BUTTON_SELECT, -6)
            keyMap.put(KeyEvent.KEYCODE_BUTTON_START, -7)
            // Shoulder and trigger buttons map to keypad characters: L1 to '#', R1 to '0', L2 to
            // '1' and R2 to '3'.
            keyMap.put(KeyEvent.KEYCODE_BUTTON_L1, '#'.code)
            keyMap.put(KeyEvent.KEYCODE_BUTTON_R1, '0'.code)
            keyMap.put(KeyEvent.KEYCODE_BUTTON_L2, '1'.code)
            keyMap.put(KeyEvent.KEYCODE_BUTTON_R2, '3'.code)
            keyMap.put(KeyEvent.KEYCODE_BUTTON_THUMBL, -8)
            keyMap.put(KeyEvent.KEYCODE_BUTTON_THUMBR, -10)
            // These keys are character codes rather than KeyEvent constants, and each maps to
            // itself. For example, a lookup of 48 ('0'.code) returns 48.
            keyMap.put('0'.code, '0'.code)
            keyMap.put('1'.code, '1'.code)
            keyMap.put('2'.code, '2'.code)
            keyMap.put('3'.code, '3'.code)
            keyMap.put('4'.code, '4'.code)
            keyMap.put('5'.code, '5'.code)
            keyMap.put('6'.code, '6'.code)
            keyMap.put('7'.code, '7'.code)
            keyMap.put('8'.code, '8'.code)
            keyMap.put('9'.code, '9'.code)
            // '*' and '#' join the digits as self-mapped character codes.
            keyMap.put('*'.code, '*'.code)
            keyMap.put('#'.code, '#'.code)
            // The negative codes also map to themselves, so passing a value taken from this table
            // through it again returns the same value.
            keyMap.put(-1, -1)
            keyMap.put(-2, -2)
            keyMap.put(-3, -3)
            keyMap.put(-4, -4)
            keyMap.put(-5, -5)
            keyMap.put(-6, -6)
            keyMap.put(-7, -7)
            keyMap.put(-8, -8)
            keyMap.put(-10, -10)
            keyMap.put(-11, -11)
            // A key absent from the table reads back as 0 from get(key), the SparseIntArray
            // default, unless the caller passes its own fallback.
            return keyMap
        }

        /**
         * Returns a new SparseArray that maps Android gamepad key codes to fixed English button
         * names, with face buttons named by shape: Y is Triangle, B Circle, A Cross and X Square.
         * It shares no state with buildKeyMap.
         */
        fun buildGamepadLabels(): SparseArray<String> {
            return SparseArray<String>().apply {
                // The directions get plain names. The shoulder, trigger and thumb buttons get
                // short labels from L1 to R3.
                put(KeyEvent.KEYCODE_DPAD_UP, "Up")
                put(KeyEvent.KEYCODE_DPAD_RIGHT, "Right")
                put(KeyEvent.KEYCODE_DPAD_DOWN, "Down")
                put(KeyEvent.KEYCODE_DPAD_LEFT, "Left")
                put(KeyEvent.KEYCODE_BUTTON_Y, "Triangle")
                put(KeyEvent.KEYCODE_BUTTON_B, "Circle")
                put(KeyEvent.KEYCODE_BUTTON_A, "Cross")
                put(KeyEvent.KEYCODE_BUTTON_X, "Square")
                put(KeyEvent.KEYCODE_BUTTON_SELECT, "Select")
                put(KeyEvent.KEYCODE_BUTTON_START, "Start")
                put(KeyEvent.KEYCODE_BUTTON_L1, "L1")
                put(KeyEvent.KEYCODE_BUTTON_R1, "R1")
                put(KeyEvent.KEYCODE_BUTTON_L2, "L2")
                put(KeyEvent.KEYCODE_BUTTON_R2, "R2")
                put(KeyEvent.KEYCODE_BUTTON_THUMBL, "L3")
                put(KeyEvent.KEYCODE_BUTTON_THUMBR, "R3")
                // BUTTON_MODE is labelled "Analog".
                put(KeyEvent.KEYCODE_BUTTON_MODE, "Analog")
                // Key 0 carries the "Pressure" label. A code with no entry returns null from get.
                put(0, "Pressure")
            }
        }
    }
}

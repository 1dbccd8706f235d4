/*
 * Holds a fixed in-memory catalog of emulator settings as PspOfficialSettingDef entries. Each
 * entry pairs a section and key with a value kind, a default kept as text, a menu and widget type,
 * Chinese title and summary text, and, for choice widgets, a list of value and label pairs. Public
 * string constants spell "Section.Key" text for callers that name a setting directly.
 * Initialisation runs top to bottom: the private option lists come first, the settings list then
 * refers to them, and an index keyed by officialKey is built from that list last. Callers read it
 * through all, find and forScope, and none of the object's properties is ever reassigned.
 */
package com.mitanor.market.simulator.ppsspp.settings

import com.mitanor.market.emulation.setting.SettingItemType
import com.mitanor.market.emulation.setting.SettingMenuType

/**
 * Kotlin runs this object's property initialisers once, in the order written, on first access. The
 * declaration order below is therefore part of the contract: every option list must stay above
 * settings, and settingsByOfficialKey must stay below it, because each initialiser reads the ones
 * above it. The functions can sit anywhere because they only run after the object is fully built.
 */
object PspOfficialSettingCatalog {
    // ── [General] ──
    const val KEY_GENERAL_AUTO_LOAD_SAVE_STATE = "General.AutoLoadSaveState"
    /**
     * The value ends in "ForceLagSync2", the key used by its entry, although the constant name has
     * no 2. Its entry is a switch defaulting to "False" in menu SYSTEM.
     */
    const val KEY_GENERAL_FORCE_LAG_SYNC = "General.ForceLagSync2"
    const val KEY_GENERAL_ENABLE_STATE_UNDO = "General.EnableStateUndo"
    /**
     * Its entry is one of those passing restartRequired = true, with a "False" default.
     */
    const val KEY_GENERAL_CACHE_FULL_ISO_IN_RAM = "General.CacheFullIsoInRam"
    /**
     * Its entry passes showInSetting = false, so forScope leaves it out for both scopes, while all
     * and the officialKey index still include it.
     */
    const val KEY_GENERAL_ENABLE_CHEATS = "General.EnableCheats"
    const val KEY_GENERAL_ENABLE_PLUGINS = "General.EnablePlugins"
    /**
     * Its entry passes perGame = false and defaults to "True", which is stored as the capitalised
     * word, like every boolean default in this catalog.
     */
    const val KEY_GENERAL_IGNORE_BAD_MEM_ACCESS = "General.IgnoreBadMemAccess"
    /**
     * The entry defaults to "True"; booleans are written "True" or "False", so a strict lowercase
     * parser such as toBooleanStrict would throw on these defaults.
     */
    const val KEY_GENERAL_MEM_STICK_INSERTED = "General.MemStickInserted"
    const val KEY_GENERAL_SCREENSHOTS_AS_PNG = "General.ScreenshotsAsPNG"
    /**
     * Its entry uses screenshotModeOptions with default "0" and passes perGame = false.
     */
    const val KEY_GENERAL_SCREENSHOT_MODE = "General.ScreenshotMode"
    /**
     * Its entry sits in section General but uses menuType SCREEN, showing that section and
     * menuType are set independently. It is hidden from forScope, passes perGame = false, and
     * defaults to "5", a value present in screenRotationOptions.
     */
    const val KEY_GENERAL_SCREEN_ROTATION = "General.ScreenRotation"
    /**
     * Its entry is a SEEKBAR from 1 to 10 in steps of 1 with default "10". It passes perGame =
     * false and showInSetting = false, so forScope never returns it.
     */
    const val KEY_GENERAL_SAVE_STATE_SLOT_COUNT = "General.SaveStateSlotCount"

    // ── [CPU] ──
    const val KEY_CPU_SPEED = "CPU.CPUSpeed"
    /**
     * The CPUSpeed constant above belongs to a SEEKBAR entry running from 0 to 1000 in steps of 1
     * with default "0". FastMemoryAccess is a switch defaulting to "True". All three CPU entries
     * use menuType SYSTEM.
     */
    const val KEY_CPU_FAST_MEMORY_ACCESS = "CPU.FastMemoryAccess"
    /**
     * Its entry is a choice over ioTimingOptions, values "0" to "3", with default "0".
     */
    const val KEY_CPU_IO_TIMING_METHOD = "CPU.IOTimingMethod"

    // ── [DisplayLayout.Landscape] ──
    const val KEY_DISPLAY_LAYOUT_LANDSCAPE_BUFFER_FILTERING = "DisplayLayout.Landscape.BufferFiltering"
    /**
     * The Landscape and Portrait groups list the same nine keys, and only the section prefix
     * differs. In settings both sections use identical key text such as BufferFiltering, so a key
     * without its section never identifies a single entry.
     */
    const val KEY_DISPLAY_LAYOUT_LANDSCAPE_DISPLAY_OFFSET_X = "DisplayLayout.Landscape.DisplayOffsetX"
    const val KEY_DISPLAY_LAYOUT_LANDSCAPE_DISPLAY_OFFSET_Y = "DisplayLayout.Landscape.DisplayOffsetY"
    /**
     * Its entry is a FLOAT choice over displayScaleOptions, from "0.2" to "2.0", with default
     * "1.0".
     */
    const val KEY_DISPLAY_LAYOUT_LANDSCAPE_DISPLAY_SCALE = "DisplayLayout.Landscape.DisplayScale"
    const val KEY_DISPLAY_LAYOUT_LANDSCAPE_DISPLAY_INTEGER_SCALE = "DisplayLayout.Landscape.DisplayIntegerScale"
    /**
     * Its entry is a FLOAT choice over displayAspectRatioOptions with default "1.0", the option
     * labelled as the default.
     */
    const val KEY_DISPLAY_LAYOUT_LANDSCAPE_DISPLAY_ASPECT_RATIO = "DisplayLayout.Landscape.DisplayAspectRatio"
    const val KEY_DISPLAY_LAYOUT_LANDSCAPE_DISPLAY_STRETCH = "DisplayLayout.Landscape.DisplayStretch"
    /**
     * Its entry defaults to "1", the first of displayRotationOptions; that list has no "0" value.
     */
    const val KEY_DISPLAY_LAYOUT_LANDSCAPE_INTERNAL_SCREEN_ROTATION = "DisplayLayout.Landscape.InternalScreenRotation"
    /**
     * Its entry is a switch defaulting to "True" in both layouts.
     */
    const val KEY_DISPLAY_LAYOUT_LANDSCAPE_ROTATE_CONTROLS_WITH_SCREEN = "DisplayLayout.Landscape.RotateControlsWithScreen"

    // ── [DisplayLayout.Portrait] ──
    const val KEY_DISPLAY_LAYOUT_PORTRAIT_BUFFER_FILTERING = "DisplayLayout.Portrait.BufferFiltering"
    const val KEY_DISPLAY_LAYOUT_PORTRAIT_DISPLAY_OFFSET_X = "DisplayLayout.Portrait.DisplayOffsetX"
    /**
     * Its entry defaults to "0.25", while the landscape vertical position defaults to "0.5".
     * Checked key by key, this is the only default that differs between the Landscape and Portrait
     * entries.
     */
    const val KEY_DISPLAY_LAYOUT_PORTRAIT_DISPLAY_OFFSET_Y = "DisplayLayout.Portrait.DisplayOffsetY"
    const val KEY_DISPLAY_LAYOUT_PORTRAIT_DISPLAY_SCALE = "DisplayLayout.Portrait.DisplayScale"
    /**
     * Like the landscape version, its entry is a switch with default "False".
     */
    const val KEY_DISPLAY_LAYOUT_PORTRAIT_DISPLAY_INTEGER_SCALE = "DisplayLayout.Portrait.DisplayIntegerScale"
    const val KEY_DISPLAY_LAYOUT_PORTRAIT_DISPLAY_ASPECT_RATIO = "DisplayLayout.Portrait.DisplayAspectRatio"
    const val KEY_DISPLAY_LAYOUT_PORTRAIT_DISPLAY_STRETCH = "DisplayLayout.Portrait.DisplayStretch"
    /**
     * Its entry shares displayRotationOptions and the default "1" with the landscape entry.
     */
    const val KEY_DISPLAY_LAYOUT_PORTRAIT_INTERNAL_SCREEN_ROTATION = "DisplayLayout.Portrait.InternalScreenRotation"
    const val KEY_DISPLAY_LAYOUT_PORTRAIT_ROTATE_CONTROLS_WITH_SCREEN = "DisplayLayout.Portrait.RotateControlsWithScreen"

    // ── [Graphics] ──
    const val KEY_GRAPHICS_SOFTWARE_RENDERER = "Graphics.SoftwareRenderer"
    /**
     * Its entry is a switch defaulting to "True". SoftwareRenderer, one line up, defaults to
     * "False" and is marked restartRequired.
     */
    const val KEY_GRAPHICS_HARDWARE_TRANSFORM = "Graphics.HardwareTransform"
    const val KEY_GRAPHICS_SOFTWARE_SKINNING = "Graphics.SoftwareSkinning"
    const val KEY_GRAPHICS_VERTICAL_SYNC = "Graphics.VerticalSync"
    /**
     * Its entry defaults to "2", which internalResolutionOptions labels as two times the PSP
     * resolution.
     */
    const val KEY_GRAPHICS_INTERNAL_RESOLUTION = "Graphics.InternalResolution"
    /**
     * Its entry passes perGame = false and uses androidHwScaleOptions, whose values do not equal
     * the multipliers they name.
     */
    const val KEY_GRAPHICS_ANDROID_HW_SCALE = "Graphics.AndroidHwScale"
    /**
     * Its entry is a MULTIPLE_CHOICE with default "" and an empty option list in this catalog, and
     * it is marked restartRequired with perGame = false.
     */
    const val KEY_GRAPHICS_VULKAN_DEVICE = "Graphics.VulkanDevice"
    /**
     * Its entry defaults to "4", which anisotropyOptions labels as 16 times.
     */
    const val KEY_GRAPHICS_ANISOTROPY_LEVEL = "Graphics.AnisotropyLevel"
    const val KEY_GRAPHICS_AUTO_FRAME_SKIP = "Graphics.AutoFrameSkip"
    const val KEY_GRAPHICS_RENDER_DUPLICATE_FRAMES = "Graphics.RenderDuplicateFrames"
    /**
     * Its entry defaults to "0", the option labelled off, and takes its choices from
     * frameSkipOptions. AutoFrameSkip and RenderDuplicateFrames, two lines up, are switches
     * defaulting to "False".
     */
    const val KEY_GRAPHICS_FRAME_SKIP = "Graphics.FrameSkip"
    /**
     * Its entry defaults to "0" over bloomHackOptions, values "0" to "3".
     */
    const val KEY_GRAPHICS_BLOOM_HACK = "Graphics.BloomHack"
    const val KEY_GRAPHICS_TEXTURE_BACKOFF_CACHE = "Graphics.TextureBackoffCache"
    const val KEY_GRAPHICS_REPLACE_TEXTURES = "Graphics.ReplaceTextures"
    const val KEY_GRAPHICS_SMART_2D_TEX_FILTERING = "Graphics.Smart2DTexFiltering"
    const val KEY_GRAPHICS_TEXTURE_FILTERING = "Graphics.TextureFiltering"
    const val KEY_GRAPHICS_DISABLE_RANGE_CULLING = "Graphics.DisableRangeCulling"
    /**
     * The key keeps a lowercase "i" prefix, "iShowStatusFlags", both here and in its entry, so any
     * lookup must use that exact spelling.
     */
    const val KEY_GRAPHICS_SHOW_STATUS_FLAGS = "Graphics.iShowStatusFlags"
    /**
     * Its entry defaults to "0" over skipGpuReadbackModeOptions.
     */
    const val KEY_GRAPHICS_SKIP_GPU_READBACK_MODE = "Graphics.SkipGPUReadbackMode"
    const val KEY_GRAPHICS_HARDWARE_TESSELLATION = "Graphics.HardwareTessellation"
    const val KEY_GRAPHICS_SPLINE_BEZIER_QUALITY = "Graphics.SplineBezierQuality"
    /**
     * Its entry defaults to "1", which texScalingLevelOptions labels as off, so no CPU scaling
     * happens by default.
     */
    const val KEY_GRAPHICS_TEX_SCALING_LEVEL = "Graphics.TexScalingLevel"
    const val KEY_GRAPHICS_TEX_SCALING_TYPE = "Graphics.TexScalingType"
    const val KEY_GRAPHICS_TEX_DEPOSTERIZE = "Graphics.TexDeposterize"
    const val KEY_GRAPHICS_MULTI_SAMPLE_LEVEL = "Graphics.MultiSampleLevel"
    /**
     * The key text is "GraphicsBackend", so the full value repeats the word Graphics; its entry
     * defaults to "OPENGL" and is marked restartRequired with perGame = false.
     */
    const val KEY_GRAPHICS_BACKEND = "Graphics.GraphicsBackend"
    /**
     * Its entry is a STRING choice whose values are shader identifiers rather than numbers, with
     * default "Off", and it is marked restartRequired.
     */
    const val KEY_GRAPHICS_TEXTURE_SHADER = "Graphics.TextureShader"
    const val KEY_GRAPHICS_DEPTH_RASTER_MODE = "Graphics.DepthRasterMode"
    const val KEY_GRAPHICS_SKIP_BUFFER_EFFECTS = "Graphics.SkipBufferEffects"
    const val KEY_GRAPHICS_LOW_LATENCY_PRESENT = "Graphics.LowLatencyPresent"
    /**
     * Its entry passes showInSetting = false and restartRequired = true. Its summary says it
     * follows the texture shader choice, but nothing in this object links the two entries.
     */
    const val KEY_GRAPHICS_TEX_HARDWARE_SCALING = "Graphics.TexHardwareScaling"
    /**
     * Its entry defaults to "3", the last of inflightFramesOptions, passes perGame = false, and is
     * marked restartRequired.
     */
    const val KEY_GRAPHICS_INFLIGHT_FRAMES = "Graphics.InflightFrames"

    // ── [Sound] ──
    const val KEY_SOUND_ENABLE = "Sound.Enable"
    /**
     * Its entry is the only one whose options are written inline inside settings rather than in a
     * named list: "0" and "1", with default "1".
     */
    const val KEY_SOUND_AUDIO_SYNC_MODE = "Sound.AudioSyncMode"
    /**
     * Its entry is an INT SEEKBAR whose bounds are given as floats, 0f to 100f in steps of 1f,
     * with default "100", so any conversion between the slider value and the stored text has to
     * handle the type change.
     */
    const val KEY_SOUND_GAME_VOLUME = "Sound.GameVolume"
    /**
     * Its entry has the widest sound range, 0 to 200 in steps of 1, with default "100", the middle
     * of that range.
     */
    const val KEY_SOUND_REVERB_RELATIVE_VOLUME = "Sound.ReverbRelativeVolume"
    const val KEY_SOUND_ALT_SPEED_RELATIVE_VOLUME = "Sound.AltSpeedRelativeVolume"
    /**
     * Its entry is a switch defaulting to "True", while AudioSyncMode defaults to "1". The
     * summaries tie the two together, but this catalog stores no dependency between them.
     */
    const val KEY_SOUND_FILL_AUDIO_GAPS = "Sound.FillAudioGaps"

    // ── [SystemParam] ──
    const val KEY_SYSTEM_PARAM_NICK_NAME = "SystemParam.NickName"
    /**
     * Its entry defaults to "-1", the only negative option value in the catalog, labelled
     * automatic in gameLanguageOptions.
     */
    const val KEY_SYSTEM_PARAM_GAME_LANGUAGE = "SystemParam.GameLanguage"
    /**
     * Its entry defaults to "1" over the two pspModelOptions and is marked restartRequired.
     */
    const val KEY_SYSTEM_PARAM_PSP_MODEL = "SystemParam.PSPModel"
    const val KEY_SYSTEM_PARAM_DAYLIGHT_SAVINGS = "SystemParam.DayLightSavings"
    /**
     * The key text is "ParamDateFormat" with a Param prefix, unlike the constant name;
     * ParamTimeFormat below follows the same pattern.
     */
    const val KEY_SYSTEM_PARAM_DATE_FORMAT = "SystemParam.ParamDateFormat"
    const val KEY_SYSTEM_PARAM_TIME_FORMAT = "SystemParam.ParamTimeFormat"
    /**
     * Its entry defaults to "1" and passes showInSetting = false, so forScope leaves it out.
     */
    const val KEY_SYSTEM_PARAM_BUTTON_PREFERENCE = "SystemParam.ButtonPreference"
    /**
     * Its entry is a SEEKBAR from 1 to 32 with default "16" and valueFormat "%d GB". With
     * String.format, %d accepts only integral arguments, so a Float slider value must be converted
     * to Int or Long first; 16f passed as is would raise IllegalFormatConversionException.
     */
    const val KEY_SYSTEM_PARAM_MEM_STICK_SIZE = "SystemParam.MemStickSize"
    /**
     * Returns the settings property itself, in declaration order, hidden entries included. The
     * order groups entries by menu only loosely: the frame-control Graphics entries follow the
     * Screen block.
     */
    fun all(): List<PspOfficialSettingDef> = settings

    /**
     * Looks up the index built from settings. Matching is exact and case-sensitive on whatever
     * officialKey holds, and any string not present, including an empty one, gives null rather
     * than throwing.
     */
    fun find(officialKey: String): PspOfficialSettingDef? =
        settingsByOfficialKey[officialKey]

    /**
     * Filters the full list by showInSetting and ignores perGame. Because of that, entries marked
     * perGame = false still appear for CURRENT_GAME. Each call runs filter again and returns a new
     * list in the same order as all.
     */
    fun forScope(scope: PspSettingScope): List<PspOfficialSettingDef> = when (scope) {
        // These two branches cover every value of PspSettingScope, so the when needs no else. If
        // another value is added, this when expression fails to compile until it is handled.
        PspSettingScope.GLOBAL_DEFAULT,
        PspSettingScope.CURRENT_GAME,
        -> settings.filter { it.showInSetting }
    }

    /**
     * The option values are uppercase identifiers, and the GraphicsBackend default "OPENGL"
     * matches the first one exactly.
     */
    private val graphicsBackendOptions = listOf(
        PspOfficialOption("OPENGL", "OpenGL"),
        PspOfficialOption("VULKAN", "Vulkan"),
    )
    /**
     * Holds eleven options, values "0" to "10". Value n from 1 upward is labelled n times the PSP
     * resolution, and "0" is labelled automatic.
     */
    private val internalResolutionOptions = listOf(
        PspOfficialOption("0", "自动适配"),
        PspOfficialOption("1", "1倍PSP"),
        PspOfficialOption("2", "2倍PSP"),
        PspOfficialOption("3", "3倍PSP"),
        PspOfficialOption("4", "4倍PSP (对应1080p)"),
        PspOfficialOption("5", "5倍PSP"),
        PspOfficialOption("6", "6倍PSP"),
        PspOfficialOption("7", "7倍PSP"),
        PspOfficialOption("8", "8倍PSP"),
        PspOfficialOption("9", "9倍PSP"),
        PspOfficialOption("10", "10倍PSP"),
    )
    /**
     * Option values are offset from the multipliers they name: "0" is labelled native and "1"
     * automatic, and from "2" up the multiplier is the value minus one. For example, "5" is
     * labelled four times, with a 1080p note.
     */
    private val androidHwScaleOptions = listOf(
        PspOfficialOption("0", "原生分辨率"),
        PspOfficialOption("1", "自动 (同渲染分辨率)"),
        PspOfficialOption("2", "1倍PSP"),
        PspOfficialOption("3", "2倍PSP"),
        PspOfficialOption("4", "3倍PSP"),
        PspOfficialOption("5", "4倍PSP (对应1080p)"),
        PspOfficialOption("6", "5倍PSP (对应1.5K)"),
    )
    /**
     * Values start at "1" and there is no "0"; TextureFiltering defaults to "1", labelled
     * automatic.
     */
    private val textureFilteringOptions = listOf(
        PspOfficialOption("1", "自动"),
        PspOfficialOption("2", "邻近取样 (像素化)"),
        PspOfficialOption("3", "线性过滤"),
        PspOfficialOption("4", "自动优化质量"),
    )
    /**
     * A value n from 1 to 4 is labelled two to the power n, so "3" becomes 8 times and "4" becomes
     * 16 times, while "0" means off.
     */
    private val anisotropyOptions = listOf(
        PspOfficialOption("0", "关闭"),
        PspOfficialOption("1", "2倍"),
        PspOfficialOption("2", "4倍"),
        PspOfficialOption("3", "8倍"),
        PspOfficialOption("4", "16倍"),
    )
    /**
     * Used by both the landscape and portrait BufferFiltering entries, which default to "1",
     * labelled linear.
     */
    private val bufferFilteringOptions = listOf(
        PspOfficialOption("1", "线性过滤"),
        PspOfficialOption("2", "邻近取样 (像素化)"),
    )
    /**
     * Values "1" to "3" have labels that each add one frame of buffering, and "1" means no
     * buffering.
     */
    private val inflightFramesOptions = listOf(
        PspOfficialOption("1", "不缓冲"),
        PspOfficialOption("2", "最大 1 帧"),
        PspOfficialOption("3", "最大 2 帧"),
    )
    /**
     * Follows the same power-of-two mapping as anisotropyOptions: "2" is labelled 4x and "4" is
     * 16x.
     */
    private val multiSampleLevelOptions = listOf(
        PspOfficialOption("0", "关闭"),
        PspOfficialOption("1", "2x"),
        PspOfficialOption("2", "4x"),
        PspOfficialOption("3", "8x"),
        PspOfficialOption("4", "16x"),
    )
    /**
     * Built by concatenation: the off option for "0" followed by eight generated options whose
     * value and label are the same digit, nine options in all, "0" to "8".
     */
    private val frameSkipOptions = listOf(
        PspOfficialOption("0", "关闭"),
    ) + (1..8).map { PspOfficialOption(it.toString(), it.toString()) }
    /**
     * Shared by four entries, the horizontal and vertical offsets of both layouts. Values are
     * fractions written as text, with "0.5" labelled centred, and they back FLOAT-kind settings.
     */
    private val displayOffsetOptions = listOf(
        PspOfficialOption("0.0", "0%"),
        PspOfficialOption("0.25", "25%"),
        PspOfficialOption("0.5", "50% (居中)"),
        PspOfficialOption("0.75", "75%"),
        PspOfficialOption("1.0", "100%"),
    )
    /**
     * Used by both DisplayScale entries. Each label is the value times 100 as a percentage, so
     * "1.25" is 125%, and "1.0" is labelled as the default.
     */
    private val displayScaleOptions = listOf(
        PspOfficialOption("0.2", "20%"),
        PspOfficialOption("0.5", "50%"),
        PspOfficialOption("0.75", "75%"),
        PspOfficialOption("1.0", "100% (默认)"),
        PspOfficialOption("1.25", "125%"),
        PspOfficialOption("1.5", "150%"),
        PspOfficialOption("1.75", "175%"),
        PspOfficialOption("2.0", "200%"),
    )
    /**
     * Used by both DisplayAspectRatio entries, values "0.5" to "2.0" in quarter steps, with "1.0"
     * labelled as the default.
     */
    private val displayAspectRatioOptions = listOf(
        PspOfficialOption("0.5", "0.5倍"),
        PspOfficialOption("0.75", "0.75倍"),
        PspOfficialOption("1.0", "1.0倍 (默认)"),
        PspOfficialOption("1.25", "1.25倍"),
        PspOfficialOption("1.5", "1.5倍"),
        PspOfficialOption("1.75", "1.75倍"),
        PspOfficialOption("2.0", "2.0倍"),
    )
    /**
     * Covers four orientations with values "1" to "4" and no "0"; both InternalScreenRotation
     * entries default to "1", labelled landscape.
     */
    private val displayRotationOptions = listOf(
        PspOfficialOption("1", "横屏"),
        PspOfficialOption("2", "竖屏"),
        PspOfficialOption("3", "横屏反转"),
        PspOfficialOption("4", "竖屏反转"),
    )
    /**
     * Values jump from "3" to "5", with no "4" option, so a stored "4" matches none of these
     * entries. The ScreenRotation default "5" is labelled automatic landscape.
     */
    private val screenRotationOptions = listOf(
        PspOfficialOption("0", "自动 (跟随系统)"),
        PspOfficialOption("1", "横屏"),
        PspOfficialOption("2", "竖屏"),
        PspOfficialOption("3", "横屏反转"),
        PspOfficialOption("5", "自动横屏 (仅左右横屏)"),
    )
    /**
     * Three quality levels, "0" low to "2" high; SplineBezierQuality defaults to "2".
     */
    private val splineBezierQualityOptions = listOf(
        PspOfficialOption("0", "低质量"),
        PspOfficialOption("1", "中等质量"),
        PspOfficialOption("2", "高质量"),
    )
    /**
     * Four levels, from "0" off to "3", the most aggressive label.
     */
    private val bloomHackOptions = listOf(
        PspOfficialOption("0", "关闭"),
        PspOfficialOption("1", "安全"),
        PspOfficialOption("2", "均衡"),
        PspOfficialOption("3", "激进"),
    )
    /**
     * Offers only "0" to "2". The DepthRasterMode summary says the always-on choice is left out of
     * this page, and its default "1" is labelled low quality.
     */
    private val depthRasterModeOptions = listOf(
        PspOfficialOption("0", "自动"),
        PspOfficialOption("1", "低质量"),
        PspOfficialOption("2", "关闭"),
    )
    /**
     * Three modes, with "0" labelled off, which is the SkipGPUReadbackMode default.
     */
    private val skipGpuReadbackModeOptions = listOf(
        PspOfficialOption("0", "关闭"),
        PspOfficialOption("1", "跳过传输"),
        PspOfficialOption("2", "复制到纹理"),
    )
    /**
     * Starts at "1", labelled off, and goes up to "3", labelled 3 times; there is no "0" option.
     */
    private val texScalingLevelOptions = listOf(
        PspOfficialOption("1", "关闭"),
        PspOfficialOption("2", "2倍"),
        PspOfficialOption("3", "3倍"),
    )
    /**
     * Four algorithms, "0" to "3"; "3" is labelled as the combination of "1" and "2".
     */
    private val texScalingTypeOptions = listOf(
        PspOfficialOption("0", "xBRZ"),
        PspOfficialOption("1", "混合"),
        PspOfficialOption("2", "双三次"),
        PspOfficialOption("3", "混合+双三次"),
    )
    /**
     * Values are exact shader identifiers and must keep their case and suffixes, such as "_4x"
     * versus "4x". "Off" is the only option with no scaling factor in its label.
     */
    private val textureShaderOptions = listOf(
        PspOfficialOption("Off", "关闭"),
        PspOfficialOption("Tex2xBRZ", "2xBRZ (2倍)"),
        PspOfficialOption("Tex4xBRZ", "4xBRZ (4倍)"),
        PspOfficialOption("TexSpline36", "Spline36 (2倍)"),
        PspOfficialOption("TexSpline36_4x", "Spline36 (4倍)"),
        PspOfficialOption("TexMMPX", "MMPX (2倍)"),
        PspOfficialOption("TexNNEDI3NNS16", "NNEDI3 Multi (2倍)"),
        PspOfficialOption("TexNNEDI3NNS16_4x", "NNEDI3 Multi (4倍)"),
        PspOfficialOption("TexNNEDI3NNS16Single", "NNEDI3 Single (2倍)"),
        PspOfficialOption("TexNNEDI3NNS16Single4x", "NNEDI3 Single (4倍)"),
    )
    /**
     * Four I/O timing modes, "0" to "3", matching the IOTimingMethod default "0".
     */
    private val ioTimingOptions = listOf(
        PspOfficialOption("0", "快速模式 (适合高速储存)"),
        PspOfficialOption("1", "主机模式 (存在错误，不易卡顿)"),
        PspOfficialOption("2", "模拟UMD延迟"),
        PspOfficialOption("3", "模拟UMD低读速"),
    )
    /**
     * Thirteen options: "-1" labelled automatic, then "0" to "11" for individual languages.
     */
    private val gameLanguageOptions = listOf(
        PspOfficialOption("-1", "自动"),
        PspOfficialOption("0", "日语"),
        PspOfficialOption("1", "英语"),
        PspOfficialOption("2", "法语"),
        PspOfficialOption("3", "西班牙语"),
        PspOfficialOption("4", "德语"),
        PspOfficialOption("5", "意大利语"),
        PspOfficialOption("6", "荷兰语"),
        PspOfficialOption("7", "葡萄牙语"),
        PspOfficialOption("8", "俄语"),
        PspOfficialOption("9", "韩语"),
        PspOfficialOption("10", "繁体中文"),
        PspOfficialOption("11", "简体中文"),
    )
    /**
     * Two models: "0" and "1". PSPModel defaults to "1".
     */
    private val pspModelOptions = listOf(
        PspOfficialOption("0", "PSP-1000"),
        PspOfficialOption("1", "PSP-2000/3000"),
    )
    /**
     * Three date orders, "0" to "2". ParamDateFormat defaults to "0", year/month/day.
     */
    private val dateFormatOptions = listOf(
        PspOfficialOption("0", "年/月/日"),
        PspOfficialOption("1", "月/日/年"),
        PspOfficialOption("2", "日/月/年"),
    )
    /**
     * "0" is the 24-hour clock and "1" the 12-hour clock.
     */
    private val timeFormatOptions = listOf(
        PspOfficialOption("0", "24小时制"),
        PspOfficialOption("1", "12小时制"),
    )
    /**
     * "0" picks O and "1" picks X as the confirm button. ButtonPreference defaults to "1", though
     * the entry is hidden from forScope.
     */
    private val buttonPreferenceOptions = listOf(
        PspOfficialOption("0", "按键O"),
        PspOfficialOption("1", "按键X"),
    )
    /**
     * "0" saves the final processed image and "1" the raw game image.
     */
    private val screenshotModeOptions = listOf(
        PspOfficialOption("0", "最终处理图像"),
        PspOfficialOption("1", "原始游戏图像"),
    )
    /**
     * The values behave like added flags: "6" equals "2" plus "4", and its label shows both the
     * frame rate and the speed. "0" turns both off.
     */
    private val showStatusFlagsOptions = listOf(
        PspOfficialOption("0", "关闭"),
        PspOfficialOption("2", "显示帧率"),
        PspOfficialOption("4", "显示运行速度"),
        PspOfficialOption("6", "显示帧率和运行速度"),
    )

    /**
     * The master list, grouped by comment into Graphics, Screen, frame control, Sound and System.
     * Every choice entry with a non-empty option list defaults to one of its option values, and
     * every SEEKBAR default lies within its min and max. Keep these rules when editing. Section
     * and key text must match the public constants, and Landscape and Portrait entries reuse key
     * names, so identity depends on the section together with the key.
     */
    private val settings: List<PspOfficialSettingDef> = listOf(
        // ── Graphics ──
        PspOfficialSettingDef(
            section = "Graphics", key = "GraphicsBackend",
            valueKind = PspOfficialValueKind.STRING, defaultValue = "OPENGL", perGame = false,
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "渲染引擎",
            summary = "选择游戏的渲染引擎；切换后需要重启或重进游戏生效。",
            options = graphicsBackendOptions, restartRequired = true,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "VulkanDevice",
            valueKind = PspOfficialValueKind.STRING, defaultValue = "", perGame = false,
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "Vulkan GPU 设备",
            summary = "当设备提供多个 Vulkan GPU 时选择使用的设备；切换后需要重启或重进游戏生效。",
            options = emptyList(), restartRequired = true,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "InternalResolution",
            valueKind = PspOfficialValueKind.INT, defaultValue = "2",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "渲染分辨率",
            summary = "提高游戏画面清晰度，数值越高性能开销越大；软件渲染或跳过缓冲效果时可能不可用。",
            options = internalResolutionOptions,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "AndroidHwScale",
            valueKind = PspOfficialValueKind.INT, defaultValue = "0", perGame = false,
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "屏幕分辨率",
            summary = "设置 Android Surface/BackBuffer 分辨率，不等同于渲染分辨率；修改后会立即刷新画面尺寸。",
            options = androidHwScaleOptions,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "SoftwareRenderer",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.SWITCH,
            title = "软件渲染 (慢)",
            summary = "使用 CPU 渲染图形，通常更慢，仅建议在兼容性排查时开启。",
            restartRequired = true,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "HardwareTransform",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "True",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.SWITCH,
            title = "硬件几何变换 (更快)",
            summary = "使用 GPU 处理几何变换，通常更快；软件渲染时官方会禁用此项。",
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "SoftwareSkinning",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "True",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.SWITCH,
            title = "软件蒙皮",
            summary = "由 CPU 处理模型绘制，此选项对多数游戏是优化，对一些游戏反而减速。",
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "HardwareTessellation",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.SWITCH,
            title = "硬件曲面细分",
            summary = "曲线绘制交由 GPU 运算，只有少数游戏适用此设置；软件渲染或硬件几何变换关闭时官方会禁用此项。",
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "SplineBezierQuality",
            valueKind = PspOfficialValueKind.INT, defaultValue = "2",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "贝塞尔曲线质量 (提速)",
            summary = "调整曲线的绘制质量，只有少数游戏适用此设置。",
            options = splineBezierQualityOptions,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "BloomHack",
            valueKind = PspOfficialValueKind.INT, defaultValue = "0",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "降低特效分辨率",
            summary = "降低部分特效的渲染分辨率以提升性能；软件渲染或 1x 渲染分辨率时官方会禁用此项。",
            options = bloomHackOptions,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "DisableRangeCulling",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.SWITCH,
            title = "关闭遮挡剔除 (修复模型错误)",
            summary = "兼容性 Hack：可能让某些被错误剔除的模型或画面重新显示；软件渲染时通常不可用。",
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "DepthRasterMode",
            valueKind = PspOfficialValueKind.INT, defaultValue = "1",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "镜头眩光遮挡",
            summary = "控制少数游戏的镜头眩光遮挡修复；本页不暴露官方带警告的“始终开启”，避免明显性能风险。",
            options = depthRasterModeOptions,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "SkipGPUReadbackMode",
            valueKind = PspOfficialValueKind.INT, defaultValue = "0",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "跳过 GPU 块传输",
            summary = "可能提升性能，但可能影响文字、特效或依赖 GPU 回读的画面；遇到显示异常请改回关闭。",
            options = skipGpuReadbackModeOptions,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "TextureBackoffCache",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.SWITCH,
            title = "延迟纹理缓存 (提速)",
            summary = "速度更快，但可能使少数游戏文字渲染出错；遇到文字问题请关闭。",
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "ReplaceTextures",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "True",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.SWITCH,
            title = "纹理替换",
            summary = "允许游戏运行中加载当前游戏的纹理替换包；切换后会刷新纹理配置。",
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "TextureFiltering",
            valueKind = PspOfficialValueKind.INT, defaultValue = "1",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "纹理过滤算法",
            summary = "控制游戏纹理的采样过滤方式；软件渲染时通常不可用。",
            options = textureFilteringOptions,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "Smart2DTexFiltering",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.SWITCH,
            title = "自动保留2D纹理像素风格",
            summary = "尝试保留 2D 纹理的像素边缘，减少线性过滤造成的模糊。",
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "AnisotropyLevel",
            valueKind = PspOfficialValueKind.INT, defaultValue = "4",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "各向异性过滤",
            summary = "改善倾斜表面纹理清晰度，倍数越高性能开销可能越大；软件渲染时通常不可用。",
            options = anisotropyOptions,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "TexScalingLevel",
            valueKind = PspOfficialValueKind.INT, defaultValue = "1",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "缩放尺寸",
            summary = "选择 CPU 纹理缩放倍数；为减轻 CPU 负担，缩放效果可能会延后。",
            options = texScalingLevelOptions,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "TexScalingType",
            valueKind = PspOfficialValueKind.INT, defaultValue = "0",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "纹理缩放 (CPU)",
            summary = "选择 CPU 纹理放大的算法；软件渲染或 GPU 纹理缩放启用时通常不可用。",
            options = texScalingTypeOptions,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "TexDeposterize",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.SWITCH,
            title = "色调融合",
            summary = "修补纹理放大时可见的缝隙。",
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "TextureShader",
            valueKind = PspOfficialValueKind.STRING, defaultValue = "Off",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "纹理着色器 (GPU加速)",
            summary = "选择 Vulkan 后端可用的 GPU 纹理放大着色器；保存时会同步开启或关闭 GPU 纹理缩放。",
            options = textureShaderOptions, restartRequired = true,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "VerticalSync",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "True",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.SWITCH,
            title = "垂直同步",
            summary = "控制画面是否同步显示到屏幕切换节奏；只在后端支持非同步呈现时显示。",
            requiresBackendSupport = true,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "LowLatencyPresent",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.SWITCH,
            title = "低延迟显示",
            summary = "优先使用更低输入延迟的呈现模式；只在后端支持 MAILBOX 时显示。",
            requiresBackendSupport = true,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "InflightFrames",
            valueKind = PspOfficialValueKind.INT, defaultValue = "3", perGame = false,
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "缓冲图形指令",
            summary = "限制 GPU 命令缓冲深度以权衡速度和输入延迟；修改后需要重启/重进游戏生效。",
            options = inflightFramesOptions, restartRequired = true,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "MultiSampleLevel",
            valueKind = PspOfficialValueKind.INT, defaultValue = "0",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "抗锯齿采样 (MSAA)",
            summary = "提升画面边缘平滑度，但会增加 GPU 负担；软件渲染或跳过缓冲效果时不可用。",
            options = multiSampleLevelOptions,
            requiresBackendSupport = true,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "SkipBufferEffects",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.SWITCH,
            title = "跳过缓冲效果",
            summary = "直接使用非缓冲渲染路径以换取速度，会同步禁用部分画面特效和相关调整项。",
            requiresBackendSupport = true,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "TexHardwareScaling",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.SWITCH,
            title = "GPU 纹理缩放",
            summary = "由纹理着色器选项自动维护；关闭纹理着色器时同步关闭，选择具体着色器时同步开启。",
            restartRequired = true, showInSetting = false,
        ),

        // ── Screen ──
        PspOfficialSettingDef(
            section = "General", key = "ScreenRotation",
            valueKind = PspOfficialValueKind.INT, defaultValue = "5", perGame = false,
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "屏幕旋转",
            summary = "锁定模拟器窗口的物理朝向；选择自动可让系统根据手机重力自动切换横竖屏。",
            options = screenRotationOptions, showInSetting = false,
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Landscape", key = "BufferFiltering",
            valueKind = PspOfficialValueKind.INT, defaultValue = "1",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "横屏画面缩放算法",
            summary = "设置横屏布局中游戏画面缩放时使用的过滤方式。",
            options = bufferFilteringOptions,
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Portrait", key = "BufferFiltering",
            valueKind = PspOfficialValueKind.INT, defaultValue = "1",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "竖屏画面缩放算法",
            summary = "设置竖屏布局中游戏画面缩放时使用的过滤方式。",
            options = bufferFilteringOptions,
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Landscape", key = "DisplayOffsetX",
            valueKind = PspOfficialValueKind.FLOAT, defaultValue = "0.5",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "横屏画面水平位置",
            summary = "调整横屏布局中游戏画面在水平方向的位置；0% 靠左，50% 居中，100% 靠右。",
            options = displayOffsetOptions,
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Landscape", key = "DisplayOffsetY",
            valueKind = PspOfficialValueKind.FLOAT, defaultValue = "0.5",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "横屏画面垂直位置",
            summary = "调整横屏布局中游戏画面在垂直方向的位置；0% 靠上，50% 居中，100% 靠下。",
            options = displayOffsetOptions,
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Landscape", key = "DisplayScale",
            valueKind = PspOfficialValueKind.FLOAT, defaultValue = "1.0",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "横屏画面缩放",
            summary = "调整横屏布局中游戏画面的显示大小；100% 为默认大小。",
            options = displayScaleOptions,
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Portrait", key = "DisplayOffsetX",
            valueKind = PspOfficialValueKind.FLOAT, defaultValue = "0.5",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "竖屏画面水平位置",
            summary = "调整竖屏布局中游戏画面在水平方向的位置；0% 靠左，50% 居中，100% 靠右。",
            options = displayOffsetOptions,
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Portrait", key = "DisplayOffsetY",
            valueKind = PspOfficialValueKind.FLOAT, defaultValue = "0.25",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "竖屏画面垂直位置",
            summary = "调整竖屏布局中游戏画面在垂直方向的位置；25% 为游戏竖屏默认位置。",
            options = displayOffsetOptions,
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Portrait", key = "DisplayScale",
            valueKind = PspOfficialValueKind.FLOAT, defaultValue = "1.0",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "竖屏画面缩放",
            summary = "调整竖屏布局中游戏画面的显示大小；100% 为默认大小。",
            options = displayScaleOptions,
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Landscape", key = "DisplayStretch",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.SWITCH,
            title = "横屏画面拉伸",
            summary = "让横屏布局中的游戏画面自动匹配窗口比例；开启整倍缩放时官方会禁用此项。",
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Landscape", key = "DisplayAspectRatio",
            valueKind = PspOfficialValueKind.FLOAT, defaultValue = "1.0",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "横屏画面宽高比例",
            summary = "调整横屏布局中游戏画面的宽高比例；1.0 为默认像素比例，拉伸或整倍缩放开启时官方会禁用此项。",
            options = displayAspectRatioOptions,
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Landscape", key = "DisplayIntegerScale",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.SWITCH,
            title = "横屏整倍缩放",
            summary = "将横屏布局中的游戏画面缩放到整数倍像素，减少非整数缩放造成的模糊。",
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Portrait", key = "DisplayStretch",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.SWITCH,
            title = "竖屏画面拉伸",
            summary = "让竖屏布局中的游戏画面自动匹配窗口比例；开启整倍缩放时官方会禁用此项。",
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Portrait", key = "DisplayAspectRatio",
            valueKind = PspOfficialValueKind.FLOAT, defaultValue = "1.0",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "竖屏画面宽高比例",
            summary = "调整竖屏布局中游戏画面的宽高比例；1.0 为默认像素比例，拉伸或整倍缩放开启时官方会禁用此项。",
            options = displayAspectRatioOptions,
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Portrait", key = "DisplayIntegerScale",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.SWITCH,
            title = "竖屏整倍缩放",
            summary = "将竖屏布局中的游戏画面缩放到整数倍像素，减少非整数缩放造成的模糊。",
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Landscape", key = "InternalScreenRotation",
            valueKind = PspOfficialValueKind.INT, defaultValue = "1",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "横屏游戏画面显示旋转",
            summary = "设置横屏布局中游戏内部画面的旋转方向；跳过缓冲效果且非软件渲染时官方会禁用此项。",
            options = displayRotationOptions,
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Landscape", key = "RotateControlsWithScreen",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "True",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.SWITCH,
            title = "横屏旋转控制",
            summary = "让横屏布局中的方向键和摇杆输入随游戏显示旋转一起旋转；内部旋转为横屏时官方会禁用此项。",
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Portrait", key = "InternalScreenRotation",
            valueKind = PspOfficialValueKind.INT, defaultValue = "1",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "竖屏游戏画面显示旋转",
            summary = "设置竖屏布局中游戏内部画面的旋转方向；跳过缓冲效果且非软件渲染时官方会禁用此项。",
            options = displayRotationOptions,
        ),
        PspOfficialSettingDef(
            section = "DisplayLayout.Portrait", key = "RotateControlsWithScreen",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "True",
            menuType = SettingMenuType.SCREEN, itemType = SettingItemType.SWITCH,
            title = "竖屏旋转控制",
            summary = "让竖屏布局中的方向键和摇杆输入随游戏显示旋转一起旋转；内部旋转为横屏时官方会禁用此项。",
        ),

        // ── Graphics: 帧控相关 ──
        PspOfficialSettingDef(
            section = "Graphics", key = "FrameSkip",
            valueKind = PspOfficialValueKind.INT, defaultValue = "0",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "跳帧",
            summary = "按固定间隔跳过渲染帧，可能提升速度但会降低画面流畅度。",
            options = frameSkipOptions,
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "AutoFrameSkip",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.SWITCH,
            title = "自动跳帧",
            summary = "根据运行速度自动调整跳帧。",
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "RenderDuplicateFrames",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.SWITCH,
            title = "渲染重复帧适配至 60Hz",
            summary = "使帧率上限低的游戏视觉效果更加稳定流畅。",
        ),
        PspOfficialSettingDef(
            section = "Graphics", key = "iShowStatusFlags",
            valueKind = PspOfficialValueKind.INT, defaultValue = "0",
            menuType = SettingMenuType.GRAPHIC, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "显示运行信息",
            summary = "在游戏画面上显示帧率和/或运行速度，电量百分比依赖设备能力，本页暂不暴露。",
            options = showStatusFlagsOptions,
        ),

        // ── Sound ──
        PspOfficialSettingDef(
            section = "Sound", key = "Enable",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "True",
            menuType = SettingMenuType.AUDIO, itemType = SettingItemType.SWITCH,
            title = "开启声音", summary = "控制游戏游戏声音输出。",
        ),
        PspOfficialSettingDef(
            section = "Sound", key = "GameVolume",
            valueKind = PspOfficialValueKind.INT, defaultValue = "100",
            menuType = SettingMenuType.AUDIO, itemType = SettingItemType.SEEKBAR,
            title = "全局音量",
            summary = "调整游戏游戏音量，0 为静音。",
            minValue = 0f, maxValue = 100f, step = 1f,
        ),
        PspOfficialSettingDef(
            section = "Sound", key = "ReverbRelativeVolume",
            valueKind = PspOfficialValueKind.INT, defaultValue = "100",
            menuType = SettingMenuType.AUDIO, itemType = SettingItemType.SEEKBAR,
            title = "混响强度",
            summary = "调整游戏游戏混响音量，0 为关闭混响。",
            minValue = 0f, maxValue = 200f, step = 1f,
        ),
        PspOfficialSettingDef(
            section = "Sound", key = "AltSpeedRelativeVolume",
            valueKind = PspOfficialValueKind.INT, defaultValue = "100",
            menuType = SettingMenuType.AUDIO, itemType = SettingItemType.SEEKBAR,
            title = "加速状态的音量",
            summary = "调整使用备选速度时的游戏游戏音量，0 为静音。",
            minValue = 0f, maxValue = 100f, step = 1f,
        ),
        PspOfficialSettingDef(
            section = "Sound", key = "FillAudioGaps",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "True",
            menuType = SettingMenuType.AUDIO, itemType = SettingItemType.SWITCH,
            title = "填补音频空白",
            summary = "在播放模式为平滑时尝试填补音频间隙，减少断续感；经典模式下此项不可用。",
        ),
        PspOfficialSettingDef(
            section = "Sound", key = "AudioSyncMode",
            valueKind = PspOfficialValueKind.INT, defaultValue = "1",
            menuType = SettingMenuType.AUDIO, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "播放模式",
            summary = "选择音频播放同步方式；0 为平滑，1 为经典。填补音频空白只在平滑模式下可用。",
            options = listOf(
                PspOfficialOption("0", "平滑 (减少杂音)"),
                PspOfficialOption("1", "经典 (最低延迟)"),
            ),
        ),

        // ── System ──
        PspOfficialSettingDef(
            section = "CPU", key = "FastMemoryAccess",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "True",
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.SWITCH,
            title = "快速内存 (不稳定)",
            summary = "启用更快的内存访问路径，可能提升速度；少数游戏可能需要关闭以避免异常。",
        ),
        PspOfficialSettingDef(
            section = "CPU", key = "IOTimingMethod",
            valueKind = PspOfficialValueKind.INT, defaultValue = "0",
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "I/O 时序方法",
            summary = "调整游戏读取存档、ISO 和记忆棒数据时的时序模拟方式，用于兼容性排查。",
            options = ioTimingOptions,
        ),
        PspOfficialSettingDef(
            section = "CPU", key = "CPUSpeed",
            valueKind = PspOfficialValueKind.INT, defaultValue = "0",
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.SEEKBAR,
            title = "修改模拟 CPU 频率 (不稳定)",
            summary = "限制模拟游戏的 CPU 频率；0 为自动，不建议随意修改。",
            minValue = 0f, maxValue = 1000f, step = 1f,
        ),
        PspOfficialSettingDef(
            section = "General", key = "IgnoreBadMemAccess",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "True", perGame = false,
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.SWITCH,
            title = "忽略错误内存访问",
            summary = "减少部分游戏因访问无效内存而崩溃的概率；此项为全局兼容性设置。",
        ),
        PspOfficialSettingDef(
            section = "General", key = "ForceLagSync2",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.SWITCH,
            title = "强制同步实际时钟",
            summary = "减少输入和帧同步延迟，但可能降低性能；自动跳帧开启时官方会禁用此项。",
        ),
        PspOfficialSettingDef(
            section = "General", key = "CacheFullIsoInRam",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.SWITCH,
            title = "在内存中缓存完整 ISO",
            summary = "把整个 ISO 缓存在内存中，可能减少读取卡顿，但会占用更多内存；重启或重进游戏后生效。",
            restartRequired = true,
        ),
        PspOfficialSettingDef(
            section = "General", key = "EnableCheats",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.SWITCH,
            title = "开启金手指",
            summary = "允许游戏加载并使用当前游戏的金手指代码；需要对应的金手指文件。",
            showInSetting = false,
        ),
        PspOfficialSettingDef(
            section = "General", key = "EnablePlugins",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "True",
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.SWITCH,
            title = "启用游戏插件",
            summary = "允许游戏加载当前游戏可用的游戏插件；切换后影响后续插件加载。没有插件文件时开启本项不会额外改变游戏内容。",
        ),
        PspOfficialSettingDef(
            section = "General", key = "MemStickInserted",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "True",
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.SWITCH,
            title = "插入记忆棒",
            summary = "控制游戏是否认为游戏记忆棒存在；关闭后可能影响游戏内存档入口或出现记忆棒提示。",
        ),
        PspOfficialSettingDef(
            section = "SystemParam", key = "MemStickSize",
            valueKind = PspOfficialValueKind.INT, defaultValue = "16", perGame = false,
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.SEEKBAR,
            title = "记忆棒容量",
            summary = "设置游戏看到的记忆棒可用容量报告；此项为全局设置，重启/重进游戏后生效。",
            minValue = 1f, maxValue = 32f, step = 1f,
            valueFormat = "%d GB", restartRequired = true,
        ),
        PspOfficialSettingDef(
            section = "General", key = "ScreenshotsAsPNG",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.SWITCH,
            title = "将截图保存为 PNG 格式",
            summary = "保存游戏截图时使用 PNG 格式；关闭时沿用游戏默认截图格式。",
        ),
        PspOfficialSettingDef(
            section = "General", key = "ScreenshotMode",
            valueKind = PspOfficialValueKind.INT, defaultValue = "0", perGame = false,
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "截图模式",
            summary = "选择保存游戏截图时, 使用最终处理后的画面，还是原始游戏画面；此项为全局设置。",
            options = screenshotModeOptions,
        ),
        PspOfficialSettingDef(
            section = "General", key = "SaveStateSlotCount",
            valueKind = PspOfficialValueKind.INT, defaultValue = "10", perGame = false,
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.SEEKBAR,
            title = "即时存档槽位数",
            summary = "设置游戏普通即时存档槽位数量；槽位 0 为快速存档，普通存档使用 1-10 槽。",
            minValue = 1f, maxValue = 10f, step = 1f,
            showInSetting = false,
        ),
        PspOfficialSettingDef(
            section = "SystemParam", key = "GameLanguage",
            valueKind = PspOfficialValueKind.INT, defaultValue = "-1",
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "游戏语言",
            summary = "设置游戏的系统语言；自动会使用游戏当前判断的默认语言。",
            options = gameLanguageOptions,
        ),
        PspOfficialSettingDef(
            section = "SystemParam", key = "PSPModel",
            valueKind = PspOfficialValueKind.INT, defaultValue = "1",
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "PSP机型",
            summary = "选择模拟 PSP-1000 或 PSP-2000/3000；部分游戏兼容性可能受影响，重启/重进游戏后生效。",
            options = pspModelOptions, restartRequired = true,
        ),
        PspOfficialSettingDef(
            section = "SystemParam", key = "NickName",
            valueKind = PspOfficialValueKind.STRING, defaultValue = "PPSSPP",
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.TEXT_MORE,
            title = "昵称",
            summary = "设置游戏中的系统昵称；也可能影响部分联机或聊天名称，最多 32 个字符，重启/重进游戏后生效。",
            restartRequired = true, showInSetting = false,
        ),
        PspOfficialSettingDef(
            section = "SystemParam", key = "DayLightSavings",
            valueKind = PspOfficialValueKind.BOOLEAN, defaultValue = "False",
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.SWITCH,
            title = "使用夏令时",
            summary = "设置游戏的系统夏令时状态。",
        ),
        PspOfficialSettingDef(
            section = "SystemParam", key = "ParamDateFormat",
            valueKind = PspOfficialValueKind.INT, defaultValue = "0",
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "日期格式",
            summary = "设置游戏的系统日期时使用的显示顺序。",
            options = dateFormatOptions,
        ),
        PspOfficialSettingDef(
            section = "SystemParam", key = "ParamTimeFormat",
            valueKind = PspOfficialValueKind.INT, defaultValue = "0",
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "时间格式",
            summary = "设置游戏的系统时间时使用 24 小时制或 12 小时制。",
            options = timeFormatOptions,
        ),
        PspOfficialSettingDef(
            section = "SystemParam", key = "ButtonPreference",
            valueKind = PspOfficialValueKind.INT, defaultValue = "1",
            menuType = SettingMenuType.SYSTEM, itemType = SettingItemType.MULTIPLE_CHOICE,
            title = "确认按钮",
            summary = "设置游戏的系统确认键使用 O 或 X，影响确认/取消习惯和 native 菜单键；少数游戏或兼容性规则可能会强制使用 O。",
            options = buttonPreferenceOptions, showInSetting = false,
        ),
    )

    /**
     * associateBy keeps the last entry for a repeated key. If two entries ever produced the same
     * officialKey, find would return only the later one, while all and forScope would still list
     * both. The map keeps the insertion order of settings.
     */
    private val settingsByOfficialKey: Map<String, PspOfficialSettingDef> =
        settings.associateBy { it.officialKey }
}

/*
 * Manages the PSP post-processing shader chain. Shader definitions come from defaultshaders.ini in
 * a legacy PPSSPP directory, or else from the bundled asset, with display names taken from the
 * zh_CN language asset. The stored chain and parameter values become setting rows: one
 * multi-select row plus a 0–100 slider for each parameter. Every change (writeChain, add, remove,
 * move, slider progress) goes through writeState, which normalizes the order, keeps only the
 * parameters of shaders in the chain, persists via PspOfficialIniStore and only then pushes the
 * result to the native runtime. Definitions are re-read and re-parsed on every lookup, and no
 * state is kept between calls.
 */
package com.mitanor.market.simulator.ppsspp.settings

import com.mitanor.market.app.MyApp
import com.mitanor.market.emulation.setting.SettingInfo
import com.mitanor.market.emulation.setting.SettingItemType
import com.mitanor.market.simulator.bean.CheatItem
import com.mitanor.market.simulator.ppsspp.NativeApp
import com.mitanor.market.simulator.settings.SystemId
import java.io.File
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlin.math.roundToInt

object PspPostShaderStore {
    const val KEY_POST_SHADER_MULTI_SELECT = "ppsspp_post_shader_multi_select"
    const val KEY_ADD_POST_SHADER = "ppsspp_post_shader_add"

    private const val DEFAULT_SHADER_ASSET_PATH = "ppsspp/shaders/defaultshaders.ini"
    private const val DEFAULT_SHADER_RELATIVE_PATH = "shaders/defaultshaders.ini"
    private const val LEGACY_DIRS_INI = "legacy_dirs.ini"
    private const val LEGACY_SYSTEM_DIR_KEY = "legacySystemDir"
    private const val PPSSPP_ASSET_DIR = "PPSSPP"
    private const val POST_SHADERS_LANGUAGE_SECTION = "PostShaders"
    private const val ZH_CN_LANGUAGE_ASSET_PATH = "ppsspp/lang/zh_CN.ini"

    /**
     * Slider row keys are this prefix followed by the parameter's settingKey; parseSettingKey
     * strips it again to find the stored value.
     */
    private const val KEY_SETTING_PREFIX = "ppsspp_post_shader_setting:"
    /**
     * Sliders run from 0 to this value, and progressToValue/valueToProgress map that range
     * linearly onto each parameter's min..max.
     */
    private const val SLIDER_MAX = 100

    /**
     * Covers the multi-select key, the add key and entry keys; slider keys are recognised
     * separately by isPostShaderSettingKey.
     */
    fun isPostShaderActionKey(key: String?): Boolean {
        if (key == null) return false
        return key == KEY_POST_SHADER_MULTI_SELECT
                || key == KEY_ADD_POST_SHADER
                || isPostShaderEntryKey(key)
    }

    fun createSettingInfos(
        scope: PspSettingScope,
        gameId: String?
    ): List<SettingInfo> {
        return createPostShaderSettingInfos(scope, gameId)
    }

    fun writeChain(
        sections: List<String>,
        scope: PspSettingScope,
        gameId: String?
    ): PspPostShaderActionResult {
        // Only visible, non-stereo shaders other than "Off" are accepted, and distinct keeps the
        // first occurrence, so input [A, X, A] with unknown X becomes [A].
        val validSections = availableShaders().map { it.section }.toSet()
        val selected = sections
            .filter { it in validSections }
            .distinct()
        return writeState(scope, gameId, selected)
    }

    fun writeSettingProgress(
        settingActionKey: String,
        progress: Int,
        scope: PspSettingScope,
        gameId: String?
    ): PspPostShaderActionResult {
        // An unknown prefix or a parameter no shader defines returns a failure result without
        // touching storage.
        val key = parseSettingKey(settingActionKey) ?: return PspPostShaderActionResult(false, false)
        val setting = managedSettingsByKey()[key] ?: return PspPostShaderActionResult(false, false)
        // All stored values are kept and only this key is replaced; writeState then drops values
        // whose shader is not in the chain.
        val values = PspOfficialIniStore.readPostShaderSettings(scope, gameId).toMutableMap()
        values[key] = progressToValue(progress, setting)
        return writeState(scope, gameId, readChain(scope, gameId), values)
    }

    private fun createPostShaderSettingInfos(
        scope: PspSettingScope,
        gameId: String?
    ): List<SettingInfo> {
        // The chain is already normalized by readChain, so the sliders follow the order that
        // writeState would save.
        val chain = readChain(scope, gameId)
        val values = PspOfficialIniStore.readPostShaderSettings(scope, gameId)
        val shadersByName = loadShaderInfos().associateBy { it.section }
        val items = mutableListOf<SettingInfo>()
        val seenKeys = linkedSetOf<String>()
        items += createMultiSelectSetting(chain)
        for (entry in chain) {
            val shader = shadersByName[entry]
            // Each entry expands to its parent ancestry, root first, so inherited parameters are
            // listed before the shader's own.
            for (currentShader in expandShaderChain(shader, shadersByName)) {
                for (setting in currentShader.settings) {
                    // seenKeys stops a parameter shared by several chain entries, or by a parent
                    // used twice, from producing two sliders.
                    if (seenKeys.add(setting.settingKey)) {
                        items += createParameterSetting(
                            shader = currentShader,
                            setting = setting,
                            value = values[setting.settingKey]
                        )
                    }
                }
            }
        }
        return items
    }

    /**
     * Sorting is by translated display name, with the section as tie-breaker, so the order is
     * stable when two shaders share a name.
     */
    fun availableShaders(): List<PspPostShaderInfo> {
        return loadShaderInfos()
            .filter { it.visible && !it.stereo && it.section != "Off" }
            .sortedWith(compareBy<PspPostShaderInfo> { it.displayName }.thenBy { it.section })
    }

    private fun createMultiSelectSetting(chain: List<String>): SettingInfo.StringSetting {
        val selectedNames = chain.toSet()
        val available = availableShaders()
        val shadersByName = available.associateBy { it.section }
        // Selected shaders come first in chain order, then the unselected ones in availableShaders
        // order; CheatItem indexes are positions in this combined list.
        val selectedShaders = chain.mapNotNull { shadersByName[it] }.distinctBy { it.section }
        val entryItems = selectedShaders + available.filter { it.section !in selectedNames }
        // The count uses distinct chain entries, so a chain shader that is hidden or stereo is
        // counted even though it has no row in the list.
        val safeItemCount = selectedNames.size
        val cheatItems = entryItems.mapIndexed { index, shader ->
            CheatItem(
                index = index,
                name = shader.displayName,
                cheatData = shader.section,
                isSelected = shader.section in selectedNames
            )
        }
        return SettingInfo.StringSetting(
            coreName = SystemId.PSP.coreName,
            type = SettingItemType.TEXT_MORE,
            parentKey = "",
            key = KEY_POST_SHADER_MULTI_SELECT,
            title = "后处理滤镜",
            summary = "从内置后处理滤镜中选择滤镜到当前游戏中。",
            index = 0,
            _defaultValue = if (safeItemCount > 0) "已选择 $safeItemCount 个" else "未选择",
            childSettings = cheatItems
        )
    }

    private fun createParameterSetting(
        shader: PspPostShaderInfo,
        setting: PspPostShaderSetting,
        value: Float?
    ): SettingInfo.IntSetting {
        // With no stored value, the parameter's ini default positions the slider.
        val rawValue = value ?: setting.defaultValue
        return SettingInfo.IntSetting(
            coreName = SystemId.PSP.coreName,
            type = SettingItemType.SEEKBAR,
            parentKey = "",
            key = "$KEY_SETTING_PREFIX${setting.settingKey}",
            title = "${shader.displayName}: ${setting.displayName}",
            summary = "",
            minValue = 0,
            maxValue = SLIDER_MAX,
            interval = 1,
            _defaultValue = valueToProgress(rawValue, setting),
            format = "%d%%",
            childSettings = emptyList()
        )
    }

    /**
     * Maps slider progress to a parameter value snapped to the step. Example: min -1, max 1, step
     * 0.01, progress 75 gives -1 + 2 × 0.75 = 0.5, which is 150 steps from min, so 0.5. With min
     * 0, max 1, step 0.25, progress 33 gives 0.33, rounded to 1 step, so 0.25.
     */
    private fun progressToValue(progress: Int, setting: PspPostShaderSetting): Float {
        val fraction = progress.coerceIn(0, SLIDER_MAX) / 100.0f
        val value = setting.minValue +
                (setting.maxValue - setting.minValue) * fraction
        // A zero, negative or NaN step skips snapping and returns the raw interpolated value.
        if (!(setting.step > 0f)) return value
        val steps = ((value - setting.minValue) / setting.step).roundToInt()
        // The final coercion keeps a value that rounds up past max, for a range that is not a
        // whole number of steps, inside min..max.
        return (steps * setting.step + setting.minValue).coerceIn(setting.minValue, setting.maxValue)
    }

    /**
     * Inverse of progressToValue. Example: 0.5 in -1..1 gives (1.5 / 2) × 100 = 75. An empty,
     * inverted or NaN range gives 0, and out-of-range stored values are clamped to 0..100.
     */
    private fun valueToProgress(value: Float, setting: PspPostShaderSetting): Int {
        val range = setting.maxValue - setting.minValue
        if (!(range > 0f)) return 0
        return (((value - setting.minValue) / range) * SLIDER_MAX).roundToInt()
            .coerceIn(0, SLIDER_MAX)
    }

    private fun parseSettingKey(actionKey: String): String? {
        if (!isPostShaderSettingKey(actionKey)) return null
        return actionKey.removePrefix(KEY_SETTING_PREFIX)
    }

    fun isPostShaderSettingKey(key: String?): Boolean {
        return key?.startsWith(KEY_SETTING_PREFIX) == true
    }

    /**
     * Collects the parameter keys of every chain shader and its ancestors; writeState uses this to
     * decide which stored values stay.
     */
    private fun activeSettingKeys(chain: List<String>): Set<String> {
        val shadersByName = loadShaderInfos().associateBy { it.section }
        return chain
            .flatMap { entry -> expandShaderChain(shadersByName[entry], shadersByName) }
            .flatMap { it.settings }
            .map { it.settingKey }
            .toSet()
    }

    fun managedSettingKeys(): Set<String> {
        return managedSettingsByKey().keys
    }

    /**
     * If two shaders declare the same settingKey, associateBy keeps the one parsed last.
     */
    private fun managedSettingsByKey(): Map<String, PspPostShaderSetting> {
        return loadShaderInfos()
            .flatMap { it.settings }
            .associateBy { it.settingKey }
    }

    fun readChain(scope: PspSettingScope, gameId: String?): List<String> {
        // Stored entries are normalized on every read, so callers index into the cleaned list and
        // not the raw stored one.
        return fixPostShaderOrder(PspOfficialIniStore.readPostShaderChain(scope, gameId))
    }

    fun isPostShaderEntryKey(key: String?): Boolean {
        return key?.startsWith(KEY_ENTRY_PREFIX) == true
    }

    fun parseEntryIndex(key: String?): Int {
        if (key == null || !isPostShaderEntryKey(key)) return -1
        // Returns -1 for null, for a key without the entry prefix, or for a suffix that is not an
        // integer.
        return key.removePrefix(KEY_ENTRY_PREFIX).toIntOrNull() ?: -1
    }

    // Drops unknown shaders and moves the last shader that uses the previous frame to the end.
    private fun fixPostShaderOrder(chain: List<String>): List<String> {
        val shadersByName = loadShaderInfos().associateBy { it.section }
        val vsTextureShader = mutableListOf<String>()
        var cachedShader: String? = null
        for (shaderName in chain) {
            // Entries with no parsed definition are skipped silently.
            val shader = shadersByName[shaderName] ?: continue
            // Every previous-frame shader is taken out of its position, and only the last one seen
            // is appended, so for [P1, A, P2] the result is [A, P2].
            if (shader.usePreviousFrame) {
                cachedShader = shaderName
                continue
            }
            vsTextureShader += shaderName
        }
        if (cachedShader != null) {
            vsTextureShader += cachedShader
        }
        return vsTextureShader
    }

    private fun writeState(
        scope: PspSettingScope,
        gameId: String?,
        chain: List<String>,
        settings: Map<String, Float> = PspOfficialIniStore.readPostShaderSettings(scope, gameId)
    ): PspPostShaderActionResult {
        // Order is fixed again here, because moveShader and addShader can place a previous-frame
        // shader away from the end.
        val fixedChain = fixPostShaderOrder(chain)
        val activeKeys = activeSettingKeys(fixedChain)
        val managedKeys = managedSettingKeys()
        val activeSettings = settings.filterKeys { it in activeKeys }
        val settingsSaved = PspOfficialIniStore.writePostShaderState(
            scope = scope,
            gameId = gameId,
            chain = fixedChain,
            settings = activeSettings,
            managedSettingKeys = managedKeys
        )
        // The native runtime is refreshed only after a successful save, so it never runs a chain
        // that was not stored.
        if (!settingsSaved) {
            return PspPostShaderActionResult(ok = false, runtimeApplied = false)
        }
        val runtimeUpdated = refreshRuntime(
            chain = fixedChain,
            settings = activeSettings
        )
        // ok reflects the save and runtimeApplied reflects the native call, so a saved change may
        // still report that the runtime was not updated.
        return PspPostShaderActionResult(ok = true, runtimeApplied = runtimeUpdated)
    }

    private fun refreshRuntime(chain: List<String>, settings: Map<String, Float>): Boolean {
        return try {
            // Keys and values come from the same map, so their arrays line up index by index.
            NativeApp.refreshPostShaders(
                chain.toTypedArray(),
                settings.keys.toTypedArray(),
                settings.values.toFloatArray()
            )
        } catch (_: Throwable) {
            false
        }
    }

    private fun loadShaderInfos(): List<PspPostShaderInfo> {
        // When neither the legacy file nor the asset can be read, there are no shaders, and every
        // lookup above then sees an empty catalog.
        val text = readDefaultShaderIni() ?: return emptyList()
        return parseShaderIni(text, readPostShaderTranslations())
    }

    private fun expandShaderChain(
        shader: PspPostShaderInfo?,
        shadersByName: Map<String, PspPostShaderInfo>
    ): List<PspPostShaderInfo> {
        if (shader == null) return emptyList()
        val chain = mutableListOf<PspPostShaderInfo>()
        var current: PspPostShaderInfo? = shader
        val visited = linkedSetOf<String>()
        // visited stops a parent cycle. A missing or empty parent ends the walk, because the
        // lookup returns null.
        while (current != null && visited.add(current.section)) {
            chain += current
            current = shadersByName[current.parent]
        }
        // Root comes first. Example: A with parent B, and B with parent C, gives [C, B, A].
        return chain.asReversed()
    }

    private fun readDefaultShaderIni(): String? {
        val legacyShaderIni = findLegacyDefaultShaderIni()
        // A legacy file takes priority over the bundled asset.
        if (legacyShaderIni?.isFile == true) {
            return legacyShaderIni.readText(StandardCharsets.UTF_8)
        }
        // Asset read failures become null in place of an exception.
        return runCatching {
            MyApp.getInstance2().assets.open(DEFAULT_SHADER_ASSET_PATH).use { input ->
                InputStreamReader(input, StandardCharsets.UTF_8).use { it.readText() }
            }
        }.getOrNull()
    }

    private fun findLegacyDefaultShaderIni(): File? {
        val context = MyApp.getInstance2()
        val legacyDirsIni = File(context.filesDir, LEGACY_DIRS_INI)
        if (!legacyDirsIni.isFile) return null

        // The first non-empty legacySystemDir entry wins.
        var legacySystemDir: String? = null
        for (line in legacyDirsIni.readLines(StandardCharsets.UTF_8)) {
            val separatorIndex = line.indexOf('=')
            // Lines with no '=' or with an empty key are ignored.
            if (separatorIndex > 0) {
                val key = line.substring(0, separatorIndex).trim()
                if (key == LEGACY_SYSTEM_DIR_KEY) {
                    legacySystemDir = line.substring(separatorIndex + 1).trim().takeIf { it.isNotEmpty() }
                    if (legacySystemDir != null) break
                }
            }
        }

        // No usable legacySystemDir entry means no legacy ini, so the bundled asset is used.
        val pspDir = File(legacySystemDir ?: return null, PPSSPP_ASSET_DIR)
        val shaderIni = File(pspDir, DEFAULT_SHADER_RELATIVE_PATH)
        val compatIni = File(pspDir, "compat.ini")
        val atlasZim = File(pspDir, "ppge_atlas.zim")
        // The shader file is used only when compat.ini and ppge_atlas.zim are also files in the
        // same PPSSPP directory; otherwise the result is null.
        return shaderIni.takeIf { compatIni.isFile && atlasZim.isFile && shaderIni.isFile }
    }

    private fun parseShaderIni(
        text: String,
        translations: Map<String, String>
    ): List<PspPostShaderInfo> {
        val sections = mutableListOf<Pair<String, Map<String, String>>>()
        var currentSection: String? = null
        var currentValues = linkedMapOf<String, String>()

        text.lineSequence().forEach { rawLine ->
            val line = rawLine.trim()
            if (line.isEmpty() || line.startsWith(";") || line.startsWith("#")) return@forEach
            if (line.startsWith("[") && line.endsWith("]")) {
                // The previous section is committed when a new header starts, and the final one is
                // committed after the loop. Repeated sections stay as separate entries, and later
                // lookups by section keep the last.
                currentSection?.let { sections += it to currentValues }
                currentSection = line.substring(1, line.length - 1).trim()
                currentValues = linkedMapOf()
                return@forEach
            }
            val index = line.indexOf('=')
            // Key lines before the first header, or with '=' at position 0, are dropped. A
            // repeated key within a section keeps its last value.
            if (index <= 0 || currentSection == null) return@forEach
            currentValues[line.substring(0, index).trim()] =
                line.substring(index + 1).trim().stripInlineComment()
        }
        currentSection?.let { sections += it to currentValues }

        return sections.mapNotNull { (section, values) -> createShaderInfo(section, values, translations) }
    }

    private fun readPostShaderTranslations(): Map<String, String> {
        val text = runCatching {
            MyApp.getInstance2().assets.open(ZH_CN_LANGUAGE_ASSET_PATH).use { input ->
                InputStreamReader(input, StandardCharsets.UTF_8).use { it.readText() }
            }
        }.getOrNull() ?: return emptyMap()
        // Only the PostShaders section is read. Keys are shader sections, shader names or
        // parameter names, matched by createShaderInfo.
        return parseIniSection(text, POST_SHADERS_LANGUAGE_SECTION)
    }

    private fun parseIniSection(text: String, sectionName: String): Map<String, String> {
        val values = linkedMapOf<String, String>()
        var inSection = false

        text.lineSequence().forEach { rawLine ->
            val line = rawLine.trim()
            if (line.isEmpty() || line.startsWith(";") || line.startsWith("#")) return@forEach
            if (line.startsWith("[") && line.endsWith("]")) {
                // A section reappearing later in the file switches collection back on, and its
                // keys overwrite earlier ones.
                inSection = line.substring(1, line.length - 1).trim() == sectionName
                return@forEach
            }
            if (!inSection) return@forEach
            val index = line.indexOf('=')
            if (index <= 0) return@forEach
            values[line.substring(0, index).trim()] = line.substring(index + 1).trim().stripInlineComment()
        }

        return values
    }

    private fun createShaderInfo(
        section: String,
        values: Map<String, String>,
        translations: Map<String, String>
    ): PspPostShaderInfo? {
        val type = values["Type"].orEmpty().lowercase(Locale.US)
        // Texture entries are excluded, and anything else must name both Fragment and Vertex files
        // unless it is StereoToMono.
        if (type == "texture") return null
        val hasShaderFiles = values.containsKey("Fragment") && values.containsKey("Vertex")
        val stereo = type == "stereotomono"
        if (!hasShaderFiles && !stereo) return null

        // Only parameter slots 1 to 4 are read, and slots with a blank name are skipped. Missing
        // numbers default to 0 for the default value, -1..1 for the range and 0.01 for the step.
        val settings = (1..4).mapNotNull { index ->
            val settingName = values["SettingName$index"].orEmpty()
            if (settingName.isBlank()) return@mapNotNull null
            PspPostShaderSetting(
                shaderSection = section,
                index = index,
                name = settingName,
                displayName = translations[settingName] ?: settingName,
                defaultValue = values["SettingDefaultValue$index"]?.toFloatOrNull() ?: 0f,
                minValue = values["SettingMinValue$index"]?.toFloatOrNull() ?: -1f,
                maxValue = values["SettingMaxValue$index"]?.toFloatOrNull() ?: 1f,
                step = values["SettingStep$index"]?.toFloatOrNull() ?: 0.01f
            )
        }
        val rawDisplayName = values["Name"]?.takeIf { it.isNotBlank() } ?: section
        // Translation lookup tries the section first, then the Name value; untranslated shaders
        // show Name, or the section when Name is blank.
        val displayName = translations[section] ?: translations[rawDisplayName] ?: rawDisplayName
        return PspPostShaderInfo(
            section = section,
            name = rawDisplayName,
            displayName = displayName,
            parent = values["Parent"]?.takeIf { it != "Off" }.orEmpty(),
            visible = values["Visible"]?.toBooleanStrictOrNull() ?: true,
            stereo = stereo,
            usePreviousFrame = values["UsePreviousFrame"]?.toBooleanStrictOrNull() ?: false,
            settings = settings
        )
    }

    /**
     * Indexes refer to the normalized chain. Example: [A, B, C] with index 2 and delta -1 removes
     * C and inserts it at 1, giving [A, C, B]. A previous-frame shader moved away from the end is
     * put back by writeState.
     */
    fun moveShader(index: Int, delta: Int, scope: PspSettingScope, gameId: String?): PspPostShaderActionResult {
        val chain = readChain(scope, gameId).toMutableList()
        val targetIndex = index + delta
        // Both ends must lie inside the chain; otherwise nothing is written and failure is
        // returned.
        if (index !in chain.indices || targetIndex !in chain.indices) {
            return PspPostShaderActionResult(ok = false, runtimeApplied = false)
        }
        val entry = chain.removeAt(index)
        chain.add(targetIndex, entry)
        return writeState(scope, gameId, chain)
    }

    fun removeShader(index: Int, scope: PspSettingScope, gameId: String?): PspPostShaderActionResult {
        val chain = readChain(scope, gameId).toMutableList()
        if (index !in chain.indices) return PspPostShaderActionResult(ok = false, runtimeApplied = false)
        chain.removeAt(index)
        return writeState(scope, gameId, chain)
    }

    fun addShader(section: String, scope: PspSettingScope, gameId: String?): PspPostShaderActionResult {
        val shader = loadShaderInfos().firstOrNull { it.section == section }
            ?: return PspPostShaderActionResult(ok = false, runtimeApplied = false)
        // Applies the same visibility rules as availableShaders, so only shaders the picker lists
        // can be added.
        if (!shader.visible || shader.stereo || shader.section == "Off") {
            return PspPostShaderActionResult(ok = false, runtimeApplied = false)
        }

        val chain = readChain(scope, gameId).toMutableList()
        // The section is appended even when already present. Only writeChain removes duplicates.
        chain += shader.section
        return writeState(scope, gameId, chain)
    }

    /**
     * Cuts at the earliest ';' or '#'. For example "0.5 ; note" becomes "0.5", and a value
     * containing either character is also truncated.
     */
    private fun String.stripInlineComment(): String {
        val semicolon = indexOf(';')
        val hash = indexOf('#')
        val endIndex = listOf(semicolon, hash)
            .filter { it >= 0 }
            .minOrNull()
            ?: return trim()
        return substring(0, endIndex).trim()
    }

    /**
     * Accepts true/false in any case, or 1/0. Anything else is null, so callers fall back to their
     * default.
     */
    private fun String.toBooleanStrictOrNull(): Boolean? {
        return when {
            equals("true", ignoreCase = true) || this == "1" -> true
            equals("false", ignoreCase = true) || this == "0" -> false
            else -> null
        }
    }

    /**
     * Entry keys are this prefix followed by a numeric index, read back by parseEntryIndex.
     */
    private const val KEY_ENTRY_PREFIX = "ppsspp_post_shader_entry:"
}

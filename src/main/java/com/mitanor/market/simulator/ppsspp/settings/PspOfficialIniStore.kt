/*
 * Reads and edits PPSSPP-style INI settings: one global file and optional per-game files in the
 * PSP core's SYSTEM directory. A setting is looked up in the game file, then the global file, then
 * the catalog default; writes and removals follow similar routing rules based on scope, the
 * definition's perGame flag and whether the game file exists. Each operation reads the whole file
 * as UTF-8 lines, edits that list with section-aware helpers and rewrites the file. A few official
 * keys get special handling: screen rotation is pinned to one fixed value in the global file, and
 * texture shader and buffer-effect writes also set companion keys. Resets clear managed values and
 * post-shader entries, restore defaults, and delete a game file left with no meaningful content.
 */
package com.mitanor.market.simulator.ppsspp.settings

import com.mitanor.market.simulator.util.GameConfigFactory
import java.io.File
import java.util.Locale

object PspOfficialIniStore {
    private const val PSP_CORE_DIR = "psp"
    private const val SYSTEM_DIR = "SYSTEM"
    private const val GLOBAL_CONFIG_NAME = "ppsspp.ini"
    /**
     * Lines with this key do not count as content when deciding whether a game file is empty
     * enough to delete.
     */
    private const val SPARSE_GAME_CONFIG_KEY = "MitanorSparseGameConfig"
    /**
     * Reported by read and written by write for screen rotation whatever value is stored or
     * requested.
     */
    private const val FORCED_SCREEN_ROTATION_VALUE = "5"
    private const val POST_SHADER_LIST_SECTION = "PostShaderList"
    private const val POST_SHADER_SETTING_SECTION = "PostShaderSetting"

    /**
     * Nothing is created here; callers that write create the directory through mkdirs on the
     * file's parent.
     */
    fun systemDirectory(): File {
        return File(GameConfigFactory.getSavesDirectory(PSP_CORE_DIR), SYSTEM_DIR)
    }

    fun globalConfigFile(): File = File(systemDirectory(), GLOBAL_CONFIG_NAME)

    /**
     * The id goes into the file name unchecked, e.g. "ABC" gives "ABC_ppsspp.ini"; the public
     * mutators check isValidGameId before using it.
     */
    fun gameConfigFile(gameId: String): File = File(systemDirectory(), "${gameId}_ppsspp.ini")

    /**
     * Game-scope routing everywhere depends on this: until createGameConfig has made the file,
     * CURRENT_GAME reads and writes go to the global file. A directory with the game file's name
     * returns false.
     */
    fun hasGameConfig(gameId: String?): Boolean {
        return gameId != null && isValidGameId(gameId) && gameConfigFile(gameId).isFile
    }

    /**
     * An existing file is left untouched and still returns true. Any exception from directory
     * creation or writing yields false instead of propagating.
     */
    fun createGameConfig(gameId: String): Boolean {
        if (!isValidGameId(gameId)) return false
        val file = gameConfigFile(gameId)
        return runCatching {
            file.parentFile?.mkdirs()
            if (!file.exists()) {
                file.writeText("", Charsets.UTF_8)
            }
            true
        }.getOrDefault(false)
    }

    /**
     * A game file that is already absent counts as success.
     */
    fun deleteGameConfig(gameId: String): Boolean {
        if (!isValidGameId(gameId)) return false
        val file = gameConfigFile(gameId)
        return !file.exists() || file.delete()
    }

    /**
     * The return inside runCatching exits this function directly, because runCatching is inline.
     * ok is false when the delete or any read or write fails.
     */
    private fun cleanupEmptyGameConfig(gameId: String): GameConfigCleanupResult {
        val file = gameConfigFile(gameId)
        if (!file.exists()) return GameConfigCleanupResult(ok = true, deleted = false)
        return runCatching {
            val lines = file.readLines(Charsets.UTF_8).toMutableList()
            // Every empty section goes, not just the post-shader ones, so a later content check
            // sees only real entries.
            val changed = removeEmptySections(lines)
            // Example: a file holding only "[General]" and the sparse marker line keeps its
            // section, but has no meaningful content, so it is deleted.
            if (!hasMeaningfulContent(lines)) {
                val deleted = file.delete()
                return GameConfigCleanupResult(ok = deleted, deleted = deleted)
            }
            if (changed) {
                writeLines(file, lines)
            }
            GameConfigCleanupResult(ok = true, deleted = false)
        }.getOrElse {
            GameConfigCleanupResult(ok = false, deleted = false)
        }
    }

    /**
     * Always returns a string. A key missing from the game file falls through to the global file,
     * and one missing from both yields def.defaultValue unnormalized.
     */
    fun read(def: PspOfficialSettingDef, scope: PspSettingScope, gameId: String? = null): String {
        if (isForcedScreenRotation(def)) return FORCED_SCREEN_ROTATION_VALUE
        // Only perGame definitions in CURRENT_GAME scope with an existing game file consult that
        // file; the !! is covered because hasGameConfig rejects null.
        if (shouldUseGameConfig(def, scope, gameId)) {
            readValue(gameConfigFile(gameId!!), def.section, def.key)?.let {
                return normalizeReadValue(def, it)
            }
        }
        val globalValue = readValue(globalConfigFile(), def.section, def.key)
        if (globalValue != null) return normalizeReadValue(def, globalValue)
        return def.defaultValue
    }

    /**
     * Unlike the definition overload, an official key unknown to the catalog gives null instead of
     * a default.
     */
    fun read(
        officialKey: String,
        scope: PspSettingScope,
        gameId: String? = null,
    ): String? {
        val def = PspOfficialSettingCatalog.find(officialKey) ?: return null
        return read(def, scope, gameId)
    }

    /**
     * The map is keyed by officialKey; if defs repeat a key, associate keeps the last one.
     */
    fun readAll(
        scope: PspSettingScope,
        gameId: String? = null,
        defs: List<PspOfficialSettingDef> = PspOfficialSettingCatalog.forScope(scope),
    ): Map<String, String> {
        return defs.associate { def -> def.officialKey to read(def, scope, gameId) }
    }

    fun write(def: PspOfficialSettingDef, value: String, scope: PspSettingScope, gameId: String? = null): Boolean {
        // Goes to the global file even in CURRENT_GAME scope, and the value passed in is ignored.
        if (isForcedScreenRotation(def)) {
            return writeValue(globalConfigFile(), def.section, def.key, FORCED_SCREEN_ROTATION_VALUE)
        }
        // Falls back to the global file in CURRENT_GAME scope when the definition is not perGame
        // or no game file exists.
        val file = writableFile(def, scope, gameId)
        // The texture shader value skips formatValue and always goes to the Graphics section
        // together with its companion scaling key.
        if (def.officialKey == "Graphics.TextureShader") {
            return writeTextureShaderValue(file, value)
        }
        // Formatting first matters: "1" becomes "True", which is what triggers the AutoFrameSkip
        // override.
        if (def.officialKey == "Graphics.SkipBufferEffects") {
            return writeSkipBufferEffectsValue(file, formatValue(def, value))
        }
        return writeValue(file, def.section, def.key, formatValue(def, value))
    }

    fun write(
        officialKey: String,
        value: String,
        scope: PspSettingScope,
        gameId: String? = null,
    ): Boolean {
        val def = PspOfficialSettingCatalog.find(officialKey) ?: return false
        return write(def, value, scope, gameId)
    }

    /**
     * Unlike write, CURRENT_GAME removal never falls back to the global file. A non-perGame
     * definition or an invalid id returns false, and removing from an absent game file returns
     * true.
     */
    fun remove(def: PspOfficialSettingDef, scope: PspSettingScope, gameId: String? = null): Boolean {
        val file = removableFile(def, scope, gameId) ?: return false
        return removeValue(file, def.section, def.key)
    }

    fun remove(officialKey: String, scope: PspSettingScope, gameId: String? = null): Boolean {
        val def = PspOfficialSettingCatalog.find(officialKey) ?: return false
        return remove(def, scope, gameId)
    }

    fun resetManaged(
        scope: PspSettingScope,
        gameId: String? = null,
        defs: List<PspOfficialSettingDef> = PspOfficialSettingCatalog.forScope(scope),
    ): Boolean {
        return resetManagedWithResult(scope, gameId, defs).ok
    }

    /**
     * Steps run in order and each later step runs only while every earlier one succeeded, so one
     * failure leaves later cleanup undone.
     */
    fun resetManagedWithResult(
        scope: PspSettingScope,
        gameId: String? = null,
        defs: List<PspOfficialSettingDef> = PspOfficialSettingCatalog.forScope(scope),
    ): PspOfficialResetResult {
        // Post-shader entries are not catalog definitions, so they need their own removal pass.
        var ok = removeManagedValues(scope, gameId, defs)
        if (ok) {
            ok = removeManagedPostShaderValues(scope, gameId)
        }
        // Only a global reset writes the backend default back, through write, into the global
        // file.
        if (ok && scope == PspSettingScope.GLOBAL_DEFAULT) {
            ok = ensureGlobalGraphicsBackendDefault()
        }
        if (ok) {
            // Every successful reset rewrites the pinned rotation value into the global file.
            ok = ensureForcedScreenRotation()
        }
        var deleted = false
        // A global reset with a valid game id also clears that game file's per-game managed values
        // and post-shader entries, so reads for that game fall back to the global values.
        if (ok && isValidGameId(gameId)) {
            if (scope == PspSettingScope.GLOBAL_DEFAULT) {
                ok = removeManagedValues(PspSettingScope.CURRENT_GAME, gameId, defs)
                if (ok) {
                    ok = removeManagedPostShaderValues(PspSettingScope.CURRENT_GAME, gameId)
                }
            }
            if (ok) {
                // Runs for both scopes whenever the id is valid; the !! is covered by
                // isValidGameId.
                val cleanupResult = cleanupEmptyGameConfig(gameId!!)
                ok = cleanupResult.ok
                deleted = cleanupResult.deleted
            }
        }
        // The last argument reports whether the game file still exists after cleanup.
        return PspOfficialResetResult(ok, deleted, hasGameConfig(gameId))
    }

    /**
     * Bypasses the catalog, value formatting and special keys. In CURRENT_GAME scope an existing
     * game file is the only file searched, whatever the key's perGame status, so a key it lacks
     * gives null.
     */
    fun readRaw(section: String, key: String, scope: PspSettingScope, gameId: String? = null): String? {
        val file = when (scope) {
            PspSettingScope.GLOBAL_DEFAULT -> globalConfigFile()
            PspSettingScope.CURRENT_GAME -> if (hasGameConfig(gameId)) gameConfigFile(gameId!!) else globalConfigFile()
        }
        return readValue(file, section, key)
    }

    /**
     * Example: PostShader2 = B, PostShader1 = A, PostShader3 = Off gives [A, B]. Gaps in numbering
     * collapse, and keys not of the form PostShader<n≥1> are ignored.
     */
    fun readPostShaderChain(scope: PspSettingScope, gameId: String? = null): List<String> {
        val values = readSectionValues(readablePostShaderFile(scope, gameId), POST_SHADER_LIST_SECTION)
        return values
            .mapNotNull { (key, value) ->
                parsePostShaderIndex(key)?.let { index -> index to value }
            }
            .sortedBy { it.first }
            .map { it.second }
            .filter { it.isNotBlank() && !it.equals("Off", ignoreCase = true) }
    }

    /**
     * Inline comments are cut before parsing, so "1.5 ; note" gives 1.5, and values that are not
     * numbers are dropped.
     */
    fun readPostShaderSettings(
        scope: PspSettingScope,
        gameId: String? = null,
    ): Map<String, Float> {
        val values = readSectionValues(readablePostShaderFile(scope, gameId), POST_SHADER_SETTING_SECTION)
        return values.mapNotNull { (key, value) ->
            val number = stripInlineComment(value).toFloatOrNull()
            if (number == null) null else key to number
        }.toMap()
    }

    /**
     * The value is stored exactly as given, with no boolean formatting; routing matches readRaw.
     */
    fun writeRaw(
        section: String,
        key: String,
        value: String,
        scope: PspSettingScope,
        gameId: String? = null,
    ): Boolean {
        val file = when (scope) {
            PspSettingScope.GLOBAL_DEFAULT -> globalConfigFile()
            PspSettingScope.CURRENT_GAME -> if (hasGameConfig(gameId)) gameConfigFile(gameId!!) else globalConfigFile()
        }
        return writeValue(file, section, key, value)
    }

    /**
     * Every existing PostShader<n> line is replaced by the new chain, renumbered from 1. In the
     * settings section only keys in managedSettingKeys are removed before all given settings are
     * appended, so other keys survive. The settings section is written only if the list write
     * succeeded, and each step rewrites the file on its own.
     */
    fun writePostShaderState(
        scope: PspSettingScope,
        gameId: String?,
        chain: List<String>,
        settings: Map<String, Float>,
        managedSettingKeys: Set<String>,
    ): Boolean {
        val file = writablePostShaderFile(scope, gameId)
        // Example: chain [A, B] becomes PostShader1 = A then PostShader2 = B, with order kept by
        // the linked map.
        val listValues = chain.mapIndexed { index, path -> "PostShader${index + 1}" to path }.toMap(linkedMapOf())
        // A setting of 1.5f is stored as "1.5".
        val settingValues = settings.mapValues { (_, value) -> formatFloatValue(value) }
        return writeManagedSectionValues(
            file = file,
            section = POST_SHADER_LIST_SECTION,
            values = listValues,
            isManagedKey = { key -> parsePostShaderIndex(key) != null },
        ) &&
            writeManagedSectionValues(
                file = file,
                section = POST_SHADER_SETTING_SECTION,
                values = settingValues,
                isManagedKey = { key -> key in managedSettingKeys },
            )
    }

    /**
     * All three conditions must hold; otherwise reads skip the game file.
     */
    private fun shouldUseGameConfig(
        def: PspOfficialSettingDef,
        scope: PspSettingScope,
        gameId: String?,
    ): Boolean {
        return scope == PspSettingScope.CURRENT_GAME && def.perGame && hasGameConfig(gameId)
    }

    private fun writableFile(def: PspOfficialSettingDef, scope: PspSettingScope, gameId: String?): File {
        return when (scope) {
            PspSettingScope.GLOBAL_DEFAULT -> globalConfigFile()
            PspSettingScope.CURRENT_GAME -> if (def.perGame && hasGameConfig(gameId)) gameConfigFile(gameId!!) else globalConfigFile()
        }
    }

    /**
     * Post-shader routing ignores perGame and depends only on scope and whether the game file
     * exists.
     */
    private fun writablePostShaderFile(scope: PspSettingScope, gameId: String?): File {
        return when (scope) {
            PspSettingScope.GLOBAL_DEFAULT -> globalConfigFile()
            PspSettingScope.CURRENT_GAME -> if (hasGameConfig(gameId)) gameConfigFile(gameId!!) else globalConfigFile()
        }
    }

    private fun readablePostShaderFile(scope: PspSettingScope, gameId: String?): File {
        return when (scope) {
            PspSettingScope.GLOBAL_DEFAULT -> globalConfigFile()
            PspSettingScope.CURRENT_GAME -> if (hasGameConfig(gameId)) gameConfigFile(gameId!!) else globalConfigFile()
        }
    }

    /**
     * Ignores scope and always targets the global file; false if the catalog has no ScreenRotation
     * definition.
     */
    fun ensureForcedScreenRotation(): Boolean {
        val def = PspOfficialSettingCatalog.find("General.ScreenRotation") ?: return false
        return writeValue(globalConfigFile(), def.section, def.key, FORCED_SCREEN_ROTATION_VALUE)
    }

    private fun ensureGlobalGraphicsBackendDefault(): Boolean {
        val def = PspOfficialSettingCatalog.find("Graphics.GraphicsBackend") ?: return false
        return write(def, def.defaultValue, PspSettingScope.GLOBAL_DEFAULT)
    }

    /**
     * Null means there is no file to remove from, and callers treat that as failure.
     */
    private fun removableFile(def: PspOfficialSettingDef, scope: PspSettingScope, gameId: String?): File? {
        return when (scope) {
            PspSettingScope.GLOBAL_DEFAULT -> globalConfigFile()
            PspSettingScope.CURRENT_GAME -> if (def.perGame && isValidGameId(gameId)) gameConfigFile(gameId!!) else null
        }
    }

    /**
     * Null here is treated as success by removeManagedPostShaderValues, unlike removableFile's
     * null.
     */
    private fun removablePostShaderFile(scope: PspSettingScope, gameId: String?): File? {
        return when (scope) {
            PspSettingScope.GLOBAL_DEFAULT -> globalConfigFile()
            PspSettingScope.CURRENT_GAME -> if (isValidGameId(gameId)) gameConfigFile(gameId!!) else null
        }
    }

    private fun isForcedScreenRotation(def: PspOfficialSettingDef): Boolean {
        return def.officialKey == "General.ScreenRotation"
    }

    /**
     * Rejects null, blank and ids containing '/' or '\', so the resulting file name is a single
     * path component inside systemDirectory.
     */
    private fun isValidGameId(gameId: String?): Boolean {
        return !gameId.isNullOrBlank() &&
            !gameId.contains("/") &&
            !gameId.contains("\\")
    }

    /**
     * For booleans, "true"/"1" become "True" and "false"/"0" become "False"; anything else, e.g.
     * "yes", passes through unchanged.
     */
    private fun formatValue(def: PspOfficialSettingDef, value: String): String {
        if (def.valueKind != PspOfficialValueKind.BOOLEAN) return value
        return when {
            value.equals("true", ignoreCase = true) || value == "1" -> "True"
            value.equals("false", ignoreCase = true) || value == "0" -> "False"
            else -> value
        }
    }

    /**
     * Vulkan is tested first, so a value mentioning both names maps to VULKAN. Examples: "3
     * (VULKAN)" gives VULKAN, "0" gives OPENGL, and other values come back trimmed.
     */
    private fun normalizeReadValue(def: PspOfficialSettingDef, value: String): String {
        if (isForcedScreenRotation(def)) return FORCED_SCREEN_ROTATION_VALUE
        if (def.officialKey != "Graphics.GraphicsBackend") return value
        val normalized = value.trim()
        if (
            normalized.equals("VULKAN", ignoreCase = true) ||
            normalized == "3" ||
            normalized.startsWith("3 ") ||
            normalized.contains("VULKAN", ignoreCase = true)
        ) {
            return "VULKAN"
        }
        if (
            normalized.equals("OPENGL", ignoreCase = true) ||
            normalized == "0" ||
            normalized.startsWith("0 ") ||
            normalized.contains("OPENGL", ignoreCase = true)
        ) {
            return "OPENGL"
        }
        return normalized
    }

    /**
     * Returns the trimmed text after the first '=' of the first matching key line, inline comments
     * included. Section and key names match case-sensitively, and lines before any header belong
     * to section "".
     */
    private fun readValue(file: File, section: String, key: String): String? {
        if (!file.isFile) return null
        var currentSection = ""
        file.readLines(Charsets.UTF_8).forEach { rawLine ->
            val line = stripBom(rawLine.trim())
            val parsedSection = parseSectionName(line)
            if (parsedSection != null) {
                currentSection = parsedSection
                return@forEach
            }
            if (currentSection == section && isKeyLine(line, key)) {
                return line.substring(line.indexOf('=') + 1).trim()
            }
        }
        return null
    }

    /**
     * Repeated headers of the section merge; a later duplicate key overwrites the value but keeps
     * the first key's position in the linked map. Lines without '=' or starting with '=' are
     * skipped.
     */
    private fun readSectionValues(file: File, section: String): Map<String, String> {
        if (!file.isFile) return emptyMap()
        val values = linkedMapOf<String, String>()
        var currentSection = ""
        file.readLines(Charsets.UTF_8).forEach { rawLine ->
            val line = stripBom(rawLine.trim())
            val parsedSection = parseSectionName(line)
            if (parsedSection != null) {
                currentSection = parsedSection
                return@forEach
            }
            if (currentSection != section) return@forEach
            val separatorIndex = line.indexOf('=')
            if (separatorIndex > 0) {
                values[line.substring(0, separatorIndex).trim()] = line.substring(separatorIndex + 1).trim()
            }
        }
        return values
    }

    private fun removeManagedValues(
        scope: PspSettingScope,
        gameId: String?,
        defs: List<PspOfficialSettingDef>,
    ): Boolean {
        // Every managed value is removed even after a failure; the result reports whether all succeeded.
        var ok = true
        for (def in defs) {
            // Definitions that are not perGame are skipped here because remove would return false
            // for them in game scope.
            if (scope == PspSettingScope.CURRENT_GAME && !def.perGame) continue
            ok = remove(def, scope, gameId) && ok
        }
        return ok
    }

    private fun removeManagedPostShaderValues(scope: PspSettingScope, gameId: String?): Boolean {
        // No file or an invalid id counts as success. When the file exists it is rewritten even if
        // nothing matched.
        val file = removablePostShaderFile(scope, gameId) ?: return true
        if (!file.exists()) return true
        return runCatching {
            val lines = file.readLines(Charsets.UTF_8).toMutableList()
            removeMatchingKeyLines(lines, POST_SHADER_LIST_SECTION) { key -> parsePostShaderIndex(key) != null }
            removeMatchingKeyLines(lines, POST_SHADER_SETTING_SECTION) { key ->
                PspPostShaderStore.managedSettingKeys().contains(key)
            }
            // Sections emptied by the removals are dropped so no bare headers remain.
            removeEmptySection(lines, POST_SHADER_LIST_SECTION)
            removeEmptySection(lines, POST_SHADER_SETTING_SECTION)
            writeLines(file, lines)
        }.isSuccess
    }

    private fun removeValue(
        file: File,
        section: String,
        key: String,
    ): Boolean {
        if (!file.exists()) return true
        return runCatching {
            val lines = file.readLines(Charsets.UTF_8).toMutableList()
            // The file is rewritten, and duplicate empty sections cleaned, only when a line was
            // actually removed.
            if (removeKeyLines(lines, section, key)) {
                removeEmptyDuplicateSections(lines, section)
                writeLines(file, lines)
            }
            true
        }.getOrDefault(false)
    }

    private fun writeValue(
        file: File,
        section: String,
        key: String,
        value: String,
    ): Boolean {
        return writeValues(file, section, linkedMapOf(key to value))
    }

    private fun writeTextureShaderValue(
        file: File,
        value: String,
    ): Boolean {
        // A blank value is stored as "Off". Scaling is "False" only for "Off" in any case, so ""
        // gives Off/False and "X" gives X/True.
        val normalized = value.ifBlank { "Off" }
        val hardwareScaling = if (normalized.equals("Off", ignoreCase = true)) "False" else "True"
        return writeValues(
            file,
            "Graphics",
            linkedMapOf(
                "TextureShader" to normalized,
                "TexHardwareScaling" to hardwareScaling,
            ),
        )
    }

    private fun writeSkipBufferEffectsValue(
        file: File,
        value: String,
    ): Boolean {
        val values = linkedMapOf("SkipBufferEffects" to value)
        // Only a true value forces AutoFrameSkip off; writing False leaves AutoFrameSkip as it is.
        if (value.equals("True", ignoreCase = true)) {
            values["AutoFrameSkip"] = "False"
        }
        return writeValues(file, "Graphics", values)
    }

    /**
     * For each key the section range is found again, because earlier insertions shift indexes. The
     * first matching line in the first same-named section is replaced; otherwise the line goes at
     * the end of that section or into a new section appended after a blank separator. Every other
     * copy of the key in same-named sections is then removed.
     */
    private fun writeValues(
        file: File,
        section: String,
        values: Map<String, String>,
    ): Boolean {
        return runCatching {
            file.parentFile?.mkdirs()
            val lines = if (file.isFile) file.readLines(Charsets.UTF_8).toMutableList() else mutableListOf()
            values.forEach { (key, value) ->
                val sectionRange = findSectionRange(lines, section)
                val lineText = "$key = $value"
                val keyIndex = if (sectionRange != null) {
                    val existingIndex = findKeyIndex(lines, sectionRange.first + 1, sectionRange.second, key)
                    if (existingIndex >= 0) {
                        lines[existingIndex] = lineText
                        existingIndex
                    } else {
                        // The range ends at the next header, so the line lands after any blank
                        // lines that trail the section.
                        lines.add(sectionRange.second, lineText)
                        sectionRange.second
                    }
                } else {
                    if (lines.isNotEmpty() && lines.last().isNotBlank()) lines.add("")
                    lines.add("[$section]")
                    lines.add(lineText)
                    lines.lastIndex
                }
                // Only the line just written survives; copies in the first section or in repeated
                // sections are removed.
                removeKeyLines(lines, section, key, keyIndex)
            }
            removeEmptyDuplicateSections(lines, section)
            writeLines(file, lines)
            true
        }.getOrDefault(false)
    }

    /**
     * Managed keys are removed from every same-named section first. The new values then go, in map
     * order, at the end of the first such section or into a new one, while unmanaged keys stay.
     */
    private fun writeManagedSectionValues(
        file: File,
        section: String,
        values: Map<String, String>,
        isManagedKey: (String) -> Boolean,
    ): Boolean {
        return runCatching {
            file.parentFile?.mkdirs()
            val lines = if (file.isFile) file.readLines(Charsets.UTF_8).toMutableList() else mutableListOf()
            removeMatchingKeyLines(lines, section, isManagedKey)
            if (values.isNotEmpty()) {
                val sectionRange = findSectionRange(lines, section)
                if (sectionRange != null) {
                    var insertIndex = sectionRange.second
                    values.forEach { (key, value) ->
                        lines.add(insertIndex, "$key = $value")
                        insertIndex++
                    }
                } else {
                    if (lines.isNotEmpty() && lines.last().isNotBlank()) lines.add("")
                    lines.add("[$section]")
                    values.forEach { (key, value) ->
                        lines.add("$key = $value")
                    }
                }
            }
            removeEmptyDuplicateSections(lines, section)
            // An empty values map can leave the section bare, e.g. an empty chain, and this drops
            // it.
            removeEmptySection(lines, section)
            writeLines(file, lines)
            true
        }.getOrDefault(false)
    }

    /**
     * Returns the header index and the index of the next header, or lines.size, for the first
     * section with this name. Example: ["[A]", "x=1", "[B]"] with section A gives (0, 2); an
     * absent section gives null.
     */
    private fun findSectionRange(lines: List<String>, section: String): Pair<Int, Int>? {
        var sectionIndex = -1
        for (index in lines.indices) {
            val parsedSection = parseSectionName(lines[index].trim()) ?: continue
            // After a match, the next header of any name closes the range.
            if (sectionIndex >= 0) {
                return sectionIndex to index
            }
            if (parsedSection == section) {
                sectionIndex = index
            }
        }
        return if (sectionIndex >= 0) sectionIndex to lines.size else null
    }

    private fun findKeyIndex(lines: List<String>, startIndex: Int, endExclusive: Int, key: String): Int {
        for (index in startIndex until endExclusive) {
            if (isKeyLine(lines[index].trim(), key)) return index
        }
        return -1
    }

    /**
     * Matches in every same-named section except skipIndex are collected first and then removed
     * from the highest index down, so the stored indexes stay valid. Returns whether any line was
     * removed.
     */
    private fun removeKeyLines(
        lines: MutableList<String>,
        section: String,
        key: String,
        skipIndex: Int? = null,
    ): Boolean {
        val removedIndexes = mutableListOf<Int>()
        var currentSection = ""
        for (index in lines.indices) {
            val line = lines[index].trim()
            val parsedSection = parseSectionName(line)
            if (parsedSection != null) {
                currentSection = parsedSection
                continue
            }
            if (currentSection == section && skipIndex != index && isKeyLine(line, key)) {
                removedIndexes += index
            }
        }
        for (index in removedIndexes.asReversed()) {
            lines.removeAt(index)
        }
        return removedIndexes.isNotEmpty()
    }

    /**
     * The predicate receives the trimmed key text before the first '='; removal order and result
     * work as in removeKeyLines.
     */
    private fun removeMatchingKeyLines(
        lines: MutableList<String>,
        section: String,
        predicate: (String) -> Boolean,
    ): Boolean {
        val removedIndexes = mutableListOf<Int>()
        var currentSection = ""
        for (index in lines.indices) {
            val line = lines[index].trim()
            val parsedSection = parseSectionName(line)
            if (parsedSection != null) {
                currentSection = parsedSection
                continue
            }
            val separatorIndex = stripBom(line).indexOf('=')
            if (currentSection == section && separatorIndex > 0) {
                val key = stripBom(line).substring(0, separatorIndex).trim()
                if (predicate(key)) {
                    removedIndexes += index
                }
            }
        }
        for (index in removedIndexes.asReversed()) {
            lines.removeAt(index)
        }
        return removedIndexes.isNotEmpty()
    }

    /**
     * The first occurrence is always kept, even if empty, and so is any later one with content;
     * later blank-only occurrences are removed with their blank lines. Example: "[G]", "a=1",
     * "[G]", "", "[X]" loses the second "[G]" and the blank line.
     */
    private fun removeEmptyDuplicateSections(lines: MutableList<String>, section: String) {
        var index = 0
        var kept = false
        while (index < lines.size) {
            val parsedSection = parseSectionName(lines[index].trim())
            if (parsedSection != section) {
                index++
                continue
            }
            val bodyStart = index + 1
            var bodyEnd = bodyStart
            while (bodyEnd < lines.size && parseSectionName(lines[bodyEnd].trim()) == null) {
                bodyEnd++
            }
            val hasContent = (bodyStart until bodyEnd).any { lines[it].trim().isNotEmpty() }
            if (kept && !hasContent) {
                // The index does not advance because the removal shifts the following lines into
                // place.
                repeat(bodyEnd - index) { lines.removeAt(index) }
            } else {
                kept = true
                index = bodyEnd
            }
        }
    }

    /**
     * Every occurrence of the section whose body holds only blank lines is removed; comment lines
     * count as content here.
     */
    private fun removeEmptySection(lines: MutableList<String>, section: String): Boolean {
        var changed = false
        var index = 0
        while (index < lines.size) {
            val parsedSection = parseSectionName(lines[index].trim())
            if (parsedSection != section) {
                index++
                continue
            }
            val bodyStart = index + 1
            var bodyEnd = bodyStart
            while (bodyEnd < lines.size && parseSectionName(lines[bodyEnd].trim()) == null) {
                bodyEnd++
            }
            val hasContent = (bodyStart until bodyEnd).any { lines[it].trim().isNotEmpty() }
            if (!hasContent) {
                repeat(bodyEnd - index) { lines.removeAt(index) }
                changed = true
            } else {
                index = bodyEnd
            }
        }
        return changed
    }

    /**
     * Same rule for every section; lines before the first header are never removed.
     */
    private fun removeEmptySections(lines: MutableList<String>): Boolean {
        var changed = false
        var index = 0
        while (index < lines.size) {
            val parsedSection = parseSectionName(lines[index].trim())
            if (parsedSection == null) {
                index++
                continue
            }
            val bodyStart = index + 1
            var bodyEnd = bodyStart
            while (bodyEnd < lines.size && parseSectionName(lines[bodyEnd].trim()) == null) {
                bodyEnd++
            }
            val hasContent = (bodyStart until bodyEnd).any { lines[it].trim().isNotEmpty() }
            if (!hasContent) {
                repeat(bodyEnd - index) { lines.removeAt(index) }
                changed = true
            } else {
                index = bodyEnd
            }
        }
        return changed
    }

    /**
     * A file of only headers, blank lines, '#' or ';' comments and sparse marker lines counts as
     * empty.
     */
    private fun hasMeaningfulContent(lines: List<String>): Boolean {
        if (lines.isEmpty()) return false
        return lines.any { rawLine ->
            val line = stripBom(rawLine.trim())
            line.isNotEmpty() &&
                parseSectionName(line) == null &&
                !isCommentLine(line) &&
                !isSparseGameConfigLine(line)
        }
    }

    /**
     * Joins with the platform line separator plus a trailing one; an empty list writes an empty
     * file.
     */
    private fun writeLines(file: File, lines: List<String>) {
        val content = if (lines.isEmpty()) {
            ""
        } else {
            lines.joinToString(separator = System.lineSeparator()) + System.lineSeparator()
        }
        file.writeText(content, Charsets.UTF_8)
    }

    private fun isSparseGameConfigLine(line: String): Boolean {
        return isKeyLine(line, SPARSE_GAME_CONFIG_KEY)
    }

    private fun isCommentLine(line: String): Boolean {
        return line.startsWith("#") || line.startsWith(";")
    }

    /**
     * The key is the trimmed text before the first '=' and matches case-sensitively; "= x" is
     * never a key line.
     */
    private fun isKeyLine(line: String, key: String): Boolean {
        val normalized = stripBom(line)
        val separatorIndex = normalized.indexOf('=')
        if (separatorIndex <= 0) return false
        return normalized.substring(0, separatorIndex).trim() == key
    }

    /**
     * "[ Graphics ]" gives "Graphics"; a header followed by a trailing comment, such as
     * "[Graphics] ; x", is not recognised.
     */
    private fun parseSectionName(line: String): String? {
        val normalized = stripBom(line)
        if (!normalized.startsWith("[") || !normalized.endsWith("]")) return null
        return normalized.substring(1, normalized.length - 1).trim()
    }

    /**
     * "PostShader1" gives 1, while "PostShader0" and "PostShaderX" give null.
     */
    private fun parsePostShaderIndex(key: String): Int? {
        if (!key.startsWith("PostShader")) return null
        return key.removePrefix("PostShader").toIntOrNull()?.takeIf { it >= 1 }
    }

    /**
     * Locale.US keeps '.' as the decimal mark. Trailing zeros are trimmed before the dot, so 10f
     * gives "10.000000", then "10.", then "10", and 1.5f gives "1.5".
     */
    private fun formatFloatValue(value: Float): String {
        val text = String.format(Locale.US, "%.6f", value)
        return text.trimEnd('0').trimEnd('.').ifEmpty { "0" }
    }

    private fun stripBom(line: String): String {
        return line.removePrefix("\uFEFF")
    }

    /**
     * Cuts at whichever of ';' or '#' comes first, e.g. "2 # a ; b" gives "2".
     */
    private fun stripInlineComment(value: String): String {
        val commentIndex = listOf(
            value.indexOf(';'),
            value.indexOf('#'),
        ).filter { it >= 0 }.minOrNull() ?: -1
        return if (commentIndex >= 0) value.substring(0, commentIndex).trim() else value.trim()
    }

    /**
     * ok is false when reading, writing or deleting failed; deleted is true only when the game
     * file was actually removed.
     */
    data class GameConfigCleanupResult(
        val ok: Boolean,
        val deleted: Boolean,
    )
}

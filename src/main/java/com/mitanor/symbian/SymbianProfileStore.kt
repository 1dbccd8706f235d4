/*
 * Reads and writes JSON screen settings for two files: the global one at
 * android/profiles/<profile>/config.json, where the profile name comes from android.yml, and a
 * per-game one at android/configs/<hex id>/config.json. When a main file is missing, reads fall
 * back to its .bak sibling. Writes go through AtomicFile, then remove any leftover .bak and .new
 * files. Per-game reads fall back to the global settings, and those fall back to defaults.
 * writePreferences and ensureGlobalSettings copy GameScreenSettings into a file only when none
 * exists, then clear those preferences.
 */
package com.mitanor.symbian

import android.util.AtomicFile
import com.mitanor.market.utils.GameScreenSettings
import com.mitanor.market.utils.SymbianScreenSettings
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.yaml.snakeyaml.LoaderOptions
import org.yaml.snakeyaml.constructor.SafeConstructor
import org.yaml.snakeyaml.DumperOptions
import org.yaml.snakeyaml.Yaml
import java.io.File

/**
 * 读写 Symbian 运行环境的全局配置与单个游戏配置。
 */
object SymbianProfileStore {
    private val gson = com.google.gson.GsonBuilder().setPrettyPrinting().create()

    fun deleteProfile(runtimeRoot: File) {
        // With creation disabled, a missing or blank default_profile gives a null file, so nothing
        // is deleted.
        getProfileConfigFile(runtimeRoot)?.let(::deleteConfigFiles)
    }

    fun deleteConfig(runtimeRoot: File, symbianId: Long) {
        deleteConfigFiles(getConfigFile(runtimeRoot, symbianId))
    }

    /** 读取 android.yml 中的 default_profile，允许时缺省写入默认名称。 */
    private fun getDefaultProfile(runtimeRoot: File, allowCreateDefault: Boolean): String? {
        val androidConfig = File(runtimeRoot, "android.yml")
        val yaml = Yaml(SafeConstructor(LoaderOptions()))
        // android.yml.bak is read when android.yml is missing, and YAML that loads as null becomes
        // an empty map.
        val source = androidConfig.resolveFileOrBackup()
        val config = if (source.exists()) {
            source.reader().use { input -> yaml.load<Map<String, Any?>?>(input) }?.toMutableMap()
                ?: mutableMapOf()
        } else {
            mutableMapOf()
        }
        val profile = (config["default_profile"] as? String)?.takeIf { it.isNotBlank() }
        if (profile == null && !allowCreateDefault) return null
        val name = profile ?: "Acme"

        // The name becomes a path segment under android/profiles, so dot names, separators and NUL
        // are rejected with IllegalStateException.
        check(
            name != "." && name != ".." &&
                !name.contains('/') &&
                !name.contains('\\') &&
                '\u0000' !in name
        ) { "Invalid Symbian default profile name" }
        // Only a name that was defaulted is written back; the whole map is dumped in block style,
        // so other keys survive but the original layout does not.
        if (allowCreateDefault && profile == null) {
            config["default_profile"] = name
            val options = DumperOptions().apply {
                defaultFlowStyle = DumperOptions.FlowStyle.BLOCK
            }
            writeText(androidConfig, Yaml(options).dump(config))
        }
        return name
    }

    private fun deleteConfigFiles(configFile: File) {
        // Each existing file must be deleted or check throws, and files already removed before a
        // failure stay deleted.
        listOf(configFile, File(configFile.path + ".bak"), File(configFile.path + ".new"))
            .forEach { file ->
                check(!file.exists() || file.delete()) {
                    "无法删除 Symbian 配置：${file.name}"
                }
            }
    }

    /**
     * 读取全局配置文件的 JSON，读取失败或不存在时返回默认配置。
     */
    private fun readJsonOrDefault(runtimeRoot: File): JsonObject {
        // Any failure, such as malformed JSON, a non-object root or an invalid profile name, falls
        // back to defaults.
        return runCatching { getProfileConfigFile(runtimeRoot)?.let(::readJson) }.getOrNull()
            ?: createDefaultConfig()
    }

    /** 默认的 config.json 内容。 */
    private fun createDefaultConfig(): JsonObject = JsonObject().apply {
        addProperty("Version", 1)
        addProperty("ScreenBackgroundColor", 0xd0d0d0)
        addProperty("ScreenBackgroundImageOpacity", 50)
        addProperty("TouchInput", true)
        addProperty("ShowKeyboard", true)
        addProperty("ButtonShape", 2)
        addProperty("VirtualKeyboardAlpha", 64)
        addProperty("VirtualKeyboardColorBackground", 0xd0d0d0)
        addProperty("VirtualKeyboardColorBackgroundSelected", 0x80)
        addProperty("VirtualKeyboardColorForeground", 0x80)
        addProperty("VirtualKeyboardColorForegroundSelected", 0xFFFFFF)
        addProperty("VirtualKeyboardColorOutline", 0xFFFFFF)
        // The screen keys come from a default SymbianScreenSettings, clamped by applySettings like
        // any other write.
        applySettings(this, SymbianScreenSettings())
    }

    fun readSettings(configFile: File): SymbianScreenSettings? {
        // Returns null both for a missing file and for unreadable JSON, so callers treat either
        // case as "fall back".
        return runCatching { readJson(configFile)?.let(::parseSettings) }.getOrNull()
    }

    private fun readGlobalSettings(runtimeRoot: File): SymbianScreenSettings {
        return runCatching {
            getProfileConfigFile(runtimeRoot)?.let(::readSettings)
        }.getOrNull() ?: SymbianScreenSettings()
    }

    /**
     * asJsonObject throws for a non-object root; readSettings and readJsonOrDefault catch this,
     * but the write methods let it propagate.
     */
    private fun readJson(configFile: File): JsonObject? = configFile.resolveFileOrBackup()
        .takeIf(File::exists)
        ?.reader()?.use(JsonParser::parseReader)?.asJsonObject

    /**
     * Values are clamped to the same ranges that applySettings uses, so a stored ScreenScaleRatio
     * of 150 reads as 100 and 5 reads as 10.
     */
    private fun parseSettings(json: JsonObject): SymbianScreenSettings {
        return SymbianScreenSettings(
            scaleRatio = json.readInt("ScreenScaleRatio", 100).coerceIn(10, 100),
            orientation = json.readInt("Orientation", 0).coerceIn(0, 3),
            scaleType = json.readInt("ScreenScaleType", 1).coerceIn(0, 2),
            gravity = json.readInt("ScreenGravity", 2).coerceIn(0, 4),
            useNotch = json.readBoolean("ScreenShowNotch", false),
            keepBackgroundImage = json.readBoolean("ScreenBackgroundImageKeepAspectRatio", true)
        )
    }

    private fun JsonObject.readBoolean(key: String, default: Boolean): Boolean = get(key)
        ?.takeUnless(JsonElement::isJsonNull)
        ?.asBoolean ?: default

    /**
     * A missing key and an explicit JSON null both yield the default; a value that cannot convert
     * throws, and readSettings turns that into null.
     */
    private fun JsonObject.readInt(key: String, default: Int): Int = get(key)
        ?.takeUnless(JsonElement::isJsonNull)
        ?.asInt ?: default

    fun readProfileSettings(runtimeRoot: File, symbianId: Long): SymbianScreenSettings {
        // A readable per-game file replaces the global settings entirely; no fields are merged.
        return readSettings(getConfigFile(runtimeRoot, symbianId))
            ?: readGlobalSettings(runtimeRoot)
    }

    fun writePreferences(
        runtimeRoot: File,
        symbianId: Long,
        preferences: GameScreenSettings
    ) {
        val configFile = getConfigFile(runtimeRoot, symbianId)
        val overrides = preferences.toMap(symbianId)
        // An empty override map means nothing to migrate, so the preferences are left uncleared.
        if (overrides.isEmpty()) return
        // If a per-game file or its backup exists, the preferences are not merged into it but are
        // still cleared below.
        if (!configFile.resolveFileOrBackup().exists()) {
            writeJson(
                configFile,
                readJsonOrDefault(runtimeRoot).also {
                    applySettings(it, readGlobalSettings(runtimeRoot))
                    overrides.forEach { (key, value) -> it.add(key, gson.toJsonTree(value)) }
                })
        }
        preferences.clearGameScreenSettings(symbianId)
    }

    fun ensureGlobalSettings(runtimeRoot: File, preferences: GameScreenSettings) {
        if (!preferences.hasScreenSettings()) return
        val globalConfig = getProfileConfigFile(runtimeRoot)
        // The != true also covers a null profile, in which case writeGlobalSettings creates the
        // default profile entry in android.yml.
        if (globalConfig?.resolveFileOrBackup()?.exists() != true) {
            writeGlobalSettings(runtimeRoot, preferences.globalSettings)
        }
        preferences.clearGlobalScreenSettings()
    }

    fun writeProfileSettings(
        runtimeRoot: File,
        symbianId: Long,
        settings: SymbianScreenSettings
    ) {
        val configFile = getConfigFile(runtimeRoot, symbianId)
        // An existing per-game file is updated in place, so its unrelated keys survive; a new one
        // starts from the global JSON.
        writeJson(configFile, (readJson(configFile) ?: readJsonOrDefault(runtimeRoot)).also {
            applySettings(it, settings)
        })
    }

    fun writeGlobalSettings(runtimeRoot: File, settings: SymbianScreenSettings) {
        // With creation allowed, getDefaultProfile returns a name or throws, possibly writing
        // android.yml first.
        val configFile = checkNotNull(getProfileConfigFile(runtimeRoot, true))
        writeJson(configFile, (readJson(configFile) ?: createDefaultConfig()).also {
            applySettings(it, settings)
        })
    }

    private fun applySettings(json: JsonObject, settings: SymbianScreenSettings) {
        json.addProperty("ScreenScaleRatio", settings.scaleRatio.coerceIn(10, 100))
        json.addProperty("Orientation", settings.orientation.coerceIn(0, 3))
        json.addProperty("ScreenScaleType", settings.scaleType.coerceIn(0, 2))
        json.addProperty("ScreenGravity", settings.gravity.coerceIn(0, 4))
        json.addProperty("ScreenShowNotch", settings.useNotch)
        json.addProperty(
            "ScreenBackgroundImageKeepAspectRatio",
            settings.keepBackgroundImage
        )
        // Every apply drops MitanorScreenOverrides, so that key is never carried forward by these
        // writes.
        json.remove("MitanorScreenOverrides")
    }

    private fun writeJson(
        configFile: File,
        json: JsonObject
    ) = writeText(configFile, gson.toJson(json))

    private fun File.resolveFileOrBackup(): File {
        // The .bak file is used only when the main file is missing.
        if (exists()) return this
        val backup = File(path + ".bak")
        return if (backup.exists()) backup else this
    }

    private fun writeText(file: File, text: String) {
        requireNotNull(file.parentFile).let { directory ->
            check(directory.isDirectory || directory.mkdirs()) { "Cannot create Symbian profile directory" }
        }
        val backup = File(file.path + ".bak")
        // Identical content is not rewritten, but only when no .bak exists, so a stale backup is
        // always cleared by a rewrite.
        if (!backup.exists() && file.exists() && file.readText() == text) return
        val temp = AtomicFile(file)
        val stream = temp.startWrite()
        try {
            stream.write(text.toByteArray())
            temp.finishWrite(stream)
            // After a successful finishWrite, leftover .bak and .new files are deleted, so reads
            // no longer fall back to stale data.
            File(file.path + ".bak").delete()
            File(file.path + ".new").delete()
        } catch (failure: Throwable) {
            // failWrite discards the partial output before the exception is rethrown.
            temp.failWrite(stream)
            throw failure
        }
    }

    private fun getProfileConfigFile(
        runtimeRoot: File,
        allowCreateDefault: Boolean = false
    ): File? = getDefaultProfile(runtimeRoot, allowCreateDefault)?.let {
        File(runtimeRoot, "android/profiles/$it/config.json")
    }

    private fun getConfigFile(runtimeRoot: File, symbianId: Long): File {
        // The ID becomes uppercase hex without padding: 26 gives "1A", and 0x12345678 gives
        // "12345678".
        val configDirectoryName = symbianId.toString(16).uppercase()
        return File(runtimeRoot, "android/configs/$configDirectoryName/config.json")
    }
}

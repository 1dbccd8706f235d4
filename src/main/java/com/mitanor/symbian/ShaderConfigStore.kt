/*
 * Keeps two keys, filter-shader-path and screen-upscale-method, in a per-app YAML file under the
 * runtime's compat directory, named by the app uid in uppercase hex. Both the reader and the
 * writer find the file through resolveWithBackup, so a surviving .bak copy stands in for a missing
 * primary. The writer merges its keys into the existing map, which leaves other keys untouched,
 * and commits the result through AtomicFile.
 */
package com.mitanor.symbian

import android.util.AtomicFile
import java.io.File
import java.io.IOException
import java.util.Locale
import org.yaml.snakeyaml.DumperOptions
import org.yaml.snakeyaml.Yaml
import org.yaml.snakeyaml.LoaderOptions
import org.yaml.snakeyaml.constructor.SafeConstructor

/** Reads and writes per-app screen settings in Symbian's YAML compatibility files. */
internal object ShaderConfigStore {
    /**
     * Returns the backup only when the primary is missing and the backup exists; otherwise it
     * returns the primary, even if that is absent.
     */
    fun resolveWithBackup(file: File): File {
        return if (file.exists()) {
            file
        } else {
            val backup = File(file.path + ".bak")
            if (backup.exists()) backup else file
        }
    }

    fun readFilterShaderPath(runtimeRoot: File, uid: Long): String? {
        val compatibilityDir = File(runtimeRoot, "compat")
        // For example, uid 255 gives "FF" and the file FF.yml.
        val uidHex = java.lang.Long.toString(uid, 16).uppercase(Locale.ROOT)
        val file = resolveWithBackup(File(compatibilityDir, "$uidHex.yml"))
        if (!file.isFile) return null
        // Any read or parse failure, or an empty document, yields null.
        val loadedMap = runCatching {
            file.inputStream().reader(Charsets.UTF_8).use { reader ->
                Yaml(SafeConstructor(LoaderOptions())).load<Map<*, *>?>(reader)
            }
        }.getOrNull() ?: return null
        // Example: " crt.frag " becomes "crt"; a blank value gives null.
        return loadedMap["filter-shader-path"]?.toString()?.trim()
            ?.removeSuffix(".frag")
            ?.takeIf { it.isNotBlank() }
    }

    @Throws(IOException::class)
    fun writeUpscaleConfig(runtimeRoot: File, uid: Long, upscaleEnabled: Boolean, shaderName: String) {
        val compatibilityDir = File(runtimeRoot, "compat")
        if (!compatibilityDir.isDirectory && !compatibilityDir.mkdirs()) {
            throw IllegalStateException("无法创建 Symbian 兼容配置目录")
        }
        val uidHex = java.lang.Long.toString(uid, 16).uppercase(Locale.ROOT)
        val targetFile = File(compatibilityDir, "$uidHex.yml")
        val dumperOptions = DumperOptions().apply {
            setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK)
        }
        val yaml = Yaml(dumperOptions)
        val resolvedFile = resolveWithBackup(targetFile)
        val yamlMap = if (resolvedFile.exists()) {
            resolvedFile.inputStream().reader(Charsets.UTF_8).use { reader ->
                Yaml(SafeConstructor(LoaderOptions())).load<Map<Any?, Any?>?>(reader)
            }?.toMutableMap() ?: mutableMapOf()
        } else {
            mutableMapOf()
        }

        val upscaleValue = if (upscaleEnabled) "1" else "0"
        val shaderValue = shaderName.trim().removeSuffix(".frag").ifBlank { "Default" }
        val currentUpscale = yamlMap["screen-upscale-method"]?.toString()
        val currentShader = yamlMap["filter-shader-path"]?.toString()
        // Compares through toString, so an integer 1 loaded from YAML matches "1" and no rewrite
        // happens.
        if (currentUpscale == upscaleValue && currentShader == shaderValue) return

        yamlMap["screen-upscale-method"] = upscaleValue
        yamlMap["filter-shader-path"] = shaderValue
        // Always writes the primary path, even when the data was read from the backup.
        val atomicFile = AtomicFile(targetFile)
        val output = atomicFile.startWrite()
        try {
            val payload = yaml.dump(yamlMap)
            output.write(payload.toByteArray(Charsets.UTF_8))
            atomicFile.finishWrite(output)
            // Removes leftover siblings so a later fallback cannot load an older copy.
            File(targetFile.path + ".bak").delete()
            File(targetFile.path + ".new").delete()
        } catch (t: Throwable) {
            atomicFile.failWrite(output)
            throw t
        }
    }
}

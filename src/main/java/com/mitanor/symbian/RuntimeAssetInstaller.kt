/*
 * Installs the bundled runtime into a directory on disk. installRuntime creates the root and
 * returns early when the version marker matches and every runtime directory exists. Otherwise it
 * copies each listed asset subtree through the recursive copyAssetTree, then writes the marker.
 */
package com.mitanor.symbian

import android.content.Context
import java.io.File
import java.io.IOException

/** Copies the bundled runtime assets into the runtime directory, once per assets version. */
object RuntimeAssetInstaller {
    const val ASSET_ROOT = "symbian"
    const val ASSETS_VERSION = "Symbian-assets-v1"
    @JvmField
    val RUNTIME_DIRS = arrayOf("patch", "compat", "resources", "scripts")

    @Throws(IOException::class)
    fun installRuntime(context: Context, runtimeRoot: File) {
        runtimeRoot.mkdirs()
        if (isRuntimeCurrent(runtimeRoot)) return
        RUNTIME_DIRS.forEach { name ->
            copyAssetTree(context, "$ASSET_ROOT/$name", File(runtimeRoot, name))
        }
        // Written only after every subtree has been copied; if a copy throws, the marker stays
        // absent or stale and the next call copies again.
        File(runtimeRoot, ".assets-version").writeText(ASSETS_VERSION)
    }

    @Throws(IOException::class)
    fun copyAssetTree(context: Context, path: String, target: File) {
        // An asset path without children is copied as a file; otherwise it is a directory.
        val children = context.assets.list(path).orEmpty()
        if (children.isEmpty()) {
            // Covers a leaf reached directly, whose parent directory may not exist yet.
            target.parentFile?.mkdirs()
            context.assets.open(path).use { input ->
                target.outputStream().use(input::copyTo)
            }
            return
        }
        target.mkdirs()
        children.forEach { child -> copyAssetTree(context, "$path/$child", File(target, child)) }
    }

    fun isRuntimeCurrent(runtimeRoot: File): Boolean {
        val version = File(runtimeRoot, ".assets-version")
        return version.isFile &&
            version.readText() == ASSETS_VERSION &&
            RUNTIME_DIRS.all { File(runtimeRoot, it).isDirectory }
    }
}

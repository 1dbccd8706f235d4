/*
 * Immutable value grouping the ids, paths and runtime directory of one request.
 */
package com.mitanor.symbian

import java.io.File

/**
 * The uid may be null; the optional path fields default to empty and installRpkg defaults to
 * false, so callers may omit them.
 */
data class SymbianInstallRequest(
    val contentId: String,
    val runtimeProfileId: String,
    val uid: Long?,
    val runtimeVersion: String,
    val packagePaths: List<String>,
    val runtimeRoot: File,
    val romPath: String = "",
    val rpkgPath: String = "",
    val platformPackagePaths: List<String> = emptyList(),
    val installRpkg: Boolean = false,
)

package com.mitanor.symbian

import android.content.Context
import java.io.File

object SymbianRuntimeLocator {
    const val DEFAULT_PROFILE_ID = "symbian"

    /**
     * Falls back to internal storage when the external files directory is unavailable.
     */
    fun resolveRuntimeDir(context: Context, runtimeProfileId: String): File {
        // Blank ids use the default profile.
        val profileId = runtimeProfileId.ifBlank { DEFAULT_PROFILE_ID }
        // Characters outside [A-Za-z0-9._-] become "_" so the profile id is a safe folder name
        return File(
            context.getExternalFilesDir(null) ?: context.filesDir,
            "symbian/runtimes/${profileId.replace(Regex("[^A-Za-z0-9._-]"), "_")}",
        )
    }
}

/*
 * Persists one SymbianInstallState per key in private SharedPreferences as a single pipe-separated
 * string, and reads it back. saveState and removeState use a synchronous commit and throw if it
 * fails, while loadState returns null for a missing or unparseable record instead of throwing.
 */
package com.mitanor.symbian

import android.content.Context

class InstallStateStore(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(
        "symbian_install_state",
        Context.MODE_PRIVATE
    )

    fun loadState(key: String): SymbianInstallState? {
        // The limit of 6 keeps any further pipes inside the baseline field; four-field records
        // load with an empty firmware hash and a null baseline.
        val fields = prefs.getString(key, null)?.split('|', limit = 6) ?: return null
        if (fields.size != 4 && fields.size != 6) return null
        // The literal "0" becomes UID 0 without going through parseIdString.
        val uid = if (fields[0] == "0") 0L else SymbianIdParser.parseIdString(fields[0]) ?: return null
        return SymbianInstallState(
            uid = uid,
            runtimeVersion = fields[1],
            packageHash = fields[2],
            runtimeRoot = fields[3],
            firmwareHash = fields.getOrNull(4).orEmpty(),
            baselineAppUids = fields.getOrNull(5)
                ?.takeIf { it != "-" }
                ?.let { uids ->
                    if (uids.isEmpty()) {
                        // An empty baseline field is an empty set, distinct from "-", which means
                        // no baseline.
                        emptySet()
                    } else {
                        // The non-local return makes the whole load yield null if any baseline UID
                        // fails to parse.
                        uids.split(',')
                            .map { SymbianIdParser.parseId(it) ?: return null }
                            .toSet()
                    }
                }
        )
    }

    // Stored as uid|runtimeVersion|packageHash|runtimeRoot|firmwareHash|baseline, "-" when there is no baseline.
    fun saveState(key: String, state: SymbianInstallState) {
        check(
            prefs.edit()
                .putString(
                    key,
                    "${state.uid}|${state.runtimeVersion}|${state.packageHash}|" +
                        "${state.runtimeRoot}|${state.firmwareHash}|" +
                        (state.baselineAppUids?.joinToString(",") ?: "-")
                )
                .commit()
        ) {
            "Symbian installation state could not be saved"
        }
    }

    fun removeState(key: String) {
        check(prefs.edit().remove(key).commit()) {
            "Symbian installation state could not be removed"
        }
    }
}

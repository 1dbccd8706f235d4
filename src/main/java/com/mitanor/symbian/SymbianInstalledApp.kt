/*
 * Immutable pair of a non-null uid and a name, compared by both values.
 */
package com.mitanor.symbian

data class SymbianInstalledApp(
    val uid: Long,
    val name: String,
)

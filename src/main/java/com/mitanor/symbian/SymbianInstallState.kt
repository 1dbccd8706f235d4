package com.mitanor.symbian

/** Installation record of a Symbian app and the runtime it was installed into. */
data class SymbianInstallState(
    val uid: Long,
    val runtimeVersion: String,
    val packageHash: String,
    val runtimeRoot: String,
    val firmwareHash: String = "",
    val baselineAppUids: Set<Long>? = null,
)

/*
 * Holds two flags: overall success and whether the change applied at runtime.
 */
package com.mitanor.market.simulator.ppsspp.settings

data class PspPostShaderActionResult(
    val ok: Boolean,
    val runtimeApplied: Boolean
)

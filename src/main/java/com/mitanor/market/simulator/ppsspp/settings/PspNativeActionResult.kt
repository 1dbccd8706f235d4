/*
 * Outcome of a native action: a success flag and a message.
 */
package com.mitanor.market.simulator.ppsspp.settings

data class PspNativeActionResult(
    val ok: Boolean,
    val message: String
)

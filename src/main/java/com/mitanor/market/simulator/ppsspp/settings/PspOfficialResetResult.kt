/*
 * Reset outcome: success, whether per-game config was deleted, and whether one remains.
 */
package com.mitanor.market.simulator.ppsspp.settings

data class PspOfficialResetResult(
    val ok: Boolean,
    val gameConfigDeleted: Boolean,
    val hasGameConfigAfterReset: Boolean
)

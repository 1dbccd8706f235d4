/*
 * Pairs a game id with flags for whether a config exists for it and whether that config is active.
 */
package com.mitanor.market.simulator.ppsspp.settings

data class PspGameConfigState(
    val gameId: String,
    val hasGameConfig: Boolean,
    val gameConfigActive: Boolean,
)

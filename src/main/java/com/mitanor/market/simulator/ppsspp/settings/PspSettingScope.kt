/*
 * Distinguishes settings applied as global defaults from those applied to the current game.
 */
package com.mitanor.market.simulator.ppsspp.settings

enum class PspSettingScope {
    GLOBAL_DEFAULT,
    CURRENT_GAME,
}

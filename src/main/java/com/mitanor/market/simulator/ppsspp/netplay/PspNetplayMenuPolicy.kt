/*
 * Decides which in-game menu actions stay available while netplay runs. Every check allows
 * everything when netplay is off. Quick save and the save manager stay allowed during netplay,
 * while pausing, quick load, reset and cheats are blocked.
 */
package com.mitanor.market.simulator.ppsspp.netplay

object PspNetplayMenuPolicy {
    const val MENU_GENERAL = "menu_general"
    const val MENU_CHEAT = "menu_cheat"
    const val MENU_SAVE_MANAGER = "menu_save_manager"
    const val MENU_GAME_RESOURCE = "menu_game_resource"
    const val MENU_GAME_SUMMARY = "menu_game_summary"

    private val NETPLAY_HIDDEN_MENUS = setOf(
        MENU_CHEAT,
        MENU_GENERAL,
        MENU_GAME_RESOURCE,
        MENU_GAME_SUMMARY
    )

    @JvmStatic
    fun shouldPauseOnMenu(netplayActive: Boolean): Boolean = !netplayActive

    @JvmStatic
    fun shouldAllowQuickLoad(netplayActive: Boolean): Boolean = !netplayActive

    @JvmStatic
    fun shouldAllowQuickSave(netplayActive: Boolean): Boolean = true

    @JvmStatic
    fun shouldAllowSaveManager(netplayActive: Boolean): Boolean = true

    @JvmStatic
    fun shouldAllowReset(netplayActive: Boolean): Boolean = !netplayActive

    @JvmStatic
    fun shouldAllowCheat(netplayActive: Boolean): Boolean = !netplayActive

    @JvmStatic
    fun isMenuItemAllowed(menuId: String, netplayActive: Boolean): Boolean {
        if (!netplayActive) {
            return true
        }
        // During netplay, only the IDs in NETPLAY_HIDDEN_MENUS are refused, so unknown IDs and
        // MENU_SAVE_MANAGER pass.
        return !NETPLAY_HIDDEN_MENUS.contains(menuId)
    }
}

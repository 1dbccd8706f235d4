package com.mitanor.market.simulator.settings

/**
 * Enum representing each supported emulated system.
 *
 * Used to select the correct core/emulator for a game.
 */
enum class SystemId(val coreName: String) {
    /** Nintendo Entertainment System */
    NES("fceumm"),
    /** Super Nintendo Entertainment System */
    SNES("snes9x"),
    /** Sega Mega Drive / Genesis */
    MD("genesis_plus_gx"),
    /** Game Boy Color */
    GBC("gambatte"),
    /** Game Boy Advance */
    GBA("mgba"),
    /** Sony PlayStation Portable */
    PSP("ppsspp"),
    /** Nintendo DS */
    NDS("melonds"),
    /** Sony PlayStation */
    PSX("pcsx_rearmed"),
    /** FinalBurn Neo (arcade emulation) */
    FBNEO("fbneo"),
    /** FinalBurn Neo plus */
    FBNEO_PLUS("fbneo_plus"),
    /** Sony PlayStation 2 */
    PCSX2("bysx2"),
    /** J2ME (Java Micro Edition) Java mobile games */
    JAVA("j2me"),
    /** Symbian */
    SYMBIAN("symbian"),
}

/*
 * One selectable option: the stored value and its display title.
 */
package com.mitanor.market.simulator.ppsspp.settings

data class PspOfficialOption(
    val value: String,
    val title: String
)

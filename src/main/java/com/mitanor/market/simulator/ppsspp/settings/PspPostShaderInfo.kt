/*
 * Describes a post shader by its names and parent, its visibility, stereo and previous-frame
 * flags, and its list of settings.
 */
package com.mitanor.market.simulator.ppsspp.settings

data class PspPostShaderInfo(
    val section: String,
    val name: String,
    val displayName: String,
    val parent: String,
    val visible: Boolean,
    val stereo: Boolean,
    val usePreviousFrame: Boolean,
    val settings: List<PspPostShaderSetting>
)

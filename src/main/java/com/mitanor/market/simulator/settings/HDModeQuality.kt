/*
 * Three HD quality levels; fromIndex maps an ordinal and falls back to MEDIUM.
 */
package com.mitanor.market.simulator.settings

enum class HDModeQuality {
    LOW,
    MEDIUM,
    HIGH;

    companion object {
        fun fromIndex(index: Int): HDModeQuality =
            HDModeQuality.entries.getOrNull(index) ?: MEDIUM
    }
}

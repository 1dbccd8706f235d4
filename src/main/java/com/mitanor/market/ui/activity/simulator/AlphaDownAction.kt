/*
 * Lowers a keyboard entry's alpha by 0.1 per call, clamped to a floor of 0.2.
 */
package com.mitanor.market.ui.activity.simulator

import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo

internal object AlphaDownAction {
    operator fun invoke(info: SimulatorCoreKeyboardInfo) {
        info.alpha = (info.alpha - 0.1f).coerceAtLeast(0.2f)
    }
}

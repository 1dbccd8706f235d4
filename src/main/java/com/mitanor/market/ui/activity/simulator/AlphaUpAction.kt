/*
 * Raises a keyboard entry's alpha by 0.1 per call, capped at 1.
 */
package com.mitanor.market.ui.activity.simulator

import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo

internal object AlphaUpAction {
    operator fun invoke(info: SimulatorCoreKeyboardInfo) {
        info.alpha = (info.alpha + 0.1f).coerceAtMost(1f)
    }
}

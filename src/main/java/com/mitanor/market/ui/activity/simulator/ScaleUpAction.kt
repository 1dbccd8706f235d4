/*
 * Grows a keyboard entry's scale by 0.1 per call, capped at 2.
 */
package com.mitanor.market.ui.activity.simulator

import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo

internal object ScaleUpAction {
    operator fun invoke(info: SimulatorCoreKeyboardInfo) {
        info.scale = (info.scale + 0.1f).coerceAtMost(2f)
    }
}

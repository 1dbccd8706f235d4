/*
 * Shrinks a keyboard entry's scale by 0.1 per call, clamped to a floor of 0.5.
 */
package com.mitanor.market.ui.activity.simulator

import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo

internal object ScaleDownAction {
    operator fun invoke(info: SimulatorCoreKeyboardInfo) {
        info.scale = (info.scale - 0.1f).coerceAtLeast(0.5f)
    }
}

/*
 * Pauses by simulating a tap on the pause button, so its own click handling runs.
 */
package com.mitanor.market.ui.activity.simulator

import com.mitanor.market.databinding.ActivitySymbianGameBinding

internal class PauseClickAction(private val binding: ActivitySymbianGameBinding) {
    operator fun invoke() {
        binding.ivPause.performClick()
    }
}

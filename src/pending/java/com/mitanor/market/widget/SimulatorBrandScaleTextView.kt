/*
 * Sets up SimulatorBrandHTextView with the SCALE effect, 400 ms unless another duration is passed.
 */
package com.mitanor.market.widget

import android.content.Context
import android.util.AttributeSet

class SimulatorBrandScaleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    duration: Long = 400
) : SimulatorBrandHTextView(context, attrs, defStyleAttr) {

    init {
        applyEffect(SimulatorBrandHTextEffect.SCALE, duration)
    }

    /**
     * Reapplies SCALE with the new duration.
     */
    fun setAnimationDuration(duration: Long) {
        applyEffect(SimulatorBrandHTextEffect.SCALE, duration)
    }
}

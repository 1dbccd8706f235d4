/*
 * Draws the settings tab scroll bar from a drawable, sized as the tab width minus a fixed offset.
 */
package com.mitanor.market.ui.fragment.simulator

import android.content.Context
import com.mitanor.market.R
import com.shizhefei.view.indicator.slidebar.DrawableBar
import com.shizhefei.view.indicator.slidebar.ScrollBar

/**
 * Example with offset 30: tabWidth 200 gives 170 from getHeight and 185 from getWidth.
 */
class SymbianGeneralSettingScrollBar(
    private val offset: Int,
    context: Context,
    gravity: ScrollBar.Gravity,
) : DrawableBar(context, R.drawable.shape_bg_transparent_simulator_game_menu_bg, gravity) {
    override fun getHeight(tabWidth: Int): Int {
        return tabWidth - offset
    }

    override fun getWidth(tabWidth: Int): Int {
        // Integer division rounds half the offset down, so an offset of 25 trims 12 from the
        // width.
        return tabWidth - offset / 2
    }
}

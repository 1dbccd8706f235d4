/*
 * Formats a fragment as its tag, a colon and its hidden flag, for example "x:false"; a null tag
 * prints as "null".
 */
package com.mitanor.market.ui.activity.simulator.netplay

import androidx.fragment.app.Fragment

internal object FragmentTagFormatter : (Fragment) -> CharSequence {
    override fun invoke(fragment: Fragment): CharSequence =
        fragment.tag + ":" + fragment.isHidden
}

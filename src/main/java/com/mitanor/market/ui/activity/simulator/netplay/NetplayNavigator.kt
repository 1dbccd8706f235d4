/*
 * Declares navigation to a target string with an optional Bundle payload, which defaults to null,
 * plus going back.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import android.os.Bundle

interface NetplayNavigator {
    fun navigate(target: String, payload: Bundle? = null)

    fun goBack()
}

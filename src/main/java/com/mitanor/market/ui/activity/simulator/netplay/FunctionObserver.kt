/*
 * Adapts a Kotlin function to a LiveData Observer by passing each changed value straight to it,
 * with equality and hash taken from the wrapped function.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function compare equal.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the delegate so that equal observers also hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

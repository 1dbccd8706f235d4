/*
 * Resumes a waiting coroutine with the ready flag's current value; the isActive check skips
 * continuations that are already cancelled or resumed.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

private class ResourceReadyCallback(
    private val continuation: CancellableContinuation<Boolean>,
    private val ready: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        if (continuation.isActive) {
            continuation.resume(ready.element)
        }
    }
}

/*
 * When the GL surface is created, this raises the thread's priority and initializes the core, then
 * emits SurfaceCreated on the lifecycle scope if there is one.
 */
package com.mitanor.retrodroid

import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch

internal class RendererSurfaceCreatedAction(
    private val retroView: GLRetroView,
) : () -> Unit {
    override fun invoke() {
        Thread.currentThread().priority = Thread.MAX_PRIORITY
        retroView.initializeCore()
        retroView.lifecycle?.coroutineScope?.let { scope ->
            scope.launch {
                retroView.retroGLEventsSubject.emit(GLRetroView.GLRetroEvents.SurfaceCreated)
            }
        }
    }
}

/*
 * Runs for each drawn frame: when emulation is ready it steps the core and emits FrameRendered;
 * when a loaded game is paused or blocked, it only redraws the current frame.
 */
package com.mitanor.retrodroid

import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch

internal class RendererDrawFrameAction(
    private val retroView: GLRetroView,
) : () -> Unit {
    override fun invoke() {
        if (retroView.isInBackground || retroView.isDestroyed) return
        if (retroView.isEmulationReady) {
            RetroDroid.step(retroView)
            // No FrameRendered event is emitted when the view has no lifecycle.
            retroView.lifecycle?.coroutineScope?.let { scope ->
                scope.launch {
                    retroView.retroGLEventsSubject.emit(GLRetroView.GLRetroEvents.FrameRendered)
                }
            }
        } else if (retroView.isGameLoaded && (retroView.isManualPaused || retroView.isStartupBlocked)) {
            RetroDroid.renderFrame()
        }
    }
}

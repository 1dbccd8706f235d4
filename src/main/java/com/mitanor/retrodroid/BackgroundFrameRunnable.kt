/*
 * Runs background emulation as a loop: each run queues one step on the GL thread, then reposts
 * itself after one millisecond.
 */
package com.mitanor.retrodroid

class BackgroundFrameRunnable(
    private val retroView: GLRetroView,
) : Runnable {
    override fun run() {
        if (!retroView.isInBackground || retroView.isDestroyed || retroView.isAborted) return

        retroView.queueEvent {
            // The flags are checked again because they can change before the queued event runs.
            if (!retroView.isInBackground || retroView.isDestroyed || retroView.isAborted) return@queueEvent
            retroView.catchExceptions {
                RetroDroid.stepBackground()
            }
            retroView.backgroundHandler.postDelayed(this, 1L)
        }
    }
}

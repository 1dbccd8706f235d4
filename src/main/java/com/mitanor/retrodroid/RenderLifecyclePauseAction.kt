/*
 * Moves the view into the background: it sets the flags, stops any background loop and pauses the
 * surface, then on the GL thread either starts netplay background stepping or pauses the core.
 */
package com.mitanor.retrodroid

internal class RenderLifecyclePauseAction(
    private val retroView: GLRetroView,
) : () -> Unit {
    override fun invoke() {
        retroView.isInBackground = true
        retroView.isEmulationReady = false
        retroView.backgroundHandler.removeCallbacks(retroView.backgroundFrame)
        retroView.onPause()
        retroView.queueEvent {
            if (!retroView.isInBackground || retroView.isDestroyed) return@queueEvent
            // If startBackground returns false, the core is paused instead of running in the
            // background.
            if (retroView.glRetroViewData.isNetplaySession && !retroView.isStartupBlocked && RetroDroid.startBackground()) {
                retroView.backgroundHandler.post(retroView.backgroundFrame)
            } else {
                RetroDroid.pause()
            }
        }
    }
}

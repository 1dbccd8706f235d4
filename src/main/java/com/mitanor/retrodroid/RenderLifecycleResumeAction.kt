/*
 * Brings the view back to the foreground. While it is manually paused or blocked at startup, it
 * renders on demand and draws one frame; otherwise it renders continuously and resumes the core on
 * the GL thread.
 */
package com.mitanor.retrodroid

import android.opengl.GLSurfaceView

internal class RenderLifecycleResumeAction(
    private val retroView: GLRetroView,
) : () -> Unit {
    override fun invoke() {
        retroView.isInBackground = false
        retroView.backgroundHandler.removeCallbacks(retroView.backgroundFrame)
        if (retroView.isDestroyed) return
        retroView.onResume()
        // This stays false until the queued resume runs, so draw calls do not step the core before
        // it has resumed.
        retroView.isEmulationReady = false
        if (retroView.isManualPaused || retroView.isStartupBlocked) {
            retroView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
            retroView.requestRender()
            return
        }

        retroView.renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        retroView.queueEvent {
            if (retroView.isInBackground || retroView.isManualPaused || retroView.isStartupBlocked || retroView.isDestroyed) {
                return@queueEvent
            }
            RetroDroid.resume()
            retroView.isEmulationReady = true
        }
    }
}

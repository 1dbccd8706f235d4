/*
 * On a surface resize, this raises the thread's priority, updates the core's aspect ratio in
 * full-screen mode, and passes the new size to the core before dispatching viewport info.
 */
package com.mitanor.retrodroid

import android.content.res.Configuration

internal class RendererSurfaceChangedAction(
    private val width: Int,
    private val height: Int,
    private val retroView: GLRetroView,
) : () -> Unit {
    override fun invoke() {
        Thread.currentThread().priority = Thread.MAX_PRIORITY
        val orientation = retroView.context.resources.configuration.orientation

        // The ratio is measured width over measured height; for example, 1080 by 2340 gives about
        // 0.46.
        val deviceRatio =
            if (orientation == Configuration.ORIENTATION_PORTRAIT) (1f * retroView.measuredWidth) / retroView.measuredHeight
            else (1f * retroView.measuredWidth) / retroView.measuredHeight

        // Comparing against the stored ratio stops an unchanged value from being sent to the core
        // again.
        if (retroView.gameAspectRatioType == GLRetroView.GameAspectRatioType.FULL_SCREEN && retroView.curGameAspectRatioRatio != deviceRatio) {
            retroView.curGameAspectRatioRatio = deviceRatio
            RetroDroid.updateAspectRatio(deviceRatio)
        }

        RetroDroid.onSurfaceChanged(width, height)
        retroView.dispatchGameViewportInfo()
    }
}

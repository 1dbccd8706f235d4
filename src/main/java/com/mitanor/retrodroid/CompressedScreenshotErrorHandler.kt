/*
 * Handles a failed compressed capture by recycling the bitmap if it is still live, then posting
 * the message, wrapped in an IllegalStateException, to the callback's onError.
 */
package com.mitanor.retrodroid

import android.graphics.Bitmap

internal class CompressedScreenshotErrorHandler(
    private val bitmap: Bitmap,
    private val retroView: GLRetroView,
    private val callback: GLRetroView.CompressedScreenshotCaptureCallback,
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
        retroView.postScreenshotError(callback::onError, IllegalStateException(it))
    }
}

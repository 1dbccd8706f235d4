/*
 * Compresses a captured screenshot bitmap, recycles it, and posts the bytes to the callback
 * through the view; the bitmap is also recycled when compression throws.
 */
package com.mitanor.retrodroid

import android.graphics.Bitmap

internal class CompressedScreenshotCaptureTask(
    private val retroView: GLRetroView,
    private val bitmap: Bitmap,
    private val format: Bitmap.CompressFormat,
    private val quality: Int,
    private val callback: GLRetroView.CompressedScreenshotCaptureCallback,
) : () -> Unit {
    override fun invoke() {
        try {
            val compressedData = retroView.compressBitmap(bitmap, format, quality)
            // The bitmap is not needed after compression, so it is freed before the callback is
            // posted.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            retroView.postScreenshotCallback {
                callback.onSuccess(compressedData)
            }
        } catch (exception: Exception) {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            // The exception is rethrown after cleanup, so the caller still sees the failure.
            throw exception
        }
    }
}

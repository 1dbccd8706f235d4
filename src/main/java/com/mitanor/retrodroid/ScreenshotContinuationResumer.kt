/*
 * Resumes a suspended coroutine with the captured bitmap, so a callback-based screenshot capture
 * can be awaited.
 */
package com.mitanor.retrodroid

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ScreenshotContinuationResumer(
    private val continuation: Continuation<Bitmap>,
) : (Bitmap) -> Unit {
    override fun invoke(p0: Bitmap) {
        continuation.resume(p0)
    }
}

/*
 * Adapts the compressed-screenshot callback to a coroutine continuation, resuming with the bytes
 * on success, or with null on error and dropping the message.
 */
package com.mitanor.retrodroid

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CompressedScreenshotContinuationCallback(
    private val continuation: Continuation<ByteArray?>,
) : GLRetroView.CompressedScreenshotCaptureCallback {
    override fun onSuccess(data: ByteArray) {
        continuation.resume(data)
    }

    override fun onError(error: String) {
        continuation.resume(null)
    }
}

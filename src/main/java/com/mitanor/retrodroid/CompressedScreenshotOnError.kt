/*
 * Forwards an error message unchanged to the callback's onError.
 */
package com.mitanor.retrodroid

internal class CompressedScreenshotOnError(
    private val callback: GLRetroView.CompressedScreenshotCaptureCallback,
) : (String) -> Unit {
    override fun invoke(p0: String) {
        callback.onError(p0)
    }
}

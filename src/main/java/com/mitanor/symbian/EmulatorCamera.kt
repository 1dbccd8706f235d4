/*
 * Answers every camera query with fixed values that report no camera: a count of zero, -1 from
 * initialization, false from feed, capture, flash and facing requests, empty format and size
 * lists, and flash mode 0. The stop, destroy and release calls do nothing, and no state is kept
 * between calls.
 */
package com.mitanor.symbian

import android.util.Size

import androidx.annotation.Keep

@Keep
object EmulatorCamera {
    @JvmStatic
    fun initializeCamera(cameraId: Int): Int = -1

    @JvmStatic
    fun receiveViewfinderFeed(cameraId: Int, width: Int, height: Int, formatId: Int): Boolean = false

    @JvmStatic
    fun stopViewfinderFeed(cameraId: Int) = Unit

    @JvmStatic
    fun destroyCamera(cameraId: Int) = Unit

    @JvmStatic
    fun releaseCamera(cameraId: Int) = Unit

    @JvmStatic
    fun getSupportedImageOutputFormats(): IntArray = intArrayOf()

    @JvmStatic
    fun getCameraCount(): Int = 0

    @JvmStatic
    fun getOutputImageSizes(cameraId: Int): Array<Size> = emptyArray()

    @JvmStatic
    fun captureImage(cameraId: Int, formatId: Int, index: Int): Boolean = false

    @JvmStatic
    fun getFlashMode(cameraId: Int): Int = 0

    @JvmStatic
    fun setFlashMode(cameraId: Int, flashId: Int): Boolean = false

    @JvmStatic
    fun isCameraFacingFront(cameraId: Int): Boolean = false
}

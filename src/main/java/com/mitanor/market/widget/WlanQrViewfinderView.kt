/*
 * Overlays a timed scan sweep and corner brackets on the framing rectangle drawn by the ZXing
 * ViewfinderView. Each onDraw works out the sweep position from the time since the first animated
 * frame. It then draws a fading trail and a solid line clipped to the frame, then the brackets,
 * and asks for another frame while the preview is active.
 */
package com.mitanor.market.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.os.SystemClock
import android.util.AttributeSet

import androidx.core.graphics.ColorUtils

import com.journeyapps.barcodescanner.ViewfinderView

class WlanQrViewfinderView(
    context: Context,
    attrs: AttributeSet?,
) : ViewfinderView(context, attrs) {
    private val density = resources.displayMetrics.density
    private val paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = laserColor
        }
    private val ScanDurationMs = 2400L
    /**
     * Zero means the sweep has not started; the first animated onDraw stores its time here.
     */
    private var animStartTime = 0L
    /**
     * Unit-height vertical gradient from transparent to alpha 100 of laserColor; the per-frame
     * matrix stretches and moves it so it ends at the sweep line.
     */
    private val gradient =
        LinearGradient(
            0f,
            0f,
            0f,
            1f,
            ColorUtils.setAlphaComponent(laserColor, 0),
            ColorUtils.setAlphaComponent(laserColor, 100),
            Shader.TileMode.CLAMP,
        )
    private val gradientMatrix = Matrix()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reset so the sweep restarts from the frame top after the view is reattached.
        animStartTime = 0L
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frameRect = framingRect ?: return
        if (frameRect.isEmpty || previewSize == null || resultBitmap != null) return
        val now = SystemClock.uptimeMillis()
        if (animStartTime == 0L) {
            animStartTime = now
        }

        // Fraction of the 2400 ms cycle: 3000 ms elapsed gives 600 / 2400 = 0.25, a quarter of the
        // way down.
        val phase = ((now - animStartTime) % ScanDurationMs).toFloat() / ScanDurationMs
        val scanY = frameRect.top + frameRect.height() * phase
        val left = frameRect.left.toFloat()
        val top = frameRect.top.toFloat()
        val right = frameRect.right.toFloat()
        val bottom = frameRect.bottom.toFloat()

        val fadeHeight = frameRect.height() * 0.65f
        gradientMatrix.setScale(1f, fadeHeight)
        // The gradient now spans scanY - fadeHeight to scanY; CLAMP keeps everything above that
        // transparent, so the trail is brightest at the line.
        gradientMatrix.postTranslate(0f, scanY - fadeHeight)
        gradient.setLocalMatrix(gradientMatrix)

        canvas.save()
        canvas.clipRect(frameRect)
        paint.shader = gradient
        canvas.drawRect(left, top, right, scanY, paint)
        paint.shader = null
        // The shader is cleared so the 1.5 dp line is solid laserColor; the clip keeps it inside
        // the frame near the bottom.
        canvas.drawRect(left, scanY, right, scanY + density * 1.5f, paint)
        canvas.restore()

        val cornerLength = 16f * density
        val strokeWidth = 2.5f * density

        // Two arms per corner, drawn after restore so the clip does not cut them.
        canvas.drawRect(left, top, left + cornerLength, top + strokeWidth, paint)
        canvas.drawRect(left, top, left + strokeWidth, top + cornerLength, paint)
        canvas.drawRect(right - cornerLength, top, right, top + strokeWidth, paint)
        canvas.drawRect(right - strokeWidth, top, right, top + cornerLength, paint)
        canvas.drawRect(left, bottom - strokeWidth, left + cornerLength, bottom, paint)
        canvas.drawRect(left, bottom - cornerLength, left + strokeWidth, bottom, paint)
        canvas.drawRect(right - cornerLength, bottom - strokeWidth, right, bottom, paint)
        canvas.drawRect(right - strokeWidth, bottom - cornerLength, right, bottom, paint)

        // Frames are requested only while the preview runs, so the sweep halts when it stops.
        if (cameraPreview?.isPreviewActive() == true) {
            postInvalidateOnAnimation()
        }
    }
}

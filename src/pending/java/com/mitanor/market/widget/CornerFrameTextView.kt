/*
 * Animates a rectangular frame around the new text. Four lines slide in from outside the view and
 * come to rest on the edges of the content box. Meanwhile a full box on those edges shrinks, each
 * side retracting toward one corner. prepareText measures the text and derives the box size.
 * drawAnimation recomputes every line from progress, which animateText drives with decelerating
 * easing, and the text is drawn fully opaque throughout.
 */
package com.mitanor.market.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.view.animation.DecelerateInterpolator

/**
 * 四个角框
 * @param durationMillis 动画执行时间
 */
class CornerFrameTextView(val durationMillis: Long) : HTextAnimator() {

    // 动画相关参数
    private var animWidth = 0
    private var offsetY = 0f
    /**
     * Text bounds plus 15 dp padding on each side plus one stroke width, set in prepareText.
     */
    private var contentWidth = 0f
    private var contentHeight = 0f

    // 框体位置
    private val leftPoint = PointF()
    private val topPoint = PointF()
    private val rightPoint = PointF()
    private val centerBottomPoint = PointF()
    private val bottomLeftPoint = PointF()
    private val bottomRightPoint = PointF()
    private val topRightPoint = PointF()
    private val centerPoint = PointF()

    // 画笔配置
    private val paint3 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    override fun drawAnimation(canvas: Canvas) {
        val currentProgress = progress // 当前进度值
        // 配置参数
        val strokeWidth = dpToPx(STROKE_WIDTH_DP)     // 线宽1.5dp
        val padding = 0f  // 外边框内边距
        paint3.setColor(FRAME_COLOR)

        // 动态参数计算
        animWidth =
            (hTextView.width - (hTextView.width - contentWidth + padding) * progress).toInt()
        offsetY = hTextView.height - (hTextView.height - contentHeight + padding) * progress

        // 绘制上边线
        topPoint.x =
            (hTextView.width / 2f + contentWidth / 2f - padding + strokeWidth / 2f) * currentProgress
        topPoint.y = (hTextView.height - contentHeight) / 2f
        canvas.drawLine(
            topPoint.x - animWidth,
            topPoint.y,
            topPoint.x,
            topPoint.y,
            paint3
        )

        // 绘制右边线
        centerBottomPoint.x = hTextView.width / 2f + contentWidth / 2f
        centerBottomPoint.y =
            (hTextView.height / 2f + contentHeight / 2f - padding + strokeWidth / 2f) * currentProgress
        canvas.drawLine(
            centerBottomPoint.x,
            centerBottomPoint.y - offsetY,
            centerBottomPoint.x,
            centerBottomPoint.y,
            paint3
        )

        // 绘制下边线
        rightPoint.x =
            hTextView.width - (hTextView.width / 2f + contentWidth / 2f - padding + strokeWidth / 2f) * currentProgress
        rightPoint.y = (hTextView.height + contentHeight) / 2f
        canvas.drawLine(
            rightPoint.x + animWidth,
            rightPoint.y,
            rightPoint.x,
            rightPoint.y,
            paint3
        )

        // 绘制左边线
        leftPoint.x = hTextView.width / 2f - contentWidth / 2f
        leftPoint.y =
            hTextView.height - (hTextView.height / 2f + contentHeight / 2f + padding + strokeWidth / 2f) * currentProgress
        canvas.drawLine(
            leftPoint.x,
            leftPoint.y + offsetY,
            leftPoint.x,
            leftPoint.y,
            paint3
        )

        // 绘制收缩的上边线
        val animWidth =
            ((contentWidth + padding) * (1 - currentProgress)).toInt()
        val offsetY = ((contentHeight + padding) * (1 - currentProgress)).toInt()
        topRightPoint.x = hTextView.width / 2f + contentWidth / 2f
        topRightPoint.y = (hTextView.height - contentHeight) / 2f
        // Top edge retracting toward the top-right corner.
        canvas.drawLine(
            topRightPoint.x - animWidth,
            topRightPoint.y,
            topRightPoint.x,
            topRightPoint.y,
            paint3
        )

        // 绘制收缩的右边线
        centerPoint.x = hTextView.width / 2f + contentWidth / 2f
        centerPoint.y = hTextView.height / 2f + contentHeight / 2f
        // Right edge retracting toward the bottom-right corner.
        canvas.drawLine(
            centerPoint.x,
            centerPoint.y - offsetY,
            centerPoint.x,
            centerPoint.y,
            paint3
        )

        // 绘制收缩的下边线
        bottomRightPoint.x =
            hTextView.width - (hTextView.width / 2f + contentWidth / 2f - padding)
        bottomRightPoint.y = (hTextView.height + contentHeight) / 2f
        canvas.drawLine(
            bottomRightPoint.x + animWidth,
            bottomRightPoint.y,
            bottomRightPoint.x,
            bottomRightPoint.y,
            paint3
        )

        // 绘制收缩的左边线
        bottomLeftPoint.x = hTextView.width / 2f - contentWidth / 2f
        bottomLeftPoint.y =
            hTextView.height - (hTextView.height / 2f + contentHeight / 2f - padding)
        canvas.drawLine(
            bottomLeftPoint.x,
            bottomLeftPoint.y + offsetY,
            bottomLeftPoint.x,
            bottomLeftPoint.y,
            paint3
        )

        // 绘制文字
        paint.setAlpha(255)
        paint.setTextSize(textSize2)
        drawCharacters(canvas, currentText, newTextOffset, baseline2, paint)
    }

    override fun animateText(text: CharSequence, onEnd: (() -> Unit)?) {
        // Decelerating progress makes the lines move fastest at first and settle onto the box.
        startAnimator(durationMillis, onEnd, DecelerateInterpolator())
    }

    override fun prepareText(text: CharSequence) {
        val rect = Rect()
        if (currentText.isNotEmpty())
            paint.getTextBounds(currentText.toString(), 0, currentText.length, rect)
        // 计算动画所需尺寸
        val strokeWidth = dpToPx(STROKE_WIDTH_DP)
        val padding = dpToPx(PADDING_DP)
        contentWidth = rect.width().toFloat() + padding * 2 + strokeWidth
        contentHeight = rect.height().toFloat() + padding * 2 + strokeWidth

        // The sliding lengths start at the full view size, matching progress 0.
        animWidth = hTextView.getWidth()
        offsetY = hTextView.getHeight().toFloat()
        // drawLine uses this as the line thickness.
        paint3.setStrokeWidth(strokeWidth)
    }

    companion object {
        private const val PADDING_DP = 15f//内边框内边距
        private const val STROKE_WIDTH_DP = 1.5f //线宽1.5dp

        private val FRAME_COLOR = Color.argb(204, 241, 247, 255)
    }
}

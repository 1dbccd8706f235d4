/*
 * Draws three pulsing dots next to an optional label, centered in the view, and animates them in a
 * repeating wave. Attributes are read once in init, clamped, and copied into the two Paint
 * objects. calculateMeasurements then works out the dot, text and total widths lazily on the next
 * onDraw whenever needsMeasure is set. A looping ValueAnimator sweeps progress from 0 to 3 and
 * invalidates on each frame, and getDotFactor turns progress into a 0..1 factor per dot that
 * scales its radius and alpha. Every public setter is ignored while the animation runs, so
 * appearance only changes between stopAnimation and start.
 */
package com.mitanor.market.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import com.mitanor.market.R

/**
 * 点点点进度动画
 */
class DotsProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    /**
     * ANIMATION_MAX_VALUE is the top of the progress range. The dot windows start at 0, 0.5 and 1
     * and each lasts 2, so the last dot's fade ends at 3 and dots 0 and 1 have already finished
     * theirs; every dot is back at its minimum when the loop restarts.
     */
    companion object {
        /**
         * 点数量
         */
        private const val DOT_COUNT = 3

        /**
         * 动画最大值
         */
        private const val ANIMATION_MAX_VALUE = 3f

        // 默认值定义
        private const val DEFAULT_DOT_COLOR = -0xe0801 // 点颜色
        /**
         * A dot has this alpha at factor 0, and its alpha rises toward 255 as the factor reaches
         * 1.
         */
        private const val DEFAULT_DOT_ALPHA = 128 // 点透明度
        /**
         * Together with the maximum, this sets the radius range in pixels that a dot grows through
         * as its factor goes from 0 to 1.
         */
        private const val DEFAULT_MIN_RADIUS = 5f // 点最小半径
        private const val DEFAULT_MAX_RADIUS = 8f // 点最大半径
        private const val DEFAULT_SPACE = 3f // 点之间间隔
        private const val DEFAULT_ANIMATION_DURATION = 1000L // 动画持续时间

        private const val DEFAULT_TEXT_COLOR = -0xf0e0801 // 文本颜色
        private const val DEFAULT_TEXT_SIZE = 14f // 文本大小
        private const val DEFAULT_DIVIDER = 10 // 文本与点的间隔

        /**
         * Any attribute value other than 0 maps to TEXT_RIGHT_DOTS_LEFT in init.
         */
        private const val DEFAULT_LAYOUT_DIRECTION = 1 // 布局方向，0表示文本左边，点在右边；1表示点在左边，文本在右边
    }

    enum class LayoutDirection {
        TEXT_LEFT_DOTS_RIGHT,  // 文本在左，点在右
        TEXT_RIGHT_DOTS_LEFT   // 点在左，文本在右
    }

    /**
     * Its color comes from dotsColor, but its alpha is overwritten for each dot on every draw.
     */
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    /**
     * Left alignment makes the x passed to drawText the left edge of the text, which the
     * width-based layout relies on.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        textAlign = Paint.Align.LEFT
    }

    @ColorInt
    private var dotsColor: Int = DEFAULT_DOT_COLOR

    private var dotAlpha: Int = DEFAULT_DOT_ALPHA

    private var minRadius: Float = DEFAULT_MIN_RADIUS

    private var maxRadius: Float = DEFAULT_MAX_RADIUS

    private var space: Float = DEFAULT_SPACE

    /**
     * Holds the current animator value in 0..3, which drives every dot's factor; it goes back to 0
     * on stop.
     */
    private var progress: Float = 0f

    private var animationDuration: Long = DEFAULT_ANIMATION_DURATION

    /**
     * True from start until stopAnimation; the setters check it and isRunning exposes it.
     */
    private var running: Boolean = false

    @ColorInt
    private var textColor: Int = DEFAULT_TEXT_COLOR

    private var text: String = ""

    /**
     * Starts at 0 and is replaced in init by the attribute or DEFAULT_TEXT_SIZE.
     */
    private var textSize: Float = 0f

    private var divider: Int = DEFAULT_DIVIDER

    /**
     * dotsWidth, textWidth and totalWidth are cached by calculateMeasurements and are only current
     * while needsMeasure is false.
     */
    private var dotsWidth: Float = 0f

    private var textWidth: Float = 0f

    private var totalWidth: Float = 0f

    private var layoutDirection: LayoutDirection = LayoutDirection.TEXT_RIGHT_DOTS_LEFT

    /**
     * 动画
     */
    private val animator = ValueAnimator.ofFloat(0f, ANIMATION_MAX_VALUE).apply {
        // The animator is declared before init, so it is built with the default duration, and init
        // reassigns the duration after reading attributes. It repeats forever, restarting at 0
        // with linear timing, so each pulse rises and falls at a constant rate.
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        interpolator = LinearInterpolator()
        duration = animationDuration
        // Each frame stores the value and requests a redraw; nothing else changes here.
        addUpdateListener { animator: ValueAnimator ->
            val animatedValue = animator.animatedValue as Float
            progress = animatedValue
            invalidate()
        }
    }

    private var needsMeasure = true

    /**
     * Reads the styled attributes with their defaults, maps the integer direction to the enum and
     * recycles the TypedArray, then syncs the paints and clamps the values.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.DotsProgress, 0, 0).apply {
            dotsColor = getColor(R.styleable.DotsProgress_dotsColor, DEFAULT_DOT_COLOR)
            dotAlpha = getInt(R.styleable.DotsProgress_dotAlpha, DEFAULT_DOT_ALPHA)
                .coerceIn(0, 255)
            minRadius = getDimension(R.styleable.DotsProgress_minRadius, DEFAULT_MIN_RADIUS)
            maxRadius = getDimension(R.styleable.DotsProgress_maxRadius, DEFAULT_MAX_RADIUS)
            space = getDimension(R.styleable.DotsProgress_space, DEFAULT_SPACE)
            animationDuration = getInteger(
                R.styleable.DotsProgress_animDuration,
                DEFAULT_ANIMATION_DURATION.toInt()
            ).toLong()
            textColor = getColor(R.styleable.DotsProgress_textColor, DEFAULT_TEXT_COLOR)
            text = getString(R.styleable.DotsProgress_text) ?: ""
            divider = getDimensionPixelSize(R.styleable.DotsProgress_divider, DEFAULT_DIVIDER)
            textSize = getDimension(R.styleable.DotsProgress_textSize, DEFAULT_TEXT_SIZE)
            layoutDirection = when (getInt(
                R.styleable.DotsProgress_layoutDirection,
                DEFAULT_LAYOUT_DIRECTION
            )) {
                0 -> LayoutDirection.TEXT_LEFT_DOTS_RIGHT
                else -> LayoutDirection.TEXT_RIGHT_DOTS_LEFT
            }
            recycle()
        }

        updatePaints()
        // The clamped fields are read at draw time and not stored in a Paint, so clamping after
        // updatePaints is enough. The duration is then set again because the animator was created
        // before the attributes were read.
        coerceValues()
        // 应用属性中的动画时长
        animator.duration = animationDuration
    }

    /**
     * 计算 index(0 - 2) 点的渐变值
     */
    private fun getDotFactor(index: Int): Float {
        // Each dot gets a window of the same length, offset by 0.5 from the one before, so the
        // peak travels from left to right. Any index outside 0..2 yields 0. At progress 1.5, dot 0
        // is at 0.5, dot 1 is at its peak of 1 and dot 2 is at 0.5.
        return when (index) {
            0 -> getSegmentValue(0f, 1f)
            1 -> getSegmentValue(0.5f, 1.5f)
            2 -> getSegmentValue(1f, 2f)
            else -> 0f
        }
    }

    /**
     * The guard keeps a second call from restarting the animator at 0 in the middle of a wave.
     */
    fun start() {
        if (!running) {
            running = true
            animator.start()
        }
    }

    /**
     * 文本在左，点在右
     */
    private fun drawTextLeftDotsRight(canvas: Canvas) {
        // 起始位置
        var startX = -totalWidth / 2
        // 先绘制文本
        if (text.isNotBlank()) {
            // Baseline (-top - bottom) / 2 puts the midpoint between the font's top and bottom at
            // y = 0, which is the view's vertical center after the translate in onDraw.
            val metrics = textPaint.fontMetrics
            canvas.drawText(
                text,
                startX,
                (-metrics.top - metrics.bottom) / 2,
                textPaint
            )

            // Moves the dot origin past the text and the gap; blank text is skipped, which leaves
            // the dots at the left edge.
            startX += textWidth + divider
        }

        // 再绘制点
        for (i in 0 until DOT_COUNT) {
            val dotFactor = getDotFactor(i)
            val dotAlpha = dotAlpha
            // Blends from the base alpha to fully opaque: with the default 128 and factor 0.5,
            // alpha is 128 + 127 * 0.5 = 191.5, truncated to 191.
            val alpha = (dotAlpha + (255 - dotAlpha) * dotFactor).toInt()
            // With the defaults 5 and 8, factor 0.5 gives a radius of 6.5.
            val radius = minRadius + (maxRadius - minRadius) * dotFactor

            dotPaint.alpha = alpha

            // Centers are spaced by a full maximum diameter plus space, so growing dots never
            // overlap; with radius 8 and space 3, dot 2's center is 5 * 8 + 2 * 3 = 46 from
            // startX.
            canvas.drawCircle(startX + (i * 2 + 1) * maxRadius + i * space, 0f, radius, dotPaint)
        }
    }

    /**
     * 点在左，文本在右
     */
    private fun drawDotsLeftTextRight(canvas: Canvas) {
        // 先绘制点
        for (i in 0 until DOT_COUNT) {
            // Dots start at the left edge of the centered group, which spans -totalWidth / 2 to
            // totalWidth / 2.
            val dotFactor = getDotFactor(i)
            val dotAlpha = dotAlpha
            val alpha = (dotAlpha + (255 - dotAlpha) * dotFactor).toInt()
            val radius = minRadius + (maxRadius - minRadius) * dotFactor

            dotPaint.alpha = alpha

            canvas.drawCircle(
                -totalWidth / 2 + (i * 2 + 1) * maxRadius + i * space,
                0f,
                radius,
                dotPaint
            )
        }

        // 再绘制文本
        if (text.isNotBlank()) {
            val metrics = textPaint.fontMetrics
            // The text starts after the whole dot strip plus the gap, because dotsWidth ends at
            // the last dot's outer edge.
            canvas.drawText(
                text,
                -totalWidth / 2 + dotsWidth + divider,
                (-metrics.top - metrics.bottom) / 2,
                textPaint
            )
        }
    }

    /**
     * Stops the infinite animator so it no longer invalidates a view that has left the window;
     * start must be called again after the view is reattached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    /**
     * Measuring here rather than in the setters lets several changes share one measureText call,
     * and it runs after the size is known. After the translate, every x in the draw helpers is
     * relative to the view's center.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 延迟到视图尺寸确定后再计算
        if (needsMeasure) calculateMeasurements()

        // 将画布移到视图中心
        canvas.translate(width / 2f, height / 2f)

        when (layoutDirection) {
            LayoutDirection.TEXT_RIGHT_DOTS_LEFT -> drawDotsLeftTextRight(canvas)
            LayoutDirection.TEXT_LEFT_DOTS_RIGHT -> drawTextLeftDotsRight(canvas)
        }
    }

    /**
     * Marks the cached widths so they are recomputed on the next onDraw.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        needsMeasure = true
    }

    /**
     * 设置动画时长
     */
    fun setAnimationDuration(duration: Long) {
        // Like every setter below, this change is dropped without notice while the animation runs,
        // so call stopAnimation first.
        if (!running) {
            animationDuration = duration.coerceAtLeast(0L)
            animator.setDuration(duration)
            invalidate()
        }
    }

    /**
     * 设置文本与点的间隔
     */
    fun setDivider(value: Int) {
        // The divider is part of totalWidth, so the widths are recomputed on the next draw.
        if (!running) {
            divider = value.coerceAtLeast(0)
            needsMeasure = true
            invalidate()
        }
    }

    /**
     * 设置点透明度 0 - 255
     */
    fun setDotAlpha(value: Int) {
        // Alpha is only read when drawing, so no remeasure is needed.
        if (!running) {
            dotAlpha = value.coerceIn(0, 255)
            invalidate()
        }
    }

    /**
     * 设置点颜色
     */
    fun setDotsColor(@ColorInt value: Int) {
        // Setting the paint color also resets its alpha, which has no effect on output because
        // each dot's alpha is set again before it is drawn.
        if (!running) {
            dotsColor = value
            dotPaint.color = value
            invalidate()
        }
    }

    /**
     * 设置布局方向
     */
    fun setLayoutDirection(direction: LayoutDirection) {
        // Direction only decides which helper draws; the widths stay the same, so needsMeasure is
        // left as it is.
        if (!running) {
            layoutDirection = direction
            invalidate()
        }
    }

    /**
     * The value is clamped against the minRadius in effect at the time of the call; both dot
     * spacing and dotsWidth depend on it.
     */
    fun setMaxRadius(value: Float) {
        if (!running) {
            maxRadius = value.coerceAtLeast(minRadius) // 确保最大半径不小于最小半径
            needsMeasure = true
            invalidate()
        }
    }

    fun setMinRadius(value: Float) {
        if (!running) {
            minRadius = value.coerceAtLeast(0f) // 防止负值
            needsMeasure = true
            invalidate()
        }
    }

    fun setSpace(value: Float) {
        if (!running) {
            space = value.coerceAtLeast(0f) // 防止负值
            needsMeasure = true
            invalidate()
        }
    }

    /**
     * 设置文本
     */
    fun setText(text: String) {
        // New text changes textWidth, which is measured with textPaint on the next draw; blank
        // text counts as 0 and is not drawn.
        if (!running) {
            this.text = text
            needsMeasure = true
            invalidate()
        }
    }

    /**
     * 设置文本颜色
     */
    fun setTextColor(@ColorInt value: Int) {
        if (!running) {
            textColor = value
            textPaint.color = value
            invalidate()
        }
    }

    /**
     * 设置文本大小
     */
    fun setTextSize(value: Float) {
        // Updates the paint directly so the next measurement uses the new size.
        if (!running) {
            textSize = value
            textPaint.textSize = value
            needsMeasure = true
            invalidate()
        }
    }

    /**
     * segment(0 - 1)
     */
    private fun getSegmentValue(start: Float, end: Float): Float {
        // Rises linearly from 0 to 1 over [start, end) and falls back to 0 over [end, end + 1];
        // the final clamp keeps the result in 0..1 for any window.
        return when {
            // All callers pass end = start + 1. For dot 1 (0.5, 1.5): progress 1.0 gives 0.5, 1.5
            // gives 1, 2.0 gives 0.5, and 2.5 or more gives 0.
            progress >= start && progress < end -> progress - start
            progress >= end && progress <= end + 1f -> 1f - (progress - end)
            else -> 0f
        }.coerceIn(0f, 1f)
    }

    /**
     * Copies the configured colors and text size into the paints. It is called only from init;
     * after that, the setters update the paints themselves.
     */
    private fun updatePaints() {
        dotPaint.color = dotsColor
        dotPaint.alpha = 255 // 先设为完全不透明，后续动态调整
        textPaint.color = textColor
        textPaint.textSize = textSize
    }

    /**
     * 计算布局参数
     */
    private fun calculateMeasurements() {
        // Three diameters plus two gaps: with radius 8 and space 3, this is 3 * 19 - 3 = 54.
        dotsWidth = (DOT_COUNT * (2 * maxRadius + space)) - space

        // Blank text adds no width, which matches the draw helpers that skip it.
        textWidth = if (text.isNotBlank()) textPaint.measureText(text) else 0f

        totalWidth = dotsWidth + textWidth + divider

        // Clearing the flag here is what stops onDraw from remeasuring on every frame.
        needsMeasure = false
    }

    /**
     * cancel stops the animator without jumping to its end value, so progress is set to 0 by hand
     * and redrawn, showing every dot at its minimum radius and base alpha.
     */
    fun stopAnimation() {
        if (running) {
            running = false

            animator.cancel()

            // 重置到初始状态
            progress = 0f

            invalidate()
        }
    }

    /**
     * stopAnimation does nothing when the animation is not running, so progress is also cleared
     * and redrawn here to cover that case.
     */
    fun reset() {
        stopAnimation()

        progress = 0f

        invalidate()
    }

    /**
     * Reflects the running flag set by start and stopAnimation, not the animator's own state.
     */
    val isRunning: Boolean get() = running

    /**
     * 参数验证
     */
    private fun coerceValues() {
        // maxRadius is clamped after minRadius, so it is compared against a minimum that is
        // already non-negative.
        minRadius = minRadius.coerceAtLeast(0f)
        maxRadius = maxRadius.coerceAtLeast(minRadius)
        space = space.coerceAtLeast(0f)
        divider = divider.coerceAtLeast(0)
        animationDuration = animationDuration.coerceAtLeast(0L)
    }
}

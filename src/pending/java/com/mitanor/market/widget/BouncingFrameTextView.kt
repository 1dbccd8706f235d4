/*
 * Animates a text change in three ways: characters shared with the previous text slide to their
 * new places, removed ones fade out, and new ones drop in with a bounce. A 50-frame bitmap
 * sequence plays over them. prepareText matches characters through TextDiffer, measures the new
 * text and loads the frames once. animateText sizes the frames horizontally from that measurement
 * and starts the animator, and drawAnimation renders each step from progress.
 */
package com.mitanor.market.widget

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.view.animation.BounceInterpolator

/**
 * 逐帧动画实现
 * 1.从drawable中加载50帧图片（wenzi0000~wenzi0049）
 * 2.根据新文本的宽高计算帧图片的缩放大小
 * 3.动画开始时，通过matrix.postScale设置横向缩放
 * @param durationMillis 动画执行时间
 */
class BouncingFrameTextView(val durationMillis: Long) : HTextAnimator() {

    /**
     * A slot stays null when its drawable is missing, and drawFrame then skips that frame.
     */
    private val frames = arrayOfNulls<Bitmap>(FRAME_COUNT)
    private val interpolator = BounceInterpolator()
    private var framesLoaded = false

    private var textWidth = 0   //原始宽度
    private var textHeight = 0
    private val matrix = Matrix()
    private var scaledWidth = 0f  //缩放后的大小

    private val glyphLayouts = arrayListOf<CharMatch>()

    private val paint2 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private fun loadFrames() {
        if (framesLoaded) return
        // Set before the loop, so loading happens at most once per instance even if some resources
        // are absent.
        framesLoaded = true

        for (i in 0 until FRAME_COUNT) {
            // Index 7 gives wenzi0007; getIdentifier returns 0 when no such drawable exists.
            val resName = "wenzi${i.toString().padStart(4, '0')}"
            val resId = hTextView.resources.getIdentifier(
                resName,
                "drawable",
                hTextView.context.packageName
            )
            if (resId != 0) {
                frames[i] = BitmapFactory.decodeResource(hTextView.resources, resId)
            }
        }
    }

    /**
     * 绘制帧动画
     */
    private fun drawFrame(canvas: Canvas) {
        val frameIndex =
            (FRAME_COUNT * progress).toInt().coerceIn(0, FRAME_COUNT - 1)
        val frame = frames[frameIndex] ?: return

        // Centers the scaled width and pins it to 0 when wider than the view; y centers the
        // unscaled height because the matrix scales only x.
        val x = Math.max((hTextView.getWidth() - scaledWidth) / 2, 0f)
        val y = (hTextView.getHeight() - frame.height) / 2f

        canvas.save()
        canvas.translate(x, y)
        canvas.drawBitmap(frame, matrix, paint2)
        canvas.restore()
    }

    override fun drawAnimation(canvas: Canvas) {
        //新文本的原始开始绘制坐标
        var x = newTextX
        val y = baselineY

        //旧文本的原始开始绘制坐标
        var oldX = oldTextX
        var isScale = false //是否需要绘制动画

        val maxLength = Math.max(currentText.length, previousText.length) // 处理长度不一的情况
        for (i in 0 until maxLength) {
            if (i < previousText.length) {
                oldPaint.setTextSize(textSize2)
                val oldCharWidth = previousCharWidths[i].toFloat() //需要用旧宽度
                //去新数据中查找对应的对象
                val matchIndex = TextDiffer.findMoveIndex(i, glyphLayouts)
                if (matchIndex != -1) {
                    oldPaint.setAlpha(255)
                    applyCharacterColor(oldPaint, currentText, matchIndex)
                    // Doubled and capped so moves and fades finish by half progress: 0.25 becomes
                    // 0.5, which gives a fading alpha of (1 - 0.5) * 255 = 127.
                    val progressFloat = (progress * 2f).coerceAtMost(1f)
                    val offsetX = TextDiffer.interpolateOffset(
                        i,
                        matchIndex,
                        progressFloat,
                        newTextX,
                        oldTextX,
                        currentCharWidths,
                        previousCharWidths
                    )
                    canvas.drawText(previousText[i].toString(), offsetX, y, oldPaint)
                } else {
                    //文本被删除,将旧数据透明度由255降低到0
                    val progressFloat = (progress * 2f).coerceAtMost(1f)
                    oldPaint.setAlpha(((1f - progressFloat) * 255).toInt())
                    applyCharacterColor(oldPaint, previousText, i)
                    canvas.drawText(previousText[i].toString(), oldX, y, oldPaint)
                }
                // Advances by the old width whether or not the character moved, so removed
                // characters fade in their original spot.
                oldX += oldCharWidth
            }
            if (i < currentText.length) {
                // Only characters missing from the match list bounce in; matched ones were already
                // drawn moving from their old slots.
                if (!TextDiffer.containsMoveIndex(i, glyphLayouts)) {
                    //新文本的绘制
                    val value = interpolator.getInterpolation(progress) // 获取BounceInterpolator回弹效果
                    // Starts two text heights above the baseline at progress 0 and settles to 0 at
                    // progress 1, with the bounce curve adding rebounds on the way.
                    val yOffset = (1 - value) * textHeight * 2

                    isScale = true //需要绘制动画

                    paint.setAlpha(255)
                    paint.setTextSize(textSize2)
                    applyCharacterColor(paint, currentText, i)

                    val char = currentText[i].toString()
                    // Centers the glyph within its slot width.
                    val dx = (currentCharWidths[i] - paint.measureText(char)) / 2f
                    val adjustedY = y - yOffset
                    canvas.drawText(char, x + dx, adjustedY, paint)
                }
                x += currentCharWidths[i]
            }
        }

        // 进度在(0.3, 1)之间且有新字符在做动画时才绘制帧动画
        if (progress <= ANIM_START_PROGRESS || progress >= 1f || !isScale) return
        drawFrame(canvas)
    }

    override fun animateText(text: CharSequence, onEnd: (() -> Unit)?) {
        matrix.reset()
        // 根据原始宽度计算缩放后的大小
        scaledWidth = Math.max(textWidth * WIDTH_MULTIPLIER, MIN_WIDTH)
        // 使用Matrix进行缩放
        frames[0]?.takeIf { it.width > 0 }?.let {
            // The ratio comes from frame 0 alone and the same matrix is applied to every frame;
            // with scaledWidth 600 and a 300 px frame, x is doubled.
            matrix.postScale(scaledWidth / it.width, 1f)
        }
        startAnimator(durationMillis, onEnd)
    }

    /**
     * animateText reads the textWidth and frames[0] left here.
     */
    override fun prepareText(text: CharSequence) {
        glyphLayouts.clear()
        glyphLayouts.addAll(TextDiffer.matchCharacters(previousText, currentText))

        val rect = Rect()
        if (currentText.isNotEmpty())
            // Bounds use paint's current text size; with empty text the rect stays zero, so
            // textWidth and textHeight are 0.
            paint.getTextBounds(currentText.toString(), 0, currentText.length, rect)
        textHeight = rect.height()
        textWidth = rect.width() // 保存原始文本宽度
        loadFrames()
    }

    companion object {
        private const val WIDTH_MULTIPLIER = 1.2f  // 可调节的宽度系数
        private const val MIN_WIDTH = 404f //最小宽度

        //进度条在此范围内，不开启帧动画
        private const val ANIM_START_PROGRESS = 0.3f

        private const val FRAME_COUNT = 50
    }
}

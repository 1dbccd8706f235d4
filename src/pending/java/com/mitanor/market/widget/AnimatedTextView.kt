/*
 * Animates a change from previousText to currentText one character at a time. Characters that
 * TextDiffer pairs between the two texts slide to their new place; unpaired old characters fade
 * out while rising, and unpaired new characters fade in one after another while rising from below.
 * prepareText rebuilds charItems and textHeight for the new pair of texts, animateText derives the
 * running length from duration and the character count, and drawAnimation reads progress on each
 * frame. Drawing depends on the state that prepareText has left behind.
 */
package com.mitanor.market.widget

import android.graphics.Canvas
import android.graphics.Rect
import kotlin.math.max

class AnimatedTextView(duration: Long) : HTextAnimator() {
    private var duration: Long = duration

    /**
     * 文字间距
     */
    private val charSpacing = 20f

    /**
     * 文字矫正宽度，设置为动画时间
     */
    private var startWidth = 300f

    /**
     * 文字矫正宽度
     */
    private var endWidth = 300f

    /**
     * 文字实体
     */
    private val charItems = mutableListOf<CharMatch>()

    /**
     * 文字高度
     */
    private var textHeight = 0

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    /**
     * 实际绘图
     * @param canvas Canvas
     */
    override fun drawAnimation(canvas: Canvas) {
        val baseX = newTextX
        val baseY = baselineY
        var oldBaseX = oldTextX
        var newBaseX = baseX
        val maxLen = max(currentText.length, previousText.length)

        for (i in 0 until maxLen) {
            // 计算总宽度
            val totalWidth = startWidth + startWidth / charSpacing * (currentText.length - 1)
            /**
             * 文字进度
             * 总宽度不大于0时直接使用动画进度
             */
            val charProgress = if (totalWidth <= 0) progress else progress * endWidth / totalWidth

            // 处理旧文本
            if (i < previousText.length) {
                oldPaint.textSize = textSize2
                val moveIndex = TextDiffer.findMoveIndex(i, charItems)

                if (moveIndex != -1) {
                    // 移动动画
                    oldPaint.alpha = 255
                    applyCharacterColor(oldPaint, currentText, moveIndex)
                    val x = TextDiffer.interpolateOffset(
                        i, moveIndex, (charProgress * 2f).coerceAtMost(1f), baseX,
                        oldTextX, currentCharWidths, previousCharWidths
                    )
                    canvas.drawText(previousText[i].toString(), x, baseY, oldPaint)
                } else {
                    // 消失动画
                    oldPaint.alpha = ((1.0f - charProgress) * 255).toInt()
                    applyCharacterColor(oldPaint, previousText, i)
                    val y = baseY - textHeight * charProgress
                    val char = previousText[i].toString()
                    canvas.drawText(
                        char, oldBaseX + (previousCharWidths[i] - oldPaint.measureText(char)) / 2f,
                        y, oldPaint
                    )
                }
                oldBaseX += previousCharWidths[i]
            }

            // 处理新文本
            if (i < currentText.length) {
                if (!TextDiffer.containsMoveIndex(i, charItems)) {
                    // 非移动动画，透明度由进度决定
                    val alpha = (255.0f / startWidth * (progress * endWidth - startWidth * i / charSpacing)).toInt()
                    paint.alpha = alpha.coerceIn(0, 255)
                    paint.textSize = textSize2
                    applyCharacterColor(paint, currentText, i)
                    // Descends from one text height below the baseline onto it.
                    val y = baseY + textHeight - charProgress * textHeight
                    val char = currentText[i].toString()
                    canvas.drawText(
                        char, newBaseX + (currentCharWidths[i] - paint.measureText(char)) / 2f, y, paint,
                    )
                }

                newBaseX += currentCharWidths[i]
            }
        }
    }

    /**
     * 根据文字长度计算动画时长并启动动画
     * @param text CharSequence
     * @param onEnd Function0<Unit>?
     */
    override fun animateText(text: CharSequence, onEnd: (() -> Unit)?) {
        // Counts currentText rather than the text argument, with a minimum of 1 so that a zero
        // count cannot shrink endWidth below startWidth.
        val charCount = currentText.length.coerceAtLeast(1) // 避免0
        startWidth = duration.toFloat()
        // For 5 characters and duration 300: 300 + 15*4 = 360, which is exactly when the last
        // character, starting at 60, reaches full opacity.
        endWidth = startWidth + startWidth / charSpacing * (charCount - 1)
        animate(endWidth.toLong(), onEnd)
    }

    override fun prepareText(text: CharSequence) {
        charItems.run {
            clear()
            addAll(TextDiffer.matchCharacters(previousText, currentText))
        }
        val rect = Rect()
        // For empty text the rect stays at zero, so textHeight is 0 and no character moves
        // vertically.
        if (currentText.isNotEmpty()) {
            paint.getTextBounds(currentText.toString(), 0, currentText.length, rect)
        }
        textHeight = rect.height()
    }
}

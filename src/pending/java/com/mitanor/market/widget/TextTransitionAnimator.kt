/*
 * Animates a switch from the previous text to the current one. Characters paired by TextDiffer
 * slide from their old slot to their new one, old characters without a pair fade and shrink in
 * place, and new characters without a pair fade and grow in one after another. prepareText fills
 * differentList for the current pair of texts, animateText sets the timing and starts the
 * animator, and drawAnimation renders each frame from progress. drawAnimation reads differentList,
 * so it must be filled for the same texts before frames are drawn.
 */
package com.mitanor.market.widget

import android.graphics.Canvas

/**
 * 文本切换动画
 */
class TextTransitionAnimator(private var duration: Long) : HTextAnimator() {

    /**
     * This is a divisor, not a time: each new character starts segmentDuration / charStagger after
     * the one before it, which is 20 ms for a 400 ms segment.
     */
    private val charStagger = 20f
    private val differentList = mutableListOf<CharMatch>()
    /**
     * The time one character takes to grow in; animateText sets it from duration.
     */
    private var segmentDuration = 400f
    private var totalDuration = 400f

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    /**
     * 绘制文字切换动画
     */
    override fun drawAnimation(canvas: Canvas) {
        var newX = newTextX
        val y = baselineY
        var oldX = oldTextX

        // One loop covers both texts, and each index draws the old and the new character for that
        // slot where they exist.
        val maxLen = maxOf(currentText.length, previousText.length)

        for (i in 0 until maxLen) {
            // 处理旧文本
            if (i < previousText.length) {
                // 是否需要移动
                val moveIndex = TextDiffer.findMoveIndex(i, differentList)

                // A paired character is drawn at full size and alpha, in the color of its target
                // slot, while it slides between slots.
                if (moveIndex != -1) {
                    oldPaint.textSize = textSize2
                    oldPaint.alpha = 255
                    applyCharacterColor(oldPaint, currentText, moveIndex) // 获取目标位置的颜色

                    // Doubling progress makes the slide finish in the first half of the animation;
                    // at progress 0.25 it is halfway.
                    val offset = TextDiffer.interpolateOffset(
                        i,
                        moveIndex,
                        (progress * 2f).coerceAtMost(1f),
                        newTextX,
                        oldTextX,
                        currentCharWidths,
                        previousCharWidths
                    )

                    val char = previousText[i]
                    canvas.drawText(char.toString(), offset, y, oldPaint)
                } else {
                    // 处理旧文本的淡出效果
                    oldPaint.alpha = ((1f - progress) * 255).toInt()
                    // The character shrinks along with its alpha and stays centered in its
                    // original slot width, so it collapses toward the middle of the slot.
                    oldPaint.textSize = textSize2 * (1f - progress)
                    applyCharacterColor(oldPaint, previousText, i)
                    val char = previousText[i]
                    val charWidth = oldPaint.measureText(char.toString())
                    val charX = oldX + (previousCharWidths[i] - charWidth) / 2
                    canvas.drawText(char.toString(), charX, y, oldPaint)
                }
                // The old cursor advances by the full slot width for every old character, moved or
                // not, so later slots keep their positions.
                oldX += previousCharWidths[i]
            }

            // 处理新文本
            if (i < currentText.length) {
                // 这是全新的字符
                if (!TextDiffer.containsMoveIndex(i, differentList)) {
                    // 计算渐变效果
                    val alphaValue = 255f / segmentDuration * (progress * totalDuration - segmentDuration * i / charStagger)
                    // Alpha and size both ramp up from the time segmentDuration * i / charStagger.
                    // With a 400 ms segment and a 480 ms total, progress 0.5 is 240 ms, so
                    // character 4 has run for 160 ms, giving alpha 102 and 40% of textSize2.
                    val sizeValue = textSize2 / segmentDuration * (progress * totalDuration - segmentDuration * i / charStagger)
                    val alpha = alphaValue.toInt().coerceIn(0, 255)
                    val size = sizeValue.coerceIn(0f, textSize2)

                    paint.alpha = alpha
                    paint.textSize = size
                    applyCharacterColor(paint, currentText, i)
                    val char = currentText[i]
                    val charWidth = paint.measureText(char.toString())
                    // The character is centered in its final slot, so it grows out from the middle
                    // of the slot.
                    val charX = newX + (currentCharWidths[i] - charWidth) / 2
                    canvas.drawText(char.toString(), charX, y, paint)
                }

                // The new cursor also advances for slots filled by moved characters, since those
                // slots are still occupied.
                newX += currentCharWidths[i]
            }
        }
    }

    /**
     * 执行动画
     */
    override fun animateText(text: CharSequence, onComplete: (() -> Unit)?) {
        // The length is at least 1, so empty text still runs one full segment. With duration 400
        // and 5 characters, the total is 400 + 20 * 4 = 480, which is exactly the last character's
        // start plus one segment.
        val maxLen = currentText.length.coerceAtLeast(1)
        segmentDuration = duration.toFloat()
        // 该动画持续时间取决于当前文本长度
        totalDuration = segmentDuration + segmentDuration / charStagger * (maxLen - 1)

        startAnimator(totalDuration.toLong(), onComplete)
    }

    /**
     * 预处理
     */
    override fun prepareText(text: CharSequence) {
        // Cleared first so pairs from an earlier transition do not carry over.
        differentList.clear()
        differentList.addAll(TextDiffer.matchCharacters(previousText, currentText))
    }
}

/*
 * Pairs characters between an old text and a new text, and works out where a paired character sits
 * during a transition. matchCharacters builds the pair list, findMoveIndex and containsMoveIndex
 * query it from the old side and the new side, and interpolateOffset turns a pair into an x
 * position.
 */
package com.mitanor.market.widget

/**
 * 文本差异算法
 */
object TextDiffer {

    /**
     * 匹配字符
     */
    fun matchCharacters(oldText: CharSequence, newText: CharSequence): List<CharMatch> {
        // Greedy matching: each old character, in order, takes the leftmost equal character in the
        // new text that is not yet taken, and an old character with no match gets no entry. For
        // old "abca" and new "aacb", the pairs are 0→0, 1→3, 2→2 and 3→1.
        val matches = mutableListOf<CharMatch>()
        // 已被匹配的新位置集合
        val matchedIndices = mutableSetOf<Int>()
        oldText.forEachIndexed { fromIndex, oldChar ->
            // 在新文本中查找相同字符
            for (newIndex in newText.indices) {
                if (newIndex !in matchedIndices && oldChar == newText[newIndex]) {
                    matches.add(CharMatch(oldChar, fromIndex, newIndex))
                    matchedIndices.add(newIndex)
                    break
                }
            }
        }
        return matches
    }

    /**
     * 查找移动字符的目标位置
     */
    fun findMoveIndex(fromIndex: Int, differentList: List<CharMatch>): Int {
        // A linear scan that returns the first matching target, or -1 when the old position has no
        // pair.
        for (match in differentList) {
            if (match.fromIndex == fromIndex) {
                return match.moveIndex
            }
        }
        return -1
    }

    /**
     * 检查是否包含目标位置
     */
    fun containsMoveIndex(moveIndex: Int, differentList: List<CharMatch>): Boolean {
        // True when some old character moves into this new slot.
        for (match in differentList) {
            if (match.moveIndex == moveIndex) {
                return true
            }
        }
        return false
    }


    /**
     * 计算位置偏移
     */
    fun interpolateOffset(
        fromIndex: Int,
        moveIndex: Int,
        progress: Float,
        newStartX: Float,
        oldStartX: Float,
        currentCharWidths: List<Float>,
        previousCharWidths: List<Float>,
    ): Float {
        // A slot's left edge is its start x plus the widths of all earlier characters. Old start 0
        // with widths [4] at fromIndex 1 gives 4, new start 10 with widths [5, 6] at moveIndex 2
        // gives 21, and progress 0.5 gives 12.5.
        var newOffset = newStartX
        for (i in 0 until moveIndex) newOffset += currentCharWidths[i]
        var oldOffset = oldStartX
        for (i in 0 until fromIndex) oldOffset += previousCharWidths[i]
        return oldOffset + (newOffset - oldOffset) * progress
    }
}

/*
 * Pairs a character's position in the old text with the position it moves to in the new text.
 */
package com.mitanor.market.widget

/**
 *  字符差异结果
 */
data class CharMatch(
    val character: Char, // 字符
    val fromIndex: Int, // 开始位置，当前位置
    val moveIndex: Int, // 移动位置，目标位置
) {
    override fun toString(): String =
        "SimulatorBrandCharacterDiffResult(char=$character, fromIndex=$fromIndex, moveIndex=$moveIndex)"
}

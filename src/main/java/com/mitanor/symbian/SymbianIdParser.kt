/*
 * Turns an ID given as an Int, another Number or a decimal or hex string into a Long in
 * 1..0xFFFFFFFE, or null. An Int is read as unsigned, so -2 becomes 0xFFFFFFFE, and parseIdString
 * sends -2 through that same Int branch.
 */
package com.mitanor.symbian

/**
 * 把多种形式的 Symbian ID（整数、十进制或十六进制字符串）统一解析为
 * 1..0xFFFFFFFE 范围内的数值，无效时返回 null。
 */
object SymbianIdParser {
    fun parseId(raw: Any?): Long? {
        val parsed = when (raw) {
            is Int -> raw.takeIf { it != -1 }?.toLong()?.and(0xFFFF_FFFFL)
            is Number -> raw.toLong()
            is String -> raw.trim().let { text ->
                if (text.startsWith("0x", ignoreCase = true)) {
                    text.substring(2).toLongOrNull(16)
                } else {
                    // If decimal parsing fails, the text is retried as bare hex, so "1A" gives 26.
                    text.toLongOrNull() ?: text.toLongOrNull(16)
                }
            }
            else -> null
        }
        return parsed?.takeIf { it in 1L..0xFFFF_FFFEL }
    }

    /** 小于 -1 的值按 32 位有符号整数解释。 */
    fun parseIdString(raw: String): Long? =
        raw.toLongOrNull()?.let {
            parseId(if (it in Int.MIN_VALUE..-2L) it.toInt() else it)
        }
}

package com.mitanor.market.simulator.util

import kotlinx.coroutines.CoroutineScope

/**
 * 防抖配置类
 *
 * @param delayMillis 延迟时间（毫秒）
 * @param strategy 防抖策略
 * @param scope 协程作用域
 * @param action 防抖动作
 */
class DebounceConfig(
    val delayMillis: Long = 500L,                    // 延迟时间（毫秒）
    val strategy: DebounceStrategy = DebounceStrategy.FIRST,  // 防抖策略
    val scope: CoroutineScope? = null,               // 协程作用域
    val action: (() -> Unit)? = null                 // 防抖动作
) {
    init {
        // Zero is allowed. A negative delay throws IllegalArgumentException when the config is
        // built.
        require(delayMillis >= 0) { "delayMillis must be non-negative" }
    }
}

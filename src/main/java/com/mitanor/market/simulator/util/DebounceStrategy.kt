package com.mitanor.market.simulator.util

/**
 * 防抖策略。
 *
 * [FIRST] 首点击策略，由 DebounceManager 判断本次点击是否执行。
 * [LAST] 末点击策略，需要配置协程作用域。
 */
enum class DebounceStrategy {
    /**
     * The click runs only if DebounceManager.allowExecution permits it.
     */
    FIRST,
    /**
     * This strategy requires DebounceConfig.scope.
     */
    LAST
}

@file:JvmName("DebounceManagerKt")

package com.mitanor.market.simulator.util

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * View.setOnClickListener 防抖扩展函数。
 *
 * @param options 防抖配置
 * @param onClick 点击回调
 */
fun View.setDebouncedClickListener(
    options: DebounceConfig = DebounceConfig(),
    onClick: (View) -> Unit
) {
    // Any debounce state held for this view goes through DebounceManager.cancel before the new
    // listener replaces the old one.
    DebounceManager.cancel(this)
    setOnClickListener { view ->
        handleDebouncedClick(options, onClick, view)
    }
}

/**
 * 便捷的首点击防抖绑定。
 *
 * @param duration 防抖间隔（毫秒）
 * @param onClick 点击回调
 */
fun View.setDebouncedFirstClickListener(
    duration: Long = 500L,
    onClick: (View) -> Unit
) {
    // Same as setDebouncedClickListener with strategy FIRST. Only the interval is configurable,
    // and it defaults to 500 ms.
    setDebouncedClickListener(
        options = DebounceConfig(
            delayMillis = duration,
            strategy = DebounceStrategy.FIRST
        ),
        onClick = onClick
    )
}

/**
 * 便捷的末点击防抖绑定，需要传入生命周期作用域。
 *
 * @param duration 防抖间隔（毫秒）
 * @param scope 生命周期协程作用域
 * @param onClick 点击回调
 */
fun View.setDebouncedLastClickListener(
    duration: Long = 500L,
    scope: CoroutineScope,
    onClick: (View) -> Unit
) {
    // The scope has no default because the LAST strategy throws when clicked without one.
    setDebouncedClickListener(
        options = DebounceConfig(
            delayMillis = duration,
            strategy = DebounceStrategy.LAST,
            scope = scope
        ),
        onClick = onClick
    )
}

/**
 * 批量为数组中的多个 View 绑定统一防抖配置。
 *
 * @param views 需要绑定的 View 数组
 * @param options 防抖配置
 * @param onClick 点击回调
 */
fun setDebouncedClickListenersForArray(
    views: Array<View>,
    options: DebounceConfig = DebounceConfig(),
    onClick: (View) -> Unit
) {
    // The one options object is shared by every view. An empty array binds nothing.
    views.forEach { view -> view.setDebouncedClickListener(options, onClick) }
}

/**
 * 批量为集合中的多个 View 绑定统一防抖配置。
 *
 * @param views 需要绑定的 View 集合
 * @param options 防抖配置
 * @param onClick 点击回调
 */
fun setDebouncedClickListenersForList(
    views: List<View>,
    options: DebounceConfig = DebounceConfig(),
    onClick: (View) -> Unit
) {
    // Same as the array variant. An empty list binds nothing.
    views.forEach { view -> view.setDebouncedClickListener(options, onClick) }
}

/**
 * 根据配置选择首点击或末点击策略，并执行带防抖的点击处理。
 */
private fun handleDebouncedClick(
    options: DebounceConfig,
    onClick: (View) -> Unit,
    view: View
) {
    when (options.strategy) {
        DebounceStrategy.FIRST -> {
            // When DebounceManager rejects the click, onClick is not called and onSkipped runs if
            // it is set.
            if (DebounceManager.allowExecution(view, options.delayMillis)) {
                onClick(view)
            } else {
                options.action?.invoke()
            }
        }
        DebounceStrategy.LAST -> {
            // A missing scope is only detected on click. The exception is thrown from the click
            // handler, not when the listener is set.
            val scope = options.scope
                ?: throw IllegalArgumentException("LAST strategy requires a lifecycle CoroutineScope")
            val executed = DebounceManager.scheduleLastExecution(
                view = view,
                delayMillis = options.delayMillis,
                scope = scope
            ) {
                onClick(view)
            }
            if (executed) {
                options.action?.invoke()
            }
        }
    }
}

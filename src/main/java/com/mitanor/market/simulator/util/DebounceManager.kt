package com.mitanor.market.simulator.util

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 防抖管理器 - 用于防止用户快速重复操作
 */
object DebounceManager {

    // 使用 WeakHashMap 存储每个 View 最后一次执行的时间
    private val lastExecutionTimes = WeakHashMap<View, Long>()

    // 存储 LAST 策略的延时任务
    private val pendingJobs = WeakHashMap<View, Job>()

    /**
     * 清除所有 Debounce 状态 (Job 和 时间戳)
     * @param view 如果指定 view，则只清除该 view 的；否则清除所有
     */
    fun cancel(view: View? = null) {
        if (view == null) {
            // Cancel all
            pendingJobs.values.toList().forEach { it.cancel() }
            pendingJobs.clear()
            lastExecutionTimes.clear()
        } else {
            // Cancel specific view
            pendingJobs.remove(view)?.cancel()
            // Dropping the timestamp lets the next allowExecution on this view pass immediately.
            lastExecutionTimes.remove(view)
        }
    }

    /**
     * LAST 策略：延迟 delayMillis 毫秒执行，如果期间有新请求，重置计时。
     * @param view 防抖锚点 View
     * @param delayMillis 防抖等待时间（毫秒），必须 >= 0
     * @param scope 绑定的协程作用域 (如 lifecycleScope 或 CoroutineScope)
     * @param block 最终执行的动作
     * @throws IllegalArgumentException 若 scope.coroutineContext[Job] 为 null（不可取消的 scope 会被拒绝）
     * @return 是否取消了上一个等待中的任务
     */
    fun scheduleLastExecution(
        view: View,
        delayMillis: Long,
        scope: CoroutineScope,
        block: () -> Unit
    ): Boolean {
        if (delayMillis < 0) {
            throw IllegalArgumentException("delayMillis must be non-negative")
        }
        // A scope with no Job, such as GlobalScope, is rejected.
        require(scope.coroutineContext[Job] != null) { 
            "LAST strategy requires a cancellable CoroutineScope" 
        }
        
        // Capture state before replacing (for accurate return value)
        val previousJob = pendingJobs[view]
        // Read before cancel(), which turns isActive false; the result reports whether a
        // still-pending job was replaced.
        val wasActive = previousJob?.isActive == true
        
        // Cancel the previous pending job
        previousJob?.cancel()
        
        // Create a LAZY job and store it in the map before starting it
        val job = scope.launch(kotlinx.coroutines.Dispatchers.Main.immediate, kotlinx.coroutines.CoroutineStart.LAZY) {
            // finally runs on completion, on exception from block, and on cancellation.
            try {
                delay(delayMillis)
                block()
            } finally {
                // Self-cleanup, only clean up if the entry still points to this job
                if (pendingJobs[view] === coroutineContext[Job]) {
                    // The identity check stops a cancelled older job from removing the entry of
                    // the job that replaced it.
                    pendingJobs.remove(view)
                }
            }
        }
        
        // Put into map before starting the job
        pendingJobs[view] = job
        // The map entry exists before the body can run; with Main.immediate on the main thread and
        // a zero delay, block and finally may run inside start(). start() returns false when the
        // job is already cancelled, e.g. a cancelled scope, so its body and finally never run.
        if (!job.start()) {
            // Edge case: start() returned false, drop the entry if it still points to this job
            if (pendingJobs[view] === job) {
                pendingJobs.remove(view)
            }
        }
        
        return wasActive
    }

    /**
     * FIRST 策略：首次立即执行，之后 delayMillis 毫秒内的重复请求忽略。
     * @param view 防抖锚点 View
     *      注意：该方法使用弱引用 Map 存储 View 对象。
     *      如果传入的 View 是临时创建的 (例如动态 inflate 的 ItemBinding)，当它被 GC 回收后，
     *      下次同一个逻辑位置的 View 再次出现 (即使是新对象) 也可能绕过防抖限制。
     *      防抖状态以 View 为键存储，只要 View 还在内存中，防抖就始终有效且隔离。
     * @param delayMillis 防抖时间（毫秒），必须 >= 0
     * @param block 立即执行的动作
     * @return 是否成功执行了 block (true=执行, false=忽略)
     */
    fun throttleFirst(view: View, delayMillis: Long, block: () -> Unit): Boolean {
        // block runs synchronously on the caller's thread after the timestamp is recorded, so a
        // throwing block still starts the window.
        return if (allowExecution(view, delayMillis)) {
            block()
            true
        } else {
            false
        }
    }

    /**
     * 防抖核心逻辑：检查该 View 是否允许执行。
     * @param delayMillis 防抖时间（毫秒），必须 >= 0
     */
    fun allowExecution(view: View, delayMillis: Long): Boolean {
        if (delayMillis < 0) {
            throw IllegalArgumentException("delayMillis must be non-negative")
        }
        // elapsedRealtime is monotonic, so wall-clock changes cannot open or extend the window.
        val now = SystemClock.elapsedRealtime()
        val lastTime = lastExecutionTimes[view]
       
        // 间隔 < delayMillis 则拦截，间隔 >= delayMillis 则放行
        val allow = if (lastTime != null && now - lastTime < delayMillis) {
            false
        } else {
            true
        }

        // Only allowed calls move the timestamp: with 500 ms, a run at 0 blocks a call at 300, and
        // a call at 500 passes. A delay of 0 always passes.
        if (allow) {
            lastExecutionTimes[view] = now
        }
        return allow
    }
}

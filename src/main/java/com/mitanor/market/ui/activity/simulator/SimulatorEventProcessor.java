/*
 * Runs keyboard events from the simulator on one background thread, in arrival order, through the
 * handler supplied by the caller. Events go into a queue that holds at most 64; when it is full,
 * the oldest event is dropped to make room. The worker takes events only while the observed
 * lifecycle is RESUMED, and otherwise sleeps in short steps, so events pile up while the screen is
 * paused. Construction registers the lifecycle observer and starts the worker at once. ON_DESTROY
 * stops the thread and unregisters the observer.
 */
package com.mitanor.market.ui.activity.simulator;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mitanor.market.simulator.bean.SimulatorKeyEvent;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 事件处理器 - 使用单线程队列确保事件按顺序处理
 * 使用 BlockingQueue 和单线程执行器处理事件
 * 支持生命周期感知，自动管理资源
 */
public class SimulatorEventProcessor implements LifecycleObserver {

    public static final String TAG = "SimulatorEventProcessor";

    // 事件处理接口
    public interface EventHandler {
        void handleEvent(SimulatorKeyEvent event);
    }

    /**
     * Fixed capacity of 64; enqueue never blocks on it and discards the head instead.
     */
    public final BlockingQueue<SimulatorKeyEvent> eventQueue = new ArrayBlockingQueue<>(64);
    /**
     * Only one thread runs processEvents, which keeps events strictly FIFO and means eventHandler
     * is always called off the main thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Volatile so the worker loop sees the false written by stop() from another thread.
     */
    public volatile boolean running = false;
    public final EventHandler eventHandler;
    public final Lifecycle lifecycle;

    /**
     * 构造函数 - 注册到生命周期管理
     * @param lifecycle Activity/Fragment 生命周期
     * @param eventHandler 事件处理器
     */
    public SimulatorEventProcessor(Lifecycle lifecycle, EventHandler eventHandler) {
        this.lifecycle = lifecycle;
        this.eventHandler = eventHandler;
        // Registration comes before start(), so the worker's first state check already sees a
        // lifecycle this object observes.
        lifecycle.addObserver(this);
        start();
    }

    /**
     * 将按键事件加入处理队列
     * 如果队列满，移除最旧的事件并加入新事件
     * @param event 按键事件
     */
    public void enqueue(SimulatorKeyEvent event) {
        // offer fails only when all 64 slots are taken; the head is then removed and the new event
        // appended, so with 64 pending the oldest is lost.
        if (!eventQueue.offer(event)) {
            // 队列满时的策略：移除最旧的，加入最新的
            eventQueue.poll();
            eventQueue.offer(event);
        }
    }

    /**
     * 启动事件处理循环
     */
    public final void start() {
        // Guards against queuing a second worker loop on the executor while one is running.
        if (running) return;
        running = true;
        executor.execute(this::processEvents);
    }

    /**
     * 事件处理线程 - 按FIFO顺序处理事件
     * 支持生命周期感知：暂停时不处理事件，恢复时立即处理队列中的事件
     */
    private void processEvents() {
        while (running && !Thread.currentThread().isInterrupted()) {
            // While not RESUMED the loop sleeps 50 ms per turn and leaves the queue alone; the 100
            // ms poll timeout bounds how long a stop waits before running is checked again.
            try {
                // 检查生命周期状态，只在 RESUMED 状态处理事件
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    // 等待事件，最多等待100ms（允许检查 running 状态）
                    SimulatorKeyEvent event = eventQueue.poll(100, TimeUnit.MILLISECONDS);
                    if (event != null) {
                        // Runs on the worker thread; a slow handler delays every later event.
                        eventHandler.handleEvent(event);
                    }
                } else {
                    // 暂停或停止时不处理队列，等待恢复
                    Thread.sleep(50);
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag, set by shutdownNow in stop(), before leaving the
                // loop.
                Thread.currentThread().interrupt();
                break;
            } catch (Exception e) {
                // Any other exception from the handler is logged and the loop continues with the
                // next event.
                Log.e(TAG, "Error processing event", e);
            }
        }
    }

    /**
     * 停止事件处理并关闭执行器
     */
    public final void stop() {
        // Clearing running first lets the loop exit within about 100 ms; shutdownNow interrupts it
        // only if it has not finished after one second.
        running = false;
        executor.shutdown();
        try {
            if (!executor.awaitTermination(1, TimeUnit.SECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            // If the caller is interrupted while waiting, the worker is interrupted at once and
            // the caller's flag is restored.
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 清空事件队列
     */
    public void clearEvents() {
        // Pending events are discarded without reaching the handler.
        eventQueue.clear();
    }

    /**
     * 获取队列中待处理的事件数
     * @return 事件数量
     */
    public int pendingEventCount() {
        return eventQueue.size();
    }

    /**
     * 检查是否有待处理的事件
     * @return true 如果队列中有事件，false 否则
     */
    public boolean hasEvents() {
        return !eventQueue.isEmpty();
    }

    /**
     * 手动清理资源
     * 可选：用于手动清理，而不是依赖生命周期
     */
    public void dispose() {
        stop();
    }

    /**
     * ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
     * 生命周期回调 - 自动管理事件处理器的生命周期
     * ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
     */

    /**
     * Activity 恢复时 - 启动事件处理（已在构造函数中）
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Log.d(TAG, "Lifecycle: RESUMED - starting event processing");
    }

    /**
     * Activity 暂停时 - 暂停处理事件（处理线程在非 RESUMED 状态下等待）
     * 注意：这是暂停，不是完全停止
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Log.d(TAG, "Lifecycle: PAUSED - events will not be processed");
        // 不要在 pause 时完全 stop
    }

    /**
     * Activity 销毁时 - 完全停止并清理资源
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.d(TAG, "Lifecycle: DESTROYED - stopping event processing");
        // Stops the worker before removing the observer; lifecycle events after this are no longer
        // delivered here.
        stop();
        // 移除生命周期观察者，防止内存泄漏
        lifecycle.removeObserver(this);
    }
}

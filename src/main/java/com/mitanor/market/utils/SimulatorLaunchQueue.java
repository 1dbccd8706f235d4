/*
 * Launches queued simulator games one at a time from the main thread. enqueue adds a game and,
 * when the queue is idle, sets busy and calls dispatchNext. dispatchNext polls one game and posts
 * launchThenAdvance to the main looper, which launches it and schedules resetAfterDelay after
 * POST_DELAY_MS. That reset clears whatever is still queued and clears busy, so games added during
 * the delay are discarded rather than launched. The queue object is also the lock guarding busy.
 */
package com.mitanor.market.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.service.Ps2WarmupService;
import com.mitanor.market.simulator.SimulatorGameActivity;
import com.mitanor.market.simulator.SimulatorGameLandActivity;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.activity.simulator.SimulatorTransitGameActivity;
import com.mitanor.retrodroid.Variable;

import java.util.LinkedList;
import java.util.Queue;

public final class SimulatorLaunchQueue {
    public static final Queue<AppJsonSimulator> queue = new LinkedList<>();
    /**
     * Stays true from the first dispatch until a reset or clear. While it is true, enqueue only
     * adds to the queue.
     */
    public static boolean busy = false;
    public static final long POST_DELAY_MS = 3000L;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static void enqueue(AppJsonSimulator game) {
        synchronized (queue) {
            queue.offer(game);
            if (!busy) {
                busy = true;
                dispatchNext();
            }
        }
    }
    public static void clearAndReset() {
        synchronized (queue) {
            int queueSize = queue.size();
            if (!queue.isEmpty()) {
                queue.clear();
            }
            busy = false;
        }
    }
    public static void clear() {
        synchronized (queue) {
            queue.clear();
            busy = false;
        }
    }
    public static void dispatchNext() {
        synchronized (queue) {
            if (queue.isEmpty()) {
                busy = false;
                return;
            }
            AppJsonSimulator game = queue.poll();
            // The launch runs later on the main looper, because it reads the top activity and
            // starts a new one. The lock is released before it runs.
            handler.post(() -> launchThenAdvance(game));
        }
    }
    public static void launchThenAdvance(AppJsonSimulator game) {
        try {
            launch(game);
        } finally {
            // The finally block schedules the reset even if launch throws. Without it, busy would
            // stay true and later enqueues would never dispatch.
            handler.postDelayed(() -> resetAfterDelay(), POST_DELAY_MS);
        }
    }
    public static void launch(AppJsonSimulator game) {
        if (game == null) return;
        try {
            Activity topActivity = ActivityNavigator.getCurrentActivity();
            // 仅在当前不处于模拟器游戏界面时启动
            if (topActivity != null && !(topActivity instanceof SimulatorGameActivity)
                    && !(topActivity instanceof SimulatorGameLandActivity)) {
                BusUtils.post("dismissSimulatorDownloadDialogTag", game.getId());
                Ps2WarmupService.startWarmupIfPs2(topActivity, game);
                Bundle bundle = GameConfigFactory.buildGameConfig(game, new Variable[0]).toBundle();
                bundle.putParcelable("app_detail", game);
                ActivityNavigator.startActivity(bundle, SimulatorTransitGameActivity.class);
            }
        } catch (Exception e) {
            Log.e("SimulatorLaunchQueue", "启动游戏失败", e);
        }
    }
    public static void resetAfterDelay() {
        synchronized (queue) {
            // Java monitors are reentrant, so clearAndReset can take the same lock again while it
            // is already held here.
            clearAndReset();
        }
    }
    public static int size() {
        synchronized (queue) {
            return queue.size();
        }
    }
}

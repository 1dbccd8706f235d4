/*
 * Turns key presses into button events handed to an EventSink, either one event per touch, a
 * repeating stream while a key is held, or an endless tap cycle. A hold gets its own thread per
 * key: startHold sets the key's flag and starts the thread, which sends a down event every 50 ms
 * until releaseHold clears the flag and interrupts it, and then sends one up event. Tapping uses
 * one shared thread that alternates down and up while running stays true, until stopTapping. Every
 * event first passes the optional KeyGate, and while the gate reports blocked the event is
 * dropped.
 */
package com.mitanor.market.ui.activity.simulator;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.mitanor.market.simulator.bean.SimulatorKeyEvent;

import java.util.HashMap;

public class NativeInputSender {
    /**
     * Time between the down and up halves of one tap. With TAP_INTERVAL_MS, one cycle takes about
     * 30 + 300 = 330 ms plus send time.
     */
    public static final long TAP_DURATION_MS = 30;
    public static final long TAP_INTERVAL_MS = 300;
    public static final long REPEAT_INTERVAL_MS = 50;

    //map for each press button
    public final HashMap<Integer, Thread> holdThreads = new HashMap<>();
    /**
     * Per-key hold flags, paired with holdThreads and keyed by key id. Both maps are only touched
     * inside synchronized methods, so the hold threads and the UI see the same state.
     */
    public final HashMap<Integer, Boolean> holdStates = new HashMap<>();
    /**
     * Volatile so that stopTapping and startTapLoop, called from other threads, see the current
     * tap thread.
     */
    public volatile Thread tapThread;
    public final EventSink eventSink;
    /**
     * May be null, and then no event is ever blocked.
     */
    public final KeyGate gate;
    public final int defaultPort;

    /**
     * Drives only the tap loop. Hold loops stop on their own per-key flags.
     */
    public volatile boolean running = false;

    public interface EventSink {
        void submit(SimulatorKeyEvent event);
    }

    public interface KeyGate {
        boolean isBlocked();
    }

    public NativeInputSender(EventSink eventSink, int defaultPort) {
        this(eventSink, defaultPort, null);
    }

    public NativeInputSender(EventSink eventSink, int defaultPort, KeyGate gate) {
        this.eventSink = eventSink;
        this.defaultPort = defaultPort;
        this.gate = gate;
    }

    /**
     * Action 0 with type 2, then action 1 with type 1, matches what toHapticType gives for
     * ACTION_DOWN and ACTION_UP. SystemClock.sleep ignores interrupts, so a stop lands during the
     * 300 ms wait or at the next loop check.
     */
    private void runTapLoop(int keyId) {
        while (running) {
            try {
                sendButton(keyId, 0, 2);
                SystemClock.sleep(TAP_DURATION_MS);
                sendButton(keyId, 1, 1);
                Thread.sleep(TAP_INTERVAL_MS);
            } catch (Exception e) {
                Thread.currentThread().interrupt();
                // Clears the flag only if this thread is still the current tap thread, so a loop
                // that has already been replaced leaves the newer loop's flag alone.
                if (Thread.currentThread() == tapThread) running = false;
                e.printStackTrace();
                break;
            }
        }
    }

    private void runHoldLoop(int keyId) {
        // Ends when releaseHold clears the flag, or when its interrupt breaks the sleep.
        while (isHeld(keyId)) {
            sendButton(keyId, 0, 2);
            try {
                Thread.sleep(REPEAT_INTERVAL_MS);
            } catch (InterruptedException e) {
                break;
            }
        }
        // One up event is sent after every hold, whichever way the loop ended.
        sendButton(keyId, 1, 1);
    }

    private synchronized boolean isHeld(int keyId) {
        return holdStates.getOrDefault(keyId, false);
    }

    public synchronized void startHold(int keyId) {
        // A repeated press of a held key is ignored, so each key has at most one hold thread.
        if (holdStates.getOrDefault(keyId, false)) return; // 已在按下状态

        holdStates.put(keyId, true);
        Thread thread = new Thread(() -> runHoldLoop(keyId));
        thread.start();
        holdThreads.put(keyId, thread);
    }

    public void startTapLoop(int keyId) {
        // Both checks are needed: running can be false while the old thread is still finishing its
        // sleep, and no second loop may start then.
        if (running) return;
        if (tapThread != null && tapThread.isAlive()) return;

        running = true;
        tapThread = new Thread(() -> runTapLoop(keyId));
        tapThread.start();
    }

    public void onTouch(int keyId, MotionEvent event) {
        dispatchTouch(keyId, event, defaultPort);
    }

    /**
     * Passes the raw action through, so actions other than down and up go out with type 0.
     */
    public void dispatchTouch(int keyId, MotionEvent event, int port) {
        int action = event.getAction();
        int type = toHapticType(event);
        sendButtonEvent(keyId, action, type, port);
    }

    // ACTION_DOWN → 2    ACTION_UP → 1    默认 → 0
    public static int toHapticType(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return 2;
            case MotionEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    public void sendButtonEvent(int keyId, int action, int type, int port) {
        // The gate is checked on every send. A blocked hold keeps looping, but its events are
        // dropped, its final up event included.
        if (gate != null && gate.isBlocked()) return;

        SimulatorKeyEvent payload = new SimulatorKeyEvent.Button(keyId, action, type, port);
        eventSink.submit(payload);
    }

    public synchronized void releaseHold(int keyId) {
        // Writes false even for a key that was never held, which adds an entry to the map.
        holdStates.put(keyId, false);
        Thread thread = holdThreads.get(keyId);
        if (thread != null) {
            thread.interrupt();
            holdThreads.remove(keyId);
        }
    }

    public void stopTapping() {
        running = false;
        if (tapThread != null) {
            tapThread.interrupt();
            tapThread = null;
        }
    }

    /**
     * Shorthand for sendButtonEvent that always uses defaultPort.
     */
    public void sendButton(int keyId, int action, int type) {
        sendButtonEvent(keyId, action, type, defaultPort);
    }
}

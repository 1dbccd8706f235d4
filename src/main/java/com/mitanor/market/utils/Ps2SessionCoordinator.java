/*
 * Tracks one PS2 launch at a time as an immutable SessionState2 snapshot that moves through State
 * in response to events tagged with a launch id, and reports every change to the Listener.
 * handleEvent is the main entry point: it ignores events for a different launch id, reports
 * repeats found by isDuplicate, and otherwise checks the current state before advancing, returning
 * to IDLE, or entering RESETTING with RESET_PROCESS for the caller. Entering LAUNCHING, BOOTING or
 * STOPPING arms a single watchdog through the Scheduler. That watchdog calls Listener.onWatchdog
 * only if the same launch is still in the same state. rearmWatchdog rebuilds the timer from stored
 * timestamps, for example after a restored session.
 */
package com.mitanor.market.utils;

/**
 * PS2 会话状态协调器，负责 PS2 启动状态流转与看门狗调度。
 */
public final class Ps2SessionCoordinator {

    public enum State {
        IDLE,
        LAUNCHING,
        PREPARING,
        BOOTING,
        RUNNING,
        STOPPING,
        RESETTING
    }

    /**
     * Events reported by the caller together with a launch id; whether each one is accepted
     * depends on the current state, as checked in handleEvent.
     */
    public enum Event {
        ACTIVITY_CREATED,
        BOOT_STARTED,
        STARTUP_READY,
        LAUNCH_FAILED,
        LAUNCH_CANCELLED,
        BOOT_CANCELLED,
        NORMAL_EXIT,
        STOP_COMPLETED,
        UNEXPECTED_EXIT
    }

    /**
     * DUPLICATE means isDuplicate matched. IGNORED covers a null event, a blank or foreign launch
     * id, or a state that does not allow the event.
     */
    public enum Outcome {
        ACCEPTED,
        DUPLICATE,
        IGNORED
    }

    /**
     * RESET_PROCESS is returned only by the two handleEvent branches that enter RESETTING.
     */
    public enum Action {
        NONE,
        RESET_PROCESS
    }

    public enum Watchdog {
        ACTIVITY_CREATE,
        BOOT,
        STOP
    }

    /**
     * The flag is read only by LAUNCH_FAILED, where it chooses between RESETTING with
     * RESET_PROCESS and a plain return to IDLE.
     */
    public enum FailureReason {
        MISSING_APP_DETAIL(false),
        CORE_LOAD_FAILED(false),
        CORE_RESTART_REQUIRED(true),
        BIOS_UNAVAILABLE(false),
        ACTIVITY_START_FAILED(false),
        NATIVE_INITIALIZATION_FAILED(true),
        RUNTIME_PREPARATION_TIMEOUT(true),
        SCAN_GATE_TIMEOUT(true),
        EMULATION_THREAD_ALREADY_RUNNING(true),
        EMULATION_STARTUP_TIMEOUT(true),
        UNKNOWN(false);

        private final boolean requiresReset;

        FailureReason(boolean requiresReset) {
            this.requiresReset = requiresReset;
        }

        public boolean requiresReset() {
            return requiresReset;
        }

        /**
         * A null or unmatched name gives UNKNOWN, which does not require a reset; valueOf matching
         * is case-sensitive, so "core_load_failed" also maps to UNKNOWN.
         */
        public static FailureReason fromName(String name) {
            if (name == null) {
                return UNKNOWN;
            }
            try {
                return FailureReason.valueOf(name);
            } catch (IllegalArgumentException e) {
                return UNKNOWN;
            }
        }
    }

    public interface Clock {
        long now();
    }

    public interface Scheduler {
        ScheduledTask schedule(Runnable runnable, long delayMillis);
    }

    public interface ScheduledTask {
        void cancel();
    }

    /**
     * onStateChanged runs while this coordinator's monitor is held, whereas onWatchdog runs after
     * the monitor is released.
     */
    public interface Listener {
        void onStateChanged(SessionState2 state);

        void onWatchdog(String launchId, Watchdog watchdog);
    }

    /**
     * No watchdog guards PREPARING or RUNNING; the launch timer runs from LAUNCHING until
     * ACTIVITY_CREATED, BOOT_STARTED or STARTUP_READY cancels it.
     */
    public static final long BOOT_TIMEOUT_MS = 35_000L;
    public static final long LAUNCH_TIMEOUT_MS = 10_000L;
    public static final long STOP_TIMEOUT_MS = 4_500L;

    public final Clock clock;
    public final Scheduler scheduler;
    public final Listener listener;
    /**
     * Replaced on every transition and never mutated; it is read and written under this object's
     * monitor.
     */
    public SessionState2 session;
    /**
     * Holds at most one scheduled watchdog; it is null when no watchdog is pending.
     */
    public ScheduledTask pendingTask;

    /**
     * A null restored state starts at IDLE. No watchdog is armed here; rearmWatchdog arms it from
     * the restored timestamps.
     */
    public Ps2SessionCoordinator(Clock clock, Scheduler scheduler, Listener listener, SessionState2 restored) {
        this.clock = clock;
        this.scheduler = scheduler;
        this.listener = listener;
        this.session = restored != null ? restored : SessionState2.idle();
    }

    public synchronized SessionState2 getSession() {
        return session;
    }

    /**
     * Succeeds only from IDLE with a non-empty id. launchedAt and stateChangedAt both get the
     * current time, while bootStartedAt stays 0 to mean not yet booted.
     */
    public synchronized boolean startLaunch(String launchId, String gameId) {
        if (session.getState() != State.IDLE || isBlank(launchId)) {
            return false;
        }
        long now = clock.now();
        session = new SessionState2(launchId, State.LAUNCHING, emptyIfNull(gameId),
                now, 0L, now);
        listener.onStateChanged(session);
        scheduleWatchdog(Watchdog.ACTIVITY_CREATE, LAUNCH_TIMEOUT_MS, State.LAUNCHING);
        return true;
    }

    /**
     * An idle session has launchId "", and a blank id is rejected, so every event is ignored while
     * IDLE.
     */
    public synchronized CommandResult handleEvent(String launchId, Event event, FailureReason reason) {
        if (event == null || isBlank(launchId)
                || !launchId.equals(session.getLaunchId())) {
            return CommandResult.ignored();
        }
        // This runs before the state checks, so a repeat such as BOOT_STARTED while RUNNING
        // returns DUPLICATE instead of IGNORED.
        if (isDuplicate(event, session.getState())) {
            return CommandResult.duplicateResult();
        }
        long now = clock.now();
        switch (event) {
            case ACTIVITY_CREATED:
                if (session.getState() != State.LAUNCHING) {
                    return CommandResult.ignored();
                }
                cancelPending();
                session = session.withState(State.PREPARING, now);
                listener.onStateChanged(session);
                return CommandResult.acceptedWith(Action.NONE);
            case BOOT_STARTED:
                // BOOT_STARTED may arrive straight from LAUNCHING, which skips PREPARING.
                if (session.getState() != State.LAUNCHING && session.getState() != State.PREPARING) {
                    return CommandResult.ignored();
                }
                cancelPending();
                session = session.bootingAt(now);
                listener.onStateChanged(session);
                scheduleWatchdog(Watchdog.BOOT, BOOT_TIMEOUT_MS, State.BOOTING);
                return CommandResult.acceptedWith(Action.NONE);
            case STARTUP_READY:
                if (session.getState() != State.LAUNCHING && session.getState() != State.PREPARING
                        && session.getState() != State.BOOTING) {
                    return CommandResult.ignored();
                }
                // Any pre-running state may jump straight to RUNNING; runningAt fills in
                // bootStartedAt if BOOTING never happened.
                cancelPending();
                session = session.runningAt(now);
                listener.onStateChanged(session);
                return CommandResult.acceptedWith(Action.NONE);
            case LAUNCH_CANCELLED:
                if (session.getState() != State.LAUNCHING && session.getState() != State.PREPARING) {
                    return CommandResult.ignored();
                }
                resetToIdle();
                return CommandResult.acceptedWith(Action.NONE);
            case BOOT_CANCELLED:
                if (session.getState() != State.LAUNCHING && session.getState() != State.PREPARING
                        && session.getState() != State.BOOTING) {
                    return CommandResult.ignored();
                }
                // scheduleWatchdog cancels any launch or boot timer before arming the stop timer.
                session = session.withState(State.STOPPING, now);
                listener.onStateChanged(session);
                scheduleWatchdog(Watchdog.STOP, STOP_TIMEOUT_MS, State.STOPPING);
                return CommandResult.acceptedWith(Action.NONE);
            case LAUNCH_FAILED:
                if (session.getState() != State.LAUNCHING && session.getState() != State.PREPARING
                        && session.getState() != State.BOOTING) {
                    return CommandResult.ignored();
                }
                // A null reason is treated like one that needs no reset, and the session goes
                // straight to IDLE.
                if (reason != null && reason.requiresReset()) {
                    cancelPending();
                    session = session.withState(State.RESETTING, now);
                    listener.onStateChanged(session);
                    return CommandResult.acceptedWith(Action.RESET_PROCESS);
                }
                resetToIdle();
                return CommandResult.acceptedWith(Action.NONE);
            case NORMAL_EXIT:
                if (session.getState() != State.LAUNCHING && session.getState() != State.PREPARING
                        && session.getState() != State.BOOTING && session.getState() != State.RUNNING) {
                    return CommandResult.ignored();
                }
                session = session.withState(State.STOPPING, now);
                listener.onStateChanged(session);
                scheduleWatchdog(Watchdog.STOP, STOP_TIMEOUT_MS, State.STOPPING);
                return CommandResult.acceptedWith(Action.NONE);
            case STOP_COMPLETED:
                // Any other state, including RUNNING or BOOTING, goes directly to IDLE. RESETTING
                // is left only through releaseResetting, clear or cancelLaunch.
                if (session.getState() == State.RESETTING) {
                    return CommandResult.ignored();
                }
                resetToIdle();
                return CommandResult.acceptedWith(Action.NONE);
            case UNEXPECTED_EXIT:
                if (session.getState() != State.LAUNCHING && session.getState() != State.PREPARING
                        && session.getState() != State.BOOTING && session.getState() != State.RUNNING) {
                    return CommandResult.ignored();
                }
                cancelPending();
                session = session.withState(State.RESETTING, now);
                listener.onStateChanged(session);
                return CommandResult.acceptedWith(Action.RESET_PROCESS);
            // Every current Event value has its own case and null was rejected above, so this is
            // reached only for values without a case.
            default:
                return CommandResult.ignored();
        }
    }

    /**
     * Each branch subtracts the time already spent from the timeout. For example, LAUNCHING
     * entered at 1000 with now at 4000 gives elapsed 3000 and a 7000 ms delay. A deadline already
     * passed gives delay 0. Any other state leaves no timer armed.
     */
    public synchronized void rearmWatchdog() {
        cancelPending();
        // Clamping to 0 keeps a clock that reads earlier than the stored timestamp from extending
        // the timeout.
        long elapsed = Math.max(0L, clock.now() - session.getStateChangedAtMs());
        if (session.getState() == State.LAUNCHING) {
            scheduleWatchdog(Watchdog.ACTIVITY_CREATE, Math.max(0L, LAUNCH_TIMEOUT_MS - elapsed),
                    State.LAUNCHING);
        } else if (session.getState() == State.BOOTING) {
            // The boot timer counts from bootStartedAt, not from the last state change.
            long bootElapsed = Math.max(0L, clock.now() - session.getBootStartedAtMs());
            scheduleWatchdog(Watchdog.BOOT, Math.max(0L, BOOT_TIMEOUT_MS - bootElapsed),
                    State.BOOTING);
        } else if (session.getState() == State.STOPPING) {
            scheduleWatchdog(Watchdog.STOP, Math.max(0L, STOP_TIMEOUT_MS - elapsed),
                    State.STOPPING);
        }
    }

    /**
     * Unconditional: drops any state and pending watchdog and reports IDLE.
     */
    public synchronized void clear() {
        resetToIdle();
    }

    /** Leaves RESETTING for IDLE; any other state is kept. */
    public synchronized void releaseResetting() {
        if (session.getState() == State.RESETTING) {
            resetToIdle();
        }
    }

    /**
     * A blank id cancels whatever session exists. A matching id does the same, while a non-blank
     * id for another launch changes nothing.
     */
    public synchronized void cancelLaunch(String launchId) {
        if (!isBlank(launchId) && !launchId.equals(session.getLaunchId())) {
            return;
        }
        resetToIdle();
    }

    /**
     * Unlike handleEvent, this returns no Action and makes no listener call if the state is
     * already RESETTING.
     */
    public synchronized void reset() {
        cancelPending();
        if (session.getState() != State.RESETTING) {
            session = session.withState(State.RESETTING, clock.now());
            listener.onStateChanged(session);
        }
    }

    /**
     * Not synchronized itself, so the caller must hold the monitor; every caller in this class
     * does. The launch id is captured now, so a later launch does not match this task.
     */
    public final void scheduleWatchdog(Watchdog watchdog, long delayMillis, State expectedState) {
        cancelPending();
        final String launchId = session.getLaunchId();
        pendingTask = scheduler.schedule(() -> fireWatchdogIfCurrent(launchId, expectedState, watchdog), delayMillis);
    }

    /**
     * The check runs under the lock, but the listener is called after release. A stale task, whose
     * launch or state has moved on, does nothing, and pendingTask is not cleared here.
     */
    private void fireWatchdogIfCurrent(String launchId, State expectedState, Watchdog watchdog) {
        synchronized (this) {
            if (!launchId.equals(session.getLaunchId()) || session.getState() != expectedState) {
                return;
            }
        }
        listener.onWatchdog(launchId, watchdog);
    }

    /**
     * Cancelling then nulling keeps at most one live task; callers hold the monitor.
     */
    public final void cancelPending() {
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
    }

    /**
     * Also cancels any watchdog, so no timer survives a return to IDLE.
     */
    public final void resetToIdle() {
        cancelPending();
        session = SessionState2.idle();
        listener.onStateChanged(session);
    }

    /**
     * True when the event's target state or a later one has already been reached. For example,
     * ACTIVITY_CREATED in BOOTING, or NORMAL_EXIT while already STOPPING.
     */
    public final boolean isDuplicate(Event event, State state) {
        return (event == Event.ACTIVITY_CREATED
                && (state == State.PREPARING || state == State.BOOTING || state == State.RUNNING))
                || (event == Event.BOOT_STARTED && (state == State.BOOTING || state == State.RUNNING))
                || (event == Event.STARTUP_READY && state == State.RUNNING)
                || (event == Event.BOOT_CANCELLED && state == State.STOPPING)
                || (event == Event.NORMAL_EXIT && state == State.STOPPING);
    }

    /**
     * Immutable pair returned by handleEvent; the caller acts on the Action only when it is
     * RESET_PROCESS.
     */
    public static final class CommandResult {
        public final Outcome outcome;
        public final Action action;

        public CommandResult(Outcome outcome, Action action) {
            this.outcome = outcome;
            this.action = action;
        }

        public Outcome getOutcome() {
            return outcome;
        }

        public Action getAction() {
            return action;
        }

        public static CommandResult ignored() {
            return new CommandResult(Outcome.IGNORED, Action.NONE);
        }

        public static CommandResult duplicateResult() {
            return new CommandResult(Outcome.DUPLICATE, Action.NONE);
        }

        public static CommandResult acceptedWith(Action action) {
            return new CommandResult(Outcome.ACCEPTED, action);
        }
    }

    /**
     * Immutable; transitions create a new instance through withState, bootingAt or runningAt, each
     * of which keeps launchId, gameId and launchedAt.
     */
    public static final class SessionState2 {
        public final String launchId;
        public final State state;
        public final String gameId;
        public final long launchedAtMs;
        public final long bootStartedAtMs;
        public final long stateChangedAtMs;

        /**
         * Null ids become "" and a null state becomes IDLE, so getters never return null.
         */
        public SessionState2(String launchId, State state, String gameId,
                             long launchedAtMs, long bootStartedAtMs, long stateChangedAtMs) {
            this.launchId = emptyIfNull(launchId);
            this.state = state != null ? state : State.IDLE;
            this.gameId = emptyIfNull(gameId);
            this.launchedAtMs = launchedAtMs;
            this.bootStartedAtMs = bootStartedAtMs;
            this.stateChangedAtMs = stateChangedAtMs;
        }

        /**
         * All timestamps are 0, and the empty launch id makes handleEvent ignore every event.
         */
        public static SessionState2 idle() {
            return new SessionState2("", State.IDLE, "", 0L, 0L, 0L);
        }

        public String getLaunchId() {
            return launchId;
        }

        public State getState() {
            return state;
        }

        public String getGameId() {
            return gameId;
        }

        public long getLaunchedAtMs() {
            return launchedAtMs;
        }

        public long getBootStartedAtMs() {
            return bootStartedAtMs;
        }

        public long getStateChangedAtMs() {
            return stateChangedAtMs;
        }

        /**
         * Keeps bootStartedAt and only stamps stateChangedAt.
         */
        public final SessionState2 withState(State state, long now) {
            return new SessionState2(launchId, state, gameId, launchedAtMs, bootStartedAtMs, now);
        }

        public final SessionState2 bootingAt(long now) {
            return new SessionState2(launchId, State.BOOTING, gameId, launchedAtMs, now, now);
        }

        /**
         * For a boot at 5000 and ready at 9000, bootStartedAt stays 5000. If the session came
         * straight from PREPARING with 0, it becomes 9000.
         */
        public final SessionState2 runningAt(long now) {
            return new SessionState2(launchId, State.RUNNING, gameId, launchedAtMs,
                    bootStartedAtMs == 0L ? now : bootStartedAtMs, now);
        }
    }

    public static String emptyIfNull(String value) {
        return value != null ? value : "";
    }

    /**
     * Only null or "" counts as blank; whitespace-only ids are accepted.
     */
    public static boolean isBlank(String value) {
        return value == null || value.isEmpty();
    }
}

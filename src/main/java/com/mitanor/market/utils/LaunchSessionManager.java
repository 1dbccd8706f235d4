/*
 * Keeps a single launch session for the process. At initialize it restores the session from
 * SharedPreferences and feeds launch-event and query-ack broadcasts into a Ps2SessionCoordinator.
 * It then carries out what follows from each result: toasts, coordinator resets and recovery
 * through Ps2RecoveryManager. The coordinator listener writes every state change back to
 * preferences, so a later initialize can pick the session up again. All shared state lives in
 * static fields, so initialize must run first, and most entry points do nothing while coordinator
 * is still null. Timed work runs on the main-thread handler, and each probe pairs a random queryId
 * in pendingQueryIds with acks collected in acknowledgedQueryIds.
 */
package com.mitanor.market.utils;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Ps2 启动 session 调度器：持有运行时 session 状态机。
 *
 * <p>本类只负责：</p>
 * <ul>
 *   <li>监听启动事件广播、query ack 与 watchdog 回调</li>
 *   <li>把事件交给 {@link Ps2SessionCoordinator} 决策</li>
 *   <li>执行协调器返回的副作用（Toast、重置、恢复）</li>
 *   <li>用 SharedPreferences 持久化 session</li>
 * </ul>
 */
public final class LaunchSessionManager {
    /**
     * Preference keys for the saved session; saveSnapshot and loadSnapshot must use the same
     * names, or a restart restores an IDLE session.
     */
    public static final String LAUNCH_ID_KEY = "launch_id";
    public static final String STATE_KEY = "state";
    public static final String GAME_ID_KEY = "game_id";
    public static final String LAUNCHED_AT_KEY = "launched_at";
    public static final String BOOT_STARTED_AT_KEY = "boot_started_at";
    public static final String STATE_CHANGED_AT_KEY = "state_changed_at";

    public static final String SESSION_PREFS_NAME = "ps2_launch_session";
    public static final String LOG_TAG = "Ps2LaunchSession";
    /**
     * How long a restored session that is neither foreground nor STOPPING is given before
     * verifyRestoredSession cancels or resets it.
     */
    public static final long RESTORE_PROBE_DELAY_MS = 2_000L;
    /**
     * How long both startLaunchProbe and onWatchdogFired wait for an activity ack before reading
     * the ack sets.
     */
    public static final long WATCHDOG_PROBE_DELAY_MS = 1_500L;

    /**
     * Delayed checks and coordinator-scheduled callbacks are posted here, so they run on the main
     * thread in order with work queued by runOnMainThread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 等待 activity 回 ack 的 queryId 集合；线程安全。 */
    public static final Set<String> pendingQueryIds = ConcurrentHashMap.newKeySet();
    /**
     * Holds query ids whose ack arrived while they were still pending; consumeQueryAck removes an
     * id from both sets, so each ack is counted once.
     */
    public static final Set<String> acknowledgedQueryIds = ConcurrentHashMap.newKeySet();

    public static Application application;
    public static SharedPreferences preferences;
    public static Ps2SessionCoordinator coordinator;
    /**
     * Ensures that only the first initialize call with a non-null app sets the static fields and
     * registers the receiver.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void initialize(Application app) {
        // The null check runs before compareAndSet, so a null app leaves the flag false and a
        // later call can still initialize.
        if (app == null || !initialized.compareAndSet(false, true)) {
            return;
        }
        application = app;
        preferences = app.getSharedPreferences(SESSION_PREFS_NAME, Context.MODE_PRIVATE);
        // loadSnapshot falls back to idle() for missing or unusable data, so restored is never
        // null here.
        Ps2SessionCoordinator.SessionState2 restored = loadSnapshot(preferences);
        // recovery marker 仍存在时，强制把恢复出的 session 置为 RESETTING。
        if (Ps2RecoveryManager.validateMarker(app, restored.getLaunchId())
                && restored.getState() != Ps2SessionCoordinator.State.RESETTING) {
            long now = System.currentTimeMillis();
            // Only the state and the state-change time change; the launch id, game id and launch
            // and boot times are carried over.
            restored = new Ps2SessionCoordinator.SessionState2(
                    restored.getLaunchId(),
                    Ps2SessionCoordinator.State.RESETTING,
                    restored.getGameId(),
                    restored.getLaunchedAtMs(),
                    restored.getBootStartedAtMs(),
                    now
            );
        }
        // The coordinator gets wall-clock time, a scheduler backed by mainHandler and a listener
        // that saves each new state, and it starts from the restored session.
        coordinator = new Ps2SessionCoordinator(
                System::currentTimeMillis,
                LaunchSessionManager::scheduleCallback,
                new Ps2SessionCoordinator.Listener() {
                    @Override
                    public void onStateChanged(@NonNull Ps2SessionCoordinator.SessionState2 state) {
                        // Saving on every transition is what lets loadSnapshot rebuild the session
                        // after the process restarts.
                        saveSnapshot(state);
                        Log.i(LOG_TAG, "state=" + state.getState() + ", launchId=" + state.getLaunchId());
                    }

                    @Override
                    public void onWatchdog(@NonNull String launchId, @NonNull Ps2SessionCoordinator.Watchdog watchdog) {
                        onWatchdogFired(launchId, watchdog);
                    }
                },
                restored
        );
        // Registering before restoreSession matters because restoreSession may send a query, and
        // its ack can only arrive through this receiver.
        registerLaunchReceiver(app);
        // Gets the possibly forced RESETTING snapshot, so an outstanding recovery marker leads to
        // a reset and triggerRecovery.
        restoreSession(restored);
        Log.i(LOG_TAG, "initialized in process=" + Ps2ProcessHelper.getCurrentProcessName(app));
    }

    /** session 为 IDLE 且没有 recovery 进行中时返回 true。 */
    public static boolean isSessionIdle() {
        // All three must hold; before initialize the coordinator is null and this returns false.
        return coordinator != null
                && coordinator.getSession().getState() == Ps2SessionCoordinator.State.IDLE
                && !Ps2RecoveryManager.isResetting(application);
    }

    /** 返回新的 launchId；未初始化、recovery 进行中或被 coordinator 拒绝时返回 null。 */
    @Nullable
    public static String beginLaunch(@Nullable String gameId) {
        if (!initialized.get() || coordinator == null) {
            return null;
        }
        if (Ps2RecoveryManager.isResetting(application)) {
            return null;
        }
        // Each attempt gets a fresh UUID; when startLaunch returns false the caller gets null
        // instead of the id.
        String launchId = UUID.randomUUID().toString();
        return coordinator.startLaunch(launchId, gameId) ? launchId : null;
    }

    /**
     * The coordinator is read inside the runnable, so if it is still null when the runnable runs,
     * nothing happens.
     */
    public static void onAppForeground() {
        runOnMainThread(() -> {
            if (coordinator != null) {
                coordinator.releaseResetting();
            }
        });
    }

    public static void onRecoveryMarkerCleared(@Nullable String launchId) {
        runOnMainThread(() -> releaseResettingSession(launchId));
    }

    /** recovery marker 被清除后，若当前 session 仍处于 RESETTING 且属于同一次启动，则解除 RESETTING。 */
    public static void releaseResettingSession(@Nullable String markerLaunchId) {
        if (coordinator == null) {
            return;
        }
        Ps2SessionCoordinator.SessionState2 session = coordinator.getSession();
        if (session.getState() != Ps2SessionCoordinator.State.RESETTING) {
            return;
        }
        // A null or empty marker id matches any launch, and only a non-empty, different id is
        // ignored; for example, marker "a" with session "b" logs a warning and returns.
        if (!TextUtils.isEmpty(markerLaunchId) && !TextUtils.equals(markerLaunchId, session.getLaunchId())) {
            Log.w(LOG_TAG, "ignore cleared marker for another launch, markerLaunchId=" + markerLaunchId
                    + ", currentLaunchId=" + session.getLaunchId());
            return;
        }
        Log.i(LOG_TAG, "recovery marker cleared, release RESETTING, launchId=" + markerLaunchId);
        coordinator.releaseResetting();
    }

    /**
     * Only asynchronous when called off the main thread; on the main thread runOnMainThread runs
     * reset immediately.
     */
    public static void resetSessionAsync() {
        runOnMainThread(() -> {
            if (coordinator != null) {
                coordinator.reset();
            }
        });
    }

    /**
     * Calls handleEvent directly on the calling thread, and unlike processLaunchEvent it shows no
     * failure prompt.
     */
    public static void onActivityStartFailed(@Nullable String launchId) {
        if (coordinator == null) {
            return;
        }
        coordinator.handleEvent(launchId,
                Ps2SessionCoordinator.Event.LAUNCH_FAILED,
                Ps2SessionCoordinator.FailureReason.ACTIVITY_START_FAILED);
    }

    /**
     * Checks run in this order: null or IDLE does nothing; RESETTING resets and recovers; no
     * snapshot cancels; foreground probes; STOPPING rearms its watchdog; anything else is checked
     * again after RESTORE_PROBE_DELAY_MS. Uses coordinator without a null check, so it must run
     * after initialize has set it.
     */
    public static void restoreSession(Ps2SessionCoordinator.SessionState2 restored) {
        if (restored == null || restored.getState() == Ps2SessionCoordinator.State.IDLE) {
            return;
        }
        // 恢复出 RESETTING：重置 coordinator 并重新触发 recovery。
        if (restored.getState() == Ps2SessionCoordinator.State.RESETTING) {
            coordinator.reset();
            triggerRecovery();
            return;
        }
        Ps2ProcessHelper.ProcessSnapshot snapshot = Ps2ProcessHelper.getCurrentSnapshot(application);
        // With no process snapshot the restored launch is cancelled instead of probed.
        if (snapshot == null) {
            coordinator.cancelLaunch(restored.getLaunchId());
            return;
        }
        if (Ps2ProcessHelper.isForegroundImportance(snapshot)) {
            startLaunchProbe(restored.getLaunchId());
            return;
        }
        // A non-foreground STOPPING session keeps a watchdog rather than getting the delayed
        // verify.
        if (restored.getState() == Ps2SessionCoordinator.State.STOPPING) {
            coordinator.rearmWatchdog();
            return;
        }
        mainHandler.postDelayed(() -> verifyRestoredSession(restored), RESTORE_PROBE_DELAY_MS);
    }

    /**
     * Returns early if the coordinator has switched to another launchId during the delay, so a
     * stale check cannot reset a newer launch. Otherwise it applies the same snapshot rules as
     * restoreSession, except that a session still not in the foreground is now reset and
     * recovered.
     */
    public static void verifyRestoredSession(
            @NonNull Ps2SessionCoordinator.SessionState2 restored
    ) {
        if (coordinator == null
                || !TextUtils.equals(restored.getLaunchId(), coordinator.getSession().getLaunchId())) {
            return;
        }
        Ps2ProcessHelper.ProcessSnapshot snapshot = Ps2ProcessHelper.getCurrentSnapshot(application);
        if (snapshot == null) {
            coordinator.cancelLaunch(restored.getLaunchId());
            return;
        }
        if (Ps2ProcessHelper.isForegroundImportance(snapshot)) {
            startLaunchProbe(restored.getLaunchId());
            return;
        }
        coordinator.reset();
        triggerRecovery();
    }

    public static void registerLaunchReceiver(Application app) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && "com.mitanor.market.action.PS2_LAUNCH_EVENT".equals(intent.getAction())) {
                    handleLaunchEvent(intent);
                } else if (intent != null
                        && "com.mitanor.market.action.PS2_LAUNCH_EVENT_QUERY_ACK".equals(intent.getAction())) {
                    handleQueryAck(intent);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.mitanor.market.action.PS2_LAUNCH_EVENT");
        filter.addAction("com.mitanor.market.action.PS2_LAUNCH_EVENT_QUERY_ACK");
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions to the receiver.
        ContextCompat.registerReceiver(app, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static void handleLaunchEvent(@NonNull Intent intent) {
        processLaunchEvent(intent);
    }

    public static void handleQueryAck(@NonNull Intent intent) {
        if (coordinator == null) {
            return;
        }
        String launchId = intent.getStringExtra("ps2_launch_id");
        String queryId = intent.getStringExtra("ps2_query_id");
        // An ack is kept only if it names the current launch and a query id that is still pending,
        // so acks for expired or unknown ids never add to acknowledgedQueryIds.
        if (!TextUtils.equals(launchId, coordinator.getSession().getLaunchId())
                || TextUtils.isEmpty(queryId)) {
            return;
        }
        if (pendingQueryIds.contains(queryId)) {
            acknowledgedQueryIds.add(queryId);
        }
    }

    public static void processLaunchEvent(@NonNull Intent intent) {
        if (coordinator == null) {
            return;
        }
        String launchId = intent.getStringExtra("ps2_launch_id");
        Ps2SessionCoordinator.Event event;
        // valueOf throws for a missing or unknown event name, and catching Exception covers both
        // cases, so the broadcast is dropped.
        try {
            event = Ps2SessionCoordinator.Event.valueOf(intent.getStringExtra("ps2_event"));
        } catch (Exception ignored) {
            Log.w(LOG_TAG, "ignored unknown event");
            return;
        }
        Ps2SessionCoordinator.FailureReason reason = Ps2SessionCoordinator.FailureReason.fromName(
                intent.getStringExtra("ps2_failure_reason")
        );
        // The coordinator decides the outcome and action; this method only logs them and carries
        // out the resulting side effects.
        Ps2SessionCoordinator.CommandResult result = coordinator.handleEvent(launchId, event, reason);
        Log.i(LOG_TAG, "event=" + event
                + ", reason=" + reason
                + ", launchId=" + launchId
                + ", pid=" + intent.getIntExtra("ps2_event_pid", -1)
                + ", eventTime=" + intent.getLongExtra("ps2_event_time", 0L)
                + ", outcome=" + result.getOutcome());
        // The failure prompt is shown only when showLaunchFailure finds the outcome ACCEPTED.
        if (event == Ps2SessionCoordinator.Event.LAUNCH_FAILED) {
            showLaunchFailure(result, reason);
        }
        // Recovery starts for any event whose action is RESET_PROCESS; the extra exit toast is
        // shown only for UNEXPECTED_EXIT.
        if (result.getAction() == Ps2SessionCoordinator.Action.RESET_PROCESS) {
            if (event == Ps2SessionCoordinator.Event.UNEXPECTED_EXIT) {
                ToastUtils.showShort("游戏异常退出，请重试");
            }
            triggerRecovery();
        }
    }

    /**
     * 处理启动期失败事件的 UI 反馈。
     *
     * <p>仅在 coordinator 接受该命令时下发提示。</p>
     */
    public static void showLaunchFailure(
            @Nullable Ps2SessionCoordinator.CommandResult result,
            @Nullable Ps2SessionCoordinator.FailureReason reason
    ) {
        if (result == null || result.getOutcome() != Ps2SessionCoordinator.Outcome.ACCEPTED) {
            return;
        }
        // A null reason becomes UNKNOWN, which has no case of its own and takes the default
        // message.
        Ps2SessionCoordinator.FailureReason resolved = reason == null
                ? Ps2SessionCoordinator.FailureReason.UNKNOWN
                : reason;
        String message;
        switch (resolved) {
            case BIOS_UNAVAILABLE:
                message = "未检测到可用的 游戏 BIOS，请检查 BIOS 配置";
                break;
            case CORE_RESTART_REQUIRED:
                message = "游戏 核心已更新，正在重启模拟器进程";
                break;
            case CORE_LOAD_FAILED:
                message = "游戏 核心加载失败，请重试";
                break;
            case MISSING_APP_DETAIL:
                message = "游戏信息缺失，请重试";
                break;
            case RUNTIME_PREPARATION_TIMEOUT:
                message = "游戏 初始化超时，请重试";
                break;
            case NATIVE_INITIALIZATION_FAILED:
                message = "游戏 初始化失败，请重试";
                break;
            case EMULATION_THREAD_ALREADY_RUNNING:
                message = "游戏 正在清理中，请稍后重试";
                break;
            case EMULATION_STARTUP_TIMEOUT:
                message = "游戏 启动超时，请重试";
                break;
            default:
                message = "游戏 启动失败，请重试";
                break;
        }
        final String finalMessage = message;
        // The prompt runs on the main thread and logs the original reason, which may be null.
        runOnMainThread(() -> showFailurePrompt(reason, finalMessage));
    }

    /** 以 Toast 展示启动失败提示。 */
    public static void showFailurePrompt(
            @Nullable Ps2SessionCoordinator.FailureReason reason,
            @NonNull String message
    ) {
        Log.i(LOG_TAG, "show launch failure prompt, reason=" + reason);
        ToastUtils.showShort(message);
    }

    /**
     * Even without a coordinator, recovery still starts, using the idle snapshot's id and state.
     * The tag is "session_" plus the state name, for example "session_BOOTING".
     */
    public static void triggerRecovery() {
        Ps2SessionCoordinator.SessionState2 snapshot = coordinator == null
                ? Ps2SessionCoordinator.SessionState2.idle()
                : coordinator.getSession();
        Ps2RecoveryManager.startReset(
                application,
                snapshot.getLaunchId(),
                "session_" + snapshot.getState().name(),
                result -> Log.i(LOG_TAG, "session recovery result=" + result)
        );
    }

    public static void startLaunchProbe(@NonNull String launchId) {
        // The state is recorded before the query goes out, so verifyDelayedProbe can tell whether
        // the session moved during the wait.
        Ps2SessionCoordinator.State stateBefore = coordinator == null
                ? null
                : coordinator.getSession().getState();
        String queryId = startQuery(launchId);
        mainHandler.postDelayed(
                () -> verifyDelayedProbe(queryId, launchId, stateBefore),
                WATCHDOG_PROBE_DELAY_MS
        );
    }

    public static void verifyDelayedProbe(
            @NonNull String queryId,
            @NonNull String launchId,
            @Nullable Ps2SessionCoordinator.State stateBefore
    ) {
        // The ack is consumed before any early return, so the query id is cleared from both sets
        // on every path.
        boolean acked = consumeQueryAck(queryId);
        if (coordinator == null
                || !TextUtils.equals(launchId, coordinator.getSession().getLaunchId())) {
            return;
        }
        Ps2SessionCoordinator.State stateAfter = coordinator.getSession().getState();
        // If the session has become IDLE or RESETTING by now, some other path has already settled
        // it, so the probe stops.
        if (stateAfter == Ps2SessionCoordinator.State.IDLE
                || stateAfter == Ps2SessionCoordinator.State.RESETTING) {
            return;
        }
        // Progress means an ack or a state change. For example, before LAUNCHING and after BOOTING
        // with no ack counts as advanced, and in the foreground this rearms the watchdog. If the
        // state is unchanged and there is no ack, the session is reset even when it is in the
        // foreground.
        boolean advanced = acked || stateAfter != stateBefore;
        Ps2ProcessHelper.ProcessSnapshot snapshot = Ps2ProcessHelper.getCurrentSnapshot(application);
        if (snapshot == null) {
            coordinator.cancelLaunch(launchId);
            return;
        }
        if (advanced && Ps2ProcessHelper.isForegroundImportance(snapshot)) {
            coordinator.rearmWatchdog();
            return;
        }
        Log.w(LOG_TAG, "restored foreground session failed activity probe, launchId=" + launchId
                + ", activityAcknowledged=" + acked
                + ", stateBefore=" + stateBefore
                + ", stateAfter=" + stateAfter
                + ", process=" + snapshot);
        coordinator.reset();
        triggerRecovery();
    }

    public static void onWatchdogFired(
            @NonNull String launchId,
            @NonNull Ps2SessionCoordinator.Watchdog watchdog
    ) {
        // Watchdogs from an earlier launch id are dropped.
        if (coordinator == null
                || !TextUtils.equals(launchId, coordinator.getSession().getLaunchId())) {
            return;
        }
        // 如果 coordinator 已经在回调执行期间转进更晚的状态，旧 watchdog 可以忽略。
        if (!isWatchdogMatching(coordinator.getSession().getState(), watchdog)) {
            return;
        }
        Ps2ProcessHelper.ProcessSnapshot snapshot = Ps2ProcessHelper.getCurrentSnapshot(application);
        Log.w(LOG_TAG, "watchdog=" + watchdog
                + ", launchId=" + launchId
                + ", process=" + snapshot);
        // With no snapshot the launch is cancelled and no recovery starts; the toast is skipped
        // for STOP.
        if (snapshot == null) {
            showLaunchErrorToast(watchdog);
            coordinator.cancelLaunch(launchId);
            return;
        }
        // In the foreground the activity gets WATCHDOG_PROBE_DELAY_MS to answer before
        // probeAfterWatchdog decides.
        if (Ps2ProcessHelper.isForegroundImportance(snapshot)) {
            Log.w(LOG_TAG, "watchdog fired while :ps2 is foreground, probing activity, watchdog="
                    + watchdog);
            String queryId = startQuery(launchId);
            mainHandler.postDelayed(
                    () -> probeAfterWatchdog(launchId, watchdog, queryId),
                    WATCHDOG_PROBE_DELAY_MS
            );
            return;
        }
        handleWatchdogFailure(watchdog);
    }

    /**
     * Maps each watchdog to the only state in which it still applies; a null argument or any other
     * pairing returns false.
     */
    public static boolean isWatchdogMatching(
            @Nullable Ps2SessionCoordinator.State state,
            @Nullable Ps2SessionCoordinator.Watchdog watchdog
    ) {
        if (state == null || watchdog == null) {
            return false;
        }
        switch (watchdog) {
            case ACTIVITY_CREATE:
                return state == Ps2SessionCoordinator.State.LAUNCHING;
            case BOOT:
                return state == Ps2SessionCoordinator.State.BOOTING;
            case STOP:
                return state == Ps2SessionCoordinator.State.STOPPING;
            default:
                return false;
        }
    }

    @NonNull
    public static String startQuery(@NonNull String launchId) {
        // The id is marked pending before the broadcast is sent, so handleQueryAck keeps an ack
        // that arrives right away.
        String queryId = UUID.randomUUID().toString();
        pendingQueryIds.add(queryId);
        Ps2EventBroadcaster.query(application, launchId, queryId);
        return queryId;
    }

    public static void probeAfterWatchdog(
            @NonNull String launchId,
            @NonNull Ps2SessionCoordinator.Watchdog watchdog,
            @NonNull String queryId
    ) {
        probeForegroundSession(launchId, watchdog, queryId);
    }

    /**
     * Repeats the launch-id and state checks after the wait, so a watchdog the session has already
     * moved past does nothing. If it still matches, failure handling runs whether or not an ack
     * came; acked only reaches the log.
     */
    public static void probeForegroundSession(
            @NonNull String launchId,
            @NonNull Ps2SessionCoordinator.Watchdog watchdog,
            @NonNull String queryId
    ) {
        boolean acked = consumeQueryAck(queryId);
        if (coordinator == null
                || !TextUtils.equals(launchId, coordinator.getSession().getLaunchId())) {
            return;
        }
        if (!isWatchdogMatching(coordinator.getSession().getState(), watchdog)) {
            return;
        }
        Ps2ProcessHelper.ProcessSnapshot snapshot = Ps2ProcessHelper.getCurrentSnapshot(application);
        if (snapshot == null) {
            showLaunchErrorToast(watchdog);
            coordinator.cancelLaunch(launchId);
            return;
        }
        Log.w(LOG_TAG, "foreground probe did not advance session, watchdog=" + watchdog
                + ", launchId=" + launchId
                + ", activityAcknowledged=" + acked
                + ", process=" + snapshot);
        handleWatchdogFailure(watchdog);
    }

    /**
     * Returns true only when an ack was recorded for the id; a null or empty id returns false and
     * touches neither set.
     */
    public static boolean consumeQueryAck(@Nullable String queryId) {
        if (TextUtils.isEmpty(queryId)) {
            return false;
        }
        pendingQueryIds.remove(queryId);
        return acknowledgedQueryIds.remove(queryId);
    }

    /**
     * Uses coordinator without a null check, so callers have already checked it. triggerRecovery
     * runs after reset, so it reads the session as reset left it.
     */
    public static void handleWatchdogFailure(@NonNull Ps2SessionCoordinator.Watchdog watchdog) {
        showLaunchErrorToast(watchdog);
        coordinator.reset();
        triggerRecovery();
    }

    public static void showLaunchErrorToast(@NonNull Ps2SessionCoordinator.Watchdog watchdog) {
        // STOP watchdogs fail without a toast; ACTIVITY_CREATE and BOOT show the generic
        // launch-failure message.
        if (watchdog == Ps2SessionCoordinator.Watchdog.STOP) {
            return;
        }
        ToastUtils.showShort("游戏 启动失败，请重试");
    }

    public static Ps2SessionCoordinator.ScheduledTask scheduleCallback(@NonNull Runnable r, long delayMs) {
        mainHandler.postDelayed(r, delayMs);
        // Cancelling removes exactly this runnable from mainHandler; if it has already run,
        // removeCallbacks does nothing.
        return () -> mainHandler.removeCallbacks(r);
    }

    public static void runOnMainThread(@NonNull Runnable r) {
        // On the main thread the runnable runs synchronously, so the caller sees its effects on
        // return; from other threads it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    public static void saveSnapshot(@NonNull Ps2SessionCoordinator.SessionState2 state) {
        // Before initialize there is nowhere to write, so the state is dropped.
        if (preferences == null) {
            return;
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit()
                .putString(LAUNCH_ID_KEY, state.getLaunchId())
                .putString(STATE_KEY, state.getState().name())
                .putString(GAME_ID_KEY, state.getGameId())
                .putLong(LAUNCHED_AT_KEY, state.getLaunchedAtMs())
                .putLong(BOOT_STARTED_AT_KEY, state.getBootStartedAtMs())
                .putLong(STATE_CHANGED_AT_KEY, state.getStateChangedAtMs())
                .apply();
    }

    @NonNull
    public static Ps2SessionCoordinator.SessionState2 loadSnapshot(SharedPreferences sp) {
        String launchId = sp.getString(LAUNCH_ID_KEY, "");
        String stateName = sp.getString(STATE_KEY, Ps2SessionCoordinator.State.IDLE.name());
        Ps2SessionCoordinator.State state;
        try {
            state = Ps2SessionCoordinator.State.valueOf(stateName);
        } catch (Exception e) {
            state = Ps2SessionCoordinator.State.IDLE;
        }
        // A non-IDLE state with an empty id counts as no session, except RESETTING. For example,
        // BOOTING with no id loads as idle(), while RESETTING with no id is kept so recovery can
        // resume.
        if (state == Ps2SessionCoordinator.State.IDLE || (TextUtils.isEmpty(launchId) && state != Ps2SessionCoordinator.State.RESETTING)) {
            return Ps2SessionCoordinator.SessionState2.idle();
        }
        // If a key is missing, the game id defaults to empty and the timestamps default to 0.
        return new Ps2SessionCoordinator.SessionState2(
                launchId,
                state,
                sp.getString(GAME_ID_KEY, ""),
                sp.getLong(LAUNCHED_AT_KEY, 0L),
                sp.getLong(BOOT_STARTED_AT_KEY, 0L),
                sp.getLong(STATE_CHANGED_AT_KEY, 0L)
        );
    }
}

/*
 * Runs PS2 core preloading, settings resets and emulation launches one at a time on a single
 * background thread, and posts their results back to the main thread. Each public entry method
 * checks and sets a pending flag under stateLock, then queues a worker, and that worker clears the
 * flag when it finishes. Workers write runtimeState as they move through their stages. A
 * successful launch leaves launchPending set, and only onEmulationStopped, called when emulation
 * ends, returns the coordinator to IDLE and lets new launches or preloads in.
 */
package com.mitanor.market.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.prefs.PrefFileNames;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.market.ui.activity.simulator.EmulationActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import xyz.calvevia.android.NativeLibrary;

/**
 * 串行化 PS2 核心预载、设定和仿真启动请求。
 */
public final class Ps2RuntimeCoordinator {
    public static final String TAG = "Ps2Runtime";
    /**
     * Guards runtimeState and the three pending flags; LaunchRequest uses its own monitor for
     * orientation and cancellation instead.
     */
    public static final Object stateLock = new Object();
    /**
     * Every callback is posted through this handler, so callers always receive results on the main
     * looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread means tasks run strictly in submission order, so a launch queued
     * behind a preload waits until the preload finishes.
     */
    public static final ExecutorService executor =
            Executors.newSingleThreadExecutor(Ps2RuntimeCoordinator::createThread);

    /**
     * Written only under stateLock, either directly or through setRuntimeState.
     */
    public static RuntimeState runtimeState = RuntimeState.IDLE;
    /**
     * Each flag is set by an entry method before queueing and cleared by its worker, so a
     * duplicate request is rejected while the first is queued or still running.
     */
    public static boolean preloadPending = false;
    public static boolean settingsResetPending = false;
    public static boolean launchPending = false;

    public static Thread createThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "PS2-Runtime-Coordinator");
        thread.setPriority(Thread.NORM_PRIORITY);
        return thread;
    }

    /**
     * Returns false without queueing when an argument is missing or a launch is pending or
     * running; true only means the preload was queued, since its outcome is only logged.
     */
    public static boolean startPreload(Context context, String corePath, String systemDir) {
        if (context == null || TextUtils.isEmpty(corePath) || TextUtils.isEmpty(systemDir)) {
            return false;
        }

        Context applicationContext = context.getApplicationContext();
        // preloadCore needs an Application, and the cast below relies on this check.
        if (!(applicationContext instanceof Application)) {
            return false;
        }

        synchronized (stateLock) {
            if (preloadPending || launchPending || runtimeState == RuntimeState.RUNNING) {
                return false;
            }
            preloadPending = true;
        }

        executor.execute(() -> preloadCore((Application) applicationContext, corePath, systemDir));
        return true;
    }

    /**
     * Refused while any non-IDLE stage is in progress or a native emulation thread exists; a
     * refusal posts false to the callback and returns false.
     */
    public static boolean requestSettingsReset(boolean unsafeDefaults,
                                               SettingsConfigurator settingsConfigurator,
                                               BooleanCallback callback) {
        if (settingsConfigurator == null) {
            postBooleanResult(callback, false);
            return false;
        }

        synchronized (stateLock) {
            if (settingsResetPending || runtimeState == RuntimeState.PRELOADING
                    || runtimeState == RuntimeState.PREPARING
                    || runtimeState == RuntimeState.STARTING
                    || runtimeState == RuntimeState.RUNNING
                    || NativeLibrary.hasEmulationThread()) {
                postBooleanResult(callback, false);
                return false;
            }
            settingsResetPending = true;
        }

        // Returning true means only that the reset was queued; success or failure arrives through
        // the callback.
        executor.execute(() -> resetSettings(unsafeDefaults, settingsConfigurator, callback));
        return true;
    }

    /**
     * Either path reports back: rejections post INVALID_REQUEST or THREAD_ALREADY_RUNNING with
     * cost 0, while an accepted request gets its result from runLaunch.
     */
    public static boolean startEmulation(LaunchRequest request,
                                         ResultCallback callback) {
        if (request == null || !request.isValid()) {
            postResult(callback, StartResult.failure(StartFailure.INVALID_REQUEST, 0L));
            return false;
        }

        synchronized (stateLock) {
            if (launchPending || runtimeState == RuntimeState.RUNNING ||
                    NativeLibrary.hasEmulationThread()) {
                postResult(callback,
                        StartResult.failure(StartFailure.THREAD_ALREADY_RUNNING, 0L));
                return false;
            }
            launchPending = true;
        }

        executor.execute(() -> runLaunch(request, callback));
        return true;
    }

    public static RuntimeState getRuntimeState() {
        synchronized (stateLock) {
            return runtimeState;
        }
    }

    /**
     * Clearing launchPending here is what lets startEmulation and startPreload accept work again.
     * It is also how runLaunch sees that a very short run has already ended.
     */
    public static void onEmulationStopped() {
        synchronized (stateLock) {
            launchPending = false;
            runtimeState = RuntimeState.IDLE;
        }
        Log.d(TAG, "stage=EMULATION_THREAD_STOPPED");
    }

    public static void preloadCore(Application application, String corePath, String systemDir) {
        long startedAt = SystemClock.elapsedRealtime();
        // Setting PRELOADING first makes requestSettingsReset refuse while native loading is
        // underway.
        setRuntimeState(RuntimeState.PRELOADING);
        try {
            synchronized (stateLock) {
                // startPreload refuses when a launch is pending, so this only triggers when
                // startEmulation was accepted after this preload was queued; the launch then does
                // the loading itself.
                if (launchPending) {
                    Log.d(TAG, "preload skipped because launch is pending");
                    return;
                }
            }

            SettingsPrefs.getInstance().init(application);
            SharedPrefsManager.getInstance().initAndGetSize(application);
            // A failed load is only logged, including whether a process restart would be needed,
            // and nothing is reported to the caller.
            if (!NativeLibrary.ensureCoreLoaded(corePath)) {
                Log.w(TAG, "preload core failed, restartRequired=" +
                        NativeLibrary.isCoreRestartRequired(corePath));
                return;
            }

            boolean initialized = NativeLibrary.initializeOnce(application,
                    systemDir, application.getCacheDir().getAbsolutePath(), false);
            // A failed initialization is only logged as well; the state is still settled in the
            // finally block.
            if (!initialized && NativeLibrary.isInitializationRestartRequired(systemDir,
                    application.getCacheDir().getAbsolutePath())) {
                Log.w(TAG, "preload requires process restart because system directory changed");
            }
            Log.d(TAG, "preload finished, initialized=" + initialized +
                    ", cost=" + (SystemClock.elapsedRealtime() - startedAt) + "ms");
        } catch (Throwable throwable) {
            Log.w(TAG, "preload failed", throwable);
        } finally {
            synchronized (stateLock) {
                preloadPending = false;
                // When a launch became pending in the meantime, the state stays PRELOADING until
                // runLaunch moves it to PREPARING.
                if (!launchPending && runtimeState != RuntimeState.RUNNING) {
                    runtimeState = RuntimeState.IDLE;
                }
            }
        }
    }

    /**
     * Order matters: native defaults are restored, the configurator runs as if on a first load,
     * and only then is everything applied. Any Throwable turns into false.
     */
    public static void resetSettings(boolean unsafeDefaults,
                                     SettingsConfigurator configurator,
                                     BooleanCallback callback) {
        boolean success;
        try {
            NativeLibrary.setDefaultSettings(unsafeDefaults);
            configurator.configure(true);
            NativeLibrary.applySettings();
            success = true;
        } catch (Throwable throwable) {
            Log.e(TAG, "reset settings failed", throwable);
            success = false;
        } finally {
            synchronized (stateLock) {
                // The flag is cleared before the callback is posted, so the callback can
                // immediately request another reset.
                settingsResetPending = false;
            }
        }
        postBooleanResult(callback, success);
    }

    public static void runLaunch(LaunchRequest request, ResultCallback callback) {
        long startedAt = SystemClock.elapsedRealtime();
        // PREPARING takes effect at once, blocking resets while the launch runs.
        setRuntimeState(RuntimeState.PREPARING);
        StartResult result;
        try {
            EmulationActivity activity = request.activityRef.get();
            // Returns CANCELLED when the request was cancelled or the activity was
            // garbage-collected, is finishing or is destroyed.
            if (!isLaunchActive(request, activity)) {
                result = StartResult.failure(StartFailure.CANCELLED, elapsedSince(startedAt));
            } else {
                Log.d(TAG, "stage=CORE_LOAD_BEGIN");
                SettingsPrefs.getInstance().init(activity.getApplication());
                SharedPrefsManager.getInstance().initAndGetSize(activity.getApplication());
                if (!NativeLibrary.ensureCoreLoaded(request.corePath)) {
                    result = StartResult.failure(
                            NativeLibrary.isCoreRestartRequired(request.corePath) ?
                                    StartFailure.CORE_RESTART_REQUIRED :
                                    StartFailure.CORE_LOAD_FAILED, elapsedSince(startedAt));
                } else {
                    Log.d(TAG, "stage=CORE_LOAD_END, cost=" + elapsedSince(startedAt) + "ms");
                    result = initializeAndStart(activity, request, startedAt);
                }
            }
        } catch (Throwable throwable) {
            Log.e(TAG, "start failed", throwable);
            result = StartResult.failure(StartFailure.INTERNAL_ERROR, elapsedSince(startedAt));
        }

        synchronized (stateLock) {
            // On success launchPending stays true until onEmulationStopped. RUNNING is set only
            // while it is still pending, so a run that already stopped is not marked RUNNING.
            if (result.isStarted()) {
                // A very short emulation may already have stopped and cleared launchPending.
                if (launchPending) {
                    runtimeState = RuntimeState.RUNNING;
                }
            } else {
                // On any failure the coordinator returns to IDLE so another launch can be
                // accepted.
                launchPending = false;
                runtimeState = RuntimeState.IDLE;
            }
        }
        postResult(callback, result);
    }

    /**
     * Checks for cancellation before native initialization and again just before starting the
     * thread. Exceptions from the configurator propagate to runLaunch, which reports them as
     * INTERNAL_ERROR.
     */
    public static StartResult initializeAndStart(EmulationActivity activity,
                                                 LaunchRequest request,
                                                 long startedAt) throws Exception {
        if (!isLaunchActive(request, activity)) {
            return StartResult.failure(StartFailure.CANCELLED, elapsedSince(startedAt));
        }

        Log.d(TAG, "stage=NATIVE_INITIALIZE_BEGIN");
        if (!NativeLibrary.initializeOnce(activity.getApplicationContext(),
                request.systemDir, request.cacheDir, false)) {
            return StartResult.failure(NativeLibrary.isInitializationRestartRequired(
                    request.systemDir, request.cacheDir) ?
                    StartFailure.CORE_RESTART_REQUIRED :
                    StartFailure.NATIVE_INITIALIZATION_FAILED, elapsedSince(startedAt));
        }
        Log.d(TAG, "stage=NATIVE_INITIALIZE_END, cost=" + elapsedSince(startedAt) + "ms");

        if (!NativeLibrary.isBIOSAvailable()) {
            return StartResult.failure(StartFailure.BIOS_UNAVAILABLE, elapsedSince(startedAt));
        }

        // The stored flag is written only after applySettings returns. If a step throws before
        // that, the next launch still counts as a first load and reapplies the defaults.
        boolean firstLoad = !SPUtils.getInstance(PrefFileNames.systemPrefsName)
                .getBoolean("emulation_init_game_setting", false);
        if (firstLoad) {
            Log.d(TAG, "stage=DEFAULT_SETTINGS_BEGIN");
            NativeLibrary.setDefaultSettings(false);
        }
        // The configurator runs on every launch; firstLoad only tells it whether the defaults were
        // just reset.
        request.settingsConfigurator.configure(firstLoad);
        // Reads the request's orientation at this moment, so a setOrientation call made while the
        // launch is preparing is picked up here.
        applyDisplayAlignment(request.getOrientation());
        Log.d(TAG, "stage=APPLY_SETTINGS_BEGIN");
        NativeLibrary.applySettings();
        if (firstLoad) {
            SPUtils.getInstance(PrefFileNames.systemPrefsName)
                    .put("emulation_init_game_setting", true);
            Log.d(TAG, "stage=DEFAULT_SETTINGS_END, cost=" + elapsedSince(startedAt) + "ms");
        }

        boolean started;
        // cancel() and isCancelled() lock the same request, so a cancellation cannot slip in
        // between this last check and the thread start; a concurrent cancel waits until
        // startEmulationThread returns.
        synchronized (request) {
            if (!isLaunchActive(request, activity)) {
                return StartResult.failure(StartFailure.CANCELLED, elapsedSince(startedAt));
            }
            setRuntimeState(RuntimeState.STARTING);
            Log.d(TAG, "stage=START_EMULATION_THREAD_CALL");
            started = NativeLibrary.startEmulationThread(activity,
                    request.gamePath, request.saveStatePath);
        }
        Log.d(TAG, "stage=START_EMULATION_THREAD_RETURN, started=" + started
                + ", cost=" + elapsedSince(startedAt) + "ms");
        // The native call returning false is reported as THREAD_ALREADY_RUNNING.
        return started ? StartResult.success(elapsedSince(startedAt)) :
                StartResult.failure(StartFailure.THREAD_ALREADY_RUNNING,
                        elapsedSince(startedAt));
    }

    /**
     * Defaults to 0 in portrait and 1 for any other orientation, including undefined, unless the
     * UI setting names an explicit alignment. For example, portrait with the "-1" default gives 0,
     * while landscape with "right_or_bottom" gives 2.
     */
    public static void applyDisplayAlignment(int orientation) {
        boolean isLandscape = orientation != Configuration.ORIENTATION_PORTRAIT;
        int displayAlignment = isLandscape ? 1 : 0;
        String alignment = NativeLibrary.getStringSettingValue("UI",
                "DisplayAlignment", "-1");
        if ("left_or_top".equals(alignment)) {
            displayAlignment = 0;
        } else if ("center".equals(alignment)) {
            displayAlignment = 1;
        } else if ("right_or_bottom".equals(alignment)) {
            displayAlignment = 2;
        }
        NativeLibrary.setDisplayAlignment(displayAlignment);
    }

    public static boolean isActivityAlive(EmulationActivity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isLaunchActive(LaunchRequest request,
                                         EmulationActivity activity) {
        // Both the request check and the activity check must pass; a null request counts as
        // inactive.
        return request != null && !request.isCancelled() && isActivityAlive(activity);
    }

    public static void setRuntimeState(RuntimeState state) {
        synchronized (stateLock) {
            runtimeState = state;
        }
    }

    /**
     * Uses elapsedRealtime, which includes deep sleep and is unaffected by wall-clock changes.
     */
    public static long elapsedSince(long startedAt) {
        return SystemClock.elapsedRealtime() - startedAt;
    }

    /**
     * A null callback means the result is silently dropped.
     */
    public static void postResult(ResultCallback callback, StartResult result) {
        if (callback != null) {
            mainHandler.post(() -> callback.onResult(result));
        }
    }

    public static void postBooleanResult(BooleanCallback callback, boolean result) {
        if (callback != null) {
            mainHandler.post(() -> callback.onComplete(result));
        }
    }

    /**
     * A thrown exception becomes INTERNAL_ERROR during a launch and a false result during a
     * settings reset.
     */
    public interface SettingsConfigurator {
        void configure(boolean firstLoad) throws Exception;
    }

    public interface ResultCallback {
        void onResult(StartResult result);
    }

    public interface BooleanCallback {
        void onComplete(boolean result);
    }

    /**
     * A launch moves PREPARING, then STARTING, then RUNNING, and a preload uses PRELOADING; both
     * return to IDLE on completion or failure, or via onEmulationStopped.
     */
    public enum RuntimeState {
        IDLE,
        PRELOADING,
        PREPARING,
        STARTING,
        RUNNING
    }

    /**
     * NONE appears only in successful results.
     */
    public enum StartFailure {
        NONE,
        INVALID_REQUEST,
        CANCELLED,
        CORE_LOAD_FAILED,
        CORE_RESTART_REQUIRED,
        NATIVE_INITIALIZATION_FAILED,
        BIOS_UNAVAILABLE,
        THREAD_ALREADY_RUNNING,
        INTERNAL_ERROR
    }

    /**
     * preparationCostMs is the time from the start of runLaunch to the point the result was
     * produced, or 0 for requests rejected before being queued.
     */
    public static final class StartResult {
        public final boolean started;
        public final StartFailure failure;
        public final long preparationCostMs;

        public StartResult(boolean started, StartFailure failure,
                           long preparationCostMs) {
            this.started = started;
            this.failure = failure;
            this.preparationCostMs = preparationCostMs;
        }

        public static StartResult success(long preparationCostMs) {
            return new StartResult(true, StartFailure.NONE, preparationCostMs);
        }

        public static StartResult failure(StartFailure failure, long preparationCostMs) {
            return new StartResult(false, failure, preparationCostMs);
        }

        public boolean isStarted() {
            return started;
        }

        public StartFailure getFailure() {
            return failure;
        }

        public long getPreparationCostMs() {
            return preparationCostMs;
        }
    }

    /**
     * The activity is held weakly, so a queued launch does not keep a closed activity alive.
     * orientation and cancelled are read and written under this object's monitor, which
     * initializeAndStart also takes.
     */
    public static final class LaunchRequest {
        public final WeakReference<EmulationActivity> activityRef;
        public final String corePath;
        public final String systemDir;
        public final String cacheDir;
        public final String gamePath;
        public final String saveStatePath;
        public final SettingsConfigurator settingsConfigurator;
        public int orientation;
        public boolean cancelled;

        public LaunchRequest(EmulationActivity activity,
                             String corePath,
                             String systemDir,
                             String cacheDir,
                             String gamePath,
                             String saveStatePath,
                             int orientation,
                             SettingsConfigurator settingsConfigurator) {
            this.activityRef = new WeakReference<>(activity);
            this.corePath = corePath;
            this.systemDir = systemDir;
            this.cacheDir = cacheDir;
            this.gamePath = gamePath;
            this.saveStatePath = saveStatePath;
            this.orientation = orientation;
            this.settingsConfigurator = settingsConfigurator;
        }

        /**
         * saveStatePath is not checked and may be empty; the activity must still be reachable when
         * the request is submitted.
         */
        public final boolean isValid() {
            return activityRef.get() != null && !TextUtils.isEmpty(corePath) &&
                    !TextUtils.isEmpty(systemDir) && !TextUtils.isEmpty(cacheDir) &&
                    !TextUtils.isEmpty(gamePath) && settingsConfigurator != null;
        }

        public synchronized void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        /**
         * Takes effect at the next isLaunchActive check; once startEmulationThread has been
         * called, cancelling no longer changes the result.
         */
        public synchronized void cancel() {
            cancelled = true;
        }

        public final synchronized int getOrientation() {
            return orientation;
        }

        public final synchronized boolean isCancelled() {
            return cancelled;
        }
    }
}

/*
 * Runs a short-lived started service that asks Ps2RuntimeCoordinator.startPreload to preload a PS2
 * core from an optional core file path and system directory. Static helpers derive the serial and
 * paths from an AppJsonSimulator and pack them into the start intent. The helpers skip games whose
 * core type is not ps2, and both they and onStartCommand refuse to run while Ps2RecoveryManager
 * reports a reset. Each start command hands the warmup to a single worker thread; the warmingUp
 * flag makes overlapping requests log and skip instead of queueing. Each command also restarts one
 * delayed stop, and onDestroy cancels that stop and shuts the executor down.
 */
package com.mitanor.market.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.utils.Ps2RecoveryManager;
import com.mitanor.market.utils.Ps2RuntimeCoordinator;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class Ps2WarmupService extends Service {
    public static final String TAG = "Ps2WarmupService";

    public static final String ACTION_WARMUP = "com.mitanor.market.service.action.PS2_WARMUP";
    public static final String EXTRA_TARGET_SERIAL = "extra_target_serial";
    public static final String EXTRA_SYSTEM_DIR = "extra_system_dir";
    public static final String EXTRA_CORE_FILE_PATH = "extra_core_file_path";

    /**
     * Delay before the service tries to stop itself after a start command; every new command
     * restarts this window.
     */
    public static final long STOP_DELAY_MS = 30000L;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when runWarmup accepts a request and cleared in doWarmup's finally block; while it is
     * set, further requests are skipped rather than queued.
     */
    public final AtomicBoolean warmingUp = new AtomicBoolean(false);

    /**
     * Holds only the most recently scheduled stop, so it can be cancelled when a newer command
     * arrives or the service is destroyed.
     */
    public Runnable pendingStop;

    /**
     * Created in onCreate and set to null in onDestroy, which is why runWarmup checks it for null.
     */
    public java.util.concurrent.ExecutorService executor;
    
    /**
     * Passes no serial, system directory or core path, so the intent carries none of the extras.
     */
    public static void startDefaultWarmup(Context context) {
        startWarmup(context, null, null, null);
    }

    /**
     * Returns without starting anything for null input or a core type other than "ps2" (case is
     * ignored, so "PS2" matches).
     */
    public static void startWarmupIfPs2(Context context, AppJsonSimulator appJsonSimulator) {
        if (!isPs2Game(appJsonSimulator)) {
            return;
        }
        startWarmup(
            context,
            getGameSerial(appJsonSimulator),
            buildSystemDirPath(appJsonSimulator),
            buildCoreFilePath(appJsonSimulator)
        );
    }

    public static void startWarmup(
        Context context,
        String targetSerial,
        String systemDirPath,
        String coreFilePath
    ) {
        if (context == null) {
            return;
        }
        // onStartCommand repeats this check, so a reset that begins after the intent is sent still
        // blocks the warmup.
        if (Ps2RecoveryManager.isResetting(context)) {
            Log.w(TAG, "startWarmup rejected while PS2 reset is in progress");
            return;
        }
        try {
            Context appContext = context.getApplicationContext();
            Intent intent = new Intent(appContext, Ps2WarmupService.class);
            intent.setAction(ACTION_WARMUP);
            // Null or empty values are left out, and onStartCommand then reads them back as null.
            if (!TextUtils.isEmpty(targetSerial)) {
                intent.putExtra(EXTRA_TARGET_SERIAL, targetSerial);
            }
            if (!TextUtils.isEmpty(systemDirPath)) {
                intent.putExtra(EXTRA_SYSTEM_DIR, systemDirPath);
            }
            if (!TextUtils.isEmpty(coreFilePath)) {
                intent.putExtra(EXTRA_CORE_FILE_PATH, coreFilePath);
            }
            appContext.startService(intent);
        } catch (Exception e) {
            // Any exception from startService is only logged, including the one Android throws
            // when the app may not start a service at that moment.
            Log.w(TAG, "failed to start ps2 warmup service", e);
        }
    }

    public static boolean isPs2Game(AppJsonSimulator appJsonSimulator) {
        if (appJsonSimulator == null || appJsonSimulator.getSimulatorGameBean() == null) {
            return false;
        }
        String coreType = appJsonSimulator.getSimulatorGameBean().getCoreType();
        return coreType != null && "ps2".equalsIgnoreCase(coreType);
    }

    public static String getGameSerial(AppJsonSimulator appJsonSimulator) {
        if (appJsonSimulator == null || appJsonSimulator.getSimulatorGameBean() == null) {
            return null;
        }
        return appJsonSimulator.getSimulatorGameBean().getGameSerial();
    }

    public static String buildSystemDirPath(AppJsonSimulator appJsonSimulator) {
        if (appJsonSimulator == null
            || appJsonSimulator.getSimulatorGameBean() == null
            || appJsonSimulator.getSimulatorGameBean().getSimulatorCore() == null) {
            return null;
        }
        AppJsonSimulator.SimulatorCoreBean simulatorCoreBean = appJsonSimulator.getSimulatorGameBean().getSimulatorCore();
        List<AppJsonSimulator.SimulatorBiosBean> biosBeanList = simulatorCoreBean.getSimulatorBiosList();
        // Only the first BIOS entry's path is used; a null or empty list passes null to
        // resolveSystemDirectory along with the core's system dir and core dir name.
        String biosPath = biosBeanList != null && !biosBeanList.isEmpty() ? biosBeanList.get(0).getBiosPath() : null;
        return GameConfigFactory.resolveSystemDirectory(
            biosPath,
            simulatorCoreBean.getSystemDir(),
            simulatorCoreBean.getCoreDirName()
        );
    }

    public static String buildCoreFilePath(AppJsonSimulator appJsonSimulator) {
        if (appJsonSimulator == null
            || appJsonSimulator.getSimulatorGameBean() == null
            || appJsonSimulator.getSimulatorGameBean().getSimulatorCore() == null) {
            return null;
        }
        String coreFile = appJsonSimulator.getSimulatorGameBean().getSimulatorCore().getFileName();
        // An empty file name yields null, so no core path extra is sent.
        if (TextUtils.isEmpty(coreFile)) {
            return null;
        }
        return GameConfigFactory.getCorePath(coreFile);
    }

    public static Thread newWarmupThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "PS2-Warmup-Thread");
        thread.setPriority(Thread.NORM_PRIORITY);
        return thread;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The single thread means at most one warmup runs at a time, and every worker thread is
        // named PS2-Warmup-Thread.
        executor = java.util.concurrent.Executors.newSingleThreadExecutor(r -> newWarmupThread(r));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Ps2RecoveryManager.isResetting(this)) {
            Log.w(TAG, "onStartCommand rejected while PS2 reset is in progress");
            // With this start id, stopSelf stops the service only if no newer start command has
            // arrived.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // A null intent gives all-null values, which is the same request as startDefaultWarmup.
        String targetSerial = intent == null ? null : intent.getStringExtra(EXTRA_TARGET_SERIAL);
        String systemDirPath = intent == null ? null : intent.getStringExtra(EXTRA_SYSTEM_DIR);
        String coreFilePath = intent == null ? null : intent.getStringExtra(EXTRA_CORE_FILE_PATH);
        Log.d(TAG, "onStartCommand, startId=" + startId
            + ", targetSerial=" + targetSerial
            + ", hasSystemDir=" + !TextUtils.isEmpty(systemDirPath)
            + ", hasCoreFilePath=" + !TextUtils.isEmpty(coreFilePath));

        runWarmup(targetSerial, systemDirPath, coreFilePath);
        // The stop is scheduled whether the warmup was accepted or skipped.
        scheduleStop(startId);
        return START_NOT_STICKY;
    }

    public final void runWarmup(String targetSerial, String systemDirPath, String coreFilePath) {
        // compareAndSet lets only one caller claim the flag. doWarmup takes the arguments in a
        // different order: core path, system dir, serial.
        if (warmingUp.compareAndSet(false, true) && executor != null) {
            executor.execute(() -> doWarmup(coreFilePath, systemDirPath, targetSerial));
        } else {
            Log.d(
                TAG,
                "runWarmup skip, alreadyWarming="
                    + warmingUp.get()
                    + ", executorNull="
                    + (executor == null)
                    + ", targetSerial="
                    + targetSerial
            );
        }
    }

    private void doWarmup(String coreFilePath, String systemDirPath, String targetSerial) {
        long start = System.currentTimeMillis();
        try {
            // The returned flag and the serial are only logged. The cost is the wall-clock time of
            // this call, for example a start of 1000 and an end of 1250 log 250ms.
            boolean warmupScheduled = Ps2RuntimeCoordinator.startPreload(this, coreFilePath, systemDirPath);
            long cost = System.currentTimeMillis() - start;
            Log.d(
                TAG,
                "warmup complete, preloadScheduled="
                    + warmupScheduled
                    + ", targetSerial="
                    + targetSerial
                    + ", cost="
                    + cost
                    + "ms"
            );
        } catch (Exception e) {
            Log.w(TAG, "warmup failed", e);
        } finally {
            // The flag is cleared in finally, so a failed preload does not block later warmups.
            warmingUp.set(false);
        }
    }

    public final void scheduleStop(int startId) {
        // Cancelling the earlier stop means only the newest start id's stop runs, 30 seconds after
        // the last command.
        if (pendingStop != null) {
            mainHandler.removeCallbacks(pendingStop);
        }
        pendingStop = () -> stopServiceIfIdle(startId);
        mainHandler.postDelayed(pendingStop, STOP_DELAY_MS);
    }

    private void stopServiceIfIdle(int startId) {
        // Android stops the service only if startId is the latest one it delivered; otherwise this
        // returns false and the service keeps running.
        stopSelfResult(startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; it cannot be bound.
        return null;
    }

    @Override
    public void onDestroy() {
        if (pendingStop != null) {
            mainHandler.removeCallbacks(pendingStop);
            pendingStop = null;
        }
        if (executor != null) {
            // shutdownNow interrupts a running warmup and drops any queued work.
            executor.shutdownNow();
            executor = null;
        }
        super.onDestroy();
    }
}

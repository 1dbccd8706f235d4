/*
 * Runs a one-at-a-time reset of the PS2 process and records it in a marker file that outlives the
 * app process. startReset claims the resetInProgress flag and resets the launch session. It then
 * writes the marker, clears the launch queue, stops four services and hands runReset to a single
 * background thread. runReset kills the process, allowing at most one revival, and removes the
 * marker only when the outcome is terminal. deliverResult then posts finishReset to the main
 * thread, which clears the flag. validateMarker decides whether an existing marker still blocks
 * launches and deletes stale ones, so a failed reset stays visible through isResetting until the
 * marker expires or is cleared.
 */
package com.mitanor.market.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AtomicFile;
import android.util.Log;

import com.mitanor.market.service.Ps2SimulatorExtractService;
import com.mitanor.market.service.Ps2SimulatorResourceImportService;
import com.mitanor.market.service.Ps2SimulatorResourcePackageExtractService;
import com.mitanor.market.service.Ps2WarmupService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class Ps2RecoveryManager {
    /**
     * Immutable outcome of one reset. A pid of -1 means no process was seen for that slot, and a
     * null detail is stored as an empty string.
     */
    public static final class ResetResult {
        public final Status status;
        public final int oldPid;
        public final int newPid;
        public final boolean processRevived;
        public final String detail;

        public ResetResult(Status status, int oldPid, int newPid, boolean processRevived, String detail) {
            this.status = status;
            this.oldPid = oldPid;
            this.newPid = newPid;
            this.processRevived = processRevived;
            this.detail = detail == null ? "" : detail;
        }

        public Status getStatus() { return status; }
        public int getOldPid() { return oldPid; }
        public int getNewPid() { return newPid; }
        public boolean isProcessRevived() { return processRevived; }
        public String getDetail() { return detail; }

        @Override
        public String toString() {
            return "Result{status=" + status + ", oldPid=" + oldPid + ", newPid=" + newPid
                    + ", processRevived=" + processRevived + ", detail='" + detail + "'}";
        }

        /**
         * Every result built here is RESET_FAILED, which isTerminalResult treats as non-terminal,
         * so the marker file is kept.
         */
        public static ResetResult failure(int oldPid, int newPid, boolean processRevived, String detail) {
            return new ResetResult(Status.RESET_FAILED, oldPid, newPid, processRevived, detail);
        }
    }

    public static final String LOG_TAG = "Ps2Recovery";
    public static final int MARKER_VERSION = 1;
    public static final String MARKER_FILE_NAME = "ps2_process_resetting";
    /**
     * Minimum marker age before validateMarker will clear it because the running PS2 pid differs
     * from the pid the marker recorded.
     */
    public static final long STALE_MARKER_AGE_MS = 5_000L;
    /**
     * Marker age after which validateMarker clears it, unless the pid it recorded is still the
     * current PS2 process.
     */
    public static final long EXPIRY_MS = 30_000L;
    public static final long POLL_INTERVAL_MS = 100L;
    /**
     * Wait used by waitForProcess before and after each kill. With 100 ms polls this gives about
     * four checks plus one final check.
     */
    public static final long BARRIER_TIMEOUT_MS = 400L;
    /**
     * How long waitForProcessExit waits for a killed process to disappear before the reset is
     * reported as failed.
     */
    public static final long EXIT_TIMEOUT_MS = 1_500L;

    /**
     * Contents of the marker file. A null launchId or reason becomes an empty string, and pid is
     * -1 when no PS2 process existed when the marker was written.
     */
    public static final class ResetMarker {
        public final int markerVersion;
        public final String launchId;
        public final int pid;
        public final long createdAtMs;
        public final String reason;

        public ResetMarker(int markerVersion, String launchId, int pid,
                           long createdAtMs, String reason) {
            this.markerVersion = markerVersion;
            this.launchId = launchId == null ? "" : launchId;
            this.pid = pid;
            this.createdAtMs = createdAtMs;
            this.reason = reason == null ? "" : reason;
        }
    }

    /**
     * Guard for the running reset. It is set only by startReset's compareAndSet and cleared only
     * in finishReset, so any reset that claimed it must end by going through deliverResult.
     */
    public static final AtomicBoolean resetInProgress = new AtomicBoolean(false);
    /**
     * A single thread means queued resets run strictly one after another, off the main thread,
     * because performReset sleeps while polling.
     */
    public static final ExecutorService RESET_EXECUTOR = Executors.newSingleThreadExecutor(
            runnable -> {
                Thread thread = new Thread(runnable, "PS2-Recovery-Thread");
                thread.setPriority(Thread.NORM_PRIORITY);
                return thread;
            });
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public interface ResetCallback {
        void onResult(ResetResult result);
    }

    /**
     * Claims the reset, does the synchronous cleanup steps, then queues the kill sequence. The
     * callback is called at most once, on the main thread.
     */
    public static void startReset(Context context, String launchId, String reason,
                                  ResetCallback callback) {
        // Rejected before the flag is claimed, so postResult is used and finishReset is not
        // involved.
        if (context == null) {
            postResult(callback, ResetResult.failure(-1, -1, false, "Context is null"));
            return;
        }

        final Context appContext = context.getApplicationContext();
        // A second caller gets RESET_IN_PROGRESS through postResult, which leaves the flag owned
        // by the reset already running.
        if (!resetInProgress.compareAndSet(false, true)) {
            postResult(callback, new ResetResult(Status.RESET_IN_PROGRESS, -1, -1, false,
                    "Reset already in progress"));
            return;
        }

        // Shared between the failure path below and runReset so that only one of them can deliver
        // a result for this reset.
        final AtomicBoolean callbackDelivered = new AtomicBoolean(false);
        LaunchSessionManager.resetSessionAsync();
        // If the marker cannot be written, the session is returned to foreground state. The
        // failure goes through deliverResult so that finishReset releases resetInProgress.
        if (!createMarker(appContext, launchId, reason)) {
            LaunchSessionManager.onAppForeground();
            deliverResult(callback, callbackDelivered,
                    ResetResult.failure(-1, -1, false, "Reset marker could not be created"));
            return;
        }
        // The queue is cleared and the services stopped before any kill is attempted; this
        // ordering is all the shown code guarantees.
        SimulatorLaunchQueue.clear();
        stopWarmupServices(appContext);

        RESET_EXECUTOR.execute(() -> runReset(appContext, callback, callbackDelivered));
    }

    /**
     * Runs on RESET_EXECUTOR. Any Throwable is turned into a failure, so a result is always
     * delivered and the flag is always released.
     */
    public static void runReset(Context context, ResetCallback callback,
                                AtomicBoolean callbackDelivered) {
        ResetResult result;
        try {
            result = performReset(context);
        } catch (Throwable error) {
            Log.e(LOG_TAG, "PS2 reset failed", error);
            result = ResetResult.failure(-1, -1, false, error.getMessage());
        }
        // Only a terminal result removes the marker. If the deletion fails, the result is
        // downgraded. For example, RESET_SUCCEEDED with oldPid 1234 becomes RESET_FAILED with
        // oldPid 1234 and the detail about removal.
        if (isTerminalResult(result) && !deleteMarker(context)) {
            result = ResetResult.failure(result.getOldPid(), result.getNewPid(),
                    result.isProcessRevived(), "Reset marker could not be removed");
        }
        // A failed reset leaves the marker on disk, so hasPendingMarker keeps reporting a reset
        // until validateMarker clears it.
        if (!isTerminalResult(result)) {
            Log.e(LOG_TAG, "PS2 reset remains blocked after failure: " + result);
        }
        deliverResult(callback, callbackDelivered, result);
    }

    public static void startManualReset(Context context, ResetCallback callback) {
        startReset(context, "", "manual", callback);
    }

    /**
     * True while a reset runs in this process, or while a marker on disk is still judged to be in
     * effect.
     */
    public static boolean isResetting(Context context) {
        return resetInProgress.get() || hasPendingMarker(context);
    }

    /**
     * Passing null skips the launchId mismatch check, which in any case only logs.
     */
    public static boolean hasPendingMarker(Context context) {
        return validateMarker(context, null);
    }

    /**
     * Returns true while a reset marker is still in effect; stale or orphaned markers are cleared.
     */
    public static boolean validateMarker(Context context, String expectedLaunchId) {
        if (context == null) {
            return false;
        }
        try {
            Context appContext = context.getApplicationContext();
            File markerFile = getMarkerFile(appContext);
            File backupFile = new File(markerFile.getPath() + ".bak");
            // AtomicFile may leave the .bak file when a write is interrupted, so either file
            // counts as a marker being present.
            if (!markerFile.isFile() && !backupFile.isFile()) {
                return false;
            }
            ResetMarker marker = readMarker(appContext);
            Ps2ProcessHelper.ProcessSnapshot currentSnapshot =
                    Ps2ProcessHelper.getCurrentSnapshot(appContext);
            // If the marker is unreadable or has no creation time (createdAtMs is 0 or less), the
            // file's modification time is used for its age instead.
            long markerTime = marker == null || marker.createdAtMs <= 0L
                    ? markerFile.lastModified()
                    : marker.createdAtMs;
            // A negative difference, for example a wall clock set backwards, counts as an age of
            // 0.
            long age = Math.max(0L, System.currentTimeMillis() - markerTime);

            // A different launchId is only logged; it does not change whether the marker is kept.
            if (marker != null && !TextUtils.isEmpty(expectedLaunchId)
                    && !TextUtils.isEmpty(marker.launchId)
                    && !TextUtils.equals(expectedLaunchId, marker.launchId)) {
                Log.w(LOG_TAG, "reset marker launchId mismatch, markerLaunchId="
                        + marker.launchId + ", expectedLaunchId=" + expectedLaunchId);
            }

            // No PS2 process means nothing is left to reset. clearMarker returns false once the
            // file is deleted and true if it could not be removed.
            if (currentSnapshot == null) {
                Log.w(LOG_TAG, "clearing reset marker because :ps2 is not running, age=" + age);
                return clearMarker(appContext, marker, "process_missing");
            }

            // Example: the marker recorded pid 100, the current pid is 200 and the age is 6000 ms.
            // The marker is cleared unless pid 100 still exists with the same process name as pid
            // 200.
            if (marker != null && marker.pid > 0
                    && currentSnapshot.getPid() != marker.pid
                    && age >= STALE_MARKER_AGE_MS) {
                Ps2ProcessHelper.ProcessSnapshot markerPidProcess =
                        Ps2ProcessHelper.getSnapshotByPid(appContext, marker.pid);
                if (markerPidProcess != null
                        && TextUtils.equals(markerPidProcess.getProcessName(),
                        currentSnapshot.getProcessName())) {
                    Log.w(LOG_TAG, "keeping reset marker because marker PID is still alive, markerPid="
                            + marker.pid + ", currentPid=" + currentSnapshot.getPid());
                    return true;
                }
                Log.w(LOG_TAG, "clearing stale reset marker after PID changed, markerPid="
                        + marker.pid + ", currentPid=" + currentSnapshot.getPid()
                        + ", age=" + age);
                return clearMarker(appContext, marker, "pid_changed");
            }

            // Example: at an age of 31000 ms, the marker is kept only while the current pid equals
            // the pid it recorded.
            if (age >= EXPIRY_MS) {
                if (marker != null && marker.pid > 0
                        && currentSnapshot.getPid() == marker.pid) {
                    Log.w(LOG_TAG, "keeping expired reset marker while target PID is alive, pid="
                            + currentSnapshot.getPid() + ", age=" + age);
                    return true;
                }
                Log.w(LOG_TAG, "clearing expired reset marker, pid=" + currentSnapshot.getPid()
                        + ", age=" + age);
                return clearMarker(appContext, marker, "expired");
            }

            // The marker is younger than both limits and its pid has not changed (or is unknown),
            // so the reset is still in effect.
            return true;
        } catch (Exception error) {
            Log.e(LOG_TAG, "failed to inspect reset marker", error);
            // An error while checking the marker is reported as the marker still being in effect.
            return true;
        }
    }

    /**
     * Kills the process, tolerates exactly one revival and kills that one too. A second revival is
     * reported as RESET_FAILED.
     */
    public static ResetResult performReset(Context context) {
        Ps2ProcessHelper.ProcessSnapshot snapshot = Ps2ProcessHelper.getCurrentSnapshot(context);
        if (snapshot == null) {
            // The process may start just after startReset ran, so it gets one barrier window to
            // appear.
            snapshot = waitForProcess(context, BARRIER_TIMEOUT_MS);
            if (snapshot == null) {
                Log.i(LOG_TAG, "reset result=NOT_RUNNING");
                return new ResetResult(Status.NOT_RUNNING, -1, -1, false,
                        "PS2 process is not running");
            }
            Log.w(LOG_TAG, "PS2 process appeared during reset barrier, pid=" + snapshot.getPid());
        }

        final int oldPid = snapshot.getPid();
        boolean killed = Ps2ProcessHelper.killExpectedProcess(context, snapshot);
        // A kill that was not carried out is acceptable only if the snapshot no longer matches a
        // live process, meaning it already exited.
        if (!killed && Ps2ProcessHelper.isSameProcess(context, snapshot)) {
            return ResetResult.failure(oldPid, oldPid, false, "Initial process validation failed");
        }
        if (killed && !waitForProcessExit(context, snapshot, EXIT_TIMEOUT_MS)) {
            return ResetResult.failure(oldPid, oldPid, false, "Old PS2 process did not exit");
        }
        if (!killed) {
            Log.i(LOG_TAG, "old PS2 process exited before validated kill, pid=" + oldPid);
        }

        // No revival within the barrier means success with newPid set to -1.
        Ps2ProcessHelper.ProcessSnapshot revived = waitForProcess(context, BARRIER_TIMEOUT_MS);
        if (revived == null) {
            Log.i(LOG_TAG, "reset result=RESET_SUCCEEDED, oldPid=" + oldPid);
            return new ResetResult(Status.RESET_SUCCEEDED, oldPid, -1, false,
                    "PS2 process stopped");
        }

        final int newPid = revived.getPid();
        Log.w(LOG_TAG, "PS2 process revived once, oldPid=" + oldPid + ", newPid=" + newPid);
        // The revived process goes through the same kill and exit checks as the first one.
        boolean revivedKilled = Ps2ProcessHelper.killExpectedProcess(context, revived);
        if (!revivedKilled && Ps2ProcessHelper.isSameProcess(context, revived)) {
            return ResetResult.failure(oldPid, newPid, true, "Revived process validation failed");
        }
        if (revivedKilled && !waitForProcessExit(context, revived, EXIT_TIMEOUT_MS)) {
            return ResetResult.failure(oldPid, newPid, true, "Revived PS2 process did not exit");
        }
        if (!revivedKilled) {
            Log.i(LOG_TAG, "revived PS2 process exited before validated kill, pid=" + newPid);
        }

        Ps2ProcessHelper.ProcessSnapshot revivedAgain = waitForProcess(context, BARRIER_TIMEOUT_MS);
        if (revivedAgain != null) {
            Log.e(LOG_TAG, "PS2 process revived more than once, oldPid=" + oldPid
                    + ", firstNewPid=" + newPid + ", latestPid=" + revivedAgain.getPid());
            // newPid carries the latest pid rather than the first revived pid.
            return ResetResult.failure(oldPid, revivedAgain.getPid(), true,
                    "PS2 process revived more than once");
        }
        return new ResetResult(Status.RESET_SUCCEEDED, oldPid, newPid, true,
                "Revived PS2 process stopped");
    }

    /**
     * Uses elapsedRealtime so that changes to the wall clock do not affect the deadline. The check
     * after the loop catches a process that appeared during the last sleep.
     */
    public static Ps2ProcessHelper.ProcessSnapshot waitForProcess(Context context, long timeoutMs) {
        long deadline = SystemClock.elapsedRealtime() + timeoutMs;
        while (SystemClock.elapsedRealtime() < deadline) {
            Ps2ProcessHelper.ProcessSnapshot snapshot = Ps2ProcessHelper.getCurrentSnapshot(context);
            if (snapshot != null) {
                return snapshot;
            }
            sleepQuietly(POLL_INTERVAL_MS);
        }
        return Ps2ProcessHelper.getCurrentSnapshot(context);
    }

    /**
     * Returns true as soon as the snapshot no longer matches a live process, with one last check
     * after the deadline.
     */
    public static boolean waitForProcessExit(Context context, Ps2ProcessHelper.ProcessSnapshot snapshot,
                                             long timeoutMs) {
        long deadline = SystemClock.elapsedRealtime() + timeoutMs;
        while (SystemClock.elapsedRealtime() < deadline) {
            if (!Ps2ProcessHelper.isSameProcess(context, snapshot)) {
                return true;
            }
            sleepQuietly(POLL_INTERVAL_MS);
        }
        return !Ps2ProcessHelper.isSameProcess(context, snapshot);
    }

    public static void sleepQuietly(long delayMs) {
        try {
            Thread.sleep(delayMs);
        } catch (InterruptedException exception) {
            // Restores the interrupt status so that callers further up can still see it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Records the current PS2 pid, or -1 if none is running. Any error becomes false, and
     * startReset then aborts.
     */
    public static boolean createMarker(Context context, String launchId, String reason) {
        try {
            Ps2ProcessHelper.ProcessSnapshot snapshot = Ps2ProcessHelper.getCurrentSnapshot(context);
            ResetMarker marker = new ResetMarker(MARKER_VERSION, launchId,
                    snapshot == null ? -1 : snapshot.getPid(), System.currentTimeMillis(), reason);
            return writeMarker(context, marker);
        } catch (Exception error) {
            Log.w(LOG_TAG, "failed to create reset marker", error);
            return false;
        }
    }

    /**
     * Each stop is attempted independently, and a failure is only logged.
     */
    public static void stopWarmupServices(Context context) {
        stopService(context, Ps2WarmupService.class);
        stopService(context, Ps2SimulatorExtractService.class);
        stopService(context, Ps2SimulatorResourceImportService.class);
        stopService(context, Ps2SimulatorResourcePackageExtractService.class);
    }

    private static void stopService(Context context, Class<?> serviceClass) {
        try {
            context.stopService(new Intent(context, serviceClass));
        } catch (Exception error) {
            Log.w(LOG_TAG, "failed to stop service " + serviceClass.getSimpleName(), error);
        }
    }

    /**
     * Only the first call for a reset has any effect. finishReset is posted so that the flag is
     * released and the callback runs on the main thread.
     */
    public static void deliverResult(ResetCallback callback,
                                     AtomicBoolean callbackDelivered,
                                     ResetResult result) {
        if (!callbackDelivered.compareAndSet(false, true)) {
            return;
        }
        MAIN_HANDLER.post(() -> finishReset(result, callback));
    }

    /**
     * Only a terminal result returns the session to foreground state. The flag is released in
     * every case so that a new reset can be started.
     */
    public static void finishReset(ResetResult result, ResetCallback callback) {
        if (isTerminalResult(result)) {
            LaunchSessionManager.onAppForeground();
        } else {
            Log.w(LOG_TAG, "keeping recovery session in RESETTING after failure: " + result);
        }
        resetInProgress.set(false);
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * For results that never owned resetInProgress; it skips finishReset and does nothing without
     * a callback.
     */
    public static void postResult(ResetCallback callback, ResetResult result) {
        if (callback != null) {
            MAIN_HANDLER.post(() -> notifyCallback(callback, result));
        }
    }

    public static void notifyCallback(ResetCallback callback, ResetResult result) {
        callback.onResult(result);
    }

    /**
     * A null result or RESET_FAILED counts as non-terminal. RESET_IN_PROGRESS never reaches here
     * through runReset.
     */
    public static boolean isTerminalResult(ResetResult result) {
        return result != null
                && (result.getStatus() == Status.NOT_RUNNING
                || result.getStatus() == Status.RESET_SUCCEEDED);
    }

    public static boolean isResetInProgress() {
        return resetInProgress.get();
    }

    /**
     * Deletes the marker; returns true if it is still present afterwards.
     */
    public static boolean clearMarker(Context context, ResetMarker marker, String reason) {
        // LaunchSessionManager is notified only when the marker is really gone.
        if (!deleteMarker(context)) {
            return true;
        }
        String launchId = marker == null ? "" : marker.launchId;
        Log.i(LOG_TAG, "reset marker cleared, reason=" + reason + ", launchId=" + launchId);
        LaunchSessionManager.onRecoveryMarkerCleared(launchId);
        return false;
    }

    public static File getMarkerFile(Context context) {
        // The no-backup files directory stores the marker.
        return new File(context.getNoBackupFilesDir(), MARKER_FILE_NAME);
    }

    /**
     * Writes five JSON keys through AtomicFile, so readers see either the previous content or the
     * whole new content.
     */
    public static boolean writeMarker(Context context, ResetMarker marker) {
        AtomicFile atomicFile = new AtomicFile(getMarkerFile(context));
        FileOutputStream outputStream = null;
        try {
            JSONObject root = new JSONObject();
            root.put("version", marker.markerVersion);
            root.put("launchId", marker.launchId);
            root.put("pid", marker.pid);
            root.put("createdAtMs", marker.createdAtMs);
            root.put("reason", marker.reason);

            outputStream = atomicFile.startWrite();
            outputStream.write(root.toString().getBytes(StandardCharsets.UTF_8));
            atomicFile.finishWrite(outputStream);
            return true;
        } catch (Exception error) {
            // startWrite itself can throw, in which case there is no stream to roll back.
            if (outputStream != null) {
                atomicFile.failWrite(outputStream);
            }
            Log.w(LOG_TAG, "failed to write reset marker", error);
            return false;
        }
    }

    /**
     * Missing keys get defaults: version 0, pid -1 and createdAtMs 0. validateMarker then skips
     * its pid checks and uses the file's modification time for the age.
     */
    public static ResetMarker readMarker(Context context) {
        AtomicFile atomicFile = new AtomicFile(getMarkerFile(context));
        try (FileInputStream inputStream = atomicFile.openRead()) {
            // Reads at most 16384 bytes in a single read call, sized from the base file's length.
            byte[] buffer = new byte[(int) Math.min(atomicFile.getBaseFile().length(), 16384L)];
            int count = inputStream.read(buffer);
            // An empty file is treated as an unreadable marker.
            if (count <= 0) {
                return null;
            }
            JSONObject root = new JSONObject(new String(buffer, 0, count, StandardCharsets.UTF_8));
            return new ResetMarker(
                    root.optInt("version", 0),
                    root.optString("launchId", ""),
                    root.optInt("pid", -1),
                    root.optLong("createdAtMs", 0L),
                    root.optString("reason", ""));
        } catch (Exception error) {
            Log.w(LOG_TAG, "failed to read reset marker", error);
            return null;
        }
    }

    /**
     * Returns true only when neither the base file nor the .bak file remains, which includes the
     * case where neither existed.
     */
    public static boolean deleteMarker(Context context) {
        try {
            File markerFile = getMarkerFile(context);
            AtomicFile atomicFile = new AtomicFile(markerFile);
            if (markerFile.exists() || new File(markerFile.getPath() + ".bak").exists()) {
                atomicFile.delete();
            }
            File backupFile = new File(markerFile.getPath() + ".bak");
            if (!markerFile.exists() && !backupFile.exists()) {
                return true;
            }
            Log.w(LOG_TAG, "failed to delete reset marker " + markerFile);
            return false;
        } catch (Exception error) {
            Log.w(LOG_TAG, "failed to delete reset marker", error);
            return false;
        }
    }

    /**
     * NOT_RUNNING and RESET_SUCCEEDED are the terminal statuses that allow the marker to be
     * removed.
     */
    public enum Status {
        NOT_RUNNING,
        RESET_SUCCEEDED,
        RESET_IN_PROGRESS,
        RESET_FAILED
    }
}

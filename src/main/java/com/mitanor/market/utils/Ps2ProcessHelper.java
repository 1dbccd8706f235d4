/*
 * Finds, compares and, under strict checks, kills the app's separate ":ps2" process, using
 * ActivityManager's list of running app processes. Lookups by pid or by name turn a
 * RunningAppProcessInfo into an immutable ProcessSnapshot. Callers keep a snapshot and later use
 * isSameProcess or killExpectedProcess to check that the same pid still belongs to the same uid
 * and process name. That re-check catches a pid reused by another process between capture and use.
 */
package com.mitanor.market.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class Ps2ProcessHelper {

    public static final String logTag = "PS2ProcessHelper";

    @NonNull
    public static String getPs2ProcessName(
            @NonNull
            Context context
    ) {
        // The PS2 process name is the package name plus ":ps2", so com.example gives
        // com.example:ps2.
        return context.getPackageName() + ":ps2";
    }

    public static boolean isPs2Process(@Nullable Context context, String processName) {
        // A null context never matches, and a null processName yields false because equals is
        // called on the built name.
        return context != null && getPs2ProcessName(context).equals(processName);
    }

    public static boolean isSameProcess(
            @NonNull
            Context context,
            @Nullable
            ProcessSnapshot expected
    ) {
        if (expected == null) {
            return false;
        }

        // The process is looked up again by the stored pid and matches only if that pid is still
        // listed with the same uid and process name. The stored snapshot's processName must be
        // non-null, since equals is called on it.
        ProcessSnapshot current = getSnapshotByPid(context, ProcessSnapshot.pidOf(expected));
        return current != null &&
                ProcessSnapshot.pidOf(current) == ProcessSnapshot.pidOf(expected) &&
                ProcessSnapshot.uidOf(current) == ProcessSnapshot.uidOf(expected) &&
                ProcessSnapshot.processNameOf(expected).equals(ProcessSnapshot.processNameOf(current));
    }

    @Nullable
    public static ProcessSnapshot getSnapshotByPid(@NonNull Context context, int pid) {
        ActivityManager activityManager = getActivityManager(context);
        if (activityManager == null) {
            return null;
        }
        // Returns null both when the ActivityManager is unavailable and when no listed process has
        // that pid.
        return toSnapshot(findProcessByPid(activityManager, pid));
    }

    @NonNull
    public static String getCurrentProcessName(
            @Nullable
            Context context
    ) {
        if (context == null) {
            return "";
        }
        ActivityManager activityManager = getActivityManager(context);
        if (activityManager == null) {
            return "";
        }
        ActivityManager.RunningAppProcessInfo info = findProcessByPid(activityManager, Process.myPid());
        // Returns an empty string, never null, when the context, the manager or a matching entry
        // is missing.
        return info == null ? "" : info.processName;
    }

    @Nullable
    public static ProcessSnapshot getCurrentSnapshot(
            @Nullable
            Context context
    ) {
        if (context == null) {
            return null;
        }
        ActivityManager activityManager = getActivityManager(context);
        if (activityManager == null) {
            return null;
        }
        // Despite the method name, this returns the snapshot of the PS2 process found by name, not
        // that of the calling process.
        return toSnapshot(findProcessByName(activityManager, getPs2ProcessName(context)));
    }

    @Nullable
    public static ActivityManager.RunningAppProcessInfo findProcessByName(@NonNull ActivityManager activityManager, String processName) {
        // A null list from getRunningAppProcesses is treated as no match, and the first entry with
        // the wanted name wins.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            if (processName.equals(processInfo.processName)) {
                return processInfo;
            }
        }
        return null;
    }

    @Nullable
    public static ActivityManager getActivityManager(@NonNull Context context) {
        // Asks the application context for the service; the cast result is null when no such
        // service is returned.
        return (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Nullable
    public static ActivityManager.RunningAppProcessInfo findProcessByPid(@NonNull ActivityManager activityManager, int targetPid) {
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            if (processInfo.pid == targetPid) {
                return processInfo;
            }
        }
        return null;
    }

    public static boolean killExpectedProcess(
            @Nullable
            Context context,
            @Nullable
            ProcessSnapshot expected
    ) {
        if (context == null || expected == null) {
            return false;
        }

        ProcessSnapshot current = getSnapshotByPid(context, ProcessSnapshot.pidOf(expected));
        String expectedProcessName = getPs2ProcessName(context);
        // Besides matching the expected pid, uid and name, the live process must be this app's PS2
        // process, must run under this app's uid, and must not be the calling process. So this
        // method never kills its own process or a process with another name.
        if (current == null ||
                ProcessSnapshot.pidOf(current) != ProcessSnapshot.pidOf(expected) ||
                ProcessSnapshot.uidOf(current) != ProcessSnapshot.uidOf(expected) ||
                !ProcessSnapshot.processNameOf(expected).equals(ProcessSnapshot.processNameOf(current)) ||
                !expectedProcessName.equals(ProcessSnapshot.processNameOf(current)) ||
                ProcessSnapshot.uidOf(current) != Process.myUid() ||
                ProcessSnapshot.pidOf(current) == Process.myPid()) {
            Log.w(logTag, "kill rejected after validation, expected=" + expected + ", current=" + current);
            return false;
        }

        Log.w(logTag, "killing validated PS2 process " + current);
        // killProcess sends the kill signal, so true only means the signal was sent after
        // validation passed.
        Process.killProcess(ProcessSnapshot.pidOf(current));
        return true;
    }

    public static boolean isForegroundImportance(
            @Nullable
            ProcessSnapshot snapshot
    ) {
        if (snapshot == null) {
            return false;
        }

        // Only FOREGROUND and VISIBLE importance count. The value is the one captured when the
        // snapshot was taken, so it can be out of date.
        return ProcessSnapshot.importanceOf(snapshot) == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                ProcessSnapshot.importanceOf(snapshot) == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    @Nullable
    public static ProcessSnapshot toSnapshot(@Nullable ActivityManager.RunningAppProcessInfo info) {
        if (info == null) {
            return null;
        }

        return new ProcessSnapshot(
                info.processName,
                info.pid,
                info.uid,
                info.importance
        );
    }

    /**
     * Immutable copy of the fields needed to recognise a process later. The static accessors
     * dereference their argument, so they require a non-null snapshot.
     */
    public static final class ProcessSnapshot {
        public final String processName;
        public final int pid;
        public final int uid;
        public final int importance;

        public ProcessSnapshot(String processName, int pid, int uid, int importance) {
            this.processName = processName;
            this.pid = pid;
            this.uid = uid;
            this.importance = importance;
        }

        public static String processNameOf(ProcessSnapshot snapshot) {
            return snapshot.processName;
        }

        public static int pidOf(ProcessSnapshot snapshot) {
            return snapshot.pid;
        }

        public static int uidOf(ProcessSnapshot snapshot) {
            return snapshot.uid;
        }

        public static int importanceOf(ProcessSnapshot snapshot) {
            return snapshot.importance;
        }

        public int getImportance() {
            return importance;
        }

        public int getUid() {
            return uid;
        }

        public String getProcessName() {
            return processName;
        }

        public int getPid() {
            return pid;
        }

        @Override
        public String toString() {
            return "ProcessSnapshot{" +
                    "processName='" + processName + '\'' +
                    ", pid=" + pid +
                    ", uid=" + uid +
                    ", importance=" + importance +
                    '}';
        }
    }
}

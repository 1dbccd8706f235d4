package com.mitanor.market.utils;

import android.util.Log;

import com.mitanor.market.ui.activity.simulator.EmulationActivity;

import java.lang.ref.WeakReference;

import xyz.calvevia.android.NativeLibrary;

/**
 * Thread which runs the emulation.
 */
public final class EmulationThread extends Thread {
    public final WeakReference<EmulationActivity> activityRef;
    public final String gameFilePath;
    public final String stateFilePath;
    public boolean notifyOnExit;

    /**
     * Initializes the emulation thread, but doesn't start it.
     *
     * @param activity activity initializing us
     */
    public EmulationThread(EmulationActivity activity, String game, String state) {
        // Null group and target, so run() below is the thread body. A 3 MiB stack is requested for
        // the native VM loop.
        super(null, null, "EmulationThread", 3 * 1024 * 1024);
        this.activityRef = new WeakReference<>(activity);
        this.gameFilePath = game;
        this.stateFilePath = state;
        notifyOnExit = true;
    }

    /**
     * Sets whether to notify {@link EmulationActivity} when the thread exits.
     *
     * @param notify whether to notify activity when thread exits
     */
    public void setNotifyOnExit(boolean notify) {
        notifyOnExit = notify;
    }

    @Override
    public void run() {
        try {
            // A failure here is only logged, and emulation continues at the default priority.
            android.os.Process.setThreadPriority(-1);
        } catch (Exception e) {
            Log.d("Emulation", "Failed to set priority for emulation thread: " + e.getMessage());
        }

        EmulationActivity activity = activityRef.get();
        // The activity may be collected before the thread starts. The native side is still told
        // the thread stopped.
        if (activity == null) {
            NativeLibrary.onEmulationThreadStopped(this);
            return;
        }

        try {
            NativeLibrary.runVMThread(activity, gameFilePath, stateFilePath);

            // Notify the activity to cleanly finish.
            synchronized (this) {
                if (notifyOnExit) {
                    // Notifies while holding the activity's monitor, after queuing finish, so any
                    // thread waiting on the activity wakes afterwards.
                    synchronized (activity) {
                        activity.onUnexpectedExit();
                        activity.runOnUiThread(activity::finish);
                        activity.notify();
                    }
                }
            }
        } finally {
            // Runs even if runVMThread throws.
            NativeLibrary.onEmulationThreadStopped(this);
        }
    }
}

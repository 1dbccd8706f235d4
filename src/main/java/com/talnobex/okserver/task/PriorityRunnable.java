package com.talnobex.okserver.task;

/**
 * A runnable queued with a priority; obj is the task it runs.
 */
public class PriorityRunnable implements Runnable {
    public final int priority;
    public final Runnable obj;

    public PriorityRunnable(int priority, Runnable obj) {
        this.priority = priority;
        this.obj = obj;
    }

    @Override
    public void run() {
        obj.run();
    }
}

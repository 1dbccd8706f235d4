/*
 * Runs posted tasks one at a time on a background thread that is started lazily, and sends each
 * task to a handler on the main looper before and after it executes. post creates the worker on
 * first use and queues the task; postDelayed schedules through the handler instead. With a
 * positive idle timeout, the worker stops itself once the queue has stayed empty that long, and
 * the next post starts a fresh thread. post and the idle check share the instance lock.
 */
package app.net2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import diagnostics.Logger2;

public class TaskProcessor {
    /**
     * Holds whatever poll last returned, so it is null while the worker is idle.
     */
    public volatile Task currentTask;
    public Handler handler = null;
    public volatile boolean quit = false;
    /**
     * Seconds the worker waits for a task before treating itself as idle; zero or less means it
     * waits forever.
     */
    public int idleTimeout = 0;
    public WorkerThread worker;
    public final boolean daemon;

    public class WorkerThread extends Thread {
        public final LinkedBlockingQueue<Task> queue;

        public WorkerThread() {
            super("PackageProcessor");
            queue = new LinkedBlockingQueue<>();
        }

        public final void postMessage(int what, Task task) {
            try {
                handler.sendMessage(handler.obtainMessage(what, task));
            } catch (Exception err) {
                Logger2.logError(err);
            }
        }

        public void enqueue(Task command) {
            try {
                queue.add(command);
            } catch (Exception err) {
                err.printStackTrace();
            }
        }

        @Override
        public void run() {
            // Without an idle timeout the worker waits for tasks indefinitely.
            long poll_wait = idleTimeout > 0 ? Long.valueOf((long) idleTimeout) : Long.MAX_VALUE;
            while (!quit) {
                try {
                    Task task = this.queue.poll(poll_wait, TimeUnit.SECONDS);
                    currentTask = task;
                    if (task != null) {
                        // Message 0 is sent before the task runs, message 1 after it.
                        postMessage(0, task);
                        task.execute();
                        postMessage(1, task);
                    } else if (idleTimeout > 0) {
                        synchronized (TaskProcessor.this) {
                            // A newer worker has already replaced this one, so this thread exits
                            // without touching the shared state.
                            if (TaskProcessor.this.worker != this) {
                                return;
                            }
                            // Under the lock, post has either already queued a task, which keeps
                            // this worker running, or runs after stop and starts a new worker, so
                            // no task is stranded.
                            if (this.queue.isEmpty()) {
                                TaskProcessor.this.stop();
                                return;
                            }
                        }
                    }
                } catch (InterruptedException err) {
                    // An interrupt is only logged, and the loop keeps running until quit is set.
                    Logger2.logError(err);
                }
            }
        }
    }

    public TaskProcessor() {
        this(false);
    }

    public TaskProcessor(boolean daemon) {
        this(daemon, 0);
    }

    public TaskProcessor(boolean daemon, int idleTimeout) {
        this.handler = new TaskHandler(this, Looper.getMainLooper());
        this.daemon = daemon;
        this.idleTimeout = idleTimeout;
    }

    public synchronized void post(Task task) {
        if (this.worker == null) {
            this.worker = new WorkerThread();
            this.worker.setDaemon(daemon);
            // stop leaves quit true, so it is reset before the new worker starts its loop.
            this.quit = false;
            this.worker.start();
        }
        this.worker.enqueue(task);
    }

    public final synchronized void stop() {
        this.worker = null;
        this.quit = true;
    }

    public void postDelayed(Task task, long delay) {
        this.handler.postDelayed(new QuickAppLauncher(this, task), delay);
    }

    public static abstract class Task {
        public abstract void execute();

        public void onStart() {
        }

        public void onFinish() {
        }
    }
}

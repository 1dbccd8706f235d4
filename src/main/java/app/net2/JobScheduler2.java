/*
 * Keeps one process-wide scheduler whose single executor thread runs keyed jobs once or at a fixed
 * rate, plus plain runnables. The jobs map, guarded by lock, holds one future per job key, so a
 * key already in it cannot be scheduled again until cancelJob removes it. Periodic jobs read a
 * last-run time stored in SharedPreferences under "last_job_time" plus the key, and use it to
 * shorten the first delay. The static accessors expose prefs, lock and jobs to code that holds
 * only the scheduler instance.
 */
package app.net2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class JobScheduler2 {
    public SharedPreferences prefs;
    /**
     * One worker thread, so every job and runnable runs one after another, and a long run delays
     * all the others.
     */
    public ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    /**
     * Keyed by Job.getJobKey(), which is read under lock in every method here that reads or writes
     * the map.
     */
    public Map<String, ScheduledFuture> jobs = new HashMap();
    public Object lock = new Object();

    public JobScheduler2(Context context) {
        prefs = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
    }

    public static String lastJobTimeKey(String jobKey) {
        return "last_job_time" + jobKey;
    }

    public static SharedPreferences getPrefs(JobScheduler2 scheduler) {
        return scheduler.prefs;
    }

    public static Object getLock(JobScheduler2 scheduler) {
        return scheduler.lock;
    }

    public static Map getJobs(JobScheduler2 scheduler) {
        return scheduler.jobs;
    }

    public static volatile JobScheduler2 instance;

    /**
     * Double-checked locking on the volatile field builds the instance once; the context of later
     * calls is ignored.
     */
    public static JobScheduler2 getInstance(Context context) {
        if (instance == null) {
            synchronized (JobScheduler2.class) {
                if (instance == null) {
                    instance = new JobScheduler2(context);
                }
            }
        }
        return instance;
    }

    public boolean scheduleNow(JobScheduler2.Job job) {
        return this.scheduleOnce(job, 0);
    }

    /**
     * Returns false for a null job or for a key that is already scheduled; otherwise the entry is
     * stored under lock and the method returns true.
     */
    public boolean scheduleOnce(JobScheduler2.Job job, int delaySec) {
        if (job != null && getScheduledFuture(job) == null) {
            synchronized (this.lock) {
                ScheduledFuture future = this.executor.schedule(new RemoveEntryTask(this, job), (long) delaySec, TimeUnit.SECONDS);
                this.jobs.put(job.getJobKey(), future);
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean scheduleWithInterval(Job job, int interval) {
        return this.scheduleWithDelay(job, interval, 0);
    }

    public boolean scheduleWithDelay(Job job, int interval, int delay) {
        return this.scheduleJob(job, interval, delay, false);
    }

    /**
     * With ignoreLastRun false, the first run is moved so that about interval seconds pass since
     * the stored last run. Returns false if the job is null, its key is already present, or the
     * executor rejects the task.
     */
    public boolean scheduleJob(Job job, int interval, int delay, boolean ignoreLastRun) {
        if (job != null && getScheduledFuture(job) == null) {
            String lastJobTimeKey = JobScheduler2.lastJobTimeKey(job.getJobKey());
            TimedPushTask task = new TimedPushTask(this, job, ignoreLastRun, lastJobTimeKey);

            if (!ignoreLastRun) {
                // A missing entry reads as 0, so the elapsed time is huge and the given delay
                // stands.
                long lastTime = this.prefs.getLong(lastJobTimeKey, 0L);
                // The absolute difference keeps the elapsed time non-negative if the clock moved
                // backward.
                long lastTimeAgo = Math.abs(System.currentTimeMillis() - lastTime) / 1000L;

                // Example: interval 60, delay 0, last run 20 s ago: 20 < 60, so the first run
                // waits 40 s. If the last run was 70 s ago, the delay stays 0.
                if (lastTimeAgo < interval - delay) {
                    delay = (int) ((long) interval - lastTimeAgo);
                }
            }

            try {
                // Under fixed-rate scheduling, a run that throws stops all later runs of that
                // future.
                ScheduledFuture future = this.executor.scheduleAtFixedRate(task, (long) delay, (long) interval, TimeUnit.SECONDS);

                synchronized (this.lock) {
                    this.jobs.put(job.getJobKey(), future);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    public final ScheduledFuture getScheduledFuture(JobScheduler2.Job job) {
        ScheduledFuture future;
        synchronized (this.lock) {
            future = this.jobs.get(job.getJobKey());
        }

        return future;
    }

    public void postRunnable(Runnable runnable) {
        this.scheduleRunnable(runnable, 0);
    }

    public void scheduleRunnable(Runnable runnable, int delaySec) {
        this.executor.schedule(runnable, (long) delaySec, TimeUnit.SECONDS);
    }

    /**
     * The entry is removed under lock, but cancel(false) runs outside it and lets a run in
     * progress finish. The result is false if the key was absent or the future could no longer be
     * cancelled.
     */
    public boolean cancelJob(String jobKey) {
        ScheduledFuture f;
        synchronized (this.lock) {
            f = this.jobs.get(jobKey);
            if (f == null) {
                return false;
            }
            this.jobs.remove(jobKey);
        }
        return f.cancel(false);
    }

    /**
     * Calls the hooks around the wrapped job; afterRun is skipped if the job throws.
     */
    public static class WrappedJob implements Runnable {
        public JobScheduler2.Job job;

        public WrappedJob(JobScheduler2.Job job) {
            this.job = job;
        }

        public void beforeRun() {
        }

        public void afterRun() {
        }

        public void run() {
            this.beforeRun();
            this.job.run();
            this.afterRun();
        }
    }

    /**
     * The key identifies the job in the scheduler's map and in its preferences entry, so two jobs
     * sharing a key cannot be scheduled together.
     */
    public abstract static class Job implements Runnable {
        public Job() {
        }
        public abstract String getJobKey();
    }
}

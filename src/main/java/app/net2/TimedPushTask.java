/*
 * Job wrapper that, after its wrapped job runs, records the finish time in the scheduler's
 * preferences for recurring tasks.
 */
package app.net2;

public class TimedPushTask extends JobScheduler2.WrappedJob {
    public final JobScheduler2 xmPushService;
    public final boolean once;
    public final String lastTimeKey;

    public TimedPushTask(JobScheduler2 service, JobScheduler2.Job task, boolean once, String key) {
        super(task);
        this.xmPushService = service;
        this.once = once;
        this.lastTimeKey = key;
    }

    @Override
    public void beforeRun() {
        super.beforeRun();
    }

    @Override
    public void afterRun() {
        // One-shot tasks skip the record; commit writes the timestamp synchronously before
        // afterRun returns.
        if (!once) {
            JobScheduler2.getPrefs(xmPushService).edit().putLong(lastTimeKey, System.currentTimeMillis()).commit();
        }
    }
}

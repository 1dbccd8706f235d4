/*
 * A scheduler job that hands retry processing to the EventSdk executor, but only when there are
 * entries waiting to be retried.
 */
package push.service;

import app.net2.JobScheduler2;

public class RetryJob extends JobScheduler2.Job {

    public final EventSdk manager;

    public RetryJob(EventSdk manager) {
        this.manager = manager;
    }

    @Override
    public String getJobKey() {
        return "100889";
    }

    @Override
    public void run() {
        // When the retry count is zero or less, nothing is queued; otherwise the retries run on
        // the executor thread.
        if (EventSdk.getRetryCount(manager) > 0) {
            EventSdk.getExecutor(manager).execute(new RetryJobRunnable(this));
        }
    }

}

/*
 * A scheduler job that hands batch processing to the EventSdk executor, but only when there is
 * pending batch work.
 */
package push.service;

import app.net2.JobScheduler2;

public class BatchJob extends JobScheduler2.Job {

    public final EventSdk manager;

    public BatchJob(EventSdk manager) {
        this.manager = manager;
    }

    @Override
    public String getJobKey() {
        return "100888";
    }

    @Override
    public void run() {
        // When the count is zero or less, the job returns without queuing anything; otherwise the
        // work runs on the executor, not on the scheduler's thread.
        if (EventSdk.getBatchCount(manager) > 0) {
            EventSdk.getExecutor(manager).execute(new BatchJobRunnable(this));
        }
    }
}

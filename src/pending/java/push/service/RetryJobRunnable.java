/*
 * Runs retry processing for the manager held by the given RetryJob, on the thread that executes
 * it.
 */
package push.service;

public class RetryJobRunnable implements Runnable  {
        public final RetryJob job;

        public RetryJobRunnable(final RetryJob job) {
            this.job = job;
        }

        @Override
        public void run() {
            EventSdk.retryPayloads(job.manager);
        }
    }

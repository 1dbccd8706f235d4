/*
 * Runs batch processing for the manager held by the given BatchJob, on the thread that executes
 * it.
 */
package push.service;

public class BatchJobRunnable implements Runnable {
        public final BatchJob job;

        public BatchJobRunnable(BatchJob job) {
            this.job = job;
        }

        @Override
        public void run() {
            EventSdk.batchPayloads(job.manager);
        }
    }

/*
 * Wraps a scheduler job so that, after it runs, the job's key is removed from the owner's job map
 * while the owner's lock is held.
 */
package app.net2;

public class RemoveEntryTask extends JobScheduler2.WrappedJob {
    public RemoveEntryTask(JobScheduler2 owner, JobScheduler2.Job task) {
        super(task);
        this.owner = owner;
    }

    @Override
    public void afterRun() {
        synchronized (JobScheduler2.getLock(this.owner)) {
            JobScheduler2.getJobs(this.owner).remove(this.job.getJobKey());
        }
    }

    public final JobScheduler2 owner;
}

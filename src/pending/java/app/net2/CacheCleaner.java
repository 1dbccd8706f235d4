/*
 * Scheduled job that flushes the owner's pending list under its lock: several items go through
 * sendAll, a single item through sendOne.
 */
package app.net2;

public class CacheCleaner extends JobScheduler2.Job {
    public final PendingSender owner;

    public CacheCleaner(PendingSender owner) {
        this.owner = owner;
    }

    @Override
    public String getJobKey() {
        return "100957";
    }

    @Override
    public void run() {
        synchronized (PendingSender.getPending(owner)) {
            if (PendingSender.getPending(owner).size() > 0) {
                if (PendingSender.getPending(owner).size() > 1) {
                    owner.sendAll(PendingSender.getPending(owner));
                } else {
                    owner.sendOne((PendingSender.Item) PendingSender.getPending(owner).get(0));
                }
                // Cleared only after sending returns, still under the lock; if a send throws, the
                // items stay queued.
                PendingSender.getPending(owner).clear();
                System.gc();
            }
        }
    }
}

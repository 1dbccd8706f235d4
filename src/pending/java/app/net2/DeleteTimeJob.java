/*
 * Job that clears the store's time-key database entry and removes the "delete_time" key.
 */
package app.net2;

public class DeleteTimeJob extends JobService2.BaseTask {
    public final MessageStore store;

    public DeleteTimeJob(MessageStore store) {
        this.store = store;
    }

    @Override
    public String getJobKey() {
        return "10053";
    }

    @Override
    public void run() {
        // When the database is null, both steps are skipped together, so the key is removed only
        // after a clear.
        if (MessageStore.getDatabase(store) != null) {
            MessageStore.getDatabase(store).clear(MessageStore.getTimeKey(store));
            MessageStore.removeKey(store, "delete_time");
        }
    }
}

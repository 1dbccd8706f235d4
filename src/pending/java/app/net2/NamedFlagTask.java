package app.net2;

public class NamedFlagTask implements Runnable {

    public final TaskOwner owner;
    public final String key;

    public NamedFlagTask(TaskOwner owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    /**
     * Only ever sets the key to true; this task never clears it.
     */
    @Override
    public void run() {
        // Marks the given key as set in the shared flag store
        FlagStore.getInstance().setFlag(this.key, true);
    }
}

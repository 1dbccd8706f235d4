/*
 * Runnable adapter that, when run, hands its stored task to the owning processor's processTask
 * method.
 */
package app.net2;

public class ConnectionTask implements Runnable {
    public final TaskProcessor owner;
    public final TaskProcessor.Task listener;

    public ConnectionTask(TaskProcessor processor, TaskProcessor.Task cb) {
        this.owner = processor;
        this.listener = cb;
    }

    public void run() {
        this.owner.processTask(this.listener);
    }
}

/*
 * Adapts a TaskHelper to Runnable: running it passes the stored helper to TaskHelper.execute.
 */
package app.net2;

public class DelegateTask implements Runnable {
    public final TaskHelper target;

    public DelegateTask(TaskHelper target) {
        this.target = target;
    }

    @Override
    public void run() {
        TaskHelper.execute(this.target);
    }
}

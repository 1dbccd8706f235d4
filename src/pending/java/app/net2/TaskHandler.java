/*
 * Runs task callbacks on the looper's thread: message.obj carries a TaskProcessor.Task, and what 0
 * calls onFinish while 1 calls onStart.
 */
package app.net2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TaskHandler extends Handler {
    public final TaskProcessor mTaskProcessor;

    public TaskHandler(final TaskProcessor processor, final Looper looper) {
        super(looper);
        this.mTaskProcessor = processor;
    }

    @Override
    public void handleMessage(final Message message) {
        final TaskProcessor.Task t = (TaskProcessor.Task) message.obj;
        // Any other what value calls neither callback.
        switch (message.what) {
            case 0: {
                t.onFinish();
                break;
            }
            case 1: {
                t.onStart();
                break;
            }
        }
        super.handleMessage(message);
    }
}

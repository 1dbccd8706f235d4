/*
 * Runnable that captures a context, topic, code and message when it is built and passes them
 * unchanged to AwakeReporter.reportAwake when run, so the report can be handed to another thread
 * or queue.
 */
package app.net2;

import android.content.Context;

public final class DispatchTask implements Runnable {
    public final Context context;
    public final String topic;
    public final int code;
    public final String message;

    public DispatchTask(Context context, String topic, int code, String message) {
        this.context = context;
        this.topic = topic;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        AwakeReporter.reportAwake(context, topic, code, message);
    }
}

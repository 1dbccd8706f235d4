package tasks;

import java.util.concurrent.Executor;

import taskapi.OnCompleteListener;
import taskapi.Task;
import taskapi.TaskCompletionListener;

/**
 * Passes a completed task to a OnCompleteListener on its executor, whatever the outcome; after cancel it passes nothing.
 */
public final class CompleteWrapper<TResult> implements TaskCompletionListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    public OnCompleteListener<TResult> listener;

    public CompleteWrapper(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(final Task<TResult> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }
        });
    }

    @Override
    public void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}

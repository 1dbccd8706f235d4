package tasks;

import java.util.concurrent.Executor;

import taskapi.OnSuccessListener;
import taskapi.Task;
import taskapi.TaskCompletionListener;

/**
 * Passes a completed task to a OnSuccessListener on its executor, only when it succeeded; after cancel it passes nothing.
 */
public final class SuccessWrapper<TResult> implements TaskCompletionListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    public OnSuccessListener<TResult> listener;

    public SuccessWrapper(Executor executor, OnSuccessListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(final Task<TResult> task) {
        if (!(task.isSuccessful() && !task.isCanceled())) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onSuccess(task.getResult());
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

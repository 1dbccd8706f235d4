package tasks;

import java.util.concurrent.Executor;

import taskapi.OnCanceledListener;
import taskapi.Task;
import taskapi.TaskCompletionListener;

/**
 * Passes a completed task to a OnCanceledListener on its executor, only when it was canceled; after cancel it passes nothing.
 */
public final class CanceledWrapper<TResult> implements TaskCompletionListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    public OnCanceledListener listener;

    public CanceledWrapper(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(final Task<TResult> task) {
        if (!(task.isCanceled())) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onCanceled();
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

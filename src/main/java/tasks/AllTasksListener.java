/*
 * Waits for a fixed number of tasks to report and then settles one aggregate Void task. Each
 * success, failure or cancel callback takes the shared lock, bumps the counter, records any cancel
 * or exception, and calls checkCompletion. Once the count is reached, a recorded exception wins
 * over a cancel, and a cancel wins over success. Because onFailure overwrites the field, only the
 * most recently reported exception is kept.
 */
package tasks;

import taskapi.OnCanceledListener;
import taskapi.OnFailureListener;
import taskapi.OnSuccessListener;

import java.util.concurrent.ExecutionException;

public final class AllTasksListener<TResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TResult> {
    public final Object lock = new Object();

    public final int taskCount;

    public final TaskImpl<Void> task;

    public int completedCount;
    public boolean canceled;
    public Exception exception;

    public AllTasksListener(int count, TaskImpl<Void> task) {
        this.taskCount = count;
        this.task = task;
    }

    // Finishes the aggregate task once every watched task has reported back.
    public final void checkCompletion() {
        // Example: taskCount 3, with one failure, one cancel and one success, ends in
        // ExecutionException wrapping the failure. Using >= means any later report calls a setter
        // again, and the task's own completed check ignores it.
        if (this.completedCount >= this.taskCount) {
            if (this.exception != null) {
                this.task.setException(new ExecutionException("a task failed", this.exception));
            } else if (this.canceled) {
                this.task.trySetCanceled();
            } else {
                this.task.setResult(null);
            }
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.completedCount++;
            this.canceled = true;
            checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        synchronized (this.lock) {
            this.completedCount++;
            this.exception = exc;
            checkCompletion();
        }
    }

    @Override
    public final void onSuccess(TResult result) {
        synchronized (this.lock) {
            this.completedCount++;
            checkCompletion();
        }
    }
}

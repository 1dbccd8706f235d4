/*
 * Holds a one-shot task outcome (result, exception or cancel) behind a single lock. The first of
 * setResult, setException or trySetCanceled to run marks it complete, wakes threads waiting on the
 * lock and runs queued listeners in the setting thread. Listeners added after completion run at
 * once in the caller's thread. The public listener methods wrap callbacks with an executor, the
 * main executor by default, and the Activity variants also register the wrapper with
 * LifecycleHelper. Each continuation method returns a new TaskImpl that is settled from this
 * task's outcome and the continuation's own result.
 */
package tasks;

import taskapi.Continuation;
import taskapi.OnCanceledListener;
import taskapi.OnCompleteListener;
import taskapi.OnFailureListener;
import taskapi.OnSuccessListener;
import taskapi.SuccessContinuation;
import taskapi.Task;
import taskapi.TaskCompletionListener;
import taskapi.TaskExecutors;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskImpl<TResult> extends Task<TResult> {

    /**
     * Guards complete, result, exception and listeners, and also serves as the monitor that the
     * setters call notifyAll on.
     */
    public final Object lock = new Object();

    /**
     * Set to null once listeners have been delivered; addListener queues only while the task is
     * incomplete, so the null list is never added to.
     */
    public List<TaskCompletionListener<TResult>> listeners = new ArrayList();

    /**
     * Only ever set to true, and always together with the outcome, so the first setter decides the
     * result.
     */
    public boolean complete;

    public TResult result;
    /**
     * Volatile so that isCanceled can read it without taking the lock.
     */
    public volatile boolean canceled;
    public Exception exception;

    // Delivers completion to every queued listener, then drops the queue.
    public final void notifyListeners() {
        // The setters call this while already holding the lock, which Java monitors allow because
        // they are reentrant. A listener's checked exception is rethrown wrapped in a
        // RuntimeException to the setter's caller.
        synchronized (this.lock) {
            for (TaskCompletionListener<TResult> listener : this.listeners) {
                try {
                    listener.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            this.listeners = null;
        }
    }

    // Runs the listener right away if the task has already finished, otherwise queues it.
    public final Task<TResult> addListener(TaskCompletionListener<TResult> listener) {
        boolean done;
        // The completion check and the add share one lock, so a listener can't be queued after
        // notifyListeners has cleared the list. The immediate call below is made outside the lock.
        synchronized (this.lock) {
            done = isComplete();
            if (!done) {
                this.listeners.add(listener);
            }
        }
        if (done) {
            listener.onComplete(this);
        }
        return this;
    }

    @Override
    public final Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return addOnSuccessListener(TaskExecutors.mainExecutor(), listener);
    }

    @Override
    public final boolean isSuccessful() {
        boolean successful;
        synchronized (this.lock) {
            // A task completed with setResult(null) still counts as successful, while an
            // incomplete task never does.
            if (!this.complete || isCanceled() || this.exception != null) {
                successful = false;
            } else {
                successful = true;
            }
        }
        return successful;
    }

    @Override
    public final Exception getException() {
        Exception exception;
        synchronized (this.lock) {
            exception = this.exception;
        }
        return exception;
    }

    @Override
    public final boolean isComplete() {
        boolean complete;
        synchronized (this.lock) {
            complete = this.complete;
        }
        return complete;
    }

    public final void setException(Exception exception) {
        synchronized (this.lock) {
            // A second call after completion does nothing, so the exception passed to the first
            // setter is the one kept.
            if (!this.complete) {
                this.complete = true;
                this.exception = exception;
                this.lock.notifyAll();
                notifyListeners();
            }
        }
    }

    public final void setResult(TResult value) {
        synchronized (this.lock) {
            if (!this.complete) {
                this.complete = true;
                this.result = value;
                this.lock.notifyAll();
                notifyListeners();
            }
        }
    }

    /**
     * Returns false when the task was already complete, which lets callers tell whether their
     * cancel took effect.
     */
    public final boolean trySetCanceled() {
        synchronized (this.lock) {
            if (!this.complete) {
                this.complete = true;
                this.canceled = true;
                this.lock.notifyAll();
                notifyListeners();
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final TResult getResult() {
        TResult value;
        synchronized (this.lock) {
            // Completion isn't checked, so an incomplete or canceled task returns the default null
            // result.
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            value = this.result;
        }
        return value;
    }

    @Override
    public final <X extends Throwable> TResult getResult(Class<X> cls) throws X {
        TResult value;
        synchronized (this.lock) {
            // Example: with cls IOException, a stored FileNotFoundException is thrown as is, while
            // a stored IllegalStateException is thrown wrapped in a RuntimeException.
            if (cls == null || !cls.isInstance(this.exception)) {
                if (this.exception != null) {
                    throw new RuntimeException(this.exception);
                }
                value = this.result;
            } else {
                throw cls.cast(this.exception);
            }
        }
        return value;
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener) {
        return addListener(new SuccessWrapper(executor, listener));
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<TResult> listener) {
        // The Activity overloads always use the main executor and register the wrapper with
        // LifecycleHelper before queuing it.
        SuccessWrapper wrapper = new SuccessWrapper(TaskExecutors.mainExecutor(), listener);
        LifecycleHelper.register(activity, wrapper);
        return addListener(wrapper);
    }

    @Override
    public final Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.mainExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return addListener(new FailureWrapper(executor, listener));
    }

    @Override
    public final Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        FailureWrapper wrapper = new FailureWrapper(TaskExecutors.mainExecutor(), listener);
        LifecycleHelper.register(activity, wrapper);
        return addListener(wrapper);
    }

    @Override
    public final Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return addOnCanceledListener(TaskExecutors.mainExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return addListener(new CanceledWrapper(executor, listener));
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Activity activity, OnCanceledListener listener) {
        CanceledWrapper wrapper = new CanceledWrapper(TaskExecutors.mainExecutor(), listener);
        LifecycleHelper.register(activity, wrapper);
        return addListener(wrapper);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(TaskExecutors.mainExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return addListener(new CompleteWrapper(executor, listener));
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        CompleteWrapper wrapper = new CompleteWrapper(TaskExecutors.mainExecutor(), listener);
        LifecycleHelper.register(activity, wrapper);
        return addListener(wrapper);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        return continueWith(TaskExecutors.mainExecutor(), continuation);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, final Continuation<TResult, TContinuationResult> continuation) {
        // A cancel passes straight to the new task without calling the continuation. Otherwise the
        // continuation runs even after a failure and gets this task, and either its return value
        // or its thrown exception settles the new task.
        final TaskImpl task = new TaskImpl();
        addOnCompleteListener(executor, new OnCompleteListener<TResult>() {
            @Override
            public final void onComplete(Task<TResult> source) {
                if (source.isCanceled()) {
                    task.trySetCanceled();
                    return;
                }
                try {
                    task.setResult(continuation.then(source));
                } catch (Exception e) {
                    task.setException(e);
                }
            }
        });
        return task;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(Continuation<TResult, Task<TContinuationResult>> continuation) {
        return continueWithTask(TaskExecutors.mainExecutor(), continuation);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, final Continuation<TResult, Task<TContinuationResult>> continuation) {
        final TaskImpl task = new TaskImpl();
        addOnCompleteListener(executor, new OnCompleteListener<TResult>() {
            @Override
            public final void onComplete(Task<TResult> source) {
                Task task2;
                try {
                    // Unlike continueWith, this runs the continuation for canceled sources too.
                    // Its returned task is then mirrored, and a null return fails the new task
                    // with NullPointerException.
                    task2 = (Task) continuation.then(source);
                } catch (Exception e) {
                    task.setException(e);
                    return;
                }
                if (task2 == null) {
                    task.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The inner listener uses the default main executor rather than the executor that
                // was passed in.
                task2.addOnCompleteListener(new OnCompleteListener<TContinuationResult>() {
                    @Override
                    public final void onComplete(Task<TContinuationResult> finished) {
                        // Success is checked first, then cancel, and otherwise the exception is
                        // copied, which may be null if the finished task reports neither.
                        if (finished.isSuccessful()) {
                            task.setResult(finished.getResult());
                        } else if (finished.isCanceled()) {
                            task.trySetCanceled();
                        } else {
                            task.setException(finished.getException());
                        }
                    }
                });
            }
        });
        return task;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        return onSuccessTask(TaskExecutors.mainExecutor(), successContinuation);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor, final SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        final TaskImpl task = new TaskImpl();
        // Only the success path runs on the given executor and calls the continuation. The failure
        // and cancel listeners below forward the outcome unchanged on the main executor.
        addOnSuccessListener(executor, new OnSuccessListener<TResult>() {
            @Override
            public final void onSuccess(TResult result) {
                Task then;
                try {
                    then = successContinuation.then(result);
                } catch (Exception e) {
                    task.setException(e);
                    return;
                }
                if (then == null) {
                    task.setException(new NullPointerException("SuccessContinuation returned null"));
                    return;
                }
                then.addOnCompleteListener(new OnCompleteListener<TContinuationResult>() {
                    @Override
                    public final void onComplete(Task<TContinuationResult> finished) {
                        if (finished.isSuccessful()) {
                            task.setResult(finished.getResult());
                        } else if (finished.isCanceled()) {
                            task.trySetCanceled();
                        } else {
                            task.setException(finished.getException());
                        }
                    }
                });
            }
        });
        // Without these two listeners the new task would never complete when this task fails or is
        // canceled.
        addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception exception) {
                task.setException(exception);
            }
        });
        addOnCanceledListener(new OnCanceledListener() {
            @Override
            public final void onCanceled() {
                task.trySetCanceled();
            }
        });
        return task;
    }
}

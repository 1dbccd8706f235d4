package taskapi;

/**
 * What a task keeps for each added listener: told once when the task completes; after cancel it
 * delivers nothing.
 */
public interface TaskCompletionListener<TResult> {
    void onComplete(Task<TResult> task);

    void cancel();
}

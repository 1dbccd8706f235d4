package taskapi;

/**
 * Runs on a task's successful result and starts the next task.
 */
public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}

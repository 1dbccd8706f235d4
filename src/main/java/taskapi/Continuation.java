package taskapi;

/**
 * Runs when a task completes, whatever the outcome, and turns it into the next result.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}

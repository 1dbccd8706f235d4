package com.talnobex.okserver.task;

import java.util.concurrent.RejectedExecutionException;

/**
 * A task that wants to know when its pool refused it.
 */
public interface RejectedAwareTask {
    void onRejectedExecution(RejectedExecutionException e);
}

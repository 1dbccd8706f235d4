/*
 * Handles executor rejection by building a RejectedExecutionException with the configured message
 * and passing it to the task. This happens only when the runnable is a PriorityRunnable whose obj
 * is a RejectedAwareTask. Other rejected runnables are dropped without a callback, and the handler
 * never throws back to the executor.
 */
package com.talnobex.okserver.task;

import app.plugin.StringFogHelper;

import android.util.Log;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * RejectedExecutionHandler that delivers a {@link RejectedExecutionException} to a rejected
 * task implementing {@link RejectedAwareTask}.
 */
public class CallbackRejectedExecutionHandler implements RejectedExecutionHandler {

    public final String errorMessage;

    public CallbackRejectedExecutionHandler(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        try {
            RejectedExecutionException rejectedExecutionException = new RejectedExecutionException(errorMessage);
            // Any other runnable type gets no notification, and the rejection is not rethrown.
            if (r instanceof PriorityRunnable) {
                Object object = ((PriorityRunnable) r).obj;
                if (object instanceof RejectedAwareTask) {
                    ((RejectedAwareTask) object).onRejectedExecution(rejectedExecutionException);
                }
            }
        } catch (Throwable e) {
            // A failure inside the task's callback is logged, so the submitting thread never sees
            // an exception from the rejection.
            Log.e(StringFogHelper.decrypt("ype}"), StringFogHelper.decrypt("sfkfdufeFyfdvujpo!gbjm!") + e);
        }
    }
}

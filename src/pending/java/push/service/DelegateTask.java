/*
 * Wraps an EventUploadTask as a Runnable for an executor. run calls the upload task directly on
 * the thread that executes it.
 */
package push.service;

import app.net2.EventUploadTask;

public class DelegateTask implements Runnable  {
        public final EventUploadTask delegate;
        public final EventSdk manager;

        public DelegateTask(final EventSdk manager, final EventUploadTask delegate) {
            this.manager = manager;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            delegate.run();
        }
    }

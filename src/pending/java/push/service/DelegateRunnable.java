/*
 * Wraps a NetTask as a Runnable so it can be submitted to an executor. run calls the task directly
 * on the executing thread.
 */
package push.service;

import app.net2.NetTask;

public class DelegateRunnable implements Runnable  {
        public final NetTask delegate;
        public final EventSdk manager;

        public DelegateRunnable(final EventSdk manager, final NetTask delegate) {
            this.manager = manager;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            delegate.run();
        }
    }

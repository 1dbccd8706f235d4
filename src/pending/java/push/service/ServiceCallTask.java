/*
 * Dispatches one PushEvent through EventSdk when run, so the dispatch can happen on an executor
 * thread.
 */
package push.service;

import push.service.PushEvent;

public class ServiceCallTask implements Runnable  {
        public final PushEvent event;
        public final EventSdk manager;

        public ServiceCallTask(final EventSdk manager, final PushEvent event) {
            this.manager = manager;
            this.event = event;
        }

        @Override
        public void run() {
            EventSdk.dispatchEvent(manager, event);
        }
    }

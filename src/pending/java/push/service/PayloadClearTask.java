/*
 * Clears one message's payload through EventSdk when run, so that work can be queued on an
 * executor.
 */
package push.service;

import push.model.PushMessage;

public class PayloadClearTask implements Runnable {
        public final PushMessage message;
        public final EventSdk manager;

        public PayloadClearTask(final EventSdk manager, final PushMessage message) {
            this.manager = manager;
            this.message = message;
        }

        @Override
        public void run() {
            EventSdk.clearPayload(manager, message);
        }
    }

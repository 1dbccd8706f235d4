/*
 * Backpressure producer that replays a queue of stored notifications to one subscriber once the
 * source is done. The AtomicLong value is the outstanding request count, and Long.MAX_VALUE means
 * unbounded. request adds to the count and, after done, calls drain with the previous count. drain
 * emits only when that previous count was 0, so only one caller at a time does the emitting.
 */
package rx.internal.operators;

import java.util.Deque;
import java.util.concurrent.atomic.AtomicLong;

import rx.Producer;
import rx.Subscriber;
import rx.exceptions.Exceptions;

final class TakeLastQueueProducer<T> extends AtomicLong implements
        Producer {

    private Subscriber<? super T> subscriber;
    private Deque<Object> queue;
    private NotificationLite notification;
    private volatile boolean done;

    @Override
    public void request(long n) {
        // Once the count is unbounded, further requests change nothing.
        if (get() != Long.MAX_VALUE) {
            long requested;
            if (n == Long.MAX_VALUE) {
                requested = getAndSet(Long.MAX_VALUE);
            } else {
                // getAndAddRequest returns the old count and caps the sum at Long.MAX_VALUE.
                requested = BackpressureUtils.getAndAddRequest(this, n);
            }
            if (done) {
                drain(requested);
            }
        }
    }

    /* general drain */
    void drain(long requested) {
        if (get() == Long.MAX_VALUE) {
            // unbounded: emit everything that is queued

            if (requested == 0) { // only the caller that raised the request from zero emits

                try {
                    for (Object actual : queue) {
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        NotificationLite.accept(subscriber, actual);
                    }
                } catch (Throwable e) {
                    Exceptions.throwOrReport(e, subscriber);
                } finally {
                    // The queue is cleared even if emission stops early or throws.
                    queue.clear();
                }
            }
        } else if (requested == 0) {
            // drain queue
            outer:
            while (true) {
                // Example: with 3 requested and 5 queued, three items go out and remaining drops
                // below zero. The CAS then subtracts emitted 3 to reach 0, and drain returns. If 2
                // more had been requested meanwhile, the CAS would leave 2 and the outer loop
                // would emit again.
                long remaining = get();
                int emitted = 0;
                while (true) {
                    remaining--;

                    if (remaining < 0) // we hit 0 no need to drain any more
                    {
                        break;
                    }
                    Object item = queue.poll();

                    if (item == null) {
                        break;
                    }

                    // A true result from accept, or an unsubscribe, ends the drain without
                    // adjusting the count.
                    if (subscriber.isUnsubscribed() || NotificationLite.accept(subscriber, item)) {
                        return;
                    }
                    emitted++;
                }

                // subscriber consumed so subtract outstandingRequests
                while (true) {
                    long r = get();
                    long u = r - emitted;
                    if (r == Long.MAX_VALUE) {
                        // concurrent change to unbounded: start over
                        continue outer;
                    }
                    if (compareAndSet(r, u)) {
                        if (u == 0) {
                            return;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }
}

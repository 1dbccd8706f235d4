/*
 * Runnable that installs two service views of a binder on the channel held by a connection, then
 * clears the channel's pending mark, sets state 2 and wakes every thread waiting on the channel's
 * lock. Those three closing steps run whether the conversions succeed, throw an Exception, or
 * throw any other Throwable, and only the last case rethrows afterwards.
 */
package app.net2;

import android.os.IBinder;

public class BindTask implements Runnable {
    public final ServiceChannel.ServiceConnection2 holder;
    public final IBinder binder;

    public BindTask(final ServiceChannel.ServiceConnection2 connection, final IBinder binder) {
        super();
        this.holder = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
        // If the second conversion throws, the first service stays set on the channel; the catch
        // blocks do not undo it.
        try {
            ServiceChannel.setFirstService(this.holder.channel, ServiceChannel.BinderHelper.asFirstService(this.binder));
            ServiceChannel.setSecondService(this.holder.channel, ServiceChannel.BinderHelper.asSecondService(this.binder));
        }
        catch(Exception e) {
            ServiceChannel.clearPending(this.holder.channel);
            ServiceChannel.setState(this.holder.channel, 2);
            // notifyAll may only be called while holding the monitor, so it runs inside a block
            // synchronized on the same lock object the waiters use.
            synchronized(ServiceChannel.getLock(this.holder.channel)) {
                try {
                    ServiceChannel.getLock(this.holder.channel).notifyAll();
                }
                catch(Exception ignored) {
                }
                return;
            }
        }
        catch(Throwable t) {
            ServiceChannel.clearPending(this.holder.channel);
            ServiceChannel.setState(this.holder.channel, 2);
            synchronized(ServiceChannel.getLock(this.holder.channel)) {
                try {
                    ServiceChannel.getLock(this.holder.channel).notifyAll();
                }
                catch(Exception ignored) {
                }
            }

            // Waiters are woken before the error propagates, so they are not left blocked when the
            // task fails.
            throw t;
        }

        ServiceChannel.clearPending(this.holder.channel);
        ServiceChannel.setState(this.holder.channel, 2);
        Object lock = ServiceChannel.getLock(this.holder.channel);
        synchronized(lock) {
            try {
                ServiceChannel.getLock(this.holder.channel).notifyAll();
            }
            catch(Exception ignored) {
            }
        }
    }
}

/*
 * Watches one push connection's state changes and reports the outcome of its bind attempt.
 * registerListener attaches to the connection holder and captures the service's connection config.
 * The first transition out of the binding state records the new state and error code, and every
 * transition schedules a report job on the service. reportConnectionEvent detaches the listener
 * first; then, if a bind outcome was recorded, it fills a report builder with an event code and
 * fields taken from the config and the holder, and submits it.
 */
package push.awake;

import com.xiaomi.push.ex;
import com.xiaomi.push.ey;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.bg_2;

/**
 * connection state monitor
 */
public class PushConnectionListener implements bg_2.b.a_2 {
    public XMPushService service;
    public bg_2.c connectionState;
    public int bindErrorCode;
    public bg_2.b connectionHolder;
    public boolean bound = false;
    public com.xiaomi.push.q_2 connectionConfig;


    /**
     * Starts in the binding state so that the first change away from it can be recognised as the
     * bind outcome.
     */
    public PushConnectionListener(XMPushService service, bg_2.b connectionHolder) {
        this.service = service;
        this.connectionState = bg_2.c.binding;
        this.connectionHolder = connectionHolder;
    }


    @Override
    public void a(bg_2.c from, bg_2.c to, int errorCode) {
        // Only the first change leaving binding is recorded, and later transitions never overwrite
        // the state or the error code. Every call still schedules a ConnectionReportJob with code
        // 4.
        if (!bound && from == bg_2.c.binding) {
            bound = true;
            this.connectionState = to;
            this.bindErrorCode = errorCode;
        }
        service.a(new ConnectionReportJob(this, 4));
    }

    /**
     * register connection listener
     */
    public void registerListener() {
        connectionHolder.i(this);
        // The config is captured at registration, and reportConnectionEvent reads it, so
        // registerListener must run before a bound report is built.
        connectionConfig = service.a_13();
    }

    /**
     * remove connection listener
     */
    public final void unregisterListener() {
        connectionHolder.n(this);
    }

    public static void flushReport(PushConnectionListener listener) {
        listener.reportConnectionEvent();
    }

    /**
     * report connection status
     */
    public final void reportConnectionEvent() {
        // Unregisters first, so that no further transitions arrive, even when no report is sent.
        unregisterListener();

        if (!bound) {
            return;
        }
        // A recorded error code of 11 suppresses the report entirely.
        if (bindErrorCode == 11) {
            return;
        }
        ey builder = com.xiaomi.push.e_2.e().a();
        switch (connectionState) {
            case unbind:
                // For an unbind outcome, codes 17 and 21 map to the read-timeout and bind-timeout
                // events; any other code is resolved from the current error source, and a
                // NullPointerException there drops the report.
                if (bindErrorCode == 17) {
                    builder.a_8 = ex.BIND_TCP_READ_TIMEOUT.a();
                } else if (bindErrorCode == 21) {
                    builder.a_8 = ex.BIND_TIMEOUT.a();
                } else {
                    try {
                        ConnectionErrorResolver.Reason reason = ConnectionErrorResolver.resolve(com.xiaomi.push.e_2.f().a());
                        builder.a_8 = reason.type.a();
                        builder.c(reason.description);
                    } catch (NullPointerException e) {
                        builder = null;
                    }
                }
                break;
            case binded:
                // report connection succeed
                builder.a_8 = ex.BIND_SUCCESS.a();
                break;
            // Any other recorded state leaves the builder's event code as created, and the report
            // is still sent.
            default:
                break;
        }

        if (builder != null) {
            builder.b(connectionConfig.c());
            builder.d(connectionHolder.b_4);
            builder.b_5 = 1;
            try {
                // The holder's string field is parsed and narrowed to a byte, so 300 is sent as
                // 44; text that is not a number skips only this field.
                builder.a((byte) Integer.parseInt(connectionHolder.h));
            } catch (NumberFormatException e) {
                // not a number: the report is sent without it
            }

            com.xiaomi.push.e_2.e().i(builder);
        }
    }
}

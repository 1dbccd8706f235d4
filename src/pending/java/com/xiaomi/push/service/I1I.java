/*
 * Queued service task that sends an acknowledgement for one received message, first attaching an
 * optional map gathered when FileOps.canUpload allows it. A gf failure is logged and then handed
 * to the service with code 10.
 */
package com.xiaomi.push.service;

import com.xiaomi.push.gf;
import com.xiaomi.push.ic;

import java.util.Map;

import app.logging.Logger2;
import pushutil.FileOps;

public final class I1I extends XMPushService.ILL_2 {
    public final XMPushService lI丨II;
    public final ic LL1IL;

    public I1I(int priority, XMPushService service, ic message) {
        super(priority);
        this.lI丨II = service;
        this.LL1IL = message;
    }

    @Override
    public String IL1Iii() {
        return "send ack message for message.";
    }

    @Override
    public void ILil() {
        try {
            Map<String, String> map = null;
            // Any failure while gathering the map is swallowed, so the ack is still sent with a
            // null map.
            if (FileOps.canUpload(this.lI丨II)) {
                try {
                    map = u4e28il_2.IL1Iii(this.lI丨II, this.LL1IL);
                } catch (Throwable th) {
                }
            }
            ic ack = I11IIu4e28i_2.I1I(this.lI丨II, this.LL1IL, map);
            ILL_2.L丨1丨1丨I(this.lI丨II, ack);
        } catch (gf e) {
            Logger2.error(e);
            // Passes code 10 with the failure to the service.
            this.lI丨II.a(10, e);
        }
    }
}

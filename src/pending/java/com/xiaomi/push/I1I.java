/*
 * Keeps a single stats manager that collects queued stat entries and packs them into size-limited
 * batches for the push connection. 丨il must run first: it creates the connection whose appId later
 * calls read, resets the batch id string and registers a listener. I丨iL turns collection on for a
 * bounded duration. Ll丨1 expires that window and checks the queue. I1I then builds a batch by
 * turning queued entries into packets from the newest end until the serialized size passes a
 * limit.
 */
package com.xiaomi.push;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.i1_2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

import logging.Logger2;
import app.net2.ByteArrayPipe;
import pushutil.ClientInfo;
import app.net2.NetworkUtil;
import pushutil.Protocol;
import pushutil.XMPushConnection;

public class I1I {
    /**
     * Null until 丨il runs; I1I, I丨L and IL1Iii dereference its appId.
     */
    public XMPushConnection Ilil;
    /**
     * Together, ILil, I丨L and I1I_3 form the collection window: enabled flag, start time in
     * milliseconds, and length in milliseconds.
     */
    public boolean ILil = false;
    public int I1I_3;
    public long I丨L;
    public com.xiaomi.push.IL1Iii l丨Li1LL = com.xiaomi.push.IL1Iii.ILil();
    public String IL1Iii_4;

    /**
     * Holder idiom: the instance is created when the nested class is first used, and JVM class
     * initialization guarantees a single creation.
     */
    public static class IL1Iii {
        public static final I1I IL1Iii = new I1I();
    }

    public static I1I Ilil() {
        return IL1Iii.IL1Iii;
    }

    public static XMPushConnection l丨Li1LL() {
        I1I statsManager = Ilil();
        // Locks the same monitor as the synchronized instance methods, so the connection is never
        // read while 丨il is replacing it.
        synchronized (statsManager) {
            return statsManager.Ilil;
        }
    }

    public synchronized void 丨il(XMPushService service) {
        this.Ilil = new XMPushConnection(service);
        this.IL1Iii_4 = "";
        Iu4e28L_2 listener = new Iu4e28L_2(this);
        i1_2.ILil().ILL(listener);
    }

    public boolean ILL() {
        return ILil;
    }

    public void I丨iL(int seconds) {
        if (seconds > 0) {
            // duration is given in seconds and capped at seven days
            long durationMillis = seconds * 1000L;
            if (durationMillis > 604800000) {
                durationMillis = 604800000;
            }
            // The start time resets only when the duration changes or collection is off, so
            // repeating the same value while enabled does not extend the window.
            if (this.I1I_3 != durationMillis || !this.ILil) {
                this.ILil = true;
                this.I丨L = System.currentTimeMillis();
                this.I1I_3 = (int) durationMillis;
                Logger2.debug("enable dot duration = " + durationMillis + " start = " + this.I丨L);
            }
        }
    }

    public final void iI丨LLL1() {
        // Collection switches off once more than I1I_3 ms have passed since I丨L.
        if (this.ILil && System.currentTimeMillis() - this.I丨L > ((long) this.I1I_3)) {
            this.ILil = false;
            this.I丨L = 0;
        }
    }

    public synchronized void L丨1丨1丨I(ey packet) {
        this.l丨Li1LL.Ilil(packet);
    }

    public boolean Ll丨1() {
        boolean enabled;
        iI丨LLL1();
        enabled = this.ILil;
        // True only if the window is still open after the expiry check and at least one entry is
        // queued.
        return enabled && this.l丨Li1LL.IL1Iii() > 0;
    }

    public synchronized ez I1I() {
        // a smaller size limit is used when client info is attached
        return Ll丨1() ? I丨L(!NetworkUtil.isEmpty(this.Ilil.appId) ? 375 : 750) : null;
    }

    public final ey ILil(com.xiaomi.push.IL1Iii.IL1Iii_2 entry) {
        ey packet;
        // Type 0 carries a prebuilt packet in its payload; a payload that is not an ey yields
        // null, which the batching loop writes nothing for and drops. Other types become counter
        // packets holding the entry's two values.
        if (entry.IL1Iii == 0) {
            Object payload = entry.I1I;
            packet = payload instanceof ey ? (ey) payload : null;
        } else {
            packet = IL1Iii();
            packet.a(ex.CHANNEL_STATS_COUNTER.a());
            packet.c(entry.IL1Iii);
            packet.c(entry.ILil);
        }
        return packet;
    }

    public final ez I丨L(int maxSize) {
        List<ey> stats = new ArrayList<>();
        // The header and any client info are written to the pipe first, so their bytes count
        // against the limit.
        ez batch = new ez(this.IL1Iii_4, stats);
        if (!NetworkUtil.isEmpty(this.Ilil.appId)) {
            batch.a(ClientInfo.getInfo(this.Ilil.appId));
        }
        ByteArrayPipe pipe = new ByteArrayPipe(maxSize);
        Protocol protocol = new ji.a_2().a(pipe);
        try {
            batch.b(protocol);
        } catch (iw ignored) {
        }
        // takes entries from the end of the queue until the written size passes the limit
        LinkedList<com.xiaomi.push.IL1Iii.IL1Iii_2> entries = this.l丨Li1LL.I1I();
        try {
            while (entries.size() > 0) {
                ey packet = ILil(entries.getLast());
                if (packet != null) {
                    packet.b(protocol);
                }
                // The packet is written before the check, so an overflowing packet is left out of
                // stats and its entry is not removed. For example, with a 750 limit, a 100-byte
                // header and 200-byte packets, three fit (700) and the fourth (900) stops the
                // loop.
                if (pipe.size() > maxSize) {
                    return batch;
                }
                if (packet != null) {
                    stats.add(packet);
                }
                entries.removeLast();
            }
            return batch;
        } catch (NoSuchElementException | iw ignored) {
        }
        return batch;
    }

    /**
     * Base packet: the encoded appId, fixed fields 0 and 1, and the current time in whole seconds
     * since the epoch, cast to int.
     */
    public synchronized ey IL1Iii() {
        ey packet;
        packet = new ey();
        packet.a(NetworkUtil.encode(this.Ilil.appId));
        packet.a_7 = 0;
        packet.b_5 = 1;
        packet.d((int) (System.currentTimeMillis() / 1000));
        return packet;
    }
}

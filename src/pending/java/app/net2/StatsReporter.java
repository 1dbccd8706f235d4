/*
 * Gets each record from I1I.Ilil().IL1Iii(), fills it with codes, descriptions, timings or a
 * connectivity flag, and passes it to I1I.Ilil().L丨1丨1丨I. ConnectionErrorMapper turns exceptions
 * into a code and a description through three separate mappings. Timings pair markStart with
 * endTiming through a shared table of start times keyed by group and stats key. recordPing and
 * markPingStart use that pair for ping round trips, allowing at most one start every two hours.
 * collectStatsBytes returns encoded bytes, and scheduleUpload starts a StatsUploadJob.
 */
package app.net2;

import android.os.SystemClock;

import com.xiaomi.push.I1I;
import com.xiaomi.push.ex;
import com.xiaomi.push.ey;
import com.xiaomi.push.ez;
import com.xiaomi.push.iIlLiL_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.bg;

import java.util.Hashtable;

import app.net2.ErrorLogger;

public class StatsReporter {
    /**
     * Holds SystemClock.elapsedRealtime from the last accepted ping start, with 0 meaning none
     * yet; it is read and written without locking.
     */
    public static long lastPingTime = 0;
    /**
     * Computed once when the class initializes.
     */
    public static final int PING_RTT_KEY = ex.PING_RTT.a();

    public static class StartTimeHolder {
        /**
         * Start times from System.currentTimeMillis, keyed by (group << 24) | statsKey; markStart
         * adds entries and endTiming removes them.
         */
        public static Hashtable<Integer, Long> startTimes = new Hashtable<>();
    }

    /**
     * The NullPointerException catch drops the whole report when any step yields null, including
     * the mapper result or its code.
     */
    public static void reportException(String info, Exception exception) {
        try {
            ConnectionErrorMapper.ErrorResult errorResult = ConnectionErrorMapper.toErrorResult(exception);
            ey createPacket = I1I.Ilil().IL1Iii();
            createPacket.a(errorResult.code.a());
            createPacket.c(errorResult.description);
            createPacket.b(info);
            // Adds the connectivity flag, 1 or 0, only when I1I.l丨Li1LL() and its L丨lLLL field are
            // both non-null.
            if (!(I1I.l丨Li1LL() == null || I1I.l丨Li1LL().L丨lLLL == null)) {
                createPacket.c(NetworkUtil.isConnected(I1I.l丨Li1LL().L丨lLLL) ? 1 : 0);
            }
            I1I.Ilil().L丨1丨1丨I(createPacket);
        } catch (NullPointerException unused) {
        }
    }

    /**
     * Unlike the other report methods this catches nothing, so any exception reaches the caller.
     */
    public static void reportEvent(int type, int eventId, int value, String description, int extra) {
        ey createPacket = I1I.Ilil().IL1Iii();
        createPacket.a((byte) type);
        createPacket.a(eventId);
        createPacket.b(value);
        createPacket.b(description);
        createPacket.c(extra);
        I1I.Ilil().L丨1丨1丨I(createPacket);
    }

    public static void reportGslbResult(String info, int result, Exception exception) {
        ey createPacket = I1I.Ilil().IL1Iii();
        // Set before the branch, so success and failure records both carry the connectivity flag.
        if (!(I1I.l丨Li1LL() == null || I1I.l丨Li1LL().L丨lLLL == null)) {
            createPacket.c(NetworkUtil.isConnected(I1I.l丨Li1LL().L丨lLLL) ? 1 : 0);
        }
        // Any positive result counts as success and the exception is ignored; zero or negative
        // results are mapped from the exception instead.
        if (result > 0) {
            createPacket.a(ex.GSLB_REQUEST_SUCCESS.a());
            createPacket.b(info);
            createPacket.b(result);
            I1I.Ilil().L丨1丨1丨I(createPacket);
            return;
        }
        try {
            ConnectionErrorMapper.ErrorResult toGslbError = ConnectionErrorMapper.toGslbError(exception);
            createPacket.a(toGslbError.code.a());
            createPacket.c(toGslbError.description);
            createPacket.b(info);
            I1I.Ilil().L丨1丨1丨I(createPacket);
        } catch (NullPointerException unused) {
        }
    }

    public static void recordPing() {
        // Starts a ping timing on the first call, or once more than 7200000 ms (two hours) of
        // elapsed realtime have passed. Calls in between change nothing, so an earlier start stays
        // pending.
        if (lastPingTime == 0 || SystemClock.elapsedRealtime() - lastPingTime > 7200000) {
            lastPingTime = SystemClock.elapsedRealtime();
            markStart(0, PING_RTT_KEY);
        }
    }

    /**
     * Despite its name, this ends the ping timing that recordPing started, passing no info and
     * extra -1. If no start is pending, it only logs stats key not found.
     */
    public static void markPingStart() {
        endTiming(0, PING_RTT_KEY, null, -1);
    }

    public static void reportErrorDetail(String info, Exception exception) {
        try {
            ConnectionErrorMapper.ErrorResult connectionError = ConnectionErrorMapper.toConnectionError(exception);
            ey createPacket = I1I.Ilil().IL1Iii();
            createPacket.a(connectionError.code.a());
            createPacket.c(connectionError.description);
            createPacket.b(info);
            if (!(I1I.l丨Li1LL() == null || I1I.l丨Li1LL().L丨lLLL == null)) {
                createPacket.c(NetworkUtil.isConnected(I1I.l丨Li1LL().L丨lLLL) ? 1 : 0);
            }
            I1I.Ilil().L丨1丨1丨I(createPacket);
        } catch (NullPointerException unused) {
        }
    }

    public static void reportCounter(int counter) {
        ey createPacket = I1I.Ilil().IL1Iii();
        createPacket.a(ex.CHANNEL_STATS_COUNTER.a());
        createPacket.c(counter);
        I1I.Ilil().L丨1丨1丨I(createPacket);
    }

    /**
     * Shares the class lock with endTiming, so a put cannot interleave with another thread's
     * lookup and removal. Only the low 8 bits of group survive the shift, and a repeated call for
     * the same key overwrites the earlier start.
     */
    public static synchronized void markStart(int group, int statsKey) {
        // Keys of 16777215 and above are logged and not stored; group 1 with key 5 packs to
        // 0x01000005, which is 16777221.
        if (statsKey < 16777215) {
            // group in the high byte, stats key in the low 24 bits
            StartTimeHolder.startTimes.put(Integer.valueOf((group << 24) | statsKey), Long.valueOf(System.currentTimeMillis()));
        } else {
            ErrorLogger.log("stats key should less than 16777215");
        }
    }

    public static synchronized void endTiming(int group, int statsKey, String info, int extra) {
        // The time is read after the lock is taken, so time spent waiting for the lock counts
        // toward the measured span.
        long currentTimeMillis = System.currentTimeMillis();

        int key = (group << 24) | statsKey;
        if (StartTimeHolder.startTimes.containsKey(Integer.valueOf(key))) {
            ey createPacket = I1I.Ilil().IL1Iii();
            createPacket.a(statsKey);
            // The difference is cast to int: a start at 1000 and an end at 1350 gives 350, and
            // spans beyond Integer.MAX_VALUE ms wrap.
            int elapsedMillis = (int) (currentTimeMillis - StartTimeHolder.startTimes.get(Integer.valueOf(key)));
            createPacket.b(elapsedMillis);
            createPacket.b(info);
            // Callers pass -1 to leave the extra value unset.
            if (extra > -1) {
                createPacket.c(extra);
            }
            I1I.Ilil().L丨1丨1丨I(createPacket);
            // Removed after reporting, so a second endTiming for the same key only logs.
            StartTimeHolder.startTimes.remove(Integer.valueOf(key));
        } else {
            ErrorLogger.log("stats key not found");
        }
    }

    /**
     * Returns null when I1I.Ilil().I1I() yields null; otherwise returns the bytes from
     * iIlLiL_2.I丨L.
     */
    public static byte[] collectStatsBytes() {
        ez buildUploadPacket = I1I.Ilil().I1I();
        if (buildUploadPacket != null) {
            return iIlLiL_2.I丨L(buildUploadPacket);
        }

        return null;
    }

    /**
     * Creates a StatsUploadJob with the service and callback and calls start on it.
     */
    public static void scheduleUpload(XMPushService xMPushService, bg.ILil callback) {
        StatsUploadJob statsUploadJob = new StatsUploadJob(xMPushService, callback);
        statsUploadJob.start();
    }
}

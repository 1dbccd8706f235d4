/*
 * Collects per-package network traffic in memory and writes it to a SQLite table. recordTraffic,
 * or recordAdjusted after scaling the byte count with adjustBytes, builds a TrafficRecord and
 * passes it to addRecord under lock, which merges it into a matching record or appends it. If the
 * list was empty before that add, a FlushRunnable for the context is posted on scheduler with a 5
 * s delay. insertRecords writes a given list to the traffic table in one transaction.
 */
package app.net2;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrafficRecorder {

    /**
     * rcv is 1 for received and 0 for sent traffic; imsi is filled only for network type 0.
     */
    public static class TrafficRecord {
        public long bytes = 0L;
        public int rcv = -1;
        public String imsi = "";
        public long messageTs = 0L;
        public String packageName = "";
        public int networkType = -1;

        public TrafficRecord(String packageName, long messageTs, int networkType, int rcv, String imsi, long bytes) {
            this.packageName = packageName;
            this.messageTs = messageTs;
            this.networkType = networkType;
            this.rcv = rcv;
            this.imsi = imsi;
            this.bytes = bytes;
        }

        /**
         * Records match when package, imsi, network type and direction are equal and timestamps
         * lie within 5000 ms, e.g. 10000 and 14000 match but 10000 and 15001 do not.
         */
        public boolean matches(TrafficRecord tr) {
            return TextUtils.equals(tr.packageName, this.packageName)
                    && TextUtils.equals(tr.imsi, this.imsi)
                    && (tr.networkType == this.networkType)
                    && (tr.rcv == this.rcv)
                    && (Math.abs(tr.messageTs - this.messageTs) <= 5000);
        }
    }

    private static final long FLUSH_INTERVAL = 5000L;
    /**
     * -1 means unknown, so getNetworkType queries again; volatile makes a refresh visible to every
     * thread.
     */
    public static volatile int cachedNetworkType = -1;
    public static TaskProcessor scheduler = new TaskProcessor(true);
    public static List<TrafficRecord> records = Collections.synchronizedList(new ArrayList<TrafficRecord>());
    public static database.TrafficDbHelper dbHelper = null;
    public static final Object lock = new Object();
    /**
     * Starts at class-load time and is advanced only by adjustBytes for received, checked traffic.
     */
    public static long lastTimestamp = System.currentTimeMillis();
    public static String imsi = "";


    public synchronized static void setImsi(String imsi) {
        // Restricted mode and empty values leave any stored IMSI unchanged.
        if (SystemInfo.isRestricted()) {
            return;
        }

        if (TextUtils.isEmpty(imsi)) {
            return;
        }

        TrafficRecorder.imsi = imsi;

    }

    /**
     * The context is not used; the stored IMSI or "" is returned.
     */
    public synchronized static String getImsi(Context context) {
        if (!TextUtils.isEmpty(TrafficRecorder.imsi)) {
            return TrafficRecorder.imsi;
        }

        return "";
    }


    public static int getNetworkType(Context context) {
        // A failed query leaves the cache at -1, so the next call tries again; refreshNetworkType
        // replaces the cache regardless.
        if (-1 == cachedNetworkType) {
            cachedNetworkType = queryNetworkType(context);
        }

        return cachedNetworkType;
    }


    public static void refreshNetworkType(Context context) {
        cachedNetworkType = queryNetworkType(context);
    }

    /**
     * Returns the active network's ConnectivityManager type, or -1 when the service or active
     * network is missing or anything throws.
     */
    public static int queryNetworkType(Context context) {
        int result = -1;
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return result;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                result = activeNetworkInfo.getType();
            }
        } catch (Exception ignored) {
        }

        return result;
    }

    public static void recordAdjusted(Context context, String packageName, long bytes,
                                      boolean rcv, boolean tcpAdjust, long messageTs) {
        int networkType = TrafficRecorder.getNetworkType(context);
        long adjustedBytes = adjustBytes(networkType, bytes, rcv, messageTs, tcpAdjust);
        recordTraffic(context, packageName, adjustedBytes, rcv, messageTs);
    }

    public static void recordTraffic(Context context, String packageName, long bytes,
                                     boolean rcv, long messageTs) {

        // Records only when running inside the fixed package and the reported package is a
        // different one.
        if (null == context
                || TextUtils.isEmpty(packageName)
                || !"com.xiaomi.xmsf".equals(context.getPackageName())
                || "com.xiaomi.xmsf".equals(packageName)) {
            return;
        }

        int networkType = getNetworkType(context);
        if (-1 == networkType) {
            return;
        }

        boolean needSchedule = false;
        // Testing isEmpty and adding inside one lock means only the first record after the list
        // empties schedules a flush.
        synchronized (lock) {
            needSchedule = records.isEmpty();
            TrafficRecord tr = new TrafficRecord(packageName, messageTs, networkType,
                    rcv ? 1 : 0,
                    networkType == 0 ? getImsi(context) : "",
                    bytes);

            addRecord(tr);
        }

        if (needSchedule) {
            scheduler.postDelayed(new FlushRunnable(context), FLUSH_INTERVAL);
        }
    }

    public static void saveRecords(Context context, final List records) {
        insertRecords(context, records);
    }

    /**
     * Counts UTF-8 bytes, e.g. "é" gives 2, falling back to the default charset.
     */
    public static int getByteLength(String s) {
        try {
            return s.getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException e) {
            return s.getBytes().length;
        }
    }


    /**
     * Creates the helper on first use and returns that same instance afterwards.
     */
    public static database.TrafficDbHelper getDbHelper(Context context) {
        if (null != dbHelper) {
            return dbHelper;
        }

        return dbHelper = new database.TrafficDbHelper(context);
    }


    public static void insertRecords(Context context, List<TrafficRecord> records) {
        try {
            // dbLock serializes writers; if an insert throws, the transaction ends without success
            // and the whole batch is rolled back, then the error is logged and swallowed.
            synchronized (database.TrafficDbHelper.dbLock) {
                SQLiteDatabase dbw = getDbHelper(context).getWritableDatabase();
                dbw.beginTransaction();
                try {
                    for (TrafficRecord tr : records) {
                        ContentValues values = new ContentValues();
                        values.put("package_name", tr.packageName);
                        values.put("message_ts", tr.messageTs);
                        values.put("network_type", tr.networkType);
                        values.put("bytes", tr.bytes);
                        values.put("rcv", tr.rcv);
                        values.put("imsi", tr.imsi);
                        dbw.insert("traffic", null, values);
                    }

                    dbw.setTransactionSuccessful();
                } finally {
                    dbw.endTransaction();
                }
            }
        } catch (Throwable e) {
            Diagnostics.Logger2.log(e);
        }
    }

    /**
     * Iterates the shared list, so callers hold lock as recordTraffic does; bytes go into the
     * first matching record, e.g. 300 then 200 bytes within 5 s give one record of 500.
     */
    public static void addRecord(TrafficRecord tr) {
        boolean hasMatch = false;
        for (TrafficRecord old : records) {
            if (old.matches(tr)) {
                old.bytes += tr.bytes;
                hasMatch = true;
                break;
            }
        }

        if (!hasMatch) {
            records.add(tr);
        }

    }


    // After a gap of more than 30s a larger payload counts double; otherwise 30% (network type 0) or 10% is added.
    public static long adjustBytes(int netType, long orign, boolean rcv, long messageTs, boolean checkInt) {
        // Example: with the previous received timestamp 31000 ms earlier and orign 2048, the
        // result is 4096.
        if (rcv && checkInt) {
            long oldTs = lastTimestamp;
            lastTimestamp = messageTs;
            if (((messageTs - oldTs) > (30 * 1000)) && orign > 1024) {
                return 2 * orign;
            }
        }
        // Integer math: 1000 bytes become 1300 on type 0 and 1100 otherwise, while 5 bytes become
        // 6 on type 0 and stay 5 otherwise.
        int newBytesBase = 11;
        if (netType == 0) {
            newBytesBase = 13;
        }
        return (newBytesBase * orign / 10);
    }

    /**
     * Returns the same lock recordTraffic uses, so outside code can hold it while touching
     * records.
     */
    public static Object getLock() {
        return lock;
    }

    /**
     * Returns the shared list itself; iterating it outside lock can race with addRecord.
     */
    public static List getRecords() {
        return records;
    }
}

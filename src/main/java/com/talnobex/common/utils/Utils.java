package com.talnobex.common.utils;

import android.os.SystemClock;

import java.util.Calendar;

/**
 * Time helpers of the SDK: the monotonic clock used to time calls, and the day check of its caches.
 */
public class Utils {

    public static long getElapsedRealTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * True when {@code time} lies on another calendar day than now; {@code name} names the cache in the log.
     */
    public static boolean isNextDay(long time, String name) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        boolean nextDay = now.get(Calendar.YEAR) != then.get(Calendar.YEAR)
                || now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR);
        if (nextDay) DebugLog.common_weak(name + " next day");
        return nextDay;
    }
}

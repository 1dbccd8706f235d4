/*
 * Derives a day count and an hour from the current epoch time, with the hour shifted by eight.
 */
package app.net2;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeUtil {
    public static final TimeZone SHANGHAI_ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    public static long currentDay() {
        // getTimeInMillis returns epoch milliseconds whatever the Calendar zone is, so this count
        // rolls over at UTC midnight.
        return currentTimeMillis() / 86400000;
    }

    public static int currentHour() {
        // Adds 8 to the UTC hour: 18:30 UTC gives (8 + 18) % 24 = 2.
        return (int) ((8 + (currentTimeMillis() % 86400000) / 3600000) % 24);
    }

    public static final long currentTimeMillis() {
        Calendar calendar = Calendar.getInstance(SHANGHAI_ZONE);
        return calendar.getTimeInMillis();
    }
}

/*
 * Builds a string from the default time zone's ID, a separator obtained at runtime, and the raw
 * UTC offset in whole hours.
 */
package ms.bz.bd.c.Pgl;

import java.util.TimeZone;

final class n0 extends pblz.pgla {
    @Override
    public final Object b(long code, String key, Object arg) throws Throwable {
        int offsetHours = 0;
        String id = null;
        try {
            TimeZone tz = TimeZone.getDefault();
            id = tz.getID();
            int rawOffset = tz.getRawOffset();
            // rawOffset is in milliseconds and leaves out daylight saving time. Integer division
            // truncates, so UTC+5:30 (19800000 ms) gives 5.
            offsetHours = rawOffset / 60 / 60 / 1000;
        } catch (Throwable e) {
        }
        // If the time zone lookup throws, id stays null and the string begins with "null".
        return id + (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{107}) + offsetHours;
    }

    public n0() {}
}

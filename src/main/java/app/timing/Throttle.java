/*
 * Blocks repeated calls using one static timestamp that both methods share, so a call to either
 * method counts against the other. Only accepted calls update the timestamp, so a blocked call
 * never lengthens the wait.
 */
package app.timing;

public class Throttle {

    public static long lastCallTime = 0;       // 上次调用的时间戳

    /*
        连击检测
        连续调用的时间间隔小于 500ms 就屏蔽
     */
    public static boolean isRapidCall() {

        long now = System.currentTimeMillis();
        long interval = now - lastCallTime;

        // A zero or negative interval, such as after the clock moves back, is accepted. Example: a
        // call accepted at 1000 ms and another at 1300 ms gives 300, which is blocked.
        if (0 < interval && interval < 500) {
            // 调用太快
            return true;
        }
        lastCallTime = now;
        return false;
    }

    /*
        连击检测
        连续调用的时间间隔小于 指定的参数值 就屏蔽
    */
    public static boolean isRapidCallWithin(long ms) {

        long now = System.currentTimeMillis();
        long interval = now - lastCallTime;

        if (0 < interval && interval < ms) {
            // 调用太快
            return true;
        }
        lastCallTime = now;
        return false;
    }
}

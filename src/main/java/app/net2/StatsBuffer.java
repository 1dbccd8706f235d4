/*
 * Collects pending name and value pairs, which drainEntries formats into one string and then
 * clears.
 */
package app.net2;

import android.util.Pair;

import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class StatsBuffer {
    public static Vector<Pair<String, Long>> pendingEntries = new Vector<>();
    public static ConcurrentHashMap<String, Long> timestamps = new ConcurrentHashMap<>();

    public static String drainEntries() {
        StringBuilder sb = new StringBuilder();
        // Holding the Vector's own monitor blocks its synchronized add calls, so nothing added
        // during the drain is cleared without being reported.
        synchronized (pendingEntries) {
            for (int i = 0; i < pendingEntries.size(); i++) {
                Pair<String, Long> pair = pendingEntries.elementAt(i);
                sb.append(pair.first);
                sb.append(":");
                sb.append(pair.second);
                // Puts separators only between entries: [(a,1),(b,2)] gives a:1;b:2, and an empty
                // list gives an empty string.
                if (i < pendingEntries.size() - 1) {
                    sb.append(";");
                }
            }
            pendingEntries.clear();
        }
        return sb.toString();
    }
}

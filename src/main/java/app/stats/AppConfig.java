/*
 * Read-only configuration contract supplying event lists, parameter maps, channel, device and
 * process identity, and per-event counts.
 */
package app.stats;

import java.util.List;
import java.util.Map;

public interface AppConfig {
    List<String> getTrackedEvents();
    Map<String,Object> getCustomParams();
    Map<String,Object> getExtraParams();
    String getChannel();
    String getDeviceId();
    String getProcessName();
    Map<String,Integer> getEventCounts();
}

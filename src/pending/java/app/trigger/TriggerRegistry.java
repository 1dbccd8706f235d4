/*
 * Static, process-wide map from trigger name to TriggerType, filled by registerAll and read by
 * find.
 */
package app.trigger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TriggerRegistry {
    public static Map<String,TriggerType> registry = new HashMap<>();
    public static TriggerType find(String name) {
        return registry.get(name);
    }
    /**
     * Null or empty lists and null items are ignored; a later type with the same name replaces the
     * earlier one, and find returns null for unknown names.
     */
    public static void registerAll(List<TriggerType> triggers) {
        if (triggers != null && triggers.size()>0) {
            for (TriggerType trigger : triggers) {
                if (trigger != null) {
                    registry.put(trigger.getName(),trigger);
                }
            }
        }
    }
}

/*
 * Supplies a list of TriggerType entries, the type that TriggerRegistry.registerAll accepts.
 */
package app.trigger;

import java.util.List;

public interface TriggerProvider {
    List<TriggerType> getTriggers();
}

/*
 * A named trigger kind whose createTrigger is a factory that subclasses override.
 */
package app.trigger;

import android.content.Context;

import app.action.TriggerAction;

public class TriggerType {
    private String name;
    public TriggerType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
    /**
     * Returns null unless a subclass overrides it.
     */
    public TriggerAction createTrigger(Context context) {
        return null;
    }
}

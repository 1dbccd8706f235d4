/*
 * Supplies the three gesture and time trigger types, named "slide", "tap" and "timer". Each call
 * builds a fresh list of fresh TriggerType objects.
 */
package app.trigger;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.action.SlideAction;
import app.action.TapAction;
import app.action.TimerAction;
import app.action.TriggerAction;

public class GestureTriggerProvider implements TriggerProvider {
    @Override
    public List<TriggerType> getTriggers() {
        List<TriggerType> types = new ArrayList<>();
        // Each anonymous subclass overrides createTrigger, because the base TriggerType returns
        // null; every call creates a new action bound to the given context.
        types.add(new TriggerType("slide") {
            @Override
            public TriggerAction createTrigger(Context context) {
                return new SlideAction(context);
            }
        });
        types.add(new TriggerType("tap") {
            @Override
            public TriggerAction createTrigger(Context context) {
                return new TapAction(context);
            }
        });
        types.add(new TriggerType("timer") {
            @Override
            public TriggerAction createTrigger(Context context) {
                return new TimerAction(context);
            }
        });
        return types;
    }
}

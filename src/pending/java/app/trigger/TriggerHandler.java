/*
 * Turns a JSON array of trigger descriptions into a map of TriggerAction keyed by each action's
 * getKey. Input and lifecycle callbacks look up a trigger under a fixed key ("tap", "slide",
 * "shake", "twist", "timer"), attach this handler to it, and then start it or feed it the touch
 * event. handle and dispatchActions run parsed action URIs by building one ActionExecutor per URI
 * against the same host.
 */
package app.trigger;

import android.text.TextUtils;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.executor.ActionExecutor;
import app.action.ShakeAction;
import app.action.SlideAction;
import app.action.TapAction;
import app.action.TriggerAction;
import app.host.TriggerHost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TriggerHandler implements EventHandler {
    public TriggerHost host;
    public Map<String, TriggerAction> triggers;
    // 标识单击事件是否被消费
    public boolean tapConsumed;

    public TriggerHandler(TriggerHost host, Map<String, TriggerAction> triggers) {
        this.host = host;
        this.triggers = triggers;
    }

    /**
     * Returns null when the host is null, the string is empty, the array has no elements or the
     * JSON does not parse. Elements that are not objects, and those for which the factory returns
     * null, are skipped. A later trigger whose key repeats an earlier one replaces it, and an
     * array holding only skipped elements still yields a handler with an empty map.
     */
    public static TriggerHandler create(TriggerHost host, String triggerList) {
        if (host == null || TextUtils.isEmpty(triggerList)) {
            return null;
        }
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(triggerList);
            if (jsonArray.length()<=0) {
                return null;
            }
            Map<String,TriggerAction> triggers = new HashMap<>();
            for (int i=0;i<jsonArray.length();i++) {
                 JSONObject trigger = jsonArray.optJSONObject(i);
                 if (trigger == null) {
                     continue;
                 }
                 TriggerAction action = TriggerAction.Factory.create(host.getView().getContext(),host,trigger,host.getOptions());
                 if (action != null) {
                     triggers.put(action.getKey(),action);
                 }
            }
            return new TriggerHandler(host,triggers);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void handle(TriggerHost triggerHost, String event, List<GroupNameProvider.ParsedUri> actions) {
        dispatchActions(event,actions);
    }

    public void onTwist() {
        TriggerAction trigger = findTrigger("twist");
        if (trigger == null) {
            return;
        }
        // The trigger is attached to this handler before each start, here and in onShake and
        // onTimer.
        trigger.attach(this);
        trigger.start();
    }

    /**
     * Gives null for a null or empty map and for an empty key, so the callers only need one null
     * check.
     */
    public TriggerAction findTrigger(String key) {
        if (triggers == null || triggers.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return triggers.get(key);
    }

    public void onShake() {
        TriggerAction trigger = findTrigger("shake");
        if (trigger == null) {
            return;
        }
        trigger.attach(this);
        trigger.start();
    }

    public void onTimer() {
        TriggerAction timer = findTrigger("timer");
        if (timer == null) {
            return;
        }
        timer.attach(this);
        timer.start();
    }

    /**
     * Null entries are skipped, and so is any URI for which the factory returns no executor. The
     * rest run in list order, each given the host and the event type.
     */
    public final void dispatchActions(String type, List<GroupNameProvider.ParsedUri> actions) {
        if (actions == null || actions.isEmpty()) {
            return;
        }
        for (GroupNameProvider.ParsedUri pinfo : actions) {
            if (pinfo == null) {
                continue;
            }
            ActionExecutor executor = ActionExecutor.GroupNameProvider.create(host,type,pinfo);
            if (executor != null) {
                executor.execute();
            }
        }
    }

    /**
     * Tap is tried first and wins when it consumes the event; only otherwise does slide get the
     * event, and its result is returned as is. tapConsumed is reassigned only when a tap trigger
     * exists; without one it keeps its last value, which is false after construction.
     */
    public boolean onTouch(MotionEvent e) {
        // 单击类型动作优先于滑动类动作触发
        final TriggerAction tap = findTrigger("tap");
        if (tap != null && tap instanceof TapAction) {
            tap.attach(this);
            tapConsumed = tap.handleTouch(e);
        }
        if (tapConsumed) {
            return true;
        }
        TriggerAction slide = findTrigger("slide");
        if (slide != null && slide instanceof SlideAction) {
            slide.attach(this);
           return slide.handleTouch(e);
        }
        return tapConsumed;
    }

    /**
     * Only ShakeAction triggers are attached and started here; other kinds are left to onTouch,
     * onTwist and onTimer.
     */
    public void onResume() {
        for (Map.Entry<String,TriggerAction> entry : triggers.entrySet()) {
            if (entry == null) {
                continue;
            }
            TriggerAction action = entry.getValue();
            if (action instanceof ShakeAction) {
                action.attach(this);
                action.start();
            }
        }
    }

}

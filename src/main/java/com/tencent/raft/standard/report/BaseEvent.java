package com.tencent.raft.standard.report;

import java.util.HashMap;
import java.util.Map;

/**
 * One analytics event of the RAFT report interface: a name and its string parameters.
 */
public class BaseEvent {
    private final String eventName;
    private final Map<String, String> params;

    public BaseEvent(String eventName, Map<String, String> params) {
        this.eventName = eventName;
        this.params = params == null ? new HashMap<String, String>() : params;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, String> getParams() {
        return params;
    }
}

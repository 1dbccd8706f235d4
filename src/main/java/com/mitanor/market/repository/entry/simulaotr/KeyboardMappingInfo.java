package com.mitanor.market.repository.entry.simulaotr;

import java.util.List;

/**
 * Keys bind by field name. A missing eventInfo stays null, and a missing name stays 0.
 */
public class KeyboardMappingInfo {

    private int code;
    private List<GamePadEventInfo> eventInfo;
    private int name;

    public int getCode() {
        return code;
    }

    public List<GamePadEventInfo> getEventInfo() {
        return eventInfo;
    }

    public int getName() {
        return name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEventInfo(List<GamePadEventInfo> eventInfo) {
        this.eventInfo = eventInfo;
    }

    public void setName(int name) {
        this.name = name;
    }
}

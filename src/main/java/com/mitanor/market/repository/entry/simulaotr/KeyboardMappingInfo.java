/*
 * Pairs an integer code and a name with a list of GamePadEventInfo entries.
 */
package com.mitanor.market.repository.entry.simulaotr;

import java.util.List;

/**
 * Keys bind by field name. A missing eventInfo or name stays null.
 */
public class KeyboardMappingInfo {

    /**
     * A primitive int, so an unset code reads 0 rather than null.
     */
    private int code;
    private List<GamePadEventInfo> eventInfo;
    private String name;

    public int getCode() {
        return code;
    }

    public List<GamePadEventInfo> getEventInfo() {
        return eventInfo;
    }

    public String getName() {
        return name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEventInfo(List<GamePadEventInfo> eventInfo) {
        this.eventInfo = eventInfo;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Holds one dated group of AppJson entries, with an optional int type and an optional coreType
 * string. The three constructors each fill a different subset of fields, and getters and setters
 * expose all four.
 */
package com.mitanor.market.repository.entry;

import java.util.List;

public class HomeNewAppYear {
    private String coreType;
    private String date;
    private int type;
    private List<AppJson> value;

    public HomeNewAppYear() {

    }

    /**
     * Leaves coreType null and type at its default of 0.
     */
    public HomeNewAppYear(String date, List<AppJson> value) {
        this.date = date;
        this.value = value;
    }

    /**
     * Leaves type at its default of 0.
     */
    public HomeNewAppYear(String date, List<AppJson> value, String coreType) {
        this.date = date;
        this.value = value;
        this.coreType = coreType;
    }

    /**
     * Sets type but leaves coreType null.
     */
    public HomeNewAppYear(String date, int type, List<AppJson> value) {
        this.date = date;
        this.type = type;
        this.value = value;
    }

    public String getCoreType() {
        return coreType;
    }

    public void setCoreType(String coreType) {
        this.coreType = coreType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<AppJson> getValue() {
        return value;
    }

    public void setValue(List<AppJson> value) {
        this.value = value;
    }
}

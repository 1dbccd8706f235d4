package com.mitanor.market.repository.entry;

/**
 * A tab of the hour-games page.
 */
public class HourTitleInfo {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

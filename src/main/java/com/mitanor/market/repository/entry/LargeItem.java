package com.mitanor.market.repository.entry;

/**
 * A named row of a plain list.
 */
public class LargeItem {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

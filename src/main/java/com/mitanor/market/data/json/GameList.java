package com.mitanor.market.data.json;

/**
 * A game of the trading game list (written from its callers).
 */
public class GameList {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

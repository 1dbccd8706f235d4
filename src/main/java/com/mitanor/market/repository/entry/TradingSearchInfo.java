package com.mitanor.market.repository.entry;

/**
 * A game found by the trading search.
 */
public class TradingSearchInfo {
    private int id;
    private String name;
    private String logo_path;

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

    public String getLogo_path() {
        return logo_path;
    }

    public void setLogo_path(String logo_path) {
        this.logo_path = logo_path;
    }
}

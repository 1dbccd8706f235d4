package com.mitanor.market.repository.entry.choiceness;

/**
 * A past weekly theme (special) shown in the theme list.
 */
public class WeekGameInfo {
    private int id;
    private String title;
    private String logo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WeekGameInfo && ((WeekGameInfo) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}

package com.mitanor.market.repository.entry.choiceness;

/**
 * A home tab: name is its label, title the announcement line shown for it.
 */
public class TabInfo {
    private int id;
    private String name;
    private String title;
    private String logo;
    // Link the tab opens.
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

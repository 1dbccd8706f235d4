package com.mitanor.market.repository.entry.choiceness;

/**
 * A coupon or guide entry; url is opened for every id other than 1.
 */
public class CouponsInfo {
    private int id;
    private String name;
    private String logo;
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

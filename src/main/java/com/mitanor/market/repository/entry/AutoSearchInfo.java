package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

/**
 * A search suggestion.
 */
public class AutoSearchInfo {
    private String name;
    private String title;
    private String logo;
    @SerializedName("watermark_url")
    private String watermarkUrl;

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

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }
}

package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

/**
 * A welfare card linking to an h5 page.
 */
public class WelfareZeroCouponInfo {
    private String title;
    private String desc;
    private String cover;
    @SerializedName("h5_url")
    private String h5Url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}

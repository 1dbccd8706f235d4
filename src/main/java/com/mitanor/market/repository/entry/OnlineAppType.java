package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A tag of online games with its apps.
 */
public class OnlineAppType {
    @SerializedName("tag_id")
    private int tagId;
    private String name;
    private String remark;
    private List<AppJson> app;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<AppJson> getApp() {
        return app;
    }

    public void setApp(List<AppJson> app) {
        this.app = app;
    }
}

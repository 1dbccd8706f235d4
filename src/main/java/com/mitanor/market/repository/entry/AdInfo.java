package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * An ad slot: type 1 is a big picture, 2 a row of games to download, 4 further kinds.
 */
public class AdInfo {
    private int id;
    private int type;
    private String title;
    @SerializedName("cover_image_url")
    private String coverImageUrl;
    @SerializedName("app_list")
    private List<AppJson> appList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public List<AppJson> getAppList() {
        return appList;
    }

    public void setAppList(List<AppJson> appList) {
        this.appList = appList;
    }
}

/*
 * Holds one titled block of apps as read by Gson: titleInfo and style use their field names as
 * JSON keys, while appList comes from the key list. Any key missing from the JSON leaves its field
 * null or 0.
 */
package com.mitanor.market.repository.entry;

import com.mitanor.market.repository.entry.choiceness.TitleInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CloudAppInfo {
    //标题信息
    private TitleInfo titleInfo;
    @SerializedName("list")
    private List<AppJson> appList;
    //样式
    private int style;

    public List<AppJson> getAppList() {
        return appList;
    }

    public int getStyle() {
        return style;
    }

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    public void setAppList(List<AppJson> appList) {
        this.appList = appList;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }
}

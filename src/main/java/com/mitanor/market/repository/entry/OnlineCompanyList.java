/*
 * Groups a list of AppJson with a title and a remark, all null until set; setData stores the given
 * list itself rather than a copy, so later changes to that list show through getData.
 */
package com.mitanor.market.repository.entry;

import java.util.List;

public class OnlineCompanyList{

    private List<AppJson> data;
    private String title;
    private String remark;

    public List<AppJson> getData() {
        return data;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public void setData(List<AppJson> data) {
        this.data = data;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // The output is labelled OnlineAppBean rather than with the class name, so log searches
        // must use that label.
        return "OnlineAppBean{" +
                "data=" + data +
                ", title='" + title + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}

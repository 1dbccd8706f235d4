/*
 * Holds a title, a remark and a data list, as OnlineAppBean does, but here the list holds
 * BrandRankDetail entries. Getters and setters expose all three, and toString prints them.
 */
package com.mitanor.market.repository.entry;

import java.util.List;

public class OnlineCompany {

    /**
     * Null until it is set or filled from a data key; toString then prints null.
     */
    private List<BrandRankDetail> data;
    private String title;
    private String remark;

    public List<BrandRankDetail> getData() {
        return data;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public void setData(List<BrandRankDetail> data) {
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
        return "OnlineCompany{" +
                "data=" + data +
                ", title='" + title + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}

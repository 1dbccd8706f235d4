/*
 * Home-page brand data: two lists of BrandBean, one from "brand_list" and one from "hot_list",
 * each null when its key is missing.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandHomeBean {

    @SerializedName("brand_list")
    private List<BrandBean> brandList;
    @SerializedName("hot_list")
    private List<BrandBean> hotList;

    public List<BrandBean> getBrandList() {
        return brandList;
    }

    public List<BrandBean> getHotList() {
        return hotList;
    }

    public void setBrandList(List<BrandBean> brandList) {
        this.brandList = brandList;
    }

    public void setHotList(List<BrandBean> hotList) {
        this.hotList = hotList;
    }
}

package com.mitanor.market.repository.entry.onediscount;

import com.google.gson.annotations.SerializedName;

/**
 * A category tab of the one-discount pages.
 */
public class OneDiscountClassify {
    @SerializedName("cate_id")
    private int cateId;
    private String name;

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

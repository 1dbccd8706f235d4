package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

/**
 * Mall settings; couponDesc is cached for the mall screens.
 */
public class MallConfig {
    @SerializedName("coupon_desc")
    private String couponDesc;

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }
}

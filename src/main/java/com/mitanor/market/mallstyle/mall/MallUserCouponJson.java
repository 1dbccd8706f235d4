/*
 * Gson model of a user's coupon. Snake_case keys map onto camelCase fields through
 * @SerializedName, while name, amount and schema bind by their own names. Unlike the goods and log
 * models, it does not implement Serializable.
 */
package com.mitanor.market.mallstyle.mall;

import com.google.gson.annotations.SerializedName;

public class MallUserCouponJson {
    @SerializedName("coupon_id")
    public int couponId;
    public String name;
    public int amount;
    @SerializedName("surplus_days")
    public int surplusDays;
    @SerializedName("surplus_days_text")
    public String surplusDaysText;
    @SerializedName("require_amount")
    public int requireAmount;
    @SerializedName("require_amount_text")
    public String requireAmountText;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("require_use_text")
    public String requireUseText;
    public SchemaJson schema;
}

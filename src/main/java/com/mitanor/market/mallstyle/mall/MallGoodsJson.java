/*
 * Serializable Gson model of one mall goods entry. @SerializedName maps snake_case JSON keys such
 * as cover_url onto camelCase fields, and unannotated fields match their own names by default.
 * Keys missing from the JSON leave the Java defaults 0, false or null.
 */
package com.mitanor.market.mallstyle.mall;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MallGoodsJson implements Serializable {
    public int id;
    public int type;
    public String name;
    public String description;
    public int amount;
    @SerializedName("cover_url")
    public String coverUrl;
    @SerializedName("can_exchange")
    public boolean canExchange;
    @SerializedName("user_text")
    public String userText;
    @SerializedName("money_text")
    public String moneyText;
    @SerializedName("surplus_count")
    public int surplusCount;
    @SerializedName("require_amount")
    public int requireAmount;
    @SerializedName("require_amount_text")
    public String requireAmountText;
    @SerializedName("beans_count")
    public int beansCount;
    public String remark;
}

/*
 * Gson model for an exchange item; snake_case keys map to camelCase fields through SerializedName,
 * and fields without it, such as id, title or tag, take their key from the field name.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

public class ExchangeGoodsJson {

    @SerializedName("cost_price")
    public int costPrice;
    /**
     * createdAt and updatedAt are longs, so timestamps are taken as whole numbers.
     */
    @SerializedName("created_at")
    public long createdAt;
    public int id;
    public String logo;
    @SerializedName("logo_path")
    public String logoPath;
    @SerializedName("need_score")
    public int needScore;
    public String remark;
    public int status;
    public String tag;
    public String title;
    @SerializedName("total_num")
    public int totalNum;
    @SerializedName("updated_at")
    public long updatedAt;
    public UrlJson url;
    @SerializedName("original_price")
    public int originalPrice;
    @SerializedName("trade_user_num")
    public int tradeUserNum;
    @SerializedName("is_close")
    public boolean isClose;
    @SerializedName("lang_closed")
    public String langClosed;
}

/*
 * Gson model for a goods item with a title, remark, logo, UrlJson target, timeout and next open
 * time, a status, and several lang_ strings.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

/**
 * 92商品数据
 */
public class Single92GoodsJson {

    public int id;

    public String title;

    public String remark;

    public String logo;

    public UrlJson url;


    /**
     * Two counts exist: user_count fills uCount and json_user_count fills userCount, so these
     * field names don't match their keys.
     */
    @SerializedName("user_count")
    public int uCount;

    public long timeout;

    public int status;

    @SerializedName("next_open_time")
    public int nextOpenTime;

    @SerializedName("lang_status")
    public String langStatus;

    @SerializedName("lang_timeout")
    public String langTimeout;

    @SerializedName("lang_user_count")
    public String langUserCount;

    @SerializedName("lang_closed")
    public String langClosed;

    @SerializedName("json_user_count")
    public int userCount;

}

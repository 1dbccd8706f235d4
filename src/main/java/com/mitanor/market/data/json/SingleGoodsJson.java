/*
 * Holds one goods entry decoded by Gson: display text, progress counts, an open time, status
 * values and a nested UrlJson link. Missing keys leave ints at 0 and objects null.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

public class SingleGoodsJson {
    public int id;
    public String logo;
    public String title;
    public String remark;
    @SerializedName("json_user_count")
    public int userCount;
    @SerializedName("lang_user_count")
    public String langUserCount;
    @SerializedName("next_open_time")
    public int nextOpenTime;
    @SerializedName("progress_total")
    public int progressTotal;
    @SerializedName("progress_current")
    public int progressCurrent;
    /**
     * The user_count key goes into uCount, not into userCount, which reads json_user_count.
     */
    @SerializedName("user_count")
    public int uCount;
    public int status;
    @SerializedName("lang_status")
    public String langStatus;
    @SerializedName("lang_closed")
    public String langClosed;
    public UrlJson url;
}

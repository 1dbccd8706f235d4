/*
 * Gson model for one gold log entry, holding an int value with its remark, type string and
 * creation time; user_id and created_at map through SerializedName.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

public class GoldLogJson {
    public int id;
    @SerializedName("user_id")
    public int userId;
    public int value;
    public String remark;
    @SerializedName("created_at")
    public long createdAt;
    public String type;
}

/*
 * Gson model for a message: id, owner user_id, title, content, icon, int type, created_at time,
 * is_read flag and a UrlJson target.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

public class MessageJson {
    public int id;
    @SerializedName("user_id")
    public int userId;
    public String title;
    public String content;
    public String icon;
    public int type;

    @SerializedName("created_at")
    public long createdAt;
    @SerializedName("is_read")
    public boolean isRead;
    public UrlJson url;
}

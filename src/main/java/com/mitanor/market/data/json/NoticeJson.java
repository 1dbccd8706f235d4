/*
 * Notice with title, content and created_at time, plus a button named by btn_name whose target is
 * the app_schema UrlJson.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

public class NoticeJson {

    public String title;
    public String content;
    @SerializedName("created_at")
    public long createdAt;
    @SerializedName("app_schema")
    public UrlJson appSchema;
    @SerializedName(value = "btn_name")
    public String btnName;
}

/*
 * Holds a section title, subtitle and style number, plus an optional more link with its text and
 * UrlJson target, and replace name and URL strings.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

/**
 * 标题类
 */

public class TitleJson {
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
    public int style;

    @SerializedName("more_title")
    public String moreName;

    @SerializedName("more_schema")
    public UrlJson moreSchema;

    @SerializedName("replace_name")
    public String replaceName;
    @SerializedName("replace_url")
    public String replaceUrl;
}

/*
 * Title data bound into the mall title layout, which displays only title; Gson maps sub_title and
 * replace_url.
 */
package com.mitanor.market.mallstyle.mall;

import com.google.gson.annotations.SerializedName;

public class MallTitle {
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("replace_url")
    public SchemaJson replaceUrl;
}

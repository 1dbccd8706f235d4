/*
 * Developer profile parsed by Gson: name, link, logo, description, app count and that developer's
 * AppJson list.
 */
package com.mitanor.market.domain.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 开发者信息
 */
public class DevJson {
    public String name;
    public String url;

    @SerializedName("logo")
    public String logoUrl;

    public String desc;

    /**
     * Read from JSON on its own; nothing ties it to apps.size().
     */
    @SerializedName("app_count")
    public int appCount;

    public List<AppJson> apps;
}

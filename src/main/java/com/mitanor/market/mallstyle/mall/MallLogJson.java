/*
 * Serializable Gson record of one mall log entry, with status_name and cover_url mapped onto
 * camelCase fields.
 */
package com.mitanor.market.mallstyle.mall;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MallLogJson implements Serializable {
    public int type;
    public String name;
    public int status;
    @SerializedName("status_name")
    public String statusName;
    public String time;
    @SerializedName("cover_url")
    public String coverUrl;
}

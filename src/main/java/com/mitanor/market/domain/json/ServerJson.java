/*
 * Gson mapping of one server entry: its app, name, count, download count and open time.
 */
package com.mitanor.market.domain.json;

import com.google.gson.annotations.SerializedName;

public class ServerJson {
    public AppJson app;
    public String name;
    public int num;
    @SerializedName("down_num")
    public int downNum;
    @SerializedName("open_time")
    public int openTime;
}

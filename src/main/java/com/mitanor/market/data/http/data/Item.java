/*
 * Gson model of one list entry, whose data payload type the caller picks.
 */
package com.mitanor.market.data.http.data;

import com.google.gson.annotations.SerializedName;

public class Item<DATA> {
    public int style;
    public int weight;
    public String value;
    public String kv;
    public String eventId;
    @SerializedName(value = "rank_num")
    public int rankNum;
    public DATA data;
}

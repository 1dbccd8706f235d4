/*
 * Top-level Gson response: a list of dated packet groups, tip entries, the current packet id from
 * now_red_packet_id, and a rule_info string.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HongbaoListJson {
    public List<HongbaoDateDetail> list;
    public List<HongbaoTip> tip;
    @SerializedName("now_red_packet_id")
    public int nowRedPacketId;
    @SerializedName("rule_info")
    public String ruleInfo;
}

/*
 * Groups a list of HongbaoDetail entries under one long date value, as parsed by Gson. Each
 * entry's snake_case keys map through SerializedName; amounts such as packetTotalAmt arrive as
 * strings, while times and counts are numbers.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HongbaoDateDetail {

    public long date;
    public List<HongbaoDetail> list;

    /**
     * A non-static inner class, so each instance is tied to an enclosing HongbaoDateDetail;
     * creating one by hand needs an outer instance.
     */
    public class HongbaoDetail {
        public int id;

        @SerializedName("over_time")
        public long overTime;

        @SerializedName("open_time")
        public long openTime;

        public int status;

        @SerializedName("wait_min")
        public int waitMin;

        @SerializedName("join_user_count")
        public int joinUserCount;

        @SerializedName("need_gold")
        public int needGold;

        @SerializedName("packet_count")
        public int packetCount;

        @SerializedName("packet_total_amt")
        public String packetTotalAmt;

        @SerializedName("packet_max_amt")
        public String packetMaxAmt;

        @SerializedName("packet_min_amt")
        public String packetMinAmt;

        public String title;

        @SerializedName("sub_title")
        public String subTitle;

        public String remark;


        @SerializedName("lang_progress")
        public String langProgress;

        @SerializedName("button_status")
        public int buttonStatus;

        @SerializedName("need_user_count")
        public int needUserCount;

        public String num;
    }
}

/*
 * Detail payload for one app as Gson reads it from JSON, with nested server rows, VIP table rows
 * and two lists of related AppJson entries. Each @SerializedName binds a snake_case JSON key to a
 * differently named field, and unannotated fields use their own Java name as the key, so renaming
 * such a field changes what gets parsed.
 */
package com.mitanor.market.domain.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 应用详情
 */
public class AppDetailJson {


    /**
     * The JSON key "id" lands in appId, so readers of this object use appId, not id.
     */
    @SerializedName("id")
    public int appId;

    public String des;

    @SerializedName("last_file_update_desc")
    public String lastUpdateVerDesc;

    /**
     * [{"name":"六服","num":6,"open_time":1468333012}]
     */

    public List<Servers> servers;

    /**
     * 碎片数量
     */
    @SerializedName("card_count")
    public int cardsNum;

    /**
     * 该APP视频的H264格式链接
     */
    @SerializedName("video_h264_url")
    public String videoH264;

    /**
     * 该APP视频的H265格式链接
     */
    @SerializedName("video_h265_url")
    public String videoH265;

    /**
     * 视频压缩后的H264格式文件大小
     */
    @SerializedName("video_h264_file_size")
    public long sizeH264;

    /**
     * 视频压缩后的H265格式文件大小
     */
    @SerializedName("video_h265_file_size")
    public long sizeH265;

    public String warn;

    @SerializedName("is_fav")
    public boolean isFav;

    @SerializedName("comment_tip")
    public String commentTip;

    @SerializedName("type_name")
    public String typeName;

    /**
     * 开发者其他app
     */
    @SerializedName("dev_apps")
    public List<AppJson> devApps;

    /**
     * 类似游戏列表
     */
    @SerializedName("similar_apps")
    public List<AppJson> similarApps;

    /**
     * Gson leaves these lists null when the key is absent, so check before iterating.
     */
    public List<String> tags;

    public List<String> gallery;

    /**
     * 绑定特权VIP图名
     */
    @SerializedName("bt_vip_tip")
    public String btVipTip;

    /**
     * 绑定特权VIP列表
     */
    @SerializedName("bt_vip_table")
    public List<VipTable> btVipTable;

    /*
    绑定特权VIP列表数据类型
     */
    public class VipTable {
        public String key;
        public String val; //	所有绑定特权都改成是或否
    }

    public class Servers {

        public String name;
        /**
         * num is a String, so a JSON number such as 6 is read by Gson as the text "6".
         */
        public String num;

        @SerializedName("open_time")
        public long openTime;

        @Override
        public String toString() {
            // Debug text only; it quotes name and num and prints openTime as a raw number.
            return "Servers{" +
                    "name='" + name + '\'' +
                    ", num='" + num + '\'' +
                    ", openTime=" + openTime +
                    '}';
        }
    }
}

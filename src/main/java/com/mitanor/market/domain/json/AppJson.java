/*
 * Gson model for one app entry; the same type fills the app lists in AppDetailJson, DevJson,
 * DateAppListJson and MainPage. Most fields map from snake_case JSON keys through @SerializedName,
 * and the rest take their Java names as keys. OtherDownload carries the extra download sources for
 * the app.
 */
package com.mitanor.market.domain.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 应用信息
 */
public class AppJson {

    public int id;

    /**
     * Unannotated, so the field name, spelling included, is the JSON key; renaming it stops the
     * value from being parsed.
     */
    public String packge;

    public String name;

    @SerializedName("logo")
    public String logoUrl;

    public int type;

    public int score;

    /**
     * These are read as int, so a JSON number outside the int range makes Gson throw during
     * parsing.
     */
    @SerializedName("create_at")
    public int createAt;

    @SerializedName("update_at")
    public int updateAt;

    @SerializedName("download_num")
    public int downloadNum;

    @SerializedName("ver_code")
    public int verCode;

    @SerializedName("ver_name")
    public String verName;

    @SerializedName("file_download_url")
    public String fileDownloadUrl;

    public String ext;

    public long bytes;

    @SerializedName("file_type")
    public String fileType;

    /**
     * Null when the JSON has no other_download key, and empty when it sends an empty array.
     */
    @SerializedName("other_download")
    public List<OtherDownload> otherDownloads;

    public int state;

    @SerializedName("video_url")
    public String videoUrl;

    public String remark;

    public String dev;

    public int category;

    @SerializedName("category_child")
    public int categoryChild;

    @SerializedName("is_fav")
    public boolean isFav;

    /**
     * 该APP总下载次数(包括子版本)
     */
    @SerializedName("total_down_num")
    public String totalDownNum;

    /**
     * 该APP总浏览量(包括子版本)
     */
    @SerializedName("total_view_num")
    public String totalViewNum;

    @SerializedName("fav_num")
    public int favNum;

    @SerializedName("like_num")
    public int likeNum;

    @SerializedName("comment_count")
    public int commentNum;

    @SerializedName("share_mobile_url")
    public String shareMobileUrl;

    @SerializedName("share_web_url")
    public String shareWebUrl;

    public String des;

    public List<String> tips;

    @SerializedName("last_file_update_desc")
    public String lastUpdateVerDesc;

    @SerializedName("os_ver")
    public String osVer;

    // 最终下载文件的md5
    public String md5;

    @SerializedName("type_name")
    public String typeName;

    public String cover;

    /**
     * Prints every field except typeName and cover. List fields print through their elements'
     * toString, and OtherDownload has no override, so each of its entries shows as class name and
     * hash.
     */
    @Override
    public String toString() {
        return "AppJson{" +
                "id=" + id +
                ", packge='" + packge + '\'' +
                ", name='" + name + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", type=" + type +
                ", score=" + score +
                ", createAt=" + createAt +
                ", updateAt=" + updateAt +
                ", downloadNum=" + downloadNum +
                ", verCode=" + verCode +
                ", verName='" + verName + '\'' +
                ", fileDownloadUrl='" + fileDownloadUrl + '\'' +
                ", ext='" + ext + '\'' +
                ", bytes=" + bytes +
                ", fileType='" + fileType + '\'' +
                ", otherDownloads=" + otherDownloads +
                ", state=" + state +
                ", videoUrl='" + videoUrl + '\'' +
                ", remark='" + remark + '\'' +
                ", dev='" + dev + '\'' +
                ", category=" + category +
                ", categoryChild=" + categoryChild +
                ", isFav=" + isFav +
                ", totalDownNum='" + totalDownNum + '\'' +
                ", totalViewNum='" + totalViewNum + '\'' +
                ", favNum=" + favNum +
                ", likeNum=" + likeNum +
                ", commentNum=" + commentNum +
                ", shareMobileUrl='" + shareMobileUrl + '\'' +
                ", shareWebUrl='" + shareWebUrl + '\'' +
                ", des='" + des + '\'' +
                ", tips=" + tips +
                ", lastUpdateVerDesc='" + lastUpdateVerDesc + '\'' +
                ", osVer='" + osVer + '\'' +
                ", md5='" + md5 + '\'' +
                '}';
    }


    /**
     * Static nested, so Gson can create it without any AppJson instance.
     */
    public static class OtherDownload {

        public String url;

        /**
         * JSON key is_link fills isLink.
         */
        @SerializedName("is_link")
        public boolean isLink;

        public String name;

        public int channel;
    }

}

/*
 * Models the basic listing of an app: identity, package, size, version, download URL, checksum,
 * counters and labels. Gson fills it from JSON, and its helper methods turn raw fields into
 * display strings: dates from a seconds timestamp, download counts in units of ten thousand, and a
 * formatted file size. It is Parcelable, and AppDetailJson builds on both its fields and its
 * Parcel layout, so changing the write order here shifts every subclass's layout as well.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.util.DateUtils;
import app.util.FormatUtils;

public class AppJson implements Parcelable{
    public int id;
    public String packge;
    public long bytes;
    public String name;
    public String logo;
    public int type;
    public float score;
    /**
     * Seconds since the epoch; the date helpers multiply by 1000 to get milliseconds.
     */
    @SerializedName(value="updated_at")
    public long updatedAt;
    public int vercode;
    public String version;
    @SerializedName(value="file_id")
    public int fileId;
    @SerializedName(value="download_url")
    public String downloadUrl;
    public String md5;
    public String ext;
    public int state;
    public String remark;
    @SerializedName(value="down_num")
    public int downNum;
    @SerializedName(value="card_num")
    public int cardNum;
    @SerializedName(value="min_support_ver")
    public int minSupportVer;
    @SerializedName(value="comment_num")
    public int commentNum;
    public List<String> label;
    @SerializedName(value="update_des")
    public String updateDes;
    public List<String> tag;
    public String cover;
    @SerializedName(value="watermark_url")
    public String watermark;
    @SerializedName(value="app_view_page")
    public int appViewPage;
    @SerializedName(value="format_comment_num")
    public String commentFormat;

    public AppJson(){

    }

    /**
     * Returns null when updatedAt is 0, treating zero as unset; otherwise it formats date and time
     * from the millisecond value.
     */
    public String getUpdateAt(){
        if(updatedAt == 0){
            return null;
        }
        return DateUtils.formatDateTime(updatedAt * 1000);
    }

    /**
     * Same zero check as getUpdateAt, but formats only the day.
     */
    public String getUpdateYMD(){
        if(updatedAt == 0){
            return null;
        }
        return DateUtils.formatDay(updatedAt * 1000);
    }

    /**
     * Counts above 10000 are shown in units of ten thousand, with integer division done before
     * Math.round. Example: 25678 gives 2 and 19999 gives 1; exactly 10000 fails the greater-than
     * test and prints the full number.
     */
    public String downloadCount(){
        if(downNum > 10000){
            return String.format("%d万+下载", Math.round(downNum / 10000));
        }else {
            return String.format("%d下载", downNum);
        }
    }

    /**
     * The byte count is passed straight to FormatUtils for a readable size.
     */
    public String fileSize(){
        return FormatUtils.formatFileSize(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.packge);
        dest.writeLong(this.bytes);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeInt(this.type);
        dest.writeFloat(this.score);
        dest.writeLong(this.updatedAt);
        dest.writeInt(this.vercode);
        dest.writeString(this.version);
        dest.writeString(this.downloadUrl);
        dest.writeInt(this.fileId);
        dest.writeString(this.md5);
        dest.writeString(this.ext);
        dest.writeInt(this.state);
        dest.writeString(this.remark);
        dest.writeInt(this.downNum);
        dest.writeInt(this.cardNum);
        dest.writeInt(this.minSupportVer);
        dest.writeInt(this.commentNum);
        dest.writeStringList(this.label);
        dest.writeString(this.updateDes);
        dest.writeStringList(this.tag);
        dest.writeString(this.cover);
        dest.writeInt(this.appViewPage);
        dest.writeString(this.commentFormat);
    }

    /**
     * Reads in write order; AppDetailJson calls this through super(in) before reading its own
     * fields.
     */
    protected AppJson(Parcel in) {
        this.id = in.readInt();
        this.packge = in.readString();
        this.bytes = in.readLong();
        this.name = in.readString();
        this.logo = in.readString();
        this.type = in.readInt();
        this.score = in.readFloat();
        this.updatedAt = in.readLong();
        this.vercode = in.readInt();
        this.version = in.readString();
        this.downloadUrl = in.readString();
        this.fileId = in.readInt();
        this.md5 = in.readString();
        this.ext = in.readString();
        this.state = in.readInt();
        this.remark = in.readString();
        this.downNum = in.readInt();
        this.cardNum = in.readInt();
        this.minSupportVer = in.readInt();
        this.commentNum = in.readInt();
        this.label = in.createStringArrayList();
        this.updateDes = in.readString();
        this.tag = in.createStringArrayList();
        this.cover = in.readString();
        this.appViewPage = in.readInt();
        this.commentFormat = in.readString();
    }
    /**
     * Android rebuilds AppJson objects and arrays through CREATOR, and AppDetailJson uses it for
     * its related-app lists.
     */
    public static final Creator<AppJson> CREATOR = new Creator<AppJson>() {
        @Override
        public AppJson createFromParcel(Parcel source) {
            return new AppJson(source);
        }

        @Override
        public AppJson[] newArray(int size) {
            return new AppJson[size];
        }
    };
}

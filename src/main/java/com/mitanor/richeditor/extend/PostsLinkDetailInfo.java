/*
 * Holds the details of a linked post, filled by Gson from JSON and passed between components as a
 * Parcelable. Private fields take their JSON names from @SerializedName, while public fields map
 * by their own names. writeToParcel and the Parcel constructor must write and read the eight
 * fields in exactly the same order, or values land in the wrong fields.
 */
package com.mitanor.richeditor.extend;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PostsLinkDetailInfo implements Parcelable {
    @SerializedName("share_url")
    private String shareUrl;//分享链接
    public String title;
    @SerializedName("img_url")
    private String imgUrl;//图片链接
    @SerializedName("img_num")
    private int imgNum;//图片数量
    public String desc;
    public int id;
    public int type;
    /**
     * Kept as the raw int from JSON; isOffsite() treats only the value 1 as true, so 0, 2 or -1
     * all give false.
     */
    @SerializedName("is_offsite")
    private int isOffsite;//是否站外

    public int getImgNum() {
        return imgNum;
    }

    public void setImgNum(int imgNum) {
        this.imgNum = imgNum;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the raw int, unlike isOffsite(), which reduces it to a boolean.
     */
    public int getOffsite() {
        return isOffsite;
    }

    public void setOffsite(int offsite) {
        isOffsite = offsite;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isOffsite() {
        return isOffsite == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is shareUrl, title, imgUrl, imgNum, desc, id, type, isOffsite; a new field
     * must be added at the same position in the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shareUrl);
        dest.writeString(this.title);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.imgNum);
        dest.writeString(this.desc);
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.isOffsite);
    }

    public PostsLinkDetailInfo() {
    }

    public PostsLinkDetailInfo(Parcel in) {
        this.shareUrl = in.readString();
        this.title = in.readString();
        this.imgUrl = in.readString();
        this.imgNum = in.readInt();
        this.desc = in.readString();
        this.id = in.readInt();
        this.type = in.readInt();
        this.isOffsite = in.readInt();
    }

    /**
     * Parcelable requires this public static CREATOR field; it rebuilds instances through the
     * Parcel constructor and sizes arrays for bulk reads.
     */
    public static final Creator<PostsLinkDetailInfo> CREATOR = new Creator<PostsLinkDetailInfo>() {
        @Override
        public PostsLinkDetailInfo createFromParcel(Parcel source) {
            return new PostsLinkDetailInfo(source);
        }

        @Override
        public PostsLinkDetailInfo[] newArray(int size) {
            return new PostsLinkDetailInfo[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        return "PostsLinkDetailInfo{" +
                "shareUrl='" + shareUrl + '\'' +
                ", title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", imgNum=" + imgNum +
                ", desc='" + desc + '\'' +
                ", id=" + id +
                ", type=" + type +
                ", isOffsite=" + isOffsite +
                '}';
    }
}

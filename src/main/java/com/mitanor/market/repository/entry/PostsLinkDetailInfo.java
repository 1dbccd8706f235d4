/*
 * Describes a link attached to a post: title, description, image URL and count, share URL, id,
 * type and an offsite marker. Values are read from JSON and passed between Android components as a
 * Parcelable. The marker is kept as the raw int from is_offsite, and isOffsite() turns it into a
 * boolean. writeToParcel and the Parcel constructor follow one sequence: shareUrl, title, imgUrl,
 * imgNum, desc, id, type, isOffsite.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PostsLinkDetailInfo implements Parcelable {

    private String desc;
    private int id;
    @SerializedName("img_num")
    private int imgNum;
    @SerializedName("img_url")
    private String imgUrl;
    /**
     * Stored as an int rather than a boolean, so any value the response sends is kept, and
     * getIsOffsite returns it unchanged.
     */
    @SerializedName("is_offsite")
    private int isOffsite;
    @SerializedName("share_url")
    private String shareUrl;
    private String title;
    private int type;

    /**
     * Leaves the ints at 0 and the strings null; with isOffsite at 0, isOffsite() reports false.
     */
    public PostsLinkDetailInfo() {
    }

    /**
     * Strings and ints are interleaved, so the read sequence must match writeToParcel exactly.
     * Reading imgNum before imgUrl, for instance, would take the wrong slot and misplace every
     * later value.
     */
    public PostsLinkDetailInfo(Parcel in) {
        shareUrl = in.readString();
        title = in.readString();
        imgUrl = in.readString();
        imgNum = in.readInt();
        desc = in.readString();
        id = in.readInt();
        type = in.readInt();
        isOffsite = in.readInt();
    }

    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<PostsLinkDetailInfo> CREATOR = new Creator<PostsLinkDetailInfo>() {
        @Override
        public PostsLinkDetailInfo createFromParcel(Parcel in) {
            return new PostsLinkDetailInfo(in);
        }

        @Override
        public PostsLinkDetailInfo[] newArray(int size) {
            return new PostsLinkDetailInfo[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public int getImgNum() {
        return imgNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsOffsite() {
        return isOffsite;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Only exactly 1 counts as offsite; 0, 2 or -1 all give false.
     */
    public boolean isOffsite() {
        return isOffsite == 1;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgNum(int imgNum) {
        this.imgNum = imgNum;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Accepts any int without a check, so a caller that wants isOffsite() to return true must pass
     * 1.
     */
    public void setIsOffsite(int isOffsite) {
        this.isOffsite = isOffsite;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence in step with the constructor above; a new field must go at the same
        // position in both.
        dest.writeString(shareUrl);
        dest.writeString(title);
        dest.writeString(imgUrl);
        dest.writeInt(imgNum);
        dest.writeString(desc);
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(isOffsite);
    }
}

/*
 * Holds one mini-game app entry that Gson reads from JSON and that Android can pass between
 * components as a Parcelable. Three fields take their keys through @SerializedName, while the rest
 * match their Java names. writeToParcel and the Parcel constructor move the same twelve values in
 * the same order, and CREATOR calls that constructor to rebuild an instance.
 */
package com.mitanor.market.repository.entry.minigame;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MiniGameAppInfo implements Parcelable {

    /**
     * Android locates this static CREATOR field by name when unparcelling, so it must stay public,
     * static and named exactly CREATOR.
     */
    public static final Parcelable.Creator<MiniGameAppInfo> CREATOR = new Parcelable.Creator<MiniGameAppInfo>() {
        @Override
        public MiniGameAppInfo createFromParcel(Parcel source) {
            return new MiniGameAppInfo(source);
        }

        @Override
        public MiniGameAppInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for the caller to
            // fill.
            return new MiniGameAppInfo[size];
        }
    };

    @SerializedName("appid")
    private String appId;
    private String banner;
    private String desc;
    private String icon;
    private String name;
    private List<String> tags;
    private int type;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("appid_link")
    private String appIdLink;
    private String path;
    private String profit;
    private String extData;

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this empty
     * one keeps a no-argument form available for Gson and plain construction.
     */
    public MiniGameAppInfo() {
    }

    public String getAppId() {
        return appId;
    }

    public String getAppIdLink() {
        return appIdLink;
    }

    public String getBanner() {
        return banner;
    }

    public String getDesc() {
        return desc;
    }

    public String getExtData() {
        return extData;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getProfit() {
        return profit;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public List<String> getTags() {
        return tags;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppIdLink(String appIdLink) {
        this.appIdLink = appIdLink;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @NonNull
    @Override
    public String toString() {
        return "MiniGameAppInfo{" +
                "appId='" + appId + '\'' +
                ", banner='" + banner + '\'' +
                ", desc='" + desc + '\'' +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", tags=" + tags +
                ", type=" + type +
                ", userName='" + userName + '\'' +
                ", appIdLink='" + appIdLink + '\'' +
                ", path='" + path + '\'' +
                ", profit='" + profit + '\'' +
                ", extData='" + extData + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means no flattened field holds a file descriptor.
        return 0;
    }

    /**
     * The write order here is the wire format: it must mirror the Parcel constructor call for
     * call, because a Parcel holds values by position, not by name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.banner);
        dest.writeString(this.desc);
        dest.writeString(this.icon);
        dest.writeString(this.name);
        // tags is written as a list of Strings so the Parcel constructor can read it back with
        // createStringArrayList.
        dest.writeStringList(this.tags);
        dest.writeInt(this.type);
        dest.writeString(this.userName);
        dest.writeString(this.appIdLink);
        dest.writeString(this.path);
        dest.writeString(this.profit);
        dest.writeString(this.extData);
    }

    /**
     * Reads in the exact order writeToParcel wrote. Swapping two adjacent readString calls would
     * silently exchange those values, and moving readInt would misalign every read after it.
     */
    public MiniGameAppInfo(Parcel in) {
        this.appId = in.readString();
        this.banner = in.readString();
        this.desc = in.readString();
        this.icon = in.readString();
        this.name = in.readString();
        // createStringArrayList builds a new ArrayList rather than reusing the sender's tags list.
        this.tags = in.createStringArrayList();
        this.type = in.readInt();
        this.userName = in.readString();
        this.appIdLink = in.readString();
        this.path = in.readString();
        this.profit = in.readString();
        this.extData = in.readString();
    }
}

/*
 * Holds one activity entry for an app, filled from JSON by Gson and passable as a Parcelable. Only
 * some fields go into the parcel: the constructor and writeToParcel handle id, appId, title,
 * isDing, createdAt, label, datesText, titleLite and createdAtText. They use one fixed order that
 * differs from the field declaration order. url is left out, and its UrlBean type is not
 * Parcelable, so an instance rebuilt from a Parcel has url null.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppActivities implements Parcelable {
    private int id;

    @SerializedName("app_id")
    private int appId;

    @SerializedName("dates_text")
    private String datesText;

    private String title;

    /**
     * Gson fills isDing from the is_ding key. Its accessors are isDing() and setDing(), so the
     * setter drops the is prefix.
     */
    @SerializedName("is_ding")
    private boolean isDing;

    /**
     * createdAt is an int in JSON and in the parcel; createdAtText is a separate string from
     * created_at_text and is not derived from createdAt here.
     */
    @SerializedName("created_at")
    private int createdAt;

    private UrlBean url;

    private String label;

    @SerializedName("title_lite")
    private String titleLite;

    @SerializedName("created_at_text")
    private String createdAtText;

    /**
     * Reads in writeToParcel order, so datesText comes after label rather than at its declared
     * position.
     */
    public AppActivities(Parcel in) {
        id = in.readInt();
        appId = in.readInt();
        title = in.readString();
        // The boolean travels as a byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        isDing = in.readByte() != 0;
        createdAt = in.readInt();
        label = in.readString();
        datesText = in.readString();
        titleLite = in.readString();
        createdAtText = in.readString();
    }

    public static final Creator<AppActivities> CREATOR = new Creator<AppActivities>() {
        @Override
        public AppActivities createFromParcel(Parcel in) {
            return new AppActivities(in);
        }

        @Override
        public AppActivities[] newArray(int size) {
            return new AppActivities[size];
        }
    };

    public int getAppId() {
        return appId;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public String getCreatedAtText() {
        return createdAtText;
    }

    public String getDatesText() {
        return datesText;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleLite() {
        return titleLite;
    }

    public UrlBean getUrl() {
        return url;
    }

    public boolean isDing() {
        return isDing;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedAtText(String createdAtText) {
        this.createdAtText = createdAtText;
    }

    public void setDatesText(String datesText) {
        this.datesText = datesText;
    }

    public void setDing(boolean ding) {
        isDing = ding;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleLite(String titleLite) {
        this.titleLite = titleLite;
    }

    public void setUrl(UrlBean url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(appId);
        parcel.writeString(title);
        parcel.writeByte((byte) (isDing ? 1 : 0));
        parcel.writeInt(createdAt);
        parcel.writeString(label);
        parcel.writeString(datesText);
        parcel.writeString(titleLite);
        parcel.writeString(createdAtText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds id and type as strings from the url JSON object; Gson fills it, but it is never
     * written into a parcel.
     */
    public static class UrlBean {

        private String id;

        private String type;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

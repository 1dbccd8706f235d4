/*
 * Holds one announcement, made of a numeric id, a title and a page URL. Gson fills it from JSON by
 * field mapping, and it travels between Android components as a Parcelable. The parcel constructor
 * and writeToParcel must handle the fields in the same order.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AnnouncementInfo implements Parcelable {

    /**
     * Gson maps the JSON key notice_id to this field. Without the annotation it would look for a
     * key named noticeId.
     */
    @SerializedName("notice_id")
    private int noticeId;
    private String title;
    @SerializedName("h5_url")
    private String h5Url;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: the int, then the title,
     * then the URL. Reordering either side mixes the two strings up.
     */
    public AnnouncementInfo(Parcel in) {
        noticeId = in.readInt();
        title = in.readString();
        h5Url = in.readString();
    }

    /**
     * Android calls this creator to rebuild single instances and arrays when the parcel is
     * unpacked.
     */
    public static final Creator<AnnouncementInfo> CREATOR = new Creator<AnnouncementInfo>() {
        @Override
        public AnnouncementInfo createFromParcel(Parcel in) {
            return new AnnouncementInfo(in);
        }

        @Override
        public AnnouncementInfo[] newArray(int size) {
            return new AnnouncementInfo[size];
        }
    };

    public String getH5Url() {
        return h5Url;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(noticeId);
        dest.writeString(title);
        dest.writeString(h5Url);
    }
}

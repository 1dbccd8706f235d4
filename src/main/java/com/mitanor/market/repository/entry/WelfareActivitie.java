/*
 * Describes one activity entry from JSON: an id, an H5 page URL, three image URLs, a popup flag
 * and start and end times. Gson fills it through the no-argument constructor, using the snake_case
 * keys in @SerializedName. writeToParcel, the Parcel constructor and CREATOR let Android carry it
 * between components, which requires both sides to agree on field order.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WelfareActivitie implements Parcelable {
    private int id;
    @SerializedName("h5_url")
    private String h5Url;
    @SerializedName("guide_image")
    private String guideImage;
    @SerializedName("splash_image")
    private String splashImage;
    @SerializedName("toolbox_image")
    private String toolboxImage;
    /**
     * Gson sets this field by name through reflection, so the accessor names isPopup and setPopup
     * have no effect on the is_popup mapping.
     */
    @SerializedName("is_popup")
    private boolean isPopup;
    /**
     * Stored as received, like endAt, with no unit conversion or range check here; a missing key
     * leaves 0.
     */
    @SerializedName("start_at")
    private long startAt;
    @SerializedName("end_at")
    private long endAt;

    public WelfareActivitie() {
    }

    public long getEndAt() {
        return endAt;
    }

    public String getGuideImage() {
        return guideImage;
    }

    public String getH5Url() {
        return h5Url;
    }

    public int getId() {
        return id;
    }

    public String getSplashImage() {
        return splashImage;
    }

    public long getStartAt() {
        return startAt;
    }

    public String getToolboxImage() {
        return toolboxImage;
    }

    public boolean isPopup() {
        return isPopup;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public void setGuideImage(String guideImage) {
        this.guideImage = guideImage;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPopup(boolean popup) {
        isPopup = popup;
    }

    public void setSplashImage(String splashImage) {
        this.splashImage = splashImage;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public void setToolboxImage(String toolboxImage) {
        this.toolboxImage = toolboxImage;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.h5Url);
        dest.writeString(this.guideImage);
        dest.writeString(this.splashImage);
        dest.writeString(this.toolboxImage);
        dest.writeByte(this.isPopup ? (byte) 1 : (byte) 0);
        dest.writeLong(this.startAt);
        dest.writeLong(this.endAt);
    }

    /**
     * Mirrors writeToParcel field for field; any non-zero byte decodes to true for isPopup.
     */
    public WelfareActivitie(Parcel in) {
        this.id = in.readInt();
        this.h5Url = in.readString();
        this.guideImage = in.readString();
        this.splashImage = in.readString();
        this.toolboxImage = in.readString();
        this.isPopup = in.readByte() != 0;
        this.startAt = in.readLong();
        this.endAt = in.readLong();
    }

    public static final Parcelable.Creator<WelfareActivitie> CREATOR = new Parcelable.Creator<WelfareActivitie>() {
        @Override
        public WelfareActivitie createFromParcel(Parcel source) {
            return new WelfareActivitie(source);
        }

        @Override
        public WelfareActivitie[] newArray(int size) {
            return new WelfareActivitie[size];
        }
    };
}

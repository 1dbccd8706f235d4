/*
 * Extends AppJson with nine extra fields that Gson fills. Five use explicit keys:
 * des_update_count, state_is_cn, user_cat_data, user_cat_placeholder and badge_url. The other
 * four, fettle, gif, style and event, use keys taken from their field names. writeToParcel stores
 * the AppJson part and then the nine fields in a fixed order, and AppJsonOfficial(Parcel) reads
 * them back in that same order, so adding or moving a field means editing both methods.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppJsonOfficial extends AppJson implements Parcelable {
    // 更新说明行数
    @SerializedName(value = "des_update_count")
    private int desUpdateCount;
    private String fettle;
    @SerializedName(value = "state_is_cn")
    private boolean isCN;
    @SerializedName(value = "user_cat_data")
    private String userCatData;
    @SerializedName(value = "user_cat_placeholder")
    private String userCatPlaceholder;
    @SerializedName(value = "badge_url")
    private String badgeUrl;
    private String gif;
    private int style;
    private String event;

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public int getDesUpdateCount() {
        return desUpdateCount;
    }

    public String getEvent() {
        return event;
    }

    public String getFettle() {
        return fettle;
    }

    public String getGif() {
        return gif;
    }

    public int getStyle() {
        return style;
    }

    public String getUserCatData() {
        return userCatData;
    }

    public String getUserCatPlaceholder() {
        return userCatPlaceholder;
    }

    public boolean isCN() {
        return isCN;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public void setCN(boolean CN) {
        isCN = CN;
    }

    public void setDesUpdateCount(int desUpdateCount) {
        this.desUpdateCount = desUpdateCount;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setFettle(String fettle) {
        this.fettle = fettle;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setUserCatData(String userCatData) {
        this.userCatData = userCatData;
    }

    public void setUserCatPlaceholder(String userCatPlaceholder) {
        this.userCatPlaceholder = userCatPlaceholder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the superclass part first matches the super(in) call in the Parcel constructor.
        // After that the order is desUpdateCount, fettle, isCN, userCatData, userCatPlaceholder,
        // badgeUrl, gif, style, event.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.desUpdateCount);
        dest.writeString(this.fettle);
        // isCN is stored as a single byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        dest.writeByte(this.isCN ? (byte) 1 : (byte) 0);
        dest.writeString(this.userCatData);
        dest.writeString(this.userCatPlaceholder);
        dest.writeString(this.badgeUrl);
        dest.writeString(this.gif);
        dest.writeInt(this.style);
        dest.writeString(this.event);
    }

    public static final Creator<AppJsonOfficial> CREATOR = new Creator<AppJsonOfficial>() {
        @Override
        public AppJsonOfficial createFromParcel(Parcel in) {
            return new AppJsonOfficial(in);
        }

        @Override
        public AppJsonOfficial[] newArray(int size) {
            return new AppJsonOfficial[size];
        }
    };

    public AppJsonOfficial(Parcel in) {
        super(in);
        this.desUpdateCount = in.readInt();
        this.fettle = in.readString();
        this.isCN = in.readByte() != 0;
        this.userCatData = in.readString();
        this.userCatPlaceholder = in.readString();
        this.badgeUrl = in.readString();
        this.gif = in.readString();
        this.style = in.readInt();
        this.event = in.readString();
    }

    /**
     * This no-argument constructor serves plain construction and Gson. Every field starts at its
     * Java default: 0, false or null.
     */
    public AppJsonOfficial() {
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

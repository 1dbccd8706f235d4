/*
 * Holds one record of three ID-card image strings for a user, plus a status, a fail text and two
 * timestamps. Gson fills it from JSON, and it travels between Android components as a Parcelable.
 * Gson sets the fields directly, using the snake_case keys given in @SerializedName. writeToParcel
 * and the Parcel constructor, reached through CREATOR, must handle the same nine fields in the
 * same order, because a Parcel carries no field names.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UploaderCardInfo implements Parcelable {

    private int id;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("front_id_card")
    private String frontIdCard;
    @SerializedName("verso_id_card")
    private String versoIdCard;
    @SerializedName("hand_id_card")
    private String handIdCard;
    /**
     * Kept as a raw int straight from the JSON; nothing here checks or maps its values, and an
     * absent key leaves 0.
     */
    private int status;
    private String fail;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("updated_at")
    private long updatedAt;

    /**
     * Empty no-argument constructor, so Gson can create an instance and then set every field by
     * reflection.
     */
    public UploaderCardInfo() {
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getFail() {
        return fail;
    }

    public String getFrontIdCard() {
        return frontIdCard;
    }

    public String getHandIdCard() {
        return handIdCard;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public int getUserId() {
        return userId;
    }

    public String getVersoIdCard() {
        return versoIdCard;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setFail(String fail) {
        this.fail = fail;
    }

    public void setFrontIdCard(String frontIdCard) {
        this.frontIdCard = frontIdCard;
    }

    public void setHandIdCard(String handIdCard) {
        this.handIdCard = handIdCard;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVersoIdCard(String versoIdCard) {
        this.versoIdCard = versoIdCard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.frontIdCard);
        dest.writeString(this.versoIdCard);
        dest.writeString(this.handIdCard);
        dest.writeInt(this.status);
        dest.writeString(this.fail);
        dest.writeLong(this.createdAt);
        dest.writeLong(this.updatedAt);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; a null string written there comes back
     * as null.
     */
    public UploaderCardInfo(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.frontIdCard = in.readString();
        this.versoIdCard = in.readString();
        this.handIdCard = in.readString();
        this.status = in.readInt();
        this.fail = in.readString();
        this.createdAt = in.readLong();
        this.updatedAt = in.readLong();
    }

    /**
     * Required by the Parcelable contract; Android calls it to rebuild single instances and typed
     * arrays when unparcelling.
     */
    public static final Creator<UploaderCardInfo> CREATOR = new Creator<UploaderCardInfo>() {
        @Override
        public UploaderCardInfo createFromParcel(Parcel source) {
            return new UploaderCardInfo(source);
        }

        @Override
        public UploaderCardInfo[] newArray(int size) {
            return new UploaderCardInfo[size];
        }
    };
}

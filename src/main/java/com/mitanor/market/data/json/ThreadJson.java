/*
 * Models a thread with its author, counters, rating counts, moderation flags and cover, decoded by
 * Gson and moved between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor form one fixed sequence: every field is written and then read back in the same
 * order, booleans travel as single bytes, and the author travels as a nested PersonJson parcel.
 * Adding a field means adding it at the same position in both methods.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThreadJson implements Parcelable {
    public int id;
    @SerializedName("user_id")
    public int user_id;
    public int type;
    @SerializedName("created_at")
    public long createdAt;
    @SerializedName("updated_at")
    public long updatedAt;
    @SerializedName("fav_num")
    public int favNum;
    @SerializedName("view_num")
    public int viewNum;
    @SerializedName("ding_num")
    public int dingNum;
    @SerializedName("comment_num")
    public int commentNum;
    public float score;
    @SerializedName("score_five_num")
    public int scoreFiveNum;
    @SerializedName("score_four_num")
    public int scoreFourNum;
    @SerializedName("score_three_num")
    public int scoreThreeNum;
    @SerializedName("score_two_num")
    public int scoreTwoNum;
    @SerializedName("score_one_num")
    public int scoreOneNum;
    public int state;
    public String title;
    /**
     * Stored under the JSON key desc but named des in Java; in the parcel it comes right after
     * title.
     */
    @SerializedName("desc")
    public String des;
    public int status;
    @SerializedName("play_count")
    public int playCount;
    @SerializedName("reject_remark")
    public String rejectRemark;
    @SerializedName("specials_count")
    public int specialsCount;
    @SerializedName("is_lock")
    public boolean isLock;
    @SerializedName("is_not_reply")
    public boolean isNotReply;
    @SerializedName("is_hide")
    public boolean isHide;
    /**
     * Has no annotation, so Gson fills it only from a key spelled isDel exactly, unlike the
     * snake_case keys of the other flags.
     */
    public boolean isDel;
    public PersonJson user;
    public String cover;

    /**
     * Empty constructor for Gson and for code building a thread by hand; the Parcel constructor is
     * protected.
     */
    public ThreadJson() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.user_id);
        dest.writeInt(this.type);
        dest.writeLong(this.createdAt);
        dest.writeLong(this.updatedAt);
        dest.writeInt(this.favNum);
        dest.writeInt(this.viewNum);
        dest.writeInt(this.dingNum);
        dest.writeInt(this.commentNum);
        dest.writeFloat(this.score);
        dest.writeInt(this.scoreFiveNum);
        dest.writeInt(this.scoreFourNum);
        dest.writeInt(this.scoreThreeNum);
        dest.writeInt(this.scoreTwoNum);
        dest.writeInt(this.scoreOneNum);
        dest.writeInt(this.state);
        dest.writeString(this.title);
        dest.writeString(this.des);
        dest.writeInt(this.status);
        dest.writeInt(this.playCount);
        dest.writeString(this.rejectRemark);
        dest.writeInt(this.specialsCount);
        // Each boolean becomes one byte, 1 or 0; the constructor turns any nonzero byte back into
        // true.
        dest.writeByte(this.isLock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNotReply ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDel ? (byte) 1 : (byte) 0);
        // Writes the PersonJson as a nested Parcelable with its class name; a null user is
        // recorded as null and reads back as null.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.cover);
    }

    protected ThreadJson(Parcel in) {
        this.id = in.readInt();
        this.user_id = in.readInt();
        this.type = in.readInt();
        this.createdAt = in.readLong();
        this.updatedAt = in.readLong();
        this.favNum = in.readInt();
        this.viewNum = in.readInt();
        this.dingNum = in.readInt();
        this.commentNum = in.readInt();
        this.score = in.readFloat();
        this.scoreFiveNum = in.readInt();
        this.scoreFourNum = in.readInt();
        this.scoreThreeNum = in.readInt();
        this.scoreTwoNum = in.readInt();
        this.scoreOneNum = in.readInt();
        this.state = in.readInt();
        this.title = in.readString();
        this.des = in.readString();
        this.status = in.readInt();
        this.playCount = in.readInt();
        this.rejectRemark = in.readString();
        this.specialsCount = in.readInt();
        this.isLock = in.readByte() != 0;
        this.isNotReply = in.readByte() != 0;
        this.isHide = in.readByte() != 0;
        this.isDel = in.readByte() != 0;
        // The PersonJson class loader lets the Parcel resolve the class name written by
        // writeParcelable.
        this.user = in.readParcelable(PersonJson.class.getClassLoader());
        this.cover = in.readString();
    }

    /**
     * Android looks up this CREATOR field by name when rebuilding ThreadJson from a Parcel;
     * newArray supplies typed arrays.
     */
    public static final Parcelable.Creator<ThreadJson> CREATOR = new Parcelable.Creator<ThreadJson>() {
        @Override
        public ThreadJson createFromParcel(Parcel source) {
            return new ThreadJson(source);
        }

        @Override
        public ThreadJson[] newArray(int size) {
            return new ThreadJson[size];
        }
    };
}

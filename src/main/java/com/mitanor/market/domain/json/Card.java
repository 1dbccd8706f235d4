/*
 * Card record parsed by Gson from JSON and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must visit fields in the same order with the same
 * types, because Parcel has no keys and each read takes the next value. startTime and endTime are
 * written and read last, after sn, not in their declaration order. CREATOR is the hook Android
 * uses to rebuild a Card or an array of them from a Parcel.
 */
package com.mitanor.market.domain.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 卡券
 */
public class Card implements Parcelable {

    @SerializedName("card_id")
    public int cardId;

    @SerializedName("card_name")
    public String cardName;

    public String packge;

    @SerializedName("updated_at")
    public int updatedAt;

    @SerializedName("total_count")
    public int totalCount;

    @SerializedName("use_count")
    public int useCount;

    public String content;

    public String remark;

    public String tip;

    @SerializedName("app_id")
    public int appId;

    @SerializedName("app_name")
    public String appName;

    /**
     * 开始时间
     */
    @SerializedName("start_time")
    public int startTime;

    /**
     * 结束时间
     */
    @SerializedName("end_time")
    public int endTime;

    public String logo;

    /**
     * 领取的激活码
     */
    public String sn;

    /**
     * Parcelable requires this public static final field named CREATOR; without it, unparceling a
     * Card fails.
     */
    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {

        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order below is the wire layout; the Parcel constructor must read in exactly this
        // order.
        dest.writeInt(this.cardId);
        dest.writeString(this.cardName);
        dest.writeString(this.packge);
        dest.writeInt(this.updatedAt);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.useCount);
        dest.writeString(this.content);
        dest.writeString(this.remark);
        dest.writeString(this.tip);
        dest.writeInt(this.appId);
        dest.writeString(this.appName);
        dest.writeString(this.logo);
        dest.writeString(this.sn);
        // startTime and endTime go last; a new field must be inserted at the same position here
        // and in the constructor.
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
    }

    /**
     * No-arg constructor for Gson and for plain creation in code.
     */
    public Card() {
    }

    /**
     * Reads in write order: e.g. the fourth value read is updatedAt because the fourth written was
     * updatedAt; a mismatch shifts every later field.
     */
    protected Card(Parcel in) {
        this.cardId = in.readInt();
        // readString returns null when writeString was given null, so null strings round-trip.
        this.cardName = in.readString();
        this.packge = in.readString();
        this.updatedAt = in.readInt();
        this.totalCount = in.readInt();
        this.useCount = in.readInt();
        this.content = in.readString();
        this.remark = in.readString();
        this.tip = in.readString();
        this.appId = in.readInt();
        this.appName = in.readString();
        this.logo = in.readString();
        this.sn = in.readString();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
    }


    /**
     * Holds only an sn value and, unlike Card, is not Parcelable.
     */
    public class Sn {

        public String sn;
    }
}

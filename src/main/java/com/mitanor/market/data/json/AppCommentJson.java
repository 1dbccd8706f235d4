/*
 * Models an app comment that Gson fills from JSON and that Android can pass between components as
 * a Parcel. writeToParcel and the Parcel constructor must keep the same field order, because a
 * Parcel stores values without names. hasReplyQuote guards access to a reply's quote and puts in a
 * default user when the quote has none.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitanor.market.data.ConfigManger;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppCommentJson implements Parcelable{
    public int id;
    public String content;
    @SerializedName(value="created_at")
    public long createdAt;
    public int state;
    @SerializedName(value="app_id")
    public int appId;
    public int vercode;
    @SerializedName(value="report_type")
    public int reportType;
    public String version;
    @SerializedName(value="ding_num")
    public int dingNum;
    public int cai;
    @SerializedName(value="user_id")
    public int userId;
    public int score;
    @SerializedName(value="is_ding")
    public boolean isDing;
    @SerializedName(value="is_good")
    public boolean is_good;
    @SerializedName(value="is_refuse")
    public boolean isRefuse;
    public PersonJson user;
    public List<AppReplyJson> replys;
    public AppJson app;

    /**
     * Returns true only when replys has an entry at pos and that entry has a quote; it also sets a
     * missing quote user to the default user, so callers can read quote.user afterward without a
     * null check. Example: with two replies, pos 2 fails the size check (2 < 3) and returns false.
     * pos must not be negative, since get would then throw.
     */
    public boolean hasReplyQuote(final int pos){
        if(replys == null || replys.size() == 0 || replys.size() < pos + 1){
            return false;
        }

        if(replys.get(pos).quote == null){
            return false;
        }

        if(replys.get(pos).quote.user == null){
            replys.get(pos).quote.user = ConfigManger.getDefaultUser();
        }

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly; a new field has to go in at
        // the same position in both.
        dest.writeInt(this.id);
        dest.writeString(this.content);
        dest.writeLong(this.createdAt);
        dest.writeInt(this.state);
        dest.writeInt(this.appId);
        dest.writeInt(this.vercode);
        dest.writeInt(this.reportType);
        dest.writeString(this.version);
        dest.writeInt(this.dingNum);
        dest.writeInt(this.cai);
        dest.writeInt(this.userId);
        dest.writeInt(this.score);
        // Each boolean goes out as one byte, 1 or 0, and the constructor reads any nonzero byte as
        // true.
        dest.writeByte(this.isDing ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_good ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRefuse ? (byte) 1 : (byte) 0);
        // user and app are written as nested Parcelables, and replys as a typed list that the
        // constructor rebuilds with the reply type's CREATOR.
        dest.writeParcelable(this.user, flags);
        dest.writeTypedList(this.replys);
        dest.writeParcelable(this.app, flags);
    }

    public AppCommentJson() {
    }

    /**
     * Reads values back in the order writeToParcel wrote them; CREATOR calls this when Android
     * rebuilds a comment.
     */
    protected AppCommentJson(Parcel in) {
        this.id = in.readInt();
        this.content = in.readString();
        this.createdAt = in.readLong();
        this.state = in.readInt();
        this.appId = in.readInt();
        this.vercode = in.readInt();
        this.reportType = in.readInt();
        this.version = in.readString();
        this.dingNum = in.readInt();
        this.cai = in.readInt();
        this.userId = in.readInt();
        this.score = in.readInt();
        this.isDing = in.readByte() != 0;
        this.is_good = in.readByte() != 0;
        this.isRefuse = in.readByte() != 0;
        this.user = in.readParcelable(PersonJson.class.getClassLoader());
        this.replys = in.createTypedArrayList(AppReplyJson.CREATOR);
        this.app = in.readParcelable(AppJson.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild comments from a Parcel, one at a time or as arrays.
     */
    public static final Creator<AppCommentJson> CREATOR = new Creator<AppCommentJson>() {
        @Override
        public AppCommentJson createFromParcel(Parcel source) {
            return new AppCommentJson(source);
        }

        @Override
        public AppCommentJson[] newArray(int size) {
            return new AppCommentJson[size];
        }
    };
}

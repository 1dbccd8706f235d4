/*
 * Holds one event record whose snake_case JSON keys are mapped onto fields by Gson's
 * @SerializedName, with the other fields bound by their own names, and lets that record travel
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor form a
 * pair: they must write and read the same fields, in the same order and with the same types, or
 * every later field is read from the wrong bytes. CREATOR is the static hook the platform looks up
 * to rebuild instances and arrays.
 */
package com.mitanor.market.repository.entry.online;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.mitanor.market.repository.entry.AppJson;
import com.google.gson.annotations.SerializedName;

public class OnlineGameEventInfo implements Parcelable {
    private int id;
    private String content;
    @SerializedName("start_at")
    private long startAt;
    @SerializedName("start_at_text")
    private String startAtText;
    private String tip;
    private AppJson app;
    @SerializedName("bind_type")
    private int bindType;
    /**
     * The JSON key event_img lands in a field named typeUrl, so look up this key, not the field
     * name, when matching server data.
     */
    @SerializedName("event_img")
    private String typeUrl;

    /**
     * No-arg constructor for callers that build an instance field by field through the setters.
     */
    public OnlineGameEventInfo() {
    }

    public AppJson getApp() {
        return app;
    }

    public int getBindType() {
        return bindType;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public long getStartAt() {
        return startAt;
    }

    public String getStartAtText() {
        return startAtText;
    }

    public String getTip() {
        return tip;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public void setApp(AppJson app) {
        this.app = app;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public void setStartAtText(String startAtText) {
        this.startAtText = startAtText;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // Write order is id, content, startAt, startAtText, tip, app, bindType, typeUrl, and the
        // Parcel constructor reads in exactly this order; adding a field means inserting it at the
        // same position in both.
        parcel.writeInt(this.id);
        parcel.writeString(this.content);
        parcel.writeLong(this.startAt);
        parcel.writeString(this.startAtText);
        parcel.writeString(this.tip);
        // writeParcelable accepts a null app and records the concrete class so the reading side
        // can rebuild it.
        parcel.writeParcelable(this.app, i);
        parcel.writeInt(this.bindType);
        parcel.writeString(this.typeUrl);
    }

    public OnlineGameEventInfo(Parcel in) {
        this.id = in.readInt();
        this.content = in.readString();
        this.startAt = in.readLong();
        this.startAtText = in.readString();
        this.tip = in.readString();
        // AppJson's class loader is passed so the class named in the parcel can be found when it
        // is rebuilt.
        this.app = in.readParcelable(AppJson.class.getClassLoader());
        this.bindType = in.readInt();
        this.typeUrl = in.readString();
    }

    public static final Creator<OnlineGameEventInfo> CREATOR = new Creator<OnlineGameEventInfo>() {
        @Override
        public OnlineGameEventInfo createFromParcel(Parcel source) {
            return new OnlineGameEventInfo(source);
        }

        @Override
        public OnlineGameEventInfo[] newArray(int size) {
            return new OnlineGameEventInfo[size];
        }
    };
}

/*
 * Holds one event (id, content text and start time) that Gson fills from JSON and that Android
 * passes between components as a Parcelable. Reading from a parcel and writing to one must use the
 * same field order and the same types.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EventInfo implements Parcelable {
    private long id;
    private String content;
    /**
     * Gson reads this field from the JSON key start_at rather than from the field name.
     */
    @SerializedName("start_at")
    private long startAt;

    /**
     * Reads id, content and startAt in the order writeToParcel writes them; swapping two reads
     * would put values into the wrong fields.
     */
    public EventInfo(Parcel parcel) {
        this.id = parcel.readLong();
        this.content = parcel.readString();
        this.startAt = parcel.readLong();
    }

    public static final Creator<EventInfo> CREATOR = new Creator<EventInfo>() {
        @Override
        public EventInfo createFromParcel(Parcel in) {
            return new EventInfo(in);
        }

        @Override
        public EventInfo[] newArray(int size) {
            return new EventInfo[size];
        }
    };

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public long getStartAt() {
        return startAt;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.id);
        parcel.writeString(this.content);
        parcel.writeLong(this.startAt);
    }
}

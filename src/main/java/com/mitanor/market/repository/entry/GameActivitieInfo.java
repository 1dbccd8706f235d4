/*
 * Holds one game activity entry: an id, a type, display texts and images, a schema string, an
 * update time, a pop flag and a nested AppJson app. Gson fills it from JSON, using the updated_at
 * and state_is_pop keys for two fields. It travels between Android components as a Parcelable. The
 * parcel constructor must read the ten fields in the order and with the types that writeToParcel
 * writes them.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GameActivitieInfo implements Parcelable {

    private int id;
    private int type;
    private String icon;//图标
    private String title;//标题
    private String content;
    private String image;
    private String schema;
    /**
     * Filled from the JSON key updated_at; it is kept as a long, the same width that is written to
     * the parcel.
     */
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("state_is_pop")
    private boolean stateIsPop;
    private AppJson app;

    public AppJson getApp() {
        return app;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getSchema() {
        return schema;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isStateIsPop() {
        return stateIsPop;
    }

    public void setApp(AppJson app) {
        this.app = app;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public void setStateIsPop(boolean stateIsPop) {
        this.stateIsPop = stateIsPop;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Rebuilds an instance field by field. An int, string, long, byte or nested read that is out
     * of step with writeToParcel shifts every later value.
     */
    public GameActivitieInfo(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        icon = in.readString();
        title = in.readString();
        content = in.readString();
        image = in.readString();
        schema = in.readString();
        updatedAt = in.readLong();
        // A boolean is stored as one byte, so any non-zero byte reads as true, matching the 1 or 0
        // written below.
        stateIsPop = in.readByte() != 0;
        // Uses AppJson's class loader so the nested object's class can be found. This gives null
        // when a null app was written.
        app = in.readParcelable(AppJson.class.getClassLoader());
    }

    public static final Creator<GameActivitieInfo> CREATOR = new Creator<GameActivitieInfo>() {
        @Override
        public GameActivitieInfo createFromParcel(Parcel in) {
            return new GameActivitieInfo(in);
        }

        @Override
        public GameActivitieInfo[] newArray(int size) {
            return new GameActivitieInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(type);
        parcel.writeString(icon);
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeString(image);
        parcel.writeString(schema);
        parcel.writeLong(updatedAt);
        // Writes 1 for true and 0 for false, because a boolean is sent as a byte.
        parcel.writeByte((byte) (stateIsPop ? 1 : 0));
        // Passes the same flags on to the nested app. A null app is written as a null marker, so
        // nothing else has to check it.
        parcel.writeParcelable(app, i);
    }
}

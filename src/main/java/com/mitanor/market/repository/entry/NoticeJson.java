/*
 * Carries one notice that Gson fills from JSON: an id, a creation time, a title, content, a
 * UrlJson from app_schema and a button label. It is passed between components as a Parcelable. The
 * Parcel constructor and writeToParcel must keep the same six-field order.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mitanor.market.data.json.UrlJson;

public class NoticeJson implements Parcelable {
    private int id;
    /**
     * Gson reads created_at into a long, which stays 0 if the key is absent.
     */
    @SerializedName("created_at")
    private long createdAt;
    private String title;
    private String content;
    @SerializedName("app_schema")
    private UrlJson appSchema;
    @SerializedName("btn_name")
    private String btnName;

    /**
     * Reads id, createdAt, title, content, appSchema and btnName in the order writeToParcel writes
     * them. A mismatch would shift every later field. appSchema needs UrlJson's class loader to
     * rebuild the nested Parcelable.
     */
    public NoticeJson(Parcel in) {
        id = in.readInt();
        createdAt = in.readLong();
        title = in.readString();
        content = in.readString();
        appSchema = in.readParcelable(UrlJson.class.getClassLoader());
        btnName = in.readString();
    }

    public static final Creator<NoticeJson> CREATOR = new Creator<NoticeJson>() {
        @Override
        public NoticeJson createFromParcel(Parcel in) {
            return new NoticeJson(in);
        }

        @Override
        public NoticeJson[] newArray(int size) {
            return new NoticeJson[size];
        }
    };

    public UrlJson getAppSchema() {
        return appSchema;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setAppSchema(UrlJson appSchema) {
        this.appSchema = appSchema;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeLong(createdAt);
        parcel.writeString(title);
        parcel.writeString(content);
        // appSchema sits between content and btnName, and the constructor reads it at the same
        // point.
        parcel.writeParcelable(appSchema, i);
        parcel.writeString(btnName);
    }
}

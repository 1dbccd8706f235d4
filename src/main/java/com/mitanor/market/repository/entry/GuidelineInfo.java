/*
 * Parcelable summary of one guideline with id, title, label id, author, cover, creation and
 * publish times, a scheme URL and an int original flag, each field bound to an explicit JSON key.
 * writeToParcel and the Parcel constructor form a pair that must list the nine fields in the same
 * order with matching types. The accessors store or return fields unchanged.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Has no no-argument constructor; Gson still builds instances through its fallback allocator,
 * which runs no constructor.
 */
public class GuidelineInfo implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("label_id")
    private int labelId;
    @SerializedName("author")
    private String author;
    @SerializedName("cover")
    private String cover;
    @SerializedName("created_at")
    private long createdAt;

    @SerializedName("publish_date")
    private long publishDate;
    @SerializedName("scheme_url")
    private String schemeUrl;
    @SerializedName("is_original")
    private int isOriginal;

    /**
     * Reads int, String, int, String, String, long, long, String, int, mirroring writeToParcel;
     * adding a field to one side and not the other makes every later read misaligned.
     */
    public GuidelineInfo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        labelId = in.readInt();
        author = in.readString();
        cover = in.readString();
        createdAt = in.readLong();
        publishDate = in.readLong();
        schemeUrl = in.readString();
        isOriginal = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling, so it must stay public,
     * static and final.
     */
    public static final Creator<GuidelineInfo> CREATOR = new Creator<GuidelineInfo>() {
        @Override
        public GuidelineInfo createFromParcel(Parcel in) {
            return new GuidelineInfo(in);
        }

        @Override
        public GuidelineInfo[] newArray(int size) {
            return new GuidelineInfo[size];
        }
    };

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public int getIsOriginal() {
        return isOriginal;
    }

    public int getLabelId() {
        return labelId;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOriginal(int isOriginal) {
        this.isOriginal = isOriginal;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeInt(labelId);
        parcel.writeString(author);
        parcel.writeString(cover);
        parcel.writeLong(createdAt);
        parcel.writeLong(publishDate);
        parcel.writeString(schemeUrl);
        parcel.writeInt(isOriginal);
    }
}

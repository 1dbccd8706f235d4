/*
 * Models an external link video whose fields come from JSON, with pic, reproduce and url renamed
 * to cover, isReprint and webUrl. It travels between Android components as a Parcelable, and
 * writeToParcel and the Parcel constructor share one fixed sequence: author, cover, the reprint
 * flag, source, title, webUrl.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/*
外链视频实体
 */
public class OutSiteVideo implements Parcelable {
    private String author;
    @SerializedName("pic")
    private String cover;
    /**
     * The JSON boolean reproduce is stored as isReprint; its accessors are isReprint() and
     * setReprint.
     */
    @SerializedName("reproduce")
    private boolean isReprint;
    private String source;
    private String title;
    @SerializedName("url")
    private String webUrl;

    /**
     * Leaves the strings null and the flag false, for filling through setters.
     */
    public OutSiteVideo(){

    }

    public OutSiteVideo(Parcel in) {
        author = in.readString();
        cover = in.readString();
        // The flag travels as one byte: any nonzero byte reads back as true, and 0 reads back as
        // false.
        isReprint = in.readByte() != 0;
        source = in.readString();
        title = in.readString();
        webUrl = in.readString();
    }

    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<OutSiteVideo> CREATOR = new Creator<OutSiteVideo>() {
        @Override
        public OutSiteVideo createFromParcel(Parcel in) {
            return new OutSiteVideo(in);
        }

        @Override
        public OutSiteVideo[] newArray(int size) {
            return new OutSiteVideo[size];
        }
    };

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isReprint() {
        return isReprint;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setReprint(boolean reprint) {
        isReprint = reprint;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @NonNull
    @Override
    public String toString() {
        return "OnlineVideo{" +
                "author='" + author + '\'' +
                ", cover='" + cover + '\'' +
                ", isReprint=" + isReprint +
                ", source='" + source + '\'' +
                ", title='" + title + '\'' +
                ", webUrl='" + webUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(author);
        dest.writeString(cover);
        // Writes 1 for true and 0 for false, which the constructor turns back into a boolean with
        // != 0.
        dest.writeByte((byte) (isReprint ? 1 : 0));
        dest.writeString(source);
        dest.writeString(title);
        dest.writeString(webUrl);
    }
}

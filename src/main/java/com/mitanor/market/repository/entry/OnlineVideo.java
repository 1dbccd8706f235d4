/*
 * Carries the video data from a software details response and lets it cross Android component
 * boundaries through Parcelable. Values arrive either through setters or from JSON keys, with
 * playurl and at renamed through SerializedName, and leave through writeToParcel. The Parcel
 * constructor must read them back in exactly the same sequence, and describeContents reports no
 * special contents.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import annotation.NotNull;

/*
软件详情接口返回的视频数据
 */
public class OnlineVideo implements Parcelable {

    private long aid;

    private String author;

    private long cid;

    private int discussionId;

    private String pic;

    /**
     * The JSON key playurl fills playUrl; renaming the annotation value breaks the mapping even if
     * the field name stays.
     */
    @SerializedName("playurl")
    private String playUrl;
    private String source;

    private String title;

    private String url;

    /**
     * The JSON key at fills validity, a long; the code name and the wire name differ, so both
     * sides must change together.
     */
    @SerializedName("at")
    private long validity;

    /**
     * Leaves the numbers at 0 and the strings null, for callers that fill the object through
     * setters.
     */
    public OnlineVideo(){

    }

    /**
     * Reads discussionId, aid, validity, cid, then six strings from pic to author; this must
     * mirror writeToParcel, or every later value shifts. For example, swapping aid and validity
     * here would silently exchange the two longs, because both reads take the same size.
     */
    public OnlineVideo(Parcel in) {
        discussionId = in.readInt();
        aid = in.readLong();
        validity = in.readLong();
        cid = in.readLong();
        pic = in.readString();
        playUrl = in.readString();
        source = in.readString();
        title = in.readString();
        url = in.readString();
        author = in.readString();
    }

    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild single instances and
     * arrays on the receiving side.
     */
    public static final Creator<OnlineVideo> CREATOR = new Creator<OnlineVideo>() {
        @Override
        public OnlineVideo createFromParcel(Parcel in) {
            return new OnlineVideo(in);
        }

        @Override
        public OnlineVideo[] newArray(int size) {
            // Only allocates the array; every slot stays null until filled.
            return new OnlineVideo[size];
        }
    };

    public long getAid() {
        return aid;
    }

    public String getAuthor() {
        return author;
    }

    public long getCid() {
        return cid;
    }

    public int getDiscussionId() {
        return discussionId;
    }

    public String getPic() {
        return pic;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public long getValidity() {
        return validity;
    }

    public void setAid(long aid) {
        this.aid = aid;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public void setDiscussionId(int discussionId) {
        this.discussionId = discussionId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidity(long validity) {
        this.validity = validity;
    }

    @NotNull
    @Override
    public String toString() {
        return "OnlineVideo{" +
                "discussionId=" + discussionId +
                ", aid=" + aid +
                ", validity=" + validity +
                ", cid=" + cid +
                ", pic='" + pic + '\'' +
                ", playUrl='" + playUrl + '\'' +
                ", source='" + source + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", author='" + author + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first, then the three longs, then the strings. When adding a field, put it
        // at the same position here and in the Parcel constructor.
        dest.writeInt(discussionId);
        dest.writeLong(aid);
        dest.writeLong(validity);
        dest.writeLong(cid);
        // writeString accepts null and the matching readString returns null, so unset strings
        // survive the round trip.
        dest.writeString(pic);
        dest.writeString(playUrl);
        dest.writeString(source);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(author);
    }
}

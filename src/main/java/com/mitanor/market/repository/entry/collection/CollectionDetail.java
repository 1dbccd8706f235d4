/*
 * Holds the detail of a collection: its app list, a CollectionInfo thread and a list of
 * CollectionReply comments. Gson fills it from JSON, where the appList key lands in
 * collectionAppList, and Parcelable lets it pass between Android components. writeToParcel and the
 * Parcel constructor must visit the fields in the same order (app list, thread, comments), because
 * a parcel carries no field names.
 */
package com.mitanor.market.repository.entry.collection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 存本详情
 */
public class CollectionDetail implements Parcelable {

    /**
     * Gson reads the JSON key appList into this field, not a key named after the field.
     */
    @SerializedName("appList")
    private List<AppJsonSimulator> collectionAppList;
    private CollectionInfo thread;
    private List<CollectionReply> comment;

    public CollectionDetail() {
    }

    public List<AppJsonSimulator> getCollectionAppList() {
        return collectionAppList;
    }

    public List<CollectionReply> getComment() {
        return comment;
    }

    public CollectionInfo getThread() {
        return thread;
    }

    public void setCollectionAppList(List<AppJsonSimulator> collectionAppList) {
        this.collectionAppList = collectionAppList;
    }

    public void setComment(List<CollectionReply> comment) {
        this.comment = comment;
    }

    public void setThread(CollectionInfo thread) {
        this.thread = thread;
    }

    @NonNull
    @Override
    public String toString() {
        return "CollectionDetail{" +
                "collectionAppList=" + collectionAppList +
                ", thread=" + thread +
                ", comment=" + comment +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(this.collectionAppList);
        dest.writeParcelable(this.thread, flags);
        dest.writeTypedList(this.comment);
    }

    public CollectionDetail(Parcel in) {
        // The read order matches writeToParcel; reading the thread before the list would misread
        // the whole stream.
        this.collectionAppList = in.createTypedArrayList(AppJsonSimulator.CREATOR);
        this.thread = in.readParcelable(CollectionInfo.class.getClassLoader());
        this.comment = in.createTypedArrayList(CollectionReply.CREATOR);
    }

    public static final Creator<CollectionDetail> CREATOR = new Creator<CollectionDetail>() {
        @Override
        public CollectionDetail createFromParcel(Parcel source) {
            return new CollectionDetail(source);
        }

        @Override
        public CollectionDetail[] newArray(int size) {
            return new CollectionDetail[size];
        }
    };
}

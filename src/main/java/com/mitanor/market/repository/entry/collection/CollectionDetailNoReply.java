/*
 * Carries a collection's app list, its CollectionInfo thread and a list of per-app reasons, as
 * parsed from the JSON keys appList, thread and reasons. It can be flattened into an Android
 * Parcel and rebuilt: writeToParcel writes app list, reasons, thread, and the Parcel constructor
 * reads them back in that order. The nested AppReason type follows the same pattern for its own
 * fields, and encodes each nullable Integer with a presence byte so that null survives the round
 * trip.
 */
package com.mitanor.market.repository.entry.collection;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectionDetailNoReply implements Parcelable {

    @SerializedName("appList")
    private List<AppJson> collectionAppList;
    private CollectionInfo thread;
    /**
     * Filled from the JSON key reasons; each AppReason names the thread and the app it belongs to.
     */
    @SerializedName("reasons")
    private List<AppReason> appReasonList;

    public CollectionDetailNoReply() {
    }

    public List<AppReason> getAppReasonList() {
        return appReasonList;
    }

    public List<AppJson> getCollectionAppList() {
        return collectionAppList;
    }

    public CollectionInfo getThread() {
        return thread;
    }

    public void setAppReasonList(List<AppReason> appReasonList) {
        this.appReasonList = appReasonList;
    }

    public void setCollectionAppList(List<AppJson> collectionAppList) {
        this.collectionAppList = collectionAppList;
    }

    public void setThread(CollectionInfo thread) {
        this.thread = thread;
    }

    @annotation.NotNull
    @Override
    public String toString() {
        return "CollectionDetailNoReply{" +
                "collectionAppList=" + collectionAppList +
                ", appReasonList=" + appReasonList +
                ", thread=" + thread +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is list, reasons, thread, unlike CollectionDetail, which writes the
        // thread second; each class's constructor must mirror its own writer.
        dest.writeTypedList(this.collectionAppList);
        dest.writeTypedList(this.appReasonList);
        dest.writeParcelable(this.thread, flags);
    }

    public CollectionDetailNoReply(Parcel in) {
        // Reads AppJson items with AppJson.CREATOR; a different creator would misparse every later
        // value in the parcel.
        this.collectionAppList = in.createTypedArrayList(AppJson.CREATOR);
        this.appReasonList = in.createTypedArrayList(AppReason.CREATOR);
        this.thread = in.readParcelable(CollectionInfo.class.getClassLoader());
    }

    public static final Creator<CollectionDetailNoReply> CREATOR = new Creator<CollectionDetailNoReply>() {
        @Override
        public CollectionDetailNoReply createFromParcel(Parcel source) {
            return new CollectionDetailNoReply(source);
        }

        @Override
        public CollectionDetailNoReply[] newArray(int size) {
            return new CollectionDetailNoReply[size];
        }
    };

    /**
     * Reason text tied to one app within one collection thread; its ids are boxed Integers, so a
     * value missing from the JSON stays null instead of becoming 0.
     */
    public static class AppReason implements Parcelable {

        private Integer id;
        @SerializedName("thread_id")
        private Integer threadId;
        @SerializedName("app_id")
        private Integer appId;
        private String content;

        public AppReason() {
        }

        public Integer getAppId() {
            return appId;
        }

        public String getContent() {
            return content;
        }

        public Integer getId() {
            return id;
        }

        public Integer getThreadId() {
            return threadId;
        }

        public void setAppId(Integer appId) {
            this.appId = appId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setThreadId(Integer threadId) {
            this.threadId = threadId;
        }

        @Override
        public String toString() {
            return "AppReason{" +
                    "id=" + id +
                    ", threadId=" + threadId +
                    ", appId=" + appId +
                    ", content='" + content + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each nullable Integer is written as a flag byte, 0 for null, or 1 followed by the
            // int. For example, id null, threadId 5 and appId 7 give 0, then 1 and 5, then 1 and
            // 7, before the content string.
            if (this.id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.id);
            }
            if (this.threadId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.threadId);
            }
            if (this.appId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.appId);
            }
            // writeString accepts a null content, and readString returns it as null.
            dest.writeString(this.content);
        }

        public AppReason(Parcel in) {
            // Reads the flag before each value, in the order the writer used; a 0 flag means no
            // int follows, so the next read belongs to the next field.
            if (in.readByte() == 0) {
                this.id = null;
            } else {
                this.id = in.readInt();
            }
            if (in.readByte() == 0) {
                this.threadId = null;
            } else {
                this.threadId = in.readInt();
            }
            if (in.readByte() == 0) {
                this.appId = null;
            } else {
                this.appId = in.readInt();
            }
            this.content = in.readString();
        }

        public static final Creator<AppReason> CREATOR = new Creator<AppReason>() {
            @Override
            public AppReason createFromParcel(Parcel source) {
                return new AppReason(source);
            }

            @Override
            public AppReason[] newArray(int size) {
                return new AppReason[size];
            }
        };
    }
}

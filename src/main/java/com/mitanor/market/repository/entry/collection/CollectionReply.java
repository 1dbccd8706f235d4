/*
 * Represents a reply to a collection, extending BaseReplyBean with nested child replies, the ids
 * of the thread and comment it belongs to, and the thread's CollectionInfo. Gson maps the JSON
 * keys replys, thread_id, comment_id and thread onto these fields. Parceling writes and reads only
 * the four fields declared here, in the order collectionId, commentId, childReplies,
 * collectionInfo.
 */
package com.mitanor.market.repository.entry.collection;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitanor.market.repository.entry.BaseReplyBean;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 存本回复
 */
public class CollectionReply extends BaseReplyBean implements Parcelable {
    /**
     * Child replies are of this same type, so both JSON parsing and parceling recurse through each
     * nesting level.
     */
    @SerializedName("replys")
    private List<CollectionReply> childReplies;
    @SerializedName("thread_id")
    private int collectionId;
    @SerializedName("comment_id")
    private int commentId;
    @SerializedName("thread")
    private CollectionInfo collectionInfo;

    public CollectionReply() {
    }

    public List<CollectionReply> getChildReplies() {
        return childReplies;
    }

    /**
     * Returns the CollectionInfo parsed from the thread key.
     */
    public CollectionInfo getCollectionDetail() {
        return collectionInfo;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setChildReplies(List<CollectionReply> childReplies) {
        this.childReplies = childReplies;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setCollectionInfo(CollectionInfo collectionInfo) {
        this.collectionInfo = collectionInfo;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    @Override
    public String toString() {
        return "CollectionReply{" +
                "collectionId=" + collectionId +
                ", commentId=" + commentId +
                ", childReplies=" + childReplies +
                ", collectionInfo=" + collectionInfo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.collectionId);
        dest.writeInt(this.commentId);
        // Each child is written through its own writeToParcel, so a deep tree is written
        // depth-first; a null list becomes length -1.
        dest.writeTypedList(this.childReplies);
        dest.writeParcelable(this.collectionInfo, flags);
    }

    public CollectionReply(Parcel in) {
        this.collectionId = in.readInt();
        this.commentId = in.readInt();
        // Uses this class's own CREATOR and rebuilds the child tree recursively; a length of -1
        // yields a null list.
        this.childReplies = in.createTypedArrayList(CollectionReply.CREATOR);
        this.collectionInfo = in.readParcelable(CollectionInfo.class.getClassLoader());
    }

    public static final Creator<CollectionReply> CREATOR = new Creator<CollectionReply>() {
        @Override
        public CollectionReply createFromParcel(Parcel source) {
            return new CollectionReply(source);
        }

        @Override
        public CollectionReply[] newArray(int size) {
            return new CollectionReply[size];
        }
    };
}

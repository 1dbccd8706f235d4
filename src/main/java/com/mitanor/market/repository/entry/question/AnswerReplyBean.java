/*
 * Extends BaseReplyBean with a parent id, a comment id and a list of nested replies of the same
 * type, so replies form a tree that Gson fills from the replies key. Parceling runs the base class
 * first on both sides and then these three fields, so the base part comes before them in the
 * parcel.
 */
package com.mitanor.market.repository.entry.question;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitanor.market.repository.entry.BaseReplyBean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 回复的回复
 */
public class AnswerReplyBean extends BaseReplyBean implements Parcelable {

    @SerializedName("parent_id")
    private long parentId;

    @SerializedName("comment_id")
    private long commentId;

    @SerializedName("replies")
    private List<AnswerReplyBean> childReplies;

    /**
     * super(in) must run first because writeToParcel writes the base fields before this class's
     * own.
     */
    public AnswerReplyBean(Parcel in) {
        super(in);
        this.parentId = in.readLong();
        this.commentId = in.readLong();
        // Each child is rebuilt through this same CREATOR, so nesting of any depth round-trips; a
        // list written as null reads back as null.
        childReplies = in.createTypedArrayList(AnswerReplyBean.CREATOR);
    }

    public static final Creator<AnswerReplyBean> CREATOR = new Creator<AnswerReplyBean>() {
        @Override
        public AnswerReplyBean createFromParcel(Parcel in) {
            return new AnswerReplyBean(in);
        }

        @Override
        public AnswerReplyBean[] newArray(int size) {
            return new AnswerReplyBean[size];
        }
    };

    public List<AnswerReplyBean> getChildReplies() {
        return childReplies;
    }

    public long getCommentId() {
        return commentId;
    }

    public long getParentId() {
        return parentId;
    }

    public void setChildReplies(List<AnswerReplyBean> childReplies) {
        this.childReplies = childReplies;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        // Shows only this class's three fields, not those inherited from BaseReplyBean.
        return "AnswerReplyBean{" +
                "parentId=" + parentId +
                ", commentId=" + commentId +
                ", childReplies=" + childReplies +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(parentId);
        dest.writeLong(commentId);
        dest.writeTypedList(childReplies);
    }
}

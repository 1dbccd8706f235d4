/*
 * Holds one reply inside a forum comment, parsed from JSON by Gson, with its author and an
 * optional quoted reply of the same type. Parcelling uses a single field order in both directions.
 * The quote field makes parcelling recursive, so a whole chain of quotes travels along.
 * BbsCommentJson.hasReplyQuote reads quote and may assign quote.user.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BbsReplyJson implements Parcelable {
    public int id;
    @SerializedName("comment_id")
    public int commentId;
    @SerializedName("thread_id")
    public int thread_id;
    @SerializedName("report_type")
    public int reportType;

    public String content;
    @SerializedName("quote_id")
    public int quoteId;

    @SerializedName("is_refuse")
    public boolean isRefuse;// 管理员看到的评论，是否被拒绝

    @SerializedName("created_at")
    public long createdAt;

    public PersonJson user;


    public BbsReplyJson quote;

    public BbsReplyJson() {
    }

    /**
     * The read order differs from the declaration order but matches writeToParcel exactly, which
     * is all Parcel needs.
     */
    protected BbsReplyJson(Parcel in) {
        id = in.readInt();
        thread_id = in.readInt();
        createdAt = in.readLong();
        content = in.readString();
        commentId = in.readInt();
        reportType = in.readInt();
        quoteId = in.readInt();
        isRefuse = in.readByte() != 0;
        user = in.readParcelable(PersonJson.class.getClassLoader());
        // Uses this class's loader to rebuild the nested reply. The result is null when
        // writeParcelable got no quote.
        quote = in.readParcelable(BbsReplyJson.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(thread_id);
        dest.writeLong(createdAt);
        dest.writeString(content);
        dest.writeInt(commentId);
        dest.writeInt(reportType);
        dest.writeInt(quoteId);
        dest.writeByte((byte) (isRefuse ? 1 : 0));
        dest.writeParcelable(user, flags);
        dest.writeParcelable(quote, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BbsReplyJson> CREATOR = new Creator<BbsReplyJson>() {
        @Override
        public BbsReplyJson createFromParcel(Parcel in) {
            return new BbsReplyJson(in);
        }

        @Override
        public BbsReplyJson[] newArray(int size) {
            return new BbsReplyJson[size];
        }
    };
}

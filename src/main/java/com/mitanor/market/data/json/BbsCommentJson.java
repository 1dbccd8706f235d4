/*
 * Holds one forum comment from JSON together with its author and a list of its replies, and
 * parcels itself for passing between Android components. hasReplyQuote tells a caller whether the
 * reply at a given position quotes another reply. When that quote has no user, it also fills in a
 * default one, so later code can read quote.user. The Parcel constructor and writeToParcel share
 * one field order.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitanor.market.data.ConfigManger;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BbsCommentJson implements Parcelable {
    public int id;
    @SerializedName("thread_id")
    public int threadId;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("report_type")
    public int reportType;

    public int score;
    public String content;
    public int state;
    @SerializedName("quote_app_id")
    public int quoteAppId;
    @SerializedName("is_ding")
    public boolean isDing;

    /**
     * The JSON key ding carries the count, separate from the is_ding flag above.
     */
    @SerializedName("ding")
    public int dingNum;
    @SerializedName("is_refuse")
    public boolean isRefuse;// 管理员看到的评论，是否被拒绝

    @SerializedName("created_at")
    public long createdAt;
    public List<String> image;
    @SerializedName("replys_count")
    public int replysCount;

    public PersonJson user;

    public List<BbsReplyJson> replys;

    /**
     * Returns false when replys is null or empty, when the index lies past the end, or when that
     * reply has no quote. For example, with three replies index 2 passes the size check (3 < 3 is
     * false), while index 3 fails it (3 < 4).
     */
    public boolean hasReplyQuote(int index) {
        if (replys == null || replys.size() == 0 || replys.size() < index + 1) {
            return false;
        }
        if (replys.get(index).quote == null) {
            return false;
        }
        if (replys.get(index).quote.user == null) {
            // Changes the stored reply in place so its quote carries the default user from
            // ConfigManger. The change stays in this object and is parcelled along with it.
            replys.get(index).quote.user = ConfigManger.getDefaultUser();
        }
        return true;
    }

    public BbsCommentJson() {
    }

    protected BbsCommentJson(Parcel in) {
        id = in.readInt();
        threadId = in.readInt();
        userId = in.readInt();
        reportType = in.readInt();
        createdAt = in.readLong();
        content = in.readString();
        score = in.readInt();
        state = in.readInt();
        quoteAppId = in.readInt();
        image = in.createStringArrayList();
        replysCount = in.readInt();
        user = in.readParcelable(PersonJson.class.getClassLoader());
        // Rebuilds each reply through BbsReplyJson.CREATOR, matching writeTypedList below, which
        // writes the elements without class names.
        replys = in.createTypedArrayList(BbsReplyJson.CREATOR);
        isDing = in.readByte() != 0;
        isRefuse = in.readByte() != 0;
        dingNum = in.readInt();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(threadId);
        dest.writeInt(userId);
        dest.writeInt(reportType);
        dest.writeLong(createdAt);
        dest.writeString(content);
        dest.writeInt(score);
        dest.writeInt(state);
        dest.writeInt(quoteAppId);
        dest.writeStringList(image);
        dest.writeInt(replysCount);
        dest.writeParcelable(user, flags);
        dest.writeTypedList(replys);
        dest.writeByte((byte) (isDing ? 1 : 0));
        dest.writeByte((byte) (isRefuse ? 1 : 0));
        dest.writeInt(dingNum);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BbsCommentJson> CREATOR = new Creator<BbsCommentJson>() {
        @Override
        public BbsCommentJson createFromParcel(Parcel in) {
            return new BbsCommentJson(in);
        }

        @Override
        public BbsCommentJson[] newArray(int size) {
            return new BbsCommentJson[size];
        }
    };
}

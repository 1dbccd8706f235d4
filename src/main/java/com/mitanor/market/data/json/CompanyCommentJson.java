/*
 * Holds one comment on a company, parsed from JSON by Gson, with its author and a list of replies.
 * hasReplyQuote checks whether the reply at a given position quotes another one, and fills in a
 * default user for that quote when it has none. The Parcel constructor and writeToParcel share one
 * field order.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitanor.market.data.ConfigManger;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyCommentJson implements Parcelable {
    public int id;
    public String company;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("report_type")
    public int reportType;
    public String content;
    @SerializedName("created_at")
    public long createdAt;
    @SerializedName("replys_count")
    public int replysCount;
    public int score;
    public int ding;
    public int state;


    @SerializedName("is_ding")
    public boolean isDing;
    @SerializedName("is_refuse")
    public boolean isRefuse;// 管理员看到的评论，是否被拒绝

    public PersonJson user;

    public List<CompanyReplyJson> replys;

    public CompanyCommentJson() {
    }

    /**
     * The bounds test is size < index + 1, so with two replies index 1 passes and index 2 returns
     * false. A null or empty list also returns false, and so does a reply without a quote.
     */
    public boolean hasReplyQuote(int index) {
        if (replys == null || replys.size() == 0 || replys.size() < index + 1) {
            return false;
        }
        if (replys.get(index).quote == null) {
            return false;
        }
        if (replys.get(index).quote.user == null) {
            // Writes the default user into the reply's quote in place, so later reads and
            // parcelling see it.
            replys.get(index).quote.user = ConfigManger.getDefaultUser();
        }
        return true;
    }

    /**
     * Reads match writeToParcel one for one. Here userId comes after replysCount rather than where
     * it is declared, and changing only one side would misread every later field.
     */
    protected CompanyCommentJson(Parcel in) {
        id = in.readInt();
        reportType = in.readInt();
        content = in.readString();
        createdAt = in.readLong();
        state = in.readInt();
        company = in.readString();
        ding = in.readInt();
        score = in.readInt();
        isDing = in.readByte() != 0;
        isRefuse = in.readByte() != 0;
        replysCount = in.readInt();
        userId = in.readInt();
        user = in.readParcelable(PersonJson.class.getClassLoader());
        // Rebuilds the replies with CompanyReplyJson.CREATOR to match writeTypedList, which writes
        // the elements without class names.
        replys = in.createTypedArrayList(CompanyReplyJson.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(reportType);
        dest.writeString(content);
        dest.writeLong(createdAt);
        dest.writeInt(state);
        dest.writeString(company);
        dest.writeInt(ding);
        dest.writeInt(score);
        dest.writeByte((byte) (isDing ? 1 : 0));
        dest.writeByte((byte) (isRefuse ? 1 : 0));
        dest.writeInt(replysCount);
        dest.writeInt(userId);
        dest.writeParcelable(user, flags);
        dest.writeTypedList(replys);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompanyCommentJson> CREATOR = new Creator<CompanyCommentJson>() {
        @Override
        public CompanyCommentJson createFromParcel(Parcel in) {
            return new CompanyCommentJson(in);
        }

        @Override
        public CompanyCommentJson[] newArray(int size) {
            return new CompanyCommentJson[size];
        }
    };
}

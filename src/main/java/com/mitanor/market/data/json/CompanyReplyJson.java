/*
 * Holds a reply record that Gson parses, made Parcelable together with a nested PersonJson author
 * and an optional quoted reply of the same type. writeToParcel and the Parcel constructor visit
 * the fields in the same order. The nested objects go through writeParcelable, which records their
 * class so that readParcelable with the given class loader can rebuild them.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyReplyJson implements Parcelable {

    public int id;
    public String company;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("comment_id")
    public int commentId;
    @SerializedName("report_type")
    public int reportType;
    @SerializedName("created_at")
    public long createdAt;
    @SerializedName("quote_id")
    public int quoteId;
    public int state;
    public String content;
    public PersonJson user;
    /**
     * Self-referencing field: a quote that has its own quote is parcelled recursively, so the
     * whole chain is written and read back.
     */
    public CompanyReplyJson quote;
    @SerializedName("is_refuse")
    public boolean isRefuse;

    public CompanyReplyJson() {}

    protected CompanyReplyJson(Parcel in) {
        id = in.readInt();
        company = in.readString();
        userId = in.readInt();
        commentId = in.readInt();
        reportType = in.readInt();
        createdAt = in.readLong();
        quoteId = in.readInt();
        state = in.readInt();
        content = in.readString();
        user = in.readParcelable(PersonJson.class.getClassLoader());
        quote = in.readParcelable(CompanyReplyJson.class.getClassLoader());
        // The flag travels as a byte, 1 for true and 0 for false, matching the write in
        // writeToParcel; any nonzero byte reads as true.
        isRefuse = in.readByte() != 0;
    }

    public static final Creator<CompanyReplyJson> CREATOR = new Creator<CompanyReplyJson>() {
        @Override
        public CompanyReplyJson createFromParcel(Parcel in) {
            return new CompanyReplyJson(in);
        }

        @Override
        public CompanyReplyJson[] newArray(int size) {
            return new CompanyReplyJson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(company);
        dest.writeInt(userId);
        dest.writeInt(commentId);
        dest.writeInt(reportType);
        dest.writeLong(createdAt);
        dest.writeInt(quoteId);
        dest.writeInt(state);
        dest.writeString(content);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(quote, flags);
        dest.writeByte((byte) (isRefuse ? 1 : 0));
    }
}

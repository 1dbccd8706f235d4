/*
 * Extends the uploaded resource record with a review failure text and a list of YidunlogInfo
 * entries. It parcels them by writing all parent fields first and then appending these two, and
 * the Parcel constructor reads them back in that same order.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpResReviewInfo extends UpResInfo implements Parcelable {
    /**
     * Rebuilds the full review record, including the two extra fields that UpResInfo.CREATOR would
     * not read.
     */
    public static final Creator<UpResReviewInfo> CREATOR = new Creator<>() {
        @Override
        public UpResReviewInfo createFromParcel(Parcel in) {
            return new UpResReviewInfo(in);
        }

        @Override
        public UpResReviewInfo[] newArray(int size) {
            return new UpResReviewInfo[size];
        }
    };
    @SerializedName("check_fail")
    private String checkFail;
    // 智能分析数据
    private List<YidunlogInfo> yidunlog;

    public UpResReviewInfo(Parcel in) {
        // The parent's fields come first, as writeToParcel writes them.
        super(in);
        checkFail = in.readString();
        // Uses YidunlogInfo.CREATOR to rebuild each element; the list comes back null if null was
        // written.
        yidunlog = in.createTypedArrayList(YidunlogInfo.CREATOR);
    }

    public String getCheckFail() {
        return checkFail;
    }

    public List<YidunlogInfo> getYidunlog() {
        return yidunlog;
    }

    public void setCheckFail(String checkFail) {
        this.checkFail = checkFail;
    }

    public void setYidunlog(List<YidunlogInfo> yidunlog) {
        this.yidunlog = yidunlog;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // These two writes must stay after super.writeToParcel and in this order, because the
        // constructor reads them after super(in).
        dest.writeString(checkFail);
        dest.writeTypedList(yidunlog);
    }
}

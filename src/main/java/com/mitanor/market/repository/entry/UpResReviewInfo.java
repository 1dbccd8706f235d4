package com.mitanor.market.repository.entry;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Review view of a resource. Because equals compares runtime classes, instances never equal a
 * plain UpResInfo with the same id.
 */
public class UpResReviewInfo extends UpResInfo implements Parcelable {
    @SerializedName("check_fail")
    private String checkFail;
    // 智能分析数据
    private List<YidunlogInfo> yidunlog;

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
}

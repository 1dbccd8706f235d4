/*
 * Models one mini-game home section: a style number, a title, a list of ranked groups, and a flat
 * app list taken from the JSON key list. The nested MiniGameRank groups a title with its own app
 * list. It is Parcelable and reuses MiniGameAppInfo.CREATOR to rebuild its entries. The outer
 * class itself is not Parcelable.
 */
package com.mitanor.market.repository.entry.minigame;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.mitanor.market.repository.entry.choiceness.TitleInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MiniGameWxHomeInfo {

    private int style;
    private TitleInfo titleInfo;
    private List<MiniGameRank> recommend;
    /**
     * The JSON key list lands in appList; MiniGameRank reads its own key list separately, inside
     * each recommend element.
     */
    @SerializedName("list")
    private List<MiniGameAppInfo> appList;

    public List<MiniGameAppInfo> getAppList() {
        return appList;
    }

    public List<MiniGameRank> getRecommend() {
        return recommend;
    }

    public int getStyle() {
        return style;
    }

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    public void setAppList(List<MiniGameAppInfo> list) {
        this.appList = list;
    }

    public void setRecommend(List<MiniGameRank> recommend) {
        this.recommend = recommend;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints appList before recommend rather than in declaration order; nested lists use each
        // element's own toString.
        return "MiniGameWxHomeInfo{" +
                "style=" + style +
                ", titleInfo=" + titleInfo +
                ", appList=" + appList +
                ", recommend=" + recommend +
                '}';
    }

    /**
     * Static, so Gson and CREATOR can build it without an outer MiniGameWxHomeInfo instance.
     */
    public static class MiniGameRank implements Parcelable {
        public static final Parcelable.Creator<MiniGameRank> CREATOR = new Parcelable.Creator<MiniGameRank>() {
            @Override
            public MiniGameRank createFromParcel(Parcel source) {
                return new MiniGameRank(source);
            }

            @Override
            public MiniGameRank[] newArray(int size) {
                return new MiniGameRank[size];
            }
        };
        @SerializedName("list")
        private List<MiniGameAppInfo> list;
        @SerializedName("title")
        private String title;

        public MiniGameRank() {

        }

        public List<MiniGameAppInfo> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<MiniGameAppInfo> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes each MiniGameAppInfo through its own writeToParcel, so that
            // class's field order also shapes this parcel.
            dest.writeTypedList(this.list);
            dest.writeString(this.title);
        }

        public MiniGameRank(Parcel in) {
            // createTypedArrayList must pair with writeTypedList and use MiniGameAppInfo.CREATOR;
            // the list is read before the title because it was written first.
            this.list = in.createTypedArrayList(MiniGameAppInfo.CREATOR);
            this.title = in.readString();
        }
    }
}

/*
 * Holds a search-page entry made of an int style, a title and an untyped list, and can be passed
 * through an Android Parcel. The Parcel constructor and writeToParcel move style and then title,
 * in that order, so list travels only with the original instance and is filled through setList.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * @描述: 搜索详情
 */
public class SearchHomeInfo implements Parcelable {
    /**
     * 标题类型
     */
    private int style;

    private String title;

    /**
     * Typed as Object, so callers must cast it back to whatever type they stored with setList.
     */
    private Object list;

    public SearchHomeInfo(Parcel in) {
        style = in.readInt();
        title = in.readString();
    }

    public static final Creator<SearchHomeInfo> CREATOR = new Creator<SearchHomeInfo>() {
        @Override
        public SearchHomeInfo createFromParcel(Parcel in) {
            return new SearchHomeInfo(in);
        }

        @Override
        public SearchHomeInfo[] newArray(int size) {
            return new SearchHomeInfo[size];
        }
    };

    public Object getList() {
        return list;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(style);
        parcel.writeString(title);
    }
}

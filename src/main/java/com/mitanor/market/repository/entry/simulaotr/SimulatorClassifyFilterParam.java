/*
 * Holds one filter group: a parameter key read from param_name, a title, and a list of Tab options
 * read from data. It is Parcelable so it can be put into an Android bundle, and it also declares
 * Serializable. The parcel carries paramKey, then title, then the list, and the Parcel constructor
 * reads them back in that same order.
 */
package com.mitanor.market.repository.entry.simulaotr;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.mitanor.market.simulator.bean.Tab;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * description:模拟器分类页面筛选条件参数
 */
public class SimulatorClassifyFilterParam implements Parcelable, Serializable {
    @SerializedName("param_name")
    private String paramKey;
    //标题
    @SerializedName("title")
    private String title;
    @SerializedName("data")
    private List<Tab> dataList;

    public SimulatorClassifyFilterParam() {
    }

    public List<Tab> getDataList() {
        return dataList;
    }

    public String getParamKey() {
        return paramKey;
    }

    public String getTitle() {
        return title;
    }

    public void setDataList(List<Tab> dataList) {
        this.dataList = dataList;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public @NonNull String toString() {
        // The printed prefix is ClassifyParamBean, so log lines show that name rather than the
        // class name.
        return "ClassifyParamBean{" +
                "paramKey='" + paramKey + '\'' +
                ", title='" + title + '\'' +
                ", dataList=" + dataList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.paramKey);
        parcel.writeString(this.title);
        // writeTypedList writes the size and then each Tab through its own writeToParcel; a null
        // list is recorded as absent.
        parcel.writeTypedList(this.dataList);
    }

    public SimulatorClassifyFilterParam(Parcel in) {
        this.paramKey = in.readString();
        this.title = in.readString();
        // createTypedArrayList rebuilds each element with Tab.CREATOR and returns null when the
        // list was written as null, so dataList survives a round trip as either null or a list.
        this.dataList = in.createTypedArrayList(Tab.CREATOR);
    }

    public static final Creator<SimulatorClassifyFilterParam> CREATOR = new Creator<SimulatorClassifyFilterParam>() {
        @Override
        public SimulatorClassifyFilterParam createFromParcel(Parcel source) {
            return new SimulatorClassifyFilterParam(source);
        }

        @Override
        public SimulatorClassifyFilterParam[] newArray(int size) {
            return new SimulatorClassifyFilterParam[size];
        }
    };
}

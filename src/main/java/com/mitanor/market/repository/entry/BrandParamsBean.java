/*
 * One brand filter group: BrandBean options from the JSON key "list", a name, a param string and a
 * list of selected ids. The parcel carries params, name and param, in that order, in both
 * writeToParcel and the Parcel constructor.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BrandParamsBean implements Parcelable {
    @SerializedName("list")
    private List<BrandBean> params;

    private List<Integer> selectedParamsId;

    private String name;
    private String param;

    public String getName() {
        return name;
    }

    public String getParam() {
        return param;
    }

    public List<BrandBean> getParams() {
        return params;
    }

    public List<Integer> getSelectedParamsId() {
        // When the field is null, each call returns a new list that is not stored, so adding to it
        // does not change this object until it is passed to setSelectedParamsId.
        return selectedParamsId == null ? new ArrayList<>() : selectedParamsId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setParams(List<BrandBean> params) {
        this.params = params;
    }

    public void setSelectedParamsId(List<Integer> selectedParamsId) {
        // A null argument is stored as an empty list, so after any call here the field is never
        // null.
        this.selectedParamsId = selectedParamsId == null ? new ArrayList<>() : selectedParamsId;
    }

    @Override
    @NonNull
    public String toString() {
        return "BrandParamsBean{" +
                "params=" + params +
                ", selectedParamsId=" + selectedParamsId +
                ", name='" + name + '\'' +
                ", param='" + param + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList uses each BrandBean's own writeToParcel, and it pairs with
        // createTypedArrayList in the constructor.
        dest.writeTypedList(this.params);
        dest.writeString(this.name);
        dest.writeString(this.param);
    }

    public BrandParamsBean() {
    }

    public BrandParamsBean(Parcel in) {
        // BrandBean.CREATOR rebuilds each element; the read order params, name, param must match
        // writeToParcel.
        this.params = in.createTypedArrayList(BrandBean.CREATOR);
        this.name = in.readString();
        this.param = in.readString();
    }

    /**
     * Android looks up this public static field to rebuild instances; createFromParcel hands off
     * to the Parcel constructor.
     */
    public static final Creator<BrandParamsBean> CREATOR = new Creator<BrandParamsBean>() {
        @Override
        public BrandParamsBean createFromParcel(Parcel source) {
            return new BrandParamsBean(source);
        }

        @Override
        public BrandParamsBean[] newArray(int size) {
            return new BrandParamsBean[size];
        }
    };
}

/*
 * Describes one entry in a set of remark sort options: an int key, a string value and a selection
 * flag, parceled in that order. Equality compares the printed form of all three fields, while
 * hashing uses the key alone.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class RemarkSortType implements Parcelable {
    private int key;
    private String val;
    private boolean isSelected;

    public RemarkSortType() {}

    public RemarkSortType(int key, String val, boolean isSelected) {
        this.key = key;
        this.val = val;
        this.isSelected = isSelected;
    }

    public RemarkSortType(Parcel in) {
        key = in.readInt();
        val = in.readString();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<RemarkSortType> CREATOR = new Creator<RemarkSortType>() {
        @Override
        public RemarkSortType createFromParcel(Parcel in) {
            return new RemarkSortType(in);
        }

        @Override
        public RemarkSortType[] newArray(int size) {
            return new RemarkSortType[size];
        }
    };

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * This output is what equals compares, so changing its format changes equality.
     */
    @Override
    public String toString() {
        return "AppRemarkSortType{" +
                "key=" + key +
                ", val='" + val + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    /**
     * Equal objects always share a key, so hashing on key stays consistent with equals. Objects
     * that differ only in val or isSelected share a hash but are not equal.
     */
    @Override
    public int hashCode() {
        return key;
    }

    @Override
    public boolean equals(Object obj) {
        // Uses instanceof, so null is never equal. Example: (1, "a", true) and (1, "a", false)
        // print differently, so they are not equal.
        if (obj instanceof RemarkSortType) {
            RemarkSortType other = (RemarkSortType) obj;
            return TextUtils.equals(toString(), other.toString());
        }

        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(key);
        dest.writeString(val);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}

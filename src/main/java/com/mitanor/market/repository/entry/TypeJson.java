/*
 * Holds a type entry with an id, name, icon and selection flag, passes it through an Android
 * Parcel, and compares entries by their text form.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class TypeJson implements Parcelable {

    public int id;
    public String name;
    public String icon;
    private boolean isSelected;


    public TypeJson() {
    }

    public TypeJson(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public TypeJson(int id, String name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    /**
     * Reads in the same order writeToParcel writes: int, two strings, then a byte; changing one
     * order without the other corrupts the read.
     */
    public TypeJson(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.icon = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<TypeJson> CREATOR = new Creator<TypeJson>() {
        @Override
        public TypeJson createFromParcel(Parcel in) {
            return new TypeJson(in);
        }

        @Override
        public TypeJson[] newArray(int size) {
            return new TypeJson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        // The flag travels as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TypeJson) {
            // Compares toString text, so id, name and selection must match while icon is ignored;
            // (1, "A", true) differs from (1, "A", false).
            return TextUtils.equals(((TypeJson) obj).toString(), this.toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal objects share an id since toString includes it, keeping this consistent with
        // equals.
        return this.id;
    }

    @Override
    public String toString() {
        return "TypeJson{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", isSelected='" + isSelected + '\'' +
                '}';
    }
}

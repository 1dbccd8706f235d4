package com.mitanor.market.simulator.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A classify/filter tab; value is the query value sent for it. icon is set by no caller (always "").
 */
public class Tab implements Parcelable {
    private int id;
    private String icon;
    private String name;
    private String value;
    private boolean selected;

    public Tab() {
    }

    public Tab(int id, String icon, String name, String value, boolean selected) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.value = value;
        this.selected = selected;
    }

    protected Tab(Parcel in) {
        id = in.readInt();
        icon = in.readString();
        name = in.readString();
        value = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<Tab> CREATOR = new Creator<Tab>() {
        @Override
        public Tab createFromParcel(Parcel in) {
            return new Tab(in);
        }

        @Override
        public Tab[] newArray(int size) {
            return new Tab[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(icon);
        dest.writeString(name);
        dest.writeString(value);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}

/*
 * Holds one named key-combination record that can be passed between Android components as a
 * Parcelable or written with Java serialization. The Parcel constructor is the class's only
 * constructor, so new instances are built from a Parcel and then changed through the setters. That
 * constructor reads the seven fields in exactly the order writeToParcel writes them, which is what
 * lets CREATOR rebuild a matching copy.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CombinationkeyInfo implements Parcelable,Serializable {

    private int id;
    private String label;
    private boolean enable;
    private long time;
    private String skillkey;
    private String skillset;
    private boolean isExpand;

    /**
     * Each read must match the type and position of the write in writeToParcel. Adding, dropping
     * or reordering a field on one side only shifts every later read onto the wrong bytes.
     */
    public CombinationkeyInfo(Parcel in) {
        id = in.readInt();
        label = in.readString();
        // Booleans travel as a single byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        enable = in.readByte() != 0;
        time = in.readLong();
        skillkey = in.readString();
        skillset = in.readString();
        isExpand = in.readByte() != 0;
    }

    /**
     * Android calls this factory to rebuild single instances and typed arrays from a Parcel.
     * newArray only allocates slots, leaving every element null.
     */
    public static final Creator<CombinationkeyInfo> CREATOR = new Creator<CombinationkeyInfo>() {
        @Override
        public CombinationkeyInfo createFromParcel(Parcel in) {
            return new CombinationkeyInfo(in);
        }

        @Override
        public CombinationkeyInfo[] newArray(int size) {
            return new CombinationkeyInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getSkillkey() {
        return skillkey;
    }

    public String getSkillset() {
        return skillset;
    }

    public long getTime() {
        return time;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setLabel(String label) {
        this.label = label;
    }

    public void setSkillkey(String skillkey) {
        this.skillkey = skillkey;
    }

    public void setSkillset(String skillset) {
        this.skillset = skillset;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened content holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format read back by the Parcel constructor. A new field must
        // be appended at the same spot in both places.
        dest.writeInt(id);
        dest.writeString(label);
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeLong(time);
        dest.writeString(skillkey);
        dest.writeString(skillset);
        dest.writeByte((byte) (isExpand ? 1 : 0));
    }
}

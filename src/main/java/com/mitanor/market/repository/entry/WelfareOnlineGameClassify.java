package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A game category; child holds its sub-categories, parentId is filled in locally for those.
 */
public class WelfareOnlineGameClassify implements Parcelable {
    private int id;
    private String name;
    private int type;
    private List<WelfareOnlineGameClassify> child;
    @SerializedName("parent_id")
    private int parentId;
    private boolean selected;

    public WelfareOnlineGameClassify() {
    }

    protected WelfareOnlineGameClassify(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
        child = in.createTypedArrayList(WelfareOnlineGameClassify.CREATOR);
        parentId = in.readInt();
        selected = in.readByte() != 0;
    }

    public static final Creator<WelfareOnlineGameClassify> CREATOR = new Creator<WelfareOnlineGameClassify>() {
        @Override
        public WelfareOnlineGameClassify createFromParcel(Parcel in) {
            return new WelfareOnlineGameClassify(in);
        }

        @Override
        public WelfareOnlineGameClassify[] newArray(int size) {
            return new WelfareOnlineGameClassify[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<WelfareOnlineGameClassify> getChild() {
        return child;
    }

    public void setChild(List<WelfareOnlineGameClassify> child) {
        this.child = child;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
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
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeTypedList(child);
        dest.writeInt(parentId);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}

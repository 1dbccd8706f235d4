/*
 * Holds one node of a tag classification tree: an id, name, color, parent id, level and a list of
 * child nodes of the same type, so a whole subtree travels together. It can cross Android
 * components through a Parcel or go through Java serialization. Equality and hashing look only at
 * the id.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 标签分类
 */
public class ClassifyInfo implements Parcelable, Serializable {
    public static final Creator<ClassifyInfo> CREATOR = new Creator<ClassifyInfo>() {
        @Override
        public ClassifyInfo createFromParcel(Parcel source) {
            return new ClassifyInfo(source);
        }

        @Override
        public ClassifyInfo[] newArray(int size) {
            return new ClassifyInfo[size];
        }
    };
    private int id;
    private String name;
    private String color;
    private int parent_id;
    private int level;
    /**
     * Nested nodes of the same type; each is written and read recursively with this node.
     */
    private List<ClassifyInfo> child;

    /**
     * Reads fields in the exact order writeToParcel writes them: int, two strings, two ints, then
     * the child list. Changing the order on one side alone misreads every later field.
     */
    public ClassifyInfo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.color = in.readString();
        this.parent_id = in.readInt();
        this.level = in.readInt();
        // Rebuilds each child through CREATOR, recursing down the tree; a null list written by
        // writeTypedList comes back as null.
        this.child = in.createTypedArrayList(ClassifyInfo.CREATOR);
    }

    public ClassifyInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.color);
        dest.writeInt(this.parent_id);
        dest.writeInt(this.level);
        dest.writeTypedList(this.child);
    }

    /**
     * Only ids are compared, so id 5 named "A" equals id 5 named "B", which decides lookups in
     * lists and sets.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ClassifyInfo) {
            ClassifyInfo tagDetail = (ClassifyInfo) o;
            return id == tagDetail.id;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals, which also uses only the id.
        return id;
    }

    public List<ClassifyInfo> getChild() {
        return child;
    }

    public String getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setChild(List<ClassifyInfo> child) {
        this.child = child;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }
}

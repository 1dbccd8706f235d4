/*
 * Wraps a CollectionInfo together with a type, an id and a selection flag, and passes the whole
 * thing through Android parcels. The nested CollectionInfo is written as its own Parcelable inside
 * this one. The parcel constructor reads back exactly what writeToParcel wrote: type, id, nested
 * object, then the flag.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class AppCollectionInfo implements Parcelable {
    public static final Creator<AppCollectionInfo> CREATOR = new Creator<AppCollectionInfo>() {
        @Override
        public AppCollectionInfo createFromParcel(Parcel in) {
            return new AppCollectionInfo(in);
        }

        @Override
        public AppCollectionInfo[] newArray(int size) {
            return new AppCollectionInfo[size];
        }
    };
    /**
     * A new instance made with the no-argument constructor starts with type 0. The parcel
     * constructor overwrites this value.
     */
    private int type = 0;
    private int id;
    private CollectionInfo collectionInfo;
    private boolean isSelected;

    public AppCollectionInfo() {
    }

    public AppCollectionInfo(Parcel in) {
        type = in.readInt();
        id = in.readInt();
        // The nested object is read with CollectionInfo's class loader so the framework can find
        // its CREATOR. If null was written, null comes back.
        collectionInfo = in.readParcelable(CollectionInfo.class.getClassLoader());
        // The flag travels as a byte, 1 for true and 0 for false. Any nonzero byte reads back as
        // true.
        isSelected = in.readByte() != 0;
    }

    public CollectionInfo getCollectionInfo() {
        return collectionInfo;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCollectionInfo(CollectionInfo collectionInfo) {
        this.collectionInfo = collectionInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        return "AppCollectionInfo{" +
                "type=" + type +
                ", id=" + id +
                ", collectionInfo=" + collectionInfo +
                ", isSelected=" + isSelected +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(id);
        // Passes the same flags down so the nested object is written under the same rules as this
        // one.
        dest.writeParcelable(collectionInfo, flags);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}

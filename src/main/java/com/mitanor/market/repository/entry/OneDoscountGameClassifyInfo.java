/*
 * Holds a list of WelfareOnlineGameClassify types and a list of Tops entries, each a name and a
 * type, and parcels both by hand. The typed list goes through its own CREATOR. tops is written as
 * a count followed by name and type pairs, with -1 marking a null list.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class OneDoscountGameClassifyInfo implements Parcelable {
    private List<Tops> tops;

    private List<WelfareOnlineGameClassify> types;

    public OneDoscountGameClassifyInfo(Parcel in) {
        // types is read first because writeToParcel writes it first.
        types = in.createTypedArrayList(WelfareOnlineGameClassify.CREATOR);
        // A count of -1 means tops was null when written, so the field stays null. For example, a
        // count of 2 is followed by name1, type1, name2, type2.
        int topsSize = in.readInt();
        if (topsSize >= 0) {
            tops = new ArrayList<>(topsSize);
            for (int k = 0; k < topsSize; k++) {
                // Tops is an inner class, so new Tops() binds each entry to this instance; the
                // outer class can set its private fields directly.
                Tops top = new Tops();
                top.name = in.readString();
                top.type = in.readString();
                tops.add(top);
            }
        }
    }

    public static final Creator<OneDoscountGameClassifyInfo> CREATOR = new Creator<OneDoscountGameClassifyInfo>() {
        @Override
        public OneDoscountGameClassifyInfo createFromParcel(Parcel in) {
            return new OneDoscountGameClassifyInfo(in);
        }

        @Override
        public OneDoscountGameClassifyInfo[] newArray(int size) {
            return new OneDoscountGameClassifyInfo[size];
        }
    };

    public List<Tops> getTops() {
        return tops;
    }

    public List<WelfareOnlineGameClassify> getTypes() {
        return types;
    }

    public void setTops(List<Tops> tops) {
        this.tops = tops;
    }

    public void setTypes(List<WelfareOnlineGameClassify> types) {
        this.types = types;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // Keep this in step with the Parcel constructor, which reads back the typed list and then tops.
        parcel.writeTypedList(types);
        // Writing -1 rather than 0 lets the reader tell a null list from an empty one, which
        // writes 0 and reads back as an empty list.
        if (tops == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tops.size());
            for (Tops top : tops) {
                parcel.writeString(top.name);
                parcel.writeString(top.type);
            }
        }
    }

    /**
     * A non-static inner class with only getters and setters; each instance belongs to an
     * enclosing OneDoscountGameClassifyInfo.
     */
    public class Tops {
        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

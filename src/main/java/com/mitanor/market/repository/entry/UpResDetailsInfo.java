/*
 * Models the detail view of an entry, adding comments, two lists of related entries and two
 * disclaimer strings to the fields of UpResInfo. Gson fills it from JSON through the
 * SerializedName keys, and it travels between Android components as a Parcel. The Parcel
 * constructor reads values in exactly the order writeToParcel writes them, after the superclass
 * has handled its own part, so the two methods must always change together. The nested OtherUp
 * uses the same read and write pairing for its four fields.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UpResDetailsInfo extends UpResInfo implements Parcelable {
    /**
     * Parcel uses this to rebuild instances and arrays when reading a Parcelable of this type.
     */
    public static final Creator<UpResDetailsInfo> CREATOR = new Creator<>() {
        @Override
        public UpResDetailsInfo createFromParcel(Parcel in) {
            return new UpResDetailsInfo(in);
        }

        @Override
        public UpResDetailsInfo[] newArray(int size) {
            return new UpResDetailsInfo[size];
        }
    };
    /**
     * With no SerializedName, Gson maps this field from the JSON key of the same name.
     */
    private List<DiscussionRemark> comment;
    @SerializedName("other_up")
    private List<OtherUp> otherUp;
    /**
     * Entries under the JSON key like_up end up in sameKind.
     */
    @SerializedName("like_up")
    private List<OtherUp> sameKind;
    @SerializedName("up_res_disclaimer")
    private String upResDisclaimer;
    @SerializedName("up_res_disclaimer_v1")
    private String upResDisclaimerV1;

    public UpResDetailsInfo(Parcel in) {
        // The superclass must read first because writeToParcel writes the superclass data ahead of
        // these fields.
        super(in);
        // A list written as null comes back as null, so null lists survive the round trip.
        comment = in.createTypedArrayList(DiscussionRemark.CREATOR);
        otherUp = in.createTypedArrayList(OtherUp.CREATOR);
        sameKind = in.createTypedArrayList(OtherUp.CREATOR);
        upResDisclaimer = in.readString();
        upResDisclaimerV1 = in.readString();
    }

    public List<DiscussionRemark> getComment() {
        // A null list yields a new empty list on each call, so items added to it are not stored in
        // this object.
        return comment == null ? new ArrayList<>() : comment;
    }

    public void setComment(List<DiscussionRemark> comment) {
        this.comment = comment;
    }

    public List<OtherUp> getOtherUp() {
        // Unlike getComment, this may return null.
        return otherUp;
    }

    public void setOtherUp(List<OtherUp> otherUp) {
        this.otherUp = otherUp;
    }

    public List<OtherUp> getSameKind() {
        return sameKind;
    }

    public void setSameKind(List<OtherUp> sameKind) {
        this.sameKind = sameKind;
    }

    public String getUpResDisclaimer() {
        return upResDisclaimer;
    }

    public void setUpResDisclaimer(String upResDisclaimer) {
        this.upResDisclaimer = upResDisclaimer;
    }

    public String getUpResDisclaimerV1() {
        return upResDisclaimerV1;
    }

    public void setUpResDisclaimerV1(String upResDisclaimerV1) {
        this.upResDisclaimerV1 = upResDisclaimerV1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Any added or reordered write here needs the matching read in the Parcel constructor.
        dest.writeTypedList(comment);
        dest.writeTypedList(otherUp);
        dest.writeTypedList(sameKind);
        dest.writeString(upResDisclaimer);
        dest.writeString(upResDisclaimerV1);
    }

    public static class OtherUp implements Parcelable {
        public static final Creator<OtherUp> CREATOR = new Creator<>() {
            @Override
            public OtherUp createFromParcel(Parcel in) {
                return new OtherUp(in);
            }

            @Override
            public OtherUp[] newArray(int size) {
                return new OtherUp[size];
            }
        };
        private int id;
        private String name;
        private String logo;
        private String version;

        /**
         * Reads id, name, logo and version in the same order that writeToParcel writes them.
         */
        public OtherUp(Parcel in) {
            id = in.readInt();
            name = in.readString();
            logo = in.readString();
            version = in.readString();
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(logo);
            dest.writeString(version);
        }
    }

}

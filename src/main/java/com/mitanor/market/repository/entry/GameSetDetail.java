/*
 * Parcelable holder for a collection's detail: its app list, wrapped in AppsBean, and its
 * CollectionInfo thread. It can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the two fields in the same order, or the values will read back into the
 * wrong fields. AppsBean parcels its list of AppJson as a typed list.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameSetDetail implements Parcelable {

    private AppsBean apps;
    /**
     * CollectionInfo is written with writeParcelable, so it must itself be Parcelable.
     */
    private CollectionInfo thread;

    public GameSetDetail() {
    }

    public AppsBean getApps() {
        return apps;
    }

    public CollectionInfo getThread() {
        return thread;
    }

    public void setApps(AppsBean apps) {
        this.apps = apps;
    }

    public void setThread(CollectionInfo thread) {
        this.thread = thread;
    }

    @Override
    public String toString() {
        return "GameSetDetail{" +
                "apps=" + apps +
                ", thread=" + thread +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is apps, then thread. The Parcel constructor reads them back in that order.
        dest.writeParcelable(this.apps, flags);
        dest.writeParcelable(this.thread, flags);
    }

    public GameSetDetail(Parcel in) {
        // Each nested object is read with its own class loader so the right Parcelable creator is
        // found; a null written earlier reads back as null.
        this.apps = in.readParcelable(AppsBean.class.getClassLoader());
        this.thread = in.readParcelable(CollectionInfo.class.getClassLoader());
    }

    /**
     * Required by the Parcelable protocol; the system uses it to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<GameSetDetail> CREATOR = new Parcelable.Creator<GameSetDetail>() {
        @Override
        public GameSetDetail createFromParcel(Parcel source) {
            return new GameSetDetail(source);
        }

        @Override
        public GameSetDetail[] newArray(int size) {
            return new GameSetDetail[size];
        }
    };

    /**
     * Wraps the JSON object whose list key holds the apps, so the response shape apps.list maps
     * directly onto this class.
     */
    public static class AppsBean implements Parcelable {
        @SerializedName("list")
        private List<AppJson> list;

        public AppsBean() {
        }

        public List<AppJson> getList() {
            return list;
        }

        public void setList(List<AppJson> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "AppsBean{" +
                    "list=" + list +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null list is written as a negative count, and createTypedArrayList then returns
            // null, so null survives the round trip.
            dest.writeTypedList(this.list);
        }

        public AppsBean(Parcel in) {
            // Uses AppJson.CREATOR, so AppJson must be Parcelable and written with writeTypedList
            // as above.
            this.list = in.createTypedArrayList(AppJson.CREATOR);
        }

        public static final Parcelable.Creator<AppsBean> CREATOR = new Parcelable.Creator<AppsBean>() {
            @Override
            public AppsBean createFromParcel(Parcel source) {
                return new AppsBean(source);
            }

            @Override
            public AppsBean[] newArray(int size) {
                return new AppsBean[size];
            }
        };
    }
}

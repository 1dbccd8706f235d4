/*
 * Holds a shortcut, a name and a rank as strings and passes them between Android components as a
 * Parcelable. writeToParcel and the constructor handle the three strings in the same order.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class PageRankInfo implements Parcelable {
    private String shortcut;
    private String name;
    /**
     * rank is a String, so ordering by its natural comparison puts "10" before "9".
     */
    private String rank;

    /**
     * The only constructor takes a Parcel, so there is no empty instance to fill through setters.
     * It reads shortcut, name and rank in the order writeToParcel writes them.
     */
    public PageRankInfo(Parcel in) {
        shortcut = in.readString();
        name = in.readString();
        rank = in.readString();
    }

    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<PageRankInfo> CREATOR = new Creator<PageRankInfo>() {
        @Override
        public PageRankInfo createFromParcel(Parcel in) {
            return new PageRankInfo(in);
        }

        @Override
        public PageRankInfo[] newArray(int size) {
            return new PageRankInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getRank() {
        return rank;
    }

    public String getShortcut() {
        return shortcut;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setShortcut(String shortcut) {
        this.shortcut = shortcut;
    }

    @Override
    public String toString() {
        return "PageRankInfo{" +
                "shortcut='" + shortcut + '\'' +
                ", name='" + name + '\'' +
                ", rank='" + rank + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order matched with the constructor; swapping two lines would exchange those
        // values without any error, since all three are strings.
        dest.writeString(shortcut);
        dest.writeString(name);
        dest.writeString(rank);
    }
}

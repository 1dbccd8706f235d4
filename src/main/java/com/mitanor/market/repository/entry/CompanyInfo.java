/*
 * Holds a company's name, logo, title and list of official app entries, and carries them between
 * Android components as a Parcel. The Parcel constructor and writeToParcel must handle the fields
 * in the same order (name, logo, title, then the app list), or the values read back shift into the
 * wrong fields.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class CompanyInfo implements Parcelable {
    private String name;
    private String logo;
    private String title;
    private List<AppJsonOfficial> apps;

    public CompanyInfo() {
    }

    public CompanyInfo(Parcel in) {
        name = in.readString();
        logo = in.readString();
        title = in.readString();
        // Rebuilds each app entry with AppJsonOfficial's CREATOR, pairing with writeTypedList; a
        // list written as null comes back as null.
        apps = in.createTypedArrayList(AppJsonOfficial.CREATOR);
    }

    public static final Creator<CompanyInfo> CREATOR = new Creator<CompanyInfo>() {
        @Override
        public CompanyInfo createFromParcel(Parcel in) {
            return new CompanyInfo(in);
        }

        @Override
        public CompanyInfo[] newArray(int size) {
            return new CompanyInfo[size];
        }
    };

    public List<AppJsonOfficial> getApps() {
        return apps;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setApps(List<AppJsonOfficial> apps) {
        this.apps = apps;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @NonNull
    @Override
    public String toString() {
        return "CompanyInfo{" +
                "name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", apps=" + apps +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(title);
        // Must stay last so it matches the read in the Parcel constructor.
        dest.writeTypedList(apps);
    }
}

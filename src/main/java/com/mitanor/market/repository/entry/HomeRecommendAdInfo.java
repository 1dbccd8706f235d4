/*
 * Carries one recommended ad entry that Gson fills from JSON: a title, a position, a package name
 * and a nested AdGameInfo. It can also be passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must read and write the same four fields in the same order.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class HomeRecommendAdInfo implements Parcelable {
    private String title;
    private int position;
    /**
     * Gson reads this field from the JSON key package_name.
     */
    @SerializedName("package_name")
    private String packageName;
    private AdGameInfo adGameInfo;

    /**
     * Reads the fields in the exact order writeToParcel wrote them: title, position, packageName,
     * then adGameInfo. A different order would misread every later field. The AdGameInfo class
     * loader lets the nested Parcelable be rebuilt.
     */
    public HomeRecommendAdInfo(Parcel in) {
        title = in.readString();
        position = in.readInt();
        packageName = in.readString();
        adGameInfo = in.readParcelable(AdGameInfo.class.getClassLoader());
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<HomeRecommendAdInfo> CREATOR = new Creator<HomeRecommendAdInfo>() {
        @Override
        public HomeRecommendAdInfo createFromParcel(Parcel in) {
            return new HomeRecommendAdInfo(in);
        }

        @Override
        public HomeRecommendAdInfo[] newArray(int size) {
            return new HomeRecommendAdInfo[size];
        }
    };

    public AdGameInfo getAdGameInfo() {
        return adGameInfo;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setAdGameInfo(AdGameInfo adGameInfo) {
        this.adGameInfo = adGameInfo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "HomeRecommendAdInfo{" +
                "title='" + title + '\'' +
                ", position=" + position +
                ", packageName='" + packageName + '\'' +
                ", adGameInfo=" + adGameInfo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(position);
        dest.writeString(packageName);
        // adGameInfo is written last and receives the same flags, matching the final read in the
        // constructor.
        dest.writeParcelable(adGameInfo, flags);
    }
}

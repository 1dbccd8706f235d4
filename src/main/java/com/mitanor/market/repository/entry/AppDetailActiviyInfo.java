/*
 * Carries an image URL, a jump URL and an on/off flag, read from the JSON keys img_url, jump_url
 * and is_open and passed between components as a Parcelable. writeToParcel writes the two strings
 * and then one byte, and the Parcel constructor reads them back in that same order.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AppDetailActiviyInfo implements Parcelable {
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("jump_url")
    private String jumpUrl;
    @SerializedName("is_open")
    private boolean isOpen;

    public AppDetailActiviyInfo(Parcel in) {
        imgUrl = in.readString();
        jumpUrl = in.readString();
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 for true or 0 for
        // false, so true survives the round trip as 1 and false as 0.
        isOpen = in.readByte() != 0;
    }

    public static final Creator<AppDetailActiviyInfo> CREATOR = new Creator<AppDetailActiviyInfo>() {
        @Override
        public AppDetailActiviyInfo createFromParcel(Parcel in) {
            return new AppDetailActiviyInfo(in);
        }

        @Override
        public AppDetailActiviyInfo[] newArray(int size) {
            return new AppDetailActiviyInfo[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeString(this.jumpUrl);
        // Parcel has no direct boolean write here, so the flag travels as a single byte, and it
        // must stay last to match the read order.
        dest.writeByte((byte) (this.isOpen ? 1 : 0));
    }
}

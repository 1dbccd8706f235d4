package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file signature: type names the digest, e.g. "md5".
 */
public class SignatureInfo implements Parcelable {
    private String type;
    private String signature;

    public SignatureInfo() {
    }

    public SignatureInfo(String type, String signature) {
        this.type = type;
        this.signature = signature;
    }

    protected SignatureInfo(Parcel in) {
        type = in.readString();
        signature = in.readString();
    }

    public static final Creator<SignatureInfo> CREATOR = new Creator<SignatureInfo>() {
        @Override
        public SignatureInfo createFromParcel(Parcel in) {
            return new SignatureInfo(in);
        }

        @Override
        public SignatureInfo[] newArray(int size) {
            return new SignatureInfo[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(signature);
    }
}

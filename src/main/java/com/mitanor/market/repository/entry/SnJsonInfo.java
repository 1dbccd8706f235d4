/*
 * Holds an sn code record with its user id and created_at time, read by Gson and passed through a
 * Parcel. The Parcel constructor reads an int, a long and a string in the order writeToParcel
 * writes them: userId, createdAt, sn.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @desc: sn码信息
 */

public class SnJsonInfo implements Parcelable {

  @SerializedName("user_id")
  private int userId;
  @SerializedName("created_at")
  private long createdAt;
  private String sn;

  /**
   * This is the only constructor, and a change in read order, such as reading sn before createdAt,
   * would misread every later value.
   */
  public SnJsonInfo(Parcel in) {
    userId = in.readInt();
    createdAt = in.readLong();
    sn = in.readString();
  }

  public static final Creator<SnJsonInfo> CREATOR = new Creator<SnJsonInfo>() {
    @Override
    public SnJsonInfo createFromParcel(Parcel in) {
      return new SnJsonInfo(in);
    }

    @Override
    public SnJsonInfo[] newArray(int size) {
      return new SnJsonInfo[size];
    }
  };

  public long getCreatedAt() {
    return createdAt;
  }

  public String getSn() {
    return sn;
  }

  public int getUserId() {
    return userId;
  }

  public void setCreatedAt(long createdAt) {
    this.createdAt = createdAt;
  }

  public void setSn(String sn) {
    this.sn = sn;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(userId);
    parcel.writeLong(createdAt);
    parcel.writeString(sn);
  }
}

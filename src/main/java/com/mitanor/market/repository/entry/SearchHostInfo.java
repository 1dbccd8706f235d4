/*
 * Describes one app entry in search results, filled by Gson from the JSON keys given in
 * SerializedName and copied between components as a Parcel. writeToParcel writes id, appId,
 * cnName, title, logo, packageX, sort, watermarkUrl and type in that order, and the Parcel
 * constructor reads them back in exactly the same order. A new field has to be added at the same
 * position on both sides.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class SearchHostInfo implements Parcelable {

  @SerializedName("id")
  private int id;
  @SerializedName("app_id")
  private int appId;
  @SerializedName("cn_name")
  private String cnName;
  @SerializedName("title")
  private String title;
  @SerializedName("logo")
  private String logo;
  /**
   * The JSON key is package, a reserved word in Java, so the field carries another name.
   */
  @SerializedName("package")
  private String packageX;
  @SerializedName("sort")
  private int sort;
  @SerializedName("watermark_url")
  private String watermarkUrl;
  @SerializedName("type")
  private int type;

  /**
   * The only constructor reads from a Parcel and must follow the write order in writeToParcel; for
   * example, the second int read is appId.
   */
  public SearchHostInfo(Parcel in) {
    id = in.readInt();
    appId = in.readInt();
    cnName = in.readString();
    title = in.readString();
    logo = in.readString();
    packageX = in.readString();
    sort = in.readInt();
    watermarkUrl = in.readString();
    type = in.readInt();
  }

  /**
   * Android looks up this static field to rebuild instances, and arrays of them, when unpacking a
   * Parcel.
   */
  public static final Creator<SearchHostInfo> CREATOR = new Creator<SearchHostInfo>() {
    @Override
    public SearchHostInfo createFromParcel(Parcel in) {
      return new SearchHostInfo(in);
    }

    @Override
    public SearchHostInfo[] newArray(int size) {
      return new SearchHostInfo[size];
    }
  };

  public int getAppId() {
    return appId;
  }

  public String getCnName() {
    return cnName;
  }

  public int getId() {
    return id;
  }

  public String getLogo() {
    return logo;
  }

  public String getPackageX() {
    return packageX;
  }

  public int getSort() {
    return sort;
  }

  public String getTitle() {
    return title;
  }

  public int getType() {
    return type;
  }

  public String getWatermarkUrl() {
    return watermarkUrl;
  }

  public void setAppId(int appId) {
    this.appId = appId;
  }

  public void setCnName(String cnName) {
    this.cnName = cnName;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  public void setPackageX(String packageX) {
    this.packageX = packageX;
  }

  public void setSort(int sort) {
    this.sort = sort;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setWatermarkUrl(String watermarkUrl) {
    this.watermarkUrl = watermarkUrl;
  }

  /**
   * Zero means the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NonNull Parcel parcel, int i) {
    parcel.writeInt(id);
    parcel.writeInt(appId);
    parcel.writeString(cnName);
    parcel.writeString(title);
    parcel.writeString(logo);
    parcel.writeString(packageX);
    parcel.writeInt(sort);
    parcel.writeString(watermarkUrl);
    parcel.writeInt(type);
  }
}

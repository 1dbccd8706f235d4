/*
 * Carries one brand's id, title, logo, price and a selection flag, and lets Android pass it
 * between components as a Parcel. Writing and reading go through writeToParcel and the Parcel
 * constructor, which must handle the fields in the same order.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * <p>文件描述：品牌信息实体类<／p>
 * <p>@Package: com.mitanor.market.repository.entry<／p>
 */
public class BrandBean implements Parcelable {

    private int id;

    private String title;

    private String logo;

    private String price;

    /**
     * Selection state; it travels inside the Parcel along with the data fields.
     */
    private boolean isSelected;

    public BrandBean() {
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out price.
        return "ModelBrand{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", logo='" + logo + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    /**
     * Order is int, string, string, string, byte; changing it here without changing the Parcel
     * constructor makes every later field read the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.logo);
        dest.writeString(this.price);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public BrandBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.logo = in.readString();
        this.price = in.readString();
        // Any nonzero byte reads back as true.
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Zero, since no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field to rebuild instances; newArray returns an array of nulls.
     */
    public static final Creator<BrandBean> CREATOR = new Creator<BrandBean>() {
        @Override
        public BrandBean createFromParcel(Parcel source) {
            return new BrandBean(source);
        }

        @Override
        public BrandBean[] newArray(int size) {
            return new BrandBean[size];
        }
    };
}

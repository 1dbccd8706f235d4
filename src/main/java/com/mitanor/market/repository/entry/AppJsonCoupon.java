/*
 * Adds a coupon count, read from the "coupon_count" JSON key, to the app entry and appends it to
 * the parcel after every base field, writing and reading it only after the base class has handled
 * its own sequence.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppJsonCoupon extends AppJson implements Parcelable {
   @SerializedName("coupon_count") private int couponCount;

   public int getCouponCount() {
      return couponCount;
   }

   public void setCouponCount(int couponCount) {
      this.couponCount = couponCount;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Base fields must go first because the Parcel constructor calls super(in) before it reads
      // couponCount.
      super.writeToParcel(dest, flags);
      dest.writeInt(this.couponCount);
   }

   public AppJsonCoupon() {
   }

   public AppJsonCoupon(Parcel in) {
      super(in);
      this.couponCount = in.readInt();
   }

   public static final Creator<AppJsonCoupon> CREATOR = new Creator<AppJsonCoupon>() {
      @Override
      public AppJsonCoupon createFromParcel(Parcel source) {
         return new AppJsonCoupon(source);
      }

      @Override
      public AppJsonCoupon[] newArray(int size) {
         return new AppJsonCoupon[size];
      }
   };
}

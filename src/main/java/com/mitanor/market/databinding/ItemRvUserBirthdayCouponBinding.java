/*
 * Declares the views and the three bindable variables of the birthday-coupon list item, plus the
 * static methods that inflate or bind that layout. The inflate and bind overloads without a
 * component forward the default binding component to the overloads that take one. Those overloads
 * pass the layout resource to the data binding library, which builds the concrete subclass. The
 * coupon, presenter and position setters are abstract, so the subclass decides which of them
 * trigger a redraw; the getters only return the stored fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UserBirthdayWelfare;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvUserBirthdayCouponBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final Space sEnd;

  @NonNull
  public final Space sEndAmount;

  @NonNull
  public final Space sStart;

  @NonNull
  public final Space sStartAmount;

  @NonNull
  public final MediumBoldTextView tvAmount;

  @NonNull
  public final TextView tvAmountDesc;

  @NonNull
  public final TextView tvAmountUnit;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvRemark;

  @Bindable
  public Integer itemPosition;

  /**
   * The coupon shown by this item; its amount, name, requirement text, description or remark, and
   * count drive the text views.
   */
  @Bindable
  public UserBirthdayWelfare.CouponInfo couponInfo;

  @Bindable
  public Marker itemPresenter;

  /**
   * The subclass supplies the views in this parameter order; the four Space views and the divider
   * are held here only as references.
   */
  public ItemRvUserBirthdayCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivDivider, Space sEnd,
      Space sEndAmount, Space sStart, Space sStartAmount, MediumBoldTextView tvAmount,
      TextView tvAmountDesc, TextView tvAmountUnit, MediumBoldTextView tvName, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivDivider = ivDivider;
    this.sEnd = sEnd;
    this.sEndAmount = sEndAmount;
    this.sStart = sStart;
    this.sStartAmount = sStartAmount;
    this.tvAmount = tvAmount;
    this.tvAmountDesc = tvAmountDesc;
    this.tvAmountUnit = tvAmountUnit;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
  }

  /**
   * The parameter is named ItemData, but the value it carries is the coupon info.
   */
  public abstract void setCouponInfo(@Nullable UserBirthdayWelfare.CouponInfo ItemData);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  public abstract void setItemPosition(@Nullable Integer ItemPosition);

  @Nullable
  public UserBirthdayWelfare.CouponInfo getCouponInfo() {
    return couponInfo;
  }

  @Nullable
  public Marker getItemPresenter() {
    return itemPresenter;
  }

  @NonNull
  public static ItemRvUserBirthdayCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the usual form for creating a view holder.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUserBirthdayCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root, which may be
    // null, only supplies layout parameters.
    return ViewDataBinding.<ItemRvUserBirthdayCouponBinding>inflateInternal(inflater, R.layout.item_rv_user_birthday_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvUserBirthdayCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUserBirthdayCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemRvUserBirthdayCouponBinding>inflateInternal(inflater, R.layout.item_rv_user_birthday_coupon, null, false, component);
  }

  public static ItemRvUserBirthdayCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvUserBirthdayCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base binding for the given view; the view is expected to be the root of
    // item_rv_user_birthday_coupon.
    return (ItemRvUserBirthdayCouponBinding)bind(component, view, R.layout.item_rv_user_birthday_coupon);
  }

  public abstract void setItemPresenter(@Nullable Marker ItemPresenter);
}

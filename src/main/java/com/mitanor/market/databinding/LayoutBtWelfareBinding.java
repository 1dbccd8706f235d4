/*
 * Holds typed references to the welfare section's views, covering coupon, gift and activity blocks
 * and their count texts, plus the AppDetailInfo they display. inflate and bind resolve to
 * R.layout.layout_bt_welfare and return the implementing class. That class decides, through
 * setAppDetailInfo, how the info reaches these views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;

public abstract class LayoutBtWelfareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btWelfare;

  @NonNull
  public final ConstraintLayout flWelfareCoupon;

  @NonNull
  public final FrameLayout welfareActivityLayout;

  @NonNull
  public final TextView welfareActivityNum;

  @NonNull
  public final ImageView welfareCouponBadge;

  @NonNull
  public final TextView welfareCouponName;

  @NonNull
  public final TextView welfareCouponNum;

  @NonNull
  public final FrameLayout welfareGiftLayout;

  @NonNull
  public final TextView welfareGiftNum;

  @NonNull
  public final LinearLayout llWelfare;

  /**
   * Holds the value last given to setAppDetailInfo. It stays null until one is set, and the getter
   * returns it unchanged.
   */
  @Bindable
  public AppDetailInfo mAppDetailInfo;

  /**
   * Parameters are renamed on assignment: for example, idWelfareActivityCl becomes
   * welfareActivityLayout and idllWelfare becomes llWelfare. Since binding is positional, any
   * subclass must pass the views in exactly this order.
   */
  public LayoutBtWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idBtWelfare, ConstraintLayout idFlWelfareCoupon, FrameLayout idWelfareActivityCl,
      TextView idWelfareActivityNum, ImageView idWelfareCouponBadge, TextView idWelfareCouponName,
      TextView idWelfareCouponNum, FrameLayout idWelfareGiftCl, TextView idWelfareGiftNum,
      LinearLayout idllWelfare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btWelfare = idBtWelfare;
    this.flWelfareCoupon = idFlWelfareCoupon;
    this.welfareActivityLayout = idWelfareActivityCl;
    this.welfareActivityNum = idWelfareActivityNum;
    this.welfareCouponBadge = idWelfareCouponBadge;
    this.welfareCouponName = idWelfareCouponName;
    this.welfareCouponNum = idWelfareCouponNum;
    this.welfareGiftLayout = idWelfareGiftCl;
    this.welfareGiftNum = idWelfareGiftNum;
    this.llWelfare = idllWelfare;
  }

  /**
   * Abstract: both storing mAppDetailInfo and refreshing the views are left to the implementing
   * class.
   */
  public abstract void setAppDetailInfo(@Nullable AppDetailInfo appDetailInfo);

  @Nullable
  public AppDetailInfo getAppDetailInfo() {
    return mAppDetailInfo;
  }

  @NonNull
  public static LayoutBtWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBtWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBtWelfareBinding>inflateInternal(inflater, R.layout.layout_bt_welfare, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutBtWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_bt_welfare with the given component. The new views are added to root only
    // when attachToRoot is true and root is not null.
    return ViewDataBinding.<LayoutBtWelfareBinding>inflateInternal(inflater, R.layout.layout_bt_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBtWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBtWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBtWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from layout_bt_welfare.
    return (LayoutBtWelfareBinding)bind(component, view, R.layout.layout_bt_welfare);
  }
}

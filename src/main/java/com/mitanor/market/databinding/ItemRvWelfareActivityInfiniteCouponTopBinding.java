/*
 * Declares the typed binding for the item_rv_welfare_activity_infinite_coupon_top layout: it holds
 * the root ConstraintLayout, the top ImageView and a bindable item variable. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind overloads
 * end in the library's bind with the same id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones that take it explicitly. The
 * concrete subclass decides what setItem does with the value.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvWelfareActivityInfiniteCouponTop;

public abstract class ItemRvWelfareActivityInfiniteCouponTopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView topImage;

  @Bindable
  public ItemRvWelfareActivityInfiniteCouponTop item;

  /**
   * Called by the concrete subclass with views it has already located in the inflated layout;
   * _localFieldCount is how many observable fields that subclass tracks.
   */
  public ItemRvWelfareActivityInfiniteCouponTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.topImage = idIvTop;
  }

  @NonNull
  public static ItemRvWelfareActivityInfiniteCouponTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvWelfareActivityInfiniteCouponTopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The result is an instance of a concrete subclass, since this class is abstract and cannot be
    // instantiated itself.
    return ViewDataBinding.<ItemRvWelfareActivityInfiniteCouponTopBinding>inflateInternal(
        inflater, com.mitanor.market.R.layout.item_rv_welfare_activity_infinite_coupon_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvWelfareActivityInfiniteCouponTopBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvWelfareActivityInfiniteCouponTopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<ItemRvWelfareActivityInfiniteCouponTopBinding>inflateInternal(
        inflater, com.mitanor.market.R.layout.item_rv_welfare_activity_infinite_coupon_top, null, false, component);
  }

  public static ItemRvWelfareActivityInfiniteCouponTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvWelfareActivityInfiniteCouponTopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes that view was inflated from this same
    // layout.
    return (ItemRvWelfareActivityInfiniteCouponTopBinding)bind(component, view, com.mitanor.market.R.layout.item_rv_welfare_activity_infinite_coupon_top);
  }

  @Nullable
  public ItemRvWelfareActivityInfiniteCouponTop getItem() {
    return item;
  }

  public abstract void setItem(@Nullable ItemRvWelfareActivityInfiniteCouponTop item);
}

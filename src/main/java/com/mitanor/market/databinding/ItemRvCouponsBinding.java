/*
 * Binding for the item_rv_coupons layout that exposes its two DrawableTextView children, coupon
 * and speed, as final fields and declares no bindable variables. The static bind and inflate
 * factories resolve the layout by resource id and cast the result. Overloads without a component
 * argument pass the default component from DataBindingUtil.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.DrawableTextView;

public abstract class ItemRvCouponsBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView coupon;

  @NonNull
  public final DrawableTextView speed;

  /**
   * The two views are assigned once here; subclasses pass them in from the array that mapBindings
   * fills.
   */
  public ItemRvCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView coupon, DrawableTextView speed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coupon = coupon;
    this.speed = speed;
  }

  @Deprecated
  public static ItemRvCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvCouponsBinding)bind(component, view, R.layout.item_rv_coupons);
  }

  public static ItemRvCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the deprecated four-argument overload, which inflates item_rv_coupons and adds it
   * to root when attachToRoot is true.
   */
  @NonNull
  public static ItemRvCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload.
   */
  @NonNull
  public static ItemRvCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvCouponsBinding)inflateInternal(inflater, R.layout.item_rv_coupons, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvCouponsBinding)inflateInternal(inflater, R.layout.item_rv_coupons, root, attachToRoot, component);
  }
}

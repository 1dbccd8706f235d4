/*
 * Declares the typed binding for item_welfare_zero_coupon, exposing the icon view, the nested
 * ItemWelfareTitleBinding of the included title layout and a bindable ItemZeroCoupon variable. The
 * generated ItemWelfareZeroCouponBindingImpl provides setItem and the bind logic that loads the
 * coupon cover into icon. The inflate overloads build a new view tree and the bind overloads wrap
 * an existing one. Those without a component argument pass DataBindingUtil's default component to
 * the deprecated variants, which do the work against the layout id.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemZeroCoupon;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemWelfareZeroCouponBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView icon;

  /**
   * Binding of the included title layout; the implementation forwards invalidation, the lifecycle
   * owner and execution to it, so callers need not rebind it separately.
   */
  @NonNull
  public final ItemWelfareTitleBinding titleLayout;

  /**
   * Last value passed to setItem, null until then; getItem returns it directly.
   */
  @Bindable
  public ItemZeroCoupon mItem;

  public ItemWelfareZeroCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView icon, ItemWelfareTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleLayout = titleLayout;
  }

  public abstract void setItem(@Nullable ItemZeroCoupon item);

  @Nullable
  public ItemZeroCoupon getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWelfareZeroCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelfareZeroCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareZeroCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWelfareZeroCouponBinding>inflateInternal(inflater, R.layout.item_welfare_zero_coupon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWelfareZeroCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root has no parent and the caller
    // must add it to a container.
    return ViewDataBinding.<ItemWelfareZeroCouponBinding>inflateInternal(inflater, R.layout.item_welfare_zero_coupon, null, false, component);
  }

  public static ItemWelfareZeroCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfareZeroCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWelfareZeroCouponBinding)bind(component, view, R.layout.item_welfare_zero_coupon);
  }
}

/*
 * Declares the typed binding for the item_welfare_week_game layout: it exposes the
 * ShapeableImageView icon and a bindable ItemWelfareWeekGame variable. The generated
 * ItemWelfareWeekGameBindingImpl supplies setItem and the code that pushes the item's data into
 * the view. The static inflate methods build the view tree from the layout and return its binding,
 * and the bind methods attach a binding to a view that already exists. Each overload without a
 * component argument forwards to a deprecated one with DataBindingUtil's default component, so the
 * layout id is resolved in one place.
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
import com.mitanor.market.viewmodel.rv.item.welfare.ItemWelfareWeekGame;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemWelfareWeekGameBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView icon;

  /**
   * Holds the last value given to setItem; getItem returns it without further work, and it is null
   * until setItem is called.
   */
  @Bindable
  public ItemWelfareWeekGame mItem;

  public ItemWelfareWeekGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  /**
   * Abstract so the implementation can also mark its dirty bits and request a rebind when the item
   * is replaced.
   */
  public abstract void setItem(@Nullable ItemWelfareWeekGame item);

  @Nullable
  public ItemWelfareWeekGame getItem() {
    return mItem;
  }

  /**
   * Passing a parent lets the inflater use its layout params; attachToRoot decides whether the new
   * root is also added to it.
   */
  @NonNull
  public static ItemWelfareWeekGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelfareWeekGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareWeekGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWelfareWeekGameBinding>inflateInternal(inflater, R.layout.item_welfare_week_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWelfareWeekGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWelfareWeekGameBinding>inflateInternal(inflater, R.layout.item_welfare_week_game, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_welfare_week_game instead of inflating a new one.
   */
  public static ItemWelfareWeekGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfareWeekGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWelfareWeekGameBinding)bind(component, view, R.layout.item_welfare_week_game);
  }
}

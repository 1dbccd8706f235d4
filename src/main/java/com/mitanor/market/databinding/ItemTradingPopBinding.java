/*
 * Declares the binding type for the item_trading_pop layout. It holds the layout's one TextView,
 * the bindable itemData string and static factories that inflate or bind that layout. Every
 * factory ends in the base class's inflateInternal or bind with R.layout.item_trading_pop and
 * casts the result to this type, so the view or layout must produce a binding of this type.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemTradingPopBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTextView;

  @Bindable
  public String itemData;

  public ItemTradingPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTextView = itemTextView;
  }

  /**
   * ItemTradingPopBindingImpl stores the value, marks it dirty and requests a rebind; getItemData
   * just returns the stored field, null until set.
   */
  public abstract void setItemData(@Nullable String itemData);

  @Nullable
  public String getItemData() {
    return itemData;
  }

  @Deprecated
  public static ItemTradingPopBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemTradingPopBinding)bind(component, view, R.layout.item_trading_pop);
  }

  public static ItemTradingPopBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradingPopBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTradingPopBinding)inflateInternal(inflater, R.layout.item_trading_pop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTradingPopBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached and without parent layout
    // parameters, so the caller adds the root view itself.
    return (ItemTradingPopBinding)inflateInternal(inflater, R.layout.item_trading_pop, null, false, component);
  }

  @NonNull
  public static ItemTradingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTradingPopBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Abstract binding type for the item_mobile_series layout. It holds the title view, the "more"
 * text view and the series RecyclerView, which callers reach directly, plus the bindable item that
 * drives the title. setItem is left to the implementation, which stores the item and schedules a
 * rebind, and getItem returns that stored value. The static inflate and bind methods are the shown
 * ways to obtain an instance.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.model.ItemMobileSeries;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemMobileSeriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSeries;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * The implementation's setItem writes this field; reading it through getItem triggers no binding
   * work.
   */
  @Bindable
  public ItemMobileSeries item;

  /**
   * The subclass constructor has already located the three views; this class only stores them.
   */
  public ItemMobileSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSeries, TextView tvMore, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSeries = rvSeries;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable ItemMobileSeries item);

  @Nullable
  public ItemMobileSeries getItem() {
    return item;
  }

  @NonNull
  public static ItemMobileSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMobileSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMobileSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return (ItemMobileSeriesBinding)ViewDataBinding.<ItemMobileSeriesBinding>inflateInternal(inflater, R.layout.item_mobile_series, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemMobileSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent here, so the returned root view is detached and has no container layout
    // parameters.
    return (ItemMobileSeriesBinding)ViewDataBinding.<ItemMobileSeriesBinding>inflateInternal(inflater, R.layout.item_mobile_series, null, false, bindingComponent);
  }

  public static ItemMobileSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMobileSeriesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id lets the library pick the binding class for a view that was inflated
    // elsewhere.
    return (ItemMobileSeriesBinding)bind(bindingComponent, view, R.layout.item_mobile_series);
  }
}

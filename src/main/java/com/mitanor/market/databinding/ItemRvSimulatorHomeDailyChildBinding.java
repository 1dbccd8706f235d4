/*
 * Defines the typed holder for a daily list item with a cover image, a date and a name, exposing
 * those views plus the root and two bindable values, item position and an AppJsonSimulator. Static
 * inflate overloads build a new view tree from the daily item layout, and bind wraps an existing
 * view. The abstract setters leave it to the subclass how new data reaches the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonSimulator;

public abstract class ItemRvSimulatorHomeDailyChildBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView nameView;

  @Bindable
  public Integer mItemPosition;

  @Bindable
  public AppJsonSimulator mItemData;

  /**
   * The subclass passes the four views in this order, with the date view before the name view; the
   * fields are final and are set only here.
   */
  public ItemRvSimulatorHomeDailyChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idClRoot, ImageView idIvCover, TextView idTvDate,
      TextView idTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.coverImage = idIvCover;
    this.dateView = idTvDate;
    this.nameView = idTvName;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  /**
   * Returns the last stored position, which is null until one is supplied.
   */
  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable AppJsonSimulator itemData);

  @Nullable
  public AppJsonSimulator getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRvSimulatorHomeDailyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeDailyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the daily item layout under the given parent, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_simulator_home_daily_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorHomeDailyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeDailyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_simulator_home_daily_child, null, false, component);
  }

  public static ItemRvSimulatorHomeDailyChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorHomeDailyChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding made for this layout id, so the view should be the root of that layout.
    return (ItemRvSimulatorHomeDailyChildBinding)bind(component, view, R.layout.item_rv_simulator_home_daily_child);
  }
}

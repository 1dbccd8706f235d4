/*
 * Declares the typed binding for a speed-download channel row. It keeps four final view references
 * and two bindable variables, a SpeedDlFileInfo and an Integer item position, each written through
 * an abstract setter. The inflate overloads all end in inflateInternal with layout
 * item_app_detail_speed_version, and the two bind overloads wrap an existing root of that layout.
 * Forms without a component argument use DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.SpeedDlFileInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAppDetailSpeedVersionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout speedLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ShapeableImageView channelLogo;

  @NonNull
  public final TextView channelName;

  @Bindable
  public Integer itemPosition;

  /**
   * Set it through setDlFileInfo. Assigning this field directly skips the dirty bit, so the
   * channel logo and name would not be refreshed.
   */
  @Bindable
  public SpeedDlFileInfo dlFileInfo;

  public ItemAppDetailSpeedVersionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout speedLayout, ImageView arrowIcon,
      ShapeableImageView channelLogo, TextView channelName) {
    // _localFieldCount is the number of observable fields the base class tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.speedLayout = speedLayout;
    this.arrowIcon = arrowIcon;
    this.channelLogo = channelLogo;
    this.channelName = channelName;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  public abstract void setDlFileInfo(@Nullable SpeedDlFileInfo dlFileInfo);

  @Nullable
  public SpeedDlFileInfo getDlFileInfo() {
    return dlFileInfo;
  }

  @NonNull
  public static ItemAppDetailSpeedVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component. Passing
    // attachToRoot false with a parent gives the view that parent's layout params without adding
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppDetailSpeedVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppDetailSpeedVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and never attaches, so no parent layout params are applied to
    // the root.
    return ViewDataBinding.<ItemAppDetailSpeedVersionBinding>inflateInternal(inflater, R.layout.item_app_detail_speed_version, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAppDetailSpeedVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppDetailSpeedVersionBinding>inflateInternal(inflater, R.layout.item_app_detail_speed_version, root, attachToRoot, component);
  }

  public static ItemAppDetailSpeedVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppDetailSpeedVersionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result. The view must be the root of an inflated
    // item_app_detail_speed_version layout.
    return (ItemAppDetailSpeedVersionBinding)bind(component, view, R.layout.item_app_detail_speed_version);
  }
}

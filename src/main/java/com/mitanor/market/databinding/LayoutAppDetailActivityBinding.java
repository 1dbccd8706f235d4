/*
 * Declares the binding for the app detail activity block: five final view references plus one
 * bindable AppDetailInfo. The static bind and inflate overloads all resolve to
 * R.layout.layout_app_detail_activity, using DataBindingUtil.getDefaultComponent() unless a
 * component is given. Data comes in only through setAppInfo, which a subclass must implement so
 * the stored mAppInfo can drive the views. getAppInfo returns whatever was last stored, or null
 * before any set.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;

public abstract class LayoutAppDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityLayout;

  @NonNull
  public final ImageView activityLabel;

  @NonNull
  public final TextView activityEnd;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewFlipper activityTitle;

  /**
   * Written by the subclass's setAppInfo, and read by getAppInfo and by the concrete binding's
   * executeBindings.
   */
  @Bindable
  public AppDetailInfo mAppInfo;

  /**
   * This argument order differs from the slot order of the subclass's bindings array, so each view
   * must be passed in this exact position: layout, label, end text, divider, title flipper.
   */
  public LayoutAppDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClActivity, ImageView idIvActivityLabel,
      TextView idTvActivityEnd, View idVDivider, ViewFlipper idVfActivityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLayout = idClActivity;
    this.activityLabel = idIvActivityLabel;
    this.activityEnd = idTvActivityEnd;
    this.divider = idVDivider;
    this.activityTitle = idVfActivityTitle;
  }

  @Deprecated
  public static LayoutAppDetailActivityBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAppDetailActivityBinding)bind(component, view, R.layout.layout_app_detail_activity);
  }

  public static LayoutAppDetailActivityBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailActivityBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the result is never attached and
    // parent-supplied layout parameters are not applied.
    return (LayoutAppDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_detail_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailActivityBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    return (LayoutAppDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_detail_activity, container, attachToParent, component);
  }

  @NonNull
  public static LayoutAppDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setAppInfo(@Nullable AppDetailInfo appInfo);

  @Nullable
  public AppDetailInfo getAppInfo() {
    return mAppInfo;
  }
}

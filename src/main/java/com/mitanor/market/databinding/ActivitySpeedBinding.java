/*
 * Abstract binding for the speed screen. It holds the root layout, two included bindings (the app
 * toolbar and the common srl part), a divider view, and two bindable view-model fields. The static
 * factories inflate R.layout.activity_speed or bind an existing view. The concrete subclass
 * implements setSpeedVm and setVm and decides which views each one drives.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.appDetail.SpeedVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class ActivitySpeedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @NonNull
  public final IncludeAppToolbarCommonBinding appToolbarCommon;

  @NonNull
  public final View line;

  /**
   * Written by the subclass setter and read back through getSpeedVm.
   */
  @Bindable
  public SpeedVM speedVm;

  /**
   * Held for the subclass, whose binding pass forwards it to srlCommon.
   */
  @Bindable
  public SrlCommonVM vm;

  /**
   * The included bindings arrive already built by the subclass from the inflated hierarchy.
   */
  public ActivitySpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, IncludeSrlCommonBinding srlCommon,
      IncludeAppToolbarCommonBinding appToolbarCommon, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.srlCommon = srlCommon;
    this.appToolbarCommon = appToolbarCommon;
    this.line = line;
  }

  /**
   * Abstract so the subclass decides whether assigning a SpeedVM triggers a rebind.
   */
  public abstract void setSpeedVm(@Nullable SpeedVM viewModel);

  @Nullable
  public SpeedVM getSpeedVm() {
    return speedVm;
  }

  @NonNull
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; the view is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivitySpeedBinding>inflateInternal(inflater, R.layout.activity_speed, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpeedBinding>inflateInternal(inflater, R.layout.activity_speed, root, attachToRoot, component);
  }

  public static ActivitySpeedBinding bind(@NonNull View view) {
    // Binds an already inflated activity_speed view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySpeedBinding)bind(component, view, R.layout.activity_speed);
  }

  public abstract void setVm(@Nullable SrlCommonVM viewModel);

  @Nullable
  public SrlCommonVM getVm() {
    return vm;
  }
}

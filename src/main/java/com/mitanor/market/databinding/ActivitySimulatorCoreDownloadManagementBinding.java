/*
 * Declares the ad container, content layout, toolbar include and bindable base view model of the
 * core download management layout, plus static factories that inflate or bind it. The constructor
 * sets the view fields once. setBaseVm is left to the subclass, and getBaseVm just returns the
 * stored field. Overloads without a component argument use the default binding component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public abstract class ActivitySimulatorCoreDownloadManagementBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;
  @NonNull
  public final ConstraintLayout clContent;
  @NonNull
  public final IncludeAppToolbarCommonBinding includeToolbar;

  @Bindable
  public BaseVM mBaseVm;

  /**
   * The views arrive already cast from the subclass's bindings array. The count tells the parent
   * how many observable slots the subclass registers.
   */
  public ActivitySimulatorCoreDownloadManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adLayout, ConstraintLayout clContent,
      IncludeAppToolbarCommonBinding includeToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.clContent = clContent;
    this.includeToolbar = includeToolbar;
  }

  public abstract void setBaseVm(@Nullable BaseVM baseVm);

  @Nullable
  public BaseVM getBaseVm() {
    return mBaseVm;
  }

  @NonNull
  public static ActivitySimulatorCoreDownloadManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimulatorCoreDownloadManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorCoreDownloadManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot set to false, so the root is returned unattached.
    return ViewDataBinding.<ActivitySimulatorCoreDownloadManagementBinding>inflateInternal(inflater, R.layout.activity_simulator_core_download_management, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorCoreDownloadManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySimulatorCoreDownloadManagementBinding>inflateInternal(inflater, R.layout.activity_simulator_core_download_management, root, attachToRoot, component);
  }

  public static ActivitySimulatorCoreDownloadManagementBinding bind(@NonNull View view) {
    // Uses the default binding component. The two-argument form binds this layout id and casts the
    // result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimulatorCoreDownloadManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySimulatorCoreDownloadManagementBinding)bind(component, view, R.layout.activity_simulator_core_download_management);
  }
}

/*
 * Declares view handles and three bindable view-model slots for the activity_uninstall_app layout,
 * with static factories that inflate that layout or bind an existing view to it. The content comes
 * through two included layouts exposed as nested bindings, plus one plain View. The factories
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, which pass R.layout.activity_uninstall_app to ViewDataBinding.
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
import com.mitanor.market.viewmodel.fragment.personalcenter.UninstallAppVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class ActivityUninstallAppBinding extends ViewDataBinding {
  /**
   * Included layout binding that the subclass feeds srlCommonVM through setVm.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  /**
   * Included layout binding that the subclass feeds baseVM through setBaseVM.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding includeAppToolbarCommon;

  @NonNull
  public final View vLine;

  @Bindable
  public SrlCommonVM srlCommonVM;

  @Bindable
  public BaseVM baseVM;

  /**
   * Stored and returned only; the subclass setter neither marks it dirty nor requests a rebind.
   */
  @Bindable
  public UninstallAppVM uninstallAppVM;

  /**
   * The subclass passes 2 as _localFieldCount, one local field per included binding; the rest are
   * stored as given.
   */
  public ActivityUninstallAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSrlCommonBinding idISrl, IncludeAppToolbarCommonBinding idITl, View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = idISrl;
    this.includeAppToolbarCommon = idITl;
    this.vLine = idVLine;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return srlCommonVM;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return baseVM;
  }

  public abstract void setUninstallAppVM(@Nullable UninstallAppVM uninstallAppVM);

  @Nullable
  public UninstallAppVM getUninstallAppVM() {
    return uninstallAppVM;
  }

  @NonNull
  public static ActivityUninstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root; the default component is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUninstallAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which the delegate turns into a null root with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUninstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUninstallAppBinding>inflateInternal(inflater, R.layout.activity_uninstall_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUninstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUninstallAppBinding>inflateInternal(inflater, R.layout.activity_uninstall_app, null, false, component);
  }

  public static ActivityUninstallAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUninstallAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class creates, and the cast relies on the view
    // coming from activity_uninstall_app.
    return (ActivityUninstallAppBinding)bind(component, view, R.layout.activity_uninstall_app);
  }
}

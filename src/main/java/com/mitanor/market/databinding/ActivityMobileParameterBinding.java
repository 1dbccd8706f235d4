/*
 * Declares the views and the three view-model variables bound for the activity_mobile_parameter
 * layout, plus static entry points that bind an existing view or inflate that layout. Each factory
 * ends in ViewDataBinding.bind or inflateInternal with this layout id, and falls back to the
 * default component when none is given. Variables are written through abstract setters, which
 * leaves a subclass to decide whether a write triggers a refresh.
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
import com.mitanor.market.viewmodel.activity.model.MobileParameterVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class ActivityMobileParameterBinding extends ViewDataBinding {
  /**
   * These final fields are set once in the constructor from views that the subclass has already
   * found.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is the included layout's binding rather than a plain view, so view models reach the
   * include through it.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @NonNull
  public final IncludeAppToolbarCommonBinding includeAppToolbar;

  /**
   * Callers read these variables through getters and write them only through the abstract setters.
   */
  @Bindable
  public MobileParameterVM mobileParameterVM;

  @Bindable
  public BaseVM baseVM;

  @Bindable
  public SrlCommonVM srlCommonVM;

  public ActivityMobileParameterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, IncludeSrlCommonBinding includeSrlCommon,
      IncludeAppToolbarCommonBinding includeAppToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.includeSrlCommon = includeSrlCommon;
    this.includeAppToolbar = includeAppToolbar;
  }

  public abstract void setMobileParameterVM(@Nullable MobileParameterVM mobileParameterVM);

  @Nullable
  public MobileParameterVM getMobileParameterVM() {
    return mobileParameterVM;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return baseVM;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return srlCommonVM;
  }

  /**
   * Receives the DataBindingComponent as an Object;
   * {@code DataBindingUtil#getDefaultComponent} can be passed in as the component.
   */
  @Deprecated
  public static ActivityMobileParameterBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_mobile_parameter.
    return (ActivityMobileParameterBinding)bind(component, view, R.layout.activity_mobile_parameter);
  }

  public static ActivityMobileParameterBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull()
  public static ActivityMobileParameterBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component, so both entry points inflate the same way.
    return inflateWithRootComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object;
   * {@code DataBindingUtil#getDefaultComponent} can be passed in as the component.
   */
  @Deprecated
  @NonNull()
  public static ActivityMobileParameterBinding inflateWithRootComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters.
    return (ActivityMobileParameterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mobile_parameter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // This takes the parentless path, so the returned root is not attached to anything.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object;
   * {@code DataBindingUtil#getDefaultComponent} can be passed in as the component.
   */
  @Deprecated
  @NonNull()
  public static ActivityMobileParameterBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means no container supplies layout parameters to the inflated root.
    return (ActivityMobileParameterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mobile_parameter, null, false, component);
  }
}

/*
 * Declares the views and view-model variables bound for the activity_mobile_guess layout, plus
 * static entry points that bind an existing view or inflate that layout. Every factory ends in
 * ViewDataBinding.bind or inflateInternal with this layout id, and supplies the default component
 * when none is given. Variables are written through abstract setters so that a subclass can
 * schedule a refresh.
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
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class ActivityMobileGuessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @NonNull
  public final IncludeAppToolbarCommonBinding includeAppToolbar;

  /**
   * Callers read this through the getter and write it through setSrlCommonVM, so that the write
   * can mark the binding dirty.
   */
  @Bindable
  public SrlCommonVM srlCommonVM;

  @Bindable
  public BaseVM baseVM;

  public ActivityMobileGuessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, IncludeSrlCommonBinding includeSrlCommon,
      IncludeAppToolbarCommonBinding includeAppToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.includeSrlCommon = includeSrlCommon;
    this.includeAppToolbar = includeAppToolbar;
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

  /**
   * Receives the DataBindingComponent as an Object;
   * {@code DataBindingUtil#getDefaultComponent} can be passed in as the component.
   */
  @Deprecated
  public static ActivityMobileGuessBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_mobile_guess.
    return (ActivityMobileGuessBinding)bind(component, view, R.layout.activity_mobile_guess);
  }

  public static ActivityMobileGuessBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object;
   * {@code DataBindingUtil#getDefaultComponent} can be passed in as the component.
   */
  @Deprecated
  @NonNull()
  public static ActivityMobileGuessBinding inflateWithRootComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return (ActivityMobileGuessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mobile_guess, root, attachToRoot, component);
  }

  @NonNull()
  public static ActivityMobileGuessBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMobileGuessBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the parentless path, so the result is neither attached nor given a
    // container's layout parameters.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object;
   * {@code DataBindingUtil#getDefaultComponent} can be passed in as the component.
   */
  @Deprecated
  @NonNull()
  public static ActivityMobileGuessBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root gets no layout parameters from any
    // container.
    return (ActivityMobileGuessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mobile_guess, null, false, component);
  }
}

/*
 * Declares the root, line view, two include bindings and two bindable view models of the simulator
 * collection layout, plus static factories that inflate or bind that layout. The constructor sets
 * the view fields once from views the subclass has already found. The setters for both models are
 * left to the subclass, and the getters just return the stored fields. Each factory without a
 * component argument forwards to an overload that uses the default binding component.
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
public abstract class ActivitySimulatorCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;
  @NonNull
  public final IncludeSrlCommonBinding includeSrl;
  @NonNull
  public final IncludeAppToolbarCommonBinding includeToolbar;
  @NonNull
  public final View lineView;

  @Bindable
  public SrlCommonVM mSrlCommonVm;

  @Bindable
  public BaseVM mBaseVm;

  /**
   * The four views arrive already cast from the subclass's bindings array. _localFieldCount tells
   * the parent how many observable slots the subclass registers.
   */
  public ActivitySimulatorCollectionBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ConstraintLayout clRoot,
      IncludeSrlCommonBinding includeSrl,
      IncludeAppToolbarCommonBinding includeToolbar,
      View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.includeSrl = includeSrl;
    this.includeToolbar = includeToolbar;
    this.lineView = lineView;
  }

  public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

  @Nullable
  public SrlCommonVM getSrlCommonVm() {
    return mSrlCommonVm;
  }

  public abstract void setBaseVm(@Nullable BaseVM baseVm);

  @Nullable
  public BaseVM getBaseVm() {
    return mBaseVm;
  }

  @NonNull
  public static ActivitySimulatorCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the inflated root is attached to the parent is decided by attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimulatorCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the layout is inflated without a parent and its root is returned
    // unattached.
    return ViewDataBinding.<ActivitySimulatorCollectionBinding>inflateInternal(inflater, R.layout.activity_simulator_collection, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimulatorCollectionBinding>inflateInternal(inflater, R.layout.activity_simulator_collection, root, attachToRoot, component);
  }

  public static ActivitySimulatorCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimulatorCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against the activity_simulator_collection layout id, then casts the result to this
    // type.
    return (ActivitySimulatorCollectionBinding)bind(component, view, R.layout.activity_simulator_collection);
  }
}

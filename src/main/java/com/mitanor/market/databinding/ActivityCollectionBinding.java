/*
 * Declares the typed view references and bindable variables for the activity_collection layout,
 * plus static factories that inflate or bind that layout and return the result as this type.
 * Getters only return the stored m-fields, while the setters are abstract so the concrete binding
 * decides which changes mark views dirty. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which hand the layout id to
 * ViewDataBinding.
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
import com.mitanor.market.viewmodel.activity.collection.CollectionVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class ActivityCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * These hold the bindings of the included layouts, and the views inside those layouts are
   * reached through them.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrl;

  @NonNull
  public final IncludeAppToolbarCommonBinding includeToolbar;

  @Bindable
  public CollectionVM mCollection;

  @Bindable
  public BaseVM mBaseVM;

  @Bindable
  public SrlCommonVM mSrlCommon;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the three views arrive
   * already resolved from the inflated tree.
   */
  public ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, IncludeSrlCommonBinding includeSrl,
      IncludeAppToolbarCommonBinding includeToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.includeSrl = includeSrl;
    this.includeToolbar = includeToolbar;
  }

  public abstract void setCollection(@Nullable CollectionVM collection);

  @Nullable
  public CollectionVM getCollection() {
    return mCollection;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return mBaseVM;
  }

  public abstract void setSrlCommon(@Nullable SrlCommonVM srlCommon);

  @Nullable
  public SrlCommonVM getSrlCommon() {
    return mSrlCommon;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root is created without parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, null, false, component);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true adds the inflated root to parent; false only uses parent to
    // build the layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, parent, attachToParent, component);
  }

  /**
   * view must be the root of an inflated activity_collection layout, and the result is cast to
   * this type.
   */
  public static ActivityCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCollectionBinding)bind(component, view, R.layout.activity_collection);
  }
}

/*
 * Declares the typed binding for the ad collection screen layout. It holds the root
 * ConstraintLayout, the two included toolbar and refresh-list bindings, and three bindable
 * variables. The setters are abstract, so a concrete subclass decides whether an assignment
 * schedules a rebind. Every static inflate and bind method ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the activity_ad_collection layout, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
import com.mitanor.market.viewmodel.activity.collection.AdCollectionDetailVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class ActivityAdCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @NonNull
  public final IncludeAppToolbarCommonBinding includeAppToolbarCommon;

  /**
   * The subclass setters write these fields and the getters below read them directly, so each
   * getter returns null until its setter has run.
   */
  @Bindable
  public SrlCommonVM srlCommonVM;

  @Bindable
  public AdCollectionDetailVM detailVM;

  @Bindable
  public BaseVM callback;

  /**
   * The three view arguments arrive already resolved from the inflated hierarchy, and
   * _localFieldCount tells the base class how many observable local fields it must track.
   */
  public ActivityAdCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, IncludeSrlCommonBinding includeSrlCommon,
      IncludeAppToolbarCommonBinding includeAppToolbarCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.includeSrlCommon = includeSrlCommon;
    this.includeAppToolbarCommon = includeAppToolbarCommon;
  }

  /**
   * Abstract, so the implementation decides whether assigning a value marks views dirty and
   * schedules a rebind.
   */
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  public abstract void setDetailVM(@Nullable AdCollectionDetailVM detailVM);

  public abstract void setCallback(@Nullable BaseVM callback);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return srlCommonVM;
  }

  @Nullable
  public AdCollectionDetailVM getDetailVM() {
    return detailVM;
  }

  @Nullable
  public BaseVM getCallback() {
    return callback;
  }

  @NonNull
  public static ActivityAdCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the new root is added to parent, and the cast holds because
    // the resource is this binding's own layout.
    return (ActivityAdCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ad_collection, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAdCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container's layout params are applied to the root.
    return (ActivityAdCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ad_collection, null, false, component);
  }

  public static ActivityAdCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_ad_collection instead of inflating a new one.
    return (ActivityAdCollectionBinding)ViewDataBinding.bind(component, view, R.layout.activity_ad_collection);
  }
}

/*
 * Declares the collection detail layout binding, which holds only the included refresh layout's
 * binding and a bindable SrlCommonVM. Static inflate and bind methods resolve to
 * fragment_collection_detail. The subclass setVm stores the view model and schedules the rebind.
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
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentCollectionDetailBinding extends ViewDataBinding {
  /**
   * Null until setVm is called; getVm returns it.
   */
  @Bindable
  public SrlCommonVM vm;

  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  /**
   * No root field is kept here; the included binding is the only view handle stored.
   */
  public FragmentCollectionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSrlCommonBinding srlCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlCommon = srlCommon;
  }

  @NonNull
  public static FragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root.
    return ViewDataBinding.<FragmentCollectionDetailBinding>inflateInternal(inflater, R.layout.fragment_collection_detail, null, false, component);
  }

  @NonNull
  public static FragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectionDetailBinding>inflateInternal(inflater, R.layout.fragment_collection_detail, root, attachToRoot, component);
  }

  public static FragmentCollectionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_collection_detail, the layout id passed here.
    return (FragmentCollectionDetailBinding)bind(component, view, R.layout.fragment_collection_detail);
  }

  /**
   * Implemented by the subclass, which stores the value and marks the binding dirty.
   */
  public abstract void setVm(@Nullable SrlCommonVM vm);

  @Nullable
  public SrlCommonVM getVm() {
    return vm;
  }
}

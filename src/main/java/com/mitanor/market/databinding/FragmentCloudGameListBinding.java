/*
 * Binds the cloud game list fragment layout, whose content comes from an included layout, to an
 * SrlCommonVM. The static inflate and bind overloads create or attach this binding for
 * R.layout.fragment_cloud_game_list, and the constructor stores the root layout and the nested
 * binding of the include. setViewModel, supplied by the subclass, records the model in viewModel.
 * The subclass passes that model down to the nested binding when bindings run.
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

public abstract class FragmentCloudGameListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Binding of the included layout; the views inside the include are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommonBinding;

  /**
   * Null until setViewModel runs.
   */
  @Bindable
  public SrlCommonVM viewModel;

  /**
   * Called by the subclass with views taken from its bindings array, in this order.
   */
  public FragmentCloudGameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.srlCommonBinding = idISrl;
  }

  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @NonNull
  public static FragmentCloudGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCloudGameListBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_cloud_game_list inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCloudGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates into root and attaches only if attachToRoot is true.
    return (FragmentCloudGameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cloud_game_list, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentCloudGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent and no attaching, so the caller places the returned root view.
    return (FragmentCloudGameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cloud_game_list, null, false, _bindingComponent);
  }

  @Deprecated
  public static FragmentCloudGameListBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Looks up the binding for the view against fragment_cloud_game_list.
    return (FragmentCloudGameListBinding)bind(_bindingComponent, view, R.layout.fragment_cloud_game_list);
  }

  @Nullable
  public SrlCommonVM getViewModel() {
    return viewModel;
  }
}

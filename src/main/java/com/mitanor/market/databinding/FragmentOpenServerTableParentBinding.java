/*
 * Declares the binding for fragment_open_server_table_parent: a ConstraintLayout tab container,
 * the binding of an included tab layout and view pager, and a bindable BaseTabVM. Every static
 * inflate and bind method ends in a form that takes a component, the shorter ones supplying the
 * default component, and hands this layout's id to the ViewDataBinding helpers; a subclass
 * supplies setVm.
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
import com.mitanor.market.viewmodel.part.BaseTabVM;

public abstract class FragmentOpenServerTableParentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final PartTablayoutViewpagerBinding tabBinding;

  @Bindable
  public BaseTabVM vm;

  /**
   * Subclasses pass in the views already found for the layout; _localFieldCount is how many
   * observed local fields the subclass tracks.
   */
  public FragmentOpenServerTableParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTab, PartTablayoutViewpagerBinding tabBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTab = clTab;
    this.tabBinding = tabBinding;
  }

  public abstract void setVm(@Nullable BaseTabVM vm);

  /**
   * Returns whatever setVm last stored, or null before any call.
   */
  @Nullable
  public BaseTabVM getVm() {
    return vm;
  }

  @NonNull
  public static FragmentOpenServerTableParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the returned root has no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpenServerTableParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_server_table_parent, null, false, component);
  }

  @NonNull
  public static FragmentOpenServerTableParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpenServerTableParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_server_table_parent, root, attachToRoot, component);
  }

  public static FragmentOpenServerTableParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenServerTableParentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the helper which binding to build for the existing view; the cast
    // narrows the result to this type.
    return (FragmentOpenServerTableParentBinding)bind(component, view, R.layout.fragment_open_server_table_parent);
  }
}

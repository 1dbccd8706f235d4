/*
 * Declares the binding for fragment_personal_follows, whose only exposed view is the binding of an
 * included include_srl_common layout, along with a bindable SrlCommonVM. The inflate overloads
 * route to the forms that take a component, the shorter ones supplying the default component, and
 * pass this layout's id, the parent and the attach flag to ViewDataBinding. bind does the same for
 * a view that already exists, and a subclass implements setVm.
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

public abstract class FragmentPersonalFollowsBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @Bindable
  public SrlCommonVM vm;

  /**
   * _localFieldCount is how many observed local fields the subclass tracks; the include binding
   * arrives already built.
   */
  public FragmentPersonalFollowsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSrlCommonBinding includeSrlCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = includeSrlCommon;
  }

  public abstract void setVm(@Nullable SrlCommonVM vm);

  /**
   * Returns whatever setVm last stored, or null before any call.
   */
  @Nullable
  public SrlCommonVM getVm() {
    return vm;
  }

  @NonNull
  public static FragmentPersonalFollowsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the returned root has no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalFollowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_follows, null, false, component);
  }

  @NonNull
  public static FragmentPersonalFollowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalFollowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_follows, root, attachToRoot, component);
  }

  public static FragmentPersonalFollowsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalFollowsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the helper which binding to build for the existing view; the cast
    // narrows the result to this type.
    return (FragmentPersonalFollowsBinding)bind(component, view, R.layout.fragment_personal_follows);
  }
}

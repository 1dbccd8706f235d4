/*
 * Typed view binding for the uninstall-app fragment layout. It exposes only the included srlCommon
 * binding and one bindable SrlCommonVM slot, with no separate root field. The static inflate and
 * bind factories all resolve to ViewDataBinding internals with R.layout.fragment_uninstall_app,
 * and the overloads without a component pass the default component. A subclass implements
 * setSrlCommonVM, and getSrlCommonVM reads back the field it writes.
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

public abstract class FragmentUninstallAppBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @Bindable
  public SrlCommonVM mSrlCommonVM;

  /**
   * Stores only the include binding resolved during mapping; it stays final afterwards.
   */
  public FragmentUninstallAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSrlCommonBinding ISrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlCommon = ISrl;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  @NonNull
  public static FragmentUninstallAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by supplying the default component to the two-argument form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUninstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the returned root detached from any
    // container.
    return ViewDataBinding.<FragmentUninstallAppBinding>inflateInternal(inflater, R.layout.fragment_uninstall_app, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUninstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout id as above, inflated into the given parent and attached only if attachToRoot is
    // true.
    return ViewDataBinding.<FragmentUninstallAppBinding>inflateInternal(inflater, R.layout.fragment_uninstall_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUninstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUninstallAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUninstallAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited lookup for a view from fragment_uninstall_app to this binding type.
    return (FragmentUninstallAppBinding)bind(component, view, R.layout.fragment_uninstall_app);
  }
}

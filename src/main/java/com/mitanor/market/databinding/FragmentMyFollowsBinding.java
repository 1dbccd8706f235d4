/*
 * Declares the typed binding for fragment_my_follows. It exposes the nested include_srl_common
 * binding as a final field and one bindable SrlCommonVM reference whose setter the subclass
 * implements. Callers create it with inflate from the layout resource or with bind over an
 * existing view, and the overloads without a component use DataBindingUtil's default component.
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

public abstract class FragmentMyFollowsBinding extends ViewDataBinding {

  @NonNull 
  public final com.mitanor.market.databinding.IncludeSrlCommonBinding includeSrlCommon;

  /**
   * Returned unchanged by getSrlCommonVM; it stays null until the setter stores a value.
   */
  @Bindable public com.mitanor.market.viewmodel.part.SrlCommonVM mSrlCommonVM;

  /**
   * includeSrlCommon comes from the mapped layout array and is declared non-null.
   */
  public FragmentMyFollowsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.mitanor.market.databinding.IncludeSrlCommonBinding includeSrlCommon
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = includeSrlCommon;
  }
  public abstract void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM);
  @Nullable
  public com.mitanor.market.viewmodel.part.SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }
  @NonNull
  public static FragmentMyFollowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMyFollowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMyFollowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the inflater uses it for layout parameters, and it attaches the view
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentMyFollowsBinding>inflateInternal(inflater, com.mitanor.market.R.layout.fragment_my_follows, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static FragmentMyFollowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyFollowsBinding>inflateInternal(inflater, com.mitanor.market.R.layout.fragment_my_follows, null, false, component);
  }
  public static FragmentMyFollowsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentMyFollowsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_my_follows.
    return (FragmentMyFollowsBinding)bind(component, view, com.mitanor.market.R.layout.fragment_my_follows);
  }
}

/*
 * Typed binding for the activity_binding_bf_account layout, exposing its fragment container and
 * the included toolbar binding as final fields. Every inflate and bind overload ends in
 * ViewDataBinding with that layout id. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

public abstract class ActivityBindingBfAccountBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final IncludeAppToolbarCommonBinding toolbarBinding;

  public ActivityBindingBfAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView idFcvContent, IncludeAppToolbarCommonBinding idITl) {
    // The local field count is handed to the base class, which sizes its observable slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = idFcvContent;
    this.toolbarBinding = idITl;
  }

  @NonNull
  public static ActivityBindingBfAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindingBfAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingBfAccountBinding>inflateInternal(inflater, R.layout.activity_binding_bf_account, null, false, component);
  }

  @NonNull
  public static ActivityBindingBfAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindingBfAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingBfAccountBinding>inflateInternal(inflater, R.layout.activity_binding_bf_account, root, attachToRoot, component);
  }

  public static ActivityBindingBfAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindingBfAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast assumes the binding returned for
    // this layout id is of this type.
    return (ActivityBindingBfAccountBinding)bind(component, view, R.layout.activity_binding_bf_account);
  }
}

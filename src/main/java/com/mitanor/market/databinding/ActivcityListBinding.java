/*
 * Exposes the FrameLayout container of the activcity_list layout and the binding of its included
 * toolbar layout as typed fields. bind wraps an existing view and inflate creates the layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones
 * that take it, and those call into ViewDataBinding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ActivcityListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * This is a nested binding rather than a view, so the toolbar's own views are reached through
   * this object.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding includeToolbar;

  public ActivcityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, IncludeAppToolbarCommonBinding idITl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.includeToolbar = idITl;
  }

  @Deprecated
  public static ActivcityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must belong to the activcity_list layout.
    return (ActivcityListBinding)bind(component, view, R.layout.activcity_list);
  }

  public static ActivcityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivcityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivcityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivcityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated root detached from any ViewGroup.
    return (ActivcityListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activcity_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivcityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to that parent.
    return (ActivcityListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activcity_list, root, attachToRoot, component);
  }
}

/*
 * Abstract data-binding class for the item_smartrefresh_template layout, whose root is a
 * SmartRefreshLayout exposed as a field. Every inflate overload ends in inflateInternal with that
 * layout, and bind casts the binding created for an existing view. Overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.mitanor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Concrete behaviour comes from ItemSmartrefreshTemplateBindingImpl; this class holds only the
 * view reference and the factory methods.
 */
public abstract class ItemSmartrefreshTemplateBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Called by the concrete subclass with the root view already cast to SmartRefreshLayout.
   */
  public ItemSmartrefreshTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ItemSmartrefreshTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSmartrefreshTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartrefreshTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemSmartrefreshTemplateBinding>inflateInternal(inflater, R.layout.item_smartrefresh_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSmartrefreshTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ItemSmartrefreshTemplateBinding>inflateInternal(inflater, R.layout.item_smartrefresh_template, null, false, component);
  }

  public static ItemSmartrefreshTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartrefreshTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_smartrefresh_template.
    return (ItemSmartrefreshTemplateBinding)bind(component, view, R.layout.item_smartrefresh_template);
  }
}

/*
 * Typed binding for the item_rv_online_dynamic_header layout; it declares no variables and exposes
 * no view fields, only the usual entry points. The inflate overloads create fresh views for that
 * layout id, either detached or into an optional parent, and bind wraps a view already inflated.
 * Each variant without a component uses the default from DataBindingUtil and delegates to the
 * deprecated form that takes one explicitly.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvOnlineDynamicHeaderBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass passes zero observable local fields.
   */
  public ItemRvOnlineDynamicHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRvOnlineDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOnlineDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvOnlineDynamicHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_online_dynamic_header, null, false, component);
  }

  @NonNull
  public static ItemRvOnlineDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOnlineDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvOnlineDynamicHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_online_dynamic_header, root, attachToRoot, component);
  }

  /**
   * Does not inflate; reuses the given view.
   */
  public static ItemRvOnlineDynamicHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOnlineDynamicHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvOnlineDynamicHeaderBinding)bind(component, view, R.layout.item_rv_online_dynamic_header);
  }
}

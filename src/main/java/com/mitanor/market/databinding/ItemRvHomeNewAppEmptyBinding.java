/*
 * Binds the empty-state item layout of the home new-app list, which has no variables and no named
 * child views. Callers get an instance in one of two ways: they inflate the layout through an
 * inflateView overload, or they wrap a view already inflated from it through bindView. Every path
 * ends in inflateInternal or bind with the same layout resource, using the default component from
 * DataBindingUtil unless a component is passed.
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

public abstract class ItemRvHomeNewAppEmptyBinding extends ViewDataBinding {
  /**
   * The local field count passes straight through; the concrete subclass supplies zero because
   * this layout observes nothing.
   */
  public ItemRvHomeNewAppEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRvHomeNewAppEmptyBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvHomeNewAppEmptyBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeNewAppEmptyBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root has no container layout params until it is added to
    // one.
    return (ItemRvHomeNewAppEmptyBinding)inflateInternal(inflater, R.layout.item_rv_home_new_app_empty, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeNewAppEmptyBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemRvHomeNewAppEmptyBinding)inflateInternal(inflater, R.layout.item_rv_home_new_app_empty, root, attachToRoot, component);
  }

  public static ItemRvHomeNewAppEmptyBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeNewAppEmptyBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the empty-state layout, since bind works against that layout
    // resource.
    return (ItemRvHomeNewAppEmptyBinding)bind(component, view, R.layout.item_rv_home_new_app_empty);
  }
}

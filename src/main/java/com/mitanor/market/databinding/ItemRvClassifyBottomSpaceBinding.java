/*
 * Typed binding for item_rv_classify_bottom_space, a layout with no named views and no bindable
 * variables. The constructor only forwards to ViewDataBinding. Each static factory resolves to
 * bind or inflateInternal with that layout id. It uses DataBindingUtil's default component unless
 * a deprecated variant is handed one, and the cast in each factory depends on that id matching the
 * view's layout.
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

public abstract class ItemRvClassifyBottomSpaceBinding extends ViewDataBinding {
  public ItemRvClassifyBottomSpaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static ItemRvClassifyBottomSpaceBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from item_rv_classify_bottom_space.
    return (ItemRvClassifyBottomSpaceBinding)bind(component, view, R.layout.item_rv_classify_bottom_space);
  }

  public static ItemRvClassifyBottomSpaceBinding bindFromView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvClassifyBottomSpaceBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvClassifyBottomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvClassifyBottomSpaceBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the returned view is not attached anywhere, so
    // the caller must add it.
    return (ItemRvClassifyBottomSpaceBinding)inflateInternal(inflater, R.layout.item_rv_classify_bottom_space, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvClassifyBottomSpaceBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When root is given, its layout params are applied to the inflated view, and attachToRoot
    // decides whether the view is added to it.
    return (ItemRvClassifyBottomSpaceBinding)inflateInternal(inflater, R.layout.item_rv_classify_bottom_space, root, attachToRoot, component);
  }
}

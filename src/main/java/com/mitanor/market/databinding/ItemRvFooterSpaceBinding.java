/*
 * Base binding for the item_rv_footer_space layout; it declares no view fields or variables and
 * offers only the inflate and bind factories, which all delegate to ViewDataBinding with
 * R.layout.item_rv_footer_space.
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

public abstract class ItemRvFooterSpaceBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight to the base class; there are no views to store.
   */
  public ItemRvFooterSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRvFooterSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvFooterSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null root with attachToRoot false returns a detached view without parent layout params.
    return ViewDataBinding.<ItemRvFooterSpaceBinding>inflateInternal(inflater, R.layout.item_rv_footer_space, null, false, bindingComponent);
  }

  @NonNull
  public static ItemRvFooterSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout params; attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvFooterSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemRvFooterSpaceBinding>inflateInternal(inflater, R.layout.item_rv_footer_space, root, attachToRoot, bindingComponent);
  }

  public static ItemRvFooterSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvFooterSpaceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from item_rv_footer_space.
    return (ItemRvFooterSpaceBinding)bind(bindingComponent, view, R.layout.item_rv_footer_space);
  }
}

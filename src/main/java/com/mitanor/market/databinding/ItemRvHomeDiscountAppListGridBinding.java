/*
 * Exposes a single RecyclerView that is the root of item_rv_home_discount_app_list_grid. It
 * provides the usual inflate and bind entry points for that layout. The non-deprecated overloads
 * add the default component and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class ItemRvHomeDiscountAppListGridBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * The RecyclerView is both the root and the only view, so the subclass passes binding slot 0
   * here.
   */
  public ItemRvHomeDiscountAppListGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView idRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = idRv;
  }

  @NonNull
  public static ItemRvHomeDiscountAppListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated RecyclerView is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvHomeDiscountAppListGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHomeDiscountAppListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvHomeDiscountAppListGridBinding>inflateInternal(inflater, R.layout.item_rv_home_discount_app_list_grid, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvHomeDiscountAppListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned RecyclerView to a container.
    return ViewDataBinding.<ItemRvHomeDiscountAppListGridBinding>inflateInternal(inflater, R.layout.item_rv_home_discount_app_list_grid, null, false, component);
  }

  public static ItemRvHomeDiscountAppListGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeDiscountAppListGridBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_home_discount_app_list_grid.
    return (ItemRvHomeDiscountAppListGridBinding)bind(component, view, R.layout.item_rv_home_discount_app_list_grid);
  }
}

/*
 * Declares the typed binding for item_home_key_point_products_recommend, whose only exposed view
 * is the product RecyclerView. No variables are declared, so callers use the binding just to reach
 * productList. The inflate and bind factories pass that layout id to ViewDataBinding and return
 * the concrete subclass.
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

public abstract class ItemHomeKeyPointProductsRecommendBinding extends ViewDataBinding {
  /**
   * Non-null and final, set once from the subclass, which passes slot 0, the root view of the
   * layout.
   */
  @NonNull
  public final RecyclerView productList;

  public ItemHomeKeyPointProductsRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView productList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productList = productList;
  }

  @NonNull
  public static ItemHomeKeyPointProductsRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeKeyPointProductsRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeKeyPointProductsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeKeyPointProductsRecommendBinding>inflateInternal(inflater, R.layout.item_home_key_point_products_recommend, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeKeyPointProductsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends either here or in the sibling without a parent, and both use the
    // same layout id.
    return ViewDataBinding.<ItemHomeKeyPointProductsRecommendBinding>inflateInternal(inflater, R.layout.item_home_key_point_products_recommend, root, attachToRoot, component);
  }

  public static ItemHomeKeyPointProductsRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeKeyPointProductsRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so the cast fits only views inflated from
    // item_home_key_point_products_recommend.
    return (ItemHomeKeyPointProductsRecommendBinding)bind(component, view, R.layout.item_home_key_point_products_recommend);
  }
}

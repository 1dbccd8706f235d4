/*
 * Wraps item_rv_home_discount_app_list_hor, exposing its RecyclerView as rvNewGameList and
 * supplying inflate and bind entry points for it. The two non-deprecated inflate methods pick the
 * default binding component and delegate to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal with this layout id. bind follows the same pattern through
 * ViewDataBinding.bind and casts the result.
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

public abstract class ItemRvHomeDiscountAppListHorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNewGameList;

  /**
   * Takes the RecyclerView already located by the subclass and stores it as final, so it is fixed
   * for the binding's lifetime.
   */
  public ItemRvHomeDiscountAppListHorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView idRvNewGameList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNewGameList = idRvNewGameList;
  }

  @NonNull
  public static ItemRvHomeDiscountAppListHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root may be null, in which case attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvHomeDiscountAppListHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHomeDiscountAppListHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params if it is non-null.
    return ViewDataBinding.<ItemRvHomeDiscountAppListHorBinding>inflateInternal(inflater, R.layout.item_rv_home_discount_app_list_hor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvHomeDiscountAppListHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller is responsible for placing the returned view.
    return ViewDataBinding.<ItemRvHomeDiscountAppListHorBinding>inflateInternal(inflater, R.layout.item_rv_home_discount_app_list_hor, null, false, component);
  }

  public static ItemRvHomeDiscountAppListHorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeDiscountAppListHorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_home_discount_app_list_hor.
    return (ItemRvHomeDiscountAppListHorBinding)bind(component, view, R.layout.item_rv_home_discount_app_list_hor);
  }
}

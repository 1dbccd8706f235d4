/*
 * Holds the views and bindable item for the discount-dot row: a RecyclerView plus an included
 * title layout exposed as its own ItemWelfareTitleBinding. It also offers the static inflate and
 * bind calls for R.layout.item_discount_dot_1. Storing the item is left to a subclass through
 * setItemData, and getItemData returns whatever was last stored, which is null until something
 * stores one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemDiscountDot1;

public abstract class ItemDiscountDot1Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public ItemDiscountDot1 itemData;

  /**
   * Nested binding for the included title layout; its views are reached through titleBinding
   * rather than as fields here.
   */
  @NonNull
  public final ItemWelfareTitleBinding titleBinding;

  /**
   * Parameter names differ from the fields: titleLayout becomes titleBinding.
   */
  public ItemDiscountDot1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ItemWelfareTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBinding = titleLayout;
  }

  @Nullable
  public ItemDiscountDot1 getItemData() {
    return itemData;
  }

  public abstract void setItemData(@Nullable ItemDiscountDot1 itemData);

  @NonNull
  public static ItemDiscountDot1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscountDot1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscountDot1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the discount-dot layout id.
    return (ItemDiscountDot1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_discount_dot_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDiscountDot1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDiscountDot1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_discount_dot_1, null, false, component);
  }

  public static ItemDiscountDot1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscountDot1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the discount-dot layout.
    return (ItemDiscountDot1Binding)bind(component, view, R.layout.item_discount_dot_1);
  }
}

/*
 * Declares the typed binding for a VIP table row, with no named view fields and two bindable
 * variables: a VipTableJson and an Integer item position. Both variables change only through
 * abstract setters. The inflate overloads and bind wrap layout item_app_detail_vip_tab, and the
 * forms without a component argument forward DataBindingUtil's default component.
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

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.VipTableJson;

public abstract class ItemAppDetailVipTabBinding extends ViewDataBinding {
  /**
   * Returned as is by getVipTable. Its key and val fill the row's two texts.
   */
  @Bindable
  public VipTableJson vipTable;

  /**
   * Drives styling only, not text: position 0 (or null) picks the highlighted background and
   * darker color.
   */
  @Bindable
  public Integer itemPosition;

  public ItemAppDetailVipTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view references are passed up, because the implementing class holds its own three views.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVipTable(@Nullable VipTableJson vipTable);

  @Nullable
  public VipTableJson getVipTable() {
    return vipTable;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  @NonNull
  public static ItemAppDetailVipTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppDetailVipTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppDetailVipTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemAppDetailVipTabBinding>inflateInternal(inflater, R.layout.item_app_detail_vip_tab, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAppDetailVipTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppDetailVipTabBinding>inflateInternal(inflater, R.layout.item_app_detail_vip_tab, root, attachToRoot, component);
  }

  public static ItemAppDetailVipTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppDetailVipTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view, which must be the root of item_app_detail_vip_tab.
    return (ItemAppDetailVipTabBinding)bind(component, view, R.layout.item_app_detail_vip_tab);
  }
}

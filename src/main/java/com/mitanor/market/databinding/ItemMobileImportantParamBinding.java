/*
 * Abstract binding for the item_mobile_important_param layout, holding its RecyclerView, its bold
 * title view and a bindable ItemMobileImportantParam that subclasses apply through setParam. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that same
 * layout resource, and the overloads without a component pass DataBindingUtil's default component.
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

import com.mitanor.market.viewmodel.rv.item.model.ItemMobileImportantParam;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemMobileImportantParamBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvParams;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @Bindable
  public ItemMobileImportantParam param;

  public ItemMobileImportantParamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvParams, MediumBoldTextView tvTitle) {
    // _localFieldCount sets how many observable slots the base class tracks for the subclass; the
    // two views arrive already found in the inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvParams = rvParams;
    this.tvTitle = tvTitle;
  }

  public abstract void setParam(@Nullable ItemMobileImportantParam param);

  @Nullable
  public ItemMobileImportantParam getParam() {
    // Returns the field as last assigned, null if nothing has set it.
    return param;
  }

  @NonNull
  public static ItemMobileImportantParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMobileImportantParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMobileImportantParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false the root supplies only layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ItemMobileImportantParamBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_mobile_important_param, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMobileImportantParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view is created without a parent's layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ItemMobileImportantParamBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_mobile_important_param, null, false, component);
  }

  public static ItemMobileImportantParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMobileImportantParamBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from item_mobile_important_param.
    return (ItemMobileImportantParamBinding)bind(component, view, com.mitanor.market.R.layout.item_mobile_important_param);
  }
}

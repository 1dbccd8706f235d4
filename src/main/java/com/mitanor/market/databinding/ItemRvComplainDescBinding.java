/*
 * Declares the binding for the item_rv_complain_desc layout: three final view references set once
 * by the constructor, two bindable variables, and static bind and inflate factories. Callers get
 * an instance from inflate or bind, then push data through setItemData and setItemPosition. A
 * concrete subclass implements those setters and decides when the views refresh. The getters
 * return whatever that subclass last stored in the matching field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ComplainOption;

public abstract class ItemRvComplainDescBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvComplainDesc;

  /**
   * Written by the concrete setItemPosition and returned by getItemPosition; it stays null until a
   * value is set.
   */
  @Bindable
  public Integer mItemPosition;

  /**
   * The option whose value the concrete binding copies into tvComplainDesc; it stays null until
   * setItemData runs.
   */
  @Bindable
  public ComplainOption.Option mItemData;

  public ItemRvComplainDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ImageView idIvState, TextView idTvComplainDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.ivState = idIvState;
    this.tvComplainDesc = idTvComplainDesc;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable ComplainOption.Option itemData);

  @Nullable
  public ComplainOption.Option getItemData() {
    return mItemData;
  }

  /**
   * Looks up the binding for an inflated view by this layout's resource id and casts it, so the
   * view is expected to come from item_rv_complain_desc.
   */
  @Deprecated
  public static ItemRvComplainDescBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvComplainDescBinding)bind(component, view, R.layout.item_rv_complain_desc);
  }

  /**
   * Works like the two-argument bind but passes the default component from DataBindingUtil.
   */
  public static ItemRvComplainDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvComplainDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvComplainDescBinding)inflateInternal(inflater, R.layout.item_rv_complain_desc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvComplainDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvComplainDescBinding)inflateInternal(inflater, R.layout.item_rv_complain_desc, null, false, component);
  }

  /**
   * The non-deprecated inflate overloads forward the default component to the deprecated ones, so
   * every path reaches inflateInternal with this layout id.
   */
  @NonNull
  public static ItemRvComplainDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvComplainDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}

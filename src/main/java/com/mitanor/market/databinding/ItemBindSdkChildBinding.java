/*
 * Binds the item_bind_sdk_child layout: it holds a plain View, a RecyclerView, a
 * MediumBoldTextView and the SdkChildAccountInfo they belong to. Inflate overloads without a
 * component default it through DataBindingUtil and end in inflateInternal with
 * R.layout.item_bind_sdk_child. bind casts the base lookup for a view that is already inflated. A
 * concrete subclass implements setItemData to store the account and request a rebind.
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
import com.mitanor.market.repository.entry.SdkChildAccountInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemBindSdkChildBinding extends ViewDataBinding {
  @NonNull
  public final View childLine;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final MediumBoldTextView sdkChildAccount;

  /**
   * Holds the account last passed to setItemData and may be null; getItemData returns this
   * reference.
   */
  @Bindable
  public SdkChildAccountInfo mItemData;

  /**
   * Views arrive in the order childLine, gameList, sdkChildAccount, and a subclass must pass them
   * in that order.
   */
  public ItemBindSdkChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View childLine, RecyclerView gameList, MediumBoldTextView sdkChildAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childLine = childLine;
    this.gameList = gameList;
    this.sdkChildAccount = sdkChildAccount;
  }

  public abstract void setItemData(@Nullable SdkChildAccountInfo itemData);

  @Nullable
  public SdkChildAccountInfo getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemBindSdkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachRoot) {
    return inflate(inflater, root, attachRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBindSdkChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBindSdkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachRoot, @Nullable Object component) {
    // attachRoot is passed through unchanged: when it is true and root is non-null, the inflated
    // view is added to root.
    return ViewDataBinding.<ItemBindSdkChildBinding>inflateInternal(inflater, R.layout.item_bind_sdk_child, root, attachRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBindSdkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBindSdkChildBinding>inflateInternal(inflater, R.layout.item_bind_sdk_child, null, false, component);
  }

  public static ItemBindSdkChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBindSdkChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_bind_sdk_child.
    return (ItemBindSdkChildBinding)bind(component, view, R.layout.item_bind_sdk_child);
  }
}

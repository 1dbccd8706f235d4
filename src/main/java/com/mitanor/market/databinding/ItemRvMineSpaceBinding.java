/*
 * Wraps the spacer layout of the mine list, which declares no bound variables and no view fields
 * beyond the root the parent class keeps. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the item_rv_mine_space layout. The bind overloads cast what
 * ViewDataBinding.bind returns for that same layout, and overloads without a component pass
 * DataBindingUtil's default one.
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

public abstract class ItemRvMineSpaceBinding extends ViewDataBinding {

  public ItemRvMineSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    // The count of observed local fields is forwarded unchanged to the parent class.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRvMineSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMineSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMineSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root is left unattached.
    return ViewDataBinding.<ItemRvMineSpaceBinding>inflateInternal(inflater, R.layout.item_rv_mine_space, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvMineSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMineSpaceBinding>inflateInternal(inflater, R.layout.item_rv_mine_space, root, attachToRoot, component);
  }

  public static ItemRvMineSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMineSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from item_rv_mine_space.
    return (ItemRvMineSpaceBinding)bind(component, view, R.layout.item_rv_mine_space);
  }
}

/*
 * Declares the views and the bindable item of a shared combination-key list row, plus static
 * factories that inflate or bind its layout and return the binding. Each bind or inflate overload
 * without a component passes DataBindingUtil's default component on to its deprecated twin. That
 * twin casts the result of ViewDataBinding's bind or inflateInternal call for the
 * item_rv_simulator_share_combination_key layout. setItem is left to the implementing subclass,
 * which stores mItem, marks it dirty and schedules the text updates; getItem only returns the
 * stored value.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.SimulatorShareCombinationKeyInfo;

public abstract class ItemRvSimulatorShareCombinationKeyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUse;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUser;

  @Bindable
  public SimulatorShareCombinationKeyInfo mItem;

  /**
   * Each id-named view parameter is stored in the matching public field, and _localFieldCount is
   * passed on to ViewDataBinding unchanged.
   */
  public ItemRvSimulatorShareCombinationKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idIvUse, TextView idTvKey, TextView idTvName, TextView idTvUpdataTime,
      TextView idTvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUse = idIvUse;
    this.tvKey = idTvKey;
    this.tvName = idTvName;
    this.tvUpdateTime = idTvUpdataTime;
    this.tvUser = idTvUser;
  }

  /**
   * Implemented by the Impl subclass, which also sets a dirty bit and requests a rebind.
   */
  public abstract void setItem(@Nullable SimulatorShareCombinationKeyInfo item);

  @Nullable
  public SimulatorShareCombinationKeyInfo getItem() {
    return mItem;
  }

  @Deprecated
  public static ItemRvSimulatorShareCombinationKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvSimulatorShareCombinationKeyBinding)bind(component, view, R.layout.item_rv_simulator_share_combination_key);
  }

  public static ItemRvSimulatorShareCombinationKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorShareCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row comes back unattached, and LayoutInflater
    // ignores the layout_ attributes on its root.
    return (ItemRvSimulatorShareCombinationKeyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_simulator_share_combination_key, null, false, component);
  }

  @NonNull
  public static ItemRvSimulatorShareCombinationKeyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorShareCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvSimulatorShareCombinationKeyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_simulator_share_combination_key, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorShareCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

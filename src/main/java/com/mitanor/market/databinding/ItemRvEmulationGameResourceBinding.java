/*
 * Declares the typed view references and the bindable SimulatorResourceInfo for an emulation game
 * resource item, along with static factories that inflate or bind it. A subclass receives the six
 * resolved views in constructor order and must implement setResourceInfo, which writes the field
 * that getResourceInfo returns. Every factory overload that takes no component supplies
 * DataBindingUtil.getDefaultComponent() and ends in ViewDataBinding.inflateInternal or bind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.SimulatorResourceInfo;

public abstract class ItemRvEmulationGameResourceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RadioButton rbEnable;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final View vEnable;

  /**
   * Written by the subclass's setResourceInfo. Assigning this field directly skips the dirty flag
   * and the rebind request that the setter raises, so the views would not update.
   */
  @Bindable
  public SimulatorResourceInfo resourceInfo;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. The views are final, so they must be resolved before this constructor runs.
   */
  public ItemRvEmulationGameResourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, RadioButton rbEnable, TextView tvDel,
      TextView tvName, TextView tvSummary, View vEnable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rbEnable = rbEnable;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
    this.vEnable = vEnable;
  }

  public abstract void setResourceInfo(@Nullable SimulatorResourceInfo resourceInfo);

  @Nullable
  public SimulatorResourceInfo getResourceInfo() {
    return resourceInfo;
  }

  /**
   * Binds a view that has already been inflated. This overload lets the caller pick a
   * DataBindingComponent, while the one below always uses the default.
   */
  @Deprecated
  public static ItemRvEmulationGameResourceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvEmulationGameResourceBinding)bind(component, view, R.layout.item_rv_emulation_game_resource);
  }

  public static ItemRvEmulationGameResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvEmulationGameResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvEmulationGameResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached to anything and takes
    // no layout params from a parent.
    return (ItemRvEmulationGameResourceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_emulation_game_resource, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvEmulationGameResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return (ItemRvEmulationGameResourceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_emulation_game_resource, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvEmulationGameResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point from an adapter, for example inflate(inflater, parent, false).
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

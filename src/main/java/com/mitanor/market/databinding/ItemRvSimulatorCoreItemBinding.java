/*
 * Declares the typed view holder for the item_rv_simulator_core_item row, which shows one
 * CheatItem. The constructor receives a checkbox, a name label, a placeholder view and the root
 * layout, and keeps them in final fields. Instances come from inflate, which creates the row from
 * its layout, or from bind, which attaches to a row already inflated from it. Both paths defer to
 * ViewDataBinding to produce the concrete subclass, and how a new cheatItem reaches the views is
 * left to the subclass behind the abstract setter.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.CheatItem;

public abstract class ItemRvSimulatorCoreItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox selectedCheckBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View placeholderView;

  /**
   * Returned unchanged by getCheatItem; it is null until a value is set.
   */
  @Bindable
  public CheatItem cheatItem;

  /**
   * Views are matched by parameter position (checkbox, root, name, placeholder), so a subclass
   * must pass them in exactly this order.
   */
  public ItemRvSimulatorCoreItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox idCbSelected, ConstraintLayout idClRoot,
      TextView idTvName, View idVPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedCheckBox = idCbSelected;
    this.rootLayout = idClRoot;
    this.nameText = idTvName;
    this.placeholderView = idVPlace;
  }

  public abstract void setCheatItem(@Nullable CheatItem cheatItem);

  @Nullable
  public CheatItem getCheatItem() {
    return cheatItem;
  }

  @NonNull
  public static ItemRvSimulatorCoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the overload that takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorCoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorCoreItemBinding>inflateInternal(inflater, R.layout.item_rv_simulator_core_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorCoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorCoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false creates the row unattached, leaving the caller to add
    // it.
    return ViewDataBinding.<ItemRvSimulatorCoreItemBinding>inflateInternal(inflater, R.layout.item_rv_simulator_core_item, null, false, component);
  }

  public static ItemRvSimulatorCoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorCoreItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_simulator_core_item, so that the binding
    // found for it is of this type.
    return (ItemRvSimulatorCoreItemBinding)bind(component, view, R.layout.item_rv_simulator_core_item);
  }
}

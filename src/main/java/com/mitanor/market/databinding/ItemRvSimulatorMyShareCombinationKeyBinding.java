/*
 * Declares the binding for one row showing a SimulatorShareCombinationKeyInfo: two image views,
 * two text views and one bindable item value. The constructor receives the views already located
 * in the layout, and a subclass supplies setItemData. Instances come from the inflate overloads,
 * which inflate R.layout.item_rv_simulator_my_share_combination_key, or from bind on a view
 * already inflated from it. Overloads without a component use DataBindingUtil's default one.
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

public abstract class ItemRvSimulatorMyShareCombinationKeyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView useButton;

  @NonNull
  public final TextView keyText;

  @NonNull
  public final TextView nameText;

  /**
   * Written through setItemData; getItemData returns whatever was last stored, null before the
   * first call.
   */
  @Bindable
  public SimulatorShareCombinationKeyInfo itemData;

  /**
   * Parameter order is fixed: a subclass passes the delete image, the use image, the key text and
   * the name text in this sequence, and each lands in the matching field.
   */
  public ItemRvSimulatorMyShareCombinationKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idIvDelete, ImageView idIvUse, TextView idTvKey,
      TextView idTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = idIvDelete;
    this.useButton = idIvUse;
    this.keyText = idTvKey;
    this.nameText = idTvName;
  }

  /**
   * The implementing subclass decides how a new value reaches the views.
   */
  public abstract void setItemData(@Nullable SimulatorShareCombinationKeyInfo itemData);

  @Nullable
  public SimulatorShareCombinationKeyInfo getItemData() {
    return itemData;
  }

  @NonNull
  public static ItemRvSimulatorMyShareCombinationKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvSimulatorMyShareCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorMyShareCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be given with attachToRoot false, so the inflated row takes the parent's layout
    // parameters without being added to it.
    return ViewDataBinding.<ItemRvSimulatorMyShareCombinationKeyBinding>inflateInternal(inflater, R.layout.item_rv_simulator_my_share_combination_key, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorMyShareCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, the case reached from the one-argument inflate.
    return ViewDataBinding.<ItemRvSimulatorMyShareCombinationKeyBinding>inflateInternal(inflater, R.layout.item_rv_simulator_my_share_combination_key, null, false, component);
  }

  public static ItemRvSimulatorMyShareCombinationKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorMyShareCombinationKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ItemRvSimulatorMyShareCombinationKeyBinding)ViewDataBinding.bind(component, view, R.layout.item_rv_simulator_my_share_combination_key);
  }
}

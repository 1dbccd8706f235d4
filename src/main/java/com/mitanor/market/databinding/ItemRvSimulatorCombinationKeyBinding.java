/*
 * Binding surface for the combination-key row: two text views for a key entry, plus edit, share
 * and delete icons. The only bindable value is a SimulatorCoreKeyboardInfo, which has an abstract
 * setter and a plain getter. Static factories inflate item_rv_simulator_combination_key or bind an
 * existing view of it, and they default to DataBindingUtil's default component.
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
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;

public abstract class ItemRvSimulatorCombinationKeyBinding extends ViewDataBinding {

  /**
   * The delete, edit and share icons receive no data from binding; they are exposed so that
   * callers can work with them directly.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEditor;

  @NonNull
  public final ImageView ivShare;

  /**
   * tvKey and tvName are filled from the keyboard info's skillset and label.
   */
  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvName;

  /**
   * This row has no position variable, unlike the other simulator rows; the keyboard info is its
   * only bindable value.
   */
  @Bindable
  public SimulatorCoreKeyboardInfo mKeyboardInfo;

  public ItemRvSimulatorCombinationKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, ImageView ivEditor, ImageView ivShare,
      TextView tvKey, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivEditor = ivEditor;
    this.ivShare = ivShare;
    this.tvKey = tvKey;
    this.tvName = tvName;
  }

  public abstract void setKeyboardInfo(@Nullable SimulatorCoreKeyboardInfo keyboardInfo);

  @Nullable
  public SimulatorCoreKeyboardInfo getKeyboardInfo() {
    return mKeyboardInfo;
  }

  @NonNull
  public static ItemRvSimulatorCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies LayoutParams, attachToRoot controls whether the row is added to it, and
    // the default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorCombinationKeyBinding>inflateInternal(inflater, R.layout.item_rv_simulator_combination_key, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorCombinationKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root has no container-derived LayoutParams yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorCombinationKeyBinding>inflateInternal(inflater, R.layout.item_rv_simulator_combination_key, null, false, component);
  }

  public static ItemRvSimulatorCombinationKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorCombinationKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (ItemRvSimulatorCombinationKeyBinding) bind(component, view, R.layout.item_rv_simulator_combination_key);
  }
}

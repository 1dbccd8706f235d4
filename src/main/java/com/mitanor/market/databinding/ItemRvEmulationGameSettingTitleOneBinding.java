/*
 * Binds an ItemEmulationGameSettingTitleOne to the views of layout
 * item_rv_emulation_game_setting_title_one, holding the root ConstraintLayout and the title
 * TextView as final fields and the bound item in mItem. setItem is abstract, so a concrete
 * subclass decides how storing an item turns into a view update, while getItem only reads the
 * field back. All the static inflate and bind overloads end in ViewDataBinding.inflateInternal or
 * bind with this one layout, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingTitleOne;

public abstract class ItemRvEmulationGameSettingTitleOneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvName;

  @Bindable
  public ItemEmulationGameSettingTitleOne mItem;

  /**
   * Receives views the subclass has already located; _localFieldCount tells ViewDataBinding how
   * many observable fields to track, and the concrete subclass passes 0.
   */
  public ItemRvEmulationGameSettingTitleOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvName = tvName;
  }

  /**
   * Implementations must store the item in mItem and arrange a rebind, because getItem returns
   * that field as is, including null.
   */
  public abstract void setItem(@Nullable ItemEmulationGameSettingTitleOne item);

  @Nullable
  public ItemEmulationGameSettingTitleOne getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRvEmulationGameSettingTitleOneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the row comes back detached and the
    // caller must add binding.getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvEmulationGameSettingTitleOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means no layout params are taken from a container.
    return ViewDataBinding.<ItemRvEmulationGameSettingTitleOneBinding>inflateInternal(inflater, R.layout.item_rv_emulation_game_setting_title_one, null, false, component);
  }

  @NonNull
  public static ItemRvEmulationGameSettingTitleOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the inflated view; it is added to root straight away
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvEmulationGameSettingTitleOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvEmulationGameSettingTitleOneBinding>inflateInternal(inflater, R.layout.item_rv_emulation_game_setting_title_one, root, attachToRoot, component);
  }

  public static ItemRvEmulationGameSettingTitleOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvEmulationGameSettingTitleOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view inflated from this layout; the result of
    // ViewDataBinding.bind is cast to this binding type.
    return (ItemRvEmulationGameSettingTitleOneBinding) bind(component, view, R.layout.item_rv_emulation_game_setting_title_one);
  }
}

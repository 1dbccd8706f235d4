/*
 * Declares the binding for the menu-item row layout: a public CheckedTextView handle, three
 * bindable variables with getters, abstract setters that a concrete subclass implements, and
 * static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_rv_simulator_game_menu_item, and every bind overload ends in ViewDataBinding.bind
 * with that same layout. The caller therefore gets back a subclass instance whose fields already
 * point at the views of that layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonSimulator;

import presenter2.Marker;

public abstract class ItemRvSimulatorGameMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView menuItemView;

  /**
   * Of the three variables, only this one is read when views are refreshed: the subclass copies
   * its title and selected flag onto menuItemView, while mPosition and mPresenter are only stored.
   */
  @Bindable
  public AppJsonSimulator.SimulatorMenuBean mMenuItem;

  @Bindable
  public Integer mPosition;

  @Bindable
  public Marker mPresenter;

  /**
   * _localFieldCount goes straight to the superclass; both subclasses pass 0 and hand in the
   * CheckedTextView they took from slot 1 of their bindings array.
   */
  public ItemRvSimulatorGameMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView idTvMenuItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuItemView = idTvMenuItem;
  }

  /**
   * Abstract so the subclass decides whether a new value marks a dirty bit and schedules a rebind;
   * getMenuItem just returns the stored field.
   */
  public abstract void setMenuItem(@Nullable AppJsonSimulator.SimulatorMenuBean menuItem);

  @Nullable
  public AppJsonSimulator.SimulatorMenuBean getMenuItem() {
    return mMenuItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPresenter(@Nullable Marker presenter);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemRvSimulatorGameMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component; attachToRoot decides whether the inflated row
    // is added to root or only sized against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimulatorGameMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorGameMenuItemBinding>inflateInternal(inflater, R.layout.item_rv_simulator_game_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorGameMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimulatorGameMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root, so layout params that a parent would
    // supply are not applied.
    return ViewDataBinding.<ItemRvSimulatorGameMenuItemBinding>inflateInternal(inflater, R.layout.item_rv_simulator_game_menu_item, null, false, component);
  }

  public static ItemRvSimulatorGameMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorGameMenuItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so the result is cast; view must be the root
    // of this same layout.
    return (ItemRvSimulatorGameMenuItemBinding)ViewDataBinding.bind(component, view, R.layout.item_rv_simulator_game_menu_item);
  }
}

/*
 * Declares the binding type for a cheat entry row in the layout named
 * item_rv_simulator_game_chaat_child_content. It exposes two EditText views for cheat data and
 * title, plus a delete icon and a delete view, and holds a bindable CheatItem whose setter is left
 * to a subclass. The inflate and bind overloads pass this layout id to the library, with the
 * default component unless the caller gives one, and cast the result to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.CheatItem;

public abstract class ItemRvSimulatorGameChaatChildContentBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor and never reassigned. The names differ from the view-id
   * parameter names they come from.
   */
  @NonNull
  public final EditText cheatDataEdit;

  @NonNull
  public final EditText cheatTitleEdit;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final View deleteView;

  /**
   * Returned by getCheatItem. Changes go through the abstract setCheatItem or through direct
   * access to this public field.
   */
  @Bindable
  public CheatItem cheatItem;

  /**
   * The subclass passes the four views in this parameter order.
   */
  public ItemRvSimulatorGameChaatChildContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText idEtCheatData, EditText idEtCheatTitle, ImageView idIvDel,
      View idVDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cheatDataEdit = idEtCheatData;
    this.cheatTitleEdit = idEtCheatTitle;
    this.deleteIcon = idIvDel;
    this.deleteView = idVDel;
  }

  public abstract void setCheatItem(@Nullable CheatItem cheatItem);

  @Nullable
  public CheatItem getCheatItem() {
    return cheatItem;
  }

  @NonNull
  public static ItemRvSimulatorGameChaatChildContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorGameChaatChildContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is not attached.
    return (ItemRvSimulatorGameChaatChildContentBinding)inflateInternal(inflater, R.layout.item_rv_simulator_game_chaat_child_content, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemRvSimulatorGameChaatChildContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorGameChaatChildContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return (ItemRvSimulatorGameChaatChildContentBinding)inflateInternal(inflater, R.layout.item_rv_simulator_game_chaat_child_content, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemRvSimulatorGameChaatChildContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorGameChaatChildContentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemRvSimulatorGameChaatChildContentBinding)bind(bindingComponent, view, R.layout.item_rv_simulator_game_chaat_child_content);
  }
}

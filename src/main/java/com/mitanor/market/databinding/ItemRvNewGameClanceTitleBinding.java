/*
 * Abstract data-binding class for the item_rv_new_game_clance_title layout. It holds the layout's
 * single text view and a bindable ItemRvNewGameClanceTitle item. A subclass must implement
 * setItemData. The static inflate and bind overloads pass the default component from
 * DataBindingUtil to ViewDataBinding, which inflates or maps the layout and returns the matching
 * binding instance.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvNewGameClanceTitle;

public abstract class ItemRvNewGameClanceTitleBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor from the idTime argument, and never reassigned.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Only subclasses write this field, through setItemData. The getter returns it as stored, so it
   * can be null before any item is set.
   */
  @Bindable
  public ItemRvNewGameClanceTitle itemData;

  /**
   * ViewDataBinding uses _localFieldCount to size its table of observed fields, one entry per
   * observable that executeBindings registers.
   */
  public ItemRvNewGameClanceTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = idTime;
  }

  public abstract void setItemData(@Nullable ItemRvNewGameClanceTitle itemData);

  @Nullable
  public ItemRvNewGameClanceTitle getItemData() {
    return this.itemData;
  }

  @NonNull
  public static ItemRvNewGameClanceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvNewGameClanceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument supplies layout params to the inflated view. It is attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemRvNewGameClanceTitleBinding>inflateInternal(inflater, R.layout.item_rv_new_game_clance_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvNewGameClanceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvNewGameClanceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is never attached, so its layout params are not
    // resolved against a container.
    return ViewDataBinding.<ItemRvNewGameClanceTitleBinding>inflateInternal(inflater, R.layout.item_rv_new_game_clance_title, null, false, component);
  }

  public static ItemRvNewGameClanceTitleBinding bind(@NonNull View view) {
    // The view passed in must come from this layout. Otherwise the cast on the returned binding
    // fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvNewGameClanceTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvNewGameClanceTitleBinding)bind(component, view, R.layout.item_rv_new_game_clance_title);
  }
}

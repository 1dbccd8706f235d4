/*
 * Holds the seven views of one player slot in a simulator room, plus a bindable player name.
 * setPlayerName is abstract: a subclass implements it and stores the value in mPlayerName, which
 * getPlayerName returns. The inflate overloads without a component use DataBindingUtil's default
 * component. They reach inflateInternal with the item_rv_simulator_room_player_slot layout. The
 * bind overloads attach to a view that is already inflated from that same layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvSimulatorRoomPlayerSlotBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivExitJoin;

  @NonNull
  public final ImageView ivOwnerType;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerNum;

  @NonNull
  public final CheckedTextView tvPlayerStatus;

  /**
   * Written by the subclass's setter; the getter only returns it.
   */
  @Bindable
  public String mPlayerName;

  /**
   * The views arrive already cast by the subclass; the local field count is the number of observed
   * fields it tracks.
   */
  public ItemRvSimulatorRoomPlayerSlotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivExitJoin, ImageView ivOwnerType,
      ImageView ivPlayer, TextView tvPlayerName, TextView tvPlayerNum, CheckedTextView tvPlayerStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivExitJoin = ivExitJoin;
    this.ivOwnerType = ivOwnerType;
    this.ivPlayer = ivPlayer;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerNum = tvPlayerNum;
    this.tvPlayerStatus = tvPlayerStatus;
  }

  /**
   * Abstract so the subclass controls how a new name is applied to the views.
   */
  public abstract void setPlayerName(@Nullable String playerName);

  @Nullable
  public String getPlayerName() {
    return mPlayerName;
  }

  @NonNull
  public static ItemRvSimulatorRoomPlayerSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvSimulatorRoomPlayerSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimulatorRoomPlayerSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads delegate to this form or the two-argument one, which differ only
    // in parent and attach handling.
    return ViewDataBinding.<ItemRvSimulatorRoomPlayerSlotBinding>inflateInternal(inflater, R.layout.item_rv_simulator_room_player_slot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvSimulatorRoomPlayerSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ItemRvSimulatorRoomPlayerSlotBinding>inflateInternal(inflater, R.layout.item_rv_simulator_room_player_slot, null, false, component);
  }

  /**
   * Binds an existing view with the default component.
   */
  public static ItemRvSimulatorRoomPlayerSlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorRoomPlayerSlotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id ties the resulting binding to item_rv_simulator_room_player_slot.
    return (ItemRvSimulatorRoomPlayerSlotBinding)bind(component, view, R.layout.item_rv_simulator_room_player_slot);
  }
}

/*
 * Declares the binding for the online game-state row: nine public view handles, one bindable
 * SimulatorGameState with a getter, an abstract setter for a subclass to implement, and static
 * factories. The constructor stores each view the subclass passes in, in a fixed parameter order
 * that must match how the subclass reads its bindings array. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_rv_simulator_game_online_state, and each bind
 * overload ends in ViewDataBinding.bind with that same layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.SimulatorGameState;

public abstract class ItemRvSimulatorGameOnlineStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final Space spaceName;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvModifyTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  /**
   * The only bindable variable; the subclass reads its title and public flag when refreshing the
   * views.
   */
  @Bindable
  public SimulatorGameState mState;

  /**
   * Parameter order fixes which bindings slot becomes which field; swapping two TextView arguments
   * in a subclass would compile yet put handles on the wrong views.
   */
  public ItemRvSimulatorGameOnlineStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idIvThumb, Space idSName, TextView idTvAuthor, TextView idTvDel,
      TextView idTvExport, TextView idTvLoad, TextView idTvModifyTime, TextView idTvName,
      TextView idTvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = idIvThumb;
    this.spaceName = idSName;
    this.tvAuthor = idTvAuthor;
    this.tvDel = idTvDel;
    this.tvExport = idTvExport;
    this.tvLoad = idTvLoad;
    this.tvModifyTime = idTvModifyTime;
    this.tvName = idTvName;
    this.tvShare = idTvShare;
  }

  /**
   * Abstract so the subclass controls dirty marking; getState just returns the stored field.
   */
  public abstract void setState(@Nullable SimulatorGameState state);

  @Nullable
  public SimulatorGameState getState() {
    return mState;
  }

  @NonNull
  public static ItemRvSimulatorGameOnlineStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimulatorGameOnlineStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorGameOnlineStateBinding>inflateInternal(inflater, R.layout.item_rv_simulator_game_online_state, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorGameOnlineStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimulatorGameOnlineStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the view themselves.
    return ViewDataBinding.<ItemRvSimulatorGameOnlineStateBinding>inflateInternal(inflater, R.layout.item_rv_simulator_game_online_state, null, false, component);
  }

  public static ItemRvSimulatorGameOnlineStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorGameOnlineStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general ViewDataBinding to this type; view must be the root of this layout.
    return (ItemRvSimulatorGameOnlineStateBinding)ViewDataBinding.bind(component, view, R.layout.item_rv_simulator_game_online_state);
  }
}

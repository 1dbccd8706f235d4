/*
 * Holds typed references to the six views of the item_simulator_recent_played layout and offers
 * static bind and inflate entry points for it. Each overload reduces to ViewDataBinding.bind or
 * inflateInternal with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so callers work with
 * the views directly.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemSimulatorRecentPlayedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llAdGame;

  @NonNull
  public final RecyclerView rvNewGameList;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Fields are final and set once here. The subclass supplies the views from its mapped array,
   * cast to the types these parameters declare.
   */
  public ItemSimulatorRecentPlayedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvMore, LinearLayout idLlAdGame,
      RecyclerView idRvNewGameList, TextView more, MediumBoldTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.ivMore = idIvMore;
    this.llAdGame = idLlAdGame;
    this.rvNewGameList = idRvNewGameList;
    this.tvMore = more;
    this.tvTitle = title;
  }

  @Deprecated
  public static ItemSimulatorRecentPlayedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the given view is the root of an item_simulator_recent_played layout.
    return (ItemSimulatorRecentPlayedBinding)bind(component, view, R.layout.item_simulator_recent_played);
  }

  public static ItemSimulatorRecentPlayedBinding bind(@NonNull View view) {
    // Delegates to the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimulatorRecentPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimulatorRecentPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorRecentPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated view unattached, without layout
    // params from a parent.
    return (ItemSimulatorRecentPlayedBinding)inflateInternal(inflater, R.layout.item_simulator_recent_played, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorRecentPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the call above, so all of them use the same layout
    // id.
    return (ItemSimulatorRecentPlayedBinding)inflateInternal(inflater, R.layout.item_simulator_recent_played, root, attachToRoot, component);
  }
}

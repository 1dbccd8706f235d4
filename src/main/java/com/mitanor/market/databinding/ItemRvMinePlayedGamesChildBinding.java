/*
 * Holds typed references to the four views of the played-game item layout, plus the two values
 * bound into them: an item position and an AppJson record. Every static inflate and bind method
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * item_rv_mine_played_games_child layout. Overloads that take no component pass DataBindingUtil's
 * default one. The setters are abstract, so the subclass decides when a stored value reaches the
 * views, and the getters here only return the fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvMinePlayedGamesChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivGameMod;

  @NonNull
  public final ShapeableImageView sivGameIcon;

  @NonNull
  public final TextView tvGameName;

  /**
   * Last position handed to setItemPosition, or null if none was set; read back through
   * getItemPosition.
   */
  @Bindable
  public Integer mItemPosition;

  /**
   * Record whose name, logo and watermark URL fill the views; null leaves them empty.
   */
  @Bindable
  public AppJson mItemData;

  /**
   * The view arguments arrive already found in the inflated layout and are kept as final fields,
   * so they stay fixed for the life of the binding.
   */
  public ItemRvMinePlayedGamesChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivGameMod,
      ShapeableImageView sivGameIcon, TextView tvGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivGameMod = ivGameMod;
    this.sivGameIcon = sivGameIcon;
    this.tvGameName = tvGameName;
  }

  /**
   * Abstract so the subclass chooses whether setting the position also schedules a rebind.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  public abstract void setItemData(@Nullable AppJson itemData);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @Nullable
  public AppJson getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRvMinePlayedGamesChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMinePlayedGamesChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params from the XML are
    // not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMinePlayedGamesChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMinePlayedGamesChildBinding>inflateInternal(inflater, R.layout.item_rv_mine_played_games_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvMinePlayedGamesChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvMinePlayedGamesChildBinding>inflateInternal(inflater, R.layout.item_rv_mine_played_games_child, null, false, component);
  }

  /**
   * The cast holds only if the view was inflated from item_rv_mine_played_games_child.
   */
  public static ItemRvMinePlayedGamesChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMinePlayedGamesChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvMinePlayedGamesChildBinding)bind(component, view, R.layout.item_rv_mine_played_games_child);
  }
}

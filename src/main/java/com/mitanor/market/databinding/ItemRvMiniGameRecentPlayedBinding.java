/*
 * Holds typed references to the views of the item_rv_mini_game_recent_played layout, including a
 * nested binding for an included game label, together with two bindable variables: a nullable
 * position and a MiniGameAppInfo entry. Compared with the list-tags item, it adds a selection
 * check box and has no number view. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the shorter overloads add
 * DataBindingUtil's default component. Applying variables is left to a concrete subclass through
 * the abstract setters, and the getters return the stored fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvMiniGameRecentPlayedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox selectCheckBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A nested binding for an included layout rather than a View, so the label's views are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutGameLabelBinding gameLabel;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appDesc;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView toPlay;

  @NonNull
  public final View lineBottom;

  /**
   * Boxed so that it can be null; getItemPosition returns it unchanged.
   */
  @Bindable
  public Integer mItemPosition;

  @Bindable
  public MiniGameAppInfo mItemData;

  /**
   * The check box comes first in the parameter list, ahead of the root layout, so a caller must
   * pass the views in exactly this order; each one is stored unchanged.
   */
  public ItemRvMiniGameRecentPlayedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox selectCheckBox, ConstraintLayout rootLayout,
      LayoutGameLabelBinding gameLabel, ShapeableImageView appIcon, TextView appDesc,
      TextView appName, TextView toPlay, View lineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectCheckBox = selectCheckBox;
    this.rootLayout = rootLayout;
    this.gameLabel = gameLabel;
    this.appIcon = appIcon;
    this.appDesc = appDesc;
    this.appName = appName;
    this.toPlay = toPlay;
    this.lineBottom = lineBottom;
  }

  /**
   * Declared abstract here, so whether a new position triggers a rebind depends entirely on the
   * subclass.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable MiniGameAppInfo itemData);

  @Nullable
  public MiniGameAppInfo getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRvMiniGameRecentPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMiniGameRecentPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, which only supplies layout
    // parameters.
    return ViewDataBinding.<ItemRvMiniGameRecentPlayedBinding>inflateInternal(inflater, R.layout.item_rv_mini_game_recent_played, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMiniGameRecentPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMiniGameRecentPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no container to turn its layout attributes into layout
    // parameters.
    return ViewDataBinding.<ItemRvMiniGameRecentPlayedBinding>inflateInternal(inflater, R.layout.item_rv_mini_game_recent_played, null, false, component);
  }

  public static ItemRvMiniGameRecentPlayedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMiniGameRecentPlayedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds, and the cast assumes the view
    // came from item_rv_mini_game_recent_played.
    return (ItemRvMiniGameRecentPlayedBinding)bind(component, view, R.layout.item_rv_mini_game_recent_played);
  }
}

/*
 * Gives typed, non-null access to the views of the item_new_game_recommend_style layout and holds
 * one bindable ItemNewGameRecommendStyle variable. The views are fixed once the constructor runs,
 * while the item is stored through a subclass's setItem and read back with getItem. The static
 * factories bind an existing view or inflate the layout with the default or a given component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemNewGameRecommendStyle;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemNewGameRecommendStyleBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView gameCover;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final RelativeLayout gameLayout;

  @NonNull
  public final ImageView gameMod;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameScoreNum;

  @NonNull
  public final TextView gameSize;

  @NonNull
  public final TextView gameTitle;

  /**
   * Binding of an included layout; its views are reached through this object rather than as fields
   * here.
   */
  @NonNull
  public final LayoutGameLabelBinding includeGameLabel;

  /**
   * Null until an item is stored; getItem returns the field as it stands, including direct writes
   * to it.
   */
  @Bindable
  public ItemNewGameRecommendStyle mItem;

  /**
   * Arguments follow field order; the four TextViews from gameName to gameTitle would still
   * compile if swapped, yet each field would name the wrong view.
   */
  public ItemNewGameRecommendStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView gameCover, ImageView gameIcon, RelativeLayout gameLayout,
      ImageView gameMod, TextView gameName, TextView gameScoreNum, TextView gameSize,
      TextView gameTitle, LayoutGameLabelBinding includeGameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameCover = gameCover;
    this.gameIcon = gameIcon;
    this.gameLayout = gameLayout;
    this.gameMod = gameMod;
    this.gameName = gameName;
    this.gameScoreNum = gameScoreNum;
    this.gameSize = gameSize;
    this.gameTitle = gameTitle;
    this.includeGameLabel = includeGameLabel;
  }

  public abstract void setItem(@Nullable ItemNewGameRecommendStyle item);

  @Nullable
  public ItemNewGameRecommendStyle getItem() {
    return mItem;
  }

  @Deprecated
  public static ItemNewGameRecommendStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes this layout id makes ViewDataBinding build this class; otherwise it throws
    // ClassCastException.
    return (ItemNewGameRecommendStyleBinding)bind(component, view, R.layout.item_new_game_recommend_style);
  }

  public static ItemNewGameRecommendStyleBinding bindDefault(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewGameRecommendStyleBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container;
    // inflateWithRootDefault with attachToRoot false takes the parent's params without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewGameRecommendStyleBinding inflateWithRootDefault(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewGameRecommendStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemNewGameRecommendStyleBinding)inflateInternal(inflater, R.layout.item_new_game_recommend_style, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewGameRecommendStyleBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemNewGameRecommendStyleBinding)inflateInternal(inflater, R.layout.item_new_game_recommend_style, root, attachToRoot, component);
  }
}

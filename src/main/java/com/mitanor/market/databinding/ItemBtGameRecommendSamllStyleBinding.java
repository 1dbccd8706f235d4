/*
 * Declares the typed view holder for item_bt_game_recommend_samll_style: eight view references,
 * the nested LayoutGamePropertiesBinding for the included properties layout, and the bindable
 * item. All the static inflate and bind overloads end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. They pass DataBindingUtil.getDefaultComponent() when
 * no component is given. The concrete subclass implements setItem and drives every view update, so
 * this class only stores references and exposes the item through getItem.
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
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemBtGameRecommendSamllStyle;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemBtGameRecommendSamllStyleBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final ImageView gameMod;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final MediumBoldTextView gameScoreNum;

  @NonNull
  public final TextView gameSize;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final DownloadProgressButton downloadButton;

  /**
   * Written by the subclass's setItem and read back by getItem; it is null until an item is set.
   */
  @Bindable
  public ItemBtGameRecommendSamllStyle mItem;

  /**
   * A binding object, not a view: the included properties layout carries its own bindings, which
   * the subclass invalidates, checks and executes along with its own.
   */
  @NonNull
  public final LayoutGamePropertiesBinding gameProperties;

  /**
   * The parameter order has to match the slot casts in the subclass, so reordering here breaks it;
   * idDpbGame is stored as downloadButton and idIncludeGameProperties as gameProperties.
   */
  public ItemBtGameRecommendSamllStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView gameIcon, ConstraintLayout gameLayout,
      ImageView gameMod, TextView gameName, MediumBoldTextView gameScoreNum, TextView gameSize,
      TextView gameTitle, DownloadProgressButton idDpbGame,
      LayoutGamePropertiesBinding idIncludeGameProperties) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = gameIcon;
    this.gameLayout = gameLayout;
    this.gameMod = gameMod;
    this.gameName = gameName;
    this.gameScoreNum = gameScoreNum;
    this.gameSize = gameSize;
    this.gameTitle = gameTitle;
    this.downloadButton = idDpbGame;
    this.gameProperties = idIncludeGameProperties;
  }

  public abstract void setItem(@Nullable ItemBtGameRecommendSamllStyle item);

  @Nullable
  public ItemBtGameRecommendSamllStyle getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBtGameRecommendSamllStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBtGameRecommendSamllStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as the parent with attachToRoot false returns a root that is not attached,
    // which the caller must place.
    return ViewDataBinding.<ItemBtGameRecommendSamllStyleBinding>inflateInternal(inflater, R.layout.item_bt_game_recommend_samll_style, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemBtGameRecommendSamllStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets the caller choose the parent and whether to attach to it, with an explicit binding
    // component.
    return ViewDataBinding.<ItemBtGameRecommendSamllStyleBinding>inflateInternal(inflater, R.layout.item_bt_game_recommend_samll_style, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBtGameRecommendSamllStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating one, using the
   * default component.
   */
  public static ItemBtGameRecommendSamllStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBtGameRecommendSamllStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBtGameRecommendSamllStyleBinding)ViewDataBinding.bind(component, view, R.layout.item_bt_game_recommend_samll_style);
  }
}

/*
 * Declares the typed view holder for the item_bt_game_recommend_big_style layout, made of six
 * final view references plus the bindable item that the subclass renders. Every static factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent(). setItem is
 * abstract, so storing the item and scheduling a rebind belong to the concrete subclass, while
 * getItem only reads back the field that the subclass writes.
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
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemBtGameRecommendBigStyle;

public abstract class ItemBtGameRecommendBigStyleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final TextView gameDes;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  /**
   * Holds the item last passed to setItem, and getItem returns it as is; it is null until an item
   * is set.
   */
  @Bindable
  public ItemBtGameRecommendBigStyle mItem;

  /**
   * Keeps the views that the concrete subclass has already located; several parameter names differ
   * from their fields, e.g. contentRl is stored as contentLayout and idBottomBg as bottomBg.
   */
  public ItemBtGameRecommendBigStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentRl, ImageView gameCover,
      View idBottomBg, TextView idGameDes, ImageView idGameIcon, TextView idGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentRl;
    this.gameCover = gameCover;
    this.bottomBg = idBottomBg;
    this.gameDes = idGameDes;
    this.gameIcon = idGameIcon;
    this.gameName = idGameName;
  }

  public abstract void setItem(@Nullable ItemBtGameRecommendBigStyle item);

  @Nullable
  public ItemBtGameRecommendBigStyle getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBtGameRecommendBigStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing null as the parent with attachToRoot false means the returned root is not attached,
    // and the caller must add it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBtGameRecommendBigStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBtGameRecommendBigStyleBinding>inflateInternal(inflater, R.layout.item_bt_game_recommend_big_style, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemBtGameRecommendBigStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBtGameRecommendBigStyleBinding>inflateInternal(inflater, R.layout.item_bt_game_recommend_big_style, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBtGameRecommendBigStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemBtGameRecommendBigStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBtGameRecommendBigStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBtGameRecommendBigStyleBinding)ViewDataBinding.bind(component, view, R.layout.item_bt_game_recommend_big_style);
  }
}

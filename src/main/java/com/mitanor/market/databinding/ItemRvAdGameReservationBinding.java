/*
 * Holds typed references to the views of the item_rv_ad_game_reservation layout and three bindable
 * values: a game item, a Marker click handler and a boxed list position. Instances come only from
 * the static bind and inflate methods, which all end in ViewDataBinding's bind or inflateInternal
 * with that layout id. The shorter overloads just add DataBindingUtil's default component. A
 * concrete subclass supplies the three abstract setters, and the getters here only read the public
 * fields.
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
import com.mitanor.market.viewmodel.rv.item.ItemGameResercation;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvAdGameReservationBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final RelativeLayout gameLayout;

  @NonNull
  public final ImageView gameMod;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final MediumBoldTextView gameScoreNum;

  @NonNull
  public final TextView gameSize;

  @NonNull
  public final TextView gameSummary;

  @NonNull
  public final TextView reservation;

  /**
   * Public and non-final, so assigning it directly skips the subclass setter; use setGameItem
   * instead.
   */
  @Bindable
  public ItemGameResercation mGameItem;

  @Bindable
  public Marker mClickHandler;

  /**
   * Boxed and null until setPosition is called, so unboxing getPosition() into an int before then
   * throws NullPointerException.
   */
  @Bindable
  public Integer mPosition;

  /**
   * The size view arrives as gameSzie, after gameSummary. Arguments are positional, so callers
   * must follow this parameter order, not the field order.
   */
  public ItemRvAdGameReservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView gameIcon, RelativeLayout gameLayout, ImageView gameMod, TextView gameName,
      MediumBoldTextView gameScoreNum, TextView gameSummary, TextView gameSzie,
      TextView reservation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = gameIcon;
    this.gameLayout = gameLayout;
    this.gameMod = gameMod;
    this.gameName = gameName;
    this.gameScoreNum = gameScoreNum;
    this.gameSummary = gameSummary;
    this.gameSize = gameSzie;
    this.reservation = reservation;
  }

  @Deprecated
  public static ItemRvAdGameReservationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_rv_ad_game_reservation, because the cast assumes the
    // binding found for it is of this type.
    return (ItemRvAdGameReservationBinding)bind(component, view, R.layout.item_rv_ad_game_reservation);
  }

  public static ItemRvAdGameReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAdGameReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false lets LayoutInflater resolve the root's layout
    // params against it without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAdGameReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvAdGameReservationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_ad_game_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvAdGameReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAdGameReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_width and layout_height set on the layout's root are not
    // resolved against any container.
    return (ItemRvAdGameReservationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_ad_game_reservation, null, false, component);
  }

  public abstract void setGameItem(@Nullable ItemGameResercation gameItem);

  @Nullable
  public ItemGameResercation getGameItem() {
    return mGameItem;
  }

  public abstract void setClickHandler(@Nullable Marker clickHandler);

  @Nullable
  public Marker getClickHandler() {
    return mClickHandler;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}

/*
 * Declares the binding for the speed-list game row. It holds nine views from the layout as final
 * fields and two bindable values, a position and an AppJson item, whose setters the subclass
 * implements. The constructor only stores views the caller has already located. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * layout item_rv_online_new_game_speed, using the default component when none is given.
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

public abstract class ItemRvOnlineNewGameSpeedBinding extends ViewDataBinding {
  /**
   * The subclass's setPosition stores this value without scheduling a rebind.
   */
  @Bindable
  public Integer mPosition;

  /**
   * This is the only value that drives the subclass's view updates. Change it through setItem
   * rather than assigning the field.
   */
  @Bindable
  public AppJson mItem;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView gameModeIcon;

  @NonNull
  public final ImageView todayTypeIcon;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final TextView appDescText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView recommendTypeText;

  /**
   * Typed as a plain View, so only generic View operations are available on it.
   */
  @NonNull
  public final View divider;

  /**
   * Parameters arrive in the order the subclass casts them from its bindings array; reordering
   * either side breaks the match.
   */
  public ItemRvOnlineNewGameSpeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView gameModeIcon,
      ImageView todayTypeIcon, ShapeableImageView gameIcon, TextView appDescText, TextView dateText,
      TextView gameNameText, TextView recommendTypeText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.gameModeIcon = gameModeIcon;
    this.todayTypeIcon = todayTypeIcon;
    this.gameIcon = gameIcon;
    this.appDescText = appDescText;
    this.dateText = dateText;
    this.gameNameText = gameNameText;
    this.recommendTypeText = recommendTypeText;
    this.divider = divider;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItem(@Nullable AppJson Item);

  @Nullable
  public AppJson getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRvOnlineNewGameSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so every overload reaches the same inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvOnlineNewGameSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOnlineNewGameSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ItemRvOnlineNewGameSpeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_online_new_game_speed, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemRvOnlineNewGameSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemRvOnlineNewGameSpeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_online_new_game_speed, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static ItemRvOnlineNewGameSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOnlineNewGameSpeedBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemRvOnlineNewGameSpeedBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_rv_online_new_game_speed);
  }
}

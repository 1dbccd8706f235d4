/*
 * Declares the binding for the item_rv_welfare_new_game_glance layout. Final fields hold an icon,
 * a RelativeLayout container, an image view and two text views, and three @Bindable fields hold
 * the variables that a subclass applies. Unlike the net-flag item, it carries no included layouts.
 * The inflate overloads go to ViewDataBinding.inflateInternal and the bind overloads go to
 * ViewDataBinding.bind, all with R.layout.item_rv_welfare_new_game_glance. The getters return
 * whatever the subclass setters last stored.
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
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvWelfareNewGameGlanceBinding extends ViewDataBinding {
  @Bindable
  public Marker mPresenter;

  @Bindable
  public Integer mPosition;

  @Bindable
  public AppJson mData;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final RelativeLayout gameLayout;

  @NonNull
  public final ImageView gameMod;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameTime;

  /**
   * Receives the views in the subclass's slot order; the subclass passes a local field count of 0
   * because it observes nothing.
   */
  public ItemRvWelfareNewGameGlanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView gameIcon, RelativeLayout gameLayout,
      ImageView gameMod, TextView gameName, TextView gameTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = gameIcon;
    this.gameLayout = gameLayout;
    this.gameMod = gameMod;
    this.gameName = gameName;
    this.gameTime = gameTime;
  }

  /**
   * Abstract so that the subclass chooses which changes trigger a rebind; in the subclass only
   * setData does.
   */
  public abstract void setPresenter(@Nullable Marker presenter);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setData(@Nullable AppJson data);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public AppJson getData() {
    return mData;
  }

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemRvWelfareNewGameGlanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvWelfareNewGameGlanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no component given, the call falls through to the two-argument overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvWelfareNewGameGlanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach give a standalone root view whose layout params are not resolved
    // against a container.
    return ViewDataBinding.<ItemRvWelfareNewGameGlanceBinding>inflateInternal(inflater, R.layout.item_rv_welfare_new_game_glance, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvWelfareNewGameGlanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths share this fixed layout id, so the view always comes from
    // item_rv_welfare_new_game_glance.
    return ViewDataBinding.<ItemRvWelfareNewGameGlanceBinding>inflateInternal(inflater, R.layout.item_rv_welfare_new_game_glance, root, attachToRoot, component);
  }

  public static ItemRvWelfareNewGameGlanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvWelfareNewGameGlanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for views inflated from item_rv_welfare_new_game_glance, since
    // ViewDataBinding.bind selects the binding class by layout id.
    return (ItemRvWelfareNewGameGlanceBinding)bind(component, view, R.layout.item_rv_welfare_new_game_glance);
  }
}

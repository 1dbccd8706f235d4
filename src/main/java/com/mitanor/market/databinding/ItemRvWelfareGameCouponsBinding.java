/*
 * Declares the typed view holder for a game coupon row. It exposes the icon, name, title, the
 * ConstraintLayout container and the nested RecyclerView, plus a bindable
 * WelfareGameCouponsInfo.Game. The subclass fills the views from that game, while this type keeps
 * only the references and the inflate and bind entry points, each ending in ViewDataBinding with
 * the item_rv_welfare_game_coupons layout id. Nothing in these bindings sets the nested
 * RecyclerView's adapter or items.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.WelfareGameCouponsInfo;

public abstract class ItemRvWelfareGameCouponsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameTitle;

  /**
   * Holds the view passed in as idCLCoupons.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout couponsContainer;

  /**
   * Holds the view passed in as idRvCoupons.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView couponsRecycler;

  /**
   * Last game given to setGameData, and null until one is set.
   */
  @Bindable
  public WelfareGameCouponsInfo.Game mGameData;

  /**
   * The parameter order is icon, name, title, container, recycler, and the subclass must pass its
   * mapped views in exactly this order.
   */
  public ItemRvWelfareGameCouponsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.imageview.ShapeableImageView gameIcon,
      TextView gameName, TextView gameTitle,
      androidx.constraintlayout.widget.ConstraintLayout idCLCoupons,
      androidx.recyclerview.widget.RecyclerView idRvCoupons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gameTitle = gameTitle;
    this.couponsContainer = idCLCoupons;
    this.couponsRecycler = idRvCoupons;
  }

  /**
   * Abstract so the subclass can raise a dirty bit and refresh every value shown from the game in
   * one pass.
   */
  public abstract void setGameData(@Nullable WelfareGameCouponsInfo.Game ItemData);

  @Nullable
  public WelfareGameCouponsInfo.Game getGameData() {
    return mGameData;
  }

  @NonNull
  public static ItemRvWelfareGameCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvWelfareGameCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvWelfareGameCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shorter overloads funnel into this one or the next, supplying the default component.
    return ViewDataBinding.<ItemRvWelfareGameCouponsBinding>inflateInternal(inflater, R.layout.item_rv_welfare_game_coupons, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvWelfareGameCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the row is created detached.
    return ViewDataBinding.<ItemRvWelfareGameCouponsBinding>inflateInternal(inflater, R.layout.item_rv_welfare_game_coupons, null, false, component);
  }

  public static ItemRvWelfareGameCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvWelfareGameCouponsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the framework result, and the view must come from the coupon row layout.
    return (ItemRvWelfareGameCouponsBinding)bind(component, view, R.layout.item_rv_welfare_game_coupons);
  }
}

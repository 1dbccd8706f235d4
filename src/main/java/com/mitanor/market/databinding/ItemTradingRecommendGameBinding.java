/*
 * Declares the binding type for the item_trading_recommend_game layout. It holds eleven view
 * references fixed at construction, plus two bindable fields, a TradingGameInfo and a
 * BaseRecylerViewBindingAdapter, each with a getter and an abstract setter, and static factories
 * for that layout. Each factory funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.item_trading_recommend_game and casts the result to this type. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and the ones taking a component are
 * deprecated. The concrete subclass decides which views are filled from data and which are only
 * exposed here.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemTradingRecommendGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView attentionView;

  @NonNull
  public final RelativeLayout bottomMoneyView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ShapeableImageView gameIconView;

  @NonNull
  public final TextView gameNameView;

  @NonNull
  public final TextView gameTitleView;

  @NonNull
  public final TextView intoAccountView;

  @NonNull
  public final TextView rechargeAmountView;

  @NonNull
  public final MediumBoldTextView sellAmountView;

  @NonNull
  public final TextView sellingTimeView;

  @NonNull
  public final ImageView tradingTypeView;

  /**
   * Source for every data-filled view of the card; ItemTradingRecommendGameBindingImpl rereads it
   * on each rebind triggered by setGameInfo or invalidateAll.
   */
  @Bindable
  public TradingGameInfo gameInfo;

  /**
   * ItemTradingRecommendGameBindingImpl only stores this: setting it marks nothing dirty, and no
   * view reads it while binding.
   */
  @Bindable
  public BaseRecylerViewBindingAdapter adapter;

  /**
   * Views arrive already cast from the subclass's bindings array; _localFieldCount is the number
   * of observable fields to track, which the subclass passes as 0.
   */
  public ItemTradingRecommendGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attentionView, RelativeLayout bottomMoneyView,
      LinearLayout contentView, ShapeableImageView gameIconView, TextView gameNameView,
      TextView gameTitleView, TextView intoAccountView, TextView rechargeAmountView,
      MediumBoldTextView sellAmountView, TextView sellingTimeView, ImageView tradingTypeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionView = attentionView;
    this.bottomMoneyView = bottomMoneyView;
    this.contentView = contentView;
    this.gameIconView = gameIconView;
    this.gameNameView = gameNameView;
    this.gameTitleView = gameTitleView;
    this.intoAccountView = intoAccountView;
    this.rechargeAmountView = rechargeAmountView;
    this.sellAmountView = sellAmountView;
    this.sellingTimeView = sellingTimeView;
    this.tradingTypeView = tradingTypeView;
  }

  public abstract void setGameInfo(@Nullable TradingGameInfo gameInfo);

  @Nullable
  public TradingGameInfo getGameInfo() {
    return gameInfo;
  }

  public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter adapter);

  @Nullable
  public BaseRecylerViewBindingAdapter getAdapter() {
    return adapter;
  }

  @Deprecated
  public static ItemTradingRecommendGameBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemTradingRecommendGameBinding)bind(component, view, R.layout.item_trading_recommend_game);
  }

  @NonNull
  public static ItemTradingRecommendGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind wraps a view already inflated from this layout instead of inflating a new one, so the
   * view must come from item_trading_recommend_game.
   */
  public static ItemTradingRecommendGameBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradingRecommendGameBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemTradingRecommendGameBinding)inflateInternal(inflater, R.layout.item_trading_recommend_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTradingRecommendGameBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached and without parent layout
    // parameters, for the caller to attach.
    return (ItemTradingRecommendGameBinding)inflateInternal(inflater, R.layout.item_trading_recommend_game, null, false, component);
  }

  @NonNull
  public static ItemTradingRecommendGameBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

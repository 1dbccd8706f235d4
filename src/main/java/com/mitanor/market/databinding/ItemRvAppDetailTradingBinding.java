/*
 * Defines the binding type for a trading-listing list item, which exposes eight views of the
 * item_rv_app_detail_trading layout and two bindable values, a TradingGameInfo and a
 * BaseRecylerViewBindingAdapter. Callers create it through the inflate overloads or attach it to
 * an existing root through bind. Every path ends in ViewDataBinding's inflateInternal or bind with
 * that layout resource. Values are set through the abstract setters, whose subclass implementation
 * decides whether a rebind follows. Views that are bound but not exposed here are held only by the
 * concrete subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Only the views listed here are public; others driven by the data appear only in the subclass.
 */
public abstract class ItemRvAppDetailTradingBinding extends ViewDataBinding {
  @NonNull
  public final TextView attention;

  @NonNull
  public final RelativeLayout bottomMoneyView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final TextView intoAccount;

  @NonNull
  public final TextView rechargeAmount;

  @NonNull
  public final MediumBoldTextView sellAmount;

  @NonNull
  public final TextView sellingTime;

  /**
   * The listing shown by this row; the subclass reads it when it refreshes the views.
   */
  @Bindable
  public TradingGameInfo mTradingGameInfo;

  /**
   * Stored for callers to read back with getAdapter.
   */
  @Bindable
  public BaseRecylerViewBindingAdapter mAdapter;

  /**
   * Each argument lands in the field of the same name, so the subclass must pass the views in this
   * exact order.
   */
  public ItemRvAppDetailTradingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attention, RelativeLayout bottomMoneyView,
      LinearLayout contentView, ShapeableImageView gameIcon, TextView intoAccount,
      TextView rechargeAmount, MediumBoldTextView sellAmount, TextView sellingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attention = attention;
    this.bottomMoneyView = bottomMoneyView;
    this.contentView = contentView;
    this.gameIcon = gameIcon;
    this.intoAccount = intoAccount;
    this.rechargeAmount = rechargeAmount;
    this.sellAmount = sellAmount;
    this.sellingTime = sellingTime;
  }

  /**
   * In the subclass this marks the item dirty and requests a rebind; the views change only on the
   * next executeBindings.
   */
  public abstract void setTradingGameInfo(@Nullable TradingGameInfo tradingGameInfo);

  @Nullable
  public TradingGameInfo getTradingGameInfo() {
    return mTradingGameInfo;
  }

  /**
   * The subclass only stores this value, so setting it does not refresh any view.
   */
  public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter adapter);

  @Nullable
  public BaseRecylerViewBindingAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ItemRvAppDetailTradingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDetailTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<ItemRvAppDetailTradingBinding>inflateInternal(inflater, R.layout.item_rv_app_detail_trading, null, false, component);
  }

  @NonNull
  public static ItemRvAppDetailTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDetailTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvAppDetailTradingBinding>inflateInternal(inflater, R.layout.item_rv_app_detail_trading, root, attachToRoot, component);
  }

  public static ItemRvAppDetailTradingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAppDetailTradingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_rv_app_detail_trading, otherwise the cast fails.
    return (ItemRvAppDetailTradingBinding)bind(component, view, R.layout.item_rv_app_detail_trading);
  }
}

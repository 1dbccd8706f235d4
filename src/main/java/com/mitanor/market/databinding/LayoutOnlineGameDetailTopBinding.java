/*
 * Exposes the labels and ConstraintLayout rows of the layout_online_game_detail_top layout. These
 * cover game state, gift, card count, open-server list, server info, age restriction, voucher and
 * coupon count. One bindable AppDetailInfo feeds the subclass, which formats the counts, the age
 * and the first server into text views. Instances come from the static inflate and bind factories,
 * which route through ViewDataBinding with this layout's resource id.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;

public abstract class LayoutOnlineGameDetailTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameStateView;

  @NonNull
  public final ConstraintLayout gameStateLayout;

  @NonNull
  public final TextView gameStateSummaryView;

  @NonNull
  public final TextView giftView;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final TextView cardNumView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView openServerListView;

  @NonNull
  public final ConstraintLayout openServerListLayout;

  @NonNull
  public final TextView serverInfoView;

  @NonNull
  public final TextView restrictAgeView;

  @NonNull
  public final ConstraintLayout restrictAgeLayout;

  @NonNull
  public final TextView restrictAgeSummaryView;

  @NonNull
  public final TextView voucherView;

  @NonNull
  public final ConstraintLayout voucherLayout;

  @NonNull
  public final TextView couponNumView;

  /**
   * Set this through setDetailInfo so the subclass marks it dirty and requests a rebind. Assigning
   * the public field alone changes no view.
   */
  @Bindable
  public AppDetailInfo detailInfo;

  /**
   * Argument order must match the casts in the subclass constructor, which takes each view from a
   * fixed slot of the mapped bindings array. Swapping two arguments of the same type would still
   * compile but would bind the wrong view to the field.
   */
  public LayoutOnlineGameDetailTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView gameStateView, ConstraintLayout gameStateLayout,
      TextView gameStateSummaryView, TextView giftView, ConstraintLayout giftLayout,
      TextView cardNumView, ConstraintLayout cardLayout, TextView openServerListView,
      ConstraintLayout openServerListLayout, TextView serverInfoView, TextView restrictAgeView,
      ConstraintLayout restrictAgeLayout, TextView restrictAgeSummaryView, TextView voucherView,
      ConstraintLayout voucherLayout, TextView couponNumView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameStateView = gameStateView;
    this.gameStateLayout = gameStateLayout;
    this.gameStateSummaryView = gameStateSummaryView;
    this.giftView = giftView;
    this.giftLayout = giftLayout;
    this.cardNumView = cardNumView;
    this.cardLayout = cardLayout;
    this.openServerListView = openServerListView;
    this.openServerListLayout = openServerListLayout;
    this.serverInfoView = serverInfoView;
    this.restrictAgeView = restrictAgeView;
    this.restrictAgeLayout = restrictAgeLayout;
    this.restrictAgeSummaryView = restrictAgeSummaryView;
    this.voucherView = voucherView;
    this.voucherLayout = voucherLayout;
    this.couponNumView = couponNumView;
  }

  /**
   * The subclass accepts null and then binds zero counts and the no-server text.
   */
  public abstract void setDetailInfo(@Nullable AppDetailInfo detailInfo);

  @Nullable
  public AppDetailInfo getDetailInfo() {
    return this.detailInfo;
  }

  /**
   * With attachToRoot true the inflated views are added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static LayoutOnlineGameDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOnlineGameDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOnlineGameDetailTopBinding>inflateInternal(inflater, R.layout.layout_online_game_detail_top, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LayoutOnlineGameDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOnlineGameDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOnlineGameDetailTopBinding>inflateInternal(inflater, R.layout.layout_online_game_detail_top, null, false, component);
  }

  /**
   * The view must come from layout_online_game_detail_top, since the overload casts the looked-up
   * binding to this type.
   */
  public static LayoutOnlineGameDetailTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOnlineGameDetailTopBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutOnlineGameDetailTopBinding)bind(component, view, R.layout.layout_online_game_detail_top);
  }
}

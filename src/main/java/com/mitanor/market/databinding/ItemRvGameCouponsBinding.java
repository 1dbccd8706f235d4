/*
 * Base binding for the item_rv_game_coupons row, exposing its five views and the bindable
 * couponsInfo variable. The subclass implements setCouponsInfo and the view updates;
 * getCouponsInfo returns whatever the setter last stored. Static inflate and bind factories
 * delegate to ViewDataBinding with R.layout.item_rv_game_coupons and the default component when
 * none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.GameCouponsInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvGameCouponsBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView giftMoney;

  @NonNull
  public final TextView giftSummary;

  @NonNull
  public final TextView giftType;

  @NonNull
  public final LinearLayout giftTypeLl;

  @NonNull
  public final ImageView itemBg;

  /**
   * Written by the subclass setter and read back by getCouponsInfo.
   */
  @Bindable
  public GameCouponsInfo mCouponsInfo;

  /**
   * Stores the five views in the given order.
   */
  public ItemRvGameCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumBoldTextView giftMoney, TextView giftSummary, TextView giftType, LinearLayout giftTypeLl,
      ImageView itemBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftMoney = giftMoney;
    this.giftSummary = giftSummary;
    this.giftType = giftType;
    this.giftTypeLl = giftTypeLl;
    this.itemBg = itemBg;
  }

  /**
   * The implementation stores into mCouponsInfo and requests a rebind so the getter and the views
   * stay in step.
   */
  public abstract void setCouponsInfo(@Nullable GameCouponsInfo couponsInfo);

  @Nullable
  public GameCouponsInfo getCouponsInfo() {
    return mCouponsInfo;
  }

  @NonNull
  public static ItemRvGameCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvGameCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvGameCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The root supplies layout params; attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<ItemRvGameCouponsBinding>inflateInternal(inflater, R.layout.item_rv_game_coupons, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemRvGameCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<ItemRvGameCouponsBinding>inflateInternal(inflater, R.layout.item_rv_game_coupons, null, false, bindingComponent);
  }

  public static ItemRvGameCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvGameCouponsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from item_rv_game_coupons.
    return (ItemRvGameCouponsBinding)bind(bindingComponent, view, R.layout.item_rv_game_coupons);
  }
}

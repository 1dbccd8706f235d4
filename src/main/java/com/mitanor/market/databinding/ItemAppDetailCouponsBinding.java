package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailCouponsInfo;

/**
 * Base for the coupon item layout (item_app_detail_coupons), in the order its implementation passes the views.
 */
public abstract class ItemAppDetailCouponsBinding extends ViewDataBinding {
  @Bindable public AppDetailCouponsInfo mCouponsInfo;

  @NonNull public final TextView couponsHint;

  @NonNull public final ImageView divider;

  @NonNull public final CardView layoutRoot;

  @NonNull public final TextView money;

  @NonNull public final RelativeLayout moneyLy;

  @NonNull public final TextView textAction;

  public ItemAppDetailCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponsHint, ImageView divider, CardView layoutRoot, TextView money,
      RelativeLayout moneyLy, TextView textAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponsHint = couponsHint;
    this.divider = divider;
    this.layoutRoot = layoutRoot;
    this.money = money;
    this.moneyLy = moneyLy;
    this.textAction = textAction;
  }

  public abstract void setCouponsInfo(@Nullable AppDetailCouponsInfo CouponsInfo);

  @Nullable
  public AppDetailCouponsInfo getCouponsInfo() {
    return mCouponsInfo;
  }

  @NonNull
  public static ItemAppDetailCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemAppDetailCouponsBinding>inflateInternal(inflater, R.layout.item_app_detail_coupons, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAppDetailCouponsBinding bind(@NonNull View view) {
    return (ItemAppDetailCouponsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_app_detail_coupons);
  }
}

/*
 * Declares the binding type for the activity_update_sell_goods layout. It holds one final
 * reference per view, including the nested toolbar binding, plus a bindable UpdateSellGoodsVM
 * slot. Every static bind and inflate overload resolves to that layout id, and the overloads
 * without a component argument supply DataBindingUtil's default component. The view model is read
 * through getGoodsVm, while setting it is left to setGoodsVm in the concrete subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.trading.UpdateSellGoodsVM;

public abstract class ActivityUpdateSellGoodsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addGameLayout;

  @NonNull
  public final RelativeLayout childLayout;

  @NonNull
  public final TextView childName;

  @NonNull
  public final EditText commodityDescribe;

  @NonNull
  public final EditText commodityTitle;

  @NonNull
  public final TextView confirmSell;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final EditText gameZone;

  @NonNull
  public final IncludeAppToolbarCommonBinding appToolbarBinding;

  @NonNull
  public final RecyclerView picturesChooseRv;

  @NonNull
  public final TextView rechargeAmount;

  @NonNull
  public final EditText salePrice;

  @NonNull
  public final TextView salePriceHint;

  @NonNull
  public final View titleDivider;

  @Bindable
  public UpdateSellGoodsVM mGoodsVm;

  /**
   * Views arrive already cast by the subclass. Some parameter names differ from their fields:
   * addGame is stored as addGameLayout and idITl as appToolbarBinding. _localFieldCount is the
   * number of observable slots the subclass registers.
   */
  public ActivityUpdateSellGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addGame, RelativeLayout childLayout, TextView childName,
      EditText commodityDescribe, EditText commodityTitle, TextView confirmSell,
      TextView gameName, EditText gameZone, IncludeAppToolbarCommonBinding idITl,
      RecyclerView picturesChooseRv, TextView rechargeAmount, EditText salePrice,
      TextView salePriceHint, View titleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGameLayout = addGame;
    this.childLayout = childLayout;
    this.childName = childName;
    this.commodityDescribe = commodityDescribe;
    this.commodityTitle = commodityTitle;
    this.confirmSell = confirmSell;
    this.gameName = gameName;
    this.gameZone = gameZone;
    this.appToolbarBinding = idITl;
    this.picturesChooseRv = picturesChooseRv;
    this.rechargeAmount = rechargeAmount;
    this.salePrice = salePrice;
    this.salePriceHint = salePriceHint;
    this.titleDivider = titleDivider;
  }

  @Deprecated
  public static ActivityUpdateSellGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view as activity_update_sell_goods; the cast holds because that
    // layout id maps to this binding type.
    return (ActivityUpdateSellGoodsBinding)bind(component, view, R.layout.activity_update_sell_goods);
  }

  public static ActivityUpdateSellGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateSellGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateSellGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's XML layout params are not applied
    // against any parent.
    return (ActivityUpdateSellGoodsBinding)inflateInternal(inflater, R.layout.activity_update_sell_goods, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateSellGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout params; with true, the inflated view
    // is also added to it.
    return (ActivityUpdateSellGoodsBinding)inflateInternal(inflater, R.layout.activity_update_sell_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateSellGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public UpdateSellGoodsVM getGoodsVm() {
    return mGoodsVm;
  }

  /**
   * In ActivityUpdateSellGoodsBindingImpl, this stores the model, sets dirty bit 0x4 and requests
   * a rebind; null is accepted and leaves the bound texts null.
   */
  public abstract void setGoodsVm(@Nullable UpdateSellGoodsVM goodsVm);
}

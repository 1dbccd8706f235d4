/*
 * Gives typed access to the views of the item_rv_trading_buy_record layout and holds two bindable
 * values: the TradingPurchaseRecordInfo for the row and a BaseRecylerViewBindingAdapter reference.
 * The static inflate and bind helpers create the instance, each funnelling into
 * ViewDataBinding.inflateInternal or bind with R.layout.item_rv_trading_buy_record. Callers then
 * supply both values through the abstract setters, and the getters return them unchanged.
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
import com.mitanor.market.repository.entry.TradingPurchaseRecordInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvTradingBuyRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView attentionText;

  @NonNull
  public final RelativeLayout bottomBtnLayout;

  @NonNull
  public final TextView rechargeAmountText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final ShapeableImageView gameIconImage;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView gameTitleText;

  @NonNull
  public final TextView intoAccountText;

  /**
   * The field is typed as MediumBoldTextView from com.luck.picture.lib rather than as TextView, so
   * the matching element in the layout must be of that class.
   */
  @NonNull
  public final MediumBoldTextView priceText;

  @NonNull
  public final TextView sellingTimeText;

  @NonNull
  public final TextView tradingStatusText;

  @NonNull
  public final ImageView tradingTypeIcon;

  @NonNull
  public final TextView updateText;

  @Bindable
  public TradingPurchaseRecordInfo mPurchaseRecord;

  @Bindable
  public BaseRecylerViewBindingAdapter mAdapter;

  /**
   * Parameter names differ from the field names (for example, deleteBtn becomes deleteText and
   * btnRechargeAmount becomes rechargeAmountText). The mapping is purely positional, so the
   * parameter order must stay aligned with the assignments below.
   */
  public ItemRvTradingBuyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attention, RelativeLayout bottomBtnView, TextView btnRechargeAmount,
      LinearLayout contentView, TextView deleteBtn, ShapeableImageView gameIcon,
      TextView idGameName, TextView idGameTitle, TextView intoAccount, MediumBoldTextView price,
      TextView sellingTime, TextView tradingStatus, ImageView tradingType, TextView updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionText = attention;
    this.bottomBtnLayout = bottomBtnView;
    this.rechargeAmountText = btnRechargeAmount;
    this.contentLayout = contentView;
    this.deleteText = deleteBtn;
    this.gameIconImage = gameIcon;
    this.gameNameText = idGameName;
    this.gameTitleText = idGameTitle;
    this.intoAccountText = intoAccount;
    this.priceText = price;
    this.sellingTimeText = sellingTime;
    this.tradingStatusText = tradingStatus;
    this.tradingTypeIcon = tradingType;
    this.updateText = updateBtn;
  }

  /**
   * Both setters are abstract. The getters return mPurchaseRecord and mAdapter as stored, and each
   * is null until it has been set.
   */
  public abstract void setPurchaseRecord(@Nullable TradingPurchaseRecordInfo purchaseRecord);

  public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter adapter);

  @Nullable
  public TradingPurchaseRecordInfo getPurchaseRecord() {
    return mPurchaseRecord;
  }

  @Nullable
  public BaseRecylerViewBindingAdapter getAdapter() {
    return mAdapter;
  }

  @Deprecated
  public static ItemRvTradingBuyRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from item_rv_trading_buy_record.
    // The component may be null.
    return (ItemRvTradingBuyRecordBinding)bind(component, view, R.layout.item_rv_trading_buy_record);
  }

  @Deprecated
  @NonNull
  public static ItemRvTradingBuyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach build the row detached, so its root layout_ attributes
    // get no parent LayoutParams.
    return (ItemRvTradingBuyRecordBinding)inflateInternal(inflater, R.layout.item_rv_trading_buy_record, null, false, component);
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component, and is otherwise identical to the
   * deprecated overload.
   */
  public static ItemRvTradingBuyRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvTradingBuyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvTradingBuyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvTradingBuyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every other inflate overload ends here or at the detached variant above. The root and
    // attachToRoot arguments go straight to the inflater.
    return (ItemRvTradingBuyRecordBinding)inflateInternal(inflater, R.layout.item_rv_trading_buy_record, root, attachToRoot, component);
  }
}

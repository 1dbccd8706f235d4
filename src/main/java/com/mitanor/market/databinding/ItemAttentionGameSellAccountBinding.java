/*
 * Abstract binding for a sell-account list item, exposing fifteen views from the
 * item_attention_game_sell_account layout. The views are constraint layouts, text views, shapeable
 * images and one material text view. It also holds two bindable variables: the account item and an
 * Integer sell status. Their setters are abstract, so an implementation decides how each value
 * fills the views, and the getters return the stored fields. Static inflate and bind overloads
 * load or attach that layout, using DataBindingUtil's default component when none is given.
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
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameSellAccount;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemAttentionGameSellAccountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountCl;

  @NonNull
  public final TextView childName;

  @NonNull
  public final TextView childRecord;

  @NonNull
  public final ConstraintLayout clAppContent;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView gameZone;

  @NonNull
  public final ShapeableImageView ivWatermark;

  @NonNull
  public final MaterialTextView mtvUserName;

  @NonNull
  public final TextView sellMoney;

  @NonNull
  public final TextView sellTime;

  @NonNull
  public final ShapeableImageView sivGameIcon;

  @NonNull
  public final ShapeableImageView sivUserIcon;

  @NonNull
  public final TextView tvRemarkContent;

  @NonNull
  public final TextView tvRemarkDate;

  @NonNull
  public final TextView tvUserName;

  /**
   * May be null, as the nullable getter and setter show; getAccount returns it as is.
   */
  @Bindable
  public ItemAttentionGameSellAccount mAccount;

  /**
   * Boxed Integer, so it can be null, and it starts null before any setSellStatus call.
   */
  @Bindable
  public Integer mSellStatus;

  public ItemAttentionGameSellAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idAccountCl, TextView idChildName, TextView idChildRecord,
      ConstraintLayout idClAppContent, ConstraintLayout idClRoot, TextView idGameZone,
      ShapeableImageView idIvWatermark, MaterialTextView idMtvUserName, TextView idSellMoney,
      TextView idSellTime, ShapeableImageView idSivGameIcon, ShapeableImageView idSivUserIcon,
      TextView idTvRemarkContent, TextView idTvRemarkDate, TextView idTvUserName) {
    // Each view argument goes into its same-named field below, so an implementation must pass
    // views in this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCl = idAccountCl;
    this.childName = idChildName;
    this.childRecord = idChildRecord;
    this.clAppContent = idClAppContent;
    this.clRoot = idClRoot;
    this.gameZone = idGameZone;
    this.ivWatermark = idIvWatermark;
    this.mtvUserName = idMtvUserName;
    this.sellMoney = idSellMoney;
    this.sellTime = idSellTime;
    this.sivGameIcon = idSivGameIcon;
    this.sivUserIcon = idSivUserIcon;
    this.tvRemarkContent = idTvRemarkContent;
    this.tvRemarkDate = idTvRemarkDate;
    this.tvUserName = idTvUserName;
  }

  public abstract void setAccount(@Nullable ItemAttentionGameSellAccount account);

  @Nullable
  public ItemAttentionGameSellAccount getAccount() {
    return mAccount;
  }

  public abstract void setSellStatus(@Nullable Integer sellStatus);

  @Nullable
  public Integer getSellStatus() {
    return mSellStatus;
  }

  @NonNull
  public static ItemAttentionGameSellAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttentionGameSellAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the view is inflated detached; use the
    // parent-taking overload to inflate against a parent.
    return ViewDataBinding.<ItemAttentionGameSellAccountBinding>inflateInternal(inflater, R.layout.item_attention_game_sell_account, null, false, component);
  }

  @NonNull
  public static ItemAttentionGameSellAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttentionGameSellAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAttentionGameSellAccountBinding>inflateInternal(inflater, R.layout.item_attention_game_sell_account, root, attachToRoot, component);
  }

  public static ItemAttentionGameSellAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttentionGameSellAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of the sell-account layout instead of inflating one, and casts the
    // result to this type.
    return (ItemAttentionGameSellAccountBinding)bind(component, view, R.layout.item_attention_game_sell_account);
  }
}

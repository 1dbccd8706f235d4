/*
 * Declares the views and two bindable variables for the item_dynamic_trading_focus layout: an
 * ItemTradingFocus item and an Integer count. Each view that has an id is exposed as a public
 * final field. Both variables are changed through abstract setters, so the subclass decides how a
 * change reaches the views, while the getters just return the stored fields. The inflate and bind
 * overloads without a component pass DataBindingUtil's default one to the deprecated overloads,
 * which inflate or bind with the item_dynamic_trading_focus layout resource.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemTradingFocus;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemDynamicTradingFocusBinding extends ViewDataBinding {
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
  public final ConstraintLayout gameCl;

  @NonNull
  public final TextView gameZone;

  @NonNull
  public final ImageView ivGameMod;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final MaterialTextView mtvGameName;

  @NonNull
  public final TextView sellMoney;

  @NonNull
  public final TextView sellTime;

  @NonNull
  public final ShapeableImageView sivGameIcon;

  @NonNull
  public final TextView tvRemarkContent;

  @NonNull
  public final TextView tvRemarkDate;

  @NonNull
  public final TextView tvRemarkType;

  @NonNull
  public final TextView tvUserName;

  /**
   * Held as a nullable Integer, so an unset count is null rather than 0. Code that reads getCount
   * must check for null before unboxing.
   */
  @Bindable
  public Integer mCount;

  /**
   * Returned by getItem. Only setItem is meant to change it, because a direct write bypasses
   * whatever refresh the subclass performs.
   */
  @Bindable
  public ItemTradingFocus mItem;

  /**
   * Views are assigned by position, so a subclass must pass them in exactly this parameter order
   * or the fields would point at the wrong widgets.
   */
  public ItemDynamicTradingFocusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout accountCl, TextView childName, TextView childRecord,
      ConstraintLayout clAppContent, ConstraintLayout clRoot, ConstraintLayout gameCl,
      TextView gameZone, ImageView ivGameMod, ShapeableImageView ivImg, MaterialTextView mtvGameName,
      TextView sellMoney, TextView sellTime, ShapeableImageView sivGameIcon,
      TextView tvRemarkContent, TextView tvRemarkDate, TextView tvRemarkType, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCl = accountCl;
    this.childName = childName;
    this.childRecord = childRecord;
    this.clAppContent = clAppContent;
    this.clRoot = clRoot;
    this.gameCl = gameCl;
    this.gameZone = gameZone;
    this.ivGameMod = ivGameMod;
    this.ivImg = ivImg;
    this.mtvGameName = mtvGameName;
    this.sellMoney = sellMoney;
    this.sellTime = sellTime;
    this.sivGameIcon = sivGameIcon;
    this.tvRemarkContent = tvRemarkContent;
    this.tvRemarkDate = tvRemarkDate;
    this.tvRemarkType = tvRemarkType;
    this.tvUserName = tvUserName;
  }

  /**
   * getCount returns mCount, so an implementation that does not write that field leaves getCount
   * returning a stale value.
   */
  public abstract void setCount(@Nullable Integer count);

  /**
   * The same rule applies here: getItem reads mItem, so the implementation must store the item
   * there.
   */
  public abstract void setItem(@Nullable ItemTradingFocus item);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @Nullable
  public ItemTradingFocus getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDynamicTradingFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null root and attachToRoot false, so the returned view has no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDynamicTradingFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDynamicTradingFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicTradingFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With a null root the view gets no layout params from a parent and is left unattached, so the
    // caller must add it to a container.
    return ViewDataBinding.<ItemDynamicTradingFocusBinding>inflateInternal(inflater, R.layout.item_dynamic_trading_focus, null, false, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemDynamicTradingFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies the
    // view's layout params.
    return ViewDataBinding.<ItemDynamicTradingFocusBinding>inflateInternal(inflater, R.layout.item_dynamic_trading_focus, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  public static ItemDynamicTradingFocusBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast assumes the view was inflated from item_dynamic_trading_focus.
    return (ItemDynamicTradingFocusBinding)bind(dataBindingComponent, view, R.layout.item_dynamic_trading_focus);
  }
}

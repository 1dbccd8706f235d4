/*
 * Declares the binding for the item_dynamic_trading_reply layout. It holds final fields for the
 * layout's views and two bindable variables: an Integer position and an ItemTradingReply. The
 * static bind and inflate overloads pass this layout id to ViewDataBinding, and the shorter
 * overloads supply DataBindingUtil's default component. The setters are abstract, so the concrete
 * subclass decides how a new value reaches the views, while the getters return the stored fields
 * unchanged.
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
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemTradingReply;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemDynamicTradingReplyBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once by the constructor and never reassigned, so it must already
   * be the right view when it is passed in.
   */
  @NonNull
  public final ConstraintLayout accountCl;
  @NonNull
  public final TextView childName;
  @NonNull
  public final TextView childRecord;
  @NonNull
  public final ConstraintLayout appContentCl;
  @NonNull
  public final ConstraintLayout rootCl;
  @NonNull
  public final ConstraintLayout gameCl;
  @NonNull
  public final TextView gameZone;
  @NonNull
  public final ImageView gameModImage;
  @NonNull
  public final ShapeableImageView image;
  @NonNull
  public final MaterialTextView gameName;
  @NonNull
  public final TextView replyContent;
  @NonNull
  public final TextView sellMoney;
  @NonNull
  public final TextView sellTime;
  @NonNull
  public final ShapeableImageView gameIcon;
  @NonNull
  public final TextView remarkContent;
  @NonNull
  public final TextView remarkDate;
  @NonNull
  public final TextView remarkType;
  @NonNull
  public final TextView userName;
  @NonNull
  public final View line;
  /**
   * Written only through the subclass setter, and getItemPosition returns it as-is, null included.
   */
  @Bindable
  public Integer mItemPosition;
  /**
   * This is the source of every text and image the subclass binds. Null is accepted and produces
   * default text rather than an exception.
   */
  @Bindable
  public ItemTradingReply mItemData;

  /**
   * Views arrive in a fixed positional order that the subclass fills from its mapped bindings
   * array. Swapping two parameters of the same type would compile but bind the wrong views.
   */
  public ItemDynamicTradingReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout accountCl, TextView childName, TextView childRecord,
      ConstraintLayout appContentCl, ConstraintLayout rootCl, ConstraintLayout gameCl,
      TextView gameZone, ImageView gameModImage, ShapeableImageView image,
      MaterialTextView gameName, TextView replyContent, TextView sellMoney, TextView sellTime,
      ShapeableImageView gameIcon, TextView remarkContent, TextView remarkDate,
      TextView remarkType, TextView userName, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCl = accountCl;
    this.childName = childName;
    this.childRecord = childRecord;
    this.appContentCl = appContentCl;
    this.rootCl = rootCl;
    this.gameCl = gameCl;
    this.gameZone = gameZone;
    this.gameModImage = gameModImage;
    this.image = image;
    this.gameName = gameName;
    this.replyContent = replyContent;
    this.sellMoney = sellMoney;
    this.sellTime = sellTime;
    this.gameIcon = gameIcon;
    this.remarkContent = remarkContent;
    this.remarkDate = remarkDate;
    this.remarkType = remarkType;
    this.userName = userName;
    this.line = line;
  }

  @Deprecated
  public static ItemDynamicTradingReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever the base bind returns for this layout id to this binding type.
    return (ItemDynamicTradingReplyBinding) bind(component, view, R.layout.item_dynamic_trading_reply);
  }

  public static ItemDynamicTradingReplyBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component, so callers need not hold one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicTradingReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the LayoutInflater meaning: when true, the inflated view is added to root.
    return ViewDataBinding.<ItemDynamicTradingReplyBinding>inflateInternal(inflater, R.layout.item_dynamic_trading_reply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDynamicTradingReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied.
    return ViewDataBinding.<ItemDynamicTradingReplyBinding>inflateInternal(inflater, R.layout.item_dynamic_trading_reply, null, false, component);
  }

  @NonNull
  public static ItemDynamicTradingReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDynamicTradingReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract so the concrete class decides whether a new position causes a rebind.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  /**
   * The concrete setter flags the change and requests a rebind; the views update only when
   * bindings execute.
   */
  public abstract void setItemData(@Nullable ItemTradingReply itemData);

  @Nullable
  public ItemTradingReply getItemData() {
    return mItemData;
  }
}

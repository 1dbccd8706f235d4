/*
 * Declares the binding for the item_rv_welfare_new_gift layout. It holds a bold money text view,
 * summary and type text views, the container for the type row and a background image, plus a
 * single @Bindable WelfareNewGiftInfo.NewGiftBean variable. The value goes in through the abstract
 * setNewGift, which the concrete subclass implements, and comes back out through getNewGift. The
 * inflate overloads run through ViewDataBinding.inflateInternal and the bind overloads through
 * ViewDataBinding.bind, all with R.layout.item_rv_welfare_new_gift.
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
import com.mitanor.market.repository.entry.WelfareNewGiftInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvWelfareNewGiftBinding extends ViewDataBinding {
  @Bindable
  public WelfareNewGiftInfo.NewGiftBean mNewGift;

  @NonNull
  public final MediumBoldTextView giftMoney;

  @NonNull
  public final TextView giftSummary;

  @NonNull
  public final TextView giftType;

  @NonNull
  public final LinearLayout giftTypeLayout;

  @NonNull
  public final ImageView itemBg;

  /**
   * The giftTypeLl argument is stored as giftTypeLayout; every other view keeps its parameter
   * name.
   */
  public ItemRvWelfareNewGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumBoldTextView giftMoney, TextView giftSummary, TextView giftType,
      LinearLayout giftTypeLl, ImageView itemBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftMoney = giftMoney;
    this.giftSummary = giftSummary;
    this.giftType = giftType;
    this.giftTypeLayout = giftTypeLl;
    this.itemBg = itemBg;
  }

  /**
   * This is the binding's only variable, so a subclass has nothing else to bind; getNewGift
   * returns null until it is set.
   */
  public abstract void setNewGift(@Nullable WelfareNewGiftInfo.NewGiftBean newGift);

  @Nullable
  public WelfareNewGiftInfo.NewGiftBean getNewGift() {
    return mNewGift;
  }

  @NonNull
  public static ItemRvWelfareNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot true adds the inflated view to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvWelfareNewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params are not resolved and the view is left
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvWelfareNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvWelfareNewGiftBinding>inflateInternal(inflater, R.layout.item_rv_welfare_new_gift, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvWelfareNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload lands here or in the overload above, both with the fixed layout id
    // item_rv_welfare_new_gift.
    return ViewDataBinding.<ItemRvWelfareNewGiftBinding>inflateInternal(inflater, R.layout.item_rv_welfare_new_gift, root, attachToRoot, component);
  }

  public static ItemRvWelfareNewGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvWelfareNewGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from item_rv_welfare_new_gift, since the binding
    // class is looked up by that layout id.
    return (ItemRvWelfareNewGiftBinding)bind(component, view, R.layout.item_rv_welfare_new_gift);
  }
}

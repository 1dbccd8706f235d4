/*
 * Declares the binding for a gift row. It exposes six views as final fields and holds one bindable
 * gift value, whose setter is left to a subclass; getGift returns the last value stored. The
 * inflate overloads build the row from its layout, with or without a parent, using the default
 * binding component unless one is given. bind wraps a view already inflated from that layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppGift;

public abstract class ItemRvAppGiftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView receiveText;

  @NonNull
  public final TextView percentageText;

  /**
   * Null until a subclass's setGift stores a value.
   */
  @Bindable
  public AppGift gift;

  /**
   * Stores the views in the order given. The caller decides which located view fills each
   * parameter.
   */
  public ItemRvAppGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idGiftCl, TextView idGiftContent, TextView idGiftName,
      ProgressBar idGiftProgress, TextView idGiftReceive, TextView idPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idGiftCl;
    this.contentText = idGiftContent;
    this.nameText = idGiftName;
    this.progressBar = idGiftProgress;
    this.receiveText = idGiftReceive;
    this.percentageText = idPercentage;
  }

  public abstract void setGift(@Nullable AppGift gift);

  @Nullable
  public AppGift getGift() {
    return gift;
  }

  /**
   * No parent is used, so layout attributes on the row's root are not resolved against a
   * container.
   */
  @NonNull
  public static ItemRvAppGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvAppGiftBinding>inflateInternal(inflater, R.layout.item_rv_app_gift, null, false, component);
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters, and the row is not added
   * to it.
   */
  @NonNull
  public static ItemRvAppGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvAppGiftBinding>inflateInternal(inflater, R.layout.item_rv_app_gift, root, attachToRoot, component);
  }

  /**
   * Use this for a view already inflated from item_rv_app_gift.
   */
  public static ItemRvAppGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAppGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvAppGiftBinding)bind(component, view, R.layout.item_rv_app_gift);
  }
}

/*
 * Declares the gift detail screen's binding: the four views the layout exposes plus the bound
 * GiftDetailVM, along with static inflate and bind entry points for R.layout.activity_gift_detail.
 * The short inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to the versions
 * that take a component, and those hand the work to ViewDataBinding.inflateInternal or bind.
 * ActivityGiftDetailBindingImpl supplies setGiftDetailVM and the binding logic.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.appDetail.GiftDetailVM;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityGiftDetailBinding extends ViewDataBinding {
  @NonNull
  public final IncludeAppToolbarCommonBinding includeToolbar;

  @NonNull
  public final TextView receiveGift;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ShapeableImageView imageLogo;

  /**
   * Written by the subclass's setGiftDetailVM and read through getGiftDetailVM; it stays null
   * until a view model is set.
   */
  @Bindable
  public GiftDetailVM giftDetailVM;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register.
   */
  public ActivityGiftDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeAppToolbarCommonBinding includeToolbar, ShapeableImageView imageLogo,
      ProgressBar progress, TextView receiveGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.imageLogo = imageLogo;
    this.progress = progress;
    this.receiveGift = receiveGift;
  }

  /**
   * The subclass stores the model here, marks its dirty bit and requests a rebind.
   */
  public abstract void setGiftDetailVM(@Nullable GiftDetailVM giftDetailVM);

  @Nullable
  public GiftDetailVM getGiftDetailVM() {
    return giftDetailVM;
  }

  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGiftDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, a non-null root only supplies layout params for the inflated view.
    return ViewDataBinding.<ActivityGiftDetailBinding>inflateInternal(inflater, R.layout.activity_gift_detail, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityGiftDetailBinding>inflateInternal(inflater, R.layout.activity_gift_detail, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivityGiftDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityGiftDetailBinding)bind(bindingComponent, view, R.layout.activity_gift_detail);
  }
}

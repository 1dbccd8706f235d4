/*
 * Holds the cover image view of the item_trading_datail_pic layout and a bindable image URL. The
 * static inflate and bind methods load R.layout.item_trading_datail_pic; the overloads without a
 * component pass DataBindingUtil's default component on to their deprecated twins. The URL is read
 * through getImageUrl, while setImageUrl is abstract, so the concrete subclass decides how a new
 * URL reaches coverImage.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemTradingDatailPicBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView coverImage;

  @Bindable
  public String mImageUrl;

  /**
   * Only stores the cover view reference taken from the subclass's mapped slot.
   */
  public ItemTradingDatailPicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
  }

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  /**
   * Implemented by the subclass so that a new URL can trigger a rebind of the cover image.
   */
  public abstract void setImageUrl(@Nullable String ImageUrl);

  @NonNull
  public static ItemTradingDatailPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view gets no layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static ItemTradingDatailPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTradingDatailPicBinding>inflateInternal(inflater, R.layout.item_trading_datail_pic, null, false, component);
  }

  @NonNull
  public static ItemTradingDatailPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when it is false, root only
   * provides layout params.
   */
  @NonNull
  @Deprecated
  public static ItemTradingDatailPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTradingDatailPicBinding>inflateInternal(inflater, R.layout.item_trading_datail_pic, root, attachToRoot, component);
  }

  public static ItemTradingDatailPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_trading_datail_pic.
   */
  @Deprecated
  public static ItemTradingDatailPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTradingDatailPicBinding)bind(component, view, R.layout.item_trading_datail_pic);
  }
}

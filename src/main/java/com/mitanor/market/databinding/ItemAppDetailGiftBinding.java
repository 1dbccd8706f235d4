/*
 * Declares the binding for the gift item layout: the four views it exposes and the bound AppGift,
 * which may be null. setGift is abstract and left to a subclass. The static inflate and bind
 * methods go through ViewDataBinding, so the library picks the concrete subclass for
 * R.layout.item_app_detail_gift. The overloads without a component argument pass DataBindingUtil's
 * default component to the ones that take one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppGift;

public abstract class ItemAppDetailGiftBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setGift and read back by getGift and the subclass's binding pass; it
   * may be null.
   */
  @Bindable public AppGift mGift;

  @NonNull public final LinearLayout layoutRoot;

  @NonNull public final ShapedImageView imageLogo;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextView textAction;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already resolved from the inflated layout and are kept for direct access.
   */
  public ItemAppDetailGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, ShapedImageView imageLogo, ProgressBar progressBar,
      TextView textAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.imageLogo = imageLogo;
    this.progressBar = progressBar;
    this.textAction = textAction;
  }

  public abstract void setGift(@Nullable AppGift Gift);

  @Nullable
  public AppGift getGift() {
    return mGift;
  }

  @NonNull
  public static ItemAppDetailGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppDetailGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach choice, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppDetailGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. With attachToRoot true the views
    // are added to root; otherwise root only supplies layout params.
    return ViewDataBinding.<ItemAppDetailGiftBinding>inflateInternal(inflater, R.layout.item_app_detail_gift, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAppDetailGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root's layout params are not resolved against any container and
    // nothing is attached.
    return ViewDataBinding.<ItemAppDetailGiftBinding>inflateInternal(inflater, R.layout.item_app_detail_gift, null, false, component);
  }

  public static ItemAppDetailGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppDetailGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that is already inflated; the cast assumes the view came
    // from item_app_detail_gift.
    return (ItemAppDetailGiftBinding)bind(component, view, R.layout.item_app_detail_gift);
  }
}

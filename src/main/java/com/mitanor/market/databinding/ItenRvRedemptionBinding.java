/*
 * Declares the typed binding for the iten_rv_redemption layout, holding its ConstraintLayout
 * container, the logo image and seven TextViews, plus a bindable AccountRecycleInfo item. Field
 * names do not all match what ItenRvRedemptionBindingImpl writes into them: gameAccount receives
 * the recycle-time line and time receives the redemption deadline, while gameTitle and redemption
 * are not written by the binding. The inflate and bind overloads create or wrap the view tree for
 * that layout. Those without a component forward to the deprecated variants with DataBindingUtil's
 * default component.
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
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItenRvRedemptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextView gameAccount;

  @NonNull
  public final TextView gameZone;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameTitle;

  /**
   * Shows the item's jindou count as a decimal string.
   */
  @NonNull
  public final TextView jidou;

  @NonNull
  public final TextView redemption;

  @NonNull
  public final TextView time;

  /**
   * A plain repository entry, not observed: the implementation reads its fields once per pass, so
   * after editing the same object, setItem must be called again for the row to show the change.
   */
  @Bindable
  public AccountRecycleInfo mItem;

  public ItenRvRedemptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ShapeableImageView logo, TextView gameAccount, TextView gameZone,
      TextView gameName, TextView gameTitle, TextView jidou, TextView redemption, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.logo = logo;
    this.gameAccount = gameAccount;
    this.gameZone = gameZone;
    this.gameName = gameName;
    this.gameTitle = gameTitle;
    this.jidou = jidou;
    this.redemption = redemption;
    this.time = time;
  }

  public abstract void setItem(@Nullable AccountRecycleInfo item);

  @Nullable
  public AccountRecycleInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItenRvRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItenRvRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItenRvRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload ends up building iten_rv_redemption.
    return ViewDataBinding.<ItenRvRedemptionBinding>inflateInternal(inflater, R.layout.iten_rv_redemption, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItenRvRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItenRvRedemptionBinding>inflateInternal(inflater, R.layout.iten_rv_redemption, null, false, component);
  }

  public static ItenRvRedemptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItenRvRedemptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from iten_rv_redemption without inflating a new one.
    return (ItenRvRedemptionBinding)bind(component, view, R.layout.iten_rv_redemption);
  }
}

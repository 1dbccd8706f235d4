/*
 * Declares the typed view holder for the layout item_rv_welfare_activity_infinite_coupon, giving
 * direct access to the download button, the included game label binding and the app's icon, name,
 * score, size and title views. Three bindable variables hang on it: a position, a presenter of
 * type Marker and an ItemRvWelfareActivityInfiniteCoupon item. Callers create it through inflate
 * or bind and assign the variables through abstract setters that a subclass implements.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvWelfareActivityInfiniteCoupon;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

/**
 * Setters are abstract here, so which variable assignments cause a redraw is decided by the
 * subclass.
 */
public abstract class ItemRvWelfareActivityInfiniteCouponBinding extends ViewDataBinding {
  @NonNull
  public final DownloadProgressButton downloadButton;

  /**
   * A nested binding for the included layout, not a plain view, so it carries its own variables
   * and binding pass.
   */
  @NonNull
  public final LayoutGameLabelBinding gameLabel;

  @NonNull
  public final ImageView gameModImage;

  @NonNull
  public final Space titleEndSpace;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final MediumBoldTextView appScoreText;

  @NonNull
  public final TextView appSizeText;

  @NonNull
  public final TextView appTitleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Last value passed to setPosition, returned as-is by getPosition.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Last presenter passed to setPresenter.
   */
  @Bindable
  public Marker mPresenter;

  /**
   * Last item passed to setItem; the item's app data is what the subclass draws.
   */
  @Bindable
  public ItemRvWelfareActivityInfiniteCoupon mItem;

  /**
   * Stores view and nested-binding references that the subclass has already resolved, in the order
   * it passes them.
   */
  public ItemRvWelfareActivityInfiniteCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame,
      LayoutGameLabelBinding idIncludeGameLabel, ImageView idIvGameMod, Space idSTitleEnd,
      ShapeableImageView idSivAppIcon, TextView idTvAppName, MediumBoldTextView idTvAppScore,
      TextView idTvAppSize, TextView idTvAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.downloadButton = idDpbGame;
    this.gameLabel = idIncludeGameLabel;
    this.gameModImage = idIvGameMod;
    this.titleEndSpace = idSTitleEnd;
    this.appIcon = idSivAppIcon;
    this.appNameText = idTvAppName;
    this.appScoreText = idTvAppScore;
    this.appSizeText = idTvAppSize;
    this.appTitleText = idTvAppTitle;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Implementations decide whether a new presenter schedules a rebind.
   */
  public abstract void setPresenter(@Nullable Marker presenter);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  /**
   * Implementations decide whether a new item schedules a rebind.
   */
  public abstract void setItem(@Nullable ItemRvWelfareActivityInfiniteCoupon item);

  @Nullable
  public ItemRvWelfareActivityInfiniteCoupon getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; the four-argument overload takes a custom one.
   */
  @NonNull
  public static ItemRvWelfareActivityInfiniteCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvWelfareActivityInfiniteCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource and attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ItemRvWelfareActivityInfiniteCouponBinding>inflateInternal(inflater, R.layout.item_rv_welfare_activity_infinite_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvWelfareActivityInfiniteCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvWelfareActivityInfiniteCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemRvWelfareActivityInfiniteCouponBinding>inflateInternal(inflater, R.layout.item_rv_welfare_activity_infinite_coupon, null, false, component);
  }

  public static ItemRvWelfareActivityInfiniteCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvWelfareActivityInfiniteCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout.
    return (ItemRvWelfareActivityInfiniteCouponBinding)bind(component, view, R.layout.item_rv_welfare_activity_infinite_coupon);
  }
}

/*
 * Declares the view handles and bindable variables for a home-list coupon download row, plus
 * static factories that create it from, or attach it to, the item_rv_home_bt_coupon_download_mid
 * layout. Every factory ends in ViewDataBinding.bind or inflateInternal with that layout id. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * ones. The setters are abstract, so the concrete subclass decides which variables cause a rebind,
 * and the getters only read the fields it writes.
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
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeBtCouponDownloadMid;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvHomeBtCouponDownloadMidBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DownloadProgressButton dpbGame;

  /**
   * Binding of the included game-properties layout; the views inside it are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final LayoutGamePropertiesBinding includeGameProperties;

  @NonNull
  public final ImageView ivGameMod;

  @NonNull
  public final Space sTitleEnd;

  @NonNull
  public final ImageView sivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final MediumBoldTextView tvAppScore;

  @NonNull
  public final TextView tvAppSize;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final View vLineBottom;

  /**
   * Row model; the subclass reads only its observable appInfo to fill the views, not any other
   * part of it.
   */
  @Bindable
  public ItemRvHomeBtCouponDownloadMid mItemData;

  /**
   * Position and presenter are held for callers; the subclass setters store them without marking
   * anything dirty, so changing either one alone does not refresh the row.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public Marker mPresenter;

  /**
   * The views arrive already resolved from the layout by the subclass; _localFieldCount is the
   * number of observable slots the base class tracks, which is two in the subclass.
   */
  public ItemRvHomeBtCouponDownloadMidBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, DownloadProgressButton dpbGame,
      LayoutGamePropertiesBinding includeGameProperties, ImageView ivGameMod, Space sTitleEnd,
      ImageView sivAppIcon, TextView tvAppName, MediumBoldTextView tvAppScore, TextView tvAppSize,
      TextView tvAppTitle, View vLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.dpbGame = dpbGame;
    this.includeGameProperties = includeGameProperties;
    this.ivGameMod = ivGameMod;
    this.sTitleEnd = sTitleEnd;
    this.sivAppIcon = sivAppIcon;
    this.tvAppName = tvAppName;
    this.tvAppScore = tvAppScore;
    this.tvAppSize = tvAppSize;
    this.tvAppTitle = tvAppTitle;
    this.vLineBottom = vLineBottom;
  }

  @Deprecated
  public static ItemRvHomeBtCouponDownloadMidBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout; the cast assumes the binding found for
    // that view is of this type.
    return (ItemRvHomeBtCouponDownloadMidBinding)bind(component, view, R.layout.item_rv_home_bt_coupon_download_mid);
  }

  public static ItemRvHomeBtCouponDownloadMidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvHomeBtCouponDownloadMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component; with attachToRoot false, root only supplies layout
    // parameters and does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvHomeBtCouponDownloadMidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root has no parent layout parameters until it is added
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeBtCouponDownloadMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvHomeBtCouponDownloadMidBinding)inflateInternal(inflater, R.layout.item_rv_home_bt_coupon_download_mid, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeBtCouponDownloadMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvHomeBtCouponDownloadMidBinding)inflateInternal(inflater, R.layout.item_rv_home_bt_coupon_download_mid, null, false, component);
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public ItemRvHomeBtCouponDownloadMid getItemData() {
    return mItemData;
  }

  public abstract void setItemData(@Nullable ItemRvHomeBtCouponDownloadMid itemData);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable Marker presenter);
}

/*
 * Declares the view references and bindable variables of the top app-download row, plus the static
 * factories that inflate R.layout.item_rv_home_app_download_top or attach a binding to an inflated
 * view. A subclass supplies the setters and decides which variable changes lead to a rebind. The
 * getters only return the last stored value.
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
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadTop;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvHomeAppDownloadTopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DownloadProgressButton dpbGame;

  @NonNull
  public final MaterialTextView tvGameLabel;

  /**
   * A nested binding for the included game-label layout rather than a plain view; its own views
   * are reached through it.
   */
  @NonNull
  public final LayoutGameLabelBinding includeGameLabel;

  @NonNull
  public final ImageView ivGameMod;

  @NonNull
  public final Space sTitleEnd;

  @NonNull
  public final ImageView sivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppRecommend;

  @NonNull
  public final MediumBoldTextView tvAppScore;

  @NonNull
  public final TextView tvAppSize;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final View vLineBottom;

  /**
   * Each bindable variable holds whatever its setter last stored, and may be null.
   */
  @Bindable
  public java.lang.Integer mItemPosition;

  @Bindable
  public com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadTop mItemData;

  @Bindable
  public presenter2.Marker mItemPresenter;

  /**
   * Every view reference is final and assigned once here. _localFieldCount tells the base class
   * how many observable slots to keep; the concrete class passes 2.
   */
  public ItemRvHomeAppDownloadTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, DownloadProgressButton dpbGame,
      MaterialTextView tvGameLabel, LayoutGameLabelBinding includeGameLabel, ImageView ivGameMod,
      Space sTitleEnd, ImageView sivAppIcon, TextView tvAppName, TextView tvAppRecommend,
      MediumBoldTextView tvAppScore, TextView tvAppSize, TextView tvAppTitle, View vLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.dpbGame = dpbGame;
    this.tvGameLabel = tvGameLabel;
    this.includeGameLabel = includeGameLabel;
    this.ivGameMod = ivGameMod;
    this.sTitleEnd = sTitleEnd;
    this.sivAppIcon = sivAppIcon;
    this.tvAppName = tvAppName;
    this.tvAppRecommend = tvAppRecommend;
    this.tvAppScore = tvAppScore;
    this.tvAppSize = tvAppSize;
    this.tvAppTitle = tvAppTitle;
    this.vLineBottom = vLineBottom;
  }

  public abstract void setItemPosition(@Nullable Integer ItemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable ItemRvHomeAppDownloadTop ItemData);

  @Nullable
  public ItemRvHomeAppDownloadTop getItemData() {
    return mItemData;
  }

  public abstract void setItemPresenter(@Nullable Marker ItemPresenter);

  @Nullable
  public Marker getItemPresenter() {
    return mItemPresenter;
  }

  /**
   * Uses the default binding component. root and attachToRoot have their usual LayoutInflater
   * meaning.
   */
  @NonNull
  public static ItemRvHomeAppDownloadTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeAppDownloadTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed by the
    // generic argument.
    return ViewDataBinding.<ItemRvHomeAppDownloadTopBinding>inflateInternal(inflater, R.layout.item_rv_home_app_download_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvHomeAppDownloadTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached: the call below passes a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeAppDownloadTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvHomeAppDownloadTopBinding>inflateInternal(inflater, R.layout.item_rv_home_app_download_top, null, false, component);
  }

  /**
   * For a view that is already inflated from this layout; it uses the default component.
   */
  public static ItemRvHomeAppDownloadTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeAppDownloadTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to create, and the result is cast to this type.
    return (ItemRvHomeAppDownloadTopBinding)bind(component, view, R.layout.item_rv_home_app_download_top);
  }
}

/*
 * Declares the views and bindable variables for a recommended-app child cell, plus static
 * factories that inflate it from, or bind it to, the item_rv_home_bt_recommend_child layout.
 * Unlike in the coupon row, the item data here is the app record itself with no observable
 * wrapper, so changes made inside it are not observed. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones. The setters are abstract and the
 * concrete subclass implements them.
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
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvHomeBtRecommendChildBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Download button; the subclass binds no text to it, only a tag taken from the item.
   */
  @NonNull
  public final DownloadProgressButton dpbGame;

  /**
   * Watermark badge, shown only when the item has a watermark URL.
   */
  @NonNull
  public final ImageView ivAppType;

  @NonNull
  public final ShapeableImageView sivAppIcon;

  @NonNull
  public final TextView tvAppTitle;

  /**
   * Position and presenter are only stored by the subclass setters and drive no view.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public AppJsonOfficial mItemData;

  @Bindable
  public Marker mPresenter;

  /**
   * _localFieldCount is zero in the subclass because nothing observable is watched.
   */
  public ItemRvHomeBtRecommendChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, DownloadProgressButton dpbGame,
      ImageView ivAppType, ShapeableImageView sivAppIcon, TextView tvAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.dpbGame = dpbGame;
    this.ivAppType = ivAppType;
    this.sivAppIcon = sivAppIcon;
    this.tvAppTitle = tvAppTitle;
  }

  @Deprecated
  public static ItemRvHomeBtRecommendChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding resolved for the view is of this type, meaning the view
    // came from this layout.
    return (ItemRvHomeBtRecommendChildBinding)bind(component, view, R.layout.item_rv_home_bt_recommend_child);
  }

  public static ItemRvHomeBtRecommendChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvHomeBtRecommendChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvHomeBtRecommendChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeBtRecommendChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvHomeBtRecommendChildBinding)inflateInternal(inflater, R.layout.item_rv_home_bt_recommend_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeBtRecommendChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root itself.
    return (ItemRvHomeBtRecommendChildBinding)inflateInternal(inflater, R.layout.item_rv_home_bt_recommend_child, null, false, component);
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public AppJsonOfficial getItemData() {
    return mItemData;
  }

  public abstract void setItemData(@Nullable AppJsonOfficial itemData);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable Marker presenter);
}

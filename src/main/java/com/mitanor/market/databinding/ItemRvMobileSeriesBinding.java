/*
 * Declares the binding for one topic/series row. It holds six views and the bindable
 * MobileTopicInfo, while the generated subclass implements setTopicInfo and the logic that fills
 * the views. The inflate overloads all reach inflateInternal with item_rv_mobile_series, and the
 * bind overloads wrap an existing view of that layout.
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
import com.mitanor.market.repository.entry.MobileTopicInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvMobileSeriesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView sivTopicIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTopicDesc;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicNoRelease;

  @Bindable
  public MobileTopicInfo mTopicInfo;

  /**
   * Each view arrives already cast by the subclass from its mapped slot. _localFieldCount is the
   * number of observable fields to watch.
   */
  public ItemRvMobileSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ShapeableImageView sivTopicIcon, ImageView tvMore,
      TextView tvTopicDesc, TextView tvTopicName, TextView tvTopicNoRelease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.sivTopicIcon = sivTopicIcon;
    this.ivMore = tvMore;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicName = tvTopicName;
    this.tvTopicNoRelease = tvTopicNoRelease;
  }

  public abstract void setTopicInfo(@Nullable MobileTopicInfo topicInfo);

  @Nullable
  public MobileTopicInfo getTopicInfo() {
    return mTopicInfo;
  }

  @NonNull
  public static ItemRvMobileSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMobileSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMobileSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component; the non-deprecated overloads pass the
    // default component to it.
    return ViewDataBinding.<ItemRvMobileSeriesBinding>inflateInternal(inflater, R.layout.item_rv_mobile_series, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvMobileSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvMobileSeriesBinding>inflateInternal(inflater, R.layout.item_rv_mobile_series, null, false, component);
  }

  public static ItemRvMobileSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMobileSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_rv_mobile_series.
    return (ItemRvMobileSeriesBinding)bind(component, view, R.layout.item_rv_mobile_series);
  }
}

/*
 * Binds layout item_rv_features_style, which holds two ImageViews, three TextViews and a
 * MediumBoldTextView inside a ConstraintLayout, plus a nested LayoutGameLabelBinding for an
 * included layout. Three bindable values feed it, an Integer style value, an AppJson and a Marker,
 * each kept in an m-prefixed field with a getter and an abstract setter that a concrete subclass
 * implements to trigger the update. The static factories come in pairs: inflateAttach and
 * inflateDefault pass DataBindingUtil.getDefaultComponent() to inflateWithComponent and
 * inflateNoRoot, and bindDefault does the same for bindWithComponent.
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
import com.mitanor.market.repository.entry.AppJson;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvFeaturesStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ConstraintLayout clGameLayout;

  @NonNull
  public final ImageView ivGameMod;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final MediumBoldTextView tvGameScoreNum;

  @NonNull
  public final TextView tvGameSize;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * Binding of an included layout, so its views are reached through this object rather than as
   * direct fields.
   */
  @NonNull
  public final LayoutGameLabelBinding includeGameLabel;

  /**
   * Boxed and possibly null; unboxing it without a check throws NullPointerException.
   */
  @Bindable
  public Integer mStyleValue;

  @Bindable
  public AppJson mAppJson;

  @Bindable
  public Marker mLabelInfo;

  /**
   * The eight view arguments must follow the declared order; several share the TextView type, so a
   * swapped pair would compile yet bind the wrong view.
   */
  public ItemRvFeaturesStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGameIcon, ConstraintLayout clGameLayout, ImageView ivGameMod, TextView tvGameName,
      MediumBoldTextView tvGameScoreNum, TextView tvGameSize, TextView tvGameTitle,
      LayoutGameLabelBinding includeGameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameIcon = ivGameIcon;
    this.clGameLayout = clGameLayout;
    this.ivGameMod = ivGameMod;
    this.tvGameName = tvGameName;
    this.tvGameScoreNum = tvGameScoreNum;
    this.tvGameSize = tvGameSize;
    this.tvGameTitle = tvGameTitle;
    this.includeGameLabel = includeGameLabel;
  }

  /**
   * Implementations must store the value in mStyleValue, as getStyleValue only returns that field.
   */
  public abstract void setStyleValue(@Nullable Integer styleValue);

  @Nullable
  public Integer getStyleValue() {
    return mStyleValue;
  }

  /**
   * Implementations must store the value in mAppJson for getAppJson to return it.
   */
  public abstract void setAppJson(@Nullable AppJson appJson);

  @Nullable
  public AppJson getAppJson() {
    return mAppJson;
  }

  /**
   * Implementations must store the value in mLabelInfo for getLabelInfo to return it.
   */
  public abstract void setLabelInfo(@Nullable Marker labelInfo);

  @Nullable
  public Marker getLabelInfo() {
    return mLabelInfo;
  }

  @NonNull
  public static ItemRvFeaturesStyleBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; attachToRoot decides whether the new view is added to root at
    // once or only takes its layout params.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvFeaturesStyleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvFeaturesStyleBinding>inflateInternal(inflater, R.layout.item_rv_features_style, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvFeaturesStyleBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // Goes through inflateNoRoot with the default component, so the result has no parent.
    return inflateNoRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvFeaturesStyleBinding inflateNoRoot(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view without container layout params.
    return ViewDataBinding.<ItemRvFeaturesStyleBinding>inflateInternal(inflater, R.layout.item_rv_features_style, null, false, component);
  }

  public static ItemRvFeaturesStyleBinding bindDefault(@NonNull View view) {
    // Supplies the default component to bindWithComponent.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvFeaturesStyleBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_rv_features_style; the result of ViewDataBinding.bind is cast
    // to this type.
    return (ItemRvFeaturesStyleBinding) bind(component, view, R.layout.item_rv_features_style);
  }
}

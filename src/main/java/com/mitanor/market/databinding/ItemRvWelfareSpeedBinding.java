/*
 * Declares the view holder for the item_rv_welfare_speed layout. It exposes its views as final
 * fields, and the included game-properties layout as a nested binding. It also holds three
 * bindable variables: an AppJson item, a Marker and an Integer position. The static inflate and
 * bind methods all end in ViewDataBinding.inflateInternal or bind with this layout's id and cast
 * the result to this type. The abstract setters are left to ItemRvWelfareSpeedBindingImpl, which
 * turns a new item into dirty flags and view updates.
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
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvWelfareSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DownloadProgressButton dpbGame;

  /**
   * This is a nested binding, not a View, so the included layout keeps its own bindings and dirty
   * state under this one.
   */
  @NonNull
  public final LayoutGamePropertiesBinding includeGameProperties;

  @NonNull
  public final ImageView ivGameMod;

  @NonNull
  public final Space sTitleEnd;

  @NonNull
  public final ShapeableImageView sivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppPlayedNum;

  @NonNull
  public final MediumBoldTextView tvAppScore;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final View vLineBottom;

  /**
   * The three bindable fields are written only through the setters. The getters below return them
   * as they are, and each is null until it is set.
   */
  @Bindable
  public Integer mItemPosition;

  @Bindable
  public AppJson mItemData;

  @Bindable
  public Marker mItemPresenter;

  /**
   * The caller passes _localFieldCount through to ViewDataBinding unchanged. Every view argument
   * is stored in the matching final field.
   */
  public ItemRvWelfareSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, DownloadProgressButton dpbGame,
      LayoutGamePropertiesBinding includeGameProperties, ImageView ivGameMod, Space sTitleEnd,
      ShapeableImageView sivAppIcon, TextView tvAppName, TextView tvAppPlayedNum,
      MediumBoldTextView tvAppScore, TextView tvAppTitle, View vLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.dpbGame = dpbGame;
    this.includeGameProperties = includeGameProperties;
    this.ivGameMod = ivGameMod;
    this.sTitleEnd = sTitleEnd;
    this.sivAppIcon = sivAppIcon;
    this.tvAppName = tvAppName;
    this.tvAppPlayedNum = tvAppPlayedNum;
    this.tvAppScore = tvAppScore;
    this.tvAppTitle = tvAppTitle;
    this.vLineBottom = vLineBottom;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ItemRvWelfareSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no parent-derived layout parameters.
   */
  @NonNull
  public static ItemRvWelfareSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already exists, rather than inflating a new one, through the default
   * component.
   */
  public static ItemRvWelfareSpeedBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component in place of the default. The other overloads delegate to
   * these component-taking variants.
   */
  @Deprecated
  @NonNull
  public static ItemRvWelfareSpeedBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvWelfareSpeedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_welfare_speed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvWelfareSpeedBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is detached.
    return (ItemRvWelfareSpeedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_welfare_speed, null, false, component);
  }

  @Deprecated
  public static ItemRvWelfareSpeedBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_welfare_speed.
    return (ItemRvWelfareSpeedBinding)bind(component, view, R.layout.item_rv_welfare_speed);
  }

  /**
   * Implemented in ItemRvWelfareSpeedBindingImpl. Only setItemData there marks views dirty; the
   * position and presenter setters just store the value.
   */
  public abstract void setItemData(@Nullable AppJson ItemData);

  public abstract void setItemPosition(@Nullable Integer ItemPosition);

  @Nullable
  public Integer getItemPosition() {
    return this.mItemPosition;
  }

  @Nullable
  public AppJson getItemData() {
    return this.mItemData;
  }

  @Nullable
  public Marker getItemPresenter() {
    return this.mItemPresenter;
  }

  public abstract void setItemPresenter(@Nullable Marker ItemPresenter);
}

/*
 * Declares the view fields and three bindable variables of the rank child row, and leaves the
 * setters to a concrete subclass. Callers get an instance through the static inflate or bind
 * methods, which hand the layout id item_rv_new_app_rank_child to the data binding library so that
 * it builds the matching implementation. The variables are then set through setPresenter,
 * setItemData and setPosition, and the getters return the last values stored.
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

public abstract class ItemRvNewAppRankChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLabel;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DownloadProgressButton dpbGame;

  /**
   * This is a nested binding for the included label layout, not a plain view.
   */
  @NonNull
  public final LayoutGameLabelBinding includeGameLabel;

  @NonNull
  public final ImageView ivAppStar;

  @NonNull
  public final Space sTitleEnd;

  @NonNull
  public final ShapeableImageView sivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvAppUpdateTime;

  @NonNull
  public final MediumBoldTextView tvEvaluateNum;

  @NonNull
  public final TextView tvGameType;

  /**
   * The bindable fields are written by the subclass setters and read back through the getters
   * below.
   */
  @Bindable
  public Marker mPresenter;

  @Bindable
  public AppJson mItemData;

  @Bindable
  public Integer mPosition;

  /**
   * The constructor only stores references; a subclass must pass the views in this parameter
   * order, and _localFieldCount tells the base class how many child objects it will observe.
   */
  public ItemRvNewAppRankChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLabel, ConstraintLayout clRoot, DownloadProgressButton dpbGame,
      LayoutGameLabelBinding includeGameLabel, ImageView ivAppStar, Space sTitleEnd,
      ShapeableImageView sivAppIcon, TextView tvAppName, TextView tvAppTitle, TextView tvAppUpdateTime,
      MediumBoldTextView tvEvaluateNum, TextView tvGameType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLabel = clLabel;
    this.clRoot = clRoot;
    this.dpbGame = dpbGame;
    this.includeGameLabel = includeGameLabel;
    this.ivAppStar = ivAppStar;
    this.sTitleEnd = sTitleEnd;
    this.sivAppIcon = sivAppIcon;
    this.tvAppName = tvAppName;
    this.tvAppTitle = tvAppTitle;
    this.tvAppUpdateTime = tvAppUpdateTime;
    this.tvEvaluateNum = tvEvaluateNum;
    this.tvGameType = tvGameType;
  }

  public abstract void setPresenter(@Nullable Marker presenter);

  public abstract void setItemData(@Nullable AppJson itemData);

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  @Nullable
  public AppJson getItemData() {
    return mItemData;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemRvNewAppRankChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvNewAppRankChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns its binding cast to this type.
    return ViewDataBinding.<ItemRvNewAppRankChildBinding>inflateInternal(inflater, R.layout.item_rv_new_app_rank_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvNewAppRankChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvNewAppRankChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return ViewDataBinding.<ItemRvNewAppRankChildBinding>inflateInternal(inflater, R.layout.item_rv_new_app_rank_child, null, false, component);
  }

  public static ItemRvNewAppRankChildBinding bind(@NonNull View view) {
    // bind wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvNewAppRankChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view.
    return (ItemRvNewAppRankChildBinding)bind(component, view, R.layout.item_rv_new_app_rank_child);
  }
}

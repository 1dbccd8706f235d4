/*
 * Abstract data-binding class for the item_rv_new_game_speed layout. It exposes twelve views and
 * the binding of an included label layout, plus three bindable variables: appInfo, itemPosition
 * and itemPresenter. The constructor takes the views in a fixed argument order and assigns each
 * one to a final field. A subclass implements the three setters. The static inflate and bind
 * overloads resolve the default component from DataBindingUtil and delegate to ViewDataBinding,
 * which inflates or maps this layout and returns the binding instance.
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
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvNewGameSpeedBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clLabel;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DownloadProgressButton downloadButton;

  /**
   * This is the binding object of the included label layout, not a View. Its views are reached
   * through this nested binding.
   */
  @NonNull
  public final LayoutGameLabelBinding gameLabelBinding;

  @NonNull
  public final ImageView ivAppMod;

  @NonNull
  public final ImageView ivAppStar;

  @NonNull
  public final ShapeableImageView ivAppLogo;

  @NonNull
  public final Space titleEnd;

  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final MediumBoldTextView tvEvaluateNum;

  @NonNull
  public final TextView tvGameType;

  /**
   * Written only through setAppInfo in a subclass. It stays null until a value is set.
   */
  @Bindable
  public AppJsonOfficial appInfo;

  /**
   * Stored as given by the subclass setter, so the getter may return null.
   */
  @Bindable
  public Integer itemPosition;

  /**
   * Holds whatever Marker the subclass setter last received. It may be null.
   */
  @Bindable
  public Marker itemPresenter;

  /**
   * The argument order differs from the order of the field declarations. For example, idSTitleEnd
   * comes before idSivAppLogo, and idDpbGame fills downloadButton. Callers must follow this
   * parameter list exactly, or views end up in the wrong fields.
   */
  public ItemRvNewGameSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClLabel, ConstraintLayout idClRoot,
      DownloadProgressButton idDpbGame, LayoutGameLabelBinding idIncludeGameLabel,
      ImageView idIvAppMod, ImageView idIvAppStar, Space idSTitleEnd,
      ShapeableImageView idSivAppLogo, TextView idTvAppDesc, TextView idTvAppName,
      TextView idTvAppTitle, MediumBoldTextView idTvEvaluateNum, TextView idTvGameType) {
    // _localFieldCount sizes the table of observed fields that ViewDataBinding keeps for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLabel = idClLabel;
    this.clRoot = idClRoot;
    this.downloadButton = idDpbGame;
    this.gameLabelBinding = idIncludeGameLabel;
    this.ivAppMod = idIvAppMod;
    this.ivAppStar = idIvAppStar;
    this.titleEnd = idSTitleEnd;
    this.ivAppLogo = idSivAppLogo;
    this.tvAppDesc = idTvAppDesc;
    this.tvAppName = idTvAppName;
    this.tvAppTitle = idTvAppTitle;
    this.tvEvaluateNum = idTvEvaluateNum;
    this.tvGameType = idTvGameType;
  }

  public abstract void setAppInfo(@Nullable AppJsonOfficial appInfo);

  @Nullable
  public Integer getItemPosition() {
    return this.itemPosition;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public AppJsonOfficial getAppInfo() {
    return this.appInfo;
  }

  @Nullable
  public Marker getItemPresenter() {
    return this.itemPresenter;
  }

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  @NonNull
  public static ItemRvNewGameSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvNewGameSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemRvNewGameSpeedBinding>inflateInternal(inflater, R.layout.item_rv_new_game_speed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvNewGameSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvNewGameSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and never attached, so no container layout params apply.
    return ViewDataBinding.<ItemRvNewGameSpeedBinding>inflateInternal(inflater, R.layout.item_rv_new_game_speed, null, false, component);
  }

  public static ItemRvNewGameSpeedBinding bind(@NonNull View view) {
    // The view must have been inflated from item_rv_new_game_speed, or the cast on the returned
    // binding fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvNewGameSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvNewGameSpeedBinding)bind(component, view, R.layout.item_rv_new_game_speed);
  }
}

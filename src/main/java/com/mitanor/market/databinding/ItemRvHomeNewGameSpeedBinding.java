/*
 * Holds typed references to the views of one home-list row layout and to its three bindable
 * variables, and offers static factories that inflate or bind that layout. The constructor
 * receives views already looked up by a subclass and keeps them in final fields. The setters are
 * abstract, so the subclass decides which changes lead to a rebind, while the getters return the
 * stored fields. The inflate and bind overloads without a component argument pass the default
 * binding component; the deprecated overloads take it explicitly.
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
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppSpeed;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvHomeNewGameSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout labelLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DownloadProgressButton gameButton;

  @NonNull
  public final LayoutGameLabelBinding gameLabel;

  @NonNull
  public final ImageView modImage;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final Space titleEnd;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final MediumBoldTextView evaluateNumText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public Integer itemPosition;

  @Bindable
  public ItemRvHomeNewAppSpeed itemData;

  @Bindable
  public Marker itemPresenter;

  /**
   * Arguments come in id order rather than field order: idTvAppTitle comes before idTvEvaluateNum,
   * so swapping those two positions would cross-wire titleText and evaluateNumText.
   */
  public ItemRvHomeNewGameSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClLabel, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame,
      LayoutGameLabelBinding idIncludeGameLabel, ImageView idIvAppMod, ImageView idIvAppStar,
      Space idSTitleEnd, ShapeableImageView idSivAppLogo, TextView idTvAppDesc,
      TextView idTvAppName, TextView idTvAppTitle, MediumBoldTextView idTvEvaluateNum, TextView idTvGameType) {
    // _localFieldCount sets how many observable slots the base class tracks for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelLayout = idClLabel;
    this.rootLayout = idClRoot;
    this.gameButton = idDpbGame;
    this.gameLabel = idIncludeGameLabel;
    this.modImage = idIvAppMod;
    this.starImage = idIvAppStar;
    this.titleEnd = idSTitleEnd;
    this.logoImage = idSivAppLogo;
    this.descText = idTvAppDesc;
    this.nameText = idTvAppName;
    this.titleText = idTvAppTitle;
    this.evaluateNumText = idTvEvaluateNum;
    this.typeText = idTvGameType;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return this.itemPosition;
  }

  public abstract void setItemData(@Nullable ItemRvHomeNewAppSpeed itemData);

  @Nullable
  public ItemRvHomeNewAppSpeed getItemData() {
    return this.itemData;
  }

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  @Nullable
  public Marker getItemPresenter() {
    return this.itemPresenter;
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeNewGameSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_rv_home_new_game_speed and attaches the result to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemRvHomeNewGameSpeedBinding>inflateInternal(inflater, R.layout.item_rv_home_new_game_speed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeNewGameSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row is inflated detached and is not added to any container.
    return ViewDataBinding.<ItemRvHomeNewGameSpeedBinding>inflateInternal(inflater, R.layout.item_rv_home_new_game_speed, null, false, component);
  }

  @NonNull
  public static ItemRvHomeNewGameSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so any binding adapters it supplies also apply to this
    // row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvHomeNewGameSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeNewGameSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_rv_home_new_game_speed for the cast to this type to hold.
    return (ItemRvHomeNewGameSpeedBinding)bind(component, view, R.layout.item_rv_home_new_game_speed);
  }

  public static ItemRvHomeNewGameSpeedBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Declares the views and bindable variables of the app-history row layout, and the static
 * factories that inflate or attach that layout. The view fields are final and are set once by the
 * constructor. The item data, adapter, presenter and position fields are written by the subclass's
 * abstract setters, and the plain getters read them back. Every inflate and bind overload ends in
 * a single call to inflateInternal or bind for R.layout.item_rv_app_history.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvAppHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final ImageView gameMod;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final MediumBoldTextView gameScoreNum;

  @NonNull
  public final TextView gameSize;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final AppCompatCheckBox idCbSelected;

  @NonNull
  public final ShapeableImageView idGameIcon;

  @NonNull
  public final LayoutGameLabelBinding idIncludeGameLabel;

  @NonNull
  public final MaterialTextView idMtvGameInstall;

  /**
   * These fields are written only through the abstract setters; the getters below return them with
   * no side effect and no rebind.
   */
  @Bindable
  public AppJson mItemData;

  @Bindable
  public BaseRecylerViewBindingAdapter mAdapter;

  @Bindable
  public Marker mItemPresenter;

  @Bindable
  public Integer mItemPosition;

  /**
   * The constructor only stores the views it is handed; _localFieldCount tells the base class how
   * many observed objects the subclass tracks.
   */
  public ItemRvAppHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout gameLayout, ImageView gameMod, TextView gameName,
      MediumBoldTextView gameScoreNum, TextView gameSize, TextView gameTitle,
      AppCompatCheckBox idCbSelected, ShapeableImageView idGameIcon,
      LayoutGameLabelBinding idIncludeGameLabel, MaterialTextView idMtvGameInstall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameLayout = gameLayout;
    this.gameMod = gameMod;
    this.gameName = gameName;
    this.gameScoreNum = gameScoreNum;
    this.gameSize = gameSize;
    this.gameTitle = gameTitle;
    this.idCbSelected = idCbSelected;
    this.idGameIcon = idGameIcon;
    this.idIncludeGameLabel = idIncludeGameLabel;
    this.idMtvGameInstall = idMtvGameInstall;
  }

  /**
   * Each setter is abstract, so whether setting a value refreshes the views depends on the
   * subclass implementation.
   */
  public abstract void setItemData(@Nullable AppJson itemData);

  @Nullable
  public AppJson getItemData() {
    return mItemData;
  }

  public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter adapter);

  @Nullable
  public BaseRecylerViewBindingAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  @Nullable
  public Marker getItemPresenter() {
    return mItemPresenter;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @NonNull
  public static ItemRvAppHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When no component is given, this overload falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAppHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the row is never attached and takes no layout params from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root; false only uses root for layout params.
    return ViewDataBinding.<ItemRvAppHistoryBinding>inflateInternal(inflater, R.layout.item_rv_app_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvAppHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached row.
    return ViewDataBinding.<ItemRvAppHistoryBinding>inflateInternal(inflater, R.layout.item_rv_app_history, null, false, component);
  }

  public static ItemRvAppHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAppHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_app_history; the base bind method looks
    // up the binding by that layout id.
    return (ItemRvAppHistoryBinding)bind(component, view, R.layout.item_rv_app_history);
  }
}

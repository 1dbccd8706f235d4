/*
 * Holds typed references to the views of the item_rv_game_download_rb layout, which include a
 * rating bar, a type text and a plain View. It also carries the same four bindable variables as
 * the plain download row. Every inflate and bind overload resolves to the item_rv_game_download_rb
 * resource id. The setters are abstract, so the concrete binding decides which of them trigger a
 * rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

/**
 * Binding for the {@code item_rv_game_download_rb} layout.
 */
public abstract class ItemRvGameDownloadRbBinding extends ViewDataBinding {
  /**
   * This field is filled from the constructor argument idAcrbGameScore; the parameter and field
   * names differ, so match them by position.
   */
  @NonNull public final AppCompatRatingBar rbGameScore;

  @NonNull public final ConstraintLayout clRoot;

  @NonNull public final DownloadProgressButton dpbGame;

  @NonNull public final ImageView ivGameMod;

  @NonNull public final MaterialTextView mtvGameName;

  @NonNull public final MaterialTextView mtvGameSize;

  @NonNull public final MaterialTextView mtvGameType;

  @NonNull public final Space sBottom;

  @NonNull public final Space sTop;

  @NonNull public final ShapeableImageView sivGameIcon;

  @NonNull public final View vLine;

  /**
   * Written by the subclass setters and returned unchanged by the getters; the field is null until
   * a setter runs.
   */
  @Bindable public AppJson mAppJson;

  @Bindable public BaseRecylerViewBindingAdapter mAdapter;

  @Bindable public Marker mPresenter;

  @Bindable public Integer mPosition;

  /**
   * All eleven views are assigned by position. Three MaterialTextViews and two Spaces share types,
   * so a wrong argument order would compile and wire the wrong view.
   */
  public ItemRvGameDownloadRbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar idAcrbGameScore, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame,
      ImageView idIvGameMod, MaterialTextView idMtvGameName, MaterialTextView idMtvGameSize,
      MaterialTextView idMtvGameType, Space idSBottom, Space idSTop, ShapeableImageView idSivGameIcon,
      View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbGameScore = idAcrbGameScore;
    this.clRoot = idClRoot;
    this.dpbGame = idDpbGame;
    this.ivGameMod = idIvGameMod;
    this.mtvGameName = idMtvGameName;
    this.mtvGameSize = idMtvGameSize;
    this.mtvGameType = idMtvGameType;
    this.sBottom = idSBottom;
    this.sTop = idSTop;
    this.sivGameIcon = idSivGameIcon;
    this.vLine = idVLine;
  }

  /**
   * The setter is abstract, so whether changing the adapter refreshes anything depends on the
   * concrete binding; getAdapter only returns the stored field.
   */
  public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter adapter);

  @Nullable
  public BaseRecylerViewBindingAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAppJson(@Nullable AppJson appJson);

  @Nullable
  public AppJson getAppJson() {
    return mAppJson;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPresenter(@Nullable Marker presenter);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemRvGameDownloadRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this overload ends in inflateInternal with the
    // item_rv_game_download_rb layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvGameDownloadRbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvGameDownloadRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both component overloads go straight to inflateInternal with this layout id; the
    // non-deprecated overloads reach them through the default component.
    return ViewDataBinding.<ItemRvGameDownloadRbBinding>inflateInternal(inflater, R.layout.item_rv_game_download_rb, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvGameDownloadRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvGameDownloadRbBinding>inflateInternal(inflater, R.layout.item_rv_game_download_rb, root, attachToRoot, component);
  }

  public static ItemRvGameDownloadRbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvGameDownloadRbBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to be the root of an
    // item_rv_game_download_rb layout.
    return (ItemRvGameDownloadRbBinding)bind(component, view, R.layout.item_rv_game_download_rb);
  }
}

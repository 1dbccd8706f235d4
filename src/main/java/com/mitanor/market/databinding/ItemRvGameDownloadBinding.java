/*
 * Holds typed references to the views of the item_rv_game_download layout, plus four bindable
 * variables for one list row: app data, adapter, presenter and position. Callers get an instance
 * through inflate or bind, and both hand the layout resource id to the ViewDataBinding machinery.
 * A concrete subclass such as ItemRvGameDownloadBindingImpl must implement the four abstract
 * setters. It must also pass the views to the constructor in its declared order. The getters only
 * read back the public fields that those setters write.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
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
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

/**
 * Binding for the {@code item_rv_game_download} layout.
 */
public abstract class ItemRvGameDownloadBinding extends ViewDataBinding {
  @NonNull public final AppCompatCheckBox cbSelected;

  @NonNull public final ConstraintLayout clLabel;

  @NonNull public final ConstraintLayout clRoot;

  @NonNull public final DownloadProgressButton dpbGame;

  /**
   * These two fields are bindings of included layouts, not plain views, so the subclass forwards
   * invalidation, lifecycle owner and pending-binding checks to them.
   */
  @NonNull public final LayoutGameLabelBinding includeGameLabel;

  @NonNull public final LayoutGamePropertiesBinding includeGameProperties;

  @NonNull public final ImageView ivGameMod;

  @NonNull public final ImageView ivGameStar;

  @NonNull public final MediumBoldTextView mtvEvaluateNum;

  @NonNull public final MaterialTextView mtvGameName;

  @NonNull public final MaterialTextView mtvGameSize;

  @NonNull public final MaterialTextView mtvGameSummary;

  @NonNull public final MaterialTextView mtvGameTitle;

  @NonNull public final Space sBottom;

  @NonNull public final Space sTop;

  @NonNull public final ShapeableImageView sivGameIcon;

  /**
   * The bindable fields are public and written directly by the subclass setters, so a getter
   * returns whatever was last set, or null before any setter has run.
   */
  @Bindable public AppJson mAppJson;

  @Bindable public BaseRecylerViewBindingAdapter mAdapter;

  @Bindable public Marker mPresenter;

  @Bindable public Integer mPosition;

  /**
   * Views are assigned by position, so a subclass must pass them in exactly this order. Swapping
   * two views of the same type, such as the four MaterialTextViews or the two Spaces, would still
   * compile but bind data to the wrong view.
   */
  public ItemRvGameDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox idCbSelected, ConstraintLayout idClLabel, ConstraintLayout idClRoot,
      DownloadProgressButton idDpbGame, LayoutGameLabelBinding idIncludeGameLabel,
      LayoutGamePropertiesBinding idIncludeGameProperties, ImageView idIvGameMod, ImageView idIvGameStar,
      MediumBoldTextView idMtvEvaluateNum, MaterialTextView idMtvGameName,
      MaterialTextView idMtvGameSize, MaterialTextView idMtvGameSummary,
      MaterialTextView idMtvGameTitle, Space idSBottom, Space idSTop, ShapeableImageView idSivGameIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = idCbSelected;
    this.clLabel = idClLabel;
    this.clRoot = idClRoot;
    this.dpbGame = idDpbGame;
    this.includeGameLabel = idIncludeGameLabel;
    this.includeGameProperties = idIncludeGameProperties;
    this.ivGameMod = idIvGameMod;
    this.ivGameStar = idIvGameStar;
    this.mtvEvaluateNum = idMtvEvaluateNum;
    this.mtvGameName = idMtvGameName;
    this.mtvGameSize = idMtvGameSize;
    this.mtvGameSummary = idMtvGameSummary;
    this.mtvGameTitle = idMtvGameTitle;
    this.sBottom = idSBottom;
    this.sTop = idSTop;
    this.sivGameIcon = idSivGameIcon;
  }

  /**
   * The setters are abstract so the subclass decides whether a change marks the row dirty and
   * schedules a rebind; the matching getter only returns the stored field.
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
  public static ItemRvGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and delegates to the four-argument overload, so every
    // inflating path ends in inflateInternal with R.layout.item_rv_game_download.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvGameDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // The delegate inflates with a null root and false for attaching, so the returned view is not
    // added to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvGameDownloadBinding>inflateInternal(inflater, R.layout.item_rv_game_download, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvGameDownloadBinding>inflateInternal(inflater, R.layout.item_rv_game_download, root, attachToRoot, component);
  }

  public static ItemRvGameDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvGameDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the item_rv_game_download layout id and the result is cast to this
    // type, so the view passed in should be the root of that layout.
    return (ItemRvGameDownloadBinding)bind(component, view, R.layout.item_rv_game_download);
  }
}

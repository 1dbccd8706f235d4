/*
 * Declares the typed view holder for a list row that shows one downloadable app. It holds a public
 * final reference for each bound view in the item_rv_collection_download layout, plus four
 * bindable variables: item data, adapter, presenter and position. The static inflate and bind
 * factories pass the layout id to the ViewDataBinding machinery, which builds the concrete
 * subclass and returns it typed as this class. Callers set the variables through the abstract
 * setters, and the subclass decides which of them refresh the views. The getters only return the
 * last stored value, and the views and the two included bindings are fixed at construction.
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

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvCollectionDownloadBinding extends ViewDataBinding {
  /**
   * Label area; in the subclass it is also the view, at array slot 6, that hosts the included game
   * label and game properties layouts.
   */
  @NonNull
  public final ConstraintLayout labelLayout;

  /**
   * App record for the row; the subclass reads its name, bytes, score, logo, watermark URL and
   * content to fill the views.
   */
  @Bindable
  public AppJson mItemData;

  /**
   * Held so callers can read it back through getAdapter; no view in the row is updated from it,
   * and the same holds for mPresenter and mPosition.
   */
  @Bindable
  public BaseRecylerViewBindingAdapter mAdapter;

  @Bindable
  public Marker mPresenter;

  @Bindable
  public Integer mPosition;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Its tag is replaced with the download URL or id derived from the item data on each full
   * rebind, so code reading the tag gets the current row's value.
   */
  @NonNull
  public final DownloadProgressButton gameDownloadButton;

  /**
   * Binding of an included layout rather than a single view; the subclass observes it, forwards
   * the lifecycle owner and invalidation to it, and runs its bindings after its own.
   */
  @NonNull
  public final LayoutGameLabelBinding includeGameLabel;

  @NonNull
  public final LayoutGamePropertiesBinding includeGameProperties;

  /**
   * Shown only when the item's watermark URL is non-empty, and loaded from that URL.
   */
  @NonNull
  public final ImageView gameModImage;

  @NonNull
  public final ImageView gameStarImage;

  @NonNull
  public final MediumBoldTextView evaluateNumText;

  @NonNull
  public final MaterialTextView gameNameText;

  @NonNull
  public final MaterialTextView gameSizeText;

  @NonNull
  public final MaterialTextView gameSummaryText;

  @NonNull
  public final MaterialTextView gameTitleText;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final ShapeableImageView gameIconImage;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView reasonDescText;

  @NonNull
  public final View topLineView;

  /**
   * Receives each view already located by the subclass from its bindings array; _localFieldCount
   * tells the base class how many observed objects to track, which the subclass passes as two, one
   * per included binding.
   */
  public ItemRvCollectionDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClLabel, ConstraintLayout idClRoot,
      DownloadProgressButton idDpbGame, LayoutGameLabelBinding idIncludeGameLabel,
      LayoutGamePropertiesBinding idIncludeGameProperties, ImageView idIvGameMod,
      ImageView idIvGameStar, MediumBoldTextView idMtvEvaluateNum,
      MaterialTextView idMtvGameName, MaterialTextView idMtvGameSize,
      MaterialTextView idMtvGameSummary, MaterialTextView idMtvGameTitle, Space idSBottom,
      Space idSTop, ShapeableImageView idSivGameIcon, TextView idTvReason, TextView idTvReasonDesc,
      View idVLineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelLayout = idClLabel;
    this.rootLayout = idClRoot;
    this.gameDownloadButton = idDpbGame;
    this.includeGameLabel = idIncludeGameLabel;
    this.includeGameProperties = idIncludeGameProperties;
    this.gameModImage = idIvGameMod;
    this.gameStarImage = idIvGameStar;
    this.evaluateNumText = idMtvEvaluateNum;
    this.gameNameText = idMtvGameName;
    this.gameSizeText = idMtvGameSize;
    this.gameSummaryText = idMtvGameSummary;
    this.gameTitleText = idMtvGameTitle;
    this.bottomSpace = idSBottom;
    this.topSpace = idSTop;
    this.gameIconImage = idSivGameIcon;
    this.reasonText = idTvReason;
    this.reasonDescText = idTvReasonDesc;
    this.topLineView = idVLineTop;
  }

  /**
   * The setters are abstract so the subclass decides whether a new value marks the views dirty; in
   * the subclass only setItemData does.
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

  public abstract void setPresenter(@Nullable Marker presenter);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Inflates a new row with the default binding component; with a root and attachToRoot false, the
   * parent supplies layout params without the view being added to it.
   */
  @NonNull
  public static ItemRvCollectionDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCollectionDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvCollectionDownloadBinding>inflateInternal(inflater, R.layout.item_rv_collection_download, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no parent layout params.
   */
  @NonNull
  public static ItemRvCollectionDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCollectionDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvCollectionDownloadBinding>inflateInternal(inflater, R.layout.item_rv_collection_download, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_rv_collection_download instead of inflating a new one;
   * the cast in the component variant assumes the view came from that layout.
   */
  public static ItemRvCollectionDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCollectionDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvCollectionDownloadBinding)bind(component, view, R.layout.item_rv_collection_download);
  }
}

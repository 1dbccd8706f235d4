/*
 * Binds the item_rv_big_game card layout, exposing its views plus a nested LayoutGameLabelBinding
 * for the included label layout. It carries four bindable variables: an AppJson, an Integer
 * position, a Marker and a BaseRecylerViewBindingAdapter. Each has an abstract setter implemented
 * by the concrete subclass and a getter that reads the backing field. The static factories all
 * resolve to bind or inflateInternal with R.layout.item_rv_big_game, and the setters act on an
 * instance obtained from one of them.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.widget.JzvdStdVolume;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvBigGameBinding extends ViewDataBinding {
  @NonNull
  public final DownloadProgressButton downloadButton;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final CardView gameLayout;

  @NonNull
  public final ImageView gameModIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final MediumBoldTextView gameScoreNum;

  @NonNull
  public final TextView gameSize;

  @NonNull
  public final JzvdStdVolume gameVideo;

  /**
   * An included layout gets its own binding object rather than flat view fields. Its views are
   * reached through gameLabel, which is annotated non-null like the views.
   */
  @NonNull
  public final LayoutGameLabelBinding gameLabel;

  @Bindable
  public AppJson mAppInfo;

  @Bindable
  public Integer mPosition;

  @Bindable
  public Marker mItem;

  /**
   * Holds an adapter reference inside each row binding, so a row keeps that adapter reachable for
   * as long as the field is set.
   */
  @Bindable
  public BaseRecylerViewBindingAdapter mAdapter;

  /**
   * Parameters are stored by position under different names: dlView goes to downloadButton,
   * gameCov to gameCover, gameSzie to gameSize, gameMod to gameModIcon and idIncludeGameLabel to
   * gameLabel.
   */
  public ItemRvBigGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadProgressButton dlView, ImageView gameCov, ShapeableImageView gameIcon,
      CardView gameLayout, ImageView gameMod, TextView gameName, MediumBoldTextView gameScoreNum,
      TextView gameSzie, JzvdStdVolume gameVideo, LayoutGameLabelBinding idIncludeGameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = dlView;
    this.gameCover = gameCov;
    this.gameIcon = gameIcon;
    this.gameLayout = gameLayout;
    this.gameModIcon = gameMod;
    this.gameName = gameName;
    this.gameScoreNum = gameScoreNum;
    this.gameSize = gameSzie;
    this.gameVideo = gameVideo;
    this.gameLabel = idIncludeGameLabel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItem(@Nullable Marker item);

  @Nullable
  public Marker getItem() {
    return mItem;
  }

  public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter adapter);

  @Nullable
  public BaseRecylerViewBindingAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAppInfo(@Nullable AppJson appInfo);

  @Nullable
  public AppJson getAppInfo() {
    return mAppInfo;
  }

  @Deprecated
  public static ItemRvBigGameBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind returns the binding for the view, and the cast assumes item_rv_big_game maps to a
    // subclass of this type.
    return (ItemRvBigGameBinding)bind(component, view, R.layout.item_rv_big_game);
  }

  public static ItemRvBigGameBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvBigGameBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true the card is added to root at once. Pass false when a container such
    // as RecyclerView adds the view itself, because a second add fails once the view already has a
    // parent.
    return (ItemRvBigGameBinding)inflateInternal(inflater, R.layout.item_rv_big_game, root, attachToParent, component);
  }

  @NonNull
  public static ItemRvBigGameBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflateWithRootAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvBigGameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null here, so the card's top-level layout_* attributes get no parent to resolve
    // against.
    return (ItemRvBigGameBinding)inflateInternal(inflater, R.layout.item_rv_big_game, null, false, component);
  }

  @NonNull
  public static ItemRvBigGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Declares the typed binding for fragment_new_single_game_detail, a screen assembled from many
 * included section layouts plus direct views. The direct views are a logo image, name, title,
 * update time, tag text and image, a horizontal scroller, and a video cover. Each view and
 * included binding sits in a final field filled once by the constructor. A single bindable
 * AppDetailInfo is stored in mGameBean, and its setter is supplied by a subclass. The inflate and
 * bind overloads that take no component resolve DataBindingUtil's default component and delegate
 * to the deprecated ones that take it.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.widget.AppDetailVideoCover;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentNewSingleGameDetailBinding extends ViewDataBinding {
  /**
   * Sections arrive as nested binding objects rather than views, so their inner views are reached
   * through each binding's own fields.
   */
  @NonNull
  public final LayoutAppDetailAdBinding adLayout;

  @NonNull
  public final LayoutAppDetailCollectionBinding collectionLayout;

  @NonNull
  public final LayoutAppDetailEditDescBinding editDescLayout;

  /**
   * Typed as MediumBoldTextView, so callers can use that widget's own methods without casting.
   */
  @NonNull
  public final MediumBoldTextView gameNameText;

  @NonNull
  public final LayoutAppDetailGameInfoBinding gameInfoLayout;

  @NonNull
  public final TextView gameTitleText;

  @NonNull
  public final TextView gameUpdateTimeText;

  @NonNull
  public final LayoutAppDetailGameIntroBinding gameIntroLayout;

  @NonNull
  public final LayoutAppDetailHelpBinding helpLayout;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final LayoutAppDetailOtherVersionsBinding otherVersionsLayout;

  @NonNull
  public final LayoutAppDetailQqGroupBinding qqGroupLayout;

  @NonNull
  public final LayoutAppDetailRelatedGamesBinding relatedGamesLayout;

  @NonNull
  public final LayoutAppDetailSimilarGamesBinding similarGamesLayout;

  @NonNull
  public final HorizontalScrollView singleGameScroll;

  @NonNull
  public final LayoutSingleGameDetailTopBinding singleGameTop;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final AppDetailVideoCover videoCover;

  /**
   * Public and named mGameBean, but read through getAppDetail; the field name and the accessor
   * name differ.
   */
  @Bindable
  public AppDetailInfo mGameBean;

  /**
   * Parameters come in a fixed positional order that differs from the field order. Three of them
   * are plain TextViews (idTvTag, txtGameTitle, txtGameUpdateTime), so swapping two at a call site
   * still compiles but puts text in the wrong view.
   */
  public FragmentNewSingleGameDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView idHsSingleGame,
      LayoutSingleGameDetailTopBinding idSingleGame, TextView idTvTag,
      AppDetailVideoCover idVideoCover, ShapeableImageView imageLogo, ImageView imageTag,
      LayoutAppDetailAdBinding layoutAd, LayoutAppDetailCollectionBinding layoutCollection,
      LayoutAppDetailEditDescBinding layoutEditDesc, LayoutAppDetailGameInfoBinding layoutGameInfo,
      LayoutAppDetailGameIntroBinding layoutGameIntro, LayoutAppDetailHelpBinding layoutHelp,
      LayoutAppDetailOtherVersionsBinding layoutOtherVersions,
      LayoutAppDetailQqGroupBinding layoutQqGroup, LayoutAppDetailRelatedGamesBinding layoutRelatedGames,
      LayoutAppDetailSimilarGamesBinding layoutSimilarGames, MediumBoldTextView txtGameName,
      TextView txtGameTitle, TextView txtGameUpdateTime) {
    // _localFieldCount tells the base class how many observable slots to track. The assignments
    // below map each parameter to its renamed field, for example layoutAd to adLayout and
    // idHsSingleGame to singleGameScroll.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = layoutAd;
    this.collectionLayout = layoutCollection;
    this.editDescLayout = layoutEditDesc;
    this.gameNameText = txtGameName;
    this.gameInfoLayout = layoutGameInfo;
    this.gameTitleText = txtGameTitle;
    this.gameUpdateTimeText = txtGameUpdateTime;
    this.gameIntroLayout = layoutGameIntro;
    this.helpLayout = layoutHelp;
    this.logoImage = imageLogo;
    this.otherVersionsLayout = layoutOtherVersions;
    this.qqGroupLayout = layoutQqGroup;
    this.relatedGamesLayout = layoutRelatedGames;
    this.similarGamesLayout = layoutSimilarGames;
    this.singleGameScroll = idHsSingleGame;
    this.singleGameTop = idSingleGame;
    this.tagText = idTvTag;
    this.tagImage = imageTag;
    this.videoCover = idVideoCover;
  }

  /**
   * Abstract, so each concrete binding decides how a new AppDetailInfo reaches the views. The
   * annotation allows null.
   */
  public abstract void setAppDetail(@Nullable AppDetailInfo appDetail);

  /**
   * Returns mGameBean directly, which is null until something assigns it.
   */
  @Nullable
  public AppDetailInfo getAppDetail() {
    return mGameBean;
  }

  @NonNull
  public static FragmentNewSingleGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewSingleGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_single_game_detail, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentNewSingleGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the inflater takes the parent's layout params without
    // attaching the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewSingleGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_single_game_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout, such as a fragment's existing view, and
   * returns it as this binding type.
   */
  public static FragmentNewSingleGameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewSingleGameDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast requires the view's layout to be fragment_new_single_game_detail, the layout id
    // passed to the base bind.
    return (FragmentNewSingleGameDetailBinding)bind(bindingComponent, view, R.layout.fragment_new_single_game_detail);
  }
}

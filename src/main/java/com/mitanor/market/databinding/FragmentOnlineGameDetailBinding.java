/*
 * Declares typed references to the views of the online game detail fragment layout, two of which
 * are included layouts held as nested bindings. It also declares two bindable variables, a
 * ColorDrawable and an AppDetailVM, each read through a getter and written through an abstract
 * setter that a subclass implements. A subclass passes every view to the constructor, which stores
 * each one in a final field. The static inflate overloads end in inflateInternal with the same
 * layout resource, using DataBindingUtil's default component when none is given. bind wraps a view
 * tree already inflated from that layout.
 */
package com.mitanor.market.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailVM;
import com.mitanor.market.widget.JzvdStdVolume;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentOnlineGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText2;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MediumBoldTextView boldTitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * One of two DownloadProgressButton fields, the other being secondDownloadButton. Nothing here
   * links them, so each is reached only through its own field.
   */
  @NonNull
  public final DownloadProgressButton downloadButton;

  @NonNull
  public final JzvdStdVolume videoPlayer;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bottomBarLayout;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final DownloadProgressButton secondDownloadButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final HorizontalScrollView tagScrollView;

  /**
   * A nested binding for an included layout rather than a view; its views are reached through its
   * own fields.
   */
  @NonNull
  public final PartTablayoutViewpagerBinding tabViewPagerPart;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView coverImage;

  /**
   * Also a nested binding, so the included layout's views are not fields of this class.
   */
  @NonNull
  public final LayoutOnlineGameDetailTopBinding topPart;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView categoryText;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ShapeableImageView iconShapeImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final MediumBoldTextView subtitleText;

  /**
   * Only read here. The subclass's setBackgroundDrawable writes it, so assigning the field
   * directly schedules no rebind.
   */
  @Bindable
  public ColorDrawable mBackgroundDrawable;

  /**
   * Follows the same pattern as mBackgroundDrawable: written by setAppDetailVM in the subclass and
   * read by getAppDetailVM.
   */
  @Bindable
  public AppDetailVM mAppDetailVM;

  /**
   * The parameter order differs from the field order. For example, boldTitleText comes second here
   * but third among the fields, so a subclass has to pass the views in this parameter order.
   */
  public FragmentOnlineGameDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText2, MediumBoldTextView boldTitleText,
      AppBarLayout appBarLayout, ConstraintLayout contentLayout,
      CollapsingToolbarLayout collapsingToolbar, DownloadProgressButton downloadButton,
      JzvdStdVolume videoPlayer, ConstraintLayout infoLayout, AppCompatImageButton backButton,
      ConstraintLayout headerLayout, ConstraintLayout bottomBarLayout, ConstraintLayout tabLayout,
      DownloadProgressButton secondDownloadButton, ImageView iconImage,
      HorizontalScrollView tagScrollView, PartTablayoutViewpagerBinding tabViewPagerPart,
      ImageView shareImage, ImageView coverImage, LayoutOnlineGameDetailTopBinding topPart,
      TextView nameText, TextView versionText, TextView sizeText, TextView dateText,
      TextView categoryText, View divider, View shadowView, ShapeableImageView iconShapeImage,
      ImageView previewImage, CoordinatorLayout coordinatorLayout, Toolbar toolbar,
      MediumBoldTextView titleText, TextView rankText, TextView tipText,
      MediumBoldTextView subtitleText) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText2 = titleText2;
    this.appBarLayout = appBarLayout;
    this.boldTitleText = boldTitleText;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.downloadButton = downloadButton;
    this.videoPlayer = videoPlayer;
    this.infoLayout = infoLayout;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.tabLayout = tabLayout;
    this.secondDownloadButton = secondDownloadButton;
    this.iconImage = iconImage;
    this.tagScrollView = tagScrollView;
    this.tabViewPagerPart = tabViewPagerPart;
    this.shareImage = shareImage;
    this.coverImage = coverImage;
    this.topPart = topPart;
    this.nameText = nameText;
    this.versionText = versionText;
    this.sizeText = sizeText;
    this.dateText = dateText;
    this.categoryText = categoryText;
    this.divider = divider;
    this.shadowView = shadowView;
    this.iconShapeImage = iconShapeImage;
    this.previewImage = previewImage;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.rankText = rankText;
    this.tipText = tipText;
    this.subtitleText = subtitleText;
  }

  /**
   * The getter below returns mBackgroundDrawable, so an implementation has to store the value
   * there for the getter to see it.
   */
  public abstract void setBackgroundDrawable(@Nullable ColorDrawable backgroundDrawable);

  @Nullable
  public ColorDrawable getBackgroundDrawable() {
    return mBackgroundDrawable;
  }

  /**
   * As with the drawable, getAppDetailVM reads mAppDetailVM, so an implementation has to write
   * that field.
   */
  public abstract void setAppDetailVM(@Nullable AppDetailVM appDetailVM);

  @Nullable
  public AppDetailVM getAppDetailVM() {
    return mAppDetailVM;
  }

  @NonNull
  public static FragmentOnlineGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnlineGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnlineGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentOnlineGameDetailBinding>inflateInternal(inflater, R.layout.fragment_online_game_detail, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentOnlineGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate paths end here. A non-null root with attachToRoot true adds the inflated layout
    // to root.
    return ViewDataBinding.<FragmentOnlineGameDetailBinding>inflateInternal(inflater, R.layout.fragment_online_game_detail, root, attachToRoot, bindingComponent);
  }

  public static FragmentOnlineGameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlineGameDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from fragment_online_game_detail.
    return (FragmentOnlineGameDetailBinding)bind(bindingComponent, view, R.layout.fragment_online_game_detail);
  }
}

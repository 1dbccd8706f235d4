/*
 * Gives the topic-detail screen typed, final references to the views of
 * fragment_mobile_topic_detail, together with a nested binding for an included layout and a
 * bindable MobileTopicDetailVM. The views include the app bar and toolbar, a ViewFlipper, several
 * image buttons, text and image views, a RecyclerView and a custom scroll view. The static inflate
 * and bind factories create instances; all of them pass R.layout.fragment_mobile_topic_detail to
 * ViewDataBinding and fall back to DataBindingUtil's default component. The view references are
 * fixed in the constructor. Only vm changes afterwards, through the abstract setVm that a concrete
 * subclass implements.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.MobileTopicDetailVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The class is abstract because setVm has no body here, so any instance the factories return is a
 * subclass that supplies it.
 */
public abstract class FragmentMobileTopicDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageButton publishButton;

  @NonNull
  public final AppCompatImageButton publishPostsButton;

  @NonNull
  public final AppCompatImageButton publishQuestButton;

  @NonNull
  public final AppCompatImageButton publishVideoButton;

  @NonNull
  public final ViewFlipper announcementFlipper;

  @NonNull
  public final ConstraintLayout clAnnouncement;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ConstraintLayout clTl;

  @NonNull
  public final ConstraintLayout clTopicTop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed as another binding class rather than a View, so the included layout's views are reached
   * through this object instead of directly.
   */
  @NonNull
  public final PartTablayoutViewpagerBinding tabLayoutBinding;

  @NonNull
  public final ImageView icAnnouncement;

  @NonNull
  public final ImageView ivTopicCover;

  /**
   * Typed as InterceptNestedScrollView rather than a plain scroll view, so that class's own
   * methods are reachable without a cast.
   */
  @NonNull
  public final InterceptNestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rlTag;

  @NonNull
  public final Space sTop;

  @NonNull
  public final ShapeableImageView sivTopicLogo;

  @NonNull
  public final ShapeableImageView sivTopicLogoTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvTopicDesc;

  @NonNull
  public final TextView tvTopicFavNum;

  @NonNull
  public final TextView tvTopicMore;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicNameTop;

  @NonNull
  public final View vBg;

  /**
   * Null until a subclass setter stores a model; getVm simply returns whatever was last written
   * here.
   */
  @Bindable
  public MobileTopicDetailVM vm;

  /**
   * Arguments are assigned purely by position, so a caller must pass views in exactly this order.
   * Swapping two views of the same type, such as two of the TextViews, would still compile but
   * wire each field to the wrong view.
   */
  public FragmentMobileTopicDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, AppCompatImageButton publishButton,
      AppCompatImageButton publishPostsButton, AppCompatImageButton publishQuestButton,
      AppCompatImageButton publishVideoButton, ViewFlipper announcementFlipper,
      ConstraintLayout clAnnouncement, ConstraintLayout clTab, ConstraintLayout clTl,
      ConstraintLayout clTopicTop, CollapsingToolbarLayout collapsingToolbar,
      PartTablayoutViewpagerBinding tabLayoutBinding, ImageView icAnnouncement, ImageView ivTopicCover,
      InterceptNestedScrollView nsvContent, RecyclerView rlTag, Space sTop,
      ShapeableImageView sivTopicLogo, ShapeableImageView sivTopicLogoTop, Toolbar toolbar,
      TextView tvFollow, TextView tvTopicDesc, TextView tvTopicFavNum, TextView tvTopicMore,
      TextView tvTopicName, TextView tvTopicNameTop, View vBg) {
    // _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of
    // observed fields for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.publishButton = publishButton;
    this.publishPostsButton = publishPostsButton;
    this.publishQuestButton = publishQuestButton;
    this.publishVideoButton = publishVideoButton;
    this.announcementFlipper = announcementFlipper;
    this.clAnnouncement = clAnnouncement;
    this.clTab = clTab;
    this.clTl = clTl;
    this.clTopicTop = clTopicTop;
    this.collapsingToolbar = collapsingToolbar;
    this.tabLayoutBinding = tabLayoutBinding;
    this.icAnnouncement = icAnnouncement;
    this.ivTopicCover = ivTopicCover;
    this.nsvContent = nsvContent;
    this.rlTag = rlTag;
    this.sTop = sTop;
    this.sivTopicLogo = sivTopicLogo;
    this.sivTopicLogoTop = sivTopicLogoTop;
    this.toolbar = toolbar;
    this.tvFollow = tvFollow;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicFavNum = tvTopicFavNum;
    this.tvTopicMore = tvTopicMore;
    this.tvTopicName = tvTopicName;
    this.tvTopicNameTop = tvTopicNameTop;
    this.vBg = vBg;
  }

  public abstract void setVm(@Nullable MobileTopicDetailVM vm);

  @Nullable
  public MobileTopicDetailVM getVm() {
    return vm;
  }

  @NonNull
  public static FragmentMobileTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMobileTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without layout
    // params from a parent, so the caller must add it somewhere.
    return (FragmentMobileTopicDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mobile_topic_detail, null, false, component);
  }

  @NonNull
  public static FragmentMobileTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMobileTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this type directly, where the
    // two-argument overload needs a cast.
    return ViewDataBinding.<FragmentMobileTopicDetailBinding>inflateInternal(inflater, R.layout.fragment_mobile_topic_detail, root, attachToRoot, component);
  }

  public static FragmentMobileTopicDetailBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMobileTopicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMobileTopicDetailBinding)bind(component, view, R.layout.fragment_mobile_topic_detail);
  }
}

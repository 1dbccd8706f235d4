/*
 * Holds typed references to the views of the activity_special_detail layout, plus a bindable
 * SpecialDetailVM variable, so screen code reaches each view directly. Instances come from the
 * static inflate overloads, which inflate that layout, or from bind, which attaches to a view tree
 * already inflated from it. Both paths go through ViewDataBinding with
 * R.layout.activity_special_detail and return a concrete subclass such as
 * ActivitySpecialDetailBindingImpl. The constructor only stores the views it is handed. Writing vm
 * values into those views is left to the subclass through the abstract setVm.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.special.SpecialDetailVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivitySpecialDetailBinding extends ViewDataBinding {
  /**
   * Current view model; null until setVm is called. Subclasses read it when they rebind, so assign
   * it through setVm and not directly, or no rebind is scheduled.
   */
  @Bindable
  public SpecialDetailVM vm;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout contentTopLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView collectionPublishImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView noDataImage;

  /**
   * Custom nested scroll view for the scrolling detail area; its type comes from the layout, so
   * changing the widget there means changing this field type too.
   */
  @NonNull
  public final InterceptNestedScrollView contentScroll;

  @NonNull
  public final RecyclerView appsList;

  @NonNull
  public final RecyclerView previousSpecialList;

  @NonNull
  public final RecyclerView replyList;

  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView allReplyDescText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView followNumText;

  @NonNull
  public final TextView followedNumText;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView previousMoreText;

  @NonNull
  public final TextView previousTitleText;

  @NonNull
  public final TextView remarkMoreText;

  @NonNull
  public final TextView replyMoreText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final View bottomCommentView;

  @NonNull
  public final View bottomFollowView;

  @NonNull
  public final View bottomShareView;

  @NonNull
  public final View line03View;

  @NonNull
  public final View line04View;

  @NonNull
  public final View line05View;

  @NonNull
  public final View lineTopView;

  /**
   * The subclass passes every view already cast to its type, in this exact order. Adding or
   * reordering a view means changing this signature and the subclass call together, because the
   * parameters are matched by position and several share a type.
   */
  public ActivitySpecialDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout contentLayout, ConstraintLayout contentTopLayout,
      ConstraintLayout detailLayout, CollapsingToolbarLayout collapsingToolbar,
      ImageView collectionPublishImage, ImageView coverImage, ImageView noDataImage,
      InterceptNestedScrollView contentScroll, RecyclerView appsList,
      RecyclerView previousSpecialList, RecyclerView replyList, ShapeableImageView bannerImage,
      ShapeableImageView userAvatar, Toolbar toolbar, TextView allReplyDescText,
      TextView commentText, TextView descText, TextView followText, TextView followNumText,
      TextView followedNumText, ImageView moreImage, TextView noDataText,
      TextView previousMoreText, TextView previousTitleText, TextView remarkMoreText,
      TextView replyMoreText, TextView titleText, TextView userNameText, View bottomCommentView,
      View bottomFollowView, View bottomShareView, View line03View, View line04View,
      View line05View, View lineTopView) {
    // _localFieldCount tells the base class how many observable slots to reserve for change
    // listeners; the subclass passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.contentTopLayout = contentTopLayout;
    this.detailLayout = detailLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.collectionPublishImage = collectionPublishImage;
    this.coverImage = coverImage;
    this.noDataImage = noDataImage;
    this.contentScroll = contentScroll;
    this.appsList = appsList;
    this.previousSpecialList = previousSpecialList;
    this.replyList = replyList;
    this.bannerImage = bannerImage;
    this.userAvatar = userAvatar;
    this.toolbar = toolbar;
    this.allReplyDescText = allReplyDescText;
    this.commentText = commentText;
    this.descText = descText;
    this.followText = followText;
    this.followNumText = followNumText;
    this.followedNumText = followedNumText;
    this.moreImage = moreImage;
    this.noDataText = noDataText;
    this.previousMoreText = previousMoreText;
    this.previousTitleText = previousTitleText;
    this.remarkMoreText = remarkMoreText;
    this.replyMoreText = replyMoreText;
    this.titleText = titleText;
    this.userNameText = userNameText;
    this.bottomCommentView = bottomCommentView;
    this.bottomFollowView = bottomFollowView;
    this.bottomShareView = bottomShareView;
    this.line03View = line03View;
    this.line04View = line04View;
    this.line05View = line05View;
    this.lineTopView = lineTopView;
  }

  /**
   * Abstract so that the subclass can mark the vm as changed and schedule a rebind as well as
   * storing it.
   */
  public abstract void setVm(@Nullable SpecialDetailVM vm);

  /**
   * Returns the field as last set; null before any setVm.
   */
  @Nullable
  public SpecialDetailVM getVm() {
    return vm;
  }

  /**
   * Uses the app-wide default binding component and produces a detached tree, the same as passing
   * a null root and false.
   */
  @NonNull
  public static ActivitySpecialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivitySpecialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class mapped to it; the cast
    // holds only while that layout maps to this binding type.
    return ViewDataBinding.<ActivitySpecialDetailBinding>inflateInternal(inflater, R.layout.activity_special_detail, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and no attaching.
   */
  @NonNull
  @Deprecated
  public static ActivitySpecialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialDetailBinding>inflateInternal(inflater, R.layout.activity_special_detail, null, false, component);
  }

  /**
   * For a view already inflated from activity_special_detail, with the default component.
   */
  public static ActivitySpecialDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_special_detail; a view from another layout
    // maps to a different binding type or none.
    return (ActivitySpecialDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_special_detail);
  }
}

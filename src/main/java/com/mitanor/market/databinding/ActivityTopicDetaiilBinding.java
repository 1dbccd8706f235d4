/*
 * Holds typed references to the views of the topic detail layout and to the view model bound to
 * it, and provides the ways to obtain such a binding. Every inflate overload ends in
 * inflateInternal with the fixed layout resource. Both bind overloads wrap a view that is already
 * inflated, and the default binding component is used when none is given. The constructor receives
 * each view after the concrete subclass has located it. That subclass also implements setViewModel
 * and turns model changes into view updates.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.overlayavatarlayout.OverlayAvatarLayout;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.TopicDetailVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityTopicDetaiilBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton publishButton;

  @NonNull
  public final AppCompatImageButton publishPostsButton;

  @NonNull
  public final AppCompatImageButton publishQuestButton;

  @NonNull
  public final View background;

  @NonNull
  public final ViewFlipper announcementFlipper;

  @NonNull
  public final ConstraintLayout topicInfoLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout tabLayoutContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final Group group;

  @NonNull
  public final PartTablayoutViewpagerBinding tabViewPager;

  @NonNull
  public final ImageView announcementIcon;

  @NonNull
  public final ImageView topicCover;

  @NonNull
  public final InterceptNestedScrollView contentScrollView;

  @NonNull
  public final OverlayAvatarLayout favUserAvatars;

  @NonNull
  public final ShapeableImageView topicLogo;

  @NonNull
  public final ShapeableImageView topicLogoBg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View coverBackground;

  @NonNull
  public final TextView favUserDesc;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView announcementText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleTextSecond;

  /**
   * This is the model that the generated binding code reads. The subclass's setViewModel assigns
   * it, and until then it is null, which getViewModel returns unchanged.
   */
  @Bindable
  public TopicDetailVM mViewModel;

  /**
   * Each view is stored once here, and the subclass casts these arguments out of its mapped
   * bindings array. The parameter order differs from the field order: background and
   * coverBackground come last. A new view must therefore be added at the matching position both in
   * this signature and in the subclass's super call. _localFieldCount sets how many observable
   * slots the subclass may register, one for each id its onFieldChange handles.
   */
  public ActivityTopicDetaiilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageButton publishButton,
      AppCompatImageButton publishPostsButton, AppCompatImageButton publishQuestButton,
      ViewFlipper announcementFlipper, ConstraintLayout topicInfoLayout,
      ConstraintLayout contentLayout, ConstraintLayout tabLayoutContainer,
      CollapsingToolbarLayout collapsingToolbar, RelativeLayout topContainer, Group group,
      PartTablayoutViewpagerBinding tabViewPager, ImageView announcementIcon, ImageView topicCover,
      InterceptNestedScrollView contentScrollView, OverlayAvatarLayout favUserAvatars,
      ShapeableImageView topicLogo, ShapeableImageView topicLogoBg, Toolbar toolbar,
      TextView favUserDesc, TextView followText, TextView announcementText, TextView moreText,
      TextView titleText, TextView titleTextSecond, View background, View coverBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.publishButton = publishButton;
    this.publishPostsButton = publishPostsButton;
    this.publishQuestButton = publishQuestButton;
    this.announcementFlipper = announcementFlipper;
    this.topicInfoLayout = topicInfoLayout;
    this.contentLayout = contentLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.topContainer = topContainer;
    this.group = group;
    this.tabViewPager = tabViewPager;
    this.announcementIcon = announcementIcon;
    this.topicCover = topicCover;
    this.contentScrollView = contentScrollView;
    this.favUserAvatars = favUserAvatars;
    this.topicLogo = topicLogo;
    this.topicLogoBg = topicLogoBg;
    this.toolbar = toolbar;
    this.favUserDesc = favUserDesc;
    this.followText = followText;
    this.announcementText = announcementText;
    this.moreText = moreText;
    this.titleText = titleText;
    this.titleTextSecond = titleTextSecond;
    this.background = background;
    this.coverBackground = coverBackground;
  }

  /**
   * The subclass implements this: it stores the model, marks it dirty and requests a rebind. Null
   * is allowed, and the next pass then binds default values.
   */
  public abstract void setViewModel(@Nullable TopicDetailVM viewModel);

  @Nullable
  public TopicDetailVM getViewModel() {
    return mViewModel;
  }

  /**
   * This inflates with no parent and no attachment, so no parent's layout parameters are applied,
   * and it uses the default component.
   */
  @NonNull
  public static ActivityTopicDetaiilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root is used only to create layout parameters for the layout's
   * root view. When it is true, the inflated hierarchy is also added to root.
   */
  @NonNull
  public static ActivityTopicDetaiilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here. inflateInternal inflates the fixed topic detail layout and
   * returns the binding created for it, with component, which may be null, supplying any
   * component-based binding adapters.
   */
  @Deprecated
  @NonNull
  public static ActivityTopicDetaiilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicDetaiilBinding>inflateInternal(inflater, R.layout.activity_topic_detaiil, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTopicDetaiilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicDetaiilBinding>inflateInternal(inflater, R.layout.activity_topic_detaiil, null, false, component);
  }

  /**
   * This wraps an existing view hierarchy inflated from this layout instead of inflating a new
   * one. The cast in the two-argument overload expects the binding created for that layout.
   */
  public static ActivityTopicDetaiilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicDetaiilBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTopicDetaiilBinding)bind(component, view, R.layout.activity_topic_detaiil);
  }
}

/*
 * Gives typed access to the views of the activity_community_posts_publish layout: the root
 * container, toolbar, tab indicator, title, publish button and non-swiping pager. mPostsVM is its
 * single bindable view model. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with this layout id, and take the default component from
 * DataBindingUtil when none is given. The concrete subclass fills the fields and keeps the title
 * text bound to the view model.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.CommunityPostsPublishVM;
import com.mitanor.market.widget.viewpager.NoScrollViewPager;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public abstract class ActivityCommunityPostsPublishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTl;

  @NonNull
  public final Space sMid;

  @NonNull
  public final ScrollIndicatorView sivTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Set it through setPostsVM so the title is re-read; assigning the field directly marks nothing
   * dirty.
   */
  @Bindable
  public CommunityPostsPublishVM mPostsVM;

  /**
   * Each view is assigned once and never changes; the subclass passes 1 local field, the observed
   * title.
   */
  public ActivityCommunityPostsPublishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ConstraintLayout clTl, Space sMid,
      ScrollIndicatorView sivTitle, Toolbar toolbar, TextView tvPublish,
      MediumBoldTextView tvTitle, NoScrollViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clTl = clTl;
    this.sMid = sMid;
    this.sivTitle = sivTitle;
    this.toolbar = toolbar;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  /**
   * Implemented by the subclass to store the value, set dirty bit 0x2 and request a rebind.
   */
  public abstract void setPostsVM(@Nullable CommunityPostsPublishVM postsVM);

  @Nullable
  public CommunityPostsPublishVM getPostsVM() {
    return mPostsVM;
  }

  /**
   * Inflates with no parent, so root layout params are not resolved against one.
   */
  @NonNull
  public static ActivityCommunityPostsPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityPostsPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCommunityPostsPublishBinding>inflateInternal(inflater, R.layout.activity_community_posts_publish, null, false, bindingComponent);
  }

  /**
   * Delegates with the default component; attachToRoot true adds the inflated tree to root.
   */
  @NonNull
  public static ActivityCommunityPostsPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityPostsPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCommunityPostsPublishBinding>inflateInternal(inflater, R.layout.activity_community_posts_publish, root, attachToRoot, bindingComponent);
  }

  /**
   * For a view already inflated from this layout elsewhere, such as through setContentView.
   */
  public static ActivityCommunityPostsPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityPostsPublishBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityCommunityPostsPublishBinding) bind(bindingComponent, view, R.layout.activity_community_posts_publish);
  }
}

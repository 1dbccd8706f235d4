/*
 * Holds typed references to this screen's content container, toolbar, title and the included
 * tab-layout/view-pager binding, together with the bindable CommunityHomeVM. Static factories
 * inflate or bind R.layout.activity_my_follow_topic. setViewModel is left to a concrete subclass,
 * while getViewModel just returns mViewModel.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.CommunityHomeVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * 我关注的话题
 */
public abstract class ActivityMyFollowTopicBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The included layout is exposed as its own binding object, so its views and variables are
   * reached through it.
   */
  @NonNull
  public final PartTablayoutViewpagerBinding partTablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @Bindable
  public CommunityHomeVM mViewModel;

  public ActivityMyFollowTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, PartTablayoutViewpagerBinding partTablayout, Toolbar toolbar,
      MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.partTablayout = partTablayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable CommunityHomeVM viewModel);

  @Nullable
  public CommunityHomeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyFollowTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component use DataBindingUtil's default component, while the
    // deprecated ones pass an explicit component straight on.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyFollowTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view stays detached and its root gets no
    // parent layout params.
    return ViewDataBinding.<ActivityMyFollowTopicBinding>inflateInternal(inflater, R.layout.activity_my_follow_topic, null, false, component);
  }

  @NonNull
  public static ActivityMyFollowTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyFollowTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyFollowTopicBinding>inflateInternal(inflater, R.layout.activity_my_follow_topic, root, attachToRoot, component);
  }

  public static ActivityMyFollowTopicBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFollowTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyFollowTopicBinding)bind(component, view, R.layout.activity_my_follow_topic);
  }
}

/*
 * Declares the binding for the video post details layout as an abstract type that holds the
 * layout's views, its included-layout bindings and its lazy view stubs, plus three bindable view
 * model fields. The constructor assigns every reference once, and subclasses supply the setters,
 * which can then mark bindings dirty. The static inflate and bind overloads fall back to
 * DataBindingUtil's default component when none is given, and then pass this layout's resource id
 * to ViewDataBinding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.RichExpandableTextView;
import com.mitanor.market.widget.SelectableFixedTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import viewmodel.BaseVM;

/**
 * All view references are final and set only by the constructor; only the three view model fields
 * change after creation.
 */
public abstract class ActivityPostsVideoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * These fields hold the bindings of included layouts rather than their root views, so a child
   * layout's views and variables are reached through its binding object.
   */
  @NonNull
  public final LayoutPostsDetailsRemarkBottomBinding remarkBottomBinding;

  @NonNull
  public final LayoutPostsDetailsRemarkListBinding remarkListBinding;

  @NonNull
  public final LayoutPostsDetailsRemarkTopBinding remarkTopBinding;

  @NonNull
  public final LayoutPostsDetailsToolbarBinding toolbarBinding;

  @NonNull
  public final IncludeCommonUserMoreBinding userMoreBinding;

  @NonNull
  public final LinearLayout platformLayout;

  @NonNull
  public final LinearLayout platformAppLayout;

  @NonNull
  public final RichExpandableTextView contentTextView;

  @NonNull
  public final SelectableFixedTextView titleTextView;

  @NonNull
  public final View topLineView;

  /**
   * Each ViewStubProxy wraps a stub whose layout is not inflated until the stub is inflated;
   * before that, the proxy's getBinding returns null.
   */
  @NonNull
  public final ViewStubProxy appStub;

  @NonNull
  public final ViewStubProxy archiveStub;

  @NonNull
  public final ViewStubProxy collectionStub;

  @NonNull
  public final ViewStubProxy failedStub;

  @NonNull
  public final ViewStubProxy outSiteVideoStub;

  @NonNull
  public final ViewStubProxy upResStub;

  @NonNull
  public final ViewStubProxy videoStub;

  /**
   * Public and bindable, but changes go through the abstract setters so the subclass can schedule
   * a rebind; the field holds null until a setter runs.
   */
  @Bindable
  public PostsDetailsVM detailsVm;

  @Bindable
  public BaseVM upVideo;

  @Bindable
  public SrlCommonVM srlCommonVm;

  public ActivityPostsVideoDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout contentLayout,
      CoordinatorLayout rootLayout, CollapsingToolbarLayout collapsingToolbar,
      LayoutPostsDetailsRemarkBottomBinding remarkBottomBinding,
      LayoutPostsDetailsRemarkListBinding remarkListBinding,
      LayoutPostsDetailsRemarkTopBinding remarkTopBinding,
      LayoutPostsDetailsToolbarBinding toolbarBinding, IncludeCommonUserMoreBinding userMoreBinding,
      LinearLayout platformLayout, LinearLayout platformAppLayout,
      RichExpandableTextView contentTextView, SelectableFixedTextView titleTextView,
      View topLineView, ViewStubProxy appStub, ViewStubProxy archiveStub,
      ViewStubProxy collectionStub, ViewStubProxy failedStub, ViewStubProxy outSiteVideoStub,
      ViewStubProxy upResStub, ViewStubProxy videoStub) {
    // The local field count sizes the superclass's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.remarkBottomBinding = remarkBottomBinding;
    this.remarkListBinding = remarkListBinding;
    this.remarkTopBinding = remarkTopBinding;
    this.toolbarBinding = toolbarBinding;
    this.userMoreBinding = userMoreBinding;
    this.platformLayout = platformLayout;
    this.platformAppLayout = platformAppLayout;
    this.contentTextView = contentTextView;
    this.titleTextView = titleTextView;
    this.topLineView = topLineView;
    this.appStub = appStub;
    this.archiveStub = archiveStub;
    this.collectionStub = collectionStub;
    this.failedStub = failedStub;
    this.outSiteVideoStub = outSiteVideoStub;
    this.upResStub = upResStub;
    this.videoStub = videoStub;
  }

  @NonNull
  public static ActivityPostsVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default binding component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostsVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_posts_video_details into the given parent and casts the result to this
    // binding type.
    return ViewDataBinding.<ActivityPostsVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_posts_video_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostsVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostsVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is not attached and its layout
    // params are not generated from a parent.
    return ViewDataBinding.<ActivityPostsVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_posts_video_details, null, false, component);
  }

  public static ActivityPostsVideoDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostsVideoDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_posts_video_details layout, since bind
    // maps it by that layout id before the cast.
    return (ActivityPostsVideoDetailsBinding)bind(component, view, R.layout.activity_posts_video_details);
  }

  /**
   * Gets the detailsVm.
   */
  @Nullable
  public PostsDetailsVM getDetailsVm() {
    // Returns whatever was last given to setDetailsVm, or null if it has not been set.
    return detailsVm;
  }

  /**
   * Sets the detailsVm.
   */
  public abstract void setDetailsVm(@Nullable PostsDetailsVM detailsVm);

  /**
   * Gets the upVideo.
   */
  @Nullable
  public BaseVM getUpVideo() {
    // Typed as BaseVM, so callers must cast to reach any behaviour of a more specific view model.
    return upVideo;
  }

  /**
   * Sets the upVideo.
   */
  public abstract void setUpVideo(@Nullable BaseVM upVideo);

  /**
   * Gets the srlCommonVm.
   */
  @Nullable
  public SrlCommonVM getSrlCommonVm() {
    // Returns the refresh view model last given to setSrlCommonVm, or null if it has not been set.
    return srlCommonVm;
  }

  /**
   * Sets the srlCommonVm.
   */
  public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);
}

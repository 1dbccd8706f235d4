/*
 * Declares the typed view holder for activity_posts_rich_details. Its fields hold a
 * CoordinatorLayout root with an AppBarLayout and CollapsingToolbarLayout, a RecyclerView, a title
 * text, two plate layouts, five nested bindings for included layouts and five ViewStubProxy fields
 * for stub-backed sections. Three bindable slots, PostsDetailsVM, BaseVM and SrlCommonVM, hold the
 * layout variables and are set through abstract setters that a subclass implements. The
 * constructor only stores what it is given. The static inflate and bind overloads all pass this
 * layout's resource id to ViewDataBinding and cast the result to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;

public abstract class ActivityPostsRichDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Included layouts are exposed as their own binding objects, so their views and variables are
   * reached through these fields and not directly on this binding.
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
  public final LinearLayout plateLayout;

  @NonNull
  public final LinearLayout plateAppLayout;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final View topLine;

  /**
   * Each ViewStubProxy wraps a ViewStub. That section's views do not exist until the stub is
   * inflated, and after that the same proxy gives access to the inflated view.
   */
  @NonNull
  public final ViewStubProxy appViewStub;

  @NonNull
  public final ViewStubProxy archiveViewStub;

  @NonNull
  public final ViewStubProxy collectionViewStub;

  @NonNull
  public final ViewStubProxy failedViewStub;

  @NonNull
  public final ViewStubProxy upResViewStub;

  /**
   * The bindable slots start null, and the getters below return whatever reference was last
   * stored.
   */
  @Bindable
  public PostsDetailsVM detailsVM;

  @Bindable
  public BaseVM baseVM;

  @Bindable
  public SrlCommonVM srlCommonVM;

  /**
   * Nineteen views and bindings arrive, and each is stored once in a final field. For example,
   * idIRemarkBottom becomes remarkBottomBinding and idVsUpRes becomes upResViewStub.
   */
  public ActivityPostsRichDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout idAbl, LinearLayout idClContent, CoordinatorLayout idClRoot,
      CollapsingToolbarLayout idCtl, LayoutPostsDetailsRemarkBottomBinding idIRemarkBottom,
      LayoutPostsDetailsRemarkListBinding idIRemarkList,
      LayoutPostsDetailsRemarkTopBinding idIRemarkTop,
      LayoutPostsDetailsToolbarBinding idIToolbar, IncludeCommonUserMoreBinding idIUser,
      LinearLayout idLlPostsPlate, LinearLayout idLlPostsPlateApp, RecyclerView idRvContent,
      MediumBoldTextView idTvPostsTitle, View idVLineTop, ViewStubProxy idVsApp,
      ViewStubProxy idVsArchive, ViewStubProxy idVsCollection, ViewStubProxy idVsFailed,
      ViewStubProxy idVsUpRes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = idAbl;
    this.contentLayout = idClContent;
    this.rootLayout = idClRoot;
    this.collapsingToolbar = idCtl;
    this.remarkBottomBinding = idIRemarkBottom;
    this.remarkListBinding = idIRemarkList;
    this.remarkTopBinding = idIRemarkTop;
    this.toolbarBinding = idIToolbar;
    this.userMoreBinding = idIUser;
    this.plateLayout = idLlPostsPlate;
    this.plateAppLayout = idLlPostsPlateApp;
    this.contentList = idRvContent;
    this.titleText = idTvPostsTitle;
    this.topLine = idVLineTop;
    this.appViewStub = idVsApp;
    this.archiveViewStub = idVsArchive;
    this.collectionViewStub = idVsCollection;
    this.failedViewStub = idVsFailed;
    this.upResViewStub = idVsUpRes;
  }

  /**
   * This setter is abstract, so the subclass decides whether setting the model raises flags or
   * requests a rebind. Callers should not assume a view update follows from this call alone.
   */
  public abstract void setDetailsVM(@Nullable PostsDetailsVM detailsVM);

  @Nullable
  public PostsDetailsVM getDetailsVM() {
    return detailsVM;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return baseVM;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return srlCommonVM;
  }

  /**
   * Uses the default component and no parent, and returns a detached view tree that the caller
   * must attach, for example as activity content.
   */
  @NonNull
  public static ActivityPostsRichDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostsRichDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityPostsRichDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here. inflateInternal inflates
   * R.layout.activity_posts_rich_details and returns its binding, which is then cast to this type.
   */
  @Deprecated
  @NonNull
  public static ActivityPostsRichDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityPostsRichDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_posts_rich_details, root, attachToRoot, component);
  }

  public static ActivityPostsRichDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for the view was built for activity_posts_rich_details.
   */
  @Deprecated
  public static ActivityPostsRichDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPostsRichDetailsBinding)bind(component, view, R.layout.activity_posts_rich_details);
  }
}

/*
 * Declares the view side of the video post publishing screen. It holds a final reference to each
 * view the layout exposes, including the nested rich-video item binding, along with the bound view
 * model. The static inflate and bind methods all end in the library's inflateInternal or bind call
 * for the activity_posts_video_publish layout, so an instance obtained through them carries views
 * from that layout. Subclasses must implement setVm, which is where the view model reaches the
 * views, while getVm only reads back the field that setVm fills.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsVideoPublishVM;
import com.mitanor.market.widget.MediumBoldEditText;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract so that a subclass supplies setVm and the per-view update logic; inflate and bind
 * return that subclass as this type.
 */
public abstract class ActivityPostsVideoPublishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MediumBoldEditText etTitle;

  @NonNull
  public final Group groupAddon;

  /**
   * Nested binding for the included rich-video item, kept as a binding so its own views and state
   * are reached through it.
   */
  @NonNull
  public final ItemRvRichVideoBinding includeRichVideo;

  @NonNull
  public final ImageView ivAddLink;

  @NonNull
  public final ImageView ivAddTopic;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final ShapeableImageView ivAppLogo;

  @NonNull
  public final ImageView ivTextType;

  @NonNull
  public final RecyclerView rvPostsContent;

  @NonNull
  public final InterceptNestedScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vAppBg;

  @NonNull
  public final View vAppDel;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTitle;

  /**
   * The current view model; it stays null until setVm is called, so code reading it must allow for
   * null.
   */
  @Bindable
  public PostsVideoPublishVM mVm;

  /**
   * Receives views already located by the subclass, in the order of this parameter list; the local
   * field count is forwarded to ViewDataBinding, which sizes its slots for observed fields with
   * it.
   */
  public ActivityPostsVideoPublishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clContent,
      ConstraintLayout clRoot, MediumBoldEditText etTitle, Group groupAddon,
      ItemRvRichVideoBinding includeRichVideo, ImageView ivAddLink, ImageView ivAddTopic,
      ImageView ivAddVideo, ShapeableImageView ivAppLogo, ImageView ivTextType,
      RecyclerView rvPostsContent, InterceptNestedScrollView svContent, Toolbar toolbar,
      TextView tvApp, TextView tvDesc, TextView tvDraft, TextView tvTitleCount,
      TextView tvPublish, TextView tvTitle, View vAppBg, View vAppDel, View vLine,
      View vLineBottom, View vLineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.etTitle = etTitle;
    this.groupAddon = groupAddon;
    this.includeRichVideo = includeRichVideo;
    this.ivAddLink = ivAddLink;
    this.ivAddTopic = ivAddTopic;
    this.ivAddVideo = ivAddVideo;
    this.ivAppLogo = ivAppLogo;
    this.ivTextType = ivTextType;
    this.rvPostsContent = rvPostsContent;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvApp = tvApp;
    this.tvDesc = tvDesc;
    this.tvDraft = tvDraft;
    this.tvTitleCount = tvTitleCount;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.vAppBg = vAppBg;
    this.vAppDel = vAppDel;
    this.vLine = vLine;
    this.vLineBottom = vLineBottom;
    this.vLineTitle = vLineTitle;
  }

  /**
   * Left to the subclass because only it knows which views depend on which view model fields.
   */
  public abstract void setVm(@Nullable PostsVideoPublishVM vm);

  @Nullable
  public PostsVideoPublishVM getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component and gives the new views no parent.
   */
  @NonNull
  public static ActivityPostsVideoPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params, and when attachToRoot is true the inflated views are also added
   * to it.
   */
  @NonNull
  public static ActivityPostsVideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostsVideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate overloads funnel here with the layout id fixed, so every
    // inflate path builds the same view tree.
    return ViewDataBinding.<ActivityPostsVideoPublishBinding>inflateInternal(inflater, R.layout.activity_posts_video_publish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPostsVideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPostsVideoPublishBinding>inflateInternal(inflater, R.layout.activity_posts_video_publish, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating one; the view is expected to come from this
   * layout.
   */
  public static ActivityPostsVideoPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostsVideoPublishBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPostsVideoPublishBinding)bind(component, view, R.layout.activity_posts_video_publish);
  }
}

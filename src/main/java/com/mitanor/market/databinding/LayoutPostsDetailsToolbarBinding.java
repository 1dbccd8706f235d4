/*
 * Declares the typed view holder for layout_posts_details_toolbar, exposing its five views and two
 * bound variables: mVm, a PostsDetailsVM, and mBaseVM, a BaseVM. Both setters are abstract and
 * implemented by the subclass, which marks its dirty flags and schedules a rebind. The getters
 * just return the fields. Every static inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or bind with this layout id, using the default binding component
 * when none is passed.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;

public abstract class LayoutPostsDetailsToolbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tlRoot;

  @NonNull
  public final ImageView userLogoTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvUserNameTop;

  /**
   * Written through setVm; a direct assignment would not mark the toolbar for rebinding.
   */
  @Bindable
  public PostsDetailsVM mVm;

  /**
   * Set through setBaseVM. The subclass gives it dirty bits separate from mVm, so the title and
   * the author details refresh independently.
   */
  @Bindable
  public BaseVM mBaseVM;

  /**
   * _localFieldCount is the number of observable slots the subclass listens to.
   */
  public LayoutPostsDetailsToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout tlRoot, ImageView userLogoTop, Toolbar toolbar,
      MediumBoldTextView tvTitle, TextView tvUserNameTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlRoot = tlRoot;
    this.userLogoTop = userLogoTop;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvUserNameTop = tvUserNameTop;
  }

  public abstract void setVm(@Nullable PostsDetailsVM vm);

  @Nullable
  public PostsDetailsVM getVm() {
    return mVm;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return mBaseVM;
  }

  @NonNull
  public static LayoutPostsDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPostsDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPostsDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the toolbar layout. attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<LayoutPostsDetailsToolbarBinding>inflateInternal(inflater, R.layout.layout_posts_details_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPostsDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPostsDetailsToolbarBinding>inflateInternal(inflater, R.layout.layout_posts_details_toolbar, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutPostsDetailsToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPostsDetailsToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutPostsDetailsToolbarBinding)bind(component, view, R.layout.layout_posts_details_toolbar);
  }
}

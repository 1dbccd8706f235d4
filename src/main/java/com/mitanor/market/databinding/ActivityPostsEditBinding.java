/*
 * Declares the typed view holder for the activity_posts_edit layout. Final fields give direct
 * access to the root ConstraintLayout, the toolbar, the title and publish texts, a divider and a
 * fragment container, and a bindable PostsEditVM slot holds the layout variable. Every inflate and
 * bind overload ends in a single ViewDataBinding call with this layout's resource id, and the
 * result is cast to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsEditVM;

public abstract class ActivityPostsEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView contentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView publishText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerLine;

  /**
   * Null until a model is stored through setViewModel; getViewModel returns this same reference.
   */
  @Bindable
  public PostsEditVM viewModel;

  /**
   * Each id-named argument is stored once in a readably named final field, so idTvPublish becomes
   * publishText. _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  public ActivityPostsEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, FragmentContainerView idFcvContent, Toolbar idTl,
      TextView idTvPublish, TextView idTvTitle, View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.contentContainer = idFcvContent;
    this.toolbar = idTl;
    this.publishText = idTvPublish;
    this.titleText = idTvTitle;
    this.dividerLine = idVLine;
  }

  public abstract void setViewModel(@Nullable PostsEditVM viewModel);

  @Nullable
  public PostsEditVM getViewModel() {
    return viewModel;
  }

  /**
   * No parent is given, so the returned tree is detached and the caller must attach it, for
   * example as activity content.
   */
  @NonNull
  public static ActivityPostsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityPostsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityPostsEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_posts_edit, root, attachToRoot, component);
  }

  /**
   * Takes a view already inflated from activity_posts_edit; the cast assumes the binding found for
   * that view was built for this layout.
   */
  public static ActivityPostsEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostsEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPostsEditBinding)bind(component, view, R.layout.activity_posts_edit);
  }
}

/*
 * Declares the typed handle for the community topic theme layout: a FrameLayout that hosts
 * fragments, the binding of an included common toolbar, and a bindable BaseVM. The static bindView
 * and inflate helpers resolve activity_community_topic_theme through ViewDataBinding and cast the
 * result. setBaseVM is left abstract so the concrete subclass can forward the view model into the
 * include.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public abstract class ActivityCommunityTopicThemeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Binding of the included toolbar layout rather than a View; the toolbar's own views and
   * variables are reached through it.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding includeToolbar;

  @Bindable
  public BaseVM baseVM;

  /**
   * The included binding is passed in already built from the bindings array, so it must exist
   * before this constructor runs.
   */
  public ActivityCommunityTopicThemeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer,
      IncludeAppToolbarCommonBinding includeToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.includeToolbar = includeToolbar;
  }

  /**
   * Abstract so the subclass can both store the value and push it into includeToolbar.
   */
  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return baseVM;
  }

  @Deprecated
  public static ActivityCommunityTopicThemeBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCommunityTopicThemeBinding)bind(component, view, R.layout.activity_community_topic_theme);
  }

  public static ActivityCommunityTopicThemeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommunityTopicThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root must be added to a hierarchy by the caller.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityTopicThemeBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityCommunityTopicThemeBinding)inflateInternal(inflater, R.layout.activity_community_topic_theme, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityTopicThemeBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityCommunityTopicThemeBinding)inflateInternal(inflater, R.layout.activity_community_topic_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityTopicThemeBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, which is null unless one was registered.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
